/*
 * Cancels one order and shows the outcome on screen. onCreate takes the serialized order from the
 * intent extra, clears the result text and calls the base class's startThread. requestApi sends
 * the cancel call for that order's number. onResult reads the reply: on success it logs analytics
 * and rebinds the parent's back button to return to the order query screen, and on failure it
 * picks a message from the order's two status fields.
 */
package com.renrilin.sz.ui.ordermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.OrderListModel;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 取消订单界面
 * 
 */
public class CancelOrderActivity extends StLoadableActivity {
	/**
	 * Extra key under which callers pass the serialized OrderListModel to cancel.
	 */
	public static final String Extra_ORDER_OBJ = "order_obj";
	TextView tvResult;
	/**
	 * Stays null when the extra is absent, but requestApi and the failure branch read it, so
	 * callers must always supply the extra.
	 */
	OrderListModel mOrderObj = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.order_cancel_activity);
		UiUtil.customeTitle(this, getResources().getString(R.string.order_cancel_title));
		if (getIntent().getExtras()!=null&&getIntent().getExtras().containsKey(Extra_ORDER_OBJ)) {
			mOrderObj = (OrderListModel) getIntent().getSerializableExtra(Extra_ORDER_OBJ);
		}
		tvResult = (TextView)findViewById(R.id.textView1);
		// Cleared so no text appears until the reply has been handled.
		tvResult.setText("");
		startThread();
	}
	
	protected void onResult(StBaseType baseTtype){
		super.onResult(baseTtype);
		ResultModel obj = (ResultModel)baseTtype;
		if (obj==null) {
			Toast.makeText(this, getText(R.string.fenvavik_no_result).toString(), Toast.LENGTH_SHORT).show();
		}else if ("0".equals(obj.getResultValue())) {
			StatService.onEvent(this, "cancel_order_1",
					"订单管理-取消订单成功");
			MobclickAgent.onEvent(this, "cancel_order_1",
					"订单管理-取消订单成功");
			tvResult.setText(R.string.order_cancel_tips);
			// The back button lives in the parent activity, so this screen must be hosted inside
			// one (getParent() non-null).
			Button btBack = (Button)getParent().findViewById(R.id.button_back);
			btBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					// getCurrentFocus() can be null when nothing has focus; the catch ignores that
					// and any other failure so navigation still happens.
					try {
						im.hideSoftInputFromWindow(getCurrentFocus()
								.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					} catch (Exception e) {
					}
					Intent m = new Intent(CancelOrderActivity.this,
							OrderManagementActivity.class);
					// CLEAR_TOP reuses an existing order screen and drops the activities above it.
					m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Passing the device id under "isfree" lets OrderManagementActivity skip its
					// login redirect when no user is logged in.
					m.putExtra("isfree", MyApplication.DEVICE_ID);
					UiUtil.startActivity(CancelOrderActivity.this,
							OrderManagementActivity.class, m, null, "1");
				}
			});
		}else {
			StatService.onEvent(this, "cancel_order_2",
					"订单管理-取消订单失败");
			MobclickAgent.onEvent(this, "cancel_order_2",
					"订单管理-取消订单失败");
			// The failure text depends on whether both the pay status and the ticket pay status
			// are "0", or either one has any other value.
			if ("0".equals(mOrderObj.getPayStatus())&&"0".equals(mOrderObj.getTicketPayStatus())) {
				tvResult.setText(R.string.order_cancel_failed_tips);
			}else {
				tvResult.setText(R.string.order_cancel_failed_other_tips);
			}
				
		}
	}

	@Override
	public StBaseType requestApi() throws Exception {
		return GlobalApi.getInstance().cancelOrder(mOrderObj.getOrderNumber());
	}

}
