/*
 * Reusable dialog with a title-bar header, an icon and title, a text body and one or two bottom
 * buttons, all inflated from the alter_ticket_dialog layout. The constructor starts it in
 * single-button form by hiding the phone button, the right button and the divider between the
 * buttons. It also wires the back button to dismiss, and the home button to dismiss and then exit
 * the application. Callers fill the dialog through the setters before show(). The button setters
 * switch between single and paired backgrounds depending on which buttons are visible.
 */
package com.neusoft.szair.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.SzAirApplication;

/**
 * 自定义dialog
 */
public class CustomDialog extends Dialog {

	private Context mContext;
	private ImageView dialogTitleImage;
	private TextView dialogTitle;
	private TextView dialogContentText;
	private Button headTitleBackButton;
	private TextView headTitleTextView;
	private Button headTitleIndexButton;
	private Button headTitlePhoneButton;
	private Button alterTicketDialogLeftButton;
	private Button alterTicketDialogRightButton;
	private View dialogBottomCutView; 
	private LinearLayout title_part;

	public CustomDialog(Context context) {
		super(context, R.style.Theme_Dialog);
		mContext = context;
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.alter_ticket_dialog, null);
		dialogTitleImage = (ImageView) view.findViewById(R.id.dialogTitleImage);
		dialogTitle = (TextView) view.findViewById(R.id.dialogTitle);
		dialogContentText = (TextView) view.findViewById(R.id.dialogContentText);
		alterTicketDialogLeftButton = (Button) view
				.findViewById(R.id.alterTicketDialogLeftButton);
		alterTicketDialogRightButton = (Button) view
				.findViewById(R.id.alterTicketDialogRightButton);
		headTitleBackButton = (Button) view
				.findViewById(R.id.headTitleBackButton);
		headTitleTextView = (TextView) view
				.findViewById(R.id.headTitleTextView);
		headTitleIndexButton = (Button) view
				.findViewById(R.id.headTitleIndexButton);
		headTitlePhoneButton = (Button) view
				.findViewById(R.id.headTitlePhoneButton);
		dialogBottomCutView = view.findViewById(R.id.dialogBottomCutView);
		title_part = (LinearLayout)view.findViewById(R.id.title_part);
		headTitlePhoneButton.setVisibility(View.GONE);
		alterTicketDialogRightButton.setVisibility(View.GONE);
		dialogBottomCutView.setVisibility(View.GONE);
		setBackListener();
		setIndexListener();
		setContentView(view);
	}

	private void setBackListener() { 
		headTitleBackButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) { 
				CustomDialog.this.dismiss();
			}
		});
	}
                                                         
	private void setIndexListener() {
		headTitleIndexButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) { 
				CustomDialog.this.dismiss();
				SzAirApplication.getInstance().exit();
			}
		});
	}

	public void setLeftListener(String alterTicketDialogLeftButtonText,int leftButtonVisibility,
			View.OnClickListener leftButtonListener) { 
		// The single-button background is used only while the right button is GONE at call time.
		// Either call order gives the paired look: if setRightListener(..., VISIBLE) runs first,
		// this branch is skipped, and if it runs second, it overwrites this background.
		if (alterTicketDialogRightButton.getVisibility() == View.GONE) {
			alterTicketDialogLeftButton.setBackgroundResource(R.drawable.dialog_sure);
		} 
		// Empty or null text keeps the layout's default label, and a null listener keeps any
		// earlier handler.
		if (!TextUtils.isEmpty(alterTicketDialogLeftButtonText)) {
			alterTicketDialogLeftButton
				.setText(alterTicketDialogLeftButtonText);
		}
		// leftButtonVisibility is a View visibility constant such as View.VISIBLE or View.GONE and
		// is applied as given.
		alterTicketDialogLeftButton.setVisibility(leftButtonVisibility); 
		if (leftButtonListener != null) {
			alterTicketDialogLeftButton.setOnClickListener(leftButtonListener);
		}
	}
	
	public void setRightListener(String alterTicketDialogRightButtonText,int rightButtonVisibility,
			View.OnClickListener rightButtonListener) {
		// Only VISIBLE switches both buttons to the paired left/right backgrounds. GONE or
		// INVISIBLE leaves the left button's current background unchanged.
		if (rightButtonVisibility == View.VISIBLE) {
			alterTicketDialogLeftButton.setBackgroundResource(R.drawable.dialog_left);
			alterTicketDialogRightButton.setBackgroundResource(R.drawable.dialog_right);
		}
		if (!TextUtils.isEmpty(alterTicketDialogRightButtonText)) { 
			alterTicketDialogRightButton
					.setText(alterTicketDialogRightButtonText);
		}
		alterTicketDialogRightButton.setVisibility(rightButtonVisibility);
		// The divider always follows the right button's visibility, so it is hidden whenever only
		// one button shows.
		dialogBottomCutView.setVisibility(rightButtonVisibility);
		if (rightButtonListener != null) {
			alterTicketDialogRightButton.setOnClickListener(rightButtonListener);
		}
	}
	
	public void setPhoneListener(int phoneButtonVisibility,
			View.OnClickListener phoneButtonListener) {
		 headTitlePhoneButton.setVisibility(phoneButtonVisibility);
		if (phoneButtonListener != null) {
			headTitlePhoneButton.setOnClickListener(phoneButtonListener);
		}
	}
	

	public void setHeadTitleText(String head) {
		headTitleTextView.setText(head);
	}

	public void setDialogTitleImage(int resId) {
		dialogTitleImage.setImageResource(resId);
	}

	public void setDialogTitleText(String head) {
		dialogTitle.setText(head);
	}

	public void setDialogContent(String content, int size, int gravity) {
		dialogContentText.setText(content);
		dialogContentText.setGravity(gravity);
		// A size of 0 keeps the current text size. Any other value goes to setTextSize, which
		// treats it as scaled pixels (sp).
		if (size != 0) {
			dialogContentText.setTextSize(size);
		}
	}

	public void setDialogContent(String content, int size, int gravity, boolean isHtml) {
		// With isHtml true, the content is parsed as HTML, so its markup tags are rendered rather
		// than shown as text.
		if (isHtml) {
			dialogContentText.setText(Html.fromHtml(content));
		} else {
			dialogContentText.setText(content);
		}
		dialogContentText.setGravity(gravity);
		if (size != 0) {
			dialogContentText.setTextSize(size);
		}
	}

	public void setTitlePart(int vst) { 
		title_part.setVisibility(vst);
	}

	public void setDialogContentColor(String content, int size, int gravity,
			int color, int start, int end) {
		dialogContentText.setGravity(gravity);
		if (size != 0) {
			dialogContentText.setTextSize(size);
		}
		SpannableStringBuilder style = new SpannableStringBuilder(content);
		// Colors the characters from start (inclusive) to end (exclusive). For content "Total 100"
		// with start 6 and end 9, only "100" is colored. Both indices must lie within content, or
		// setSpan throws IndexOutOfBoundsException.
		style.setSpan(new ForegroundColorSpan(color), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		dialogContentText.setText(style);
	}
}
