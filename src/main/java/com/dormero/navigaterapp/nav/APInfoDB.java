/*
 * Holds a fixed, in-memory table of access points, each with a network name, BSSID, map coordinate
 * and two reference signal levels. The static initializer fills the table once when the class
 * loads, and getAp looks an entry up by scanning it in order.
 */
package com.dormero.navigaterapp.nav;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Iterator;

public class APInfoDB {

	static final String SZ_AIRPORT = "SZairport";
	static final String CMCC = "CMCC";
	static final String CMCC_AUTO = "CMCC-AUTO";
	/*
	 * 设置热点信息
	 */
	static ArrayList<APoint> apList = new ArrayList<APoint>();

	static {

		// The last two arguments go to APoint's amaxLevel and mainLevel in that order, so here 35
		// is stored as maxLevel and 47 as minLevel.
		apList.add(new APoint(CMCC,"00:23:89:02:2d:f0", new Point(360 , 885), 35,47));
		apList.add(new APoint(CMCC,"00:23:89:05:89:e1", new Point(770 , 885), 35,44));
		apList.add(new APoint(CMCC,"00:23:89:1e:0c:20", new Point(260 , 885), 33,50));
		
		apList.add(new APoint(SZ_AIRPORT, "58:66:ba:21:3e:90", new Point(670, 1010), 38,44));
		apList.add(new APoint(SZ_AIRPORT, "58:66:ba:21:1e:b0", new Point(360, 1010),36, 45));
		apList.add(new APoint(SZ_AIRPORT, "58:66:ba:21:38:b0", new Point(360, 1010),35, 48));
		apList.add(new APoint(SZ_AIRPORT, "58:66:ba:21:24:10", new Point(260, 1010), 38,42));
		apList.add(new APoint(SZ_AIRPORT, "58:66:ba:21:3b:70", new Point(155, 1010), 37,44));
		
		apList.add(new APoint(SZ_AIRPORT, "58:66:ba:21:1e:90", new Point(380, 665), 47,50));
		apList.add(new APoint(SZ_AIRPORT, "58:66:ba:21:c2:70", new Point(450, 770), 47,50));
		
	}
	
	/**
	 * bssid must be non-null because equals is called on it; the first match in insertion order is
	 * returned, or null when none matches.
	 */
	public static APoint getAp(String bssid){
		APoint result = null;
		for(APoint ap:apList){
			if(bssid.equals(ap.bssid)){
				result = ap;
				break;
			}
		}
		return result;
	}
}
