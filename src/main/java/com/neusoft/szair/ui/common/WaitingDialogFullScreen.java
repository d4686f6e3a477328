/*
 * Shows a loading dialog with a rotating icon, a message line and a bottom cancel bar. The
 * constructor starts the rotation once, and startAnimation loads the animation again and restarts
 * it. The caller attaches the cancel action to the public button, or hideCancel removes the whole
 * bottom bar.
 */
package com.neusoft.szair.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;

/**
 * 用于显示全屏加载提示对话框
 * 
 */
public class WaitingDialogFullScreen extends Dialog {

	private Context mContext;
	private ImageView waitingIcon;
	private TextView posterTextView;
	/**
	 * Public so callers can attach their own cancel action; this class sets no listener on it.
	 */
	public Button dismiss_Btn;

	private LinearLayout waitingMainLayout;
	private LinearLayout waitDialogBottomLayout;

	public WaitingDialogFullScreen(Context context) {

		super(context, R.style.Theme_Dialog);

		mContext = context;
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View mView = inflater.inflate(R.layout.waitingdialog, null);

		waitDialogBottomLayout = (LinearLayout) mView
				.findViewById(R.id.waitDialogBottomLayout);

		waitingIcon = (ImageView) mView.findViewById(R.id.waiting_icon);// 显示旋转动画
		posterTextView = (TextView) mView.findViewById(R.id.poster);// 显示提示信息
		dismiss_Btn = (Button) mView.findViewById(R.id.dismiss_Btn);// 显示取消按钮
		waitingMainLayout = (LinearLayout) mView
				.findViewById(R.id.waitingMainLayout);

		setContentView(mView);

		// 加载动画
		Animation waitingAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.waiting_anim);

		// 使用ImageView显示动画
		waitingIcon.startAnimation(waitingAnimation);

	}

	/**
	 * 设置提示信息TextView的信息、格式、尺寸
	 * 
	 * @param text
	 *            输入信息
	 * @param textSize
	 *            字体尺寸
	 * @param gravity
	 *            字体放置位置
	 */
	public void setPosterContent(String text, int textSize, int gravity) {
		
		posterTextView.setText(text);
		
		//设置字体放置位置
		posterTextView.setGravity(gravity);
		
		//设置字号
		if (textSize != 0) {
			posterTextView.setTextSize(textSize);
		}
	}

	/**
	 * 隐藏底部取消栏
	 */
	public void hideCancel() {
		// Hides the whole bottom layout, not just the button, so the cancel area takes no space.
		waitDialogBottomLayout.setVisibility(View.GONE);
	}
	
	/**
	 * 开始动画
	 */
	public void startAnimation() {

		// Loads a new Animation instance on each call instead of reusing the one from the
		// constructor, then starts it on the icon.
		Animation waitingAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.waiting_anim);
		waitingIcon.startAnimation(waitingAnimation);
	}

}
