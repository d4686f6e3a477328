/*
 * Holds a list of BargainModel entries as one serializable value.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;
import java.util.List;

public class BargainListModel implements Serializable,StBaseType{
	private static final long serialVersionUID = 1L;
	 /**
	  * Null until setBargainList runs; the setter keeps the caller's list object itself.
	  */
	 private List<BargainModel> bargainList;
	 
	public List<BargainModel> getBargainList() {
		return bargainList;
	}
	public void setBargainList(List<BargainModel> bargainList) {
		this.bargainList = bargainList;
	} 
	
	 
}
