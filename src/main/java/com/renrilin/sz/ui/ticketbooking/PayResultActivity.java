/*
 * Shows the payment outcome and routes the user onward. The message passed under
 * VersionManagement.KEY_107 is displayed, and the order number passed under ORDERNO is kept for
 * the order button. The parent's back button closes this screen and opens ticket booking; the
 * show-order button opens that order's details.
 */
package com.renrilin.sz.ui.ticketbooking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.model.OrderListModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.renrilin.sz.ui.ordermanagement.OrderDetailActivity;
import com.renrilin.sz.ui.ordermanagement.OrderManagementActivity;

public class PayResultActivity extends Activity {
	int REQUEST_CODE_SELECT_SEAT = 99;
	public static String ORDERNO="";
	private String message="";
	private String orderId="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticketbooking_pay_result_activity);
		UiUtil.customeTitle(this, getText(R.string.lab_ticket_reservation).toString());
		// Without the message extra the tips view keeps its layout text.
		if (getIntent().getExtras() != null&&getIntent().getExtras().containsKey(VersionManagement.KEY_107)) {
			message = (String) getIntent().getStringExtra(VersionManagement.KEY_107);
			TextView tv107=(TextView)findViewById(R.id.textView_tips_107);
			tv107.setText(message);
		}
		if(getIntent().getExtras() != null&&getIntent().getExtras().containsKey(ORDERNO)){
			orderId=(String)getIntent().getStringExtra(ORDERNO);
		}
		initUI();

	}

	void initUI() {
		Button btBack = (Button) getParent().findViewById(R.id.button_back);
		btBack.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// getCurrentFocus may be null; the empty catch keeps the back action going.
				try {
					im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {
				}
				// Finishing first removes this result screen before ticket booking is started.
				finish();
				Intent intent = new Intent(PayResultActivity.this, TicketBookingActivity.class);
				UiUtil.startActivity(PayResultActivity.this, TicketBookingActivity.class, intent, null, "1");
			}
		});
		Button btShowOrder = (Button) findViewById(R.id.button_showorder);
		btShowOrder.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent =new Intent(PayResultActivity.this,OrderDetailActivity.class);
				// Only the order number is filled in on the model handed to the detail screen.
				OrderListModel mOrderListObj=new OrderListModel();
				mOrderListObj.setOrderNumber(orderId);
				// Sets the shared MyApplication flag before opening the details.
				MyApplication.isreflash=true;
				intent.putExtra("order_list_obj", mOrderListObj);
				UiUtil.startActivity(PayResultActivity.this,OrderDetailActivity.class, intent, OrderManagementActivity.class, "2");
				
			}
		});
	}
}
