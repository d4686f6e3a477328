/*
 * Subclasses turn one reply string into any StBaseType, a single object or a Group.
 */
package com.fenvavik.api.http;

import com.fenvavik.types.StBaseType;

/**
 * Turns a reply body into a result object.
 */
public abstract class StBaseParse {
	public abstract StBaseType consume(String content);
}
