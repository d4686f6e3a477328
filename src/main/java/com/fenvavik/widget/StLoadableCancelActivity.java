/*
 * Runs one background request through StTask and shows progress while it runs. startThread builds
 * the task with this activity as its listener. onTaskStart shows an inline indicator or a progress
 * dialog, and onTaskComplete hides it, toasts on failure and passes the result to onResult. From
 * onStart to onStop the activity is registered with MyApplication as the connection listener, and
 * its restartLoad reruns the request.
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
import android.widget.Toast;

import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.ticketbooking.InputActivity;
import com.fenvavik.constant.R;
import com.fenvavik.types.StBaseType;

public class StLoadableCancelActivity extends Activity implements
		StTaskListener, ConnectionListener {

	/**
	 * Stays null until startThread first runs, and restartLoad relies on that to do nothing before
	 * any request was made.
	 */
	StTask mTask = null;
	private boolean mIsRunningTask;
	String mLoadingString;
	ProgressDialog mProgressDialog;

	public String getLoadingString() {
		return mLoadingString;
	}

	public void setLoadingString(final String str) {
		mLoadingString = str;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Default dialog text; a subclass can replace it with setLoadingString before the task
		// starts.
		mLoadingString = getString(R.string.fenvavik_loading);
	}

	protected void startThread() {
		mTask = new StTask(this);
		mTask.execute();
		setIsRunningTask(true);
	}

	/**
	 * Subclasses override this to perform the actual request; the base version returns null.
	 */
	public StBaseType requestApi() throws Exception {
		return null;
	}

	public void onTaskStart() {
		setProgressBarIndeterminateVisibility(true);
		View loading_view = findViewById(R.id.fullscreen_loading_indicator);
		if (loading_view != null) {
			loading_view.setVisibility(View.VISIBLE);
		} else {
			// Kept in a field so onTaskComplete can dismiss it; the last argument lets the user
			// cancel the dialog.
			mProgressDialog = ProgressDialog.show(this, "", mLoadingString,
					false, true);
		}
	}

	private void setIsRunningTask(final boolean isRunning) {
		mIsRunningTask = isRunning;
	}

	public boolean getIsRunningTask() {
		return mIsRunningTask;
	}

	public void onTaskComplete(final StBaseType obj, final Exception ex) {
		setIsRunningTask(false);
		setProgressBarIndeterminateVisibility(false);
		View loading_view;
		// A toast appears only when there is no result and an exception was recorded; null with no
		// exception shows nothing.
		if (obj == null) {
			if (ex != null) {
				// getConnectState returning true means no network, so the message blames the
				// connection, not the service.
				if (getConnectState()) {
					Toast.makeText(StLoadableCancelActivity.this,
							getString(com.renrilin.sz.R.string.fenvavik_no_wan_result),
							Toast.LENGTH_SHORT).show();
				} else {
					// no service-error toast on InputActivity
					if (!(this instanceof InputActivity)) {
						Toast.makeText(StLoadableCancelActivity.this,
								getString(com.renrilin.sz.R.string.fenvavik_no_service_result),
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		}

		loading_view = findViewById(R.id.fullscreen_loading_indicator);
		if (loading_view != null) {
			loading_view.setVisibility(View.GONE);
		} else {
			mProgressDialog.dismiss();
		}
		// Called whether or not obj is null, and only after the indicator is hidden.
		onResult(obj);
	}

	protected void onResult(final StBaseType obj) {

	}

	// true when neither Wi-Fi nor mobile is connected or connecting
	public boolean getConnectState() {
		boolean ret = true;
		ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
		NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
		if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
			ret = false;

		} else if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
			ret = false;
		}
		return ret;
	}

	@Override
	protected void onStart() {
		super.onStart();
		MyApplication.setConnectionListener(this);
		MyApplication.setActivity(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// When switching screens the next activity's onStart normally runs before this onStop, so
		// clearing without this check would drop the newer registration.
		if (MyApplication.activitys == this) {
			MyApplication.setConnectionListener(null);
			MyApplication.setActivity(null);
		}
	}

	@Override
	public void restartLoad() {
		// Skips when no task was ever started or one is still running, so a reconnect does not
		// start a second concurrent request.
		if (mTask != null
				&& mTask.getStatus() != AsyncTask.Status.RUNNING) {
			startThread();
		}
	}
}
