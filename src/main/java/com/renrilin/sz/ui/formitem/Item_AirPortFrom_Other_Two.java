/*
 * Builds a departure-airport row drawn with drawFormItem_FLIGHT_TWO that opens a city-capable
 * picker. init draws the row, wires its click to open AirPortSelectActivity under
 * REQUEST_CODE_AIRPORT_FROM_OTHER_TWO, and seeds a default airport from string resources through
 * setAirPortModel. Every click adds Extra_CITY and logs the help_13 event to both analytics
 * services before the picker starts. setAirPortModel ties the model to the value and caption, and
 * checkForm shows a toast and returns false while the value is empty.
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
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * 出发机场
 */
public class Item_AirPortFrom_Other_Two extends StFormItem {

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
    public Item_AirPortFrom_Other_Two(Activity activity) {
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
        view = mActivity.findViewById(R.id.linearLayout_airport_from);

        // The local view shadows the field assigned just above; the listener and background go on
        // the returned row.
        View view = drawFormItem_FLIGHT_TWO(this);
        view.setClickable(true);
        view.setBackgroundResource(R.drawable.fenvavik_click_selector);

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 选择机场
                Intent intent = new Intent(mActivity,
                        AirPortSelectActivity.class);
                intent.putExtra(AirPortSelectActivity.Extra_FROM, "1");
                // Any value but the empty string, null included, adds Extra_TO as "1".
                if (!"".equals(mIsTo)) {
                    intent.putExtra(AirPortSelectActivity.Extra_TO, "1");
                }
                // This extra is set on every click, whatever mIsTo holds, so this picker is always
                // opened with city selection flagged.
                intent.putExtra(AirPortSelectActivity.Extra_CITY, "1");
                // The event is logged on every click, whatever screen hosts the row, and before
                // the activity starts.
                StatService.onEvent(mActivity, "help_13", "信息帮助-选择城市/机场");
                MobclickAgent.onEvent(mActivity, "help_13", "信息帮助-选择城市/机场");
                UiUtil.startActivityForResult(mActivity,
                        AirPortSelectActivity.class, intent,
                        AirFormActivity.REQUEST_CODE_AIRPORT_FROM_OTHER_TWO);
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
        // Null clears both the caption and the value; otherwise the code becomes the value and the
        // name becomes the caption.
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
        // Both null and empty values fail. The message appends a fixed departure label to the
        // common prompt text.
        if (getValue() == null || "".equals(getValue())) {
            tmpBool = false;
            String message = mActivity.getText(R.string.common_please_empty)
                    .toString() + "出发机场";
            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
        }
        return tmpBool;
    }

}
