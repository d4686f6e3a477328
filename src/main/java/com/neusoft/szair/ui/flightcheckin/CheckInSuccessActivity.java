/*
 * Shows the result of a completed check-in or seat reservation and lets the passenger share it.
 * onCreate sets the title layout and calls init. init reads the check-in result and flight objects
 * from the launching Intent, fills the text views, and builds mShareText once from a string
 * template. A click on the share button opens a ShareTravelDialog whose four listeners all send
 * that same text: to WeChat by wecharShare, to Weibo by sendMessageToSina, or to
 * MadeMessageActivity for a text message. Weibo share result codes become toasts in onResponse,
 * and both back paths call SzAirApplication.exit.
 */
package com.neusoft.szair.ui.flightcheckin;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.model.checkinsubmit.returnCheckInVO;
import com.neusoft.szair.model.showseatcheckin.checkInFlightVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.ShareTravelDialog;
import com.neusoft.szair.ui.common.UiUtil;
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
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;

/**
 * Implements IWeiboHandler.Response, whose onResponse turns a Weibo share result code into a
 * toast.
 */
public class CheckInSuccessActivity extends BaseActivity implements View.OnClickListener, IWeiboHandler.Response {

    /** 值机成功后返回的信息 */
    private returnCheckInVO successInfo;
    /** 航班信息 */
    private checkInFlightVO checkInFlightInfo;
    /** 分享按钮 */
    private Button share_btn;
    /** 座位号 */
    private TextView flight_seat_no;
    /** 航班号 */
    private TextView checkin_flight_no;
    /** 日期 */
    private TextView checkin_date;
    /** 起飞城市 */
    private TextView start_city;
    /** 抵达城市 */
    private TextView end_city;
    /** 起飞时间 */
    private TextView start_time;
    /** 抵达时间 */
    private TextView end_time;
    /** 登机口 */
    private TextView boarding_gate;
    /** 快得返回信息 */
    private TextView kuaideResultMsgText;

    /** 是否快得返回 */
    private boolean mIsGetkuaide;

    /** 分享的消息内容 */
    private String mShareText;

    /** 新浪微博分享类 */
    private IWeiboShareAPI mShareWeiboShareAPI = null;

    /**
     * init looks up views by id, so it runs after setTitleBar has been given the
     * checkin_success_activity layout; TalkingDataAppCpa.onCustEvent5 then records an analytics
     * event each time the screen is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.checkin_success_activity, getString(R.string.fc_title));
        init();
        TalkingDataAppCpa.onCustEvent5();

    }

    /**
     * 界面初始化
     */
    private void init() {
        // Registers this activity with the application-wide SzAirApplication instance, the same
        // object the back handlers below call exit on.
        SzAirApplication.getInstance().addActivity(this);

        share_btn = (Button) this.findViewById(R.id.share_btn);

        flight_seat_no = (TextView) this.findViewById(R.id.flight_seat_no);
        checkin_flight_no = (TextView) this.findViewById(R.id.checkin_flight_no);
        checkin_date = (TextView) this.findViewById(R.id.checkin_date);
        start_city = (TextView) this.findViewById(R.id.start_city);
        end_city = (TextView) this.findViewById(R.id.end_city);
        start_time = (TextView) this.findViewById(R.id.start_time);
        end_time = (TextView) this.findViewById(R.id.end_time);
        boarding_gate = (TextView) this.findViewById(R.id.boarding_gate);
        kuaideResultMsgText = (TextView) this.findViewById(R.id.kuaideResultMsgText);
        // 获得是否快得返回，true为快得返回，false为值机返回
        mIsGetkuaide = getIntent().getBooleanExtra("is_get_kuaide", false);

        // Precondition: the caller must put pass_info and flight_list in the Intent, since both
        // objects are read below without a null check.
        successInfo = (returnCheckInVO) getIntent().getSerializableExtra("pass_info");
        checkInFlightInfo = (checkInFlightVO) getIntent().getSerializableExtra("flight_list");
        // Each city short name (_ORG_CITY, _DST_CITY) is looked up in the city dictionary and its
        // full name kept, for both the display and the share text.
        String orgCity = DicDataCityCtrl.getInstance().getCityByShortName(successInfo._ORG_CITY)._FULL_NAME;
        String dstCity = DicDataCityCtrl.getInstance().getCityByShortName(successInfo._DST_CITY)._FULL_NAME;

        if (mIsGetkuaide) {
            // 快得返回详细信息
            kuaideResultMsgText.setText(successInfo._KDDC_MSG);
        }
        // seat_functionflag separates a seat reservation from a check-in: it picks the title and
        // which TCAgent event and label are recorded, and a missing extra counts as check-in.
        if (getIntent().getBooleanExtra("seat_functionflag", false)) {
            setTitleText(getString(R.string.res_title));
            TCAgent.onEvent(this, getString(R.string.td_event_res_seat), getString(R.string.td_lable_res_seat_success));
        } else {
            setTitleText(getString(R.string.fc_title));
            TCAgent.onEvent(this, getString(R.string.td_event_checkin), getString(R.string.td_lable_checkin_success));
        }
        // 座位号
        flight_seat_no.setText(successInfo._SEAT_NO);
        // 航班号
        checkin_flight_no.setText(successInfo._FLIGHT_NO);
        // 登机日期
        checkin_date.setText(checkInFlightInfo._FLIGHT_DATE);
        // 起飞城市
        start_city.setText(orgCity);
        // 抵达城市
        end_city.setText(dstCity);
        // 起飞时间
        start_time.setText(successInfo._FLIGHT_TIME);
        // 抵达时间
        end_time.setText(successInfo._EXPECTED_ARR_TIME);
        // 登机口
        boarding_gate.setText(successInfo._BOARDING_GATENUMBER);
        // The activity itself handles the click in onClick. The share text built next replaces, in
        // order, the placeholders no, dt, dc, ot and oc in share_checkin with flight number,
        // departure time, origin city, arrival time and destination city; for example, no becomes
        // the _FLIGHT_NO value.
        share_btn.setOnClickListener(this);
        // 分享信息
        mShareText =
            getString(R.string.share_checkin).replace("no", successInfo._FLIGHT_NO).replace("dt",
                successInfo._FLIGHT_TIME).replace("dc", orgCity).replace("ot", successInfo._EXPECTED_ARR_TIME).replace(
                "oc", dstCity);
    }

    @Override
    public void onClick(View v) {
        // Only share_btn is handled; any other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.share_btn:// 分享
            {
                // A new dialog and a new Weibo API object are created on every click, and the
                // listeners below capture this dialog and use that API object.
                ShareTravelDialog share = new ShareTravelDialog(this);

                mShareWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_SINA_APP_KEY");

                // When the Weibo client is missing, only a download listener is registered, which
                // shows share_cancel if the download is cancelled; the Weibo option is still
                // offered in the dialog.
                if (!mShareWeiboShareAPI.isWeiboAppInstalled()) {
                    mShareWeiboShareAPI.registerWeiboDownloadListener(new IWeiboDownloadListener() {
                        @Override
                        public void onCancel() {
                            UiUtil.showToast(R.string.share_cancel);
                        }
                    });
                }
                // 微信好友分享
                share.setFriendListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wecharShare(0);
                    }
                });

                // 微信朋友圈分享
                share.setFriendQuanListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wecharShare(1);
                    }
                });

                share.setSinaListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // checkEnvironment(true) either returns whether sharing can proceed or
                            // throws WeiboShareException, whose message is shown as a toast;
                            // registerApp and the send run only when it returns true.
                            boolean checked = mShareWeiboShareAPI.checkEnvironment(true);
                            if (checked) {
                                mShareWeiboShareAPI.registerApp();
                                sendMessageToSina();
                            }
                        } catch (WeiboShareException e) {
                            e.printStackTrace();
                            UiUtil.showToast(e.getMessage());
                        }

                    }
                });
                share.setSMSListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before MadeMessageActivity starts, and the share
                        // text travels in the msg extra.
                        share.dismiss();
                        Intent intent = new Intent(CheckInSuccessActivity.this, MadeMessageActivity.class);
                        intent.putExtra("msg", mShareText);
                        startActivity(intent);
                    }
                });
                // Nothing is sent until the user picks one of the four channels set above.
                share.show();
            }
                break;

            default:
                break;
        }
    }

    /**
     * 微信分享
     * 
     * @param type 0为好友，其他为朋友圈
     */
    private void wecharShare(int type) {
        // A new API object is built per call; without the WeChat client only the weixin_client
        // toast is shown and nothing is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(CheckInSuccessActivity.this, "YOUR_WEIXIN_APP_ID");
        if (api.isWXAppInstalled()) {

            String msgTitle = mShareText;

            WXTextObject textObj = new WXTextObject();
            textObj.text = msgTitle;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            msg.description = msgTitle;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction is the share text itself, so repeated shares of the same flight
            // carry the same transaction value.
            req.transaction = msgTitle;
            req.message = msg;
            // Type 0 targets a chat session and any other value the timeline; the moments listener
            // passes 1.
            req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        } else {
            UiUtil.showToast(R.string.weixin_client);
        }
    }

    /**
     * 发送Sina消息
     */
    protected void sendMessageToSina() {
        // Needs mShareWeiboShareAPI as set in onClick. Clients reporting 10351 or higher get a
        // multi message, lower ones such as 10350 a single message, and both carry the same text.
        if (mShareWeiboShareAPI.isWeiboAppSupportAPI()) {
            int supportApi = mShareWeiboShareAPI.getWeiboAppSupportAPI();
            if (supportApi >= 10351) {
                // 发送多条消息
                sendMultiMessage();
            } else {
                // 发送单条消息
                sendSingleMessage();
            }
        } else {
            UiUtil.showToast(getString(R.string.unusered_share));
        }
    }

    private void sendMultiMessage() {
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // getTextObj wraps mShareText in a new TextObject on each call.
        weiboMessage.mediaObject = getTextObj();

        // 2. 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        // The transaction above is the current time in milliseconds, so two requests in the same
        // millisecond would share it.
        request.multiMessage = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        mShareWeiboShareAPI.sendRequest(request);
    }

    /**
     * 分享文本
     * 
     */
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        textObject.text = mShareText;
        return textObject;
    }

    /**
     * 发送单条消息到微博
     */
    private void sendSingleMessage() {
        // 1. 初始化微博的分享消息
        WeiboMessage weiboMessage = new WeiboMessage();
        // Same text object as the multi-message path, so both Weibo paths share identical content.
        weiboMessage.mediaObject = this.getTextObj();

        // 2. 初始化从第三方到微博的消息请求
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        mShareWeiboShareAPI.sendRequest(request);
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // Result code 0 shows share_success, 1 share_canceled, 2 share_failure followed by the
        // SDK's errMsg; any other code shows nothing.
        switch (baseResp.errCode) {
            case 0:
                UiUtil.showLongToast(getString(R.string.share_success));
                break;
            case 1:
                UiUtil.showLongToast(getString(R.string.share_canceled));
                break;
            case 2:
                UiUtil.showLongToast(new StringBuilder(getString(R.string.share_failure)).append("Error Message: ")
                    .append(baseResp.errMsg).toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void backListener() {
        // Replaces the title bar back button's click listener with one that calls
        // SzAirApplication.exit.
        headTitleBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SzAirApplication.getInstance().exit();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first back press (repeat count 0) calls exit; key repeats and all other keys do
        // nothing here, and false is returned in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            SzAirApplication.getInstance().exit();
            return false;
        }
        return false;

    }

}
