/*
 * Activity base that puts every screen inside a SlidingMenu. onCreate installs the menu as the
 * real content view and fills its behind layer with LeftMenuFragment. The overridden
 * setContentView methods then route subclass layouts into the menu's content layer. Subclasses
 * must call super.onCreate before setContentView, because slidingMenu is created there. The menu
 * control methods and the back key forward to the SlidingMenu.
 */
package com.neusoft.szair.ui.common.slidemenu;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.newui.LeftMenuFragment;

/**
 * 首页基类：页面内容放在侧滑菜单的上层，下层放左侧菜单（LeftMenuFragment）。
 */
public class SlideBaseActivity extends FragmentActivity implements SlidingActivityBase {

	protected SlidingMenu slidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
		// Calls the superclass directly, because this class's own setContentView would try to
		// place the menu inside itself.
		super.setContentView(slidingMenu);
		FrameLayout menuFrame = new FrameLayout(this);
		// The container needs this id before the transaction below, which looks it up by
		// R.id.menu_frame.
		menuFrame.setId(R.id.menu_frame);
		setBehindContentView(menuFrame);
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new LeftMenuFragment())
				.commit();
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflated with no parent, so root layout params in the XML are dropped and the view fills
		// the content layer.
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		slidingMenu.setContent(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		slidingMenu.setContent(view, params);
	}

	@Override
	public void setBehindContentView(int id) {
		slidingMenu.setMenu(id);
	}

	@Override
	public void setBehindContentView(View v) {
		slidingMenu.setMenu(v);
	}

	@Override
	public void setBehindContentView(View v, ViewGroup.LayoutParams params) {
		slidingMenu.setMenu(v, params);
	}

	@Override
	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	@Override
	public void toggle() {
		slidingMenu.toggle();
	}

	@Override
	public void showMenu() {
		slidingMenu.showMenu();
	}

	@Override
	public void showSecondaryMenu() {
		slidingMenu.showSecondaryMenu();
	}

	@Override
	public void showContent() {
		slidingMenu.showContent();
	}

	/** 不使用ActionBar，无需处理 */
	@Override
	public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled) {
	}

	/** 菜单打开时返回键先收起菜单 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Handled on key up because the platform's default back handling also runs there.
		// Returning true keeps the activity from finishing while a menu is open.
		if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.isMenuShowing()) {
			showContent();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
