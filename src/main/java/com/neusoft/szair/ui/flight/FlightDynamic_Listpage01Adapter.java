/*
 * Backs a list of flight-status rows. The list is held by reference and can be swapped with
 * updateList. getView inflates a row once and reuses it through a cached ViewHolder. Each row gets
 * the flight number, four times cut from "yyyy-MM-dd HH:mm" down to "HH:mm", and a colored status
 * word. An empty time or status shows one shared placeholder string instead.
 */
package com.neusoft.szair.ui.flight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.flightdyna.flightDynaInfoVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 航班动态查询适配器
 *
 */
@SuppressLint("SimpleDateFormat")
public class FlightDynamic_Listpage01Adapter extends BaseAdapter {
    /**
     * Held by reference and not copied. getCount, getItem and getView all read it, so it must be
     * non-null before the adapter is attached to a list view.
     */
    private List<flightDynaInfoVO> MyList;

    private Context mContext;

    public FlightDynamic_Listpage01Adapter(Context mContext,
                                           List<flightDynaInfoVO> list) {
        this.mContext = mContext;
        updateList(list);
    }

    /**
     * Only swaps the reference. The list view redraws only after BaseAdapter's
     * notifyDataSetChanged is called.
     */
    public void updateList(List<flightDynaInfoVO> flightdyna_list) {
        this.MyList = flightdyna_list;
    }

    @Override
    public int getCount() {
        return this.MyList.size();
    }

    @Override
    public Object getItem(int position) {
        return MyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot and not the flight when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means a fresh row: inflate it, look up the TextViews once and store
        // them in the tag. A recycled row reads them back from the tag instead.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = (LinearLayout) (LayoutInflater.from(mContext)
                    .inflate(R.layout.flightdynamic_listpage_item, null));

            viewHolder.flightdynamic_listpage_item1 = (TextView) convertView
                    .findViewById(R.id.flightdynamic_listpage_item1);

            viewHolder.flightdynamic_listpage_item4 = (TextView) convertView
                    .findViewById(R.id.flightdynamic_listpage_item4);

            viewHolder.flightdynamic_listpage_item5 = (TextView) convertView
                    .findViewById(R.id.flightdynamic_listpage_item5);

            viewHolder.flightdynamic_listpage_item6 = (TextView) convertView
                    .findViewById(R.id.flightdynamic_listpage_item6);

            viewHolder.flightdynamic_listpage_item7 = (TextView) convertView
                    .findViewById(R.id.flightdynamic_listpage_item7);

            viewHolder.flightdynamic_listpage_item8 = (TextView) convertView
                    .findViewById(R.id.flightdynamic_listpage_item8);
            convertView.setTag(viewHolder);


        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Any exception while filling the row is printed and swallowed. The row is still returned
        // with whatever fields were set before the exception.
        try {
            viewHolder.flightdynamic_listpage_item1
                    .setText(MyList.get(position)._FLIGHT_NO);
            // trim is called directly on each field, so a null field throws NullPointerException
            // and ends in the catch below.
            String ExTimeOfTake = MyList.get(position)._EXPECTED_DEP_TIME
                    .trim();
            String ExTimeOfLanding = MyList.get(position)._EXPECTED_ARR_TIME
                    .trim();

            String TimeOfTake = MyList.get(position)._DEP_TIME
                    .trim();
            String TimeOfLanding = MyList.get(position)._ARR_TIME
                    .trim();
            String FlightState = MyList.get(position)._STATE
                    .trim();
            // 无数据时显示的文字
            String confirmingStr = mContext
                    .getString(R.string.flightdynamic_detail_baggage);
            String DelayStr_text = mContext.getString(R.string.delay);

            // Each of the four time fields follows the same rule: the placeholder when it is empty
            // after trim, otherwise formatTime, e.g. "2015-03-02 08:05" becomes "08:05".
            if (TextUtils.isEmpty(ExTimeOfTake)) {
                viewHolder.flightdynamic_listpage_item4.setText(confirmingStr);
            } else {
                viewHolder.flightdynamic_listpage_item4
                        .setText(formatTime(ExTimeOfTake));
            }

            if (TextUtils.isEmpty(ExTimeOfLanding)) {
                viewHolder.flightdynamic_listpage_item5.setText(confirmingStr);
            } else {
                viewHolder.flightdynamic_listpage_item5
                        .setText(formatTime(ExTimeOfLanding));
            }

            if (TextUtils.isEmpty(TimeOfTake)) {
                viewHolder.flightdynamic_listpage_item6.setText(confirmingStr);
            } else {
                // A non-empty actual departure replaces the server's _STATE with the fly string.
                FlightState = mContext.getString(R.string.fly);
                viewHolder.flightdynamic_listpage_item6
                        .setText(formatTime(TimeOfTake));
            }

            if (TextUtils.isEmpty(TimeOfLanding)) {
                viewHolder.flightdynamic_listpage_item7.setText(confirmingStr);
            } else {
                // Checked after departure, so a non-empty arrival wins. With both times set, the
                // status shows the arr string whatever _STATE held.
                FlightState = mContext.getString(R.string.arr);
                viewHolder.flightdynamic_listpage_item7
                        .setText(formatTime(TimeOfLanding));
            }

            if (TextUtils.isEmpty(FlightState)) {
                viewHolder.flightdynamic_listpage_item8.setText(confirmingStr);
            } else {
                // The match is an exact equality with the localized delay string, so only
                // identical text turns red and every other status is light blue. Both branches set
                // a color because a recycled row keeps its old one.
                if (DelayStr_text.equals(FlightState)) {
                    viewHolder.flightdynamic_listpage_item8
                            .setTextColor(mContext.getResources().getColor(
                                    R.color.red));
                } else {
                    viewHolder.flightdynamic_listpage_item8
                            .setTextColor(mContext.getResources().getColor(
                                    R.color.light_bule));
                }
                viewHolder.flightdynamic_listpage_item8.setText(FlightState);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Stored in each row's tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        // 航班号
        TextView flightdynamic_listpage_item1;
        TextView flightdynamic_listpage_item2;
        TextView flightdynamic_listpage_item3;
        // 预计起飞时间
        TextView flightdynamic_listpage_item4;
        // 预计到达时间
        TextView flightdynamic_listpage_item5;
        // 实际起飞时间
        TextView flightdynamic_listpage_item6;
        // 实际到达时间
        TextView flightdynamic_listpage_item7;
        // 航班状态
        TextView flightdynamic_listpage_item8;

    }

    /**
     * 格式化时间字符串
     */
    private String formatTime(String timeStr) {
        // Parses with "yyyy-MM-dd HH:mm" and prints only "HH:mm". DateFormat.parse may stop early,
        // so "2015-03-02 08:05:30" still gives "08:05". A ParseException is printed and null is
        // returned.
        String str = null;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            str = sdf.format(df.parse(timeStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

}
