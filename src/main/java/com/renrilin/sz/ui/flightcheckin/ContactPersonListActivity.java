/*
 * Lists the logged-in user's contact people and returns the one tapped to the caller. onCreate
 * turns off refreshing and starts loading at once. requestApi fetches contacts for the current
 * user id, or returns null when nobody is logged in. createItemView renders each contact as name
 * and phone, and onClickObject sends the chosen ContactUserInfoModel back under
 * SELECT_CONTACTPERSON.
 */
package com.renrilin.sz.ui.flightcheckin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.ContactUserInfoModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StListActivity;

public class ContactPersonListActivity extends StListActivity
{
	/**
	 * Result extra key; its value is the selected ContactUserInfoModel.
	 */
	public static String SELECT_CONTACTPERSON = "SELECT_CONTACTPERSON";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flightcheck_contactperson_list_activity);

		UiUtil.customeTitle(this, getText(R.string.usermanagement_main_contact).toString());
		setIsRefreshable(false);
		startThread();// 加载数据
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	protected void ensureUI()
	{
		super.ensureUI();

	}

	@Override
	public View createItemView(final StBaseType baseType)
	{
		ContactUserInfoModel obj = (ContactUserInfoModel) baseType;

		// A new row is inflated for every item, with no view reuse.
		View view = LayoutInflater.from(this).inflate(R.layout.user_contactperson_list_item, null);
		TextView tvName = (TextView) view.findViewById(R.id.textView_name);
		tvName.setText(obj.getUserName());
		TextView tvMobile = (TextView) view.findViewById(R.id.textView_mobile);
		tvMobile.setText(obj.getPhoneNo());
		return view;
	}

	// Returns the selected contact person to the caller
	@Override
	protected void onClickObject(final StBaseType baseType)
	{
		ContactUserInfoModel obj = (ContactUserInfoModel) baseType;
		Intent mIntent = new Intent();
		mIntent.putExtra(SELECT_CONTACTPERSON, obj);
		// 设置结果，并进行传送
		this.setResult(RESULT_OK, mIntent);
		// The same result is also set on the parent activity, so a caller that launched the
		// hosting parent receives the selection too.
		getParent().setResult(RESULT_OK, mIntent);
		finish();

	}

	@Override
	public Group requestApi() throws Exception
	{
		UserDetailModel userObj = MyApplication.getInstance().getUser_2();
		return userObj == null ? null : GlobalApi.getInstance().queryContactUserInfo(userObj.getUserId());
	}
}
