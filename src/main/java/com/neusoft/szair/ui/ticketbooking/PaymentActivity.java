/*
 * Runs the order payment screen. It reads the order number, price, cities and an optional flight
 * and passenger summary from the launching Intent and shows them, then offers three routes:
 * Alipay, WeChat, and a bank card form. For Alipay it gets server-signed data and hands it to
 * PayTask on a worker thread. For WeChat it gets a server-built payload and sends a PayReq through
 * IWXAPI. For the bank card it checks the form locally and submits it to the Yee or Tft
 * controller, chosen by the selected bank's interface type. Results arrive through
 * ResponseCallback instances, or through mHandler for Alipay. Card fields are shared state:
 * onClick copies them from the form, checkcredit and checkPayment validate them, and yeePayment or
 * tftPayment send them.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.alipay.sdk.app.PayTask;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.DicDataBankCtrl;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.control.MemberBaseCtrl;
import com.neusoft.szair.control.MemberCreditCardCtrl;
import com.neusoft.szair.control.PaymentAliCtrl;
import com.neusoft.szair.control.PaymentCmbCtrl;
import com.neusoft.szair.control.PaymentTftCtrl;
import com.neusoft.szair.control.PaymentWeixinCtrl;
import com.neusoft.szair.control.PaymentYeeCtrl;
import com.neusoft.szair.control.SwitchPaymentCtrl;
import com.neusoft.szair.model.alipayment.aliPayRequestVO;
import com.neusoft.szair.model.alipayment.aliSecurityResultVO;
import com.neusoft.szair.model.bank.bankListVO;
import com.neusoft.szair.model.cmbwappayment.cmbWapPaymentParamQueryResultVO;
import com.neusoft.szair.model.creditcard.addCreditCardReqVO;
import com.neusoft.szair.model.creditcard.baseRespVO;
import com.neusoft.szair.model.creditcard.vipCreditCard;
import com.neusoft.szair.model.flightsearch.flightInfoVO;
import com.neusoft.szair.model.frequentflyer.frequentFlyerVO;
import com.neusoft.szair.model.internation.InternationalFight;
import com.neusoft.szair.model.internation.InternationalFightSegment;
import com.neusoft.szair.model.internation.InternationalFightSubSegment;
import com.neusoft.szair.model.memberbase.vipDocument;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.ordersearch.orderInfoVO;
import com.neusoft.szair.model.ordersearch.orderPnrInfoVO;
import com.neusoft.szair.model.ordersearch.passengerInfoVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.model.tftpayment.tftPaymentParamVO;
import com.neusoft.szair.model.tftpayment.tftPaymentResultVO;
import com.neusoft.szair.model.weixinpayment.weixinPaymentResultVO;
import com.neusoft.szair.model.yeepaypayment.yeepayPaymentParamVO;
import com.neusoft.szair.model.yeepaypayment.yeepayPaymentResultVO;
import com.neusoft.szair.pay.Result;
import com.neusoft.szair.ui.ConfigData;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.accountmanagement.PayMessageActivity;
import com.neusoft.szair.ui.accountmanagement.PayMessageAddActivity;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.ListChooseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.wxapi.WXPayInfo;
import com.neusoft.szair.util.DateUtils;
import com.neusoft.szair.util.Log;
import com.neusoft.szair.util.LogicUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 订单支付界面
 */

public class PaymentActivity extends BaseActivity implements OnClickListener {
	/**
	 * Request code for PayMessageActivity, the saved-card picker; onActivityResult matches it to
	 * fill the form from the chosen card.
	 */
	private static final int PAYCARD = 88;
	private static final String WEiXIN_DATE_URL = "http://203.0.113.67/config.json";
	/**
	 * Request code for the ListChooseActivity bank picker. It shares the value 1 with SDK_PAY_FLAG
	 * without clashing, because one is an activity request code and the other a Handler message
	 * code.
	 */
	private static final int PAY_MENT = 1;
	/**
	 * 支付宝支付业务
	 */
	private static final int SDK_PAY_FLAG = 1;

	/**
	 * 支付宝账户查询业务
	 */
	private static final int SDK_CHECK_FLAG = 2;
	/**
	 * Saved credit cards returned by getCredit; a non-empty result switches mIsFirstCardPay off.
	 */
	private List<vipCreditCard> list = new ArrayList<vipCreditCard>();
	private String[] mBanks;
	/**
	 * get_cardnum holds the full card number returned by PayMessageActivity; checkcredit compares
	 * the masked form text against it to restore the real number.
	 */
	private String user_id, get_cardnum;
	// 返回订单号
	private String order_num;
	private TextView orderNumText;
	private TextView orderAmountText;
	// 返回订单金额
	private String order_price;
	private LinearLayout flight_info;
	private LinearLayout commonUseCardLayout;
	private LinearLayout zhifubaoLayout;

	private EditText bankNumEditText;
	private EditText bankValidityEditText2;
	private EditText bankCvvEditText2;
	private EditText payerName;
	private RadioGroup surepay_card_type;
	private EditText bankVoucherNumEditText;
	private EditText bankPhoneEditText;
	private LinearLayout orderBankHideLayout;
	private TextView orderBankNameText;
	private LinearLayout used_hint_payment;
	private TextView commonUser_change;
	private RadioButton surepay_id_card;
	private RadioButton surepay_num_card;
	private CheckBox bankSaveCheckBox;
	private String mChineseFirst;
	private String mChineseLast;
	private String mEnglishFirst;
	private String mEnglishLast;
	private String mPhoneNum;

	// 起飞城市
	private String start_city;
	// 到达城市
	private String arrive_city;
	/**
	 * Journey type taken from the "hc_type" extra and passed on to WXPayInfo and
	 * OrderResultActivity.
	 */
	private String mHctype;

	/**
	 * Handle returned by the latest card gateway call; the waiting dialog's dismiss button passes
	 * it to cancelRequest on both gateway controllers.
	 */
	private String threadId;

	/**
	 * Starts true so that a slow or failed saved-card query keeps the inline card form. It decides
	 * whether tapping the card row expands the form or opens the saved-card picker, and which
	 * validation branch checkcredit takes.
	 */
	private boolean mIsFirstCardPay = true;
	private Button surePaymentButton;
	private List<bankListVO> banklist;
	// 网上支付接口WS
	private PaymentYeeCtrl mYeePaymentCtrl;
	private PaymentTftCtrl mTftPaymentCtrl;
	private PaymentCmbCtrl mPaymentCmbCtrl;
	private TextView tv_weixin_money;
	/**
	 * Filled from the form each time the pay button is pressed. frqid and payway are looked up
	 * from the bank list by bank name, and ordernum is the trimmed displayed order number.
	 */
	private String frqid,cardnum, phonenum, card_type, payername, bankcard, bankeff,
			cvv2, proof_num, payway, ordernum;
	private MemberCreditCardCtrl mCreditCardCtrl;
	private SzAirApplication mSzAirApplication;
	private DicDataBankCtrl mBankCtrl;
	/**
	 * Text forwarded to OrderResultActivity; it is set to the success string just before each
	 * orderSuccess call.
	 */
	private String message;
	private MemberBaseCtrl memberBaseCtrl;
	/**
	 * Replaced by every showDialog call, so callbacks always dismiss the most recently shown
	 * instance.
	 */
	private WaitingDialogFullScreen paydialog = null;
	private PaymentAliCtrl paymentAliCtrl;
	private LinearLayout weixinLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitleBar(R.layout.payment_activity,
				getString(R.string.order_payment));
		// initView must run first: it creates mCreditCardCtrl and reads user_id, both used by
		// getCredit, and binds the views that setListener and decideShow touch.
		initView();

		getCredit();
		setListener();
		// Records TalkingData events marking that a booking reached the payment screen.
		TalkingDataAppCpa.onCustEvent3();
		TCAgent.onEvent(this, getString(R.string.td_event_booking), getString(R.string.td_lable_booking_order_success));
	}

	/**
	 * 初始化支付宝支付
	 */
	private void initZhifubaoData() {
		// The blocking dialog appears before the request, and both callbacks dismiss it.
		showDialog();
		paymentAliCtrl = PaymentAliCtrl.getInstance();
		aliPayRequestVO vo = new aliPayRequestVO();
		vo._BANK_NAME = "ALIPAY";
		vo._ORDER_NO = order_num;
		vo._PLAT_ID = "1";
		// The server returns the signed order string for this order; without it PayTask cannot
		// start.
		paymentAliCtrl.queryAliSecurity(vo, new ResponseCallback<aliSecurityResultVO>() {

			@Override
			public void onSuccess(aliSecurityResultVO response) {

				paydialog.dismiss();
				// The signed data goes to PayTask unchanged.
				String orderInfo = response._SIGN_DATA;					
				aliPay(orderInfo);
			}

			@Override
			public void onFailure(SOAPException e) {
				paydialog.dismiss();
				// Falls back to a generic failure text when the server error carries no message.
				if (TextUtils.isEmpty(e.getErrorMsg())) {
					UiUtil.showToast(getString(R.string.check_pay_failure_order));
				} else {
					UiUtil.showToast(e.getErrorMsg());
				}

				Log.e("sdaf", "--------失败");
			}
		});
	}

	/**
	 * 查询支付宝账户是否存在
	 */
	private void check() {
		// Runs checkAccountIfExist off the main thread and posts the boolean as SDK_CHECK_FLAG;
		// mHandler then shows it in a toast.
		Runnable checkRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask payTask = new PayTask(PaymentActivity.this);
				// 调用查询接口，获取查询结果
				boolean isExist = payTask.checkAccountIfExist();

				// The Message carries the result back to mHandler so that the toast is shown on
				// the main thread, not on this worker.
				Message msg = new Message();
				msg.what = SDK_CHECK_FLAG;
				msg.obj = isExist;
				mHandler.sendMessage(msg);
			}
		};

		Thread checkThread = new Thread(checkRunnable);
		checkThread.start();
	}

	/**
	 * 支付宝支付启动
	 * 
	 * @param orderInfo
	 */
	private void aliPay(final String orderInfo) {

		// PayTask.pay blocks until the user leaves the Alipay flow, so it runs on a new thread and
		// posts the raw result string as SDK_PAY_FLAG. If pay throws, the catch posts nothing and
		// the screen shows no result.
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				try {
					PayTask alipay = new PayTask(
							PaymentActivity.this);
					// 调用支付接口，获取支付结果
					String result = alipay.pay(orderInfo);

					Message msg = new Message();
					msg.what = SDK_PAY_FLAG;
					msg.obj = result;
					mHandler.sendMessage(msg);
				} catch (Exception e) {}
				
			}
		};
		try {
			// 必须异步调用
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		} catch (Exception e) {
			
		}
		
		
	}
	
	/**
	 * 初始化微信支付
	 */
	private void initWeixinPay() {
		// Asks the server to build a WeChat payment payload for order_num; on success the signed
		// data goes to weixinPay.
		showDialog();
		PaymentWeixinCtrl paymentWeixinCtrl = PaymentWeixinCtrl.getInstance();
		paymentWeixinCtrl.weixinPayment(order_num, new ResponseCallback<weixinPaymentResultVO>(){

			@Override
			public void onSuccess(weixinPaymentResultVO response) {
				paydialog.dismiss();
				String orderInfo = response._SIGN_DATA;
				weixinPay(orderInfo);
			}

			@Override
			public void onFailure(SOAPException e) {
				paydialog.dismiss();
				if (TextUtils.isEmpty(e.getErrorMsg())) {
					UiUtil.showToast(getString(R.string.check_pay_failure_order));
				} else {
					UiUtil.showToast(e.getErrorMsg());
				}
				Log.e("sdaf", "--------失败");
			}});
	}
	
	/**
	 * 微信支付
	 * @param jsonStr
	 */
	private void weixinPay(String jsonStr) {
		// WXPayInfo is a shared instance. init receives the payload plus order details and the
		// contact phone, and the getters below read the PayReq fields from it. If init throws, a
		// failure toast is shown and no request reaches WeChat.
		WXPayInfo wxPayInfo = WXPayInfo.getInstance();
		try {
			message = getString(R.string.order_success);
			wxPayInfo.init(jsonStr,order_num, order_price, start_city, arrive_city, mHctype, this.message,getIntent().getStringExtra("contact_phone"));
			
		} catch(Exception e) {
			UiUtil.showToast(R.string.pay_result_failed);
			return;
		}
		
		// A request is sent only when the WeChat client is installed; otherwise the user gets a
		// toast.
		final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		boolean appInstalled = api.isWXAppInstalled();
		if (appInstalled) {
			// The app id is registered before sendReq; the remaining fields come from WXPayInfo,
			// so they all belong to one server-built payment.
			api.registerApp("YOUR_WX_APP_ID");
			PayReq req = new PayReq();
			req.appId = "YOUR_WX_APP_ID";
			req.partnerId = "YOUR_WX_PARTNER_ID";
			req.prepayId = wxPayInfo.getPrepayid();
			req.nonceStr = wxPayInfo.getNoncestr();
			req.timeStamp = wxPayInfo.getTimestamp();
			req.packageValue = wxPayInfo.getPackageValue();
			req.sign = wxPayInfo.getSign();
			api.sendReq(req);
		}
		else {
			UiUtil.showToast(R.string.weixin_client);
		}
		
	}

	/**
	 * Created as a field of the activity, so it handles messages on the main thread; it receives
	 * the results posted by the worker threads in aliPay and check.
	 */
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
        public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// Result is built from the raw string PayTask returned, and only its resultStatus
				// is inspected here.
				Result resultObj = new Result((String) msg.obj);
				String resultStatus = resultObj.resultStatus;

				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(resultStatus, "9000")) {
				
					// Status "9000" is success: message is set for the result screen, a pay event
					// is recorded, and orderSuccess opens OrderResultActivity.
					message = getString(R.string.order_success);
					
					if ("203.0.113.67".equals("203.0.113.67")) {
						// The pay event is keyed by user id when logged in, otherwise by the
						// contact_phone extra. The amount is the integer price times 100: an
						// order_price of "1280" gives 128000.
						if (!TextUtils.isEmpty(user_id)) {
							TalkingDataAppCpa.onPay(user_id, ordernum,  Integer.valueOf(order_price) * 100,"CNY" , "alipay");
						} else {
							TalkingDataAppCpa.onPay(getIntent().getStringExtra("contact_phone"), ordernum, Integer.valueOf(order_price) * 100, "CNY", "alipay");
						}
							
					}
					orderSuccess();
					
				} else if (TextUtils.equals(resultStatus, "8000")) {
					// Status "8000" only shows a still-checking toast; the result screen is not
					// opened.
					Toast.makeText(PaymentActivity.this, R.string.order_checking,
							Toast.LENGTH_SHORT).show();

				} else {
					// Any other status, including a null one, shows the failure toast.
					Toast.makeText(PaymentActivity.this,
							R.string.order_failed, Toast.LENGTH_SHORT).show();
				}
				break;
			}
			case SDK_CHECK_FLAG: {
				// Shows the boolean posted by check().
				Toast.makeText(PaymentActivity.this, "检查结果为：" + msg.obj,
						Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
			}
		};
	};

	/**
	 * Binds views, shows or hides the Alipay and WeChat rows from SwitchPaymentCtrl, reads the
	 * Intent extras, gets the controller singletons and builds the flight and passenger summary.
	 */
	private void initView() {
		orderNumText = (TextView) findViewById(R.id.orderNumText);
		orderAmountText = (TextView) findViewById(R.id.orderAmountText);
		flight_info = (LinearLayout) findViewById(R.id.flight_info);
		commonUseCardLayout = (LinearLayout) findViewById(R.id.commonUseCardLayout);
		zhifubaoLayout = (LinearLayout) findViewById(R.id.zhifubao_pay);

		bankNumEditText = (EditText) findViewById(R.id.bankNumEditText);
		bankValidityEditText2 = (EditText) findViewById(R.id.bankValidityEditText2);
		bankCvvEditText2 = (EditText) findViewById(R.id.bankCvvEditText2);
		payerName = (EditText) findViewById(R.id.payerName);
		surepay_card_type = (RadioGroup) findViewById(R.id.surepay_card_type);
		bankVoucherNumEditText = (EditText) findViewById(R.id.bankVoucherNumEditText);
		bankPhoneEditText = (EditText) findViewById(R.id.bankPhoneEditText);
		orderBankHideLayout = (LinearLayout) findViewById(R.id.orderBankHideLayout);
		orderBankNameText = (TextView) findViewById(R.id.orderBankNameText);
		used_hint_payment = (LinearLayout) findViewById(R.id.used_hint_payment);
		commonUser_change = (TextView) findViewById(R.id.commonUser_change);
		surepay_id_card = (RadioButton) findViewById(R.id.surepay_id_card);
		surepay_num_card = (RadioButton) findViewById(R.id.surepay_num_card);
		bankSaveCheckBox = (CheckBox) findViewById(R.id.bankSaveCheckBox);
		weixinLayout = (LinearLayout) findViewById(R.id.weixin_pay);
		if(SwitchPaymentCtrl.getInstance().getALIPAY()) {
			zhifubaoLayout.setVisibility(View.VISIBLE);
		} else {
			zhifubaoLayout.setVisibility(View.GONE);
		}
		
		if(SwitchPaymentCtrl.getInstance().getWEIXIN()) {
			weixinLayout.setVisibility(View.VISIBLE);
		} else {
			weixinLayout.setVisibility(View.GONE);
		}
		
		tv_weixin_money = (TextView) findViewById(R.id.tv_weixin_money);
		// The WeChat money label is only ever made visible here, and only when both config dates
		// are present and now is strictly after wx_start and strictly before wx_end.
		ConfigData configData = SzAirApplication.getInstance().getConfigData();
		if(configData != null) {
			String wxStart = configData.getWx_start();
			String wxEnd = configData.getWx_end();
			if(!TextUtils.isEmpty(wxStart) && !TextUtils.isEmpty(wxEnd)) {
				Date satrtDate =  DateUtils.toDate(wxStart, "yyyy-MM-dd");
				Date endDate = DateUtils.toDate(wxEnd, "yyyy-MM-dd");
				Date now = new Date();
				if(now.after(satrtDate) && now.before(endDate)) {
					tv_weixin_money.setVisibility(View.VISIBLE);
				}
			}
		}
		
		// The save-card checkbox is hidden, while checkcredit still reads isChecked to decide
		// whether to call addCredit.
		bankSaveCheckBox.setVisibility(View.GONE);
		surePaymentButton = (Button) findViewById(R.id.surePaymentButton);

		mCreditCardCtrl = MemberCreditCardCtrl.getInstance();
		mSzAirApplication = SzAirApplication.getInstance();
		// Registers this activity with the application object, whose exit() the leave dialog
		// calls.
		mSzAirApplication.addActivity(this);
		memberBaseCtrl = MemberBaseCtrl.getInstance();
		mBankCtrl = DicDataBankCtrl.getInstance();
		// user_id may be empty for a guest; then pay events use the contact phone, and expanding
		// the card form skips getPersonIf.
		user_id = mSzAirApplication.getUserId_2();
		
		UiUtil.editStyle(bankNumEditText);
		UiUtil.editStyle(bankValidityEditText2);
		UiUtil.editStyle(bankCvvEditText2);
		UiUtil.editStyle(payerName);
		UiUtil.editStyle(bankVoucherNumEditText);
		UiUtil.editStyle(bankPhoneEditText);

		// order_num goes to the Alipay and WeChat requests and to the result screen, while the
		// trimmed ordernum below goes to the card gateways and pay events.
		order_num = getIntent().getStringExtra("order_num");

		order_price = getIntent().getStringExtra("order_price");

		start_city = getIntent().getStringExtra("start_city");

		arrive_city = getIntent().getStringExtra("arrive_city");

		mHctype = getIntent().getStringExtra("hc_type");

		orderNumText.setText(order_num);

		// The amount is shown after the currency prefix string, e.g. prefix plus "1280".
		orderAmountText.setText(getString(R.string.rmb) + order_price);

		mYeePaymentCtrl = PaymentYeeCtrl.getInstance();
		mTftPaymentCtrl = PaymentTftCtrl.getInstance();

		mPaymentCmbCtrl = PaymentCmbCtrl.getInstance();
		banklist = mBankCtrl.getBankList();

		// Copied from the displayed text after trimming, so it holds the same order number without
		// surrounding spaces.
		ordernum = orderNumText.getText().toString().trim();
		// Created here so that code dismissing paydialog has an instance even before showDialog
		// has run.
		paydialog = new WaitingDialogFullScreen(this);
		paydialog.setCancelable(false);

		// pay_info is optional; without it no flight or passenger rows are added.
		PaymentIntegrateItem item = (PaymentIntegrateItem) getIntent()
				.getSerializableExtra("pay_info");

		if (item != null) {
			// 填充航班信息
			fillFlightInfo(flight_info, item);
		}
	}

	/**
	 * 汇总各类型订单的航班信息、乘客信息 ,填充到相应的layout
	 * 
	 * @param fligthInfoLayout
	 * @param item
	 */
	private void fillFlightInfo(LinearLayout fligthInfoLayout,
			PaymentIntegrateItem item) {

		// Dispatches on entryType. Each branch appends flight rows and then passenger rows to the
		// same layout, so flights appear above passengers. For ORDER_TYPE one orderInfoVO serves
		// both calls.
		LayoutInflater inflater = LayoutInflater.from(this);
		// 航班查询进入
		if (PaymentIntegrateItem.BOOK_TYPE == item.entryType) {
			ArrayList<flightInfoVO> book_Info_List = item.book_Info_List;
			// 航班信息填充
			fillFlightInfoData(fligthInfoLayout, item.entryType, book_Info_List);
			// 订购人信息
			ArrayList<frequentFlyerVO> book_Passenger_List = item.book_Passenger_List;
			// 填充乘客
			fillPassengerData(fligthInfoLayout, item.entryType,
					book_Passenger_List);

		} else if (PaymentIntegrateItem.INTERNATION_TYPE == item.entryType) {
			// 航班信息
			InternationalFight intern_Info_List = item.intern_Info_List;
			// 航班信息填充
			fillFlightInfoData(fligthInfoLayout, item.entryType,
					intern_Info_List);

			// 订购人信息
			ArrayList<frequentFlyerVO> intern_Passenger_List = item.intern_Passenger_List;
			// 填充乘客
			fillPassengerData(fligthInfoLayout, item.entryType,
					intern_Passenger_List);

		} else if (PaymentIntegrateItem.ORDER_TYPE == item.entryType) {
			// 航班信息
			orderInfoVO order_List = item.order_List;
			// 航班信息填充
			fillFlightInfoData(fligthInfoLayout, item.entryType, order_List);

			// 交订单的航班信息组装在一个航班对象内部，与机票预订方式区别（单独航班信息对象）
			// 乘机人
			fillPassengerData(fligthInfoLayout, item.entryType, order_List);
		}
	}

	/**
	 * 航班信息填充
	 * 
	 * @param parentLayout
	 * @param entryType
	 * @param flightInfoData
	 */
	private void fillFlightInfoData(LinearLayout parentLayout,
			int entryType, Object flightInfoData) {

		LayoutInflater inflater = LayoutInflater.from(this);

		if (PaymentIntegrateItem.BOOK_TYPE == entryType) {

			// One row per flightInfoVO; the carrier flight number is preferred and _FLIGHT_NO is
			// used when it is null.
			if (flightInfoData != null) {
				@SuppressWarnings("unchecked")
				ArrayList<flightInfoVO> list = (ArrayList<flightInfoVO>) flightInfoData;
				int info_length = list.size();

				for (int i = 0; i < info_length; i++) {
					flightInfoVO flightInfo = list.get(i);
					LinearLayout childLayout = (LinearLayout) inflater
							.inflate(R.layout.payment_travel_item, null);

					String flightNo = flightInfo._CARRIER_FLIGHT_NO;
					if (flightNo == null) {
						flightNo = flightInfo._FLIGHT_NO;
					}
					// 填充到item
					fillFlightItem(childLayout, flightNo,
							flightInfo._ORG_CITY_CH,
							flightInfo._DST_CITY_CH, flightInfo._ORG_DATE,
							flightInfo._ORG_TIME, flightInfo._DST_TIME);
					// 将每一个小item加入到parentlayout
					parentLayout.addView(childLayout);
				}
			}

		} else if (PaymentIntegrateItem.INTERNATION_TYPE == entryType) {
			if (flightInfoData != null) {
				InternationalFight intern_Info_List = (InternationalFight) flightInfoData;
				InternationalFightSubSegment firstFlight;
				String mStartCity;
				InternationalFightSubSegment secondFlight;
				String mArriveCity;
				String mEndTime;
				// Adds at most two rows, outbound then return. Each row begins at subSegmentFirst
				// and, when subSegmentStop exists, ends at that stop's destination and arrival
				// time. So a first leg A to B with a stop leg B to C becomes one row "A-C" with
				// the first leg's flight number and C's arrival time.
				InternationalFightSegment segmentGo = intern_Info_List.segmentGo;
				InternationalFightSegment segmentBack = intern_Info_List.segmentBack;
				if (segmentGo != null) {
					firstFlight = segmentGo.subSegmentFirst;
					secondFlight = segmentGo.subSegmentStop;
					if (firstFlight != null) {
						LinearLayout childLayout = (LinearLayout) inflater
								.inflate(R.layout.payment_travel_item, null);
						// City codes are turned into full names through DicDataCityCtrl; each
						// lookup must find the code, because _FULL_NAME is read straight from the
						// result.
						mStartCity = DicDataCityCtrl.getInstance()
								.getCityByShortName(firstFlight.startCityCode)._FULL_NAME;
						if (secondFlight != null) {
							mArriveCity = DicDataCityCtrl.getInstance()
									.getCityByShortName(secondFlight.endCityCode)._FULL_NAME;
							mEndTime = secondFlight.endTime;
						} else {
							mArriveCity = DicDataCityCtrl.getInstance()
									.getCityByShortName(firstFlight.endCityCode)._FULL_NAME;
							mEndTime = firstFlight.endTime;
						}
						fillFlightItem(childLayout, firstFlight.flightNo,
								mStartCity, mArriveCity, firstFlight.date,
								firstFlight.startTime, mEndTime);
						// 将每一个小item加入到parentlayout
						parentLayout.addView(childLayout);
					}
				}
				// The return leg follows the same rules as the outbound leg.
				if (segmentBack != null) {
					firstFlight = segmentBack.subSegmentFirst;
					secondFlight = segmentBack.subSegmentStop;
					if (firstFlight != null) {
						LinearLayout childLayout = (LinearLayout) inflater
								.inflate(R.layout.payment_travel_item, null);
						mStartCity = DicDataCityCtrl.getInstance()
								.getCityByShortName(firstFlight.startCityCode)._FULL_NAME;
						if (secondFlight != null) {
							mArriveCity = DicDataCityCtrl.getInstance()
									.getCityByShortName(secondFlight.endCityCode)._FULL_NAME;
							mEndTime = secondFlight.endTime;
						} else {
							mArriveCity = DicDataCityCtrl.getInstance()
									.getCityByShortName(firstFlight.endCityCode)._FULL_NAME;
							mEndTime = firstFlight.endTime;
						}
						fillFlightItem(childLayout, firstFlight.flightNo,
								mStartCity, mArriveCity, firstFlight.date,
								firstFlight.startTime, mEndTime);
						// 将每一个小item加入到parentlayout
						parentLayout.addView(childLayout);
					}
				}

			}

		} else if (PaymentIntegrateItem.ORDER_TYPE == entryType) {
			if (flightInfoData != null) {
				// Order flights are read from the first passenger's _FLIGHT_INFO only, so
				// _PASSENGERS must hold at least one entry.
				orderInfoVO order_List = (orderInfoVO) flightInfoData;
				List<orderPnrInfoVO> _FLIGHT_INFO = order_List._PASSENGERS
						.get(0)._FLIGHT_INFO;
				int length = _FLIGHT_INFO.size();
				for (int i = 0; i < length; i++) {
					orderPnrInfoVO vo = _FLIGHT_INFO.get(i);
					LinearLayout childLayout = (LinearLayout) inflater
							.inflate(R.layout.payment_travel_item, null);
					// 填充到item
					fillFlightItem(childLayout, vo._FLIGHT_NO,
							vo._ORG_FULLNAME, vo._DST_FULLNAME, vo._DEP_DATE,
							vo._DEP_TIME, vo._PEC_TIME);
					// 将每一个小item加入到parentlayout
					parentLayout.addView(childLayout);
				}
			}
		}

	}

	/**
	 * 填充到到item
	 * 
	 * @param FLIGHT_NO
	 * @param _ORG_CITY_CH
	 * @param _DST_CITY_CH
	 * @param _ORG_DATE
	 * @param _ORG_TIME
	 * @param _DST_TIME
	 */
	private void fillFlightItem(LinearLayout childLayout, String FLIGHT_NO,
			String _ORG_CITY_CH, String _DST_CITY_CH, String _ORG_DATE,
			String _ORG_TIME, String _DST_TIME) {

		TextView start_and = (TextView) childLayout
				.findViewById(R.id.start_end);
		TextView flight_date = (TextView) childLayout
				.findViewById(R.id.flight_date);
		TextView start_time = (TextView) childLayout
				.findViewById(R.id.start_time);
		TextView arrive_time = (TextView) childLayout
				.findViewById(R.id.arrive_time);

		// The flight number is joined to the origin with no separator: "AB123", "CityA" and
		// "CityB" give "AB123CityA-CityB".
		start_and.setText(FLIGHT_NO + _ORG_CITY_CH + "-" + _DST_CITY_CH);
		flight_date.setText(_ORG_DATE);
		// Times get the localized start and arrive labels as prefixes.
		start_time.setText(getResources().getString(R.string.start) + _ORG_TIME);
		arrive_time.setText(getResources().getString(R.string.arrive) + _DST_TIME);
	}

	/**
	 * 填充乘机人item
	 * 
	 * @param parentLayout
	 * @param entryType
	 * @param passengerList
	 */
	private void fillPassengerData(LinearLayout parentLayout,
			int entryType, Object passengerList) {

		// One row per passenger. Each row is added with MATCH_PARENT width and fixed margins;
		// LayoutParams margins are raw pixels, so the 32 and 14 values do not scale with screen
		// density.
		LayoutInflater inflater = LayoutInflater.from(this);

		if (passengerList != null) {

			if (PaymentIntegrateItem.BOOK_TYPE == entryType) {
				@SuppressWarnings("unchecked")
				ArrayList<frequentFlyerVO> book_Passenger_List = (ArrayList<frequentFlyerVO>) passengerList;

				int passengerSize = book_Passenger_List.size();

				for (int i = 0; i < passengerSize; i++) {
					RelativeLayout passenger = (RelativeLayout) inflater
							.inflate(R.layout.payment_passenger_item, null);

					// 设置每个item间的距离
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					params.leftMargin = 32;
					params.rightMargin = 32;
					params.topMargin = 14;
					params.bottomMargin = 14;
					params.gravity = Gravity.CENTER_VERTICAL;

					frequentFlyerVO vo = book_Passenger_List.get(i);

					fillPassengerItem(passenger, vo._SURNAME_CN,
							vo._FIRSTNAME_CN, vo._DOC_NUM);

					parentLayout.addView(passenger, params);

				}

			} else if (PaymentIntegrateItem.INTERNATION_TYPE == entryType) {
				@SuppressWarnings("unchecked")
				ArrayList<frequentFlyerVO> intern_Passenger_List = (ArrayList<frequentFlyerVO>) passengerList;
				int length = intern_Passenger_List.size();
				for (int i = 0; i < length; i++) {

					RelativeLayout passenger = (RelativeLayout) inflater
							.inflate(R.layout.payment_passenger_item, null);

					// 设置每个item间的距离
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					params.leftMargin = 32;
					params.rightMargin = 32;
					params.topMargin = 14;
					params.bottomMargin = 14;
					params.gravity = Gravity.CENTER_VERTICAL;

					frequentFlyerVO vo = intern_Passenger_List.get(i);

					fillPassengerItem(passenger, vo._SURNAME_CN,
							vo._FIRSTNAME_CN, vo._DOC_NUM);

					parentLayout.addView(passenger, params);

				}

			} else if (PaymentIntegrateItem.ORDER_TYPE == entryType) {

				// Order passengers carry a single full name, so it is passed as the surname with a
				// null first name and printed unchanged.
				orderInfoVO order_List = (orderInfoVO) passengerList;
				List<passengerInfoVO> passengerInfo = order_List._PASSENGERS;

				int length = passengerInfo.size();

				for (int i = 0; i < length; i++) {
					passengerInfoVO vo = passengerInfo.get(i);
					RelativeLayout passengerLayout = (RelativeLayout) inflater
							.inflate(R.layout.payment_passenger_item, null);

					// 设置每个item间的距离
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					params.leftMargin = 32;
					params.rightMargin = 32;
					params.topMargin = 14;
					params.bottomMargin = 14;
					params.gravity = Gravity.CENTER_VERTICAL;

					fillPassengerItem(passengerLayout, vo._PASSENGER_NAME,
							null, vo._CERT_NO);

					parentLayout.addView(passengerLayout, params);

				}

			}

		}

	}

	/**
	 * 填充数据到item view
	 * 
	 * @param childLayout
	 * @param _SURNAME_CN
	 * @param _FIRSTNAME_CN
	 * @param _DOC_NUM
	 */
	private void fillPassengerItem(RelativeLayout childLayout,
			String _SURNAME_CN, String _FIRSTNAME_CN, String _DOC_NUM) {

		// Null name parts become empty strings, so the text never shows "null". A surname "Li" and
		// first name "Ming" give "LiMing(" plus the masked document number and ")".
		String firstName = "";
		String s = "";

		if (_SURNAME_CN != null) {
			firstName = _SURNAME_CN;
		}

		if (_FIRSTNAME_CN != null) {
			s = _FIRSTNAME_CN;
		}

		String allName = firstName + s;

		TextView name = (TextView) childLayout
				.findViewById(R.id.pessager_name);

		// The document number is passed through LogicUtils.getPrivacyStr before it is shown.
		String passengerName = allName + "(" + LogicUtils.getPrivacyStr(_DOC_NUM) + ")";

		name.setText(passengerName);

	}

	private void showDialog() {
		// Each call builds a fresh dialog that cannot be cancelled with back.
		paydialog = new WaitingDialogFullScreen(
			PaymentActivity.this);
		paydialog.setCancelable(false);
		paydialog.hideCancel();
		paydialog.show();
		// The dismiss button cancels threadId on both gateway controllers, which covers whichever
		// one issued it. The Alipay and WeChat queries do not set threadId.
		paydialog.dismiss_Btn
		.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				paydialog.dismiss();
				mYeePaymentCtrl.cancelRequest(threadId);
				mTftPaymentCtrl.cancelRequest(threadId);

			}
		});
	}
	
	private void setListener() {
		orderBankHideLayout.setOnClickListener(this);
		commonUseCardLayout.setOnClickListener(this);
		zhifubaoLayout.setOnClickListener(this);
		surePaymentButton.setOnClickListener(this);
		weixinLayout.setOnClickListener(this); //微信支付
	}

	@Override
	public void onClick(View v) {
		// One Intent is shared by the branches that start other activities.
		Intent intent = new Intent();

		switch (v.getId()) {
		case R.id.weixin_pay:
			// Order numbers starting with "IT" get a notice instead of WeChat payment.
			if(order_num.startsWith("IT")) {
				UiUtil.showToast(getString(R.string.international_pay_notice));
			} else
				initWeixinPay();
			break;
		case R.id.zhifubao_pay:
			initZhifubaoData();
			break;

		case R.id.commonUseCardLayout:
			// With no saved cards, the row toggles the inline form, and each expansion for a
			// logged-in user prefills payer data from the profile. With saved cards, it opens
			// PayMessageActivity to pick one.
			if (mIsFirstCardPay) {
				if (used_hint_payment.getVisibility() != View.VISIBLE) {
					used_hint_payment.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(user_id)) {
						getPersonIf();
					}
				} else {
					used_hint_payment.setVisibility(View.GONE);
				}
			} else {
				intent.setClass(this, PayMessageActivity.class);
				intent.putExtra("used_pay", 1);
				startActivityForResult(intent, PAYCARD);
			}
			break;

		case R.id.orderBankHideLayout:
			// Builds the bank name array for the picker and preselects the index whose name
			// matches the current bank; with no match the index stays 0, and if names repeat the
			// last match wins.
			mBanks = new String[banklist.size()];
			String bankName = orderBankNameText.getText().toString();
			int bank_id = 0;
			for (int i = 0; i < banklist.size(); i++) {
				mBanks[i] = banklist.get(i)._BANK_NAME;
				if (!TextUtils.isEmpty(bankName)) {
					if (bankName.equals(banklist.get(i)._BANK_NAME)) {
						bank_id = i;
					}
				}
			}
			intent.setClass(this, ListChooseActivity.class);
			intent.putExtra("list", mBanks);
			intent.putExtra("bank_id", bank_id);
			intent.putExtra("title", "");
			startActivityForResult(intent, PAY_MENT);
			break;

		case R.id.surePaymentButton:

			// The network check comes before the form is read, so an offline press leaves every
			// card field unchanged.
			boolean av2 = UiUtil.isNetAvailable();
			if (!av2) {
				UiUtil.showToast(getString(R.string.network_unavailable));
			} else {
				// Two passes look up _BANK_ID and _INTERFACE_TYPE for the bank whose name equals
				// the displayed one. With no match, frqid and payway keep their earlier values,
				// null on the first press, and checkPayment then refuses any payway other than
				// YEEPAY or TFT.
				bankcard = orderBankNameText.getText().toString().trim();
				for (int i = 0; i < mBankCtrl.getBankList().size(); i++) {
					if (mBankCtrl.getBankList().get(i)._BANK_NAME
							.equals(bankcard)) {
						frqid = mBankCtrl.getBankList().get(i)._BANK_ID;
					}
				}

				for (int i = 0; i < mBankCtrl.getBankList().size(); i++) {
					if (mBankCtrl.getBankList().get(i)._BANK_NAME
							.equals(bankcard)) {
						payway = mBankCtrl.getBankList().get(i)._INTERFACE_TYPE;
					}
				}

				cardnum = bankNumEditText.getText().toString().trim();
				bankeff = bankValidityEditText2.getText().toString().trim();
				cvv2 = bankCvvEditText2.getText().toString().trim();

				payername = payerName.getText().toString().trim();

				// card_type is null when neither document radio button is checked.
				card_type = getProofType();

				proof_num = bankVoucherNumEditText.getText().toString().trim();
					phonenum = bankPhoneEditText.getText().toString().trim();
					checkcredit();
			}
			break;
		}

	}

	private void checkcredit() {
		// 使用信用卡
		if (mIsFirstCardPay) {
			// Without saved cards, both bank name and card number are required; the bank name
			// message wins when both are empty.
			if (TextUtils.isEmpty(cardnum)
					|| TextUtils.isEmpty(orderBankNameText.getText().toString()
							.trim())) {
				if (TextUtils.isEmpty(orderBankNameText.getText().toString()
						.trim()))
					UiUtil.showToast(R.string.check_bank_name);
				else if (TextUtils.isEmpty(cardnum)) {
					UiUtil.showToast(R.string.check_yinhang_null);
				}
				return;

			} else {
				// The number must pass PayMessageAddActivity.isLuhn before checkPayment runs.
				if (PayMessageAddActivity.isLuhn(cardnum)) {
					checkPayment();
				} else {
					UiUtil.showToast(getString(R.string.check_bank_num));
					return;
				}
			}
			// addCredit runs once checkPayment returns, whether or not checkPayment started a
			// request, and only when the checkbox is checked.
			if (bankSaveCheckBox.isChecked()) {
				addCredit();
			}

		} else {
			// Saved-card path. If the text equals get_cardnum without its last four digits plus
			// the mask suffix, the user left it unchanged and the real number is restored. For
			// example, a get_cardnum of "12345678" is shown as "1234" plus the suffix. This path
			// does not run the Luhn check.
			if (!TextUtils.isEmpty(cardnum)) {
				// 保存信用卡并且未修改
				if (!cardnum.equals(get_cardnum.substring(0, get_cardnum.length() - 4)
						+ getString(R.string.test_bank_num))) {
					if (bankSaveCheckBox.isChecked()) {
						//如果未使用 保存到我的信用卡
						addCredit();
					}
				}
				else {
					cardnum = get_cardnum;
				}
				checkPayment();
			} else {
				UiUtil.showToast(R.string.check_last_f);
			}

		}
	}

	private void checkPayment() {
		// Checks run in a fixed order: validity, CVV, then payer name, document number and phone
		// together, then phone format, then that the number holds no "*". Only the first failure
		// is shown.
		if (TextUtils.isEmpty(bankeff)) {
			UiUtil.showToast(R.string.check_eff);
		} else {
			if (TextUtils.isEmpty(cvv2)) {
				UiUtil.showToast(R.string.check_cvv2);
			} else {
				if (!TextUtils.isEmpty(payername)
						&& !TextUtils.isEmpty(proof_num)
						&& !TextUtils.isEmpty(phonenum)) {
					if (UiUtil.isMobile(phonenum)) {
						if (cardnum.contains("*")) {
							UiUtil.showToast(R.string.bank_num_error);
						} else {
							// The dialog is shown before dispatch and dismissed at once when
							// payway matches neither gateway.
							showDialog();
							if ("YEEPAY".equals(payway)) {
								yeePayment();
								
							} else if ("TFT".equals(payway)) {
								tftPayment();
							} else {
								paydialog.dismiss();
								UiUtil.showToast(getString(R.string.check_pay_failure));
							}
						}
					} else {
						UiUtil.showToast(R.string.check_usre_phonefromat);
					}

				} else {
					UiUtil.showToast(R.string.check_message);
				}

			}

		}
	}

	// 信用卡获取接口

	private void getCredit() {
		// Queries saved cards for user_id; an empty list or a failure keeps first-card mode, and
		// decideShow updates the row title either way.
		mCreditCardCtrl.queryCreditCardByUserId(user_id,
				new ResponseCallback<List<vipCreditCard>>() {
					@Override
					public void onSuccess(List<vipCreditCard> response) {
						list = response;
						if (!list.isEmpty()) {
							mIsFirstCardPay = false;
						} else {
							mIsFirstCardPay = true;
						}
						 decideShow();
					}

					@Override
					public void onFailure(SOAPException e) {
						mIsFirstCardPay = true;
						decideShow();
					}

				});

	}

	// 根据是否首次信用卡支付设置标题
	private void decideShow() {
		// The row title says order bank in first-card mode and common card when saved cards exist.
		if (mIsFirstCardPay) {
			commonUser_change.setText(getString(R.string.order_bank));
		} else {
			commonUser_change.setText(getString(R.string.common_use_card));
		}
	}

	private void addCardTag() {
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			
			// position is -1 when the picker returned no choice, and then nothing changes.
			int position = data.getIntExtra("position", -1);

			if (PAY_MENT == requestCode) {
				if (position != -1)
					try {
						// The index refers to mBanks as it was built when the picker was opened.
						orderBankNameText.setText(mBanks[position]);

					} catch (Exception e) {
						e.printStackTrace();
					}
			}
			// PAYCARD is the request code used when opening PayMessageActivity from onClick.
			if (PAYCARD == requestCode) {
				// The form is shown, the bank name set, and the number masked by dropping the last
				// four digits and appending R.string.test_bank_num, e.g. "12345678" becomes "1234"
				// plus the suffix. Payer data is then refilled from the profile.
				used_hint_payment.setVisibility(View.VISIBLE);

				orderBankNameText.setText(data.getStringExtra("bankname"));
				get_cardnum = data.getStringExtra("banknum");
				String hit_card = get_cardnum.substring(0,
						get_cardnum.length() - 4);
				hit_card += getString(R.string.test_bank_num);
				bankNumEditText.setText(hit_card);
				getPersonIf();

			}
		}

	}

	// 获取个人信息
	private void getPersonIf() {

		// Prefills the phone, the first document and the payer name from the member profile; a
		// failure is only logged.
		memberBaseCtrl.queryMemberInfoByUserId(
				mSzAirApplication.getUserId_2(),
				new ResponseCallback<wrappedQueryRespVO>() {
					
					@Override
					public void onSuccess(wrappedQueryRespVO response) {
						mPhoneNum = response._VIPDETAILS._LOGIN_MOBILE;
					
						mChineseFirst = response._VIPDETAILS._SURNAME_CN;
						mChineseLast = response._VIPDETAILS._FIRSTNAME_CN;

						mEnglishFirst = response._VIPDETAILS._SURNAME_EN;
						mEnglishLast = response._VIPDETAILS._FIRSTNAME_EN;

						bankPhoneEditText.setText(mPhoneNum);

						List<vipDocument> documents = response._VIP_DOCUMENTS;
						if (documents != null) {

							// Only the first document is used, so a non-null list must be
							// non-empty.
							String voucherNum = documents.get(0)._DOCUMENTNO;
							String voucherName = documents.get(0)._DOCUMENTTYPE;
							// "NI" and "PP" check the same radio buttons that getProofType maps
							// back to these codes; other types leave the selection as it was.
							if ("NI".equals(voucherName)) {
								surepay_id_card.setChecked(true);
							} else if ("PP".equals(voucherName)) {
								surepay_num_card.setChecked(true);

							}
							bankVoucherNumEditText.setText(voucherNum);

						}

						// Because && binds tighter than ||, this holds when either the full
						// Chinese name or the full English name is present.
						if (!TextUtils.isEmpty(mChineseFirst)
								&& !TextUtils.isEmpty(mChineseLast)
								|| !TextUtils.isEmpty(mEnglishFirst)
								&& !TextUtils.isEmpty(mEnglishLast)) {

							// The English name is joined with the R.string.xx separator. The
							// Chinese name is set second, so it wins when both exist: Chinese
							// "Li"/"Ming" and English "LI"/"MING" give "LiMing".
							if (!TextUtils.isEmpty(mEnglishFirst)
									&& !TextUtils.isEmpty(mEnglishLast)) {
								payerName.setText(mEnglishFirst
										+ getString(R.string.xx)
										+ mEnglishLast);
							}
							if (!TextUtils.isEmpty(mChineseFirst)
									&& !TextUtils
											.isEmpty(mChineseLast)) {
								payerName.setText(mChineseFirst
										+ mChineseLast);
							}

						}

					}

					@Override
					public void onFailure(SOAPException e) {
						Log.e("", "pm=======" + e.getErrorMsg());
					}

				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the first, non-repeated back press opens the leave dialog; flag 0 selects
		// lhomeListener.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			showExitDialog(0);
		}
		return false;
	}

	// 易宝链接
	private void yeePayment() {

			// Builds the request from the fields onClick copied and checkPayment validated; the
			// returned handle is kept in threadId for cancelRequest.
			yeepayPaymentParamVO yeepayvo = new yeepayPaymentParamVO();
			yeepayvo._BANK_CARD_NO = cardnum;
			yeepayvo._CERT_NO = proof_num;
			yeepayvo._CERT_TYPE = card_type;
			yeepayvo._CVV = cvv2;
			yeepayvo._VAL_DATE = bankeff;
			yeepayvo._FRQ_ID = frqid;
			yeepayvo._ORDER_NO = ordernum;
			yeepayvo._PAYER_NAME = payername;
			yeepayvo._PHONE = phonenum;

			threadId = mYeePaymentCtrl.payment(yeepayvo,
					new ResponseCallback<yeepayPaymentResultVO>() {

					@Override
					public void onSuccess(yeepayPaymentResultVO response) {
						paydialog.dismiss();
						message = getString(R.string.order_success);
						
						if ("203.0.113.67".equals("203.0.113.67")) {
							if (!TextUtils.isEmpty(user_id)) {
								// Same pay event as the Alipay path, tagged "yeepay"; the amount
								// is order_price times 100.
								TalkingDataAppCpa.onPay(user_id, ordernum,  Integer.valueOf(order_price) * 100,"CNY" , "yeepay");
							} else {
								TalkingDataAppCpa.onPay(getIntent().getStringExtra("contact_phone"), ordernum, Integer.valueOf(order_price) * 100, "CNY", "yeepay");
							}
						}
						orderSuccess();

					}

					@Override
					public void onFailure(SOAPException e) {
						paydialog.dismiss();
						// Falls back to a generic failure text when the error has no message.
						if (TextUtils.isEmpty(e.getErrorMsg())) {
							UiUtil.showToast(getString(R.string.check_pay_failure_order));
						} else {
							UiUtil.showToast(e.getErrorMsg());
						}
					}
				});
	}

	// 天付宝连接
	private void tftPayment() {

		tftPaymentParamVO tftpayvo = new tftPaymentParamVO();
		tftpayvo._BANK_CARD_NO = cardnum;
		tftpayvo._CERT_NO = proof_num;
		tftpayvo._CERT_TYPE = card_type;
		tftpayvo._CVV = cvv2;
		tftpayvo._VAL_DATE = bankeff;
		tftpayvo._FRQ_ID = frqid;
		tftpayvo._ORDER_NO = ordernum;
		tftpayvo._PAYER_NAME = payername;
		tftpayvo._PHONE = phonenum;

		// Same request fields as yeePayment. Here the failure toast shows the error message with
		// no fallback text.
		threadId = mTftPaymentCtrl.payment(tftpayvo, new ResponseCallback<tftPaymentResultVO>() {
			
			@Override
			public void onSuccess(tftPaymentResultVO response) {
				paydialog.dismiss();
				message = getString(R.string.order_success);
				if ("203.0.113.67".equals("203.0.113.67")) {
					if (!TextUtils.isEmpty(user_id)) {
						TalkingDataAppCpa.onPay(user_id, ordernum,  Integer.valueOf(order_price) * 100,"CNY" , "tft");
					} else {
						TalkingDataAppCpa.onPay(getIntent().getStringExtra("contact_phone"), ordernum, Integer.valueOf(order_price) * 100, "CNY", "tft");
					}
				}
				orderSuccess();
			}

			@Override
			public void onFailure(SOAPException e) {
				paydialog.dismiss();
				UiUtil.showToast(e.getErrorMsg());
			}
		
		});
	}

	// 招商银行链接
	@SuppressWarnings("unused")
	private void CmbPayment() {
		// Queries a WAP payment URL for ordernum and opens ZhaoHangPayemnt with it as "pay_url".
		// Both callbacks dismiss paydialog, so showDialog should have run first.
		Log.e("", "==========-----=========" + ordernum);
		threadId = mPaymentCmbCtrl
				.queryCMBWapPaymentParam(
						ordernum,
						new ResponseCallback<cmbWapPaymentParamQueryResultVO>() {

							@Override
							public void onSuccess(
									cmbWapPaymentParamQueryResultVO response) {

								paydialog.dismiss();

								Intent intent = new Intent();
								intent.putExtra("pay_url",
										response._RESULT_URL);
								intent.setClass(PaymentActivity.this,
										ZhaoHangPayemnt.class);
								startActivity(intent);

							}

							@Override
							public void onFailure(SOAPException e) {
								paydialog.dismiss();

								Log.e("", e.getErrorMsg());
								Log.e("", e.getErrorCode());
								UiUtil.showToast(getString(R.string.check_pay_failure));

							}

						});

	}

	// 添加信用卡
	private void addCredit() {
		
		// Saves the card only when the application holds a member profile. The bank name goes in
		// the _BANK_ID field with card type "CC", and a failure is ignored.
		if (SzAirApplication.getInstance().getWrappedQueryRespVO() != null) { // 如果是用户添加
			addCreditCardReqVO creditreqvo = new addCreditCardReqVO();
			creditreqvo._BANK_ID = bankcard;
			creditreqvo._CARD_NO = cardnum;
			creditreqvo._USER_ID = user_id;
			creditreqvo._CARD_TYPE = "CC";

			mCreditCardCtrl.addCreditCard(creditreqvo,
					new ResponseCallback<baseRespVO>() {

						@Override
						public void onSuccess(baseRespVO response) {
							
							addCardTag();
						}

						@Override
						public void onFailure(SOAPException e) {
						}

					});
		}
	}

	/**
	 * 获取证件类型
	 * 
	 * @return
	 */
	private String getProofType() {
		// Maps the checked radio button to "NI" or "PP"; returns null when neither is checked.
		String type = null;
		switch (surepay_card_type.getCheckedRadioButtonId()) {
		case R.id.surepay_id_card:
			type = "NI";
			break;
		case R.id.surepay_num_card:
			type = "PP";
			break;
		}
		return type;
	}

	// 订单支付成功启动
	private void orderSuccess() {
		// Forwards the order details and message; the extra keys must match what
		// OrderResultActivity reads. This activity is not finished here, so it stays on the back
		// stack.
		Intent intent = new Intent();
		intent.putExtra("ordernum", order_num);
		intent.putExtra("orderprice", order_price);
		intent.putExtra("startcity", start_city);
		intent.putExtra("arrivewcity", arrive_city);
		intent.putExtra("mHctype", mHctype);
		intent.putExtra("message", message);
		intent.putExtra("contact_phone", getIntent().getStringExtra("contact_phone"));
		intent.setClass(this, OrderResultActivity.class);
		startActivity(intent);
	}

	@Override
	public void backListener() {
		// The title back button shows the same leave dialog as the hardware back key.
		headTitleBackButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showExitDialog(0);

			}
		});

	}

	@Override
	public void indexListener() {
		// The home button uses flag 1, whose confirm action always calls exit().
		headTitleIndexButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				 showExitDialog(1);
			}
		});

	}

	/**
	 * Shared with the listeners below and replaced by each showExitDialog call, so they dismiss
	 * the latest dialog.
	 */
	private CustomDialog dialog;

	private void showExitDialog(int flag) {
		dialog = new CustomDialog(this);
		dialog.setDialogTitleImage(R.drawable.alert_msg2x);
		dialog.setDialogTitleText(getString(R.string.notice));
		dialog.setDialogContent(getString(R.string.not_pay_notice), 15, 15);
		dialog.setHeadTitleText(getString(R.string.order_payment));
		
		// Flag 0 makes confirm go to lhomeListener; any other flag makes it go to lhome1Listener.
		if(flag == 0) {
			dialog.setLeftListener(getString(R.string.btn_sure), 0, lhomeListener);
		} else {
			dialog.setLeftListener(getString(R.string.btn_sure), 0, lhome1Listener);
		}
		
		dialog.setRightListener(getString(R.string.consider_again), 0, rHomeListener);
		dialog.setCancelable(false);
		dialog.show();

	}

	/**
	 * 右边的监听器对话框再考虑（取消）
	 */
	private android.view.View.OnClickListener rHomeListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	};

	/**
	 * 左边的监听 回退到订单列表页
	 */
	private android.view.View.OnClickListener lhomeListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			dialog.dismiss();
			// An order_paymentflag of "0" only finishes this screen; any other value, including a
			// missing extra, calls exit().
			if("0".equals(getIntent().getStringExtra("order_paymentflag"))) {
				finish();
			} else {
				SzAirApplication.getInstance().exit();
			}

		}
	};
	
	/**
	 * 回调到首页
	 */
	private android.view.View.OnClickListener lhome1Listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			dialog.dismiss();
			SzAirApplication.getInstance().exit();
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	
}
