/*
 * Settings screen with three check boxes for notification-bar alerts, sound alerts and
 * push-message recording, plus rows that open the version-upgrade and Weibo screens. On creation
 * it reads the sound flag from local shared preferences and asks AppSettingCtrl, with type "0",
 * for the server's two switch states, then fills those boxes from the reply. Clicking a
 * server-backed box sends type "1" with only that switch's "1" or "0" value and re-sets the box
 * from the reply. Sound is kept only locally, and setNotifyState saves it.
 */
package com.neusoft.szair.ui.newui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.AppSettingCtrl;
import com.neusoft.szair.model.setting.appSettingRespVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.ShenZhenAirActivity;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.more.SinaWeiboActivity;
import com.neusoft.szair.ui.more.SzairBanbenSjActivity;
import com.neusoft.szair.util.SharedPreferencesUtil;

public class SettingActivity extends BaseActivity {
	private CheckBox notify_bar_warn;
	private CheckBox sound_warn;
	private CheckBox push_message_switch;
	private View ll_vrsion;// 版本升级
	private View ll_pay_attention;// 关注微博


	private SharedPreferencesUtil preference = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitleBar(R.layout.layout_newui_setting,
				getString(R.string.setting));

		preference = new SharedPreferencesUtil(this, "setting_arg");

		initView();
	}

	private void initView() {
		SzAirApplication.getInstance().addActivity(this);

		notify_bar_warn = (CheckBox) findViewById(R.id.notify_bar_warn);
		sound_warn = (CheckBox) findViewById(R.id.sound_warn);
		push_message_switch = (CheckBox) findViewById(R.id.push_message_switch);

		notify_bar_warn.setOnClickListener(clickListener);
		sound_warn.setOnClickListener(clickListener);
		push_message_switch.setOnClickListener(clickListener);

		ll_vrsion = findViewById(R.id.ll_vrsion);
		ll_pay_attention = findViewById(R.id.ll_pay_attention);

		ll_vrsion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingActivity.this,
						SzairBanbenSjActivity.class);
				startActivity(intent);
			}
		});
		ll_pay_attention.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingActivity.this,
						SinaWeiboActivity.class);
				startActivity(intent);
			}
		});
		SharedPreferences share = getSharedPreferences(
				ShenZhenAirActivity.KEY_MEDIA_PREFENCE, MODE_PRIVATE);
		// Defaults to true, so sound is on until the user has switched it off once.
		boolean isPlayMedia = share.getBoolean(
				ShenZhenAirActivity.KEY_MEDIA_IS_PALY, true);
		sound_warn.setChecked(isPlayMedia);

		// Type "0" with no values queries the current states; a field counts as on only when it
		// equals "1", so any other value, or null, clears the box.
		AppSettingCtrl.getInstance().settingSwitchState("0", null, null,
				null, new ResponseCallback<appSettingRespVO>() {

					@Override
					public void onSuccess(appSettingRespVO data) {
						// 1，开启；0关闭
						boolean msg_state = "1".equals(data._MSG_RECORD);
						boolean bar_state = "1".equals(data._NOTICE_BAR);

						setNotifyState(R.id.push_message_switch, msg_state);
						setNotifyState(R.id.notify_bar_warn, bar_state);
					}

					@Override
					public void onFailure(SOAPException e) {
						// On failure both boxes are shown checked, whatever the server actually
						// holds.
						setNotifyState(R.id.push_message_switch, true);
						setNotifyState(R.id.notify_bar_warn, true);
					}
				});
	}

	/**
	 * Shared by the three check boxes; a CheckBox toggles itself before its click listener runs,
	 * so isChecked() already gives the state the user wants.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();

			if (id == R.id.notify_bar_warn) {
				boolean bar_notify_state = notify_bar_warn.isChecked();
				// For example, unchecking the box sends "0".
				String s = bar_notify_state ? "1" : "0";

				// The second argument carries the message-record value and the third the
				// notice-bar value; each request fills only the switch that was clicked.
				AppSettingCtrl.getInstance().settingSwitchState("1", null, s,
						null, new ResponseCallback<appSettingRespVO>() {

							@Override
							public void onSuccess(appSettingRespVO data) {

								// 1，开启；0关闭
								boolean is_open = "1".equals(data._NOTICE_BAR);

								// The box follows the server's reply, so a value the server did
								// not take makes the box flip back.
								setNotifyState(R.id.notify_bar_warn, is_open);
							}

							@Override
							public void onFailure(SOAPException e) {
								setNotifyState(R.id.notify_bar_warn, true);
							}
						});
			} else if (id == R.id.sound_warn) {
				boolean sound_state = sound_warn.isChecked();

				// Routed through setNotifyState so the new sound state is saved to preferences.
				setNotifyState(R.id.sound_warn, sound_state);
			} else if (id == R.id.push_message_switch) {
				boolean push_msg_state = push_message_switch.isChecked();
				String s = push_msg_state ? "1" : "0";

				AppSettingCtrl.getInstance().settingSwitchState("1", s, null,
						null, new ResponseCallback<appSettingRespVO>() {

							@Override
							public void onSuccess(appSettingRespVO data) {

								// 1，开启；0关闭
								boolean msg_state = "1"
										.equals(data._MSG_RECORD);

								setNotifyState(R.id.push_message_switch,
										msg_state);

							}

							@Override
							public void onFailure(SOAPException e) {
								setNotifyState(R.id.push_message_switch, true);
							}
						});
			}

		}
	};

	/**
	 * Sets a box's state by its view id; only the sound branch persists anything, and any other id
	 * does nothing.
	 */
	private void setNotifyState(int id, boolean state) {
		if (id == R.id.notify_bar_warn) {
			notify_bar_warn.setChecked(state);
		} else if (id == R.id.sound_warn) {
			sound_warn.setChecked(state);
			SharedPreferences shareMedia = getSharedPreferences(
					ShenZhenAirActivity.KEY_MEDIA_PREFENCE, MODE_PRIVATE);
			// commit() writes before returning, so the next onCreate reads the saved value under
			// the same key.
			shareMedia.edit()
					.putBoolean(ShenZhenAirActivity.KEY_MEDIA_IS_PALY, state)
					.commit();
		} else if (id == R.id.push_message_switch) {
			push_message_switch.setChecked(state);
		}
	}
}
