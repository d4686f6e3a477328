/*
 * Date form item that starts one day after today and lets the user pick a new date from a
 * CalendarDialog anchored to the bottom of the screen. The click handler loads the shown value
 * into cal and opens the dialog, and the dialog's callback parses the picked string back into cal
 * and the value. While the shared Item_DateGo.timeMode is 0, a pick also sets
 * AirFormActivity.mItemDateGo to the day before and moves the mode to 2, so only the first linked
 * pick of the pair writes to the other field.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.AirFormActivity;
import com.weldabex.ui.CalendarDialog;
import com.weldabex.ui.Do1DateDialogInterface;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 返回时间
 */
public class Item_DateBack extends StFormItem implements DatePickerDialog.OnDateSetListener {
    private static final long serialVersionUID = 1L;
    /**
     * Working date shared by init, the click handler and both callbacks; each click reloads it
     * from the shown value, so its earlier contents do not matter.
     */
    private Calendar cal = Calendar.getInstance();
    
	private CalendarDialog dialog;
	
    public Item_DateBack(Activity activity) {
        super();
        mActivity = activity;
        init();
    }

	/**
	 * Reads the picked string at fixed offsets 0-4, 5-7 and 8-10, so it must have the yyyy-MM-dd
	 * shape; month digits "03" become Calendar month 2.
	 */
	Do1DateDialogInterface dialogInterface = new Do1DateDialogInterface () {
		
		@Override
		public void callback(String substring) {
			try {
				if (dialog != null) {

					int substring2 = Integer.parseInt(substring.substring(0,4));
					int substring3 = Integer.parseInt(substring.substring(5,7));
					int substring4 = Integer.parseInt(substring.substring(8,10));
					cal.set(substring2, substring3 - 1, substring4);
					
					final SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
					setValue(dateformat.format(cal.getTime()));
					
					// Runs after setValue, so this item keeps the picked day and only the linked
					// field gets the earlier one; on the first of a month, add rolls back to the
					// last day of the previous month.
					cal.add(Calendar.DAY_OF_MONTH, -1);
					if (Item_DateGo.timeMode == 0) {
						AirFormActivity.mItemDateGo.setCaption(dateformat.format(cal.getTime()));
						AirFormActivity.mItemDateGo.mValue = dateformat.format(cal.getTime());
					}
					
					// Once the mode is 2, this callback and Item_DateGo's both skip their linking
					// branch.
					if (Item_DateGo.timeMode == 0) {
						Item_DateGo.timeMode = 2;
					}
				}
				// An exception from parsing or from the linked update is logged, and the steps
				// after it, including this dismiss, are skipped.
				dialog.dismiss();
			} catch (Exception e) {
				Log.e("修改时间更正问题:", e.getMessage());
			}
			
		}
	};
    
    public void init() {
    	// Moves the default forward one day, so the field starts on tomorrow's date.
    	cal.add(Calendar.DAY_OF_MONTH, 1);
        name = mActivity.getResources().getString(R.string.date_come);
        view = mActivity.findViewById(R.id.linearLayout_date_back);
        // 利用统一的方法显示界面
        View itemView = drawFormItem_LTA(this);
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        
        setValue(dateformat.format(cal.getTime()));
    	
        // 显示日期选择控件
        itemView.setClickable(true);
        itemView.setBackgroundResource(R.drawable.fenvavik_click_selector);
        itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	// 值格式为 yyyy-MM-dd
            	String dateNow = getValue();
            	// Reopens the dialog on the currently shown date; the value must be in yyyy-MM-dd
            	// form, or parseInt throws inside the click handler.
            	cal.set(Integer.parseInt(dateNow.substring(0,4)), Integer.parseInt(dateNow.substring(5,7)) - 1, Integer.parseInt(dateNow.substring(8,10)));
            	// Uses the parent activity as the dialog context when this activity is embedded in
            	// one.
            	dialog = new CalendarDialog(mActivity.getParent() != null?mActivity.getParent() : mActivity, dialogInterface, cal, 0);
            	dialog.getWindow().setGravity(Gravity.BOTTOM);
            	dialog.show();
            	dialog.setCanceledOnTouchOutside(true);
            }
        });
    }

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// monthOfYear is already zero-based like Calendar.MONTH, so it is set without adjustment.
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, monthOfYear);
		cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
		setValue(dateformat.format(cal.getTime()));
	}

}
