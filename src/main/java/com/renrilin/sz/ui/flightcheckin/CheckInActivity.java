/*
 * Shows a passenger's identity and flight details as label-value rows, and drives seat selection
 * and the check-in request. The passenger, contact and flight models arrive as optional intent
 * extras. The confirm button opens SelectSeatActivity with all three only when the flight's flags
 * allow it. When that screen returns OK, the chosen seat is stored and the base-class load runs
 * requestApi, which submits the check-in through GlobalApi.showSeatCardInfo. onResult hands the
 * returned SeatCardInfoModel and the passenger to CheckInResultActivity.
 */
package com.renrilin.sz.ui.flightcheckin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.ContactUserInfoModel;
import com.renrilin.sz.model.FlightListInfoModule;
import com.renrilin.sz.model.OrderSeatModel;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.model.SeatCardInfoModel;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.formitem.Item_CertType;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 办理乘机
 * */
public class CheckInActivity extends StLoadableActivity {
	PlaneUserInfoModel mPlaneUserInfoModel; // 乘机人信息
	ContactUserInfoModel mContactUserInfoModel; // 联系人信息
	FlightListInfoModule mFlightListModel = null; // 航班列表信息
	public static final String Extra_PASSENGER_OBJ = "passenger_obj";// 乘机人信息
	public static final String Extra_FLIGHT_OBJ = "flight_obj";// 航班信息
	public static final String Extra_CONTACTPERSON_OBJ = "contactperson_obj"; // 联系人
	/**
	 * Request code that onActivityResult matches to recognise the seat-selection result.
	 */
	int REQUEST_CODE_SELECT_SEAT = 99;
	OrderSeatModel orderSeat;
	/**
	 * Seat string from the seat screen. It stays empty until a selection comes back.
	 */
	String mSeat = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flightcheck_checkin_activity);
		UiUtil.customeTitle(this, getResources().getString(R.string.lab_checkin));
		// Each extra is optional. A missing one leaves its field null, and ensureUI then shows
		// empty values for it.
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(CheckInActivity.Extra_PASSENGER_OBJ)) { // 乘机人信息
			mPlaneUserInfoModel = (PlaneUserInfoModel) getIntent().getSerializableExtra(CheckInActivity.Extra_PASSENGER_OBJ);	
		}
		if (getIntent().getExtras() != null&& getIntent().getExtras().containsKey(CheckInActivity.Extra_CONTACTPERSON_OBJ)) {// 联系人信息
			mContactUserInfoModel = (ContactUserInfoModel) getIntent().getSerializableExtra(CheckInActivity.Extra_CONTACTPERSON_OBJ);	
		}
		if (getIntent().getExtras() != null&& getIntent().getExtras().containsKey(CheckInActivity.Extra_FLIGHT_OBJ)) {// 航班信息
			mFlightListModel = (FlightListInfoModule) getIntent().getSerializableExtra(CheckInActivity.Extra_FLIGHT_OBJ);
		}
		ensureUI();
	}

	protected void ensureUI() {
		ViewGroup vg = (ViewGroup) findViewById(R.id.linearLayout_container);
		View view;
		// 姓名
		{
			// Each block adds one label-value row followed by a separator line, and uses an empty
			// string when the source model is null.
			view = UiUtil.createLTRT(this, getText(R.string.ordermanagent_detail_passenger_name).toString(),mPlaneUserInfoModel == null ? "" : mPlaneUserInfoModel.getUserName());
			vg.addView(view);
			vg.addView(UiUtil.createLine(this));
		}
		// 证件类型
		{
			view = UiUtil.createLTRT(this, getText(R.string.checkin_passenger_identifytype_checkin).toString(),
					Item_CertType.getText(this, mPlaneUserInfoModel == null ? ""
							: mPlaneUserInfoModel.getCardType()));
			vg.addView(view);
			vg.addView(UiUtil.createLine(this));
		}
		// 证件号码
		{
			view = UiUtil
					.createLTRT(this, getText(R.string.checkin_passenger_identify_num_checkin).toString(),
							mPlaneUserInfoModel == null ? "" : mPlaneUserInfoModel.getCardNo());
			vg.addView(view);
			vg.addView(UiUtil.createLine(this));
		}
		// 航班号
		{
			// The flight number is shown with a fixed "ZH" prefix.
			view = UiUtil.createLTRT(this, getText(R.string.flightcheck_flight).toString(),mFlightListModel == null ? "" : "ZH" + mFlightListModel.getFlightNumber());
			vg.addView(view);
			vg.addView(UiUtil.createLine(this));
		}
		// 起飞机场
		{
			view = UiUtil.createLTRT(this, getText(R.string.airport_from).toString(),mFlightListModel == null ? "" : mFlightListModel.getStartAirport());
			vg.addView(view);
			vg.addView(UiUtil.createLine(this));
		}
		// 目的机场
		{
			view = UiUtil.createLTRT(this, getText(R.string.airport_to).toString(),mFlightListModel == null ? "" : mFlightListModel.getTargeAirport());
			vg.addView(view);
			vg.addView(UiUtil.createLine(this));
		}
		// 出发日期
		{
			view = UiUtil.createLTRT(this, getText(R.string.date_go).toString(),mFlightListModel == null ? "" : mFlightListModel.getFlightDate());
			vg.addView(view);
			vg.addView(UiUtil.createLine(this));
		}
		// 起飞时间
		{
			// The last row has no separator after it.
			view = UiUtil.createLTRT(this, getText(R.string.flightcheck_start_time).toString(),mFlightListModel == null ? "" : mFlightListModel.getStartFlyTime());
			vg.addView(view);
		}
		
		final ImageView btOK = (ImageView)findViewById(R.id.button_ok);
		//是否打印电子登机牌及预留座位
		if(mFlightListModel != null && "false".equals(mFlightListModel.getIsPrintCard()) && "true".equals(mFlightListModel.getIsReservationSeat())) {
			btOK.setClickable(true); 
			btOK.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent in = new Intent(CheckInActivity.this, SelectSeatActivity.class);
					in.putExtra(Extra_PASSENGER_OBJ, mPlaneUserInfoModel);
					in.putExtra(Extra_CONTACTPERSON_OBJ, mContactUserInfoModel);
					in.putExtra(Extra_FLIGHT_OBJ, mFlightListModel);
					UiUtil.startActivityForResult(CheckInActivity.this,
							SelectSeatActivity.class, in,
							CheckInActivity.this.REQUEST_CODE_SELECT_SEAT);
				}
			});
		} else {
			btOK.setClickable(false);
			btOK.setBackgroundResource(R.drawable.common_checkin_btn_disble);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and other request codes leave the stored seat untouched and start no
		// request.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CODE_SELECT_SEAT) {
				// On an OK result, the returned intent must carry both the selected seat string
				// and the OrderSeatModel.
				mSeat = data.getStringExtra(SelectSeatActivity.SELECT_SEAT);
				orderSeat = (OrderSeatModel) data.getSerializableExtra(SelectSeatActivity.SEAT_DETAIL);
				StatService.onEvent(this, "flightcheckin_4", "办理乘机-值机");//百度统计
				MobclickAgent.onEvent(this, "flightcheckin_4", "办理乘机-值机");
				// The load starts only after orderSeat is set, because requestApi reads it.
				startThread();
			}
		}
	}

	@Override
	protected void onResult(StBaseType baseType) {
		SeatCardInfoModel seatCardInfoModel = (SeatCardInfoModel) baseType;
		Intent in = new Intent(this, CheckInResultActivity.class);
		in.putExtra(CheckInResultActivity.Extra_SEAT, seatCardInfoModel);
		in.putExtra(CheckInResultActivity.ADD_PASSAGER, mPlaneUserInfoModel);
		UiUtil.startActivity(this, CheckInResultActivity.class, in, FlightCheckinActivity.class, "2");
	}

	@Override
	public StBaseType requestApi() throws Exception {
		// Needs orderSeat, the passenger, the contact and the flight all non-null, or this throws
		// a NullPointerException. Dashes are stripped from the card number, so "1234-5678" is sent
		// as "12345678".
		SeatCardInfoModel seatCardInfoModel = GlobalApi.getInstance().showSeatCardInfo(  orderSeat.getParam1(),  getIdentifyType(mPlaneUserInfoModel.getCardType()), mPlaneUserInfoModel.getCardNo().replace("-", ""), orderSeat.getParam2(),  mContactUserInfoModel.getPhoneNo(), mSeat,
				        mFlightListModel.getStartCityCode(), orderSeat.getSeat(), 
				        mFlightListModel.getStartCity(), mPlaneUserInfoModel.getMemberNo());

		return seatCardInfoModel;
	}
}
