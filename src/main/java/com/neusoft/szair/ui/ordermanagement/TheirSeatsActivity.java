/*
 * Shows one seat row per passenger and flight segment of the order passed in the intent, and
 * starts check-in or seat reservation when a row's button is tapped. On creation it may call
 * CheckInManageCtrl.isInit for the outbound segment and, unless _HC_TYPE is "DC", then for the
 * return segment. Each answer is kept in goStr or backStr and posted to mHandler, which builds the
 * rows once the last query is back. A tap checks the passenger data, queries check-in flights,
 * then opens ReserveSeatActivity with a seat map or CheckInInstructionActivity with the flight
 * list. The click's mode is kept in checkinFlag for every later step.
 */
package com.neusoft.szair.ui.ordermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.CheckInManageCtrl;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.control.SwitchFuncCtrl;
import com.neusoft.szair.model.ordersearch.orderInfoVO;
import com.neusoft.szair.model.ordersearch.orderPnrInfoVO;
import com.neusoft.szair.model.ordersearch.passengerInfoVO;
import com.neusoft.szair.model.showseatcheckin.checkInFlightVO;
import com.neusoft.szair.model.showseatcheckin.isTrueCheckInVO;
import com.neusoft.szair.model.showseatcheckin.queryCKIBookingListConditionVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.flightcheckin.CheckInInstructionActivity;
import com.neusoft.szair.ui.flightcheckin.ReserveSeatActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选他人座位页面
 *
 */
public class TheirSeatsActivity extends  BaseActivity {
	
	/**
	 * Created fresh by showLoadingDialog for each check-in query; the seat-map callback dismisses
	 * it when the query goes straight on to the seat map.
	 */
	private WaitingDialogFullScreen mWaitBookDCDialog; //等待dialog
	/**
	 * Blocks the screen while the isInit queries run; showInitDialog replaces it, so at most one
	 * is kept.
	 */
	private WaitingDialogFullScreen mInitCheckinDialog;//初始化dialog
	/**
	 * Created in onCreate, so it posts to the main thread; what 0 means the outbound query is
	 * done, what 1 means the return query is done.
	 */
	Handler mHandler;// 定义handler
	private orderInfoVO mOrderInfoVO;// 预定信息
	/**
	 * Outbound isInit response, "" when unknown or failed; "0" makes an unseated outbound row show
	 * res_title instead of btn_check_in.
	 */
	private String goStr = "";
	/**
	 * Return-segment isInit response, used the same way as goStr for rows whose _SEGMENT_ID is
	 * "1".
	 */
	private String backStr = "";
	private LinearLayout seatInboundLayout;// 去程布局
	private LinearLayout seatOutboundLayout;
	private LinearLayout seatOutLayout;
	private TextView seatInLineText;
	private TextView seatOutLineText;
	boolean stateFlag = true;//刷新 true
	private CustomDialog mCheckInFlight_Dialog;
	private CheckInManageCtrl mCheckInManageCtrl;
	/**
	 * Set on each eligible click to FLIGHT_CHECKIN_CANCEL or FLIGHT_CHECKIN, then read by
	 * queryCheckin, showNoticeDialog and the started activities' "seat_functionflag".
	 */
	String checkinFlag = "";
	public static final String FLIGHT_CHECKIN = "0";//预定
	public static final String FLIGHT_CHECKIN_CANCEL = "1";//退订
	/**
	 * Request id from fetchSeatMap, kept so the waiting dialog's cancel button can also cancel the
	 * seat-map request; null until the first seat-map fetch.
	 */
	private String mGetSeatThreadid = null;
	/**
	 * name, card_num and phone_num are copied from the clicked row's query data in checkMsg and
	 * read again in queryCheckin.
	 */
	String name = "";
	String card_num = "";
	String phone_num = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.their_seat_activity,getString(R.string.res_title));
		
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// For a "DC" order the outbound answer is the last one, so rows are built at once;
				// otherwise the return query runs first and its what 1 message builds the rows.
				if(msg.what == 0) {
					if("DC".equals(mOrderInfoVO._HC_TYPE)){
						loadUi();
					}else{
						initFlihtBack();
					}
				} else if(msg.what ==1){
					loadUi();
				}
			}
		};
		initView();
	}
	
	/**
	 * 初始化页面View上控件
	 */
	private void initView() {
		SzAirApplication.getInstance().addActivity(this);
		mCheckInManageCtrl = CheckInManageCtrl.getInstance();
		seatInLineText = (TextView) findViewById(R.id.seatInLineText);
		seatInboundLayout = (LinearLayout) findViewById(R.id.seatInboundLayout);
		seatOutLayout = (LinearLayout) findViewById(R.id.seatOutLayout);
		seatOutLineText = (TextView) findViewById(R.id.seatOutLineText);
		seatOutboundLayout = (LinearLayout) findViewById(R.id.seatOutboundLayout);
		// The order must be in the intent under "order_info"; every later step reads it.
		mOrderInfoVO = (orderInfoVO) this.getIntent().getSerializableExtra("order_info");
		// Orders whose number starts with "IT", or no network, skip isInit, so goStr and backStr
		// stay "" and unseated rows show btn_check_in.
		if(UiUtil.isNetAvailable() && !mOrderInfoVO._ORDER_NO.startsWith("IT")) {
			initFlihtGo();
		}else{
			loadUi();
		}
		
	}
	
	/**
	 * Builds the rows from all passengers of the order; called once, after the isInit queries
	 * finish or are skipped.
	 */
	private void loadUi() {
		List<passengerInfoVO> lists_passinfo = mOrderInfoVO._PASSENGERS;
		addInItemView(lists_passinfo);
	}
	/**
	 * 联网查询初始化信息
	 * 
	 * 飞机去程预定值判断
	 */
	private void initFlihtGo() {
		if (!mOrderInfoVO._ORDER_NO.startsWith("IT")) {
			// 初始化dialog
			showInitDialog();
			// The outbound query uses the first passenger's first segment, with date and time
			// joined by one space.
			orderPnrInfoVO flightInfo= mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0);
			mCheckInManageCtrl.isInit(flightInfo._FLIGHT_NO, flightInfo._ORG_CITY,flightInfo._DST_CITY,
					flightInfo._DEP_DATE+" "+flightInfo._DEP_TIME,new ResponseCallback<String>() {
				
				@Override
				public void onSuccess(String response) {
					// Only a "DC" order ends here, so only then is the dialog dismissed; otherwise
					// initFlihtBack's showInitDialog dismisses it before opening a new one.
					if("DC".equals(mOrderInfoVO._HC_TYPE)){	
						mInitCheckinDialog.dismiss();
					}
					if(!TextUtils.isEmpty(response)){
						goStr = response;
					}
					// Posted on success and on failure alike, so the rows are always built even
					// when the query fails.
					Message message = mHandler.obtainMessage(0);
					mHandler.sendMessage(message);
				}
				
				@Override
				public void onFailure(SOAPException e) {
					if("DC".equals(mOrderInfoVO._HC_TYPE)){
						mInitCheckinDialog.dismiss();
					}
					Message message = mHandler.obtainMessage(0);
					mHandler.sendMessage(message);
					goStr = "";
				}
			});
		}
	}
	
	/**
	 * 联网查询返程预定状态
	 */
	private void initFlihtBack() {
		if (!mOrderInfoVO._ORDER_NO.startsWith("IT")) {
			// dialog
			showInitDialog();
			// Index 1 is the return segment, or index 2 when there are four segments. This needs
			// at least two segments on the first passenger, which is why the DC path skips this
			// method.
			List<orderPnrInfoVO> backList = mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO;
			orderPnrInfoVO flightInfo= backList.get(backList.size() == 4 ? 2 : 1);
			mCheckInManageCtrl.isInit(flightInfo._FLIGHT_NO, flightInfo._ORG_CITY,flightInfo._DST_CITY,
					flightInfo._DEP_DATE+" "+flightInfo._DEP_TIME,new ResponseCallback<String>() {
				
				@Override
				public void onSuccess(String response) {

					// On either outcome the dialog goes away and message 1 makes the handler build
					// the rows.
					mInitCheckinDialog.dismiss();
					if(!TextUtils.isEmpty(response)){
						backStr = response;
					}
					Message message = mHandler.obtainMessage(1);
					mHandler.sendMessage(message);
				}
				@Override
				public void onFailure(SOAPException e) {
					Message message = mHandler.obtainMessage(1);
					mHandler.sendMessage(message);
					mInitCheckinDialog.dismiss();
					backStr = "";
				}
			});
		}
	}
	
	
	// 显示初始化进度条
	private void showInitDialog(){
		// Dismisses a dialog left open by the outbound query before replacing it.
		if (mInitCheckinDialog != null) {
			mInitCheckinDialog.dismiss();
		}
		mInitCheckinDialog = new WaitingDialogFullScreen(this);
		// With no cancel button and setCancelable(false), the screen stays blocked until a query
		// callback dismisses it.
		mInitCheckinDialog.hideCancel();
		mInitCheckinDialog.setCancelable(false);
		mInitCheckinDialog.show();
	}
	
	/**
	 * 动态添加去程乘机人布局
	 * @param passInfoList 乘机人信息列表
	 */
	private void addInItemView(List<passengerInfoVO> passInfoList) {
		// Both sections stay hidden unless a row is added for them below.
		seatInboundLayout.setVisibility(View.INVISIBLE);// 隐藏去程布局
		seatOutboundLayout.setVisibility(View.INVISIBLE);// 隐藏返程布局
		orderPnrInfoVO orderPnrInfoVO = null;
		// Route captions come only from the first passenger's first segment; the return caption is
		// that route reversed, and "IT" orders keep the layout's captions.
		if(!mOrderInfoVO._ORDER_NO.startsWith("IT")){
			orderPnrInfoVO= mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0);
		}
		if(orderPnrInfoVO != null){
			seatInLineText.setText(orderPnrInfoVO._ORG_FULLNAME
					+ getString(R.string.order_city_join)
					+ orderPnrInfoVO._DST_FULLNAME);
			seatOutLineText.setText(orderPnrInfoVO._DST_FULLNAME
					+ getString(R.string.order_city_join)
					+ orderPnrInfoVO._ORG_FULLNAME);
		}

		// One row per passenger per segment: a segment with _SEGMENT_ID "0" goes to the outbound
		// section, "1" to the return section.
		for (int i = 0; i < passInfoList.size(); i++) {
			Button theirSeatButton = null;
			TextView seatPersonText = null;
			TextView seatPositionText = null;
			View their_view = null;
			View their_view2 = null;
			passengerInfoVO mpassenger = passInfoList.get(i);
			// 航段信息
			List<orderPnrInfoVO> segmentList = mpassenger._FLIGHT_INFO;
			for (int k = 0; k < segmentList.size(); k++) {
				orderPnrInfoVO orderPnr = segmentList.get(k);
				// 0 为去程航段
				if ("0".equals(orderPnr._SEGMENT_ID)) {
					// Each segment gets its own inflated item, and the button and text fields then
					// point at that item for the steps below.
					their_view = LayoutInflater.from(this).inflate(R.layout.their_seat_item, null);
					theirSeatButton = (Button) their_view.findViewById(R.id.theirSeatButton);
					seatPersonText = (TextView) their_view.findViewById(R.id.seatPersonText);
					seatPositionText = (TextView) their_view.findViewById(R.id.seatPositionText);
					// 1为返程航段
				} else if ("1".equals(orderPnr._SEGMENT_ID)) {
					// 加载返程页面
					their_view2 = LayoutInflater.from(this).inflate(R.layout.their_seat_item, null);
					theirSeatButton = (Button) their_view2.findViewById(R.id.theirSeatButton);
					seatPersonText = (TextView) their_view2.findViewById(R.id.seatPersonText);
					seatPositionText = (TextView) their_view2.findViewById(R.id.seatPositionText);
				}

				// 设置乘机人姓名
				seatPersonText.setText(mpassenger._PASSENGER_NAME);
				// Stays null for rows that cannot select a seat; the click listener only reads it
				// when selectState is 0.
				queryCKIBookingListConditionVO mvo = null;
				/*
				 * 判断选座是否可用 0 正常情况 1儿童不可选座 2国内共享不可选座 3国际退票不可选座
				 */
				int selectState = 0;
				// 有座位号，说明已经选座
				if (TextUtils.isEmpty(orderPnr._SEAT_NO)) {
					if ("0".equals(orderPnr._SEGMENT_ID)) {
						// Example: an unseated outbound row with goStr "0" shows res_title, and
						// with goStr "" shows btn_check_in; the click listener later reads this
						// text back to decide the mode.
						if ("0".equals(goStr)) {
							theirSeatButton.setText(getString(R.string.res_title));
						} else {
							theirSeatButton.setText(getString(R.string.btn_check_in));
						}

					} else {
						if ("0".equals(backStr)) {
							theirSeatButton.setText(getString(R.string.res_title));
						} else {
							theirSeatButton.setText(getString(R.string.btn_check_in));
						}

					}
					seatPositionText.setVisibility(View.GONE);
				} else {
					// A seat number means a seat is already held, so the row offers
					// order_cancel_seat and shows the seat.
					theirSeatButton.setText(getString(R.string.order_cancel_seat));
					theirSeatButton.setEnabled(true);
					seatPositionText.setText(orderPnr._SEAT_NO);
					seatPositionText.setVisibility(View.VISIBLE);
				}
				// 共享航班不可选座
				// 国内的不可选型也要保留 不能全部返回2
				// 共享航班
				if ("0".equals(orderPnr._SHARE_FLIGHT)) {
					// Checks run in this order, so a shared-flight child gets state 2, not 1.
					selectState = 2;
				} else if ("1".equals(mpassenger._PASSENGER_TYPE)) {// 儿童
					selectState = 1;
				} else if ("2".equals(orderPnr._PNR_STATUS) || "3".equals(orderPnr._PNR_STATUS)) {// 国际退票
					selectState = 3;
				} else {
					selectState = 0;
					// 乘机人 登机牌
					theirSeatButton.setEnabled(true);
					// Only eligible rows build query data: the ticket number without dashes as a
					// "TN" certificate, the segment's departure city and the order's contact
					// mobile.
					mvo = new queryCKIBookingListConditionVO();
					mvo._PASSENGER_NAME = mpassenger._PASSENGER_NAME;
					// Example: a ticket number "479-2100000000" becomes "4792100000000".
					mvo._CERT_NO = orderPnr._TICKET_NO.replace("-", "");
					mvo._CERT_TYPE = "TN";
					mvo._ORG_CITY = orderPnr._ORG_CITY;
					mvo._PHONE = mOrderInfoVO._CONTACT_MOBILE; //联系人手机
				}
				// The state and query data are captured per row, so each button keeps its own
				// values.
				setSelectSeatListener(theirSeatButton, mvo, selectState);
				
				if ("0".equals(orderPnr._SEGMENT_ID)) {
					seatInboundLayout.setVisibility(View.VISIBLE);// 显示去程布局
					seatInboundLayout.addView(their_view);// 添加去程乘机人
				} else if ("1".equals(orderPnr._SEGMENT_ID)) {
					// The outer return container is shown as well, since it was not hidden above.
					seatOutLayout.setVisibility(View.VISIBLE);
					seatOutboundLayout.setVisibility(View.VISIBLE);// 显示返程布局
					seatOutboundLayout.addView(their_view2);// 添加返程乘机人

				}
			}
		}
	}
	/**
	 * The listener reads the button's text at click time, so the text set in addInItemView decides
	 * the action.
	 */
	private void setSelectSeatListener(Button btn,final queryCKIBookingListConditionVO mvo,final int selectState) {
		btn.setOnClickListener(new View.OnClickListener() {// 选座的跳转

					@Override
					public void onClick(View v) {
						/*
						 * 判断选座是否可用 0 正常情况 1儿童不可选座 2国内共享不可选座 3国际退票不可选座
						 * 
						 */
						if(selectState == 1){
							UiUtil.showToast(getString(R.string.child_cannotselect_seat));
						}else if(selectState == 2){
							UiUtil.showToast(getString(R.string.shardflight_cannotselect_seat));
						}else if(selectState == 3){
							UiUtil.showToast(getString(R.string.refundticket_cannotselect_seat));
						}else{
							// A button showing res_title starts reservation mode "1"; btn_check_in
							// and order_cancel_seat both give mode "0".
							if(getString(R.string.res_title).equals(btn.getText().toString())){
								//预定
								checkinFlag = FLIGHT_CHECKIN_CANCEL;
							}else{
								checkinFlag = FLIGHT_CHECKIN;
							}
							// cancel is true only for an already seated row, whose button shows
							// order_cancel_seat.
							jumpToCheckInPage(mvo, checkinFlag,
									getString(R.string.order_cancel_seat).equals(btn.getText().toString()));
						}
					}
				});
	}

	private void jumpToCheckInPage(queryCKIBookingListConditionVO mvo,String tag, boolean cancel) {
		
		// Each tag is gated by its own remote switch. The cancel-seat button queries with
		// _CHECKIN_CANCEL "1"; the others with "0".
		if (FLIGHT_CHECKIN_CANCEL.equals(tag)) {
			if(SwitchFuncCtrl.getInstance().getBOOKINGSEAT()){
				checkMsg(mvo, FLIGHT_CHECKIN);
			}else{
				UiUtil.showToast(R.string.maintenance);
			}
		} else if (FLIGHT_CHECKIN.equals(tag)) {
			if(SwitchFuncCtrl.getInstance().getCCHECKIN()){
				// Example: a seated row gives tag "0" and cancel true, so the query goes out with
				// _CHECKIN_CANCEL "1"; a btn_check_in row sends "0".
				checkMsg(mvo, cancel ? FLIGHT_CHECKIN_CANCEL : FLIGHT_CHECKIN);
			}else{
				UiUtil.showToast(R.string.maintenance);
			}
		}
	}

	private void checkMsg(queryCKIBookingListConditionVO mvo,String tag) {
		// Without network nothing is copied, so the fields keep the last click's values.
		if(!UiUtil.isNetAvailable()){
			UiUtil.showToast(getString(R.string.network_unavailable));
			return;
		}else{
			name = mvo._PASSENGER_NAME;
			card_num = mvo._CERT_NO;
			phone_num = mvo._PHONE;
		}
        /**
         * 设置姓名，验证是中文名字还是英文名字，从而进行相应检测
		 */
		if(TextUtils.isEmpty(name)) {
			UiUtil.showToast(getString(R.string.fc_edit_name));
			return;
		}
		//英文名
		if(UiUtil.isEnglish(name)){
			// English names must be 5 to 28 characters and pass checkNameFormat; other names 2 to
			// 11 characters.
			if(!UiUtil.commonCheck(TheirSeatsActivity.this, name, getString(R.string.english_passenger_name_check), false,
					5,28,"CHECK_CHAR_TYPE_NAME")) {
				return;
        	//判断英文姓名
			} else if(!UiUtil.checkNameFormat(TheirSeatsActivity.this, name)) {
        		return;
			}
		} else {
			//判断中文姓名
			if(!UiUtil.commonCheck(TheirSeatsActivity.this, name, getString(R.string.passenger_name_check), false,
					2,11,"CHECK_CHAR_TYPE_NAME")) {
				return;
			}
		}
		if(mvo != null) {
			// The ticket number must be letters and digits, at most 20 characters.
			if(!UiUtil.commonCheck(this, card_num,getString(R.string.fc_card_num),false, 0, 20,
					"CHECK_CHAR_TYPE_CHAR_AND_NUMBER")){
				return;
			}
		}
		String city_short = mvo._ORG_CITY;//出发城市简拼
		// The city full name is looked up from the short code stored in the query data.
		String city = DicDataCityCtrl.getInstance().getCityByShortName(city_short)._FULL_NAME;
		if(getString(R.string.test_symbol).equals(city)) {
			UiUtil.showToast(R.string.choose_setoff);
			return;
		}
		// The phone comes from the order's contact mobile, so an empty or badly formatted contact
		// number stops the flow here.
		if(TextUtils.isEmpty(phone_num)) {
			UiUtil.showToast(R.string.input_phone);
			return;
		}
		if(!UiUtil.isMobile(phone_num)) {
			UiUtil.showToast(R.string.check_usre_phonefromat);
			return;
		}
		queryCheckin(mvo, tag);// 查询值机航班
	}

	private void queryCheckin(queryCKIBookingListConditionVO mvo,final String tag) {
		final queryCKIBookingListConditionVO checkin = new queryCKIBookingListConditionVO();
		
		//英文名
		if(UiUtil.isEnglish(name)){
			// Locale.ENGLISH keeps the upper-casing independent of the device language.
			checkin._PASSENGER_NAME = name.toUpperCase(Locale.ENGLISH);
		} else {
			checkin._PASSENGER_NAME = name;
		}
        
		// The field is overwritten with the upper-cased value, so later reads see it upper-cased.
		card_num = card_num.toUpperCase(Locale.ENGLISH);
		checkin._CERT_TYPE = mvo._CERT_TYPE;
		checkin._CERT_NO = card_num;
		checkin._ORG_CITY = mvo._ORG_CITY;
		checkin._PHONE = phone_num;
		// _CHECKIN_CANCEL carries the tag from jumpToCheckInPage, while _SEAT_SELECT_TYPE carries
		// the click's mode from checkinFlag.
		checkin._CHECKIN_CANCEL = tag;
		checkin._CARD_TYPE = mvo._CARD_TYPE;
		checkin._CARD_NO = mvo._CARD_NO;
		checkin._SEAT_SELECT_TYPE = checkinFlag;
		// 进度条
		showLoadingDialog();

		// The returned id lets the dialog's cancel button cancel this request.
		final String threadid = mCheckInManageCtrl.queryCKIBookingFlightList(checkin,
				new ResponseCallback<List<checkInFlightVO>>() {
					
					@Override
					public void onSuccess(List<checkInFlightVO> response) {
					// An empty result shows the generic notice, since showNoticeDialog gets an
					// empty error code.
					if (response == null || response.size() <= 0) {
					/* 没有查询到航班 */
					mWaitBookDCDialog.dismiss();
					showNoticeDialog("");
				} else {
					// 自动跳过选择页面
					if (response.size() == 1&& FLIGHT_CHECKIN.equals(tag)) {
						// One flight in check-in mode skips the flight list and fetches its seat
						// map; the waiting dialog stays open until that fetch returns.
						getSeatMap(0, false, checkin, response);
					}else{
						// Several flights, or any cancel or reservation query, go to
						// CheckInInstructionActivity with the whole flight list.
						mWaitBookDCDialog.dismiss();
						Intent intent = new Intent(TheirSeatsActivity.this,
								CheckInInstructionActivity.class);
						// "seat_functionflag" is true only in reservation mode "1".
						intent.putExtra("seat_functionflag",FLIGHT_CHECKIN_CANCEL.equals(checkinFlag));
						intent.putExtra("pass_info", checkin);// 乘机人信息
						intent.putExtra("checkin_cancel", tag); // 判断是值机还是取消
						intent.putExtra("flight_list",(ArrayList<checkInFlightVO>) response);
						//我的机票订单
						intent.putExtra("KEY_IS_FROM_ORDER", true);
						startActivity(intent);

					}
				    }
				}
				@Override
				public void onFailure(SOAPException e) {
					mWaitBookDCDialog.dismiss();
					// The server's error code picks the notice text.
					showNoticeDialog(e.getErrorCode());
				}
	});
		// 等待框设置隐藏
		mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mWaitBookDCDialog.dismiss();
				// Both the flight query and any running seat-map fetch are cancelled.
				mCheckInManageCtrl.cancelRequest(threadid);
				if (!TextUtils.isEmpty(mGetSeatThreadid)) {
					mCheckInManageCtrl.cancelRequest(mGetSeatThreadid);
				}
			}
		});

	}

	/**
	 * 获取座位图。
	 * position 选择航程
	 * isGetkuaide false：需要回传快的状态
	 * checkin 乘机人信息
	 * checkInFlightList 选中航班信息。
	 */
	private void getSeatMap(int position, final boolean isGetkuaide,
			final queryCKIBookingListConditionVO checkin, final List<checkInFlightVO> checkInFlightList) {
		// 网络请求。
		final isTrueCheckInVO trueCheckInVO = getCheckInVO(checkin, checkInFlightList.get(position));
		// The id is stored in a field so the waiting dialog's cancel button can cancel this fetch.
		mGetSeatThreadid = mCheckInManageCtrl.fetchSeatMap(trueCheckInVO,
				new ResponseCallback<List<String>>() {
					@Override
					public void onSuccess(List<String> response) {
						// list 包含三排标识
						mWaitBookDCDialog.dismiss();
						// The marker is removed before the list is passed on, and its presence is
						// sent as the extra "FIRST_THREE_ROW" set to true; both branches otherwise
						// send the same extras.
						if (response.contains("FIRST_THREE_ROW")) {
							response.remove("FIRST_THREE_ROW");
							Intent intent = new Intent(TheirSeatsActivity.this,ReserveSeatActivity.class);
							intent.putExtra("seat_functionflag",FLIGHT_CHECKIN_CANCEL.equals(checkinFlag));
							intent.putExtra("pass_info", checkin);// 乘机人信息
							intent.putExtra("is_get_kuaide", isGetkuaide);
							intent.putExtra("flight_list",(Serializable) checkInFlightList.get(position));
							intent.putExtra("FIRST_THREE_ROW", true);
							intent.putExtra("seat_list", (ArrayList<String>)response);
							//我的机票订单
							intent.putExtra("KEY_IS_FROM_ORDER", true);
							startActivity(intent);
						} else {

							Intent intent = new Intent(TheirSeatsActivity.this,ReserveSeatActivity.class);
							intent.putExtra("seat_functionflag",FLIGHT_CHECKIN_CANCEL.equals(checkinFlag));
							intent.putExtra("pass_info", checkin);// 乘机人信息
							intent.putExtra("is_get_kuaide", isGetkuaide);
							intent.putExtra("flight_list",(Serializable) checkInFlightList.get(position));
							intent.putExtra("seat_list", (ArrayList<String>)response);
							//我的机票订单
							intent.putExtra("KEY_IS_FROM_ORDER", true);
							startActivity(intent);
						}
					}

					@Override
					public void onFailure(SOAPException e) {
						mWaitBookDCDialog.dismiss();
						// Failures show the server's message as a toast rather than the notice
						// dialog.
						UiUtil.showToast(e.getErrorMsg());
					}
				});
	}
		
	/**
	 * 将checkInvo(查询)转换成checkvo(选座)
	 * 
	 * @param queryvo
	 * @param inFlight
	 * @return
	 */
	private isTrueCheckInVO getCheckInVO(queryCKIBookingListConditionVO queryvo,checkInFlightVO inFlight) {
		// Passenger identity and member card come from the query data; flight date, class, number,
		// cities and ticket number come from the chosen flight.
		isTrueCheckInVO isvo = new isTrueCheckInVO();
		isvo._CERT_NM = queryvo._CERT_NO;
		isvo._CERT_TYPE = queryvo._CERT_TYPE;
		isvo._PASS_NAME = queryvo._PASSENGER_NAME;

		isvo._DEP_DATE = inFlight._FLIGHT_DATE;
		isvo._FLIGHT_CLASS = inFlight._CLASS_CODE;
		isvo._FLIGHT_NO = inFlight._FLIGHT_NO;
		isvo._FROM_CITY = inFlight._ORG_CITY;
		isvo._TKT_NUM = inFlight._TICKET_NO;
		isvo._TO_CITY = inFlight._DST_CITY;
		isvo._MEMBER_TYPE = queryvo._CARD_TYPE;
		isvo._MEMBER_NUM = queryvo._CARD_NO;
		return isvo;
	}
	
	/**
	 * 值机查询失败时的弹出框提示乘机人信息不正确
	 */

	private void showNoticeDialog(String errorCode) {
		mCheckInFlight_Dialog = new CustomDialog(
				this);

		// "140060" and "140070" map to ec_check_not_init and ec_check_is_init; any other code,
		// including "", gets checkinflight_dialoghint.
		if (("140060").equals(errorCode)) {
			mCheckInFlight_Dialog.setDialogContent(getString(R.string.ec_check_not_init),0,0);
		}else if (("140070").equals(errorCode)) {
			mCheckInFlight_Dialog.setDialogContent(getString(R.string.ec_check_is_init),0,0);
		}else{
			mCheckInFlight_Dialog.setDialogContent(getString(R.string.checkinflight_dialoghint),0,0);
		}
   
		// Seat reservation (checkinFlag "1") chooses the res_title heading, check-in fc_title.
		if(FLIGHT_CHECKIN_CANCEL.equals(checkinFlag)){
			mCheckInFlight_Dialog.setHeadTitleText(
					getString(R.string.res_title));
		}else{
			mCheckInFlight_Dialog.setHeadTitleText(
					getString(R.string.fc_title));
		}

		mCheckInFlight_Dialog.setDialogTitleImage(R.drawable.alert_msg2x);
		mCheckInFlight_Dialog.setDialogTitleText(getString(R.string.notice1));
		mCheckInFlight_Dialog.setLeftListener(
				getString(R.string.btn_sure),0,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mCheckInFlight_Dialog.dismiss();
						
					}
				});
		// Only the confirm button is shown, and the dialog cannot be dismissed by back, so the
		// user must tap it.
		mCheckInFlight_Dialog.setRightListener(null,View.GONE, null);
		mCheckInFlight_Dialog.setCancelable(false);
		mCheckInFlight_Dialog.show();
	}

	private void showLoadingDialog() {

		// Unlike the init dialog, this one keeps its cancel button, whose listener queryCheckin
		// sets.
		mWaitBookDCDialog = new WaitingDialogFullScreen(TheirSeatsActivity.this);
		mWaitBookDCDialog.setCancelable(false);
		mWaitBookDCDialog.show();
	}
	
	@Override
	protected void onResume() {
		// Nothing is refreshed on resume; the rows stay as built in onCreate.
		super.onResume();
		
	}
	@Override
	protected void onPause() {
		super.onPause();

	}
}
