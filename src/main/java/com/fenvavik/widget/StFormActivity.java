/*
 * Base form screen where a submit button triggers validation and an optional pre-submit hook, then
 * either an StTask run or an immediate onResult(null). Subclasses override checkForm, befourSubmit
 * and requestApi, and call setLoadable(true) so that a task actually runs. StTask reports back
 * through onTaskStart and onTaskComplete, which manage a progress dialog, hide the soft keyboard
 * and turn the outcome into a toast. A null result with an exception yields a connectivity
 * message; every other outcome reaches onResult, which expects a ResultObj.
 */
package com.fenvavik.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.fenvavik.constant.R;
import com.fenvavik.types.ResultObj;
import com.fenvavik.types.StBaseType;

public class StFormActivity extends Activity implements StTaskListener {
	/**
	 * False by default, so submitting runs no task and shows the failure toast through
	 * onResult(null).
	 */
	boolean mLoadable = false;
	StTask mTask;
	private boolean mIsRunningTask;
	protected String IS_DEFAULT = "0";
	protected ProgressDialog mProgressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected boolean befourSubmit() {
		return true;
	}

	/**
	 * Wires a listener only when the layout contains button_submit, so call it after
	 * setContentView.
	 */
	protected void ensureUI() {
		View v = findViewById(R.id.button_submit);
		if (v != null) {
			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					IS_DEFAULT = "0";
					InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					try {
						// getCurrentFocus can be null when nothing has focus; the resulting
						// exception is swallowed so submission still goes ahead.
						im.hideSoftInputFromWindow(getCurrentFocus()
								.getApplicationWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
					} catch (Exception e) {

					}
					startThread();
				}
			});
		}
	}

	protected void setLoadable(boolean loadable) {
		mLoadable = loadable;
	}

	protected boolean checkForm() {
		return true;
	}

	protected void startThread() {
		if (checkForm()) {
			// Two gates in order, checkForm then befourSubmit; if either returns false, nothing
			// happens and no message is shown.
			if (befourSubmit()) {

				if (mLoadable) {

					mTask = new StTask(this);
					mTask.execute(new Void[] {});
					setIsRunningTask(true);
				} else {
					onResult(null);
				}
			}
		}
	}

	/**
	 * Runs the task's background and post-execute steps directly on the calling thread instead of
	 * through execute, and skips befourSubmit; a failed checkForm reports through onResult(null).
	 */
	protected void startThreadSecond() {
		if (checkForm()) {
			if (mLoadable) {
				mTask = new StTask(this);
				StBaseType g = mTask.doInBackground();
				mTask.onPostExecute(g);
				setIsRunningTask(true);
			} else {
				onResult(null);
			}
		} else
			onResult(null);
	}

	/**
	 * A non-null argument must be a ResultObj or the cast throws ClassCastException; resultid "0"
	 * shows the success string, and any other id shows the msg text.
	 */
	protected void onResult(StBaseType baseType) {
		ResultObj obj = (ResultObj) baseType;
		
		InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		try {
			im.hideSoftInputFromWindow(getCurrentFocus()
					.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {

		}
		if (obj == null) {
			Toast.makeText(this, R.string.fenvavik_failed, Toast.LENGTH_SHORT)
					.show();
		} else {
			if ("0".equals(obj.resultid)) {
				Toast.makeText(this, R.string.fenvavik_success, Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(this, obj.msg, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public StBaseType requestApi() throws Exception {
		
		InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		try {
			im.hideSoftInputFromWindow(getCurrentFocus()
					.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {

		}
		return null;
	}

	@Override
	public void onTaskStart() {
		setProgressBarIndeterminateVisibility(true);
		// Uses the loading string as both title and message; the dialog is kept so onTaskComplete
		// can dismiss it.
		mProgressDialog = ProgressDialog.show(this, getResources().getString(
				R.string.fenvavik_loading), getResources().getString(
				R.string.fenvavik_loading));
	}

	protected void setIsRunningTask(boolean ret) {
		mIsRunningTask = ret;
	}

	@Override
	public void onTaskComplete(StBaseType baseType, Exception ex) {
		setIsRunningTask(false);
		setProgressBarIndeterminateVisibility(false);
		InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		try {
			im.hideSoftInputFromWindow(getCurrentFocus()
					.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {

		}
		if( mProgressDialog!=null ){
			mProgressDialog.dismiss();
		}
		// Only a null result together with an exception takes this path, and then onResult is not
		// called; a null result without an exception falls through to onResult and shows the
		// failure toast.
		if (baseType == null && ex != null) {
			if (getConnectState()) {// 无数据
				Toast.makeText(
						StFormActivity.this,
						getString(com.renrilin.sz.R.string.fenvavik_no_wan_result),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(
						StFormActivity.this,
						getString(com.renrilin.sz.R.string.fenvavik_no_service_result),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			onResult(baseType);
		}
	}
	
	/**
	 * Returns true only when neither the Wi-Fi state nor the mobile state is CONNECTED or
	 * CONNECTING, with missing mobile info counting as unconnected; true selects
	 * fenvavik_no_wan_result above, and false selects fenvavik_no_service_result.
	 */
	public boolean getConnectState() {
		boolean isHaveWAN = true;
		ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// mobile 3G Data Network
		NetworkInfo mobileInfo = conMan.getNetworkInfo(
				ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
		// wifi
		android.net.NetworkInfo.State wifi = conMan.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI).getState();
		// 如果3G网络和wifi网络都未连接，且不是处于正在连接状态或者已连接状态，那么获取不到数据
		if (wifi == NetworkInfo.State.CONNECTED
				|| wifi == NetworkInfo.State.CONNECTING) {
			isHaveWAN = false;
		} else if (mobile == NetworkInfo.State.CONNECTED
				|| mobile == NetworkInfo.State.CONNECTING) {
			isHaveWAN = false;
		}
		return isHaveWAN;
	}
}
