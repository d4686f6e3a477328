/*
 * Birthday form item that defaults to today and opens the platform DatePickerDialog when tapped.
 * The dialog starts from cal's current fields and reports back through onDateSet, which writes the
 * pick into cal and the shown value. cal is not reloaded from the value on click, so the dialog
 * opens on the last date set through onDateSet, or on today.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.renrilin.sz.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 出生日期
 */
public class Item_DateBirthday extends StFormItem implements DatePickerDialog.OnDateSetListener {
    private static final long serialVersionUID = 1L;
    /**
     * Holds the last chosen date, and seeds the picker on every click.
     */
    private Calendar cal = Calendar.getInstance();
    
    public static String TYPE_ADULTS = "0";
    public static String TYPE_CHILDREN = "1";
    

    @Override
    public void setValue(String value) {
        super.setValue(value);
        
        mActivity.findViewById(R.id.linearLayout_birthday_container);
    }
    
    public Item_DateBirthday(Activity activity) {
        super();
        mActivity = activity;
        init();
    }

    public void init() {
        name = mActivity.getResources().getString(R.string.ticketbooking_birthday);
        view = mActivity.findViewById(R.id.linearLayout_birthday);
        // 利用统一的方法显示界面
        View itemView = drawFormItem_LTA(this);
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        // cal is not shifted here, so the initial value is today in yyyy-MM-dd form.
        setValue(dateformat.format(cal.getTime()));
        
        // 显示日期选择控件
        itemView.setClickable(true);
        itemView.setBackgroundResource(R.drawable.fenvavik_click_selector);
        itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // This object is passed as the OnDateSetListener; Calendar.DATE is the same field
                // as DAY_OF_MONTH.
                new DatePickerDialog(mActivity.getParent() != null?mActivity.getParent() : mActivity,
                        Item_DateBirthday.this,
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DATE)).show();
            }
        });
    }

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// The picker's zero-based month maps straight onto Calendar.MONTH; the whole date is then
		// written back as yyyy-MM-dd text.
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, monthOfYear);
		cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
		setValue(dateformat.format(cal.getTime()));
	}
}
