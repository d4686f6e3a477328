/*
 * Hosts another activity inside its own frame, under a shared title bar with a back button and a
 * footer with home and call buttons. The target class comes from an StItemObj in the launching
 * intent, which is reused with its class swapped and started through the local activity manager.
 * Activity results are forwarded to the embedded form, looking through a tab host when present,
 * and the back key can redirect to an activity also passed in the intent. Resume and pause are
 * reported to two statistics libraries using the embedded window's context.
 */
package com.renrilin.sz.ui.common;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.FunctionChoiseActivity;
import com.renrilin.sz.ui.login.LogOutActivity;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

public class FootWithActivity extends ActivityGroup {
	public static final String Extra_TO_ACTIVITY="foot_to_activity";

	public static final String KEY_DOWN_ACTIVITY="key_down_activity";
	
	Intent mIntent;
	Window win;
	/**
	 * descript:activity容器
	 */
	ViewGroup mActivityContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题
		setContentView(R.layout.foot_with_activity);
		// The launching intent itself is reused, so all its extras reach the embedded activity;
		// only its target class changes.
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(Extra_TO_ACTIVITY)) {
			mIntent = getIntent();
			StItemObj itemObj=(StItemObj) getIntent().getSerializableExtra(Extra_TO_ACTIVITY);
			mIntent.setClass(this, itemObj.cls);
		}
		
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(KEY_DOWN_ACTIVITY)){
			itemObjTo=(StItemObj) getIntent().getSerializableExtra(KEY_DOWN_ACTIVITY);
		}
		
		initTitlte(this);

		// activity
		mActivityContainer = (ViewGroup) findViewById(R.id.frameLayout_activity_container);

		mActivityContainer.removeAllViews();
		// Starting under the fixed id 'Module1' with CLEAR_TOP replaces any earlier instance with
		// that id; its decor view is then placed in the container.
		win = getLocalActivityManager().startActivity("Module1", mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		mActivityContainer.addView(win.getDecorView());
		
		//init
		initFooter(this);
	}
	
	/**
	 * @param context
	 * 
	 * descript:初始化标题
	 */
    Activity mContent;
	/**
	 * Clears the title text and makes back hide the soft keyboard, when a view has focus, before
	 * finishing the given activity; mContent is kept for the logout dialog.
	 */
	void initTitlte(final Activity context){
		mContent=context;
		
		TextView tvTitle=(TextView) context.findViewById(R.id.textView_headtitle);
		tvTitle.setText("");

		Button btBack = (Button) context.findViewById(R.id.button_back);
		btBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//hideSoftInputFromWindow
				InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE); 
				try{
				im.hideSoftInputFromWindow(context.getCurrentFocus().getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				}catch(Exception e){}
				context.finish();
			}
		});
	}//end
	
	/**
	 * Asks the user to confirm logging out; confirming starts LogOutActivity from mContent, which
	 * initTitlte must have set first.
	 */
	protected void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(FootWithActivity.this);
		builder.setMessage("您确定要退出登录状态？");
		
		builder.setTitle("提示");
		
		builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent  intent=new Intent(mContent, LogOutActivity.class);
				UiUtil.startActivity(mContent, LogOutActivity.class, intent);;
			}
		});
		
		builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		
		builder.create().show();
		
	}

	/**
	 * initFooter static
	 * 
	 * @param activity
	 */
	public static void initFooter(final Activity activity) {
		// Static so other activities with the same footer ids can wire it up; home returns to
		// FunctionChoiseActivity with CLEAR_TOP and finishes the activity that owns the clicked
		// view.
		Button mFooterHome = (Button) activity.findViewById(R.id.button_foot_home);
		mFooterHome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(activity.getApplicationContext(), FunctionChoiseActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);

				((Activity) v.getContext()).finish();
			}
		});

		// The call button asks for confirmation first, because ACTION_CALL dials at once rather
		// than opening the dialer.
		Button mFooterContactUs = (Button) activity.findViewById(R.id.button_foot_call);
		mFooterContactUs.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AlertDialog.Builder(activity).setTitle("是否立即拨打客服热线：55501").setPositiveButton(R.string.fenvavik_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:55501"));
						activity.startActivity(intent);
					}
				}).setNegativeButton(R.string.fenvavik_cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).show();
			}
		});
	}
	


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results arrive at the group rather than the embedded activity, so they are forwarded: to
		// the current tab's activity if the embedded one is a tab host, and only when that is an
		// AirFormActivity; all other results are dropped.
		Activity act = getLocalActivityManager().getCurrentActivity();

		if(act instanceof TabActivity){
			TabActivity tabActivity=(TabActivity) act;
			Activity t=tabActivity.getCurrentActivity();
			if(t!=null)act=t;
		}
		
		if (act instanceof AirFormActivity) {
			AirFormActivity formActivity = (AirFormActivity) act;
			formActivity.handleActivityResult(requestCode, resultCode, data);
		}
	}
	
	StItemObj itemObjTo;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The refresh flag is cleared on every key press, not only back.
		MyApplication.isreflash=false;
		// When a back target was given, name '1' goes to FunctionChoiseActivity and anything else
		// starts the target class; either way super still handles the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && itemObjTo!=null) {//直接跳转到相应的Activity
			if("1".equals(itemObjTo.name)){
				Intent mKeyDownIntent=new Intent(this,FunctionChoiseActivity.class);
				startActivity(mKeyDownIntent);
			}else{
				Intent intent = new Intent(this, itemObjTo.cls);
				UiUtil.startActivity(this,itemObjTo.cls, intent,null,"1");
			}
			
		} 
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
	    super.onResume();
	    // win is set in onCreate, so both statistics calls use the embedded activity's context.
	    StatService.onResume(win.getContext());
	    MobclickAgent.onResume(win.getContext());
	}
	@Override
	protected void onPause() {
	    super.onPause();
	    StatService.onPause(win.getContext());
	    MobclickAgent.onPause(win.getContext());
	}
}
