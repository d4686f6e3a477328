/*
 * Lists the orders that match the date range, pay status and id chosen on OrderManagementActivity.
 * onCreate copies the four intent extras into fields, turns off refreshing and starts loading.
 * ensureUI shows the two dates. requestApi sends them to getOrderList together with the logged-in
 * user's phone number and id. Rows are built by OrderManagementActivity's shared static builder,
 * and a tap opens OrderDetailActivity for that order.
 */
package com.renrilin.sz.ui.ordermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.OrderListModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StListActivity;

/**
 * 订单
 * 
 */
public class HistoryOrderListActivity extends StListActivity {
	public static final String Extra_DATE_START = "date_start";
	public static final String Extra_DATE_END = "date_end";
	public static final String Extra_PAY_STATUS  = "pay_status";
	/**
	 * The same "isfree" key is used by CancelOrderActivity and OrderManagementActivity; it carries
	 * the device id for queries made without a login.
	 */
	public static final String Extra_PAY_IDNumber = "isfree";
	String mDateStart;
	String mDateEnd;
	String mPayStatus;
	String mPayIDNumber;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_history_list_activity);
		UiUtil.customeTitle(this, getResources().getString(R.string.ordermanagent_history_order));
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_DATE_START)) {
			mDateStart = getIntent().getStringExtra(Extra_DATE_START);
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_DATE_END)) {
			mDateEnd = getIntent().getStringExtra(Extra_DATE_END);
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_PAY_STATUS)) {
			mPayStatus = getIntent().getStringExtra(Extra_PAY_STATUS);
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_PAY_IDNumber)) {
			mPayIDNumber = getIntent().getStringExtra(Extra_PAY_IDNumber);
		}
		// Refreshing is turned off; the list loads once per onCreate.
		setIsRefreshable(false);
		startThread();
	}

	@Override
	protected void ensureUI() {
		super.ensureUI();
		TextView tvDateStart = (TextView) findViewById(R.id.textView_date_start);
		TextView tvDateEnd = (TextView) findViewById(R.id.textView_date_end);
		tvDateStart.setText(mDateStart);
		tvDateEnd.setText(mDateEnd);
	}

	@Override
	public Group requestApi() throws Exception {
		Group result_list = new Group();
		// Empty strings are sent when no user is logged in, so a guest query still goes out,
		// identified only by mPayIDNumber.
		String phoneNo = "";
		String userId = "";
		if (MyApplication.getInstance().getUser_2() != null) {
			phoneNo = MyApplication.getInstance().getUser_2().getPhoneNo();
			userId = MyApplication.getInstance().getUser_2().getUserId();
		}
		return GlobalApi.getInstance().getOrderList(phoneNo, mDateStart,
				mDateEnd, mPayStatus,userId, mPayIDNumber);
		
	}

	@Override
	public View createItemView(StBaseType baseTtype) {
		// The shared builder reads the static OrderManagementActivity.context for status texts and
		// colours, so that activity must have been created first.
		return OrderManagementActivity.createOrdrItemView(this, baseTtype);
	}
	
	protected void onClickObject(StBaseType baseTtype){
		Intent intent = new Intent(this, OrderDetailActivity.class);
		intent.putExtra("order_list_obj", (OrderListModel)baseTtype);
		// Sets the global refresh flag before opening the detail screen, as
		// OrderManagementActivity.onResume also does.
		MyApplication.isreflash=true;
		UiUtil.startActivity(this, OrderDetailActivity.class, intent);
	}

}
