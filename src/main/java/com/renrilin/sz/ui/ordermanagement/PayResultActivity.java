/*
 * Shows the payment-result screen: an optional tip text from the intent, a back button in the
 * hosting parent's title bar, and a button that opens the paid order's details. onCreate reads the
 * extras into message and orderId, then initUI wires both buttons; the details handler copies
 * orderId only when clicked, so it sees whatever onCreate stored. Back leads to
 * OrderManagementActivity, and the details button hands OrderDetailActivity an OrderListModel with
 * only the order number set.
 */
package com.renrilin.sz.ui.ordermanagement;

import android.app.Activity;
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

public class PayResultActivity extends Activity {
    /**
     * Used as the intent-extra key under which onCreate looks for the order number; since the
     * field is public and mutable, the key is whatever it holds when onCreate runs.
     */
    public static String ORDERNO = "";

    int REQUEST_CODE_SELECT_SEAT = 99; // 选择坐席请求代码

    private String message = "";

    /**
     * Stays empty when the order-number extra is absent, and the details button then sends an
     * empty order number.
     */
    private String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ticketbooking_pay_result_activity);
        UiUtil.customeTitle(PayResultActivity.this, getText(R.string.lab_ticket_reservation).toString());

        // The tip view is only filled when the KEY_107 extra exists; otherwise it keeps its layout
        // text.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(VersionManagement.KEY_107)) {
            message = getIntent().getStringExtra(VersionManagement.KEY_107);
            TextView tv107 = (TextView) findViewById(R.id.textView_tips_107);
            tv107.setText(message);
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(ORDERNO)) {
            orderId = getIntent().getStringExtra(ORDERNO);
        }

        initUI();
    }

    /**
     * The back button is looked up in the parent activity's layout through getParent(), so this
     * activity has to run inside a parent that contains button_back.
     */
    @SuppressWarnings("deprecation")
    void initUI() {
        // 返回
        Button btBack = (Button) getParent().findViewById(R.id.button_back);
        btBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // 隐藏键盘
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // getCurrentFocus() returns null when no view has focus; the empty catch lets the
                // handler go on to navigation in that case.
                try {
                    im.hideSoftInputFromWindow(PayResultActivity.this.getCurrentFocus().getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {

                }

                // finish() only marks this activity to close; the following lines still run and
                // open the order management screen.
                PayResultActivity.this.finish();
                Intent intent = new Intent(PayResultActivity.this, OrderManagementActivity.class);
                UiUtil.startActivity(PayResultActivity.this, OrderManagementActivity.class, intent, null, "1");
            }
        });

        // 查看订单按钮 Button
        Button btShowOrder = (Button) findViewById(R.id.button_showorder);
        btShowOrder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(PayResultActivity.this, OrderDetailActivity.class);
                // The detail screen gets a fresh model whose only field set here is the order
                // number.
                OrderListModel mOrderListObj = new OrderListModel();
                mOrderListObj.setOrderNumber(orderId);
                // Sets the application-wide isreflash flag before OrderDetailActivity is started.
                MyApplication.isreflash=true;
                intent.putExtra("order_list_obj", mOrderListObj);
                UiUtil.startActivity(PayResultActivity.this, OrderDetailActivity.class, intent,
                        OrderManagementActivity.class, "2");

            }
        });
    }
}
