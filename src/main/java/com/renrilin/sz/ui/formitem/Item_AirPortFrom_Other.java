/*
 * Builds the departure-airport row for several flight screens, with its own label, row layout,
 * picker flags and analytics. init draws the row with drawFormItem_LTA, wires its click to open
 * AirPortSelectActivity under REQUEST_CODE_AIRPORT_FROM_OTHER, and seeds a default airport from
 * string resources. Each click first reports an event for the host screen through addLog, then
 * launches the picker. setAirPortModel keeps the model, value and caption together, and checkForm
 * blocks an empty value with a toast.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.model.AirPortModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.AirPortSelectActivity;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.flight.AirPortFlightActivity;
import com.renrilin.sz.ui.flightcheckin.FlightCheckinActivity;
import com.renrilin.sz.ui.ticketbooking.FlightSelectActivity;
import com.renrilin.sz.ui.usermanagement.CommonFlightAddActivity;
import com.renrilin.sz.ui.usermanagement.CommonFlightEditActivity;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * 出发机场
 */
public class Item_AirPortFrom_Other extends StFormItem {

    private static final long serialVersionUID = 1L;

    /**
     * 机场信息
     * 
     */
    AirPortModel mAirPortModel;

    private String mIsTo = "";

    /**
     * 构造
     * 
     * @param activity
     */
    public Item_AirPortFrom_Other(Activity activity) {
        mActivity = activity;
        init();
    }

    /**
     * 是否设置"to"
     * 
     * @param value
     */
    public void setIsTo(String value) {
        this.mIsTo = value;
    }

    public void init() {
        name = mActivity.getResources().getString(R.string.airport_from);
        // This is an exact class match, so a subclass of FlightSelectActivity keeps the full-width
        // colon in its label, while addLog below uses instanceof and does count subclasses.
        if (mActivity.getClass() == FlightSelectActivity.class) {
            name = mActivity.getResources().getString(R.string.airport_from)
                    .replace("：", "");
        }
        view = mActivity.findViewById(R.id.linearLayout_airport_from);

        // The local view shadows the view field, so the row returned by drawFormItem_LTA is the
        // one made clickable.
        View view = drawFormItem_LTA(this);
        view.setClickable(true);
        view.setBackgroundResource(R.drawable.fenvavik_click_selector);

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 选择机场
                Intent intent = new Intent(mActivity,
                        AirPortSelectActivity.class);
                // Only check-in screens ask the picker for its check-in mode, by passing
                // CHECK_IN_ENABLE as true; every other host omits the extra.
                if (mActivity instanceof FlightCheckinActivity) {
                    intent.putExtra(AirPortSelectActivity.CHECK_IN_ENABLE, true);
                }
                intent.putExtra(AirPortSelectActivity.Extra_FROM, "1");
                // Any value but the empty string, null included, adds Extra_TO as "1".
                if (!"".equals(mIsTo)) {
                    intent.putExtra(AirPortSelectActivity.Extra_TO, "1");
                }
                // The event is recorded before the picker starts, so it counts even when the user
                // leaves the picker without choosing.
                addLog(mActivity);
                UiUtil.startActivityForResult(mActivity,
                        AirPortSelectActivity.class, intent,
                        AirFormActivity.REQUEST_CODE_AIRPORT_FROM_OTHER);
            }
        });

        AirPortModel obj = new AirPortModel();
        obj.setCode(mActivity.getText(R.string.city_airport_from_id).toString());
        obj.setName(mActivity.getText(R.string.city_airport_from).toString());
        setAirPortModel(obj);
    }

    /**
     * 设置机场
     * 
     * @param obj
     */
    public void setAirPortModel(AirPortModel obj) {
        mAirPortModel = obj;
        // Null clears value and caption, so checkForm then fails with the toast.
        if (obj == null) {
            this.setCaption("");
            this.setValue("");
        } else {
            this.setValue(obj.getCode());
            this.setCaption(obj.getName());
        }
    }

    /**
     * 获取机场
     * 
     * @return
     */
    public AirPortModel getAirPortModel() {
        return mAirPortModel;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.renrilin.sz.ui.formitem.StFormItem#checkForm()
     */
    @Override
    public boolean checkForm() {
        boolean tmpBool = true;
        // Validation reads the value set from the airport code, not the caption; a model with a
        // name but an empty code still fails.
        if (getValue() == null || "".equals(getValue())) {
            tmpBool = false;
            String message = mActivity.getText(R.string.common_please_empty)
                    .toString() + "出发机场";
            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
        }
        return tmpBool;
    }

    /**
     * Sends one event id and label to both StatService and MobclickAgent, chosen by the first
     * matching screen type. Adding and editing common routes share usermanagement_13, and any
     * other activity, FlightCheckinActivity included, logs nothing.
     */
    void addLog(Activity activity) {
        if (activity instanceof FlightSelectActivity) {
            StatService.onEvent(activity, "ticketbooking_6", "机票预订-选择城市/机场");
            MobclickAgent.onEvent(activity, "ticketbooking_6", "机票预订-选择城市/机场");
        } else if (activity instanceof AirPortFlightActivity) {
            StatService.onEvent(activity, "flight_3", "航班动态-选择城市/机场");
            MobclickAgent.onEvent(activity, "flight_3", "航班动态-选择城市/机场");
        } else if (activity instanceof CommonFlightAddActivity
                || activity instanceof CommonFlightEditActivity) {
            StatService.onEvent(activity, "usermanagement_13", "用户管理-常用航线添加");
            MobclickAgent.onEvent(activity, "usermanagement_13", "用户管理-常用航线添加");
        }
    }
}
