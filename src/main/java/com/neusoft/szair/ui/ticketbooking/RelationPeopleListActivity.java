/*
 * Shows the member's saved contacts in a list, lets the user mark one, and returns that contact's
 * name and phone to the calling screen. Each onResume requests the contacts for the user id
 * through MemberContactCtrl, and the success callback swaps the response into the inner adapter.
 * Until the user taps a row, the adapter preselects a row whose phone and name equal the values
 * passed in the intent. After a tap, the tapped position is used instead. Drawing the selected row
 * stores it in mVipContact, and the confirm button reads that field.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberContactCtrl;
import com.neusoft.szair.model.membercontract.vipContact;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.util.Log;

import java.util.ArrayList;
import java.util.List;

public class RelationPeopleListActivity extends BaseActivity implements
		OnClickListener {

	private Button add_relation_people;

	private ListView add_relation_item;

	private Button add_relation_sure;

	/**
	 * Starts empty so the adapter has a list before the first response arrives; a successful query
	 * replaces it with the response list.
	 */
	private List<vipContact> mVipContactList = new ArrayList<vipContact>();

	/**
	 * Set only while the adapter draws the selected row, so it stays null until some row has been
	 * drawn as selected.
	 */
	private vipContact mVipContact;

	private AddRelationAdapter mAddRelationAdapter;

	private MemberContactCtrl memberContactCtrl;

	private SzAirApplication mSzAirApplication;

	private String mUserId;

	/**
	 * Request handle returned by queryContactByUserId; the dialog's dismiss button passes it to
	 * cancelRequest.
	 */
	private String mThreadId;

	/**
	 * Phone and name from the caller's intent, used to preselect the matching row.
	 */
	private String mGetPhone;

	private String mGetName;

	/**
	 * False until the user taps a row; while false, each drawn row recomputes the selection from
	 * mGetPhone and mGetName.
	 */
	private boolean mIsChange;

	private WaitingDialogFullScreen mWaitBookDialog;

	/**
	 * Result code sent back with the chosen contact's name and phone.
	 */
	private static final int CONTACT = 0X11;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.add_relation_activity,
				getString(R.string.cm_add_title));
		init();
		setListener();
	}

	/**
	 * 数据初始化
	 */
	private void init() {
		add_relation_people = (Button) findViewById(R.id.add_relation_submit);

		add_relation_item = (ListView) findViewById(R.id.add_relation_item);

		add_relation_sure = (Button) findViewById(R.id.add_relation_sure);

		memberContactCtrl = MemberContactCtrl.getInstance();

		mSzAirApplication = SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);

		mUserId = mSzAirApplication.getUserId_2();

		mAddRelationAdapter = new AddRelationAdapter(mVipContactList);

		add_relation_item.setAdapter(mAddRelationAdapter);

		mGetPhone = getIntent().getStringExtra("contact_phone");
		mGetName = getIntent().getStringExtra("contact_name");

		mWaitBookDialog = new WaitingDialogFullScreen(this);
		// The dialog is shown only when a user id exists; the request in onResume is made either
		// way, and both callbacks dismiss the dialog.
		if (!TextUtils.isEmpty(mUserId)) {
			showLoadingDialog();
		}

	}

	private void setListener() {
		add_relation_people.setOnClickListener(this);
		add_relation_sure.setOnClickListener(this);
	}

	/**
	 * 按钮事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_relation_submit:
			Intent intent = new Intent(this, AddRelationInfoActivity.class);
			startActivity(intent);
			break;

		case R.id.add_relation_sure:
			// With no selection the button does nothing and the screen stays open.
			if (mVipContact != null) {
				Intent intentSure = new Intent();
				intentSure.putExtra("contact_name", mVipContact._CONSIGNEE);
				intentSure.putExtra("contact_phone", mVipContact._MOBILE);
				setResult(CONTACT, intentSure);
				finish();
			}
			break;

		}

	}

	/**
	 * Queries contacts asynchronously; on success the list is replaced and redrawn, on failure
	 * only the error message is logged and the old list stays.
	 */
	private void getRelationData() {
		mThreadId = memberContactCtrl.queryContactByUserId(mUserId,
				new ResponseCallback<List<vipContact>>() {

					@Override
					public void onSuccess(List<vipContact> response) {
						mWaitBookDialog.dismiss();
						mVipContactList = response;
						mAddRelationAdapter.updateList(mVipContactList);
						mAddRelationAdapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure(SOAPException e) {
						mWaitBookDialog.dismiss();
						Log.e("", "=========" + e.getErrorMsg());

					}
				});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Querying on every resume reloads the list each time this screen comes back to the front.
		getRelationData();

	}

	private void showLoadingDialog() {
		// Back cannot close it; only dismiss_Btn does, and that also cancels the pending request
		// by its handle.
		mWaitBookDialog.setCancelable(false);
		mWaitBookDialog.show();

		mWaitBookDialog.dismiss_Btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mWaitBookDialog.dismiss();
				memberContactCtrl.cancelRequest(mThreadId);
			}
		});
	}

	class AddRelationAdapter extends BaseAdapter {

		private List<vipContact> data;

		/**
		 * Index of the selected row, or -1 for none.
		 */
		private int mPosition = -1;

		public AddRelationAdapter(List<vipContact> data) {
			updateList(data);
		}

		public void updateList(List<vipContact> data) {
			this.data = data;
		}

		@Override
		public int getCount() {
			// A null list, from the constructor or a null response, shows as empty.
			return data == null ? 0 : data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;

			if (convertView == null) {
				holder = new ViewHolder();

				convertView = LayoutInflater.from(RelationPeopleListActivity.this).inflate(
						R.layout.add_relation_item2, null);
				holder.add_relation_num = (TextView) convertView
						.findViewById(R.id.add_relation_phone);

				holder.add_relation_radio = (RadioButton) convertView
						.findViewById(R.id.add_relation_radio);

				holder.add_relation_arrow = (TextView) convertView
						.findViewById(R.id.add_relation_arrow);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Before any tap, a row whose _MOBILE and _CONSIGNEE both equal the intent values sets
			// mPosition to its own index; any other drawn row sets it to -1.
			if (!mIsChange) {
				if (data.get(position)._MOBILE.equals(mGetPhone)
						&& data.get(position)._CONSIGNEE.equals(mGetName)) {
					mPosition = position;
				} else {
					mPosition = -1;
				}
			}

			// 设置选中的按钮图标
			Drawable drawable = RelationPeopleListActivity.this
					.getResources().getDrawable(R.drawable.radio);

			Drawable drawable2 = RelationPeopleListActivity.this
					.getResources().getDrawable(R.drawable.radio2);

			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());

			drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
					drawable2.getMinimumHeight());

			// Drawing the selected row is what records mVipContact for the confirm button.
			if (mPosition == position) {
				holder.add_relation_radio.setCompoundDrawables(drawable, null,
						null, null);
				mVipContact = data.get(position);
			} else {
				holder.add_relation_radio.setCompoundDrawables(drawable2, null,
						null, null);

			}

			holder.add_relation_radio.setText(data.get(position)._CONSIGNEE);
			holder.add_relation_num.setText(data.get(position)._MOBILE);

			holder.add_relation_radio.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Setting mIsChange stops the intent-based matching above, so the tapped
					// position stays selected on the redraw triggered below.
					mIsChange = true;
					mPosition = position;
					notifyDataSetChanged();
				}
			});

			// A tap anywhere on the row selects it, the same as tapping the radio.
			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					mIsChange = true;
					mPosition = position;
					notifyDataSetChanged();
				}
			});

			holder.add_relation_arrow.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(RelationPeopleListActivity.this,
							UpdateRelationInfoActivity.class);

					// With a user id the contact's server _ID is passed; without one, its list
					// position is passed under another key.
					if (!TextUtils.isEmpty(mUserId)) {
						intent.putExtra("relation_id", data.get(position)._ID);
					} else {
						intent.putExtra("relation", position);
					}

					intent.putExtra("relation_name", data.get(position)._CONSIGNEE);
					intent.putExtra("relation_phone", data.get(position)._MOBILE);
					RelationPeopleListActivity.this.startActivity(intent);

				}
			});

			return convertView;
		}

		public class ViewHolder {

			RadioButton add_relation_radio;

			TextView add_relation_num;

			TextView add_relation_arrow;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
