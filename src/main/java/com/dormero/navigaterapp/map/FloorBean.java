/*
 * Plain holder of a floor's id string and display name; FloorAdapter reads the name through
 * getName.
 */
package com.dormero.navigaterapp.map;

/**
 * One row of the floor list: floor number as text and its caption.
 */
public class FloorBean {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
