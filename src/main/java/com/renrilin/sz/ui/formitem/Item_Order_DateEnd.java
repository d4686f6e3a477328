/*
 * Builds the order-query end-date row, which defaults to today as yyyy-MM-dd, and lets the user
 * change it through a CalendarDialog. A click parses the current value into the shared cal and
 * opens the dialog. The dialog's callback stores the picked date. While Item_DateGo.timeMode is 0,
 * it also sets the OrderManagementActivity start item to the day before, then sets timeMode to 2.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.ordermanagement.OrderManagementActivity;
import com.weldabex.ui.CalendarDialog;
import com.weldabex.ui.Do1DateDialogInterface;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Item_Order_DateEnd extends StFormItem implements DatePickerDialog.OnDateSetListener {
	
	private static final long serialVersionUID = 1L;

	public Item_Order_DateEnd(Activity activity) {
		mActivity = activity;
		
		init();
	}

	public void init(){
		name = mActivity.getResources().getString(R.string.ordermanagent_query_end_date);
		view = mActivity.findViewById(R.id.linearLayout_date_end);
		View lLayout = drawFormItem_LTA(this);
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
		// cal is a field declared below, but field initialisers run before the constructor body
		// calls init, so it already holds the current time.
		setValue(sd.format(cal.getTime()));
		lLayout.setClickable(true);
		lLayout.setBackgroundResource(R.drawable.fenvavik_click_selector);
		lLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String dateNow = getValue();
				// cal is reloaded from the shown value on each click, because the callback leaves
				// it shifted one day back. Characters 5 to 7 hold the month, minus 1 because
				// Calendar months count from zero.
				cal.set(Integer.parseInt(dateNow.substring(0,4)), Integer.parseInt(dateNow.substring(5,7)) - 1, Integer.parseInt(dateNow.substring(8,10)));
				dialog = new CalendarDialog(mActivity.getParent() != null ? mActivity.getParent() : mActivity,
						dialogInterface,cal,1);
				Window win =dialog.getWindow();
				win.setGravity(Gravity.BOTTOM);
				dialog.show();
				dialog.setCanceledOnTouchOutside(true);
			}
		});
	}

	private Calendar cal = Calendar.getInstance();
	private CalendarDialog dialog;
	Do1DateDialogInterface dialogInterface = new Do1DateDialogInterface(){

		public void callback(String year){
			try {
				if (dialog!=null){
					int yeari = Integer.parseInt(year.substring(0,4));
					int monthi = Integer.parseInt(year.substring(5,7));
					int dayi = Integer.parseInt(year.substring(8,10));
					cal.set(yeari, monthi - 1, dayi);
					SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
					setValue(sd.format(cal.getTime()));
					// Adding -1 day rolls over month and year: choosing the 1st of a month puts
					// the start on the last day of the previous month.
					cal.add(Calendar.DAY_OF_MONTH, -1);
					if(Item_DateGo.timeMode == 0){
						OrderManagementActivity.mItemStart.setCaption(sd.format(cal.getTime()));
						OrderManagementActivity.mItemStart.mValue = sd.format(cal.getTime());
					}
					// Once timeMode is 2, later picks here leave the start item alone unless
					// timeMode returns to 0.
					if(Item_DateGo.timeMode == 0) Item_DateGo.timeMode = 2;
				}
				dialog.dismiss();
			} catch (Exception e) {
				Log.e("修改时间更正问题:",e.getMessage());
			}
		}
	};
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Applies a picked DatePickerDialog date; monthOfYear is already zero-based, and the start
		// item is not touched.
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, monthOfYear);
		cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
		setValue(sd.format(cal.getTime()));
	} 
	
}
