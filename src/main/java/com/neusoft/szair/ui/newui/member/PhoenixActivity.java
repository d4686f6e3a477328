/*
 * Acts as the member's mileage hub, showing name, card number and total miles, with buttons that
 * open each mileage feature. The total comes from the KEY_MILES extra, or from an asynchronous
 * full-channel search when that extra is empty or "--". It is kept in the shared mileage field and
 * handed on to the redemption screen. The assignee and bill actions call MemberPhoenixCtrl behind
 * a non-cancellable full-screen wait dialog, which both callbacks dismiss before any toast or next
 * screen. Member data is read once from SzAirApplication in initView, and most member-dependent
 * actions do nothing while it is null.
 */
package com.neusoft.szair.ui.newui.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberPhoenixCtrl;
import com.neusoft.szair.control.SearchFullchannelCtrl;
import com.neusoft.szair.model.member.alieneeVo;
import com.neusoft.szair.model.member.crmStatementVO;
import com.neusoft.szair.model.memberbase.memberInfoVo;
import com.neusoft.szair.model.newui.fullchannel.searchFullchannelResultVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.newui.ticket.service.MileageSearchActivity;
import com.neusoft.szair.ui.ConfigData;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.newui.EmpiryPersonActivity;
import com.neusoft.szair.ui.newui.MileageBillActivity;
import com.neusoft.szair.ui.newui.MileageDetailActivity;
import com.neusoft.szair.ui.newui.MileageQuery;
import com.neusoft.szair.ui.ticketbooking.ZhaoHangPayemnt;
import com.neusoft.szair.util.LogicUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class PhoenixActivity extends BaseActivity {

	/**
	 * Intent key under which the calling screen passes the total miles as a String.
	 */
	public static final String KEY_MILES = "KEY_MILES";
	private ImageView iv_user_head;
	private TextView tv_name;
	private TextView tv_card_no;
	private TextView tv_card_type;
	private TextView tv_user_mileage;

	private View btn_mileage_change_ticket;
	private View btn_mileage_assignee;
	private View btn_mileage_query_between_city;
	private View btn_mileage_detail;
	private View btn_mileage_bill;
	private View btn_mileage_re_checkin;
	private View btn_tclj;

	private memberInfoVo memberInfoVo;
	/**
	 * Holds either the incoming extra or, once the search succeeds, the searched total. A tap on
	 * the redemption button before the search returns sends the incoming value, which may be empty
	 * or "--".
	 */
	public String mileage;//里程数，用于里程兑机票

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.layout_newui_phoenix,
				getString(R.string.title_phoenix));
		initView();
	}

	private void initView() {
		SzAirApplication.getInstance().addActivity(this);
		iv_user_head = (ImageView) findViewById(R.id.iv_user_head);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_card_no = (TextView) findViewById(R.id.tv_card_no);
		tv_card_type = (TextView) findViewById(R.id.tv_card_type);
		tv_user_mileage = (TextView) findViewById(R.id.tv_user_mileage);

		btn_mileage_change_ticket = findViewById(R.id.btn_mileage_change_ticket);
		btn_mileage_assignee = findViewById(R.id.btn_mileage_assignee);
		btn_mileage_query_between_city = findViewById(R.id.btn_mileage_query_between_city);
		btn_mileage_detail = findViewById(R.id.btn_mileage_detail);
		btn_mileage_bill = findViewById(R.id.btn_mileage_bill);
		btn_mileage_re_checkin = findViewById(R.id.btn_mileage_re_checkin);
		btn_tclj = findViewById(R.id.btn_tclj);

		btn_mileage_change_ticket.setOnClickListener(listener);
		btn_mileage_assignee.setOnClickListener(listener);
		btn_mileage_query_between_city.setOnClickListener(listener);
		btn_mileage_detail.setOnClickListener(listener);
		btn_mileage_bill.setOnClickListener(listener);
		btn_mileage_re_checkin.setOnClickListener(listener);
		btn_tclj.setOnClickListener(listener);

		// Read once here and reused by the listener. When it is null, the name and card labels
		// stay unset and the search, card-detail, assignee and tclj actions are skipped.
		memberInfoVo = SzAirApplication.getInstance().getMemberInfoVo();
		if (memberInfoVo != null) {
			tv_name.setText(memberInfoVo.getUserName());
			// The member number is shown only after passing through LogicUtils.getPrivacyStr, not
			// in its raw form.
			tv_card_no.setText(LogicUtils
					.getPrivacyStr(memberInfoVo._MEMBER_NUMBER));
		}

		// 上个页面传入的总里程数，这个页面显示用
		String miles = getIntent().getStringExtra(KEY_MILES);
		mileage = miles;
		// "--" is treated the same as a missing value and triggers the lookup by CRM member id.
		if (TextUtils.isEmpty(miles) || "--".equals(miles)) {
			// 异步查询
			if (memberInfoVo != null) {
				SearchFullchannelCtrl.getInstance().search(
						memberInfoVo._CRM_MEMBER_ID, "3", 1, 0,
						new ResponseCallback<searchFullchannelResultVO>() {
							@Override
							public void onSuccess(searchFullchannelResultVO response) {
								// Both the field and the label take
								// _FLIGHT_INFO._SUM_FLIGHT_MILES. On failure nothing changes, so
								// the label keeps its layout text.
								mileage = response._FLIGHT_INFO._SUM_FLIGHT_MILES;
								tv_user_mileage.setText(mileage);
							}

							@Override
							public void onFailure(SOAPException e) {
							}
						});
			}
		} else {
			tv_user_mileage.setText(miles);
		}

		// 点击弹出卡片详细
		tv_card_type.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (memberInfoVo != null) {
					Intent intent = new Intent(PhoenixActivity.this,
							PhoenixCardActivity.class);
					intent.putExtra(PhoenixCardActivity.KEY_CARD_LEVLE,
							memberInfoVo._PRIMARY_TIER_NAME);
					intent.putExtra(PhoenixCardActivity.KEY_CARD_NUMBER,
							memberInfoVo._MEMBER_NUMBER);
					intent.putExtra(PhoenixCardActivity.KEY_CARD_NAME,
							memberInfoVo._CARD_NAME);
					// The date key is always sent as an empty string; PhoenixCardActivity passes
					// it to the card view as given.
					intent.putExtra(PhoenixCardActivity.KEY_CARD_DATE, "");
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * 监听事件
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.btn_mileage_change_ticket:
				Intent intent = new Intent(PhoenixActivity.this,
						MileageSearchActivity.class);
				intent.putExtra("mileage", mileage);
				startActivity(intent);
				break;
			case R.id.btn_mileage_assignee:
				if (memberInfoVo != null) {
					// The dialog is shown before the request starts, and each callback dismisses
					// it before it shows a toast or starts a screen.
					showLoadingDialog();
					MemberPhoenixCtrl.getInstance().queryAlienee(
							SzAirApplication.getInstance().getUserId_2(),
							memberInfoVo._CRM_MEMBER_ID,
							new ResponseCallback<List<alieneeVo>>() {
								@Override
								public void onSuccess(List<alieneeVo> response) {
									mWaitDialog.dismiss();
									Intent intent = new Intent();
									intent.setClass(PhoenixActivity.this,
											EmpiryPersonActivity.class);
									// The list goes through putExtra(Serializable), so the
									// concrete list type returned by queryAlienee has to be
									// serializable.
									intent.putExtra(
											"KEY_ALIENEE_LIST",
											(Serializable) response);
									startActivity(intent);
								}

								@Override
								public void onFailure(SOAPException e) {
									mWaitDialog.dismiss();
									UiUtil.showToast(e.getErrorMsg());
								}
							});
				}
				break;
			case R.id.btn_mileage_query_between_city:
				Intent mItent2 = new Intent();
				mItent2.setClass(PhoenixActivity.this, MileageQuery.class);
				startActivity(mItent2);
				break;

			case R.id.btn_mileage_detail:
				Intent mItent = new Intent();
				mItent.setClass(PhoenixActivity.this,
						MileageDetailActivity.class);
				startActivity(mItent);
				break;

			case R.id.btn_mileage_bill: {
				// Here the member is re-read from the application into a local that shadows the
				// field. The braces scope that local to this case.
				memberInfoVo memberInfoVo = SzAirApplication.getInstance()
						.getMemberInfoVo();
				if (memberInfoVo != null) {
					showLoadingDialog();
					// Setting day 1 and then stepping back one day lands on the last day of the
					// previous month. Called in March of year Y this gives startDate "2/1/Y" and
					// endDate "2/28/Y" or "2/29/Y". In January it rolls back to "12/1/(Y-1)"
					// through "12/31/(Y-1)".
					GregorianCalendar cal = new GregorianCalendar();
					cal.set(Calendar.DAY_OF_MONTH, 1);
					cal.add(Calendar.DATE, -1);

					// Calendar.MONTH is zero-based, hence the +1. The strings are month/day/year
					// with no zero padding, e.g. "2/1/Y".
					final String startDate = (cal.get(Calendar.MONTH) + 1)
							+ "/" + 1 + "/" + cal.get(Calendar.YEAR);
					final String endDate = (cal.get(Calendar.MONTH) + 1) + "/"
							+ cal.get(Calendar.DAY_OF_MONTH) + "/"
							+ cal.get(Calendar.YEAR);

					// The label for the bill screen is built from the same month, as year number,
					// year string, month number and month string.
					final String showDate = cal.get(Calendar.YEAR)
							+ getString(R.string.year)
							+ (cal.get(Calendar.MONTH) + 1)
							+ getString(R.string.month);

					MemberPhoenixCtrl.getInstance().queryStatementCycle(
							SzAirApplication.getInstance().getUserId_2(),
							memberInfoVo._CRM_MEMBER_ID, startDate, endDate,
							new ResponseCallback<crmStatementVO>() {
								@Override
								public void onSuccess(crmStatementVO response) {
									mWaitDialog.dismiss();
									Intent intent = new Intent();
									intent.setClass(PhoenixActivity.this,
											MileageBillActivity.class);
									intent.putExtra(
											"KEY_MILEAGE_BILL",
											response);
									intent.putExtra(
											"KEY_MILEAGE_BILL_DATE",
											showDate);
									startActivity(intent);
								}

								@Override
								public void onFailure(SOAPException e) {
									mWaitDialog.dismiss();
									UiUtil.showToast(e.getErrorMsg());
								}
							});

				}
			}
				break;

			case R.id.btn_mileage_re_checkin:
				Intent intent2 = new Intent(PhoenixActivity.this,
						MileageFillupActivity.class);
				startActivity(intent2);
				break;

			case R.id.btn_tclj:
				if (memberInfoVo != null) {
					String pay_url;
					ConfigData configData = SzAirApplication.getInstance()
							.getConfigData();
					if (configData != null) {
						// The configured tclj URL gets "&memberNumber=" plus the member number
						// appended, so it is expected to already carry a query string.
						pay_url = configData.getTcljUrl() + "&memberNumber="
								+ memberInfoVo._MEMBER_NUMBER;
					} else {
						// Used only when ConfigData is absent; it ends with the same memberNumber
						// parameter as the configured branch.
						pay_url = "http://m.airline.example/weixin_front/tclj.do?method=bm&from=wap&memberNumber="
								+ memberInfoVo._MEMBER_NUMBER;
					}
					Intent intent3 = new Intent(PhoenixActivity.this,
							ZhaoHangPayemnt.class);
					// ZhaoHangPayemnt receives the built address under "pay_url".
					intent3.putExtra("pay_url", pay_url);
					startActivity(intent3);
				}
				break;
			}
		}
	};

	/**
	 * Created lazily by the first showLoadingDialog and reused afterwards. The callbacks that
	 * dismiss it only run after showLoadingDialog has created it.
	 */
	private WaitingDialogFullScreen mWaitDialog;

	// loading
	private void showLoadingDialog() {
		if (mWaitDialog == null) {
			mWaitDialog = new WaitingDialogFullScreen(this);
			// With cancel disabled and the cancel control hidden, only the request callbacks close
			// the dialog.
			mWaitDialog.setCancelable(false);
			mWaitDialog.hideCancel();
		}
		mWaitDialog.show();
	}
}
