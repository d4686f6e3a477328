/*
 * Departure-date form item for other screens: it starts on today and is edited through a
 * bottom-anchored CalendarDialog. It does not link to a second field and does not touch
 * Item_DateGo.timeMode. A click loads the shown yyyy-MM-dd value into cal, and the callback parses
 * the picked string back into cal and the value. On two flight activities, the label gets a
 * trailing colon.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.flight.AirPortFlightActivity;
import com.renrilin.sz.ui.flight.FindFlightActivity;
import com.weldabex.ui.CalendarDialog;
import com.weldabex.ui.Do1DateDialogInterface;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Item_DateGo_Other extends StFormItem implements DatePickerDialog.OnDateSetListener {
    private static final long serialVersionUID = 1L;
    private Calendar cal = Calendar.getInstance();
    private TextView weekView;
    private View itemView;
    
	private CalendarDialog dialog;
	
	/**
	 * Sets only this item's value; nothing else is updated from the pick.
	 */
	Do1DateDialogInterface dialogInterface = new Do1DateDialogInterface () {
		
		@Override
		public void callback(String substring) {
			try {
				if (dialog != null) {

					// Offsets 0-4, 5-7 and 8-10 assume yyyy-MM-dd; the month is lowered by one for
					// Calendar's zero-based months.
					int substring2 = Integer.parseInt(substring.substring(0,4));
					int substring3 = Integer.parseInt(substring.substring(5,7));
					int substring4 = Integer.parseInt(substring.substring(8,10));
					cal.set(substring2, substring3 - 1, substring4);
					
					final SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
					setValue(dateformat.format(cal.getTime()));
					
					// The value has already been stored, and the next click reloads cal from that
					// value, so this shift does not reach the shown date.
					cal.add(Calendar.DAY_OF_MONTH, 1);
				}
				// An exception above is logged, and this dismiss is then skipped.
				dialog.dismiss();
			} catch (Exception e) {
				Log.e("修改时间更正问题:", e.getMessage());
			}
			
		}
	};

    public Item_DateGo_Other(Activity activity) {
        super();
        mActivity = activity;
        init();
    }

    public void init() {
        name = mActivity.getResources().getString(R.string.date_go);
	
		// getClass() equality matches only these exact classes, not their subclasses.
		if (mActivity.getClass() == AirPortFlightActivity.class || mActivity.getClass() == FindFlightActivity.class) {
			// Appends a full-width colon to the label text before the row is drawn.
			this.name = this.name + "：";
		}
	
        
        view = mActivity.findViewById(R.id.linearLayout_date_go);
        // 利用统一的方法显示界面
        itemView = drawFormItem_LTA(this);
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        // cal is not shifted, so the default is today.
        setValue(dateformat.format(cal.getTime()));
        
        // 显示日期选择控件
        itemView.setClickable(true);
        itemView.setBackgroundResource(R.drawable.fenvavik_click_selector);
        itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	// 值格式为 yyyy-MM-dd
        		String dateNow = getValue();
        		// Reads the shown yyyy-MM-dd value so the dialog starts on it.
        		cal.set(Integer.parseInt(dateNow.substring(0,4)), Integer.parseInt(dateNow.substring(5,7)) - 1, Integer.parseInt(dateNow.substring(8,10)));
        		// Passes 1 as the last constructor argument, where the other date items pass 0.
        		dialog = new CalendarDialog(mActivity.getParent() != null?mActivity.getParent() : mActivity, dialogInterface, cal, 1);
        		dialog.getWindow().setGravity(Gravity.BOTTOM);
        		dialog.show();
        		dialog.setCanceledOnTouchOutside(true);
            }
        });
    }

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// Stores the picker's zero-based month directly and shows the date as yyyy-MM-dd.
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, monthOfYear);
		cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
		setValue(dateformat.format(cal.getTime()));
	}

}
