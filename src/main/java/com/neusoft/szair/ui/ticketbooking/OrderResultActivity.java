/*
 * Shows the outcome of a payment or refund from intent extras, then, when the network is up, polls
 * the server for the order's status until it is paid, fails, or times out. initView fills the
 * views through decideShow and shows a non-cancelable waiting dialog. It also posts mRunnable to
 * raise mIsCancelLoading after 30 seconds and starts autoCheckIn. autoCheckIn queries the order,
 * and each unpaid result schedules another query 3 seconds later until that flag is set; a paid
 * order replaces this screen with the order detail screen. The two buttons open the trip list or
 * login screen, and flight check-in.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.OrderManageCtrl;
import com.neusoft.szair.model.ordersearch.orderInfoVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.flightcheckin.FlightCheckInActivity;
import com.neusoft.szair.ui.login.LoginActivity;
import com.neusoft.szair.ui.newui.OrderDetailActivityNew;
import com.neusoft.szair.ui.newui.TravelOrderActivity;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;

import java.util.Calendar;

public class OrderResultActivity extends BaseActivity implements
        View.OnClickListener
{

    /**
     * Sent under the "exemptlogin_function_call" extra when the trip button is tapped while no
     * wrapped query response is held.
     */
    private static final int EXEMPTLOGIN_ORDER_SEARCH = 200;

    private TextView orderResultText; // 提示信息

    private TextView resultRouteText; // 结果航线

    private TextView resultTypeText; // 结果类型 往返行等

    private TextView resultTotalPriceText; // 总金额

    private TextView resultOrderNumText; // 显示的订单号

    private TextView resultOrderTimeText; // 显示订单下单的时间是当前日期

    private Button orderManegementBtn; // 我的行程

    private Button seatCheckinBtn; // 值机按钮

    /**
     * Becomes true 30 seconds after polling starts; it is read only when a query response arrives,
     * so the timeout takes effect at the next unpaid result.
     */
    private boolean mIsCancelLoading;

    /**
     * Trip type from the "mHctype" extra: "DC" shows one-way text, "WF" round-trip text, and any
     * other value leaves resultTypeText as laid out.
     */
    private String DcOrWF;

    private SzAirApplication mSzAirApplication;

    private OrderManageCtrl mOrderManageCtrl;

    private WaitingDialogFullScreen mWaitBookDCDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.order_result_activity,
                getString(R.string.order_result));
        initView();
        setListener();
        TalkingDataAppCpa.onCustEvent4();// 免登陆预定数据分析
        // The "ordernum" extra must be present, since startsWith is called on it directly; order
        // numbers starting with "AP" skip the payment-success analytics event.
        if (!(getIntent().getStringExtra("ordernum"))
                .startsWith("AP"))
        {
            TCAgent.onEvent(
                    this,
                    getString(R.string.td_event_booking),
                    getString(R.string.td_lable_booking_pay_success));
        }

    }

    /**
     * 控件初始化
     */
    private void initView()
    {

        // The application's exit() runs before this activity registers itself with addActivity, so
        // this activity is not yet in the application's list when exit() runs.
        SzAirApplication.getInstance().exit();
        SzAirApplication.getInstance().addActivity(this);
        orderResultText = (TextView) findViewById(R.id.orderResultText);
        resultRouteText = (TextView) findViewById(R.id.resultRouteText);
        resultTypeText = (TextView) findViewById(R.id.resultTypeText);
        resultTotalPriceText = (TextView) findViewById(R.id.resultTotalPriceText);
        resultOrderNumText = (TextView) findViewById(R.id.resultOrderNumText);
        resultOrderTimeText = (TextView) findViewById(R.id.resultOrderTimeText);

        orderManegementBtn = (Button) findViewById(R.id.order_manegement_btn);
        seatCheckinBtn = (Button) findViewById(R.id.seat_checkin_btn);

        mSzAirApplication = SzAirApplication.getInstance();
        mOrderManageCtrl = OrderManageCtrl.getInstance();

        // decideShow needs the views found above; it runs before the network check, so the result
        // text appears even when offline.
        decideShow();

        if (!UiUtil.isNetAvailable())
        {
            UiUtil.showToast(getString(R.string.network_unavailable));
        }
        else
        {
            // With no network nothing is polled and no loading dialog appears; otherwise the
            // dialog must exist before autoCheckIn, which binds its dismiss button.
            showLoadingDialog();
            
            mHandler.postDelayed(mRunnable, 30 * 1000);  // 30s后停止轮询
            autoCheckIn();// 轮询订单支付状态
        }

    }

    /**
     * 根据传递过来的参数是显示订单支付结果还是退款结果
     */
    private void decideShow()
    {
        // A missing "class_flag" extra gives 0, which selects the payment-result branch.
        int classFlag = getIntent().getIntExtra("class_flag", 0);
        String message;
        if (classFlag != 0)
        { // 当class_flag不为0时是退款的结果
            message = getString(R.string.order_refund);// 退款完成
            orderResultText.setText(message);

        }
        else
        { // 当class_flag为0时是订单支付结果
            message = getIntent().getStringExtra("message");
            orderResultText.setText(message);
            String orderPrice = getIntent().getStringExtra("orderprice");// 订单总金额
            resultTotalPriceText.setText(orderPrice);
            resultOrderNumText
                    .setText(getString(R.string.test_order_num)
                            + getIntent().getStringExtra("ordernum"));
            resultOrderTimeText.setText(getdate());
            // Route text is "startcity-arrivewcity"; StringBuilder appends the text "null" for a
            // missing extra.
            String routeString = new StringBuilder().append(
                    getIntent().getStringExtra("startcity")).append("-")
                    .append(getIntent().getStringExtra("arrivewcity"))
                    .toString();

            resultRouteText.setText(routeString);

            DcOrWF = getIntent().getStringExtra("mHctype");
            if ("DC".equals(DcOrWF))
            {
                resultTypeText.setText(R.string.one_way);
            }
            else if ("WF".equals(DcOrWF))
            {
                resultTypeText.setText(R.string.go_and_back);
            }

        }
    }

    /**
     * 监听
     */
    private void setListener()
    {
        orderManegementBtn.setOnClickListener(this);
        seatCheckinBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.order_manegement_btn:
            Intent intent = new Intent();
            if (mSzAirApplication.getWrappedQueryRespVO() != null)
            {// 登录
                intent.setClass(OrderResultActivity.this,
                        TravelOrderActivity.class);
                startActivity(intent);
            }
            else
            {// 免登陆
                intent.setClass(OrderResultActivity.this, LoginActivity.class);
                intent.putExtra("exemptlogin_function_call",
                        EXEMPTLOGIN_ORDER_SEARCH);

                startActivity(intent);
            }
            break;
        case R.id.seat_checkin_btn:
            Intent checkin = new Intent(this, FlightCheckInActivity.class);
            checkin.putExtra("flihtcheckin_flag", "0");
            startActivity(checkin);
            break;
        default:
            break;
        }

    }

    /**
     * Queries the order by the "ordernum" and "contact_phone" extras; each unpaid answer either
     * ends polling on timeout or schedules this same method again.
     */
    private void autoCheckIn()
    {
        String threadId = mOrderManageCtrl.queryOrderByOrderNo(getIntent()
                .getStringExtra("ordernum"),
                getIntent().getStringExtra("contact_phone"),
                new ResponseCallback<orderInfoVO>()
                {

                    @Override
                    public void onSuccess(orderInfoVO response)
                    {
                        if (response != null)
                        {
                            // Both statuses must equal "1". The full response, its _HC_TYPE and
                            // its _ORDER_STATUS go to the detail screen, and finish() removes this
                            // screen from the back stack.
                            if ("1".equals(response._ORDER_STATUS)
                                    && "1".equals(response._PAY_STATUS))
                            {// 支付成功 进入订单详情页面
                                mWaitBookDCDialog.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(OrderResultActivity.this,
                                        OrderDetailActivityNew.class);
                                intent.putExtra("order_info", response);
                                intent.putExtra("order_info_list",
                                        response._HC_TYPE);
                                intent.putExtra("order_state",
                                        response._ORDER_STATUS);
                                startActivity(intent);
                                finish();
                            }
                            else
                            {// 未支成功
                                // Example: with quick responses, queries go out about every 3
                                // seconds, so roughly ten are sent before the 30-second flag stops
                                // the loop; each delay is counted from a response, not from a
                                // request.
                                if (mIsCancelLoading)
                                {
                                    mWaitBookDCDialog.dismiss();
                                    UiUtil.showToast(getString(R.string.order_time_out));
                                }
                                else
                                {
                                    new Handler().postDelayed(new Runnable()
                                    {

                                        @Override
                                        public void run()
                                        {
                                            autoCheckIn();// 再次去查询支付结果
                                        }
                                    }, 3 * 1000); // 延迟3s后去再次查询支付状态
                                }

                            }
                        }
                        else
                        {// 返回为null
                            // A null response shows a toast and ends polling, since no further
                            // query is scheduled.
                            UiUtil.showToast(R.string.order_null_hint);

                        }
                    }

                    @Override
                    public void onFailure(SOAPException e)
                    {
                        // Any failed query also ends polling; no retry is scheduled.
                        mWaitBookDCDialog.dismiss();
                        UiUtil.showToast(e.getErrorMsg());
                    }
                });

        // Rebound on every poll, so the button cancels the request made by this latest call,
        // captured here as threadId.
        mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                mWaitBookDCDialog.dismiss();
                mOrderManageCtrl.cancelRequest(threadId);
            }
        });

    }

    /**
     * Posts the 30-second timeout; created with the activity on the same thread.
     */
    private Handler mHandler = new Handler();

    private void showLoadingDialog()
    {
        mWaitBookDCDialog = new WaitingDialogFullScreen(this);
        mWaitBookDCDialog.setCancelable(false);
        mWaitBookDCDialog.show();

    }

    /**
     * Only raises the flag; it neither dismisses the dialog nor cancels a request, leaving that to
     * the poll loop's next unpaid result.
     */
    private Runnable mRunnable = new Runnable()
    {

        @Override
        public void run()
        {
            mIsCancelLoading = true;
        }
    };

    /**
     * 延迟8s后退出
     */
    private void toHomePage()
    {
        new Handler().postDelayed(new Runnable()
        {

            @Override
            public void run()
            {
                mSzAirApplication.exit();
            }

        }, 8 * 1000);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    private String getdate()
    {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);// 0~11
        int date = c.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, hence the +1; parts are not zero-padded, so MONTH 2 and
        // DATE 5 give "year-3-5".
        return new StringBuilder().append(year).append("-").append(month + 1)
                .append("-").append(date).toString();

    }

    @Override
    protected void onPause()
    {
        super.onPause();

    }
}
