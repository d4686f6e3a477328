/*
 * Gathers the details a flight booking needs before the order is confirmed: the contact person,
 * the passengers, each passenger's membership card and whether they buy travel insurance. onCreate
 * first sends users who are not logged in to the login screen and closes. Otherwise onResume
 * either loads data through the requestApi override or redraws the rows at once. requestApi takes
 * the contact and passengers from the order passed in, or falls back to the account's saved
 * entries. The picker screens send their choices back through onActivityResult. The Next button
 * checks each row's card number against the chosen card type, copies the values into the passenger
 * models and passes the order on.
 */
package com.renrilin.sz.ui.ticketbooking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.api.Tips;
import com.renrilin.sz.model.ContactUserInfoModel;
import com.renrilin.sz.model.OrderInfoModel;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.WapViewActivity;
import com.renrilin.sz.ui.login.LoginActivity;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.fenvavik.widget.StLoadableCancelActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class InputActivity extends StLoadableCancelActivity {
    /**
     * Intent key for the serializable order. It is read here and written again when moving to the
     * login or order screens.
     */
    final static public String Extra_ORDER_INFO = "order_info";

    /**
     * The order handed in by the caller. Next writes the chosen passengers and contact into it
     * before passing it on.
     */
    OrderInfoModel mOrderInfo;

    //联系人信息
    ContactUserInfoModel mContactUserInfoModel;

    //乘机人列表
    Group<PlaneUserInfoModel> mPassengerList = new Group<PlaneUserInfoModel>();

    /**
     * Values paired index by index with the two captions in mValueArray. Index 0 is the "always"
     * card type and index 1 the "original" one.
     */
    public static String TYPE_ALWAYS = "0";
    public static String TYPE_ORGINAL = "1";
    /**
     * Request codes for the two picker screens. onActivityResult tells their results apart by
     * these codes.
     */
    public static int REQUEST_CONTACTPERSON = 1;
    public static int REQUEST_PASSENGER_LIST = 2;
    /**
     * The two card-type captions shown in the chooser. Row views and the Next check compare
     * display text with these strings to tell which type is chosen.
     */
    String[] mCaptionArray;
    String[] mValueArray;

    /**
     * One inflated row per passenger, in the same order as mPassengerList. showPassenger clears it
     * and createPassengerItemView appends to it, so views.get(i) matches passenger i.
     */
    List<View> views = new ArrayList<View>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ticketbooking_input_activity);
        // The order extra is optional. Without it mOrderInfo stays null.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(Extra_ORDER_INFO)) {
                mOrderInfo = (OrderInfoModel) getIntent().getSerializableExtra(Extra_ORDER_INFO);
            }
        }

        //判断登陆
        if (MyApplication.getInstance().getUser_2() == null) {
            // Tells the login screen which activity to reopen after login. The order is attached
            // too so it survives the detour.
            StItemObj itemObj = new StItemObj();
            itemObj.cls = InputActivity.class;

            Intent intent = new Intent(InputActivity.this, LoginActivity.class);
            intent.putExtra("login_to_activity", itemObj);
            intent.putExtra(Extra_ORDER_INFO, mOrderInfo);

            UiUtil.loginStartActivity(InputActivity.this, LoginActivity.class, intent);

            // The activity closes and returns at once, so the captions and buttons below are never
            // set up for a user who is not logged in.
            finish();

            return;
        } else {
            UiUtil.customeTitle(this, getText(R.string.booking_process_indicator_input_next).toString());
        }

        // Captions must be set before ensureUI and before any row is built, because rows and the
        // Next check read mCaptionArray.
        mCaptionArray = new String[2];
        mCaptionArray[0] = getText(R.string.ticketbooking_member_always).toString();
        mCaptionArray[1] = getText(R.string.ticketbooking_member_orginal).toString();
        mValueArray = new String[2];
        mValueArray[0] = TYPE_ALWAYS;
        mValueArray[1] = TYPE_ORGINAL;

        ensureUI();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A full load runs when either the passengers or the contact is still missing. Otherwise
        // the current state is only redrawn. onActivityResult runs before onResume, so picks
        // returned from the picker screens are drawn here.
        if (mPassengerList.size() == 0 || mContactUserInfoModel == null) {
            startThread();
        } else {
            showPassenger();
            showContactPerson();
        }
    }

    void ensureUI() {
        Button btContact = (Button) findViewById(R.id.button_contact);
        btContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InputActivity.this, ContactPersonListActivity.class);
                // The current contact and passenger list are passed to the pickers so they can
                // start from the present selection.
                intent.putExtra("contactperson", mContactUserInfoModel);
                UiUtil.startActivityForResult(InputActivity.this, ContactPersonListActivity.class, intent, REQUEST_CONTACTPERSON);
            }
        });

        Button btPassenger = (Button) findViewById(R.id.button_passenger);
        btPassenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InputActivity.this, PassengerListActivity.class);
                intent.putExtra("passenger_list", mPassengerList);
                UiUtil.startActivityForResult(InputActivity.this, PassengerListActivity.class, intent, REQUEST_PASSENGER_LIST);
            }
        });

        Button btNext = (Button) findViewById(R.id.button_next);
        btNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Next is refused when there is no passenger or no contact.
                if (mPassengerList == null || mPassengerList.size() == 0 || mContactUserInfoModel == null) {
                    Tips.baseAlert(InputActivity.this, "提示", "您的乘机人/联系人信息有误，可到用户管理-乘机人管理/联系人管理进行修改，不便之处，请您谅解");
                    return;
                }

                // Walks the rows in step with the passengers. A non-empty card number must match
                // the pattern of the type shown in that row. With the first caption, "CA12345"
                // passes and "CB12345" fails. Otherwise the number needs a letter, then a letter
                // or digit, then at least one digit: "MU9876" passes, "MU" fails. The first
                // mismatch shows an alert and stops without moving on.
                for (int i = 0; i < mPassengerList.size(); i++) {
                    View view = views.get(i);

                    TextView memCard = (TextView) view.findViewById(R.id.editText_member_content);
                    TextView memCardType = (TextView) view.findViewById(R.id.textView_content);
                    if (memCard.getText() != null && !"".equals(memCard.getText().toString())) {
                        if (mCaptionArray[0].equals(memCardType.getText().toString())) {
                            if (!memCard.getText().toString().matches("^CA[0-9]+$")) {
                                Tips.baseAlert(InputActivity.this, "提示", getText(R.string.memer_card_rule_one).toString());
                                return;
                            }
                        } else {
                            if (!memCard.getText().toString().matches("^[A-Z]{1}[A-Z0-9]{1}[0-9]+$")) {
                                Tips.baseAlert(InputActivity.this, "提示", getText(R.string.memer_card_rule_two).toString());
                                return;
                            }
                        }
                        PlaneUserInfoModel planeUserInfo = mPassengerList.get(i);
                        planeUserInfo.setMemberNo(memCard.getText().toString());
                        mPassengerList.set(i, planeUserInfo);
                    } else {
                        PlaneUserInfoModel planeUserInfo = mPassengerList.get(i);
                        planeUserInfo.setMemberNo("");
                        mPassengerList.set(i, planeUserInfo);
                    }
                }

                // Despite its name, isaudit means at least one passenger has the adult type. A
                // list with only non-adult passengers is refused with a toast.
                boolean isaudit = false;
                for (int i = 0; i < mPassengerList.size(); i++) {
                    if (PlaneUserInfoModel.TYPE_ADULTS.equals(mPassengerList.get(i).getPassengerType())) {
                        isaudit = true;
                        break;
                    }
                }
                if (isaudit) {
                    Intent intent = new Intent(InputActivity.this, OrderInfoActivity.class);
                    // The order is filled in just before the hand-off, so it carries the validated
                    // card numbers and insurance choices.
                    mOrderInfo.mPassengerList = mPassengerList;
                    mOrderInfo.mContactUserInfoModel = mContactUserInfoModel;
                    intent.putExtra(Extra_ORDER_INFO, mOrderInfo);
                    UiUtil.startActivity(InputActivity.this, OrderInfoActivity.class, intent);
                } else {
                    Toast.makeText(InputActivity.this, "本次乘机人共有0个成人，请重新选择乘机人！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        RelativeLayout layout = (RelativeLayout) this.findViewById(R.id.button_tip_layout);
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InputActivity.this, WapViewActivity.class);
                // Opens a bundled help page from the app's assets.
                intent.putExtra("url", "file:///android_asset/help/insurance.html");
                UiUtil.startActivity(InputActivity.this, WapViewActivity.class, intent);
            }
        });
    }

    /**
     * Rebuilds the passenger area from scratch. It shows the "no passenger" placeholder when the
     * list is empty. Otherwise it adds one row per passenger, with a divider line between rows but
     * not after the last one. A list of three gives row, line, row, line, row.
     */
    void showPassenger() {
        ViewGroup vg = (ViewGroup) findViewById(R.id.linearLayout_passenger);
        ViewGroup vgNo = (ViewGroup) findViewById(R.id.linearLayout_passenger_no);
        if (mPassengerList.size() == 0) {
            vg.setVisibility(View.GONE);
            vgNo.setVisibility(View.VISIBLE);
        } else {
            vg.setVisibility(View.VISIBLE);
            vgNo.setVisibility(View.GONE);
            views.clear();
            vg.removeAllViews();
            for (int i = 0; i < mPassengerList.size(); i++) {
                PlaneUserInfoModel obj = mPassengerList.get(i);
                vg.addView(this.createPassengerItemView(obj));

                if (i < mPassengerList.size() - 1) {
                    vg.addView(UiUtil.createLine(this));
                }
            }
        }
    }

    /**
     * Shows the contact's name and phone, or only the placeholder text when no contact is set.
     */
    void showContactPerson() {
        View v = findViewById(R.id.linearLayout_contactperson);
        TextView tvName = (TextView) v.findViewById(R.id.textView_contact_name);
        TextView tvMobile = (TextView) v.findViewById(R.id.textView_contact_mobile);
        TextView tvNo = (TextView) v.findViewById(R.id.textView_contact_no);

        if (mContactUserInfoModel == null) {
            tvName.setVisibility(View.GONE);
            tvMobile.setVisibility(View.GONE);
            tvNo.setVisibility(View.VISIBLE);
        } else {
            tvName.setVisibility(View.VISIBLE);
            tvMobile.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);

            tvName.setText(mContactUserInfoModel.getUserName());
            tvMobile.setText(mContactUserInfoModel.getPhoneNo());
        }
    }

    /**
     * Builds the row for one passenger and appends it to views. The row's controls write straight
     * into that passenger model, so later changes reach mPassengerList without any copy-back step.
     */
    public View createPassengerItemView(StBaseType baseType) {
        final PlaneUserInfoModel obj = (PlaneUserInfoModel) baseType;

        final LayoutInflater mInflater = LayoutInflater.from(this);

        View view = mInflater.inflate(R.layout.ticketbooking_input_passenger_list_item, null);

        TextView tvName = (TextView) view.findViewById(R.id.textView_name);
        tvName.setText(obj.getUserName());

        TextView tvCertID = (TextView) view.findViewById(R.id.textView_cert_id);
        tvCertID.setText(obj.getCardNo());

        // A missing insurance value becomes INSURANCE_NO, so the checkbox below starts unchecked.
        if (obj.getInsurance() == null || "".equals(obj.getInsurance())) {
            obj.setInsurance(PlaneUserInfoModel.INSURANCE_NO);
        }

        TextView textView = (TextView) view.findViewById(R.id.textView_label);
        textView.setText(getString(R.string.ticketbooking_member_type));

        final TextView memCard = (TextView) view.findViewById(R.id.editText_member_content);
        final TextView memCardType = (TextView) view.findViewById(R.id.textView_content);
        memCardType.setClickable(true);
        memCardType.setBackgroundResource(R.drawable.fenvavik_click_selector);

        memCard.setText(obj.getMemberNo());

        // The starting card type is guessed from any stored number. "CA123" picks caption 0, and
        // any other non-empty number picks caption 1. With no number, caption 0 is used.
        int index = 0;
        if (obj.getMemberNo() != null && !"".equals(obj.getMemberNo())) {
            if (obj.getMemberNo().startsWith("CA")) { //会员卡号
                index = 0;
            } else {
                index = 1;
            }
            memCardType.setText(mCaptionArray[index]);
        }

        memCardType.setText(mCaptionArray[index]);
        memCardType.setTag(index);

        memCardType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                View mView = mInflater.inflate(R.layout.common_dialog, null);
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(InputActivity.this);
                mBuilder.setView(mView);
                mBuilder.setTitle(getString(R.string.ticketbooking_member_type));
                // Preselects entry 0 when the label shows the first caption, otherwise entry 1.
                // Picking an entry only changes the label text. The Next check reads that text
                // later.
                mBuilder.setSingleChoiceItems(mCaptionArray, mCaptionArray[0].equals(memCardType.getText().toString()) ? 0 : 1, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        memCardType.setText(mCaptionArray[which]);
                    }
                });
                mBuilder.show();
            }
        });

        TextView textView2 = (TextView) view.findViewById(R.id.textView2);
        textView2.setText("购买航空旅行险￥20元/份");

        CheckBox cb = (CheckBox) view.findViewById(R.id.checkBox_insurance);
        // The model is stored as the tag so the listener below updates this row's own passenger.
        cb.setTag(obj);

        if (PlaneUserInfoModel.INSURANCE_YES.equals(obj.getInsurance())) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }

        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PlaneUserInfoModel _obj = (PlaneUserInfoModel) buttonView.getTag();
                if (isChecked) {
                    _obj.setInsurance(PlaneUserInfoModel.INSURANCE_YES);
                } else {
                    _obj.setInsurance(PlaneUserInfoModel.INSURANCE_NO);
                }
            }
        });

        views.add(view);

        return view;
    }

    /**
     * Sets every insurance checkbox in the passenger area to flag and sets each passenger's
     * insurance value to match. Rows without a checkbox, such as the divider lines, are skipped.
     */
    void changeBoxValue(boolean flag) {
        ViewGroup vg = (ViewGroup) findViewById(R.id.linearLayout_passenger);
        for (int i = 0; i < vg.getChildCount(); i++) {
            View v = vg.getChildAt(i);
            if (v.findViewById(R.id.checkBox_insurance) != null) {
                CheckBox cb = (CheckBox) v.findViewById(R.id.checkBox_insurance);
                cb.setChecked(flag);
            }
        }

        for (int i = 0; i < mPassengerList.size(); i++) {
            PlaneUserInfoModel _obj = mPassengerList.get(i);
            if (flag) {
                _obj.setInsurance(PlaneUserInfoModel.INSURANCE_YES);
            } else {
                _obj.setInsurance(PlaneUserInfoModel.INSURANCE_NO);
            }
        }
    }

    @Override
    public Group<?> requestApi() throws Exception {
        UserDetailModel userObj = MyApplication.getInstance().getUser_2();

        if (userObj == null) {
            return null;
        } else {
            //联系人
            mContactUserInfoModel = mOrderInfo.mContactUserInfoModel;
            // A contact carried on the order is kept unless it is missing or has an empty name.
            // Otherwise the first saved contact marked "1" as default is used. If none is marked
            // and no contact was carried over, the first saved contact is used: with three entries
            // and no default, the last pass of the loop picks index 0. An empty result list leaves
            // the contact unchanged.
            if (mContactUserInfoModel == null || "".equals(mContactUserInfoModel.getUserName())) {
                Group<ContactUserInfoModel> contactPersonList = GlobalApi.getInstance().queryContactUserInfo(userObj.getUserId());
                for (int i = 0; i < contactPersonList.size(); i++) {
                    if ("1".equals(contactPersonList.get(i).getIsDefault())) {
                        mContactUserInfoModel = contactPersonList.get(i);
                        break;
                    } else if (i == contactPersonList.size() - 1 && mContactUserInfoModel == null) {
                        mContactUserInfoModel = contactPersonList.get(0);
                    }
                }
            }

            //乘机人列表
            if (mPassengerList == null || mPassengerList.size() <= 0) {
                mPassengerList = mOrderInfo.mPassengerList;
            }
            if (mPassengerList == null || mPassengerList.size() <= 0) {
                Group<PlaneUserInfoModel> passengerList = GlobalApi.getInstance().queryPlaneUserInfo(userObj.getUserId());
                if (passengerList != null && passengerList.size() > 0) {
                    // Of the saved passengers, the one whose user id equals the logged-in user is
                    // preferred, otherwise the first. Either way the list starts with that single
                    // passenger.
                    PlaneUserInfoModel obj = passengerList.get(0);
                    for (int i = 0; i < passengerList.size(); i++) {
                        PlaneUserInfoModel _obj = passengerList.get(i);
                        if (_obj.getUserId().equals(userObj.getUserId())) {
                            obj = passengerList.get(i);
                            break;
                        }
                    }

                    mPassengerList = new Group<PlaneUserInfoModel>();
                    mPassengerList.add(obj);
                }
            }

            // The returned list is never null, even when nothing was found.
            if (mPassengerList == null) {
                mPassengerList = new Group<PlaneUserInfoModel>();
            }

            return mPassengerList;
        }
    }

    @Override
    protected void onResult(StBaseType baseType) {
        showPassenger();
        showContactPerson();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers leave the current selection untouched. A returned passenger list
        // replaces the whole list rather than merging with it. Each pick is also logged as an
        // event to both analytics services.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CONTACTPERSON) {
                mContactUserInfoModel = (ContactUserInfoModel) data.getSerializableExtra(ContactPersonListActivity.SELECT_CONTACTPERSON);

                StatService.onEvent(this, "ticketbooking_5", "机票预订-订票选择联系人");
                MobclickAgent.onEvent(this, "ticketbooking_5", "机票预订-订票选择联系人");
            } else if (requestCode == REQUEST_PASSENGER_LIST) {
                ArrayList<PlaneUserInfoModel> ls = (ArrayList<PlaneUserInfoModel>) data.getSerializableExtra(PassengerListActivity.SELECT_PASSENGER_LIST);
                mPassengerList = new Group<PlaneUserInfoModel>(ls);

                StatService.onEvent(this, "ticketbooking_4", "机票预订-订票选择乘机人");
                MobclickAgent.onEvent(this, "ticketbooking_4", "机票预订-订票选择乘机人");
            }
        }
    }
}
