/*
 * Describes one access point and picks the reference signal level to compare a reading against,
 * choosing between its two stored levels by how strong the current reading is.
 */
package com.dormero.navigaterapp.nav;

import android.graphics.Point;

public class APoint {
	public String ssid;
	public String bssid;
	public Point location;
	public int minLevel;
	public int maxLevel;

	public APoint(String assid,String abssid, Point alocation, int amaxLevel,int mainLevel) {
		this.ssid=assid;
		this.bssid = abssid;
		this.location = alocation;
		this.maxLevel = amaxLevel;
		this.minLevel = mainLevel;
	}

	/**
	 * Readings above -50 get maxLevel, readings below -60 get minLevel, and -60 to -50 inclusive
	 * get the integer mean; with levels 35 and 47, a reading of -55 gives (35+47)/2 = 41.
	 */
	public int getRefLevel(int current) {
		int result;
		if (current > -50) {// strong signal
			result = this.maxLevel;
		} else if (current < -60) {// weak signal
			result = this.minLevel;
		} else {
			result = (this.maxLevel + this.minLevel) / 2;
		}
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof APoint) {
			if (this.bssid != null && this.bssid.equals(((APoint) o).bssid)) {
				return true;
			} else
				return false;
		} else
			return false;
	}

}
