/*
 * Builds the signed-in member's profile screen: name, phone and document number (passed through
 * LogicUtils.getPrivacyStr), avatar, card-tier badge and, once the member is verified, flight
 * totals and the loyalty-membership block. All data is read from the SzAirApplication singleton.
 * onResume rebuilds the screen through initUserAuth and showImage, so edits made in the launched
 * activities appear on return. initUserAuth sets the button labels, and the click handlers compare
 * those labels to decide what to do, so that text is the state the buttons act on. A successful
 * registration from the dialog writes the new member data back into the singleton and reruns
 * initUserAuth.
 */
package com.neusoft.szair.ui.newui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberPhoenixCtrl;
import com.neusoft.szair.control.SearchFullchannelCtrl;
import com.neusoft.szair.model.member.crmCreateMemberResultVO;
import com.neusoft.szair.model.memberbase.memberInfoVo;
import com.neusoft.szair.model.memberbase.vipDocument;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.newui.fullchannel.flightInfoVO;
import com.neusoft.szair.model.newui.fullchannel.searchFullchannelResultVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.accountmanagement.PersonManagementActivity;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.newui.member.PhoenixActivity;
import com.neusoft.szair.ui.newui.member.UserAuthActivity;
import com.neusoft.szair.ui.newui.member.UserAuthPhoenixActivity;
import com.neusoft.szair.ui.newui.member.UserAuthPhoenixInfoEditActivity;
import com.neusoft.szair.util.BitMapUtil;
import com.neusoft.szair.util.DateUtils;
import com.neusoft.szair.util.LogicUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.List;

public class UserInfoActivity extends BaseActivity {

	private ImageView user_header, iv_card_level;
	private DisplayImageOptions options;
	private TextView tv_username, tv_phone, tv_id_type, tv_id_no, tv_not_fly_times;
	private View layout_fly, ll_user_info_edit, ll_user_phoenix;
	private TextView tv_total_fly_time, tv_total_fly_mileage,
	        tv_total_fly_times, tv_auth_hint;
	private Button btn_user_auth, btn_phoenix_auth;
	
	/**
	 * Created lazily by showBookingDialog and reused afterwards; both registration callbacks
	 * dismiss it, so it must be shown before crmCreateMember is called.
	 */
	private WaitingDialogFullScreen mWaitBookDialog;
	/**
	 * Null until a flight search succeeds and replaced on every later success; clicks on
	 * ll_user_phoenix do nothing while it is null.
	 */
	private flightInfoVO flightInfoVO;
	private TextView tv_phoenix_name,tv_phoenix_no;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.layout_newui_activity_user, getString(R.string.person_info));
		// Runs after setTitleBar, which receives the screen layout, because the findViewById
		// lookups need that layout's views.
		initView();
	}

	private void initView() {
		SzAirApplication.getInstance().addActivity(this);
		// Empty or failed avatar loads fall back to the default user drawable; RGB_565 keeps two
		// bytes per pixel and drops alpha.
		options = new DisplayImageOptions.Builder()
		        .showImageForEmptyUri(R.drawable.imageuser)
		        .showImageOnFail(R.drawable.imageuser).cacheInMemory(true)
		        .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
		        .build();
		user_header = (ImageView) findViewById(R.id.user_header);
		iv_card_level = (ImageView) findViewById(R.id.iv_card_level);

		tv_username = (TextView) findViewById(R.id.tv_username);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_id_type = (TextView) findViewById(R.id.tv_id_type);
		tv_id_no = (TextView) findViewById(R.id.tv_id_no);
		layout_fly = findViewById(R.id.layout_fly);
		tv_total_fly_time = (TextView) findViewById(R.id.tv_total_fly_time);
		tv_total_fly_mileage = (TextView) findViewById(R.id.tv_total_fly_mileage);
		tv_total_fly_times = (TextView) findViewById(R.id.tv_total_fly_times);
		tv_not_fly_times = (TextView) findViewById(R.id.tv_not_fly_times);
		btn_user_auth = (Button) findViewById(R.id.btn_user_auth);
		ll_user_info_edit = findViewById(R.id.ll_user_info_edit);
		ll_user_phoenix = findViewById(R.id.ll_user_phoenix);
		tv_phoenix_name = (TextView) findViewById(R.id.tv_phoenix_name);
		tv_phoenix_no = (TextView) findViewById(R.id.tv_phoenix_no);
		btn_phoenix_auth = (Button) findViewById(R.id.btn_phoenix_auth);
		tv_auth_hint = (TextView) findViewById(R.id.tv_auth_hint);
		ll_user_info_edit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The response is read at click time rather than cached, so changes made on other
				// screens are seen.
				wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance()
				        .getWrappedQueryRespVO();
				if (mQueryRespVO != null) {
					// An empty Chinese surname or given name, or no document of type "NI", always
					// sends the user to UserAuthActivity first. For example, a filled surname with
					// an empty given name goes there even when _CLKCRM_ID is set.
					boolean hasIdNo = hasIdNo(mQueryRespVO._VIP_DOCUMENTS);
					// 判断用户是否认证结束，如未认证，则跳转至认证页面
					if (TextUtils.isEmpty(mQueryRespVO._VIPDETAILS._FIRSTNAME_CN)
					        || TextUtils.isEmpty(mQueryRespVO._VIPDETAILS._SURNAME_CN)
					        || !hasIdNo) {
						Intent intent = new Intent(UserInfoActivity.this,
						        UserAuthActivity.class);
						startActivity(intent);
						return;
					}
					// Only fully filled profiles reach here: an empty _CLKCRM_ID opens
					// PersonManagementActivity, a non-empty one opens the membership edit screen.
					if (TextUtils.isEmpty(mQueryRespVO._VIPDETAILS._CLKCRM_ID)) {
						Intent intent = new Intent(UserInfoActivity.this,
						        PersonManagementActivity.class);
						startActivity(intent);
					} else {
						Intent intent = new Intent(UserInfoActivity.this,
						        UserAuthPhoenixInfoEditActivity.class);
						startActivity(intent);
					}
				}
			}
		});
		ll_user_phoenix.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 跳转至会员卡页面
				if(flightInfoVO != null){
					Intent intent = new Intent(UserInfoActivity.this, PhoenixActivity.class);
					// The summed miles are forwarded unchanged under KEY_MILES.
					intent.putExtra("KEY_MILES", flightInfoVO._SUM_FLIGHT_MILES);
					startActivity(intent);
				}
			}
		});
		// 认证或未认证
		btn_user_auth.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the btn_auth_no label, which initUserAuth sets for unverified members,
				// makes this button act; with the finished label a click does nothing.
				if (getString(R.string.btn_auth_no).equals(
				        btn_user_auth.getText().toString())) {
					Intent intent = new Intent(UserInfoActivity.this,
					        UserAuthActivity.class);
					intent.putExtra("KEY_IS_AUTH", true);
					startActivity(intent);
				}
			}
		});
		// 注册或登陆飞常爱
		btn_phoenix_auth.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The label comes from isRegistPhoenix in initUserAuth. The login label opens the
				// login screen with the login mobile, the register label opens the password
				// dialog, and any other text is ignored.
				if (getString(R.string.btn_auth_login_phoneix).equals(
				        btn_phoenix_auth.getText().toString())) {
					wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance()
					        .getWrappedQueryRespVO();
					if (mQueryRespVO != null) {
						// 登录飞常爱,跳转至飞常爱登录页面
						Intent intent = new Intent(UserInfoActivity.this,
						        UserAuthPhoenixActivity.class);
						intent.putExtra("KEY_MOBILE", mQueryRespVO._VIPDETAILS._LOGIN_MOBILE);
						startActivity(intent);
					}
				} else if (getString(R.string.btn_auth_regist_phoneix).equals(
				        btn_phoenix_auth.getText().toString())) {
					// 注册飞常爱 ,弹出对话框
					showRegistPhoenixDialog();
				}
			}
		});
	}

	/**
	 * 显示头像
	 */
	private void showImage() {
		// 从用户信息表中读取头像文件路径,找不到为空
		if(!TextUtils.isEmpty(SzAirApplication.getInstance().getUserId_2())){
			// The avatar path is kept per user in a SharedPreferences file named by getUserId_2,
			// under "img_header". When that id is empty the whole method is skipped, leaving the
			// earlier avatar and badge.
			String path = getSharedPreferences(SzAirApplication.getInstance()
			        .getUserId_2(), MODE_PRIVATE).getString("img_header", null);
			if (TextUtils.isEmpty(path)) {
				user_header.setImageResource(R.drawable.imageuser);
			} else {
				// The FILE scheme wrap turns the plain path into a file URI so the loader reads
				// the local file.
				ImageLoader.getInstance().displayImage(
				        ImageDownloader.Scheme.FILE.wrap(path), user_header, options);
			}
			// 显示卡等级
			memberInfoVo mInfoVo = SzAirApplication.getInstance().getMemberInfoVo();
			// A null member info leaves the badge unchanged. Gold, Silver, Platinum and Lifetime
			// Platinum show a badge, and both platinum names share one icon. Junior, Normal, any
			// other name or null hide it, since equalsIgnoreCase(null) is false.
			if(mInfoVo != null){
				String cardLevel = mInfoVo._PRIMARY_TIER_NAME;
				if ("Gold".equalsIgnoreCase(cardLevel)) {
					iv_card_level.setVisibility(View.VISIBLE);
					iv_card_level.setImageResource(R.drawable.icon_gold);
				} else if ("Junior".equalsIgnoreCase(cardLevel)) {
					iv_card_level.setVisibility(View.GONE);
				} else if ("Lifetime Platinum".equalsIgnoreCase(cardLevel)) {
					iv_card_level.setVisibility(View.VISIBLE);
					iv_card_level.setImageResource(R.drawable.icon_platinum);
				} else if ("Normal".equalsIgnoreCase(cardLevel)) {
					iv_card_level.setVisibility(View.GONE);
				} else if ("Platinum".equalsIgnoreCase(cardLevel)) {
					iv_card_level.setVisibility(View.VISIBLE);
					iv_card_level.setImageResource(R.drawable.icon_platinum);
				} else if ("Silver".equalsIgnoreCase(cardLevel)) {
					iv_card_level.setVisibility(View.VISIBLE);
					iv_card_level.setImageResource(R.drawable.icon_silver);
				} else {
					iv_card_level.setVisibility(View.GONE);
				}
			}
		}
	}

	private void showBookingDialog() {
		// Non-cancelable with its cancel control hidden, so it can only close through the request
		// callbacks.
		if (mWaitBookDialog == null) {
			mWaitBookDialog = new WaitingDialogFullScreen(UserInfoActivity.this);
			mWaitBookDialog.setCancelable(false);
			mWaitBookDialog.hideCancel();
		}
		mWaitBookDialog.show();
	}

	private void showRegistPhoenixDialog() {
		// A fresh dialog and fresh listeners are built on every call.
		final Dialog dialog = new Dialog(this, R.style.dialog);
		dialog.setContentView(R.layout.dialog_phoenix);
		final EditText et_password = (EditText) dialog
		        .findViewById(R.id.et_password);
		final EditText et_confirm_password = (EditText) dialog
		        .findViewById(R.id.et_confirm_password);
		Button btn_phoenix_cancel = (Button) dialog
		        .findViewById(R.id.btn_phoenix_cancel);
		Button btn_phoenix_confirm = (Button) dialog
		        .findViewById(R.id.btn_phoenix_confirm);
		// 取消
		btn_phoenix_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// 确定
		btn_phoenix_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String password = et_password.getText().toString();
				String confirmPassword = et_confirm_password.getText().toString();
				// Both fields must be non-empty and equal. An empty field gives the same toast
				// either way. "abc" against "abd" gives the not-same toast, and the dialog stays
				// open for another try.
				if (TextUtils.isEmpty(password)) {
					UiUtil.showToast(R.string.msg_phoenix_password_is_null);
				} else if (TextUtils.isEmpty(confirmPassword)) {
					UiUtil.showToast(R.string.msg_phoenix_password_is_null);
				} else if (!password.equals(confirmPassword)) {
					UiUtil.showToast(R.string.msg_phoenix_password_is_not_same);
				} else {
					// 关闭对话框，显示进度条，并注册飞常爱会员
					dialog.dismiss();
					// The dialog is dismissed before the request, so after a failure the user has
					// to reopen it to retry.
					showBookingDialog();
					// The current query response and the entered password are sent together.
					MemberPhoenixCtrl.getInstance().crmCreateMember(
					        SzAirApplication.getInstance().getWrappedQueryRespVO(), password,
					        new ResponseCallback<crmCreateMemberResultVO>() {

						        @Override
						        public void onSuccess(
						                crmCreateMemberResultVO response) {
							        mWaitBookDialog.dismiss();
							        SzAirApplication.getInstance().setCredentialList(
							                response._CREDENTIAL_LIST);
							        SzAirApplication.getInstance().setMemberInfoVo(response._MEMBER);
							        // Copying the new CRM member id into _CLKCRM_ID is what
							        // switches the screen. initUserAuth then shows the membership
							        // block and hides btn_phoenix_auth, and the edit row opens
							        // UserAuthPhoenixInfoEditActivity.
							        SzAirApplication.getInstance().getWrappedQueryRespVO()._VIPDETAILS._CLKCRM_ID = response._MEMBER._CRM_MEMBER_ID;
							        // From here on, any later rebuild labels btn_phoenix_auth as
							        // login rather than register.
							        SzAirApplication.getInstance().setRegistPhoenix(true);
							        UiUtil.showToast(R.string.msg_phoenix_success_create);
							        // 注册成功后刷新界面
									initUserAuth();
						        }

						        @Override
						        public void onFailure(SOAPException e) {
							        // On failure the server message is shown and no stored state
							        // changes.
							        mWaitBookDialog.dismiss();
							        UiUtil.showToast(e.getErrorMsg());
						        }
					        });
				}
			}
		});
		dialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rerun on every resume so results from the auth and edit screens show. For verified
		// members this also starts a new flight search each time.
		initUserAuth();
		showImage();
	}

	/**
	 * 判断认证资料中是否有身份证号码
	 */
	private boolean hasIdNo(List<vipDocument> list) {
		// True as soon as any document has type "NI". A null or empty list gives false, and a null
		// type fails the "NI".equals check.
		if (list != null && list.size() > 0) {
			for (vipDocument _vipDocument : list) {
				if ("NI".equals(_vipDocument._DOCUMENTTYPE)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 获取用户信息并初始化认证部分
	 */
	private void initUserAuth() {
		// With no query response stored, nothing on the screen is changed.
		wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance()
		        .getWrappedQueryRespVO();
		if (mQueryRespVO != null) {
			String identifyType = mQueryRespVO._VIPDETAILS._IDENTIFY_TYPE;
			// Both names empty shows the login mobile, and one empty name shows the other.
			// Otherwise surname and given name are joined with no separator, so "Li" and "Lei"
			// display as "LiLei".
			if(TextUtils.isEmpty(mQueryRespVO._VIPDETAILS._SURNAME_CN) && TextUtils.isEmpty(mQueryRespVO._VIPDETAILS._FIRSTNAME_CN)){
				tv_username.setText(mQueryRespVO._VIPDETAILS._LOGIN_MOBILE);
			} else if(TextUtils.isEmpty(mQueryRespVO._VIPDETAILS._SURNAME_CN)){
				tv_username.setText(mQueryRespVO._VIPDETAILS._FIRSTNAME_CN);
			} else if (TextUtils.isEmpty(mQueryRespVO._VIPDETAILS._FIRSTNAME_CN)){
				tv_username.setText(mQueryRespVO._VIPDETAILS._SURNAME_CN);
			} else {
				tv_username.setText(mQueryRespVO._VIPDETAILS._SURNAME_CN
						+ mQueryRespVO._VIPDETAILS._FIRSTNAME_CN);
			}
			tv_phone.setText(LogicUtils.getPrivacyStr(mQueryRespVO._VIPDETAILS._LOGIN_MOBILE));
			List<vipDocument> list = mQueryRespVO._VIP_DOCUMENTS;
			// Stays "" when there are no documents, and that empty value is still passed to the
			// flight search.
			String idNo = "";
			if (list != null && list.size() > 0) {
				// 默认显示第一条证件信息
				vipDocument _vipDocument = list.get(0);
				// 找到类型为 NI 的证件信息，显示身份证信息
				for (int i = 0; i < list.size(); i++) {
					// The first "NI" document wins; otherwise the first document is shown. [PP,
					// NI] shows the NI entry, while [PP, X] shows PP.
					vipDocument _vipDocument2 = list.get(i);
					if ("NI".equals(_vipDocument2._DOCUMENTTYPE)) {
						_vipDocument = _vipDocument2;
						break;
					}
				}
				// Only "NI" and "PP" have their own type labels; every other type gets the generic
				// label.
				if ("NI".equals(_vipDocument._DOCUMENTTYPE)) {
					tv_id_type.setText(R.string.person_idcard_type);
				} else if ("PP".equals(_vipDocument._DOCUMENTTYPE)) {
					tv_id_type.setText(R.string.person_idcard_type2);
				} else {
					tv_id_type.setText(R.string.person_card_other);
				}
				idNo = _vipDocument._DOCUMENTNO;
				tv_id_no.setText(LogicUtils.getPrivacyStr(_vipDocument._DOCUMENTNO));
			}
			// 判断用户认证状态，如是未认证，则显示立即认证按钮
			if ("1".equals(identifyType) || "2".equals(identifyType)
					|| !TextUtils.isEmpty(mQueryRespVO._VIPDETAILS._CLKCRM_ID)) {
				// 认证完成
				btn_user_auth.setText(R.string.btn_auth_end);
				// The verified branch applies when identifyType is "1" or "2", or when _CLKCRM_ID
				// is non-empty.
				tv_auth_hint.setVisibility(View.GONE);
				btn_user_auth.setBackgroundDrawable(BitMapUtil
						.getGradientDrawable(20, getResources().getColor(
								R.color.bg_order_ticketed)));
				// The flight layout is shown before the search returns; its texts keep their
				// earlier values until onSuccess fills them.
				layout_fly.setVisibility(View.VISIBLE);
				// 查询航班信息接口，显示航班信息
				SearchFullchannelCtrl.getInstance().search(idNo, "3", 1, 0,
						new ResponseCallback<searchFullchannelResultVO>() {

							@Override
							public void onSuccess(
									searchFullchannelResultVO response) {
								// Stored for the membership click. Flight time goes through
								// DateUtils.getDisplayFlyTime, while the other totals are set as
								// returned.
								flightInfoVO = response._FLIGHT_INFO;
								tv_total_fly_time.setText(DateUtils
										.getDisplayFlyTime(flightInfoVO._SUM_FLIGHT_TIME));
								tv_total_fly_mileage
										.setText(flightInfoVO._SUM_FLIGHT_MILES);
								tv_total_fly_times
										.setText(flightInfoVO._SUM_FLIGHT_COUNT);
								tv_not_fly_times.setText(flightInfoVO._UN_FLIGHT_COUNT);
							}

							// On failure, the texts and flightInfoVO keep their previous values.
							@Override
							public void onFailure(SOAPException e) {
								
							}
						});
				if (!TextUtils.isEmpty(mQueryRespVO._VIPDETAILS._CLKCRM_ID)) {
					// Only this code sets the block visible; the name and number are filled only
					// once member info is loaded.
					ll_user_phoenix.setVisibility(View.VISIBLE);
					memberInfoVo _memberInfoVo = SzAirApplication.getInstance().getMemberInfoVo();
					if(_memberInfoVo != null){
						tv_phoenix_name.setText(_memberInfoVo.getUserName());
						tv_phoenix_no.setText(LogicUtils.getPrivacyStr(_memberInfoVo._MEMBER_NUMBER));
					}
				}
				// Members verified only through _CLKCRM_ID fall to the else and have the button
				// hidden. Otherwise the label is chosen from the registration flag.
				if (("1".equals(identifyType) || "2".equals(identifyType))
						&& TextUtils.isEmpty(mQueryRespVO._VIPDETAILS._CLKCRM_ID)) {
					btn_phoenix_auth.setVisibility(View.VISIBLE);
					btn_phoenix_auth.setBackgroundDrawable(BitMapUtil
							.getGradientDrawable(20, getResources().getColor(
									R.color.bg_order_to_be_paid)));
					if (SzAirApplication.getInstance().isRegistPhoenix()) {
						btn_phoenix_auth
								.setText(R.string.btn_auth_login_phoneix);
					} else {
						btn_phoenix_auth
								.setText(R.string.btn_auth_regist_phoneix);
					}
				} else {
					btn_phoenix_auth.setVisibility(View.GONE);
				}
			} else {
				// 未认证完成
				btn_user_auth.setText(R.string.btn_auth_no);
				// btn_phoenix_auth and ll_user_phoenix are left as they were in this branch; only
				// the auth button, hint and flight layout change.
				btn_user_auth.setBackgroundDrawable(BitMapUtil
						.getGradientDrawable(20, getResources().getColor(
								R.color.bg_order_to_be_paid)));
				layout_fly.setVisibility(View.GONE);
				tv_auth_hint.setVisibility(View.VISIBLE);
			}
		}
	}
}
