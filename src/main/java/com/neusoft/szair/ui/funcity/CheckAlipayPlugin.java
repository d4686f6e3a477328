/*
 * Answers a web page's query about whether the Alipay wallet app is installed, using the Context
 * stored by onCreate. execute always returns a new event whose data is that boolean and whose code
 * is left at its default.
 */
package com.neusoft.szair.ui.funcity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.json.JSONObject;

/**
 * 返回是否安装了支付宝钱包的信息
 */
public class CheckAlipayPlugin extends WebPlugin {
	private Context mContext;
	
	/**
	 * 支付宝快捷版包名
	 */
	public static final String ALIPAY_SHORTCUT_PACKAGE_NAME = "com.alipay.android.app";
	
	/**
	 * 支付宝钱包包名
	 */
	public static final String ALIPAY_WALLET_PACKAGE_NAME = "com.eg.android.AlipayGphone";

	@Override
	public void onCreate(Context context) {
		mContext = context;
	}

	@Override
	public void onDestory() {

	}

	@Override
	public ResponseEvent execute(JSONObject params) {
		ResponseEvent event = new ResponseEvent();
		boolean alipayWalletExists = existAlipayWalletApp();
		
		event.setData(alipayWalletExists);
		return event;
	}

	/**
	 * 如果支付宝钱包存在返回true，不存返回false
	 * 
	 * @return 是否存在支付宝钱包
	 */
	private boolean existAlipayWalletApp() {
		boolean exist = false;

		try {
			PackageManager pm = mContext.getPackageManager();
			Intent main = new Intent(Intent.ACTION_MAIN);
			// Checks the packages of all ACTION_MAIN activities and stops at the first wallet
			// match; a failed query, including a null context before onCreate, yields false.
			List<ResolveInfo> launchables = pm.queryIntentActivities(main, 0);
			for (ResolveInfo ri : launchables) {
				String packageName = ri.activityInfo.packageName;
				if (ALIPAY_WALLET_PACKAGE_NAME.equals(packageName)) {
					exist = true;
					break;
				}
			}
		} catch (Exception e) {
		}

		return exist;
	}

}
