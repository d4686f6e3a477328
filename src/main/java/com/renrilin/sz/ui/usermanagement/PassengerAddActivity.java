/*
 * Collects a new passenger's name, ID document, membership card, passenger type and birthday in a
 * form and submits them as an add-passenger request. onCreate builds the screen and may prefill it
 * from a passenger passed in the launching intent. getItemData supplies the form rows and watches
 * the birthday text, so a child outside the allowed age window is switched to adult. requestApi
 * checks the inputs and returns null to stop, or else calls addPlaneUserInfo. onResult reports the
 * outcome and closes the screen on success.
 */
package com.renrilin.sz.ui.usermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.api.Tips;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.renrilin.sz.ui.flightcheckin.FlightCheckinActivity;
import com.renrilin.sz.ui.formitem.Item_Member_Type;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PassengerAddActivity extends AirFormActivity {


    /**
     * Intent extra key under which a PlaneUserInfoModel can be passed in to prefill the form.
     */
    public final static String ADD_PASSENGER="add_passenger";
    /**
     * Set only when the screen was opened with the ADD_PASSENGER extra; onResult uses a non-null
     * value to decide whether to open the check-in screen after a successful add.
     */
    PlaneUserInfoModel mPlaneUserInfoModel;
    /**
     * Created when the activity is instantiated, so it is bound to the main looper; requestApi
     * posts every alert and toast through it.
     */
    Handler handler = new Handler();
    /**
     * Message shown whenever a child's birthday falls outside the child age window and the type is
     * forced back to adult.
     */
    private String tips;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticketbooking_passenger_add_activity);

        String strUiTitle= getText(R.string.booking_passenger_add).toString();
        // The title string is reused from passenger management with the word "管理" removed.
        strUiTitle = strUiTitle.replace("管理","");
        UiUtil.customeTitle(this, strUiTitle);
        tips = VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_103);
        TextView mTextView=(TextView)findViewById(R.id.textView1);
        mTextView.setText(VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_104));
        super.setLoadable(true); // 需要调用api

        ensureUI();
        // Prefill is optional: without the extra the form starts empty and mPlaneUserInfoModel
        // stays null.
        if(getIntent().getExtras()!=null&&getIntent().getExtras().containsKey(ADD_PASSENGER)) {
            mPlaneUserInfoModel=(PlaneUserInfoModel) getIntent().getSerializableExtra(ADD_PASSENGER);
            mName.setCaption(mPlaneUserInfoModel.getUserName());
            // Name is always copied, but the document type and number are skipped when the passed
            // card type is ID_TYPE_CHECK_TN, leaving those fields for the user to fill.
            if(!PlaneUserInfoModel.ID_TYPE_CHECK_TN.equals(mPlaneUserInfoModel.getCardType())) {
                mCertType.setValue(mPlaneUserInfoModel.getCardType());
                mCertID.setCaption(mPlaneUserInfoModel.getCardNo());
            }
        }


    }

    @Override
    protected Group<StItemObj> getItemData() {

        // Rows are added in display order: name, document type, document number, member type,
        // member card, passenger type, birthday.
        Group<StItemObj> g = new Group<StItemObj>();
        StItemObj itemObj;
        itemObj = super.getCommonItemObj(FORMITEM_NAME);
        g.add(itemObj);
        itemObj = super.getCommonItemObj(FORMITEM_CERT_TYPE);
        g.add(itemObj);
        itemObj = super.getCommonItemObj(FORMITEM_CERT_ID);
        g.add(itemObj);
        itemObj = super.getCommonItemObj(FORMITEM_MEMBER_TYPE);
        g.add(itemObj);
        itemObj = super.getCommonItemObj(FORMITEM_MEMBER_CARD);
        g.add(itemObj);
        itemObj = super.getCommonItemObj(FORMITEM_PASSENGER_TYPE);
        g.add(itemObj);

        itemObj = super.getCommonItemObj(FORMITEM_BIRTHDAY);
        g.add(itemObj);
        // mBirthday is read here, after the birthday row has been requested, so the watcher
        // attaches to that row's content text view.
        TextView mText = (TextView)mBirthday.view.findViewById(R.id.textView_content);
        mText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Runs on every change of the birthday text, but only while the passenger type is
                // child; for other types any date is accepted.
                if (PlaneUserInfoModel.TYPE_CHILDREN.equals(mPassengerType.getValue())){
                    try {
                        // Formatting and reparsing today with "yyyy-MM-dd" drops the time of day,
                        // so dateStart is midnight today and compares evenly with the parsed birth
                        // date.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                        Calendar c = Calendar.getInstance(Locale.CHINA);
                        String timeStr = df.format(c.getTime());
                        Date dateStart = df.parse(timeStr);
                        timeStr = charSequence.toString();
                        Date current = df.parse(timeStr);
                        // A birth date after today is rejected with a toast and no type change.
                        if(dateStart.before(current)){
                            Toast.makeText(PassengerAddActivity.this,"无效出生日期,请重新设置！", Toast.LENGTH_SHORT).show();
                        }else {
                            Calendar smallPassengerCal = Calendar.getInstance(Locale.CHINA);
                            smallPassengerCal.add(Calendar.YEAR,-2);
                            String smallPassengerNum = df.format(smallPassengerCal.getTime());
                            Date small_passenger_start_date = df.parse(smallPassengerNum);
                            Calendar bigPassengerCal = Calendar.getInstance(Locale.CHINA);
                            bigPassengerCal.add(Calendar.YEAR,-12);
                            String bigPassengerNum = df.format(bigPassengerCal.getTime());
                            Date big_passenger_end_date = df.parse(bigPassengerNum);
                            // All three spans are measured back from today in seconds. The child
                            // window is open at both ends. Someone born one year ago has time
                            // below the 2-year span, and someone born exactly 12 years ago equals
                            // the 12-year span; both are reset to adult. Someone born five years
                            // ago falls in between and stays a child.
                            long small_passenger_birth = (dateStart.getTime() - small_passenger_start_date.getTime()) / 1000;
                            long big_passenger_birth = (dateStart.getTime() - big_passenger_end_date.getTime()) / 1000;
                            long time = (dateStart.getTime() - current.getTime()) / 1000;
                            if (time <= small_passenger_birth || time >= big_passenger_birth){
                                mPassengerType.setCaption("成人");
                                mPassengerType.setValue(PlaneUserInfoModel.TYPE_ADULTS);
                                Toast.makeText(PassengerAddActivity.this,tips, Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception e) {
                        Log.e("生日比较",e.getMessage());
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        return g;
    }

    @Override
    public StBaseType requestApi() throws Exception {

        // With no logged-in user there is no owner ID to attach, so the request is abandoned.
        UserDetailModel userObj= MyApplication.getInstance().getUser_2();
        if(userObj==null)
            return null;

        String name=mName.getValue();     //文本框
        String cardType=mCertType.getValue();  //类型选择
        String cardNo=mCertID.getValue(); //文本框
        String userCard=mMemberCard.getValue();

        // The member card is optional; an empty or null value skips both format checks and is sent
        // as is.
        if (userCard !=null&&!"".equals(userCard)) {
            if (Item_Member_Type.TYPE_ALWAYS.equals(mItemMemberType.getValue())) {
                // Frequent-flyer cards must be "CA" followed by at least one digit, so "CA123"
                // passes while "CA" or "ca123" fail.
                if (!userCard.matches("^CA[0-9]+$")) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Tips.baseAlert(PassengerAddActivity.this, "提示", getText(R.string.memer_card_rule_one).toString());
                        }
                    });
                    return null;
                }
            }else {
                // Other card types need an uppercase letter, then an uppercase letter or digit,
                // then one or more digits: "MU123" and "M1234" pass, "MU" fails.
                if (!userCard.matches("^[A-Z]{1}[A-Z0-9]{1}[0-9]+$")) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Tips.baseAlert(PassengerAddActivity.this, "提示", getText(R.string.memer_card_rule_two).toString());
                        }
                    });
                    return null;
                }
            }

        }
        // passengerType is captured before the birthday check, so the name rules below use the
        // type the user submitted.
        String passengerType=mPassengerType.getValue();
        String passengerUserId=userObj.getUserId();
        String passengerDateOfBirth = mBirthday.getValue();
        // This repeats the watcher's age check at submit time, because the watcher only fires when
        // the birthday text changes.
        if (PlaneUserInfoModel.TYPE_CHILDREN.equals(mPassengerType.getValue())){
            if (passengerDateOfBirth == null || "".equals(passengerDateOfBirth)){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PassengerAddActivity.this, "请选择儿童生日",Toast.LENGTH_SHORT).show();
                    }
                });
                return null;
            }

            try {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                Calendar c = Calendar.getInstance(Locale.CHINA);
                String timeStr = df.format(c.getTime());
                Date dateStart = df.parse(timeStr);
                timeStr = passengerDateOfBirth.toString();
                Date current = df.parse(timeStr);
                if(dateStart.before(current)){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PassengerAddActivity.this,"无效出生日期，请重新设置", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return null;
                }else {
                    Calendar smallPassengerCal = Calendar.getInstance(Locale.CHINA);
                    smallPassengerCal.add(Calendar.YEAR,-2);
                    String smallPassengerNum = df.format(smallPassengerCal.getTime());
                    Date small_passenger_start_date = df.parse(smallPassengerNum);
                    Calendar bigPassengerCal = Calendar.getInstance(Locale.CHINA);
                    bigPassengerCal.add(Calendar.YEAR,-12);
                    String bigPassengerNum = df.format(bigPassengerCal.getTime());
                    Date big_passenger_end_date = df.parse(bigPassengerNum);
                    long small_passenger_birth = (dateStart.getTime() - small_passenger_start_date.getTime()) / 1000;
                    long big_passenger_birth = (dateStart.getTime() - big_passenger_end_date.getTime()) / 1000;
                    long time = (dateStart.getTime() - current.getTime()) / 1000;
                    // When the age is out of range, the type is switched to adult on the main
                    // thread and the submit is abandoned, so the user must submit again as an
                    // adult.
                    if (time <= small_passenger_birth || time >= big_passenger_birth){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mPassengerType.setCaption("成人");
                                mPassengerType.setValue(PlaneUserInfoModel.TYPE_ADULTS);
                                Toast.makeText(PassengerAddActivity.this,tips, Toast.LENGTH_SHORT).show();
                            }
                        });
                        return null;
                    }
                }
            } catch (Exception e) {
                Log.e("生日比较",e.getMessage());
            }
        }else {
            // Non-child passengers always send an empty birthday, whatever the field holds.
            passengerDateOfBirth = "";
        }

        if (PlaneUserInfoModel.TYPE_CHILDREN.equals(passengerType)){
            String name_china="^([\u4e00-\u9fa5]){0,25}$";
            String name_china_english = "^([\u4e00-\u9fa5]){1,12}[A-Za-z]{0,12}$";
            Pattern p_china = Pattern.compile(name_china);
            Matcher m_china = p_china.matcher(name);
            Pattern p_china_english = Pattern.compile(name_china_english);
            Matcher m_china_englidh = p_china_english.matcher(name);
            // The error is raised only when the name is not purely Chinese, validateReg returns
            // true, and the name is also not 1–12 Chinese characters followed by up to 12 Latin
            // letters. For example, "张三abc" fails the first pattern but matches the second, so it
            // passes.
            if (!m_china.find() && validateReg(name,25)){
                if (!m_china_englidh.find()){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Tips.baseAlert(PassengerAddActivity.this, "提示", "姓名格式错误。儿童姓名由25位以内的英文字母或汉字组成，若输入英文字母的姓名，姓与名之间需要斜 线（/）分开（中文姓名无此限制）旅客姓名均由26个字母组成，每个旅客姓名最多只能有一 个斜线（/），并且不能是首字母和尾字母。");
                        }
                    });
                    return null;
                }
            }
        }else{
            // Adults get wider limits: up to 28 Chinese characters, or 1–13 Chinese characters
            // followed by up to 14 Latin letters.
            String name_china="^([\u4e00-\u9fa5]){0,28}$";
            String name_china_english = "^([\u4e00-\u9fa5]){1,13}[A-Za-z]{0,14}$";
            Pattern p_china = Pattern.compile(name_china);
            Matcher m_china = p_china.matcher(name);
            Pattern p_china_english = Pattern.compile(name_china_english);
            Matcher m_china_englidh = p_china_english.matcher(name);
            if (!m_china.find() && validateReg(name,28)){
                if (!m_china_englidh.find()){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Tips.baseAlert(PassengerAddActivity.this, "提示", "姓名格式错误。成人姓名由28位以内的英文字母或汉字组成，若输入英文字母的姓名，姓与名之间需要斜 线（/）分开（中文姓名无此限制）旅客姓名均由26个字母组成，每个旅客姓名最多只能有一 个斜线（/），并且不能是首字母和尾字母。");
                        }
                    });
                    return null;
                }
            }
        }
        // Only the length is checked for the national ID type; other document types are sent
        // without a format check.
        if(PlaneUserInfoModel.ID_TYPE_IDCARD.equals(cardType)&&cardNo.length()!=18) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Tips.baseAlert(PassengerAddActivity.this, "提示", "请输入18位有效的身份证号码");
                }
            });
            return null;
        }
        // Reaching this line means every check passed; the result is handed to onResult.
        return GlobalApi.getInstance().addPlaneUserInfo(passengerUserId,name,cardType,cardNo,userCard,passengerType,passengerDateOfBirth);
    }

    @Override
    protected void onResult(StBaseType baseType) {
        super.onResult(baseType);
        // A null result, from an abandoned submit, skips both the analytics events and any
        // message.
        if (baseType!=null){
            StatService.onEvent(this, "usermanagement_5", "用户管理-乘机人添加");
            MobclickAgent.onEvent(this, "usermanagement_5", "用户管理-乘机人添加");
            ResultModel resultModel=(ResultModel) baseType;
            // When the server's info text is empty, a default success or failure message is shown
            // instead.
            if (RSP_RESULT_OK.equals(resultModel.getResultValue())){
                Toast.makeText(this, "".equals(resultModel.getResultInfo())?"乘机人添加成功！":resultModel.getResultInfo(), Toast.LENGTH_SHORT).show();
                // If the screen was prefilled from a passed-in passenger, the check-in screen is
                // opened; in both cases this screen then closes.
                if(mPlaneUserInfoModel!=null) {
                    UiUtil.startActivity(this, FlightCheckinActivity.class,new Intent(this, FlightCheckinActivity.class), null,"1");
                }
                finish();
            }else {
                Toast.makeText(this, "".equals(resultModel.getResultInfo())?"乘机人添加失败！":resultModel.getResultInfo(), Toast.LENGTH_SHORT).show();
            }
        }
    }








}
