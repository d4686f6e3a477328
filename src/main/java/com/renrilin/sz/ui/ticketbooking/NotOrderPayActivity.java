/*
 * Collects card and payer details for an existing order and submits its payment, either as a form
 * request or by opening a WAP page. The order id, amount and origin arrive as intent extras in
 * onCreate, and ensureUI shows them. The pay button either parses a server receipt for
 * WAPPayActivity or, once checkForm passes, greys itself and calls startThread. The requestApi
 * override picks the YeePay or TFT order string from the bank's pay type, and the onResult
 * override restores the button and then opens PayResultActivity or shows the failure. The title
 * back button, the home button and the back key each open the same abandon-payment dialog before
 * leaving.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

/**
 * Implements the bank-selection and card-change callbacks, so the form items registered in
 * getItemData can report changes back to this screen.
 */
public class NotOrderPayActivity extends AirFormActivity 
    implements OnBankSelectedListener, Item_CardID.CardChangeInterface{
    Button btChooseBank;
    View linearLayout_bank_frament;
    LinearLayout linearLayout_my_bank;
    LinearLayout linearLayout_pay_type;
    View mViewCard4;
    View mViewSaveCard;
    View mViewSaveCardTips;
    TextView textView_my_bank_more;
    Button btPayType;
    Button btPay;
    /**
     * The last bank name passed to onBanckSelected.
     */
    String mSelectedBank = "";
    /**
     * Copied verbatim into the payment strings; stays empty when the intent has no such extra.
     */
    String mOrderID = "";
    String mAmount = "";
    private CheckBox checkBox1;
    /**
     * The saved-card list checked against the ten-card limit when the save box is ticked; while it
     * is null the limit check is skipped and the card is saved.
     */
    private Group<CardModel> cardCount;
    
    /**
     * Filled lazily from the application's current user the first time setUserInfo runs.
     */
    UserDetailModel userDetailModel;
    
    public static final String Extra_ORDER_ID = "order_info";
    public static final String Extra_ORDER_AMOUNT = "order_amount";
    public static final String Extra_ORDER_WHERE = "order_where";
    /**
     * The origin tag, passed as the second argument to every payment API call and to
     * WAPPayActivity; it stays "normal" unless the intent overrides it.
     */
    String mStrFromWhere = "normal";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticketbooking_pay_notorder_activity);
        UiUtil.customeTitle(this, this.getText(R.string.lab_ticket_reservation)
                .toString());
        ((TextView)findViewById(R.id.textView6)).setText(VersionManagement.getInstance().
        		getContentString(this, VersionManagement.KEY_109));
        ((TextView)findViewById(R.id.textView7)).setText(VersionManagement.getInstance().
        		getContentString(this, VersionManagement.KEY_108));
        
        // Each extra is read only when its key is present, so an intent without extras keeps the
        // defaults above.
        if(getIntent().getExtras() != null 
                && getIntent().getExtras().containsKey(Extra_ORDER_ID)){
            mOrderID = getIntent().getStringExtra(Extra_ORDER_ID);
        }
        if(getIntent().getExtras() != null 
                && getIntent().getExtras().containsKey(Extra_ORDER_AMOUNT)){
            mAmount = getIntent().getStringExtra(Extra_ORDER_AMOUNT);
        }
        if(getIntent().getExtras() != null 
                && getIntent().getExtras().containsKey(Extra_ORDER_WHERE)){
            mStrFromWhere = getIntent().getStringExtra(Extra_ORDER_WHERE);
        }
        super.setLoadable(true);
        // Must run after the extras are read, because ensureUI copies mOrderID and mAmount into
        // the text views.
        ensureUI();
        	// The back button lives in the hosting parent activity's layout, not in this
        	// activity's own content view.
        	Button btBack=(Button)getParent().findViewById(R.id.button_back);
            btBack.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                	InputMethodManager im = (InputMethodManager)NotOrderPayActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                	// getCurrentFocus can be null and throw here; the exception is swallowed so
                	// the dialog still opens.
                	try{
                		im.hideSoftInputFromWindow(NotOrderPayActivity.this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                	}catch(Exception ex){
                		
                	}
                    // Confirming finishes this screen and returns to TicketBookingActivity;
                    // cancelling only closes the dialog.
                    Dialog dialog=new AlertDialog.Builder(
                    		NotOrderPayActivity.this).setTitle("是否放弃当前支付？")
                    		.setMessage("未支付的订单可在订单管理查询进行支付，请尽快支付，以免订单失效.")
                    		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                	dialog.dismiss(); 
                                	finish();
                                	Intent intent=new Intent(NotOrderPayActivity.this,TicketBookingActivity.class);
                                	UiUtil.startActivity(NotOrderPayActivity.this, TicketBookingActivity.class, intent,
									        null, "1");
                                }
                    		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                	dialog.cancel();
                                	// Clearing back means the next back key on the same focused
                                	// view opens the dialog right away instead of being swallowed
                                	// by the toggle in dispatchKeyEvent.
                                	back=false;
                                }
                            }).create();
                    	dialog.show();    
                }
            });
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	
    	// The listener is bound again on every resume, so the parent's home button always targets
    	// the payment screen currently in front.
    	Button mFooterHome=(Button)getParent().findViewById(R.id.button_foot_home);
    	mFooterHome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				InputMethodManager im = (InputMethodManager)NotOrderPayActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            	try{
            		im.hideSoftInputFromWindow(NotOrderPayActivity.this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            	}catch(Exception ex){
            		
            	}
				Dialog dialog=new AlertDialog.Builder(
						NotOrderPayActivity.this).setTitle("是否放弃当前支付？")
						.setMessage("未支付的订单可在订单管理查询进行支付，请尽快支付，以免订单失效.")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss(); 
								Intent intent=new Intent(NotOrderPayActivity.this, FunctionChoiseActivity.class);
                                // With CLEAR_TOP, any activities above an existing
                                // FunctionChoiseActivity in the task are finished when it is
                                // brought back.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
        TextView tvOrderID = (TextView)findViewById(R.id.textView_order_id);
        TextView tvAmount = (TextView)findViewById(R.id.textView_amount);
        tvOrderID.setText(mOrderID);
        tvAmount.setText(mAmount);
        
        checkBox1=(CheckBox)findViewById(R.id.checkBox1);
        mViewCard4 = findViewById(R.id.linearLayout_card_id_4_container);
        mViewSaveCard = findViewById(R.id.linearLayout_save_card);
        mViewSaveCardTips = findViewById(R.id.linearLayout_save_card_tips);
        btChooseBank = (Button)findViewById(R.id.button_choose_bank2);
        
      	// At first the save-card option is shown, while the save tips and last-four-digit input
      	// stay hidden until setMyChoose loads a saved card.
      	mViewSaveCard.setVisibility(View.VISIBLE);
      	mViewSaveCardTips.setVisibility(View.GONE);
      	mViewCard4.setVisibility(View.GONE);
        
        linearLayout_bank_frament = findViewById(R.id.linearLayout_bank_frament);
        
        linearLayout_pay_type = (LinearLayout)findViewById(R.id.linearLayout_pay_type);
        
        btPay = (Button) findViewById(R.id.button_pay);
        btPay.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				// A bank value equal to this constant skips checkForm and the isPay guard and goes
				// straight to the WAP flow.
				if("CMBCHINACREDIT".equals(mBank.getValue())){
					goWapPay();
				}else if(checkForm() && !isPay){
					// The button stays grey and unclickable until onResult puts it back.
					btPay.setBackgroundResource(R.drawable.common_pay_btn_grey);
	                btPay.setClickable(false);
					// The runnable checks isPay again on the handler's thread, so two clicks
					// queued before it runs start only one thread.
					handler.post(new Runnable() {
						public void run() {
							if(!isPay){
								isPay=true;
								startThread();
							}
						}
					});
				}
			}
		});
    }

    protected void onClickObject(int mode, StBaseType objSender) {
        // Mode 1 carries a saved CardModel; its bank name decides which bank layout is shown
        // before setMyChoose fills the form.
        if(2 == mode){//PayTypeModel
            PayTypeModel obj = (PayTypeModel)objSender;
        }
        else if(1 == mode){//CardModel
            CardModel obj = (CardModel)objSender;
            
            // 兼容招行
    		View vBank = findViewById(R.id.linearLayout_formitem);
			vBank.setVisibility(View.VISIBLE);
			View vCmb = findViewById(R.id.linearLayout_cmb);
			vCmb.setVisibility(View.GONE);
			
            // The name must equal the resource string exactly here, while onBanckSelected accepts
            // any name that contains it.
            if(obj.getBankname().equals(this.getText(R.string.ticketbooking_choosebank_title_cmb).toString())){
            	vCmb.setVisibility(View.VISIBLE);
				vBank.setVisibility(View.GONE);
				mViewSaveCardTips.setVisibility(View.GONE);
            }else{
            	vCmb.setVisibility(View.GONE);
				vBank.setVisibility(View.VISIBLE);
				mViewSaveCardTips.setVisibility(View.GONE);
            }
            setMyChoose(obj);
        }
    }
    
    
     /**
      * Fetches a receipt on a worker thread with its own Looper, splits it into a URL and POST
      * parameters, and hands them to WAPPayActivity.
      */
     public void goWapPay()
    {
		Toast.makeText(NotOrderPayActivity.this, "正在打开页面，请稍后...", Toast.LENGTH_LONG).show();
    	
		new Thread()
		{
			@Override
			public void run()
			{
				Looper.prepare();
				try
				{
					String strUrl="", strPostParam="";
					
					ResultModel rt = GlobalApi.getInstance().goBankWap(mOrderID, mStrFromWhere, mBank.getValue()); 
					
					String strWapReceipt = "";
					String[] strPostParamNames, strPostParamValues;
					
					strWapReceipt = rt.getResultInfo().toString();
					
					// The receipt is read as "url|names|values", with names and values separated
					// by ';'. For example, "U|a;b|1;2" gives the URL "U" and the POST body
					// "a=1&b=2".
					String[] strArray = strWapReceipt.split("\\|");
					
					// A receipt with fewer than three '|' parts, or with fewer values than names,
					// throws an index exception, which the catch below handles.
					strUrl = strArray[0];
					strPostParamNames = strArray[1].split(";");
					strPostParamValues = strArray[2].split(";");
					
					StringBuilder sbPostParam = new StringBuilder();
					for(int i=0; i<strPostParamNames.length; i++)
					{
						sbPostParam.append(strPostParamNames[i] + "=" + strPostParamValues[i] + "&");
						
					}
					
					// Removes the '&' left after the last name=value pair.
					sbPostParam.replace(sbPostParam.length()-1, sbPostParam.length(), "");
					strPostParam = sbPostParam.toString();
					
					System.out.println("Url is:" + strUrl);
					
					// The order id and origin go with the page so WAPPayActivity can identify the
					// order.
					Intent it = new Intent(NotOrderPayActivity.this, WAPPayActivity.class);
					it.putExtra("WapUrl", strUrl);
					it.putExtra("PostParam", strPostParam);
					it.putExtra("WAPPayActivity_String_OrderNumber", mOrderID);
					it.putExtra("WAPPayActivity_String_BillingNumber", mStrFromWhere);//from where
					it.putExtra(WAPPayActivity.WAPPAY_ACTIVITY_FROM_ACTIVITY, WAPPayActivity.TICKET_BOOKING);
					UiUtil.startActivity(NotOrderPayActivity.this, WAPPayActivity.class, it);
				}
				catch(Exception e)
				{
					// Any failure, including a malformed receipt, is logged and the WAP page is
					// not opened.
					e.printStackTrace();
				}
				finally
				{
					// The looper is quit before loop() is entered, so loop() returns and the
					// thread ends instead of blocking.
					Looper.myLooper().quit();
					Looper.loop();
				}
			}
		}.start();
    }
    
    
    @Override
    protected void onResult(StBaseType result) {
    	// Resets the in-flight flag and the button before any branch runs, so every outcome allows
    	// paying again.
    	isPay=false;
    	btPay.setClickable(true);
		btPay.setBackgroundResource(R.drawable.common_pay_selector);
		final ResultModel obj = (ResultModel)result;
		// A null result comes from the payment methods: after the ten-card check it shows the
		// limit toast once through rflag; after a missing last-four input nothing more is shown,
		// because that toast was already posted.
		if(null == obj){
			if (rflag) {
				rflag=false;
				Toast.makeText(NotOrderPayActivity.this ,
						"尊敬的用户，当前只允许存储10张银行卡信息!", Toast.LENGTH_SHORT).show();
			}
		}
		else if("1".equals(obj.getResultValue())){
			//baidu mobile statics-  机票预订-订单支付成功
			StatService.onEvent(NotOrderPayActivity.this, "ticketbooking_10", "机票预订-订单支付成功");
			MobclickAgent.onEvent(NotOrderPayActivity.this, "ticketbooking_10", "机票预订-订单支付成功");
			
			obj.getResultInfo();
			Intent intent=new Intent(NotOrderPayActivity.this,PayResultActivity.class);
			intent.putExtra(PayResultActivity.ORDERNO, mOrderID);
			// Passes the version-managed KEY_107 text on to the result screen under the same key.
			intent.putExtra(VersionManagement.KEY_107,
					VersionManagement.getInstance().getContentString(this,
							VersionManagement.KEY_107));
			UiUtil.startActivity(NotOrderPayActivity.this, PayResultActivity.class, intent,
			        OrderManagementActivity.class, "2");
			
		}
		else {
			
			//baidu mobile statics-  机票预订-订单支付失败
			StatService.onEvent(NotOrderPayActivity.this, "ticketbooking_9", "机票预订-订单支付失败");
			MobclickAgent.onEvent(NotOrderPayActivity.this, "ticketbooking_9", "机票预订-订单支付失败");
			
			Toast.makeText(NotOrderPayActivity.this, this.getText(R.string.fenvavik_failed).toString() +":"+obj.getResultInfo(), Toast.LENGTH_LONG).show();
		}
    }
    
    @Override
    public StBaseType requestApi() throws Exception {
    	// The pay type comes from the bank caption: "YB" builds the YeePay order string, "TFT"
    	// builds the TFT one, and any other type returns a fresh ResultModel without calling the
    	// server.
    	if("YB".equals(mBank.getBankPayType(mBank.getCaption()))){
    		return payWithYeePay();
    	}else{
    		if("TFT".equals(mBank.getBankPayType(mBank.getCaption()))){
    			return payWithTFTPay();
    		}else{
    			return  new ResultModel();
    		}
    	}
    }
    
    /**
     * Maps a certificate-type caption to the code used in the YeePay order string, for example
     * "护照" to "PASSPORT"; any caption not listed gives an empty string.
     */
    private String getIdTypeCodeByIdType(String idType) {
        String strIdTypeCode = "";
    	if(idType.equals("身份证")) {
            strIdTypeCode = "IDCARD";
        } else if(idType.equals("护照")) {
        	strIdTypeCode = "PASSPORT";
        }else if(idType.equals("军官证")){
        	strIdTypeCode = "OFFICERPASS";
        }else if(idType.equals("澳居民往来内地通行证")){
        	strIdTypeCode = "HM_VISITORPASS";
        }else if(idType.equals("台湾居民来往大陆通行证")){
        	strIdTypeCode = "T_VISITORPASS";
        }
    	return strIdTypeCode;
    }
    
    /**
     * Maps a certificate-type caption to the one-character code used in the TFT order string, for
     * example "台胞证" to "C"; the code "6" is never produced, and any caption not listed gives "".
     */
    private String getIdTypeCodeByIdType2(String idType) {
        String strIdTypeCode = "";
    	if(idType.equals("身份证")) {
            strIdTypeCode = "0";
        } else if(idType.equals("护照")) {
        	strIdTypeCode = "1";
        }else if(idType.equals("军官证")){
        	strIdTypeCode = "2";
        }else if(idType.equals("工商登记证")){
        	strIdTypeCode = "3";
        }else if(idType.equals("税务登记证")){
        	strIdTypeCode = "4";
        }else if(idType.equals("股东代码证")){
        	strIdTypeCode = "5";
        }else if(idType.equals("组织机构代码")){
        	strIdTypeCode = "7";
        }else if(idType.equals("企业营业执照")){
        	strIdTypeCode = "8";
        }else if(idType.equals("法人代码证")){
        	strIdTypeCode = "9";
        }else if(idType.equals("武警身份证")){
        	strIdTypeCode = "A";
        }else if(idType.equals("回乡证证")){
        	strIdTypeCode = "B";
        }else if(idType.equals("台胞证")){
        	strIdTypeCode = "C";
        }else if(idType.equals("外国公民护照")){
        	strIdTypeCode = "D";
        }else if(idType.equals("户口本")){
        	strIdTypeCode = "E";
        }else if(idType.equals("临时身份证")){
        	strIdTypeCode = "F";
        }else if(idType.equals("警官证")){
        	strIdTypeCode = "G";
        }else if(idType.equals("士兵证")){
        	strIdTypeCode = "H";
        }
    	return strIdTypeCode;
    }
    
    private StBaseType payWithYeePay() throws Exception{
        // A saved card appears masked, so its "****" is swapped for the typed last four digits:
        // "622200****" plus "1234" gives "6222001234".
        String cardId = mCardID.getValue();
        if(cardId.contains("*")){
            if(mCardID_4.getValue() == null || "".equals(mCardID_4.getValue())){
                // The toast is posted through the handler, which was created on the thread that
                // built the activity, so it is not shown from the calling thread.
                handler.post(new Runnable() {
                    public void run() {
                        Toast.makeText(NotOrderPayActivity.this
                                , "请输入卡号后4位", Toast.LENGTH_SHORT).show();
                    }
                });
                // Returning null stops the payment; onResult then only restores the button,
                // because rflag is not set.
                return null;
            }
            cardId = cardId.replace("****", "");
            cardId = cardId + mCardID_4.getValue();
        }
        
        // The fields are joined with ';' in this order: order id, amount, "planeTicket", id-type
        // code, certificate number, bank value, mobile, name, card number, expiry year, expiry
        // month and cvv2.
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
        // The expiry is read as MMYY: the year becomes "20"+YY, and parseInt drops a leading zero
        // from the month, so "07" is sent as 7. A value shorter than four characters throws out of
        // requestApi.
        String strExpiryDate = mValidDate.getValue();
        sbOrderInfo.append("20" + strExpiryDate.substring(2, 4));
        sbOrderInfo.append(";");
        sbOrderInfo.append(Integer.parseInt(strExpiryDate.substring(0, 2)));
        sbOrderInfo.append(";");
        String strCvv2 = mCvv2.getValue();
        sbOrderInfo.append(strCvv2);
        try {
        	// With the save box ticked and ten or more cards already saved, rflag is set and null
        	// is returned before any payment is sent.
        	if(checkBox1.isChecked()){
        		if(cardCount != null && cardCount.size() >= 10){
        			rflag=true;
    				return null;
    			}
    			// The card is saved on its own thread before the payment call, whatever the
    			// payment outcome; exceptions thrown while starting the save are swallowed so the
    			// payment still goes ahead.
    			saveBank(mBank.getCaption(),cardId,mBank.getValue());
        	}
		} catch (Exception e) {
		}

        ResultModel result = GlobalApi.getInstance().goYeePay(sbOrderInfo.toString(), mStrFromWhere);
        return result;
    }
    
    public StBaseType payWithTFTPay() throws Exception{
        String cardId = mCardID.getValue();
        if(cardId.contains("*")){
            if(mCardID_4.getValue() == null || "".equals(mCardID_4.getValue())){
                handler.post(new Runnable() {
                    public void run() {
                        Toast.makeText(NotOrderPayActivity.this
                                , "请输入卡号后4位", Toast.LENGTH_SHORT).show();
                    }
                });
                return null;
            }
            cardId = cardId.replace("****", "");
            cardId = cardId + mCardID_4.getValue();
        }
        
        // The fields are joined with ';' in this order: order id, the fixed values "1", "12" and
        // "0", amount, mobile, name, one-character id code, certificate number, card number, the
        // fixed values "13" and "1", cvv2, expiry and the description "机票".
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
        String strCvv2 = mCvv2.getValue();
        sbOrderInfo.append(strCvv2);
        sbOrderInfo.append(";");
        String strExpiryDate = mValidDate.getValue();
        // Swaps the MMYY input into YYMM order.
        sbOrderInfo.append(strExpiryDate.substring(2, 4) + strExpiryDate.substring(0, 2));
        sbOrderInfo.append(";");
        sbOrderInfo.append("机票");
        try {
        	// The same ten-card rule as payWithYeePay: once the limit is reached, rflag is set and
        	// nothing is sent.
        	if(checkBox1.isChecked()){
        		if(cardCount != null && cardCount.size() >= 10){
        			rflag=true;
    				return null;
    			}
    			saveBank(mBank.getCaption(),cardId,mBank.getValue());
        	}
		} catch (Exception e) {
		}
        
        ResultModel result = GlobalApi.getInstance().paytft(sbOrderInfo.toString(), mStrFromWhere);
        return result;
    }
    
    @Override
    protected Group<StItemObj> getItemData() {
        // Listeners are attached right after each item is fetched: bank choices return through
        // onBanckSelected and card-number changes through cardChangeInterface.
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
		// Refreshes the certificate-type choices from the chosen bank's pay type, then shows the
		// alternate layout when the name contains the resource string and the normal bank form
		// otherwise; the save tips are hidden in both cases.
		this.mSelectedBank = bankname;
		mCertType.setCaptionArray(mBank.getBankPayType(bankname));
		View vBank = findViewById(R.id.linearLayout_formitem);
		vBank.setVisibility(View.VISIBLE);
		View vCmb = findViewById(R.id.linearLayout_cmb);
		vCmb.setVisibility(View.GONE);
		if(bankname.contains(this.getText(R.string.ticketbooking_choosebank_title_cmb).toString())){
			vCmb.setVisibility(View.VISIBLE);
			vBank.setVisibility(View.GONE);
			mViewSaveCardTips.setVisibility(View.GONE);
		} else{
			vCmb.setVisibility(View.GONE);
			vBank.setVisibility(View.VISIBLE);
			mViewSaveCardTips.setVisibility(View.GONE);
		}
	}
    
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    }
    
    /**
     * The focused view seen at the last back event, and the toggle that decides whether this back
     * event opens the dialog.
     */
    View viewActivty =null;
    boolean back = false;
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
    	// Each physical press sends both an ACTION_DOWN and an ACTION_UP event, so on one view the
    	// down event arms the toggle and the up event opens the dialog.
    	if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
    		// the abandon dialog only shows on every second back event for the same focused view
    		View view = getCurrentFocus();
    		if(view == viewActivty){
    			if(back){
    				back = false;
    				viewActivty = null;
    			}else{
    				back = true;
    			}
    		}else{
    			back = false;
    			viewActivty = view;
    		}
    		// Back events are always consumed here and never passed on to super.dispatchKeyEvent.
    		if(back){
    			Dialog dialog=new AlertDialog.Builder(
                    		NotOrderPayActivity.this).setTitle("是否放弃当前支付？")
                    		.setMessage("未支付的订单可在订单管理查询进行支付，请尽快支付，以免订单失效.")
                    		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                	dialog.dismiss(); 
                                	finish();
                                	Intent intent=new Intent(NotOrderPayActivity.this,TicketBookingActivity.class);
                                	UiUtil.startActivity(NotOrderPayActivity.this, TicketBookingActivity.class, intent,
									        null, "1");
                                }
                    		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                	dialog.cancel();
                                }
                            }).create();
                    	dialog.show();    
    		}
    	}else{
    		return super.dispatchKeyEvent(event);
    	}
    	return true;
    }
    
    /**
     * Shared by the pay-button runnable and onResult so that only one payment request is in
     * flight.
     */
    boolean isPay = false;
    private Handler handler=new Handler();
    /**
     * Ignores a null card or one without a bank id, and alerts without changing anything for a
     * bank that checkBankIsVislidate rejects.
     */
    public void setMyChoose(CardModel obj){
        if(obj == null || obj.getBankid() == null
                || "".equals(obj.getBankid())){
            return;
        }
        if(!mBank.checkBankIsVislidate(obj.getBankname())){
        	Tips.baseAlert(this, "选择提示", "尊敬的用户，暂不支持该银行进行支付！");
        	return;
        }
	        mViewCard4.setVisibility(View.VISIBLE);
	    	mViewSaveCardTips.setVisibility(View.VISIBLE);
	    	mBank.setCaption(obj.getBankname());
	
	        // The payer's name, certificate and mobile come from the application's current user; a
	        // phone number that fails isMobileNo is replaced with "".
	        mName.setCaption(MyApplication.getInstance().getUser_2().getUserName());
	        mCertID.setCaption(MyApplication.getInstance().getUser_2().getCardNo());
	        mMobile.setCaption(isMobileNo(MyApplication.getInstance().getUser_2()
	                .getPhoneNo())?MyApplication.getInstance().getUser_2()
	                .getPhoneNo():"");
	
	        mName.setValue(MyApplication.getInstance().getUser_2().getUserName());
	        mBank.setValue(obj.getBankid());
	        if(obj.getCardid() != null && !"".equals(obj.getCardid())){
	            String cardId = obj.getCardid();
	            // Masks the last four digits, so "6222001234" is shown as "622200****"; the
	            // payment methods later rebuild the full number from mCardID_4.
	            mCardID.setValue(cardId.substring(0, cardId.length()-4) + "****");
	        }
	        mCertID.setValue(MyApplication.getInstance().getUser_2().getCardNo());
	        mCertType.setValue(MyApplication.getInstance().getUser_2().getCardType());
	        mMobile.setValue(isMobileNo(MyApplication.getInstance().getUser_2().getPhoneNo())?MyApplication.getInstance().getUser_2().getPhoneNo():"");
	        // The last four digits, expiry and cvv2 are cleared so they must be typed again for
	        // the saved card.
	        mCardID_4.setValue("");
	        mValidDate.setValue("");
	        mCvv2.setValue("");
    }
    
    /**
     * On a worker thread, removes the card from the cache and then adds it again under the current
     * user's phone number.
     */
    public void saveBank(String bankName,String cardId,String bankId){
		new Thread() {
			public void run() {
				Looper.prepare();
				CardModel obj = new CardModel();
	            obj.setBankname(bankName);
	            obj.setCardid(cardId);
	            obj.setBankid(bankId);
	            GlobalCacheHelper.delCard(NotOrderPayActivity.this, obj, MyApplication.getInstance().getUser_2()
		                .getPhoneNo());
				GlobalCacheHelper.addMyCard(NotOrderPayActivity.this, obj, MyApplication.getInstance().getUser_2()
		                .getPhoneNo()); 
				Looper.myLooper().quit();
				Looper.loop();
			};
		}.start();
    }
    
    public static final int REQUEST_MY_BANK = 1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

	/**
	 * Set by a payment method when the ten-card limit stops the payment; onResult reads it once
	 * and clears it.
	 */
	private boolean rflag=false;
	public String serType="";
	public void setUserInfo() {
		if(userDetailModel == null){
    		userDetailModel=MyApplication.getInstance().getUser_2();
    	}
    	mName.setValue(userDetailModel.getUserName());
    	// When the card-type name is "其他", the certificate type falls back to "身份证" and the number
    	// is cleared, so the user has to type it.
    	if("其他".equals(Utils.getCardTypeName(userDetailModel.getCardType()))){
    		mCertType.setValue("身份证");
    		mCertID.setValue("");
    	}else{
    		mCertType.setValue(Utils.getCardTypeName(userDetailModel.getCardType()));
    		mCertID.setValue(userDetailModel.getCardNo());
    	}
    	mMobile.setValue(isMobileNo(userDetailModel.getPhoneNo())?userDetailModel.getPhoneNo():"");
    }

	@Override
	public void cardChangeInterface(int visleble) {
		// Changes the last-four input's visibility only when the requested value differs from the
		// current one.
		if(this.mViewCard4 !=null )
			if(this.mViewCard4.getVisibility() != visleble)
				mViewCard4.setVisibility(visleble);
	}

	public void isHide(boolean flag){
		// true hides linearLayout10 and textView7 and calls mCardID.init(true); false shows them
		// again and calls init(false).
		if(flag){
			findViewById(R.id.linearLayout10).setVisibility(View.GONE);
			findViewById(R.id.textView7).setVisibility(View.GONE);
			this.mCardID.init(true);
		}else{
			findViewById(R.id.linearLayout10).setVisibility(View.VISIBLE);
			findViewById(R.id.textView7).setVisibility(View.VISIBLE);
			this.mCardID.init(false);
		}
	}
}
