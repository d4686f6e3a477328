/*
 * Runs the launch screen. It plays a frame animation, then runs startup work on StSplashActivity's
 * background thread: it records a device id, loads the cache, configures Umeng and reads a
 * version-control string. The string's first character picks the path. "C" shows a message that
 * closes the app, "E" shows a forced-update dialog, "D" shows an optional one, and anything else,
 * or a malformed or current version, continues. Every continuing path posts jumpRunnable to the
 * main-thread handler, which opens either the introduction or the function chooser and finishes
 * this screen. Dialogs are posted through the handler because runSplash runs off the UI thread.
 */
package com.renrilin.sz.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilin.sz.api.SharedPreferencesUtil;
import com.renrilin.sz.api.VersionUtil;
import com.renrilin.sz.model.UpdateModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.VersionManagement;
import com.fenvavik.constant.R;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends StSplashActivity {
    /**
     * Filled by checkUpdate on the worker thread and read by the dialog runnables posted to the
     * main thread.
     */
    UpdateModel resultModel;
    boolean mIsUpdate = false;
    AnimationDrawable anim = null;
    MyApplication mApp;
    private SharedPreferencesUtil util;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fenvavik_splash_activity);
        mApp = (MyApplication) getApplication();
        ((TextView) findViewById(com.renrilin.sz.R.id.textView_version))
                .setText("V"+ VersionUtil.getAppVersionName(this));

        ImageView iv = (ImageView) findViewById(R.id.imageView1);
        Drawable ob = iv.getBackground();
        // This cast needs imageView1's background to be an AnimationDrawable.
        anim = (AnimationDrawable) ob;
        // Starting the animation is posted to the view's queue, because starting it directly in
        // onCreate can leave it on its first frame.
        iv.post(new Runnable() {
            @Override
            public void run() {
                anim.start();
            }
        });
        // util must exist before the worker starts, since every path ends in jumpRunnable, which
        // reads it.
        util = new SharedPreferencesUtil(this,getString(R.string.app_name));
		startThread();
	}
	
	/**
	 * The handler is created while the activity is constructed on the main thread, so everything
	 * posted to it runs on the UI thread.
	 */
	private Handler handler = new Handler();

    @Override
    protected void runSplash() throws Exception {
        // This runs on the worker thread. Any exception thrown here reaches StSplashActivity,
        // which shows its message and finishes.
        MyApplication.DEVICE_ID = getLocaldeviceId(SplashActivity.this);
        this.showProgress(20);
        loading();
        MobclickAgent.updateOnlineConfig(SplashActivity.this);
        MobclickAgent.onError(this);
        checkUpdate();
    }

    protected void loading() throws Exception{
        MyApplication.loadCacheObj(this);
    }

    void checkUpdate() {
        try {
            final String versionContext = VersionManagement.getInstance()
                    .getContentString(this, VersionManagement.KEY_VERSION_CLIENT_CONTROL);
            if (versionContext == null || "".equals(versionContext)
                    || versionContext.length() < 3) {
                // Strings shorter than three characters have no payload, so startup simply
                // continues after one second.
                handler.postDelayed(jumpRunnable, 1000);
                return;
            }
            final String doFlag = versionContext.substring(0, 1);
            if ("C".equals(doFlag)) {
                handler.post(new Runnable() {
                    public void run() {
                        String message = versionContext.substring(2);
                        AlertDialog.Builder mBuilder = new AlertDialog.Builder(
                                SplashActivity.this);
                        mBuilder.setTitle("提示");
                        mBuilder.setMessage(message);
                        mBuilder.setCancelable(false);
                        mBuilder.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();

                                        SplashActivity.this.finish();
                                    }
                                });
                        mBuilder.show();
                    }
                });
            } else {
                // V@版本号@更新说明@更新地址
                try {
                    // With fewer than three '@' parts, reading message[2] throws before setUrl
                    // runs. The empty catch below swallows that, and the url check then continues
                    // startup.
                    String[] message = versionContext.substring(2).split("@");
                    if (message == null || message.length == 0) {
                    } else {
                        resultModel = new UpdateModel();
                        resultModel.setResultValue(doFlag);
                        resultModel.setVersionNo(message[0]);
                        resultModel.setUrl(message[2]);
                        resultModel.setResultInfo(message[1]);
                    }
                } catch (Exception ee) {
                }
                // Any flag other than "C" reaches this point, and the version comparison below
                // runs before the "E"/"D" flag is examined.
                if (resultModel == null || resultModel.getUrl() == null
                        || "".equals(resultModel.getUrl())) {
                    handler.postDelayed(jumpRunnable, 1000);
                } else {
                    String version = "V"
                            + VersionUtil.getAppVersionName(this);
                    // Versions are compared case-insensitively, part by part as numbers. An update
                    // is offered only when the server version is after the installed "V"+name, e.g.
                    // V1.10 against V1.9.
                    if (com.renrilin.sz.ui.help.UpdateManagerActivity.compareVersion(resultModel.getVersionNo().toUpperCase(),
                            version.toUpperCase()) <= 0) {
                        handler.postDelayed(jumpRunnable, 1000);
                        return;
                    }

                    if (resultModel != null
                            && "E".equals(resultModel.getResultValue())) {
                        handler.post(new Runnable() {
                            public void run() {
                                sureUpdate(resultModel);
                            }

                        });

                    } else if (resultModel != null
                            && "D".equals(resultModel.getResultValue())) {
                        handler.post(new Runnable() {
                            public void run() {
                                selectUpdate(resultModel);
                            }
                        });
                    } else {
                        handler.postDelayed(jumpRunnable, 1000);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.postDelayed(jumpRunnable, 1000);
        }

    }

	@Override
	public void onResume(){
        super.onResume();
    }
    
    /**
     * Any result delivered back to this activity schedules the normal jump after one second.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
    	handler.postDelayed(jumpRunnable, 1000);
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    public String getLocaldeviceId(Context _context){
        TelephonyManager tm  = (TelephonyManager) _context.getSystemService(Context.TELEPHONY_SERVICE);
        // When the platform returns no id, the current time in milliseconds is used, so the value
        // differs on each launch that takes this path.
        String _deviceId = tm.getDeviceId();
        if(_deviceId==null || _deviceId.trim().length()==0){
            _deviceId = String.valueOf(System.currentTimeMillis());
        }
        return _deviceId;
    }

    private Runnable jumpRunnable = new Runnable(){
        public void run(){
            // This uses String.compareTo, not a numeric comparison. On first run the stored value
            // is "", which sorts before any non-empty DATA_VERSION, so the introduction opens.
            // Once it equals DATA_VERSION the result is 0, and the chooser opens instead.
            boolean isFirst = util.getBoolean(IntroduceActivity.FIRST_USE, true);
            String verson = util.getString(IntroduceActivity.RECORD_VERSION,"");

            Intent intent;
            if(verson.compareTo(MyApplication.DATA_VERSION)<0 ){
                intent = new Intent(SplashActivity.this,IntroduceActivity.class);
            }else{
                intent = new Intent(SplashActivity.this,FunctionChoiseActivity.class);
            }
            SplashActivity.this.startActivity(intent);
            SplashActivity.this.finish();
        }
    };

    /**
     * This is the optional update. Upgrading opens the link, and "later" continues to the normal
     * jump.
     */
    private void selectUpdate(final UpdateModel resultModel) {
        Dialog dialog = new AlertDialog.Builder(SplashActivity.this)
                    .setTitle(getResources().getString(R.string.fenvavik_update_app))
                    .setMessage(resultModel.getResultInfo())
                    .setPositiveButton("立即升级",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                    goDownload(resultModel);
                                }
                            })
                    .setNegativeButton("下次再说",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    dialog.dismiss();
                                    handler.postDelayed(jumpRunnable, 1000);
                                }
                            }).create();
            dialog.show();
    }

    /**
     * This is the forced update. The negative button closes the splash without ever scheduling
     * jumpRunnable.
     */
    private void sureUpdate(final UpdateModel resultModel) {
        Dialog dialog = new AlertDialog.Builder(SplashActivity.this)
                    .setTitle(getResources().getString(R.string.fenvavik_update_app))
                    .setMessage(resultModel.getResultInfo())
                    .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                    goDownload(resultModel);
                                }
                            })
                    .setNegativeButton(getResources().getString(R.string.fenvavik_cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create();
            dialog.show();
    }

    private void goDownload(UpdateModel resultModel) {
        // The link is opened with ACTION_VIEW, so whichever app handles the URI (typically a
        // browser) receives it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(resultModel.getUrl()));
        startActivity(intent);
        // A forced update leaves the app. An optional one continues startup after three seconds,
        // giving the download a head start.
        if ("E".equals(resultModel.getResultValue())) {
            finish();
        } else {
            handler.postDelayed(jumpRunnable, 3000);
        }
    }
}
