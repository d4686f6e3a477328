/*
 * Shows a confirmation screen for changing a flight date and submits the change. The screen
 * compares the passenger's current flight with the newly chosen one. initView reads three
 * serialized extras from the launching intent (class, flight and ChangeDatePersonInfo) and fills
 * the views. It also adds up the fees for each ticket into totalFees and collects the ticket
 * numbers into tickeeNos. The pay button reads both fields to build the save request. On success
 * it opens payment when totalFees is positive, otherwise the travel order list. showLoadingDialog
 * must run before the request, because both callbacks dismiss mWaitBookDCDialog.
 */
package com.neusoft.szair.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.ChangeTicketCtrl;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.model.flightsearch.classInfoVO;
import com.neusoft.szair.model.flightsearch.flightInfoVO;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.newui.changedate.saveChangeTicketConditionVO;
import com.neusoft.szair.model.newui.changedate.ticketOrderVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.ticketbooking.PaymentActivity;
import com.neusoft.szair.util.DateUtils;
import com.neusoft.szair.util.LogicUtils;
import com.neusoft.szair.util.NumberUtils;
import com.neusoft.szair.util.TDUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ChangeDateConfirmActivity extends BaseActivity {

    private TextView tv_order_city_start, tv_order_city_end, tv_order_time_from_to, tv_order_date, tv_flight_no,
            tv_order_city_start2, tv_order_city_end2, tv_order_time_from_to2,
            tv_order_date2, tv_flight_no2, tv_total_price, tv_price_detail;
    private Button btn_pay, btn_cancel;
    private WaitingDialogFullScreen mWaitBookDCDialog;
    private classInfoVO mClassInfo;
    private flightInfoVO mFlightInfo;
    private ChangeDatePersonInfo changeDatePersonInfo;
    /**
     * Sum of fare differences and change fees, set once in initView and reused by the click
     * handler as the request total and the payment amount.
     */
    private double totalFees;
    /**
     * Holds the number of every ticket in the list, including tickets that added no fee, and is
     * sent as _TICKET_NO.
     */
    private List<String> tickeeNos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_newui_changedate_confirm, getString(R.string.title_changedate_confirm));
        initView();
    }

    private void initView() {
        SzAirApplication.getInstance().addActivity(this);
        tv_order_city_start = (TextView) findViewById(R.id.tv_order_city_start);
        tv_order_city_end = (TextView) findViewById(R.id.tv_order_city_end);
        tv_order_time_from_to = (TextView) findViewById(R.id.tv_order_time_from_to);
        tv_order_date = (TextView) findViewById(R.id.tv_order_date);
        tv_flight_no = (TextView) findViewById(R.id.tv_flight_no);
        tv_order_city_start2 = (TextView) findViewById(R.id.tv_order_city_start2);
        tv_order_city_end2 = (TextView) findViewById(R.id.tv_order_city_end2);
        tv_order_time_from_to2 = (TextView) findViewById(R.id.tv_order_time_from_to2);
        tv_order_date2 = (TextView) findViewById(R.id.tv_order_date2);
        tv_flight_no2 = (TextView) findViewById(R.id.tv_flight_no2);
        tv_total_price = (TextView) findViewById(R.id.tv_total_price);
        tv_price_detail = (TextView) findViewById(R.id.tv_price_detail);
        btn_pay = (Button) findViewById(R.id.btn_pay);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);

        // All three extras are used below without null checks, so the launcher must supply them
        // under these keys.
        mClassInfo = (classInfoVO) getIntent().getSerializableExtra("class_info");
        mFlightInfo = (flightInfoVO) getIntent().getSerializableExtra("flight_info");
        changeDatePersonInfo = (ChangeDatePersonInfo) getIntent().getSerializableExtra("changedate_info");

        // The first block shows the original flight from changeDatePersonInfo; the city lookup
        // result is used directly, so an unknown short name would fail here.
        tv_order_city_start.setText(DicDataCityCtrl.getInstance().getCityByShortName(changeDatePersonInfo.startCity)._FULL_NAME);
        tv_order_city_end.setText(DicDataCityCtrl.getInstance().getCityByShortName(changeDatePersonInfo.endCity)._FULL_NAME);
        tv_order_time_from_to.setText(DateUtils.getDisplayTime(changeDatePersonInfo.startTime) +
                "-" + DateUtils.getDisplayTime(changeDatePersonInfo.endTime));

        tv_order_date.setText(DateUtils.getDisplayDate(changeDatePersonInfo.date));

        tv_flight_no.setText(changeDatePersonInfo.flightNo);

        // The second block shows the newly chosen flight from mFlightInfo.
        tv_order_city_start2.setText(DicDataCityCtrl.getInstance().getCityByShortName(mFlightInfo._ORG_CITY)._FULL_NAME);
        tv_order_city_end2.setText(DicDataCityCtrl.getInstance().getCityByShortName(mFlightInfo._DST_CITY)._FULL_NAME);
        tv_order_time_from_to2.setText(DateUtils.getDisplayTime(mFlightInfo._ORG_TIME) +
                "-" + DateUtils.getDisplayTime(mFlightInfo._DST_TIME));

        tv_order_date2.setText(DateUtils.getDisplayDate(mFlightInfo._ORG_DATE));

        tv_flight_no2.setText(mFlightInfo._FLIGHT_NO);
        List<ChangeDatePersonInfo.TicketInfo> ticketInfoList = changeDatePersonInfo.ticketInfoList;

        double diffFees = 0.0;
        double changeFees = 0.0;
        tickeeNos.clear();
        for (int i = 0; i < ticketInfoList.size(); i++) {
            ChangeDatePersonInfo.TicketInfo ticketInfo = ticketInfoList.get(i);
            // Only tickets that are not isCivil and are isAuto add fees; any other ticket is still
            // collected for the request but costs nothing.
            if (!ticketInfo.isCivil && ticketInfo.isAuto) {
                BigDecimal zyfl = new BigDecimal(ticketInfo.changeRate);
                // Change fee is classPrice times changeRate divided by 100, for example 1000 at
                // rate 10 gives 100.
                BigDecimal decimal = new BigDecimal(ticketInfo.classPrice).multiply(zyfl).divide(new BigDecimal(100));
                changeFees += decimal.doubleValue();
                // A child ticket on a class code found inside "FCY" (F, C, Y, or any substring of
                // it) is compared against half the public class price, for example public 1500
                // with 600 paid gives 150.
                if (ticketInfo.isChild && "FCY".contains(mClassInfo._CLASS_CODE.toUpperCase())) {
                    double diff = Double.valueOf(mClassInfo._PUBLIC_CLASS_PRICE) / 2 - Double.valueOf(ticketInfo.classPrice);
                    // Negative differences are dropped, so moving to a cheaper fare gives no
                    // refund.
                    if (diff > 0) {
                        diffFees += diff;
                    }
                } else {
                    // Other tickets pay the new class price minus the price paid, for example 1200
                    // minus 1000 gives 200.
                    double diff = Double.valueOf(mClassInfo._CLASS_PRICE) - Double.valueOf(ticketInfo.classPrice);
                    if (diff > 0) {
                        diffFees += diff;
                    }
                }
            }
            tickeeNos.add(ticketInfo.ticketNo);
        }


        if (diffFees < 0) {
            diffFees = 0;
        }
        totalFees = diffFees + changeFees;
        // Total and breakdown are shown as integer strings through NumberUtils.
        tv_total_price.setText(NumberUtils.getIntString(totalFees));
        // A positive total shows the split into difference and change fee; zero shows the
        // free-change message instead.
        if (totalFees > 0) {
            tv_price_detail.setText(getString(R.string.label_change_fees_detail,
                    NumberUtils.getIntString(diffFees),
                    NumberUtils.getIntString(changeFees)));
        } else {
            tv_price_detail.setText(R.string.label_changedate_for_free);
        }
        // The button label follows the same rule: pay when money is owed, otherwise a plain
        // confirm.
        if (totalFees > 0) {
            btn_pay.setText(R.string.btn_pay);
        } else {
            btn_pay.setText(R.string.btn_sure);
        }
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click creates a fresh dialog and stores it in the field that the callbacks
                // later dismiss.
                showLoadingDialog();
                saveChangeTicketConditionVO passengerVOList = new saveChangeTicketConditionVO();
                passengerVOList._FLIGHT_NO = mFlightInfo._FLIGHT_NO;
                passengerVOList._CLASS_CODE = mClassInfo._CLASS_CODE;
                wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
                // The member id is set only when logged-in member details are available and is
                // otherwise left unset.
                if (mQueryRespVO != null && mQueryRespVO._VIPDETAILS != null) {
                    passengerVOList._MEMBER_ID = mQueryRespVO._VIPDETAILS._USER_ID;
                }
                passengerVOList._TICKET_NO = tickeeNos;
                passengerVOList._CLIENT_TYPE = "1";
                // The total is sent as the double's string form, for example "150.0".
                passengerVOList._TOTAL_PRICE = "" + totalFees;
                TDUtils.onEvent(R.string.td_event_changedate_create_order, R.string.td_lable_changedate_create_order_1);
                // Both branches send the same request and differ only in where a successful
                // response leads.
                if (totalFees > 0) { // 需要支付
                    ChangeTicketCtrl.getInstance().saveChangeTicket(passengerVOList, new ResponseCallback<ticketOrderVO>() {

                        @Override
                        public void onSuccess(ticketOrderVO response) {
                            mWaitBookDCDialog.dismiss();
                            // A null response is treated as a failed change.
                            if (response != null) {
                                Intent intent = new Intent();
                                intent.setClass(ChangeDateConfirmActivity.this, PaymentActivity.class);
                                intent.putExtra("order_num", response._RECNO);
                                // The payment screen receives the total as an integer via
                                // LogicUtils, with "DC" as the order type.
                                intent.putExtra("order_price", LogicUtils.getIntValue(totalFees));
                                intent.putExtra("hc_type", "DC");
                                intent.putExtra("contact_phone", response._CONTACT_MOBILE);
                                intent.putExtra("start_city", LogicUtils.getCityName(mFlightInfo._ORG_CITY));
                                intent.putExtra("arrive_city", LogicUtils.getCityName(mFlightInfo._DST_CITY));
                                startActivity(intent);
                            } else {
                                UiUtil.showToast(R.string.msg_change_failed);
                            }
                        }

                        @Override
                        public void onFailure(SOAPException e) {
                            mWaitBookDCDialog.dismiss();
                            // On failure the server's error message is shown and the user stays on
                            // this screen to retry.
                            UiUtil.showToast(e.getErrorMsg());
                        }
                    });
                } else {
                    ChangeTicketCtrl.getInstance().saveChangeTicket(passengerVOList, new ResponseCallback<ticketOrderVO>() {

                        @Override
                        public void onSuccess(ticketOrderVO response) {
                            mWaitBookDCDialog.dismiss();
                            if (response != null) {
                                Intent intent = new Intent();
                                // A free change skips payment and goes straight to the travel
                                // order list with no extras.
                                intent.setClass(ChangeDateConfirmActivity.this, TravelOrderActivity.class);
                                startActivity(intent);
                            } else {
                                UiUtil.showToast(R.string.msg_change_failed);
                            }
                        }

                        @Override
                        public void onFailure(SOAPException e) {
                            mWaitBookDCDialog.dismiss();
                            UiUtil.showToast(e.getErrorMsg());
                        }

                    });
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ChangeDateConfirmActivity.this.finish();
            }
        });
    }

    /**
     * Not cancelable and with its cancel control hidden, so the screen is blocked until a callback
     * dismisses it.
     */
    private void showLoadingDialog() {
        mWaitBookDCDialog = new WaitingDialogFullScreen(this);
        mWaitBookDCDialog.setCancelable(false);
        mWaitBookDCDialog.hideCancel();
        mWaitBookDCDialog.show();
    }
}
