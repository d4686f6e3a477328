/*
 * Builds one labelled form row inside a container view and reads and writes the text shown in that
 * row. Each drawFormItem_ method takes the StItemObj whose view is the container, inflates one row
 * layout with mActivity, puts itemObj.name in the label (the two flight rows hide the label
 * instead), and makes that row the container's only child. getValue, setValue, setCaption and
 * getCaption then work on the inherited view field, finding the content field by id. When
 * mCaptionArray and mValueArray are both set they form a lookup table, so setValue stores a code
 * and shows its matching caption, and mPos keeps the chosen index.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.fenvavik.types.StItemObj;

public class StFormItem extends StItemObj {
	/**
	 * Captions shown to the user; index i belongs with mValueArray[i], so both arrays must have
	 * the same length and order.
	 */
	protected String[] mCaptionArray;
	String mValue;
	/**
	 * Stored codes for a choice row, parallel to mCaptionArray: with values {"A","B"} and captions
	 * {"One","Two"}, setValue("B") sets mPos to 1 and shows "Two".
	 */
	protected String[] mValueArray;
	/**
	 * Index of the last matched or chosen entry in the two arrays; stays 0 until a match or
	 * setValue(int) changes it.
	 */
	int mPos = 0;
	/**
	 * Context used by every draw method to inflate rows, so the no-argument constructor leaves the
	 * draw methods without a context until this is set.
	 */
	protected Activity mActivity;
	public StFormItem(){}
	public StFormItem(Activity activity){
		mActivity = activity;
	}
	/**
	 * Builds no item here and always returns null.
	 */
	public StItemObj getItemObj(Activity activity) {
		return null;
	}

	/**
	 * 绘制View
	 * 
	 * @param itemObj
	 * @return
	 */
	protected View drawFormItem_LEA(StItemObj itemObj) {
		// Returns null and changes nothing when itemObj.view is null; otherwise the container is
		// emptied and ends up holding only the new edit row, whose label is itemObj.name.
		ViewGroup viewLTA = null;
		ViewGroup viewParent = (ViewGroup) itemObj.view;
		if (viewParent != null) {

			viewParent.removeAllViews();
			viewLTA = (ViewGroup) LayoutInflater.from(mActivity).inflate(
					R.layout.form_lable_edit_action, null);
			TextView tvLabel = (TextView) viewLTA
					.findViewById(R.id.textView_label);
			tvLabel.setText(itemObj.name);
			EditText text = ((EditText) viewLTA
					.findViewById(R.id.editText_content));

			viewParent.removeAllViews();
			viewParent.addView(viewLTA);
		}
		return viewLTA;
	}
	/**
	 * 绘制View
	 * 购票信息，独占一行的
	 * @param itemObj
	 * @return
	 */
	protected View drawFormItem_LEA_TICKET(StItemObj itemObj) {
		// Same steps as the plain edit row, but inflates the ticket layout that fills a whole
		// line.
		ViewGroup viewLTA = null;
		ViewGroup viewParent = (ViewGroup) itemObj.view;
		if (viewParent != null) {

			viewParent.removeAllViews();
			viewLTA = (ViewGroup) LayoutInflater.from(mActivity).inflate(
					R.layout.form_lable_edit_action_ticket, null);
			TextView tvLabel = (TextView) viewLTA
					.findViewById(R.id.textView_label);
			tvLabel.setText(itemObj.name);
			EditText text = ((EditText) viewLTA
					.findViewById(R.id.editText_content));

			viewParent.removeAllViews();
			viewParent.addView(viewLTA);
		}
		return viewLTA;
	}
	/**
	 * 绘制View
	 * 密码输入行
	 * @param itemObj
	 * @return
	 */
	protected View drawFormItem_LPA(StItemObj itemObj) {
		ViewGroup viewLTA = null;
		ViewGroup viewParent = (ViewGroup) itemObj.view;
		if (viewParent != null) {
			// The layout is inflated and labelled before the container is cleared; the result is
			// the same single child as in the other draw methods.
			viewLTA = (ViewGroup) LayoutInflater.from(mActivity).inflate(
					R.layout.form_lable_password_action, null);
			TextView tvLabel = (TextView) viewLTA
					.findViewById(R.id.textView_label);
			tvLabel.setText(itemObj.name);
			EditText text = ((EditText) viewLTA
					.findViewById(R.id.editText_content));

			viewParent.removeAllViews();
			viewParent.addView(viewLTA);
		}
		return viewLTA;
	}

	/**
	 * 绘制View
	 * 
	 * @param itemObj
	 * @return
	 */
	protected View drawFormItem_LTA(StItemObj itemObj) {
		ViewGroup viewLTA = null;
		ViewGroup viewParent = (ViewGroup) itemObj.view;
		if (viewParent != null) {
			// Text-display row; returns null when there is no container, so callers must check
			// before using the result.
			viewLTA = (ViewGroup) LayoutInflater.from(mActivity).inflate(
					R.layout.form_lable_text_action, null);
			TextView tvLabel = (TextView) viewLTA
					.findViewById(R.id.textView_label);
			tvLabel.setText(itemObj.name);

			viewParent.removeAllViews();
			viewParent.addView(viewLTA);
		}
		return viewLTA;
	}

	protected View drawFormItem_PASS_TYPE(StItemObj itemObj) {
		ViewGroup viewLTA = null;
		ViewGroup viewParent = (ViewGroup) itemObj.view;
		if (viewParent != null) {
			// Pass type row, built the same way as the plain text row but from its own layout.
			viewLTA = (ViewGroup) LayoutInflater.from(mActivity).inflate(
					R.layout.form_lable_text_action_passtype, null);
			TextView tvLabel = (TextView) viewLTA.findViewById(R.id.textView_label);
			tvLabel.setText(itemObj.name);

			viewParent.removeAllViews();
			viewParent.addView(viewLTA);
		}
		return viewLTA;
	}
	
	
	/**
	 * 绘制View
	 * 
	 * @param itemObj
	 * @return
	 */
	protected View drawFormItem_LTA_WAY(StItemObj itemObj) {
		ViewGroup viewLTA = null;
		ViewGroup viewParent = (ViewGroup) itemObj.view;
		if (viewParent != null) {
			viewLTA = (ViewGroup) LayoutInflater.from(mActivity).inflate(
					R.layout.form_lable_text_action_item_way, null);
			TextView tvLabel = (TextView) viewLTA
					.findViewById(R.id.textView_label);
			tvLabel.setText(itemObj.name);

			viewParent.removeAllViews();
			viewParent.addView(viewLTA);
		}
		return viewLTA;
	}

	/**
	 * 绘制View
	 * 
	 * @param itemObj
	 * @return
	 */
	protected View drawFormItem_START_DATE(StItemObj itemObj) {

		ViewGroup viewLTA = null;
		ViewGroup viewParent = (ViewGroup) itemObj.view;
		if (viewParent != null) {
			// Date row: only the label is filled here; the content starts with whatever the layout
			// defines.
			viewLTA = (ViewGroup) LayoutInflater.from(mActivity).inflate(
					R.layout.form_lable_date_action, null);
			TextView tvLabel = (TextView) viewLTA
					.findViewById(R.id.textView_label);
			tvLabel.setText(itemObj.name);

			viewParent.removeAllViews();
			viewParent.addView(viewLTA);
		}
		return viewLTA;
	}
	
	

	protected View drawFormItem_FLIGHT(StItemObj itemObj) {
		ViewGroup viewLTA = null;
		ViewGroup viewParent = (ViewGroup) itemObj.view;
		if (viewParent != null) {
			viewLTA = (ViewGroup) LayoutInflater.from(mActivity).inflate(
					R.layout.form_lable_text_action_flight, null);
			TextView tvLabel = (TextView) viewLTA
					.findViewById(R.id.textView_label);
			// GONE hides the label and frees its space, so itemObj.name is not shown on flight
			// rows.
			tvLabel.setVisibility(View.GONE);

			viewParent.removeAllViews();
			viewParent.addView(viewLTA);
		}
		return viewLTA;
	}

	protected View drawFormItem_FLIGHT_TWO(StItemObj itemObj) {
		ViewGroup viewLTA = null;
		ViewGroup viewParent = (ViewGroup) itemObj.view;
		if (viewParent != null) {
			viewLTA = (ViewGroup) LayoutInflater.from(mActivity).inflate(
					R.layout.form_lable_text_action_flight_two, null);
			TextView tvLabel = (TextView) viewLTA.findViewById(R.id.textView_label);
			tvLabel.setVisibility(View.GONE);

			viewParent.removeAllViews();
			viewParent.addView(viewLTA);
		}
		return viewLTA;
	}

	protected View drawFormItem_LNA(StItemObj itemObj) {
		ViewGroup viewLTA = null;
		ViewGroup viewParent = (ViewGroup) itemObj.view;
		if (viewParent != null) {
			viewLTA = (ViewGroup) LayoutInflater.from(mActivity).inflate(
					R.layout.form_lable_number_action, null);
			TextView tvLabel = (TextView) viewLTA
					.findViewById(R.id.textView_label);
			tvLabel.setText(itemObj.name);

			viewParent.removeAllViews();
			viewParent.addView(viewLTA);
		}
		return viewLTA;
	}

	protected View drawFormItem_USER(StItemObj itemObj) {
		ViewGroup viewLTA = null;
		ViewGroup viewParent = (ViewGroup) itemObj.view;
		if (viewParent != null) {
			viewLTA = (ViewGroup) LayoutInflater.from(mActivity).inflate(
					R.layout.form_lable_user_action, null);
			TextView tvLabel = (TextView) viewLTA
					.findViewById(R.id.textView_label);
			tvLabel.setText(itemObj.name);

			viewParent.removeAllViews();
			viewParent.addView(viewLTA);
		}
		return viewLTA;
	}
	
	protected View drawFormItem_MemCard(StItemObj itemObj) {
		ViewGroup viewLTA = null;
		ViewGroup viewParent = (ViewGroup) itemObj.view;
		if (viewParent != null) {
			viewLTA = (ViewGroup) LayoutInflater.from(mActivity).inflate(
					R.layout.form_lable_number_action_two, null);
			TextView tvLabel = (TextView) viewLTA
					.findViewById(R.id.textView_label);
			tvLabel.setText(itemObj.name);
			
			viewParent.removeAllViews();
			viewParent.addView(viewLTA);
		}
		return viewLTA;
	}
	

	public String getValue() {
		// Reads from this object's own view, not from a passed item; if that view has no edit
		// field, the value last stored in mValue is returned unchanged.
		EditText etContent = (EditText) view.findViewById(R.id.editText_content);
		if (etContent != null) {
			mValue = etContent.getText().toString();
			
		}
		return mValue;
	}

	public void setValue(String v) {
		mValue = v;
		// Choice row: the code is looked up in mValueArray and the caption at the same index is
		// shown; v must not be null here, because equals is called on it.
		if (mCaptionArray != null) {
			int countTemp = mValueArray.length;
			for (int i = 0; i < countTemp; i++) {
				if (v.equals(mValueArray[i])) {
					mPos = i;
					setCaption(mCaptionArray[i]);
					return;
				}
			}
			// No entry matched, so mValue holds the new code but mPos and the shown caption keep
			// their old values.
			return;
		}
		// Plain row without a lookup table: the value itself is shown as the text.
		setCaption(v);
	}

	public void setValue(int pos) {
		mPos = pos;
		// pos must be a valid index into both arrays, or the array access throws before mPos is
		// used.
		mValue = mValueArray[mPos];
		setCaption(mCaptionArray[mPos]);
	}

	protected int getValuePos() {
		return mPos;
	}

	public void setCaption(String text) {
		EditText etContent = null;
		TextView tvContent = null;
		// Any exception from the lookups, for example from a null view, is swallowed, so both
		// fields stay null and nothing is written.
		try {
			etContent = (EditText) view.findViewById(R.id.editText_content);
			tvContent = (TextView) view.findViewById(R.id.textView_content);
		} catch (Exception e) {
		}
		// The edit field wins when a layout has both ids; the text view is used only for rows that
		// show text and cannot be edited.
		if (etContent != null) {
			etContent.setText(text);
		} else if (tvContent != null) {
			tvContent.setText(text);
		}
	}

	public String getCaption() {
		EditText etContent = (EditText) view.findViewById(R.id.editText_content);
		TextView tvContent = (TextView) view.findViewById(R.id.textView_content);
		// Same priority as setCaption; returns an empty string when the row has neither field.
		return etContent != null ? etContent.getText().toString() : (tvContent != null ? tvContent
				.getText().toString()
				: "");
	}

	public boolean checkForm() {
		// Accepts every form at this level by always returning true.
		return true;
	}


}
