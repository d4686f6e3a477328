/*
 * Lets the user pick one insurance option for a passenger and hands the updated passenger back to
 * the caller. The passenger arrives as a serialized "passenger" extra and the options come from
 * DicDataInsuranceTypeCtrl. The chosen row index lives in AviationInsuranceAdapter.
 * setCheckedValue preselects the row whose _DATA_VALUE1 equals the passenger's _INSURANCE, or row
 * 0 when that is empty. Confirming writes the selected value into _INSURANCE and returns the
 * passenger under the same key.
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
import com.neusoft.szair.control.DicDataInsuranceTypeCtrl;
import com.neusoft.szair.model.frequentflyer.frequentFlyerVO;
import com.neusoft.szair.model.insurancetype.insuranceTypeInfoVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;

import java.util.List;

/**
 * Desc : 乘机保险页面
 */
public class AviationInsuranceActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private Button sureInsuranceButton;
	private ListView insuranceList;
	private SzAirApplication mSzAirApplication;
	private AviationInsuranceAdapter mAviationInsuranceAdapter;
	/**
	 * 保险具体值
	 */
	private String mAviation;
	private frequentFlyerVO mFrequentFlyerVO;
	/**
	 * Result code sent back with the updated passenger.
	 */
	private static final int INSURANCE = 13;
	private List<insuranceTypeInfoVO> mInsuranceTypeInfoVOList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.aviation_insurance_activity,
				getString(R.string.buy_aviation_insurance));
		initView();
		setListener();
	}

	private void initView() {
		insuranceList = (ListView) findViewById(R.id.insuranceList);
		sureInsuranceButton = (Button) findViewById(R.id.sureInsuranceButton);
		mFrequentFlyerVO = (frequentFlyerVO) getIntent().getSerializableExtra(
				"passenger");
		DicDataInsuranceTypeCtrl insuranceTypeCtrl = DicDataInsuranceTypeCtrl
				.getInstance();
		mInsuranceTypeInfoVOList = insuranceTypeCtrl.getInsuranceTypeList();
		mAviationInsuranceAdapter = new AviationInsuranceAdapter(this,
				mInsuranceTypeInfoVOList);
		insuranceList.setAdapter(mAviationInsuranceAdapter);
		mSzAirApplication = SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);
		// Any exception here is only printed. The adapter then keeps its default index 0.
		try {
			setCheckedValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setCheckedValue() {
		if (!TextUtils.isEmpty(mFrequentFlyerVO._INSURANCE)) {
			// The loop does not break, so when several rows match, the last one wins. When none
			// match, the index stays 0.
			for (int i = 0; i < mInsuranceTypeInfoVOList.size(); i++) {
				if (mFrequentFlyerVO._INSURANCE
						.equals(mInsuranceTypeInfoVOList.get(i)._DATA_VALUE1)) {
					mAviationInsuranceAdapter.setPosition(i);
				}
			}
			mAviationInsuranceAdapter.notifyDataSetChanged();
		} else {
			mAviationInsuranceAdapter.setPosition(0);
			mAviationInsuranceAdapter.notifyDataSetChanged();
		}
	}

	private void setListener() {
		insuranceList.setOnItemClickListener(this);
		sureInsuranceButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sureInsuranceButton:
			try {
				// If reading the selection throws, setResult is never called but finish still
				// runs, so the caller gets no passenger back.
				int pos = mAviationInsuranceAdapter.getPosition();
				mAviation = mInsuranceTypeInfoVOList.get(pos)._DATA_VALUE1;
				mFrequentFlyerVO._INSURANCE = mAviation;
				Intent intent = new Intent();
				intent.putExtra("passenger", mFrequentFlyerVO);
				setResult(INSURANCE, intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		mAviationInsuranceAdapter.setPosition(position);
		mAviationInsuranceAdapter.notifyDataSetChanged();
		// getItem returns the row's _DATA_VALUE1. Selecting the row whose value is "20" also opens
		// the instruction screen, and that row stays selected.
		if ("20".equals(mAviationInsuranceAdapter.getItem(position))) {
			Intent intent = new Intent();
			intent.setClass(AviationInsuranceActivity.this,
					InsuranceInstructionActivity.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
