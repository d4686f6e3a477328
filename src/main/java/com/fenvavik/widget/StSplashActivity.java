/*
 * Runs a subclass's splash work on a background thread and reports its start, end and errors back
 * to the UI thread through mHandler. startThread calls ensureUI to pick a layout and find the
 * progress bar, then the worker calls showProgress(0), runSplash and showProgress(100). Messages
 * with what 99999 carry a progress value, and what 0 carries text shown as a toast before the
 * activity finishes. showProgress and showMsg need onCreate to have run first, since that is where
 * mHandler is created.
 */
package com.fenvavik.widget;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fenvavik.constant.R;

public class StSplashActivity extends Activity {

	protected Handler mHandler;
	private ProgressBar pBar;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					Toast.makeText(StSplashActivity.this, (String) msg.obj, Toast.LENGTH_LONG).show();
					StSplashActivity.this.finish();
				} else if (msg.what == 99999) {
					// obj arrives as a boxed Integer, so it is read back through toString; 0 shows
					// the bar, 100 hides it, and any other value only moves it.
					int p = Integer.parseInt(msg.obj.toString());
					pBar.setProgress(p);
					if (p == 100) {
						pBar.setVisibility(View.GONE);
					} else if (p == 0) {
						pBar.setVisibility(View.VISIBLE);
					}

				}
			}

		};
	}

	private Thread mSplashThread;
	int mLayout = -1;
	boolean isInit = false;

	protected void ensureUI() {
		if (!isInit) {
			isInit = true;
			// A negative mLayout means no layout was chosen, so the default splash layout is used;
			// a chosen layout is inflated here only if progressBar1 is not already on screen.
			if (mLayout < 0) {
				setContentView(R.layout.fenvavik_splash_activity);
			} else if (findViewById(R.id.progressBar1) == null) {
				setContentView(mLayout);
			}
			pBar = (ProgressBar) findViewById(R.id.progressBar1);
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		// Recording the id lets ensureUI see that a layout was already set.
		mLayout = layoutResID;
		super.setContentView(layoutResID);
	}

	protected void startThread() {
		ensureUI();
		mSplashThread = new Thread() {
			@Override
			public void run() {
				try {
					showProgress(0);
					runSplash();
					showProgress(100);
				} catch (Exception ex) {
					Message toMain = mHandler.obtainMessage();
					toMain.what = 0;
					toMain.obj = ex.getMessage();
					mHandler.sendMessage(toMain);
				}
			}
		};
		mSplashThread.start();
	}

	protected void setLayout(int layout) {
		mLayout = layout;
	}

	protected void runSplash() throws Exception {

	}

	public void showProgress(int p) {
		Message toMain = mHandler.obtainMessage();
		toMain.what = 99999;
		toMain.obj = p;
		mHandler.sendMessage(toMain);
	}

	public void showMsg(String msg) {
		Message toMain = mHandler.obtainMessage();
		toMain.what = 0;
		toMain.obj = msg;
		mHandler.sendMessage(toMain);
	}

}
