/*
 * Lets a passenger pick a check-in seat from a seat map fetched from the server, and returns the
 * choice to the caller. onCreate reads the passenger, contact and flight extras, wires the OK
 * button, clears the selected seat and starts loading. requestApi builds an "@"-separated query
 * from those extras, and onResult hands the returned OrderSeatModel to drawSeat, which turns each
 * text row of the model into a grid of colored cells. Tapping a selectable cell stores its tag in
 * mSeat through onSelectSeat, and OK sends mSeat and the model back as the result.
 */
package com.renrilin.sz.ui.flightcheckin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.DensityUtil;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.ContactUserInfoModel;
import com.renrilin.sz.model.FlightListInfoModule;
import com.renrilin.sz.model.OrderSeatModel;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;

public class SelectSeatActivity extends StLoadableActivity {

	public static final String Extra_FLIGHT_OBJ = "flight_obj";
	public static final String Extra_CONTACTPERSON_OBJ = "contactperson_obj";
	public static final String Extra_PASSENGER_OBJ = "passenger_obj";
	/**
	 * SELECT_SEAT and SEAT_DETAIL are the result-intent keys for the chosen seat string and the
	 * OrderSeatModel.
	 */
	public static String SELECT_SEAT = "SELECT_SEAT";
	public static String SEAT_DETAIL = "SEAT_DETAIL";

	FlightListInfoModule mFlightListModel = null;
	ContactUserInfoModel mContactUserInfoModel;
	PlaneUserInfoModel mPlaneUserInfoModel;
	public Display display;
	/**
	 * The initial value is replaced by "" in onCreate before anything reads it; afterwards it
	 * holds the tag of the last tapped cell, which is the row label plus the header character.
	 */
	String mSeat = "07C";// 选中的座位
	// 可以选座
	String STATUS_CAN_SELECT = "1";
	// 不能选座
	String STATUS_NO_SELECT = "2";
	// 紧急出口
	String STATUS_DANGER = "3";
	// 其他人座位
	String STATUS_OTHER_SEAT = "4";
	// 选的座位
	String STATUS_YOUR_SEAT = "5";
	// 你选中的座位
	TextView btYourSeat = null;
	// 座位信息对象
	OrderSeatModel orderSeat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flightcheck_select_seat_activity);
		UiUtil.customeTitle(this, getResources().getString(R.string.lab_checkin));
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_PASSENGER_OBJ)) {
			mPlaneUserInfoModel = (PlaneUserInfoModel) getIntent().getSerializableExtra(
					Extra_PASSENGER_OBJ);
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_CONTACTPERSON_OBJ)) {
			mContactUserInfoModel = (ContactUserInfoModel) getIntent().getSerializableExtra(
					Extra_CONTACTPERSON_OBJ);
		}
		// 接收前面传递过来的数据
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(Extra_FLIGHT_OBJ)) {
			mFlightListModel = (FlightListInfoModule) getIntent().getSerializableExtra(Extra_FLIGHT_OBJ);
		}
		WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		display = window.getDefaultDisplay();
		// 初始化数据
		ensureUI();
		// Clearing it makes the label start empty and keeps checkSeat refusing OK until a cell is
		// tapped.
		mSeat = "";
		// 显示选择的座位号
		onSelectSeat(mSeat);
		// startThread comes from the loading base class; the seat grid is drawn only once onResult
		// receives a model.
		startThread();
	}

	/**
	 * 设置确定按钮的点击回调
	 */
	void ensureUI() {
		Button btOK = (Button) findViewById(R.id.button_ok);
		btOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (checkSeat()) {
					// 返回选中的座位
					Intent mIntent = new Intent();
					mIntent.putExtra(SELECT_SEAT, mSeat);
					mIntent.putExtra(SEAT_DETAIL, orderSeat);
					setResult(RESULT_OK, mIntent);
					// The same result is also set on the enclosing parent activity, so a host that
					// contains this activity gets it too.
					SelectSeatActivity.this.getParent().setResult(RESULT_OK, mIntent);
					finish();
				}
			}
		});
	}

	// 检查是否选择座位
	boolean checkSeat() {
		// Both null and empty count as no selection.
		if (mSeat == null || "".equals(mSeat)) {
			Toast.makeText(SelectSeatActivity.this, "请选择座位", Toast.LENGTH_SHORT).show();
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 返回的SeatModel数据进行处理将来工UI展示座位
	 * 
	 * @param orderSeat
	 */
	void drawSeat(OrderSeatModel orderSeat) {

		LinearLayout xTitleContainer = (LinearLayout) findViewById(R.id.linearLayout_x);
		LinearLayout viewContainer = (LinearLayout) findViewById(R.id.linearLayout_seat_container);

		int maxX = Integer.parseInt(orderSeat.getColCnt());// 列
		int maxY = Integer.parseInt(orderSeat.getRowCnt());// 行
		// Two characters are cut from each end of every line, and the fourth remaining character,
		// the middle gap, is dropped, so each line yields maxX - 5 cells; e.g. colCnt 12 gives
		// substring(2, 10), which is 8 characters and 7 cells.
		String[][] seatMap = new String[maxY][maxX - 5];
		for (int y = 0; y < maxY; y++) {
			// 第y行
			String line = orderSeat.getListLine().get(y);
			char[] chars = line.substring(2, maxX - 2).toCharArray();// 根据服务器返回的数据获取可选信息
			int x = 0;
			for (int i = 0; i < chars.length; i++) {
				if (i == 3) {
					// 不显示中间隔空
				} else {
					// Row 0 is kept as raw characters and becomes both the column header and the
					// column part of each seat tag; later rows map '*', '=' and 'A' to selectable,
					// '.' to taken, 'E' to exit, and any other character to not selectable.
					if (y != 0) {
						// toUpperCase makes lower-case 'e' and 'a' match as well.
						if ("*".equals(new StringBuilder(String.valueOf(chars[i])).toString().toUpperCase()))
							seatMap[y][x] = STATUS_CAN_SELECT;// 可选
						else if (".".equals(new StringBuilder(String.valueOf(chars[i])).toString()
								.toUpperCase()))
							seatMap[y][x] = STATUS_OTHER_SEAT;// 已选
						else if ("=".equals(new StringBuilder(String.valueOf(chars[i])).toString()
								.toUpperCase()))
							seatMap[y][x] = STATUS_CAN_SELECT;
						else if ("E".equals(new StringBuilder(String.valueOf(chars[i])).toString()
								.toUpperCase()))
							seatMap[y][x] = STATUS_DANGER;// 紧急出口
						else if ("A".equals(new StringBuilder(String.valueOf(chars[i])).toString()
								.toUpperCase()))
							seatMap[y][x] = STATUS_CAN_SELECT;
						else
							seatMap[y][x] = STATUS_NO_SELECT;
					} else {
						seatMap[y][x] = new StringBuilder(String.valueOf(chars[i])).toString();
					}
					x++;
				}
			}
		}

		LayoutInflater mInflater = LayoutInflater.from(this);
		// There is one header cell per column, each with weight 1, so the headers line up with the
		// equally weighted seat cells below.
		for (int i = 0; i < maxX - 5; i++) {
			View viewTitle = mInflater.inflate(R.layout.flightcheck_seat_x_title, null);
			TextView tv = (TextView) viewTitle.findViewById(R.id.textView_title);
			tv.setText(seatMap[0][i]);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, -2, 1);
			xTitleContainer.addView(viewTitle, lp);
		}
		// Starts at 1 because row 0 holds only headers.
		for (int y = 1; y < maxY; y++) {
			// Each row starts with a label counted from getBeginSeat; with beginSeat 7, grid row 1
			// shows "07" and row 2 shows "08", and %02d pads single digits.
			LinearLayout rowLayout = new LinearLayout(this);
			viewContainer.addView(rowLayout);
			rowLayout.removeAllViews();
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);
			// 行号
			String yStr = new StringBuilder(String.format("%02d", orderSeat.getBeginSeat() + y - 1))
					.toString();
			TextView tv = new TextView(SelectSeatActivity.this);
			tv.setText(yStr);
			rowLayout.addView(tv);
			// x and col always advance together, so col indexes the same column as x.
			for (int x = 0, col = 0; x < maxX - 5; x++) {

				TextView seatView = new TextView(SelectSeatActivity.this);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, -2, 1);
				lp.setMargins(marrgin(), 0, marrgin(), 0);
				rowLayout.addView(seatView, lp);
				seatView.setText("");
				// The tag is the row label followed by the header character, e.g. "07" plus "C"
				// gives "07C"; this is the string that onSelectSeat shows and OK returns.
				seatView.setTag(new StringBuilder(String.valueOf(yStr)).append(seatMap[0][col])
						.toString());
				if (STATUS_CAN_SELECT.equals(seatMap[y][col])) {
					seatView.setBackgroundResource(R.drawable.common_can_select);
				} else if (STATUS_NO_SELECT.equals(seatMap[y][col])) {
					seatView.setBackgroundResource(R.drawable.common_no_select);
				} else if (STATUS_DANGER.equals(seatMap[y][col])) {
					seatView.setBackgroundResource(R.drawable.common_danger);
				} else if (STATUS_OTHER_SEAT.equals(seatMap[y][col])) {
					seatView.setBackgroundResource(R.drawable.common_other_seat);
				} else if (STATUS_YOUR_SEAT.equals(seatMap[y][col])) {
					seatView.setBackgroundResource(R.drawable.common_your_seat);
				} else {
					seatView.setBackgroundColor(Color.WHITE);
				}

				// Only selectable cells get a click listener; taken, exit and blocked cells do not
				// respond to taps.
				if (STATUS_CAN_SELECT.equals(seatMap[y][col])) {
					seatView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							TextView btSelect = (TextView) view;
							// Resetting the previous selection to the selectable drawable keeps at
							// most one cell highlighted.
							if (btYourSeat != null)
								btYourSeat.setBackgroundResource(R.drawable.common_can_select);
							btYourSeat = btSelect;
							btSelect.setBackgroundResource(R.drawable.common_your_seat);
							String seatStr = (String) view.getTag();
							onSelectSeat(seatStr);
						}
					});
				}
				col++;
			}
		}

	}

	// 显示选择的座位号
	void onSelectSeat(String seat) {
		TextView tv = (TextView) findViewById(R.id.textView_select_seat);
		tv.setText(seat);
		// mSeat is the value that checkSeat tests and that OK returns.
		mSeat = seat;
	}

	@Override
	protected void onResult(StBaseType baseType) {

		orderSeat = (OrderSeatModel) baseType;
		// With a null model only the toast appears and no grid is drawn, so no cell can be tapped
		// and OK keeps refusing.
		if (orderSeat != null) {
			drawSeat(orderSeat);
		} else {
			Toast.makeText(this, "座位号为空", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public StBaseType requestApi() throws Exception {
		// Builds a query that starts with "@", separates fields with "@" and ends with "@N@", as
		// in "@type@name@cardNo@flight@from@to@date@time@city@N@"; hyphens are removed from the
		// card number.
		String goldString = "";
		goldString = new StringBuilder(String.valueOf(goldString)).append("@")
				.append(getIdentifyType(mPlaneUserInfoModel.getCardType())).toString();
		goldString = new StringBuilder(String.valueOf(goldString)).append("@")
				.append(mPlaneUserInfoModel.getUserName()).toString();
		goldString = new StringBuilder(String.valueOf(goldString)).append("@")
				.append(mPlaneUserInfoModel.getCardNo().replace("-", "")).toString();
		goldString = new StringBuilder(String.valueOf(goldString)).append("@")
				.append(mFlightListModel.getFlightNumber()).toString();
		goldString = new StringBuilder(String.valueOf(goldString)).append("@")
				.append(mFlightListModel.getStartCityCode()).toString();
		goldString = new StringBuilder(String.valueOf(goldString)).append("@")
				.append(mFlightListModel.getTargetCityCode()).toString();
		goldString = new StringBuilder(String.valueOf(goldString)).append("@")
				.append(mFlightListModel.getFlightDate()).toString();
		goldString = new StringBuilder(String.valueOf(goldString)).append("@")
				.append(mFlightListModel.getStartFlyTime()).toString();
		goldString = new StringBuilder(String.valueOf(goldString)).append("@")
				.append(getFormatCityName(mFlightListModel.getStartCityCode(),mFlightListModel.getStartCity()))
				.append("@N@").toString();
		OrderSeatModel orderSeat = GlobalApi.getInstance().showOrderSeat(goldString);

		return orderSeat;
	}

	public int marrgin() {

		int width = display.getWidth();
		int height = display.getHeight();

		// The 800x1280 case is tested first because the next branch also matches any height of
		// 1280; other screens that are 720 wide or 1280 tall get 7dp, and all others get 5dp,
		// applied to both sides of every seat cell.
		if (800 == width && 1280 == height)
			return DensityUtil.dip2px(this, 12);
		else if (720 == width || 1280 == height)
			return DensityUtil.dip2px(this, 7);
		else
			return DensityUtil.dip2px(this, 5);

	}

}
