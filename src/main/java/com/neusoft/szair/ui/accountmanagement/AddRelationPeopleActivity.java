/*
 * Lists the user's contacts and lets the user open one for editing, long-press a row to reveal its
 * delete button, or add a new contact. Each onResume clears the long-pressed row and reloads the
 * list through queryContactByUserId behind a waiting dialog, which the callbacks dismiss. Deletion
 * runs long press, then the row's delete button, then a confirm dialog, then deleteRelation; on
 * success it reloads the list, and the reload's callback closes the dialog. The adapter and the
 * activity share delCurrentId and vip: a long press stores the row index and that contact's id,
 * and the confirm handler deletes that id.
 */
package com.neusoft.szair.ui.accountmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberContactCtrl;
import com.neusoft.szair.model.membercontract.baseRespVO;
import com.neusoft.szair.model.membercontract.vipContact;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;

import java.util.ArrayList;
import java.util.List;

public class AddRelationPeopleActivity extends BaseActivity implements
		View.OnClickListener {

	private Button add_relation_people,add_relation_sure;
	private ListView add_relation_item;
	private LayoutInflater inflater;
	private AddRelationItem adapter;
	private MemberContactCtrl memberContactCtrl;
	private SzAirApplication mSzAirApplication;
	private String user_id;
	private String mThreadId;
	/**
	 * relate_id holds the id of the last row whose radio button became checked; vip holds the id
	 * of the long-pressed row, which is sent to deleteContact.
	 */
	private String relate_id,vip;
	/**
	 * Set in getView to the position of a row whose radio button is checked when drawn.
	 */
	private int choose_id;
	private List<vipContact> list = new ArrayList<vipContact>();
	/**
	 * 编辑状态的位置index（长按后的位置）
	 */
	private int delCurrentId = -1;
	private WaitingDialogFullScreen dialog = null;
	private CustomDialog cdialog;
	/**
	 * Type codes for showWaitingDialog. Only HIDE_CANCEL leads to a call, hideCancel; SHOW_CANCEL
	 * just skips that call.
	 */
	private final static int HIDE_CANCEL = 0;
	private final static int SHOW_CANCEL = 1;
	private static final int CHOOSE_RESULT = 0x0b;
	private boolean hasCheckBox;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.add_relation_activity,
				getString(R.string.cm_add_title));
		inflater = LayoutInflater.from(this);
		init();
		setListener();
		initData();
	}
	
	private void initData(){
		// A missing extra defaults to true, so radio buttons show. The list is first filled in
		// onResume, after onCreate, so the adapter reads this value after it is set.
		hasCheckBox = getIntent().getBooleanExtra("hasCheckBox", true);
	}

	private void init() {
		add_relation_people = (Button) findViewById(R.id.add_relation_submit);
		add_relation_item = (ListView) findViewById(R.id.add_relation_item);
		add_relation_sure = (Button) findViewById(R.id.add_relation_sure);
		memberContactCtrl = MemberContactCtrl.getInstance();
		mSzAirApplication = SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);
		user_id = mSzAirApplication.getUserId_2();  
	}
	

	private void showWaitingDialog(int type) {
		// The waiting dialog is created once and reused. Each call sets cancelable again and
		// replaces the dismiss-button handler before showing it.
		if(dialog == null)
			dialog = new WaitingDialogFullScreen(AddRelationPeopleActivity.this);
		dialog.setCancelable(false);
		if(type == HIDE_CANCEL)
		dialog.hideCancel();
		dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Cancels the request whose id getRelationData stored last.
				memberContactCtrl.cancelRequest(mThreadId);
			}
		});
		dialog.startAnimation();
		dialog.show();
	}

	private void setListener() {
		add_relation_people.setOnClickListener(this);
		add_relation_sure.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.add_relation_sure:
			this.finish();
			break;
		case R.id.add_relation_submit:
			// After the add screen finishes, this activity's onResume reloads the list, so the new
			// contact appears.
			Intent intent = new Intent(this, AddRelationInfoActivity.class);
			startActivity(intent);
			break;
		}
	}

	// 获取联系人信息
	private void getRelationData() {
		// Both callbacks dismiss the dialog field, so a caller must show the waiting dialog first;
		// onResume and deleteRelation both do.
		mThreadId = memberContactCtrl.queryContactByUserId(user_id,
				new ResponseCallback<List<vipContact>>() {
					@Override
					public void onSuccess(List<vipContact> response) {
						dialog.dismiss();
						// Each load replaces the list and builds a new adapter, which also drops
						// any rows drawn before.
						list = response;
						adapter = new AddRelationItem(list);
						add_relation_item.setAdapter(adapter);
					}

					@Override
					public void onFailure(SOAPException e) {
						dialog.dismiss();
						UiUtil.showToast(e.getErrorMsg());
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the delete mode, so no row still shows its delete button after the user returns
		// from another screen.
		delCurrentId = -1;
		// Any exception from showing the dialog or starting the query is only printed; the screen
		// stays as it is.
		try {
			showWaitingDialog(SHOW_CANCEL);
			getRelationData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 删除联系人
	private void deleteRelation() {
		showWaitingDialog(HIDE_CANCEL);
		// On success the waiting dialog stays open; getRelationData's callback dismisses it once
		// the reloaded list arrives.
		memberContactCtrl.deleteContact(user_id,vip,
				new ResponseCallback<baseRespVO>() {
					@Override
					public void onSuccess(baseRespVO response) {
						delCurrentId = -1;
						getRelationData();
					}

					@Override
					public void onFailure(SOAPException e) {
						dialog.dismiss();
						UiUtil.showToast(e.getErrorMsg());
					}
				});
	}

	class AddRelationItem extends BaseAdapter {
		private List<vipContact> data;

		public AddRelationItem(List<vipContact> data) {
			this.data = data;
		}

		@Override
		public int getCount() {
			// A null list gives zero rows instead of an exception.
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
		public View getView(int position, View convertView, ViewGroup parent) {

			A_ViewHolder holder = null;
			if (convertView == null) {
				holder = new A_ViewHolder();
				convertView = inflater.inflate(R.layout.add_relation_item, null);
				holder.add_relation_name = (TextView) convertView
						.findViewById(R.id.add_relation_name);
				holder.add_relation_num = (TextView) convertView
						.findViewById(R.id.add_relation_phone);
				holder.add_relation_arrow = (TextView) convertView
						.findViewById(R.id.add_relation_arrow);
				holder.add_relation_radio = (RadioButton) convertView
						.findViewById(R.id.add_relation_radio);
				holder.delete_relation = (Button) convertView
						.findViewById(R.id.delete_relation);
				// The holder is stored as the view's tag so recycled rows skip the lookups. Any
				// state not reset below stays from the row the view last showed.
				convertView.setTag(holder);
			} else {
				holder = (A_ViewHolder) convertView.getTag();
			}
			
			if(hasCheckBox){
				holder.add_relation_radio.setVisibility(View.VISIBLE);
			} else {
				holder.add_relation_radio.setVisibility(View.GONE);
			}

			if (!data.isEmpty()) {
				holder.add_relation_name.setText(data.get(position)._CONSIGNEE);
				holder.add_relation_num.setText(data.get(position)._MOBILE);
			} else {
				holder.add_relation_name.setText("");
				holder.add_relation_num.setText("");
			}

			// For example, a long press on row 2 sets delCurrentId to 2. On redraw, row 2 shows
			// its delete button and hides the arrow, and every other row shows the arrow.
			if (delCurrentId == position) {
				holder.add_relation_arrow.setVisibility(View.GONE);
				holder.delete_relation.setVisibility(View.VISIBLE);
			} else {
				holder.add_relation_arrow.setVisibility(View.VISIBLE);
				holder.delete_relation.setVisibility(View.GONE);
			}

			// Final copies let the listeners below use this call's position and holder; the
			// listeners are replaced on each getView, so recycled views point at their current
			// row.
			final int curposition = position;
			final A_ViewHolder longClickHolder = holder;
			
			/*
			 * 单击事件，进入下个页面进行用户信息编辑。
			 */
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(AddRelationPeopleActivity.this,
							UpdateRelationInfoActivity.class);
					intent.putExtra("relation_id",
							data.get(curposition)._ID);
					intent.putExtra("relation_name",
							data.get(curposition)._CONSIGNEE);
					intent.putExtra("relation_phone",
							data.get(curposition)._MOBILE);
					startActivity(intent);
				}
			});
			
			//长按事件，显示删除按钮。
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Marks the row and redraws, then stores the contact id for deleteRelation.
					// getView never sets delete_relation's click listener, so the one attached
					// next stays on this view's button.
					delCurrentId = curposition;
					notifyDataSetChanged();
					vip = data.get(curposition)._ID;
					longClickHolder.delete_relation
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									cdialog = new CustomDialog(
											AddRelationPeopleActivity.this);
									cdialog.setDialogTitleImage(R.drawable.alert_msg2x);
									cdialog.setDialogTitleText(getString(R.string.notice));
									cdialog.setDialogContent(getString(R.string.dialog_del_relation),
											Gravity.CENTER, Gravity.CENTER);
									cdialog.setHeadTitleText(getString(R.string.cm_add_title));
									cdialog.setLeftListener(getString(R.string.dialog_del_srue),
											0, LBListener);
									cdialog.setRightListener(getString(R.string.dialog_del_canceal),
											0, RBListener);
									// Hides the dialog's phone button, leaving only confirm and
									// cancel.
									cdialog.setPhoneListener(
											View.GONE, null);
									cdialog.setCancelable(false);
									cdialog.show();
								}

							});
					// Returning true consumes the press, so on release the row's click
					// listener does not run.
					return true;
				}
			});

			/*
			 * 单选按钮，记录选中的联系人
			 */
			holder.add_relation_radio
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							// Only checking records an id; unchecking leaves relate_id unchanged.
							if (isChecked) {
								relate_id = data.get(curposition)._ID;
							}
						}
					});

			// Runs on every draw, so choose_id ends as the last drawn position whose radio is
			// checked.
			if (holder.add_relation_radio.isChecked()) {
				choose_id = curposition;
			}
			return convertView;
		}

		public class A_ViewHolder {
			private TextView add_relation_name, add_relation_num,
					add_relation_arrow;
			private RadioButton add_relation_radio;
			private Button delete_relation;
		}

	}
	/**
	 * Confirm: closes the dialog and deletes the contact whose id is stored in vip.
	 */
	private View.OnClickListener LBListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			cdialog.dismiss();
			deleteRelation();
		}
	};
	/**
	 * Cancel: closes the dialog, clears delCurrentId and redraws, so the marked row shows its
	 * arrow again instead of the delete button.
	 */
	private View.OnClickListener RBListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			cdialog.dismiss();
			delCurrentId = -1;
			adapter.notifyDataSetChanged();
		}
	};
}
