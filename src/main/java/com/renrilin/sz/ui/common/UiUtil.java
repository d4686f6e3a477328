/*
 * Helpers shared by activities: they inflate small row layouts with their text filled in, wire up
 * the title bar and route navigation. Every start helper redirects the intent to FootWithActivity
 * and stores the real target class in an StItemObj extra under "foot_to_activity". The login-aware
 * helpers check MyApplication's current user to pick the target.
 */
package com.renrilin.sz.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.login.LogOutActivity;
import com.renrilin.sz.ui.login.LoginActivity;
import com.fenvavik.types.StItemObj;

public class UiUtil {

	/**
	 * 创建LTRT
	 */
	public static View createLTRT(Context context, String left_text, String right_text) {
		// Inflated with no parent, so layout params on the XML root are dropped and the caller
		// must add the view to a container.
		View view = LayoutInflater.from(context).inflate(R.layout.common_item_l_text_r_text, null);
		TextView tvLeft = (TextView) view.findViewById(R.id.textView_left);
		tvLeft.setText(left_text);

		TextView tvRight = (TextView) view.findViewById(R.id.textView_right);
		tvRight.setText(right_text);

		return view;
	}

	/**
	 * 创建LTRT_EDIT
	 */
	public static View createLTRT_EDIT(Context context, String left_text) {
		// Only the left label is set; the rest of validate_item_text keeps its XML content.
		View view = LayoutInflater.from(context).inflate(R.layout.validate_item_text, null);
		TextView tvLeft = (TextView) view.findViewById(R.id.textView_left);
		tvLeft.setText(left_text);

		return view;
	}

	/**
	 * LTA
	 * 
	 * @param context
	 *            上下文
	 * @param text_label
	 *            左边文字及
	 * @param text_content
	 *            右侧内容
	 * @return
	 */
	public static View createLTA(Context context, String text_label, String text_content) {
		ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.form_lable_text_action, null);

		TextView tvLabel = (TextView) view.findViewById(R.id.textView_label);
		tvLabel.setText(text_label);

		TextView tvRight = (TextView) view.findViewById(R.id.textView_content);
		tvRight.setText(text_content);
		return view;
	}
	
	/**
	 * LTA
	 */
	public static View createLTA(Context context, String text) {
		ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.common_item_text_action, null);
		TextView tvLabel = (TextView) view.findViewById(R.id.textView_text);
		tvLabel.setText(text);
		return view;
	}
	/**
	 * LTAMESSAGE
	 */
	public static View createLTAMESSAGE(Context context, String text) {
		// Same layout as createLTA(Context, String), but the text is held to at most 8 ems on one
		// line, cut with an ellipsis, with 8 px of top and bottom padding.
		ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.common_item_text_action, null);
		TextView tvLabel = (TextView) view.findViewById(R.id.textView_text);
		tvLabel.setMaxEms(8);
		tvLabel.setEllipsize(TextUtils.TruncateAt.END);
		tvLabel.setSingleLine();
		tvLabel.setPadding(0, 8, 0, 8);
		tvLabel.setText(text);
		return view;
	}

	/**
	 * 创建LINE
	 */
	public static View createLine(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.fenvavik_line_1, null);
		return view;
	}

	/**
	 * 设置标题，独立版
	 */
	public static void customeTitle_old(final Activity context, String title) {
		// Works only if the activity requested FEATURE_CUSTOM_TITLE before setContentView.
		context.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_szair);
		TextView tvTitle = (TextView) context.findViewById(R.id.textView_headtitle);
		tvTitle.setText(title);

		Button btBack = (Button) context.findViewById(R.id.button_back);
		btBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// 关闭键盘
				InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (im != null) {
					// getCurrentFocus is null when no view has focus; the exception is caught, so
					// the activity still finishes.
					try {
						im.hideSoftInputFromWindow(context.getCurrentFocus().getApplicationWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
					} catch (Exception e) {
						// 没有焦点时忽略
					}
				}

				context.finish();
			}
		});
		Button btLogin = (Button) context.findViewById(R.id.button_login);
		btLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A logged-in user goes to LogOutActivity, anyone else to LoginActivity.
				if (MyApplication.getInstance().getUser_2() != null) {
					Intent intent = new Intent(context, LogOutActivity.class);
					context.startActivity(intent);
				} else {
					Intent intent = new Intent(context, LoginActivity.class);
					context.startActivity(intent);
				}
			}
		});
	}
	/**
	 * 设置标题版
	 */
	public static void customeTitle(final Activity context, String title) {
		// Requires an activity hosted inside a parent, since the title view is looked up there; a
		// parent without textView_headtitle is skipped silently.
		TextView tvTitle = (TextView) context.getParent().findViewById(R.id.textView_headtitle);
		if (tvTitle != null) {
			tvTitle.setText(title);
		}
	}
	
	/**
	 * 登录后跳转
	 */
	public static void loginStartActivity(final Activity activity,Class clsTo,Intent intent) {
		// Without a user, the intent ends up going to FootWithActivity with LoginActivity as its
		// foot_to_activity target; the setClass below is replaced inside startActivity.
		if (MyApplication.getInstance().getUser_2() != null) {
			startActivity(activity,clsTo,intent);
		} else {
			intent.setClass(activity, LoginActivity.class);
			StItemObj itemObj = new StItemObj();
			itemObj.cls = clsTo;
			startActivity(activity,LoginActivity.class,intent);
		}
	}
	/**
	 * startActivity
	 */
	public static void startActivity(Activity activity, Class clsTo, Intent intent) {
		// Replaces any component already on the caller's intent but keeps the caller's extras.
		intent.setClass(activity, FootWithActivity.class);
		StItemObj itemObj = new StItemObj();
		itemObj.cls = clsTo;
		intent.putExtra("foot_to_activity", itemObj);
		activity.startActivity(intent);
	}
	/**
	 * startActivity
	 */
	public static void startActivity(Activity activity, Class clsTo, Intent intent,Class clsKeyDown,String type) {
		intent.setClass(activity, FootWithActivity.class);
		StItemObj itemObj = new StItemObj();
		itemObj.cls = clsTo;
		// A second StItemObj carries clsKeyDown, with the type string in its name, under
		// "key_down_activity".
		StItemObj itemObjKeyDown = new StItemObj();
		itemObjKeyDown.cls = clsKeyDown;
		itemObjKeyDown.name = type;
		intent.putExtra("foot_to_activity", itemObj);
		intent.putExtra("key_down_activity", itemObjKeyDown);
		activity.startActivity(intent);
	}
	
	/**
	 * StartActivityForResult
	 */
	public static void startActivityForResult(Activity activity, Class clsTo, Intent intent, int requestCode) {
		intent.setClass(activity, FootWithActivity.class);

		StItemObj itemObj = new StItemObj();
		itemObj.cls = clsTo;
		intent.putExtra("foot_to_activity", itemObj);
		// When the activity is nested two levels deep, the request goes out from the outermost
		// activity, so that activity receives the result for requestCode.
		if (activity.getParent() != null && activity.getParent().getParent() != null) {
			activity.getParent().getParent().startActivityForResult(intent, requestCode);
		} else {
			activity.startActivityForResult(intent, requestCode);
		}
	}
	
	/**
	 * startActivityForResultIndex
	 */
	public static void startActivityForResultIndex(Activity activity, Class clsTo, Intent intent, int requestCode) {
		intent.setClass(activity, FootWithActivity.class);
		
		StItemObj itemObj = new StItemObj();
		itemObj.cls = clsTo;
		// The same StItemObj goes under both "login_to_activity" and "foot_to_activity"; otherwise
		// this matches startActivityForResult.
		intent.putExtra("login_to_activity", itemObj);
		intent.putExtra("foot_to_activity", itemObj);
		if (activity.getParent() != null && activity.getParent().getParent() != null) {
			activity.getParent().getParent().startActivityForResult(intent, requestCode);
		} else {
			activity.startActivityForResult(intent, requestCode);
		}
	}

	
}
