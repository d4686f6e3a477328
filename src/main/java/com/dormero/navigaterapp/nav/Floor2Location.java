/*
 * checkPosition ignores its scan results and always returns null.
 */
package com.dormero.navigaterapp.nav;

import android.graphics.Point;
import android.net.wifi.ScanResult;

import java.util.List;

public class Floor2Location {

	public static Point checkPosition(List<ScanResult> resultsToUse) {

		return null;
	}

}
