/*
 * Lists the seat classes of one flight status passed in by the caller and returns the one tapped.
 * requestApi wraps the passed model's seat detail list for the list base class, createItemView
 * renders each entry, and onClickObject sends the chosen entry back as the activity result under
 * SELEC_SEAT_DETAIL_OBJ.
 */
package com.renrilin.sz.ui.ticketbooking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.model.StatusDetailModel;
import com.renrilin.sz.model.StatusSeatDetailModel;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StListActivity;

public class SeatListActivity extends StListActivity {
	public static final String Extra_STATUS_DETAIL_OBJ = "status_detail_obj";
	public static final String SELEC_SEAT_DETAIL_OBJ = "select_seat_detail_obj";
	StatusDetailModel mStatusDetailModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ticketbooking_seat_list_activity);
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(Extra_STATUS_DETAIL_OBJ)) {
			mStatusDetailModel = (StatusDetailModel) getIntent().getSerializableExtra(Extra_STATUS_DETAIL_OBJ);

		}
		// Refresh is off because the data comes from the intent, and loading starts directly in
		// onCreate.
		setIsRefreshable(false);
		startThread();
	}

	@Override
	public Group requestApi() throws Exception {
		// Without the extra or its seat list, null is returned.
		if (mStatusDetailModel != null && mStatusDetailModel.getStatusSeatDetailList() != null) {
			return new Group<StatusSeatDetailModel>(mStatusDetailModel.getStatusSeatDetailList());
		}
		return null;
	}

	@Override
	public View createItemView(StBaseType baseType) {
		StatusSeatDetailModel obj = (StatusSeatDetailModel) baseType;
		View view = LayoutInflater.from(this).inflate(R.layout.ticketbooking_seat_list_item, null);
		TextView tvPrice = (TextView) view.findViewById(R.id.textView_price);
		// Concatenating with an empty string hands setText text instead of a number.
		tvPrice.setText("" + obj.getPrice());
		View vSave = view.findViewById(R.id.linearLayout_save);
		if (obj.getSaveView() > 0) {
			TextView tvSavePrice = (TextView) view.findViewById(R.id.textView_save);
			tvSavePrice.setText("" + obj.getSaveView());
		} else {
			// INVISIBLE rather than GONE keeps the save block's space in the row.
			vSave.setVisibility(View.INVISIBLE);
		}
		TextView tvSeatClass = (TextView) view.findViewById(R.id.textView_seat_class);
		tvSeatClass.setText(obj.getSeatTitle());
		TextView tvDiscount = (TextView) view.findViewById(R.id.textView_discount);
		tvDiscount.setText(obj.getBeforeDiscount() + "");
		return view;
	}

	@Override
	protected void onClickObject(StBaseType baseType) {
		StatusSeatDetailModel obj = (StatusSeatDetailModel) baseType;
		Intent mIntent = new Intent();
		mIntent.putExtra(SELEC_SEAT_DETAIL_OBJ, obj);
		setResult(RESULT_OK, mIntent);
		finish();
	}
}
