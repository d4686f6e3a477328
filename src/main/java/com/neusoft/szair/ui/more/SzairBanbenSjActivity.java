/*
 * Shows the installed version and lets the user open a download link when the server reports a
 * newer build. onCreate builds the views with the button disabled. checkVersion then asks
 * AppVersionCtrl, and its callback stores updateUrl and enables the button only for a newer
 * version code; showDialog later opens that URL with ACTION_VIEW. onTouchEvent adds two hidden
 * gestures: holding over five seconds offers to post this process's logcat lines to a typed URL,
 * and more than ten quick taps offer to change the SOAP host in debuggable builds.
 */
package com.neusoft.szair.ui.more;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.AppVersionCtrl;
import com.neusoft.szair.model.clientversion.clientVersionResultVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.VersionUpdateUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.BasicHttpContext;

/**
 * 版本升级
 */
public class SzairBanbenSjActivity extends BaseActivity implements View.OnClickListener {

	private Button update_version;
	private TextView version_message;
    /**
     * Limits the log dialog to one per touch; set on the first qualifying move and cleared on
     * ACTION_DOWN.
     */
    private boolean isShow=false;
	/**
	 * theDownTime marks the last press; lastClickTime and clickTimes track the rapid-tap run.
	 */
	private long theDownTime;
	private long lastClickTime;
	private int clickTimes;
	/**
	 * Download address from _DATA_VALUE2, set only when a newer version is found; the button stays
	 * disabled while it is unset.
	 */
	private String updateUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.szair_update, getString(R.string.version_upgrade));
		SzAirApplication.getInstance().addActivity(this);
		initViews();
		checkVersion();
	}

	private void checkVersion() {
		AppVersionCtrl version = AppVersionCtrl.getInstance();
		version.queryVersion(new ResponseCallback<clientVersionResultVO>() {

			@Override
			public void onSuccess(clientVersionResultVO result) {
				// A null result, an empty _DATA_VALUE3 or a code that is not newer keeps the
				// button disabled with the new_version text; e.g. installed code 12 with
				// _DATA_VALUE3 "13" enables it, while "12" does not.
				if (result == null) {
					setVersionTxt(
							getString(R.string.new_version), false);
				} else if (TextUtils.isEmpty(result._DATA_VALUE3)) {

					setVersionTxt(
							getString(R.string.new_version), false);
				} else if (VersionUpdateUtil.getVersionCode() < Integer
						.parseInt(result._DATA_VALUE3)) {
					updateUrl = result._DATA_VALUE2;
					setVersionTxt(
							getString(R.string.update_version), true);
				} else {
					setVersionTxt(
							getString(R.string.new_version), false);
				}

			}

			@Override
			public void onFailure(SOAPException e) {
				// A failed query looks the same to the user as being up to date.
				setVersionTxt(
						getString(R.string.new_version), false);
			}

		});
		
	}
	
	
   
   /**
    * Button text and enabled state always change together.
    */
   private void setVersionTxt(String msg, boolean isEnabled) {
       update_version.setText(msg);
       update_version.setEnabled(isEnabled);
   }

   private void initViews() {

       update_version = (Button) findViewById(R.id.update_version);
       version_message = (TextView) findViewById(R.id.version_message);
       version_message.setText(getString(R.string.check_version)
               + VersionUpdateUtil.getVersionName());
       update_version.setOnClickListener(this);
       // Starts disabled so the update dialog cannot open before checkVersion has set updateUrl.
       setVersionTxt(getString(R.string.new_version), false);

   }

   @Override
   public void onClick(View v) {
       // Every click asks for confirmation before leaving the app for the download.
       showDialog();

   }

   protected void showDialog() {

       AlertDialog.Builder builder = new AlertDialog.Builder(this);
       builder.setMessage(getString(R.string.update_version));

       builder.setTitle(getString(R.string.update_notice));

       builder.setPositiveButton(getString(R.string.imm_update),
           new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                   dialog.dismiss();
                   Uri uri = Uri.parse(updateUrl);
                   Intent downloadIntent = new Intent(Intent.ACTION_VIEW, uri);
                   startActivity(downloadIntent);

                   // 防止连续快速点击
                   update_version.setEnabled(false);
                   // The Handler binds to the main looper because this click runs on the UI
                   // thread, so the re-enable also runs there after 300 ms.
                   new Handler().postDelayed(new Runnable() {
                       public void run() {
                           update_version.setEnabled(true);
                       }
                   }, 300);
               }
           });

       builder.setNegativeButton(getString(R.string.btn_cancel),
           new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                   dialog.dismiss();
               }
           });

       builder.create().show();
   }
   
   @Override  
   public boolean onTouchEvent(MotionEvent event) {  
   	 int action = event.getAction();  
       switch (action) {  
           case MotionEvent.ACTION_DOWN: {  
               // Each new press restarts the hold timer and allows the log dialog again.
               theDownTime = System.currentTimeMillis();  
               isShow=false;
               break;  
           }  
           case MotionEvent.ACTION_MOVE: {  
           	long theMoveTime = System.currentTimeMillis();  
               // Only move events check the hold, so the dialog appears on the first move that
               // arrives more than 5000 ms after the press.
               if ((theMoveTime - theDownTime) > 5*1000 && !isShow) {
                  isShow=true;
                  final EditText editText=new EditText(this);
                   new AlertDialog.Builder(this)   
                   .setTitle(R.string.title_log)   
                   .setIcon(android.R.drawable.ic_dialog_info)   
                   .setView(editText)  
                   .setPositiveButton(R.string.btn_sure, new DialogInterface.OnClickListener() {   
                       @Override  
                       public void onClick(DialogInterface dialog, int which) {   
                    	   String hostUrl=editText.getText().toString();
                    	   // writeLog does the capture and upload on its own thread, so the UI
                    	   // thread does no network work.
                    	   writeLog(hostUrl);
                       }   
                   })   
                   .setNegativeButton(R.string.btn_cancel,null)   
                   .show();  
               }
               break;  
           }  
           case MotionEvent.ACTION_UP: {  
               long theClickTime = System.currentTimeMillis();  
               // Taps closer than 500 ms apart extend the run and a slower tap restarts it at 1,
               // so the host dialog opens on the eleventh rapid tap.
               if (theClickTime - lastClickTime < 500) {  
                   clickTimes++;  
               } else {  
                   clickTimes = 1;  
               }  
               if (clickTimes>10){//判断点击次数  
                   final EditText editText=new EditText(this);   
                   editText.setText("203.0.113.10");
                   new AlertDialog.Builder(this)   
                   .setTitle(R.string.title_test)   
                   .setIcon(android.R.drawable.ic_dialog_info)    
                   .setView(editText)   
                   .setPositiveButton(R.string.btn_sure, new DialogInterface.OnClickListener() {   
                       @Override  
                       public void onClick(DialogInterface dialog, int which) {   
                    	   String hostUrl=editText.getText().toString();
                    	   // The host changes only for input longer than 9 characters and only
                    	   // when the app's FLAG_DEBUGGABLE bit is set; otherwise OK does nothing.
                    	   if (hostUrl!=null && hostUrl.length()>9
                    			   && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0){
                    		   SOAPConstants.changeHost(hostUrl);
                    	   }
                       }   
                   })   
                   .setNegativeButton(R.string.btn_cancel,null)   
                   .show();   
                   // Resetting the count means another full run of rapid taps is needed before the
                   // dialog can appear again.
                   clickTimes=0;
                   lastClickTime=0;
               }  
               lastClickTime = theClickTime;
               
               break;  
           }  
       }  
       return super.onTouchEvent(event);  
   }  
   
   private void writeLog(final String uploadUrl){
   	new Thread(new Runnable(){
           public void run() {
           	try {
           		 // logcat -d dumps the current buffer and exits, so the read loop ends when the
           		 // stream does.
           		 Process logcatProcess = Runtime.getRuntime().exec("logcat -d -v time");
           		 BufferedReader bufferedReader = new BufferedReader(
           		new InputStreamReader(logcatProcess.getInputStream()));
           		 StringBuilder sb=new StringBuilder();
           		 String line = "";
           		 while ((line = bufferedReader.readLine()) != null) {
           			// Outside a binder call getCallingPid returns this process's id, so lines
           			// containing that number are kept; the match is a plain substring test.
           			if (line.indexOf(String.valueOf(android.os.Binder.getCallingPid()))!=-1){
           				sb.append(line).append("\n");
           			}
           		 }
           		 uploadLog(uploadUrl,sb);
           		 // The log buffer is cleared after the upload attempt, so a later capture carries
           		 // only newer lines; if reading throws, the clear is skipped.
           		 Runtime.getRuntime().exec("logcat -c");
           	    } catch (Exception e) { 
           	    	e.printStackTrace();
           	    } 
            }
        }).start();
   }
   
   private void uploadLog(final String uploadUrl,StringBuilder sb){
	   // Runs on writeLog's thread with a 5 s connect timeout and a 120 s read timeout; the body
	   // is the log text's bytes in the default charset, the response body is not read, and errors
	   // are only printed.
	   BasicHttpParams  params = new BasicHttpParams();
       HttpConnectionParams.setConnectionTimeout(params, 5 * 1000);
       HttpConnectionParams.setSoTimeout(params, 120000);
       HttpClient httpClient = new DefaultHttpClient(params);  
       HttpPost httpRequest = new HttpPost(uploadUrl);
       try {
       	
       	httpRequest.setEntity(new ByteArrayEntity(sb.toString().getBytes()));
		HttpResponse httpResponse = httpClient.execute(httpRequest,new BasicHttpContext());

		httpResponse.getEntity();
		
		
		} catch (Exception e) {
			e.printStackTrace();
		} 
	   
	   
   }
   
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
    
}
