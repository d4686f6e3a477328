/*
 * Shows one mileage statement. onCreate sets the layout and title, then initView reads a
 * crmStatementVO and a date string from the launching Intent under the two KEY_ constants.
 * fillViewItem then copies the statement's balance fields into fixed TextViews and appends one
 * inflated row per detail entry to ll_activity_recode. Tapping the title view toggles the detail
 * panel between visible and invisible. fillViewItem reads mCrmStatementVO, so it must run after
 * initView has set it from the Intent.
 */
package com.neusoft.szair.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.member.crmStatementDetailVO;
import com.neusoft.szair.model.member.crmStatementVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;

/*
 * 里程明细
 */
public class MileageBillActivity extends BaseActivity {

	private View mileageDetail = null;
	private View mileage_bill_title = null;
	private LinearLayout ll_activity_recode;
	/**
	 * Intent extra key under which the caller stores the serializable crmStatementVO; initView
	 * reads it back with the same key.
	 */
	public static final String KEY_MILEAGE_BILL = "KEY_MILEAGE_BILL";
	/**
	 * Intent extra key for the statement date string that initView puts into mileage_time.
	 */
	public static final String KEY_MILEAGE_BILL_DATE = "KEY_MILEAGE_BILL_DATE";

	/**
	 * Statement taken from the Intent in initView; fillViewItem and the row builder read its
	 * fields directly.
	 */
	private crmStatementVO mCrmStatementVO;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.mileage_bill_item,
				getString(R.string.mileage_bill_title));
		initView();
	}

	private void initView() {
		SzAirApplication.getInstance().addActivity(this);
		mileage_bill_title = findViewById(R.id.mileage_bill_title);
		mileageDetail = findViewById(R.id.mileage_detail);
		mileage_bill_title.setOnClickListener(clickListener);
		ll_activity_recode = (LinearLayout) findViewById(R.id.ll_activity_recode);
		TextView mileage_time = (TextView) findViewById(R.id.mileage_time);
		Intent intent = getIntent();
		// 接受intent传来的对象
		if (intent != null) {
			mCrmStatementVO = (crmStatementVO) intent
					.getSerializableExtra(MileageBillActivity.KEY_MILEAGE_BILL);
			mileage_time.setText(intent
					.getStringExtra(MileageBillActivity.KEY_MILEAGE_BILL_DATE));
		}
		// Runs only after the extras are read, because it dereferences mCrmStatementVO.
		fillViewItem();

	}

	private void fillViewItem() {
		TextView tv_mileage_opening_miles = (TextView) findViewById(R.id.tv_mileage_opening_miles);
		TextView tv_mileage_club_miles = (TextView) findViewById(R.id.tv_mileage_club_miles);
		TextView tv_mileage_miles = (TextView) findViewById(R.id.tv_mileage_miles);
		TextView tv_mileage_segements = (TextView) findViewById(R.id.tv_mileage_segements);
		TextView tv_mileage_issued_miles = (TextView) findViewById(R.id.tv_mileage_issued_miles);
		TextView tv_mileage_closing_miles = (TextView) findViewById(R.id.tv_mileage_closing_miles);
		tv_mileage_opening_miles
				.setText(mCrmStatementVO._OPENING_BALANCE_MILES);
		tv_mileage_club_miles.setText(mCrmStatementVO._CLUB_MILES);
		tv_mileage_miles.setText(mCrmStatementVO._MILES);
		tv_mileage_segements.setText(mCrmStatementVO._SEGMENTS);
		tv_mileage_issued_miles.setText(mCrmStatementVO._ISSUED_MILES);
		tv_mileage_closing_miles
				.setText(mCrmStatementVO._CLOSING_BALANCE_MILES);

		// Rows are added only when the detail list exists and is non-empty; each entry becomes one
		// appended row in list order, so an empty list leaves the container as laid out.
		if (mCrmStatementVO._DETAIL != null && mCrmStatementVO._DETAIL.size() > 0) {
			for (int i = 0; i < mCrmStatementVO._DETAIL.size(); i++) {
				addActivityRecode(mCrmStatementVO._DETAIL.get(i));
			}
		}
	}

	private void addActivityRecode(crmStatementDetailVO statementDetailVO) {
		// Inflated with a null parent, so the row's root layout_* attributes are not applied, and
		// the row joins the screen only through the addView call at the end.
		View itemView = LayoutInflater.from(this).inflate(
				R.layout.item_newui_mileage_activity_record, null);
		TextView tv_date = (TextView) itemView.findViewById(R.id.tv_date);
		TextView tv_club_miles = (TextView) itemView.findViewById(R.id.tv_club_miles);
		TextView tv_availble_miles = (TextView) itemView.findViewById(R.id.tv_availble_miles);
		TextView tv_club_segments = (TextView) itemView.findViewById(R.id.tv_club_segments);
		TextView tv_debits = (TextView) itemView.findViewById(R.id.tv_debits);
		tv_date.setText(statementDetailVO._DATE);
		tv_club_miles.setText(statementDetailVO._ACCRUAL_CLIB_MILES);
		tv_availble_miles.setText(statementDetailVO._ACCRUAL_AVAILBLE_MILES);
		tv_club_segments.setText(statementDetailVO._ACCRUAL_CLIB_SEGMENTS);
		tv_debits.setText(statementDetailVO._DEBITS);
		ll_activity_recode.addView(itemView);
	}

	private android.view.View.OnClickListener clickListener = new android.view.View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.mileage_bill_title:
				// isShown is true only when the view and all its ancestors are visible; INVISIBLE
				// keeps the panel's space, so the layout does not shift when it is toggled.
				if (mileageDetail.isShown()) {
					mileageDetail.setVisibility(View.INVISIBLE);
				} else {
					mileageDetail.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
			}
		}
	};

}
