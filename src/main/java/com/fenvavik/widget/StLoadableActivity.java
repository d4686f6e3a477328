/*
 * Base activity that loads data through StTask and shows either an in-layout fullscreen indicator
 * or a modal progress dialog, then hands the result to onResult. While started, it registers
 * itself with MyApplication as both the current activity and the ConnectionListener, so
 * restartLoad can rerun a finished load. onStop removes that registration if it still belongs to
 * this activity. Subclasses override requestApi and onResult and call startThread.
 */
package com.fenvavik.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.renrilin.sz.ui.common.MyApplication;
import com.fenvavik.constant.R;
import com.fenvavik.types.StBaseType;

public class StLoadableActivity extends Activity implements StTaskListener, ConnectionListener {
	StTask mTask = null;
	private boolean mIsRunningTask;
	/**
	 * Message for the fallback progress dialog; onCreate sets the default, so setLoadingString
	 * only takes effect after super.onCreate.
	 */
	String mLoadingString;

	public String getLoadingString() {
		return mLoadingString;
	}

	public void setLoadingString(String mLoadingString) {
		this.mLoadingString = mLoadingString;
	}
	ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLoadingString = getString(R.string.fenvavik_loading);
	}

	protected void startThread() {
		mTask = new StTask(this);
		mTask.execute(new Void[] {});
		setIsRunningTask(true);
	}

	@Override
	public StBaseType requestApi() throws Exception {
		return null;
	}

	@Override
	public void onTaskStart() {
		setProgressBarIndeterminateVisibility(true);
		View loading_view = findViewById(R.id.fullscreen_loading_indicator);
		if (loading_view != null) {
			loading_view.setVisibility(View.VISIBLE);
		} else {
			// The title is empty, and the last false makes the dialog non-cancelable, so it stays
			// until onTaskComplete dismisses it.
			mProgressDialog = ProgressDialog.show(this, "", mLoadingString,
					false, false);
		}
	}

	private void setIsRunningTask(boolean ret) {
		mIsRunningTask = ret;
	}
	public boolean getIsRunningTask() {
		return mIsRunningTask;
	}
	
	@Override
	public void onTaskComplete(StBaseType obj, Exception ex) {
		setIsRunningTask(false);
		setProgressBarIndeterminateVisibility(false);
		// getConnectState returning true, meaning neither Wi-Fi nor mobile is connected, picks
		// fenvavik_no_wan_result; false picks fenvavik_no_service_result.
		if( obj == null && ex != null ){
			if( getConnectState() ){
				Toast.makeText(StLoadableActivity.this, getString(com.renrilin.sz.R.string.fenvavik_no_wan_result), Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(StLoadableActivity.this, getString(com.renrilin.sz.R.string.fenvavik_no_service_result), Toast.LENGTH_SHORT).show();
			}
		}
		
		View loading_view = findViewById(R.id.fullscreen_loading_indicator);
		if (loading_view != null) {
			loading_view.setVisibility(View.GONE);
		} else {
			// Relies on onTaskStart having created the dialog whenever the indicator is absent.
			mProgressDialog.dismiss();
		}
		// Unlike StFormActivity, this calls onResult in every case, including after the error
		// toast, so onResult must accept null.
		onResult(obj);
	}

	protected void onResult(StBaseType baseType) {
	}

	/**
	 * Maps "1", "2" and "3" to fixed codes; any other value comes back unchanged, and a null
	 * argument throws NullPointerException.
	 */
	protected String getIdentifyType(String cardTypeName) {
		if (cardTypeName.equals("1"))
			cardTypeName = "NI";
		else if (cardTypeName.equals("2"))
			cardTypeName = "PP";
		else if (cardTypeName.equals("3"))
			cardTypeName = "TN";
		return cardTypeName;

	}

	/**
	 * Joins the two with a hyphen; for example, code "A1" and name "X" give "A1-X".
	 */
	protected String getFormatCityName(String cityCode, String cityCN) {
		String result;
		result = cityCode + "-" + cityCN;
		return result;

	}

	@Override
	protected void onStart() {
		// The keyboard is hidden before super.onStart, and a failure such as having no focused
		// view is ignored.
		InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		try {
			im.hideSoftInputFromWindow(getCurrentFocus()
					.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {

		}
		super.onStart();
		//每个activity到这个位置注册
		MyApplication.setConnectionListener(this);
		MyApplication.setActivity(this);
	}

	/**
	 * Same rule as in StFormActivity: returns true only when neither Wi-Fi nor mobile is connected
	 * or connecting.
	 */
	public boolean getConnectState(){
		boolean isHaveWAN = true;
		ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);       
		//mobile 3G Data Network
		NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
		//wifi
		android.net.NetworkInfo.State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState(); 
		//如果3G网络和wifi网络都未连接，且不是处于正在连接状态或者已连接状态，那么获取不到数据
		if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {                                 
			isHaveWAN = false;
		} else if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {                      
			isHaveWAN = false;
		}
		return isHaveWAN;
	}
	@Override
	protected void onStop() {
		// Clears both registrations, when they are still this activity's, so the stopped activity
		// no longer gets restartLoad.
		super.onStop();
		//每个activity到这个位置移除注册
		if (MyApplication.activitys == this) {
			MyApplication.setConnectionListener(null);
			MyApplication.setActivity(null);
		}
	}

	@Override
	public void restartLoad() {
		// Runs only when a task exists and is not running, so an activity that never loaded stays
		// idle; a pending or finished task is replaced by a new one.
		if( mTask != null && mTask.getStatus() != AsyncTask.Status.RUNNING ){
			startThread();
		}
	}

}
