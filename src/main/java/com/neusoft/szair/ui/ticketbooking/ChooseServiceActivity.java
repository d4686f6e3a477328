/*
 * Lists the extra services offered for a passenger and returns the passenger with meal and delay
 * choices updated. Three caller extras carry a code per service, and each code that is neither
 * empty nor "0" adds one row. Three parallel lists hold the code, name and image for each row,
 * index for index. ChooseServiceAdapter tracks checked rows by display name. Tapping a row opens
 * ServiceDetailsActivity, whose result updates the checked names. Confirming writes _SPECIAL_MEAL
 * and _DELAY_INSURE and returns the passenger.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.frequentflyer.frequentFlyerVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc : 添加服务页面
 */
public class ChooseServiceActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private ListView chooseServiceList;
	private Button sureChooseServiceButton;
	private SzAirApplication mSzAirApplication;
	/**
	 * 选择的服务
	 */
	private ChooseServiceAdapter mChooseServiceAdapter;

	private String mWait;
	private String mPickup;
	private String mMeal;
	/**
	 * Used as the request code when opening details, and compared against the result code when it
	 * comes back.
	 */
	private static final int CHOOSE_SERVICE = 10;
	/**
	 * Result code returned to the caller with the updated passenger.
	 */
	private static final int CHOOSE_SERVICES = 14;
	private String mDelayInsureCode;// 代码
	private String mChooseFoodCode;
	private String mPickupCode;
	private String mSpecialMealCode;
	private frequentFlyerVO mFrequentFlyerVO;
	private String title;

	/**
	 * Parallel lists indexed by row. They are handed to the adapter before addData fills them, and
	 * addData ends with notifyDataSetChanged.
	 */
	private List<String> mServiceList = new ArrayList<String>();
	private List<String> mServiceNameList = new ArrayList<String>();
	private List<Integer> mServiceImageList = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.choose_service_activity, "");
		initView();
		setListener();
	}

	private void initView() {
		chooseServiceList = (ListView) findViewById(R.id.chooseServiceList);
		sureChooseServiceButton = (Button) findViewById(R.id.sureChooseServiceButton1);
		mFrequentFlyerVO = (frequentFlyerVO) getIntent().getSerializableExtra(
				"passenger");
		mChooseServiceAdapter = new ChooseServiceAdapter(this, mServiceList,
				mServiceNameList, mServiceImageList);
		chooseServiceList.setAdapter(mChooseServiceAdapter);
		mSzAirApplication = SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);
		// Must run before addData, which adds these display names to rows and checked names.
		showChecked();
		addData();
	}

	private void showChecked() {
		mWait = getString(R.string.service_wait);
		mPickup = getString(R.string.service_pickup);
		mMeal = getString(R.string.service_meal);
	}

	private void addData() {
		mDelayInsureCode = getIntent().getStringExtra("delay");
		mPickupCode = getIntent().getStringExtra("pickup");
		mSpecialMealCode = getIntent().getStringExtra("meal");
		title = getIntent().getStringExtra("title");
		if (!TextUtils.isEmpty(title)) {
			setTitleText(title);
		}
		// Rows appear in the fixed order wait, pickup, meal, and only for present services.
		// Example: delay "0", pickup "5" and meal "7" give two rows, pickup at index 0 and meal at
		// index 1.
		if (!"0".equals(mDelayInsureCode)
				&& !TextUtils.isEmpty(mDelayInsureCode)) {
			mServiceList.add(mDelayInsureCode);
			mServiceNameList.add(mWait);
			mServiceImageList.add(R.drawable.wait);
		}
		if (!"0".equals(mPickupCode) && !TextUtils.isEmpty(mPickupCode)) {
			mServiceList.add(mPickupCode);
			mServiceNameList.add(mPickup);
			mServiceImageList.add(R.drawable.car);
		}
		if (!"0".equals(mSpecialMealCode)
				&& !TextUtils.isEmpty(mSpecialMealCode)) {
			mServiceList.add(mSpecialMealCode);
			mServiceNameList.add(mMeal);
			mServiceImageList.add(R.drawable.meal);
		}
		// A passenger who already has a meal starts with meal checked, and its code is kept for
		// confirmation. Pickup is never preselected.
		if (!TextUtils.isEmpty(mFrequentFlyerVO._SPECIAL_MEAL)) {
			mChooseServiceAdapter.addCheckName(mMeal);
			mChooseFoodCode = mFrequentFlyerVO._SPECIAL_MEAL;
		}
		// Delay starts checked when the passenger's value is non-empty and not "0".
		if (!TextUtils.isEmpty(mFrequentFlyerVO._DELAY_INSURE)
				&& !"0".equals(mFrequentFlyerVO._DELAY_INSURE)) {
			mChooseServiceAdapter.addCheckName(mWait);
		}
		mChooseServiceAdapter.notifyDataSetChanged();
	}

	private void setListener() {
		chooseServiceList.setOnItemClickListener(this);
		sureChooseServiceButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sureChooseServiceButton1:
			Intent intent = new Intent();
			// An unchecked meal clears the passenger's meal to null. A checked wait always stores
			// "1". Pickup is not written to the passenger.
			if (mChooseServiceAdapter.isHasFood()) {
				mFrequentFlyerVO._SPECIAL_MEAL = mChooseFoodCode;
			} else {
				mFrequentFlyerVO._SPECIAL_MEAL = null;
			}
			if (mChooseServiceAdapter.isHasWait()) {
				mFrequentFlyerVO._DELAY_INSURE = "1";
			} else {
				mFrequentFlyerVO._DELAY_INSURE = null;

			}
			intent.putExtra("passenger", mFrequentFlyerVO);
			setResult(CHOOSE_SERVICES, intent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(ChooseServiceActivity.this,
				ServiceDetailsActivity.class);
		// position indexes the three parallel lists, so they must stay the same length and order.
		intent.putExtra("service", mServiceList.get(position));
		intent.putExtra("service_name", mServiceNameList.get(position));
		// Sends the current wait state and food code so the details screen can show them.
		intent.putExtra("delay_insure", mChooseServiceAdapter.getmCheckNameList()
						.contains(mWait));
		intent.putExtra("food_code", mChooseFoodCode);
		intent.putExtra("title", title);
		startActivityForResult(intent, CHOOSE_SERVICE);
	}

	/**
	 * 回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 10 with data is handled. A missing wait unchecks wait, while car and
		// meal can only add a check here. The food code is replaced with whatever was returned,
		// even when empty.
		if (data != null && CHOOSE_SERVICE == resultCode) {
			String wait = data.getStringExtra("wait");
			mChooseFoodCode = data.getStringExtra("food_code");
			String car = data.getStringExtra("car");
			if (!TextUtils.isEmpty(wait)) {
				mChooseServiceAdapter.addCheckName(mWait);
			} else {
				String waitStr = getString(R.string.service_wait);
				mChooseServiceAdapter.removeCheckName(waitStr);
			}
			if (!TextUtils.isEmpty(car)) {
				mChooseServiceAdapter.addCheckName(mPickup);
			}
			if (!TextUtils.isEmpty(mChooseFoodCode)) {
				mChooseServiceAdapter.addCheckName(mMeal);
			}
			mChooseServiceAdapter.notifyDataSetChanged();
		}

	}
}
