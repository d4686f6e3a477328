/*
 * Runs the payment screen for a ticket order. It reads the order id, amount and source tag from
 * the launching intent and shows the id and amount. The user either fills in a bank card form or
 * picks a saved card, which pre-fills the form and leaves the last four digits, expiry date and
 * CVV2 to be typed. Pressing pay either opens a web payment page for one bank value, or checks the
 * form and sends a semicolon-joined order string through the gateway named by the bank's pay type.
 * onResult re-enables the pay button and opens the result screen or shows the error. The fields
 * isPay, rflag and cardCount tie the pay click, the gateway calls and the result handling
 * together, and the back key, the title back button and the footer home button each ask for
 * confirmation before leaving.
 */
package com.renrilin.sz.ui.ticketbooking;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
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
import com.renrilin.sz.ui.FunctionChoiseActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.renrilin.sz.ui.formitem.Item_CardID;
import com.renrilin.sz.ui.formitem.OnBankSelectedListener;
import com.renrilin.sz.ui.ordermanagement.OrderManagementActivity;
import com.renrilin.sz.ui.usermanagement.CardAddActivity;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

public class PayActivity extends AirFormActivity implements OnBankSelectedListener, Item_CardID.CardChangeInterface {
	/**
	 * Intent extra keys read in onCreate; a missing key leaves the matching field at its default
	 * ("" for id and amount, "normal" for the source tag).
	 */
	public final static String Extra_ORDER_ID = "order_info";
	public final static String Extra_ORDER_AMOUNT = "order_amount";
	public final static String Extra_ORDER_WHERE = "order_where";
	/**
	 * Request code for CardAddActivity; onActivityResult reloads the saved cards only for this
	 * code.
	 */
	public final static int REQUEST_MY_BANK = 1;

	Button btChooseBank, btPayType, btPay;
	View linearLayout_bank_frament;
	LinearLayout linearLayout_pay_type,linearLayout_my_bank;
	/**
	 * Last bank reported to onBanckSelected; it starts as "", so the first non-empty selection
	 * always counts as a change and shows the full card-number area again.
	 */
	String mSelectedBank = "";
	private CheckBox checkBox1;

	View mViewCard4,mViewSaveCard,mViewSaveCardTips;
	String mOrderID = "";
	String mAmount = "";
	String mStrFromWhere = "normal";
	TextView textView_my_bank_more;
	/**
	 * viewActivty and back are the back-key state kept by dispatchKeyEvent: the view that had
	 * focus at the last back event, and whether the next dialog should show.
	 */
	View viewActivty = null;

	boolean back = false;

    /**
     * Set just before a payment request starts and cleared in onResult, so a second tap cannot
     * start a second request while one is running.
     */
    boolean isPay = false;

    /**
     * Set when saving a card is refused because ten are already stored; onResult reads it when the
     * result is null to show the limit message once.
     */
    private boolean rflag = false;

	public String serType = "";

	/**
	 * Saved cards as reloaded in onActivityResult; it stays null until that runs, and the ten-card
	 * limit in the pay methods is checked only when it is non-null.
	 */
	private Group<CardModel> cardCount;

    /**
     * Created while the activity is constructed, so it posts to the activity's thread; the pay
     * methods use it to show toasts and the pay button uses it to defer the request start.
     */
    private Handler  handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ticketbooking_pay_activity);
		UiUtil.customeTitle(this, this.getText(R.string.lab_ticket_reservation).toString());

		((TextView)this.findViewById(R.id.textView6)).setText(VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_109));
		((TextView)this.findViewById(R.id.textView7)).setText(VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_108));


		// Each extra is read only when the bundle exists and holds the key; otherwise the field
		// keeps its default.
		if (this.getIntent().getExtras() != null
				&& this.getIntent().getExtras().containsKey(Extra_ORDER_ID)) {
			mOrderID = this.getIntent().getStringExtra(Extra_ORDER_ID);
		}
		if (this.getIntent().getExtras() != null
				&& this.getIntent().getExtras().containsKey(Extra_ORDER_AMOUNT)) {
			mAmount = this.getIntent().getStringExtra(Extra_ORDER_AMOUNT);
		}
		if (this.getIntent().getExtras() != null
				&& this.getIntent().getExtras().containsKey(Extra_ORDER_WHERE)) {
			mStrFromWhere = this.getIntent().getStringExtra(Extra_ORDER_WHERE);
		}

		// setLoadable is called before ensureUI, and initMyBankAndPayType must follow ensureUI
		// because it uses textView_my_bank_more, which ensureUI looks up.
		super.setLoadable(true);
		ensureUI();
		initMyBankAndPayType();
		// The back button lives in the parent activity's layout (getParent()), so this screen must
		// be hosted inside a parent that provides button_back.
		Button btBack = (Button) this.getParent().findViewById(R.id.button_back);
		btBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
                InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // getCurrentFocus() can be null when nothing has focus; the resulting exception is
                // swallowed so the dialog still shows.
                try{
                    im.hideSoftInputFromWindow(PayActivity.this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }catch(Exception e){}

				Dialog dialog = new AlertDialog.Builder(PayActivity.this)
				.setTitle("是否放弃当前支付？")
				.setMessage("未支付的订单可在订单管理查询进行支付，请尽快支付，以免订单失效.")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						PayActivity.this.finish();
						Intent intent = new Intent(PayActivity.this,TicketBookingActivity.class);
						// Positive choice finishes this screen and returns to
						// TicketBookingActivity; the order stays unpaid and can be paid later from
						// order management.
						UiUtil.startActivity(PayActivity.this, TicketBookingActivity.class, intent, null, "1");
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
						// Resets the back-key toggle so the next back key starts counting again in
						// dispatchKeyEvent.
						back = false;
					}
				}).create();

                dialog.show();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	    // The home button is also in the parent layout; its listener is set again on every resume,
	    // replacing any listener set while another child screen was showing.
	    Button mFooterHome = (Button)getParent().findViewById(R.id.button_foot_home);
	    mFooterHome.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                try{
                    im.hideSoftInputFromWindow(PayActivity.this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }catch(Exception e){}
                final Dialog dialog = new AlertDialog.Builder(PayActivity.this)
                .setTitle("是否放弃当前支付？")
                .setMessage("未支付的订单可在订单管理查询进行支付，请尽快支付，以免订单失效.")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        Intent intent = new Intent(PayActivity.this,FunctionChoiseActivity.class);
                        // CLEAR_TOP returns to an existing FunctionChoiseActivity instance by
                        // removing the screens above it, and finish() then closes this one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                }).create();

                dialog.show();
            }

	    });
	}

	@Override
	protected void ensureUI() {
		super.ensureUI();
		TextView tvOrderID = (TextView) this.findViewById(R.id.textView_order_id);
		TextView tvAmount = (TextView) this.findViewById(R.id.textView_amount);
		tvOrderID.setText(this.mOrderID);
		tvAmount.setText(this.mAmount);
		
		checkBox1 = (CheckBox) this.findViewById(R.id.checkBox1);
		mViewCard4 = this.findViewById(R.id.linearLayout_card_id_4_container);
		mViewSaveCard = this.findViewById(R.id.linearLayout_save_card);
		mViewSaveCardTips = this.findViewById(R.id.linearLayout_save_card_tips);
		btChooseBank = (Button) this.findViewById(R.id.button_choose_bank);
		btPayType = (Button) this.findViewById(R.id.button_my_bank);
		// Starts on the bank-form tab with the save-card options shown and the last-four-digits
		// row hidden; that row appears only after a saved card is picked or the card-number item
		// reports a change.
		btChooseBank.setSelected(true);
		btPayType.setSelected(false);
		mViewSaveCard.setVisibility(View.VISIBLE);
		mViewSaveCardTips.setVisibility(View.VISIBLE);
		mViewCard4.setVisibility(View.GONE);
		linearLayout_bank_frament = this.findViewById(R.id.linearLayout_bank_frament);
		linearLayout_pay_type = (LinearLayout) this.findViewById(R.id.linearLayout_pay_type);
		textView_my_bank_more = (TextView) this.findViewById(R.id.textView_my_bank_more);
		linearLayout_my_bank = (LinearLayout) this.findViewById(R.id.linearLayout_my_bank);

		btChooseBank.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				linearLayout_bank_frament.setVisibility(View.VISIBLE);
				linearLayout_pay_type.setVisibility(View.GONE);
				btChooseBank.setSelected(true);
				btPayType.setSelected(false);
				// Switching back to the form tab refills name, certificate and mobile from the
				// logged-in user.
				setUserInfo();
			}
		});

		btPayType.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				linearLayout_bank_frament.setVisibility(View.GONE);
				linearLayout_pay_type.setVisibility(View.VISIBLE);
				btChooseBank.setSelected(false);
				btPayType.setSelected(true);
			}
		});

		btPay = (Button) this.findViewById(R.id.button_pay);
		btPay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// For this one bank value the form check and the gateway call are skipped and the
				// payment opens in a web page instead.
				if("CMBCHINACREDIT".equals(PayActivity.this.mBank.getValue())){
					PayActivity.this.goWapPay();
				}else{
    				if(PayActivity.this.checkForm() && !isPay){
                        // The button is greyed and made unclickable at once; onResult restores
                        // both after the request ends.
                        btPay.setBackgroundResource(R.drawable.common_pay_btn_grey);
                        btPay.setClickable(false);
                        handler.post(new Runnable(){
                            @Override
                            public void run() {
                                // isPay is tested again inside the posted runnable, so that if a
                                // second tap was queued before the first runnable ran, only one
                                // request starts.
                                if(!isPay){
                                    isPay = true;
                                    PayActivity.this.startThread();
                                }
                            }
                        });
    				}
				}
			}
		});
		// Fills the user details into the form items, which must already exist at this point;
		// super.ensureUI() is called first for that reason.
		this.setUserInfo();
	}

	public void initMyBankAndPayType(){
		// Saved cards are keyed by the logged-in user's phone number.
		Group<CardModel> objs = GlobalCacheHelper.getMyCard(
				PayActivity.this, MyApplication.getInstance().getUser_2().getPhoneNo());
		createMyBankView(objs);
		// With more than three cards the link offers to load more and is shown; otherwise it is
		// hidden and createMyBankView below sets the "add" text.
		textView_my_bank_more.setText((objs != null && objs.size() > 3) ? getString(R.string.my_bank_load_more) : getString(R.string.my_bank_add_more));
		if(objs != null && objs.size() > 3){
			textView_my_bank_more.setVisibility(View.VISIBLE);
		}else{
			textView_my_bank_more.setVisibility(View.GONE);
		}
		
		// The card list travels with the link as its tag, so a click pages through the same list
		// that onActivityResult may later replace.
		textView_my_bank_more.setTag(objs);
		textView_my_bank_more.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Group<CardModel> objs = (Group<CardModel>) v.getTag();
				// The label text picks the action: text containing 更多 loads the next page of
				// cards; any other text opens CardAddActivity for a result with REQUEST_MY_BANK.
				if (textView_my_bank_more.getText().toString().contains("更多")) {
					createMyBankView(objs);
				} else {
					Intent intent = new Intent(PayActivity.this, CardAddActivity.class);
					UiUtil.startActivityForResult(PayActivity.this, CardAddActivity.class, intent, REQUEST_MY_BANK);
				}
			}
		});
		try {
			// The returned list is not passed on; createPayTypeView gets null, which hides the
			// second tab and widens the bank tab.
			GlobalApi.getInstance().getPayTypeList();
			createPayTypeView(null);
		} catch (ServiceException se) {
			if(MyApplication.debug){
				se.printStackTrace();
			}
		}
	}
	public void createMyBankView(Group<CardModel> objs) {
		int i = 0;
		// With no cards a centred placeholder text is shown and the container is tagged 1;
		// onActivityResult uses that tag to clear the placeholder before real cards are added.
		if(objs == null || objs.size() == 0){
			linearLayout_my_bank.removeAllViews();
			linearLayout_my_bank.setTag(1);
			linearLayout_my_bank.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
			TextView textView = new TextView(this);
			textView.setText("暂无我的银行卡");
			textView.setTextColor(getResources().getColor(R.color.grey_8d));
			textView.setTextSize(14);
			textView.layout(10, 20, 10, 20);
			textView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
			linearLayout_my_bank.addView(textView);
		}else{
			// 每次最多再加载3张卡，每张卡占一个条目和一条分隔线
			i = linearLayout_my_bank.getChildCount()/2;
			int j = 0;
			// When three more would reach or pass the end, the remaining cards are shown instead
			// and the link switches to the "add card" text.
			if(i < objs.size()-3){
				j += i+3;
			}else{
				j += objs.size();
				textView_my_bank_more.setVisibility(View.GONE);
				textView_my_bank_more.setText(getString(R.string.my_bank_add_more));
			}
			for (; i < j; i++) {
				linearLayout_my_bank.addView(createItemView(1,objs.get(i)));
				linearLayout_my_bank.addView(UiUtil.createLine(this));
			}
		}
		
	}

	/**
	 * Rebuilds the pay-type list from scratch; with a null or empty list the second tab button is
	 * hidden and the bank tab is restyled to fill the row, otherwise both tabs show side by side.
	 */
	public void createPayTypeView(Group<PayTypeModel> objs) {
		linearLayout_pay_type.removeAllViews();
		if(objs == null || objs.size() == 0){
			this.findViewById(R.id.button_my_bank).setVisibility(View.GONE);
			this.findViewById(R.id.button_choose_bank).setBackgroundResource(R.drawable.tab_long);
			((Button)this.findViewById(R.id.button_choose_bank)).setGravity(Gravity.LEFT);
			((Button)this.findViewById(R.id.button_choose_bank)).setPadding(20, 5, 0, 0);
		}else{
			this.findViewById(R.id.button_my_bank).setVisibility(View.VISIBLE);
			this.findViewById(R.id.button_choose_bank).setBackgroundResource(R.drawable.ui_choose_bank_selector);
			((Button)this.findViewById(R.id.button_choose_bank)).setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL);
			((Button)this.findViewById(R.id.button_choose_bank)).setPadding(0, 0, 0, 0);
			for (int i = 0; i < objs.size(); i++) {
				linearLayout_pay_type.addView(createItemView(2,objs.get(i)));
				// Dividers go only between items, never after the last one.
				if(objs.size() != 0 && i != objs.size()-1){
					linearLayout_pay_type.addView(UiUtil.createLine(this));
				}
			}
		}
	}

	/**
	 * Builds one row from the shared list-item layout: type 2 is a pay type (name only), type 1 is
	 * a saved card (bank name and masked number). Any other type returns null.
	 */
	public View createItemView(int type, StBaseType baseType) {
		View view = null;
		if (2 == type) {
			final PayTypeModel obj = (PayTypeModel) baseType;
			LayoutInflater mInflater = LayoutInflater.from(this);
			view = mInflater.inflate(R.layout.user_contactperson_list_item, null);
			ImageView is_default = (ImageView)view.findViewById(R.id.is_default);
			is_default.setVisibility(View.GONE);
			TextView tvName = (TextView) view.findViewById(R.id.textView_name);
			tvName.setText(obj.getPayTypeName());
			TextView tvCard = (TextView) view.findViewById(R.id.textView_mobile);
			tvCard.setVisibility(View.GONE);
			view.setTag(baseType);
			view.setBackgroundResource(R.drawable.fenvavik_click_selector);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					final PayTypeModel obj = (PayTypeModel) v.getTag();
					PayActivity.this.onClickObject(2, obj);
				}
			});
		} else if (1 == type) {
			final CardModel obj = (CardModel) baseType;
			LayoutInflater mInflater = LayoutInflater.from(this);
			view = mInflater.inflate(R.layout.user_contactperson_list_item, null);
			ImageView is_default = (ImageView)view.findViewById(R.id.is_default);
			is_default.setVisibility(View.GONE);
			TextView tvName = (TextView) view.findViewById(R.id.textView_name);
			tvName.setText(obj.getBankname());
			TextView tvCard = (TextView) view.findViewById(R.id.textView_mobile);
			if(obj.getCardid()==null||"".equals(obj.getCardid()))
				;
			else {
				String cardId = obj.getCardid();
				// Masks the stored number by dropping its last four digits and appending ****; for
				// example 6222020012345678 shows as 622202001234****. The number must be at least
				// four characters long.
				tvCard.setText(cardId.substring(0, cardId.length()-4) + "****");
			}
			view.findViewById(R.id.imageView1).setVisibility(View.GONE);
			view.setTag(baseType);
			view.setBackgroundResource(R.drawable.fenvavik_click_selector);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Picking a saved card first hides the area tied to typing a full card number,
					// then loads the card into the form.
					PayActivity.this.isHide(true);
					final CardModel obj = (CardModel) v.getTag();
					PayActivity.this.onClickObject(1, obj);
				}
			});
		}
		return view;
	}

	protected void onClickObject(int type, StBaseType baseType) {
		if (2 == type) {
			final PayTypeModel model = (PayTypeModel) baseType;
		} else if (1 == type) {
			final CardModel obj = (CardModel) baseType;
			// Shows the normal form or the alternate layout depending on whether the card's bank
			// name exactly equals the title string; the alternate layout also hides the save-card
			// tip. onBanckSelected does the same check with contains.
			View vBank = findViewById(R.id.linearLayout_formitem),
			vCmb = findViewById(R.id.linearLayout_cmb);
			vBank.setVisibility(View.VISIBLE);
			vCmb.setVisibility(View.GONE);
			if(obj.getBankname().equals(this.getText(R.string.ticketbooking_choosebank_title_cmb).toString())){
				vCmb.setVisibility(View.VISIBLE);
				vBank.setVisibility(View.GONE);
				mViewSaveCardTips.setVisibility(View.GONE);
			}else{
				vCmb.setVisibility(View.GONE);
				vBank.setVisibility(View.VISIBLE);
				mViewSaveCardTips.setVisibility(View.VISIBLE);
			}
			this.setMyChoose(obj);
		}
	}

	/**
	 * Asks the server for a web payment address and form data on a background thread, then opens
	 * WAPPayActivity to post them.
	 */
	public void goWapPay(){
		Toast.makeText(this, "正在打开页面，请稍后...", Toast.LENGTH_LONG).show();
		new Thread(){
			@Override
			public void run(){
				// A looper is prepared so code needing one can run on this worker thread; as in
				// saveBank it is quit in finally so the thread ends.
				Looper.prepare();
				try{
					ResultModel rt = GlobalApi.getInstance().goBankWap(
							mOrderID ,
							mStrFromWhere,
							PayActivity.this.mBank.getValue());
	
	
					// 返回格式：地址|参数名;参数名|参数值;参数值
					String[] strArray = rt.getResultInfo().toString().split("\\|");
					String strUrl = strArray[0];
					String[] strArrayKeys = strArray[1].split(";");
					String[] strArrayValues = strArray[2].split(";");
					StringBuilder sbPostParam = new StringBuilder();
					int j = 0;
					for(int i=0;i<strArrayKeys.length;i++){
						sbPostParam.append(strArrayKeys[i]+"="+strArrayValues[i]+"&");
					}
					// Removes the trailing & left by the loop; on an empty key list this would
					// delete from index -1 and throw.
					j = sbPostParam.length()-1;
					sbPostParam.replace(j, sbPostParam.length(), "");
					System.out.println("Url is:" + strUrl);
					System.out.println("PostParam Is:" + sbPostParam.toString());
	
					Intent it = new Intent(PayActivity.this,WAPPayActivity.class);
					it.putExtra("WapUrl", strUrl);
					it.putExtra("PostParam", sbPostParam.toString());
					it.putExtra("WAPPayActivity_String_OrderNumber", mOrderID);
					it.putExtra("WAPPayActivity_String_BillingNumber", mStrFromWhere);
					it.putExtra(WAPPayActivity.WAPPAY_ACTIVITY_FROM_ACTIVITY, WAPPayActivity.TICKET_BOOKING);
					UiUtil.startActivity(PayActivity.this, WAPPayActivity.class, it);
	
				}catch(Exception e){
					e.printStackTrace();
				}finally{
					Looper.myLooper().quit();
					Looper.loop();
				}
			}
		}.start();
	}

	@Override
	protected void onResult(StBaseType baseType) {
        // Runs after every request: the pay guard is cleared and the button restored before the
        // result is looked at.
        this.isPay = false;
        btPay.setClickable(true);
        btPay.setBackgroundResource(R.drawable.common_pay_selector);
		ResultModel obj = (ResultModel) baseType;
		StringBuilder sError = null;
		// A null result comes from the pay methods when they stop early (last four digits missing
		// or card limit reached); only the card-limit case sets rflag and shows a message.
		if(obj == null){
			if(this.rflag){
				rflag = false;
				Toast.makeText(this, "尊敬的用户，当前只允许存储10张银行卡信息!", Toast.LENGTH_SHORT).show();
			}
		} else if ("1".equals(obj.getResultValue())) {
			StatService.onEvent(this, "ticketbooking_10", "机票预订-订单支付成功");
			MobclickAgent.onEvent(this, "ticketbooking_10", "机票预订-订单支付成功");
			obj.getResultInfo();
			//跳转到结果页面显示支付结果
			Intent intent = new Intent(PayActivity.this,PayResultActivity.class);
			intent.putExtra(PayResultActivity.ORDERNO, mOrderID);
			intent.putExtra(VersionManagement.KEY_107, VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_107));
			UiUtil.startActivity(PayActivity.this, PayResultActivity.class, intent, OrderManagementActivity.class, "2");
		} else {
			StatService.onEvent(this, "ticketbooking_9", "机票预订-订单支付失败");
			MobclickAgent.onEvent(this, "ticketbooking_9", "机票预订-订单支付失败");
			// The error toast reads as the failed label, a colon, then the server's result info.
			sError = new StringBuilder();
			sError.append(this.getText(R.string.fenvavik_failed).toString());
			sError.append(":");
			sError.append(obj.getResultInfo());
			Toast.makeText(this, sError.toString(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public StBaseType requestApi() throws Exception {
		// Picks the gateway from the pay type the bank item reports for its current caption: "YB"
		// calls payWithYeePay, "TFT" calls payWithTFTPay, and anything else returns an empty
		// ResultModel without a request.
		return "YB".equals(mBank.getBankPayType(mBank.getCaption()))
		? this.payWithYeePay()
		: "TFT".equals(mBank.getBankPayType(mBank.getCaption()))
		? this.payWithTFTPay()
		: new ResultModel();
	}

	/**
	 * Maps the certificate type caption to the code payWithYeePay sends; an unlisted caption gives
	 * "", for example 护照 gives PASSPORT.
	 */
	private String getIdTypeCodeByIdType(String idType) {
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

	// 天付通使用
	private String getIdTypeCodeByIdType2(String idType) {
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

	// 易宝
	private StBaseType payWithYeePay() throws Exception {
		ResultModel model = null;
		String cardId = mCardID.getValue();
		// A card loaded from the saved list holds a masked number ending in ****; the user types
		// the last four digits, which replace the mask, for example 622202001234**** and 5678 give
		// 6222020012345678.
		if(cardId.contains("*")){
			if(mCardID_4.getValue()==null||"".equals(mCardID_4.getValue())){
                // The toast goes through handler so it shows on the activity's thread; the method
                // then returns null.
                handler.post(new Runnable(){
                    @Override
                    public void run() {
                        Toast.makeText(PayActivity.this, "请输入卡号后4位", Toast.LENGTH_SHORT).show();
                    }
                });
				
				return model;
			}
			cardId = cardId.replace("****", "");
			cardId += mCardID_4.getValue();
		}
		StringBuilder sbOrderInfo = new StringBuilder();
		sbOrderInfo.append(mOrderID);
		sbOrderInfo.append(";");
		sbOrderInfo.append(mAmount);
		sbOrderInfo.append(";");
		sbOrderInfo.append("planeTicket");
		sbOrderInfo.append(";");
		sbOrderInfo.append(this.getIdTypeCodeByIdType(mCertType.getCaption()));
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
		// The expiry value is read as MMYY: 0528 becomes year 2028 and month 5, since parseInt
		// drops the leading zero.
		String strExpiryDate = mValidDate.getValue();
		sbOrderInfo.append("20" + strExpiryDate.substring(2, 4));
		sbOrderInfo.append(";");
		sbOrderInfo.append(Integer.parseInt(strExpiryDate.substring(0, 2)));
		sbOrderInfo.append(";");
		sbOrderInfo.append(mCvv2.getValue());

		try{
			// A card is saved only when the box is ticked. With ten or more known cards the
			// payment is not sent at all; rflag is set and null is returned so onResult shows the
			// limit message. Any exception while saving is ignored and the payment still goes
			// ahead.
			if(checkBox1.isChecked()){
				if(cardCount != null && cardCount.size() >= 10){
					rflag = true;
					return model;
				}
				this.saveBank(mBank.getCaption(),cardId,mBank.getValue());
			}
		}catch(Exception e){}
		model = GlobalApi.getInstance().goYeePay(
				sbOrderInfo.toString(),
				mStrFromWhere);
		return model;

	}

	// 天付通
	public StBaseType payWithTFTPay() throws Exception {
		ResultModel model = null;
		String cardId = mCardID.getValue();
		// Same masked-number handling as payWithYeePay: the **** suffix is replaced by the four
		// typed digits, or a toast is posted and null returned.
		if(cardId.contains("*")){
			if(mCardID_4.getValue()==null||"".equals(mCardID_4.getValue())){
                handler.post(new Runnable(){
                    @Override
                    public void run() {
                        Toast.makeText(PayActivity.this, "请输入卡号后4位", Toast.LENGTH_SHORT).show();
                    }
                });


				return model;
			}
			cardId = cardId.replace("****", "");
			cardId += mCardID_4.getValue();
		}
		StringBuilder sbOrderInfo = new StringBuilder();
		sbOrderInfo.append(mOrderID);
		sbOrderInfo.append(";");
		// 商户终端代码
		sbOrderInfo.append("1");
		sbOrderInfo.append(";");
		// 订单费用类型
		sbOrderInfo.append("12");
		sbOrderInfo.append(";");
		// 交易方式
		sbOrderInfo.append("0");
		sbOrderInfo.append(";");
		// 支付金额
		sbOrderInfo.append(mAmount);
		sbOrderInfo.append(";");
		sbOrderInfo.append(mMobile.getValue());
		sbOrderInfo.append(";");
		sbOrderInfo.append(mName.getValue());
		sbOrderInfo.append(";");
		sbOrderInfo.append(this.getIdTypeCodeByIdType2(mCertType.getCaption()));
		sbOrderInfo.append(";");
		sbOrderInfo.append(mCertID.getValue());
		sbOrderInfo.append(";");
		sbOrderInfo.append(cardId);
		sbOrderInfo.append(";");
		// 业务类型代码
		sbOrderInfo.append("13");
		sbOrderInfo.append(";");
		// 银行账户类型
		sbOrderInfo.append("1");
		sbOrderInfo.append(";");
		sbOrderInfo.append(mCvv2.getValue());
		sbOrderInfo.append(";");
		// 有效期格式为 年月
		String strExpiryDate = mValidDate.getValue();
		// The MMYY value is reversed to YYMM, for example 0528 becomes 2805.
		sbOrderInfo.append(strExpiryDate.substring(2, 4)
				+ strExpiryDate.substring(0, 2));
		sbOrderInfo.append(";");
		sbOrderInfo.append("机票");

		try{
			// Same ten-card limit and save step as payWithYeePay.
			if(checkBox1.isChecked()){
				if(cardCount != null && cardCount.size() >= 10){
					rflag = true;
					return model;
				}
				this.saveBank(mBank.getCaption(),cardId,mBank.getValue());
			}
		}catch(Exception e){}

		model = GlobalApi.getInstance().paytft(
				sbOrderInfo.toString(),
				mStrFromWhere);
		return model;
	}

	@Override
	protected Group<StItemObj> getItemData() {
		// The order of the items added here is the order of the form fields.
		Group<StItemObj> group = new Group<StItemObj>();
		StItemObj itemObj = super.getCommonItemObj(FORMITEM_BANK);
		group.add(itemObj);
		// mBank and mCardID are used right after their items are fetched, so getCommonItemObj must
		// have set those fields by then. This screen listens for bank selections and card-number
		// changes.
		mBank.setListener(this);

		itemObj = super.getCommonItemObj(FORMITEM_CARD_ID_4);
		group.add(itemObj);

		itemObj = super.getCommonItemObj(FORMITEM_CARD_ID);
		group.add(itemObj);
		mCardID.setCaInterface(this);

		itemObj = super.getCommonItemObj(FORMITEM_VALID_DATE);
		group.add(itemObj);

		itemObj = super.getCommonItemObj(FORMITEM_CVV2);
		group.add(itemObj);

		itemObj = super.getCommonItemObj(FORMITEM_NAME);
		group.add(itemObj);

		itemObj = super.getCommonItemObj(FORMITEM_CERT_TYPE);
		group.add(itemObj);

		itemObj = super.getCommonItemObj(FORMITEM_CERT_ID);
		group.add(itemObj);

		itemObj = super.getCommonItemObj(FORMITEM_MOBILE);
		group.add(itemObj);
		return group;
	}

	@Override
	public void onBanckSelected(String bankname) {
		// Only a real change of bank shows the full card-number area again, so reselecting the
		// same bank keeps the saved-card layout.
		if(!mSelectedBank.equals(bankname)){
			this.isHide(false);
		}
		mSelectedBank = bankname;
		// The certificate type choices follow the pay type of the chosen bank.
		mCertType.setCaptionArray(mBank.getBankPayType(bankname));
		View vBank = findViewById(R.id.linearLayout_formitem),
		vCmb = findViewById(R.id.linearLayout_cmb);
		vBank.setVisibility(View.VISIBLE);
		vCmb.setVisibility(View.GONE);
		// A bank name containing the title string swaps in the alternate layout and hides the
		// save-card tip.
		if(bankname.contains(this.getText(R.string.ticketbooking_choosebank_title_cmb).toString())){
			vCmb.setVisibility(View.VISIBLE);
			vBank.setVisibility(View.GONE);
			mViewSaveCardTips.setVisibility(View.GONE);
		}else{
			vCmb.setVisibility(View.GONE);
			vBank.setVisibility(View.VISIBLE);
			mViewSaveCardTips.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Every back-key event is consumed here and returns true; other keys go to the default
		// handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// 同一焦点上第二次返回键事件才弹出确认框
			View view = this.getCurrentFocus();
			// The action is not checked, so key-down and key-up both pass through. While focus
			// stays on the same view, each event flips back; a change of focus records the new
			// view and resets back to false. The dialog shows on each event that leaves back true.
			if (view == viewActivty) {
				if (back) {
					back = false;
					viewActivty = null;
				} else {
					back = true;
				}
			} else {
				back = false;
				viewActivty = view;
			}
			if (back) {
				Dialog dialog = new AlertDialog.Builder(PayActivity.this)
				.setTitle("是否放弃当前支付？")
				.setMessage("未支付的订单可在订单管理查询进行支付，请尽快支付，以免订单失效.")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						PayActivity.this.finish();
						Intent intent = new Intent(PayActivity.this,TicketBookingActivity.class);
						UiUtil.startActivity(PayActivity.this, TicketBookingActivity.class, intent, null, "1");
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
					}
				}).create();

				dialog.show();
			}
		} else {
			return super.dispatchKeyEvent(event);
		}
		return true;
	}

	public void setMyChoose(CardModel obj) {
		// A card without a bank id is ignored.
		if(obj == null || obj.getBankid() == null || "".equals(obj.getBankid())){
			return ;
		}
		// If the bank item rejects the saved card's bank, an alert is shown and the form is left
		// as it was.
		boolean isBankVislidate = mBank.checkBankIsVislidate(obj.getBankname());
		if(isBankVislidate){
			mViewCard4.setVisibility(View.VISIBLE);
			mViewSaveCardTips.setVisibility(View.VISIBLE);
			
			mBank.setCaption(obj.getBankname());
			
			mName.setCaption(MyApplication.getInstance().getUser_2().getUserName());
			mCertID.setCaption(MyApplication.getInstance().getUser_2().getCardNo());
			// The mobile field is filled only when the user's phone number passes isMobileNo,
			// otherwise it is left empty.
			mMobile.setCaption(this.isMobileNo(MyApplication.getInstance().getUser_2().getPhoneNo()) ? MyApplication.getInstance().getUser_2().getPhoneNo() : "");
			
			mName.setValue(MyApplication.getInstance().getUser_2().getUserName());
			
			mBank.setValue(obj.getBankid());
			if (obj.getCardid() == null || "".equals(obj.getCardid()))
				;
			else {
				String cardId = obj.getCardid();
				mCardID.setValue(cardId.substring(0, cardId.length() - 4) + "****");
			}
			
			mCertID.setValue(MyApplication.getInstance().getUser_2().getCardNo());
			mCertType.setValue(Utils.getCardTypeName(MyApplication.getInstance().getUser_2().getCardType()));
			mMobile.setValue(this.isMobileNo(MyApplication.getInstance().getUser_2().getPhoneNo()) ? MyApplication.getInstance().getUser_2().getPhoneNo() : "");
			
			
			
			// Last four digits, expiry and CVV2 are cleared so they must be typed for each payment
			// with a saved card.
			mCardID_4.setValue("");
			mValidDate.setValue("");
			mCvv2.setValue("");
		}else{
			Tips.baseAlert(PayActivity.this, "选择提示", "尊敬的用户，暂不支持该银行进行支付！");
		}
	}

	/**
	 * Writes to the card cache off the UI thread. The looper is quit afterwards, so that thread ends.
	 */
	public void saveBank(final String bankName,final String cardId,final String bankId) {
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				CardModel obj = new CardModel();
				obj.setBankname(bankName);
				obj.setCardid(cardId);
				obj.setBankid(bankId);
				// Removes the card before adding it, so saving the same card again does not rely
				// on the cache to skip duplicates.
				GlobalCacheHelper.delCard(PayActivity.this, obj, MyApplication.getInstance().getUser_2().getPhoneNo());
				GlobalCacheHelper.addMyCard(PayActivity.this, obj, MyApplication.getInstance().getUser_2().getPhoneNo());
				Looper.myLooper().quit();
				Looper.loop();
			}
		}.start();
	}
	
	UserDetailModel userDetailModel;
	/**
	 * The user details are read from MyApplication once and then reused for every later call.
	 */
	public void setUserInfo(){
		if(userDetailModel == null){
			userDetailModel = MyApplication.getInstance().getUser_2();
		}
		mName.setValue(userDetailModel.getUserName());
		// When the user's certificate type is 其他, the form falls back to 身份证 with an empty number
		// for the user to fill in.
		if("其他".equals(Utils.getCardTypeName(userDetailModel.getCardType()))){
			mCertType.setValue("身份证");
			mCertID.setValue("");
		}else{
			mCertType.setValue(Utils.getCardTypeName(userDetailModel.getCardType()));
			mCertID.setValue(userDetailModel.getCardNo());
		}
		mMobile.setValue(this.isMobileNo(userDetailModel.getPhoneNo()) ? userDetailModel.getPhoneNo() : "");
	}

	@Override
	public void cardChangeInterface(int visleble) {
		// Applies the visibility the card-number item asks for to the last-four-digits row, only
		// when it differs.
		if(mViewCard4 != null && mViewCard4.getVisibility() != visleble){
			mViewCard4.setVisibility(visleble);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_MY_BANK) {
			// The saved cards are reloaded after returning from CardAddActivity whatever the
			// result code, and the reloaded list becomes the count used for the ten-card limit.
			Group<CardModel> objs = GlobalCacheHelper.getMyCard(
					PayActivity.this, MyApplication.getInstance().getUser_2().getPhoneNo());
			this.cardCount = objs;
			// Rows are rebuilt only when there are more cards than shown rows (half the child
			// count). Example: two cards shown as 4 children, one added, so 3 > 2 and
			// createMyBankView adds the third card from index 2.
			if(objs != null && objs.size() > linearLayout_my_bank.getChildCount()/2){
				textView_my_bank_more.setTag(objs);
				// Tag 1 marks the empty-list placeholder; it is removed first so the new cards do
				// not sit below it.
				if(Integer.valueOf(1).equals(linearLayout_my_bank.getTag())){
					linearLayout_my_bank.setTag(0);
					linearLayout_my_bank.removeAllViews();
				}
				createMyBankView(objs);
			}
		}
	}

	/**
	 * true hides linearLayout10 and textView7 and passes true to mCardID.init; false shows them
	 * again and passes false. Picking a saved card calls it with true, and a change of bank in
	 * onBanckSelected calls it with false.
	 */
	public void  isHide(boolean hide){
		if(hide){
			findViewById(R.id.linearLayout10).setVisibility(View.GONE);
			findViewById(R.id.textView7).setVisibility(View.GONE);
			mCardID.init(true);
		}else{
			findViewById(R.id.linearLayout10).setVisibility(View.VISIBLE);
			findViewById(R.id.textView7).setVisibility(View.VISIBLE);
			mCardID.init(false);
		}

	}
}
