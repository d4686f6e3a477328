/*
 * Runs one background check for the newest message of the signed-in user or this device, and posts
 * it as a notification only if its id differs from the last one posted. startService starts a
 * thread that asks GlobalApi for page 1 with one entry and hands the first entry to notifyIfNew.
 * The id of the last posted message is kept in private shared preferences, so repeated checks do
 * not post it twice. Call setNotificationIcon before startService, because the icon is read when
 * the notification is built.
 */
package com.renrilin.sz.client;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.MessageModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.usermanagement.MessageListActivity;
import com.fenvavik.types.Group;

/**
 * Pass-through messages: startService fetches the newest message of this phone once and shows it
 * in the notification bar when it has not been shown before.
 */
public class ServiceManager {
	private static final String LOGTAG = LogUtil.makeLogTag(ServiceManager.class);
	private static final String PREFS = "client_preferences";
	/**
	 * Preference key holding the msgid of the last posted message; notifyIfNew compares against it
	 * and then overwrites it.
	 */
	private static final String KEY_LAST_MSG = "LAST_MSG_ID";
	private final Context context;
	private int notificationIcon;

	public ServiceManager(Context context) {
		// The application context is kept so the worker thread never holds on to an Activity.
		this.context = context.getApplicationContext();
	}

	public void setNotificationIcon(int iconId) {
		notificationIcon = iconId;
	}

	public void startService() {
		new Thread() {
			@Override
			public void run() {
				try {
					// With no signed-in user an empty user id is sent, which leaves DEVICE_ID as
					// the only identifying value.
					UserDetailModel user = MyApplication.getInstance().getUser_2();
					Group<MessageModel> g = GlobalApi.getInstance().getInfo(
							user == null ? "" : user.getUserId(), MyApplication.DEVICE_ID, 1, 1,
							"true");
					if (g != null && g.size() > 0) {
						notifyIfNew(g.get(0));
					}
				} catch (Exception e) {
					// Network and parsing failures are only logged, and the check is not retried.
					Log.w(LOGTAG, "message check failed", e);
				}
			}
		}.start();
	}

	private void notifyIfNew(MessageModel msg) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// A message without msgid is never posted. Example: stored "42" and fetched "42" returns
		// here, while fetched "43" goes on.
		if (msg.getMsgid() == null || msg.getMsgid().equals(prefs.getString(KEY_LAST_MSG, null))) {
			return;
		}
		// The id is saved before posting; commit writes synchronously, which is acceptable on this
		// worker thread.
		prefs.edit().putString(KEY_LAST_MSG, msg.getMsgid()).commit();
		Intent intent = new Intent(context, MessageListActivity.class);
		// NEW_TASK is required because the activity is started from the application context, not
		// from an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pi = PendingIntent.getActivity(context, 0, intent, 0);
		Notification n = new Notification.Builder(context).setSmallIcon(notificationIcon)
				.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
				.setContentText(msg.getMsg()).setContentIntent(pi).setAutoCancel(true)
				.getNotification();
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 1 makes each new message replace the previous notification instead of
		// stacking.
		nm.notify(1, n);
	}
}
