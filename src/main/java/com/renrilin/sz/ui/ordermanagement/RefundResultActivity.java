/*
 * Shows the outcome of a batch refund. onCreate reads the outcome maps from the RESULT extra,
 * counts entries whose "value" is "1" as successes and all others as failures, then logs a success
 * or failure event to Baidu StatService and Umeng MobclickAgent and shows the matching
 * VersionManagement text. The back button, taken from the parent activity's layout, returns to
 * OrderManagementActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes this screen.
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
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

public class RefundResultActivity extends Activity {
    private ArrayList<Map<String, Object>> list;

    /**
     * Extra key that RefundActivity.onResult uses when it passes its successList here.
     */
    public static final String RESULT = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_refund_result_activity);
        UiUtil.customeTitle(RefundResultActivity.this, getResources().getString(R.string.order_refund_title));

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(RESULT)) {
            list = (ArrayList<Map<String, Object>>) getIntent().getSerializableExtra(RESULT);
        }

        int success = 0;
        int failed = 0;

        for (int i = 0; i < list.size(); i++) {
            // The value is compared as text, so "0" or any other code besides "1" counts as a
            // failure.
            if ("1".equals(list.get(i).get("value").toString())) {
                success++;
            } else {
                failed++;
            }
        }

        // A tie counts as success: one success and one failure, or an empty list with 0 and 0,
        // shows KEY_127; only more failures than successes shows KEY_128.
        if (success >= failed) {
            StatService.onEvent(this, "return_ticket_1", "订单管理-退票成功");
            MobclickAgent.onEvent(this, "return_ticket_1", "订单管理-退票成功");
            ((TextView) findViewById(R.id.textView1)).setText(VersionManagement.getInstance().getContentString(this,
                    VersionManagement.KEY_127));
        } else {
            StatService.onEvent(this, "return_ticket_2", "订单管理-退票失败");
            MobclickAgent.onEvent(this, "return_ticket_2", "订单管理-退票失败");
            ((TextView) findViewById(R.id.textView1)).setText(VersionManagement.getInstance().getContentString(this,
                    VersionManagement.KEY_128));
        }

        // 返回
        Button btBack = (Button) getParent().findViewById(R.id.button_back);
        btBack.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                // 隐藏键盘
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // getCurrentFocus() can return null; the empty catch lets the handler still
                // navigate back.
                try {
                    im.hideSoftInputFromWindow(RefundResultActivity.this.getCurrentFocus()
                            .getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }

                Intent intent = new Intent(RefundResultActivity.this, OrderManagementActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP makes the system close activities above an existing
                // OrderManagementActivity instead of stacking another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                UiUtil.startActivity(RefundResultActivity.this, OrderManagementActivity.class, intent, null, "1");
                finish();
            }
        });
    }
}
