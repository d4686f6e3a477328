/*
 * Callback that MyApplication uses to make the registered activity rerun its load.
 */
package com.fenvavik.widget;

public interface ConnectionListener {
	
	public void restartLoad();

}
