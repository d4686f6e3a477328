/*
 * Exposes stored file content as a string array for ResourceCacher to load and cache.
 */
package com.renrilin.sz.cache;

import android.app.Activity;

import com.renrilin.sz.service.ServiceException;
import com.renrilin.sz.ui.common.VersionManagement;

public class CityListLocator implements ResourceLocator {
	private Activity activity = null;
	
	public CityListLocator(Activity activity){
		this.activity = activity;
	}
	@Override
	public Object getResource() throws ServiceException {
		// Reads the KEY_AIRPORT_LIST content; empty content still yields a one-element array
		// holding an empty string.
		VersionManagement vm = VersionManagement.getInstance();
		String[] ct = vm.readFileContent(activity, vm.KEY_AIRPORT_LIST).split(";");
		return ct;
	}
}
