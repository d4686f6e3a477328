/*
 * Shows the live status of one flight, read from the serializable "detail" intent extra, and lets
 * the user follow, unfollow or share it. initView either renders that record directly or, when the
 * "tag" extra equals FLIGHT_DYNAMIC, shows a blocking dialog and re-queries the flight through
 * ConcernInfoCtrl before rendering. setViewValue fills the labels, chooses which time pair to show
 * from the state string, and then starts an asynchronous lookup of preceding flights. addPreFilght
 * turns that lookup into a swipeable pager whose selected page sets preFilghtDynaInfoVO; tapping
 * it opens another instance of this screen for that flight. The follow button's own text acts as
 * the follow state, and the share dialog sends mShareText by WeChat, SMS or Weibo, with Weibo
 * results returned through onResponse.
 */
package com.neusoft.szair.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.ConcernInfoCtrl;
import com.neusoft.szair.model.concerninfo.concernInfoReturnVO;
import com.neusoft.szair.model.concerninfo.myConcernCancelResultVO;
import com.neusoft.szair.model.flightdyna.flightDynaInfoVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.ViewPagerAdapter;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.ShareTravelDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.flightcheckin.MadeMessageActivity;
import com.neusoft.szair.util.DateUtils;
import com.neusoft.szair.util.LogicUtils;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 航班动态详情
 */
public class FlightDynamicDetailActivityNew extends BaseActivity implements IWeiboHandler.Response {
    /**
     * Value of the "tag" extra that selects the re-query path in initView. Any other value,
     * including the default of -1 when the extra is missing, renders the passed record directly.
     */
    private static final int FLIGHT_DYNAMIC = 202;
    private TextView tv_fly_time;// 飞行时长
    private TextView tv_delay_time;// 延误时间
    private TextView tv_start_city;// 出发城市
    private TextView tv_start_date;// 出发日期
    private TextView plane_fly;// 飞机起飞图段
    private TextView plane_arrive;// 飞机降落图标
    private TextView tv_plan_start_time;// 起飞时间
    private TextView tv_plan_end_time;// 降落时间
    private TextView tv_enter_gate;// 登机口
    private TextView tv_end_city;// 目的城市
    private TextView tv_end_date;// 目的日期
    private TextView tv_baggage_tray;// 行李转盘
    private TextView tv_flight_mode;// 机型
    private TextView tv_flight_age;// 机龄
    private TextView btn_follow;// 关注
    private TextView btn_share;// 分享
    private TextView tv_state;
    private ImageView iv_state;
    private TextView tv_probability;
    private View ll_weather_from;
    private View ll_weather_to;
    private ViewPager vp_preview_flight;
    private LinearLayout ll_points;
    private View iv_pre_flight;// 机机预览航班信息，点击跳转到航班详情
    /**
     * Record behind the preview page that is currently selected. addPreFilght sets it to the first
     * result, and onPageSelected replaces it on each swipe. It stays null until the lookup returns
     * at least one flight, and while it is null, taps on the preview do nothing.
     */
    private flightDynaInfoVO preFilghtDynaInfoVO = null;
    /**
     * Id of the latest ConcernInfoCtrl request. The follow and unfollow calls overwrite it too.
     * The dismiss button in showDialog passes it to cancelRequest when it is non-empty.
     */
    private String mThreadId;

    private String mFlightNo;
    /**
     * On the re-query path this holds _FLIGHT_DATE, and otherwise _EXPECTED_DEP_TIME. The follow
     * check converts it with getyyyyMMddFromStandard, addAttention formats it with getDisplayDate,
     * and cancelConcern passes it unchanged.
     */
    private String mFlightDate;
    private String mStartCode;
    private String mArriveCode;
    /**
     * Built once in initView from the intent's record and read by every share channel.
     * setViewValue does not change it.
     */
    private String mShareText;

    /**
     * Created again on each share-button press. sendMessageToSina and the send helpers read it,
     * and they are reached only from the dialog opened by that press.
     */
    private IWeiboShareAPI mShareWeiboApi = null;

    /**
     * Covers the initial re-query. It is not cancelable by back, but its dismiss button also
     * cancels the pending request.
     */
    private WaitingDialogFullScreen mWaitDialog = null;
    /**
     * Covers follow and unfollow requests. It is not cancelable and its cancel button is hidden,
     * so it stays up until a callback dismisses it.
     */
    private WaitingDialogFullScreen mWaitBookDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with an empty title; setViewValue later sets the flight number as the title.
        setTitleBar(R.layout.layout_newui_flight_dynamic_detail, "");
        initView();
    }

    private void initView() {
        // 加入退出list,可以随时退出
        SzAirApplication.getInstance().addActivity(this);
        tv_fly_time = (TextView) findViewById(R.id.tv_fly_time);
        tv_delay_time = (TextView) findViewById(R.id.tv_delay_time);
        tv_start_city = (TextView) findViewById(R.id.tv_start_city);
        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        plane_fly = (TextView) findViewById(R.id.plane_fly);
        plane_arrive = (TextView) findViewById(R.id.plane_arrive);
        tv_plan_start_time = (TextView) findViewById(R.id.tv_plan_start_time);
        tv_plan_end_time = (TextView) findViewById(R.id.tv_plan_end_time);
        tv_enter_gate = (TextView) findViewById(R.id.tv_enter_gate);
        tv_end_city = (TextView) findViewById(R.id.tv_end_city);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        tv_baggage_tray = (TextView) findViewById(R.id.tv_baggage_tray);
        tv_flight_mode = (TextView) findViewById(R.id.tv_flight_mode);
        tv_flight_age = (TextView) findViewById(R.id.tv_flight_age);
        btn_follow = (TextView) findViewById(R.id.btn_follow);
        btn_share = (TextView) findViewById(R.id.btn_share);
        tv_state = (TextView) findViewById(R.id.tv_state);
        iv_state = (ImageView) findViewById(R.id.iv_state);
        tv_probability = (TextView) findViewById(R.id.tv_probability);
        ll_weather_from = findViewById(R.id.ll_weather_from);
        ll_weather_to = findViewById(R.id.ll_weather_to);
        // Opens the weather screen for the origin, passing the departure date text already shown
        // by setViewValue, which is empty until data has been rendered.
        ll_weather_from.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FlightDynamicDetailActivityNew.this, AirportWeatherActivity.class);
                intent.putExtra("KEY_CITY_CODE", mStartCode);
                intent.putExtra("KEY_START_DATE", tv_start_date.getText().toString());
                startActivity(intent);
            }
        });
        // Uses the destination code, but sends the arrival date under "KEY_END_DATE" rather than
        // "KEY_START_DATE".
        ll_weather_to.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FlightDynamicDetailActivityNew.this, AirportWeatherActivity.class);
                intent.putExtra("KEY_CITY_CODE", mArriveCode);
                intent.putExtra("KEY_END_DATE", tv_end_date.getText().toString());
                startActivity(intent);
            }
        });

        vp_preview_flight = (ViewPager) findViewById(R.id.vp_preview_flight);
        ll_points = (LinearLayout) findViewById(R.id.ll_points);
        iv_pre_flight = findViewById(R.id.iv_pre_flight);
        // Opens a new instance of this activity with the selected preceding flight as "detail". No
        // "tag" extra is sent, so the new instance takes the direct-render path.
        iv_pre_flight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (preFilghtDynaInfoVO != null) {
                    Intent intent = new Intent(FlightDynamicDetailActivityNew.this, FlightDynamicDetailActivityNew.class);
                    intent.putExtra("detail", preFilghtDynaInfoVO);
                    startActivity(intent);
                }
            }
        });

        // Tells a tap apart from a swipe by the horizontal distance between the down and up
        // events. For example, down at x=100 and up at x=103 gives |−3| < 5, so it counts as a
        // tap, opens the preview flight and consumes the event. Up at x=140 counts as a swipe and
        // returns false, so the ViewPager still pages.
        vp_preview_flight.setOnTouchListener(new View.OnTouchListener() {
            float oldX = 0, newX = 0, sens = 5;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        oldX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP: {
                        newX = event.getX();
                        // 几乎没有滑动时视为点击，跳转到预览航班详情
                        if (Math.abs(oldX - newX) < sens) {
                            if (preFilghtDynaInfoVO != null) {
                                Intent intent = new Intent(FlightDynamicDetailActivityNew.this, FlightDynamicDetailActivityNew.class);
                                intent.putExtra("detail", preFilghtDynaInfoVO);
                                startActivity(intent);
                            }
                            return true;
                        }
                        // Clears the stored positions after a swipe so the next gesture starts
                        // from fresh values.
                        oldX = 0;
                        newX = 0;
                    }
                        break;
                }
                return false;
            }
        });

        // Dispatches on the button's current text. flightdynamic_detail_textbtn1 means not yet
        // followed, textbtn3 means followed, and any other text does nothing. The success
        // callbacks flip the text, which is what makes the next press call the opposite request.
        btn_follow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String txt = btn_follow.getText().toString();
                if (txt.equals(getString(R.string.flightdynamic_detail_textbtn1))) {
                    // Only a flight dated today or tomorrow, as given by DateUtils, may be
                    // followed. Any other date shows follow_limit, and a date that converts to an
                    // empty string does nothing.
                    String date = DateUtils.getyyyyMMddFromStandard(mFlightDate);
                    if (!TextUtils.isEmpty(date)) {
                        // 判断是不是今天和明天
                        if (date.equals(DateUtils.getTodayDate()) || date.equals(DateUtils.getTomorrowDate())) {
                            addAttention();
                        } else {
                            UiUtil.showToast(R.string.follow_limit);
                        }
                    }

                } else if (txt.equals(getString(R.string.flightdynamic_detail_textbtn3))) {
                    // 取消关注事件
                    cancelConcern();
                }

            }
        });
        btn_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the Weibo app is missing, a download listener is registered that shows a
                // toast if the user cancels. handleWeiboResponse passes the current intent, with
                // this activity as handler, so results in that intent reach onResponse.
                mShareWeiboApi = WeiboShareSDK.createWeiboAPI(FlightDynamicDetailActivityNew.this, "YOUR_WEIBO_APP_KEY");
                if (!mShareWeiboApi.isWeiboAppInstalled()) {
                    mShareWeiboApi.registerWeiboDownloadListener(new IWeiboDownloadListener() {
                        @Override
                        public void onCancel() {
                            UiUtil.showToast(getString(R.string.share_cancel));
                        }
                    });
                }
                mShareWeiboApi.handleWeiboResponse(getIntent(), FlightDynamicDetailActivityNew.this);
                // Friend sends to a WeChat chat (flag 0), and friend circle sends to the timeline
                // (flag 1); see wecharShare.
                ShareTravelDialog share = new ShareTravelDialog(FlightDynamicDetailActivityNew.this);
                share.setFriendListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        wecharShare(0);

                    }
                });
                share.setFriendQuanListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        wecharShare(1);

                    }
                });

                share.setSMSListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 启动发短信activity
                        Intent intent = new Intent(FlightDynamicDetailActivityNew.this, MadeMessageActivity.class);
                        intent.putExtra("msg", mShareText);
                        startActivity(intent);

                    }
                });

                share.setSinaListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // checkEnvironment(true) can throw WeiboShareException; its message is
                        // shown as a toast and nothing is sent. registerApp runs before each send.
                        try {
                            if (mShareWeiboApi.checkEnvironment(true)) {
                                mShareWeiboApi.registerApp();
                                // 分享微博
                                sendMessageToSina();
                            }
                        } catch (WeiboShareException e) {
                            e.printStackTrace();
                            UiUtil.showToast(e.getMessage());
                        }
                    }
                });
                share.show();
            }
        });
        // The "detail" extra is dereferenced at once, so the caller must always supply it. A
        // missing "tag" reads as -1.
        int tag = getIntent().getIntExtra("tag", -1);
        flightDynaInfoVO flightDynaInfo = (flightDynaInfoVO) getIntent().getSerializableExtra("detail");
        // Fills the share template with the flight number, display departure time, origin city and
        // airport, display arrival time, and destination city and airport, all from the intent's
        // record.
        mShareText = getString(R.string.share_content_flight_dynamics, flightDynaInfo._FLIGHT_NO,
                DateUtils.getDisplayTime(flightDynaInfo._EXPECTED_DEP_TIME), LogicUtils.getCityName(flightDynaInfo._ORG_CITY),
                LogicUtils.getCityAirport(flightDynaInfo._ORG_CITY), DateUtils.getDisplayTime(flightDynaInfo._EXPECTED_ARR_TIME),
                LogicUtils.getCityName(flightDynaInfo._DST_CITY), LogicUtils.getCityAirport(flightDynaInfo._DST_CITY));
        mStartCode = flightDynaInfo._ORG_CITY;
        mArriveCode = flightDynaInfo._DST_CITY;
        mFlightNo = flightDynaInfo._FLIGHT_NO;
        // On this path the button starts in the followed state (textbtn3). On success only the
        // first returned record is rendered. An empty or null list closes the dialog and leaves
        // the views at their layout defaults.
        if (FLIGHT_DYNAMIC == tag) {
            // 非当天航班动态，需重新请求数据
            mFlightDate = flightDynaInfo._FLIGHT_DATE;
            showDialog();
            btn_follow.setText(getString(R.string.flightdynamic_detail_textbtn3));
            mThreadId = ConcernInfoCtrl.getInstance().queryConcernFlightDyna(flightDynaInfo._ORG_CITY, flightDynaInfo._DST_CITY,
                    flightDynaInfo._FLIGHT_DATE, flightDynaInfo._FLIGHT_NO, new ResponseCallback<List<flightDynaInfoVO>>() {

                        @Override
                        public void onSuccess(List<flightDynaInfoVO> response) {
                            mWaitDialog.dismiss();
                            if (response != null && !response.isEmpty()) {
                                setViewValue(response.get(0));
                            }
                        }

                        @Override
                        public void onFailure(SOAPException e) {
                            mWaitDialog.dismiss();
                            UiUtil.showToast(e.getErrorMsg());
                        }
                    });
        } else {
            // 处理数据
            mFlightDate = flightDynaInfo._EXPECTED_DEP_TIME;
            setViewValue(flightDynaInfo);
        }
    }

    /**
     * Writes every label of the record, chooses the state icon and time pair, and then starts the
     * preceding-flight lookup. Each call therefore triggers one lookup.
     */
    private void setViewValue(flightDynaInfoVO flightDynaInfo) {
        setTitleText(flightDynaInfo._FLIGHT_NO);
        // 飞行时长
        tv_fly_time.setText(flightDynaInfo._DURING_MIN);
        // 延误时间
        tv_delay_time.setText(flightDynaInfo._LATE_MIN);
        // 出发城市--机场
        tv_start_city.setText(flightDynaInfo._ORG_CITY_CH);
        tv_start_date.setText(DateUtils.getyyyyMMddFromStandard(flightDynaInfo._EXPECTED_DEP_TIME));
        // 登机口
        tv_enter_gate.setText(flightDynaInfo._GATE_NUM);
        // 目的城市--机场
        tv_end_city.setText(flightDynaInfo._DST_CITY_CH);
        tv_end_date.setText(DateUtils.getyyyyMMddFromStandard(flightDynaInfo._EXPECTED_ARR_TIME));
        // 行李转盘
        tv_baggage_tray.setText(flightDynaInfo._LUGGAGE);
        // 机型
        tv_flight_mode.setText(flightDynaInfo._ACTYPE);
        // 机龄
        tv_flight_age.setText(flightDynaInfo._FLIGHT_AGE);

        String state = flightDynaInfo._STATE;
        tv_state.setText(state);
        // A non-empty value gets "%" appended before formatting; for example, "85" becomes "85%"
        // in flght_dynamic_probability. A null or empty value shows "--".
        String probability = flightDynaInfo._PROBABILITY;
        if (!TextUtils.isEmpty(probability)) {
            probability = getString(R.string.flght_dynamic_probability, probability + "%");
        } else {
            probability = getString(R.string.flght_dynamic_probability, "--");
        }
        tv_probability.setText(probability);
        // The state is compared with localized resource strings. Cancelled and planned show the
        // scheduled (_EXPECTED_) times. Flying shows the actual departure and the predicted
        // arrival. Delayed shows the predicted pair, and arrived shows the actual pair. An
        // unmatched state leaves the icon, labels and times unchanged.
        if (getString(R.string.btn_cancel).equals(state)) {
            iv_state.setImageResource(R.drawable.plan_delay);
            // 取消
            plane_fly.setText(R.string.flightdynamic_detail_planfly_tv);
            tv_plan_start_time.setText(DateUtils.getHHmmFromStandard(flightDynaInfo._EXPECTED_DEP_TIME));
            plane_arrive.setText(R.string.flightdynamic_detail_planarrive_tv);
            tv_plan_end_time.setText(DateUtils.getHHmmFromStandard(flightDynaInfo._EXPECTED_ARR_TIME));
        } else if (getString(R.string.fly).equals(state)) {
            iv_state.setImageResource(R.drawable.flying);
            // 已起飞
            plane_fly.setText(R.string.flightdynamic_detail_realfly_tv);
            tv_plan_start_time.setText(DateUtils.getHHmmFromStandard(flightDynaInfo._DEP_TIME));
            plane_arrive.setText(R.string.flightdynamic_detail_estimatearrive_tv);
            tv_plan_end_time.setText(DateUtils.getHHmmFromStandard(flightDynaInfo._PRE_ARR_TIME));
        } else if (getString(R.string.delay).equals(state)) {
            iv_state.setImageResource(R.drawable.plan_delay);
            // 延迟
            plane_fly.setText(R.string.flightdynamic_detail_estimatefly_tv);
            tv_plan_start_time.setText(DateUtils.getHHmmFromStandard(flightDynaInfo._PRE_DEP_TIME));
            plane_arrive.setText(R.string.flightdynamic_detail_estimatearrive_tv);
            tv_plan_end_time.setText(DateUtils.getHHmmFromStandard(flightDynaInfo._PRE_ARR_TIME));
        } else if (getString(R.string.plan).equals(state)) {
            iv_state.setImageResource(R.drawable.plan_delay);
            // 计划
            plane_fly.setText(R.string.flightdynamic_detail_planfly_tv);
            tv_plan_start_time.setText(DateUtils.getHHmmFromStandard(flightDynaInfo._EXPECTED_DEP_TIME));
            plane_arrive.setText(R.string.flightdynamic_detail_planarrive_tv);
            tv_plan_end_time.setText(DateUtils.getHHmmFromStandard(flightDynaInfo._EXPECTED_ARR_TIME));
        } else if (getString(R.string.arr).equals(state)) {
            iv_state.setImageResource(R.drawable.arrived);
            // 已到达
            plane_fly.setText(R.string.flightdynamic_detail_realfly_tv);
            tv_plan_start_time.setText(DateUtils.getHHmmFromStandard(flightDynaInfo._DEP_TIME));
            plane_arrive.setText(R.string.flightdynamic_detail_realarrive_tv);
            tv_plan_end_time.setText(DateUtils.getHHmmFromStandard(flightDynaInfo._ARR_TIME));
        }

        queryPreFlight(flightDynaInfo);
    }

    /**
     * 查询上一航班信息
     * 
     * @param flightDynaInfo
     */
    private void queryPreFlight(flightDynaInfoVO flightDynaInfo) {
        // Sends the flight number, the departure date converted from the expected departure time,
        // and the full expected departure time. A failure is passed on as null, so the pager still
        // gets a placeholder page.
        String dateStr = DateUtils.getyyyyMMddFromStandard(flightDynaInfo._EXPECTED_DEP_TIME);
        ConcernInfoCtrl.getInstance().queryFlightDynaForPreFlight(flightDynaInfo._FLIGHT_NO, dateStr,
                flightDynaInfo._EXPECTED_DEP_TIME, new ResponseCallback<List<flightDynaInfoVO>>() {

                    @Override
                    public void onSuccess(List<flightDynaInfoVO> response) {
                        addPreFilght(response);
                    }

                    @Override
                    public void onFailure(SOAPException e) {
                        addPreFilght(null);
                    }
                });
    }

    /**
     * 构建上一航班的ViewPager
     * 
     * @param flightDynaInfoVOList
     */
    private void addPreFilght(final List<flightDynaInfoVO> flightDynaInfoVOList) {

        List<View> viewList = new ArrayList<View>();
        getLayoutInflater();
        LayoutInflater layoutInflater = LayoutInflater.from(this);

        // With no results, a single placeholder page with label_pre_flight_info_null is built. No
        // dots are added, and preFilghtDynaInfoVO is left as it was.
        if (flightDynaInfoVOList == null || flightDynaInfoVOList.size() == 0) {
            // 未查询到上一航班信息
            View view = layoutInflater.inflate(R.layout.item_newui_flight_dynamic_pre_flight, null);
            TextView tv_flight_info = (TextView) view.findViewById(R.id.tv_flight_info);
            tv_flight_info.setText(R.string.label_pre_flight_info_null);
            viewList.add(view);
        } else {

            // Builds one page per preceding flight showing the route and a state line. The state
            // line works like setViewValue, except that arrived shows only the arrival time, and
            // planned or any unmatched state shows the expected pair.
            for (int i = 0; i < flightDynaInfoVOList.size(); i++) {
                // 构建航班信息View
                View view = layoutInflater.inflate(R.layout.item_newui_flight_dynamic_pre_flight, null);
                TextView tv_flight_info = (TextView) view.findViewById(R.id.tv_flight_info);
                TextView tv_flight_state_info = (TextView) view.findViewById(R.id.tv_flight_state_info);
                flightDynaInfoVO mDynaInfoVO = flightDynaInfoVOList.get(i);
                String flightInfo = getString(R.string.label_pre_flight_info, mDynaInfoVO._FLIGHT_NO, mDynaInfoVO._ORG_CITY_CH, mDynaInfoVO._DST_CITY_CH);
                tv_flight_info.setText(flightInfo);

                String stateInfo = null;
                String state = mDynaInfoVO._STATE;
                if (getString(R.string.btn_cancel).equals(state)) {
                    stateInfo = getString(R.string.label_pre_flight_state_info_cancelled);
                } else if (getString(R.string.fly).equals(state)) {
                    stateInfo = getString(R.string.label_pre_flight_state_info_fly, DateUtils.getHHmmFromStandard(mDynaInfoVO._DEP_TIME),
                            DateUtils.getHHmmFromStandard(mDynaInfoVO._PRE_ARR_TIME));
                } else if (getString(R.string.delay).equals(state)) {
                    stateInfo = getString(R.string.label_pre_flight_state_info_delayed, DateUtils.getHHmmFromStandard(mDynaInfoVO._PRE_DEP_TIME),
                            DateUtils.getHHmmFromStandard(mDynaInfoVO._PRE_ARR_TIME));
                } else if (getString(R.string.plan).equals(state)) {
                    stateInfo = getString(R.string.label_pre_flight_state_info_plan, DateUtils.getHHmmFromStandard(mDynaInfoVO._EXPECTED_DEP_TIME),
                            DateUtils.getHHmmFromStandard(mDynaInfoVO._EXPECTED_ARR_TIME));
                } else if (getString(R.string.arr).equals(state)) {
                    stateInfo = getString(R.string.label_pre_flight_state_info_arrived, DateUtils.getHHmmFromStandard(mDynaInfoVO._ARR_TIME));
                } else {
                    stateInfo = getString(R.string.label_pre_flight_state_info_plan, DateUtils.getHHmmFromStandard(mDynaInfoVO._EXPECTED_DEP_TIME),
                            DateUtils.getHHmmFromStandard(mDynaInfoVO._EXPECTED_ARR_TIME));
                }
                tv_flight_state_info.setText(stateInfo);

                viewList.add(view);

                // 下面的指示点
                ImageView flag = new ImageView(this);
                if (i == 0) {
                    flag.setBackgroundResource(R.drawable.selectedflag);
                    preFilghtDynaInfoVO = mDynaInfoVO;
                } else {
                    flag.setBackgroundResource(R.drawable.unselectedflag);
                }
                ll_points.addView(flag);
            }
        }

        // Page index i maps to list index i, which onPageSelected depends on when it picks the
        // preview record.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(viewList);
        vp_preview_flight.setAdapter(viewPagerAdapter);

        // 设置selectedflag
        // 设置页面滑动显示事件
        vp_preview_flight.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int selposition) {
                for (int i = 0; i < ll_points.getChildCount(); i++) {
                    View view = ll_points.getChildAt(i);
                    if (i == selposition) {
                        view.setBackgroundResource(R.drawable.selectedflag);
                        preFilghtDynaInfoVO = flightDynaInfoVOList.get(selposition);
                    } else {
                        view.setBackgroundResource(R.drawable.unselectedflag);
                    }
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
    }

    // 关注航班
    private void addAttention() {
        // Requires a network connection, and otherwise only shows a toast. An empty user id sends
        // an anonymous request with a UUID; otherwise the user id is sent. The date is reformatted
        // with getDisplayDate. Both callbacks close the loading dialog. Success shows a toast and
        // switches the button to textbtn3, and failure shows the server's error message.
        if (UiUtil.isNetAvailable()) {
            String userId = SzAirApplication.getInstance().getUserId_2();
            showLoadingDialog();
            if (TextUtils.isEmpty(userId)) {
                // 匿名用户
                mThreadId = ConcernInfoCtrl.getInstance().addConcernInfoAnonymous(DateUtils.getDisplayDate(mFlightDate), mArriveCode, mFlightNo,
                        mStartCode, UiUtil.getUUID(), new ResponseCallback<concernInfoReturnVO>() {

                            @Override
                            public void onSuccess(concernInfoReturnVO response) {
                                mWaitBookDialog.dismiss();
                                UiUtil.showToast(R.string.flightdynamic_detail_dilog);
                                btn_follow.setText(getString(R.string.flightdynamic_detail_textbtn3));

                            }

                            @Override
                            public void onFailure(SOAPException e) {
                                mWaitBookDialog.dismiss();
                                UiUtil.showToast(e.getErrorMsg());
                            }
                        });

            } else {
                mThreadId = ConcernInfoCtrl.getInstance().addConcernInfo(DateUtils.getDisplayDate(mFlightDate), mArriveCode, mFlightNo, mStartCode,
                        userId, new ResponseCallback<concernInfoReturnVO>() {

                            @Override
                            public void onSuccess(concernInfoReturnVO response) {
                                mWaitBookDialog.dismiss();
                                UiUtil.showToast(R.string.flightdynamic_detail_dilog);
                                btn_follow.setText(getString(R.string.flightdynamic_detail_textbtn3));

                            }

                            @Override
                            public void onFailure(SOAPException e) {
                                mWaitBookDialog.dismiss();
                                UiUtil.showToast(e.getErrorMsg());
                            }
                        });
            }
        } else {

            UiUtil.showToast(getString(R.string.network_unavailable));

        }
    }

    private void cancelConcern() {
        // Mirrors addAttention in reverse. mFlightDate is passed without reformatting, and a UUID
        // is sent for both anonymous and logged-in users. Success switches the button back to
        // textbtn1.
        if (UiUtil.isNetAvailable()) {
            String userId = SzAirApplication.getInstance().getUserId_2();
            showLoadingDialog();
            if (TextUtils.isEmpty(userId)) {
                // 匿名用户
                mThreadId = ConcernInfoCtrl.getInstance().cancelConcernInfoAnonymous(mFlightDate, mArriveCode, mFlightNo, mStartCode,
                        UiUtil.getUUID(), new ResponseCallback<myConcernCancelResultVO>() {

                            @Override
                            public void onSuccess(myConcernCancelResultVO response) {
                                mWaitBookDialog.dismiss();
                                UiUtil.showToast(R.string.flightdynamic_detail_cancel);
                                btn_follow.setText(getString(R.string.flightdynamic_detail_textbtn1));

                            }

                            @Override
                            public void onFailure(SOAPException e) {
                                mWaitBookDialog.dismiss();
                                UiUtil.showToast(e.getErrorMsg());
                            }
                        });

            } else {
                mThreadId = ConcernInfoCtrl.getInstance().cancelConcernInfo(mFlightDate, mArriveCode, mFlightNo, mStartCode, userId,
                        UiUtil.getUUID(), new ResponseCallback<myConcernCancelResultVO>() {

                            @Override
                            public void onSuccess(myConcernCancelResultVO response) {
                                mWaitBookDialog.dismiss();
                                UiUtil.showToast(R.string.flightdynamic_detail_cancel);
                                btn_follow.setText(getString(R.string.flightdynamic_detail_textbtn1));

                            }

                            @Override
                            public void onFailure(SOAPException e) {
                                mWaitBookDialog.dismiss();
                                UiUtil.showToast(e.getErrorMsg());
                            }
                        });
            }
        } else {
            UiUtil.showToast(getString(R.string.network_unavailable));
        }
    }

    /**
     * Creates a new dialog on each call and stores it in mWaitBookDialog, the field the follow and
     * unfollow callbacks dismiss.
     */
    private void showLoadingDialog() {
        mWaitBookDialog = new WaitingDialogFullScreen(this);
        mWaitBookDialog.setCancelable(false);
        mWaitBookDialog.hideCancel();
        mWaitBookDialog.show();
    }

    /**
     * Must be called before the re-query starts, because its callbacks dismiss mWaitDialog. The
     * dismiss button closes the dialog and cancels the request by mThreadId.
     */
    private void showDialog() {
        mWaitDialog = new WaitingDialogFullScreen(this);
        mWaitDialog.setCancelable(false);
        mWaitDialog.show();
        mWaitDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mWaitDialog.dismiss();
                if (!TextUtils.isEmpty(mThreadId)) {
                    ConcernInfoCtrl.getInstance().cancelRequest(mThreadId);
                }
            }
        });
    }

    private void wecharShare(int flag) {
        // Flag 0 sends to a chat session, and any other value sends to the timeline. The share
        // text also serves as the transaction id. If WeChat is not installed, only a toast is
        // shown.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        if (api.isWXAppInstalled()) {
            String text = mShareText;
            // 初始化一个WXTextObject对象
            WXTextObject textObj = new WXTextObject();
            textObj.text = text;

            // 用WXTextObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;

            msg.description = text;

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = text;
            req.message = msg;
            req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            // 调用api接口发送数据到微信
            api.sendReq(req);
        } else {
            UiUtil.showToast(R.string.weixin_client);
        }
    }

    protected void sendMessageToSina() {
        // A reported API level of 10351 or higher uses the multi-message request, and a lower
        // level uses the single-message request. If the app does not support the API at all, a
        // toast is shown instead.
        if (mShareWeiboApi.isWeiboAppSupportAPI()) {
            int supportApi = mShareWeiboApi.getWeiboAppSupportAPI();
            if (supportApi >= 10351) {
                sendMultiMessage();
            } else {
                sendSingleMessage();
            }
        } else {
            UiUtil.showToast(getString(R.string.unusered_share));
        }
    }

    /**
     * 发送_多媒体消息
     */
    private void sendMultiMessage() {
        // The current time in milliseconds is used as the transaction id of the request.
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.mediaObject = getTextObj();

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        mShareWeiboApi.sendRequest(request);
    }

    private TextObject getTextObj() {
        // Wraps mShareText as plain text; both Weibo request forms use it.
        TextObject textObject = new TextObject();
        String text = mShareText;
        textObject.text = text;
        return textObject;
    }

    /**
     * 发送单媒体消息
     */
    private void sendSingleMessage() {
        WeiboMessage weiboMessage = new WeiboMessage();
        weiboMessage.mediaObject = getTextObj();

        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;
        mShareWeiboApi.sendRequest(request);
    }

    /**
     * Only errCode values 0, 1 and 2 show a toast, and any other code shows nothing. The failure
     * toast appends the response's errMsg.
     */
    @Override
    public void onResponse(BaseResponse baseResp) {
        // 0: 成功, 1: 取消, 2: 失败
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
        }
    }
}
