/*
 * Shows the flight list that an earlier search put in the Intent, for a new booking or, when the
 * is_change_ticket extra is set, for rebooking a ticket. It also lets the user re-query the
 * previous or next day, sort and filter. onCreate reads the city and rebooking extras, then initUI
 * binds the views and getRequestDate fills the list from the serialized flightSearchResultVO. A
 * day change goes through TicketBookingCtrl behind a cancellable full-screen loading dialog and
 * restores the old dates on failure or cancel; searchSuccess then rebuilds the adapter and clears
 * the sort and filter state. mIsWF chooses between the outbound and return lists, mIsFilter points
 * sorting at the filtered list, and the two sort flags flip between ascending and descending on
 * each tap.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.TicketBookingCtrl;
import com.neusoft.szair.model.flightsearch.flightInfoVO;
import com.neusoft.szair.model.flightsearch.flightSearchResultVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.newui.ChangeDatePersonInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * @描述 查询航班列表；客票改签航班列表
 */
@SuppressLint("SimpleDateFormat") 
public class FlightQueryResultActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Built in initUI from the date_format2 string resource. It compares the departure date with
     * today and parses and reformats dates in getLastDay, so mDeptime and mBackwayTime must be in
     * this pattern.
     */
    private SimpleDateFormat mSimpleDateFormat;
    private TextView fly_date;// 选择的日期
    /** 前一天 **/
    private static final int BEFORE = 1;
    /** 后一天 **/
    private static final int AFTER = 2;
    private String mStartCity;// 起飞城市
    private String mArriveCity;// 抵达城市
    private String mLimit;// 乘客限制，用于查询航班列表
    private String mStartCode;// 起飞三字码
    private String mArriveCode;// 抵达三字码
    private String mDeptime;// 起飞日期，用于查询航班列表
    private String mBackwayTime;// 返程日期，用于查询航班列表
    private List<flightInfoVO> mFlightlist;// 去程航班集合
    private List<flightInfoVO> mFlightlist2;// 回程航班集合
    /**
     * Result of the last filter confirmation. The sort handlers read it only while mIsFilter is
     * true, and it can be the full leg list itself when both filter choices were left unlimited.
     */
    private List<flightInfoVO> mFilterFlightlist;
    private TextView now_date;// 顶部航班最低价展示textView
    private String mAirModel;// 筛选的机型
    private String mTimeQuantum;// 筛选的时间段
    private WaitingDialogFullScreen mWaitBookDCDialog;// 加载动画
    private TextView check_filter_text;// 筛选TextView
    private ImageView check_filter_image;// 筛选图片
    private LinearLayout check_filter_layout;// 筛选布局
    private LinearLayout timeSortLayout;// 按照时间排序
    private LinearLayout priceSortLayout;// 按照价格排序
    private ImageView timeSortImage;
    private ImageView priceSortImage;
    private TextView timeSortText;
    private TextView priceSortText;
    /**
     * True after an ascending time sort. orderByTime reads it to pick the opposite direction, so
     * taps alternate; orderByPrice clears it, so going back to the time sort starts ascending.
     */
    private boolean mIsTimeAsc;// 按照时间排序的标志
    private boolean mIsPriceAsc;// 按照价格排序的标志
    /**
     * Set by filterOver and cleared by initFilterOrder. While it is true, sorting works on
     * mFilterFlightlist instead of the whole leg list.
     */
    private boolean mIsFilter;// 按照筛选排序的标志
    /**
     * Set whenever the backway extra is non-empty; it makes a day change shift both dates and use
     * the round-trip query.
     */
    private boolean mIsBackWay;// 判断是否是往返程
    /**
     * Set only by the ref flag in getRequestDate. It selects mFlightlist2 for filtering and
     * sorting and makes removeFlight trim the application's shared lists.
     */
    private boolean mIsWF;// 判断是否是返程，返程时不可以换日期查询
    private View topView;
    private ListView listView;
    private FlightCheckAdapter mFlightCheckAdapter;
    /**
     * Derived as mDeptime.substring(5), everything after the first five characters, and shown in
     * fly_date.
     */
    private String mDate;// 选择日期前几位，不含年
    private flightSearchResultVO mFlightSearchResultVO;
    private TextView tv_no_flight;
    private LinearLayout preDayLayout;
    private LinearLayout nextDayLayout;
    /** 客票改签乘客以及航程信息实体类 **/
    private ChangeDatePersonInfo changeDatePersonInfo;
    /** 客票改签标识，默认不是 **/
    private boolean isChangeTicket = false;

    /**
     * 给出航班列表item的高亮选中效果
     */
    private int mCurrentPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 由查询界面传过来的城市名称
        mStartCity = getIntent().getStringExtra("start");
        mArriveCity = getIntent().getStringExtra("arrive");

        // 客票改签的跳转
        isChangeTicket = getIntent().getBooleanExtra("is_change_ticket", false);
        // changeDatePersonInfo is read only when rebooking. Otherwise it stays null, and every
        // adapter or query path that uses it first checks isChangeTicket.
        if (isChangeTicket) {
            changeDatePersonInfo = (ChangeDatePersonInfo) getIntent().getSerializableExtra("changedate_info");
        }

        StringBuffer title = new StringBuffer();
        title.append(mStartCity).append(getString(R.string.cut)).append(mArriveCity);
        setTitleBar(R.layout.check_flight_activity, title.toString());
        initUI();
    }

    /**
     * Registers this activity with SzAirApplication, binds every view and click listener, builds
     * the date format and then loads the initial list; the format must exist before any click
     * handler runs.
     */
    void initUI() {
        SzAirApplication.getInstance().addActivity(this);
        check_filter_text = (TextView) this.findViewById(R.id.check_filter_text);
        fly_date = (TextView) this.findViewById(R.id.fly_date);
        listView = (ListView) this.findViewById(R.id.flight_listview);
        now_date = (TextView) this.findViewById(R.id.now_date);
        timeSortLayout = (LinearLayout) this.findViewById(R.id.timeSortLayout);
        priceSortLayout = (LinearLayout) this.findViewById(R.id.priceSortLayout);
        timeSortImage = (ImageView) this.findViewById(R.id.timeSortImage);
        priceSortImage = (ImageView) this.findViewById(R.id.priceSortImage);
        timeSortText = (TextView) this.findViewById(R.id.timeSortText);
        priceSortText = (TextView) this.findViewById(R.id.priceSortText);
        topView = (View) this.findViewById(R.id.topView);
        check_filter_image = (ImageView) this.findViewById(R.id.check_filter_image);
        check_filter_layout = (LinearLayout) this.findViewById(R.id.check_filter_layout);
        preDayLayout = (LinearLayout) this.findViewById(R.id.preDayLayout);
        nextDayLayout = (LinearLayout) this.findViewById(R.id.nextDayLayout);

        mSimpleDateFormat = new SimpleDateFormat(getString(R.string.date_format2));
        tv_no_flight = (TextView) this.findViewById(R.id.tv_no_flight);
        check_filter_layout.setOnClickListener(this);
        timeSortLayout.setOnClickListener(this);
        priceSortLayout.setOnClickListener(this);
        preDayLayout.setOnClickListener(this);
        nextDayLayout.setOnClickListener(this);
        // Any exception while reading the extras, such as a missing flight object, is printed here
        // and the screen keeps the views already set.
        try {
            getRequestDate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Tapping a row toggles its highlight: tapping the highlighted row again resets
     * mCurrentPosition to -1, meaning no row; the second setCurPosition call is the one that takes
     * effect.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mFlightCheckAdapter.setCurPosition(position);
        if (position == mCurrentPosition) {
            mCurrentPosition = -1;
        } else {
            mCurrentPosition = position;
        }
        mFlightCheckAdapter.setCurPosition(mCurrentPosition);
        mFlightCheckAdapter.notifyDataSetChanged();
        // Scrolls so the tapped row sits position + 200 pixels below the list top; for row 3 that
        // offset is 203.
        listView.setSelectionFromTop(position, position + 200);
    }

    /**
     * 获取查询获取的航班列表数据
     */
    private void getRequestDate() {
        // The flight extra is used at once, so a missing extra throws here and is caught in
        // initUI. Both leg lists and all date extras are read before the branch so the
        // empty-result path can still show the date.
        mFlightSearchResultVO = (flightSearchResultVO) this.getIntent().getSerializableExtra("flight");
        mFlightlist = mFlightSearchResultVO._FLIGHT_INFO_LIST;
        mFlightlist2 = mFlightSearchResultVO._FLIGHT_INFO_LIST2;
        String flag = getIntent().getStringExtra("flag");
        mLimit = getIntent().getStringExtra("limit");
        mStartCode = getIntent().getStringExtra("startCode");
        mArriveCode = getIntent().getStringExtra("arriveCode");
        mDeptime = getIntent().getStringExtra("start_time");
        mBackwayTime = getIntent().getStringExtra("backway");
        // A null or empty outbound list takes the no-flight branch even in return-leg mode, since
        // only mFlightlist is checked.
        if (mFlightlist != null && mFlightlist.size() > 0) {

            if (!TextUtils.isEmpty(mBackwayTime)) {
                mIsBackWay = true;
            }

            // Flag new shows the outbound leg and flag ref the return leg; each takes its own
            // lowest price, list and departure date from the result, replacing the start_time
            // extra. Any other flag leaves mDeptime at the extra's value.
            if ("new".equals(flag)) {
                mIsWF = false;
                // 获取并设置航班列表顶部最低价格
                if (!TextUtils.isEmpty(mFlightSearchResultVO._LOWEST_PRICE)) {
                    now_date.setText(getString(R.string.rmb) + mFlightSearchResultVO._LOWEST_PRICE);
                }
                /**
                 * 通过changeAdapter来控制客票改签相应功能的展现与否
                 */
                if (isChangeTicket) {
                    mFlightCheckAdapter = new FlightCheckAdapter(FlightQueryResultActivity.this, mFlightlist, mFlightSearchResultVO, changeDatePersonInfo);
                } else {
                    mFlightCheckAdapter = new FlightCheckAdapter(FlightQueryResultActivity.this, mFlightlist, mFlightSearchResultVO);
                }
                mDeptime = mFlightSearchResultVO._DEP_TIME;
            } else if ("ref".equals(flag)) {
                // The return-leg adapter is never given the rebooking info. The shared mIsJump
                // flag raised here is lowered again by removeFlight or the home button.
                mIsWF = true;
                if (!TextUtils.isEmpty(mFlightSearchResultVO._LOWEST_PRICE2)) {
                    now_date.setText(getString(R.string.rmb) + mFlightSearchResultVO._LOWEST_PRICE2);
                }
                mFlightCheckAdapter = new FlightCheckAdapter(FlightQueryResultActivity.this, mFlightlist2, mFlightSearchResultVO);
                mDeptime = mFlightSearchResultVO._DEP_TIME2;

                SzAirApplication.getInstance().mIsJump = true;
            }
            // mDeptime must be non-null and longer than five characters here; otherwise substring
            // throws and the exception ends at initUI's catch.
            mDate = mDeptime.substring(5);
            fly_date.setText(mDate);
            listView.setAdapter(mFlightCheckAdapter);
            listView.setOnItemClickListener(this);
            listView.setVisibility(View.VISIBLE);
            tv_no_flight.setVisibility(View.GONE);
        } else {
            // The empty branch still records whether the search was round trip, so the previous
            // and next day buttons can retry with both dates.
            mDate = mDeptime.substring(5);
            fly_date.setText(mDate);
            if (!TextUtils.isEmpty(mBackwayTime)) {
                mIsBackWay = true;
            }
            listView.setVisibility(View.GONE);
            tv_no_flight.setVisibility(View.VISIBLE);
        }

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_filter_layout:
                // The filter always starts from the full list of the leg on screen, never from an
                // earlier filtered result.
                showCheckFilterPop(mIsWF ? mFlightlist2 : mFlightlist);
                break;
            // 前一天
            case R.id.preDayLayout:
                // Day changes are refused for the return leg. For the outbound leg, the previous
                // day is refused only when mDeptime equals today formatted with the same pattern,
                // compared as strings.
                if (mIsWF) {
                    UiUtil.showToast(R.string.cannot_search);
                } else {
                    // 获取系统当前日期与查询日期对比，如果查询日期就是当天，就提示无法查询前一天。
                    if (mDeptime.equals(mSimpleDateFormat.format(new Date()))) {
                        UiUtil.showToast(R.string.cannot_get_yesterday_date);
                    } else {
                        searchBeforeOrAfterDay(BEFORE);
                    }
                }
                break;
            case R.id.nextDayLayout:
                if (mIsWF) {
                    UiUtil.showToast(R.string.cannot_search);
                } else {
                    searchBeforeOrAfterDay(AFTER);
                }
                break;
            // Sorts the filtered list when a filter is active, otherwise the leg list. The chosen
            // list is reordered in place and handed to the adapter.
            case R.id.timeSortLayout:
                if (mIsWF) {
                    if (mIsFilter) {
                        orderByTime(mFilterFlightlist);
                    } else {
                        orderByTime(mFlightlist2);
                    }
                } else {
                    if (mIsFilter) {
                        orderByTime(mFilterFlightlist);
                    } else {
                        orderByTime(mFlightlist);
                    }
                }
                // Clearing the highlight after reordering keeps an old row index from pointing at
                // a different flight.
                mCurrentPosition = -1;
                mFlightCheckAdapter.setCurPosition(mCurrentPosition);
                mFlightCheckAdapter.notifyDataSetChanged();
                break;
            case R.id.priceSortLayout:
                if (mIsWF) {
                    if (mIsFilter) {
                        orderByPrice(mFilterFlightlist);
                    } else {
                        orderByPrice(mFlightlist2);
                    }
                } else {
                    if (mIsFilter) {
                        orderByPrice(mFilterFlightlist);
                    } else {
                        orderByPrice(mFlightlist);
                    }

                }
                mCurrentPosition = -1;
                mFlightCheckAdapter.setCurPosition(mCurrentPosition);
                mFlightCheckAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 核心通用请求，供日期前后方法调用 <br/>
     * 联网搜索前一天或者后一天的航班信息
     *
     * @param beforeOrAfter
     */
    private void searchBeforeOrAfterDay(int beforeOrAfter) {
        // Shifts the search date by one day, sends the matching query and swaps in the result; the
        // outer try only prints unexpected exceptions.
        try {
            if (!UiUtil.isNetAvailable()) {// 判断网络是否可以用
                UiUtil.showToast(getString(R.string.network_unavailable));
            } else {
                // 获取切换之前的日期，供搜索失败时赋值回mDeptime
                final String time = mDeptime;
                // Both previous dates are captured as finals so the failure callbacks and the
                // cancel button can roll mDeptime and mBackwayTime back.
                final String backTime = mBackwayTime;
                final TicketBookingCtrl bookingFlightCtrl = TicketBookingCtrl.getInstance();
                //获取切换后的日期
                mDeptime = getLastDay(beforeOrAfter, mDeptime);
                // mDeptime is moved before the request so the query uses the new date and
                // searchSuccess can show it. The dialog must exist before the request because
                // every callback and the cancel button dismiss it.
                showLoadingDialog();//加载动画
                final String requestId;//加载动画请求
                // One-way searches shift only the departure date. Rebooking passes the class code,
                // price, change rate and auto flag of the first ticket in changeDatePersonInfo, so
                // that list must not be empty.
                if (!mIsBackWay) {// 如果是单程
                    if (isChangeTicket) {
                        /** 联网获取客票搜索列表 **/
                        ChangeDatePersonInfo.TicketInfo ticketInfo = changeDatePersonInfo.ticketInfoList.get(0);
                        requestId = bookingFlightCtrl.queryChangeFlight(mStartCode, mArriveCode, mDeptime,
                                mLimit, ticketInfo.classCode,ticketInfo.classPrice,ticketInfo.changeRate,ticketInfo.isAuto, new ResponseCallback<flightSearchResultVO>() {
                            // 联网获取客票搜索列表成功后，将数据赋值
                            @Override
                            public void onSuccess(flightSearchResultVO flightSearchResultVO) {
                                // The list is refreshed before the dialog is dismissed, so the
                                // user never sees the old list under the new date.
                                searchSuccess(flightSearchResultVO);
                                mWaitBookDCDialog.dismiss();
                            }

                            // 联网获取客票搜索列表失败后，将数据赋值到    原搜索日期
                            @Override
                            public void onFailure(SOAPException e) {
                                mWaitBookDCDialog.dismiss();
                                UiUtil.showToast(e.getErrorMsg());
                                mDeptime = time;
                            }
                        });

                    } else {
                        /** 联网获取单程搜索列表 **/
                        requestId = bookingFlightCtrl.queryFlightDC(mStartCode, mArriveCode, mDeptime, mLimit, new ResponseCallback<flightSearchResultVO>() {
                            // 联网获取单程搜索列表成功后，将数据赋值
                            @Override
                            public void onSuccess(flightSearchResultVO flightSearchResultVO) {
                                searchSuccess(flightSearchResultVO);
                                mWaitBookDCDialog.dismiss();
                            }

                            // 联网获取单程搜索列表失败后，将数据赋值到    原搜索日期
                            @Override
                            public void onFailure(SOAPException e) {
                                mWaitBookDCDialog.dismiss();
                                UiUtil.showToast(e.getErrorMsg());
                                mDeptime = time;
                            }
                        });
                    }

                } else {// 如果是往返程
                    // Round trips move the return date by the same day as the departure, so the
                    // gap stays fixed; a three-day stay remains three days.
                    mBackwayTime = getLastDay(beforeOrAfter, mBackwayTime);
                    /**联网获取往返程搜索列表**/
                    requestId = bookingFlightCtrl.queryFlightWF(mStartCode, mArriveCode, mDeptime, mBackwayTime, mLimit, new ResponseCallback<flightSearchResultVO>() {
                        // 联网获取往返程搜索列表成功后，将数据赋值
                        @Override
                        public void onSuccess(flightSearchResultVO flightSearchResultVO) {
                            searchSuccess(flightSearchResultVO);
                            mWaitBookDCDialog.dismiss();
                        }

                        // 联网获取往返程搜索列表失败后，将数据赋值到    原搜索日期
                        @Override
                        public void onFailure(SOAPException e) {
                            mWaitBookDCDialog.dismiss();
                            UiUtil.showToast(e.getErrorMsg());
                            mDeptime = time;
                            mBackwayTime = backTime;
                        }
                    });
                }
                //加载动画事件
                mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Cancelling restores both dates, closes the dialog and cancels the
                        // pending request by the id the query call returned.
                        mDeptime = time;
                        mBackwayTime = backTime;
                        mWaitBookDCDialog.dismiss();
                        bookingFlightCtrl.cancelRequest(requestId);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 换日期查询成功后刷新航班列表
     *
     * @param mFlightSearchResultVO
     */
    private void searchSuccess(flightSearchResultVO mFlightSearchResultVO) {
        // Called from the success callbacks; the date label updates even when the new day has no
        // flights. Only _FLIGHT_INFO_LIST and _LOWEST_PRICE are read from the result, so
        // mFlightlist2 keeps its previous content.
        mDate = mDeptime.substring(5);
        fly_date.setText(mDate);
        if (mFlightSearchResultVO._FLIGHT_INFO_LIST != null && mFlightSearchResultVO._FLIGHT_INFO_LIST.size() > 0) {
            // 每次刷新都去掉前一次可能筛选和排序的设置
            initTimeOrder();
            // Sort and filter state are reset because the new list arrives unsorted and
            // unfiltered. Clearing mIsFilter also makes later sorts ignore the old
            // mFilterFlightlist.
            initPriceOrder();
            initFilterOrder();// 这里会将mIsFilter设置为false

            //设置当前显示页直项最低价
            if (!TextUtils.isEmpty(mFlightSearchResultVO._LOWEST_PRICE)) {
                now_date.setText(getString(R.string.rmb) + mFlightSearchResultVO._LOWEST_PRICE);
            } else {
                now_date.setText("");
            }

            mFlightlist = mFlightSearchResultVO._FLIGHT_INFO_LIST;

            // A new adapter is built rather than updated, using the same rebooking choice as
            // getRequestDate.
            if (isChangeTicket) {
                mFlightCheckAdapter = new FlightCheckAdapter(FlightQueryResultActivity.this, mFlightlist, mFlightSearchResultVO, changeDatePersonInfo);
            } else {
                mFlightCheckAdapter = new FlightCheckAdapter(FlightQueryResultActivity.this, mFlightlist, mFlightSearchResultVO);
            }
            listView.setVisibility(View.VISIBLE);
            tv_no_flight.setVisibility(View.GONE);
            listView.setAdapter(mFlightCheckAdapter);
            mFlightCheckAdapter.notifyDataSetChanged();

        } else {
            // No flights: clears the price banner and shows the empty-state text instead of the
            // list.
            now_date.setText("");
            listView.setVisibility(View.GONE);
            tv_no_flight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按时间排序
     */
    private void orderByTime(List<flightInfoVO> flightlist) {
        // Highlights the time header, greys the price header and clears mIsPriceAsc so a later
        // price tap starts ascending. The current mIsTimeAsc picks the direction, and the sort
        // helpers flip it.
        try {
            mIsPriceAsc = false;
            timeSortText.setTextColor(getResources().getColor(R.color.light_bule));
            priceSortText.setTextColor(getResources().getColor(R.color.black));
            if (!mIsTimeAsc) {
                timeSortImage.setImageResource(R.drawable.arrow_blue);
                priceSortImage.setImageResource(R.drawable.arrow_gray);
                // 时间升序
                sortAscTime(flightlist);
            } else {
                timeSortImage.setImageResource(R.drawable.arrow_blue2);
                priceSortImage.setImageResource(R.drawable.arrow_gray);
                // 时间降序
                sortDescTime(flightlist);
            }
            // The same list object that was sorted is passed to the adapter. Exceptions, such as a
            // null departure time during comparison, are printed and the adapter is not updated.
            mFlightCheckAdapter.updateList(flightlist);
            mFlightCheckAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 按价格排序
     *
     * @param flightlist
     */
    private void orderByPrice(List<flightInfoVO> flightlist) {
        // Price counterpart of orderByTime: clears mIsTimeAsc and alternates mIsPriceAsc through
        // the sort helpers.
        try {
            mIsTimeAsc = false;
            timeSortText.setTextColor(getResources().getColor(R.color.black));
            priceSortText.setTextColor(getResources().getColor(R.color.light_bule));
            if (!mIsPriceAsc) {
                priceSortImage.setImageResource(R.drawable.arrow_blue);
                timeSortImage.setImageResource(R.drawable.arrow_gray);
                // 价格升序
                sortAscPrice(flightlist);
            } else {
                priceSortImage.setImageResource(R.drawable.arrow_blue2);
                timeSortImage.setImageResource(R.drawable.arrow_gray);
                // 价格降序
                sortDescPrice(flightlist);
            }
            mFlightCheckAdapter.updateList(flightlist);
            mFlightCheckAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 时间降序
     *
     * @param flightInfoVOList
     */
    private void sortDescTime(List<flightInfoVO> flightInfoVOList) {
        // Descending by departure time. _ORG_TIME is compared as text, which orders fixed-width
        // HH:mm values by time; 21:05 comes before 07:30.
        mIsTimeAsc = false;
        Collections.sort(flightInfoVOList, new Comparator<flightInfoVO>() {
            public int compare(flightInfoVO arg0, flightInfoVO arg1) {
                return arg1._ORG_TIME.compareTo(arg0._ORG_TIME);
            }
        });
    }

    /**
     * 时间升序
     *
     * @param flightInfoVOList
     */
    private void sortAscTime(List<flightInfoVO> flightInfoVOList) {
        // Setting mIsTimeAsc makes the next tap on the time header sort descending.
        mIsTimeAsc = true;
        Collections.sort(flightInfoVOList, new Comparator<flightInfoVO>() {
            public int compare(flightInfoVO arg0, flightInfoVO arg1) {
                return arg0._ORG_TIME.compareTo(arg1._ORG_TIME);
            }
        });
    }

    /**
     * 价格降序
     *
     * @param flightInfoVOList
     */
    private void sortDescPrice(List<flightInfoVO> flightInfoVOList) {
        mIsPriceAsc = false;
        Collections.sort(flightInfoVOList, new Comparator<flightInfoVO>() {
            public int compare(flightInfoVO arg0, flightInfoVO arg1) {
                // Prices are parsed from the lowest default-class price text on every comparison.
                // Text that is not a number throws NumberFormatException, which orderByPrice
                // catches.
                Double price0 = Double.valueOf(arg0._DEFAULT_CLASS_INFO_LOWEST_PRICE._CLASS_PRICE);
                Double price1 = Double.valueOf(arg1._DEFAULT_CLASS_INFO_LOWEST_PRICE._CLASS_PRICE);
                return price1.compareTo(price0);
            }
        });
    }

    /**
     * 价格升序
     *
     * @param flightInfoVOList
     */
    private void sortAscPrice(List<flightInfoVO> flightInfoVOList) {
        // Ascending by numeric value, so 980 sorts before 1200 even though the text 1200 would
        // come first as a string.
        mIsPriceAsc = true;
        Collections.sort(flightInfoVOList, new Comparator<flightInfoVO>() {
            public int compare(flightInfoVO arg0, flightInfoVO arg1) {
                Double price0 = Double.valueOf(arg0._DEFAULT_CLASS_INFO_LOWEST_PRICE._CLASS_PRICE);
                Double price1 = Double.valueOf(arg1._DEFAULT_CLASS_INFO_LOWEST_PRICE._CLASS_PRICE);
                return price0.compareTo(price1);
            }
        });
    }

    /**
     * 初始化时间排序
     */
    private void initTimeOrder() {
        // Returns the time header to its neutral look and state, so the next time tap sorts
        // ascending.
        mIsTimeAsc = false;
        timeSortText.setTextColor(getResources().getColor(R.color.black));
        timeSortImage.setImageResource(R.drawable.arrow_gray);
    }

    /**
     * 初始化价格排序
     */
    private void initPriceOrder() {
        mIsPriceAsc = false;
        priceSortText.setTextColor(getResources().getColor(R.color.black));
        priceSortImage.setImageResource(R.drawable.arrow_gray);
    }

    /**
     * 初始化筛选排序
     */
    private void initFilterOrder() {
        // Clears the filter flag and greys the filter header. mFilterFlightlist itself is left as
        // it is but is ignored while mIsFilter is false.
        mIsFilter = false;
        check_filter_text.setTextColor(getResources().getColor(R.color.black));
        check_filter_image.setImageResource(R.drawable.gray_icon);
    }

    /**
     * 显示加载框
     */
    private void showLoadingDialog() {
        // A new dialog is created for each search and stored in mWaitBookDCDialog, so the
        // callbacks dismiss the latest one. setCancelable(false) keeps the back key from closing
        // it.
        mWaitBookDCDialog = new WaitingDialogFullScreen(FlightQueryResultActivity.this);
        mWaitBookDCDialog.setCancelable(false);
        mWaitBookDCDialog.show();
    }

    /**
     * 获取前后一天的日期
     *
     * @param type 1:前一天 2:后一天
     * @return 解析失败时返回null
     */
    private String getLastDay(int type, String date) {
        // 日期前后拨
        try {
            // Parses the date with the shared format, moves it one calendar day and formats it
            // back. Calendar carries over month and year, so stepping forward from a month's last
            // day gives the next month's first.
            Date d = (Date) mSimpleDateFormat.parseObject(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            // 获取前一天
            if (BEFORE == type) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            } else if (AFTER == type) {
                // 获取后一天
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            // A type other than BEFORE or AFTER returns the same date, reformatted.
            return mSimpleDateFormat.format(calendar.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 加载筛选界面布局
     */
    private void showCheckFilterPop(List<flightInfoVO> flightlist) {
        // Inflates the filter layout into a popup anchored below topView, then wires its controls
        // against the given list.
        View popUpView;
        popUpView = LayoutInflater.from(FlightQueryResultActivity.this).inflate(R.layout.acheckfilter, null);
        // FILL_PARENT on both sides with focusable set to true makes the popup fill the space
        // below topView and take input.
        final PopupWindow popupWindow = new PopupWindow(popUpView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);

        // The background drawable is set together with outside touch so that touching outside the
        // popup closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(topView);
        initPasswordAlterPop(popUpView, popupWindow, flightlist);
    }

    /**
     * 筛选页的控件获取
     */
    private void initPasswordAlterPop(View popUpView, final PopupWindow popupWindow, final List<flightInfoVO> flightlist) {
        final RadioGroup airModelGroup = (RadioGroup) popUpView.findViewById(R.id.airModelGroup);
        final RadioGroup timeGroup = (RadioGroup) popUpView.findViewById(R.id.timeGroup);
        final RadioButton airModelUnlimitedRadio = (RadioButton) popUpView.findViewById(R.id.airModelUnlimitedRadio);
        final RadioButton airModelRadio1 = (RadioButton) popUpView.findViewById(R.id.airModelRadio1);
        final RadioButton airModelRadio2 = (RadioButton) popUpView.findViewById(R.id.airModelRadio2);
        final RadioButton airModelRadio3 = (RadioButton) popUpView.findViewById(R.id.airModelRadio3);
        final RadioButton airModelRadio4 = (RadioButton) popUpView.findViewById(R.id.airModelRadio4);
        final RadioButton airModelRadio5 = (RadioButton) popUpView.findViewById(R.id.airModelRadio5);
        final RadioButton airModelRadio6 = (RadioButton) popUpView.findViewById(R.id.airModelRadio6);
        final RadioButton airModelRadio7 = (RadioButton) popUpView.findViewById(R.id.airModelRadio7);
        final RadioButton airModelRadio8 = (RadioButton) popUpView.findViewById(R.id.airModelRadio8);
        final RadioButton timeUnlimitedRadio = (RadioButton) popUpView.findViewById(R.id.timeUnlimitedRadio);
        final RadioButton timeRadio1 = (RadioButton) popUpView.findViewById(R.id.timeRadio1);
        final RadioButton timeRadio2 = (RadioButton) popUpView.findViewById(R.id.timeRadio2);
        final RadioButton timeRadio3 = (RadioButton) popUpView.findViewById(R.id.timeRadio3);
        final RadioButton timeRadio4 = (RadioButton) popUpView.findViewById(R.id.timeRadio4);
        final Button filterSureButton = (Button) popUpView.findViewById(R.id.filterSureButton);
        // Collects matches for this popup only. Each opening creates a new list, so rows from an
        // earlier filter are not mixed in.
        final List<flightInfoVO> filterFlightlist = new ArrayList<flightInfoVO>();//筛选页点击后的显示列表
        // The label of the unlimited option also marks no restriction. Both choices are reset to
        // it each time the popup opens.
        final String UNLIMITED = getString(R.string.bx);
        mAirModel = UNLIMITED;
        mTimeQuantum = UNLIMITED;
        //机型的点击事件
        airModelGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores the label text of the checked aircraft-type button in mAirModel for the
                // confirm handler.
                String airModel = null;
                // 获取选中的机型参数
                switch (checkedId) {
                    case R.id.airModelUnlimitedRadio:
                        airModel = airModelUnlimitedRadio.getText().toString();
                        break;
                    case R.id.airModelRadio1:
                        airModel = airModelRadio1.getText().toString();
                        break;
                    case R.id.airModelRadio2:
                        airModel = airModelRadio2.getText().toString();
                        break;
                    case R.id.airModelRadio3:
                        airModel = airModelRadio3.getText().toString();
                        break;
                    case R.id.airModelRadio4:
                        airModel = airModelRadio4.getText().toString();
                        break;
                    case R.id.airModelRadio5:
                        airModel = airModelRadio5.getText().toString();
                        break;
                    case R.id.airModelRadio8:
                        airModel = airModelRadio8.getText().toString();
                        break;
                    case R.id.airModelRadio6:
                        airModel = airModelRadio6.getText().toString();
                        break;
                    case R.id.airModelRadio7:
                        airModel = airModelRadio7.getText().toString();
                        break;

                }
                mAirModel = airModel;
            }
        });
        //时间的点击事件
        timeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String timeNum = null;
                // 获取选中的时间段参数
                switch (checkedId) {
                    case R.id.timeUnlimitedRadio:
                        timeNum = timeUnlimitedRadio.getText().toString();
                        break;
                    case R.id.timeRadio1:
                        timeNum = timeRadio1.getText().toString();
                        break;
                    case R.id.timeRadio2:
                        timeNum = timeRadio2.getText().toString();
                        break;
                    case R.id.timeRadio3:
                        timeNum = timeRadio3.getText().toString();
                        break;
                    case R.id.timeRadio4:
                        timeNum = timeRadio4.getText().toString();
                        break;
                }
                // Stores the checked time-window label in mTimeQuantum for the confirm handler.
                mTimeQuantum = timeNum;
            }
        });
        //确定按钮点击事件
        filterSureButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String time;
                String time2;
                String model;
                // Four cases: time only, aircraft only, neither, or both. Each restricting case
                // scans flightlist in order, so the filtered rows keep the current sort order.
                if (UNLIMITED.equals(mAirModel) && !UNLIMITED.equals(mTimeQuantum)) {
                    // The window label is split by position: characters 0 to 4 are the start and
                    // everything from index 6 on is the end, so 06:00-12:00 gives 06:00 and 12:00.
                    // Both ends are inclusive through isDateBefore.
                    time = mTimeQuantum.trim().substring(0, 5);
                    time2 = mTimeQuantum.trim().substring(6);
                    for (int i = 0; i < flightlist.size(); i++) {
                        if (isDateBefore(time, flightlist.get(i)._ORG_TIME) && isDateBefore(flightlist.get(i)._ORG_TIME, time2)) {
                            filterFlightlist.add(flightlist.get(i));
                        }
                    }
                    filterOver(popupWindow, filterFlightlist);
                } else if (UNLIMITED.equals(mTimeQuantum) && !UNLIMITED.equals(mAirModel)) {
                    // Characters 4 and 5 of the aircraft label are compared with the first two
                    // characters of each flight's _AC_TYPE.
                    model = mAirModel.trim().substring(4, 6);
                    for (int i = 0; i < flightlist.size(); i++) {
                        if (flightlist.get(i)._AC_TYPE.substring(0, 2).equals(model)) {
                            filterFlightlist.add(flightlist.get(i));
                        }
                    }
                    filterOver(popupWindow, filterFlightlist);

                } else if (UNLIMITED.equals(mAirModel) && UNLIMITED.equals(mTimeQuantum)) {
                    // With no restriction the full leg list is shown. filterOver still sets
                    // mIsFilter, so mFilterFlightlist becomes that same list and later sorts
                    // reorder it directly.
                    initFilterOrder();
                    filterOver(popupWindow, flightlist);

                } else {
                    // A flight is kept only when both the aircraft and time restrictions hold.
                    time = mTimeQuantum.trim().substring(0, 5);
                    time2 = mTimeQuantum.trim().substring(6);
                    model = mAirModel.trim().substring(4, 6);
                    for (int i = 0; i < flightlist.size(); i++) {
                        if (flightlist.get(i)._AC_TYPE.substring(0, 2).equals(model)
                                && isDateBefore(time, flightlist.get(i)._ORG_TIME) && isDateBefore(flightlist.get(i)._ORG_TIME, time2)) {
                            filterFlightlist.add(flightlist.get(i));
                        }
                    }
                    filterOver(popupWindow, filterFlightlist);
                }
            }
        });
    }

    /**
     * Judges whether the time date1 is before or equal to date2
     *
     * @param date1
     * @param date2
     * @return
     */
    private boolean isDateBefore(String date1, String date2) {
        // Parses both strings as HH:mm and returns true when the first is earlier or equal: 08:00
        // against 08:00 is true, 12:01 against 12:00 is false. Text that cannot be parsed gives
        // false, which drops that flight from the filter.
        boolean flag = false;
        try {
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            if (df.parse(date1).before(df.parse(date2)) || df.parse(date1).equals(df.parse(date2))) {
                flag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Applies a filter result. It warns when the result is empty but still shows it, resets both
     * sort headers because the order is now the scan order, closes the popup and clears the
     * highlight.
     */
    private void filterOver(PopupWindow popupWindow, List<flightInfoVO> flightInfoList) {
        if (flightInfoList.isEmpty()) {
            UiUtil.showToast(R.string.flight_null);
        }
        mIsFilter = true;
        initTimeOrder();
        initPriceOrder();
        popupWindow.dismiss();
        // Kept so later sort taps act on the filtered rows instead of the full list.
        mFilterFlightlist = flightInfoList;
        mFlightCheckAdapter.updateList(flightInfoList);
        mCurrentPosition = -1;
        mFlightCheckAdapter.setCurPosition(mCurrentPosition);
        mFlightCheckAdapter.notifyDataSetChanged();
    }

    /**
     * The title-bar back button and the hardware back key both go through removeFlight.
     */
    @Override
    public void backListener() {
        headTitleBackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                removeFlight();
            }
        });
    }

    @Override
    public void indexListener() {
        // The home button empties the application's shared flight and class lists, lowers mIsJump,
        // then calls exit on the application.
        headTitleIndexButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SzAirApplication.getInstance().mFlightInfoVOList.clear();
                SzAirApplication.getInstance().mClassInfoList.clear();
                SzAirApplication.getInstance().mIsJump = false;
                SzAirApplication.getInstance().exit();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled, so a held key removes at most one
        // entry from the shared lists before the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            removeFlight();
        }
        // Returning false reports that this method did not handle the key.
        return false;
    }

    /**
     * In return-leg mode this removes the first entry of each shared list and lowers mIsJump.
     * finish runs in finally, so the screen closes even if a list is empty and remove throws.
     */
    private void removeFlight() {
        try {
            if (mIsWF) {
                SzAirApplication.getInstance().mIsJump = false;
                SzAirApplication.getInstance().mFlightInfoVOList.remove(0);
                SzAirApplication.getInstance().mClassInfoList.remove(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            finish();
        }
    }

    /**
     * Both lifecycle overrides only call through to BaseActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
