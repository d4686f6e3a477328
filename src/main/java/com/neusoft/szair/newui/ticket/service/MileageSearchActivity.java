/*
 * Lets a member pick departure and arrival cities, a cabin class, a trip type and a mileage
 * figure, then asks MileageRedemptionCtrl for redemption options and opens
 * MileageSearchResultActivity with the list it returns. City codes are kept in
 * mCityStart/mCityArrive and display names in mCityStartCH/mCityArriveCH. The city picker results
 * (onActivityResult), the swap animation (rotateAnim) and the query (queryMileage) all read and
 * write these same fields. An empty city code stands for "no limit" and is shown with the buxian
 * string.
 */
package com.neusoft.szair.newui.ticket.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.control.MileageRedemptionCtrl;
import com.neusoft.szair.model.mileage.mileageRedemptionVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.RotateAnimation;
import com.neusoft.szair.ui.common.SwitchView;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.ticketbooking.widget.SelectCityActivity;
import com.neusoft.szair.util.LogicUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 商旅服务中,
 * 里程兑换查询,
 * 查询界面
 * 
 */
public class MileageSearchActivity extends BaseActivity implements View.OnClickListener,
        SwitchView.OnCheckedChangeListener {
    // 航班里程
    private String mileage;
    /**
     * Waiting dialog for the running query; queryMileage makes a new one each time, and its close
     * button cancels the request.
     */
    private WaitingDialogFullScreen dialog = null;
    private TextView your_mileage;
    private EditText mileage_count;
    private View queryFlightLayout;
    private RadioButton economyRadio;
    private RadioButton businessRadio;
    private RadioButton firstClassRadio;
    private ImageView backAndForthPic;
    private TextView airStartAdressText;
    private TextView airArriveAdressText;

    // 始发，到达航站大楼
    private TextView airStartAirportText;
    private TextView airArriveAirportText;
    /**
     * Default route codes; the matching display names come from the sanz_start/sanz_arrive strings
     * set in initView, so changing one default without the other shows a mismatched code and name.
     */
    private String mCityStart = "SZX";
    private String mCityArrive = "PEK";
    private Animation startTxtAnimation;
    private Animation arriveTxtAnimation;
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell the two picker
     * results apart.
     */
    private static final int START_CITY = 2;
    private static final int ARRIVE_CITY = 3;
    // 舱位
    private String mLimit;
    // 里程数
    private String mileage_want;
    // 始发,到达城市名称
    private String mCityStartCH;
    private String mCityArriveCH;
    /**
     * Trip type sent with the query: "DC" while the switch is checked, "WF" otherwise.
     */
    private String dcOrWf = "DC";
    private SwitchView switchView;
    private RelativeLayout swichBtnlayout;
    private MileageRedemptionCtrl mileageCtrl;
    /**
     * Variants of the text slide animations, chosen by how many characters the city name has.
     */
    private Animation startTxtAnimation2;
    private Animation arriveTxtAnimation2;
    private Animation startTxtAnimation3;
    private Animation arriveTxtAnimation3;
    private LinearLayout voucherLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 設置布局
        setTitleBar(R.layout.mileage_search, getString(R.string.mileage_search));
        initView();
        initAnimation();

    }

    /**
     * Hidden inside queryMileage by a local threadid, so the cancel listener there uses the id
     * returned by the query, not this field.
     */
    final String threadid = null;
    /**
     * 初始化页面
     */
    private void initView() {
        SzAirApplication.getInstance().addActivity(this);
        // The member's mileage from the "mileage" extra pre-fills the input and is added to the
        // hint text.
        mileage = getIntent().getStringExtra("mileage");

        your_mileage = (TextView) findViewById(R.id.your_mileage);

        voucherLayout = (LinearLayout) findViewById(R.id.voucherLayout);
        swichBtnlayout = (RelativeLayout) findViewById(R.id.swichBtnLayout);
        queryFlightLayout = findViewById(R.id.queryFlightLayout);
        mileage_count = (EditText) findViewById(R.id.mileage_count);
        mileage_count.setText(mileage);
        economyRadio = (RadioButton) findViewById(R.id.economyRadio);
        businessRadio = (RadioButton) findViewById(R.id.businessRadio);
        firstClassRadio = (RadioButton) findViewById(R.id.firstClassRadio);

        queryFlightLayout = findViewById(R.id.queryFlightLayout);
        backAndForthPic = (ImageView) findViewById(R.id.backAndForthPic);
        airStartAdressText = (TextView) findViewById(R.id.airStartAdressText);
        airArriveAdressText = (TextView) findViewById(R.id.airArriveAdressText);
        airStartAirportText = (TextView) findViewById(R.id.airStartAirportText);
        airArriveAirportText = (TextView) findViewById(R.id.airArriveAirportText);
        mCityStartCH = getString(R.string.sanz_start);
        mCityArriveCH = getString(R.string.sanz_arrive);
        // 往返切换按键
        switchView = new SwitchView(this);
        switchView.setOnCheckedChangeListener(this);
        swichBtnlayout.addView(switchView);
        // Hint string, then the mileage, then a closing parenthesis, e.g. hint + "12000" + ")".
        your_mileage.setText(getString(R.string.mileage_count_hint) + mileage + ")");
        airStartAirportText.setText(LogicUtils.getCityAirportShort(mCityStart));
        airArriveAirportText.setText(LogicUtils.getCityAirportShort(mCityArrive));

        backAndForthPic.setOnClickListener(this);
        airArriveAdressText.setOnClickListener(this);
        airStartAdressText.setOnClickListener(this);
        queryFlightLayout.setOnClickListener(this);
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        startTxtAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.start_txt_anim);
        arriveTxtAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.arrive_txt_anim);
        startTxtAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.start_txt_anim2);
        arriveTxtAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.arrive_txt_anim2);
        startTxtAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.start_txt_anim3);
        arriveTxtAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.arrive_txt_anim3);
    }

    /**
     * 替换起飞到达城市
     */
    private void replaceCity() {

        // Spins the swap button about its centre; the codes and names are only exchanged in that
        // animation's onAnimationEnd.
        rotateAnim(backAndForthPic.getWidth(), backAndForthPic.getHeight());
        // The slide animation depends on the current name length; with a null result the text is
        // not animated before the swap.
        Animation startAnim = getStartTxtAnimation();
        if (startAnim != null) {
            airStartAdressText.startAnimation(startAnim);
            airStartAirportText.startAnimation(startAnim);
        }
        Animation arriveAnim = getArriveTxtAnimation();
        if (arriveAnim != null) {
            airArriveAdressText.startAnimation(arriveAnim);
            airArriveAirportText.startAnimation(arriveAnim);
        }
    }

    /**
     * 根据开始城市的字数,来获取出发地动画
     * 
     * @return
     */
    private Animation getStartTxtAnimation() {
        Animation animation = null;
        String startStr = airStartAdressText.getText().toString();
        // Maps the character count to a preloaded animation, e.g. a three-character name gets
        // startTxtAnimation2; if no case matches, the result stays null.
        switch (startStr.length()) {
            case 2:
                animation = startTxtAnimation;
                break;
            case 3:
                animation = startTxtAnimation2;
                break;
            case 4:
                animation = startTxtAnimation3;
                break;
            case R.id.headTitlePicBackButton:
                finish();
                break;
            case R.id.headTitlePicHomeButton:
                SzAirApplication.getInstance().exit();
                break;
            case R.id.headTitlePicPhoneButton:
                showPhoneDialog();
                break;
        }
        return animation;
    }

    private Animation getArriveTxtAnimation() {
        Animation animation = null;
        String startStr = airArriveAdressText.getText().toString();
        // Same mapping for the arrival name: 2 gives arriveTxtAnimation, 3 gives
        // arriveTxtAnimation2, 4 gives arriveTxtAnimation3.
        switch (startStr.length()) {
            case 2:
                animation = arriveTxtAnimation;
                break;
            case 3:
                animation = arriveTxtAnimation2;
                break;
            case 4:
                animation = arriveTxtAnimation3;
                break;
        }
        return animation;
    }

    // 按钮颠倒的动画,奇怪,
    private void rotateAnim(float width, float height) {
        // The pivot is half the size, e.g. a 60x60 button turns about (30, 30).
        float px = width / 2;
        float py = height / 2;
        // Turns from 0 to -360 degrees, so the button ends at the angle it started from;
        // fill-after keeps that final frame.
        RotateAnimation rotateAnim = new RotateAnimation(0.0f, -360, px, py, 310.0f, false);
        rotateAnim.setDuration(500);
        rotateAnim.setFillAfter(true);
        rotateAnim.setInterpolator(new DecelerateInterpolator());
        // The query button is disabled for the 500 ms spin, so no query is sent while only part of
        // the swap is done.
        rotateAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // 在动画开始的时候,设置查询不可按
                queryFlightLayout.setEnabled(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 在动画结束的时候,设置查询可按
                queryFlightLayout.setEnabled(true);
                // 更换选択的始发,到达城市
                String tempAirport = mCityArrive;
                // Swaps codes and names through temporaries; an empty code then forces its name to
                // buxian, e.g. start "" and arrive "PEK" become start "PEK" and arrive "", shown
                // as buxian.
                mCityArrive = mCityStart;
                mCityStart = tempAirport;
                String str = mCityArriveCH;
                mCityArriveCH = mCityStartCH;
                mCityStartCH = str;

                if (mCityStart.equals("")) {
                    mCityStartCH = getString(R.string.buxian);
                }
                if (mCityArrive.equals("")) {
                    mCityArriveCH = getString(R.string.buxian);
                }
                // 清空动画
                airStartAdressText.clearAnimation();
                // The text animations are cleared before the new names are set.
                airArriveAdressText.clearAnimation();
                airStartAirportText.clearAnimation();
                airArriveAirportText.clearAnimation();
                // 更换城市名称
                airStartAdressText.setText(mCityStartCH);
                airArriveAdressText.setText(mCityArriveCH);

                // 更换二码城市
                if (mCityStart.equals("")) {
                    // An empty code shows buxian in the airport label; any other code gets its
                    // short airport label from LogicUtils.
                    airStartAirportText.setText(getString(R.string.buxian));
                } else {
                    airStartAirportText.setText(LogicUtils.getCityAirportShort(mCityStart));
                }
                if (mCityArrive.equals("")) {
                    airArriveAirportText.setText(getString(R.string.buxian));
                } else {
                    airArriveAirportText.setText(LogicUtils.getCityAirportShort(mCityArrive));
                }

            }
        });

        // Starting the spin fires the listener above, and the swap runs only when the spin ends.
        backAndForthPic.startAnimation(rotateAnim);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        Intent intentStart;
        switch (v.getId()) {

            // 进入到始发城市选择画面
            case R.id.airStartAdressText:
                // 进入城市选择画面
                intentStart = new Intent(this, SelectCityActivity.class);
                // KEY_IS_SHOW_BUXIAN lets the picker offer "no limit", which comes back as an
                // empty "city" extra.
                intentStart.putExtra("KEY_IS_SHOW_BUXIAN", true);// 可以不选城市
                intentStart.putExtra("flag", "start");
                // The chosen city arrives in onActivityResult with requestCode START_CITY.
                startActivityForResult(intentStart, START_CITY);
                break;

            // 进入到到达城市
            case R.id.airArriveAdressText:
                // 进入城市选择画面
                intentStart = new Intent(this, SelectCityActivity.class);
                intentStart.putExtra("KEY_IS_SHOW_BUXIAN", true);// 可以不选城市
                intentStart.putExtra("flag", "arrive");
                // The chosen city arrives in onActivityResult with requestCode ARRIVE_CITY.
                startActivityForResult(intentStart, ARRIVE_CITY);
                break;
            // 按钮颠倒事件
            case R.id.backAndForthPic:
                // 城市更换,添加按钮的动画
                replaceCity();
                break;
            case R.id.queryFlightLayout:
                queryMileage();
                break;

        }
    }

    /**
     * 查询里程兑换数据
     */
    private void queryMileage() {
        // The mileage is read as raw text and sent as a string with no check here.
        mileage_want = mileage_count.getText().toString();
        mileageCtrl = MileageRedemptionCtrl.getInstance();

        // 舱位类型
        if (businessRadio.isChecked()) {
            // Cabin code: C for business, Y for economy, F for first; if no radio is checked,
            // mLimit keeps its earlier value, which is null on the first query.
            mLimit = "C";
        } else if (economyRadio.isChecked()) {
            mLimit = "Y";
        } else if (firstClassRadio.isChecked()) {
            mLimit = "F";
        }

        // A query is refused only when both ends are buxian; a single unlimited end goes to the
        // query with an empty code.
        if (airStartAdressText.getText().toString().equals(getString(R.string.buxian))
                && airArriveAdressText.getText().toString().equals(getString(R.string.buxian))) {
            UiUtil.showLongToast(getString(R.string.same_city));
        } else {
            // A new dialog is made for each query; the callbacks dismiss whichever dialog the
            // field holds when they run.
            dialog = new WaitingDialogFullScreen(this);
            dialog.show();
            // The returned thread id names this request for cancelRequest; the result comes back
            // through the anonymous ResponseCallback.
            String threadid = mileageCtrl.queryMileage(mCityStart, mCityArrive, dcOrWf, mLimit,
                    mileage_want, new ResponseCallback<List<mileageRedemptionVO>>() {

                        @Override
                        public void onSuccess(List<mileageRedemptionVO> response) {
                            // 将结果传给下个界面
                            Intent intent = new Intent(MileageSearchActivity.this,
                                    MileageSearchResultActivity.class);
                            // The list is passed in the Intent as a Serializable under "respon",
                            // the key MileageSearchResultActivity reads, so the list object has to
                            // be serializable for the cast to work.
                            intent.putExtra("respon", (Serializable) response);
                            startActivity(intent);

                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(SOAPException e) {

                            dialog.dismiss();
                            // On failure the SOAPException message is shown and the user stays on
                            // this screen.
                            UiUtil.showToast(e.getErrorMsg());
                        }
                    });
            // The close button is wired after queryMileage has returned, so it can cancel by the
            // id returned above.
            dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mileageCtrl.cancelRequest(threadid);
                    if (!TextUtils.isEmpty(threadid)) {
                        mileageCtrl.cancelRequest(threadid);
                    }
                }
            });
        }
    }

    /**
     * 隐藏软键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that no child consumes hides the soft keyboard and moves focus to
        // voucherLayout, away from the mileage input.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(voucherLayout.getWindowToken(), 0);
        voucherLayout.requestFocus();
        return super.onTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result gives null data, and the cities stay as they were.
        if (data == null)
            return;
        // Any exception while handling the result, such as from the city lookup, is caught and
        // only logged; texts set before the throw stay set.
        try {
            // 始発城市選択界面返回
            if (START_CITY == requestCode) {
                if (requestCode != START_CITY)
                    return;
                // 获取选择到的城市
                mCityStart = data.getStringExtra("city");
                // 是否是不限,
                if (mCityStart.equals("")) {
                    // An empty code is the picker's "no limit" choice: both labels show buxian and
                    // the code stays "" for the query.
                    airStartAdressText.setText(getString(R.string.buxian));
                    mCityStart = "";
                    airStartAirportText.setText(getString(R.string.buxian));
                } else {
                    // A real code is turned into its full name through DicDataCityCtrl and into
                    // its airport label through LogicUtils.
                    mCityStartCH = DicDataCityCtrl.getInstance().getCityByShortName(mCityStart)._FULL_NAME;
                    airStartAdressText.setText(mCityStartCH);
                    airStartAirportText.setText(LogicUtils.getCityAirportShort(mCityStart));
                }
            }
            // 到達城市選択界面返回
            if (ARRIVE_CITY == requestCode) {
                if (resultCode != ARRIVE_CITY)
                    return;
                // 获取选择到的城市
                mCityArrive = data.getStringExtra("city");
                // Same handling as for the departure city: "" shows buxian, and any other code is
                // looked up for its name and airport label.
                if (mCityArrive.equals("")) {
                    airArriveAdressText.setText(getString(R.string.buxian));
                    mCityArrive = "";
                    airArriveAirportText.setText(getString(R.string.buxian));
                } else {
                    mCityArriveCH = DicDataCityCtrl.getInstance().getCityByShortName(mCityArrive)._FULL_NAME;
                    airArriveAdressText.setText(mCityArriveCH);
                    airArriveAirportText.setText(LogicUtils.getCityAirportShort(mCityArrive));
                }
            }

        }
        // 数据错误,打印异常
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 开关按键的监听事件,
     * 判断是往返还是单程
     */
    @Override
    public void onCheckedChanged(boolean isChecked) {
        // A checked switch means one-way "DC", an unchecked one "WF"; queryMileage reads the value
        // when the query is sent.
        if (isChecked) {
            dcOrWf = "DC";
        } else {
            dcOrWf = "WF";
        }

    }
}
