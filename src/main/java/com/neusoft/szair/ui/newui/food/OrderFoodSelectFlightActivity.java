/*
 * Lists the flight segments handed over in the launching intent under KEY_FLIGHT_LIST and lets the
 * user pick one to order a meal for. The inner adapter reads the activity's flightList field,
 * which initView fills before the adapter is attached. A tap on a row reads the segment at that
 * position and starts OrderFoodTreatyActivity with its flight number, display date, ticket number,
 * passenger name and origin city. A separate helper shows a non-cancelable full-screen waiting
 * dialog whose dismiss button also cancels the request keyed by mThreadId through ConcernInfoCtrl.
 */
package com.neusoft.szair.ui.newui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.ConcernInfoCtrl;
import com.neusoft.szair.model.food.segmentVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.util.DateUtils;
import com.neusoft.szair.util.LogicUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 选择航班页面
 * 
 */
public class OrderFoodSelectFlightActivity extends BaseActivity {

    /** 航班信息 */
    private List<segmentVO> flightList;
    /** 航班选择LIST */
    private ListView lv_flight;
    /** 航班信息 LIST VALUE MAP的KEY */
    public final static String KEY_FLIGHT_LIST = "KEY_FLIGHT_LIST";
    /** 加载显示 */
    private WaitingDialogFullScreen dialog;
    /** 线程ID */
    private String mThreadId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setTitleBar(R.layout.layout_newui_food_select_flight,
                getString(R.string.title_select_flight));

        initView();
    }

    /**
     * 初始化视图及数据
     */
    private void initView() {

        // Registers this screen with the application-wide activity list kept by SzAirApplication.
        SzAirApplication.getInstance().addActivity(this);

        lv_flight = (ListView) findViewById(R.id.lv_flight);
        // Unchecked cast of the serialized extra; if the extra is absent the list stays null, and
        // the adapter then reports zero rows instead of failing.
        flightList = (List<segmentVO>) getIntent().getSerializableExtra(
                KEY_FLIGHT_LIST);
        // The adapter holds no copy of the data; it reads flightList on every call, so the field
        // must be set first, as it is just above.
        FlightListAdapter listAdapter = new FlightListAdapter();
        lv_flight.setAdapter(listAdapter);

        lv_flight.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            /**
             * 选择航班
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {

                // The row position indexes flightList directly, which holds because the list has
                // no header views and getItemId returns the position.
                segmentVO segmentVO = flightList.get(position);
                Intent intent = new Intent(OrderFoodSelectFlightActivity.this,
                        OrderFoodTreatyActivity.class);
                intent.putExtra("KEY_FLIGHT_NO",
                        segmentVO._FLIGHT_NO);
                // The raw segment date is converted with DateUtils.getDisplayDate here, so the
                // next screen receives the display string rather than _FLIGHT_DATE itself.
                intent.putExtra("KEY_FLIGHT_DATE",
                        DateUtils.getDisplayDate(segmentVO._FLIGHT_DATE));
                intent.putExtra("KEY_TICKET_NO",
                        segmentVO._TICKET_NO);
                intent.putExtra("KEY_PSG_NAME",
                        segmentVO._PSG_NAME);
                // Only the origin city code is forwarded; the destination is not passed on.
                intent.putExtra("KEY_CITY", segmentVO._ORG_CITY);
                startActivity(intent);
            }
        });
    }

    /**
     * 展示遮罩 显示dialog
     */
    private void showDialog() {

        // The dialog is built once and reused on later calls.
        if (dialog == null)
            dialog = new WaitingDialogFullScreen(this);
        // Back-key cancel is disabled, so the dismiss button is the way this dialog is closed.
        dialog.setCancelable(false);
        dialog.startAnimation();
        dialog.show();
        // The click listener is set again on each call, replacing the one from a previous call.
        dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is closed first, then the pending request registered under mThreadId
                // is cancelled.
                ConcernInfoCtrl.getInstance().cancelRequest(mThreadId);
            }
        });
    }

    /**
     * 航班LIST适配器
     * 
     */
    private class FlightListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return flightList != null ? flightList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // When the list is null the conditional yields a boxed Integer 0 instead of a segment;
            // since getCount is then 0, the list view does not ask for items.
            return flightList != null ? (Serializable) flightList
                    .get(position) : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // 显示每个航班的详细信息
            ViewHolder viewHolder;
            // Holder pattern: child views are looked up only when a new row is inflated; recycled
            // rows get their holder back from the view tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(
                        SzAirApplication.getAppContext()).inflate(
                        R.layout.item_newui_travel_fly, null);
                viewHolder.tv_flight_no = (TextView) convertView
                        .findViewById(R.id.tv_flight_no);
                viewHolder.tv_flight_city = (TextView) convertView
                        .findViewById(R.id.tv_flight_city);
                viewHolder.tv_flight_date = (TextView) convertView
                        .findViewById(R.id.tv_flight_date);
                viewHolder.tv_start_time = (TextView) convertView
                        .findViewById(R.id.tv_start_time);
                viewHolder.tv_start_airport = (TextView) convertView
                        .findViewById(R.id.tv_start_airport);

                viewHolder.tv_end_time = (TextView) convertView
                        .findViewById(R.id.tv_end_time);
                viewHolder.tv_end_airport = (TextView) convertView
                        .findViewById(R.id.tv_end_airport);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Every field is set on each call because a recycled row still shows the values of the
            // segment it held before.
            segmentVO segmentVO = flightList.get(position);
            viewHolder.tv_flight_no.setText(segmentVO._FLIGHT_NO);
            // Builds an "origin-destination" label from two city codes, each mapped to a name by
            // LogicUtils, joined by a hyphen.
            String city = LogicUtils.getCityName(segmentVO._ORG_CITY) + "-"
                    + LogicUtils.getCityName(segmentVO._DST_CITY);
            viewHolder.tv_flight_city.setText(city);
            viewHolder.tv_flight_date.setText(DateUtils
                    .getDisplayDate(segmentVO._FLIGHT_DATE));
            viewHolder.tv_start_time.setText(DateUtils
                    .getDisplayTime(segmentVO._DEPT_TIME));
            // The airport text is looked up from the city code, not from an airport field of the
            // segment.
            viewHolder.tv_start_airport.setText(LogicUtils
                    .getCityAirport(segmentVO._ORG_CITY));
            viewHolder.tv_end_time.setText(DateUtils
                    .getDisplayTime(segmentVO._ARR_TIME));
            viewHolder.tv_end_airport.setText(LogicUtils
                    .getCityAirport(segmentVO._DST_CITY));
            return convertView;
        }

        class ViewHolder {
            TextView tv_flight_no;
            TextView tv_flight_city;
            TextView tv_flight_date;
            TextView tv_start_time;
            TextView tv_start_airport;
            TextView tv_end_time;
            TextView tv_end_airport;
        }
    }
}
