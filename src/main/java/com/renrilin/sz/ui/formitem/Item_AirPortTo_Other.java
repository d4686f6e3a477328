/*
 * Builds the arrival-airport row for several flight screens, drawn with drawFormItem_LTA and
 * carrying a hint on its content text. init sets the label, wires the click to open
 * AirPortSelectActivity under REQUEST_CODE_AIRPORT_TO_OTHER, and seeds a default arrival airport
 * from string resources. Each click first reports an event for the host screen through addLog,
 * then launches the picker with no extras. setAirPortModel keeps the model, value and caption
 * together, and checkForm blocks an empty value with a toast.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.model.AirPortModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.AirPortSelectActivity;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.flight.AirPortFlightActivity;
import com.renrilin.sz.ui.ticketbooking.FlightSelectActivity;
import com.renrilin.sz.ui.usermanagement.CommonFlightAddActivity;
import com.renrilin.sz.ui.usermanagement.CommonFlightEditActivity;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * 到达机场
 */
public class Item_AirPortTo_Other extends StFormItem {

    private static final long serialVersionUID = 1L;

    /**
     * 机场信息
     * 
     */
    AirPortModel mAirPortModel;

    /**
     * 构造
     * 
     * @param activity
     */
    public Item_AirPortTo_Other(Activity activity) {
        mActivity = activity;
        init();
    }

    public void init() {
        name = mActivity.getResources().getString(R.string.airport_to);
        // This is an exact class match, so only FlightSelectActivity itself gets the label with
        // its full-width colon removed; addLog uses instanceof and also counts subclasses.
        if (mActivity.getClass() == FlightSelectActivity.class) {
            name = mActivity.getResources().getString(R.string.airport_to)
                    .replace("：", "");
        }
        view = mActivity.findViewById(R.id.linearLayout_airport_to);
        View view = drawFormItem_LTA(this);

        // The cast expects the drawn row to hold a TextView with id textView_content; the hint
        // shows while its text is empty.
        TextView textView_content = (TextView) view
                .findViewById(R.id.textView_content);
        textView_content.setHint(mActivity
                .getText(R.string.ticketbooking_airport_to_hint));

        view.setClickable(true);
        view.setBackgroundResource(R.drawable.fenvavik_click_selector);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择机场
                addLog(mActivity);
                Intent intent = new Intent(mActivity,
                        AirPortSelectActivity.class);
                // No from, to, check-in or city extras are passed, unlike the departure rows.
                UiUtil.startActivityForResult(mActivity,
                        AirPortSelectActivity.class, intent,
                        AirFormActivity.REQUEST_CODE_AIRPORT_TO_OTHER);
            }
        });

        AirPortModel obj = new AirPortModel();
        obj.setCode(mActivity.getText(R.string.city_airport_to_id).toString());
        obj.setName(mActivity.getText(R.string.city_airport_to).toString());
        setAirPortModel(obj);
    }

    /**
     * 设置机场
     * 
     * @param obj
     */
    public void setAirPortModel(AirPortModel obj) {
        mAirPortModel = obj;
        // Null clears value and caption, so checkForm then fails.
        if (obj == null) {
            this.setValue("");
            this.setCaption("");
        } else {
            this.setValue(obj.getCode());
            this.setCaption(obj.getName());
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.renrilin.sz.ui.formitem.StFormItem#checkForm()
     */
    @Override
    public boolean checkForm() {
        boolean tmpBool = true;
        // The check uses the value taken from the airport code; an airport with a name but an
        // empty code still fails.
        if (getValue() == null || "".equals(getValue())) {
            tmpBool = false;
            String message = mActivity.getText(R.string.common_please_empty)
                    .toString() + "到达机场";
            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
        }
        return tmpBool;
    }

    /**
     * 获取机场
     * 
     * @return
     */
    public AirPortModel getAirPortModel() {
        return mAirPortModel;
    }

    /**
     * Sends one event id and label to both StatService and MobclickAgent, chosen by the first
     * matching screen type. Adding and editing common routes share usermanagement_13, and any
     * other activity logs nothing.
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
