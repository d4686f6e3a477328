/*
 * Shows one flight order passed in through the "order_info" intent extra and offers the actions
 * its status allows. onCreate inflates the layout, initView binds the views and builds the share
 * text once, and loadUi fills the order, delivery, passenger, flight and refund sections before
 * initButton chooses the action buttons. For domestic ticketed orders, initButton first runs one
 * or two asynchronous check-in queries, and only after they finish does initCheckinButton fill
 * btnShowMap, which showBtn copies onto the nine fixed buttons. onClick then branches on the
 * clicked button's label to start payment, refund, date change, cancellation, sharing and similar
 * flows, several of them through server calls that show a blocking wait dialog which can cancel
 * the request.
 */
package com.neusoft.szair.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.ChangeTicketCtrl;
import com.neusoft.szair.control.CheckInManageCtrl;
import com.neusoft.szair.control.ConcernInfoCtrl;
import com.neusoft.szair.control.OrderManageCtrl;
import com.neusoft.szair.control.QuestionnaireCtrl;
import com.neusoft.szair.control.SwitchFuncCtrl;
import com.neusoft.szair.model.flightdyna.flightDynaInfoVO;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.newui.changedate.checkChangeVO;
import com.neusoft.szair.model.newui.changedate.checkTktPsgVO;
import com.neusoft.szair.model.ordercancle.cancleOrderResponse;
import com.neusoft.szair.model.ordercancle.checkOrderTimeoutResponse;
import com.neusoft.szair.model.ordersearch.orderCouponVO;
import com.neusoft.szair.model.ordersearch.orderInfoVO;
import com.neusoft.szair.model.ordersearch.orderPnrInfoVO;
import com.neusoft.szair.model.ordersearch.orderPostInfoVO;
import com.neusoft.szair.model.ordersearch.orderSpmlInfoVO;
import com.neusoft.szair.model.ordersearch.passengerInfoVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.ConfigData;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.ShareTravelDialog;
import com.neusoft.szair.ui.common.UIConstants;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.flight.FlightDynamic_Listpage01Activity;
import com.neusoft.szair.ui.flightcheckin.MadeMessageActivity;
import com.neusoft.szair.ui.more.HotTopicActivity;
import com.neusoft.szair.ui.more.KuaidiActivity;
import com.neusoft.szair.ui.ordermanagement.OrderDetailServicesActivity;
import com.neusoft.szair.ui.ordermanagement.RefundActivity;
import com.neusoft.szair.ui.ordermanagement.TheirSeatsActivity;
import com.neusoft.szair.ui.ticketbooking.PaymentActivity;
import com.neusoft.szair.ui.ticketbooking.PaymentIntegrateItem;
import com.neusoft.szair.ui.ticketbooking.TicketBookingActivity;
import com.neusoft.szair.ui.ticketbooking.ZhaoHangPayemnt;
import com.neusoft.szair.util.DateUtils;
import com.neusoft.szair.util.LogicUtils;
import com.neusoft.szair.util.NumberUtils;
import com.neusoft.szair.util.TDUtils;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboDownloadListener;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.exception.WeiboShareException;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailActivityNew extends BaseActivity implements OnClickListener, IWeiboHandler.Response{
	
	/**
	 * Deserialized order read from the "order_info" extra in initView; nearly every method reads
	 * it, and the cancel flow overwrites its status code in place.
	 */
	private orderInfoVO mOrderInfoVO;// 订单详情
	
	/**
	 * Wait dialog shared by the pay, date-change and cancel requests; showLoadingDialog replaces
	 * it with a new instance on each call, so callbacks always dismiss the most recent one.
	 */
	private WaitingDialogFullScreen mWaitBookDCDialog;
	/**
	 * Dialog used both for the round-trip refund notice and for the cancel-order confirmation;
	 * mLeftCancelListener and mRightListener dismiss whichever instance is currently stored here.
	 */
	protected CustomDialog mDialog;
	private CustomDialog mTimeOutDialog;
	// 退票请求码
	private static final int REFUND = 110;
	/**
	 * Request code for the service-questionnaire page; onActivityResult checks only this code, so
	 * results sent back under REFUND go straight to the superclass.
	 */
	private static final int REQUESTCODE_DISCUSS = 120;
	/**
	 * Wait dialog for the flight-dynamics lookup; unlike mWaitBookDCDialog it is created once and
	 * then reused.
	 */
	private WaitingDialogFullScreen dialog;
	/**
	 * Thread id returned by the flight-dynamics query, kept so the wait dialog's cancel button can
	 * stop that request.
	 */
	private String mThreadId;
	
	private TextView tv_order_no;
	private TextView tv_order_status;
	private TextView tv_order_time;
	private TextView tv_order_money;
	private TextView tv_order_money_detail;
	private LinearLayout ll_order_flight_detail;
	private LinearLayout ll_order_person_detail;
	private TextView tv_linkman_name;
	private TextView tv_linkman_phone;
	
	private TextView tv_delivery_type;
	private TextView tv_delivery_address;
	private TextView tv_delivery_name;
	private TextView tv_delivery_phone;
	private View ll_delivery_info;
	
	private LinearLayout orderDetailRefundLayout;
	private LinearLayout orderDetailRefundInboundLayout;
	private LinearLayout addRefundInboundLayout;
	private LinearLayout orderDetailRefundOutboundLayout;
	private LinearLayout addRefundOutboundLayout;
	private TextView tv_go_flight;
	private TextView tv_back_flight;
	
	/**
	 * The nine action buttons in layout order; showBtn fills them from the front, so the first N
	 * entries of btnShowMap take btns[0] to btns[N-1].
	 */
	private Button[] btns;
	/**
	 * Three button rows; showBtn shows one, two or all three of them depending on how many buttons
	 * are in use.
	 */
	private View ll_btn_line1;
	private View ll_btn_line2;
	private View ll_btn_line3;
	/**
	 * Maps a button label to its enabled flag. It is cleared and refilled by initCheckinButton,
	 * and the questionnaire callbacks can add or remove the submit-service entry afterwards.
	 * Because it is a HashMap, the on-screen order of the buttons follows the map's iteration
	 * order, not the order of the put calls.
	 */
	private Map<String, Boolean> btnShowMap = new HashMap<String, Boolean>();
	
	/**
	 * Usage-notice dialog opened from a flight row; it is stored in a field so its own left button
	 * can dismiss it.
	 */
	private CustomDialog cDialog;
	/**
	 * Change and refund terms shown by the usage-notice dialog for outbound rows. addPersonView
	 * sets it from the first passenger's first segment, and the dialog reads it only when clicked.
	 */
	private String serviceConditions;
	/**
	 * Terms for return rows, taken from the first passenger's second segment; it stays null when
	 * that passenger has only one segment.
	 */
	private String serviceConditionsReturn;
	
	/**
	 * Check-in query results for the first and the return leg. Both stay null until their callback
	 * runs, so a non-null value means that query has finished; an empty string records a failure
	 * or a null response.
	 */
	private String goInitStr;
	private String backInitStr;
	
	/**
	 * Non-cancelable wait dialog shown while initButton waits for the check-in queries; whichever
	 * callback completes the set dismisses it.
	 */
	private WaitingDialogFullScreen mInitCheckinDialog;
	
	/**
	 * Weibo share client, created each time the share button is pressed and then used by the Sina
	 * branch of the share dialog.
	 */
	private IWeiboShareAPI mShareWeiboApi = null;
	/**
	 * Text shared by every share channel, built once in initView, so it reflects the order as it
	 * was loaded.
	 */
	private String mShareText;// 分享的文字
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setTitleBar has to run before initView, because initView looks up its views in the
		// layout this call inflates.
		setTitleBar(R.layout.layout_newui_order_detail, getString(R.string.order_detail));
		initView();
	}

	private void initView() {
		// Registers this activity with the application object so that it is kept in the
		// application's activity list.
		SzAirApplication.getInstance().addActivity(this);
		
		// Root order panel; initCheckinButton changes its background colour to match the order
		// status.
		layout_order = findViewById(R.id.layout_order);
		tv_order_no = (TextView) findViewById(R.id.tv_order_no);
		tv_order_status = (TextView) findViewById(R.id.tv_order_status);
		tv_order_time = (TextView) findViewById(R.id.tv_order_time);
		tv_order_money = (TextView) findViewById(R.id.tv_order_money);
		tv_order_money_detail = (TextView) findViewById(R.id.tv_order_money_detail);
		ll_order_flight_detail = (LinearLayout) findViewById(R.id.ll_order_flight_detail);
		ll_order_person_detail = (LinearLayout) findViewById(R.id.ll_order_person_detail);
		tv_linkman_name = (TextView) findViewById(R.id.tv_linkman_name);
		tv_linkman_phone = (TextView) findViewById(R.id.tv_linkman_phone);
		
		tv_delivery_type = (TextView) findViewById(R.id.tv_delivery_type);
		ll_delivery_info = findViewById(R.id.ll_delivery_info);
		tv_delivery_address = (TextView) findViewById(R.id.tv_delivery_address);
		tv_delivery_name = (TextView) findViewById(R.id.tv_delivery_name);
		tv_delivery_phone = (TextView) findViewById(R.id.tv_delivery_phone);
		
		orderDetailRefundLayout = (LinearLayout) findViewById(R.id.orderDetailRefundLayout);
		orderDetailRefundInboundLayout = (LinearLayout) findViewById(R.id.orderDetailRefundInboundLayout);
		addRefundInboundLayout = (LinearLayout) findViewById(R.id.addRefundInboundLayout);
		orderDetailRefundOutboundLayout = (LinearLayout) findViewById(R.id.orderDetailRefundOutboundLayout);
		addRefundOutboundLayout = (LinearLayout) findViewById(R.id.addRefundOutboundLayout);
		tv_go_flight = (TextView) findViewById(R.id.tv_go_flight);
		tv_back_flight = (TextView) findViewById(R.id.tv_back_flight);
		
		ll_btn_line1 = findViewById(R.id.ll_btn_line1);
		ll_btn_line2 = findViewById(R.id.ll_btn_line2);
		ll_btn_line3 = findViewById(R.id.ll_btn_line3);
		
		// The array order fixes which physical button showBtn fills first; all nine share this
		// activity's onClick, which identifies the action by the button's label rather than its
		// id.
		btns = new Button[] { 
				  (Button) findViewById(R.id.btn1),
				  (Button) findViewById(R.id.btn2),
				  (Button) findViewById(R.id.btn3),
				  (Button) findViewById(R.id.btn4),
				  (Button) findViewById(R.id.btn5),
				  (Button) findViewById(R.id.btn6),
				  (Button) findViewById(R.id.btn7),
				  (Button) findViewById(R.id.btn8),
				  (Button) findViewById(R.id.btn9)
				};
		// 添加按钮的监听
		for (int i = 0; i < btns.length; i++) {
			btns[i].setOnClickListener(this);
		}
		
		// The order must be read before getShareText and loadUi, because both dereference
		// mOrderInfoVO without a null check.
		mOrderInfoVO = (orderInfoVO) getIntent().getSerializableExtra("order_info");
		mShareText = getShareText();
		loadUi();
	}
	
	/**
	 * Builds the share message from one line per passenger plus the route of the first passenger.
	 * Passenger names are numbered only when there are several: with two passengers the names
	 * become "1" + name and "2" + name, while a single passenger gets no prefix. Segment text is
	 * added only when the first passenger has one segment, or two segments (labelled with inbound2
	 * and outbound2). With any other count, for example four, only passenger lines go into the
	 * template.
	 */
	private String getShareText() {
		String shareText = "";
		String person = "";
		String sgementInfo = "";
		String sgementInfoInbound2 = ""; 
		String sgementInfoOutbound2 = "";
		String index = "";
		
		if (mOrderInfoVO._PASSENGERS != null && mOrderInfoVO._PASSENGERS.size() > 0) {
			for (int i = 0; i < mOrderInfoVO._PASSENGERS.size(); i++) {
				index = "";
				if (mOrderInfoVO._PASSENGERS.size() > 1) {
					index = String.valueOf(i + 1);
				}
				passengerInfoVO mInfoVO = mOrderInfoVO._PASSENGERS.get(i);

				// Each line uses the masked certificate number from LogicUtils.getPrivacyStr and
				// the ticket number of that passenger's first segment, so every passenger needs at
				// least one segment.
				person = person + getString(R.string.share_content_flight_order_person, index + mInfoVO._PASSENGER_NAME, 
				LogicUtils.getPrivacyStr(mInfoVO._CERT_NO), mInfoVO._FLIGHT_INFO.get(0)._TICKET_NO);
			}
			
			// The route comes from the first passenger only, on the assumption that everyone in
			// the order shares the itinerary.
			if (mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.size() == 1) {
				sgementInfo = getString(R.string.share_content_flight_order_segment,
					DateUtils.getDisplayDate(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0)._DEP_DATE) + " " 
				  + DateUtils.getDisplayTime(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0)._DEP_TIME),// 出发时间
					DateUtils.getDisplayDate(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0)._DEP_DATE) + " " 
			      + DateUtils.getDisplayTime(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0)._ARR_TIME),// 到达时间
					LogicUtils.getCityAirport(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0)._ORG_CITY), // 出发机场
					LogicUtils.getCityAirport(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0)._DST_CITY) // 目的机场
				);
			} else if (mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.size() == 2) {
				
				sgementInfoInbound2 = getString(R.string.inbound2) + getString(R.string.share_content_flight_order_segment,
				DateUtils.getDisplayDate(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0)._DEP_DATE) + " " 
		      + DateUtils.getDisplayTime(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0)._DEP_TIME),// 出发时间
				DateUtils.getDisplayDate(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0)._DEP_DATE) + " " 
		      + DateUtils.getDisplayTime(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0)._ARR_TIME),// 到达时间
				LogicUtils.getCityAirport(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0)._ORG_CITY), // 出发机场
				LogicUtils.getCityAirport(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0)._DST_CITY)// 目的机场
				);	
		
				sgementInfoOutbound2 = getString(R.string.outbound2) + getString(R.string.share_content_flight_order_segment,
				DateUtils.getDisplayDate(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(1)._DEP_DATE) + " " 
		      + DateUtils.getDisplayTime(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(1)._DEP_TIME),// 出发时间
				DateUtils.getDisplayDate(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(1)._DEP_DATE) + " " 
		      + DateUtils.getDisplayTime(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(1)._ARR_TIME),// 到达时间
				LogicUtils.getCityAirport(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(1)._ORG_CITY),// 出发机场
				LogicUtils.getCityAirport(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(1)._DST_CITY)// 目的机场
				);	
			}
		}
		
		// Any part not filled in stays an empty string, so the outer template always receives one
		// concatenated argument.
		shareText = getString(R.string.share_content_flight_order, 
				   person + sgementInfo + sgementInfoInbound2 + sgementInfoOutbound2
		);
		return shareText;
	}
    
	
	/**
	 * Fills the static parts of the screen in a fixed order. addPersonView runs before
	 * addFlightDetail and sets the service-condition fields that the flight rows' notice dialogs
	 * read later. initButton runs last because it may start network calls.
	 */
	private void loadUi(){
		tv_order_no.setText(mOrderInfoVO._ORDER_NO);
		tv_order_status.setText(mOrderInfoVO.getOrderStatusStrId());
		tv_order_time.setText(mOrderInfoVO._ORDER_TIME);
		tv_order_money.setText(mOrderInfoVO._TOTAL_PRICE);
		
		tv_linkman_name.setText(mOrderInfoVO._CONTACT_NAME);
		tv_linkman_phone.setText(mOrderInfoVO._CONTACT_MOBILE);
		
		// _ORDER_POST is dereferenced without a check, so every order passed in has to carry a
		// post-info object.
		orderPostInfoVO mOrderPostInfo = mOrderInfoVO._ORDER_POST;
		// 配送订单需要显示
		if("2".equals(mOrderPostInfo._KC_POST_TYPE)){
			ll_delivery_info.setVisibility(View.VISIBLE);
			tv_delivery_type.setText(getPostTypeName(mOrderPostInfo._POST_TYPE));
			tv_delivery_name.setText(mOrderPostInfo._RECEIVER_NAME);
			tv_delivery_phone.setText(mOrderPostInfo._RECEIVER_PHONE);
			tv_delivery_address.setText(mOrderPostInfo._ADDRESS_DETAIL);
		} else if("1".equals(mOrderPostInfo._KC_POST_TYPE)){
			ll_delivery_info.setVisibility(View.GONE);
			tv_delivery_type.setText(getString(R.string.invite));
		} else if("0".equals(mOrderPostInfo._KC_POST_TYPE)){
			ll_delivery_info.setVisibility(View.GONE);
			tv_delivery_type.setText(getString(R.string.dispense));
		} else if("3".equals(mOrderPostInfo._KC_POST_TYPE)){
			// 打印
			ll_delivery_info.setVisibility(View.GONE);
			tv_delivery_type.setText(getString(R.string.print));
		} else {
			// 都不是
			ll_delivery_info.setVisibility(View.GONE);
			tv_delivery_type.setText(getString(R.string.dispense));
		}
		
		addPersonView();
		addFlightDetail();
		// 退票信息
		if ((mOrderInfoVO.getOrderStatusStrId() == R.string.label_order_status_ticketing
				|| mOrderInfoVO.getOrderStatusStrId() == R.string.label_order_status_ticketed)) {
			addInboundRefundItemView();
			addOutboundRefundItemView();
		} else {
			orderDetailRefundLayout.setVisibility(View.GONE);
		}
		
		initButton();
	}

	/**
	 * Rebuilds the status label, the panel background and the button set from the current order
	 * status, then calls showBtn. It runs after the check-in queries, directly from initButton,
	 * and again after a successful cancel, so btnShowMap is cleared first to drop the previous
	 * status's buttons.
	 */
	private void initCheckinButton(){
		int strId = mOrderInfoVO.getOrderStatusStrId();
		tv_order_status.setText(strId);
		btnShowMap.clear();
		// 待支付
		if (strId == R.string.label_order_status_to_be_paid) {
			layout_order.setBackgroundColor(getResources().getColor(R.color.bg_order_to_be_paid));
			btnShowMap.put(getString(R.string.btn_pay), true);
			btnShowMap.put(getString(R.string.btn_cancel_order), true);
			btnShowMap.put(getString(R.string.kuaide), true);
			btnShowMap.put(getString(R.string.tvgonggao), true);
			// 判断头等舱订餐
			if("1".equals(mOrderInfoVO._FCMEAL_GO) || "1".equals(mOrderInfoVO._FCMEAL_BACK)){
				btnShowMap.put(getString(R.string.first_cabin_order_food), true);
				btnShowMap.remove(getString(R.string.first_cabin_order_food));
			}
		}
		// 已出票
		else if (strId == R.string.label_order_status_ticketed) {
			layout_order.setBackgroundColor(getResources().getColor(R.color.bg_order_ticketed));
			// A ticketed order that passes isCanReturn gets the full action set; it has at most
			// seven entries, which fills all three rows in showBtn.
			if(mOrderInfoVO.isCanReturn()){
				// The check-in label is used when either leg's check-in query returned "1";
				// otherwise the registration-info label (res_title) takes that slot. Both labels
				// start the same TheirSeatsActivity flow in onClick.
				if ("1".equals(goInitStr) || "1".equals(backInitStr)) {
					btnShowMap.put(getString(R.string.btn_check_in), true);
				} else {
					btnShowMap.put(getString(R.string.res_title), true);
				}
				btnShowMap.put(getString(R.string.btn_changedate), true);
				btnShowMap.put(getString(R.string.btn_refund), true);
				btnShowMap.put(getString(R.string.flight_dynamics), true);
				btnShowMap.put(getString(R.string.kuaide), true);
				// 判断头等舱订餐
				if("1".equals(mOrderInfoVO._FCMEAL_GO) || "1".equals(mOrderInfoVO._FCMEAL_BACK)){
					btnShowMap.put(getString(R.string.first_cabin_order_food), true);
					btnShowMap.remove(getString(R.string.first_cabin_order_food));
				}
				btnShowMap.put(getString(R.string.tvgonggao), true);
				btnShowMap.put(getString(R.string.btn_order_share), true);
			}else{
				btnShowMap.put(getString(R.string.btn_order_share), true);
				btnShowMap.put(getString(R.string.tvgonggao), true);
				// 判断头等舱订餐
				if("1".equals(mOrderInfoVO._FCMEAL_GO) || "1".equals(mOrderInfoVO._FCMEAL_BACK)){
					btnShowMap.put(getString(R.string.first_cabin_order_food), true);
					btnShowMap.remove(getString(R.string.first_cabin_order_food));
				}	
				// For a ticketed order that fails isCanReturn, the questionnaire status of the
				// first ticket is queried. Only a successful answer adds the submit-service
				// button, and showBtn runs again from the callback because the synchronous showBtn
				// at the end of this method has already drawn the buttons.
				QuestionnaireCtrl.getInstance().queryStatus(
						mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0)._TICKET_NO, new ResponseCallback<Void>() {
							@Override
							public void onSuccess(Void response) {
								btnShowMap.put(getString(R.string.btn_submit_servise), true);
								showBtn();
							}
							@Override
							public void onFailure(SOAPException e) {
							}
				});
			}
		}
		// 出票中
		else if (strId == R.string.label_order_status_ticketing) {
			layout_order.setBackgroundColor(getResources().getColor(R.color.bg_order_ticketing));
			btnShowMap.put(getString(R.string.btn_contact_service), true);
			// 出票中增加公告
			btnShowMap.put(getString(R.string.tvgonggao), true);
			// 判断头等舱订餐
			if("1".equals(mOrderInfoVO._FCMEAL_GO) || "1".equals(mOrderInfoVO._FCMEAL_BACK)){
				btnShowMap.put(getString(R.string.first_cabin_order_food), true);
				btnShowMap.remove(getString(R.string.first_cabin_order_food));
			}
		}
		// 已取消
		else if (strId == R.string.label_order_status_cancelled) {
			layout_order.setBackgroundColor(getResources().getColor(R.color.bg_order_cancelled));
		}
		// 已退票
		else if (strId == R.string.label_order_status_refunded) {
			layout_order.setBackgroundColor(getResources().getColor(R.color.bg_order_cancelled));
		}
		// 退票中
		else if (strId == R.string.label_order_status_refunding) {
			layout_order.setBackgroundColor(getResources().getColor(R.color.bg_order_cancelled));
		}
		showBtn();
	}
	
	/**
	 * 显示按钮操作
	 * */
	private void showBtn() {
		if (btnShowMap != null && btnShowMap.size() > 0) {
			int i = 0;
			for (String s : btnShowMap.keySet()) {
				btns[i].setText(s);
				btns[i].setEnabled(btnShowMap.get(s));
				btns[i].setVisibility(View.VISIBLE);
				i += 1;
			}
			for (int j = i; j < btns.length; j++) {
				btns[j].setVisibility(View.INVISIBLE);
			}

			// Fewer than four entries need only the first row, four to six need two rows, and
			// seven or more need all three.
			if (i < 4) {
				ll_btn_line1.setVisibility(View.VISIBLE);
				ll_btn_line2.setVisibility(View.GONE);
				ll_btn_line3.setVisibility(View.GONE);
			} else if (i < 7) {
				ll_btn_line1.setVisibility(View.VISIBLE);
				ll_btn_line2.setVisibility(View.VISIBLE);
				ll_btn_line3.setVisibility(View.GONE);
			} else {
				ll_btn_line1.setVisibility(View.VISIBLE);
				ll_btn_line2.setVisibility(View.VISIBLE);
				ll_btn_line3.setVisibility(View.VISIBLE);
			}
		} else {
			// An empty map hides every row, which gives the cancelled, refunded and refunding
			// states no action area.
			ll_btn_line1.setVisibility(View.GONE);
			ll_btn_line2.setVisibility(View.GONE);
			ll_btn_line3.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The dialog has no cancel button and cannot be dismissed by the user, so the screen stays
	 * blocked until a check-in callback dismisses it.
	 */
	private void showInitDialog() {
		mInitCheckinDialog = new WaitingDialogFullScreen(this);
		mInitCheckinDialog.hideCancel();
		mInitCheckinDialog.setCancelable(false);
		mInitCheckinDialog.show();
	}
	/**
	 * 初始化按钮，已出票的国内订单先查询是否已值机
	 */
	private void initButton() {
		// 已出票，并且不是国际单
		if (!mOrderInfoVO._ORDER_NO.startsWith("IT") && R.string.label_order_status_ticketed == mOrderInfoVO.getOrderStatusStrId()) {
			showInitDialog();
			// 判断订单是否预值机
			orderPnrInfoVO orderPnrInfo = mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0);
			CheckInManageCtrl.getInstance().isInit(orderPnrInfo._FLIGHT_NO, orderPnrInfo._ORG_CITY,
					orderPnrInfo._DST_CITY, orderPnrInfo._DEP_DATE + " " + orderPnrInfo._DEP_TIME,
					new ResponseCallback<String>() {
						@Override
						public void onSuccess(String response) {
							if ("DC".equals(mOrderInfoVO._HC_TYPE)) {
								goInitStr = response;
								mInitCheckinDialog.dismiss();
								initCheckinButton();
							} else {
								// For other order types the go result is stored as a non-null
								// string, and the buttons are built only if the back query has
								// already finished. Whichever of the two callbacks comes second
								// triggers initCheckinButton, so it runs once.
								goInitStr = response == null ? "" : response;

								if (backInitStr != null) {
									mInitCheckinDialog.dismiss();
									initCheckinButton();
								}
							}
						}

						@Override
						public void onFailure(SOAPException e) {
							// A failed "DC" query still builds the buttons. goInitStr stays null,
							// so the check-in label gives way to res_title.
							if ("DC".equals(mOrderInfoVO._HC_TYPE)) {
								mInitCheckinDialog.dismiss();
								initCheckinButton();
							} else {
								// An empty string marks the go query as finished even though it
								// failed, so the back callback can still complete the pair.
								goInitStr = "";
								if (backInitStr != null) {
									mInitCheckinDialog.dismiss();
									initCheckinButton();
								}
							}
						}
					});
			
			// 判断是否有返程，有再判断
			if ("WF".equals(mOrderInfoVO._HC_TYPE)) {
				// 判断订单是否预值机
				List<orderPnrInfoVO> backList = mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO;
				// With four segments the return leg starts at index 2, because indexes 0 and 1 are
				// the two outbound legs; with any other size index 1 is used.
				orderPnrInfoVO orderPnrInfoBack = backList.get(backList.size() == 4 ? 2 : 1);
				CheckInManageCtrl.getInstance().isInit(orderPnrInfoBack._FLIGHT_NO, orderPnrInfoBack._ORG_CITY,
						orderPnrInfoBack._DST_CITY, orderPnrInfoBack._DEP_DATE + " " + orderPnrInfoBack._DEP_TIME,
						new ResponseCallback<String>() {
							@Override
							public void onSuccess(String response) {
								// The return leg is queried only for "WF" orders, from segment
								// index 1 of the first passenger, or index 2 when it has four.
								backInitStr = response == null ? "" : response;
								// Waits for the go result in the same way: the buttons are built
								// here only if the go callback has already set goInitStr.
								if (goInitStr != null) {
									mInitCheckinDialog.dismiss();
									initCheckinButton();
								}
							}

							@Override
							public void onFailure(SOAPException e) {
								backInitStr = "";
								if (goInitStr != null) {
									mInitCheckinDialog.dismiss();
									initCheckinButton();
								}
							}
						});
			}
		} else {
			initCheckinButton();
		}
	}
	
	/**
	 * Maps post type "1", "2" or "3" to its label string. Empty, null or any other value gives an
	 * empty string, which leaves the delivery-type text blank.
	 */
	private String getPostTypeName(String postTypeStr) {
		String postType = "";
		if (TextUtils.isEmpty(postTypeStr)) {
			return postType;
		} else {
			if ("1".equals(postTypeStr)) {
				postType = getString(R.string.postType1);

			} else if ("2".equals(postTypeStr)) {
				postType = getString(R.string.postType2);

			} else if ("3".equals(postTypeStr)) {
				postType = getString(R.string.postType3);
			}

		} 
		return postType;
	}
	
	/**
	 * Picks up to four flight rows from the first passenger's segments. A "DC" list of one or two
	 * segments is shown entirely as outbound rows. Any other order type with two segments gives
	 * one outbound and one return row, and with four segments it gives two of each. Any other
	 * combination, for example a "DC" list of three, adds no rows at all.
	 */
	private void addFlightDetail() {
		ll_order_flight_detail.removeAllViews();
		orderPnrInfoVO orderPnrInfoVO1 = null;
		orderPnrInfoVO orderPnrInfoVO2 = null;
		orderPnrInfoVO orderPnrInfoVO3 = null;
		orderPnrInfoVO orderPnrInfoVO4 = null;
		
		List<orderPnrInfoVO> flighList = mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO;
		
		if("DC".equals(mOrderInfoVO._HC_TYPE)){
			// 单程
			if(flighList.size() == 1){
				orderPnrInfoVO1 = flighList.get(0);
			}
			// 联程
			else if(flighList.size() == 2){
				orderPnrInfoVO1 = flighList.get(0);
				orderPnrInfoVO2 = flighList.get(1);
			}
		} else {
			// 往返
			if(flighList.size() == 2){
				orderPnrInfoVO1 = flighList.get(0);
				orderPnrInfoVO3 = flighList.get(1);
			}
			// 往返
			else if(flighList.size() == 4){
				orderPnrInfoVO1 = flighList.get(0);
				orderPnrInfoVO2 = flighList.get(1);
				orderPnrInfoVO3 = flighList.get(2);
				orderPnrInfoVO4 = flighList.get(3);
			}	
		}
		
		// Rows 1 and 2 are built with isGo true and rows 3 and 4 with false, which decides whether
		// their notice dialog shows serviceConditions or serviceConditionsReturn.
		if(orderPnrInfoVO1 != null){
			ll_order_flight_detail.addView(initFlightView(orderPnrInfoVO1, true));
			if(orderPnrInfoVO2 != null){
				ll_order_flight_detail.addView(initFlightView(orderPnrInfoVO2, true));
			}
		}
		
		if(orderPnrInfoVO3 != null){
			ll_order_flight_detail.addView(initFlightView(orderPnrInfoVO3, false));
			if(orderPnrInfoVO4 != null){
				ll_order_flight_detail.addView(initFlightView(orderPnrInfoVO4, false));
			}
		}
	}
	
	/**
	 * Inflates one route row and binds its texts directly from the segment. The arrival column is
	 * filled from _PEC_TIME. The meal marker is shown only when _FOOD is "1".
	 */
	private View initFlightView(orderPnrInfoVO orderPnrInfoVO, boolean isGo) {
		View itemView = LayoutInflater.from(this).inflate(R.layout.order_detail_route_item_new, null);
		TextView tv_flight_date = (TextView) itemView.findViewById(R.id.tv_flight_date);
		TextView tv_city_from_to = (TextView) itemView.findViewById(R.id.tv_city_from_to);
		TextView tv_start_airport = (TextView) itemView.findViewById(R.id.tv_start_airport);
		TextView tv_start_time = (TextView) itemView.findViewById(R.id.tv_start_time);
		TextView tv_end_airport = (TextView) itemView.findViewById(R.id.tv_end_airport);
		TextView tv_end_time = (TextView) itemView.findViewById(R.id.tv_end_time);
		TextView tv_flight_no = (TextView) itemView.findViewById(R.id.tv_flight_no);
		TextView view = (TextView) itemView.findViewById(R.id.tv_plane_model);
		TextView tv_has_food = (TextView) itemView.findViewById(R.id.tv_has_food);
		TextView tv_use_notice = (TextView) itemView.findViewById(R.id.tv_use_notice);
		
		tv_flight_date.setText(orderPnrInfoVO._DEP_DATE);
		tv_city_from_to.setText(orderPnrInfoVO._ORG_FULLNAME + "-" + orderPnrInfoVO._DST_FULLNAME);
		tv_start_airport.setText(orderPnrInfoVO._ORG_AIRPORT);
		tv_start_time.setText(orderPnrInfoVO._DEP_TIME);
		tv_end_airport.setText(orderPnrInfoVO._DST_AIRPORT);
		tv_end_time.setText(orderPnrInfoVO._PEC_TIME);
		tv_flight_no.setText(orderPnrInfoVO._FLIGHT_NO);
		
		if ("1".equals(orderPnrInfoVO._FOOD)) {
			tv_has_food.setVisibility(View.VISIBLE);
		} else {
			tv_has_food.setVisibility(View.GONE);
		}
		
		// The dialog reads serviceConditions or serviceConditionsReturn when it is clicked, not
		// when the row is built, so it shows whatever addPersonView last stored; the return text
		// can be null when the first passenger has one segment.
		tv_use_notice.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				cDialog = new CustomDialog(OrderDetailActivityNew.this);
				cDialog.setDialogTitleImage(R.drawable.ico1_1);
				cDialog.setHeadTitleText(getString(R.string.query_used));
				cDialog.setDialogTitleText(getString(R.string.alter_instruction));
				if(isGo){
					cDialog.setDialogContent(serviceConditions, 0, 3);
				} else {
					cDialog.setDialogContent(serviceConditionsReturn, 0, 3);
				}
				cDialog.setLeftListener(null, 0, new OnClickListener() {
					@Override
					public void onClick(View v) {
						cDialog.dismiss();
					}
				});
				// Passing View.GONE hides the right button, leaving a single dismiss action.
				cDialog.setRightListener(null, View.GONE, null);
				cDialog.setCancelable(false);
				cDialog.show();
			}
		});
		
		return itemView;
	}
	
	private View layout_order;
	/**
	 * Adds one row per passenger with type label, fares, insurance, service icons and ticket
	 * number, and as a side effect sets the two service-condition fields used by the flight rows.
	 * It returns early, with the section left empty, when the order has no passengers.
	 */
	private void addPersonView() {
		ll_order_person_detail.removeAllViews();
		List<passengerInfoVO> passengerInfoList = mOrderInfoVO._PASSENGERS;
		List<orderSpmlInfoVO> foodInfoList = mOrderInfoVO._ORDER_SPMLS;
		
		if (passengerInfoList == null || passengerInfoList.size() == 0) {
			return;
		}
		// Scans for any type "0" passenger first, so child rows can use a different label when the
		// order contains no adult.
		boolean hasAdult = false;
		for (int i = 0; i < passengerInfoList.size(); i++) {
			if ("0".equals(passengerInfoList.get(i)._PASSENGER_TYPE)) {
				hasAdult = true;
				break;
			}
		}
		for(int i = 0; i < passengerInfoList.size(); i++) {
			final passengerInfoVO mPassengerInfo = passengerInfoList.get(i);
			// The terms are always taken from the first passenger, so every loop pass stores the
			// same values; when _CHANGE_REFUND is empty the international_condition text is used
			// instead.
			passengerInfoVO mPassengerInfoConditions = passengerInfoList.get(0);
		
			orderPnrInfoVO orderPnrInfoConditions = mPassengerInfoConditions._FLIGHT_INFO.get(0);
			if (!TextUtils.isEmpty(orderPnrInfoConditions._CHANGE_REFUND)) {
				serviceConditions = orderPnrInfoConditions._CHANGE_REFUND;
			} else {
				serviceConditions = getString(R.string.international_condition);
			}
			if (mPassengerInfoConditions._FLIGHT_INFO.size() > 1) {
				orderPnrInfoVO orderPnrInfoConditions2 = mPassengerInfoConditions._FLIGHT_INFO.get(1);
				if (!TextUtils.isEmpty(orderPnrInfoConditions2._CHANGE_REFUND)) {
					serviceConditionsReturn = orderPnrInfoConditions2._CHANGE_REFUND;
				} else {
					serviceConditionsReturn = getString(R.string.international_condition);
				}
			}
			
			View itemView = LayoutInflater.from(this).inflate(R.layout.order_detail_person_item, null);
			TextView personItemNameText = (TextView) itemView.findViewById(R.id.personItemNameText);
			TextView personType = (TextView) itemView.findViewById(R.id.personType);
			TextView tv_ticket_price = (TextView) itemView.findViewById(R.id.tv_ticket_price);
			TextView tv_ticket_fees = (TextView) itemView.findViewById(R.id.tv_ticket_fees);
			TextView personItemCertificateText = (TextView) itemView.findViewById(R.id.personItemCertificateText);
			TextView personItemInsurancePriceText = (TextView) itemView.findViewById(R.id.personItemInsurancePriceText);
			LinearLayout personItemHasServiceLayout = (LinearLayout) itemView.findViewById(R.id.personItemHasServiceLayout);

			ImageView serviceWaitIcon = (ImageView) itemView.findViewById(R.id.serviceWaitIcon);
			ImageView serviceMealIcon = (ImageView) itemView.findViewById(R.id.serviceMealIcon);

			TextView ticketNumber = (TextView) itemView.findViewById(R.id.ticketNumber);
			LinearLayout ticketNumberLayout = (LinearLayout) itemView.findViewById(R.id.ticketNumberLayout);
			TextView personItemAlreadyVoucherText = (TextView) itemView.findViewById(R.id.personItemAlreadyVoucherText);
			List<orderCouponVO> usedCoupons = mPassengerInfo._USED_COUPONS;
			// Only the first coupon is shown. Type "0" is shown as its amount plus the zhekou
			// label, type "1" as the dijia label, amount and yuan label, and any other type, or no
			// coupon, shows the flightdynamic_detail_realarrive_time string.
			if (usedCoupons != null && usedCoupons.size() > 0) {
				orderCouponVO orderCoupon = usedCoupons.get(0);
				if("0".equals(orderCoupon._COUPON_TYPE)){
					personItemAlreadyVoucherText.setText(orderCoupon._COUPON_MONEY + getString(R.string.zhekou));
				} else if("1".equals(orderCoupon._COUPON_TYPE)){
					personItemAlreadyVoucherText.setText(getString(R.string.dijia) + orderCoupon._COUPON_MONEY + getString(R.string.yuan));
				} else {
					personItemAlreadyVoucherText.setText(getString(R.string.flightdynamic_detail_realarrive_time));
				}
				
			} else {
				personItemAlreadyVoucherText.setText(getString(R.string.flightdynamic_detail_realarrive_time));
			}

			// Type "0" hides the type label. Type "1" shows a child label that depends on
			// hasAdult, and type "2" shows the baby label. Any other value leaves the label
			// exactly as the layout defines it.
			if ("0".equals(mPassengerInfo._PASSENGER_TYPE)) {
				personType.setVisibility(View.GONE);
			} else {
				if ("1".equals(mPassengerInfo._PASSENGER_TYPE)) {
					if (hasAdult) {
						personType.setText(R.string.label_order_child);
					} else {
						personType.setText(R.string.label_order_child_only);
					}
					personType.setVisibility(View.VISIBLE);
				} else if ("2".equals(mPassengerInfo._PASSENGER_TYPE)) {
					personType.setVisibility(View.VISIBLE);
					personType.setText(R.string.label_order_baby);
				}
			}
			
			// Fare and fees are filled only for one or two segments; with four segments both texts
			// keep their layout defaults.
			if(mPassengerInfo._FLIGHT_INFO.size() == 1){
				tv_ticket_price.setText(mPassengerInfo._FLIGHT_INFO.get(0)._TICKET_PRICE);
				// Orders starting with "IT" show _TOTAL_TAX as the fee. The rest add airport duty
				// and oil tax, each parsed through NumberUtils.getDouble and then passed to
				// NumberUtils.getIntValue. Example: duty "50" and oil "0" on one segment give 50.
				if(mOrderInfoVO._ORDER_NO.startsWith("IT")){
					tv_ticket_fees.setText(mPassengerInfo._FLIGHT_INFO.get(0)._TOTAL_TAX);
				} else {
					tv_ticket_fees.setText(NumberUtils.getIntValue(NumberUtils.getDouble(mPassengerInfo._FLIGHT_INFO.get(0)._AIRPORT_DUTY)
							+ NumberUtils.getDouble(mPassengerInfo._FLIGHT_INFO.get(0)._OIL_TAX)));
				}
				
			} else if(mPassengerInfo._FLIGHT_INFO.size() == 2){
				// For two segments both fares and both segments' fees are added together. Example:
				// fares "800" and "700" give 1500, and duties of "50" with oil "0" on each leg
				// give fees of 100.
				tv_ticket_price.setText(NumberUtils.getIntValue(NumberUtils.getDouble(mPassengerInfo._FLIGHT_INFO.get(0)._TICKET_PRICE)
					   + NumberUtils.getDouble(mPassengerInfo._FLIGHT_INFO.get(1)._TICKET_PRICE)));
				if(mOrderInfoVO._ORDER_NO.startsWith("IT")){
					tv_ticket_fees.setText(NumberUtils.getIntValue(NumberUtils.getDouble(mPassengerInfo._FLIGHT_INFO.get(0)._TOTAL_TAX)
							+ NumberUtils.getDouble(mPassengerInfo._FLIGHT_INFO.get(1)._TOTAL_TAX)));
				} else {
					tv_ticket_fees.setText(NumberUtils.getIntValue(NumberUtils.getDouble(mPassengerInfo._FLIGHT_INFO.get(0)._AIRPORT_DUTY)
							+ NumberUtils.getDouble(mPassengerInfo._FLIGHT_INFO.get(0)._OIL_TAX)
							+ NumberUtils.getDouble(mPassengerInfo._FLIGHT_INFO.get(1)._AIRPORT_DUTY)
							+ NumberUtils.getDouble(mPassengerInfo._FLIGHT_INFO.get(1)._OIL_TAX)));
				}
				
			}
			
			boolean isHasService = false;
			personItemNameText.setText(mPassengerInfo._PASSENGER_NAME);
			personItemCertificateText.setText(LogicUtils.getPrivacyStr(mPassengerInfo._CERT_NO));
			// Insurance is shown only for a non-empty value other than "0"; otherwise the
			// do_without text is shown.
			if(!TextUtils.isEmpty(mPassengerInfo._INSURANCE) && !"0".equals(mPassengerInfo._INSURANCE)){
				personItemInsurancePriceText.setText(mPassengerInfo._INSURANCE + getString(R.string.aviation_price));
			} else {
				personItemInsurancePriceText.setText(getString(R.string.do_without));
			}
			
			// A delay-insurance value that is non-null and not "0" counts as a service, which also
			// makes the service block visible.
			if(mPassengerInfo._DELAY_INSURANCE != null && !"0".equals(mPassengerInfo._DELAY_INSURANCE)){
				isHasService = true;
				serviceWaitIcon.setVisibility(View.VISIBLE);
			} else {
				serviceWaitIcon.setVisibility(View.GONE);
			}
			
			if( foodInfoList != null ){
				// Meal entries are matched to passengers by name. If several entries match, the
				// last one decides whether the meal icon is visible, while isHasService stays true
				// once any match had a value.
				for(orderSpmlInfoVO mfood : foodInfoList){
					if(mfood._PASSENGER_NAME.equals(mPassengerInfo._PASSENGER_NAME)){
						if(mfood != null && mfood._SPML_VALUE != null && mfood._SPML_VALUE.length() != 0){
							isHasService = true;
							serviceMealIcon.setVisibility(View.VISIBLE);
						}else{
							serviceMealIcon.setVisibility(View.GONE);
						}
					}
				}
			}
			if(isHasService){
				personItemHasServiceLayout.setVisibility(View.VISIBLE);
			} else {
				personItemHasServiceLayout.setVisibility(View.GONE);
			}

			// The ticket number and its status come from the first segment only. When there is no
			// ticket number, the placeholder text is set but the layout's visibility is left
			// unchanged.
			List<orderPnrInfoVO> orderPnrInfoList = mPassengerInfo._FLIGHT_INFO;
			orderPnrInfoVO orderPnrInfo = orderPnrInfoList.get(0);
			if (orderPnrInfo != null && orderPnrInfo._TICKET_NO != null && orderPnrInfo._TICKET_NO.length() != 0) {
				ticketNumberLayout.setVisibility(View.VISIBLE);
				ticketNumber.setText(orderPnrInfo._TICKET_NO.toString()
						+ "("
						+ getString(LogicUtils.getTicketStatusStringIdFromIBE(orderPnrInfo._TICKET_STATUS0))
						+ ")");
			} else {
				ticketNumber.setText(getString(R.string.flightdynamic_detail_realarrive_time));
			}

			// Opens the service detail page with this passenger, the last meal entry that matches
			// by name (if any) and the order's trip type.
			personItemHasServiceLayout.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("passenger_Info", mPassengerInfo);
					
					if( foodInfoList != null ){
						for(orderSpmlInfoVO mfood : foodInfoList){
							if(mfood._PASSENGER_NAME.equals(mPassengerInfo._PASSENGER_NAME)){
								intent.putExtra("food_Info", mfood);
							}
						}
					}
					intent.putExtra("HcType", mOrderInfoVO._HC_TYPE);
					intent.setClass(OrderDetailActivityNew.this, OrderDetailServicesActivity.class);
					startActivity(intent);
				}
			});
			ll_order_person_detail.addView(itemView);
		}
	}
	
	/**
	 * 显示去程退票信息
	 * */
	private void addInboundRefundItemView() {
		List<String> tickList = new ArrayList<String>();
		
		List<passengerInfoVO> passengerInfoList = mOrderInfoVO._PASSENGERS;
		for (int i = 0; i < passengerInfoList.size(); i++) {
			passengerInfoVO passengerInfo = passengerInfoList.get(i);
			List<orderPnrInfoVO> rderPnrInfoList = passengerInfo._FLIGHT_INFO;
			for (int j = 0; j < rderPnrInfoList.size(); j++) {
				orderPnrInfoVO orderPnrInfo = rderPnrInfoList.get(j);
				if ("0".equals(orderPnrInfo._SEGMENT_ID)
						&& ("2".equals(orderPnrInfo._PNR_STATUS) 
								|| "3".equals(orderPnrInfo._PNR_STATUS))) {
					View itemView = LayoutInflater.from(this).inflate(R.layout.order_detail_refund_item, null);
					TextView refundItemNameText = (TextView) itemView.findViewById(R.id.refundItemNameText);
					TextView refundItemCertificateText = (TextView) itemView.findViewById(R.id.refundItemCertificateText);
					String text = getString(R.string.inbound2) + LogicUtils.getCityName(orderPnrInfo._ORG_CITY) + "-" + LogicUtils.getCityName(orderPnrInfo._DST_CITY);
					tv_go_flight.setText(text);
					refundItemNameText.setText(passengerInfo._PASSENGER_NAME);
					refundItemCertificateText.setText(getRefundStateName(orderPnrInfo._PNR_STATUS));
					addRefundInboundLayout.addView(itemView);
					orderDetailRefundLayout.setVisibility(View.VISIBLE);
					orderDetailRefundInboundLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	/**
	 * 显示回程退票信息
	 * */
	private void addOutboundRefundItemView() {
		List<String> tickList = new ArrayList<String>();
		
		List<passengerInfoVO> passengerInfoList = mOrderInfoVO._PASSENGERS;
		for (int i = 0; i < passengerInfoList.size(); i++) {
			passengerInfoVO passengerInfo = passengerInfoList.get(i);
			List<orderPnrInfoVO> rderPnrInfoList = passengerInfo._FLIGHT_INFO;
			for (int j = 0; j < rderPnrInfoList.size(); j++) {
				orderPnrInfoVO orderPnrInfo = rderPnrInfoList.get(j);
				if ("1".equals(orderPnrInfo._SEGMENT_ID)
						&& ("2".equals(orderPnrInfo._PNR_STATUS) 
								|| "3".equals(orderPnrInfo._PNR_STATUS))) {
					View itemView = LayoutInflater.from(this).inflate(R.layout.order_detail_refund_item, null);
					TextView refundItemNameText = (TextView) itemView.findViewById(R.id.refundItemNameText);
					TextView refundItemCertificateText = (TextView) itemView.findViewById(R.id.refundItemCertificateText);
					String text = getString(R.string.outbound2) + LogicUtils.getCityName(orderPnrInfo._ORG_CITY) + "-" + LogicUtils.getCityName(orderPnrInfo._DST_CITY);
					tv_back_flight.setText(text);
					refundItemNameText.setText(passengerInfo._PASSENGER_NAME);
					refundItemCertificateText.setText(getRefundStateName(orderPnrInfo._PNR_STATUS));
					addRefundOutboundLayout.addView(itemView);
					orderDetailRefundLayout.setVisibility(View.VISIBLE);
					orderDetailRefundOutboundLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	/**
	 * Turns PNR status "2" or "3" into its label resource. Any other value returns 0, but both
	 * callers pass only those two values.
	 */
	private int getRefundStateName(String returnStatus) {
		int returnName = 0;
		if ("2".equals(returnStatus)) {
			returnName = R.string.order_state2;
		} else if ("3".equals(returnStatus)) {
			returnName = R.string.order_state4;
		} 
		return returnName;
	}
	
	/**
	 * Each call creates a new non-cancelable wait dialog and stores it in mWaitBookDCDialog; the
	 * caller then attaches the cancel action that stops its own request.
	 */
	private void showLoadingDialog() {
		mWaitBookDCDialog = new WaitingDialogFullScreen(this);
		mWaitBookDCDialog.setCancelable(false);
		mWaitBookDCDialog.show();
	}
	/**
	 * True as soon as any passenger's type string equals UIConstants.PAX_BABY converted to text;
	 * refund and date change are both refused for such orders.
	 */
	private boolean hasBaby() {
		boolean result = false;
		for (passengerInfoVO mPassengerInfoVO : mOrderInfoVO._PASSENGERS) {
			if (String.valueOf(UIConstants.PAX_BABY).equals(mPassengerInfoVO._PASSENGER_TYPE)) {
				result = true;
				break;
			}
		}
		return result;
	}
    
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn1:
		case R.id.btn2:
		case R.id.btn3:
		case R.id.btn4:
		case R.id.btn5:
		case R.id.btn6:
		case R.id.btn7:
		case R.id.btn8:
		case R.id.btn9:
			String s = ((Button) v).getText().toString();
			// 退票
			if (s.equals(getString(R.string.btn_refund))) {
				// The refund checks run in order: orders starting with "AP" are refused first,
				// then orders with _IS_YLYW equal to "1". Round-trip ("WF") orders only get a
				// notice dialog, orders with a baby get a toast, and only the remaining orders
				// open RefundActivity.
				if (mOrderInfoVO._ORDER_NO.startsWith("AP")) {
					UiUtil.showToast(R.string.msg_ap_cannot_changedate);
					return;
				}

				if ("1".equals(mOrderInfoVO._IS_YLYW)) {
					UiUtil.showToast(R.string.yi_active_no_refund);
					return;
				}
				
				// 判断是否是往返机票
				if ("WF".equals(mOrderInfoVO._HC_TYPE)) {
					mDialog = new CustomDialog(OrderDetailActivityNew.this);
					mDialog.setDialogTitleImage(R.drawable.person3);
					mDialog.setHeadTitleText(getString(R.string.order_detail));
					mDialog.setDialogTitleText(getString(R.string.notice));
					mDialog.setDialogContent(getString(R.string.return_ticket_alert), 16, 3);
					mDialog.setLeftListener(null, 0, new OnClickListener() {
						public void onClick(View v) {
							mDialog.dismiss();
						}
					});
					mDialog.setCancelable(false);
					mDialog.show();
				} else {
					if (hasBaby()) {
						UiUtil.showToast(R.string.msg_refund_baby);
					} else {
						Intent intent2 = new Intent();
						intent2.putExtra("order_info", mOrderInfoVO);
						intent2.setClass(this, RefundActivity.class);
						startActivityForResult(intent2, REFUND);
					}
				}
			}
			// 支付
			else if (s.equals(getString(R.string.btn_pay))) {
				// Payment first asks the server whether the order has timed out, so an expired
				// order never reaches the payment page.
				boolean av = UiUtil.isNetAvailable();
				if (!av) {
					UiUtil.showToast(R.string.network_unavailable);
				} else {
					showLoadingDialog();
					String threadId = OrderManageCtrl.getInstance().checkOrderTimeout(
							mOrderInfoVO._ORDER_NO, new ResponseCallback<checkOrderTimeoutResponse>() {
								@Override
								public void onSuccess(checkOrderTimeoutResponse response) {
									mWaitBookDCDialog.dismiss();
									// Only a timeout result of "0" continues to payment, with the
									// order number, price, contact phone, trip type and an
									// integrated payment item attached to the shared intent.
									if ("0".equals(response._ORDER_TIMEOUT_RESULT)) {
										intent.setClass(OrderDetailActivityNew.this, PaymentActivity.class);
										intent.putExtra("order_paymentflag", "0");
										if(mOrderInfoVO != null){
											intent.putExtra("order_num", mOrderInfoVO._ORDER_NO);
											intent.putExtra("order_price", mOrderInfoVO._TOTAL_PRICE);
											intent.putExtra("contact_phone", mOrderInfoVO._CONTACT_MOBILE);
											intent.putExtra("hc_type", mOrderInfoVO._HC_TYPE);
											// 增加出发城市，到达城市信息
											List<orderPnrInfoVO> floghtList = mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO;
											// The start and arrival cities follow the segment
											// count. A "DC" order with one segment uses that
											// segment's two ends, and with two segments it uses
											// the first origin and the second destination. A "WF"
											// order with two segments uses the first segment, and
											// with four segments it uses the first origin and the
											// second destination. Other combinations send no
											// cities.
											if("DC".equals(mOrderInfoVO._HC_TYPE)){
												if(floghtList.size() == 1){
													intent.putExtra("start_city", floghtList.get(0)._ORG_FULLNAME);
													intent.putExtra("arrive_city", floghtList.get(0)._DST_FULLNAME);
												} else if(floghtList.size() == 2){
													intent.putExtra("start_city", floghtList.get(0)._ORG_FULLNAME);
													intent.putExtra("arrive_city", floghtList.get(1)._DST_FULLNAME);
												}
											}else if("WF".equals(mOrderInfoVO._HC_TYPE)){
												if(floghtList.size() == 2){
													intent.putExtra("start_city", floghtList.get(0)._ORG_FULLNAME);
													intent.putExtra("arrive_city", floghtList.get(0)._DST_FULLNAME);
												} else if(floghtList.size() == 4){
													intent.putExtra("start_city", floghtList.get(0)._ORG_FULLNAME);
													intent.putExtra("arrive_city", floghtList.get(1)._DST_FULLNAME);
												}
											}
											
											PaymentIntegrateItem item = new PaymentIntegrateItem();
											item.entryType = PaymentIntegrateItem.ORDER_TYPE;
											item.order_List = mOrderInfoVO;
											intent.putExtra("pay_info", item);
										}
										
										startActivity(intent);
									} else 
									{
										mTimeOutDialog = new CustomDialog(
												OrderDetailActivityNew.this);
										mTimeOutDialog.setDialogTitleImage(R.drawable.person3);
										mTimeOutDialog
												.setHeadTitleText(getString(R.string.btn_pay));
										mTimeOutDialog
												.setDialogTitleText(getString(R.string.notice));
										mTimeOutDialog.setDialogContent(
												getString(R.string.order_timeout_notice), 16, 3);
										mTimeOutDialog.setLeftListener(null, 0,
												new OnClickListener() {
													public void onClick(View v) {
														mTimeOutDialog.dismiss();
													}
												});
										mTimeOutDialog.setCancelable(false);
										mTimeOutDialog.show();
									}
								}

								@Override
								public void onFailure(SOAPException e) {
									mWaitBookDCDialog.dismiss();
									UiUtil.showLongToast(e.getErrorMsg());
								}
							});
					// The cancel action is attached after the request has started so it can use
					// the returned thread id; tapping it closes the dialog and cancels that
					// request.
					mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									mWaitBookDCDialog.dismiss();
									OrderManageCtrl.getInstance().cancelRequest(threadId);
								}
							});
				}
			}
			// 已出票展示登记信息按钮
			else if (s.equals(getString(R.string.res_title)) || s.equals(getString(R.string.btn_check_in))) {
				// Check-in and registration both open TheirSeatsActivity with the two check-in
				// results, but orders starting with "IT" only get a toast.
				if (mOrderInfoVO._ORDER_NO.startsWith("IT")) {
					UiUtil.showToast(R.string.return_internation_alert);
				} else {
					intent.setClass(this, TheirSeatsActivity.class);
					intent.putExtra("order_info", mOrderInfoVO);
					intent.putExtra("go_str", goInitStr);
					intent.putExtra("back_str", backInitStr);
					startActivity(intent);
				}
			}
			// 取消订单
			else if (s.equals(getString(R.string.btn_cancel_order))) {
				mDialog = new CustomDialog(this);
				mDialog.setDialogTitleImage(R.drawable.alert_msg2x);
				mDialog.setHeadTitleText(getString(R.string.order_detail));
				mDialog.setDialogTitleText(getString(R.string.notice));
				mDialog.setDialogContent(getString(R.string.notice_content12), 15, 3);
				// The left button carries out the cancellation through mLeftCancelListener, and
				// the right button, labelled consider_again, just closes the dialog.
				mDialog.setLeftListener(null, 0, mLeftCancelListener);
				mDialog.setRightListener(getString(R.string.consider_again), 0, mRightListener);
				mDialog.setCancelable(false);
				mDialog.show();
			}
			// 联系客服
			else if (s.equals(getString(R.string.btn_contact_service))) {
				showPhoneDialog();
			}
			// 航班动态
			else if (getText(R.string.flight_dynamics).equals(s)) {
				// Flight dynamics runs only while the DYNA switch is on, and only for a
				// first-segment date equal to yesterday, today or tomorrow as given by DateUtils;
				// any other date shows the limit toast.
				if (SwitchFuncCtrl.getInstance().getDYNA()) {
					orderPnrInfoVO mInfoVO = mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0);
					String date = DateUtils.getDisplayDate(mInfoVO._DEP_DATE);
					if (!date.equals(DateUtils.getYesterdayDate())
							&& !date.equals(DateUtils.getTodayDate())
							&& !date.equals(DateUtils.getTomorrowDate())) {
						UiUtil.showToast(R.string.flightdynamic_detail_limit);
					} else {
						getNoSearchFlightData(mInfoVO._FLIGHT_NO,// 航班号
								date);// 日期
					}
				} else {
					UiUtil.showToast(R.string.maintenance);
				}
			}
			// 快递
			else if (getText(R.string.kuaide).equals(s)) {
				intent.setClass(this, KuaidiActivity.class);
				startActivity(intent);
			}
			// 公告
			else if (getText(R.string.tvgonggao).equals(s)) {
				intent.setClass(this, HotTopicActivity.class);
				intent.putExtra("hotactivity", 123);
				startActivity(intent);
			}
			// 改期
			else if (getText(R.string.btn_changedate).equals(s)) {
				TDUtils.onEvent(R.string.td_event_changedate_order, R.string.td_lable_changedate_order_1);
				if (hasBaby()) {
					UiUtil.showToast(R.string.msg_changedate_baby);
				} else {
					// A single-passenger, single-segment order belonging to the logged-in member
					// is checked on the spot; every other order moves on to
					// ChangeDateSelectPersonActivity to pick passengers.
					if (isOnlySelf()) {
						ChangeDatePersonInfo oldFlightInfo = new ChangeDatePersonInfo();
						orderPnrInfoVO mOrderPnrInfoVO = mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0);
						oldFlightInfo.date = mOrderPnrInfoVO._DEP_DATE;// 时间
						oldFlightInfo.startCity = mOrderPnrInfoVO._ORG_CITY;// 出发城市
						oldFlightInfo.endCity = mOrderPnrInfoVO._DST_CITY;// 到达城市
						oldFlightInfo.startTime = mOrderPnrInfoVO._DEP_TIME;// 出发时间
						oldFlightInfo.endTime = mOrderPnrInfoVO._ARR_TIME;// 到达时间
						oldFlightInfo.flightNo = mOrderPnrInfoVO._FLIGHT_NO;// 航班号
						
						passengerInfoVO mPassengerInfoVO = mOrderInfoVO._PASSENGERS.get(0);
						List<checkTktPsgVO> ticketList = new ArrayList<checkTktPsgVO>();
						checkTktPsgVO mCheckTktPsgVO = new checkTktPsgVO();
						mCheckTktPsgVO._PSG_NAME = mPassengerInfoVO._PASSENGER_NAME;
						mCheckTktPsgVO._TKT_NO = LogicUtils.getTicketNo(mOrderPnrInfoVO._TICKET_NO, true);
						String certNo = mPassengerInfoVO._CERT_NO;
						// Only the last three characters of the certificate number are sent.
						// Example: a number ending in "456" sends "456". Numbers of three
						// characters or fewer send no identity suffix at all.
						if (certNo != null && certNo.length() > 3) {
							mCheckTktPsgVO._PSGID_NO = certNo.substring(certNo.length() - 3);
						}
						ticketList.add(mCheckTktPsgVO);
						showLoadingDialog();
						String threadId = ChangeTicketCtrl.getInstance().checkChangeTicket(ticketList,
								new ResponseCallback<List<checkChangeVO>>() {
									@Override
									public void onSuccess(List<checkChangeVO> response) {
										mWaitBookDCDialog.dismiss();
										if (response != null) {
											List<ChangeDatePersonInfo.TicketInfo> ticketInfoList = 
													new ArrayList<ChangeDatePersonInfo.TicketInfo>();
											
											for (checkChangeVO mCheckChangeVO : response) {
												// Only entries whose _SEGMENT equals the origin code
												// followed by the destination code are checked.
												// Example: cities "AAA" and "BBB" match the segment
												// "AAABBB".
												if ((oldFlightInfo.startCity + oldFlightInfo.endCity).equals(mCheckChangeVO._SEGMENT)) {
													// A matching entry is accepted when either change
													// flag is "1", and isAuto is set only when _FZYFLAG
													// is not "1". Any matching entry with neither flag
													// stops the whole flow, showing the server's message
													// or, when that is empty, the generic can-not-change
													// text.
													if ("1".equals(mCheckChangeVO._FZYFLAG) || "1".equals(mCheckChangeVO._ZYFLAG)) {
														ChangeDatePersonInfo.TicketInfo ticketInfo = new ChangeDatePersonInfo.TicketInfo();
														ticketInfo.ticketNo = mCheckChangeVO._TKT_NO;
														ticketInfo.classCode = mCheckChangeVO._CLASS_CODE;
														ticketInfo.classPrice = mCheckChangeVO._CLASS_PRICE;
														ticketInfo.isChild = "1".equals(mCheckChangeVO._IS_CHD);
														ticketInfo.isCivil = "1".equals(mCheckChangeVO._IS_CIVIL);
														ticketInfo.isAuto = !"1".equals(mCheckChangeVO._FZYFLAG);
														ticketInfo.changeRate = mCheckChangeVO._ZYFL;
														ticketInfoList.add(ticketInfo);
													} else {
														if (!TextUtils.isEmpty(mCheckChangeVO._MESSAGE)) {
															UiUtil.showToast(mCheckChangeVO._MESSAGE);
														} else {
															UiUtil.showToast(R.string.label_can_not_change);
														}
														return;
													}
												}
											}
											
											// Every requested ticket must have come back as
											// changeable. With the single ticket sent here,
											// exactly one accepted entry is needed, so no match,
											// or two matches, ends with the can-not-change toast.
											if (ticketInfoList.size() != ticketList.size()) {
												UiUtil.showToast(R.string.label_can_not_change);
												return;
											}
											oldFlightInfo.ticketInfoList = ticketInfoList;
											TDUtils.onEvent(R.string.td_event_changedate_order, R.string.td_lable_changedate_order_2);
											Intent intent = new Intent(OrderDetailActivityNew.this, TicketBookingActivity.class);
											intent.putExtra("is_change_ticket", true);
											intent.putExtra("changedate_info", oldFlightInfo);
											startActivity(intent);
										}
									}

									@Override
									public void onFailure(SOAPException e) {
										mWaitBookDCDialog.dismiss();
										UiUtil.showToast(e.getErrorMsg());
									}
								});
						mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										mWaitBookDCDialog.dismiss();
										ChangeTicketCtrl.getInstance().cancelRequest(threadId);
									}
								});
					} else {
						intent.setClass(this, ChangeDateSelectPersonActivity.class);
						intent.putExtra("KEY_CHANGETYPE", 1);
						intent.putExtra("order_info", mOrderInfoVO);
						startActivity(intent);
					}
				}
			}
			// 分享
			else if (getText(R.string.btn_order_share).equals(s)) {
				// A new Weibo client is created on every press. If the Weibo app is missing, a
				// download listener is registered that shows a toast when the user cancels.
				mShareWeiboApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
				if (!mShareWeiboApi.isWeiboAppInstalled()) {
					mShareWeiboApi.registerWeiboDownloadListener(new IWeiboDownloadListener() {
						public void onCancel() {
							UiUtil.showToast(getString(R.string.share_cancel));
						}
					});
				}
				// Lets the Weibo SDK handle any share result carried by this activity's launch
				// intent, reporting through onResponse.
				mShareWeiboApi.handleWeiboResponse(getIntent(), this);
				ShareTravelDialog share = new ShareTravelDialog(this);
				// The friend and moments channels call wecharShare with 0 and 1, SMS hands
				// mShareText to MadeMessageActivity, and Sina registers the app before sending.
				share.setFriendListener(new OnClickListener() {
							public void onClick(View v) {
								wecharShare(0);
							}
						});
				share.setFriendQuanListener(new OnClickListener() {
							public void onClick(View v) {
								wecharShare(1);
							}
						});
				share.setSMSListener(new OnClickListener() {
							public void onClick(View v) {
								Intent intent = new Intent(OrderDetailActivityNew.this, MadeMessageActivity.class);
								intent.putExtra("msg", mShareText);
								startActivity(intent);
							}
						});
				share.setSinaListener(new OnClickListener() {
					public void onClick(View v) {
						try {
							// 初始化微博的分享SDK
							if (mShareWeiboApi.checkEnvironment(true)) {
								mShareWeiboApi.registerApp();
								sendMessageToSina();
							}
						} catch (WeiboShareException e) {
							e.printStackTrace();
							UiUtil.showToast(e.getMessage());
						}
					}
				});
				share.show();
			}
			// 头等舱预定
			else if (getText(R.string.first_cabin_order_food).equals(s)) {
				UiUtil.showLongToast("敬请期待！");
			}
			// 提交服务质量
			else if (getText(R.string.btn_submit_servise).equals(s)) {
				TDUtils.onEvent(R.string.td_event_submit_servise, R.string.td_lable_submit_servise_order);
				String ticketNo = mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0)._TICKET_NO;
				// A ticket number without a hyphen gets one after its first three characters.
				// Example: "1234567890123" becomes "123-4567890123". Numbers that already contain
				// a hyphen are sent unchanged.
				if(ticketNo.indexOf("-") == -1){
					ticketNo = ticketNo.substring(0,3) + "-" + ticketNo.substring(3);
				}
				// 提交服务
				String myDcc;
				ConfigData configData = SzAirApplication.getInstance().getConfigData();
				// The questionnaire base address comes from the application config when it exists,
				// otherwise from the fixed fallback, and the ticket, contact, member, date and
				// flight parameters are then added as query pairs.
				if(configData != null){
					myDcc = configData.getMyddc();
				} else {
					myDcc = "http://203.0.113.10/weixin/questionInvestigation.do?method=questionInvestigation";
				}
				String url = new StringBuilder()
						.append(myDcc)
						.append("&ticketNo=").append(ticketNo)
						.append("&contactMobileNo=").append(mOrderInfoVO._CONTACT_MOBILE)
						.append("&way=0")
						.append("&memberId=").append(SzAirApplication.getInstance().getUserId_2() == null ? "" : SzAirApplication.getInstance().getUserId_2())
						.append("&contactName=").append(mOrderInfoVO._CONTACT_NAME)
						.append("&flightdate=").append(DateUtils.getDisplayDate(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0)._DEP_DATE))
						.append("&flightno=").append(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0)._FLIGHT_NO)
						.toString();
				Intent intentSub = new Intent(this, ZhaoHangPayemnt.class);
				intentSub.putExtra("pay_url", url);
				// Started for a result so that onActivityResult can query the questionnaire status
				// again after the page closes.
				startActivityForResult(intentSub, REQUESTCODE_DISCUSS);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * True only when the order has exactly one passenger, the logged-in member's details exist,
	 * the passenger name equals the member's Chinese surname followed by the given name, and that
	 * passenger has exactly one segment. Any other case returns false.
	 */
	private boolean isOnlySelf() {
		boolean result = true;
		if (mOrderInfoVO._PASSENGERS != null && mOrderInfoVO._PASSENGERS.size() == 1) {
			passengerInfoVO mPassengerInfoVO = mOrderInfoVO._PASSENGERS.get(0);
			wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
			if (mQueryRespVO != null && mQueryRespVO._VIPDETAILS != null && 
				mPassengerInfoVO._PASSENGER_NAME.equals(mQueryRespVO._VIPDETAILS._SURNAME_CN + mQueryRespVO._VIPDETAILS._FIRSTNAME_CN)
				&& mPassengerInfoVO._FLIGHT_INFO != null && mPassengerInfoVO._FLIGHT_INFO.size() == 1) {
			} else {
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}
	
	/**
	 * Confirms the cancellation. Without a network connection it only shows a toast and leaves the
	 * confirm dialog open; otherwise it sends the cancel request, closes the confirm dialog and
	 * shows the wait dialog with its own cancel action.
	 */
	private OnClickListener mLeftCancelListener = new OnClickListener() {
		public void onClick(View v) {
			boolean av = UiUtil.isNetAvailable();
			if (!av) {
				UiUtil.showToast(R.string.network_unavailable);
			} else {
				showLoadingDialog();
				final String threadId = OrderManageCtrl.getInstance().cancleOrder(
						mOrderInfoVO._ORDER_NO, new ResponseCallback<cancleOrderResponse>() {
							@Override
							public void onSuccess(cancleOrderResponse response) {
								mWaitBookDCDialog.dismiss();
								if (response != null) {
									// On any non-null response the status code is changed locally
									// to "7" instead of reloading the order, and initCheckinButton
									// then rebuilds the label, background and buttons from
									// getOrderStatusStrId.
									mOrderInfoVO._ORDER_STATUS = "7";
									initCheckinButton();
								}
							}
							@Override
							public void onFailure(SOAPException e) {
								mWaitBookDCDialog.dismiss();
								UiUtil.showToast(e.getErrorMsg());
							}
						});
				mDialog.dismiss();
				mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								mWaitBookDCDialog.dismiss();
								OrderManageCtrl.getInstance().cancelRequest(threadId);
							}
						});
			}

		}
	};

	private OnClickListener mRightListener = new OnClickListener() {
		public void onClick(View v) {
			mDialog.dismiss();
		}
	};
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 刷新UI
		if (requestCode == REQUESTCODE_DISCUSS) {
			QuestionnaireCtrl.getInstance().queryStatus(
					mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0)._TICKET_NO, new ResponseCallback<Void>() {
						@Override
						public void onSuccess(Void response) {
						}
						@Override
						public void onFailure(SOAPException e) {
							btnShowMap.remove(getString(R.string.btn_submit_servise));
							showBtn();
						}
			});
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 弹出对话框
	 * */
	private void showDialog() {
		if(dialog ==null){
			dialog = new WaitingDialogFullScreen(this);
		}
		dialog.setCancelable(false);
		dialog.startAnimation();
		dialog.show();
		dialog.dismiss_Btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				ConcernInfoCtrl.getInstance().cancelRequest(mThreadId);
			}
		});
	}
	/**
	 * 通过航班号查询航班信息
	 * */
	private void getNoSearchFlightData(String flightNo,String time) {
		if (!UiUtil.isNetAvailable()) {
			UiUtil.showToast(getString(R.string.network_unavailable)); 
		} else {
			showDialog();
			mThreadId = ConcernInfoCtrl.getInstance().queryFlightDynaByFlightNo(flightNo, time, 
					new ResponseCallback<List<flightDynaInfoVO>>() {
				@Override
				public void onSuccess(List<flightDynaInfoVO> response) {
					dialog.dismiss();
					if (response == null) {
						UiUtil.showToast(R.string.search_num_no_result);
					} else if(response.isEmpty()){
						UiUtil.showToast(R.string.search_num_no_result);
					} else {
						Intent intent = new Intent(OrderDetailActivityNew.this,FlightDynamic_Listpage01Activity.class);
						intent.putExtra("flag", "AirNumber");
						intent.putExtra("airNumber", flightNo);
						intent.putExtra("airNumberDate", time);
						// The cast requires the controller to return an ArrayList, because the
						// list is put into the intent as a serializable extra.
						intent.putExtra("response", (ArrayList<flightDynaInfoVO>) response);
						startActivity(intent);
					}
				}
				@Override
				public void onFailure(SOAPException e) {
					dialog.dismiss();
					UiUtil.showToast(R.string.search_num_no_result);
				}
			});
		}
	}
	// 分享到微信（0：好友，其他：朋友圈）
	private void wecharShare(int flag) {
		IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
		if (api.isWXAppInstalled()) {
			String str = mShareText;

			WXTextObject textObj = new WXTextObject();
			textObj.text = str;

			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = textObj;
			msg.description = str;

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The share text itself is used as the transaction id of the request.
			req.transaction = str;
			req.message = msg;
			req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
			api.sendReq(req);
		} else {
			UiUtil.showToast(R.string.weixin_client);
		}
	}
	
	
	// 新浪微博
	protected void sendMessageToSina() {
		if (mShareWeiboApi.isWeiboAppSupportAPI()) {
			int supportApi = mShareWeiboApi.getWeiboAppSupportAPI();
			// 支持多消息分享的微博客户端版本
			if (supportApi >= 10351) {
				sendMultiMessage();
			} else {
				sendSingleMessage();
			}
		} else {
			UiUtil.showToast(getString(R.string.unusered_share));
		}
	}

	private void sendMultiMessage() {
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		weiboMessage.mediaObject = getTextObj();
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// The current time in milliseconds is the transaction id, so each send gets a new id.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;
		mShareWeiboApi.sendRequest(request);
	}

	private TextObject getTextObj() {
		TextObject textObject = new TextObject();
		textObject.text = mShareText;
		return textObject;
	}

	private void sendSingleMessage() {
		WeiboMessage weiboMessage = new WeiboMessage();
		weiboMessage.mediaObject = getTextObj();
		SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.message = weiboMessage;
		mShareWeiboApi.sendRequest(request);
	}

	/**
	 * Called by the Weibo SDK with the share result: code 0 shows success, 1 shows cancelled, 2
	 * shows failure with the SDK's message, and any other code shows nothing.
	 */
	public void onResponse(BaseResponse baseResp) {
		switch (baseResp.errCode) {
		case 0:// 成功
			UiUtil.showToast(R.string.share_success);
			break;
		case 1:// 取消
			UiUtil.showToast(R.string.share_canceled);
			break;
		case 2:// 失败
			UiUtil.showToast(getString(R.string.share_failure) + "Error Message: " + baseResp.errMsg);
			break;
		}
	}
}
