/*
 * Lets the user pick ticket coupons from a list passed in the starting intent, with earlier
 * choices restored and coupons of a different amount or type disabled. When the intent's coupon
 * count is larger than the list, a footer link asks CouponCtrl for the full DC or WF coupon list
 * and replaces the adapter with it. Confirming collects the checked coupon ids, requires one to
 * nine of them, and sends them for a combination check. A passing check returns the response, the
 * list and the ids to the caller under result code 15 and closes the screen. Any other outcome
 * clears the collected ids so the next attempt starts fresh.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.CouponCtrl;
import com.neusoft.szair.model.coupon.couponComboConditionVO;
import com.neusoft.szair.model.coupon.couponComboResultVO;
import com.neusoft.szair.model.coupon.couponDCConditionVO;
import com.neusoft.szair.model.coupon.couponInfoVO;
import com.neusoft.szair.model.coupon.couponResultVO;
import com.neusoft.szair.model.coupon.couponWFConditionVO;
import com.neusoft.szair.model.flightsearch.classInfoVO;
import com.neusoft.szair.model.flightsearch.flightInfoVO;
import com.neusoft.szair.model.flightsearch.flightSearchResultVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;

import java.util.ArrayList;

/**
 * 使用购票优惠券
 */
public class ESecurityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Result code passed to setResult on success; the calling screen must test for this value, not
     * RESULT_OK.
     */
    private final static int E_SECURITY = 15;
    private CouponCtrl mCouponCtrl;
    private ESecurityAdapter mESecurityAdapter;
    private WaitingDialogFullScreen mWaitBookDialog;
    private WaitingDialogFullScreen mWaitLoadAllDialog;
    private Button sureSecurityButton;
    private ListView securityList;
    /**
     * Ids gathered on confirm; a field rather than a local, so every failure path must clear it or
     * stale ids would be resent.
     */
    private ArrayList<String> mCouponIds = new ArrayList<String>();
    private ArrayList<couponInfoVO> mCouponInfoVOList;
    private String mCouponNum;
    private View view;

    // 航班信息
    private flightSearchResultVO mFlightSearchResultVO;
    private flightInfoVO mFlightInfoVO;
    private ArrayList<flightInfoVO> mFlightInfoVOList;
    private classInfoVO mClassInfoVO;
    private ArrayList<classInfoVO> mClassInfoVOList;
    private SzAirApplication mSzAirApplication;
    /**
     * Request handle for the combination check; mThreadIdCoupon holds the one for the load-all
     * query, and each dialog's cancel button cancels its own.
     */
    private String mThreadId;
    private String mThreadIdCoupon;

    // 查询全部优惠券参数
    private String mHcType;
    private static final String FLIGHT_DC = "DC";
    private static final String FLIGHT_WF = "WF";
    private static final String LOAD_ALL = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.e_security_activity, getString(R.string.e_info));

        initView();
    }

    /**
     * 初始化页面相关控件
     */
    private void initView() {
        mSzAirApplication = SzAirApplication.getInstance();
        mSzAirApplication.addActivity(this);
        securityList = (ListView)findViewById(R.id.securityList);
        sureSecurityButton = (Button)findViewById(R.id.sureSecurityButton);
        // 优惠券信息
        mCouponNum = getIntent().getStringExtra("coupon_num");
        // The coupon_list extra is expected to be non-null, since its size, the adapter and
        // setSelected all use it directly.
        mCouponInfoVOList = (ArrayList<couponInfoVO>)getIntent().getSerializableExtra("coupon_list");

        // 显示底部全部查询优惠券
        if (!TextUtils.isEmpty(mCouponNum)
                && Integer.valueOf(mCouponNum).intValue() > mCouponInfoVOList.size()) {
            mFlightSearchResultVO = mSzAirApplication.mFlightSearchResultVO;
            mHcType = mFlightSearchResultVO._HC_TYPE;

            // 查询优惠券时，必要传入的航班信息
            if (FLIGHT_DC.equals(mHcType)) {
                mFlightInfoVO = mSzAirApplication.mFlightInfoVO;
                mClassInfoVO = mSzAirApplication.mClassInfoVO;
            } else if (FLIGHT_WF.equals(mHcType)) {
                mFlightInfoVOList = mSzAirApplication.mFlightInfoVOList;
                mClassInfoVOList = mSzAirApplication.mClassInfoList;
            }

            view = LayoutInflater.from(this).inflate(R.layout.e_load_all_footer, null);
            TextView footText = (TextView)view.findViewById(R.id.usableSecurityText);
            footText.setClickable(true);
            footText.setText(getClickableSpan());
            // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the footer
            // text would not react.
            footText.setMovementMethod(LinkMovementMethod.getInstance());
            securityList.addFooterView(view);
        }
        mESecurityAdapter = new ESecurityAdapter(this, mCouponInfoVOList);
        securityList.setAdapter(mESecurityAdapter);
        mCouponCtrl = CouponCtrl.getInstance();
        sureSecurityButton.setOnClickListener(this);

        setSelected();
    }

    /**
     * 可点击的文字列
     */
    private SpannableString getClickableSpan() {

        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // 网络连接检查
                if (!UiUtil.isNetAvailable()) {
                    UiUtil.showToast(getString(R.string.network_unavailable));
                    return;
                }
                showLoadAllDialog();
                // DC航班优惠券
                if (FLIGHT_DC.equals(mHcType)) {
                    getDCGivecouponData();
                }
                // WF航班优惠券
                else if (FLIGHT_WF.equals(mHcType)) {
                    getWFGivecouponData();
                }
            }
        };

        // The count string replaces the "xx" placeholder before the span offsets are taken, so the
        // offsets measure the final text.
        String text = getString(R.string.e_usable_use1).replace("xx", mCouponNum);

        SpannableString spanableInfo = new SpannableString(text);
        // 最后7个字符可点击
        int start = spanableInfo.length() - 7;
        int end = spanableInfo.length();
        spanableInfo.setSpan(new Clickable(listener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * 设置选中状态
     */
    private void setSelected() {
        // Restores the selection the caller passed back in, for example when the user returns to
        // this screen.
        ArrayList<String> couponIds = getIntent().getStringArrayListExtra("coupon_ids");
        if (couponIds == null || couponIds.isEmpty()) {
            return;
        }
        String money = null;
        String type = null;
        // Finds the amount and type of the preselected coupon; if several ids match, the last
        // match wins.
        for (int i = 0; i < couponIds.size(); i++) {
            for (int j = 0; j < mCouponInfoVOList.size(); j++) {
                if (couponIds.get(i).equals(mCouponInfoVOList.get(j)._COUPON_ID)) {
                    money = mCouponInfoVOList.get(j)._COUPON_MONEY;
                    type = mCouponInfoVOList.get(j)._COUPON_TYPE;
                }
            }
        }
        // Marks matching coupons checked and disables every coupon whose amount or type differs
        // from the one found. Example: with id A at amount "50", a coupon at "100" is disabled. If
        // no id matches, money and type stay null and every coupon is disabled.
        for (int i = 0; i < couponIds.size(); i++) {
            for (int j = 0; j < mCouponInfoVOList.size(); j++) {
                if (couponIds.get(i).equals(mCouponInfoVOList.get(j)._COUPON_ID)) {
                    mCouponInfoVOList.get(j)._IS_CHECK = true;
                }
                if (!mCouponInfoVOList.get(j)._COUPON_MONEY.equals(money)
                        || !mCouponInfoVOList.get(j)._COUPON_TYPE.equals(type)) {
                    mCouponInfoVOList.get(j)._IS_ENABLE = false;
                }
            }
        }
        mESecurityAdapter.upDateList(mCouponInfoVOList);
        mESecurityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sureSecurityButton:
                String classCode = getIntent().getStringExtra("class_code");
                String flightNo = getIntent().getStringExtra("flight_no");
                // Rebuilds the id list from the check flags, skipping ids already present.
                for (int i = 0; i < mCouponInfoVOList.size(); i++) {
                    if (mCouponInfoVOList.get(i)._IS_CHECK
                            && !mCouponIds.contains(mCouponInfoVOList.get(i)._COUPON_ID)) {
                        mCouponIds.add(mCouponInfoVOList.get(i)._COUPON_ID);
                    }
                }
                if (mCouponIds.isEmpty()) {
                    UiUtil.showToast(R.string.e_empty_error);
                    return;
                }
                // Example: ten checked coupons clear the ids and show the limit message without
                // any network call.
                if (mCouponIds.size() > 9) {
                    mCouponIds.clear();
                    UiUtil.showToast(R.string.e_empty_limit);
                    return;
                }
                // 网络连接检查
                if (!UiUtil.isNetAvailable()) {
                    mCouponIds.clear();
                    UiUtil.showToast(getString(R.string.network_unavailable));
                    return;
                }
                couponComboConditionVO couponComboCondition = new couponComboConditionVO();
                couponComboCondition._COUPON_IDS = mCouponIds;
                couponComboCondition._CLASS_CODE = classCode;
                couponComboCondition._FLIGHT_NO = flightNo;
                // 显示加载动画
                showLoadingDialog();
                // 调用优惠券组合校验接口
                mThreadId = mCouponCtrl.couponCombo(couponComboCondition, new ResponseCallback<couponComboResultVO>() {

                    @Override
                    public void onSuccess(couponComboResultVO response) {
                        mWaitBookDialog.dismiss();
                        // A limit message from the server takes precedence over the combination
                        // result.
                        if (!TextUtils.isEmpty(response._COUPON_LIMIT_MESSAGE)) {
                            mCouponIds.clear();
                            UiUtil.showToast(response._COUPON_LIMIT_MESSAGE);
                        } else {
                            // A combination result of "1" means rejection; any other value is
                            // treated as success.
                            if ("1".equals(response._COUPON_COMBO_RESULT)) {
                                mCouponIds.clear();
                                UiUtil.showToast(R.string.e_combo_error);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("coupon_result", response);
                                intent.putExtra("coupon_list", mCouponInfoVOList);
                                intent.putExtra("ids", mCouponIds);
                                setResult(E_SECURITY, intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(SOAPException e) {
                        mWaitBookDialog.dismiss();
                        mCouponIds.clear();
                        UiUtil.showToast(e.getErrorMsg());
                    }
                });
                break;

            default:
                break;
        }
    }

    /**
     * 显示加载动画
     */
    private void showLoadingDialog() {
        // setCancelable(false) blocks the back key, so the dialog's own button is the only way to
        // abort the request.
        mWaitBookDialog = new WaitingDialogFullScreen(this);
        mWaitBookDialog.setCancelable(false);
        mWaitBookDialog.show();
        // 设置取消按钮的点击事件
        mWaitBookDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancelling also drops the collected ids so the next confirm gathers them again.
                mCouponIds.clear();
                mWaitBookDialog.dismiss();
                // 取消线程
                mCouponCtrl.cancelRequest(mThreadId);
            }
        });
    }

    /**
     * 显示加载动画
     */
    private void showLoadAllDialog() {
        mWaitLoadAllDialog = new WaitingDialogFullScreen(this);
        mWaitLoadAllDialog.setCancelable(false);
        mWaitLoadAllDialog.show();
        // 设置取消按钮的点击事件
        mWaitLoadAllDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mWaitLoadAllDialog.dismiss();
                // 取消线程
                mCouponCtrl.cancelRequest(mThreadIdCoupon);
            }
        });
    }

    /**
     * 查询所有DC优惠券列表
     */
    private void getDCGivecouponData() {
        couponDCConditionVO couponDCCondition = new couponDCConditionVO();
        couponDCCondition._CLASS_CODE = mClassInfoVO._CLASS_CODE;
        couponDCCondition._FLIGHT_NO = mFlightInfoVO._FLIGHT_NO;
        // Uses the flight and class captured in initView for a DC search; LOAD_ALL asks for the
        // full list.
        couponDCCondition._USER_ID = mSzAirApplication.getUserId_2();
        couponDCCondition._LOAD_ALL = LOAD_ALL;

        mThreadIdCoupon = mCouponCtrl.queryDCCouponResult(couponDCCondition,
                new ResponseCallback<couponResultVO>() {

                    @Override
                    public void onSuccess(couponResultVO response) {
                        mWaitLoadAllDialog.dismiss();
                        // The response list replaces the current one, so checks made before
                        // loading are not carried over. Removing the footer means the full list
                        // can be requested only once.
                        mCouponInfoVOList = (ArrayList<couponInfoVO>)response._COUPON_USE_LIST;
                        mESecurityAdapter = new ESecurityAdapter(ESecurityActivity.this, mCouponInfoVOList);
                        securityList.removeFooterView(view);
                        securityList.setAdapter(mESecurityAdapter);
                    }

                    @Override
                    public void onFailure(SOAPException e) {
                        mWaitLoadAllDialog.dismiss();
                        UiUtil.showToast(e.getErrorMsg());
                    }
                });
    }

    /**
     * 查询所有WF优惠券列表
     */
    private void getWFGivecouponData() {
        couponWFConditionVO couponWFCondition = new couponWFConditionVO();
        // A WF search needs exactly two legs, reading indexes 0 and 1 from both captured lists.
        couponWFCondition._CLASS_CODE = mClassInfoVOList.get(0)._CLASS_CODE;
        couponWFCondition._CLASS_CODE2 = mClassInfoVOList.get(1)._CLASS_CODE;
        couponWFCondition._FLIGHT_NO = mFlightInfoVOList.get(0)._FLIGHT_NO;
        couponWFCondition._FLIGHT_NO2 = mFlightInfoVOList.get(1)._FLIGHT_NO;
        couponWFCondition._USER_ID = mSzAirApplication.getUserId_2();
        couponWFCondition._LOAD_ALL = LOAD_ALL;

        mThreadIdCoupon = mCouponCtrl.queryWFCouponResult(couponWFCondition,
                new ResponseCallback<couponResultVO>() {

                    @Override
                    public void onSuccess(couponResultVO response) {
                        mWaitLoadAllDialog.dismiss();
                        mCouponInfoVOList = (ArrayList<couponInfoVO>)response._COUPON_USE_LIST;
                        mESecurityAdapter = new ESecurityAdapter(ESecurityActivity.this, mCouponInfoVOList);
                        securityList.removeFooterView(view);
                        securityList.setAdapter(mESecurityAdapter);
                    }

                    @Override
                    public void onFailure(SOAPException e) {
                        mWaitLoadAllDialog.dismiss();
                        UiUtil.showToast(e.getErrorMsg());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // 自定义ClickableSpan子类
    class Clickable extends ClickableSpan implements View.OnClickListener {

        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);

        }
    }
}
