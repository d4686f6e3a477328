/*
 * Lets the user pay for an order by bank card, either through a bank web page or by submitting
 * card details to one of two payment channels. onCreate reads the order id, amount and origin from
 * intent extras, and ensureUI binds the views and the pay button. Clicking pay either opens the
 * web page via goWapPay or validates the form and starts the background request, for which
 * requestApi picks payWithYeePay or payWithTFTPay from the selected bank's pay type. onResult then
 * resets the button and shows success or failure. Saved cards chosen in onClickObject fill the
 * form through setMyChoose, and saveBank stores a masked copy of a newly used card.
 */
package com.renrilin.sz.ui.ordermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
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
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.renrilin.sz.ui.formitem.Item_CardID;
import com.renrilin.sz.ui.formitem.OnBankSelectedListener;
import com.renrilin.sz.ui.ticketbooking.WAPPayActivity;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

/**
 * 未生成订单即在线支付Activity
 */
public class NotOrderPayActivity extends AirFormActivity implements
        OnBankSelectedListener, Item_CardID.CardChangeInterface {

    /**
     * Intent extra keys read in onCreate. Each is optional: a missing key leaves the field's
     * default (empty id and amount, origin "normal").
     */
    public static final String Extra_ORDER_ID = "order_info";
    public static final String Extra_ORDER_AMOUNT = "order_amount";
    public static final String Extra_ORDER_WHERE = "order_where";

    Button btChooseBank;
    LinearLayout linearLayout_my_bank;
    LinearLayout linearLayout_pay_type;
    View linearLayout_bank_frament;
    TextView textView_my_bank_more;
    View mViewCard4;
    View mViewSaveCard;
    View mViewSaveCardTips;
    Button btPay;
    Button btPayType;
    private CheckBox checkBox1;
    /**
     * Count of saved cards checked against a limit of 10 before a new card is saved. While it is
     * null the limit check passes and the card may be saved.
     */
    private Group<CardModel> cardCount;
    UserDetailModel userDetailModel;

    String mSelectedBank = "";

    /**
     * Passed unchanged into the payment strings and API calls. mStrFromWhere is also the origin
     * argument of goBankWap, goYeePay and paytft.
     */
    String mOrderID = "";
    String mAmount = "";
    String mStrFromWhere = "normal";

    public static final int REQUEST_MY_BANK = 1;
    View viewActivty = null;
    /**
     * isPay blocks a second submission. It is set on the handler's thread just before startThread
     * and cleared in onResult.
     */
    boolean back = false;
    boolean isPay = false;
    /**
     * Marks that payment was refused because 10 cards are already saved. onResult uses it to show
     * the limit toast only for that null result, not for a null result caused by missing last four
     * digits.
     */
    private boolean rflag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticketbooking_pay_notorder_activity);
        UiUtil.customeTitle(this,
                getText(R.string.lab_ticket_reservation).toString());
        ((TextView) findViewById(R.id.textView6))
                .setText(VersionManagement.getInstance().getContentString(
                        this, VersionManagement.KEY_109));
        ((TextView) findViewById(R.id.textView7))
                .setText(VersionManagement.getInstance().getContentString(
                        this, VersionManagement.KEY_108));
        // Each extra is read only when present, so a missing key never overwrites the default with
        // null.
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

        super.setLoadable(true);
        // Runs after setContentView because it looks up views in that layout.
        this.ensureUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void ensureUI() {
        super.ensureUI();

        TextView tvOrderID = (TextView) findViewById(R.id.textView_order_id);
        TextView tvAmount = (TextView) findViewById(R.id.textView_amount);
        tvOrderID.setText(mOrderID);
        tvAmount.setText(mAmount);
        checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
        mViewCard4 = (View) findViewById(R.id.linearLayout_card_id_4_container);
        mViewSaveCard = (View) findViewById(R.id.linearLayout_save_card);
        mViewSaveCardTips = (View) findViewById(R.id.linearLayout_save_card_tips);
        btChooseBank = (Button) findViewById(R.id.button_choose_bank2);

        // Starting state: the save-card checkbox row is shown, while the saved-card tips and the
        // last-four-digits row stay hidden. setMyChoose or cardChangeInterface reveals them later.
        mViewSaveCard.setVisibility(View.VISIBLE);
        mViewSaveCardTips.setVisibility(View.GONE);
        mViewCard4.setVisibility(View.GONE);

        linearLayout_bank_frament = (View) findViewById(R.id.linearLayout_bank_frament);

        linearLayout_pay_type = (LinearLayout) findViewById(R.id.linearLayout_pay_type);
        btPay = (Button) findViewById(R.id.button_pay);

        // The "CMBCHINACREDIT" bank code skips form validation and goes straight to the web
        // payment page. Any other bank must pass checkForm, and no payment may already be running.
        btPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if ("CMBCHINACREDIT".equals(mBank.getValue())) {
                    goWapPay();
                } else {
                    if (checkForm() && !isPay) {
                        // The button is greyed and disabled before the request is queued, so
                        // repeated taps cannot queue another payment.
                        btPay.setBackgroundResource(R.drawable.common_pay_btn_grey);
                        btPay.setClickable(false);
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                // Checked again inside the posted runnable, so two runnables
                                // queued before either runs start only one request.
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
    }

    /**
     * For type 1 (a saved card), shows the bank-specific container when the card's bank name
     * exactly equals the bank title string, otherwise the generic form. It then fills the form
     * from the card with setMyChoose.
     */
    protected void onClickObject(int type, StBaseType baseType) {
        if (2 == type) {
            PayTypeModel obj = (PayTypeModel) baseType;
        } else if (1 == type) {
            CardModel obj = (CardModel) baseType;
            View vBank = (View) findViewById(R.id.linearLayout_formitem);
            vBank.setVisibility(View.VISIBLE);
            View vCmb = (View) findViewById(R.id.linearLayout_cmb);
            vCmb.setVisibility(View.GONE);
            // Exact equality here, whereas onBanckSelected only requires the bank name to contain
            // the title string.
            if (obj.getBankname().equals(
                    getText(R.string.ticketbooking_choosebank_title_cmb)
                            .toString())) {
                vCmb.setVisibility(View.VISIBLE);
                vBank.setVisibility(View.GONE);
                mViewSaveCardTips.setVisibility(View.GONE);
            } else {
                vCmb.setVisibility(View.GONE);
                vBank.setVisibility(View.VISIBLE);
                mViewSaveCardTips.setVisibility(View.GONE);
            }
            this.setMyChoose(obj);
        }
    }

    // 招商即时到账点击支付事件处理
    public void goWapPay() {

        // Shown on the UI thread before the background request starts, since the request can take
        // a while.
        Toast.makeText(NotOrderPayActivity.this, "正在打开页面，请稍后...",
                Toast.LENGTH_LONG).show();
        // Looper.prepare lets code on this worker thread create Toasts and Handlers. The looper is
        // quit after the request, so Looper.loop returns and the thread ends.
        new Thread() {
            public void run() {
                Looper.prepare();
                try {
                    // The result info holds three parts separated by "|": the URL,
                    // semicolon-separated keys, and semicolon-separated values.
                    ResultModel rt = GlobalApi.getInstance().goBankWap(
                            mOrderID, mStrFromWhere,mBank.getValue());
                    String[] strArray = rt.getResultInfo().toString()
                            .split("\\|");
                    String strUrl = strArray[0];
                    String[] strArrayKeys = strArray[1].split(";");
                    String[] strArrayValues = strArray[2].split(";");
                    StringBuilder sbPostParam = new StringBuilder();
                    // Keys and values are paired by index into form parameters. For example
                    // "u|a;b|1;2" gives URL "u" and "a=1&b=2&" before trimming.
                    for (int i = 0; i < strArrayKeys.length; i++) {
                        sbPostParam.append(strArrayKeys[i] + "="
                                + strArrayValues[i] + "&");
                    }
                    // Removes the trailing "&" left by the loop.
                    sbPostParam.replace(sbPostParam.length() - 1,
                            sbPostParam.length(), "");

                    // The order number, origin and booking source travel to WAPPayActivity with
                    // the URL and POST body. If the response has fewer than three parts, the
                    // exception is printed and no page opens.
                    Intent it = new Intent(NotOrderPayActivity.this,
                            WAPPayActivity.class);
                    it.putExtra("WapUrl", strUrl);
                    it.putExtra("PostParam", sbPostParam.toString());
                    it.putExtra("WAPPayActivity_String_OrderNumber",
                            mOrderID);
                    it.putExtra("WAPPayActivity_String_BillingNumber",
                            mStrFromWhere);
                    it.putExtra(
                            WAPPayActivity.WAPPAY_ACTIVITY_FROM_ACTIVITY,
                            WAPPayActivity.TICKET_BOOKING);
                    UiUtil.startActivity(NotOrderPayActivity.this,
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

    @Override
    protected void onResult(StBaseType baseType) {
        // The button and isPay are reset first, for every result, so a refused or failed attempt
        // can be retried.
        isPay = false;
        btPay.setClickable(true);
        btPay.setBackgroundResource(R.drawable.common_pay_selector);
        ResultModel obj = (ResultModel) baseType;
        // The pay methods return null when the last four digits are missing or the 10-card limit
        // is reached. Only the limit case sets rflag, and the flag is cleared once reported.
        if (obj == null) {// 银行卡过多
            if (rflag) {
                rflag = false;
                Toast.makeText(NotOrderPayActivity.this,
                        "尊敬的用户，当前只允许存储10张银行卡信息!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Result value "1" counts as success. Both analytics trackers record it, and
            // PayResultActivity opens with the order number and the KEY_107 text.
            if ("1".equals(obj.getResultValue())) {
                StatService.onEvent(this,
                        "ticketbooking_10",
                        "机票预订-订单支付成功");
                MobclickAgent
                        .onEvent(this, "ticketbooking_10",
                                "机票预订-订单支付成功");
                obj.getResultInfo();
                Intent intent = new Intent(this, PayResultActivity.class);
                intent.putExtra(PayResultActivity.ORDERNO, mOrderID);
                intent.putExtra(VersionManagement.KEY_107, VersionManagement
                        .getInstance().getContentString(this,
                                VersionManagement.KEY_107));
                UiUtil.startActivity(this, PayResultActivity.class, intent,
                        OrderManagementActivity.class,
                        "2");
            } else {

                // Any other value counts as failure: the event is logged and the failure string
                // plus the server's result info is shown.
                StatService.onEvent(this,
                        "ticketbooking_9",
                        "机票预订-订单支付失败");
                MobclickAgent
                        .onEvent(this, "ticketbooking_9",
                                "机票预订-订单支付失败");
                Toast.makeText(
                        NotOrderPayActivity.this,
                        getText(R.string.fenvavik_failed).toString() + ":"
                                + obj.getResultInfo(), Toast.LENGTH_LONG)
                        .show();
            }
        }

    }

    /**
     * Dispatches on the pay type of the bank caption: "YB" goes to payWithYeePay and "TFT" to
     * payWithTFTPay. Any other type returns a new, unfilled ResultModel rather than null, so
     * onResult takes its non-null branch.
     */
    @Override
    public StBaseType requestApi() throws Exception {
        StBaseType baseType = null;
        // 调用支付接口进行支付
        if ("YB"
                .equals(mBank.getBankPayType(mBank.getCaption()))) {
            baseType = this.payWithYeePay();
        } else if ("TFT"
                .equals(mBank.getBankPayType(mBank.getCaption()))) {
            baseType = this.payWithTFTPay();
        } else {
            baseType = new ResultModel();
        }
        return baseType;
    }

    /**
     * Maps the certificate caption to the code for the first channel. Any caption not listed,
     * including the extra ones handled by getIdTypeCodeByIdType2, yields "". idType must be
     * non-null because equals is called on it.
     */
    private String getIdTypeCodeByIdType(String idType) {
        // 证件类型：证件类型IDCARD：身份证PASSPORT：护照OFFICERPASS：军官证HM_VISITORPASS：港澳居民往来内地通行证T_VISITORPASS：台湾居民来往大陆通行证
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

    /**
     * Maps the certificate caption to the single-character code used by the second channel,
     * following the code table written in payWithTFTPay. Unknown captions give "", and "6" is
     * never produced.
     */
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

    /**
     * 使用易宝支付
     */
    private StBaseType payWithYeePay() throws Exception {
        ResultModel rt = null;
        String cardId = mCardID.getValue();
        // 如果使用以前使用过的保存的卡
        if (cardId.contains("*")) {
            if (mCardID_4.getValue() == null
                    || "".equals(mCardID_4.getValue())) {
                // Posted through handler so the toast is shown on the handler's thread. Returning
                // null makes onResult reset the button without any message.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(NotOrderPayActivity.this, "请输入卡号后4位",
                                Toast.LENGTH_SHORT).show();
                    }
                });
                return rt;
            } else {
                // The "****" mask is removed and the typed last four digits are appended. For
                // example "1234****" plus "5678" becomes "12345678".
                cardId = cardId.replace("****", "");
                cardId += mCardID_4.getValue();
            }
        }

        // Builds 12 semicolon-separated fields in a fixed order: order id, amount, "planeTicket",
        // cert code, cert number, bank code, mobile, holder name, card number, expiry year, expiry
        // month and CVV2.
        StringBuilder sbOrderInfo = new StringBuilder();
        sbOrderInfo.append(mOrderID);// 订单ID
        sbOrderInfo.append(";");
        sbOrderInfo.append(mAmount);// 订单金额
        sbOrderInfo.append(";");
        sbOrderInfo.append("planeTicket");// 订单类型
        sbOrderInfo.append(";");
        sbOrderInfo.append(getIdTypeCodeByIdType(mCertType.getCaption()));// 证件类型
        sbOrderInfo.append(";");
        sbOrderInfo.append(mCertID.getValue());// 证件号
        sbOrderInfo.append(";");
        sbOrderInfo.append(mBank.getValue());// 银行代码
        sbOrderInfo.append(";");
        sbOrderInfo.append(mMobile.getValue());// 手机号
        sbOrderInfo.append(";");
        sbOrderInfo.append(mName.getValue());// 银行卡开户人
        sbOrderInfo.append(";");
        sbOrderInfo.append(cardId);// 银行卡卡号
        sbOrderInfo.append(";");
        // mValidDate is read as MMYY. Characters 3–4 become the year prefixed with "20", and
        // characters 1–2 are parsed as an int so a leading zero drops. The value needs at least
        // four characters, with a numeric month, or substring or parseInt throws.
        String strExpiryDate = mValidDate.getValue();
        sbOrderInfo.append("20" + strExpiryDate.substring(2, 4));// 截取有效期卡的年
        sbOrderInfo.append(";");
        sbOrderInfo.append(Integer.parseInt(strExpiryDate.substring(0, 2)));// 解决06(月)转为6的问题
        sbOrderInfo.append(";");
        sbOrderInfo.append(mCvv2.getValue());

        // When the save box is ticked, 10 or more saved cards abort the payment with a null result
        // and rflag set. Otherwise the card is stored on its own thread before the payment
        // request, whatever that request's outcome. Exceptions here are swallowed so the payment
        // still proceeds.
        boolean ismArchived = false;// 是否循环记录：
        try {
            ismArchived = checkBox1.isChecked();

            if (ismArchived) {
                if (cardCount != null && cardCount.size() >= 10) {
                    rflag = true;
                    return rt;
                } else {
                    saveBank(mBank.getCaption(), cardId, mBank.getValue());
                }
            }
        } catch (Exception e) {
            // 保存银行卡失败不影响支付
        }

        // The channel's ResultModel is returned through requestApi and handled by onResult.
        rt = GlobalApi.getInstance().goYeePay(sbOrderInfo.toString(),
                mStrFromWhere);
        return rt;
    }

    /**
     * 天付通快捷支付
     */
    public StBaseType payWithTFTPay() throws Exception {
        ResultModel rt = null;
        String cardId = mCardID.getValue();
        // 如果使用以前使用过的保存的卡
        if (cardId.contains("*")) {
            if (mCardID_4.getValue() == null
                    || "".equals(mCardID_4.getValue())) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(NotOrderPayActivity.this, "请输入卡号后4位",
                                Toast.LENGTH_SHORT).show();
                    }
                });
                return rt;
            } else {
                cardId = cardId.replace("****", "");
                cardId += mCardID_4.getValue();
            }
        }

        // Builds 15 semicolon-separated fields: order id, "1", "12", "0", amount, mobile, name,
        // cert code, cert number, card number, "13", "1", CVV2, expiry, and "机票".
        StringBuilder sbOrderInfo = new StringBuilder();
        // 订单号-是
        sbOrderInfo.append(mOrderID);
        sbOrderInfo.append(";");
        // 省分证号-否，默认为1
        sbOrderInfo.append("1");
        sbOrderInfo.append(";");
        // 充值类别-是
        sbOrderInfo.append("12");
        sbOrderInfo.append(";");
        // 是否异步通知-是 0 不进行异步通知 1 进行异步通知
        sbOrderInfo.append("0");
        sbOrderInfo.append(";");
        // 总金额-是
        sbOrderInfo.append(mAmount);
        sbOrderInfo.append(";");
        // 手机号码-是
        sbOrderInfo.append(mMobile.getValue());
        sbOrderInfo.append(";");
        // 姓名-是
        sbOrderInfo.append(mName.getValue());
        sbOrderInfo.append(";");
        // 证件类型-否
        // 0 身份证 1 护照 2 军官证 3 工商登记证 4 税务登记证 5 股东代码证 7 组织机构代码 8 企业营业执照 9 法人代码证
        // A 武警身份证 B 回乡证 C 台胞证 D 外国公民护照 E 户口本 F 临时身份证 G 警官证 H 士兵证
        sbOrderInfo.append(getIdTypeCodeByIdType2(mCertType.getCaption()));
        sbOrderInfo.append(";");
        // 证件号-否
        sbOrderInfo.append(mCertID.getValue());
        sbOrderInfo.append(";");
        // 卡号-是
        sbOrderInfo.append(cardId);
        sbOrderInfo.append(";");
        // 支付类型-是
        // 1:储蓄卡
        // 2:信用卡
        // 9:对公
        // 10:农信银储蓄卡快付
        // 11:农信银信用卡快付
        // 12:快捷
        // 13:CNP
        // B2B : 该值为3
        sbOrderInfo.append("13");
        sbOrderInfo.append(";");
        // 卡折类型-是（CNP必填）卡折标识： 0 存折 1 卡
        sbOrderInfo.append("1");
        sbOrderInfo.append(";");
        // 信用卡背面的3位查询字-是（CNP必填）3位安全码
        sbOrderInfo.append(mCvv2.getValue());
        sbOrderInfo.append(";");
        // 信用卡有效期（YYMM）-是（CNP必填）
        String strExpiryDate = mValidDate.getValue();
        sbOrderInfo.append(strExpiryDate.substring(2, 4)
                + strExpiryDate.substring(0, 2));
        sbOrderInfo.append(";");
        // 保护试字段-否
        sbOrderInfo.append("机票");

        // Same 10-card limit and save-before-pay order as payWithYeePay.
        boolean ismArchived = false;// 是否循环记录：
        try {
            ismArchived = checkBox1.isChecked();
            if (ismArchived) {
                if (cardCount != null && cardCount.size() >= 10) {
                    rflag = true;
                    return rt;
                } else {
                    saveBank(mBank.getCaption(), cardId, mBank.getValue());
                }
            }
        } catch (Exception e) {
            // 保存银行卡失败不影响支付
        }

        rt = GlobalApi.getInstance().paytft(sbOrderInfo.toString(),
                mStrFromWhere);

        return rt;
    }

    /**
     * Form items are added in display order: bank, last four digits, card number, expiry, CVV2,
     * name, cert type, cert number, mobile. The activity registers as the bank listener and
     * card-change callback right after those items are fetched, so both fields must exist by then.
     */
    @Override
    protected Group<StItemObj> getItemData() {
        StItemObj itemObj = null;
        Group<StItemObj> g = new Group<StItemObj>();

        itemObj = super.getCommonItemObj(FORMITEM_BANK);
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

    /**
     * Remembers the chosen bank and sets the certificate choices from the bank's pay type, so the
     * options follow the selected channel.
     */
    @Override
    public void onBanckSelected(String bankname) {
        View vCmb = null;
        mSelectedBank = bankname;

        mCertType.setCaptionArray(mBank.getBankPayType(bankname));

        View vBank = (View) findViewById(R.id.linearLayout_formitem);
        vBank.setVisibility(View.VISIBLE);
        vCmb = (View) findViewById(R.id.linearLayout_cmb);
        vCmb.setVisibility(View.GONE);
        // Matches by substring, so any bank name containing the title string shows the
        // bank-specific container instead of the generic form.
        if (bankname.contains(getText(
                R.string.ticketbooking_choosebank_title_cmb).toString())) {
            vCmb.setVisibility(View.VISIBLE);
            vBank.setVisibility(View.GONE);
            mViewSaveCardTips.setVisibility(View.GONE);
        } else {
            vCmb.setVisibility(View.GONE);
            vBank.setVisibility(View.VISIBLE);
            mViewSaveCardTips.setVisibility(View.GONE);
        }
    }

    /**
     * 功能描述：选择
     */
    public void setMyChoose(CardModel obj) {
        // A null card or one with an empty bank id is ignored. A bank that checkBankIsVislidate
        // rejects gets an alert and changes no fields.
        if (obj == null || obj.getBankid() == null
                || "".equals(obj.getBankid())) {
            return;
        }
        if (mBank.checkBankIsVislidate(obj.getBankname())) {
            // Shows the last-four row and tips, because the card number will be masked and must be
            // completed by the user.
            mViewCard4.setVisibility(View.VISIBLE);
            mViewSaveCardTips.setVisibility(View.VISIBLE);
            mBank.setCaption(obj.getBankname());
            mName.setCaption(MyApplication.getInstance().getUser_2()
                    .getUserName());
            mCertID.setCaption(MyApplication.getInstance().getUser_2()
                    .getCardNo());
            // The phone number is used only when isMobileNo accepts it; otherwise the field is
            // left empty.
            mMobile.setCaption((isMobileNo(MyApplication.getInstance()
                    .getUser_2().getPhoneNo()) ? MyApplication.getInstance()
                    .getUser_2().getPhoneNo() : ""));
            mName.setValue(MyApplication.getInstance().getUser_2().getUserName());
            mBank.setValue(obj.getBankid());

            // 保存的卡号有值时，隐藏后4位
            if (obj.getCardid() != null && !"".equals(obj.getCardid())) {
                String cardId = obj.getCardid();
                // Replaces the last four characters with "****". A value saved by saveBank is
                // already masked this way, so it stays unchanged, e.g. "1234****" remains
                // "1234****".
                mCardID.setValue(cardId
                        .substring(0, cardId.length() - 4) + "****");
            }

            mCertID.setValue(MyApplication.getInstance().getUser_2()
                    .getCardNo());
            mCertType.setValue(MyApplication.getInstance().getUser_2()
                    .getCardType());
            mMobile.setValue((isMobileNo(MyApplication.getInstance()
                    .getUser_2().getPhoneNo()) ? MyApplication.getInstance()
                    .getUser_2().getPhoneNo() : ""));
            // Last four digits, expiry and CVV2 are cleared, so they must be entered for each
            // payment.
            mCardID_4.setValue("");
            mValidDate.setValue("");
            mCvv2.setValue("");
        } else {
            Tips.baseAlert(this, "选择提示", "尊敬的用户，暂不支持该银行进行支付！");
        }
    }

    /**
     * 功能描述：将银行卡信息保存到本地缓存
     */
    public void saveBank(final String bankName, final String cardId,
            final String bankId) {
        // Runs off the calling thread. The same masked model goes to delCard and then addMyCard,
        // both scoped by the logged-in user's phone number.
        new Thread() {
            public void run() {
                Looper.prepare();
                CardModel obj = new CardModel();
                obj.setBankname(bankName);// 银行名称
                obj.setCardid(maskCardId(cardId));
                obj.setBankid(bankId);// 银行代码

                GlobalCacheHelper.delCard(NotOrderPayActivity.this, obj,
                        MyApplication.getInstance().getUser_2().getPhoneNo());
                GlobalCacheHelper.addMyCard(NotOrderPayActivity.this, obj,
                        MyApplication.getInstance().getUser_2().getPhoneNo());
                Looper.myLooper().quit();
                Looper.loop();
            }
        }.start();
    }

    /**
     * Null or values of four characters or fewer are returned as they are. Longer values lose
     * their last four characters to "****", e.g. "12345678" becomes "1234****".
     */
    private static String maskCardId(String cardId) {
        if (cardId == null || cardId.length() <= 4) {
            return cardId;
        }
        return cardId.substring(0, cardId.length() - 4) + "****";
    }

    /**
     * The user record is fetched once and then reused. A certificate type whose name is "其他" falls
     * back to "身份证" with an empty number, and the mobile is set only if isMobileNo accepts it.
     */
    public void setUserInfo() {
        if (userDetailModel == null) {
            userDetailModel = MyApplication.getInstance().getUser_2();
        }
        mName.setValue(userDetailModel.getUserName());
        if ("其他".equals(Utils.getCardTypeName(userDetailModel.getCardType()))) {
            mCertType.setValue("身份证");
            mCertID.setValue("");
        } else {
            mCertType
                    .setValue(Utils.getCardTypeName(userDetailModel.getCardType()));
            mCertID.setValue(userDetailModel.getCardNo());
        }
        mMobile.setValue((isMobileNo(userDetailModel.getPhoneNo()) ? userDetailModel
                .getPhoneNo() : ""));
    }

    /**
     * Callback from the card-number item that sets the last-four row's visibility. mViewCard4 is
     * only assigned in ensureUI, so calls before that are ignored.
     */
    @Override
    public void cardChangeInterface(int visleble) {
        if (mViewCard4 != null) {
            if (mViewCard4.getVisibility() != visleble)
                mViewCard4.setVisibility(visleble);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Created while the activity is constructed, so it posts to the looper of the thread that
     * built the activity.
     */
    private Handler handler = new Handler();

    public String serType = "";

    /**
     * Hides or shows linearLayout10 and textView7, which holds the KEY_108 text, and passes the
     * same flag to mCardID.init.
     */
    public void isHide(boolean hide) {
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
