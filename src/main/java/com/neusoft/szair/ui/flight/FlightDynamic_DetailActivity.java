/*
 * Shows the live status of one flight passed in the "detail" intent extra, and lets the user
 * follow or unfollow that flight and share its status. When the "tag" extra equals FLIGHT_DYNAMIC,
 * init fetches fresh data through queryConcernFlightDyna and labels btn1 as unfollow. Otherwise it
 * renders the passed object directly. setValues fills every view, picks the status icon and builds
 * mShareText, which the WeChat, SMS and Weibo share paths all reuse. The flight number, date and
 * city codes set once in init feed every later follow, unfollow and query call, and btn1's visible
 * label decides which of those onClick runs.
 */
package com.neusoft.szair.ui.flight;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.ConcernInfoCtrl;
import com.neusoft.szair.model.concerninfo.concernInfoReturnVO;
import com.neusoft.szair.model.concerninfo.myConcernCancelResultVO;
import com.neusoft.szair.model.flightdyna.flightDynaInfoVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.ShareTravelDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.flightcheckin.MadeMessageActivity;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 航班动态详情
 */
@Deprecated
@SuppressLint("SimpleDateFormat")
public class FlightDynamic_DetailActivity extends BaseActivity implements OnClickListener, IWeiboHandler.Response {
    /**
     * Compared with the "tag" intent extra in init; a match selects the branch that labels btn1 as
     * unfollow and re-queries the server instead of showing the passed object as is.
     */
    private static final int FLIGHT_DYNAMIC = 0xCA;
    private TextView flightdynamic_detail_startcity;
    private TextView flightdynamic_detail_arrivecity;
    private TextView flightdynamic_detail_estimatefly_time;
    private TextView flightdynamic_detail_estimatearrive_time;
    private TextView flightdynamic_detail_date;
    private TextView flightdynamic_detail_realfly_time;
    private TextView flightdynamic_detail_boarding;
    private TextView flightdynamic_detail_baggage;
    private TextView flightdynamic_detail_realarrive_time;
    private TextView flightdynamic_detail_planflt_time;
    private TextView flightdynamic_detail_planarrive_time;
    private TextView flightdynamic_detail_airnumber;
    private Button flightdynaic_detail_btn1;
    private Button flightdynaic_detail_btn2;
    private SzAirApplication szAirApplication;
    private TextView detai1_icon;
    /**
     * Created anew on each share-button click; the Sina listener and sendMessageToSina read it
     * afterwards, so they only work once btn2 has been pressed.
     */
    private IWeiboShareAPI mShareWeiboApi = null;
    /**
     * Set once in init from the intent's flight object and passed unchanged to every follow,
     * unfollow and query request.
     */
    private String mFlightNo;
    /**
     * Holds _FLIGHT_DATE in the tag branch and _EXPECTED_DEP_TIME otherwise; formatTime2 and
     * formatDate only understand "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" here.
     */
    private String mFlightDate;
    private String mStartCode;
    private String mArriveCode;
    /**
     * Replaced by showLoadingDialog on each follow or unfollow request and dismissed only by that
     * request's callback.
     */
    private WaitingDialogFullScreen mWaitBookDialog;
    private ConcernInfoCtrl mConcernInfoCtrl;
    /**
     * Request id returned by the latest add or cancel call; the close button in showDialog hands
     * it to cancelRequest.
     */
    private String mThreadId;
    /**
     * Built at the end of setValues, so it stays null until then, which in the tag branch means
     * until the query returns.
     */
    private String mShareText;
    private TextView reasonText;


    /*
     * (non-Javadoc)
     * @see com.neusoft.szair.ui.common.BaseActivity#onCreate(android
     * .os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with an empty title; setValues later replaces it with the start and arrival
        // cities.
        setTitleBar(R.layout.flightdynamic_detail, "");
        init();
    }

    private void init() {
        flightdynaic_detail_btn1 = (Button) findViewById(R.id.flightdynaic_detail_btn1);
        flightdynaic_detail_btn2 = (Button) findViewById(R.id.flightdynaic_detail_btn2);
        flightdynamic_detail_airnumber = (TextView) findViewById(R.id.flightdynamic_detail_airnumber);
        flightdynamic_detail_date = (TextView) findViewById(R.id.flightdynamic_detail_date);
        
        detai1_icon=(TextView)findViewById(R.id.detai1_icon);
        
        flightdynamic_detail_startcity = (TextView) findViewById(R.id.flightdynamic_detail_startcity);
        flightdynamic_detail_arrivecity = (TextView) findViewById(R.id.flightdynamic_detail_arrivecity);
        flightdynamic_detail_planflt_time = (TextView) findViewById(R.id.flightdynamic_detail_planflt_time);
        flightdynamic_detail_estimatefly_time = (TextView) findViewById(R.id.flightdynamic_detail_estimatefly_time);
        flightdynamic_detail_estimatearrive_time = (TextView) findViewById(R.id.flightdynamic_detail_estimatearrive_time);
        flightdynamic_detail_realfly_time = (TextView) findViewById(R.id.flightdynamic_detail_realfly_time);
        flightdynamic_detail_boarding = (TextView) findViewById(R.id.flightdynamic_detail_boarding);
        flightdynamic_detail_baggage = (TextView) findViewById(R.id.flightdynamic_detail_baggage);
        flightdynamic_detail_realarrive_time = (TextView) findViewById(R.id.flightdynamic_detail_realarrive_time);
        flightdynamic_detail_planarrive_time = (TextView) findViewById(R.id.flightdynamic_detail_planarrive_time);
        reasonText = (TextView) findViewById(R.id.reasonText);
        
        mConcernInfoCtrl = ConcernInfoCtrl.getInstance();
        
        szAirApplication = SzAirApplication.getInstance();
        szAirApplication.addActivity(this);
        // The caller must supply this extra, because its fields are read on the next lines.
        flightDynaInfoVO flightDynaInfo = (flightDynaInfoVO) getIntent().getSerializableExtra("detail");
        // The default -1 never equals FLIGHT_DYNAMIC, so a missing tag takes the else branch and
        // shows the passed data as it is.
        int tag = getIntent().getIntExtra("tag", -1);
        mStartCode = flightDynaInfo._ORG_CITY;
        mArriveCode = flightDynaInfo._DST_CITY;
        mFlightNo = flightDynaInfo._FLIGHT_NO;
        if (FLIGHT_DYNAMIC == tag) {
            mFlightDate = flightDynaInfo._FLIGHT_DATE;
            // The wait dialog is shown before the request starts, and both callbacks below dismiss
            // it.
            showDialog();
            // Labelling btn1 with textbtn3 makes onClick route the next press to cancelConcern.
            flightdynaic_detail_btn1.setText(getString(R.string.flightdynamic_detail_textbtn3));
            ConcernInfoCtrl concernInfoCtrl = ConcernInfoCtrl.getInstance();
            concernInfoCtrl.queryConcernFlightDyna(mStartCode, mArriveCode, mFlightDate, mFlightNo,
                    new ResponseCallback<List<flightDynaInfoVO>>() {

                        @Override
                        public void onSuccess(List<flightDynaInfoVO> response) {
                            mWaitDialog.dismiss();
                            // Only the first result is used; a null or empty list leaves the views
                            // at their layout defaults and mShareText null.
                            if (response != null && !response.isEmpty()) {
                                setValues(response.get(0));
                            }
                        }

                        @Override
                        public void onFailure(SOAPException e) {
                            mWaitDialog.dismiss();
                            UiUtil.showToast(e.getErrorMsg());
                        }
                    });
        } else {
            // In this branch the expected departure time serves as the flight date; formatTime2
            // and formatDate keep only its date part.
            mFlightDate = flightDynaInfo._EXPECTED_DEP_TIME;
            setValues(flightDynaInfo);
        }
        // The listeners are attached after both branches, so the button works even while the query
        // is still pending.
        flightdynaic_detail_btn1.setOnClickListener(this);
        flightdynaic_detail_btn2.setOnClickListener(this);
        
    }

    /**
     * Fills the views from one flight object. Each time string goes through formatTime, and an
     * empty or unparseable result shows the nil string. It then picks the status icon and fills
     * the share template, where String.replace swaps every occurrence of the tokens no, dt, dc, ot
     * and oc in that order. The raw expected times are inserted unformatted.
     */
    private void setValues(flightDynaInfoVO flightDynaInfo) {
        String startCity = flightDynaInfo._ORG_CITY_CH;
        String arriveCity = flightDynaInfo._DST_CITY_CH;
        StringBuffer stringBuffer = new StringBuffer();
        // The title reads start city, the cut string, then arrival city.
        stringBuffer.append(startCity).append(getString(R.string.cut)).append(arriveCity);
        setTitleText(stringBuffer.toString());
        String arr_time = flightDynaInfo._ARR_TIME;
        String dep_time = flightDynaInfo._DEP_TIME;
        String ex_arr_time = flightDynaInfo._EXPECTED_ARR_TIME;
        String ex_dep_time = flightDynaInfo._EXPECTED_DEP_TIME;
        String pre_arr_time = flightDynaInfo._PRE_ARR_TIME;
        String pre_dep_time = flightDynaInfo._PRE_DEP_TIME;
        String gate_num = flightDynaInfo._GATE_NUM;
        String luggage = flightDynaInfo._LUGGAGE;
        String state = flightDynaInfo._STATE;
        String reason = flightDynaInfo._REASON;
        
        String nil = getString(R.string.flightdynamic_nil);
        flightdynamic_detail_startcity.setText(startCity);
        flightdynamic_detail_arrivecity.setText(arriveCity);
        // formatTime2 returns null when neither pattern parses, and TextUtils.isEmpty treats null
        // as empty, so such a date shows the nil text.
        if (TextUtils.isEmpty(formatTime2(mFlightDate))) {
            flightdynamic_detail_date.setText(nil);
        } else {
            flightdynamic_detail_date.setText(formatTime2(mFlightDate));
        }
        // formatTime turns "yyyy-MM-dd HH:mm" into "HH:mm"; a bare date falls back to "00:00", and
        // anything else gives null and shows nil.
        if (TextUtils.isEmpty(formatTime(dep_time))) {
            flightdynamic_detail_realfly_time.setText(nil);
        } else {
        	// A real departure time overrides the server's _STATE with the fly string, so the icon
        	// below follows the actual times.
        	state=getString(R.string.fly);
            flightdynamic_detail_realfly_time.setText(formatTime(dep_time));
        }
        if (TextUtils.isEmpty(formatTime(arr_time))) {
            flightdynamic_detail_realarrive_time.setText(nil);
        } else {
        	 // This check runs after the departure check, so arrival wins. With both dep_time and
        	 // arr_time set, the icon is "got"; with only dep_time it is "qifei"; with neither,
        	 // _STATE decides.
        	 state=getString(R.string.arr);
            flightdynamic_detail_realarrive_time.setText(formatTime(arr_time));
        }
        if (TextUtils.isEmpty(formatTime(ex_arr_time))) {
            flightdynamic_detail_planarrive_time.setText(nil);
        } else {
            flightdynamic_detail_planarrive_time.setText(formatTime(ex_arr_time));
        }
        if (TextUtils.isEmpty(formatTime(ex_dep_time))) {
            flightdynamic_detail_planflt_time.setText(nil);
        } else {
            flightdynamic_detail_planflt_time.setText(formatTime(ex_dep_time));
        }
        if (TextUtils.isEmpty(formatTime(pre_arr_time))) {
            flightdynamic_detail_estimatearrive_time.setText(nil);
        } else {
            flightdynamic_detail_estimatearrive_time.setText(formatTime(pre_arr_time));
        }
       
        if (TextUtils.isEmpty(formatTime(pre_dep_time))) {
            flightdynamic_detail_estimatefly_time.setText(nil);
        } else {
            flightdynamic_detail_estimatefly_time.setText(formatTime(pre_dep_time));
        }
        if (TextUtils.isEmpty(mFlightNo)) {
            flightdynamic_detail_airnumber.setText(nil);
        } else {
            flightdynamic_detail_airnumber.setText(mFlightNo);
        }
        if (TextUtils.isEmpty(gate_num)) {
            flightdynamic_detail_boarding.setText(nil);
        } else {
            flightdynamic_detail_boarding.setText(gate_num);
        }
        if (TextUtils.isEmpty(luggage)) {
            flightdynamic_detail_baggage.setText(nil);
        } else {
            flightdynamic_detail_baggage.setText(luggage);
        }
        // When the reason is empty, reasonText keeps whatever text the layout gave it.
        if(!TextUtils.isEmpty(reason)){
        	reasonText.setText(reason);
        }
        
      //设置大图标
		if(getString(R.string.btn_cancel).equals(state)){
			// state is compared with localized string resources, so a server _STATE must match one
			// of these five strings exactly; any other value leaves the icon background unchanged.
			detai1_icon.setBackgroundResource(R.drawable.quxiao);
		}else if(getString(R.string.fly).equals(state)){
			detai1_icon.setBackgroundResource(R.drawable.qifei);
		}else if(getString(R.string.delay).equals(state)){
			detai1_icon.setBackgroundResource(R.drawable.late);
		}else if(getString(R.string.plan).equals(state)){
			detai1_icon.setBackgroundResource(R.drawable.plan);
		}else if(getString(R.string.arr).equals(state)){
			detai1_icon.setBackgroundResource(R.drawable.got);
		}
        
		
		//设置分享文字
        mShareText = getString(R.string.share_dynamic)
        		.replace("no", mFlightNo)
        		.replace("dt", ex_dep_time)
        		.replace("dc", startCity)
        		.replace("ot", ex_arr_time)
        		.replace("oc", arriveCity);
        		
    }

 //航班起降时间格式化
    private String formatTime(String time) {
        // It first tries the full date-time pattern. A value like "yyyy-MM-dd 08:30" gives
        // "08:30", while a date-only value throws ParseException and moves to the fallback.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String s = null;
        try {
            s = df.format(df2.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
            // The fallback lets date-only values still produce a string instead of null.
            s = formatTimeError(time);
        }
        // Returns null only when both patterns fail, and callers then show the nil text.
        return s;
    }
    /**
     * A date-only input parses to midnight, so the result is always "00:00" when it succeeds and
     * null when it fails.
     */
    private String formatTimeError(String time) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
        String s = null;
        try {
            // The stack trace is printed, and null comes back to formatTime unchanged.
            s = df.format(df2.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }
    
   //航班时间格式化
    private String formatTime2(String time) {
        // EEE appends the abbreviated weekday name in the device's default locale, for example
        // "yyyy-MM-dd Mon" in English.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd EEE");
        SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String s = null;
        try {
            s = df.format(df2.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
            // The fallback accepts a date-only value; if that also fails, the result is null and
            // setValues shows nil.
            s = formatTime2Error(time);
        }
        return s;
    }
    private String formatTime2Error(String time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd EEE");
        // Only the date part is parsed, so the weekday comes from that date alone.
        SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
        String s = null;
        try {
            s = df.format(df2.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }
    
    //日期格式化
    private String formatDate(String time) {
        // Reduces mFlightDate to "yyyy-MM-dd" so onClick can compare it with getTime and
        // getTomorrowTime, which use the same pattern.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String s = null;
        try {
            s = df.format(df2.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
            // A value that is already date-only lands here and is returned in the same
            // "yyyy-MM-dd" shape.
            s = formatDateError(time);
        }
        return s;
    }
    private String formatDateError(String time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Input and output patterns match, so a successful parse returns the date in normalized
        // form.
        SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
        String s = null;
        try {
            s = df.format(df2.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flightdynaic_detail_btn1:
                // The button's current label acts as the follow state: textbtn1 means add a
                // follow, textbtn3 means cancel it, and any other label does nothing.
                String txt = flightdynaic_detail_btn1.getText().toString();
                if (txt.equals(getString(R.string.flightdynamic_detail_textbtn1))) {
                    // If the date cannot be parsed, formatDate gives null and the press does
                    // nothing, not even a toast.
                    if (!TextUtils.isEmpty(formatDate(mFlightDate))) {
                        // Following is allowed only for a flight dated today or tomorrow by the
                        // device clock; any other date shows the follow_limit toast.
                        if (formatDate(mFlightDate).equals(getTime()) || formatDate(mFlightDate).equals(getTomorrowTime())) {
                            addAttention();
                        } else {
                            UiUtil.showToast(R.string.follow_limit);
                        }
                    }
                } else if (txt.equals(getString(R.string.flightdynamic_detail_textbtn3))) {
                    cancelConcern();
                }
                break;
            case R.id.flightdynaic_detail_btn2:
                // A fresh Weibo API object is made on every share press and stored for the Sina
                // listener below.
                mShareWeiboApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_SINA_APP_KEY");
                // When the Weibo client is missing, only the download-cancel event is handled,
                // with a toast.
                if (!mShareWeiboApi.isWeiboAppInstalled()) {
                    mShareWeiboApi.registerWeiboDownloadListener(new IWeiboDownloadListener() {

                        @Override
                        public void onCancel() {
                            UiUtil.showToast(getString(R.string.share_cancel));
                        }
                    });
                }
                // Hands this activity's intent to the SDK, which reports any Weibo result it
                // carries through onResponse.
                mShareWeiboApi.handleWeiboResponse(getIntent(), FlightDynamic_DetailActivity.this);
                ShareTravelDialog share = new ShareTravelDialog(this);
                share.setFriendListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Flag 0 sends to a single WeChat chat.
                        wecharShare(0);
                    }
                });
                share.setFriendQuanListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Flag 1 sends to the WeChat timeline.
                        wecharShare(1);
                    }
                });
                share.setSMSListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FlightDynamic_DetailActivity.this, MadeMessageActivity.class);
                        // The SMS screen receives the prepared share text through the "msg" extra.
                        intent.putExtra("msg", mShareText);
                        startActivity(intent);
                    }
                });
                share.setSinaListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            // checkEnvironment(true) can throw WeiboShareException; the catch
                            // below prints it and shows its message in a toast.
                            if (mShareWeiboApi.checkEnvironment(true)) {
                                // The app is registered with the Weibo client before the request
                                // is sent.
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

                break;

            default:
                break;
        }

    }

    //添加航班关注
    private void addAttention() {
        // The offline check returns before showLoadingDialog, so no undismissable dialog is left
        // open.
        if (!UiUtil.isNetAvailable()) {
            UiUtil.showToast(getString(R.string.network_unavailable));
            return;
        }

        // An empty user id selects the anonymous call, which uses UiUtil.getUUID() in place of a
        // user id.
        String userId = szAirApplication.getUserId_2();
        showLoadingDialog();
        //没有登录也可以添加关注
        if(TextUtils.isEmpty(userId)){
        	// The argument order here is date, arrival, flight number, start, which differs from
        	// the order queryConcernFlightDyna takes.
        	mThreadId = mConcernInfoCtrl.addConcernInfoAnonymous(mFlightDate, mArriveCode, mFlightNo, mStartCode, UiUtil.getUUID(),
        			new ResponseCallback<concernInfoReturnVO>() {

        		@Override
        		public void onSuccess(concernInfoReturnVO response) {
        			mWaitBookDialog.dismiss();
        			UiUtil.showToast(R.string.flightdynamic_detail_dilog);
        			// On success the label flips to textbtn3, so the next press of btn1 cancels
        			// the follow.
        			flightdynaic_detail_btn1.setText(getString(R.string.flightdynamic_detail_textbtn3));
        		}

        		@Override
        		public void onFailure(SOAPException e) {
        			mWaitBookDialog.dismiss();
        			// On failure the label stays as it is, so the user can press again to retry.
        			UiUtil.showToast(e.getErrorMsg());
        		}
        	});
        }else{
        	mThreadId = mConcernInfoCtrl.addConcernInfo(mFlightDate, mArriveCode, mFlightNo, mStartCode, userId,
        			new ResponseCallback<concernInfoReturnVO>() {
        		@Override
        		public void onSuccess(concernInfoReturnVO response) {
        			mWaitBookDialog.dismiss();
        			UiUtil.showToast(R.string.flightdynamic_detail_dilog);
        			flightdynaic_detail_btn1.setText(getString(R.string.flightdynamic_detail_textbtn3));
        		}

        		@Override
        		public void onFailure(SOAPException e) {
        			mWaitBookDialog.dismiss();
        			UiUtil.showToast(e.getErrorMsg());
        		}
        	});
        }
    }

   //取消航班关注
    private void cancelConcern() {
        if (!UiUtil.isNetAvailable()) {
            UiUtil.showToast(getString(R.string.network_unavailable));
            return;
        }

        // Like addAttention, an empty user id picks the anonymous variant keyed by a UUID.
        String userId = szAirApplication.getUserId_2();
        showLoadingDialog();
        if(TextUtils.isEmpty(userId)) {
        	mThreadId = mConcernInfoCtrl.cancelConcernInfoAnonymous(mFlightDate, mArriveCode, mFlightNo, mStartCode, 
        			UiUtil.getUUID(), new ResponseCallback<myConcernCancelResultVO>() {

        		@Override
        		public void onSuccess(myConcernCancelResultVO response) {
        			mWaitBookDialog.dismiss();
        			UiUtil.showToast(R.string.flightdynamic_detail_cancel);
        			flightdynaic_detail_btn1.setText(getString(R.string.flightdynamic_detail_textbtn1));
        		}

        		@Override
        		public void onFailure(SOAPException e) {
        			mWaitBookDialog.dismiss();
        			UiUtil.showToast(e.getErrorMsg());
        		}
        	});
        } else {
        	// The logged-in cancel passes both the user id and a UUID.
        	mThreadId = mConcernInfoCtrl.cancelConcernInfo(mFlightDate, mArriveCode, mFlightNo, mStartCode, userId, 
        			UiUtil.getUUID(), new ResponseCallback<myConcernCancelResultVO>() {

        		@Override
        		public void onSuccess(myConcernCancelResultVO response) {
        			mWaitBookDialog.dismiss();
        			UiUtil.showToast(R.string.flightdynamic_detail_cancel);
        			// On success the label goes back to textbtn1, so the next press follows the
        			// flight again.
        			flightdynaic_detail_btn1.setText(getString(R.string.flightdynamic_detail_textbtn1));
        		}

        		@Override
        		public void onFailure(SOAPException e) {
        			mWaitBookDialog.dismiss();
        			UiUtil.showToast(e.getErrorMsg());
        		}
        	});
        }
    }

    private void showLoadingDialog() {
        // A new dialog is created each time and overwrites the field, so callbacks dismiss
        // whichever dialog was created last.
        mWaitBookDialog = new WaitingDialogFullScreen(this);
        mWaitBookDialog.setCancelable(false);
        // The dialog cannot be cancelled and its cancel button is hidden, so only a request
        // callback closes it.
        mWaitBookDialog.hideCancel();
        mWaitBookDialog.show();
    }

    private WaitingDialogFullScreen mWaitDialog = null;

    //航班信息查询加载图
    private void showDialog() {
        // Unlike showLoadingDialog, this dialog keeps its close button, wired up below.
        mWaitDialog = new WaitingDialogFullScreen(this);
        mWaitDialog.setCancelable(false);
        mWaitDialog.show();

        mWaitDialog.dismiss_Btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mWaitDialog.dismiss();
                // Only an id stored by an earlier add or cancel call is passed to cancelRequest;
                // when none has been stored, the button just closes the dialog.
                if (!TextUtils.isEmpty(mThreadId)) {
                    mConcernInfoCtrl.cancelRequest(mThreadId);
                }
            }
        });
    }
    //微信分享
    private void wecharShare(int flag) {
        // A WeChat API object is created per share, and the text request is sent without any
        // registration step here.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {
            String text = mShareText;
            WXTextObject textObj = new WXTextObject();
            textObj.text = text;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            msg.description = text;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The share text itself is used as the request's transaction id.
            req.transaction = text;
            req.message = msg;
            // 0 maps to the SDK's session scene and any other flag to the timeline scene.
            req.scene = flag == 0 ? 0 : 1;
            api.sendReq(req);
        } else {
            UiUtil.showToast(R.string.weixin_client);
        }

    }
    // 分享
    protected void sendMessageToSina() {
        // If the client does not report API support, a toast is shown and nothing is sent.
        if (mShareWeiboApi.isWeiboAppSupportAPI()) {
            // 获取当前微博开放平台支持的 SDK 版本
            int supportApi = mShareWeiboApi.getWeiboAppSupportAPI();
            // A client API level at or above 10351 gets the multi-message request; older clients
            // get the single-message form.
            if (supportApi >= 10351) {
                sendMultiMessage();
            } else {
                sendSingleMessage();
            }
        } else {
            UiUtil.showToast(getString(R.string.unusered_share));
        }
    }

    // 发送多消息接口
    private void sendMultiMessage() {
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.mediaObject = getTextObj();

        // 2. 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        mShareWeiboApi.sendRequest(request);
    }

    // 构造一个待分享的文本多媒体对象
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        // Both Weibo send paths wrap the same mShareText in this object.
        textObject.text = mShareText;

        return textObject;
    }

    // 发送单行文本接口
    private void sendSingleMessage() {
        WeiboMessage weiboMessage = new WeiboMessage();
        weiboMessage.mediaObject = getTextObj();

        // 2. 初始化从第三方到微博的消息请求
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        mShareWeiboApi.sendRequest(request);
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // 0 shows success and 1 shows cancelled; 2 shows the failure text plus the SDK's errMsg.
        // Any other code is ignored without a toast.
        switch (baseResp.errCode) {
            case 0:
                UiUtil.showToast(R.string.share_success);
                break;
            case 1:
                UiUtil.showToast(R.string.share_canceled);
                break;
            case 2:
                UiUtil.showToast(getString(R.string.share_failure) + "Error Message: " + baseResp.errMsg);
                break;
            default:
                break;
        }
    }


    private String getTomorrowTime() {
        // 当前日期
        Date date = new Date();
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        // 获取一个Calendar对象，并指定了日历的标准
        Calendar calendar = new GregorianCalendar();
        // Starts from the current time, so the result follows the device clock and time zone.
        calendar.setTime(date);

        // 开始加
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        // 得到添加的日期
        date = calendar.getTime();
        String dateString = formater.format(date);
        return dateString;
    }

    /**
     * 获得当前日期
     */
    private String getTime() {
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        // This is the same pattern formatDate produces, which keeps the string comparison in
        // onClick valid.
        return formater.format(new java.util.Date());
    }

    @Override
    protected void onPause() {
        // Only the superclass behaviour runs here.
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
