/*
 * Builds a two-choice member-type row and mirrors the chosen code into the static CHECK_TYPE,
 * which Item_MemberCard reads to pick its card-number rule. The constructor fills the caption and
 * value arrays before calling init. This order is needed because init selects index 0 and the
 * click listener opens a single-choice dialog over those arrays. Picking an entry stores its index
 * both in CHECK_TYPE and through setValue(int).
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;

/**
 * 会员类型
 */
public class Item_Member_Type extends StFormItem {
	
	private static final long serialVersionUID = 1L;
	
	public static String TYPE_ALWAYS = "0";
	public static String TYPE_ORGINAL = "1";
	/**
	 * Shared by every instance and starts as the TYPE_ALWAYS code, so card checks use the CA rule
	 * until another type is chosen.
	 */
	public static String CHECK_TYPE = "0";
	
	
	public Item_Member_Type(Activity activity) {
		mActivity = activity;
		mCaptionArray = new String[]{mActivity.getText(R.string.ticketbooking_member_always).toString(),
				mActivity.getText(R.string.ticketbooking_member_orginal).toString()};
		// Value order matches caption order, so list index i maps to mValueArray[i].
		mValueArray = new String[] {TYPE_ALWAYS, TYPE_ORGINAL};
		
		init();
	}

	public void init(){
		name = mActivity.getResources().getString(R.string.ticketbooking_member_type);
		
		view = mActivity.findViewById(R.id.linearLayout_customer_type);
		View lLayout = drawFormItem_LTA(this);
		TextView textView_label = (TextView) lLayout.findViewById(R.id.textView_label);
		textView_label.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			
		setValue(0);
		lLayout.setClickable(true);
		lLayout.setBackgroundResource(R.drawable.fenvavik_click_selector);
		lLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog();
			}
		});
	}
	
	@Override
	public void setValue(String v) {
		// Keeps the static copy in step with every value set through this overload, including ones
		// not made from the dialog.
		CHECK_TYPE = v;
		super.setValue(v);
	}

	void showDialog() {
		View mView= LayoutInflater.from(mActivity).inflate(R.layout.common_dialog, null);
		AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity.getParent() != null ? mActivity.getParent() : mActivity); 
        mBuilder.setView(mView);  
        mBuilder.setTitle(name);
        mBuilder.setSingleChoiceItems(mCaptionArray, getValuePos(), new DialogInterface.OnClickListener() {
			 
			 public void onClick(DialogInterface dialog, int which) {
				 dialog.dismiss();
				 // The index as text equals the value code because the arrays hold "0" and "1" in
				 // order: choosing the second entry stores "1", which equals TYPE_ORGINAL.
				 CHECK_TYPE = which + "";
				 setValue(which);
			 }
		 }
		);
        mBuilder.show();
	}
}
