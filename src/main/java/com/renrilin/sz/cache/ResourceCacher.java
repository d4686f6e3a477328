package com.renrilin.sz.cache;

import com.renrilin.sz.service.ServiceException;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide cache of locator results keyed by the locator's class, so every instance of one
 * locator class shares the first value loaded until updateResource marks it stale.
 */
public class ResourceCacher {
	private static ResourceCacher cacher = new ResourceCacher();
	private Map<Class, Object> resource = new HashMap<Class, Object>();
	private Map<Class, Boolean> resourceUpdateFlag = new HashMap<Class, Boolean>();
	
	public static ResourceCacher getInstance(){
		return cacher;
	}
		
	/**
	 * The first call loads and stores the value, and later calls return the stored value, even
	 * null, because presence is checked with containsKey; after updateResource the next call
	 * reloads once and clears the flag.
	 */
	public Object getResource(ResourceLocator locator) throws ServiceException{
		Class c = locator.getClass();
		Object value = null;
		boolean flag = false;
		if(this.resourceUpdateFlag.containsKey(c)){
			flag = this.resourceUpdateFlag.get(c);
			if(flag){
				value = locator.getResource();
				this.resource.put(c, value);
				this.resourceUpdateFlag.put(c, false);
			}
		}
		if(!flag){
			if(this.resource.containsKey(c)){
				value = this.resource.get(c);
			}else{
				value = locator.getResource();
				this.resource.put(c, value);
			}
		}
		return value;
	}
	
	public void updateResource(ResourceLocator locator){
		Class c = locator.getClass();
		this.resourceUpdateFlag.put(c, true);
	}
}
