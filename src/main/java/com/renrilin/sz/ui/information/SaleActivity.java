/*
 * Collects a departure airport and a start and end date for a promotion search, and opens the
 * special offer list with them. getItemData defines the form rows. onResult checks that the start
 * date is not after the end date, logs the search to analytics, and passes the airport and both
 * date strings to InformationSpecialOfferActivity.
 */
package com.renrilin.sz.ui.information;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.model.AirPortModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.formitem.Item_DateGo;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

/**
 * 促销查询专用页面
 * 
 */
public class SaleActivity extends AirFormActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_sale_activity);
        // timeMode is static, so this value applies to every Item_DateGo until something else
        // changes it.
        Item_DateGo.timeMode = 0;
        // Loading is turned off before ensureUI builds the form.
        setLoadable(false);
        super.ensureUI();
    }

    @Override
    protected Group<StItemObj> getItemData() {
        Group<StItemObj> g = new Group<StItemObj>();
        // Row order: departure airport, start date, end date.
        StItemObj itemObj = super.getCommonItemObj(FORMITEM_AIRPORT_FROM_OTHER);
        g.add(itemObj);
        itemObj = super.getCommonItemObj(FORMITEM_DATE_START);
        g.add(itemObj);
        itemObj = super.getCommonItemObj(FORMITEM_DATE_END);
        g.add(itemObj);
        return g;
    }

    @Override
    protected void onResult(StBaseType data) {
        String strStart = mItemDateStart.getValue();
        String strEnd = mItemDateEnd.getValue();
        // Plain string comparison; it matches date order only for zero-padded year-month-day
        // strings of equal width. Equal dates pass.
        if (strStart.compareTo(strEnd) > 0) {
            Toast.makeText(this, "初始时间不能大于结束时间，请重新设置！", Toast.LENGTH_SHORT).show();
        } else {
            // 百度统计
            StatService.onEvent(this, "information_1", "促销信息-特价查询");
            MobclickAgent.onEvent(this, "information_1", "促销信息-特价查询");
            Intent intent = new Intent(this, InformationSpecialOfferActivity.class);

            AirPortModel airPort = mAirPortFrom_other.getAirPortModel();
            // The whole airport object is sent rather than a city name; the list screen uses its
            // name as the city.
            intent.putExtra(InformationSpecialOfferActivity.Extra_AIRPORT_FROM, airPort);
            intent.putExtra(InformationSpecialOfferActivity.Extra_DATE_START, mItemDateStart.getValue());
            intent.putExtra(InformationSpecialOfferActivity.Extra_DATE_END, mItemDateEnd.getValue());
            UiUtil.startActivity(this, InformationSpecialOfferActivity.class, intent);
        }

    }
}
