/*
 * Collects a passenger's name, certificate or ticket number, departure city, phone and optional
 * frequent-flyer card, then either looks up flights for check-in or seat reservation, or sends a
 * request through KuaidiDaCheSendCtrl. The path runs from onCreate to init, which fills fields
 * from the intent and fixes checkInType, then to onClick. onClick runs checkMsg, which snapshots
 * and validates the input, then queryCheckin, which calls CheckInManageCtrl. A single check-in
 * result goes on through getSeatMap to ReserveSeatActivity; any other non-empty result goes to
 * CheckInInstructionActivity. The name, card_num, sanzi, phone_num and travel_num fields must be
 * set by checkMsg before queryCheckin reads them.
 */
package com.neusoft.szair.ui.flightcheckin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.CheckInManageCtrl;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.control.KuaidiDaCheSendCtrl;
import com.neusoft.szair.control.SwitchFuncCtrl;
import com.neusoft.szair.model.frequentflyer.frequentFlyerVO;
import com.neusoft.szair.model.kddc.kddcConditionVO;
import com.neusoft.szair.model.kddc.kddcResultVO;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.showseatcheckin.checkInFlightVO;
import com.neusoft.szair.model.showseatcheckin.isTrueCheckInVO;
import com.neusoft.szair.model.showseatcheckin.queryCKIBookingListConditionVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.accountmanagement.PassengersInfoActivity;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.ticketbooking.widget.SelectCityActivity;
import com.neusoft.szair.util.LogicUtils;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every click registered in setListener reaches the single onClick below, which branches on the
 * view id; flight_num_card is the exception and has its own checked-change listener set in init.
 */
public class FlightCheckInActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * 值机的FLAG
     */
    public static final String FLIGHT_CHECKIN = "0";

    /**
     * 取消值机的FLAG
     */
    public static final String FLIGHT_CHECKIN_CANCEL = "1";

    /**
     * The passenger name field; touches outside it hide the keyboard using this field's window
     * token.
     */
    private EditText flight_checkin_name;

    private EditText flight_checkin_card;

    private EditText flight_checkin_phone;

    private EditText frequentFlyerEditText;

    private RadioGroup flight_card_type;

    private RadioButton flight_id_card;

    private RadioButton flight_num_card;

    private Button flight_checkin_sure;

    private Button flight_checkin_cancel;

    /**
     * Shown only when the application holds a member response, so only members can pick a saved
     * passenger.
     */
    private Button addCheckInPeopleButton;

    private TextView checkin_start_city;

    /**
     * The name, card_num, phone_num and travel_num fields are snapshots of the inputs. checkMsg
     * refreshes them before validation, so queryCheckin must only run after checkMsg.
     */
    private String name;

    private String card_num;

    /**
     * City short code sent as _ORG_CITY. It is set from the KEY_START_CITY extra, from the
     * incoming query's _ORG_CITY, or from the "city" result of SelectCityActivity, and it may stay
     * null until one of these happens.
     */
    private String sanzi;

    private String phone_num;

    private CheckInManageCtrl mCheckInManageCtrl;

    private CheckBox phoenix_Radio, xingkong_choose, starryRadio;

    private String travel_num;

    /**
     * 选择出发城市的request code
     */
    private static final int STARTCITY = 10;

    /**
     * Request code for PassengersInfoActivity; onActivityResult uses it to copy the chosen
     * passenger into the form.
     */
    private static final int CHECKIN = 20;

    private TextView starrytext;

    /**
     * True only when init receives a query object together with the cancel flag. It is forwarded
     * as "seat_functionflag" to both follow-up screens.
     */
    private boolean seatFunctionFlag = false;

    /**
     * Recreated by every showLoadingDialog call. Both the flight-list callbacks and the seat-map
     * callbacks dismiss it, so it must exist before either request returns.
     */
    private WaitingDialogFullScreen mWaitBookDCDialog;

    LinearLayout airportLayout;

    private TextView getFocus;

    private TextView first_three_ticket_num;

    private CustomDialog mCheckInFlight_Dialog;

    /**
     * Empty until init sets "0" or "1". While it is empty, the sure and cancel buttons fall
     * through both branches and do nothing.
     */
    private String checkInType = "";

    /**
     * Holds the id returned by fetchSeatMap so the waiting dialog's dismiss button can cancel a
     * seat-map request that is still running. It is kept after that request ends.
     */
    private String mGetSeatThreadid = null;

    private WaitingDialogFullScreen mGetKuaideDialog;

    private Button getKuaideButton;

    /**
     * 证件号
     */
    public static final String KEY_ID_NO = "KEY_ID_NO";

    /**
     * name
     */
    public static final String KEY_NAME = "KEY_NAME";

    /**
     * from fly
     */
    public static final String KEY_IS_FROM_FLY = "KEY_IS_FROM_FLY";

    /**
     * 出发城市
     */
    public static final String KEY_START_CITY = "KEY_START_CITY";

    /**
     * setTitleBar inflates the layout first because init looks views up by id, and setListener
     * must follow init because it uses the views init assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.flight_checkin_activity,
                getString(R.string.res_title));
        init();
        setListener();
    }

    private void init() {
        // Registers the screen with the application object before any views are bound.
        SzAirApplication.getInstance().addActivity(this);
        flight_checkin_sure = (Button) findViewById(R.id.flight_checkin_sure);
        flight_checkin_cancel = (Button) findViewById(R.id.flight_checkin_cancel);
        xingkong_choose = (CheckBox) findViewById(R.id.xingkong_choose);
        getFocus = (TextView) findViewById(R.id.flight_checkin_getFocus);
        flight_checkin_name = (EditText) findViewById(R.id.flight_checkin_name);
        flight_card_type = (RadioGroup) findViewById(R.id.flight_card_type);
        flight_id_card = (RadioButton) findViewById(R.id.flight_id_card);
        flight_num_card = (RadioButton) findViewById(R.id.flight_num_card);
        flight_checkin_card = (EditText) findViewById(R.id.flight_checkin_card);
        checkin_start_city = (TextView) findViewById(R.id.checkin_start_city);
        flight_checkin_phone = (EditText) findViewById(R.id.flight_checkin_phone);
        starryRadio = (CheckBox) findViewById(R.id.starryRadio);
        phoenix_Radio = (CheckBox) findViewById(R.id.phoenix_Radio);
        frequentFlyerEditText = (EditText) findViewById(R.id.frequentFlyerEditText);
        starrytext = (TextView) findViewById(R.id.starrytext);
        airportLayout = (LinearLayout) findViewById(R.id.airportLayout);
        addCheckInPeopleButton = (Button) findViewById(R.id.addCheckInPeopleButton);
        getKuaideButton = (Button) findViewById(R.id.getKuaideButton);
        first_three_ticket_num = (TextView) findViewById(R.id.first_three_ticket_num);
        if (SzAirApplication.getInstance().getWrappedQueryRespVO() != null) {
            addCheckInPeopleButton.setVisibility(View.VISIBLE);
        } else {
            addCheckInPeopleButton.setVisibility(View.GONE);
        }
        UiUtil.editStyle(flight_checkin_name);
        UiUtil.editStyle(flight_checkin_card);
        UiUtil.editStyle(flight_checkin_phone);
        UiUtil.editStyle(frequentFlyerEditText);

        // Two prefill sources exist: this booking-ticket path and the "query_checkinfo" object
        // further down. When both are present, the later block overwrites name, card, city and
        // sanzi.
        Intent intent = getIntent();
        // 从飞机票跳转过来

        if (intent.getBooleanExtra(KEY_IS_FROM_FLY, false)) {

            flight_checkin_name.setText(intent.getStringExtra(KEY_NAME));
            flight_checkin_card.setText(intent.getStringExtra(KEY_ID_NO));

            // The city code becomes sanzi as well, so the label and the value sent to the server
            // stay in sync.
            String cityCode = intent.getStringExtra(KEY_START_CITY);
            checkin_start_city.setText(LogicUtils.getCityName(cityCode));

            wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance()
                    .getWrappedQueryRespVO();
            // The phone is prefilled only for a logged-in member, from that member's login mobile.
            if (mQueryRespVO != null) {
                flight_checkin_phone.setText(SzAirApplication.getInstance()
                        .getWrappedQueryRespVO()._VIPDETAILS._LOGIN_MOBILE);
            }

            sanzi = cityCode;

        }

        // Ticket-number mode switches to a phone keypad and shows the first_three_ticket_num
        // prefix view, which getCarNum prepends to the typed digits. Leaving that mode restores
        // text input and hides the prefix.
        flight_num_card
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            flight_checkin_card
                                    .setInputType(InputType.TYPE_CLASS_PHONE);
                            first_three_ticket_num.setVisibility(View.VISIBLE);
                            flight_checkin_card
                                    .setHint(R.string.ticket_num_hint);
                        } else {
                            flight_checkin_card
                                    .setInputType(InputType.TYPE_CLASS_TEXT);
                            first_three_ticket_num.setVisibility(View.GONE);
                            flight_checkin_card.setHint(R.string.id_num);
                        }
                    }
                });
        mCheckInManageCtrl = CheckInManageCtrl.getInstance();
        // The flag extra is looked up under the key "flihtcheckin_flag" and compared with "1". Any
        // other value, including a missing extra, selects check-in mode.
        queryCKIBookingListConditionVO queryCheckInInfo = (queryCKIBookingListConditionVO) getIntent()
                .getSerializableExtra("query_checkinfo");
        if (queryCheckInInfo != null) {
            // Cancel mode with a prefilled query retitles the screen and both buttons for seat
            // reservation, sets seatFunctionFlag and logs the seat-reservation event through
            // TCAgent.
            if (FLIGHT_CHECKIN_CANCEL.equals(getIntent().getSerializableExtra(
                    "flihtcheckin_flag"))) {
                checkInType = "1";
                setTitleText(getString(R.string.res_title));
                flight_checkin_sure.setText(getString(R.string.res_title));
                flight_checkin_cancel.setText(getString(R.string.res_title_cancel));
                seatFunctionFlag = true;
                TCAgent.onEvent(this,
                        getString(R.string.td_event_res_seat),
                        getString(R.string.td_lable_res_seat_info));
            } else {
                checkInType = "0";
                setTitleText(getString(R.string.fc_title));
                seatFunctionFlag = false;
                TCAgent.onEvent(this,
                        getString(R.string.td_event_checkin),
                        getString(R.string.td_lable_checkin_info));
            }
            flight_checkin_name.setText(queryCheckInInfo._PASSENGER_NAME);
            flight_checkin_card.setText(queryCheckInInfo._CERT_NO);
            flight_checkin_phone.setText(queryCheckInInfo._PHONE);
            checkin_start_city.setText(DicDataCityCtrl.getInstance()
                    .getCityByShortName(queryCheckInInfo._ORG_CITY)._FULL_NAME);
            sanzi = queryCheckInInfo._ORG_CITY;
            // The prefilled _CERT_NO is treated as a certificate number, so the ID radio is forced
            // on and ticket mode is left off.
            flight_id_card.setChecked(true);
        } else {
            // Without a query object, checkInType still follows the flag, but the title is always
            // fc_title and seatFunctionFlag stays false.
            if (FLIGHT_CHECKIN_CANCEL.equals(getIntent().getSerializableExtra(
                    "flihtcheckin_flag"))) {
                checkInType = "1";
                TCAgent.onEvent(this,
                        getString(R.string.td_event_res_seat),
                        getString(R.string.td_lable_res_seat_info));
            } else {
                checkInType = "0";
                TCAgent.onEvent(this,
                        getString(R.string.td_event_checkin),
                        getString(R.string.td_lable_checkin_info));
            }
            setTitleText(getString(R.string.fc_title));
            seatFunctionFlag = false;
        }
    }

    /**
     * Touches that no child view consumes reach the activity. This hides the soft keyboard and
     * moves focus to the getFocus view, so the edit field loses focus.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(flight_checkin_name.getWindowToken(), 0);
        getFocus.requestFocus();
        return super.onTouchEvent(event);
    }

    private void setListener() {
        flight_checkin_sure.setOnClickListener(this);
        flight_checkin_cancel.setOnClickListener(this);
        starrytext.setOnClickListener(this);
        airportLayout.setOnClickListener(this);
        phoenix_Radio.setOnClickListener(this);
        xingkong_choose.setOnClickListener(this);
        addCheckInPeopleButton.setOnClickListener(this);
        getKuaideButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The sure button sends "0" and the cancel button sends "1" to checkMsg. The feature
        // switch consulted depends on checkInType: in mode "1", sure checks getBOOKINGSEAT and
        // cancel checks getCBOOKINGSEAT; in mode "0", both check getCCHECKIN. A switch that is off
        // gives a maintenance toast.
        switch (v.getId()) {
            case R.id.flight_checkin_sure:
                if (FLIGHT_CHECKIN_CANCEL.equals(checkInType)) {
                    if (SwitchFuncCtrl.getInstance().getBOOKINGSEAT()) {
                        checkMsg("0");
                    } else {
                        UiUtil.showToast(R.string.maintenance);
                    }
                } else if (FLIGHT_CHECKIN.equals(checkInType)) {
                    if (SwitchFuncCtrl.getInstance().getCCHECKIN()) {
                        checkMsg("0");
                    } else {
                        UiUtil.showToast(R.string.maintenance);
                    }
                }
                break;
            // The picked passenger comes back through onActivityResult under request code CHECKIN.
            case R.id.addCheckInPeopleButton:
                Intent intent = new Intent();
                intent.putExtra("hasCheckBox", false);
                intent.setClass(this, PassengersInfoActivity.class);
                intent.putExtra("tag", "checkin");
                startActivityForResult(intent, CHECKIN);
                break;
            case R.id.airportLayout:
                Intent startcityIntent = new Intent(this, SelectCityActivity.class);
                startcityIntent.putExtra("flag", "check_start");
                startActivityForResult(startcityIntent, STARTCITY);
                break;
            // The two card boxes act as mutually exclusive: clicking one clears the other. For
            // example, clicking a checked phoenix_Radio unchecks it, leaving both boxes unchecked,
            // so the generic travel-number hint returns; checking it leaves the hint empty.
            case R.id.phoenix_Radio:
                xingkong_choose.setChecked(false);
                frequentFlyerEditText.setHint("");
                if (!phoenix_Radio.isChecked()) {
                    frequentFlyerEditText
                            .setHint(getString(R.string.fc_travel_num_1));
                }
                break;
            case R.id.xingkong_choose:
                phoenix_Radio.setChecked(false);
                frequentFlyerEditText.setHint("");
                if (!xingkong_choose.isChecked()) {
                    frequentFlyerEditText
                            .setHint(getString(R.string.fc_travel_num_1));
                }
                break;
            case R.id.flight_checkin_cancel:
                if (FLIGHT_CHECKIN_CANCEL.equals(checkInType)) {
                    if (SwitchFuncCtrl.getInstance().getCBOOKINGSEAT()) {
                        checkMsg("1");
                    } else {
                        UiUtil.showToast(R.string.maintenance);
                    }
                } else if (FLIGHT_CHECKIN.equals(checkInType)) {
                    if (SwitchFuncCtrl.getInstance().getCCHECKIN()) {
                        checkMsg("1");
                    } else {
                        UiUtil.showToast(R.string.maintenance);
                    }
                }
                break;
            // Opens the notice text; starryRadio must also be ticked, or checkMsg stops with
            // read_must_know.
            case R.id.starrytext:
                Intent checkinintent = new Intent(FlightCheckInActivity.this,
                        CheckInTreatyActivity.class);
                startActivity(checkinintent);
                break;
            case R.id.getKuaideButton:
                getKuaideTicket();
                break;
            default:
                break;
        }

    }

    /**
     * 任务描述: 获取值机信息
     *
     * @param check 值机为"0"，取消值机为"1"
     */
    private void queryCheckin(final String check) {
        // Builds the query from the fields checkMsg has just validated. If both card boxes were
        // ticked, the xingkong assignment would win because it runs second. If neither is ticked,
        // _CARD_TYPE and _CARD_NO stay unset.
        final queryCKIBookingListConditionVO checkin = new queryCKIBookingListConditionVO();
        if (UiUtil.isEnglish(name)) {
            checkin._PASSENGER_NAME = name.toUpperCase(Locale.ENGLISH);
        } else {
            checkin._PASSENGER_NAME = name;
        }
        // The uppercased number is written back to card_num, so later reads see the uppercased
        // value, not the raw input.
        card_num = card_num.toUpperCase(Locale.ENGLISH);
        checkin._CERT_TYPE = getproofType();
        checkin._CERT_NO = card_num;
        checkin._ORG_CITY = sanzi;
        checkin._PHONE = phone_num;
        checkin._CHECKIN_CANCEL = check;
        if (phoenix_Radio.isChecked()) {
            checkin._CARD_TYPE = "0";
            checkin._CARD_NO = travel_num;
        }
        if (xingkong_choose.isChecked()) {
            checkin._CARD_TYPE = "1";
            checkin._CARD_NO = travel_num;
        }

        // The server receives the screen mode ("0" or "1") separately from the requested action in
        // _CHECKIN_CANCEL.
        checkin._SEAT_SELECT_TYPE = checkInType;

        // The dialog must exist before the request starts, because the callbacks and the
        // dismiss-button wiring below both use mWaitBookDCDialog.
        showLoadingDialog();
        final String threadid = mCheckInManageCtrl.queryCKIBookingFlightList(
                checkin, new ResponseCallback<List<checkInFlightVO>>() {
                    @Override
                    public void onSuccess(List<checkInFlightVO> response) {
                        // A single flight in check-in mode with the "0" action goes straight to
                        // the seat map, and the waiting dialog stays open for getSeatMap's
                        // callbacks to dismiss. Every other non-empty result, for example two
                        // flights or any cancel action, opens the instruction screen with the
                        // whole list.
                        if (response != null && response.size() > 0) {
                            if (response.size() == 1) {
                                if (FLIGHT_CHECKIN.equals(checkInType)
                                        && FLIGHT_CHECKIN.equals(check)) {
                                    getSeatMap(0, false, checkin, response);
                                    return;
                                }
                            }
                            mWaitBookDCDialog.dismiss();
                            Intent intent = new Intent(
                                    FlightCheckInActivity.this,
                                    CheckInInstructionActivity.class);
                            intent.putExtra("seat_functionflag",
                                    seatFunctionFlag);
                            intent.putExtra("pass_info", checkin);
                            intent.putExtra("checkin_cancel", check);
                            // The cast needs the controller's result to be an ArrayList for it to
                            // go into the intent as a Serializable list.
                            intent.putExtra("flight_list",
                                    (ArrayList<checkInFlightVO>) response);
                            startActivity(intent);
                            return;
                        } else {
                            // A null or empty list shows the generic notice, because an empty flag
                            // matches neither known error code.
                            mWaitBookDCDialog.dismiss();
                            showNoticeDialog("");
                            return;
                        }
                    }

                    @Override
                    public void onFailure(SOAPException e) {
                        mWaitBookDCDialog.dismiss();
                        showNoticeDialog(e.getErrorCode());
                    }
                });
        // This wiring replaces the dismiss button's handler after the request is started. Pressing
        // it cancels the flight-list request and any seat-map request recorded in
        // mGetSeatThreadid.
        mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWaitBookDCDialog.dismiss();
                mCheckInManageCtrl.cancelRequest(threadid);
                if (!TextUtils.isEmpty(mGetSeatThreadid)) {
                    mCheckInManageCtrl.cancelRequest(mGetSeatThreadid);
                }
            }
        });
    }

    /**
     * 任务描述: 证件类型
     *
     * @return 证件类型
     */
    private String getproofType() {
        // Maps the checked radio to "NI" or "TN". It returns null when neither radio is checked,
        // and that null is then sent as the certificate type.
        String type = null;
        switch (flight_card_type.getCheckedRadioButtonId()) {
            case R.id.flight_id_card:
                type = "NI";
                break;
            case R.id.flight_num_card:
                type = "TN";
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * 显示等待对话框
     */
    private void showLoadingDialog() {
        // A fresh dialog on every call. Back cannot close it, so its dismiss_Btn, wired in
        // queryCheckin, is the only way out.
        mWaitBookDCDialog = new WaitingDialogFullScreen(this);
        mWaitBookDCDialog.setCancelable(false);
        mWaitBookDCDialog.show();
    }

    /**
     * 显示等待对话框
     */
    private void showGetKuaideDialog() {
        // The cancel control is hidden, so this dialog closes only when the KuaidiDaCheSendCtrl
        // callback returns.
        mGetKuaideDialog = new WaitingDialogFullScreen(this);
        mGetKuaideDialog.setCancelable(false);
        mGetKuaideDialog.hideCancel();
        mGetKuaideDialog.show();
    }

    /**
     * 任务描述: 显示对从值机返回提示的对话框
     */
    private void showNoticeDialog(String flag) {
        // The error codes "140060" and "140070" pick the ec_check_not_init and ec_check_is_init
        // texts; every other value, including "", shows checkinflight_dialoghint.
        mCheckInFlight_Dialog = new CustomDialog(this);

        if ("140060".equals(flag)) {
            mCheckInFlight_Dialog.setDialogContent(
                    getString(R.string.ec_check_not_init), 0, 0);
        } else if ("140070".equals(flag)) {
            mCheckInFlight_Dialog.setDialogContent(
                    getString(R.string.ec_check_is_init), 0, 0);
        } else {
            mCheckInFlight_Dialog.setDialogContent(
                    getString(R.string.checkinflight_dialoghint), 0, 0);
        }

        // The head title follows the intent flag rather than checkInType, so it is based on the
        // same "1" test that init used.
        if (FLIGHT_CHECKIN_CANCEL.equals(getIntent().getSerializableExtra(
                "flihtcheckin_flag"))) {
            mCheckInFlight_Dialog.setHeadTitleText(getString(R.string.res_title));
        } else {
            mCheckInFlight_Dialog.setHeadTitleText(getString(R.string.fc_title));
        }

        mCheckInFlight_Dialog.setDialogTitleImage(R.drawable.alert_msg2x);
        mCheckInFlight_Dialog.setDialogTitleText(getString(R.string.notice1));

        mCheckInFlight_Dialog.setLeftListener(getString(R.string.btn_sure), 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCheckInFlight_Dialog.dismiss();
                    }
                });
        // Only the left button is shown; the right one is hidden with no text or listener.
        mCheckInFlight_Dialog.setRightListener(null, View.GONE, null);

        mCheckInFlight_Dialog.setCancelable(false);
        mCheckInFlight_Dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored for both request codes, so a picker that returns no
        // intent leaves the form unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        // 判断返回值
        if (null != data) {
            if (STARTCITY == requestCode) {
                // Replaces sanzi and the visible city together, so the placeholder check in
                // checkMsg no longer blocks.
                sanzi = data.getStringExtra("city");
                checkin_start_city.setText(DicDataCityCtrl.getInstance()
                        .getCityByShortName(sanzi)._FULL_NAME);
            } else if (CHECKIN == requestCode) {
                frequentFlyerVO frequentFlyer = (frequentFlyerVO) data
                        .getSerializableExtra("passenger");
                if (frequentFlyer != null) {

                    // The Chinese surname field is preferred. Otherwise the English surname and
                    // first name are joined with no space, so "LI" and "MING" give "LIMING"; if
                    // either part is empty, the name is cleared.
                    if (!TextUtils.isEmpty(frequentFlyer._SURNAME_CN)) {
                        flight_checkin_name.setText(frequentFlyer._SURNAME_CN);
                    } else if (!TextUtils.isEmpty(frequentFlyer._SURNAME_EN)
                            && !TextUtils.isEmpty(frequentFlyer._FIRSTNAME_EN)) {
                        flight_checkin_name.setText(frequentFlyer._SURNAME_EN
                                + frequentFlyer._FIRSTNAME_EN);
                    } else {
                        flight_checkin_name.setText("");
                    }

                    flight_checkin_card.setText(frequentFlyer._DOC_NUM);
                    // A saved passenger always fills ID-card mode. The prefix view is hidden
                    // explicitly as well, covering the case where ticket mode was not active
                    // before.
                    flight_id_card.setChecked(true);
                    first_three_ticket_num.setVisibility(View.GONE);

                    String travelnum = frequentFlyer._FFP_NUM;
                    // Numbers longer than two characters are sorted by prefix: "CA123" ticks
                    // phoenix_Radio and any other, such as "ZH999", ticks xingkong_choose. A
                    // two-character value like "CA", or an empty one, clears the field and both
                    // boxes.
                    if (!TextUtils.isEmpty(travelnum) && travelnum.length() > 2) {
                        if (travelnum.substring(0, 2).equals("CA")) {
                            phoenix_Radio.setChecked(true);
                            xingkong_choose.setChecked(false);
                        } else {
                            xingkong_choose.setChecked(true);
                            phoenix_Radio.setChecked(false);
                        }
                        frequentFlyerEditText.setText(travelnum);
                    } else {
                        frequentFlyerEditText.setText("");
                        phoenix_Radio.setChecked(false);
                        xingkong_choose.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * 任务描述: 验证数据的合法性
     *
     * @param inOrCancel 下一步为"0"，取消值机为"1"
     */
    private void checkMsg(String inOrCancel) {
        // The checks run in a fixed order and the first failure shows a toast and stops, so only
        // one problem is reported per tap. The network check comes first, before any field is
        // read.
        if (!UiUtil.isNetAvailable()) {
            UiUtil.showToast(getString(R.string.network_unavailable));
        } else {
            name = flight_checkin_name.getText().toString().trim();
            // getCarNum may already show a ticket-format toast here, but the checks below still
            // run on the returned value.
            card_num = getCarNum();
            phone_num = flight_checkin_phone.getText().toString().trim();
            travel_num = frequentFlyerEditText.getText().toString().trim();

            if (TextUtils.isEmpty(name)) {
                UiUtil.showToast(getString(R.string.fc_edit_name));
            } else {
                // English names must pass a 5 to 28 length check and checkNameFormat; other names
                // must pass a 2 to 11 length check.
                if (UiUtil.isEnglish(name)) {

                    if (!(UiUtil.commonCheck(this, name,
                            getString(R.string.english_passenger_name_check),
                            false, 5, 28, "CHECK_CHAR_TYPE_NAME") && UiUtil
                            .checkNameFormat(this, name))) {
                        return;
                    }

                } else {

                    if (!UiUtil.commonCheck(this, name,
                            getString(R.string.passenger_name_check), false, 2,
                            11, "CHECK_CHAR_TYPE_NAME")) {
                        return;
                    }
                }
                // Both card modes allow 0 to 20 characters, but with different character rules. If
                // neither radio is checked, no card check runs.
                if (flight_id_card.isChecked()) {
                    if (!UiUtil
                            .commonCheck(
                                    this,
                                    card_num,
                                    getString(R.string.fc_card_num),
                                    false,
                                    0,
                                    20,
                                    "CHECK_CHAR_TYPE_CHAR_AND_NUMBER")) {
                        return;
                    }
                } else if (flight_num_card.isChecked()) {
                    if (!UiUtil.commonCheck(this, card_num,
                            getString(R.string.fc_card_num), false, 0, 20,
                            "CHECK_CHAR_TYPE_TICKET")) {
                        return;
                    }

                }
                // The city label still showing the test_symbol text means no departure city has
                // been chosen yet.
                if (getString(R.string.test_symbol).equals(
                        checkin_start_city.getText().toString().trim())) {
                    UiUtil.showToast(R.string.choose_setoff);
                } else if (TextUtils.isEmpty(phone_num)) {
                    UiUtil.showToast(R.string.input_phone);

                } else if (!UiUtil.isMobile(phone_num)) {
                    UiUtil.showToast(R.string.check_usre_phonefromat);
                    // 判断凤凰卡号合法性
                } else if (phoenix_Radio.isChecked()
                        && !UiUtil.isFHCard(travel_num)) {
                    UiUtil.showToast(R.string.check_feng_card);
                    // 判断星空号合法性
                } else if (xingkong_choose.isChecked()
                        && TextUtils.isEmpty(travel_num)) {
                    UiUtil.showToast(R.string.check_star_card);
                } else if (!starryRadio.isChecked()) {
                    UiUtil.showToast(R.string.read_must_know);
                } else {
                    queryCheckin(inOrCancel);
                }
            }
        }
    }

    /**
     * Runs the same card, city and phone checks as checkMsg, but skips the network, name,
     * frequent-flyer and notice checks. The outcome is only a success or failure toast.
     */
    private void getKuaideTicket() {
        card_num = getCarNum();
        phone_num = flight_checkin_phone.getText().toString().trim();
        if (flight_id_card.isChecked()) {
            if (!UiUtil.commonCheck(this, card_num,
                    getString(R.string.fc_card_num), false, 0, 20,
                    "CHECK_CHAR_TYPE_CHAR_AND_NUMBER")) {
                return;
            }
        } else if (flight_num_card.isChecked()) {
            if (!UiUtil.commonCheck(this, card_num,
                    getString(R.string.fc_card_num), false, 0, 20,
                    "CHECK_CHAR_TYPE_TICKET")) {
                return;
            }
        }
        if (getString(R.string.test_symbol).equals(
                checkin_start_city.getText().toString().trim())) {
            UiUtil.showToast(R.string.choose_setoff);
        } else if (TextUtils.isEmpty(phone_num)) {
            UiUtil.showToast(R.string.input_phone);
        } else if (!UiUtil.isMobile(phone_num)) {
            UiUtil.showToast(R.string.check_usre_phonefromat);
        } else {
            KuaidiDaCheSendCtrl kuaidiDaCheSendCtrl = KuaidiDaCheSendCtrl
                    .getInstance();
            kddcConditionVO kddcCondition = new kddcConditionVO();
            kddcCondition._CERT_NO = card_num;
            kddcCondition._CERT_TYPE = getproofType();
            kddcCondition._ORG_CITY = sanzi;
            kddcCondition._PHONE = phone_num;

            showGetKuaideDialog();
            kuaidiDaCheSendCtrl.gaveKddcCoupons(kddcCondition, new ResponseCallback<kddcResultVO>() {
                @Override
                public void onSuccess(kddcResultVO response) {
                    mGetKuaideDialog.dismiss();
                    UiUtil.showToast(R.string.get_kuaide_success);
                }

                @Override
                public void onFailure(SOAPException e) {
                    mGetKuaideDialog.dismiss();
                    UiUtil.showToast(R.string.get_kuaide_fail);
                }
            });

        }
    }

    /**
     * position selects the flight from the list, and isGetkuaide is passed on as "is_get_kuaide".
     * queryCheckin calls this with 0 and false. The returned id is kept so the waiting dialog can
     * cancel this request.
     */
    private void getSeatMap(final int position, final boolean isGetkuaide,
                            final queryCKIBookingListConditionVO checkin,
                            final List<checkInFlightVO> checkInFlightList) {
        mGetSeatThreadid = mCheckInManageCtrl.fetchSeatMap(
                getCheckInVO(checkin, checkInFlightList.get(position)),
                new ResponseCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> response) {
                        mWaitBookDCDialog.dismiss();
                        Intent intent = null;
                        // The "FIRST_THREE_ROW" entry is a marker inside the seat list. It is
                        // removed from the list before the list is forwarded, and it is turned
                        // into a boolean extra; when it is absent that extra is not set. The other
                        // extras are the same in both branches.
                        if (response.contains("FIRST_THREE_ROW")) {
                            response.remove("FIRST_THREE_ROW");
                            intent = new Intent(FlightCheckInActivity.this,
                                    ReserveSeatActivity.class);
                            intent.putExtra("seat_functionflag",
                                    seatFunctionFlag);
                            intent.putExtra("pass_info", checkin);
                            intent.putExtra("is_get_kuaide", isGetkuaide);
                            intent.putExtra("flight_list",
                                    (Serializable) checkInFlightList.get(position));
                            intent.putExtra("FIRST_THREE_ROW", true);
                            intent.putExtra("seat_list",
                                    (ArrayList<String>) response);
                            startActivity(intent);
                        } else {
                            intent = new Intent(FlightCheckInActivity.this,
                                    ReserveSeatActivity.class);
                            intent.putExtra("seat_functionflag",
                                    seatFunctionFlag);
                            intent.putExtra("pass_info", checkin);
                            intent.putExtra("is_get_kuaide", isGetkuaide);
                            intent.putExtra("flight_list",
                                    (Serializable) checkInFlightList.get(position));
                            intent.putExtra("seat_list",
                                    (ArrayList<String>) response);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(SOAPException e) {
                        mWaitBookDCDialog.dismiss();
                        // On failure the server's message is shown as a toast, and the user stays
                        // on this screen with the form intact.
                        UiUtil.showToast(e.getErrorMsg());
                    }
                });
    }

    /**
     * Merges passenger and card data from the query with the flight's date, class, number, ticket
     * and cities. Member type and number are null when no card box was ticked.
     */
    private isTrueCheckInVO getCheckInVO(queryCKIBookingListConditionVO checkin,
                                         checkInFlightVO checkInFlight) {
        isTrueCheckInVO info = new isTrueCheckInVO();
        info._CERT_NM = checkin._CERT_NO;
        info._CERT_TYPE = checkin._CERT_TYPE;
        info._PASS_NAME = checkin._PASSENGER_NAME;
        info._DEP_DATE = checkInFlight._FLIGHT_DATE;
        info._FLIGHT_CLASS = checkInFlight._CLASS_CODE;
        info._FLIGHT_NO = checkInFlight._FLIGHT_NO;
        info._FROM_CITY = checkInFlight._ORG_CITY;
        info._TKT_NUM = checkInFlight._TICKET_NO;
        info._TO_CITY = checkInFlight._DST_CITY;
        info._MEMBER_TYPE = checkin._CARD_TYPE;
        info._MEMBER_NUM = checkin._CARD_NO;
        return info;
    }

    /**
     * In ticket mode the text of the prefix view is prepended to the typed digits before
     * isTicketNo runs. An invalid ticket number only triggers a toast, and the combined value is
     * still returned for the caller's own checks.
     */
    private String getCarNum() {
        String tempStrNum = flight_checkin_card.getText().toString().trim();
        String first_three_num = first_three_ticket_num.getText().toString()
                .trim();
        if (flight_num_card.isChecked()) {
            tempStrNum = first_three_num + tempStrNum;
            if (!UiUtil.isTicketNo(tempStrNum)) {
                UiUtil.showToast(R.string.ticket_check_alert_message);
            }
        }
        return tempStrNum;
    }

}
