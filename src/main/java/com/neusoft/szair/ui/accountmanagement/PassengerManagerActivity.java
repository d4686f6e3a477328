/*
 * Edits one saved frequent-flyer passenger record, passed in the launching intent under
 * "position", and submits the changes through MemberFrequentFlyerCtrl.updateFrequentFlyer.
 * onCreate runs init (views, ID-card visibility listener, default date), then getData (prefill),
 * then setListener, so the passenger-type group listener is not yet attached while the form is
 * prefilled. The fields pax_type and birthday carry state from the prefill and the date picker
 * into updatePessenger. On submit the screen validates the form and builds a fresh request that
 * reuses the record's _ID. It then shows a blocking waiting dialog and closes itself when the
 * update succeeds.
 */
package com.neusoft.szair.ui.accountmanagement;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberFrequentFlyerCtrl;
import com.neusoft.szair.model.frequentflyer.baseRespVO;
import com.neusoft.szair.model.frequentflyer.frequentFlyerVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UIConstants;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class PassengerManagerActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Created anew by each showDialog call and dismissed by either update callback or by its own
     * button.
     */
    private WaitingDialogFullScreen dialog = null;
    private RadioGroup p_i_cardtype;
    private RadioButton p_i_othercard, p_i_idcard, p_i_postcard;
    private EditText p_i_name;
    private EditText p_i_cardnum;
    private CheckBox p_i_feng, p_i_xing;
    private EditText p_i_travelnum;
    private RadioGroup p_i_type;
    private RadioButton p_i_adult, p_i_child, add_baby;
    private LinearLayout p_i_choose;
    /**
     * Handle returned by updateFrequentFlyer, used only to cancel that request from the waiting
     * dialog.
     */
    private String mThreadId;
    private View ll_person_type, line_person_type, line_p_i_choose;
    private TextView brithday_show;
    private Button update_passenger;
    private SzAirApplication mSzAirApplication;
    private String user_id;
    private frequentFlyerVO flyervo;
    /**
     * Birthday as yyyy-MM-dd text, loaded from the record, replaced by a valid date-picker choice
     * or one derived from an 18-character ID number, and read on submit.
     */
    private String birthday;
    /**
     * Selected passenger type as an int compared against the UIConstants PAX values; set in
     * getData and by the type radio group, and only sent as the request type for non-"NI"
     * documents.
     */
    private int pax_type;
    private MemberFrequentFlyerCtrl mFrequentFlyerCtrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set here before init looks up its views.
        setTitleBar(R.layout.passenger_message_activtiy, getString(R.string.cm_tp_update));
        init();
        getData();
        setListener();
    }

    private void setListener() {
        p_i_type.setOnCheckedChangeListener(this);
        update_passenger.setOnClickListener(this);
        p_i_choose.setOnClickListener(this);
        p_i_feng.setOnClickListener(this);
        p_i_xing.setOnClickListener(this);
    }

    // 初始化控件
    private void init() {
        p_i_name = (EditText) findViewById(R.id.p_i_name);
        p_i_cardtype = (RadioGroup) findViewById(R.id.p_i_cardtype);
        p_i_idcard = (RadioButton) findViewById(R.id.p_i_idcard);
        p_i_postcard = (RadioButton) findViewById(R.id.p_i_postcard);
        p_i_othercard = (RadioButton) findViewById(R.id.p_i_othercard);// 证件类型
        p_i_cardnum = (EditText) findViewById(R.id.p_i_cardnum);
        p_i_feng = (CheckBox) findViewById(R.id.p_i_feng);
        p_i_xing = (CheckBox) findViewById(R.id.p_i_xing);
        p_i_travelnum = (EditText) findViewById(R.id.p_i_travelnum);
        p_i_type = (RadioGroup) findViewById(R.id.p_i_type);
        p_i_adult = (RadioButton) findViewById(R.id.p_i_adult);
        p_i_child = (RadioButton) findViewById(R.id.p_i_child);
        add_baby = (RadioButton) findViewById(R.id.add_baby);
        p_i_choose = (LinearLayout) findViewById(R.id.p_i_choose);
        brithday_show = (TextView) findViewById(R.id.brithday_show);
        update_passenger = (Button) findViewById(R.id.update_passenger);
        ll_person_type = findViewById(R.id.ll_person_type);
        line_person_type = findViewById(R.id.line_person_type);
        line_p_i_choose = findViewById(R.id.line_p_i_choose);
        // With the ID card selected, the passenger type and birthday rows are hidden because
        // updatePessenger derives both from the ID number. Leaving ID card shows the type row
        // again and shows the birthday row unless adult is checked.
        p_i_idcard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_person_type.setVisibility(View.GONE);
                    line_person_type.setVisibility(View.GONE);
                    p_i_choose.setVisibility(View.GONE);
                    line_p_i_choose.setVisibility(View.GONE);
                } else {
                    ll_person_type.setVisibility(View.VISIBLE);
                    line_person_type.setVisibility(View.VISIBLE);
                    if (p_i_adult.isChecked()) {
                        p_i_choose.setVisibility(View.GONE);
                        line_p_i_choose.setVisibility(View.GONE);
                    } else {
                        p_i_choose.setVisibility(View.VISIBLE);
                        line_p_i_choose.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mFrequentFlyerCtrl = MemberFrequentFlyerCtrl.getInstance();
        mSzAirApplication = SzAirApplication.getInstance();
        mSzAirApplication.addActivity(PassengerManagerActivity.this);
        user_id = mSzAirApplication.getUserId_2();
        // Today's date is the default shown birthday, which showDatePickerDialog parses as its
        // starting date.
        brithday_show.setText(getTime());
        UiUtil.editStyle(p_i_name);
        UiUtil.editStyle(p_i_cardnum);
        UiUtil.editStyle(p_i_travelnum);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.p_i_choose:
                showDatePickerDialog();
                break;
            // The two checkboxes act as one exclusive choice: checking either clears the other.
            // The travel-number hint disappears while a box is checked and returns when it is
            // unchecked.
            case R.id.p_i_feng:
                p_i_xing.setChecked(false);
                if (p_i_feng.isChecked()) {
                    p_i_travelnum.setHint("");
                } else {
                    p_i_travelnum.setHint(getString(R.string.fc_travel_num_1));
                }
                break;
            case R.id.p_i_xing:
                p_i_feng.setChecked(false);
                if (p_i_xing.isChecked()) {
                    p_i_travelnum.setHint("");
                } else {
                    p_i_travelnum.setHint(getString(R.string.fc_travel_num_1));
                }
                break;
            case R.id.update_passenger:
                updatePessenger();
                break;
        }

    }

    private void showDialog() {
        // setCancelable(false) keeps back presses from closing the dialog, so its own button is
        // the only manual way out, and that button also cancels the pending request.
        dialog = new WaitingDialogFullScreen(this);
        dialog.setCancelable(false);
        dialog.hideCancel();
        dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mFrequentFlyerCtrl.cancelRequest(mThreadId);
            }
        });
        dialog.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Choosing child or infant shows the birthday row and resets the shown date to today, so a
        // date picked under another type is not carried over. Adult hides the row.
        if (p_i_child.getId() == checkedId || add_baby.getId() == checkedId) {
            p_i_choose.setVisibility(View.VISIBLE);
            line_p_i_choose.setVisibility(View.VISIBLE);
            SimpleDateFormat dateformat = new SimpleDateFormat(getString(R.string.date_format2));
            brithday_show.setText(dateformat.format(new Date()));
            if (p_i_child.getId() == checkedId) {
                pax_type = UIConstants.PAX_child;
            } else {
                pax_type = UIConstants.PAX_BABY;
            }
        } else {
            p_i_choose.setVisibility(View.GONE);
            line_p_i_choose.setVisibility(View.GONE);
            pax_type = UIConstants.PAX_adult;
        }
    }

    // 出生日期选择回调
    private DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            StringBuffer stringBuffer = new StringBuffer();
            // DatePicker months are zero-based, so March arrives as 2 and becomes "03"; year 2015,
            // month 2, day 7 gives "2015-03-07".
            stringBuffer.append(year).append("-").append(formatDate(monthOfYear + 1)).append("-").append(formatDate(dayOfMonth));
            birthday = stringBuffer.toString();
            // A date that fails the child or infant age check is rejected with a toast and neither
            // shown nor kept as the displayed birthday, though the birthday field already holds
            // it.
            if (UIConstants.PAX_child.equals(pax_type)) {
                if (!UiUtil.isChildCheck(birthday)) {
                    UiUtil.showToast(R.string.checkout_child);
                    return;
                }
            } else if (UIConstants.PAX_BABY.equals(pax_type)) {
                if (!UiUtil.isBabyCheck(birthday)) {
                    UiUtil.showToast(R.string.checkout_baby);
                    return;
                }
            }
            brithday_show.setText(birthday);
        }
    };

    // dateDialog
    private void showDatePickerDialog() {
        // The shown text must be yyyy-MM-dd, as written by getTime, onDateSet or getData. If
        // parsing fails the stack trace is printed and no picker opens.
        String dateString = brithday_show.getText().toString().trim();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateString);
            // Date keeps years as an offset from 1900 and months zero-based, which matches what
            // DatePickerDialog expects: "2015-03-07" opens at 2015, month 2, day 7.
            int year = date.getYear() + 1900;
            int month = date.getMonth();
            int day = date.getDate();
            new DatePickerDialog(this, listener, year, month, day).show();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void updatePessenger() {
        // Checks run in order and each failure shows a toast and returns before any request is
        // sent: network, empty name, document number (up to 50), ID format, type and age, name
        // length, and the travel-number prefix.
        if (!UiUtil.isNetAvailable()) {
            UiUtil.showToast(getString(R.string.network_unavailable));
            return;
        }
        String name = p_i_name.getText().toString().trim();
        String card_type = getVoucherType().trim();
        String travel_num = p_i_travelnum.getText().toString().trim();
        String card_num = p_i_cardnum.getText().toString().trim();
        frequentFlyerVO reqvo = new frequentFlyerVO();
        if (TextUtils.isEmpty(name)) {
            UiUtil.showToast(R.string.input_passenger_name_check);
            return;
        }
        if (!UiUtil.commonCheck(PassengerManagerActivity.this, card_num, getString(R.string.voucher_num), false, 0, 50, null)) {
            return;
        }

        // Only "NI" numbers get a format check. Every document type stores the number unchanged.
        if (card_type.equals("NI")) {
            boolean isIdentification = UiUtil.isIdentification(card_num);
            if (!isIdentification) {
                UiUtil.showToast(R.string.checkout_card_fromat);
                return;
            }
            reqvo._DOC_NUM = card_num;
        } else {
            reqvo._DOC_NUM = card_num;
        }

        if ("NI".equals(card_type)) {
            // For an 18-character ID the birthday is read from characters 7 to 14, so digits
            // "20100315" there give "2010-03-15". A shorter number keeps the birthday loaded from
            // the record or picked earlier.
            if (card_num.length() == 18) {
                birthday = card_num.substring(6, 10) + "-" + card_num.substring(10, 12) + "-" + card_num.substring(12, 14);
            }
            // The type is taken from the first age check that passes, in adult, child, infant
            // order. A birthday passing none of them stops the submit.
            if (UiUtil.isAdultCheck(birthday)) {
                reqvo._PAX_TYPE = UIConstants.PAX_adult;
            } else if (UiUtil.isChildCheck(birthday)) {
                reqvo._PAX_TYPE = UIConstants.PAX_child;
            } else if (UiUtil.isBabyCheck(birthday)) {
                reqvo._PAX_TYPE = UIConstants.PAX_BABY;
            } else {
                UiUtil.showToast(R.string.checkout_card_is_baby);
                return;
            }

        } else {
            // Other documents take the birthday from the screen and the type from the radio
            // buttons.
            birthday = brithday_show.getText().toString().trim();
            reqvo._PAX_TYPE = pax_type;
        }

        // 区分常旅客类型进行校验
        if (UIConstants.PAX_adult.equals(reqvo._PAX_TYPE)) {
            if (UiUtil.isEnglish(name)) {
                if (!UiUtil.commonCheck(PassengerManagerActivity.this, name, getString(R.string.english_passenger_name_check), false, 5, 28, "CHECK_CHAR_TYPE_NAME")
                        || !UiUtil.checkNameFormat(PassengerManagerActivity.this, name)) {
                    return;
                }
            } else if (!UiUtil.commonCheck(PassengerManagerActivity.this, name, getString(R.string.adult_passenger_name_check), false, 2, 11, "CHECK_CHAR_TYPE_NAME")) {
                return;
            }
        } else if (UIConstants.PAX_child.equals(reqvo._PAX_TYPE)) {
            if (UiUtil.isEnglish(name)) {
                if (!UiUtil.commonCheck(PassengerManagerActivity.this, name, getString(R.string.english_passenger_name_check), false, 5, 25, "CHECK_CHAR_TYPE_NAME")) {
                    return;
                }
            } else if (!UiUtil.commonCheck(PassengerManagerActivity.this, name, getString(R.string.child_passenger_name_check), false, 2, 11, "CHECK_CHAR_TYPE_NAME")) {
                return;
            }
        } else if (UIConstants.PAX_BABY.equals(reqvo._PAX_TYPE)) {
            if (UiUtil.isEnglish(name)) {
                if (!UiUtil.commonCheck(PassengerManagerActivity.this, name, getString(R.string.english_passenger_name_check), false, 5, 24, "CHECK_CHAR_TYPE_NAME")) {
                    return;
                }
            } else if (!UiUtil.commonCheck(PassengerManagerActivity.this, name, getString(R.string.baby_passenger_name_check), false, 2, 11, "CHECK_CHAR_TYPE_NAME")) {
                return;
            }
        }

        reqvo._SURNAME_CN = name;

        // Only the first checkbox validates the number with isFHCard before it is accepted.
        if (p_i_feng.isChecked()) {
            if (!UiUtil.isFHCard(travel_num)) {
                UiUtil.showToast(R.string.check_feng_card);
                return;
            }

            reqvo._FFP_NUM = travel_num;
        } else if (p_i_xing.isChecked()) {
            reqvo._FFP_NUM = travel_num;
        }

        // ID-card types were already age-checked when derived above, so only the radio-button
        // types are checked against the birthday here.
        if (!"NI".equals(card_type)) {
            if (UIConstants.PAX_child.equals(reqvo._PAX_TYPE)) {
                if (!UiUtil.isChildCheck(birthday)) {
                    UiUtil.showToast(R.string.checkout_child);
                    return;
                }
            } else if (UIConstants.PAX_BABY.equals(reqvo._PAX_TYPE)) {
                if (!UiUtil.isBabyCheck(birthday)) {
                    UiUtil.showToast(R.string.checkout_baby);
                    return;
                }
            }
        }

        // The birthday is attached only when the screen's pax_type is child or infant; adults are
        // sent without one.
        if (UIConstants.PAX_child.intValue() == pax_type) {
            reqvo._BIRTHDAY = birthday;
        } else if (UIConstants.PAX_BABY.intValue() == pax_type) {
            reqvo._BIRTHDAY = birthday;
        }

        // Copying _ID from the record loaded in getData tells the service which saved passenger to
        // update.
        reqvo._ID = flyervo._ID;
        reqvo._DOC_TYPE = card_type;
        reqvo._FFP_NUM = travel_num;
        reqvo._USER_ID = user_id;
        reqvo._FFP_TYPE = "C";
        showDialog();
        // The returned id is stored so the waiting dialog's button can cancel this request.
        mThreadId = mFrequentFlyerCtrl.updateFrequentFlyer(reqvo, new ResponseCallback<baseRespVO>() {

            @Override
            public void onSuccess(baseRespVO response) {
                // On success the dialog closes and the screen finishes before the toast appears.
                // On failure the screen stays open with the service's error message.
                dialog.dismiss();
                finish();
                UiUtil.showToast(getString(R.string.update_p_success));
            }

            @Override
            public void onFailure(SOAPException e) {
                dialog.dismiss();
                UiUtil.showToast(e.getErrorMsg());
            }
        });
    }

    // 获取默认数据
    private void getData() {
        // The whole record arrives as a Serializable extra; its fields prefill the form and its
        // _ID is reused on submit.
        flyervo = (frequentFlyerVO) getIntent().getSerializableExtra("position");
        String name = flyervo._SURNAME_CN;
        String cardtype = flyervo._DOC_TYPE;
        String cardnum = flyervo._DOC_NUM;
        String travelnum = flyervo._FFP_NUM;
        Integer type = flyervo._PAX_TYPE;
        birthday = flyervo._BIRTHDAY;
        if (!TextUtils.isEmpty(name)) {
            p_i_name.setText(name);
        }
        // Checking the ID-card button fires the listener set up in init. The type group listener
        // is not attached yet, so this method sets pax_type and row visibility itself.
        if (cardtype.equals("NI")) {
            p_i_idcard.setChecked(true);
            ll_person_type.setVisibility(View.GONE);
            p_i_choose.setVisibility(View.GONE);
            line_person_type.setVisibility(View.GONE);
            line_p_i_choose.setVisibility(View.GONE);
        } else {
            ll_person_type.setVisibility(View.VISIBLE);
            line_person_type.setVisibility(View.VISIBLE);
            // A non-ID record whose type matches none of the three leaves pax_type unchanged and
            // no type button checked.
            if (UIConstants.PAX_adult.equals(type)) {
                p_i_adult.setChecked(true);
                pax_type = UIConstants.PAX_adult;
                p_i_choose.setVisibility(View.GONE);
                line_p_i_choose.setVisibility(View.GONE);
            } else if (UIConstants.PAX_child.equals(type)) {
                p_i_child.setChecked(true);
                p_i_choose.setVisibility(View.VISIBLE);
                line_p_i_choose.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(birthday)) {
                    brithday_show.setText(birthday);
                }
                pax_type = UIConstants.PAX_child;
                p_i_choose.setVisibility(View.VISIBLE);
                line_p_i_choose.setVisibility(View.VISIBLE);
            } else if (UIConstants.PAX_BABY.equals(type)) {
                add_baby.setChecked(true);
                p_i_choose.setVisibility(View.VISIBLE);
                line_p_i_choose.setVisibility(View.VISIBLE);
                // An infant without a birthday keeps the default date on display.
                pax_type = UIConstants.PAX_BABY;
                if (!TextUtils.isEmpty(birthday)) {
                    brithday_show.setText(birthday);
                }
                p_i_choose.setVisibility(View.VISIBLE);
                line_p_i_choose.setVisibility(View.VISIBLE);
            }

            // Any document type other than "NI" or "PP" is shown as the third option, which
            // getVoucherType sends back as "OD".
            if (cardtype.equals("PP")) {
                p_i_postcard.setChecked(true);
            } else {
                p_i_othercard.setChecked(true);
            }
        }
        p_i_cardnum.setText(cardnum);
        // Numbers starting with "CA" check the first box and any other number longer than two
        // characters checks the second. setChecked does not fire the click listener, so the hint
        // set in onClick is not applied here.
        if (!TextUtils.isEmpty(travelnum) && travelnum.length() > 2) {
            if (travelnum.substring(0, 2).equals("CA")) {
                p_i_feng.setChecked(true);
            } else {
                p_i_xing.setChecked(true);
            }
        }
        p_i_travelnum.setText(travelnum);
    }

    private String formatDate(int date) {
        // Pads single-digit values to two characters: 7 becomes "07" and 12 stays "12".
        return (date > 9) ? "" + date : "0" + date;
    }

    // 获得证件类型
    private String getVoucherType() {
        String type = null;
        // Returns null when no document button is checked.
        switch (p_i_cardtype.getCheckedRadioButtonId()) {
            case R.id.p_i_idcard:
                type = "NI";
                break;
            case R.id.p_i_postcard:
                type = "PP";
                break;
            case R.id.p_i_othercard:
                type = "OD";
                break;
        }
        return type;
    }

    // 获取当前时间
    private String getTime() {
        // Gives today's date in the same yyyy-MM-dd pattern that showDatePickerDialog parses.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        String time = formater.format(new Date());
        return time;
    }
}
