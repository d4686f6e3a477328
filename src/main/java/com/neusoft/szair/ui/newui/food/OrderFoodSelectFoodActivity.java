/*
 * Lets the user choose between a set meal and single-item meals for one flight. It reads the
 * flight number, flight date, ticket number, passenger name and operate type from the launching
 * intent and forwards all five unchanged to OrderFoodActivity. The two click handlers differ only
 * in the KEY_IS_MEAL_SET flag, true for the set-meal option and false for the item list. Before
 * wiring them it calls three SzAirApplication getters for offer, meal and set-meal type data,
 * ignoring their return values.
 */
package com.neusoft.szair.ui.newui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;

/**
 * 选择setmeal 或 meallist 页面
 * 
 */
public class OrderFoodSelectFoodActivity extends BaseActivity {

    /** 选择套装餐 */
    private TextView tv_meal_set;
    /** 选择单品餐 */
    private TextView tv_meal_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setTitleBar(R.layout.layout_newui_food_select_food,
                getString(R.string.first_cabin_order_food));

        initView();
    }

    /**
     * 初始化视图及数据
     */
    private void initView() {

        // Registers this screen with the application-wide activity list.
        SzAirApplication.getInstance().addActivity(this);

        // 得到页面所有控件
        tv_meal_set = (TextView) findViewById(R.id.tv_meal_set);
        tv_meal_list = (TextView) findViewById(R.id.tv_meal_list);

        Intent intent = getIntent();
        // Listeners are attached only inside this branch, so without an intent both options would
        // stay inert.
        if (intent != null) {

            // 套装餐列表
            SzAirApplication.getInstance().getOfferList();
            // 单品餐列表
            SzAirApplication.getInstance().getMealList();
            // 套装餐 二级餐种
            SzAirApplication.getInstance().getMealSetSecondMealTypeInfoVO();

            // Each extra is read once and captured as a final by both listeners; a missing key
            // reads as null and is forwarded as null.
            final String flightNo = intent
                    .getStringExtra("KEY_FLIGHT_NO");
            final String flightDate = intent
                    .getStringExtra("KEY_FLIGHT_DATE");
            final String ticketNo = intent
                    .getStringExtra("KEY_TICKET_NO");
            final String psgName = intent
                    .getStringExtra("KEY_PSG_NAME");
            final String operateType = intent
                    .getStringExtra("KEY_OPERATE_TYPE");

            // Set-meal choice: opens OrderFoodActivity with KEY_IS_MEAL_SET true.
            tv_meal_set.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(
                            OrderFoodSelectFoodActivity.this,
                            OrderFoodActivity.class);
                    intent.putExtra("KEY_FLIGHT_NO", flightNo);
                    intent.putExtra("KEY_FLIGHT_DATE",
                            flightDate);
                    intent.putExtra("KEY_TICKET_NO", ticketNo);
                    intent.putExtra("KEY_PSG_NAME", psgName);
                    intent.putExtra("KEY_OPERATE_TYPE",
                            operateType);
                    // This flag is the only value that differs from the item-list handler below.
                    intent.putExtra("KEY_IS_MEAL_SET", true);
                    startActivity(intent);
                }
            });

            // Single-item choice: same extras, with KEY_IS_MEAL_SET false.
            tv_meal_list.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(
                            OrderFoodSelectFoodActivity.this,
                            OrderFoodActivity.class);
                    intent.putExtra("KEY_FLIGHT_NO", flightNo);
                    intent.putExtra("KEY_FLIGHT_DATE",
                            flightDate);
                    intent.putExtra("KEY_TICKET_NO", ticketNo);
                    intent.putExtra("KEY_PSG_NAME", psgName);
                    intent.putExtra("KEY_OPERATE_TYPE",
                            operateType);
                    intent.putExtra("KEY_IS_MEAL_SET", false);
                    startActivity(intent);
                }
            });
        }
    }
}
