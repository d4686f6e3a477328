/*
 * Serializable menu entry. params starts as an empty map, and view is transient, so a serialized
 * entry drops its View.
 */
package com.fenvavik.types;

import android.view.View;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One menu or form entry: caption, icon path, target activity and the string extras passed to it.
 */
public class StItemObj implements StBaseType, Serializable {
	private static final long serialVersionUID = 1L;
	public String name;
	public String icon;
	public Class<?> cls;
	public Map<String, String> params = new HashMap<String, String>();
	/**
	 * Stays null until a caller sets sub-entries.
	 */
	public Group<StItemObj> childGroup;
	public transient View view;
}
