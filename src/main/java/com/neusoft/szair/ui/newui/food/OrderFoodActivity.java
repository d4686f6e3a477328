/*
 * Runs the first-class meal ordering screen. A narrow tab-strip pager has one tab per meal type
 * plus a final offerings tab, and it is kept in step with a content pager backed by
 * FoodViewPagerAdapter. initView takes the meal and offering lists from the SzAirApplication
 * singleton, sizes the strip and links the two pagers through selectItem. On submit it sends the
 * selected meals and offerings through FirstClassMealCtrl.orderFCMeal. A "1" response opens a
 * non-cancelable success dialog whose button calls SzAirApplication.exit(), and any other response
 * or failure shows a toast.
 */
package com.neusoft.szair.ui.newui.food;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.FirstClassMealCtrl;
import com.neusoft.szair.model.food.mealNameConditionVO;
import com.neusoft.szair.model.food.offeringConditionVO;
import com.neusoft.szair.model.food.offeringVO;
import com.neusoft.szair.model.food.secondMealTypeInfoVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderFoodActivity extends BaseActivity {

    /**
     * Intent extra keys. initView reads the set-meal flag, flight number, flight date, ticket
     * number, passenger name and operate type from these.
     */
    public final static String KEY_IS_MEAL_SET = "KEY_IS_MEAL_SET";
    public final static String KEY_MEAL_SET_LIST = "KEY_MEAL_SET_LIST";
    public final static String KEY_FLIGHT_NO = "KEY_FLIGHT_NO";
    public final static String KEY_FLIGHT_DATE = "KEY_FLIGHT_DATE";
    public final static String KEY_TICKET_NO = "KEY_TICKET_NO";
    public final static String KEY_PSG_NAME = "KEY_PSG_NAME";
    public final static String KEY_CITY = "KEY_CITY";
    public final static String KEY_OPERATE_TYPE = "KEY_OPERATE_TYPE";

    public final static String KEY_MEAL_LIST = "KEY_MEAL_LIST";
    public final static String KEY_OFFER_LIST = "KEY_OFFER_LIST";

	/* 头部tab */
    private View rl_food_title;
    /**
     * The arrows are shown only while more tabs lie past that edge of the strip, and
     * onPageSelected updates them.
     */
    private ImageView tv_left;
    private ImageView tv_right;
    /**
     * Tab-strip pager. initView sets its width to one tab's width, so each of its pages is exactly
     * one tab.
     */
    private ViewPager vp_food_title;
    private MyViewpagerAdapter viewpagerAdapter;
	/* 餐食 */
    private List<secondMealTypeInfoVO> mealList;
    private List<offeringVO> offeringList;
    private FoodViewPagerAdapter foodViewPagerAdapter;
    private ViewPager vp_food_item;
	/* 提交 */
    private TextView tv_btn;

    /**
     * Kept in a field so the success dialog built in showConfirmDialog can be referenced after it
     * is shown.
     */
    private CustomDialog mConfirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_newui_food_order, getString(R.string.title_first_cabin_order_food));
        initView();
    }

    /**
     * Must run after setTitleBar in onCreate, because every findViewById here looks up views from
     * that layout.
     */
    private void initView() {

        SzAirApplication.getInstance().addActivity(this);

        rl_food_title = findViewById(R.id.rl_food_title);
        tv_left = (ImageView) findViewById(R.id.tv_left);
        tv_right = (ImageView) findViewById(R.id.tv_right);
        vp_food_title = (ViewPager) findViewById(R.id.vp_food_title);
        vp_food_item = (ViewPager) findViewById(R.id.vp_food_item);
        tv_btn = (TextView) findViewById(R.id.tv_btn);

        Intent intent = getIntent();
        if (intent != null) {

            boolean isMealSet = intent.getBooleanExtra(KEY_IS_MEAL_SET, false);
            if (isMealSet) {
                mealList = new ArrayList<>();
                // With the set-meal flag set, only the application's single set-meal entry is
                // shown, so there is one meal tab plus the offerings tab.
                mealList.add(SzAirApplication.getInstance().getMealSetSecondMealTypeInfoVO());
            } else {
                mealList = SzAirApplication.getInstance().getMealList();
            }

            offeringList = SzAirApplication.getInstance().getOfferList();

            final String flightNo = intent.getStringExtra(KEY_FLIGHT_NO);
            final String flightDate = intent.getStringExtra(KEY_FLIGHT_DATE);
            final String ticketNo = intent.getStringExtra(KEY_TICKET_NO);
            final String psgName = intent.getStringExtra(KEY_PSG_NAME);
            final String operateType = intent.getStringExtra(KEY_OPERATE_TYPE);

            // If either list is null or empty, neither pager gets an adapter and the submit button
            // gets no listener, so the screen stays inert.
            if (mealList == null || mealList.size() == 0 || offeringList == null
                    || offeringList.size() == 0) {
                return;
            }

            // Tab count is mealList.size() + 1. For example, 5 meals give 6 tabs, which is more
            // than 3, so a 1080px display gives each tab 360px and three tabs show at once with
            // the right arrow left visible. With 1 meal there are 2 tabs, each 1080 / 2 = 540px,
            // and both arrows are hidden.
            if (mealList.size() + 1 > 3) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vp_food_title
                        .getLayoutParams();
                layoutParams.width = getWindowManager().getDefaultDisplay()
                        .getWidth() / 3;
                vp_food_title.setLayoutParams(layoutParams);
                tv_left.setVisibility(View.GONE);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vp_food_title
                        .getLayoutParams();
                layoutParams.width = getWindowManager().getDefaultDisplay()
                        .getWidth() / (mealList.size() + 1);
                vp_food_title.setLayoutParams(layoutParams);
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
            }

            viewpagerAdapter = new MyViewpagerAdapter();
            vp_food_title.setAdapter(viewpagerAdapter);
            // The limit equals the page count, so every prebuilt tab view stays attached and
            // destroyItem is never needed while the screen is open.
            vp_food_title.setOffscreenPageLimit(mealList.size() + 1);

            foodViewPagerAdapter = new FoodViewPagerAdapter(getApplicationContext(),
                    mealList, offeringList);
            vp_food_item.setAdapter(foodViewPagerAdapter);
            vp_food_item.setOffscreenPageLimit(mealList.size() + 1);

            // Touches anywhere on the wider title layout are forwarded to the narrow strip pager,
            // so swipes outside its bounds still scroll the tabs.
            rl_food_title.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return vp_food_title.dispatchTouchEvent(event);
                }
            });

            vp_food_title.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // With 6 tabs, maxIndex is 3, so swiping to page 4 or 5 snaps back to 3 and
                    // the three visible tabs never run past the last one. The left arrow hides at
                    // page 0 and the right arrow hides once the position reaches maxIndex. With 3
                    // or fewer tabs all of them fit, so the strip is pinned to page 0.
                    if (viewpagerAdapter.getCount() > 3) {
                        int maxIndex = (viewpagerAdapter.getCount() - 3);
                        if (position > maxIndex) {
                            vp_food_title.setCurrentItem(maxIndex);
                        }

                        if (position == 0) {
                            tv_left.setVisibility(View.GONE);
                        } else {
                            tv_left.setVisibility(View.VISIBLE);
                        }

                        if (position >= (viewpagerAdapter.getCount() - 3)) {
                            tv_right.setVisibility(View.GONE);
                        } else {
                            tv_right.setVisibility(View.VISIBLE);
                        }
                    } else {
                        vp_food_title.setCurrentItem(0);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Swiping the content only re-highlights the matching tab through selectItem. It does
            // not scroll the tab strip.
            vp_food_item.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    selectItem(position, false);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            //submit
            tv_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // This local variable shadows the mealList field and only wraps the selected
                    // meal names for the request. An empty selection shows a toast and sends
                    // nothing.
                    final mealNameConditionVO mealList = new mealNameConditionVO();
                    final List<String> mealStrList = foodViewPagerAdapter.getSelectedMealList();
                    if (mealStrList == null || mealStrList.isEmpty()) {
                        UiUtil.showToast(R.string.msg_food_order_select);
                        return;
                    }

                    mealList._MEAL_NAME = mealStrList;

                    final offeringConditionVO offerList = new offeringConditionVO();
                    // Offerings are not required; whatever the adapter reports is sent as is.
                    offerList._OFFERING = foodViewPagerAdapter.getSelectedOfferingList();

                    FirstClassMealCtrl.getInstance().orderFCMeal(flightNo, flightDate, ticketNo, psgName,
                            operateType, mealList, offerList,
                            new ResponseCallback<String>() {

                                @Override
                                public void onSuccess(String response) {
                                    // Only the exact string "1" counts as success. The summary
                                    // joins meals with "、" and ends them with a newline, then
                                    // appends the offerings joined by "、". For example, meals [A,
                                    // B] and offerings [C] give "A、B\nC".
                                    if ("1".equals(response)) {
                                        StringBuilder sb = new StringBuilder();
                                        for (int i = 0; i < mealStrList.size(); i++) {
                                            sb.append(mealStrList.get(i));
                                            if (i == mealStrList.size() - 1) {
                                                sb.append("\n");
                                            } else {
                                                sb.append("、");
                                            }
                                        }

                                        // Reads the adapter's offering selection again when the
                                        // response arrives, rather than reusing the list that was
                                        // sent.
                                        List<String> offerList = foodViewPagerAdapter.getSelectedOfferingList();
                                        if (offerList != null && offerList.size() > 0) {
                                            for (int i = 0; i < offerList.size(); i++) {
                                                sb.append(offerList.get(i));
                                                if (i != offerList.size() - 1) {
                                                    sb.append("、");
                                                }
                                            }
                                        }

                                        showConfirmDialog(sb.toString());
                                    } else {
                                        UiUtil.showToast(R.string.msg_food_order_failed);
                                    }
                                }

                                @Override
                                public void onFailure(SOAPException e) {
                                    UiUtil.showToast(R.string.msg_food_order_failed);
                                }
                            });
                }
            });
        }
    }

    /**
     * The dialog is non-cancelable, so its confirm button is the only way out, and that button
     * calls SzAirApplication.exit(). Both the head title and the dialog title use the same success
     * string, and the content is centred at size 18.
     */
    protected void showConfirmDialog(String content) {
        mConfirmDialog = new CustomDialog(this);
        mConfirmDialog.setHeadTitleText(getString(R.string.title_food_order_successed));
        mConfirmDialog.setDialogTitleImage(R.drawable.alert_msg2x);
        mConfirmDialog.setDialogTitleText(getString(R.string.title_food_order_successed));
        mConfirmDialog.setDialogContent(content,
                18, Gravity.CENTER);
        mConfirmDialog.setLeftListener(getString(R.string.btn_sure), 0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SzAirApplication.getInstance().exit();
            }
        });
        mConfirmDialog.setCancelable(false);
        mConfirmDialog.show();
    }

    /**
     * A tab click passes true and moves the content pager. That move fires the content pager's
     * onPageSelected, which calls back here with false and highlights the same tab again. This
     * does not loop, because selectTitleItem never moves a pager.
     */
    private void selectItem(int item, boolean isFromTitle) {
        if (isFromTitle) {
            vp_food_item.setCurrentItem(item);
        } else {
            viewpagerAdapter.selectTitleItem(item);
        }
    }

    /**
     * Builds every tab TextView in advance. selectedTextView holds the single highlighted tab, so
     * each selection first resets the previous one to the normal colour.
     */
    private class MyViewpagerAdapter extends PagerAdapter {
        private List<TextView> viewList = new ArrayList<TextView>();
        private TextView selectedTextView;

        public MyViewpagerAdapter() {
            for (int i = 0; i < mealList.size(); i++) {
                secondMealTypeInfoVO mealTypeInfoVO = mealList.get(i);
                final TextView textView = new TextView(getApplicationContext());
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.WHITE);
                textView.setText(mealTypeInfoVO._SECOND_MEAL_TYPE);
                viewList.add(textView);
                // Copied into a final local so each click listener opens its own page index.
                final int item = i;
                textView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (selectedTextView != null) {
                            selectedTextView.setBackgroundColor(getResources().getColor(R.color.order_food_tab_normal));
                        }
                        textView.setBackgroundColor(getResources().getColor(R.color.order_food_tab_select));
                        selectedTextView = textView;
                        selectItem(item, true);
                    }
                });

                // The first meal tab starts highlighted, matching the content pager's initial page
                // 0.
                if (i == 0) {
                    textView.setBackgroundColor(getResources().getColor(R.color.order_food_tab_select));
                    selectedTextView = textView;
                } else {
                    textView.setBackgroundColor(getResources().getColor(R.color.order_food_tab_normal));
                }
            }

            // The offerings tab is always last, at index mealList.size(), which is the index its
            // click passes to selectItem.
            final TextView textView = new TextView(getApplicationContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setText(R.string.text_offering);
            viewList.add(textView);
            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (selectedTextView != null) {
                        selectedTextView.setBackgroundColor(getResources().getColor(R.color.order_food_tab_normal));
                    }
                    textView.setBackgroundColor(getResources().getColor(R.color.order_food_tab_select));
                    selectedTextView = textView;
                    selectItem(mealList.size(), true);
                }
            });
        }

        /**
         * item must lie in 0..mealList.size(). The content pager's page indices match the tab
         * indices one to one.
         */
        public void selectTitleItem(int item) {
            if (selectedTextView != null) {
                selectedTextView.setBackgroundColor(getResources().getColor(R.color.order_food_tab_normal));
            }
            TextView textView = viewList.get(item);
            textView.setBackgroundColor(getResources().getColor(R.color.order_food_tab_select));
            selectedTextView = textView;
        }

        @Override
        public int getCount() {
            return mealList.size() + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Returns the prebuilt TextView itself as the page key, and isViewFromObject matches it by
         * identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ViewPager pViewPager = ((ViewPager) container);
            View view = viewList.get(position);
            pViewPager.addView(view);
            return view;
        }

        /**
         * Removes the same prebuilt view rather than discarding it, so instantiateItem can add it
         * back later.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(viewList.get(position));
        }
    }
}
