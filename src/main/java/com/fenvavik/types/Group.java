/*
 * An ArrayList that is also an StBaseType, so list results pass through the same tasks and
 * adapters as single objects.
 */
package com.fenvavik.types;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list that is itself a result object, so a task can return a whole list.
 */
public class Group<T> extends ArrayList<T> implements StBaseType {
	private static final long serialVersionUID = 1L;

	public Group() {
		super();
	}

	public Group(Collection<T> collection) {
		// A null collection gives an empty Group instead of the NullPointerException ArrayList
		// would throw.
		super(collection == null ? new ArrayList<T>() : collection);
	}
}
