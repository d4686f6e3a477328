/*
 * Lets the user choose how to verify identity. KEY_IS_AUTH selects the title and labels, and the
 * manual option only appears in add mode. The Phoenix option forwards the login mobile from the
 * cached wrappedQueryRespVO, and the Alipay option starts SDK authorization. onResume closes the
 * screen once the cached data shows verification, so coming back to it after a successful flow
 * ends it.
 */
package com.neusoft.szair.ui.newui.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.alipay.sdk.auth.APAuthInfo;
import com.alipay.sdk.auth.AlipaySDK;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.accountmanagement.PersonManagementActivity;
import com.neusoft.szair.ui.common.BaseActivity;

public class UserAuthActivity extends BaseActivity {

	/**
	 * Boolean extra; when it is absent the default false selects add mode with the manual option.
	 */
	public static final String KEY_IS_AUTH = "KEY_IS_AUTH";
	/**
	 * Key under which the login mobile is sent to UserAuthPhoenixActivity.
	 */
	public static final String KEY_MOBILE = "KEY_MOBILE";

	private TextView tv_auth_phoenix;
	private TextView tv_auth_zhifubao;
	private TextView tv_auth_manual;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No title is set here; one of the two branches below sets it according to the mode.
		setTitleBar(R.layout.layout_newui_user_auth, null);
		SzAirApplication.getInstance().addActivity(this);
		tv_auth_phoenix = (TextView) findViewById(R.id.tv_auth_phoenix);
		tv_auth_zhifubao = (TextView) findViewById(R.id.tv_auth_zhifubao);
		tv_auth_manual = (TextView) findViewById(R.id.tv_auth_manual);

		boolean isAuth = getIntent().getBooleanExtra(KEY_IS_AUTH, false);
		if (isAuth) {
			setTitleText(getString(R.string.title_auth));

			tv_auth_manual.setVisibility(View.GONE);
			tv_auth_phoenix.setText(R.string.label_auth_phoenix);
			tv_auth_zhifubao.setText(R.string.label_auth_zhifubao);

		} else {
			setTitleText(getString(R.string.title_auth_add));
			tv_auth_manual.setVisibility(View.VISIBLE);

			tv_auth_phoenix.setText(R.string.label_auth_add_phoenix);
			tv_auth_zhifubao.setText(R.string.label_auth_add_zhifubao);
			tv_auth_manual.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(UserAuthActivity.this,
							PersonManagementActivity.class);
					startActivity(intent);
				}
			});
		}

		tv_auth_phoenix.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				wrappedQueryRespVO wrappedQueryRespVO = SzAirApplication
						.getInstance().getWrappedQueryRespVO();
				// With no cached query response the tap does nothing.
				if (wrappedQueryRespVO != null) {
					Intent intent = new Intent(UserAuthActivity.this,
							UserAuthPhoenixActivity.class);
					intent.putExtra(KEY_MOBILE,
							wrappedQueryRespVO._VIPDETAILS._LOGIN_MOBILE);
					startActivity(intent);
				}
			}
		});

		tv_auth_zhifubao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startAuth();
			}
		});

	}

	/**
	 * 已认证（证件类型为1或2，或已有CRM ID）时关闭此页面
	 */
	@Override
	protected void onResume() {
		// onResume also runs right after onCreate, so an already verified member sees the screen
		// close straight away.
		super.onResume();
		wrappedQueryRespVO wrappedQueryRespVO = SzAirApplication.getInstance()
				.getWrappedQueryRespVO();
		if (wrappedQueryRespVO != null) {
			String id_type = wrappedQueryRespVO._VIPDETAILS._IDENTIFY_TYPE;
			if ("1".equals(id_type) || "2".equals(id_type)
					|| !TextUtils.isEmpty(wrappedQueryRespVO._VIPDETAILS._CLKCRM_ID)) {
				finish();
			}
		}
	}

	/*************************************** 支付宝授权 *************************************/
	private void startAuth() {
		// 签约合作者身份ID
		String PID = "YOUR_ALIPAY_PID";
		// 应用ID
		String APP_ID = "YOUR_ALIPAY_APP_ID";
		String REDIRECT_URI = "authresult://com.android.auth.callback:80";

		String mParman = "WAP_FAST_LOGIN";

		// APAuthInfo takes the app id, the auth type "WAP_FAST_LOGIN", the redirect URI and the
		// partner id, in that order.
		APAuthInfo authInfo = new APAuthInfo(APP_ID, mParman, REDIRECT_URI, PID);
		// Authorization is started with this activity as its context.
		AlipaySDK.auth(this, authInfo);
	}

	/*************************************** 支付宝授权完毕 *************************************/

}
