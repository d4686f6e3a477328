/*
 * Supplies a semicolon-separated list stored by VersionManagement as a cacheable resource.
 */
package com.renrilin.sz.cache;

import android.app.Activity;

import com.renrilin.sz.service.ServiceException;
import com.renrilin.sz.ui.common.VersionManagement;

public class AirPortLocator implements ResourceLocator {
	private Activity activity = null;
	public AirPortLocator(Activity activity){
		this.activity = activity;
	}
	@Override
	public Object getResource() throws ServiceException {
		// Splits the KEY_CITY_LIST content on ";", and trailing empties are dropped, so "a;b;"
		// gives two entries.
		VersionManagement vm = VersionManagement.getInstance();
		String[] ct = vm.readFileContent(activity, vm.KEY_CITY_LIST).split(";");
		return ct;
	}
}
