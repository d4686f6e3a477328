/*
 * Wraps a list of promotion entries so it can be passed as one StBaseType. The list reference is
 * stored and returned as given, so callers share and can modify the same list. Serialization
 * succeeds only if the runtime list and its elements are serializable.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠列表
 */
public class SalesPromotioListModel implements Serializable, StBaseType {

	private static final long serialVersionUID = 1L;
	private  List<SellNewsModel>   sellNewsModelList;

    public List<SellNewsModel> getSellNewsModelList() {
        return sellNewsModelList;
    }

    
    public void setSellNewsModelList(List<SellNewsModel> sellNewsModelList) {
        this.sellNewsModelList = sellNewsModelList;
    }
  
	

}
