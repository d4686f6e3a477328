/*
 * Loader that ResourceCacher calls when a value is missing or marked stale.
 */
package com.renrilin.sz.cache;

import com.renrilin.sz.service.ServiceException;

public interface ResourceLocator {
	public Object getResource() throws ServiceException;
}
