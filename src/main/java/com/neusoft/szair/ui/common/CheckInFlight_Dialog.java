/*
 * Confirmation dialog built from the checkinflight layout. Callers set the notice text and attach
 * a handler to the public confirm button, which has no handler until then.
 */
package com.neusoft.szair.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renrilin.sz.R;

public class CheckInFlight_Dialog extends Dialog {

	public Button CheckInFlight_Sure;
	private Context mContext;
	private TextView notice_content;

	public CheckInFlight_Dialog(Context context) {
		super(context, R.style.Theme_Dialog);
		mContext = context;
		View view = LayoutInflater.from(mContext).inflate(R.layout.checkinflight,
				null);

		CheckInFlight_Sure = (Button) view
				.findViewById(R.id.checkInFlightDialog_sure);
		notice_content = (TextView) view.findViewById(R.id.notice_content);
		setContentView(view);
	}

	public void setSureButtonListener(View.OnClickListener listener) {
		// A null listener is ignored, so any earlier handler stays in place.
		if (listener != null) {
			CheckInFlight_Sure.setOnClickListener(listener);
		}
	}

	public void setNoticeContent(String noticeContent) {
		notice_content.setText(noticeContent);
	}
}
