package com.dormero.navigaterapp.nav;

import android.graphics.Point;

import java.util.ArrayList;

/**
 * The default line between two positions; the area may help to go from different floor
 *
 */
@SuppressWarnings("all")
public class DefaultLine {
	Position start;
	Position end;
	Area area ; //the areas that the start and the end position 
	ArrayList<Point> path = new ArrayList<Point>();
	int floor;//which floor the line is in
	
	public DefaultLine(Position s,Position e,Area a){
		this.start = s;
		this.end = e;
		this.area = a;
	}
	
	/**
	 * Both points are ignored: start, end and area stay null and path stays empty.
	 */
	public DefaultLine(Point a, Point b) {
	}
	/**
	 * Points keep the order they are added in. Neither constructor sets floor, so it stays 0.
	 */
	public void addPoint(Point pathPoint){
		this.path.add(pathPoint);
	}
}
