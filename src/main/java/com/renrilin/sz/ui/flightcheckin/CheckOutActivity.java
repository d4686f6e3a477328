/*
 * Shows one passenger's check-in details and lets the user cancel that check-in. onCreate reads
 * the passenger, contact person and flight objects from the launching Intent's extras. ensureUI
 * then lays out label/value rows from them and wires the OK button to a confirmation dialog.
 * Confirming calls startThread, and requestApi sends the cancellation using flight fields and the
 * contact's phone number, wrapping the returned flag in a SeatCardInfoModel. onResult casts that
 * back, logs an event to both analytics services and forwards the flag, with the passenger, to
 * CheckOutResultActivity.
 */
package com.renrilin.sz.ui.flightcheckin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.ContactUserInfoModel;
import com.renrilin.sz.model.FlightListInfoModule;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.model.SeatCardInfoModel;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.renrilin.sz.ui.formitem.Item_CertType;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;
import com.umeng.analytics.MobclickAgent;

public class CheckOutActivity extends StLoadableActivity {
	/**
	 * Extra keys under which callers put the three Serializable objects; each is read only if its
	 * key is present, so a missing key leaves the matching field null.
	 */
	public static final String Extra_PASSENGER_OBJ = "passenger_obj";
	public static final String Extra_CONTACTPERSON_OBJ = "contactperson_obj";
	public static final String Extra_FLIGHT_OBJ = "flight_obj";
	PlaneUserInfoModel mPlaneUserInfoModel;
	ContactUserInfoModel mContactUserInfoModel;
	FlightListInfoModule mFlightLandModel = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flightcheck_checkout_activity);

		UiUtil.customeTitle(this, getResources().getString(R.string.lab_checkout));
		// Each extra is checked separately, so callers may supply any subset; the rows in ensureUI
		// fall back to empty text for a passenger or flight that stays null.
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().containsKey(Extra_PASSENGER_OBJ)) {
				this.mPlaneUserInfoModel = (PlaneUserInfoModel) getIntent().getSerializableExtra(Extra_PASSENGER_OBJ);
			}
		}
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().containsKey(Extra_CONTACTPERSON_OBJ)) {
				this.mContactUserInfoModel = (ContactUserInfoModel) getIntent().getSerializableExtra(Extra_CONTACTPERSON_OBJ);
			}
		}
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().containsKey(Extra_FLIGHT_OBJ)) {
				this.mFlightLandModel = (FlightListInfoModule) getIntent().getSerializableExtra(Extra_FLIGHT_OBJ);
			}
		}

		// Must run after the fields are read, since the rows are built from them.
		ensureUI();
	}

	protected void ensureUI() {

		ViewGroup vg = (ViewGroup) findViewById(R.id.linearLayout_container);
		View view = null;

		// Each row is a label/value pair from UiUtil.createLTRT followed by a divider line,
		// appended to the container in display order; a null model shows an empty value instead of
		// being dereferenced.
		view = UiUtil.createLTRT(this, this.getText(R.string.ordermanagent_detail_passenger_name).toString(), mPlaneUserInfoModel == null ? "" : mPlaneUserInfoModel
				.getUserName());
		vg.addView(view);
		vg.addView(UiUtil.createLine(this));

		// The card type code is turned into display text by Item_CertType; with no passenger an
		// empty code is passed in.
		view = UiUtil.createLTRT(this, this.getText(R.string.checkin_passenger_identifytype_checkin).toString(),
				Item_CertType.getText(this, mPlaneUserInfoModel == null ? "" : mPlaneUserInfoModel.getCardType()));
		vg.addView(view);
		vg.addView(UiUtil.createLine(this));

		view = UiUtil.createLTRT(this, this.getText(R.string.checkin_passenger_identify_num_checkin).toString(), mPlaneUserInfoModel == null ? "" : mPlaneUserInfoModel
				.getCardNo());
		vg.addView(view);
		vg.addView(UiUtil.createLine(this));

		// The flight number is shown with a literal "ZH" prefix, e.g. number 1234 displays as
		// ZH1234, the same format the flight list adapter uses.
		view = UiUtil.createLTRT(this, this.getText(R.string.flightcheck_flight).toString(), this.mFlightLandModel == null ? "" : "ZH" + this.mFlightLandModel.getFlightNumber());
		vg.addView(view);
		vg.addView(UiUtil.createLine(this));

		view = UiUtil.createLTRT(this, this.getText(R.string.city_from).toString(), this.mFlightLandModel == null ? "" : this.mFlightLandModel.getStartCity());
		vg.addView(view);
		vg.addView(UiUtil.createLine(this));

		view = UiUtil.createLTRT(this, this.getText(R.string.city_to).toString(), this.mFlightLandModel == null ? "" : this.mFlightLandModel.getTargetCity());
		vg.addView(view);
		vg.addView(UiUtil.createLine(this));

		view = UiUtil.createLTRT(this, this.getText(R.string.date_go).toString(), this.mFlightLandModel == null ? "" : this.mFlightLandModel.getFlightDate());
		vg.addView(view);
		vg.addView(UiUtil.createLine(this));

		view = UiUtil.createLTRT(this, this.getText(R.string.flightcheck_start_time).toString(), this.mFlightLandModel == null ? "" : this.mFlightLandModel.getStartFlyTime());
		vg.addView(view);
		vg.addView(UiUtil.createLine(this));

		// The seat row gets an empty value in both branches and, as the last row, has no divider
		// after it.
		view = UiUtil.createLTRT(this, this.getText(R.string.checkin_select_seat_lable).toString(), this.mFlightLandModel == null ? "" : "");
		vg.addView(view);

		Button btOK = (Button) findViewById(R.id.button_ok);
		btOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The cancellation only starts after the user confirms; the dialog message comes
				// from VersionManagement under KEY_116, and the negative button just closes the
				// dialog.
				new AlertDialog.Builder(CheckOutActivity.this).setTitle("取消值机").setMessage(VersionManagement.getInstance().getContentString(CheckOutActivity.this, VersionManagement.KEY_116))
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
								// The dialog is dismissed before the request is started.
								startThread();
							}

						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).show();
			}

		});
	}

	@Override
	public StBaseType requestApi() throws Exception {
		// Sends the flight's id, departure city code and city name plus the contact's phone
		// number, so both the flight and contact extras must have been supplied; the returned flag
		// string is stored as-is, not parsed here.
		String flag = GlobalApi.getInstance().cancelSeat(mFlightLandModel.getId(), mFlightLandModel.getStartCityCode(), mFlightLandModel.getStartCity(), mContactUserInfoModel.getPhoneNo());

		SeatCardInfoModel info = new SeatCardInfoModel();
		info.setResult(flag);
		return info;
	}

	@Override
	protected void onResult(StBaseType baseType) {
		SeatCardInfoModel info = (SeatCardInfoModel) baseType;
		// Both analytics services receive the same event id and label.
		StatService.onEvent(this, "flightcheckin_6", "办理乘机-取消值机");
		MobclickAgent.onEvent(this, "flightcheckin_6", "办理乘机-取消值机");
		Intent intent = new Intent(this, CheckOutResultActivity.class);
		intent.putExtra(CheckOutResultActivity.EXTRA_RESULT, info.getResult());
		intent.putExtra(CheckOutResultActivity.ADD_PASSAGER, mPlaneUserInfoModel);
		// The raw flag goes on under EXTRA_RESULT, where CheckOutResultActivity treats exactly "0"
		// as success; FlightCheckinActivity and "2" are handed to UiUtil.startActivity unchanged.
		UiUtil.startActivity(this, CheckOutResultActivity.class, intent, FlightCheckinActivity.class, "2");
	}
}
