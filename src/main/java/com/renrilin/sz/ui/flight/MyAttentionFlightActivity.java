/*
 * Lists the flights this device follows, sorted by planned start time, and opens a detail screen
 * for the tapped flight. requestApi fetches the list with the device ID and sorts it, and
 * createItemView turns each FlightModel into a row. A row tap stores the row's model in
 * mFlightModelchoise, and onClickObject then forwards that field to FlightDetail under
 * Extra_FLIGHT_OBJ. onResume starts the base-class load every time the screen resumes.
 */
package com.renrilin.sz.ui.flight;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.FlightListModel;
import com.renrilin.sz.model.FlightModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StListActivity;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

public class MyAttentionFlightActivity extends StListActivity {
	public static final String Extra_FLIGHT_OBJ = "flight_obj";
	String mTime;
	FlightModel mFlightModel;
	/**
	 * Model of the last tapped row. The row click listener sets it and onClickObject reads it, so
	 * it must be assigned before onClickObject runs.
	 */
	FlightModel mFlightModelchoise;
	View mSelectView;
	Dialog dlg;
	View mFavView;
	View mPopView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_flight_myattention_activity);
		UiUtil.customeTitle(this, getString(R.string.flight_by_myattention));
		this.setIsRefreshable(false);

		TextView tv = (TextView) this
				.findViewById(R.id.textView_myconcernrem);
		tv.setText("温馨提示：暂不支持查询当天以前的过期航班动态。");
		ensureUI();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts the base-class load on every resume, not only after creation.
		this.startThread();
	}

	@Override
	protected void ensureUI() {
		super.ensureUI();
	}

	@Override
	public View createItemView(StBaseType baseType) {
		final FlightModel obj = (FlightModel) baseType;
		View view = LayoutInflater.from(this).inflate(R.layout.flight_flight_myattention_item, null);
		// Each row keeps its own model as its tag, so the click listener can recover it from the
		// clicked view.
		view.setTag(obj);
		view.setClickable(true);
		view.setFocusable(true);
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mFlightModelchoise = (FlightModel) v.getTag();
				onClickObject(mFlightModelchoise);
			}
		});
		String ConcernType = obj.getConcernType();
		// Each concern type shows one of three icons, and any other value shows none.
		if ("1".equals(ConcernType)) {
			((ImageView) view.findViewById(R.id.imgconcern)).setVisibility(View.VISIBLE);
		} else if ("2".equals(ConcernType)) {
			((ImageView) view.findViewById(R.id.imgconcern1))
					.setVisibility(View.VISIBLE);
		} else if ("3".equals(ConcernType)) {
			((ImageView) view.findViewById(R.id.imgconcern2))
					.setVisibility(View.VISIBLE);
		}
		TextView tvFlightID = (TextView) view.findViewById(R.id.textView_flight_id);
		tvFlightID.setText(obj.getFlightNumber());
		
		TextView tvPlanTime = (TextView) view.findViewById(R.id.tvrealtime);
		tvPlanTime.setText(getTime(obj.getPlanFly()));

		//launch city to target city
		TextView tvcityname = (TextView) view .findViewById(R.id.tvcityname);
		tvcityname.setText(obj.getStartCity() + "-" + obj.getTargetCity());

		TextView tvStatus_1 = (TextView) view.findViewById(R.id.textView_status_1);
		TextView tvStatus_2 = (TextView) view.findViewById(R.id.textView_status_2);
		TextView tvStatus_3 = (TextView) view.findViewById(R.id.textView_status_3);
		// Only one of the three status labels becomes visible. STATIS_2 and STATIS_3 select their
		// own labels, and any other start state, including null, falls back to the first label.
		if (FlightModel.STATIS_2.equals(obj.getStartState())) {
			tvStatus_2.setVisibility(View.VISIBLE);
		}else if(FlightModel.STATIS_3.equals(obj.getStartState())) {
			tvStatus_3.setVisibility(View.VISIBLE);
		}else {
			tvStatus_1.setVisibility(View.VISIBLE);
		}
		return view;
	}
		
	/**
	 * Returns at most the first 10 characters, trimmed, and shorter strings come back unchanged. A
	 * value shaped like "yyyy-MM-dd HH:mm" keeps "yyyy-MM-dd". Concatenating "" turns null into
	 * "null" instead of throwing.
	 */
	String getTime(String str) {
		String ret = str + "";
		if(ret.length() > 10) {
			ret = ret.substring(0, 10);
			ret = ret.trim();
		}
		return ret;
	}

	@Override
	protected void onClickObject(StBaseType baseTtype) {
		Intent in = new Intent(this, FlightDetail.class);
		// Sends the stored field rather than the baseTtype argument. On the row-click path both
		// refer to the same model.
		in.putExtra(Extra_FLIGHT_OBJ, mFlightModelchoise);
		UiUtil.startActivity(this, FlightDetail.class, in);
	}

	@Override
	public Group<FlightModel> requestApi() throws Exception {
		// Only the device ID is passed, and the other three arguments are empty strings.
		FlightListModel fl = GlobalApi.getInstance().getFlightMyConcernList("",
				"", MyApplication.DEVICE_ID, "");
		Group<FlightModel> g = new Group<FlightModel>(fl.getFlightModelList());
		sortTime(g);
		return g;
	}

	private void sortTime(Group g) {
		Collections.sort(g, new ComparatorTime());
	}

	/**
	 * Orders models by their "hour:minute" start times. Each part comes from a split on ":", so a
	 * time without a colon, or with non-numeric parts, throws. Both values are set on calendars
	 * taken from the current moment. For "07:30" and "09:15", hours 7 and 9 put the first calendar
	 * before the second, so compare returns -1.
	 */
	class ComparatorTime implements Comparator<FlightModel> {
		@Override
		public int compare(FlightModel data1, FlightModel data2) {
			String time1 = data1.getStartTime();// 计划起飞时间
			String time2 = data2.getStartTime();
			String[] tempStr1 = time1.split(":");
			String[] tempStr2 = time2.split(":");
			int hour1 = Integer.valueOf(tempStr1[0]);
			int minute1 = Integer.valueOf(tempStr1[1]);
			int hour2 = Integer.valueOf(tempStr2[0]);
			int minute2 = Integer.valueOf(tempStr2[1]);
			Calendar calendar1 = Calendar.getInstance();
			Calendar calendar2 = Calendar.getInstance();
			calendar1.set(Calendar.HOUR, hour1);
			calendar1.set(Calendar.MINUTE, minute1);
			calendar2.set(Calendar.HOUR, hour2);
			calendar2.set(Calendar.MINUTE, minute2);
			return calendar1.after(calendar2) ? 1 : calendar1
					.before(calendar2) ? -1 : 0;
		}
	}
}
