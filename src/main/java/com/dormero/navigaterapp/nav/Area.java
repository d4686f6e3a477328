package com.dormero.navigaterapp.nav;

import android.graphics.Point;

/*
 * the default entry of the Corridor and other areas.
 */
public class Area {
	Point areaEntryThisFloor; //the default entry of this area in this floor
	Point entryOtherFloor; //the default entry of this area in other floor
	int areaNum; // the area's number
	int areaEntryFloor; //the entry to other floor
	Floor belongToFloor; //which floor the area belongs to.
	/**
	 * Registers itself with the floor, so a null floor throws. uORd is kept as areaEntryFloor.
	 */
	public Area(Floor floor, Point tarEntryPoint, Point oFloorPoint, int uORd,
			int areaNum) {
		this.areaEntryThisFloor = tarEntryPoint;
		this.entryOtherFloor = oFloorPoint;
		this.areaNum = areaNum;
		this.areaEntryFloor = uORd;
		this.belongToFloor = floor;
		floor.addArea(this);
	}
	/**
	 * Registers with no floor and leaves every field null or zero.
	 */
	public Area(){
		
	}
}
