/*
 * Shows the traveller's bookings in two tabs: an order list and a list of flights read from a
 * local cache. For a logged-in member, orders are fetched from OrderManageCtrl in pages of 10.
 * Each page is either appended to mInOrderInfoList or replaces it, depending on mIsRefreshFlag,
 * and OrderManagerAdapter draws the rows from that shared list. Without member info, only the
 * order passed in the intent is shown, and pulling to refresh or load is turned off.
 * showLoadingDialog must run before either branch in initView, because both dismiss
 * mWaitBookDCDialog. Returning from any screen started here reloads the member's order list.
 */
package com.neusoft.szair.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.OrderManageCtrl;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.newui.fullchannel.fullchannelVO;
import com.neusoft.szair.model.newui.fullchannel.searchFullchannelResultVO;
import com.neusoft.szair.model.ordersearch.orderInfoVO;
import com.neusoft.szair.model.ordersearch.orderPnrInfoVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.common.XListView;
import com.neusoft.szair.ui.newui.changedate.FlyManagerAdapter;
import com.neusoft.szair.util.CacheUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Also registers itself as the XListView pull listener, but only after the first successful page
 * arrives.
 */
public class TravelOrderActivity extends BaseActivity implements XListView.IXListViewListener {

	/**
	 * Boolean intent extra; when true the flight tab is checked during initView, which runs that
	 * tab's access check.
	 */
	public static final String KEY_IS_FLY = "KEY_IS_FLY";

	private static final int ORDER_PAY_NOTICKET = 199;
	private static final int ORDER_PAY = 200;
	private static final int ORDER_REFUND = 201;
	private static final int ORDER_CANCEL = 202;
	private static final int ORDER_NO_PAY = 203;
	/**
	 * Request code used when opening both the order detail and the flight detail screens;
	 * onActivityResult does not compare it.
	 */
	private static final int DETAIL = 205;// 订单详情
	private static final int REFUND = 110;

	private XListView orderManagementListView;
	private OrderManagerAdapter mOrderManagementAdapter;

	/** 在内存中存储的订单回复信息对象 */
	private List<orderInfoVO> mInOrderInfoList = new ArrayList<orderInfoVO>();
	private WaitingDialogFullScreen mWaitBookDCDialog;

	private SzAirApplication szAirApplication;

	/**
	 * True makes the next successful response replace the list, false makes it append; it starts
	 * false, so the first page is appended to the empty list.
	 */
	private boolean mIsRefreshFlag;

	private CustomDialog cDialog;
	// 刷新时间控制

	private String mRefreshOrderTime;
	private String mRefreshFlyTime;

	private RadioButton rg_my_order;
	private RadioButton rg_my_fly;
	private View flyManagementLayout;
	private ListView lv_my_fly;
	private FlyManagerAdapter flyManagerAdapter;
	private List<fullchannelVO> mFullchannelVOList;
	/**
	 * True while the order tab is shown; onRefresh and onLoadMore act on orders only when it is
	 * true.
	 */
	private boolean selectedFlag = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.layout_newui_order_manager, getString(R.string.order_management));
		initView();
	}

	private void initView() {
		szAirApplication = SzAirApplication.getInstance();
		szAirApplication.addActivity(this);
		rg_my_order = (RadioButton) findViewById(R.id.rg_my_order);
		rg_my_fly = (RadioButton) findViewById(R.id.rg_my_fly);
		flyManagementLayout = (View) findViewById(R.id.flyManagementLayout);

		orderManagementListView = (XListView) findViewById(R.id.orderManagementList);
		lv_my_fly = (ListView) findViewById(R.id.lv_my_fly);
		rg_my_order.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The order button is used as the tab switch: checking it shows the orders, and
				// unchecking it tries to open the flight tab.
				if (isChecked) {
					selectedFlag = true;
					orderManagementListView.setVisibility(View.VISIBLE);
					flyManagementLayout.setVisibility(View.GONE);
				} else {
					wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
					// The flight tab is allowed only for a member whose identify type is "1" or
					// "2", or who has a non-empty _CLKCRM_ID; anyone else gets the toast below.
					if (mQueryRespVO != null
							&& ("1".equals(mQueryRespVO._VIPDETAILS._IDENTIFY_TYPE)
									|| "2".equals(mQueryRespVO._VIPDETAILS._IDENTIFY_TYPE) || !TextUtils
									.isEmpty(mQueryRespVO._VIPDETAILS._CLKCRM_ID))) {
						
						selectedFlag = false;
						orderManagementListView.setVisibility(View.GONE);
						flyManagementLayout.setVisibility(View.VISIBLE);
						// The flight adapter is built once and reused on later switches. If the
						// cache returns nothing, no adapter is set and the next switch tries the
						// cache again.
						if (flyManagerAdapter == null) {
							searchFullchannelResultVO mFullchannelResultVO = CacheUtil
									.getSearchFullchannelResultVOUseByMyFly(SzAirApplication.getInstance()
											.getUserId_2());
							if (mFullchannelResultVO != null && mFullchannelResultVO._FULL_CHANNEL != null) {
								mFullchannelVOList = mFullchannelResultVO._FULL_CHANNEL;
								flyManagerAdapter = new FlyManagerAdapter(mFullchannelVOList);
								lv_my_fly.setAdapter(flyManagerAdapter);
								lv_my_fly.setOnItemClickListener(new AdapterView.OnItemClickListener() {

									@Override
									public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
										// Looks up the item by the click id rather than by
										// position.
										fullchannelVO mFullchannelVO = flyManagerAdapter.getItem((int) id);
										Intent intent = new Intent();
										intent.setClass(TravelOrderActivity.this, TravelFlyDetailActivity.class);
										intent.putExtra("order_info", mFullchannelVO);
										startActivityForResult(intent, DETAIL);
									}
								});
							}
						}
					} else {
						UiUtil.showToast(R.string.msg_has_not_auth);
						// Checking the order button fires this listener again with isChecked true,
						// which restores the order list's visibility and sets selectedFlag back to
						// true.
						rg_my_fly.setChecked(false);
						rg_my_order.setChecked(true);
					}
				}
			}
		});
		// If the order button starts out checked, unchecking it fires the listener above, so the
		// access check runs before the orders are loaded.
		if (getIntent().getBooleanExtra(KEY_IS_FLY, false)) {
			rg_my_order.setChecked(false);
			rg_my_fly.setChecked(true);
		}
		// Creates mWaitBookDCDialog; every later dismiss call in this class depends on it
		// existing.
		showLoadingDialog();
		mOrderManagementAdapter = new OrderManagerAdapter();
		orderManagementListView.setAdapter(mOrderManagementAdapter);
		 orderManagementListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		 @Override
		 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		 // Rows with id -1 are ignored; for order rows the id equals the index in
		 // mInOrderInfoList, because getItemId returns the position.
		 if (id != -1) {
		 orderInfoVO mInfoVO = (orderInfoVO) mOrderManagementAdapter.getItem((int) id);
		 Intent intent = new Intent();
		 intent.setClass(TravelOrderActivity.this, OrderDetailActivityNew.class);
		 intent.putExtra("order_info", mInfoVO);
		 startActivityForResult(intent, DETAIL);
		 }
		 }
		 });
		// 如果会员信息为空则显示传入的订单
		if (SzAirApplication.getInstance().getWrappedQueryRespVO() == null) {
			// 非会员乘机人状态
			// 添加到订单信息节点
			orderInfoVO mOrderInfoVO = (orderInfoVO) getIntent().getSerializableExtra("order_info");
			if (mOrderInfoVO != null) {
				mInOrderInfoList.add(mOrderInfoVO);
			}
			// No request is made here, so the dialog is closed at once and both pull gestures are
			// disabled.
			mWaitBookDCDialog.dismiss();
			mOrderManagementAdapter.notifyDataSetChanged();
			orderManagementListView.setPullLoadEnable(false);
			orderManagementListView.setPullRefreshEnable(false);
		} else {
			// Starts at row 0 and asks for the first page of 10.
			requestOrderData(0);
		}
	}

	/**
	 * rowIndex is the offset of the first order to fetch, and the page size is fixed at 10;
	 * onLoadMore passes the current list size, so with 20 orders loaded it asks from row 20.
	 */
	private void requestOrderData(int rowIndex) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Stamped when the request starts, not when it ends; onRefresh shows this time on the
		// list.
		mRefreshOrderTime = simpleDateFormat.format(new Date());
		// The returned thread id is kept so the dialog's dismiss button can cancel this request.
		final String threadId = OrderManageCtrl.getInstance().queryOrderByUserId(
				SzAirApplication.getInstance().getUserId_2(), 10, rowIndex,

				new ResponseCallback<List<orderInfoVO>>() {

					@Override
					public void onSuccess(List<orderInfoVO> response) {
						mWaitBookDCDialog.dismiss();
						orderManagementListView.setPullRefreshEnable(true);
						orderManagementListView.setXListViewListener(TravelOrderActivity.this); // 上拉加载和刷新监听

						// A short page is taken as the last one: if 7 orders come back, loading
						// more is turned off. A full page of 10 leaves it on, even if nothing
						// follows.
						if (response.size() < 10) {
							orderManagementListView.setPullLoadEnable(false);
						} else {
							orderManagementListView.setPullLoadEnable(true);
						}

						// 判断是刷新还是加载更多。true刷新，false加载更多
						if (mIsRefreshFlag) {
							mInOrderInfoList.clear();
						}

						// 运行成功，通过数据填充ListView
						mInOrderInfoList.addAll(response);
						mOrderManagementAdapter.notifyDataSetChanged();
						// 停止加载更多
						orderManagementListView.stopLoadMore();
						// Both stop calls are made whichever gesture started the request, so that
						// neither indicator is left spinning.
						orderManagementListView.stopRefresh();
					}

					@Override
					public void onFailure(SOAPException e) {
						// After a failure both gestures stay off, so only a return from another
						// screen (onActivityResult) can reload the list.
						orderManagementListView.setPullLoadEnable(false);
						orderManagementListView.setPullRefreshEnable(false);
						mWaitBookDCDialog.dismiss();
						UiUtil.showToast(R.string.order_null_hint);
					}
				});

		// 关闭加载框并取消请求
		mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mWaitBookDCDialog.dismiss();
				OrderManageCtrl.getInstance().cancelRequest(threadId);
			}
		});
	}

	/**
	 * 返回本页面时刷新列表
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// For a member, every return from a started screen reloads the list, whatever the request
		// and result codes are. On the fly tab only the refresh time is set and no data is requested.
		if (SzAirApplication.getInstance().getWrappedQueryRespVO() != null) {
			onRefresh();
		}
	}

	

	private void showLoadingDialog() {
		// Not cancelable by the back key, so dismiss_Btn is the user's way out while the first
		// page loads.
		mWaitBookDCDialog = new WaitingDialogFullScreen(this);
		mWaitBookDCDialog.setCancelable(false);
		mWaitBookDCDialog.show();
	}

	/**
	 * 刷新加载
	 */
	@Override
	public void onRefresh() {
		// Marks the next response as a replacement for the list. On the flight tab only the stored
		// refresh time is shown, and nothing is fetched.
		mIsRefreshFlag = true;
		if (selectedFlag) {
			orderManagementListView.setRefreshTime(mRefreshOrderTime);
			requestOrderData(0);
		} else {
			orderManagementListView.setRefreshTime(mRefreshFlyTime);
		}
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		// Appends the next page, offset by the number of orders already held; it does nothing on
		// the flight tab.
		mIsRefreshFlag = false;
		if (selectedFlag) {
			requestOrderData(mInOrderInfoList.size());
		}
		
	}

	/**
	 * Draws order rows straight from the activity's mInOrderInfoList, so every change to that list
	 * must be followed by notifyDataSetChanged.
	 */
	private class OrderManagerAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mInOrderInfoList == null ? 0 : mInOrderInfoList.size();
		}

		@Override
		public orderInfoVO getItem(int position) {
			return mInOrderInfoList == null ? null : mInOrderInfoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is the position; the list's click handler relies on this to index
			// mInOrderInfoList.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			orderInfoVO mInfoVO;

			// A new row is inflated and its views are looked up once, then cached in a ViewHolder
			// tag; a recycled row reuses the cached views.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(TravelOrderActivity.this).inflate(
						R.layout.item_newui_travel_order, null);
				viewHolder.order_top = convertView.findViewById(R.id.order_top);
				viewHolder.order_bottom = convertView.findViewById(R.id.order_bottom);
				viewHolder.tv_order_no = (TextView) convertView.findViewById(R.id.tv_order_no);
				viewHolder.tv_order_status = (TextView) convertView.findViewById(R.id.tv_order_status);
				viewHolder.tv_ordr_person_name = (TextView) convertView
						.findViewById(R.id.tv_ordr_person_name);
				viewHolder.tv_ordr_person_number = (TextView) convertView
						.findViewById(R.id.tv_ordr_person_number);
				viewHolder.tv_order_city_start = (TextView) convertView
						.findViewById(R.id.tv_order_city_start);
				viewHolder.tv_order_city_end = (TextView) convertView
						.findViewById(R.id.tv_order_city_end);
				viewHolder.tv_order_time = (TextView) convertView.findViewById(R.id.tv_order_time);
				viewHolder.tv_order_date = (TextView) convertView.findViewById(R.id.tv_order_date);
				viewHolder.tv_order_flight_no = (TextView) convertView
						.findViewById(R.id.tv_order_flight_no);
				viewHolder.iv_order_info = (ImageView) convertView.findViewById(R.id.iv_order_info);
				viewHolder.rl_flight_back = convertView.findViewById(R.id.rl_flight_back);
				viewHolder.tv_order_city_start_2 = (TextView) convertView
						.findViewById(R.id.tv_order_city_start_2);
				viewHolder.tv_order_city_end_2 = (TextView) convertView
						.findViewById(R.id.tv_order_city_end_2);
				viewHolder.tv_order_time_2 = (TextView) convertView.findViewById(R.id.tv_order_time_2);
				viewHolder.tv_order_date_2 = (TextView) convertView.findViewById(R.id.tv_order_date_2);
				viewHolder.tv_order_flight_no_2 = (TextView) convertView
						.findViewById(R.id.tv_order_flight_no_2);
				viewHolder.iv_order_info_2 = (ImageView) convertView.findViewById(R.id.iv_order_info_2);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			mInfoVO = mInOrderInfoList.get(position);
			viewHolder.tv_order_no.setText(mInfoVO._ORDER_NO);
			// getOrderStatusStrId returns a string resource id, which is shown as the status text
			// and also chooses the background pair.
			int strId = mInfoVO.getOrderStatusStrId();
			viewHolder.tv_order_status.setText(strId);
			if (strId == R.string.label_order_status_ticketed) {
				viewHolder.order_top.setBackgroundResource(R.drawable.newui_travel_order_bg_top_ticketed);
				viewHolder.order_bottom
						.setBackgroundResource(R.drawable.newui_travel_order_bg_bottom_ticketed);
			} else if (strId == R.string.label_order_status_ticketing) {
				viewHolder.order_top.setBackgroundResource(R.drawable.newui_travel_order_bg_top_ticketing);
				viewHolder.order_bottom
						.setBackgroundResource(R.drawable.newui_travel_order_bg_bottom_ticketing);
			} else if (strId == R.string.label_order_status_to_be_paid) {
				viewHolder.order_top.setBackgroundResource(R.drawable.newui_travel_order_bg_top_to_be_paid);
				viewHolder.order_bottom
						.setBackgroundResource(R.drawable.newui_travel_order_bg_bottom_to_be_paid);
			} else {
				viewHolder.order_top.setBackgroundResource(R.drawable.newui_travel_order_bg_top_cancelled);
				viewHolder.order_bottom
						.setBackgroundResource(R.drawable.newui_travel_order_bg_bottom_cancelled);
			}
			// Orders without passengers return here, after only the number, status and backgrounds
			// have been set on the row.
			if (mInfoVO._PASSENGERS == null || mInfoVO._PASSENGERS.size() <= 0) {
				return convertView;
			}

			// The first passenger's name is shown; with more than one passenger it is formatted
			// through label_person_name, and label_person_number receives the count, for example
			// 3.
			String name = mInfoVO._PASSENGERS.get(0)._PASSENGER_NAME;
			if (mInfoVO._PASSENGERS.size() > 1) {
				name = getString(R.string.label_person_name, name);
			}
			String number = getString(R.string.label_person_number, mInfoVO._PASSENGERS.size());
			viewHolder.tv_ordr_person_name.setText(name);
			viewHolder.tv_ordr_person_number.setText(number);
			// Flight segments are read from the first passenger only, and the row shows the
			// outbound segment at index 0.
			List<orderPnrInfoVO> orderPnrInfoVOs = mInfoVO._PASSENGERS.get(0)._FLIGHT_INFO;

			if (orderPnrInfoVOs == null || orderPnrInfoVOs.size() <= 0) {
				return convertView;
			}

			final orderPnrInfoVO pnrInfoVO = orderPnrInfoVOs.get(0);
			viewHolder.tv_order_city_start.setText(pnrInfoVO._ORG_FULLNAME);
			viewHolder.tv_order_city_end.setText(pnrInfoVO._DST_FULLNAME);
			// Shown as departure time, a dash, then the _PEC_TIME value.
			viewHolder.tv_order_time.setText(pnrInfoVO._DEP_TIME + "-" + pnrInfoVO._PEC_TIME);
			viewHolder.tv_order_date.setText(pnrInfoVO._DEP_DATE);
			viewHolder.tv_order_flight_no.setText(pnrInfoVO._FLIGHT_NO);
			viewHolder.iv_order_info.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A new dialog is created on every tap; cDialog holds the latest one, so the
					// close button dismisses that one.
					cDialog = new CustomDialog(TravelOrderActivity.this);
					cDialog.setDialogTitleImage(R.drawable.ico1_1);
					cDialog.setHeadTitleText(getString(R.string.query_used));
					cDialog.setDialogTitleText(getString(R.string.alter_instruction));
					String serviceConditions = "";
					// Falls back to the international_condition text when the segment has no
					// change or refund text.
					if (!TextUtils.isEmpty(pnrInfoVO._CHANGE_REFUND)) {
						serviceConditions = pnrInfoVO._CHANGE_REFUND;
					} else {
						serviceConditions = getString(R.string.international_condition);
					}
					cDialog.setDialogContent(serviceConditions, View.VISIBLE, 3);
					cDialog.setLeftListener(null, View.VISIBLE, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							cDialog.dismiss();
						}
					});

					// Hides the right button and blocks the back key, so the left button is the
					// only way to close the dialog.
					cDialog.setRightListener(null, View.GONE, null);
					cDialog.setCancelable(false);
					cDialog.show();
				}
			});
			// 如果是往返则也显示第二程的信息
			if ("WF".equals(mInfoVO._HC_TYPE) && orderPnrInfoVOs.size() > 1) {
				final orderPnrInfoVO backPnrInfoVO = orderPnrInfoVOs.get(1);
				viewHolder.rl_flight_back.setVisibility(View.VISIBLE);
				viewHolder.tv_order_city_start_2.setText(backPnrInfoVO._ORG_FULLNAME);
				viewHolder.tv_order_city_end_2.setText(backPnrInfoVO._DST_FULLNAME);
				viewHolder.tv_order_time_2.setText(backPnrInfoVO._DEP_TIME + "-"
						+ backPnrInfoVO._PEC_TIME);
				viewHolder.tv_order_date_2.setText(backPnrInfoVO._DEP_DATE);
				viewHolder.tv_order_flight_no_2.setText(backPnrInfoVO._FLIGHT_NO);
				viewHolder.iv_order_info_2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						cDialog = new CustomDialog(TravelOrderActivity.this);
						cDialog.setDialogTitleImage(R.drawable.ico1_1);
						cDialog.setHeadTitleText(getString(R.string.query_used));
						cDialog.setDialogTitleText(getString(R.string.alter_instruction));
						String serviceConditions = "";
						if (!TextUtils.isEmpty(backPnrInfoVO._CHANGE_REFUND)) {
							serviceConditions = backPnrInfoVO._CHANGE_REFUND;
						} else {
							serviceConditions = getString(R.string.international_condition);
						}
						cDialog.setDialogContent(serviceConditions, View.VISIBLE, 3);
						cDialog.setLeftListener(null, View.VISIBLE, new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								cDialog.dismiss();
							}
						});

						cDialog.setRightListener(null, View.GONE, null);
						cDialog.setCancelable(false);
						cDialog.show();
					}
				});

			} else {
				// It has to be hidden explicitly, because a recycled row may still show the return
				// leg of an earlier order.
				viewHolder.rl_flight_back.setVisibility(View.GONE);
			}

			return convertView;
		}

		/**
		 * Holds the row's views so getView does not look them up again when a row is recycled.
		 */
		class ViewHolder {
			TextView tv_order_no;
			TextView tv_order_status;
			TextView tv_ordr_person_name;
			TextView tv_ordr_person_number;
			TextView tv_order_city_start;
			TextView tv_order_city_end;
			TextView tv_order_time;
			TextView tv_order_date;
			TextView tv_order_flight_no;
			ImageView iv_order_info;
			TextView tv_order_city_start_2;
			TextView tv_order_city_end_2;
			TextView tv_order_time_2;
			TextView tv_order_date_2;
			TextView tv_order_flight_no_2;
			ImageView iv_order_info_2;
			View rl_flight_back;
			View order_top;
			View order_bottom;
		}

	}
}
