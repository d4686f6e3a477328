/*
 * Shows the signed-in user's saved credit cards in a list and fetches them again from the card
 * controller each time the screen resumes, behind a waiting dialog whose dismiss button cancels
 * the pending request. Tapping a row works in one of two ways. When the screen is opened with
 * "used_pay" = 1, it returns the card's bank, number and id to the caller under result code
 * PAYCARD. Otherwise it opens the card's detail screen. A long press stores the row position in
 * delCurrent and the card id in vip, then redraws so that row shows a delete button. That button
 * opens a confirm dialog: confirming sends the delete request and reloads the list, and cancelling
 * clears the selection.
 */
package com.neusoft.szair.ui.accountmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberCreditCardCtrl;
import com.neusoft.szair.model.creditcard.baseRespVO;
import com.neusoft.szair.model.creditcard.vipCreditCard;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PayMessageActivity extends BaseActivity implements
		OnClickListener {

	private Button add_relation_people;// 新增银行卡按钮
	private LinearLayout relation_bottom;
	private ListView add_relation_item;// 银行卡列表

	private LayoutInflater inflater;
	private AddRelationItem addadapter;
	private Button add_card_pay;// 底部确认按钮，点击关闭页面
	/**
	 * Works out to 88; the screen that started this one must check for this same value.
	 */
	private static final int PAYCARD = 8 + 80;// 选中银行卡后返回参数的resultcode

	private String user_id;// 用户id
	private SzAirApplication mSzAirApplication;
	private MemberCreditCardCtrl mCreditCardCtrl;// 信用卡业务类
	private String mThreadId;// 线程id
	private List<vipCreditCard> list = new ArrayList<vipCreditCard>();// 信用卡信息
	private int used;// used = 1时点击银行卡后返回所选银行卡信息，默认为0进入银行卡详情
	/**
	 * The value -1 means no row shows its delete button; getView compares each position against
	 * it.
	 */
	private int delCurrent = -1;// 当前点击的是哪个银行卡
	/**
	 * Set by the long-press handler and read by deleteCredit, so it always refers to the most
	 * recently long-pressed card.
	 */
	private String vip;// 被删除银行银行卡id
	private CustomDialog cdialog;// 删除信用卡对话框
	/**
	 * Created on first use and then reused by showDialog for both loading and deleting.
	 */
	private WaitingDialogFullScreen dialog = null;// 网络请求等待对话框

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before init, whose view lookups expect the layout given here to be in place.
		this.setTitleBar(R.layout.add_relation_activity,
				this.getString(R.string.cm_p_title));

		inflater = LayoutInflater.from(this);
		init();
		setListener();

	}

	private void init() {
		add_relation_people = (Button) this
				.findViewById(R.id.add_relation_submit);
		add_relation_item = (ListView) this.findViewById(R.id.add_relation_item);
		add_card_pay = (Button) this.findViewById(R.id.add_relation_sure);
		relation_bottom = (LinearLayout) this
				.findViewById(R.id.relation_bottom);

		mCreditCardCtrl = MemberCreditCardCtrl.getInstance();
		mSzAirApplication = SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);
		user_id = mSzAirApplication.getUserId_2();
		// A missing extra gives 0, which is browse mode; only 1 switches to selection mode.
		used = this.getIntent().getIntExtra("used_pay", 0);
		if (used == 1) {
			// In selection mode a row tap already closes the screen, so the confirm bar is hidden.
			relation_bottom.setVisibility(View.GONE);
		}

	}

	private void showDialog() {
		if (dialog == null) {
			dialog = new WaitingDialogFullScreen(this);
		}
		dialog.setCancelable(false);
		// The listener is attached again on every call and cancels whichever request id mThreadId
		// holds at that moment.
		dialog.dismiss_Btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				mCreditCardCtrl.cancelRequest(mThreadId);
			}
		});
		dialog.startAnimation();
		dialog.show();
	}

	private void setListener() {
		add_relation_people.setOnClickListener(this);
		add_card_pay.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.add_relation_submit:// 新增银行卡
			// A plain start with no result; a newly added card shows up because onResume reloads
			// the list when this screen returns.
			intent.setClass(this, PayMessageAddActivity.class);
			this.startActivity(intent);

			break;

		case R.id.add_relation_sure:// 关闭页面
			this.finish();
			break;

		default:
			break;
		}
	}

	// 查询信息
	private void getRelationData() {
		// The returned id is kept so the waiting dialog's dismiss button can cancel this query.
		// Both callbacks dismiss the dialog, so a caller must have shown it first.
		mThreadId = mCreditCardCtrl.queryCreditCardByUserId(user_id,
				new ResponseCallback<List<vipCreditCard>>() {

					@Override
					public void onSuccess(List<vipCreditCard> response) {
						dialog.dismiss();
						if (list != null) {
							// The old list is also the current adapter's data; a new adapter is
							// then built on the response, so list and the adapter's data point to
							// the same object again.
							list.clear();
						}
						list = response;
						addadapter = new AddRelationItem(list);
						add_relation_item.setAdapter(addadapter);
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
		// Clears any pending delete selection left over from before the screen was paused.
		delCurrent = -1;// 重置当前位置
		try {
			showDialog();
			// Runs on every resume, including the first, so changes made on the add or detail
			// screens appear without any extra signalling.
			getRelationData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 删除网络请求
	private void deleteCredit() {
		// The dialog stays open after a successful delete, through the reload; getRelationData's
		// callback is what finally dismisses it.
		showDialog();
		mThreadId = mCreditCardCtrl.deleteCreditCard(user_id, vip,
				new ResponseCallback<baseRespVO>() {

					@Override
					public void onSuccess(baseRespVO response) {
						delCurrent = -1;// 删除成功后重置被删除的信用卡位置
						getRelationData();// 取网络数据
					}

					@Override
					public void onFailure(SOAPException e) {
						dialog.dismiss();
						UiUtil.showToast(e.getErrorMsg());
					}
				});
	}

	// 删除信用卡对话框的左监听。确定删除
	private android.view.View.OnClickListener LBListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Closes the confirm dialog, then deletes the card whose id the long press stored in
			// vip.
			cdialog.dismiss();
			deleteCredit();
		}
	};

	// 删除信用卡对话框的右监听。取消
	private android.view.View.OnClickListener RBListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			cdialog.dismiss();
			// Resetting the position and notifying the adapter hides the delete button and brings
			// back the row's arrow.
			delCurrent = -1;
			addadapter.notifyDataSetChanged();
		}
	};

	/**
	 * Adapter over a single card list. getCount reports 0 for a null list.
	 */
	class AddRelationItem extends BaseAdapter {

		List<vipCreditCard> data;

		public AddRelationItem(List<vipCreditCard> data) {
			this.data = data;
		}

		@Override
		public int getCount() {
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

			// Recycled rows keep their holder in the view tag, so the child lookups run only when
			// a row is first inflated.
			A_ViewHolder viewHolder;
			if (null == convertView) {
				viewHolder = new A_ViewHolder();
				convertView = inflater.inflate(R.layout.add_relation_item, null);
				viewHolder.pay_message_name = (TextView) convertView
						.findViewById(R.id.add_relation_name);
				viewHolder.pay_message_card = (TextView) convertView
						.findViewById(R.id.add_relation_phone);
				viewHolder.add_relation_arrow = (TextView) convertView
						.findViewById(R.id.add_relation_arrow);
				viewHolder.add_relation_radio = (RadioButton) convertView
						.findViewById(R.id.add_relation_radio);
				viewHolder.delete_relation = (Button) convertView
						.findViewById(R.id.delete_relation);// 删除按钮

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (A_ViewHolder) convertView.getTag();
			}

			// Both branches set visibility, because a recycled row may still carry the
			// delete-button state of another position.
			if (delCurrent == position) {
				viewHolder.add_relation_arrow.setVisibility(View.GONE);
				viewHolder.delete_relation.setVisibility(View.VISIBLE);
			} else {
				viewHolder.add_relation_arrow.setVisibility(View.VISIBLE);
				viewHolder.delete_relation.setVisibility(View.GONE);
			}
			// For a 16-character number "1234567890123456" the row shows "123456789012" followed
			// by the test_bank_num string; a number of 4 characters or fewer is shown unchanged.
			if (!data.isEmpty()) {// 卡号显示逻辑，超过4位时去掉末4位并补上掩码文字
				viewHolder.pay_message_name.setText(data.get(position)._BANK_ID);
				final String card = data.get(position)._CARD_NO;
				if (card.length() <= 4) {
					viewHolder.pay_message_card.setText(card);
				} else {
					String hit_card = card.substring(0, card.length() - 4)
							+ getString(R.string.test_bank_num);
					viewHolder.pay_message_card.setText(hit_card);
				}
			} else {
				viewHolder.pay_message_name.setText("");
				viewHolder.pay_message_card.setText("");
			}

			// Final copies are made so the anonymous listeners below can capture this row's holder
			// and position.
			final A_ViewHolder A_ViewHolder = viewHolder;
			final int curposition = position;

			if (used == 1) {
				convertView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = new Intent();
						// Reads from the activity's list, which is the same object as this
						// adapter's data, because onSuccess builds the adapter from list.
						intent.putExtra("bankname", list.get(curposition)._BANK_ID);
						intent.putExtra("banknum", list.get(curposition)._CARD_NO);
						intent.putExtra("bankid", list.get(curposition)._ID);
						Log.e("", "=====>>>>>======" + list.get(curposition)._ID);
						// The result must be set before finish so the caller receives the chosen
						// card under PAYCARD.
						setResult(PAYCARD, intent);
						finish();

					}
				});

			} else {

				convertView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// Browse mode: passes the card's bank, number and id to the detail screen
						// under different extra keys than the result path uses.
						Intent intent = new Intent(PayMessageActivity.this,
								PayMessageInfoActivity.class);
						intent.putExtra("cardname", data.get(curposition)._BANK_ID);
						intent.putExtra("cardnum", data.get(curposition)._CARD_NO);
						intent.putExtra("cardid", data.get(curposition)._ID);

						startActivity(intent);
					}
				});

			}

			// The radio button is never used on this screen and is hidden on every bind.
			A_ViewHolder.add_relation_radio.setVisibility(View.GONE);

			convertView.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					// The id and position are stored before the redraw, so the rebuilt rows and a
					// later delete both see the new selection.
					vip = data.get(curposition)._ID;// 取出被删除的银行卡id
					delCurrent = curposition;// 记录当前所选位置
					notifyDataSetChanged();
					// The click listener is attached to the long-pressed row's own delete button,
					// so deletion is only reachable after a long press.
					A_ViewHolder.delete_relation
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									cdialog = new CustomDialog(
											PayMessageActivity.this);
									cdialog.setDialogTitleImage(R.drawable.alert_msg2x);
									cdialog.setDialogTitleText(PayMessageActivity.this
											.getString(R.string.notice));
									cdialog
											.setDialogContent(
													PayMessageActivity.this
															.getString(R.string.dialog_del_credit),
													Gravity.CENTER, 15);
									cdialog.setHeadTitleText(PayMessageActivity.this
											.getString(R.string.cm_p_title));
									cdialog
											.setLeftListener(
													PayMessageActivity.this
															.getString(R.string.dialog_del_srue),
													0, LBListener);
									cdialog
											.setRightListener(
													PayMessageActivity.this
															.getString(R.string.dialog_del_canceal),
													0, RBListener);
									// Hides the dialog's phone action, leaving only the confirm
									// and cancel buttons.
									cdialog.setPhoneListener(View.GONE, null);
									cdialog.setCancelable(false);

									cdialog.show();
								}
							});

					// Returning true consumes the long press.
					return true;
				}
			});

			return convertView;
		}

		/**
		 * Holds a row's child views so that bindings after the first skip findViewById.
		 */
		public class A_ViewHolder {
			private TextView pay_message_name;// 银行名
			private TextView pay_message_card;// 银行卡号
			private TextView add_relation_arrow;// 向右箭头
			private RadioButton add_relation_radio;// 按钮
			private Button delete_relation;// 删除信息按钮，只供长按事件使用
		}

	}
}
