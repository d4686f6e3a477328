/*
 * Backs a list of followed flights: each myConcernResultInfoVO becomes one row with a status icon,
 * the origin and destination full names, the departure date and the flight number. The caller
 * hands over the list through the constructor or updateList and must then call
 * notifyDataSetChanged. getView reads the list by position each time a row is drawn. Rows are
 * recycled through a ViewHolder kept in the view's tag, and the icon is picked by comparing the
 * derived state text with localized string resources.
 */
package com.neusoft.szair.ui.flight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.concerninfo.myConcernResultInfoVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

//全部关注的adapter
@SuppressLint("SimpleDateFormat")
public class FlightDynamic01Adapter extends BaseAdapter {

	private Context mContext;

	/**
	 * The adapter keeps the caller's list by reference and does not copy it, so getCount and
	 * getView always read that same list. It must be non-null before the list view asks for rows.
	 */
	private List<myConcernResultInfoVO> mFlightList;
	
	public FlightDynamic01Adapter(Context context,
			List<myConcernResultInfoVO> list) {
		this.mContext = context;
		updateList(list);
	}

	public void updateList(List<myConcernResultInfoVO> list) {
		this.mFlightList = list;
	}

	@Override
	public int getCount() {
		return mFlightList.size();
	}

	@Override
	public Object getItem(int position) {
		return mFlightList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an id does not stay with its flight when the list is
		// replaced.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// 加载每一个item的视图
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// A row is inflated only when no recycled view is offered. Its four child views are
			// looked up once and stored in the tag, and the else branch reads them back from
			// there.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.flightdynamic_myguanzhu_item, null);
			viewHolder.flightdynamic_airportchaxun_item1 = (ImageView) convertView
					.findViewById(R.id.flightdynamic_airportchaxun_item1);
			viewHolder.flightdynamic_airportchaxun_item2 = (TextView) convertView
					.findViewById(R.id.flightdynamic_airportchaxun_item2);
			viewHolder.flightdynamic_airportchaxun_item3 = (TextView) convertView
					.findViewById(R.id.flightdynamic_airportchaxun_item3);
			viewHolder.flightdynamic_airportchaxun_item4 = (TextView) convertView
					.findViewById(R.id.flightdynamic_airportchaxun_item4);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
       String state = null;
    // 航班状态
		if (mFlightList.get(position)._FLIGHT_DYNA_INFO != null) {
			// Order matters. The server state is replaced by "fly" when an actual departure time
			// exists, then by "arr" when an actual arrival time exists, so a landed flight shows
			// as arrived. Without dynamic info the state stays null and the icon is cleared below.
			state = mFlightList.get(position)._FLIGHT_DYNA_INFO._STATE;
	//实际起飞显示起飞
		if(!TextUtils.isEmpty(mFlightList.get(position)._FLIGHT_DYNA_INFO._DEP_TIME)){
			state = mContext.getString(R.string.fly);
		}
	//实际降落显示降落
		if(!TextUtils.isEmpty(mFlightList.get(position)._FLIGHT_DYNA_INFO._ARR_TIME)){
			state = mContext.getString(R.string.arr);
		}
		}
		// The state must equal a string resource exactly. A null state or any text not listed
		// falls to the last branch, where resource 0 removes the background, so a recycled row
		// never keeps the previous flight's icon.
		if (mContext.getString(R.string.btn_cancel).equals(state)) {
			viewHolder.flightdynamic_airportchaxun_item1
					.setBackgroundResource(R.drawable.quxiao);
		} else if (mContext.getString(R.string.fly).equals(state)) {
			viewHolder.flightdynamic_airportchaxun_item1
					.setBackgroundResource(R.drawable.qifei);
		}else if (mContext.getString(R.string.delay).equals(state)) {
			viewHolder.flightdynamic_airportchaxun_item1
					.setBackgroundResource(R.drawable.late);
		} else if (mContext.getString(R.string.plan).equals(state)) {
			viewHolder.flightdynamic_airportchaxun_item1
					.setBackgroundResource(R.drawable.plan);
		} else if (mContext.getString(R.string.arr).equals(state)) {
			viewHolder.flightdynamic_airportchaxun_item1
					.setBackgroundResource(R.drawable.got);
		} else {
			viewHolder.flightdynamic_airportchaxun_item1
					.setBackgroundResource(0);
		}

		// 始发地+目的地
		StringBuffer sb = new StringBuffer();
		// StringBuffer writes a null name as the text null, so a missing city shows up as that
		// word on either side of the dash.
		sb.append(mFlightList.get(position)._ORG_FULLNAME).append("-")
				.append(mFlightList.get(position)._DST_FULLNAME);
		viewHolder.flightdynamic_airportchaxun_item2.setText(sb.toString());

		// 出行时间
		try {
			// If formatting throws, for example on a date shorter than ten characters, the
			// exception is only printed and the date view keeps whatever text it already had.
			viewHolder.flightdynamic_airportchaxun_item3.setText(formatTime2(mFlightList.get(position)._DEP_TIME));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 航班号
		viewHolder.flightdynamic_airportchaxun_item4
				.setText(mFlightList.get(position)._FLIGHT_NO);
		return convertView;
	}

	// 将时间yyyy-MM-dd hh:mm:ss格式转换成指定的yyyy-MM-dd时间格式
	private String formatTime2(String time) {
		// Both formats use the same pattern. parse reads only the leading yyyy-MM-dd part and
		// ignores any text after it, so a value shaped like yyyy-MM-dd HH:mm:ss comes back as just
		// its date part.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
		String s = null;
		try {
			s = df.format(df2.parse(time));
		} catch (ParseException e) {
			e.printStackTrace();
			// When parsing fails, the first ten characters are taken as the date instead.
			s = subString(time);
		}
		return s;
	}

	// 如果转换失败则截取字符串
	private String subString(String time) {
		return time.substring(0, 10);
	}

	/**
	 * Holds the row's icon and three text views so that recycled rows skip findViewById.
	 */
	static class ViewHolder {
		ImageView flightdynamic_airportchaxun_item1;
		TextView flightdynamic_airportchaxun_item2;
		TextView flightdynamic_airportchaxun_item3;
		TextView flightdynamic_airportchaxun_item4;
	}
}
