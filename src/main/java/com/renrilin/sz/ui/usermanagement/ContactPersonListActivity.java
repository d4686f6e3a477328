/*
 * Lists the logged-in user's contacts as rows in a container layout and reloads them through
 * startThread on every onResume, so changes made on the add or edit screens appear on return.
 * requestApi queries contacts by the current user id, and onResult rebuilds the rows with
 * createItemView. Tapping a row hands its ContactUserInfoModel to the edit screen through
 * onClickObject.
 */
package com.renrilin.sz.ui.usermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.ContactUserInfoModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;

/**
 * 联系人列表
 */
public class ContactPersonListActivity extends StLoadableActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_contactperson_list_activity);
		UiUtil.customeTitle(this, getText(R.string.usermanagement_main_contact)
				.toString().replace("管理", ""));
		ensureUI();
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume follows onCreate, so this also performs the first load.
		startThread();
	}

	protected void ensureUI() {
		Button btAdd = (Button) findViewById(R.id.button_add);
		btAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(ContactPersonListActivity.this,
						ContactPersonAddActivity.class);
				UiUtil.startActivity(ContactPersonListActivity.this,
						ContactPersonAddActivity.class, intent);
			}
		});
	}

	public View createItemView(StBaseType baseType) {
		final ContactUserInfoModel obj = (ContactUserInfoModel) baseType;
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.user_contactperson_list_item,
				null);
		{
			// INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
			// they are the default contact.
			ImageView is_default = (ImageView) view
					.findViewById(R.id.is_default);
			is_default.setVisibility("1".equals(obj.getIsDefault()) ? View.VISIBLE
					: View.INVISIBLE);
		}
		{
			TextView tvName = (TextView) view.findViewById(R.id.textView_name);
			tvName.setText(obj.getUserName());
		}
		{

			TextView tvMobile = (TextView) view
					.findViewById(R.id.textView_mobile);
			tvMobile.setText(obj.getPhoneNo());
		}
		// The model is kept as the tag so the click listener reads it back from the tapped view.
		view.setTag(baseType);
		view.setBackgroundResource(R.drawable.fenvavik_click_selector);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ContactUserInfoModel obj = (ContactUserInfoModel) v.getTag();
				onClickObject(obj);
			}
		});
		return view;
	}

	protected void onClickObject(StBaseType baseTtype) {
		ContactUserInfoModel obj = (ContactUserInfoModel) baseTtype;
		Intent intent = new Intent(this, ContactPersonEditActivity.class);
		// Passed as a serializable extra under the key the edit screen reads in onCreate.
		intent.putExtra(ContactPersonEditActivity.Extra_PERSON_EDIT_OBJ, obj);
		UiUtil.startActivity(this, ContactPersonEditActivity.class, intent);
	}

	@Override
	public Group requestApi() throws Exception {
		UserDetailModel userObj = (UserDetailModel) MyApplication.getInstance()
				.getUser_2();
		// With no logged-in user, no query is made.
		if (userObj == null) {
			return null;
		}
		return GlobalApi.getInstance().queryContactUserInfo(
				userObj.getUserId());
	}

	@Override
	protected void onResult(StBaseType t) {
		Group<ContactUserInfoModel> g = (Group<ContactUserInfoModel>) t;
		ViewGroup vg = (ViewGroup) findViewById(R.id.linearLayout_container);
		// Clearing first stops reloads from duplicating rows; a null or empty group shows a single
		// no-result text instead.
		vg.removeAllViews();
		if (g == null || g.size() == 0) {
			TextView tv = new TextView(this);
			tv.setText(R.string.fenvavik_no_result);
			vg.addView(tv);
			return;
		}
		for (int i = 0; i < g.size(); i++) {
			ContactUserInfoModel obj = g.get(i);
			vg.addView(createItemView(obj));
			// Separators go only between rows: three contacts give three rows and two lines.
			if (i < g.size() - 1) {
				vg.addView(UiUtil.createLine(this));
			}
		}
	}

}
