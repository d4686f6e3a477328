/*
 * Models a point of interest on a floor. Every constructor funnels into the six-argument one,
 * which assigns a sequential id, picks a drawable from the type and stores the route nodes.
 * toMainLine then finds the floor's closest main line in the same area.
 */
package com.dormero.navigaterapp.nav;

import android.graphics.Point;

import com.dormero.navigaterapp.R;

import java.util.ArrayList;

/**
 * 最主要的基本单元：看点
 * 
 */
public class Position {
	
	public Point location;
	public Floor floor;
	PostionType type;
	
	ArrayList<Position> routeNodeList;		// 组成Route的多个点
	int imageId;			// 看点图片
	int id;
	/**
	 * Shared by all instances. Each construction takes the current value and bumps it, so ids run
	 * 1, 2, 3 in creation order.
	 */
	static int idBase = 1;
	String positionName;
	Area area;
	
	public Position(String positionName, PostionType type, Floor floor, Point location){
		this(positionName, type, floor, null, location, null);
	}
	
	public Position(String positionName, PostionType type, Floor floor,
			Point location, Position routeNode) {
		// Null here makes the target create an empty list, so the single route node can then be
		// appended.
		this(positionName, type, floor, null, location, null);
		routeNodeList.add(routeNode);
	}

	/** flag 仅用于区分重载
	 */
	public Position(String positionName, PostionType type, Floor floor, Area area,
			Point location, Position routeNode, boolean flag) {
		this(positionName, type, floor, area, location, null);
		routeNodeList.add(routeNode);
	}

	public Position(String positionName, PostionType type, Floor floor,
			Point location, ArrayList<Position> routeNodeList) {
		this(positionName, type, floor, null, location, routeNodeList);
	}
	
	public Position(String positionName, PostionType type, Floor floor, Area area, Point location){
		this(positionName, type, floor, area, location, null);
	}

	public Position(String positionName, PostionType type, Floor floor,
			Area area, Point location, ArrayList<Position> routeNodeList) {
		super();
		id = idBase++;
		this.routeNodeList = new ArrayList<Position>();
		this.positionName = positionName;
		this.location = location;
		this.type = type;
		this.floor = floor;
		if(area!=null)
			this.area = area;
		
		// Types not matched below leave imageId at the int default of 0.
		if(type == PostionType.RU_KOU) 
			imageId = R.drawable.nvg_shopcategory_ditie;
		else if(type == PostionType.SHEN_HANG)
			imageId = R.drawable.loading_logo;
		else if(type == PostionType.ZHI_JI_TAI)
			imageId = R.drawable.nvg_shopcategory_zhijidao;
		else if(type == PostionType.DENG_JI_KOU)
			imageId = R.drawable.nvg_dengji;
		else if(type == PostionType.TUO_YUN)
			imageId = R.drawable.nvg_shopcategory_gouwu;
		// A supplied list replaces the empty one as the same reference, so later changes by the
		// caller show up here.
		if(routeNodeList!=null)
			this.routeNodeList = routeNodeList;
	}
	
	public ArrayList<Position> getRouteNodePath(Position toPosition){
		return null;
	}

	/** 返回本楼层同一区域内距离最近的主轴
	 */
	public MainLine toMainLine(){
		// -1 means no candidate yet, so the first matching line is always taken. Distances 30, 12,
		// 12 pick the second line, because a tie does not replace it.
		int distance = -1;
		MainLine tempLine = null;
		for (MainLine ml : floor.mainLineList) {
			// Areas are compared by reference, not equals.
			if(ml.area!=this.area){
				System.out.println("========= ml.area : " + ml.area);
				System.out.println("========= this.area : " + this.area);
				continue;
			}
			int tempDistance = ml.distanceToPosition(this.location);
			System.out.println("========= tempDistance : " + tempDistance);
			if(distance==-1){
				System.out.println("========= distance == -1 ");
				distance = tempDistance;
				tempLine = ml;
			}else{
				System.out.println("========= distance = " + distance);
				if(tempDistance < distance){
					System.out.println("========= temp < distance ");
					distance = tempDistance;
					tempLine = ml;
				}
			}
		}
		// Null when no main line on the floor shares this area.
		return tempLine;
	}
}
