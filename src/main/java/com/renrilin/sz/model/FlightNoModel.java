/*
 * Holds a saved route: its id plus the start and target city, each as a code and a display name.
 * ServiceCtrl2 adds routes with these four city values and deletes them by flightId.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * Saved route: start and target city codes and names.
 */
public class FlightNoModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	/**
	 * Identifies the saved route; deleteFlightNo sends this value back to remove it.
	 */
	private String flightId;
	private String startCity;
	private String startCityName;
	private String targetCity;
	private String targetCityName;

	public String getFlightId() {
		return flightId;
	}

	public void setFlightId(String flightId) {
		this.flightId = flightId;
	}

	public String getStartCity() {
		return startCity;
	}

	public void setStartCity(String startCity) {
		this.startCity = startCity;
	}

	public String getStartCityName() {
		return startCityName;
	}

	public void setStartCityName(String startCityName) {
		this.startCityName = startCityName;
	}

	public String getTargetCity() {
		return targetCity;
	}

	public void setTargetCity(String targetCity) {
		this.targetCity = targetCity;
	}

	public String getTargetCityName() {
		return targetCityName;
	}

	public void setTargetCityName(String targetCityName) {
		this.targetCityName = targetCityName;
	}
}
