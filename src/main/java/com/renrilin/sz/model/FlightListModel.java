/*
 * Serializable wrapper holding a list of FlightModel results.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;
import java.util.List;

public class FlightListModel implements Serializable,StBaseType {
	private static final long serialVersionUID = 1L;
	/**
	 * Null until setFlightModelList runs; the setter keeps the caller's list object itself, not a
	 * copy.
	 */
	private List<FlightModel> flightModelList;
	public List<FlightModel> getFlightModelList() {
		return flightModelList;
	}

	public void setFlightModelList(List<FlightModel> flightModelList) {
		this.flightModelList = flightModelList;
	}
}
