/*
 * Shows a flight's seat map, lets the user tap one free seat, and then sends either a seat booking
 * or a check-in seat request. One load cycle serves three jobs, chosen by METHOD_CODE: 0 loads the
 * map, 1 books the seat (tag "1"), and 2 requests the seat card (any other tag). The OK button
 * sets the code and restarts the cycle. For code 0, onResult draws the grid with drawSeat, whose
 * tap handlers track the single chosen seat in btYourSeat and mSeat. Codes 1 and 2 open
 * ShowTipsActivity with a success or failure message and close this screen.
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
import com.renrilin.sz.api.Reflesh;
import com.renrilin.sz.model.OrderFlightDetailModel;
import com.renrilin.sz.model.OrderSeatModel;
import com.renrilin.sz.model.ResultSeatModel;
import com.renrilin.sz.model.SeatCardInfoModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;

public class SelectSeat2Activity extends StLoadableActivity {
	public static final String ORDER_FLIGHT_DETAIL_MODEL = "order_flight_detail_model";
	public Display display;
	String mobile;
	String orderId;
	/**
	 * The initial value is cleared in onCreate before any map is shown, so checkSeat fails until a
	 * seat is tapped.
	 */
	String mSeat = "07C";

	OrderSeatModel orderSeat;
	OrderFlightDetailModel obj;
	// 座位状态码：1-可以选择 2-不可选择 3-紧急出口 4-别人的座位 5-你的座位
	String STATUS_CAN_SELECT = "1";
	String STATUS_NO_SELECT = "2";
	String STATUS_DANGER = "3";
	String STATUS_OTHER_SEAT = "4";
	String STATUS_YOUR_SEAT = "5";

	/**
	 * The cell currently marked as chosen; each new tap resets it to the selectable look, so at
	 * most one cell shows as yours.
	 */
	TextView btYourSeat = null;
	/**
	 * Selects what requestApi sends and how onResult casts its result; it stays 0 until the OK
	 * button is pressed with a seat chosen.
	 */
	private int METHOD_CODE = 0;
	private String tag;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flightcheck_select_seat_activity);
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(ORDER_FLIGHT_DETAIL_MODEL))
		{
			obj = (OrderFlightDetailModel) getIntent().getSerializableExtra(
					ORDER_FLIGHT_DETAIL_MODEL);
		}
		
		// A missing tag defaults to "1" (pre-select mode); any other value selects check-in mode,
		// which also changes the title and the map query.
		tag  = getIntent().getStringExtra("tag")!=null ? getIntent().getStringExtra("tag"):"1";
		
		UiUtil.customeTitle(this, "1".equals(tag)?"预选座位":"值机");
		
		orderId  = getIntent().getStringExtra("orderId")!=null ?  getIntent().getStringExtra("orderId"):"";
		mobile  = getIntent().getStringExtra("mobile")!=null ?  getIntent().getStringExtra("mobile"):"";
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();
		ensureUI();
		// Clears the seat and its displayed text before loading, so no leftover value counts as a
		// choice.
		mSeat = "";
		onSelectSeat(mSeat);
		startThread();// 开始加载座位数据

	}

	void ensureUI() {

		Button btOK = (Button) findViewById(R.id.button_ok);
		btOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing is sent unless a seat is chosen; checkSeat shows a toast otherwise.
				if(checkSeat()){
					if("1".equals(tag))
					{
						METHOD_CODE = 1 ;
						startThread();
					}
					else
					{
						METHOD_CODE = 2 ;
						startThread();
						
					}
					
				}
			}
		});

	}
	boolean checkSeat(){
		if(mSeat==null || "".equals(mSeat)){
			Toast.makeText(this, "请选择座位", Toast.LENGTH_SHORT).show();
		}else{
			return true;
		}
		return false;
	}

	/**
	 * 画座位图
	 */
	void drawSeat(OrderSeatModel orderSeat) {
		LinearLayout viewX = (LinearLayout) findViewById(R.id.linearLayout_x);
		LinearLayout viewContainer = (LinearLayout) findViewById(R.id.linearLayout_seat_container);
		// 第0行为列名，其余行为各座位的状态码
		String[][] strspls = new String[Integer.parseInt(orderSeat.getRowCnt())][Integer
				.parseInt(orderSeat.getColCnt()) - 5];
		
		// Row 0 of each line gives column letters and later rows give seat symbols; the grid has
		// colCnt-5 columns, and each line must be at least colCnt-2 characters long.
		for (int rowNum = 0; rowNum <  Integer.parseInt(orderSeat.getRowCnt()); rowNum++) {
			int colNum = 0;
			
			String params = (String) orderSeat.getListLine().get(rowNum);
			// Takes characters from index 2 up to colCnt-2. With colCnt 11 this is substring(2,9),
			// seven characters; skipping slice index 3 leaves six, matching the array width.
			char[] chars = params.substring(2, Integer
					.parseInt(orderSeat.getColCnt()) - 2).toCharArray();
			
			for (int i = 0; i < chars.length; i++) {
				if (i != 3) {
					if (rowNum != 0) {
						String statusCode = STATUS_CAN_SELECT;
						// Upper-casing lets lowercase 'a' and 'e' match too. '*', '=' and 'A' are
						// selectable, '.' is another passenger's seat, 'E' is an emergency exit,
						// and any other character is not selectable; parsing never produces code
						// 5.
						if ("*".equals((chars[i] + "").toUpperCase())) {
							statusCode = STATUS_CAN_SELECT;
						} else if (".".equals((chars[i] + "").toUpperCase())) {
							statusCode = STATUS_OTHER_SEAT;
						} else if ("=".equals((chars[i] + "").toUpperCase())) {
							statusCode = STATUS_CAN_SELECT;
						} else if ("E".equals((chars[i] + "").toUpperCase())) {
							statusCode = STATUS_DANGER;
						} else if ("A".equals((chars[i] + "").toUpperCase())) {
							statusCode = STATUS_CAN_SELECT;
						} else {
							statusCode = STATUS_NO_SELECT;
						}
						strspls[rowNum][colNum] = statusCode;
					} else {
						// Row 0 keeps the raw characters, which become the column headers and the
						// letter part of each seat tag.
						strspls[rowNum][colNum] = chars[i] + "";
					}
					colNum++;
				}
			}

		}

		// 首先加载横排的座位
		LayoutInflater mInflater = LayoutInflater.from(this);
		// Each header gets weight 1, so headers share the width evenly, like the seat cells below
		// them.
		for (int i = 0; i < Integer.parseInt(orderSeat.getColCnt()) - 5; i++) {
			
			View viewTitle = mInflater.inflate(R.layout.flightcheck_seat_x_title, null);
			TextView tv = (TextView) viewTitle.findViewById(R.id.textView_title);
			tv.setText(strspls[0][i]);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			viewX.addView(viewTitle,lp);
		}
		
		// 下面加座椅
		for (int y = 1; y <  Integer.parseInt(orderSeat.getRowCnt()); y++) {
			LinearLayout ll = new LinearLayout(this);
			viewContainer.addView(ll);
			ll.removeAllViews();
			ll.setOrientation(LinearLayout.HORIZONTAL);
			// Row labels count up from getBeginSeat: with beginSeat 7, grid row y=1 is "07" and
			// y=2 is "08". Each cell's tag is the label plus the column letter, e.g. "07C", which
			// becomes mSeat when tapped.
			String yStr = String.format("%02d", orderSeat.getBeginSeat()+y-1);
			TextView tv  = new TextView(this);
			tv.setText(yStr+"");
			ll.addView(tv);
			
			int m = 0;
			for (int x = 0; x < Integer.parseInt(orderSeat.getColCnt()) - 5; x++) {
				TextView bt = new TextView(this);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
				lp.setMargins(marrgin(), 0, marrgin(),0);
				ll.addView(bt, lp);
				bt.setText("");
				bt.setTag(yStr+strspls[0][m]);
				if (STATUS_CAN_SELECT.equals(strspls[y][m])) {
					bt.setBackgroundResource(R.drawable.common_can_select);
				} else if (STATUS_NO_SELECT.equals(strspls[y][m])) {
					bt.setBackgroundResource(R.drawable.common_no_select);
				} else if (STATUS_DANGER.equals(strspls[y][m])) {
					bt.setBackgroundResource(R.drawable.common_danger);
				} else if (STATUS_OTHER_SEAT.equals(strspls[y][m])) {
					bt.setBackgroundResource(R.drawable.common_other_seat);
				} else if (STATUS_YOUR_SEAT.equals(strspls[y][m])) {
					bt.setBackgroundResource(R.drawable.common_your_seat);
				} else {
					bt.setBackgroundColor(Color.WHITE);
				}
				// Only selectable cells get a click handler, so no other cell can become the
				// chosen seat.
				if (STATUS_CAN_SELECT.equals(strspls[y][m])) {
					bt.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							TextView btSelect = (TextView) view;
							// Restores the previous choice to the selectable look before marking
							// the new one.
							if (btYourSeat != null) {
								btYourSeat
										.setBackgroundResource(R.drawable.common_can_select);
							}
							btYourSeat = btSelect;
							btSelect.setBackgroundResource(R.drawable.common_your_seat);
							String seatStr = (String) view.getTag();
							onSelectSeat(seatStr);
						}
					});
				}
				m ++;
			}
		}
	}
	void onSelectSeat(String seat){
		TextView tv = (TextView) findViewById(R.id.textView_select_seat);
		tv.setText(seat);
		mSeat = seat;
	}
	@Override
	protected void onResult(StBaseType baseType) {
		// Codes 1 and 2 both open ShowTipsActivity and finish this screen. On success they set
		// Reflesh.isNeedReflesh and replace 【99999】 in the message with the seat, e.g. 【07C】. A
		// null result counts as failure.
		if(METHOD_CODE ==2){
			SeatCardInfoModel card = (SeatCardInfoModel)baseType;
			Intent intent = new Intent(this, ShowTipsActivity.class);
			if(card!=null && "true".equals(card.getResult())){
				Reflesh.isNeedReflesh = true;
				String tip = getString(R.string.cancle_zhiji_success).replace("【99999】", "【"+mSeat+"】");
				intent.putExtra("tipstr",tip);
			}else{
				intent.putExtra("tipstr",getString(R.string.cancle_zhiji_faile));
			}

			UiUtil.startActivity(this, ShowTipsActivity.class,intent);
			this.finish();
		}
		else if(METHOD_CODE == 1){
			ResultSeatModel rs = (ResultSeatModel)baseType;
			Intent intent = new Intent(this, ShowTipsActivity.class);
			if(rs!=null && rs.isSuccess()){
				Reflesh.isNeedReflesh = true;
				String tip = getString(R.string.yuxuan_success).replace("【99999】", "【"+mSeat+"】");
				intent.putExtra("tipstr", tip);
			}else{
				intent.putExtra("tipstr", getString(R.string.yuxuan_faile));
			}

			UiUtil.startActivity(this, ShowTipsActivity.class,intent);
			this.finish();
		}
		else if(METHOD_CODE==0)
		{
			// A null map only shows a toast, and the grid stays empty.
			orderSeat = (OrderSeatModel)baseType;
			if(orderSeat!=null)
			{
				drawSeat(orderSeat);
			}
			else
			{
				Toast.makeText(this, "座位号为空", Toast.LENGTH_SHORT).show();
			}
		}
	}
	@Override
	public StBaseType requestApi() throws Exception {
		// Code 2 takes param1, param2 and the seat from the orderSeat set when the map loaded, and
		// the member number from getUser_2.
		if(METHOD_CODE == 2){
			UserDetailModel user = MyApplication.getInstance()
					.getUser_2();
			 return GlobalApi.getInstance().showSeatCardInfo(orderSeat.getParam1(),
					 getIdentifyType(obj.getTrave().getCertificateType()), obj.getTrave().getCertificateCode().replace("-", ""), orderSeat.getParam2(), mobile, mSeat, obj.getStartCityCode(), orderSeat.getSeat(), obj.getStartCity(), user.getMemberNo());
			
		}else if(METHOD_CODE ==1){
			// bookSeat gets 14 positional strings. The second is the first two characters of the
			// flight number, date and time are joined with a space, and dashes are removed from
			// the ticket number but not from the certificate code.
			String[] str = new String[] { obj.getPnr(), 
					obj.getFlightNumber().substring(0, 2),
					obj.getFlightNumber(),obj.getStartCityCode(),obj.getTargetCityCode(),
					new StringBuilder().append(obj.getStartFlyDate()).append(" ")
													.append(obj.getStartFlyTime()).toString(),
					obj.getDiscountCode(), obj.getTrave().getTravelerName(), obj.getTicketNumber().replace("-", ""),
					obj.getTrave().getCertificateType(), obj.getTrave().getCertificateCode(), mSeat,mobile,orderId};

			return GlobalApi.getInstance().bookSeat(str);
		}
		else if(METHOD_CODE == 0)
		{
			// This local shadows the field; the field is assigned in onResult from the value
			// returned here.
			OrderSeatModel orderSeat;
			if("1".equals(tag)){
				 String[] str = new String[] { obj.getPnr(), 
							obj.getFlightNumber().substring(0, 2),
							obj.getFlightNumber(),obj.getStartCityCode(),obj.getTargetCityCode(),
							new StringBuilder().append(obj.getStartFlyDate()).append(" ")
															.append(obj.getStartFlyTime()).toString(),
															obj.getTrave().getTravelerName()};

				 orderSeat = GlobalApi.getInstance().querySeatMap(str);
			}else{
				// Builds a string that starts with '@' and ends with "@N@":
				// @TN@name@ticket@flight@from@to@date@time@city@N@, where the ticket has its
				// dashes removed and city comes from getFormatCityName.
				String params = "";
				params = params + "@" + "TN";
				params = params + "@" + obj.getTrave().getTravelerName();
				params = params + "@" + obj.getTicketNumber().replace("-", "");
				params = params + "@" + obj.getFlightNumber();
				params = params + "@" + obj.getStartCityCode();
				params = params + "@" + obj.getTargetCityCode();
				params = params + "@" + obj.getStartFlyDate();
				params = params + "@" + obj.getStartFlyTime();
				params = params + "@"
						+ getFormatCityName(obj.getStartCityCode(), obj.getStartCity())
						+ "@N@";

				orderSeat = GlobalApi.getInstance().showOrderSeat(params);
			}
			
			return orderSeat;
		}
		// Any METHOD_CODE other than 0, 1 or 2 returns null.
		return null;

	}
	/**
	 * Horizontal margin for each seat cell, based on the raw display size: 800x1280 gives 12dp;
	 * otherwise a width of 720 or a height of 1280 gives 7dp; anything else gives 5dp. The
	 * 800x1280 test comes first, so that size gets 12dp despite its 1280 height.
	 */
	public int marrgin(){
		
		int wu1 = display.getWidth();//获取手机的宽
		int wu2 = display.getHeight();//获取手机的高
		int width = 0;
		if(800 == wu1 && 1280 == wu2){
			width = DensityUtil.dip2px(this, 12);
		}else if(720 == wu1 || 1280 == wu2){
			width = DensityUtil.dip2px(this, 7);
		}else{
			width = DensityUtil.dip2px(this, 5);
		}
		return width;
	}
}
