/*
 * Shows the signed-in user's orders in a pull-to-refresh list, ten at a time. initView does one of
 * two things. It may show a single order passed in the intent under "order_info", with paging and
 * refresh turned off. Otherwise, when the application holds a query response, it starts the first
 * request. requestData sends the query, and its callback appends the results to mInOrderInfoList,
 * which the adapter displays; onRefresh and onLoadMore set mIsRefreshFlag and mIndex before
 * calling it. Orders changed on the detail and refund screens are merged back into the same list
 * by order number in onActivityResult.
 */
package com.neusoft.szair.ui.ordermanagement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.OrderManageCtrl;
import com.neusoft.szair.model.ordersearch.orderInfoVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.common.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 预订订单列表画面
 * 
 *
 */

@SuppressLint("SimpleDateFormat")
public class OrderManagementActivity extends BaseActivity implements
		XListView.IXListViewListener{

    /**
     * Result code from the refund screen; its intent carries the updated order under
     * "order_refund".
     */
    private static final int REFUND = 110;// 退款

    /**
     * Result code from the detail screen; its intent carries the updated order under "order_item".
     */
    private static final int DETAIL = 205;// 订单详情
    
	private XListView orderManagementList;

	private OrderManageCtrl mOrderManageCtrl;

	private SzAirApplication mSzAirApplication;
	private OrderManagementAdapter mOrderManagementAdapter;
	/**
	 * Offset sent with each request; it moves in steps of 10, the page size, and goes back to 0 on
	 * refresh.
	 */
	private int mIndex = 0;

	// 记录刷新时间
	private String mRefreshTime;
	// 展示的订单列表
	private List<orderInfoVO> mOrderInfoList = new ArrayList<orderInfoVO>();
	/**
	 * Backing list for the adapter; each page is appended here, and the list is cleared only when
	 * a refresh result arrives.
	 */
	private List<orderInfoVO> mInOrderInfoList = new ArrayList<orderInfoVO>();

	private WaitingDialogFullScreen mWaitBookDCDialog;

	private orderInfoVO mOrderInfoVO;

	/**
	 * Turned off once a page returns fewer than 10 orders, so later load-more gestures stop the
	 * footer without sending a request.
	 */
	private boolean onLoadMoreFlag = true;

	/**
	 * True while the pending request is a pull-refresh, so its result replaces the list instead of
	 * extending it.
	 */
	private boolean mIsRefreshFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.order_management_activity, getString(R.string.order_management));
		initView();
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		// 布局文件
		orderManagementList = (XListView) findViewById(R.id.orderManagementList);
		// 订单查询Controller
		mOrderManageCtrl = OrderManageCtrl.getInstance();

		mSzAirApplication = SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);

		boolean av = UiUtil.isNetAvailable();
		if (!av) {
			UiUtil.showToast(getString(R.string.network_unavailable));
		} else {

			showLoadingDialog();

			mOrderManagementAdapter = new OrderManagementAdapter(this,
					mInOrderInfoList);

			orderManagementList.setAdapter(mOrderManagementAdapter);
			// No stored query response means a single order was handed in, so no request is sent
			// and both pull gestures are disabled.
			if (SzAirApplication.getInstance().getWrappedQueryRespVO() == null) {
				mOrderInfoVO = (orderInfoVO) getIntent().getSerializableExtra(
						"order_info");
				mOrderInfoList.add(mOrderInfoVO);
				mInOrderInfoList.add(mOrderInfoVO);
				mWaitBookDCDialog.dismiss();
				mOrderManagementAdapter.initList(mOrderInfoList);
				mOrderManagementAdapter.notifyDataSetChanged();
				orderManagementList.setPullLoadEnable(false);
				orderManagementList.setPullRefreshEnable(false);
			} else {
				requestData(mIndex);
			}
		}

	}

	/**
	 * 发送网络请求
	 */
	private void requestData(int index) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Stamped when the request is sent; onRefresh later shows this value as the last refresh
		// time.
		mRefreshTime = format.format(new Date());
		final String threadId = mOrderManageCtrl.queryOrderByUserId(
				mSzAirApplication.getUserId_2(), 10, index,
				new ResponseCallback<List<orderInfoVO>>() {
					@Override
					public void onSuccess(List<orderInfoVO> response) {

						// 当得到内容以后让控件可以加载更多
						orderManagementList.setPullLoadEnable(true);
						orderManagementList.setPullRefreshEnable(true);
						// The listener is attached only after the first successful page, so pull
						// gestures cannot start a request before any data exists.
						orderManagementList
								.setXListViewListener(OrderManagementActivity.this);

						// Clearing here, after the new page has arrived, keeps the old rows in
						// place until the replacement data is ready.
						if (mIsRefreshFlag) {
							mInOrderInfoList.clear();
						}
						mWaitBookDCDialog.dismiss();
						// A short page marks the end of the data: for example, 7 orders returned
						// sets the flag to false, and the next load-more only stops the footer.
						if (response.size() < 10) {
							onLoadMoreFlag = false;
						}
						addToInOrderInfoList(response);
						mOrderManagementAdapter.initList(mInOrderInfoList);
						mOrderManagementAdapter.notifyDataSetChanged();
						orderManagementList.stopLoadMore();
						orderManagementList.stopRefresh();

					}

					@Override
					public void onFailure(SOAPException e) {
						orderManagementList.setPullLoadEnable(false);
						orderManagementList.setPullRefreshEnable(false);
						mWaitBookDCDialog.dismiss();
						UiUtil.showToast(R.string.order_null_hint);
					}

				});

		// The dialog's dismiss button cancels the pending request using the id that
		// queryOrderByUserId returned.
		mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mWaitBookDCDialog.dismiss();
				mOrderManageCtrl.cancelRequest(threadId);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			if (resultCode == DETAIL) {
				orderInfoVO mOrderInfo = (orderInfoVO) data
						.getSerializableExtra("order_item");
				// Rows are matched by _ORDER_NO, not by position, and every row with that order
				// number receives the new status.
				for (int i = 0; i < mInOrderInfoList.size(); i++) {
					if (mInOrderInfoList.get(i)._ORDER_NO
							.equals(mOrderInfo._ORDER_NO)) {
						mInOrderInfoList.get(i)._ORDER_STATUS = mOrderInfo._ORDER_STATUS;
					}
				}
				mOrderManagementAdapter.initList(mInOrderInfoList);
				mOrderManagementAdapter.notifyDataSetChanged();
			}
			if (resultCode == REFUND) {
				orderInfoVO mOrderInfo = (orderInfoVO) data
						.getSerializableExtra("order_refund");
				for (int i = 0; i < mInOrderInfoList.size(); i++) {
					// Only the passenger list is copied back from the refund result; other fields
					// stay as they were loaded.
					if (mInOrderInfoList.get(i)._ORDER_NO
							.equals(mOrderInfo._ORDER_NO)) {
						mInOrderInfoList.get(i)._PASSENGERS = mOrderInfo._PASSENGERS;
					}
				}
				mOrderManagementAdapter.initList(mInOrderInfoList);
				mOrderManagementAdapter.notifyDataSetChanged();
			}
		}
	}

	private void showLoadingDialog() {
		mWaitBookDCDialog = new WaitingDialogFullScreen(this);
		mWaitBookDCDialog.setCancelable(false);
		mWaitBookDCDialog.show();
	}

	@Override
	public void onRefresh() {
		orderManagementList.setRefreshTime(mRefreshTime);
		// 设置刷新标识
		mIsRefreshFlag = true;
		// 参数重新设置
		mIndex = 0;
		onLoadMoreFlag = true;

		// 加载数据
		requestData(mIndex);
	}

	@Override
	public void onLoadMore() {
		// The old offset is kept so it can be restored when no further page exists.
		int index = mIndex;
		// 刷新标识false
		mIsRefreshFlag = false;
		mIndex = mIndex + 10;

		if (onLoadMoreFlag) {
			// 加载数据
			requestData(mIndex);
		} else {
			orderManagementList.stopLoadMore();
			// Example: mIndex 20 became 30 above, but with no more pages it is set back to 20, the
			// offset of the last page actually requested.
			mIndex = index;
		}

	}

	/**
	 * 把请求结果加入到集合
	 * 
	 * @param mOrderInfoList
	 *            集合
	 */
	private List<orderInfoVO> addToInOrderInfoList(
			List<orderInfoVO> mOrderInfoList) {

		for (orderInfoVO oi : mOrderInfoList) {
			mInOrderInfoList.add(oi);
		}
		return mInOrderInfoList;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
