/*
 * StListActivity implements it, returning a Group from requestApi and reading obj back as a Group
 * in onTaskComplete.
 */
package com.fenvavik.widget;

import com.fenvavik.types.StBaseType;

/**
 * Callbacks of StTask: requestApi runs in the background, the others on the main thread.
 */
public interface StTaskListener {
	public StBaseType requestApi() throws Exception;

	public void onTaskStart();

	public void onTaskComplete(StBaseType obj, Exception ex);
}
