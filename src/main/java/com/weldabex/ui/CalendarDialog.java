/*
 * Dialog holding a DatePicker above a full-width confirm button. The picker opens on cal's day.
 * Confirming formats the picked day and passes it to the callback; the dialog does not dismiss
 * itself.
 */
package com.weldabex.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * Date chooser starting at cal. Mode 0 offers today and later days only, mode 1 any day. The
 * chosen date goes to the callback as "yyyy-MM-dd"; the callback closes the dialog.
 */
public class CalendarDialog extends Dialog {

	public CalendarDialog(Context context, final Do1DateDialogInterface callback, Calendar cal,
			int mode) {
		super(context);
		setTitle("选择日期");
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);
		final DatePicker dp = new DatePicker(context);
		if (mode == 0) {
			// The minimum is today's midnight rather than the current moment, so today itself
			// stays selectable.
			Calendar today = Calendar.getInstance();
			today.set(Calendar.HOUR_OF_DAY, 0);
			today.set(Calendar.MINUTE, 0);
			today.set(Calendar.SECOND, 0);
			today.set(Calendar.MILLISECOND, 0);
			dp.setMinDate(today.getTimeInMillis());
		}
		// No change listener is set, so a picked day only counts when the button is pressed.
		dp.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),
				null);
		Button ok = new Button(context);
		ok.setText("确定");
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// getMonth is zero-based, hence the +1: month index 0 becomes "01", and %02d also
				// pads single-digit days, so the text always has the fixed width of yyyy-MM-dd.
				callback.callback(String.format("%04d-%02d-%02d", dp.getYear(),
						dp.getMonth() + 1, dp.getDayOfMonth()));
			}
		});
		ll.addView(dp);
		ll.addView(ok, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(ll);
	}
}
