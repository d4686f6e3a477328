/*
 * A contract for an activity that hosts a SlidingMenu: it sets the behind view from a resource id
 * or a view, exposes the menu, and switches between the menu, the secondary menu and the content.
 */
package com.neusoft.szair.ui.common.slidemenu;

import android.view.View;
import android.view.ViewGroup;

/**
 * SlidingActivityBase
 * @ClassName: SlidingActivityBase
 * @Description: 基础布局操作类
 */
public interface SlidingActivityBase {

	public void setBehindContentView(int id);
	
	public void setBehindContentView(View v);
	
	public void setBehindContentView(View v, ViewGroup.LayoutParams params);
	
	public SlidingMenu getSlidingMenu();
	
	public void toggle();
	
	public void showMenu();
	
	public void showSecondaryMenu();
	
	public void showContent();
	
	public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled);
	
}
