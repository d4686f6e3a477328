/*
 * Wraps a Point as a node's location; the Point is kept by reference, and both query methods
 * ignore input, returning fixed values.
 */
package com.dormero.navigaterapp.nav;

import android.graphics.Point;

public class RouteNode {
	/**
	 * 点的位置
	 */
	Point location;

	public RouteNode(Point location) {
		this.location = location;
	}

	/**
	 * 该点可生成的直线，目前返回null
	 */
	public MainLine toPosition() {
		return null;
	}

	/**
	 * 某个点与该点之间是否可以组成一条直线，目前总是返回true
	 * 
	 * @param position
	 * @return
	 */
	public boolean canReachPosition(Point position) {
		return true;
	}
}
