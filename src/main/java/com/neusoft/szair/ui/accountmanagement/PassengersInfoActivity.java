/*
 * Lists the signed-in user's frequent flyers, or without a user id only the app-held list, and
 * lets the caller pick, edit or delete passengers depending on the "tag" extra. onCreate finds the
 * views and reads the intent extras, and onResume loads the list through MemberFrequentFlyerCtrl
 * whenever mIsAdd is true; the callbacks then fill mFrequentFlyerVOShowlist and pass it to
 * PassengerAdapter. Selection is held twice: each row's _SELECTED string drives its check box, and
 * mBookingFreList collects the chosen objects returned with result code BOOKING. In check-in mode
 * a row tap returns one passenger with CHECKIN; otherwise a long press arms a delete button whose
 * confirm dialog calls deletePessenger, which reloads the list on success.
 */
package com.neusoft.szair.ui.accountmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberFrequentFlyerCtrl;
import com.neusoft.szair.model.frequentflyer.baseRespVO;
import com.neusoft.szair.model.frequentflyer.frequentFlyerVO;
import com.neusoft.szair.model.memberbase.vipDocument;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UIConstants;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.ticketbooking.AddFligthActivity;
import com.neusoft.szair.util.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 乘机人信息
 * 
 */
public class PassengersInfoActivity extends BaseActivity implements OnClickListener {

	/** 新ListView控件 */
	private ListView passenger_item;
	private TextView add_flight;// 新增乘机人
	private LayoutInflater inflater;
	private PassengerAdapter mPassengerAdapter;
	/**
	 * Shared with the adapter; getfrequentData replaces this reference with the response list, and
	 * every rebuild passes it back through upList so both point at the same list.
	 */
	private List<frequentFlyerVO> mFrequentFlyerVOShowlist = new ArrayList<frequentFlyerVO>();// 展示用list
	private MemberFrequentFlyerCtrl mFrequentFlyerCtrl;
	private String user_id;
	private String vip;
	/**
	 * Taken from the "tag" extra: "booking" enables selecting and editing rows, "checkin" hides
	 * the add button and bottom bar and makes a tap return one passenger, and any other value,
	 * null included, opens PassengerManagerActivity on tap.
	 */
	private String mComeTag = "";
	private SzAirApplication mSzAirApplication;
	private Button sureDeleteButton;
	/**
	 * BOOKING is the result code sent back with the chosen list and also the "parent" extra given
	 * to AddFligthActivity; CHECKIN is the result code for a single check-in pick.
	 */
	private static final int BOOKING = 11;
	private static final int CHECKIN = 20;
	/**
	 * Set to true once the list is built in booking mode or from the app-held list; passed as
	 * "isbooking" when adding a passenger.
	 */
	private boolean mIsBooking;// 是否是订票记过转换标识
	/**
	 * ADD_PASSENGER and ALTER_PASSENGER are request codes, but onActivityResult compares them with
	 * resultCode, so the launched screen must return the same values as its result code.
	 */
	private static final int ADD_PASSENGER = 15;
	private static final int ALTER_PASSENGER = 16;
	/**
	 * Passengers the user has checked; rebuilt from the _SELECTED flags on confirm and sent back
	 * as the "frequentFlyer" extra.
	 */
	private ArrayList<frequentFlyerVO> mBookingFreList;
	/**
	 * Passengers the caller had already chosen, from the "vip" extra; setCheckedItem matches them
	 * by _TEMP or _ID to pre-check rows. Null when the extra is absent.
	 */
	private ArrayList<frequentFlyerVO> mBookingChooseList;
	/** 删除弹出框 */
	private CustomDialog cdialog; // 删除提示框

	private LinearLayout passenger_info_bottom;
	/**
	 * Position of the row whose delete button is shown; -1 means none. Reset on pause, on resume,
	 * after a successful delete and on cancel.
	 */
	private int delCurrentId = -1;
	/**
	 * Flight date from the "date" extra, read only in booking mode; used on confirm to work out
	 * each passenger's age.
	 */
	private String date;
	/**
	 * When true, onResume reloads the list; opening a row for editing sets it false so the edited
	 * data applied in onActivityResult is not replaced by a reload on return.
	 */
	private boolean mIsAdd = true;
	private CustomDialog mMessageDialog;
	/**
	 * From the "hasCheckBox" extra, default true; decides whether the name is shown in the check
	 * box or in the plain name view.
	 */
	private boolean hasCheckBox;
	/** 等待框 */
	private WaitingDialogFullScreen mWaitBookDialog;
	/**
	 * Id of the latest request, used by the waiting dialog's dismiss button to cancel it.
	 */
	private String threadId;
	/**
	 * _TEMP or _ID of a passenger to mark selected at the next list rebuild, set from the "point"
	 * extra of an add or edit result.
	 */
	private String mPoint; // 需要选中的乘机人标识

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initUI must run before setListener because the listeners are attached to the buttons it
		// looks up; hasCheckBox is read last, which is enough because rows are only drawn once
		// onResume fills the list.
		super.onCreate(savedInstanceState);
		// 标题栏
		setTitleBar(R.layout.passengers_info_activity, getString(R.string.flight_info));
		inflater = LayoutInflater.from(this);
		initUI();
		setListener();
		initData();
	}

	private void initData() {
		hasCheckBox = getIntent().getBooleanExtra("hasCheckBox", true);
	}

	private void setListener() {
		// 新增乘机人
		add_flight.setOnClickListener(this);
		sureDeleteButton.setOnClickListener(this);
	}

	private void initUI() {
		passenger_info_bottom = (LinearLayout) findViewById(R.id.passenger_info_bottom);

		passenger_item = (ListView) findViewById(R.id.check_result);

		// 新增乘机人
		add_flight = (Button) findViewById(R.id.add_Flight_Button);
		sureDeleteButton = (Button) findViewById(R.id.sureDeleteButton);
		mPassengerAdapter = new PassengerAdapter(mFrequentFlyerVOShowlist);
		passenger_item.setAdapter(mPassengerAdapter);
		mFrequentFlyerCtrl = MemberFrequentFlyerCtrl.getInstance();
		mSzAirApplication = SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);
		user_id = mSzAirApplication.getUserId_2();
		mBookingFreList = new ArrayList<frequentFlyerVO>();
		// May be null if the extra is missing; the comparisons below put the literal first, so
		// null falls into the default branches.
		mComeTag = getIntent().getStringExtra("tag");
		// 办理登机页面处理
		if ("checkin".equals(mComeTag)) {
			add_flight.setVisibility(View.GONE);
			passenger_info_bottom.setVisibility(View.GONE);
		} else {
			add_flight.setVisibility(View.VISIBLE);
			passenger_info_bottom.setVisibility(View.VISIBLE);
		}
		if ("booking".equals(mComeTag)) {
			date = getIntent().getStringExtra("date");
		}
		mBookingChooseList = (ArrayList<frequentFlyerVO>) getIntent().getSerializableExtra("vip");
	}

	/**
	 * 显示加载框
	 */
	private void showDialog() {
		if (mWaitBookDialog == null) {
			mWaitBookDialog = new WaitingDialogFullScreen(PassengersInfoActivity.this);
		}
		mWaitBookDialog.setCancelable(false);
		mWaitBookDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mWaitBookDialog.dismiss();
				mFrequentFlyerCtrl.cancelRequest(threadId);

			}
		});
		mWaitBookDialog.startAnimation();
		mWaitBookDialog.show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hides any armed delete button so it is not still showing when the screen returns.
		delCurrentId = -1;
		mPassengerAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Rebuilds mBookingFreList from the _SELECTED flags, then collects names of passengers too
		// old for their type. Example: a baby for whom UiUtil.getYear gives 2 against the flight
		// date, or a child for whom it gives 12, is named in the warning instead of the list being
		// returned at once.
		case R.id.sureDeleteButton:
			Intent intentSure = new Intent();
			mBookingFreList.clear();
			StringBuilder childSb = new StringBuilder();
			StringBuilder babySb = new StringBuilder();

			for (int i = 0; i < mFrequentFlyerVOShowlist.size(); i++) {
				if (!TextUtils.isEmpty(mFrequentFlyerVOShowlist.get(i)._SELECTED)) {
					frequentFlyerVO selected = mFrequentFlyerVOShowlist.get(i);
					if (UIConstants.PAX_BABY.equals(selected._PAX_TYPE)) {
						if (UiUtil.getYear(selected._BIRTHDAY, DateUtils.getDisplayDate(date)) >= 2) {
							if (babySb.length() > 0) {
								// Names are joined with "、", so two babies give "A、B".
								babySb.append("、");
							}
							babySb.append(selected._SURNAME_CN);
						}
					} else if (UIConstants.PAX_child.equals(selected._PAX_TYPE)) {
						if (UiUtil.getYear(selected._BIRTHDAY, DateUtils.getDisplayDate(date)) >= 12) {
							if (childSb.length() > 0) {
								childSb.append("、");
							}
							childSb.append(selected._SURNAME_CN);
						}
					}
					// Every selected passenger is added whatever the age check gives; the warning
					// only asks the user before returning.
					mBookingFreList.add(selected);
				}

			}

			// Both names lists feed one combined message; if neither has names the list is
			// returned directly with BOOKING.
			if (childSb.length() > 0 || babySb.length() > 0) {
				StringBuilder sb = new StringBuilder();
				if (childSb.length() > 0) {
					sb.append(getString(R.string.msg_child_is_bigger, childSb.toString()));
				}
				if (babySb.length() > 0) {
					sb.append(getString(R.string.msg_baby_is_bigger, babySb.toString()));
				}
				showDialog(getString(R.string.msg_year_is_bigger, sb.toString()));
			} else {
				intentSure.putExtra("frequentFlyer", mBookingFreList);
				setResult(BOOKING, intentSure);
				finish();
			}

			break;
		case R.id.add_Flight_Button:
			mIsAdd = true;
			Intent intent = new Intent(this, AddFligthActivity.class);
			intent.putExtra("isbooking", mIsBooking);
			startActivityForResult(intent, ADD_PASSENGER);
			break;

		default:
			break;
		}
	}

	/**
	 * The left button returns mBookingFreList with BOOKING and finishes, the same outcome as
	 * confirming with no warning; the right button only closes the dialog so the user can change
	 * the selection.
	 */
	private void showDialog(String content) {
		mMessageDialog = new CustomDialog(this);
		mMessageDialog.setHeadTitleText(getString(R.string.notice));
		mMessageDialog.setDialogTitleImage(R.drawable.alert_msg2x);
		mMessageDialog.setDialogTitleText(getString(R.string.notice));
		mMessageDialog.setDialogContent(content, Gravity.NO_GRAVITY, Gravity.LEFT, true);

		mMessageDialog.setLeftListener(null, 0, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intentSure = new Intent();
				intentSure.putExtra("frequentFlyer", mBookingFreList);
				setResult(BOOKING, intentSure);
				finish();
			}
		});

		mMessageDialog.setRightListener(getString(R.string.btn_cancel), 0, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mMessageDialog.dismiss();
			}
		});

		mMessageDialog.setCancelable(false);
		mMessageDialog.show();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A temporary passenger edit reloads the whole list; any other edit swaps the returned
		// passenger into its old row and marks it selected.
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			if (ALTER_PASSENGER == resultCode) { // 修改乘机人信息返回
				if (data.getBooleanExtra("temp", false)) {
					// 修改临时乘机人后重新获取乘机人列表
					mPoint = data.getStringExtra("point");
					getfrequentData();
				} else {// 乘机人信息修改返回刷新数据
					frequentFlyerVO passenger = (frequentFlyerVO) data.getSerializableExtra("passenger");
					// pos ends at the index of the matching row, and the edited object is inserted
					// there so the row keeps its place in the list.
					int pos = -1;
					for (int i = 0; i < mFrequentFlyerVOShowlist.size(); i++) {
						if (!TextUtils.isEmpty(passenger._ID) && passenger._ID.equals(mFrequentFlyerVOShowlist.get(i)._ID)) {
							mFrequentFlyerVOShowlist.remove(i);
							pos = i;
						} else if (!TextUtils.isEmpty(passenger._TEMP) && passenger._TEMP.equals(mFrequentFlyerVOShowlist.get(i)._TEMP)) {
							mFrequentFlyerVOShowlist.remove(i);
							pos = i;
						}
					}
					// 设置修改的乘机人在列表中的位置
					mFrequentFlyerVOShowlist.add(pos, passenger);

					// Re-marks the edited passenger as selected by a nonempty _TEMP or _ID match.
					for (int i = 0; i < mFrequentFlyerVOShowlist.size(); i++) {
						if (!TextUtils.isEmpty(passenger._TEMP) && passenger._TEMP.equals(mFrequentFlyerVOShowlist.get(i)._TEMP))
							mFrequentFlyerVOShowlist.get(i)._SELECTED = "1";
						if (!TextUtils.isEmpty(passenger._ID) && passenger._ID.equals(mFrequentFlyerVOShowlist.get(i)._ID))
							mFrequentFlyerVOShowlist.get(i)._SELECTED = "1";
					}
					// upList may move a row to the top, so it runs before the redraw.
					mPassengerAdapter.upList(mFrequentFlyerVOShowlist);
					mPassengerAdapter.notifyDataSetChanged();
				}
			}
			if (ADD_PASSENGER == resultCode) { // 新增乘机人返回值
				// Only records mPoint; the reload comes from onResume, which follows this callback
				// while mIsAdd is still true after the add button.
				mPoint = data.getStringExtra("point");
			}
		}
	}

	/**
	 * 获取常用乘机人
	 */
	private void getfrequentData() {
		// On success the response list becomes the shown list, and in booking mode the app-held
		// list is appended and the caller's choices checked; on failure in booking mode only the
		// app-held list is shown. Both paths dismiss the waiting dialog.
		threadId = mFrequentFlyerCtrl.searchFrequentFlyerByUserId(user_id, new ResponseCallback<List<frequentFlyerVO>>() {

			@Override
			public void onSuccess(List<frequentFlyerVO> response) {
				mFrequentFlyerVOShowlist = response;
				if ("booking".equals(mComeTag)) {
					// 当前页面已经在订票模式了
					mIsBooking = true;
					// Appends into the response list itself, so temporary passengers follow the
					// server ones.
					mFrequentFlyerVOShowlist.addAll(SzAirApplication.getInstance().mAPPFrequentFlyerList);
					setCheckedItem();
				}

				// 重新获取乘机人后对需要选中的乘机人重新标识

				for (int i = 0; i < mFrequentFlyerVOShowlist.size(); i++) {
					if (!TextUtils.isEmpty(mPoint)) {

						if (mPoint.equals(mFrequentFlyerVOShowlist.get(i)._TEMP))
							mFrequentFlyerVOShowlist.get(i)._SELECTED = "1";
						if (mPoint.equals(mFrequentFlyerVOShowlist.get(i)._ID))
							mFrequentFlyerVOShowlist.get(i)._SELECTED = "1";
					}
				}

				// The adapter keeps its own reference, so it must be handed the new list before
				// the redraw.
				mPassengerAdapter.upList(mFrequentFlyerVOShowlist);
				mPassengerAdapter.notifyDataSetChanged();

				if (mWaitBookDialog != null) {
					mWaitBookDialog.dismiss();
				}
			}

			@Override
			public void onFailure(SOAPException e) {
				UiUtil.showToast(e.getErrorMsg());

				if ("booking".equals(mComeTag)) {

					mIsBooking = true;
					// Clears and refills the current list object instead of replacing it, keeping
					// the adapter's reference valid.
					mFrequentFlyerVOShowlist.clear();
					mFrequentFlyerVOShowlist.addAll(SzAirApplication.getInstance().mAPPFrequentFlyerList);

					mPassengerAdapter.upList(mFrequentFlyerVOShowlist);
					mPassengerAdapter.notifyDataSetChanged();

					setCheckedItem();
				}

				if (mWaitBookDialog != null) {
					mWaitBookDialog.dismiss();
				}

			}
		});
	}

	/**
	 * 订票页面设置已选择旅客为checked状态
	 */
	private void setCheckedItem() {
		// A row is marked if any caller-chosen passenger shares its nonempty _TEMP or _ID; flags
		// are only ever set to "1" here, never cleared.
		try {
			if (mBookingChooseList != null) {
				for (int j = 0; j < mFrequentFlyerVOShowlist.size(); j++) {
					for (int i = 0; i < mBookingChooseList.size(); i++) {
						if (!TextUtils.isEmpty(mBookingChooseList.get(i)._TEMP)
								&& mBookingChooseList.get(i)._TEMP.equals(mFrequentFlyerVOShowlist.get(j)._TEMP)) {
							mFrequentFlyerVOShowlist.get(j)._SELECTED = "1";
						}
						if (!TextUtils.isEmpty(mBookingChooseList.get(i)._ID)
								&& mBookingChooseList.get(i)._ID.equals(mFrequentFlyerVOShowlist.get(j)._ID)) {
							mFrequentFlyerVOShowlist.get(j)._SELECTED = "1";
						}

					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除乘机人
	 */
	private void deletePessenger() {
		// The waiting dialog is shown only with a user id; on success getfrequentData dismisses
		// it, on failure it is dismissed here.
		if (!TextUtils.isEmpty(user_id)) {
			showDialog();
		}
		// Deletes the passenger whose _ID the long press stored in vip.
		threadId = mFrequentFlyerCtrl.deleteFrequentFlyer(user_id, vip, new ResponseCallback<baseRespVO>() {

			@Override
			public void onSuccess(baseRespVO response) {
				delCurrentId = -1;
				getfrequentData();
			}

			@Override
			public void onFailure(SOAPException e) {
				if (mWaitBookDialog != null) {
					mWaitBookDialog.dismiss();
				}
				UiUtil.showToast(e.getErrorMsg());
			}
		});
	}

	/**
	 * 往乘机人列表添加临时乘机人信息，展示用
	 */
	private void addTempFlighter() {
		// Used when there is no user id: shows only the app-held list, then marks the caller's
		// choices and the passenger named by mPoint.
		mIsBooking = true;
		mFrequentFlyerVOShowlist.clear();
		mFrequentFlyerVOShowlist.addAll(SzAirApplication.getInstance().mAPPFrequentFlyerList);

		mPassengerAdapter.upList(mFrequentFlyerVOShowlist);
		mPassengerAdapter.notifyDataSetChanged();
		setCheckedItem();
		for (int i = 0; i < mFrequentFlyerVOShowlist.size(); i++) {
			if (!TextUtils.isEmpty(mPoint)) {
				if (mPoint.equals(mFrequentFlyerVOShowlist.get(i)._TEMP))
					mFrequentFlyerVOShowlist.get(i)._SELECTED = "1";
				if (mPoint.equals(mFrequentFlyerVOShowlist.get(i)._ID))
					mFrequentFlyerVOShowlist.get(i)._SELECTED = "1";
			}

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		delCurrentId = -1;
		// Reloads on each resume unless returning from editing a row; the list source depends on
		// whether a user id is present.
		if (mIsAdd) {
			if (!TextUtils.isEmpty(user_id)) {
				showDialog();
				getfrequentData();
			} else {
				addTempFlighter();
			}
		}
	}

	/**
	 * Binds passenger rows; upList also puts the passenger holding one of the member's own VIP
	 * documents first.
	 */
	class PassengerAdapter extends BaseAdapter {

		public List<frequentFlyerVO> mAdapterList;

		public PassengerAdapter(List<frequentFlyerVO> data) {
			upList(data);
		}

		public void upList(List<frequentFlyerVO> data) {

			wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
			if (mQueryRespVO != null && data != null && data.size() > 0) {
				// Moves the first passenger whose document type and number match a VIP document to
				// index 0; breaking right away stops iteration over the list just changed.
				// Example: [A, B, C] with B matching becomes [B, A, C].
				for (frequentFlyerVO flyer : data) {
					if (cardIsMatch(flyer._DOC_TYPE, flyer._DOC_NUM, mQueryRespVO._VIP_DOCUMENTS)) {
						data.remove(flyer);
						data.add(0, flyer);
						break;
					}
				}
			}
			mAdapterList = data;
		}

		private boolean cardIsMatch(String cardType, String cardNum, List<vipDocument> docmentList) {
			// Returns false for a null or empty document list; a match needs both document type
			// and number to be equal.
			if (docmentList != null && docmentList.size() > 0) {
				for (vipDocument doc : docmentList) {
					if (cardType.equals(doc._DOCUMENTTYPE) && cardNum.equals(doc._DOCUMENTNO)) {
						return true;
					}
				}
			}
			return false;
		}

		@Override
		public int getCount() {
			return mAdapterList == null ? 0 : mAdapterList.size();
		}

		@Override
		public Object getItem(int position) {
			return mAdapterList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			P_ViewHolder holder;

			if (null == convertView) {

				holder = new P_ViewHolder();
				convertView = inflater.inflate(R.layout.passengers_info_item, null);
				holder.rbtn = (CheckBox) convertView.findViewById(R.id.passger_btn);
				holder.passenger_id = (TextView) convertView.findViewById(R.id.passenger_id);
				holder.passengerName = (TextView) convertView.findViewById(R.id.passger_name);
				holder.btn = (Button) convertView.findViewById(R.id.passenger_btn);
				holder.img = (TextView) convertView.findViewById(R.id.passenger_img);
				holder.childTagImage = (TextView) convertView.findViewById(R.id.childTagImage);
				convertView.setTag(holder);
			} else {
				holder = (P_ViewHolder) convertView.getTag();
			}
			String name = mAdapterList.get(position)._SURNAME_CN;
			if (hasCheckBox) {
				holder.rbtn.setVisibility(View.VISIBLE);
				if (!TextUtils.isEmpty(name)) {
					holder.rbtn.setText(name);
				}
			} else {
				holder.rbtn.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(name)) {
					holder.passengerName.setText(name);
				}
			}
			// Only the row at delCurrentId swaps its edit image for the delete button.
			if (delCurrentId == position) {// 显示删除按钮
				holder.img.setVisibility(View.GONE);
				holder.btn.setVisibility(View.VISIBLE);

			} else {
				holder.img.setVisibility(View.VISIBLE);
				holder.btn.setVisibility(View.GONE);
			}
			holder.passenger_id.setText(mAdapterList.get(position)._DOC_NUM);
			if (UIConstants.PAX_child.equals(mAdapterList.get(position)._PAX_TYPE)) {
				holder.childTagImage.setText(R.string.child);
				holder.childTagImage.setVisibility(View.VISIBLE);
			} else if (UIConstants.PAX_adult.equals(mAdapterList.get(position)._PAX_TYPE)) {
				holder.childTagImage.setVisibility(View.GONE);
			} else if (UIConstants.PAX_BABY.equals(mAdapterList.get(position)._PAX_TYPE)) {
				holder.childTagImage.setText(R.string.baby);
				holder.childTagImage.setVisibility(View.VISIBLE);
			}
			final int curposition = position;
			if ("booking".equals(mComeTag)) {
				// 订票页面处理
				holder.img.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						if (mAdapterList.get(curposition)._TEMP != null || "booking".equals(mComeTag)) {
							// Stops onResume from reloading over the edit result when
							// AddFligthActivity returns.
							mIsAdd = false;
							intent.setClass(PassengersInfoActivity.this, AddFligthActivity.class);
							intent.putExtra("parent", BOOKING);
							intent.putExtra("passenger", mAdapterList.get(curposition));
							startActivityForResult(intent, ALTER_PASSENGER);
						}
					}
				});

				final P_ViewHolder rowHolder = holder;
				convertView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Toggling the check box also fires its change listener, which makes the
						// same list update; the contains check keeps the passenger from being
						// added twice.
						if (rowHolder.rbtn.isChecked()) {
							rowHolder.rbtn.setChecked(false);
						} else {
							rowHolder.rbtn.setChecked(true);
						}
						if (rowHolder.rbtn.isChecked()) {
							if (!mBookingFreList.contains(mAdapterList.get(curposition))) {
								mBookingFreList.add(mAdapterList.get(curposition));
								mAdapterList.get(curposition)._SELECTED = "1";
							}
						} else {
							mBookingFreList.remove(mAdapterList.get(curposition));
							mAdapterList.get(curposition)._SELECTED = "";
						}
					}

				});
			} else {
				// 非订票页面处理
				convertView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						if ("checkin".equals(mComeTag)) {
							Intent checkIntent = new Intent();
							checkIntent.putExtra("passenger", mAdapterList.get(curposition));
							setResult(CHECKIN, checkIntent);
							finish();
						} else {
							intent.setClass(PassengersInfoActivity.this, PassengerManagerActivity.class);
							intent.putExtra("position", mAdapterList.get(curposition));
							startActivity(intent);
						}
					}

				});
			}

			// Set before the check state below so that applying _SELECTED fires this listener for
			// the current position, keeping mBookingFreList in line with the flags for reused
			// rows.
			holder.rbtn.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						if (!mBookingFreList.contains(mAdapterList.get(curposition))) {
							mBookingFreList.add(mAdapterList.get(curposition));
							mAdapterList.get(curposition)._SELECTED = "1";
						}
					} else {
						mBookingFreList.remove(mAdapterList.get(curposition));
						mAdapterList.get(curposition)._SELECTED = "";
					}
				}
			});

			if (!TextUtils.isEmpty(mAdapterList.get(position)._SELECTED)) {
				holder.rbtn.setChecked(true);
			} else {
				holder.rbtn.setChecked(false);
			}

			if (!"booking".equals(mComeTag)) {
				// 长按显示删除按钮
				final P_ViewHolder rowHolder = holder;
				// Stores the row's _ID in vip for deletePessenger, arms this row's delete button
				// and redraws so the button shows.
				convertView.setOnLongClickListener(new OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						vip = mAdapterList.get(curposition)._ID;
						delCurrentId = curposition;
						notifyDataSetChanged();
						// 点击删除按钮 开始操作
						rowHolder.btn.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								cdialog = new CustomDialog(PassengersInfoActivity.this);
								cdialog.setDialogTitleImage(R.drawable.alert_msg2x);
								cdialog.setDialogTitleText(getString(R.string.notice));
								cdialog.setDialogContent(getString(R.string.dialog_del_passenger), Gravity.CENTER,
										Gravity.CENTER);
								cdialog.setHeadTitleText(getString(R.string.flight_info));
								cdialog.setLeftListener(getString(R.string.dialog_del_srue), 0, LBListener);
								cdialog.setRightListener(getString(R.string.dialog_del_canceal), 0, RBListener);
								cdialog.setPhoneListener(View.GONE, null);
								cdialog.setCancelable(false);
								cdialog.show();
							}
						});
						return true;
					}
				});
			} else {// 订票页面处理
				// Booking rows have no long-press delete.
				mIsBooking = true;
			}
			return convertView;
		}

		/**
		 * 每一项的控件
		 * 
		 * 
		 */
		public class P_ViewHolder {
			/** 选择乘机人 */
			private CheckBox rbtn;
			/** 乘机人 证件号 */
			private TextView passenger_id;
			/** 乘机人姓名 */
			private TextView passengerName;
			/** 十字架按钮 */
			private TextView img;
			/** 删除按钮 */
			private Button btn;
			/** 儿童标记 */
			private TextView childTagImage;
		}

	}

	/**
	 * Confirm closes the dialog and deletes the passenger stored in vip.
	 */
	private OnClickListener LBListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			cdialog.dismiss();
			deletePessenger();
		}
	};
	/**
	 * Cancel closes the dialog and hides the armed delete button.
	 */
	private OnClickListener RBListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			cdialog.dismiss();
			delCurrentId = -1;
			mPassengerAdapter.notifyDataSetChanged();
		}
	};

}
