/*
 * Holds one floor's number plus lists of areas and main lines, filled through addArea and
 * addMainLine; the constructor leaves locationList and routeNodeList null.
 */
package com.dormero.navigaterapp.nav;

import java.util.ArrayList;

public class Floor {
	
	ArrayList<Area> areaList;
	public int floorNum;
	ArrayList<Position> locationList;
	ArrayList<MainLine> mainLineList;
	ArrayList<RouteNode> routeNodeList;
	
	public Floor(int floorNum){
		areaList = new ArrayList<Area>();
		mainLineList = new ArrayList<MainLine>();
		this.floorNum = floorNum;
	}
	
	public void addArea(Area area){
		areaList.add(area);
	}
	
	public void addMainLine(MainLine ml){
		mainLineList.add(ml);
	}
}
