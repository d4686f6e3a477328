/*
 * Shows an order number and amount from the launching intent, fills a card-payment form from the
 * logged-in user and that user's cached cards, and submits the payment. Pressing pay takes one of
 * two routes. For the CMBCHINACREDIT bank value, goWapPay fetches a URL and POST string on a
 * background thread and opens WAPPayActivity. For any other bank, checkForm and the inherited
 * startThread lead to requestApi, which picks payWithYeePay or payWithTFTPay by the bank's pay
 * type and hands the result to onResult. The isPay and rflag flags and the cardCount snapshot are
 * shared between the click handler, the pay methods and onResult.
 */
package com.renrilin.sz.ui.ordermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.api.Tips;
import com.renrilin.sz.cache.GlobalCacheHelper;
import com.renrilin.sz.model.CardModel;
import com.renrilin.sz.model.PayTypeModel;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.service.ServiceException;
import com.renrilin.sz.service.Utils;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.renrilin.sz.ui.formitem.Item_CardID;
import com.renrilin.sz.ui.formitem.OnBankSelectedListener;
import com.renrilin.sz.ui.ticketbooking.WAPPayActivity;
import com.renrilin.sz.ui.usermanagement.CardAddActivity;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

public class PayActivity extends AirFormActivity implements
		OnBankSelectedListener, Item_CardID.CardChangeInterface {

	/**
	 * Keys of the optional intent extras read in onCreate; when a key is absent the matching field
	 * keeps its default.
	 */
	public static final String Extra_ORDER_ID = "order_info";
	public static final String Extra_ORDER_AMOUNT = "order_amount";
	public static final String Extra_ORDER_WHERE = "order_where";

	Button btChooseBank;
	Button btPayType;

	Button btPay;
	View linearLayout_bank_frament;
	LinearLayout linearLayout_pay_type;
	LinearLayout linearLayout_my_bank;
	TextView textView_my_bank_more;
	/**
	 * Filled lazily by setUserInfo on its first call and reused after that, so later changes to
	 * the application's user are not picked up here.
	 */
	UserDetailModel userDetailModel;

	/**
	 * Last bank name passed to onBanckSelected; a different name restores the manual card-entry
	 * area through isHide(false).
	 */
	String mSelectedBank = "";
	String mOrderID = "";
	String mAmount = "";
	/**
	 * Passed as the second argument to goBankWap, goYeePay and paytft, and as the billing-number
	 * extra for WAPPayActivity.
	 */
	String mStrFromWhere = "normal";

	View viewActivty = null;

	boolean back = false;
	/**
	 * Guards against double submission: set inside the posted runnable just before startThread and
	 * cleared at the top of onResult.
	 */
	boolean isPay = false;

	View mViewCard4;
	View mViewSaveCard;
	View mViewSaveCardTips;
	private CheckBox checkBox1;
	/**
	 * Set when the save-card box is checked and ten or more cards are already cached; the pay
	 * method then returns null, and onResult shows the limit toast and clears the flag.
	 */
	private boolean rflag = false;

	public String serType = "";

	/**
	 * Bound to the thread that constructs the activity; the pay methods post their toasts through
	 * it instead of showing them on the calling thread.
	 */
	private Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticketbooking_pay_activity);
		UiUtil.customeTitle(this, getText(R.string.lab_ticket_reservation)
				.toString());

		// Each extra is read only if the bundle exists and holds that key, so a missing extra
		// leaves the defaults "" or "normal".
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_ORDER_ID)) {
			mOrderID = getIntent().getStringExtra(Extra_ORDER_ID);
		}

		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_ORDER_AMOUNT)) {
			mAmount = getIntent().getStringExtra(Extra_ORDER_AMOUNT);
		}

		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_ORDER_WHERE)) {
			mStrFromWhere = getIntent().getStringExtra(Extra_ORDER_WHERE);
		}
		((TextView) findViewById(R.id.textView6))
				.setText(VersionManagement
						.getInstance()
						.getContentString(this,
								VersionManagement.KEY_109));
		((TextView) findViewById(R.id.textView7))
				.setText(VersionManagement
						.getInstance()
						.getContentString(this,
								VersionManagement.KEY_108));
		super.setLoadable(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// ensureUI runs before initMyBankAndPayType because the bank list code needs the layouts
		// and labels that ensureUI looks up.
		ensureUI();
		initMyBankAndPayType();
	}

	@Override
	protected void ensureUI() {

		super.ensureUI();
		TextView tvOrderID = (TextView) findViewById(R.id.textView_order_id);
		TextView tvAmount = (TextView) findViewById(R.id.textView_amount);
		tvOrderID.setText(this.mOrderID);
		tvAmount.setText(this.mAmount);

		checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
		mViewCard4 = findViewById(R.id.linearLayout_card_id_4_container);
		mViewSaveCard = findViewById(R.id.linearLayout_save_card);
		mViewSaveCardTips = findViewById(R.id.linearLayout_save_card_tips);
		btChooseBank = (Button) findViewById(R.id.button_choose_bank);
		btPayType = (Button) findViewById(R.id.button_my_bank);
		// Starting state: the choose-bank tab is selected, and the last-four-digits row stays
		// hidden until a saved card is chosen or the card item reports a change.
		btChooseBank.setSelected(true);
		btPayType.setSelected(false);

		mViewSaveCard.setVisibility(View.VISIBLE);
		mViewSaveCardTips.setVisibility(View.VISIBLE);
		mViewCard4.setVisibility(View.GONE);
		linearLayout_bank_frament = findViewById(R.id.linearLayout_bank_frament);
		linearLayout_pay_type = (LinearLayout) findViewById(R.id.linearLayout_pay_type);
		textView_my_bank_more = (TextView) findViewById(R.id.textView_my_bank_more);
		// the view for exist bank items
		linearLayout_my_bank = (LinearLayout) findViewById(R.id.linearLayout_my_bank);
		// button click to show choose bank or exist bank
		btChooseBank.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				linearLayout_bank_frament.setVisibility(View.VISIBLE);
				linearLayout_pay_type.setVisibility(View.GONE);
				btChooseBank.setSelected(true);
				btPayType.setSelected(false);
				// Switching back to manual bank entry refills name, certificate and mobile from
				// the user.
				setUserInfo();
			}
		});
		btPayType.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				linearLayout_bank_frament.setVisibility(View.GONE);
				linearLayout_pay_type.setVisibility(View.VISIBLE);
				btChooseBank.setSelected(false);
				btPayType.setSelected(true);
			}
		});
		// submit
		btPay = (Button) findViewById(R.id.button_pay);
		btPay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This bank value skips checkForm and the isPay guard and goes straight to the web
				// payment page.
				if ("CMBCHINACREDIT".equals(mBank.getValue())) {
					goWapPay();
				} else {
					if (checkForm() && !isPay) {
						// The button is greyed out and made unclickable before the work is posted;
						// onResult restores it.
						btPay.setBackgroundResource(R.drawable.common_pay_btn_grey);
						btPay.setClickable(false);
						handler.post(new Runnable() {

							@Override
							public void run() {

								// isPay is checked again inside the runnable, so two posts queued
								// before either runs still start only one request thread.
								if (!isPay) {
									isPay = true;
									startThread();

								}
							}
						});
					}
				}
			}
		});
		setUserInfo();
	}

	/**
	 * 初始化我的银行和支付方式
	 */
	public void initMyBankAndPayType() {
		// Saved cards are cached per user and looked up by the user's phone number.
		Group<CardModel> objs = GlobalCacheHelper
				.getMyCard(
						this,
						MyApplication.getInstance().getUser_2().getPhoneNo());
		// Kept as the snapshot that the ten-card limit in payWithYeePay and payWithTFTPay checks.
		cardCount = objs;
		createMyBankView(objs);
		// More than three cards makes the label visible with the load-more text; with three or
		// fewer it is hidden.
		textView_my_bank_more
				.setText(objs != null && objs.size() > 3 ? (String) getString(R.string.my_bank_load_more)
						: (String) getString(R.string.my_bank_add_more));
		if (objs != null && objs.size() > 3) {
			textView_my_bank_more.setVisibility(View.VISIBLE);
		} else {
			textView_my_bank_more.setVisibility(View.GONE);
		}
		// The list is stored on the label so its click handler pages through the list from the
		// latest load, not from a captured variable.
		textView_my_bank_more.setTag(objs);
		textView_my_bank_more.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				@SuppressWarnings("unchecked")
				Group<CardModel> objs = (Group<CardModel>) v.getTag();
				// A label whose text contains 更多 shows the next page of cards; any other text
				// opens CardAddActivity for a result.
				if (textView_my_bank_more.getText().toString().contains("更多")) {
					createMyBankView(objs);
				} else {
					Intent intent = new Intent(PayActivity.this,
							CardAddActivity.class);
					UiUtil.startActivityForResult(PayActivity.this,
							CardAddActivity.class, intent, REQUEST_MY_BANK);
				}
			}
		});
		try {
			GlobalApi.getInstance().getPayTypeList();
			// The fetched list is not passed on; createPayTypeView gets null, which takes its
			// empty branch, hides the button_my_bank tab and gives choose_bank the long-tab look.
			createPayTypeView(null);
		} catch (ServiceException e) {
			// Failures are printed only in debug builds and otherwise ignored, leaving the screen
			// usable.
			if (MyApplication.debug) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 创建我的银行条目
	 * 
	 * @param objs
	 */
	public void createMyBankView(Group<CardModel> objs) {
		// Appends cards a page at a time, not rebuilding the list; a null or empty list shows a
		// placeholder instead.
		if (objs != null && objs.size() != 0) {
			// Each card adds two children, the item and a divider, so half the child count is the
			// number of cards already shown. With 7 cards, the first call has index 0 < 4, so
			// total is 3; the next has index 3 < 4, so total is 6; the third has index 6, so total
			// is 7, and the label is hidden and switched to the add text.
			int index = linearLayout_my_bank.getChildCount() / 2;
			int total = 0;
			if (index < objs.size() - 3) {// 小于（总数-3）
				total += (index + 3);
			} else {
				total += objs.size();
				textView_my_bank_more.setVisibility(View.GONE);
				textView_my_bank_more
						.setText((String) getString(R.string.my_bank_add_more));
			}
			for (int i = index; i < total; i++) {
				linearLayout_my_bank.addView(createItemView(1, objs.get(i)));
				linearLayout_my_bank.addView(UiUtil.createLine(this));
			}
		} else {
			// Tag 1 marks the placeholder, so onActivityResult knows to clear it before adding
			// real cards. The single placeholder child halves to 0 shown cards.
			linearLayout_my_bank.removeAllViews();
			linearLayout_my_bank.setTag(1);
			linearLayout_my_bank.setGravity(Gravity.CENTER);
			TextView textView = new TextView(this);
			textView.setText("暂无我的银行卡");
			textView.setTextColor(getResources().getColor(R.color.grey_8d));
			textView.setTextSize(14);
			textView.layout(10, 20, 10, 20);
			linearLayout_my_bank.addView(textView);
		}
	}

	/**
	 * 创建支付方式条目
	 * 
	 * @param objs
	 */
	public void createPayTypeView(Group<PayTypeModel> objs) {
		// The list is always cleared first, so repeated calls never stack pay-type rows.
		linearLayout_pay_type.removeAllViews();
		if (objs != null && objs.size() != 0) {
			findViewById(R.id.button_my_bank).setVisibility(View.VISIBLE);
			findViewById(R.id.button_choose_bank).setBackgroundResource(
					R.drawable.ui_choose_bank_selector);
			((Button) findViewById(R.id.button_choose_bank))
					.setGravity(Gravity.CENTER);
			((Button) findViewById(R.id.button_choose_bank)).setPadding(0, 0,
					0, 0);
			for (int i = 0; i < objs.size(); i++) {
				linearLayout_pay_type.addView(createItemView(2, objs.get(i)));
				// Dividers go only between items, never after the last one.
				if (objs.size() != 0 && i != objs.size() - 1) {
					linearLayout_pay_type.addView(UiUtil.createLine(this));
				}
			}
		} else {
			findViewById(R.id.button_my_bank).setVisibility(View.GONE);
			findViewById(R.id.button_choose_bank).setBackgroundResource(
					R.drawable.tab_long);
			((Button) findViewById(R.id.button_choose_bank))
					.setGravity(Gravity.LEFT);
			((Button) findViewById(R.id.button_choose_bank)).setPadding(20, 5,
					0, 0);
		}
	}

	/**
	 * 创建单个视图，区分是支付方式还是我的银行
	 * 
	 * @param type
	 *            1 for my bank, 2 for pay type
	 * @param baseType
	 * @return
	 */
	public View createItemView(int type, StBaseType baseType) {
		View view = null;
		// Type 2 builds a pay-type row: the name only, with the default mark and the second text
		// hidden.
		if (2 == type) {
			final PayTypeModel obj = (PayTypeModel) baseType;
			LayoutInflater mInflater = LayoutInflater.from(this);
			view = mInflater.inflate(R.layout.user_contactperson_list_item,
					null);
			ImageView is_default = (ImageView) view
					.findViewById(R.id.is_default);
			is_default.setVisibility(View.GONE);
			TextView tvName = (TextView) view.findViewById(R.id.textView_name);
			tvName.setText(obj.getPayTypeName());
			TextView tvCard = (TextView) view
					.findViewById(R.id.textView_mobile);
			tvCard.setVisibility(View.GONE);
			view.setTag(baseType);
			view.setBackgroundResource(R.drawable.fenvavik_click_selector);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					PayTypeModel obj = (PayTypeModel) v.getTag();
					onClickObject(2, obj);
				}
			});
		} else if (1 == type) {

			// Type 1 builds a saved-card row showing the bank name and the masked card number.
			final CardModel obj = (CardModel) baseType;
			LayoutInflater mInflater = LayoutInflater.from(this);
			view = mInflater.inflate(R.layout.user_contactperson_list_item,
					null);
			ImageView is_default = (ImageView) view
					.findViewById(R.id.is_default);
			is_default.setVisibility(View.GONE);
			TextView tvName = (TextView) view.findViewById(R.id.textView_name);
			tvName.setText(obj.getBankname());
			TextView tvCard = (TextView) view
					.findViewById(R.id.textView_mobile);
			// The last four digits are replaced with ****, so 6222001234 shows as 622200****. A
			// card id shorter than four characters would make substring throw.
			if (obj.getCardid() != null && !"".equals(obj.getCardid())) {
				String cardId = obj.getCardid();
				tvCard.setText(new StringBuilder(cardId.substring(0,
						cardId.length() - 4)).append("****").toString());
			}
			view.findViewById(R.id.imageView1).setVisibility(View.GONE);
			view.setTag(baseType);
			view.setBackgroundResource(R.drawable.fenvavik_click_selector);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					CardModel obj = (CardModel) v.getTag();
					// Choosing a saved card hides the extra entry area and switches the card field
					// to its saved-card mode before the form is filled.
					isHide(true);
					onClickObject(1, obj);
				}
			});
		}
		// Any type other than 1 or 2 returns null.
		return view;
	}

	/**
	 * when an item view is clicked, the bank info will change
	 * 
	 * @param type
	 * @param baseType
	 */
	protected void onClickObject(int type, StBaseType baseType) {
		if (2 == type) {
			final PayTypeModel model = (PayTypeModel) baseType;
		} else if (1 == type) {
			final CardModel obj = (CardModel) baseType;
			View vBank = findViewById(R.id.linearLayout_formitem);
			vBank.setVisibility(View.VISIBLE);
			View vCmb = findViewById(R.id.linearLayout_cmb);
			vCmb.setVisibility(View.GONE);
			// A card whose bank name matches the cmb title resource shows the cmb panel instead of
			// the form fields and hides the save-card tips.
			if (obj.getBankname().equals(
					getText(R.string.ticketbooking_choosebank_title_cmb)
							.toString())) {
				vCmb.setVisibility(View.VISIBLE);
				vBank.setVisibility(View.GONE);
				mViewSaveCardTips.setVisibility(View.GONE);
			} else {
				vCmb.setVisibility(View.GONE);
				vBank.setVisibility(View.VISIBLE);
				mViewSaveCardTips.setVisibility(View.VISIBLE);
			}
			setMyChoose(obj);
		}
	}

	/**
	 * Runs the network call on a new thread so the UI thread is not blocked. The toast is shown
	 * first, on the calling thread.
	 */
	public void goWapPay() {

		Toast.makeText(this, "正在打开页面，请稍后...", Toast.LENGTH_LONG).show();

		new Thread() {

			@Override
			public void run() {
				// Gives this thread a Looper; the finally block quits it before loop, so loop
				// returns at once and the thread ends.
				Looper.prepare();
				try {
					String strUrl = "";
					StringBuilder sbPostParam = new StringBuilder();
					String[] strArrayKeys;
					String[] strArrayValues;
					ResultModel rt = GlobalApi.getInstance().goBankWap(
							mOrderID, mStrFromWhere, mBank.getValue());
					// The result info is split on | into URL, keys and values, with keys and
					// values separated by ;. For u|a;b|1;2 the POST string becomes a=1&b=2 once
					// the trailing & is removed.
					String[] strArray = rt.getResultInfo().toString()
							.split("\\|");
					strUrl = strArray[0];
					strArrayKeys = strArray[1].split(";");
					strArrayValues = strArray[2].split(";");
					for (int i = 0; i < strArrayKeys.length; i++) {
						sbPostParam.append(strArrayKeys[i] + "=");
						sbPostParam.append(strArrayValues[i] + "&");
					}
					// Fewer than three parts, or fewer values than keys, throws an index
					// exception; it is caught, so no page opens and only a stack trace is printed.
					sbPostParam.replace(sbPostParam.length() - 1,
							sbPostParam.length(), "");
					Intent it = new Intent(PayActivity.this,
							WAPPayActivity.class);
					it.putExtra("WapUrl", strUrl);
					it.putExtra("PostParam", sbPostParam.toString());
					it.putExtra("WAPPayActivity_String_OrderNumber", mOrderID);
					it.putExtra("WAPPayActivity_String_BillingNumber",
							mStrFromWhere);
					it.putExtra(WAPPayActivity.WAPPAY_ACTIVITY_FROM_ACTIVITY,
							WAPPayActivity.TICKET_BOOKING);
					UiUtil.startActivity(PayActivity.this,
							WAPPayActivity.class, it);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					Looper.myLooper().quit();
					Looper.loop();
				}
			}

		}.start();

	}

	/***
	 * get the result of request
	 */
	@Override
	protected void onResult(StBaseType baseType) {
		// Runs for every result, so the pay button is usable again whether the payment failed,
		// succeeded or returned nothing.
		isPay = false;
		btPay.setClickable(true);
		btPay.setBackgroundResource(R.drawable.common_pay_selector);
		ResultModel obj = (ResultModel) baseType;
		// A null result comes from an early return in a pay method. Only the card-limit case shows
		// a toast here, because the missing-last-four case already showed its own.
		if (obj == null) {
			if (rflag) {
				rflag = false;
				Toast.makeText(this, "尊敬的用户，当前只允许存储10张银行卡信息!", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			// Result value "1" counts as success: analytics events are logged and
			// PayResultActivity opens with the order number and the KEY_107 content. Any other
			// value shows the failure text followed by the result info.
			if ("1".equals(obj.getResultValue())) {
				obj.getResultInfo();
				StatService.onEvent(this, "ticketbooking_10", "机票预订-订单支付成功");
				MobclickAgent.onEvent(this, "ticketbooking_10", "机票预订-订单支付成功");
				Intent intent = new Intent(this, PayResultActivity.class);
				intent.putExtra(PayResultActivity.ORDERNO, mOrderID);
				intent.putExtra(VersionManagement.KEY_107, VersionManagement
						.getInstance().getContentString(this,
								VersionManagement.KEY_107));
				UiUtil.startActivity(this, PayResultActivity.class, intent,
						OrderManagementActivity.class, "2");
			} else {
				StatService.onEvent(this, "ticketbooking_9", "机票预订-订单支付失败");
				MobclickAgent.onEvent(this, "ticketbooking_9", "机票预订-订单支付失败");
				Toast.makeText(
						this,
						new StringBuilder(getText(R.string.fenvavik_failed)
								.toString()).append(":")
								.append(obj.getResultInfo()).toString(),
						Toast.LENGTH_LONG).show();
			}
		}
	}

	// check the bank type
	@Override
	public StBaseType requestApi() throws Exception {
		// The bank's pay type for its current caption selects the gateway. A type other than YB or
		// TFT returns an empty ResultModel, and nothing is sent.
		if ("YB".equals(mBank.getBankPayType(mBank.getCaption()))) {
			return payWithYeePay();
		} else {
			if ("TFT".equals(mBank.getBankPayType(mBank.getCaption()))) {
				return payWithTFTPay();
			}
		}
		return new ResultModel();
	}

	private String getIdTypeCodeByIdType(String idType) {

		// Maps the certificate-type caption to the code used in the payWithYeePay order string.
		// Unlisted captions give "", and a null caption throws.
		String strIdTypeCode = "";
		if (idType.equals("身份证")) {
			strIdTypeCode = "IDCARD";
		} else if (idType.equals("护照")) {
			strIdTypeCode = "PASSPORT";
		} else if (idType.equals("军官证")) {
			strIdTypeCode = "OFFICERPASS";
		} else if (idType.equals("港澳通行证")) {
			strIdTypeCode = "HM_VISITORPASS";
		} else if (idType.equals("台湾居民来往大陆通行证")) {
			strIdTypeCode = "T_VISITORPASS";
		}
		return strIdTypeCode;

	}

	private String getIdTypeCodeByIdType2(String idType) {
		// The same kind of mapping with single-character codes, used by payWithTFTPay; unlisted
		// captions give "".
		String strIdTypeCode = "";
		if (idType.equals("身份证")) {
			strIdTypeCode = "0";
		} else if (idType.equals("护照")) {
			strIdTypeCode = "1";
		} else if (idType.equals("军官证")) {
			strIdTypeCode = "2";
		} else if (idType.equals("工商登记证")) {
			strIdTypeCode = "3";
		} else if (idType.equals("税务登记证")) {
			strIdTypeCode = "4";
		} else if (idType.equals("股东代码证")) {
			strIdTypeCode = "5";
		} else if (idType.equals("组织机构代码")) {
			strIdTypeCode = "7";
		} else if (idType.equals("企业营业执照")) {
			strIdTypeCode = "8";
		} else if (idType.equals("法人代码证")) {
			strIdTypeCode = "9";
		} else if (idType.equals("武警身份证")) {
			strIdTypeCode = "A";
		} else if (idType.equals("回乡证证")) {
			strIdTypeCode = "B";
		} else if (idType.equals("台胞证")) {
			strIdTypeCode = "C";
		} else if (idType.equals("外国公民护照")) {
			strIdTypeCode = "D";
		} else if (idType.equals("户口本")) {
			strIdTypeCode = "E";
		} else if (idType.equals("临时身份证")) {
			strIdTypeCode = "F";
		} else if (idType.equals("警官证")) {
			strIdTypeCode = "G";
		} else if (idType.equals("士兵证")) {
			strIdTypeCode = "H";
		}
		return strIdTypeCode;
	}

	private StBaseType payWithYeePay() throws Exception {
		ResultModel obj = null;
		String cardId = mCardID.getValue();
		// A card number containing * is a masked saved card, so the typed last four digits must
		// replace the mask. For example, 622200**** plus 1234 gives 6222001234.
		if (cardId.contains("*")) {
			if (mCardID_4.getValue() == null || "".equals(mCardID_4.getValue())) {
				// Without the last four the method returns null before any request; the toast is
				// posted through handler.
				handler.post(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(PayActivity.this, "请输入卡号后4位",
								Toast.LENGTH_SHORT).show();
					}
				});
				return obj;
			} else {
				cardId = cardId.replace("****", "");
				cardId += mCardID_4.getValue();
			}
		}
		// Fields are joined by ; in a fixed order: order id, amount, planeTicket, certificate
		// code, certificate id, bank value, mobile, name, card id, expiry year, expiry month,
		// CVV2.
		StringBuilder sbOrderInfo = new StringBuilder();
		sbOrderInfo.append(mOrderID);
		sbOrderInfo.append(";");
		sbOrderInfo.append(mAmount);
		sbOrderInfo.append(";");
		sbOrderInfo.append("planeTicket");
		sbOrderInfo.append(";");
		sbOrderInfo.append(getIdTypeCodeByIdType(mCertType.getCaption()));
		sbOrderInfo.append(";");
		sbOrderInfo.append(mCertID.getValue());
		sbOrderInfo.append(";");
		sbOrderInfo.append(mBank.getValue());
		sbOrderInfo.append(";");
		sbOrderInfo.append(mMobile.getValue());
		sbOrderInfo.append(";");
		sbOrderInfo.append(mName.getValue());
		sbOrderInfo.append(";");
		sbOrderInfo.append(cardId);
		sbOrderInfo.append(";");
		// The valid-date value is read as MMYY with at least four characters; the year gets a 20
		// prefix, and the month is parsed so a month of 07 is sent as 7.
		String strExpiryDate = mValidDate.getValue();
		sbOrderInfo.append("20" + strExpiryDate.substring(2, 4));
		sbOrderInfo.append(";");
		sbOrderInfo
				.append(Integer.parseInt(strExpiryDate.substring(0, 2)) + "");
		sbOrderInfo.append(";");
		sbOrderInfo.append(mCvv2.getValue());
		try {
			// The card limit is checked before any charge is attempted. Any exception in this
			// block is swallowed, so the payment still goes ahead.
			if (checkBox1.isChecked()) {
				// 是否存储银行卡 10张
				if (cardCount != null && cardCount.size() >= 10) {
					rflag = true;
					return obj;
				} else {
					// saveBank uses the rebuilt full card number, not the masked one.
					saveBank(mBank.getCaption(), cardId, mBank.getValue());
				}
			}
		} catch (Exception e) {
		}
		obj = GlobalApi.getInstance().goYeePay(sbOrderInfo.toString(),
				mStrFromWhere);
		return obj;
	}

	public StBaseType payWithTFTPay() throws Exception {
		ResultModel obj = null;
		String cardId = mCardID.getValue();
		if (cardId.contains("*")) {
			if (mCardID_4.getValue() == null || "".equals(mCardID_4.getValue())) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(PayActivity.this, "请输入卡号后4位",
								Toast.LENGTH_SHORT).show();
					}
				});
				return obj;
			} else {
				cardId = cardId.replace("****", "");
				cardId += mCardID_4.getValue();
			}
		}
		// A different fixed layout from payWithYeePay: order id, three constant fields, amount,
		// mobile, name, certificate code from the second mapping, certificate id, card id, two
		// constants, CVV2, expiry, and a fixed description.
		StringBuilder sbOrderInfo = new StringBuilder();
		sbOrderInfo.append(mOrderID);
		sbOrderInfo.append(";");
		sbOrderInfo.append("1");
		sbOrderInfo.append(";");
		sbOrderInfo.append("12");
		sbOrderInfo.append(";");
		sbOrderInfo.append("0");
		sbOrderInfo.append(";");
		sbOrderInfo.append(mAmount);
		sbOrderInfo.append(";");
		sbOrderInfo.append(mMobile.getValue());
		sbOrderInfo.append(";");
		sbOrderInfo.append(mName.getValue());
		sbOrderInfo.append(";");
		sbOrderInfo.append(getIdTypeCodeByIdType2(mCertType.getCaption()));
		sbOrderInfo.append(";");
		sbOrderInfo.append(mCertID.getValue());
		sbOrderInfo.append(";");
		sbOrderInfo.append(cardId);
		sbOrderInfo.append(";");
		sbOrderInfo.append("13");
		sbOrderInfo.append(";");
		sbOrderInfo.append("1");
		sbOrderInfo.append(";");
		sbOrderInfo.append(mCvv2.getValue());
		sbOrderInfo.append(";");
		String strExpiryDate = mValidDate.getValue();
		// The MMYY valid date is reordered to YYMM.
		sbOrderInfo.append(strExpiryDate.substring(2, 4)
				+ strExpiryDate.substring(0, 2));
		sbOrderInfo.append(";");
		sbOrderInfo.append("机票");

		try {
			if (checkBox1.isChecked()) { // 是否存储银行卡 10张
				if (cardCount != null && cardCount.size() >= 10) {
					rflag = true;
					return obj;
				} else {
					saveBank(mBank.getCaption(), cardId, mBank.getValue());
				}
			}
		} catch (Exception e) {
		}
		obj = GlobalApi.getInstance().paytft(sbOrderInfo.toString(),
				mStrFromWhere);
		return obj;

	}

	/*** 获取form item group */
	@Override
	protected Group<StItemObj> getItemData() {
		// The order of the adds sets the order of the form items. This activity registers itself
		// as the bank listener and as the card item's callback.
		Group<StItemObj> g = new Group<StItemObj>();
		StItemObj itemObj = super.getCommonItemObj(FORMITEM_BANK);
		g.add(itemObj);
		mBank.setListener(this);

		itemObj = super.getCommonItemObj(FORMITEM_CARD_ID_4);
		g.add(itemObj);

		itemObj = super.getCommonItemObj(FORMITEM_CARD_ID);
		g.add(itemObj);
		mCardID.setCaInterface(this);
		itemObj = super.getCommonItemObj(FORMITEM_VALID_DATE);
		g.add(itemObj);

		itemObj = super.getCommonItemObj(FORMITEM_CVV2);
		g.add(itemObj);

		itemObj = super.getCommonItemObj(FORMITEM_NAME);
		g.add(itemObj);
		itemObj = super.getCommonItemObj(FORMITEM_CERT_TYPE);
		g.add(itemObj);

		itemObj = super.getCommonItemObj(FORMITEM_CERT_ID);
		g.add(itemObj);

		itemObj = super.getCommonItemObj(FORMITEM_MOBILE);
		g.add(itemObj);

		return g;
	}

	@Override
	public void onBanckSelected(String bankname) {
		// Picking the same bank again leaves the entry area alone; only a change calls
		// isHide(false).
		if (!mSelectedBank.equals(bankname))
			isHide(false);
		mSelectedBank = bankname;
		// The certificate-type choices follow the selected bank's pay type.
		mCertType.setCaptionArray(mBank.getBankPayType(bankname));
		View vBank = findViewById(R.id.linearLayout_formitem);
		vBank.setVisibility(View.VISIBLE);
		View vCmb = findViewById(R.id.linearLayout_cmb);
		vCmb.setVisibility(View.GONE);

		// The cmb bank swaps the form for the cmb panel; other banks keep the form visible, as set
		// above.
		if (bankname.equals(getText(R.string.ticketbooking_choosebank_title_cmb)
				.toString())) {
			vCmb.setVisibility(View.VISIBLE);
			vBank.setVisibility(View.GONE);
			mViewSaveCardTips.setVisibility(View.GONE);
		}
	}

	/**
	 * Set only in initMyBankAndPayType; saveBank and onActivityResult do not update it, so the
	 * limit check sees the count from the last resume.
	 */
	private Group<CardModel> cardCount;

	/**
	 * bank clicked info to ui
	 * 
	 * @param obj
	 */
	public void setMyChoose(CardModel obj) {
		// Cards with no bank id are ignored. A bank that fails checkBankIsVislidate shows an alert
		// and leaves the form unchanged.
		if (obj != null && obj.getBankid() != null
				&& !"".equals(obj.getBankid())) {
			if (mBank.checkBankIsVislidate(obj.getBankname())) {
				mViewCard4.setVisibility(View.VISIBLE);
				mViewSaveCardTips.setVisibility(View.VISIBLE);
				mBank.setCaption(obj.getBankname());
				mName.setCaption(MyApplication.getInstance().getUser_2()
						.getUserName());
				mCertID.setCaption(MyApplication.getInstance().getUser_2()
						.getCardNo());
				// A phone number that fails isMobileNo leaves the mobile field blank.
				mMobile.setCaption((isMobileNo(MyApplication.getInstance()
						.getUser_2().getPhoneNo())) ? MyApplication
						.getInstance().getUser_2().getPhoneNo() : "");
				mName.setValue(MyApplication.getInstance().getUser_2()
						.getUserName());
				mBank.setValue(obj.getBankid());
				if (obj.getCardid() != null && !"".equals(obj.getCardid())) {
					String cardId = obj.getCardid();
					mCardID.setValue(new StringBuilder(cardId.substring(0,
							cardId.length() - 4)).append("****").toString());
				}
				mCertID.setValue(MyApplication.getInstance().getUser_2()
						.getCardNo());
				mCertType.setValue(Utils.getCardTypeName(MyApplication.getInstance().getUser_2()
						.getCardType()));
				mMobile.setValue((isMobileNo(MyApplication.getInstance()
						.getUser_2().getPhoneNo())) ? MyApplication
						.getInstance().getUser_2().getPhoneNo() : "");
				// The last four digits, expiry and CVV2 are cleared, so values typed for an
				// earlier card are never reused.
				mCardID_4.setValue("");
				mValidDate.setValue("");
				mCvv2.setValue("");
			} else {
				Tips.baseAlert(PayActivity.this, "选择提示", "尊敬的用户，暂不支持该银行进行支付！");
			}
		}
	}

	/**
	 * 异步保存该卡 信息
	 * 
	 * @param bankName
	 * @param cardId
	 * @param bankId
	 */
	public void saveBank(final String bankName, final String cardId,
			final String bankId) {
		// Runs on its own thread, so the payment request does not wait for the cache write; the
		// caller gets no result or error from it.
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				CardModel obj = new CardModel();
				obj.setBankname(bankName);
				obj.setCardid(cardId);
				obj.setBankid(bankId);
				GlobalCacheHelper
						.delCard(
								PayActivity.this,
								obj,
								MyApplication.getInstance().getUser_2()
										.getPhoneNo());
				GlobalCacheHelper
						.addMyCard(
								PayActivity.this,
								obj,
								MyApplication.getInstance().getUser_2()
										.getPhoneNo());
				Looper.myLooper().quit();
				Looper.loop();
			}
		}.start();
	}

	public void setUserInfo() {
		if (userDetailModel == null) {
			userDetailModel = MyApplication.getInstance().getUser_2();
		}
		mName.setValue(userDetailModel.getUserName());
		// A card type whose name is 其他 falls back to 身份证 with an empty ID, so the user has to
		// enter one.
		if ("其他".equals(Utils.getCardTypeName(userDetailModel.getCardType()))) {
			mCertType.setValue("身份证");
			mCertID.setValue("");
		} else {
			mCertType.setValue(Utils.getCardTypeName(userDetailModel
					.getCardType()));
			mCertID.setValue(userDetailModel.getCardNo());
		}
		mMobile.setValue((isMobileNo(userDetailModel.getPhoneNo())) ? userDetailModel
				.getPhoneNo() : "");

	}

	public void setMyUserInfo() {
		// Unlike setUserInfo, this reads the user fresh on every call and copies the card type
		// without the fallback.
		UserDetailModel userDetailModel = MyApplication.getInstance()
				.getUser_2();
		mName.setValue(userDetailModel.getUserName());
		mCertType.setValue(Utils.getCardTypeName(userDetailModel.getCardType()));
		mCertID.setValue(userDetailModel.getCardNo());
		mMobile.setValue((isMobileNo(userDetailModel.getPhoneNo())) ? userDetailModel
				.getPhoneNo() : "");
	}

	@Override
	public void cardChangeInterface(int visleble) {
		// The null check covers callbacks that arrive before ensureUI has looked up the view;
		// visibility is changed only when it differs.
		if (mViewCard4 != null) {
			if (mViewCard4.getVisibility() != visleble) {
				mViewCard4.setVisibility(visleble);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returning from CardAddActivity reloads the cache, and the list grows only when there are
		// more cards than are currently shown.
		if (requestCode == REQUEST_MY_BANK) {
			// 从添加银行卡页面返回时 刷新我的银行列表
			Group<CardModel> objs = GlobalCacheHelper
					.getMyCard(
							this,
							MyApplication.getInstance().getUser_2()
									.getPhoneNo());
			if (objs != null
					&& objs.size() > linearLayout_my_bank.getChildCount() / 2) {
				textView_my_bank_more.setTag(objs);
				// Tag 1 means only the placeholder is present, so it is removed first and the
				// pages then start from index 0.
				if (Integer.valueOf(1).equals(linearLayout_my_bank.getTag())) {
					linearLayout_my_bank.setTag(0);
					linearLayout_my_bank.removeAllViews();
				}
				createMyBankView(objs);
			}
		}
	}

	/**
	 * Request code for CardAddActivity, compared in onActivityResult.
	 */
	public static final int REQUEST_MY_BANK = 1;

	// 显示或隐藏 linearLayout10 与 textView7，并相应初始化卡号输入项
	public void isHide(boolean hide) {
		// Called with true when a saved card is tapped and with false when onBanckSelected sees a
		// different bank.
		if (hide) {
			findViewById(R.id.linearLayout10).setVisibility(View.GONE);
			findViewById(R.id.textView7).setVisibility(View.GONE);
			mCardID.init(true);
		} else {
			findViewById(R.id.linearLayout10).setVisibility(View.VISIBLE);
			findViewById(R.id.textView7).setVisibility(View.VISIBLE);
			mCardID.init(false);
		}
	}
}
