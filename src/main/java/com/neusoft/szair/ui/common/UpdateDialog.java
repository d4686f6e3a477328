/*
 * Builds a reusable message dialog from one layout, with a title bar, an optional image-and-title
 * part, scrollable content text and up to two bottom buttons. The constructor hides the title
 * part, the phone button, the right button and the divider beside it, so by default only the left
 * button shows. Callers then set texts and buttons. The left and right setters both change button
 * backgrounds, so the drawables each button ends up with depend on the right button's visibility
 * when each setter runs.
 */
package com.neusoft.szair.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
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
 * 公用的修改票务
 * 
 * 
 */
public class UpdateDialog extends Dialog {

	private Context mContext;

	private Button alterTicketDialogLeftButton;
	private Button alterTicketDialogRightButton;
	private Button headTitleBackButton;
	private TextView headTitleTextView;
	private Button headTitleIndexButton;
	private Button headTitlePhoneButton;

	private ImageView dialogTitleImage;
	private TextView dialogTitle;
	private TextView dialogContentText;
	
	/**
	 * Divider between the two bottom buttons; setRightListener gives it the same visibility as the
	 * right button.
	 */
	private View dialogBottomCutView;
	
	private LinearLayout title_part;

	/**
	 * 公用的修改票务UI dialog
	 * 
	 * @param context
	 */
	public UpdateDialog(Context context) {

		super(context, R.style.Theme_Dialog);

		mContext = context;
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View mView = inflater.inflate(R.layout.alter_update_dialog, null);

		dialogTitleImage = (ImageView) mView
				.findViewById(R.id.dialogTitleImage);
		dialogTitle = (TextView) mView.findViewById(R.id.dialogTitle);
		dialogContentText = (TextView) mView.findViewById(R.id.dialogContentText);

		alterTicketDialogLeftButton = (Button) mView
				.findViewById(R.id.alterTicketDialogLeftButton);
		alterTicketDialogRightButton = (Button) mView
				.findViewById(R.id.alterTicketDialogRightButton);
		headTitleBackButton = (Button) mView
				.findViewById(R.id.headTitleBackButton);
		headTitleTextView = (TextView) mView
				.findViewById(R.id.headTitleTextView);
		headTitleIndexButton = (Button) mView
				.findViewById(R.id.headTitleIndexButton);
		headTitlePhoneButton = (Button) mView
				.findViewById(R.id.headTitlePhoneButton);
		dialogBottomCutView = (View) mView
				.findViewById(R.id.dialogBottomCutView);
		title_part = (LinearLayout) mView
				.findViewById(R.id.title_part);
		
		// The dialog starts with one button and no title part; setTitlePart, setPhoneListener and
		// setRightListener bring these views back.
		title_part.setVisibility(View.GONE);
		headTitlePhoneButton.setVisibility(View.GONE);
		alterTicketDialogRightButton.setVisibility(View.GONE);
		dialogBottomCutView.setVisibility(View.GONE);
		
		//设置滚动
		dialogContentText.setMovementMethod(ScrollingMovementMethod
				.getInstance());
		
		setBackListener();
		setIndexListener();

		setContentView(mView);

	}

	/**
	 * 返回按钮监听事件
	 */
	private void setBackListener() {

		headTitleBackButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * 主页按钮监听事件
	 */
	private void setIndexListener() {

		// Closes this dialog before calling the application's exit(), while the back button only
		// closes it.
		headTitleIndexButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dismiss();
				SzAirApplication.getInstance().exit();
			}
		});
	}

	/**
	 * 设置左边按钮监听事件
	 * 
	 * @param title
	 *            按钮上的文字，如果为空则保持原有文字
	 * @param visibility
	 *            显示状态 View.VISIBLE、View.INVISIBLE、View.GONE
	 * @param listener
	 *            监听事件
	 */
	public void setLeftListener(String title, int visibility,
			final android.view.View.OnClickListener listener) {

		// Only a right button that is GONE gives the left one the dialog_sure background; a right
		// button set to INVISIBLE leaves the current background. Calling setRightListener with
		// VISIBLE first and then setLeftListener keeps dialog_left. If setLeftListener runs first,
		// the later setRightListener replaces its background anyway.
		if(alterTicketDialogRightButton.getVisibility()==View.GONE){
			alterTicketDialogLeftButton.setBackgroundResource(R.drawable.dialog_sure);
		}
		
		// A null or empty title keeps the text from the layout or from a previous call.
		if (!TextUtils.isEmpty(title)) {
			alterTicketDialogLeftButton.setText(title);
		}
		
		alterTicketDialogLeftButton.setVisibility(visibility);
		if (listener != null) {
			alterTicketDialogLeftButton.setOnClickListener(listener);
		}
	}

	/**
	 * 设置右边按钮监听事件
	 * 
	 * @param title
	 *            按钮上的文字，如果为空则保持原有文字
	 * @param visibility
	 *            显示状态 View.VISIBLE、View.INVISIBLE、View.GONE
	 * @param listener
	 *            监听事件
	 */
	public void setRightListener(String title, int visibility,
			final android.view.View.OnClickListener listener) {

		// Only VISIBLE switches both buttons to the paired left and right backgrounds. GONE or
		// INVISIBLE leaves the left background as it was, so hiding the right button after a pair
		// does not bring back dialog_sure unless setLeftListener runs again.
		if(visibility==View.VISIBLE){
			alterTicketDialogLeftButton.setBackgroundResource(R.drawable.dialog_left);
			alterTicketDialogRightButton.setBackgroundResource(R.drawable.dialog_right);
		}
		
		if (!TextUtils.isEmpty(title)) {
			alterTicketDialogRightButton.setText(title);
		}
		alterTicketDialogRightButton.setVisibility(visibility);
		// Keeps the divider in step with the right button.
		dialogBottomCutView.setVisibility(visibility);
		if (listener != null) {
			alterTicketDialogRightButton.setOnClickListener(listener);
		}
	}

	/**
	 * 
	 * 设置电话按钮监听事件
	 * 
	 * @param visibility
	 *            显示状态 View.VISIBLE、View.INVISIBLE、View.GONE
	 * @param listener
	 *            监听事件
	 */
	public void setPhoneListener(int visibility,
			final android.view.View.OnClickListener listener) {
		headTitlePhoneButton.setVisibility(visibility);
		if (listener != null) {
			headTitlePhoneButton.setOnClickListener(listener);
		}
	}

	/**
	 * 
	 * 设置标题
	 * 
	 * @param text
	 *            标题文字
	 */
	public void setHeadTitleText(String text) {
		headTitleTextView.setText(text);
	}

	/**
	 * 设置标题图片
	 * 
	 * @param resId
	 *            图像的资源文件ID
	 */
	public void setDialogTitleImage(int resId) {
		dialogTitleImage.setImageResource(resId);
	}

	/**
	 * 设置文本内容标题
	 * 
	 * @param text
	 *            标题文字
	 */
	public void setDialogTitleText(String text) {
		dialogTitle.setText(text);
	}

	/**
	 * 设置内容文本
	 * 
	 * @param text
	 *            文本内容
	 * @param textSize
	 *            字号
	 */
	public void setDialogContent(String text, int textSize, int gravity) {
		dialogContentText.setText(text);
		dialogContentText.setGravity(gravity);

		// A size of 0 keeps the layout's size; any other value goes to setTextSize(float), which
		// reads it as scaled pixels.
		if (textSize != 0) {
			// 文字字号设置
			dialogContentText.setTextSize(textSize);
		}

	}
	
	/**
	 *  设置titlePart的显示
	 * @param visibility
	 */
	public void setTitlePart(int visibility) {

		title_part.setVisibility(visibility);
	}
	
	/**
	 * 
	 * @param text
	 * @param textSize
	 * @param gravity
	 * @param coloId
	 *            颜色值
	 * @param coloSatrt
	 *            颜色开始段落
	 * @param coloEnd
	 *            颜色结束段落
	 */
	public void setDialogContentColor(String text, int textSize, int gravity,
			int coloId, int coloSatrt, int coloEnd) {

		dialogContentText.setGravity(gravity);

		if (textSize != 0) {
			// 文字字号设置
			dialogContentText.setTextSize(textSize);
		}

		// The span covers indexes from coloSatrt up to but not including coloEnd; e.g. text "Fare
		// 880" with start 5 and end 8 colours "880". Indexes past the text length make setSpan
		// throw. coloId is a colour value passed straight to ForegroundColorSpan, not a resource
		// id.
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.setSpan(new ForegroundColorSpan(coloId), coloSatrt, coloEnd,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		dialogContentText.setText(style);
	}

}
