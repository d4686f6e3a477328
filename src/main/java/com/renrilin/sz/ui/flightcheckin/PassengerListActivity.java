/*
 * Lists the logged-in user's saved passengers and returns the tapped one to the caller under
 * SELECT_PASSENGER with RESULT_OK. requestApi queries by the current user's id, createItemView
 * renders each row's name and certificate number, and onResume calls startThread, so loading
 * starts again each time the screen comes to the front.
 */
package com.renrilin.sz.ui.flightcheckin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StListActivity;

/**
 * 
 * <b>功能：</b>乘机人列表，选中后返回给调用方<br>
 */
public class PassengerListActivity extends StListActivity {
	/**
	 * Extra key that FlightCheckinActivity reads in onActivityResult to get the chosen
	 * PlaneUserInfoModel.
	 */
	public static String SELECT_PASSENGER = "SELECT_PASSENGER";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flightcheck_passenger_list_activity);
		UiUtil.customeTitle(this, getText(R.string.booking_passenger).toString());
		setIsRefreshable(false);
		ensureUI();
	}

	@Override
	public void onResume() {
		super.onResume();
		startThread();
	}

	@Override
	protected void ensureUI() {
		super.ensureUI();
	}

	@Override
	public View createItemView(StBaseType baseType) {
		PlaneUserInfoModel obj = (PlaneUserInfoModel) baseType;
		View view = LayoutInflater.from(this).inflate(R.layout.user_passenger_list_item, null);
		TextView tvName = (TextView) view.findViewById(R.id.textView_name);
		tvName.setText(obj.getUserName());
		TextView tvCertID = (TextView) view.findViewById(R.id.textView_cert_id);
		tvCertID.setText(obj.getCardNo());
		return view;
	}

	@Override
	protected void onClickObject(StBaseType baseTtype) {
		PlaneUserInfoModel obj = (PlaneUserInfoModel) baseTtype;
		Intent mIntent = new Intent();
		mIntent.putExtra(SELECT_PASSENGER, obj);
		// The result is set on the parent activity as well as on this one before finishing.
		getParent().setResult(RESULT_OK, mIntent);
		setResult(RESULT_OK, mIntent);
		finish();
	}

	@Override
	public Group<PlaneUserInfoModel> requestApi() throws Exception {
		UserDetailModel userObj = MyApplication.getInstance().getUser_2();
		// With no logged-in user there is nothing to query, so null is returned.
		return userObj == null ? null : GlobalApi.getInstance().queryPlaneUserInfo(userObj.getUserId());
	}
}
