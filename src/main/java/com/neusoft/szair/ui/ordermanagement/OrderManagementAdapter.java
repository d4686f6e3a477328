/*
 * Renders a list of flight orders as rows showing the route, times, price and a status line, plus
 * two buttons whose labels depend on pay status, order status, the `_HC_TYPE` value and whether
 * the order can be returned. Each click handler decides what to do by comparing the clicked
 * button's current label with string resources. The actions are a refund notice or screen, a
 * payment flow that first checks for a timeout through `OrderManageCtrl`, the seat screen, order
 * cancellation, the detail screen, or a phone call. Handlers record the clicked order in
 * `currentOrderInfo` (and the right button also records `currentPositon`). Dialog listeners and
 * asynchronous callbacks read these fields later, so they always act on the most recently clicked
 * order. The refund and detail paths cast `mContext` to `Activity`.
 */
package com.neusoft.szair.ui.ordermanagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.OrderManageCtrl;
import com.neusoft.szair.model.ordercancle.cancleOrderResponse;
import com.neusoft.szair.model.ordercancle.checkOrderTimeoutResponse;
import com.neusoft.szair.model.ordersearch.orderInfoVO;
import com.neusoft.szair.model.ordersearch.orderPnrInfoVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.ticketbooking.PaymentActivity;
import com.neusoft.szair.ui.ticketbooking.PaymentIntegrateItem;

import java.util.List;

/**
 * 订单管理列表Adapter
 */
@Deprecated
public class OrderManagementAdapter extends BaseAdapter {

	/**
	 * Compared against `_HC_TYPE`. Only "WF" shows the second route row (`OrderLayout2`), and only
	 * "DC" takes the one-row layout branch in `getView`.
	 */
	private static final String FLIGHT_WF = "WF";
	private static final String FLIGHT_DC = "DC";
	/**
	 * The caller's list is held by reference, not copied. A successful cancel writes the changed
	 * order back into it.
	 */
	private List<orderInfoVO> mOrderInfoVO = null;
	private Context mContext = null;
	/**
	 * Set by click handlers before a dialog or request starts. Callbacks read it when they run,
	 * not when the click happened.
	 */
	private orderInfoVO currentOrderInfo = null;
	/**
	 * Only the right-button listener sets this. The cancel flow, which is only reachable from the
	 * right button, uses it to write the cancelled order back.
	 */
	private int currentPositon = 0;
	/**
	 * Shared by the refund notice and the cancel confirmation. Its listeners dismiss whichever of
	 * the two was created last.
	 */
	private CustomDialog mDialog = null;
	private CustomDialog mTimeOutDialog = null;
	private CustomDialog mPhoneDialog = null;
	
	private OrderManageCtrl mOrderManageCtrl;
	/**
	 * Replaced with a new instance on every `showLoadingDialog` call. Callbacks dismiss the
	 * instance current at the time they run.
	 */
	private WaitingDialogFullScreen mWaitBookDCDialog;
	/**
	 * Values 199, 200, 202 and 203 (and 201 below) travel as the "order_state" extra to the detail
	 * screen. `REFUND` and `DETAIL` are request codes for `startActivityForResult`.
	 */
	private static final int ORDER_PAY_NOTICKET = 199;
	private static final int ORDER_PAY = 200;
	private static final int ORDER_CANCEL = 202;
	private static final int ORDER_NO_PAY = 203;
	private static final int REFUND = 110;
	private static final int DETAIL = 205;

	private static final int ORDER_REFUND = 201;

	public OrderManagementAdapter(Context context, List<orderInfoVO> orderInfoVO) {
		this.mContext = context;
		initList(orderInfoVO);
		mOrderManageCtrl = OrderManageCtrl.getInstance();
	}

	/**
	 * Only swaps the reference and does not call `notifyDataSetChanged`, so the list redraws only
	 * when that is called separately.
	 */
	public void initList(List<orderInfoVO> orderInfoVO) {
		mOrderInfoVO = orderInfoVO;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so `getView` and `getItem` are not asked for any position.
		return (mOrderInfoVO == null ? 0 : mOrderInfoVO.size());
	}

	@Override
	public Object getItem(int position) {
		return mOrderInfoVO.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Standard holder pattern: views are looked up once per inflated row, stored in the tag,
		// and reused when the list recycles `convertView`.
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();

			convertView = LayoutInflater.from(mContext).inflate(R.layout.order_manegement_item, null);
			viewHolder.orderItemStateText = (TextView) convertView.findViewById(R.id.orderItemStateText);
			viewHolder.orderOvertimeText = (TextView) convertView.findViewById(R.id.orderOvertimeText);
			viewHolder.orderItemPriceText = (TextView) convertView.findViewById(R.id.orderItemPriceText);
			viewHolder.orderLayout = (RelativeLayout)convertView.findViewById(R.id.orderLayout);
			viewHolder.orderStartCityText = (TextView)convertView.findViewById(R.id.orderStartCityText);
			viewHolder.orderStartTimeText = (TextView)convertView.findViewById(R.id.orderStartTimeText);
			viewHolder.orderStartDateText = (TextView)convertView.findViewById(R.id.orderStartDateText);
			viewHolder.orderAirModelText = (TextView)convertView.findViewById(R.id.orderAirModelText);
			viewHolder.orderArriveCityText= (TextView)convertView.findViewById(R.id.orderArriveCityText);
			viewHolder.orderArriveTimeText= (TextView)convertView.findViewById(R.id.orderArriveTimeText);
			viewHolder.orderArriveDateText= (TextView)convertView.findViewById(R.id.orderArriveDateText);
			viewHolder.orderItemLeftButton= (Button)convertView.findViewById(R.id.orderItemLeftButton);
			viewHolder.orderItemRightButton= (Button)convertView.findViewById(R.id.orderItemRightButton);
			viewHolder.goOrBackImage= (ImageView)convertView.findViewById(R.id.goOrBackImage);
			viewHolder.orderHint= (TextView)convertView.findViewById(R.id.oederHint);
			
			
			
			viewHolder.orderStartCityText_back = (TextView)convertView.findViewById(R.id.orderStartCityText_back);
			viewHolder.orderArriveCityText_back= (TextView)convertView.findViewById(R.id.orderArriveCityText_back);
			viewHolder.orderStartTimeText_back= (TextView)convertView.findViewById(R.id.orderStartTimeText_back);
			viewHolder.orderArriveTimeText_back= (TextView)convertView.findViewById(R.id.orderArriveTimeText_back);
			viewHolder.orderStartDateText_back= (TextView)convertView.findViewById(R.id.orderStartDateText_back);
			viewHolder.orderArriveDateText_back= (TextView)convertView.findViewById(R.id.orderArriveDateText_back);
			viewHolder.orderAirModelText_back= (TextView)convertView.findViewById(R.id.orderAirModelText_back);
			viewHolder.goOrBackImage_back= (ImageView)convertView.findViewById(R.id.goOrBackImage_back);
			
			viewHolder.OrderLayout2= (RelativeLayout)convertView.findViewById(R.id.OrderLayout2);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Route data comes from the first passenger's `_FLIGHT_INFO` only. Segments of other
		// passengers are never shown.
		orderInfoVO orderInfoVOs = mOrderInfoVO.get(position);
		// The overtime text is always blanked, including on recycled rows.
		viewHolder.orderOvertimeText.setText(""); // 时间先不展示在界面上
		List<orderPnrInfoVO> orderPnrInfoVOList = orderInfoVOs._PASSENGERS.get(0)._FLIGHT_INFO;
		// "DC" orders use one row. With one segment it shows that segment with its flight number.
		// With two segments it joins them, e.g. A→B then B→C is shown as A→C using leg 1's
		// departure and leg 2's arrival, with the flight number hidden. Other counts set no text
		// here.
		if (FLIGHT_DC.equals(orderInfoVOs._HC_TYPE)) {
			if(orderPnrInfoVOList != null){
				//只有一段航程的订单
				if(orderPnrInfoVOList.size()==1){
					orderPnrInfoVO orderPnrInfoVO = orderPnrInfoVOList.get(0);
					//出发城市
					viewHolder.orderStartCityText.setText(orderPnrInfoVO._ORG_FULLNAME);
					//到达城市
					viewHolder.orderArriveCityText.setText(orderPnrInfoVO._DST_FULLNAME);
					//出发日期
					viewHolder.orderStartDateText.setText(orderPnrInfoVO._DEP_DATE);
					//出发时间
					viewHolder.orderStartTimeText.setText(orderPnrInfoVO._DEP_TIME);
					//抵达日期
					viewHolder.orderArriveDateText.setText(orderPnrInfoVO._PEC_DATE);
					//抵达时间
					viewHolder.orderArriveTimeText.setText(orderPnrInfoVO._PEC_TIME);
					//航班号
					viewHolder.orderAirModelText.setText(orderPnrInfoVO._FLIGHT_NO);
					viewHolder.orderAirModelText.setVisibility(View.VISIBLE);
				}
				//两段航程的订单：取第一段的出发和第二段的到达
				else if(orderPnrInfoVOList.size()==2){
					orderPnrInfoVO orderPnrInfoVO1 = orderPnrInfoVOList.get(0);
					orderPnrInfoVO orderPnrInfoVO2 = orderPnrInfoVOList.get(1);
					//出发城市
					viewHolder.orderStartCityText.setText(orderPnrInfoVO1._ORG_FULLNAME);
					//到达城市
					viewHolder.orderArriveCityText.setText(orderPnrInfoVO2._DST_FULLNAME);
					//出发日期
					viewHolder.orderStartDateText.setText(orderPnrInfoVO1._DEP_DATE);
					//出发时间
					viewHolder.orderStartTimeText.setText(orderPnrInfoVO1._DEP_TIME);
					//抵达日期
					viewHolder.orderArriveDateText.setText(orderPnrInfoVO2._PEC_DATE);
					//抵达时间
					viewHolder.orderArriveTimeText.setText(orderPnrInfoVO2._PEC_TIME);
					//航班号
					viewHolder.orderAirModelText.setVisibility(View.INVISIBLE);
				}
				
			}
		} else {
			// Any non-"DC" type, including null, lands here. Two segments mean one outbound leg
			// (index 0) and one return leg (index 1). Four segments mean outbound 0→1 and return
			// 2→3, each joined like the two-leg case with flight numbers hidden.
			if(orderPnrInfoVOList != null){
				if(orderPnrInfoVOList.size() == 2){
					orderPnrInfoVO orderPnrInfoVO1 = orderPnrInfoVOList.get(0);
					//往程 出发城市
					viewHolder.orderStartCityText.setText(orderPnrInfoVO1._ORG_FULLNAME);
					//往程 到达城市
					viewHolder.orderArriveCityText.setText(orderPnrInfoVO1._DST_FULLNAME);
					//出发日期
					viewHolder.orderStartDateText.setText(orderPnrInfoVO1._DEP_DATE);
					//出发时间
					viewHolder.orderStartTimeText.setText(orderPnrInfoVO1._DEP_TIME);
					//抵达日期
					viewHolder.orderArriveDateText.setText(orderPnrInfoVO1._PEC_DATE);
					//抵达时间
					viewHolder.orderArriveTimeText.setText(orderPnrInfoVO1._PEC_TIME);
					//航班号
					viewHolder.orderAirModelText.setText(orderPnrInfoVO1._FLIGHT_NO);
					viewHolder.orderAirModelText.setVisibility(View.VISIBLE);
					
					orderPnrInfoVO orderPnrInfoVO2 = orderPnrInfoVOList.get(1);
					//返程 出发城市
					viewHolder.orderStartCityText_back.setText(orderPnrInfoVO2._ORG_FULLNAME);
					//返程到达城市
					viewHolder.orderArriveCityText_back.setText(orderPnrInfoVO2._DST_FULLNAME);
					//出发日期
					viewHolder.orderStartDateText_back.setText(orderPnrInfoVO2._DEP_DATE);
					//出发时间
					viewHolder.orderStartTimeText_back.setText(orderPnrInfoVO2._DEP_TIME);
					//抵达日期
					viewHolder.orderArriveDateText_back.setText(orderPnrInfoVO2._PEC_DATE);
					//抵达时间
					viewHolder.orderArriveTimeText_back.setText(orderPnrInfoVO2._PEC_TIME);
					//航班号
					viewHolder.orderAirModelText_back.setText(orderPnrInfoVO2._FLIGHT_NO);
					viewHolder.orderAirModelText_back.setVisibility(View.VISIBLE);
				}
				else if(orderPnrInfoVOList.size() == 4){
					orderPnrInfoVO orderPnrInfoVO1 = orderPnrInfoVOList.get(0);
					orderPnrInfoVO orderPnrInfoVO2 = orderPnrInfoVOList.get(1);
					//往程 出发城市
					viewHolder.orderStartCityText.setText(orderPnrInfoVO1._ORG_FULLNAME);
					//往程 到达城市
					viewHolder.orderArriveCityText.setText(orderPnrInfoVO2._DST_FULLNAME);
					//出发日期
					viewHolder.orderStartDateText.setText(orderPnrInfoVO1._DEP_DATE);
					//出发时间
					viewHolder.orderStartTimeText.setText(orderPnrInfoVO1._DEP_TIME);
					//抵达日期
					viewHolder.orderArriveDateText.setText(orderPnrInfoVO2._PEC_DATE);
					//抵达时间
					viewHolder.orderArriveTimeText.setText(orderPnrInfoVO2._PEC_TIME);
					//航班号
					viewHolder.orderAirModelText.setVisibility(View.INVISIBLE);
					
					orderPnrInfoVO orderPnrInfoVO3 = orderPnrInfoVOList.get(2);
					orderPnrInfoVO orderPnrInfoVO4 = orderPnrInfoVOList.get(3);
					//返程 出发城市
					viewHolder.orderStartCityText_back.setText(orderPnrInfoVO3._ORG_FULLNAME);
					//返程到达城市
					viewHolder.orderArriveCityText_back.setText(orderPnrInfoVO4._DST_FULLNAME);
					//出发日期
					viewHolder.orderStartDateText_back.setText(orderPnrInfoVO3._DEP_DATE);
					//出发时间
					viewHolder.orderStartTimeText_back.setText(orderPnrInfoVO3._DEP_TIME);
					//抵达日期
					viewHolder.orderArriveDateText_back.setText(orderPnrInfoVO4._PEC_DATE);
					//抵达时间
					viewHolder.orderArriveTimeText_back.setText(orderPnrInfoVO4._PEC_TIME);
					//航班号
					viewHolder.orderAirModelText_back.setVisibility(View.INVISIBLE);
				}
			
		}
		}
		
		// Only "WF" makes the return row visible. For other non-"DC" types the return texts may be
		// filled but stay hidden.
		if(FLIGHT_WF.equals(orderInfoVOs._HC_TYPE)){
			viewHolder.OrderLayout2.setVisibility(View.VISIBLE);
			
		}
		else {
			
			viewHolder.OrderLayout2.setVisibility(View.GONE);
		}
		
		
		
		viewHolder.orderItemPriceText.setText(orderInfoVOs._TOTAL_PRICE);

		// A null pay status is written back into the model as "0", so it is treated as unpaid from
		// here on.
		orderInfoVOs._PAY_STATUS = (orderInfoVOs._PAY_STATUS == null ? "0" : orderInfoVOs._PAY_STATUS);
		// Status selection: paid with order status 2, 3 or 4 shows `order_state1` in red with only
		// the right button visible, labelled with the refund text.
		if ("1".equals(orderInfoVOs._PAY_STATUS)) {
			if ("4".equals(orderInfoVOs._ORDER_STATUS) || "3".equals(orderInfoVOs._ORDER_STATUS)
					|| "2".equals(orderInfoVOs._ORDER_STATUS)) {
				setStateText(viewHolder.orderItemStateText, R.string.order_state1, R.color.red);
				setButton(viewHolder.orderItemLeftButton, View.INVISIBLE, R.string.btn_refund);
				setButton(viewHolder.orderItemRightButton, View.VISIBLE, R.string.btn_refund);
				viewHolder.orderItemRightButton.setBackgroundResource(R.drawable.btn_y);
				viewHolder.orderHint.setVisibility(View.GONE);
			} else if ("0".equals(orderInfoVOs._ORDER_STATUS)) {
				setStateText(viewHolder.orderItemStateText, R.string.order_state0, R.color.white);
				setButton(viewHolder.orderItemLeftButton, View.INVISIBLE, R.string.btn_refund);
				setButton(viewHolder.orderItemRightButton, View.VISIBLE, R.string.hotline_service_phone_num);
				setStateText(viewHolder.orderHint, R.string.order_hint, R.color.black);
				viewHolder.orderHint.setVisibility(View.VISIBLE);
				viewHolder.orderItemRightButton.setBackgroundResource(R.drawable.btn_r);
			} else {
				setStateText(viewHolder.orderItemStateText, R.string.order_state1, R.color.white);
				if (FLIGHT_DC.equals(orderInfoVOs._HC_TYPE)) {
					if (orderInfoVOs.isCanReturn()) {
						setButton(viewHolder.orderItemLeftButton, View.VISIBLE, R.string.btn_refund);
						setButton(viewHolder.orderItemRightButton, View.VISIBLE, R.string.res_title);
						viewHolder.orderItemRightButton.setBackgroundResource(R.drawable.btn_g);
					} else {
						setButton(viewHolder.orderItemLeftButton, View.INVISIBLE, R.string.btn_refund);
						setButton(viewHolder.orderItemRightButton, View.VISIBLE, R.string.order_check);
						viewHolder.orderItemRightButton.setBackgroundResource(R.drawable.btn_button_click);
					}
				} else {
					if (orderInfoVOs.isCanReturn()) {
						setButton(viewHolder.orderItemLeftButton, View.VISIBLE, R.string.btn_refund);
						setButton(viewHolder.orderItemRightButton, View.VISIBLE, R.string.res_title);
						viewHolder.orderItemRightButton.setBackgroundResource(R.drawable.btn_g);
					} else {
						setButton(viewHolder.orderItemLeftButton, View.INVISIBLE, R.string.btn_refund);
						setButton(viewHolder.orderItemRightButton, View.VISIBLE, R.string.order_check);
						viewHolder.orderItemRightButton.setBackgroundResource(R.drawable.btn_button_click);
					}
				}
				viewHolder.orderHint.setVisibility(View.GONE);
				viewHolder.orderItemLeftButton.setBackgroundResource(R.drawable.btn_y);
			}
		} else if ("7".equals(orderInfoVOs._ORDER_STATUS)) {
			setStateText(viewHolder.orderItemStateText, R.string.order_state7, R.color.red);
			setButton(viewHolder.orderItemLeftButton, View.INVISIBLE, R.string.btn_refund);
			setButton(viewHolder.orderItemRightButton, View.VISIBLE, R.string.order_check);
			viewHolder.orderItemRightButton.setBackgroundResource(R.drawable.btn_button_click);
			viewHolder.orderHint.setVisibility(View.GONE);
		} else {
			setStateText(viewHolder.orderItemStateText, R.string.order_state_no_pay, R.color.red);
			setButton(viewHolder.orderItemLeftButton, View.VISIBLE, R.string.btn_pay);
			setButton(viewHolder.orderItemRightButton, View.VISIBLE, R.string.btn_cancel_order);
			viewHolder.orderHint.setVisibility(View.GONE);
			viewHolder.orderItemLeftButton.setBackgroundResource(R.drawable.btn_button_click);
			viewHolder.orderItemRightButton.setBackgroundResource(R.drawable.btn_r);
		}

		// The displayed status text is captured here. The detail listeners later compare it with
		// the same string resources to choose the "order_state" extra.
		String state = viewHolder.orderItemStateText.getText().toString();
		
		// Listeners are reassigned on every bind because a recycled row may now show a different
		// position.
		setOrderListener(state,viewHolder.orderLayout,position);

		setLeftListener(viewHolder.orderItemLeftButton, position);

		setRightListener(state, viewHolder.orderItemRightButton, position);

		return convertView;
	}

	/**
	 * Resolves both the text and the color from resources on the adapter's context.
	 */
	private void setStateText(TextView textview, int StringId, int colorId) {
		textview.setText(mContext.getString(StringId));
		textview.setTextColor(mContext.getResources().getColor(colorId));
	}

	/**
	 * Visibility and label are set together because the click handlers dispatch on the label text.
	 */
	private void setButton(Button button, int visible, int StringId) {
		button.setVisibility(visible);
		button.setText(mContext.getString(StringId));
	}

	/**
	 * `hideFlag` true calls `hideCancel` on the new dialog. The payment check passes false and
	 * order cancellation passes true. Back-key dismissal is always disabled.
	 */
	private void showLoadingDialog(boolean hideFlag) {
		mWaitBookDCDialog = new WaitingDialogFullScreen(mContext);
		if (hideFlag) {
			mWaitBookDCDialog.hideCancel();
		}
		mWaitBookDCDialog.setCancelable(false);
		mWaitBookDCDialog.show();
	}

	/**
	 * Dispatches on the label set in `getView`: the refund label leads to the refund flow, the pay
	 * label to the timeout check. Any other label does nothing.
	 */
	private void setLeftListener(Button button, final int position) {
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				currentOrderInfo = mOrderInfoVO.get(position);
				if (button.getText().equals(mContext.getString(R.string.btn_refund))) {
					
					if("1".equals(currentOrderInfo._IS_YLYW)){//是否是宜动业务的订单
						UiUtil.showToast(R.string.yi_active_no_refund);
						return;
					}
					
					// "WF" orders only get a notice dialog whose button just dismisses it. Every
					// other type opens `RefundActivity` with the order, using request code
					// `REFUND`.
					if(FLIGHT_WF.equals(currentOrderInfo._HC_TYPE)){
						mDialog = new CustomDialog(mContext);
						mDialog.setDialogTitleImage(R.drawable.person3);
						mDialog.setHeadTitleText(mContext.getString(R.string.order_management));
						mDialog.setDialogTitleText(mContext.getString(R.string.notice));
						mDialog.setDialogContent(mContext.getString(R.string.return_ticket_alert), 16, 3);
						mDialog.setLeftListener(null, 0, mLeftRefundListener);
						mDialog.setCancelable(false);
						mDialog.show();
					}
					else {
						Intent intent = new Intent();
						intent.putExtra("order_info", currentOrderInfo);
						intent.setClass(mContext, RefundActivity.class);
						((Activity) mContext).startActivityForResult(intent, REFUND);
					}
					
				} else if (button.getText().equals(mContext.getString(R.string.btn_pay))) {
					// Without a network only a toast is shown and no request starts.
					if (!UiUtil.isNetAvailable()) {
						UiUtil.showToast(R.string.network_unavailable);
					} else {
						showLoadingDialog(false);
						// The returned thread id is kept so the loading dialog's dismiss button
						// can cancel this specific request.
						final String threadId = mOrderManageCtrl.checkOrderTimeout(currentOrderInfo._ORDER_NO, new ResponseCallback<checkOrderTimeoutResponse>() {

							@Override
							public void onSuccess(checkOrderTimeoutResponse response) {
								mWaitBookDCDialog.dismiss();
								// A result of "0" continues to payment. Any other value, including
								// null, shows the timeout notice instead.
								if ("0".equals(response._ORDER_TIMEOUT_RESULT)) {
									Intent intent = new Intent();
									intent.setClass(mContext,PaymentActivity.class);
									intent.putExtra("order_paymentflag", "0");
									// `currentOrderInfo` is read when the response arrives, so a
									// click on another row in between changes which order is paid.
									if(currentOrderInfo != null)
									{
										intent.putExtra("order_num", currentOrderInfo._ORDER_NO);
										intent.putExtra("contact_phone", currentOrderInfo._CONTACT_MOBILE);
										intent.putExtra("order_price", currentOrderInfo._TOTAL_PRICE);
										intent.putExtra("hc_type", currentOrderInfo._HC_TYPE);
										PaymentIntegrateItem paymentmp = new PaymentIntegrateItem();
										paymentmp.entryType = PaymentIntegrateItem.ORDER_TYPE;
										paymentmp.order_List = currentOrderInfo;									
										intent.putExtra("pay_info", paymentmp);
										
										// Start and arrive city extras mirror the row layout. "DC"
										// with two legs uses leg 1's origin and leg 2's
										// destination. "WF" with two segments uses only the first
										// segment. "WF" with four segments joins legs 0 and 1.
										List<orderPnrInfoVO> orderPnrInfoVOList = currentOrderInfo._PASSENGERS.get(0)._FLIGHT_INFO;
										if (FLIGHT_DC.equals(currentOrderInfo._HC_TYPE)) {
											if(orderPnrInfoVOList != null){
												//只有一段航程的订单
												if(orderPnrInfoVOList.size()==1){
													orderPnrInfoVO orderPnrInfoVO = orderPnrInfoVOList.get(0);
													//出发城市
													intent.putExtra("start_city", orderPnrInfoVO._ORG_FULLNAME);
													//到达城市
													intent.putExtra("arrive_city", orderPnrInfoVO._DST_FULLNAME);												
												}
												//两段航程的订单
												else if(orderPnrInfoVOList.size()==2){
													orderPnrInfoVO orderPnrInfoVO1 = orderPnrInfoVOList.get(0);
													orderPnrInfoVO orderPnrInfoVO2 = orderPnrInfoVOList.get(1);
													//出发城市
													intent.putExtra("start_city", orderPnrInfoVO1._ORG_FULLNAME);
													//到达城市
													intent.putExtra("arrive_city", orderPnrInfoVO2._DST_FULLNAME);
												}
												
											}
										}else{
											// Orders of any other type reach payment without city
											// extras.
											if(FLIGHT_WF.equals(currentOrderInfo._HC_TYPE)){	
												if(orderPnrInfoVOList != null){
													if(orderPnrInfoVOList.size()==2){
														orderPnrInfoVO orderPnrInfoVO1 = orderPnrInfoVOList.get(0);													
														//出发城市
														intent.putExtra("start_city", orderPnrInfoVO1._ORG_FULLNAME);
														//到达城市
														intent.putExtra("arrive_city", orderPnrInfoVO1._DST_FULLNAME);
													}
													else if(orderPnrInfoVOList.size()==4){
														orderPnrInfoVO orderPnrInfoVO1 = orderPnrInfoVOList.get(0);
														orderPnrInfoVO orderPnrInfoVO2 = orderPnrInfoVOList.get(1);													
														//出发城市
														intent.putExtra("start_city", orderPnrInfoVO1._ORG_FULLNAME);
														//到达城市
														intent.putExtra("arrive_city", orderPnrInfoVO2._DST_FULLNAME);														
													}
													
												}											
											}
											
										}
									}
									
									mContext.startActivity(intent);
								} else {
									mTimeOutDialog = new CustomDialog(mContext);
									mTimeOutDialog.setDialogTitleImage(R.drawable.person3);
									mTimeOutDialog.setHeadTitleText(mContext.getString(R.string.btn_pay));
									mTimeOutDialog.setDialogTitleText(mContext.getString(R.string.notice));
									mTimeOutDialog.setDialogContent(mContext.getString(R.string.order_timeout_notice), 16, 3);
									mTimeOutDialog.setLeftListener(null, 0, mLeftTimeOutListener);
									mTimeOutDialog.setCancelable(false);
									mTimeOutDialog.show();
								}
								
							}
							
							@Override
							public void onFailure(SOAPException e) {
								// On failure the server's error message is shown as a long toast
								// and no screen opens.
								mWaitBookDCDialog.dismiss();
								UiUtil.showLongToast(e.getErrorMsg());
							}
						});
						// Attached after the request starts so `threadId` is known. Tapping it
						// closes the spinner and cancels the pending check.
						mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mWaitBookDCDialog.dismiss();
								mOrderManageCtrl.cancelRequest(threadId);
							}
						});
					}
				}
			}
		});
	}

	/**
	 * Records both the position and the order before dispatching on the right button's label.
	 */
	private void setRightListener(String state, Button button, final int position) {
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				currentPositon = position;
				currentOrderInfo = mOrderInfoVO.get(position);
				if (button.getText().equals(mContext.getString(R.string.res_title))) {
					// Order numbers beginning with "IT" are refused with a toast and the seat
					// screen is not opened.
					if(currentOrderInfo._ORDER_NO.startsWith("IT")){
						UiUtil.showToast(R.string.return_internation_alert);
						return;
					}
					else {
						intent.setClass(mContext, TheirSeatsActivity.class);
						intent.putExtra("order_info", currentOrderInfo);
						mContext.startActivity(intent);
					}
					
				} else if (button.getText().equals(mContext.getString(R.string.btn_cancel_order))) {
					// Confirmation dialog. The left button runs `mLeftCancelListener`, which
					// performs the cancel. The right "consider again" button only dismisses.
					mDialog = new CustomDialog(mContext);
					mDialog.setDialogTitleImage(R.drawable.person3);
					mDialog.setHeadTitleText(mContext.getString(R.string.order_management));
					mDialog.setDialogTitleText(mContext.getString(R.string.notice));
					mDialog.setDialogContent(mContext.getString(R.string.notice_content12), 15, 3);
					mDialog.setLeftListener(null, 0, mLeftCancelListener);
					mDialog.setRightListener(mContext.getString(R.string.consider_again), 0, mRightListener);
					mDialog.setCancelable(false);
					mDialog.show();

				} else if (button.getText().equals(mContext.getString(R.string.order_check))) {
					// Swaps in the detail listener and fires it at once. Until the row is rebound,
					// further clicks on this button go straight to details.
					setOrderCheckListener(state,button, position);
					button.performClick();

				} else if (button.getText().equals(mContext.getString(R.string.hotline_service_phone_num))) {
					showPhoneDialog();
				}
			}
		});

	}
	
	//列表上面订单项的点击事件
	private void setOrderListener(String state ,RelativeLayout orderLayout,final int position) {
		// The listener fields are reassigned on each click. "order_state" is first set to
		// `ORDER_CANCEL` and then overwritten by the branch that matches the status text.
		// Examples: `order_state1` with status "3" gives 201, while `order_state1` with status "5"
		// gives 200.
		orderLayout.setOnClickListener(new View.OnClickListener() {
			Intent intent = null;
			String HcType = "";
			@Override
			public void onClick(View v) {
				currentOrderInfo = mOrderInfoVO.get(position);
				HcType = mOrderInfoVO.get(position)._HC_TYPE;
				intent = new Intent();
				intent.setClass(mContext, OrderDetailActivity.class);
				intent.putExtra("order_info", currentOrderInfo);
				intent.putExtra("order_info_list", HcType);
				intent.putExtra("order_state", ORDER_CANCEL);							

				// `order_state1` is shown both for paid orders with status 2, 3 or 4 and for other
				// paid statuses except "0". The raw order status separates the two cases here.
				if (state.equals(mContext.getString(R.string.order_state1))) {
					if ("4".equals(currentOrderInfo._ORDER_STATUS) || "3".equals(currentOrderInfo._ORDER_STATUS)
							|| "2".equals(currentOrderInfo._ORDER_STATUS)) {
						intent.putExtra("order_state", ORDER_REFUND);										
					} else {
						intent.putExtra("order_state", ORDER_PAY);
					}
				} else if(state.equals(mContext.getString(R.string.order_state0))){
					intent.putExtra("order_state", ORDER_PAY_NOTICKET);
				} else if (state.equals(mContext.getString(R.string.order_state_no_pay))) {
					intent.putExtra("order_state", ORDER_NO_PAY);
				}else if(state.equals(mContext.getString(R.string.order_state7))){
					intent.putExtra("order_state", ORDER_CANCEL);
				}					
				((Activity) mContext).startActivityForResult(intent, DETAIL);
			}
		
		});
	}
	
	//订单后面检查按钮的点击事件，效果和订单列表跳详情一致
	private void setOrderCheckListener(String state,Button button,final int position) {
		button.setOnClickListener(new View.OnClickListener() {
			Intent intent = null;
			String HcType = "";
			@Override
			public void onClick(View v) {
				currentOrderInfo = mOrderInfoVO.get(position);
				HcType = mOrderInfoVO.get(position)._HC_TYPE;
				intent = new Intent();
				intent.setClass(mContext, OrderDetailActivity.class);
				intent.putExtra("order_info", currentOrderInfo);
				intent.putExtra("order_info_list", HcType);
				intent.putExtra("order_state", ORDER_CANCEL);							

				if (state.equals(mContext.getString(R.string.order_state1))) {
					if ("4".equals(currentOrderInfo._ORDER_STATUS) || "3".equals(currentOrderInfo._ORDER_STATUS)
							|| "2".equals(currentOrderInfo._ORDER_STATUS)) {
						intent.putExtra("order_state", ORDER_REFUND);										
					} else {
						intent.putExtra("order_state", ORDER_PAY);
					}
				} else if(state.equals(mContext.getString(R.string.order_state0))){
					intent.putExtra("order_state", ORDER_PAY_NOTICKET);
				} else if (state.equals(mContext.getString(R.string.order_state_no_pay))) {
					intent.putExtra("order_state", ORDER_NO_PAY);
				}else if(state.equals(mContext.getString(R.string.order_state7))){
					intent.putExtra("order_state", ORDER_CANCEL);
				}					
				((Activity) mContext).startActivityForResult(intent, DETAIL);
			}
		
		});
	}
	
	/**
	 * Confirm places the call; cancel only closes the dialog. Back-key dismissal is disabled.
	 */
	protected void showPhoneDialog() {
		mPhoneDialog = new CustomDialog(mContext);
		mPhoneDialog.setHeadTitleText(mContext.getString(R.string.service_phone_title));
		mPhoneDialog.setDialogTitleImage(R.drawable.alert_msg2x);
		mPhoneDialog.setDialogTitleText(mContext.getString(R.string.service_phone_title));
		mPhoneDialog.setDialogContent(mContext.getString(R.string.service_phone), 18, Gravity.CENTER);
		mPhoneDialog.setLeftListener(null, 0, mPhoneSureListener);
		mPhoneDialog.setRightListener(mContext.getString(R.string.btn_cancel), 0, mCancelListener);
		mPhoneDialog.setCancelable(false);
		mPhoneDialog.show();
	}

	private android.view.View.OnClickListener mPhoneSureListener = new android.view.View.OnClickListener() {

		@Override
		public void onClick(View paramView) {
			mPhoneDialog.dismiss();
			// `ACTION_CALL` dials directly without a dialer screen and needs the `CALL_PHONE`
			// permission. The URI comes from a string resource.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(mContext.getString(R.string.order_tel_num)));
			mContext.startActivity(intent);
		}
	};

	private android.view.View.OnClickListener mCancelListener = new android.view.View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mPhoneDialog.dismiss();
		}
	};

	/**
	 * Holds the row's child views so recycled rows skip the `findViewById` lookups. `_back` fields
	 * belong to the second route row.
	 */
	static class ViewHolder {
		TextView orderItemStateText;
		TextView orderOvertimeText;
		TextView orderItemPriceText;
		TextView orderStartCityText;
		TextView orderAirModelText;
		TextView orderStartDateText;
		TextView orderStartTimeText;
		TextView orderStartAirportText;
		TextView orderArriveCityText;
		TextView orderArriveDateText;
		TextView orderArriveTimeText;
		TextView orderArriveAirportText;
		RelativeLayout orderLayout;
		Button orderItemLeftButton;
		Button orderItemRightButton;
		ImageView goOrBackImage;
		ImageView goOrBackImage_back;
		 TextView orderStartCityText_back;
		 TextView orderArriveCityText_back;
		 TextView orderStartTimeText_back;
		 TextView orderArriveTimeText_back;
		 TextView orderStartDateText_back;
		 TextView orderArriveDateText_back;
		 TextView orderAirModelText_back;
		 RelativeLayout OrderLayout2;
		 TextView orderHint;
	}
	private android.view.View.OnClickListener mLeftRefundListener = new android.view.View.OnClickListener() {

		@Override
		public void onClick(View v) {
			mDialog.dismiss();
		}
	};
	private android.view.View.OnClickListener mLeftTimeOutListener = new android.view.View.OnClickListener() {

		@Override
		public void onClick(View v) {
			mTimeOutDialog.dismiss();
		}
	};

	/**
	 * The cancel path. On a non-null response the order's status becomes "7", is written back at
	 * `currentPositon`, and the list refreshes. An unpaid row then redraws through the status-"7"
	 * branch with only the check button.
	 */
	private android.view.View.OnClickListener mLeftCancelListener = new android.view.View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// When offline the toast appears and the confirmation dialog stays open.
			if (!UiUtil.isNetAvailable()) {
				UiUtil.showToast(R.string.network_unavailable);
			} else {
				showLoadingDialog(true);
				final String threadId = mOrderManageCtrl.cancleOrder(currentOrderInfo._ORDER_NO, 
						new ResponseCallback<cancleOrderResponse>() {

							@Override
							public void onSuccess(cancleOrderResponse response) {
								mWaitBookDCDialog.dismiss();
								//取消成功后将状态置为已取消并刷新列表
								if (response != null) {
									currentOrderInfo._ORDER_STATUS = "7";
									// `currentOrderInfo` is normally already the element at
									// `currentPositon`, so this `set` mainly keeps the two in step
									// before the refresh.
									mOrderInfoVO.set(currentPositon, currentOrderInfo);
									notifyDataSetChanged();
								}
								
							}

							@Override
							public void onFailure(SOAPException e) {
								mWaitBookDCDialog.dismiss();
								UiUtil.showToast(e.getErrorMsg());
							}

						});
				// As in the payment check, this cancels the pending request by its thread id when
				// the spinner's button is tapped.
				mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mWaitBookDCDialog.dismiss();
						mOrderManageCtrl.cancelRequest(threadId);
					}
				});

				// The confirmation closes right after the request starts, leaving only the loading
				// dialog visible.
				mDialog.dismiss();
			}
		}
	};

	private android.view.View.OnClickListener mRightListener = new android.view.View.OnClickListener() {

		@Override
		public void onClick(View v) {
			mDialog.dismiss();
		}
	};
}
