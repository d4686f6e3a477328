/*
 * Lists the logged-in user's contact persons so that one can be picked and returned to the calling
 * screen. Each onResume reloads the list through requestApi, and onResult rebuilds the rows,
 * taking the first selection from the list's default entry, the contact passed in the intent, or
 * the first contact. Two fields track the choice: mContactUserInfoModel follows the radio buttons
 * and is what OK returns, while mContactUserInfoModel_BACK holds the first selection and is what
 * the back button returns. Both buttons set the result on this activity and on its parent, and the
 * parent holds the back button.
 */
package com.renrilin.sz.ui.ticketbooking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.ContactUserInfoModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.usermanagement.ContactPersonAddActivity;
import com.renrilin.sz.ui.usermanagement.ContactPersonEditActivity;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;

public class ContactPersonListActivity extends StLoadableActivity {
	
	/**
	 * Intent key for the contact to preselect when the list opens.
	 */
	public final static String Extra_CONTACTPERSON = "contactperson";
	
	/**
	 * Key in the result intent under which the picked contact, possibly null, is returned.
	 */
	public static String SELECT_CONTACTPERSON = "select_contactperson";
	
	ContactUserInfoModel mContactUserInfoModel; // 当前选中值
	ContactUserInfoModel mContactUserInfoModel_BACK; // 返回当前选中值
	
	/**
	 * The one row button currently shown as checked; the check listener unchecks it when another
	 * row is chosen.
	 */
	RadioButton mRadioButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticketbooking_contactperson_list_activity);
		
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().containsKey(Extra_CONTACTPERSON)) {
				mContactUserInfoModel = (ContactUserInfoModel)getIntent().getSerializableExtra(Extra_CONTACTPERSON);
			}
		}
		
		ensureUI();
		
		UiUtil.customeTitle(this, getText(R.string.booking_contactperson).toString());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume shows contacts that were added or edited in the screens this
		// list opens.
		startThread();
	}

	protected void ensureUI() {
		// The back button is in the parent activity's layout, so this screen needs a parent, or
		// getParent() is null here.
		Button btBack = (Button) getParent().findViewById(R.id.button_back);
		btBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// getCurrentFocus() is null when no view has focus; the empty catch lets the back
				// action go on in that case.
				try {
					im.hideSoftInputFromWindow(getCurrentFocus()
							.getApplicationWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {
					
				}
				
				
				Intent mIntent = new Intent();
				// Back returns the first selection and drops any radio choice made on this screen.
				mIntent.putExtra(SELECT_CONTACTPERSON, mContactUserInfoModel_BACK);
				setResult(RESULT_OK, mIntent);
				getParent().setResult(RESULT_OK, mIntent);
				finish();
			}

		});

		Button btOK = (Button) findViewById(R.id.button_ok);
		btOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {		
				Intent mIntent = new Intent();
				// OK returns the contact of whichever row is checked now.
				mIntent.putExtra(SELECT_CONTACTPERSON, mContactUserInfoModel);
				setResult(RESULT_OK, mIntent);
				getParent().setResult(RESULT_OK, mIntent);
				finish();
			}

		});
		
		Button btAdd = (Button) findViewById(R.id.button_add);
		btAdd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(ContactPersonListActivity.this, ContactPersonAddActivity.class);
				UiUtil.startActivity(ContactPersonListActivity.this, ContactPersonAddActivity.class, intent);
			}
			
		});
	}
	
	@Override
	public Group requestApi() throws Exception {
		UserDetailModel userObj = MyApplication.getInstance().getUser_2();
		// Without a user no request is made and null is returned.
		return userObj == null ? null : GlobalApi.getInstance().queryContactUserInfo(userObj.getUserId());
	}

	@Override
	protected void onResult(StBaseType baseType) {
		ViewGroup vg = (ViewGroup) findViewById(R.id.linearLayout_list);
		ViewGroup vgNo = (ViewGroup) findViewById(R.id.linearLayout_list_no);
		
		Group<ContactUserInfoModel> g = (Group<ContactUserInfoModel>) baseType;
		// An empty list clears both selections, so neither button returns an old contact.
		if (g.size() != 0) {
			vg.setVisibility(View.VISIBLE);
			vgNo.setVisibility(View.GONE);
		} else {
			vg.setVisibility(View.GONE);
			vgNo.setVisibility(View.VISIBLE);
			
			mContactUserInfoModel = null;
			mContactUserInfoModel_BACK = null;
			return;
		}
		
		vg.removeAllViews();
		
		for (int i = 0; i < g.size(); i++) {
			
			// A contact whose isDefault is "1" replaces any passed-in selection. Otherwise, at the
			// last index, the first contact is chosen only when nothing was passed in. For
			// example, three contacts, none default and no intent extra, select index 0. A
			// passed-in contact stays selected and leaves the back value unchanged.
			if ("1".equals(g.get(i).getIsDefault())) {
				mContactUserInfoModel = g.get(i);
				mContactUserInfoModel_BACK = g.get(i);
				break;
			} else if (i == g.size() -1 && mContactUserInfoModel == null) {
				mContactUserInfoModel = g.get(0);
				mContactUserInfoModel_BACK = g.get(0);
			}
		}
		
		// n rows get n-1 separator lines, placed only between rows.
		for (int i = 0; i < g.size(); i++) {
			View view = createItemView(g.get(i));
			vg.addView(view);
			
			if (i < g.size() - 1) {
				vg.addView(UiUtil.createLine(this));
			}
		}
	}
	
	public View createItemView(StBaseType baseType) {
		final ContactUserInfoModel obj = (ContactUserInfoModel) baseType;
		View view =  LayoutInflater.from(this).inflate(R.layout.ticketbooking_contactperson_list_item, null);
		
		RadioButton rb = (RadioButton) view.findViewById(R.id.radioButton1);
		rb.setTag(obj);
		// This code does not group the row buttons, so only one stays checked by hand: checking
		// one records its contact and unchecks the button tracked before.
		rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(final CompoundButton v, boolean checked) {
				if (checked) {
					ContactUserInfoModel tmp_obj = (ContactUserInfoModel) v.getTag();
					mContactUserInfoModel = tmp_obj;
					
					if (v != mRadioButton) {
						if (mRadioButton != null) {
							mRadioButton.setChecked(false);
						}
						mRadioButton = (RadioButton) v;
					}
				}
			}
		});
		
		// Contacts are matched by user id, so a passed-in copy still checks its row; setChecked
		// runs the listener above, which already stores this button as mRadioButton.
		if (mContactUserInfoModel.getUserId().equals(obj.getUserId())) {
			rb.setChecked(true);
			mRadioButton = rb;
		}
		
		TextView tvName = (TextView) view.findViewById(R.id.textView_name);
		tvName.setText(obj.getUserName());
		
		TextView tvMobile = (TextView) view.findViewById(R.id.textView_mobile);
		tvMobile.setText(obj.getPhoneNo());
		
		View vContent = (View) view.findViewById(R.id.relativeLayout_content);
		vContent.setTag(obj);
		vContent.setClickable(true);
		vContent.setBackgroundResource(R.drawable.fenvavik_click_selector);
		// Tapping the row body, not the radio button, opens the contact for editing.
		vContent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ContactUserInfoModel _obj = (ContactUserInfoModel) v.getTag();
				onClickObject(_obj);
			}
		});
		
		return view;
	}

	protected void onClickObject(StBaseType baseTtype) {
		ContactUserInfoModel obj = (ContactUserInfoModel) baseTtype;
		Intent intent = new Intent(this, ContactPersonEditActivity.class);
		// The contact goes to the edit screen under person_edit_obj, and onResume reloads the list
		// when that screen closes.
		intent.putExtra("person_edit_obj", obj);
		UiUtil.startActivity(this, ContactPersonEditActivity.class, intent);
	}
}
