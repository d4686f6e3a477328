/*
 * Shows the installed version and checks for a newer one every time the screen resumes.
 * checkUpdate reads an encoded version string from VersionManagement on a background thread,
 * parses it into updateMode, and compares the versions with compareVersion. Only when the server
 * version is newer does it post initView to the UI thread. initView turns the update button into a
 * tap target that opens a confirm dialog, and confirming opens the download URL in an external
 * viewer.
 */
package com.renrilin.sz.ui.help;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.api.VersionUtil;
import com.renrilin.sz.model.UpdateModel;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.fenvavik.widget.StLoadableActivity;

public class UpdateManagerActivity extends StLoadableActivity {

	//升级信息的MODEL
	UpdateModel updateMode;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_manager_activity);
		UiUtil.customeTitle(UpdateManagerActivity.this, getResources().getString(R.string.help_top_item_updateapp));
		

	}

    @Override
	protected void onResume() {
		super.onResume();
		((TextView)findViewById(R.id.textView_version)).setText("版本：V" + VersionUtil.getAppVersionName(this));

		// This runs on every onResume, so each return to the screen starts a new checking thread.
		checkUpdate();
    }
    
    //检查升级
	private void checkUpdate(){
		
		new Thread() {
			public void run() {
				// prepare gives this thread its own message queue, which Looper.loop at the end
				// then services. The early returns skip the loop, and the thread ends there.
				Looper.prepare();
				try {	
					String versionContext = VersionManagement.getInstance().getContentString(UpdateManagerActivity.this, VersionManagement.KEY_VERSION_CLIENT_CONTROL);
					// 如果返回空不解析
					if (versionContext == null ||"".equals(versionContext) || versionContext.length()<3) {
						return;
					}
		
					String value = versionContext;
					// Expected shape: a flag character, any second character, then
					// version@info@url. For example, "1xV2.1@Fixes@U" gives result "1", version
					// "V2.1", info "Fixes" and url "U". With fewer than three parts, valueall[2]
					// throws, and the catch below prints the error.
					String[] valueall = value.substring(2).split("@");			
					// 如果返回空不解析
					if (valueall != null && valueall.length != 0) {
						// 实例化实体对象
						updateMode = new UpdateModel();						
						// 设置是否成功
						updateMode.setResultValue(versionContext.substring(0, 1));							
						// 设置版本号
						updateMode.setVersionNo(valueall[0]);						
						// 设置链接地址
						updateMode.setUrl(valueall[2]);	
						// 设置返回信息
						updateMode.setResultInfo(valueall[1]);						
					}
	                //服务器版本
					String serVer = updateMode.getVersionNo().toUpperCase();
					//当前客户端版本
					String curVer = "V" + VersionUtil.getAppVersionName(UpdateManagerActivity.this);
					// An update is offered only when the result is positive. Uppercasing both
					// sides lets a lowercase "v" prefix be stripped too, because compareVersion
					// only removes an uppercase "V".
					if (compareVersion(serVer, curVer.toUpperCase()) <= 0) {
						return;
					}
					// 界面操作须在主线程执行
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							initView();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
				Looper.loop();// 进入loop中的循环,查看消息队列
			}

		}.start();
	}

	// 按段数值比较版本号，非数字段按字符串比较
	public static int compareVersion(String a, String b) {
		// A leading "V" is removed once, then the string is split on dots. The shorter version is
		// padded with "0" segments, so "1.0" versus "1" compares as equal.
		String[] x = a.replaceFirst("^V", "").split("\\.");
		String[] y = b.replaceFirst("^V", "").split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			String p = i < x.length ? x[i].trim() : "0";
			String q = i < y.length ? y[i].trim() : "0";
			int c;
			try {
				// Segments are compared as numbers, so "V2.10" versus "V2.9" gives 10 versus 9,
				// which is positive. A plain string comparison would give a negative result.
				c = Long.valueOf(p).compareTo(Long.valueOf(q));
			} catch (NumberFormatException e) {
				// A non-numeric segment, or one too long for a long, such as "1b", falls back to
				// lexicographic String.compareTo.
				c = p.compareTo(q);
			}
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	/**
	 * 有新版本时显示更新按钮
	 */
	void initView() {
		// The button only changes when a non-empty URL was parsed. Otherwise the screen keeps its
		// default button with no listener.
		if (updateMode != null) {
			if (updateMode.getUrl() != null && !"".equals(updateMode.getUrl())) {
				//显示有新版本更新
				ImageView update_btn = (ImageView)findViewById(R.id.update_btn);

				update_btn.setBackgroundResource(R.drawable.update_new_btn);
				update_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						selectUpdate(updateMode);
					}
				});
			}
		}
	}

	/**
	 * 下载更新用到的URL
	 * 
	 * @param resultModel
	 */
	private void goDownload(UpdateModel resultModel) {
		// 根据url打开网页.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(resultModel
				.getUrl()));
		startActivity(intent);
	}

	private void selectUpdate(final UpdateModel resultModel) {

		// The dialog shows the parsed info text. The positive button dismisses the dialog and then
		// calls goDownload, while the negative button only dismisses it.
		Dialog dialog = new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.fenvavik_update_app))
				.setMessage(resultModel.getResultInfo())
				// 设置内容
				.setPositiveButton("立即升级",// 设置确定按钮
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								dialog.dismiss(); // 关闭alertDialog
								goDownload(resultModel);
							}

						})
				.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();

					}

				}).create();// 创建
		// 显示对话框
		dialog.show();
	}
    
}
