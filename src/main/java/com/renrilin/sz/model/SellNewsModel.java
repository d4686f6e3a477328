/*
 * Holds one news or offer entry: name, description and the page total repeated on every entry of a
 * page.
 */
package com.renrilin.sz.model;

import com.fenvavik.types.StBaseType;

import java.io.Serializable;

/**
 * News or offer entry; every entry of a page carries the page total.
 */
public class SellNewsModel implements Serializable, StBaseType {
	private static final long serialVersionUID = 1L;
	private String name;
	private String description;
	/**
	 * Boxed, so it may be null; check for null before comparing it with a page index, because
	 * unboxing null throws.
	 */
	private Integer pageTotal;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getPageTotal() {
		return pageTotal;
	}

	public void setPageTotal(Integer pageTotal) {
		this.pageTotal = pageTotal;
	}
}
