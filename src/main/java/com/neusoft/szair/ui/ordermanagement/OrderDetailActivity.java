/*
 * Shows one flight order taken from the starting Intent and offers the actions its state allows:
 * pay, cancel, refund, pick a seat or check in, or call the hotline. initView reads the order and
 * its state code. For a paid order whose number does not start with "IT", and only when the
 * network is up, it first asks CheckInManageCtrl.isInit about the outbound segment and then the
 * return segment, chaining the two through mHandler messages 0 and 1, and only then calls loadUi;
 * every other case calls loadUi at once. loadUi lets decideShow set the status text and button
 * labels, then builds the passenger rows and route cards. onClick picks an action by comparing
 * each button's current label with string resources, so the labels decideShow writes decide what a
 * tap does. The caller gets updates through setResult: DETAIL after a cancel and REFUND after the
 * refund screen returns.
 */
package com.neusoft.szair.ui.ordermanagement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.CheckInManageCtrl;
import com.neusoft.szair.control.OrderManageCtrl;
import com.neusoft.szair.model.ordercancle.cancleOrderResponse;
import com.neusoft.szair.model.ordercancle.checkOrderTimeoutResponse;
import com.neusoft.szair.model.ordersearch.orderInfoVO;
import com.neusoft.szair.model.ordersearch.orderPnrInfoVO;
import com.neusoft.szair.model.ordersearch.orderPostInfoVO;
import com.neusoft.szair.model.ordersearch.orderSpmlInfoVO;
import com.neusoft.szair.model.ordersearch.passengerInfoVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.ticketbooking.PaymentActivity;
import com.neusoft.szair.ui.ticketbooking.PaymentIntegrateItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情页面
 */
@Deprecated
public class OrderDetailActivity extends BaseActivity implements
        OnClickListener {

    /**
     * State codes compared with the int extra "order_state". decideShow branches on them; any
     * other value, including the default 0, matches no branch and leaves the layout's own texts
     * and buttons.
     */
    private static final int ORDER_PAY_NOTICKET = 199; //支付后未出票
    /**
     * Compared with mOrderInfoVO._HC_TYPE. The route cards and the return check-in query treat
     * every value other than FLIGHT_DC as a round trip, while the refund notice and the payment
     * city extras test FLIGHT_WF explicitly.
     */
    private static final String FLIGHT_WF = "WF";//往返
    private static final String FLIGHT_DC = "DC";//单程
    private static final int ORDER_PAY = 200;
    private static final int ORDER_CANCEL = 202;
    private static final int ORDER_NO_PAY = 203;
    private static final int ORDER_REFUND = 201;
    /**
     * Result code set after a successful cancel, with the updated order under "order_item".
     */
    private static final int DETAIL = 205;
    /**
     * Serves both as the request code for RefundActivity and as the result code this screen
     * returns to its own caller in onActivityResult.
     */
    private static final int REFUND = 110;
    private TextView orderDetailStateText;
    private TextView orderDetailNumText;
    private TextView orderDetailTimeText;
    private TextView orderDetailAmountText;
    private TextView orderDetailPhoneText;
    private TextView orderDetailDeliveryText;
    private TextView orderDetailAdressText;
    private LinearLayout orderDetailAddPersonLayout;
    private LinearLayout orderDetailAddRouteLayout;
    private LinearLayout orderBottomLayout;
    /**
     * The refund section stays hidden until addInboundRefundItemView or addOutboundRefundItemView
     * finds a refunded segment. The add* layouts receive one row per such segment.
     */
    private LinearLayout orderDetailRefundLayout, orderDetailRefundInboundLayout,
            orderDetailRefundOutboundLayout, addRefundInboundLayout, addRefundOutboundLayout;
    private TextView orderDetailDeliveryNameText, orderDetailLinkManNameText,
            orderDetailLinkManPhoneText, orderDetailHint;
    /**
     * Mailing rows and their divider lines below are shown or hidden together in decideShow
     * according to _KC_POST_TYPE.
     */
    private LinearLayout mailer_phone_layout, delivery_address_layout,
            mailer_name_layout;
    private View address_line, name_line, proof_of_delivery_line;
    private RelativeLayout orderBottomMainLayout;
    /**
     * Replaced by the order's _ORDER_SPMLS in addFlyingItemView. That list may be null, and both
     * readers check for null before looping.
     */
    private List<orderSpmlInfoVO> foodInfoList = new ArrayList<>();
    private Button orderDetailLeftButton;
    private Button orderDetailRightButton;
    /**
     * The order from the "order_info" extra. Almost every method dereferences it, so without it
     * initView lays nothing out. The cancel callback and onActivityResult change it in place
     * before handing it back to the caller.
     */
    private orderInfoVO mOrderInfoVO;
    /**
     * mDialog holds either the round-trip refund notice or the cancel confirmation, and
     * mRightListener and mLeftRefundListener dismiss whichever one it holds at that moment.
     * cDialog shows the change and refund conditions for a route card.
     */
    private CustomDialog mDialog, cDialog;
    private CustomDialog mTimeOutDialog;
    private CustomDialog mPhoneDialog;
    private OrderManageCtrl mOrderManageCtrl;
    private CheckInManageCtrl mCheckInManageCtrl;
    /**
     * Loading dialog for the payment timeout check and for the cancel request. showLoadingDialog
     * must create it before the request starts, because both callbacks and the dismiss_Btn wiring
     * dereference it.
     */
    private WaitingDialogFullScreen mWaitBookDCDialog;
    /**
     * When true, initView takes the state from the intent. The cancel callback sets it to false so
     * that the state becomes ORDER_CANCEL.
     */
    private boolean stateFlag = true;
    private int state = 0;
    /**
     * Read from the "order_info_list" extra and only forwarded to OrderDetailServicesActivity. The
     * trip-type checks in this class use mOrderInfoVO._HC_TYPE instead.
     */
    private String HcType;
    private WaitingDialogFullScreen mInitCheckinDialog;//判断值机是否开放的已订座未支付订单按钮展示用
    /**
     * Written only by initFlihtGo's callback before loadUi runs. decideShow reads it to pick the
     * right button's label, and onClick passes it to TheirSeatsActivity as "go_str".
     */
    private String goStr = "";//去程值机开放状态，1表示值机开放
    /**
     * Written only by initFlihtBack's callback. It stays empty for one-way orders and is passed to
     * TheirSeatsActivity as "back_str".
     */
    private String backStr = "";//返程值机开放状态，1表示值机开放
    /**
     * Texts for the conditions dialogs on the outbound and return cards. addFlyingItemView fills
     * them before addRouteItemView adds the cards, and the dialogs read them at click time.
     * ServiceConditionsReturn stays null when passenger 0 has only one segment.
     */
    private String ServiceConditions;
    private String ServiceConditionsReturn;

    /**
     * Created in onCreate on the UI thread, so it uses the main looper. The check-in callbacks
     * post to it, and the layout work then runs on the UI thread.
     */
    private Handler mHandler;

    @SuppressLint("HandlerLeak")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.order_detail_activity,
                getString(R.string.order_detail));
        // Reset so that initView always reads the state from the intent when the screen is
        // created.
        this.stateFlag = true;
        mHandler = new Handler()
        {
        	@Override
        	public void handleMessage(Message msg) {
        		// Message 0 means the outbound check has finished, whether it succeeded or failed.
        		// For round trips the waiting dialog is still on screen at this point.
        		if(msg.what==0)
        		{
        			if(FLIGHT_DC.equals(mOrderInfoVO._HC_TYPE))//单程无需查询返程
        			{
        				loadUi();
        			}else
        			{
        				// Any _HC_TYPE other than FLIGHT_DC, including null, goes on to the
        				// return-segment query. That query's callback dismisses the waiting dialog
        				// and posts message 1.
        				initFlihtBack();
        			}
        		}else if(msg.what==1)
        		{
        			// Message 1 ends the chain, so for round trips loadUi runs once, after both
        			// goStr and backStr are known.
        			loadUi();
        		}
        	}
        };
        // initView looks up the buttons that setListener needs. It may start network queries, in
        // which case loadUi runs later through mHandler rather than here.
        initView();
        setListener();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Registers this screen with the application's activity list.
        SzAirApplication.getInstance().addActivity(this);
        mOrderManageCtrl = OrderManageCtrl.getInstance();
        mCheckInManageCtrl = CheckInManageCtrl.getInstance();
        orderDetailStateText = (TextView) findViewById(R.id.orderDetailStateText);
        orderDetailNumText = (TextView) findViewById(R.id.orderDetailNumText);
        orderDetailTimeText = (TextView) findViewById(R.id.orderDetailTimeText);
        orderDetailAmountText = (TextView) findViewById(R.id.orderDetailAmountText);
        orderDetailPhoneText = (TextView) findViewById(R.id.orderDetailPhoneText);
        orderDetailDeliveryText = (TextView) findViewById(R.id.orderDetailDeliveryText);
        orderDetailAdressText = (TextView) findViewById(R.id.orderDetailAdressText);
        orderDetailAddPersonLayout = (LinearLayout) findViewById(R.id.orderDetailAddPersonLayout);
        orderDetailAddRouteLayout = (LinearLayout) findViewById(R.id.orderDetailAddRouteLayout);
        orderDetailRefundLayout = (LinearLayout) findViewById(R.id.orderDetailRefundLayout);
        orderDetailRefundInboundLayout = (LinearLayout) findViewById(R.id.orderDetailRefundInboundLayout);
        addRefundInboundLayout = (LinearLayout) findViewById(R.id.addRefundInboundLayout);
        orderDetailRefundOutboundLayout = (LinearLayout) findViewById(R.id.orderDetailRefundOutboundLayout);
        addRefundOutboundLayout = (LinearLayout) findViewById(R.id.addRefundOutboundLayout);
        orderBottomLayout = (LinearLayout) findViewById(R.id.orderBottomLayout);
        orderDetailLeftButton = (Button) findViewById(R.id.orderDetailLeftButton);
        orderDetailRightButton = (Button) findViewById(R.id.orderDetailRightButton);
        orderDetailDeliveryNameText = (TextView) findViewById(R.id.orderDetailDeliveryNameText);
        orderDetailLinkManNameText = (TextView) findViewById(R.id.orderDetailLinkManNameText);
        orderDetailLinkManPhoneText = (TextView) findViewById(R.id.orderDetailLinkManPhoneText);
        orderDetailHint = (TextView) findViewById(R.id.orderDetailHint);
        mailer_phone_layout = (LinearLayout) findViewById(R.id.mailer_phone_layout);
        delivery_address_layout = (LinearLayout) findViewById(R.id.delivery_address_layout);
        mailer_name_layout = (LinearLayout) findViewById(R.id.mailer_name_layout);
        name_line = findViewById(R.id.name_line);
        address_line = findViewById(R.id.address_line);
        proof_of_delivery_line = findViewById(R.id.proof_of_delivery_line);
        orderBottomMainLayout = (RelativeLayout) findViewById(R.id.orderBottomMainLayout);
        // The order object and the trip-type string both come from extras that the caller must put
        // into the Intent.
        mOrderInfoVO = (orderInfoVO) getIntent().getSerializableExtra(
                "order_info");
        HcType = getIntent().getStringExtra("order_info_list");
        // Without an order object nothing is laid out, and the screen keeps its XML defaults.
        if (null != mOrderInfoVO) {
            if (this.stateFlag) {
                this.state = getIntent().getIntExtra("order_state", 0);
            } else {
                this.state = ORDER_CANCEL;
            }
            // Only a paid, ticketed order, with the network up and a number not starting with
            // "IT", waits for the check-in queries. For example, state 200 with the network up
            // goes to initFlihtGo, while state 203, or state 200 offline, calls loadUi at once
            // with goStr and backStr empty.
            if (ORDER_PAY == this.state && UiUtil.isNetAvailable() && !mOrderInfoVO._ORDER_NO.startsWith("IT")) {
                //有网标识-调用新接口验证值机开放时间
                initFlihtGo();
            } else {
                //无网标识，布局
                loadUi();
            }
        }
    }

    /**
     * Asks whether check-in is open for segment 0 of passenger 0, which must exist. It shows the
     * blocking dialog first. For one-way orders the callback dismisses it; otherwise it stays up
     * for initFlihtBack. Both outcomes post message 0, so the page is laid out even when the query
     * fails.
     */
    private void initFlihtGo() {
		if(!mOrderInfoVO._ORDER_NO.startsWith("IT"))//如果不是国际的订单就调用
		{
			showInitDialog();
			orderPnrInfoVO orderPnrInfo = mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0);
			// The departure time is sent as the date and time joined by one space.
			mCheckInManageCtrl.isInit(orderPnrInfo._FLIGHT_NO,orderPnrInfo._ORG_CITY, 
					orderPnrInfo._DST_CITY, orderPnrInfo._DEP_DATE+" "+orderPnrInfo._DEP_TIME,
					new ResponseCallback<String>() {
	
						@Override
						public void onSuccess(String response) {
							// Round trips keep the dialog up because the return-segment query
							// follows.
							if(FLIGHT_DC.equals(mOrderInfoVO._HC_TYPE))//单程在此关闭等待框
			        		{
								mInitCheckinDialog.dismiss();
			        		}
							// An empty response leaves goStr at its earlier value, which starts as
							// an empty string.
							if(!TextUtils.isEmpty(response))
					        {
					        	goStr = response;
					        }
							// Posting through mHandler moves the next step onto the UI thread
							// rather than running it inside the callback.
							Message message = mHandler.obtainMessage(0);
							mHandler.sendMessage(message);
						}
	
						@Override
						public void onFailure(SOAPException e) 
						{
							if(FLIGHT_DC.equals(mOrderInfoVO._HC_TYPE))//单程在此关闭等待框
			        		{
								mInitCheckinDialog.dismiss();
			        		}
							// A failure still advances the chain, and goStr is then set back to
							// empty, so the right button shows the seat label.
							Message message = mHandler.obtainMessage(0);
							mHandler.sendMessage(message);
							goStr = "";
						}
	
					});
		}
	}
    
    /**
     * Second step of the check-in chain, run from message 0. Both outcomes dismiss the waiting
     * dialog shown by initFlihtGo and post message 1, and loadUi then runs with both results
     * known.
     */
    private void initFlihtBack()
    {
    	if(!mOrderInfoVO._ORDER_NO.startsWith("IT"))//如果不是国际的订单就调用
		{
			// Reached only for orders that are not one-way. It reads segment index 1, or index 2
			// when there are four segments, so passenger 0 needs at least two segments.
			List<orderPnrInfoVO> backList = mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO;
			// Worked example: with segments [out1, out2, back1, back2] it queries index 2 (back1);
			// with [out, back] it queries index 1 (back).
			orderPnrInfoVO orderPnrInfo = backList.get(backList.size() == 4 ? 2 : 1);
			mCheckInManageCtrl.isInit(orderPnrInfo._FLIGHT_NO,orderPnrInfo._ORG_CITY, 
					orderPnrInfo._DST_CITY, orderPnrInfo._DEP_DATE+" "+orderPnrInfo._DEP_TIME,
					new ResponseCallback<String>() {
	
						@Override
						public void onSuccess(String response) {
							mInitCheckinDialog.dismiss();
							// As with goStr, an empty response keeps the previous value.
							if(!TextUtils.isEmpty(response))
							{
								backStr = response;
							}
							Message message = mHandler.obtainMessage(1);
							mHandler.sendMessage(message);
						}
	
						@Override
						public void onFailure(SOAPException e) 
						{
							Message message = mHandler.obtainMessage(1);
							mHandler.sendMessage(message);
							mInitCheckinDialog.dismiss();
							backStr = "";
						}
	
					});
		}
	}
    
	/**
	 * Has no cancel button and cannot be cancelled, so the user waits until a check-in callback
	 * dismisses it. Each call makes a new dialog and overwrites the field.
	 */
	private void showInitDialog()
    {
    	mInitCheckinDialog = new WaitingDialogFullScreen(this);
    	mInitCheckinDialog.hideCancel();//隐藏cancel按钮
    	mInitCheckinDialog.setCancelable(false);
    	mInitCheckinDialog.show();
    }

    /**
     * 页面布局，订单详情
     */
    private void loadUi() {
        //设置按钮及状态提示语
        decideShow();
        //设置乘客信息
        addFlyingItemView();
        //设置航程信息
        addRouteItemView();
    }

    /**
     * 设置监听事件
     */
    private void setListener() {
        // Both buttons go to onClick, which tells them apart by view id and then by their current
        // label.
        orderDetailLeftButton.setOnClickListener(this);
        orderDetailRightButton.setOnClickListener(this);
    }

    /**
     * 判断显示文字及按钮的变化
     */
    private void decideShow() {
        // Runs on every loadUi call. The status text and button labels set here are exactly what
        // onClick later compares against.
        if (ORDER_NO_PAY == this.state) { //订单未支付
            orderDetailStateText.setText(getString(R.string.order_state_no_pay));
            orderDetailLeftButton.setText(getString(R.string.btn_pay));
            orderDetailRightButton.setText(getString(R.string.btn_cancel_order));
            orderDetailRefundLayout.setVisibility(View.GONE);
        } else if (ORDER_PAY == this.state || ORDER_PAY_NOTICKET == this.state) { //订单已支付
            // A paid order with tickets issued: the left button becomes refund, and the right
            // button becomes check-in or seat selection.
            if (ORDER_PAY == this.state) { //支付且出票完成
                orderDetailStateText.setText(getString(R.string.order_state1));
                orderDetailLeftButton.setText(getString(R.string.btn_refund));
                // When the order cannot be refunded, the whole bottom bar is hidden, not just the
                // left button.
                if (mOrderInfoVO.isCanReturn()) {
                    orderDetailLeftButton.setVisibility(View.VISIBLE);
                } else {
                    orderBottomLayout.setVisibility(View.GONE);
                    orderDetailLeftButton.setVisibility(View.INVISIBLE);
                }
                // If either leg reports "1", the right button gets the check-in label; otherwise
                // it gets the seat label. onClick sends both labels to the same branch.
                if ("1".equals(goStr) || "1".equals(backStr))
                {
                	orderDetailRightButton.setText(getString(R.string.btn_check_in));
                }else
                {
                	orderDetailRightButton.setText(getString(R.string.res_title));
                }
                // The refund section is hidden first, and the two helpers that follow show it
                // again if any segment has status "2" or "3". The helpers append rows without
                // clearing, so a second loadUi in this state adds the rows again.
                orderDetailRefundLayout.setVisibility(View.GONE);
                orderDetailHint.setVisibility(View.GONE);
                //改签后 退票信息
                addInboundRefundItemView();
                addOutboundRefundItemView();
            } else {//支付后未出票
                // Paid but not yet ticketed: the hint is shown, the left button is hidden, and the
                // right button offers the hotline number, which opens showPhoneDialog.
                orderDetailStateText.setText(getString(R.string.order_state0));
                orderDetailHint.setVisibility(View.VISIBLE);
                orderDetailLeftButton.setVisibility(View.INVISIBLE);
                orderDetailRightButton.setText(getString(R.string.hotline_service_phone_num));
                orderDetailRefundLayout.setVisibility(View.GONE);
            }
        } else if (ORDER_CANCEL == this.state) {// 订单取消
            // A cancelled order hides both the bottom bar and its outer container, so no action is
            // offered.
            orderDetailStateText.setText(getString(R.string.order_state_cancel));
            orderBottomLayout.setVisibility(View.GONE);
            orderDetailRefundLayout.setVisibility(View.GONE);
            orderBottomMainLayout.setVisibility(View.GONE);
        } else if (ORDER_REFUND == this.state) {//订单退票
            // The refund state reuses the paid status text. Its right-button label is the refund
            // label, which none of onClick's right-button branches compares against, so tapping it
            // starts nothing.
            orderDetailStateText.setText(getString(R.string.order_state1));
            orderDetailLeftButton.setVisibility(View.INVISIBLE);
            orderDetailRightButton.setText(getString(R.string.btn_refund));
            orderDetailRefundLayout.setVisibility(View.GONE);
            //改签后 退票信息
            addInboundRefundItemView();
            addOutboundRefundItemView();
        }

        // These fields are filled the same way in every state.
        orderDetailNumText.setText(mOrderInfoVO._ORDER_NO);
        orderDetailTimeText.setText(mOrderInfoVO._ORDER_TIME);
        orderDetailAmountText.setText(getString(R.string.rmb)
                + mOrderInfoVO._TOTAL_PRICE);
        // _ORDER_POST is dereferenced without a null check, so every order shown here must carry
        // it.
        orderPostInfoVO mOrderPostInfo;
        mOrderPostInfo = mOrderInfoVO._ORDER_POST;


        // Only code "2" shows the receiver name, phone, delivery method and address. Codes "1",
        // "0" and "3" hide those rows and put a fixed label in the delivery field. Any other code
        // leaves the rows as they were.
        if ("2".equals(mOrderPostInfo._KC_POST_TYPE)) {// 卡片邮寄
            mailer_name_layout.setVisibility(View.VISIBLE);
            delivery_address_layout.setVisibility(View.VISIBLE);
            mailer_phone_layout.setVisibility(View.VISIBLE);
            name_line.setVisibility(View.VISIBLE);
            address_line.setVisibility(View.VISIBLE);
            proof_of_delivery_line.setVisibility(View.VISIBLE);
            orderDetailDeliveryNameText.setText(mOrderPostInfo._RECEIVER_NAME);
            orderDetailPhoneText.setText(mOrderPostInfo._RECEIVER_PHONE);
            orderDetailDeliveryText
                    .setText(getPostTypeName(mOrderPostInfo._POST_TYPE));
            orderDetailAdressText.setText(mOrderPostInfo._ADDRESS_DETAIL);
        } else if ("1".equals(mOrderPostInfo._KC_POST_TYPE)) {// 地面邀请函
            mailer_name_layout.setVisibility(View.GONE);
            delivery_address_layout.setVisibility(View.GONE);
            mailer_phone_layout.setVisibility(View.GONE);
            orderDetailDeliveryText.setText(getString(R.string.invite));
            name_line.setVisibility(View.GONE);
            address_line.setVisibility(View.GONE);
            proof_of_delivery_line.setVisibility(View.GONE);

        } else if ("0".equals(mOrderPostInfo._KC_POST_TYPE)) {// 自取
            mailer_name_layout.setVisibility(View.GONE);
            delivery_address_layout.setVisibility(View.GONE);
            mailer_phone_layout.setVisibility(View.GONE);
            orderDetailDeliveryText.setText(getString(R.string.dispense));
            name_line.setVisibility(View.GONE);
            address_line.setVisibility(View.GONE);
            proof_of_delivery_line.setVisibility(View.GONE);
        }  else if ("3".equals(mOrderPostInfo._KC_POST_TYPE)) {// 酒店打印
            mailer_name_layout.setVisibility(View.GONE);
            delivery_address_layout.setVisibility(View.GONE);
            mailer_phone_layout.setVisibility(View.GONE);
            orderDetailDeliveryText.setText(getString(R.string.print));
            name_line.setVisibility(View.GONE);
            address_line.setVisibility(View.GONE);
            proof_of_delivery_line.setVisibility(View.GONE);
        }
        orderDetailLinkManNameText.setText(mOrderInfoVO._CONTACT_NAME);
        orderDetailLinkManPhoneText.setText(mOrderInfoVO._CONTACT_MOBILE);

    }

    /**
     * 根据资源文件，分别设置按钮的点击事件
     */
    @Override
    public void onClick(View v) {
        // This Intent is also captured by the payment callback below, which fills it only when the
        // order has not timed out.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.orderDetailLeftButton: // 左侧按钮
                // The action depends on the label decideShow set, not on the order state itself.
                if (orderDetailLeftButton.getText().equals(
                        getString(R.string.btn_refund))) {// 退票
                    // An order with _IS_YLYW equal to "1" only gets a toast and stops here.
                    if ("1".equals(mOrderInfoVO._IS_YLYW))
                    {
                    	UiUtil.showToast(R.string.yi_active_no_refund);
                    	return;
                    }
                    
                    
                    // Round trips only get a notice whose single button dismisses it. Every other
                    // trip type opens RefundActivity, whose answer arrives in onActivityResult
                    // under REFUND.
                    if (FLIGHT_WF.equals(mOrderInfoVO._HC_TYPE)) {
                        mDialog = new CustomDialog(this);
                        mDialog.setDialogTitleImage(R.drawable.person3);
                        mDialog.setHeadTitleText(getString(R.string.order_detail));
                        mDialog.setDialogTitleText(getString(R.string.notice));
                        mDialog.setDialogContent(
                                getString(R.string.return_ticket_alert), 16, 3);
                        mDialog.setLeftListener(null, 0, mLeftRefundListener);
                        mDialog.setCancelable(false);
                        mDialog.show();
                    } else {
                    	
                    	Intent intent2 = new Intent();
                    	intent2.putExtra("order_info", mOrderInfoVO);
                    	intent2.setClass(OrderDetailActivity.this,RefundActivity.class);
                    	startActivityForResult(intent2, REFUND);
                    }
                } else if (orderDetailLeftButton.getText().equals(
                        getString(R.string.btn_pay))) {// 支付
                    // Without a network a toast is shown and no request is sent.
                    boolean av = UiUtil.isNetAvailable();
                    if (!av) {
                        UiUtil.showToast(R.string.network_unavailable);
                    } else {
                    	//加载滚动条
                    	showLoadingDialog();
                    	// showLoadingDialog ran just before because both callbacks and the
                    	// dismiss_Btn wiring use mWaitBookDCDialog. The returned id lets that
                    	// button cancel this exact request.
                    	final String threadId = mOrderManageCtrl.checkOrderTimeout(mOrderInfoVO._ORDER_NO, new ResponseCallback<checkOrderTimeoutResponse>(){
        					@Override
        					public void onSuccess(checkOrderTimeoutResponse response) 
        					{
        						mWaitBookDCDialog.dismiss();
        						// Only "0" opens payment. Any other result, including null, shows
        						// the timeout dialog instead.
        						if("0".equals(response._ORDER_TIMEOUT_RESULT))//订单未超时、跳转支付页面
        						{
        							intent.setClass(OrderDetailActivity.this, PaymentActivity.class);
                                    intent.putExtra("order_paymentflag", "0");
                                    if (null != mOrderInfoVO) {
                                        intent.putExtra("order_num", mOrderInfoVO._ORDER_NO);
                                        intent.putExtra("order_price", mOrderInfoVO._TOTAL_PRICE);
                                        intent.putExtra("contact_phone", mOrderInfoVO._CONTACT_MOBILE);
                                        intent.putExtra("hc_type", mOrderInfoVO._HC_TYPE);
                                        // PaymentIntegrateItem carries the whole order to
                                        // PaymentActivity, marked with the order entry type.
                                        PaymentIntegrateItem item = new PaymentIntegrateItem();
                                        item.entryType = PaymentIntegrateItem.ORDER_TYPE;
                                        item.order_List = mOrderInfoVO;
                                        intent.putExtra("pay_info", item);
                                        // City extras come from passenger 0's segments. One-way
                                        // with two segments gives segment 0's origin and segment
                                        // 1's destination. A round trip with two segments takes
                                        // both from segment 0; with four it gives segment 0's
                                        // origin and segment 1's destination. Other counts send no
                                        // city extras.
                                        List<orderPnrInfoVO> floghtList = mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO;
                                        if(FLIGHT_DC.equals(mOrderInfoVO._HC_TYPE))//单程
                                        {
                                        	if(floghtList.size()==1)
                                            {
                                            	intent.putExtra("start_city", floghtList.get(0)._ORG_FULLNAME);
	                                            intent.putExtra("arrive_city", floghtList.get(0)._DST_FULLNAME);
                                            }else if(floghtList.size()==2)
                                            {
                                            	intent.putExtra("start_city", floghtList.get(0)._ORG_FULLNAME);
	                                            intent.putExtra("arrive_city", floghtList.get(1)._DST_FULLNAME);
                                            }
                                        }else if(FLIGHT_WF.equals(mOrderInfoVO._HC_TYPE))
                                        {
                                        	if(floghtList.size()==2)
                                            {
        	                                    intent.putExtra("start_city", floghtList.get(0)._ORG_FULLNAME);
        	                                    intent.putExtra("arrive_city", floghtList.get(0)._DST_FULLNAME);
                                            }else if(floghtList.size()==4)
                                            {
                                            	intent.putExtra("start_city", floghtList.get(0)._ORG_FULLNAME);
	                                            intent.putExtra("arrive_city", floghtList.get(1)._DST_FULLNAME);
                                            }
                                        }
                                    }
                                    startActivity(intent);
        						}else
        						{
        							// The timeout dialog has a single button, handled by
        							// mLeftTimeOutListener, which only closes it.
        							mTimeOutDialog = new CustomDialog(OrderDetailActivity.this);
        	                        mTimeOutDialog.setDialogTitleImage(R.drawable.person3);
        	                        mTimeOutDialog
        	                                .setHeadTitleText(getString(R.string.btn_pay));
        	                        mTimeOutDialog
        	                                .setDialogTitleText(getString(R.string.notice));
        	                        mTimeOutDialog.setDialogContent(getString(R.string.order_timeout_notice),
        	                        		16, 3);
        	                        mTimeOutDialog.setLeftListener(null, 0, mLeftTimeOutListener);
        	                        mTimeOutDialog.setCancelable(false);
        	                        mTimeOutDialog.show();
        						}
        					}
        					@Override
        					public void onFailure(SOAPException e) {
        						// On failure the server's error message is shown, and the user
        						// stays on this screen.
        						mWaitBookDCDialog.dismiss();
        						UiUtil.showLongToast(e.getErrorMsg());
        					}
                    	});
                    	// Closing the loading dialog through its button also cancels the pending
                    	// timeout check, so no callback then opens payment.
                    	mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new OnClickListener() {
    						@Override
    						public void onClick(View v) {
    							mWaitBookDCDialog.dismiss();
    							mOrderManageCtrl.cancelRequest(threadId);
    						}
    					});
                   }
                }
                break;
            case R.id.orderDetailRightButton: // 右侧按钮
                // The seat label and the check-in label share this branch. Orders whose number
                // starts with "IT" only get a toast.
                if (orderDetailRightButton.getText().equals(
                        getString(R.string.res_title))||orderDetailRightButton.getText().equals(
                        		getString(R.string.btn_check_in))) {
                		if(mOrderInfoVO._ORDER_NO.startsWith("IT"))
                		{
                			UiUtil.showToast(R.string.return_internation_alert);
                		}else
                		{
                			// TheirSeatsActivity receives the raw check-in flags, so it can tell
                			// which leg reported "1".
                			intent.setClass(this, TheirSeatsActivity.class);
                            intent.putExtra("order_info", mOrderInfoVO);
                            intent.putExtra("go_str", goStr);
                            intent.putExtra("back_str", backStr);
                            startActivity(intent);
                		}
                } else if (orderDetailRightButton.getText().equals(
                        getString(R.string.btn_cancel_order))) {
                    // Asks for confirmation; the left button runs mLeftCancelListener, and the
                    // right button only closes the dialog.
                    mDialog = new CustomDialog(this);
                    mDialog.setDialogTitleImage(R.drawable.alert_msg2x);
                    mDialog.setHeadTitleText(getString(R.string.order_detail));
                    mDialog.setDialogTitleText(getString(R.string.notice));
                    mDialog.setDialogContent(getString(R.string.notice_content12), 15, 3);
                    mDialog.setLeftListener(null, 0, mLeftCancelListener);
                    mDialog.setRightListener(getString(R.string.consider_again), 0, mRightListener);
                    mDialog.setCancelable(false);
                    mDialog.show();

                } else if (orderDetailRightButton.getText().equals(
                        getString(R.string.hotline_service_phone_num))) {
                    // Reached only from the not-yet-ticketed state, which is the one that sets the
                    // hotline label.
                    showPhoneDialog();
                }
                break;

        }
    }

    /**
     * 取消订单（左：取消  右：考虑以下）
     */
    private OnClickListener mLeftCancelListener = new OnClickListener() {

        // Sends the cancel request after confirmation. On success it marks the order cancelled,
        // lays the page out again and reports the change to the caller; on failure it shows the
        // server message.
        @Override
        public void onClick(View v) {
            boolean av = UiUtil.isNetAvailable();
            if(!av) {
            	UiUtil.showToast(R.string.network_unavailable);
            } else {
            	showLoadingDialog();
            	final String threadId = mOrderManageCtrl.cancleOrder(mOrderInfoVO._ORDER_NO,new ResponseCallback<cancleOrderResponse>(){
					@Override
					public void onSuccess(cancleOrderResponse response)
					{
						mWaitBookDCDialog.dismiss();
						// A null response counts as not cancelled and changes nothing.
						if(response!=null)//取消订单成功
						{
							//重置订单状态，刷新布局
		                    mOrderInfoVO._ORDER_STATUS = "7";
		                    // stateFlag is cleared just before the test, so the state always
		                    // becomes ORDER_CANCEL and the branch below always calls loadUi. That
		                    // redraw hides the bottom bar. The order's status field was set to "7"
		                    // just above.
		                    OrderDetailActivity.this.stateFlag = false;
		                    if (OrderDetailActivity.this.stateFlag) {
		                        OrderDetailActivity.this.state = getIntent()
		                                .getIntExtra("order_state", 0);
		                    } else {
		                        OrderDetailActivity.this.state = ORDER_CANCEL;
		                    }
		                    if (ORDER_PAY == OrderDetailActivity.this.state&& UiUtil.isNetAvailable()) {
		                        initFlihtGo();
		                    } else {
		                        loadUi();
		                    }
		                    // The caller gets the changed order under "order_item" with result
		                    // code DETAIL when this screen finishes.
		                    Intent intent = new Intent();
		                    intent.putExtra("order_item",mOrderInfoVO);
		                    setResult(DETAIL, intent);// 刷新订单号
						}
					}
					@Override
					public void onFailure(SOAPException e) {
						mWaitBookDCDialog.dismiss();
						UiUtil.showToast(e.getErrorMsg());
					}
				});
				// The confirmation closes as soon as the request starts. The loading dialog stays
				// until a callback or its own button closes it.
				mDialog.dismiss();
				//加载取消订单滚动条
				mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						mWaitBookDCDialog.dismiss();
						mOrderManageCtrl.cancelRequest(threadId);
					}
				});

            }
        }
    };
    /**
     * 退出弹出框的考虑以下处理
     */
    private OnClickListener mRightListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Closes the cancel confirmation and leaves the order as it is.
            mDialog.dismiss();
        }
    };
    /**
     * 往返票务退票弹出框的知道了处理
     */
    private OnClickListener mLeftRefundListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // The only button of the round-trip refund notice, which just closes it.
            mDialog.dismiss();
        }
    };
    private OnClickListener mleftListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Closes the conditions dialog opened from a route card.
            cDialog.dismiss();
        }
    };

    /**
     * 添加乘客信息
     */
    private void addFlyingItemView() {
        // Clearing first keeps repeated loadUi calls from stacking passenger rows.
        orderDetailAddPersonLayout.removeAllViews();
        List<passengerInfoVO> passengerInfoList = new ArrayList<passengerInfoVO>();
        passengerInfoList = mOrderInfoVO._PASSENGERS;
        foodInfoList = mOrderInfoVO._ORDER_SPMLS;
        // A null passenger list leaves the section empty. Note that decideShow and
        // addRouteItemView dereference the list without this check.
        if (null == passengerInfoList)
            return;
        for (int i = 0; i < passengerInfoList.size(); i++) {
            final passengerInfoVO mPassengerInfo = passengerInfoList.get(i);
            // The conditions always come from passenger 0, whatever i is, so every pass writes the
            // same values. If passenger 0 has no segments, get(0) throws.
            final passengerInfoVO mPassengerInfoConditions = passengerInfoList.get(0);
            orderPnrInfoVO orderPnrInfoConditions = mPassengerInfoConditions._FLIGHT_INFO.get(0);
            if (!TextUtils.isEmpty(orderPnrInfoConditions._CHANGE_REFUND)) {
                ServiceConditions = orderPnrInfoConditions._CHANGE_REFUND;
            } else {
                // An empty _CHANGE_REFUND falls back to the generic conditions string.
                ServiceConditions = getString(R.string.international_condition);
            }

            // ServiceConditionsReturn is assigned only when passenger 0 has a second segment;
            // otherwise it keeps its earlier value, which starts as null.
            if (mPassengerInfoConditions._FLIGHT_INFO.size() > 1) {
                orderPnrInfoVO orderPnrInfoConditions2 = mPassengerInfoConditions._FLIGHT_INFO.get(1);
                if (!TextUtils.isEmpty(orderPnrInfoConditions2._CHANGE_REFUND)) {
                    ServiceConditionsReturn = orderPnrInfoConditions2._CHANGE_REFUND;
                } else {
                    ServiceConditionsReturn = getString(R.string.international_condition);
                }
            }
            View itemView = LayoutInflater.from(this).inflate(
                    R.layout.order_detail_person_item, null);
            TextView personItemNameText = (TextView) itemView
                    .findViewById(R.id.personItemNameText);
            TextView personItemCertificateText = (TextView) itemView
                    .findViewById(R.id.personItemCertificateText);
            TextView personItemInsurancePriceText = (TextView) itemView
                    .findViewById(R.id.personItemInsurancePriceText);
            LinearLayout personItemHasServiceLayout = (LinearLayout) itemView
                    .findViewById(R.id.personItemHasServiceLayout);
            ImageView serviceWaitIcon = (ImageView) itemView
                    .findViewById(R.id.serviceWaitIcon);
            ImageView serviceMealIcon = (ImageView) itemView
                    .findViewById(R.id.serviceMealIcon);
            TextView ticketNumber = (TextView) itemView
                    .findViewById(R.id.ticketNumber);
            LinearLayout ticketNumberLayout = (LinearLayout) itemView
                    .findViewById(R.id.ticketNumberLayout);

            boolean isHasService = false;
            personItemNameText.setText(mPassengerInfo._PASSENGER_NAME);
            personItemCertificateText.setText(mPassengerInfo._CERT_NO);
            // 设置保险
            if (!TextUtils.isEmpty(mPassengerInfo._INSURANCE)&& !"0".equals(mPassengerInfo._INSURANCE)) {
                personItemInsurancePriceText.setText(mPassengerInfo._INSURANCE
                        + getString(R.string.aviation_price));
            } else {
                personItemInsurancePriceText.setText(getString(R.string.do_without));
            }
            // 设置延误险

            if (null == mPassengerInfo._DELAY_INSURANCE|| "0".equals(mPassengerInfo._DELAY_INSURANCE)) {
                serviceWaitIcon.setVisibility(View.GONE);
            } else {
                isHasService = true;
                serviceWaitIcon.setVisibility(View.VISIBLE);
            }
            // 设置餐
            if (null != foodInfoList) {
                // Meal entries are matched by passenger name. If several match, the last one
                // decides the meal icon, while any match with a value sets isHasService.
                for (orderSpmlInfoVO mfood : foodInfoList) {
                    if (mfood._PASSENGER_NAME
                            .equals(mPassengerInfo._PASSENGER_NAME)) {
                        if (null == mfood || null == mfood._SPML_VALUE||mfood._SPML_VALUE.length() == 0) {
                            serviceMealIcon.setVisibility(View.GONE);
                        } else {
                            isHasService = true;
                            serviceMealIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
            // The service row, which opens the details screen, is shown only if the passenger has
            // a delay or meal service.
            if (isHasService) {
                personItemHasServiceLayout.setVisibility(View.VISIBLE);
            } else {
                personItemHasServiceLayout.setVisibility(View.GONE);
            }
            List<orderPnrInfoVO> orderPnrInfoList = mPassengerInfo._FLIGHT_INFO;
            // The ticket number is read from the passenger's first segment, so the segment list
            // must not be empty. When it is missing, a placeholder string is shown and
            // ticketNumberLayout keeps its XML visibility.
            orderPnrInfoVO orderPnrInfo = orderPnrInfoList.get(0);
            if (null == orderPnrInfo || null == orderPnrInfo._TICKET_NO || orderPnrInfo._TICKET_NO.length() == 0) {
                ticketNumber.setText(getString(R.string.flightdynamic_detail_realarrive_time));
            } else {
                ticketNumberLayout.setVisibility(View.VISIBLE);
                ticketNumber.setText(orderPnrInfo._TICKET_NO.toString());
            }
            // Opens OrderDetailServicesActivity for this passenger. If several meal entries match,
            // the last one ends up under "food_Info".
            personItemHasServiceLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("passenger_Info", mPassengerInfo);
                    if (null != foodInfoList) {
                        for (orderSpmlInfoVO mfood : foodInfoList) {
                            if (mfood._PASSENGER_NAME.equals(mPassengerInfo._PASSENGER_NAME)) {
                                intent.putExtra("food_Info", mfood);
                            }

                        }
                    }
                    intent.putExtra("HcType", HcType);
                    intent.setClass(OrderDetailActivity.this,
                            OrderDetailServicesActivity.class);
                    startActivity(intent);
                }
            });
            // Rows are added in the same order as the passenger list.
            orderDetailAddPersonLayout.addView(itemView);

        }
    }

    /**
     * 添加航程信息（去程及返程）
     */
    private void addRouteItemView() {
        // The cards are built from passenger 0's segments, and clearing first keeps repeated
        // loadUi calls from stacking cards.
        orderDetailAddRouteLayout.removeAllViews();
        List<orderPnrInfoVO> flighList = mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO;
        orderPnrInfoVO orderPnrInfoVOGo1 = null;
        orderPnrInfoVO orderPnrInfoVOGo2 = null;
        orderPnrInfoVO orderPnrInfoVOBack1 = null;
        orderPnrInfoVO orderPnrInfoVOBack2 = null;
        // Example: one-way with two segments gives one card with a second leg; a round trip with
        // four gives two cards, each with a second leg. A one-way order with other counts, or a
        // round trip with counts other than 2 or 4, leaves every slot null, and no card is added.
        if (FLIGHT_DC.equals(mOrderInfoVO._HC_TYPE))//单程
        {
        	if (flighList.size() == 1) {
        		orderPnrInfoVOGo1 = flighList.get(0);
            } else if (flighList.size() == 2) {
            	orderPnrInfoVOGo1 = flighList.get(0);
            	orderPnrInfoVOGo2 = flighList.get(1);
            }
        }else{
        	if (flighList.size() == 2) {
        		orderPnrInfoVOGo1 = flighList.get(0);
        		orderPnrInfoVOBack1 = flighList.get(1);
            } else if (flighList.size() == 4) {
            	orderPnrInfoVOGo1 = flighList.get(0);
            	orderPnrInfoVOGo2 = flighList.get(1);
            	orderPnrInfoVOBack1 = flighList.get(2);
            	orderPnrInfoVOBack2 = flighList.get(3);
            }
        }
        
        if(null != orderPnrInfoVOGo1)
        {
        	 View itemView = LayoutInflater.from(this).inflate(
                     R.layout.order_detail_route_item, null);
             TextView goOrBackext = (TextView) itemView
                     .findViewById(R.id.goOrBackext);
             TextView orderDetaiRouteText = (TextView) itemView
                     .findViewById(R.id.orderDetaiRouteText);
             TextView orderDetailAirModelText = (TextView) itemView
                     .findViewById(R.id.orderDetailAirModelText);
             TextView orderDetailAirStartAdressText = (TextView) itemView
                     .findViewById(R.id.orderDetailAirStartAdressText);
             TextView orderDetailAirStartTimeText = (TextView) itemView
                     .findViewById(R.id.orderDetailAirStartTimeText);
             TextView orderDetailAirStartDateText = (TextView) itemView
                     .findViewById(R.id.orderDetailAirStartDateText);
             TextView orderDetailArriveTimeText = (TextView) itemView
                     .findViewById(R.id.orderDetailArriveTimeText);
             TextView orderDetailAirArriveAdressText = (TextView) itemView
                     .findViewById(R.id.orderDetailAirArriveAdressText);
             TextView orderDetailAirArriveTimeText = (TextView) itemView
                     .findViewById(R.id.orderDetailAirArriveTimeText);
             TextView orderDetailAirArriveDateText = (TextView) itemView
                     .findViewById(R.id.orderDetailAirArriveDateText);
             ImageView orderDetailPlaneImg = (ImageView) itemView
                     .findViewById(R.id.orderDetailPlaneImg);
             ImageView service_image = (ImageView) itemView.findViewById(R.id.service_image);
             // The listener reads ServiceConditions when tapped, so it shows whatever
             // addFlyingItemView last stored.
             service_image.setOnClickListener(new OnClickListener() {

                 @Override
                 public void onClick(View v) {
                     cDialog = new CustomDialog(OrderDetailActivity.this);
                     cDialog.setDialogTitleImage(R.drawable.ico1_1);
                     cDialog.setHeadTitleText(getString(R.string.query_used));
                     cDialog.setDialogTitleText(getString(R.string.alter_instruction));
                     cDialog.setDialogContent(ServiceConditions, 0, 3);
                     cDialog.setLeftListener(null, 0, mleftListener);
                     cDialog.setRightListener(null, View.GONE, null);
                     cDialog.setCancelable(false);
                     cDialog.show();
                 }
             });
             goOrBackext.setText(getString(R.string.inbound));
             orderDetailAirModelText.setText(orderPnrInfoVOGo1._FLIGHT_NO);
             orderDetailAirStartAdressText.setText(orderPnrInfoVOGo1._ORG_AIRPORT);
             orderDetailAirArriveAdressText.setText(orderPnrInfoVOGo1._DST_AIRPORT);
             orderDetailAirStartTimeText.setText(orderPnrInfoVOGo1._DEP_TIME);
             orderDetailAirArriveTimeText.setText(orderPnrInfoVOGo1._PEC_TIME);
             orderDetailArriveTimeText.setText(orderPnrInfoVOGo1._DEP_DATE);
             // dateFormat re-parses the stored date into the display pattern. Empty dates are
             // skipped, so the view keeps its XML text.
             if (!TextUtils.isEmpty(orderPnrInfoVOGo1._DEP_DATE)) {
                 orderDetailAirStartDateText.setText(dateFormat(orderPnrInfoVOGo1._DEP_DATE));
             }
             if (!TextUtils.isEmpty(orderPnrInfoVOGo1._PEC_DATE)) {
                 orderDetailAirArriveDateText.setText(dateFormat(orderPnrInfoVOGo1._PEC_DATE));
             }
             // A null city name becomes an empty string, so the route text never shows "null".
             orderDetaiRouteText.setText((orderPnrInfoVOGo1._ORG_FULLNAME == null ? "" : orderPnrInfoVOGo1._ORG_FULLNAME)
                     + getString(R.string.order_city_join)
                     + (orderPnrInfoVOGo1._DST_FULLNAME == null ? "" : orderPnrInfoVOGo1._DST_FULLNAME));
             orderDetailPlaneImg.setBackgroundResource(R.drawable.order_plane);
             // 若有联程航班
             if (null != orderPnrInfoVOGo2) {
            	 View flight_go_2 = itemView.findViewById(R.id.flight_go_2);
            	 flight_go_2.setVisibility(View.VISIBLE);
            	 TextView orderDetailAirModelTextGo2 = (TextView) itemView
                         .findViewById(R.id.orderDetailAirModelText_2);
            	 TextView orderDetailAirStartAdressTextGo2 = (TextView) itemView
                         .findViewById(R.id.orderDetailAirStartAdressText_2);
            	 TextView orderDetailAirStartTimeTextGo2 = (TextView) itemView
                         .findViewById(R.id.orderDetailAirStartTimeText_2);
            	 TextView orderDetailAirStartDateTextGo2 = (TextView) itemView
                         .findViewById(R.id.orderDetailAirStartDateText_2);
            	 TextView orderDetailArriveTimeTextGo2 = (TextView) itemView
                         .findViewById(R.id.orderDetailArriveTimeText_2);
            	 TextView orderDetailAirArriveAdressTextGo2 = (TextView) itemView
                         .findViewById(R.id.orderDetailAirArriveAdressText_2);
            	 TextView orderDetailAirArriveTimeTextGo2 = (TextView) itemView
                         .findViewById(R.id.orderDetailAirArriveTimeText_2);
            	 TextView orderDetailAirArriveDateTextGo2 = (TextView) itemView
                         .findViewById(R.id.orderDetailAirArriveDateText_2);
            	 ImageView orderDetailPlaneImgGo2 = (ImageView) itemView
                         .findViewById(R.id.orderDetailPlaneImg_2);
            	 
            	 
            	 orderDetailAirModelTextGo2.setText(orderPnrInfoVOGo2._FLIGHT_NO);
            	 orderDetailAirStartAdressTextGo2.setText(orderPnrInfoVOGo2._ORG_AIRPORT);
            	 orderDetailAirArriveAdressTextGo2.setText(orderPnrInfoVOGo2._DST_AIRPORT);
            	 orderDetailAirStartTimeTextGo2.setText(orderPnrInfoVOGo2._DEP_TIME);
            	 orderDetailAirArriveTimeTextGo2.setText(orderPnrInfoVOGo2._PEC_TIME);
            	 orderDetailArriveTimeTextGo2.setText(orderPnrInfoVOGo2._DEP_DATE);
                 if (!TextUtils.isEmpty(orderPnrInfoVOGo2._DEP_DATE)) {
                	 orderDetailAirStartDateTextGo2.setText(dateFormat(orderPnrInfoVOGo2._DEP_DATE));
                 }
                 if (!TextUtils.isEmpty(orderPnrInfoVOGo2._PEC_DATE)) {
                	 orderDetailAirArriveDateTextGo2.setText(dateFormat(orderPnrInfoVOGo2._PEC_DATE));
                 }
                 orderDetailPlaneImgGo2.setBackgroundResource(R.drawable.order_plane);
             }
             orderDetailAddRouteLayout.addView(itemView);
        }
        
        if(null != orderPnrInfoVOBack1)
        {
	       	View itemView = LayoutInflater.from(this).inflate(
	                 R.layout.order_detail_route_item, null);
	         TextView goOrBackext = (TextView) itemView
	                 .findViewById(R.id.goOrBackext);
	         TextView orderDetaiRouteText = (TextView) itemView
	                 .findViewById(R.id.orderDetaiRouteText);
	         TextView orderDetailAirModelText = (TextView) itemView
	                 .findViewById(R.id.orderDetailAirModelText);
	         TextView orderDetailAirStartAdressText = (TextView) itemView
	                 .findViewById(R.id.orderDetailAirStartAdressText);
	         TextView orderDetailAirStartTimeText = (TextView) itemView
	                 .findViewById(R.id.orderDetailAirStartTimeText);
	         TextView orderDetailAirStartDateText = (TextView) itemView
	                 .findViewById(R.id.orderDetailAirStartDateText);
	         TextView orderDetailArriveTimeText = (TextView) itemView
	                 .findViewById(R.id.orderDetailArriveTimeText);
	         TextView orderDetailAirArriveAdressText = (TextView) itemView
	                 .findViewById(R.id.orderDetailAirArriveAdressText);
	         TextView orderDetailAirArriveTimeText = (TextView) itemView
	                 .findViewById(R.id.orderDetailAirArriveTimeText);
	         TextView orderDetailAirArriveDateText = (TextView) itemView
	                 .findViewById(R.id.orderDetailAirArriveDateText);
	         ImageView orderDetailPlaneImg = (ImageView) itemView
	                 .findViewById(R.id.orderDetailPlaneImg);
	         ImageView service_image = (ImageView) itemView.findViewById(R.id.service_image);
	         // The return card's dialog shows ServiceConditionsReturn, which is null when
	         // passenger 0 has a single segment.
	         service_image.setOnClickListener(new OnClickListener() {
	
	             @Override
	             public void onClick(View v) {
	                 cDialog = new CustomDialog(OrderDetailActivity.this);
	                 cDialog.setDialogTitleImage(R.drawable.ico1_1);
	                 cDialog.setHeadTitleText(getString(R.string.query_used));
	                 cDialog.setDialogTitleText(getString(R.string.alter_instruction));
	                 cDialog.setDialogContent(ServiceConditionsReturn, 0, 3);
	                 cDialog.setLeftListener(null, 0, mleftListener);
	                 cDialog.setRightListener(null, View.GONE, null);
	                 cDialog.setCancelable(false);
	                 cDialog.show();
	             }
	         });
	         goOrBackext.setText(getString(R.string.outbound3));
	         orderDetailAirModelText.setText(orderPnrInfoVOBack1._FLIGHT_NO);
	         orderDetailAirStartAdressText.setText(orderPnrInfoVOBack1._ORG_AIRPORT);
	         orderDetailAirArriveAdressText.setText(orderPnrInfoVOBack1._DST_AIRPORT);
	         orderDetailAirStartTimeText.setText(orderPnrInfoVOBack1._DEP_TIME);
	         orderDetailAirArriveTimeText.setText(orderPnrInfoVOBack1._PEC_TIME);
	         orderDetailArriveTimeText.setText(orderPnrInfoVOBack1._DEP_DATE);
	         if (!TextUtils.isEmpty(orderPnrInfoVOBack1._DEP_DATE)) {
	             orderDetailAirStartDateText.setText(dateFormat(orderPnrInfoVOBack1._DEP_DATE));
	         }
	         if (!TextUtils.isEmpty(orderPnrInfoVOBack1._PEC_DATE)) {
	             orderDetailAirArriveDateText.setText(dateFormat(orderPnrInfoVOBack1._PEC_DATE));
	         }
	         orderDetaiRouteText.setText((orderPnrInfoVOBack1._ORG_FULLNAME == null ? "" : orderPnrInfoVOBack1._ORG_FULLNAME)
	                 + getString(R.string.order_city_join)
	                 + (orderPnrInfoVOBack1._DST_FULLNAME == null ? "" : orderPnrInfoVOBack1._DST_FULLNAME));
	         orderDetailPlaneImg.setBackgroundResource(R.drawable.order_plane);
	         if (null != orderPnrInfoVOBack2) {
            	 // The return card uses the same layout, so its second leg also goes in the
            	 // flight_go_2 block.
            	 View flight_back_2 = itemView.findViewById(R.id.flight_go_2);
            	 flight_back_2.setVisibility(View.VISIBLE);
            	 TextView orderDetailAirModelTextBack2 = (TextView) itemView
                         .findViewById(R.id.orderDetailAirModelText_2);
            	 TextView orderDetailAirStartAdressTextBack2 = (TextView) itemView
                         .findViewById(R.id.orderDetailAirStartAdressText_2);
            	 TextView orderDetailAirStartTimeTextBack2 = (TextView) itemView
                         .findViewById(R.id.orderDetailAirStartTimeText_2);
            	 TextView orderDetailAirStartDateTextBack2 = (TextView) itemView
                         .findViewById(R.id.orderDetailAirStartDateText_2);
            	 TextView orderDetailArriveTimeTextBack2 = (TextView) itemView
                         .findViewById(R.id.orderDetailArriveTimeText_2);
            	 TextView orderDetailAirArriveAdressTextBack2 = (TextView) itemView
                         .findViewById(R.id.orderDetailAirArriveAdressText_2);
            	 TextView orderDetailAirArriveTimeTextBack2 = (TextView) itemView
                         .findViewById(R.id.orderDetailAirArriveTimeText_2);
            	 TextView orderDetailAirArriveDateTextBack2 = (TextView) itemView
                         .findViewById(R.id.orderDetailAirArriveDateText_2);
            	 ImageView orderDetailPlaneImgBack2 = (ImageView) itemView
                         .findViewById(R.id.orderDetailPlaneImg_2);
            	 
            	 
            	 orderDetailAirModelTextBack2.setText(orderPnrInfoVOBack2._FLIGHT_NO);
            	 orderDetailAirStartAdressTextBack2.setText(orderPnrInfoVOBack2._ORG_AIRPORT);
            	 orderDetailAirArriveAdressTextBack2.setText(orderPnrInfoVOBack2._DST_AIRPORT);
            	 orderDetailAirStartTimeTextBack2.setText(orderPnrInfoVOBack2._DEP_TIME);
            	 orderDetailAirArriveTimeTextBack2.setText(orderPnrInfoVOBack2._PEC_TIME);
            	 orderDetailArriveTimeTextBack2.setText(orderPnrInfoVOBack2._DEP_DATE);
                 if (!TextUtils.isEmpty(orderPnrInfoVOBack2._DEP_DATE)) {
                	 orderDetailAirStartDateTextBack2.setText(dateFormat(orderPnrInfoVOBack2._DEP_DATE));
                 }
                 if (!TextUtils.isEmpty(orderPnrInfoVOBack2._PEC_DATE)) {
                	 orderDetailAirArriveDateTextBack2.setText(dateFormat(orderPnrInfoVOBack2._PEC_DATE));
                 }
                 orderDetailPlaneImgBack2.setBackgroundResource(R.drawable.order_plane);
	         }
            // The return card is always added after the outbound card.
            orderDetailAddRouteLayout.addView(itemView);
        }
        

    }

    /**
     * 添加改签后 退票乘机人 去程
     */
    private void addInboundRefundItemView() {
    	// For each passenger, adds one row per segment with _SEGMENT_ID "0" and _PNR_STATUS "2" or
    	// "3", then shows the section. It never clears addRefundInboundLayout, and it reads
    	// _PASSENGERS without a null check.
    	List<passengerInfoVO> passengerInfoList = new ArrayList<passengerInfoVO>();
        passengerInfoList = mOrderInfoVO._PASSENGERS;
        for (int i = 0; i < passengerInfoList.size(); i++) {
            final passengerInfoVO passengerInfo = passengerInfoList.get(i);
            List<orderPnrInfoVO> rderPnrInfoList = passengerInfo._FLIGHT_INFO;
            for (int j = 0; j < rderPnrInfoList.size(); j++) {
            	orderPnrInfoVO orderPnrInfo = rderPnrInfoList.get(j);
            	if("0".equals(orderPnrInfo._SEGMENT_ID))
            	{
            		// getRefundStateName maps exactly these two codes to a label, so it never
            		// receives another value here.
            		if ("2".equals(orderPnrInfo._PNR_STATUS) || "3".equals(orderPnrInfo._PNR_STATUS)){
            			View itemView = LayoutInflater.from(this).inflate(R.layout.order_detail_refund_item, null);
            			TextView refundItemNameText = (TextView) itemView.findViewById(R.id.refundItemNameText);
            			TextView refundItemCertificateText = (TextView) itemView.findViewById(R.id.refundItemCertificateText);
            			refundItemNameText.setText(passengerInfo._PASSENGER_NAME);
            			refundItemCertificateText.setText(getRefundStateName(orderPnrInfo._PNR_STATUS));
            			addRefundInboundLayout.addView(itemView);
            			orderDetailRefundLayout.setVisibility(View.VISIBLE);
            			orderDetailRefundInboundLayout.setVisibility(View.VISIBLE);
            		}
            	}
            }
        }
    }

    /**
     * 添加改签后  退票乘机人 返程
     */
    private void addOutboundRefundItemView() {
    	// Mirrors addInboundRefundItemView for segments with _SEGMENT_ID "1". It also appends
    	// without clearing addRefundOutboundLayout.
    	List<passengerInfoVO> passengerInfoList = new ArrayList<passengerInfoVO>();
        passengerInfoList = mOrderInfoVO._PASSENGERS;
        for (int i = 0; i < passengerInfoList.size(); i++) {
            final passengerInfoVO passengerInfo = passengerInfoList.get(i);
            List<orderPnrInfoVO> rderPnrInfoList = passengerInfo._FLIGHT_INFO;
            for (int j = 0; j < rderPnrInfoList.size(); j++) {
            	orderPnrInfoVO orderPnrInfo = rderPnrInfoList.get(j);
            	if("1".equals(orderPnrInfo._SEGMENT_ID))//=====1为返程  0为去程
            	{
            		if ("2".equals(orderPnrInfo._PNR_STATUS) || "3".equals(orderPnrInfo._PNR_STATUS)){
        				View itemView = LayoutInflater.from(this).inflate(R.layout.order_detail_refund_item, null);
        				TextView refundItemNameText = (TextView) itemView.findViewById(R.id.refundItemNameText);
        				TextView refundItemCertificateText = (TextView) itemView.findViewById(R.id.refundItemCertificateText);
        				refundItemNameText.setText(passengerInfo._PASSENGER_NAME);
        				refundItemCertificateText.setText(getRefundStateName(orderPnrInfo._PNR_STATUS));
        				addRefundOutboundLayout.addView(itemView);
        				orderDetailRefundLayout.setVisibility(View.VISIBLE);
        				orderDetailRefundOutboundLayout.setVisibility(View.VISIBLE);
            		}
            	}
            }
        }
    }
    
    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#onActivityResult(int, int,
     * android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing changes, including when the refund screen closes without
        // returning an Intent.
        if (null == data) {
            return;
        }
        switch (requestCode) {
            case REFUND:
            	// Only the passenger list is copied into the current order, which then goes up to
            	// the caller as result REFUND. This screen is not redrawn here, so its rows keep
            	// the old data.
            	orderInfoVO orderInfoVO = (orderInfoVO) data.getSerializableExtra("order_refund");
            	mOrderInfoVO._PASSENGERS = orderInfoVO._PASSENGERS;
            	Intent intent = new Intent();
            	intent.putExtra("order_refund", mOrderInfoVO);
            	setResult(REFUND, intent);// 刷新订单号
            break;
        }
    }

    // 日期格式化显示
    @SuppressLint("SimpleDateFormat")
	private String dateFormat(String date) {
        // The date is parsed with one pattern resource and formatted with another. On a parse
        // failure the stack trace is printed and null is returned.
        SimpleDateFormat formatterDate = new SimpleDateFormat(getString(R.string.date_format2));
        SimpleDateFormat formatterWeek = new SimpleDateFormat(getString(R.string.date_format3));
        String s = null;
        try {
            s = formatterWeek.format(formatterDate.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * 申请开发票的快递方式显示
     */
    private String getPostTypeName(String string) {
        // Worked example: "2" returns the second post-type label, while "5", null or an empty
        // string returns an empty string.
        return TextUtils.isEmpty(string) ? "" : "1".equals(string) ? getString(R.string.postType1) : "2".equals(string) ? getString(R.string.postType2) : "3".equals(string) ? getString(R.string.postType3) : "";
    }

    /**
     * 改签后的退票状态显示
     */
    private int getRefundStateName(String returnStatus) {
        // Returns 0 for any status other than "2" or "3", which is not a usable string resource.
        // The refund row builders call it only with those two codes.
        int returnName = 0;
        if ("2".equals(returnStatus)) {
            returnName = R.string.order_state2;
        } else if ("3".equals(returnStatus)) returnName = R.string.order_state4;
        return returnName;
    }

    /**
     * 进入拨打电话页面选择
     */
    private OnClickListener mPhoneSureListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            mPhoneDialog.dismiss();
            // ACTION_CALL places the call directly without showing the dialer, and Android
            // requires the CALL_PHONE permission for it.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri
                    .parse(getString(R.string.order_tel_num)));
            startActivity(intent);
        }
    };
    private OnClickListener mCancelListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Closes the hotline dialog without placing a call.
            mPhoneDialog.dismiss();
        }
    };
    /**
     * 超过出票时间
     */
    private OnClickListener mLeftTimeOutListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only closes the timeout notice. The order stays unpaid, and the screen is not
            // refreshed.
            mTimeOutDialog.dismiss();
        }
    };

    /**
     * Overrides the BaseActivity version. The left button calls the number resource through
     * mPhoneSureListener, and the right button closes the dialog.
     */
    @Override
    protected void showPhoneDialog() {
        mPhoneDialog = new CustomDialog(this);
        mPhoneDialog.setHeadTitleText(getString(R.string.service_phone_title));
        mPhoneDialog.setDialogTitleImage(R.drawable.alert_msg2x);
        mPhoneDialog.setDialogTitleText(getString(R.string.service_phone_title));
        mPhoneDialog.setDialogContent(getString(R.string.service_phone), 18,
                Gravity.CENTER);
        mPhoneDialog.setLeftListener(null, 0, mPhoneSureListener);
        mPhoneDialog.setRightListener(getString(R.string.btn_cancel), 0,
                mCancelListener);
        mPhoneDialog.setCancelable(false);
        mPhoneDialog.show();

    }
    /**
     * Unlike showInitDialog, this keeps the dialog's cancel button, and each caller points its
     * dismiss_Btn at cancelRequest for the pending request. Every call creates a new dialog and
     * replaces the field.
     */
    private void showLoadingDialog()
    {
    	mWaitBookDCDialog = new WaitingDialogFullScreen(this);
    	mWaitBookDCDialog.setCancelable(false);
    	mWaitBookDCDialog.show();
    }
}
