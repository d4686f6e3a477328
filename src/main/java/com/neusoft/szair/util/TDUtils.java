/*
 * Reports analytics through the TalkingData SDKs. onEvent resolves two string resource ids to text
 * and sends them as event and label, and onCustEventAuth fires one fixed custom event.
 */
package com.neusoft.szair.util;

import android.content.Context;

import com.neusoft.szair.ui.SzAirApplication;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;

/**
 * TD统计组件工具类
 * 
 */
public class TDUtils {
	
	/**
	 * 自定义事件
	 * @param eventId
	 * @param labelId
	 */
	public static void onEvent(int eventId, int labelId) {
		// The application context resolves the resource ids, so callers need no Context.
		Context context = SzAirApplication.getAppContext();
		TCAgent.onEvent(context,
				context.getString(eventId), context.getString((labelId)));
	}

	/**
	 * 事件计数
	 */
	public static void onCustEventAuth() {
		TalkingDataAppCpa.onCustEvent10();
	}
}
