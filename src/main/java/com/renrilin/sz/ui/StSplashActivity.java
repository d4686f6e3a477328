/*
 * Provides a base splash screen that runs startup work off the UI thread and reports back through
 * a main-thread Handler. onCreate creates mHandler, so a subclass must call super.onCreate before
 * startThread. startThread ensures the layout and progress bar, then runs runSplash on a new
 * thread between progress 0 and 100. The worker sends two kinds of message: what 0 shows a toast
 * and finishes the activity, and what 99999 sets the progress bar.
 */
package com.renrilin.sz.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.fenvavik.constant.R;
import com.umeng.analytics.MobclickAgent;

public class StSplashActivity extends Activity {
	protected Handler mHandler;
	
	int mLayout = -1;
    boolean isInit = false;
    private boolean mContentSet = false;
    private ProgressBar pBar;

    // 开启一个线程
	private Thread mSplashThread;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					Toast.makeText(StSplashActivity.this, (String) msg.obj, Toast.LENGTH_LONG)
							.show();
					StSplashActivity.this.finish();
				}else if(msg.what==99999){
					// The value arrives as a boxed Integer from showProgress and is read back
					// through its text. Only 0 and 100 change visibility; other values just set
					// the progress.
					int v = Integer.parseInt(msg.obj.toString());
					pBar.setProgress(v);
					if(v==100){
						pBar.setVisibility(ProgressBar.INVISIBLE);
					}else if(v==0){
						pBar.setVisibility(ProgressBar.VISIBLE);
					}
				}
			}
		};
	}
    /**
     * This sets the content only once. It falls back to the default layout when none was chosen,
     * and skips setContentView if a subclass already called it. The layout needs a progressBar1
     * for progress messages to work.
     */
    protected void ensureUI() {
        if(!isInit){
            isInit = true;
            if(mLayout<0){
                setContentView(R.layout.fenvavik_splash_activity);
            }else if(!mContentSet){
                setContentView(mLayout);
            }
            pBar = (ProgressBar)findViewById(R.id.progressBar1);
        }
    }

    /**
     * Recording the id and mContentSet here stops ensureUI from setting the content a second time.
     */
    public void setContentView(int layoutResID) {
        mLayout = layoutResID;
        mContentSet = true;
        super.setContentView(layoutResID);
    }
	
	protected void startThread() {
        ensureUI();
        // 启动一个线程,开始数据的读取
        mSplashThread = new Thread() {
            @Override
            public void run() {
                try {
                    showProgress(0);
                    runSplash();
                    showProgress(100);
                } catch (Exception ex) {
                    // Any failure in runSplash ends the splash screen with the exception's message
                    // shown as a toast.
                    Message toMain = mHandler.obtainMessage();
                    toMain.what = 0;
                    toMain.obj = ex.getMessage();
                    mHandler.sendMessage(toMain);
                }
            }
        };
        mSplashThread.start();
	}
	
	protected void setLayout(int id){
        mLayout = id;
    }
	
	protected void runSplash()throws Exception  {
	}

	/**
	 * 显示进度
	 */
	public void showProgress(int i) {
		Message toMain = mHandler.obtainMessage();
		toMain.what = 99999;
		toMain.obj = i;
		mHandler.sendMessage(toMain);
	}
	
	/**
	 * 显示消息
	 */
	public void showMsg(String msg) {
		Message toMain = mHandler.obtainMessage();
		toMain.what = 0;
		toMain.obj = msg;
		mHandler.sendMessage(toMain);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	 StatService.onResume(this);
	 MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
		MobclickAgent.onPause(this);
	}
}
