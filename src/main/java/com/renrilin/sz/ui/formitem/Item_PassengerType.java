/*
 * Builds the passenger-type row (adult or child) and shows the birthday container only for the
 * child type. The constructor fills the caption and value arrays in matching order before init
 * selects index 0. A click opens a single-choice dialog, and the chosen index goes through
 * setValue(which). The overridden setValue(String) toggles the birthday container after storing
 * the value, so each change made through it updates the screen.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.renrilin.sz.R;

/**
 * 乘客类型
 */
public class Item_PassengerType extends StFormItem {
	
	private static final long serialVersionUID = 1L;
	
	public static String TYPE_ADULTS = "0";
	public static String TYPE_CHILDREN = "1";
	
	public Item_PassengerType(Activity activity) {
		mActivity = activity;
		mCaptionArray = new String[]{mActivity.getText(R.string.ticketbooking_passenger_adults).toString(),
				mActivity.getText(R.string.ticketbooking_passenger_children).toString()};
		mValueArray = new String[] {TYPE_ADULTS, TYPE_CHILDREN}; 
		
		init();
	}

	public void init(){
		name = mActivity.getResources().getString(R.string.ticketbooking_passenger_type);
		
		view = mActivity.findViewById(R.id.linearLayout_passenger_type);
		View lLayout = drawFormItem_PASS_TYPE(this);
		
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
		super.setValue(v);
		
		View vBirthday = mActivity.findViewById(R.id.linearLayout_birthday_container);
		// Only TYPE_CHILDREN, "1", shows the container; "0" or any other value hides it. If the
		// current layout has no such view, findViewById returns null and nothing is toggled.
		if (TYPE_CHILDREN.equals(getValue())) {
			if (vBirthday != null) vBirthday.setVisibility(View.VISIBLE);
		} else {
			if (vBirthday != null) vBirthday.setVisibility(View.GONE);
		}
	}

	void showDialog() {
		View mView= LayoutInflater.from(mActivity).inflate(R.layout.common_dialog, null);
		// Uses the parent activity as the dialog's context when there is one, and this activity
		// otherwise.
		AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity.getParent() != null ? mActivity.getParent() : mActivity); 
        mBuilder.setView(mView);  
        mBuilder.setTitle(name);
        mBuilder.setSingleChoiceItems(mCaptionArray, getValuePos(), new DialogInterface.OnClickListener() {
			 
			 public void onClick(DialogInterface dialog, int which) {
				 dialog.dismiss();
				 setValue(which);
				 
				 View vBirthday = mActivity.findViewById(R.id.linearLayout_birthday_container);
				 if (TYPE_CHILDREN.equals(getValue())) {
					 if (vBirthday != null) vBirthday.setVisibility(View.VISIBLE);
				 } else {
					 if (vBirthday != null) vBirthday.setVisibility(View.GONE);
				 }
			 }
		 }
		);
        mBuilder.show();
	}
	
}
