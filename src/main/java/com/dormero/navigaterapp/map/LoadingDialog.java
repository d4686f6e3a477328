/*
 * Shows a centered dialog with a plane image that loops its flying animation while work runs
 * elsewhere. The public constructor builds the layout and wires three ways to close it: the close
 * button, a touch anywhere on the loading area, and a touch outside the window. The animation is
 * loaded and started afresh on each window focus change, and its end listener starts it again, so
 * it keeps replaying.
 */
package com.dormero.navigaterapp.map;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormero.navigaterapp.R;

public final class LoadingDialog extends Dialog {
	public ImageView planeImage;
	
	private Context context = null;
	private LoadingDialog(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * The window style is fixed to R.style.LoadingDialog, and planeImage must be found here before
	 * onWindowFocusChanged uses it.
	 */
	public LoadingDialog(Context context, byte theme) {
		super(context, R.style.LoadingDialog);
		this.context = context;
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.loading_dialog2);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		planeImage = (ImageView) this.findViewById(R.id.plane);
		ImageButton btnClose = (ImageButton)this.findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				LoadingDialog.this.dismiss();
				
			}
		});
		
		RelativeLayout loading=(RelativeLayout)this.findViewById(R.id.loading);
		// Any touch on the loading area dismisses the dialog, and returning false lets the
		// layout's own touch handling still run.
		loading.setOnTouchListener(new RelativeLayout.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				LoadingDialog.this.dismiss();
				return false;
			}
		});
	}

	/**
	 * Does nothing when the layout has no message_text view.
	 */
	public final void setMessage(String s) {
		TextView textview = (TextView) this.findViewById(R.id.message_text);
		if (textview != null) {
			textview.setText(s);
		}
	}
	
	@Override
	public final void setCanceledOnTouchOutside(boolean b){
		super.setCanceledOnTouchOutside(b);
	}

	@Override
	public final void onWindowFocusChanged(boolean b) {
		if (this== null)
			return;
			Animation animation = AnimationUtils.loadAnimation(
					context, R.anim.loading_plane_flying);
			animation.setRepeatCount(-1);
			// The second call sets the final count, so each start plays the animation twice before
			// onAnimationEnd fires.
			animation.setRepeatCount(1);
			animation.setInterpolator(new LinearInterpolator());
			animation.setAnimationListener(new AnimationListener(){

				// restart the animation whenever it finishes
				@Override
				public final void onAnimationEnd(Animation arg0) {
					LoadingDialog.this.planeImage.startAnimation(arg0);
				}

				@Override
				public final void onAnimationRepeat(Animation animation) {

				}

				@Override
				public final void onAnimationStart(Animation animation) {

				}});
			
			planeImage.startAnimation(animation);
	}
}
