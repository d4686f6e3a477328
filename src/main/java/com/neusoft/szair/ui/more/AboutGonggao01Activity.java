/*
 * Shows a pull-to-refresh list of notices that NoticeListCtrl fetches page by page, ten per
 * request. init opens a full-screen waiting dialog and requests offset 0, then wires up the
 * XListView, whose refresh and load-more gestures call back into onRefresh and onLoadMore. Both
 * route through Data, which appends each page to the ndata list shared with AdapterGonggao,
 * clearing it first on a refresh. start_position, mIsRefreshFlag and onLoadMoreFlag carry paging
 * state between these calls. rollBackLoadMore undoes an offset step when a page could not be
 * fetched.
 */
package com.neusoft.szair.ui.more;

import android.os.Bundle;
import android.view.View;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.ActivityCtrl;
import com.neusoft.szair.control.NoticeListCtrl;
import com.neusoft.szair.model.noticelist.noticeInfoListVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.common.XListView;
import com.neusoft.szair.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 关于深航公告界面
 *
 */
public class AboutGonggao01Activity extends BaseActivity implements
        XListView.IXListViewListener {

    private SimpleDateFormat simpleDateFormat;
    private XListView gonggao_listview;
    private AdapterGonggao adapter1;
    /**
     * Offset sent with the next page request; it advances by countnum on each load-more and goes
     * back to 0 on refresh.
     */
    private int start_position = 0; // 刷新起始位置
    private int countnum = 10; // 取10条数据
    /**
     * Set by onRefresh and cleared by onLoadMore; tells onSuccess whether to empty ndata before
     * appending.
     */
    private boolean mIsRefreshFlag; // 是否操作刷新
    private String mRefreshTime;
    /**
     * Turns false once a page arrives with fewer than countnum items, after which onLoadMore stops
     * requesting until the next refresh.
     */
    private boolean onLoadMoreFlag = true;
    /**
     * The same list object is handed to the adapter, so it has to be changed in place rather than
     * replaced.
     */
    private List<noticeInfoListVO> ndata = new ArrayList<noticeInfoListVO>();
    private WaitingDialogFullScreen mWaitBookDCDialog;
    /**
     * Holds the value queryNoticeList returned for the latest request, which the dialog's dismiss
     * button passes to cancelRequest.
     */
    private String remen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设定标题
        setTitleBar(R.layout.about_gonggao, getString(R.string.tvgonggao));
        init();
    }

    public void init() {

        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SzAirApplication.getInstance().addActivity(this);

        // 弹出加载等待框
        showLoadingDialog();
        // This runs before gonggao_listview is looked up, which is why the offline branch of Data
        // checks the list view for null.
        Data(0);
        adapter1 = new AdapterGonggao(this, ndata);
        gonggao_listview = (XListView) findViewById(R.id.list);
        gonggao_listview.setPullLoadEnable(true);
        gonggao_listview.setPullRefreshEnable(true);
        gonggao_listview.setXListViewListener(this);
        gonggao_listview.setAdapter(adapter1);
        // 监听加载框
        mWaitBookDCDialog.dismiss_Btn
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mWaitBookDCDialog.dismiss();
                        ActivityCtrl.getInstance().cancelRequest(remen);
                    }

                });

    }

    private void showLoadingDialog() {
        mWaitBookDCDialog = new WaitingDialogFullScreen(AboutGonggao01Activity.this);
        mWaitBookDCDialog.setCancelable(false);
        mWaitBookDCDialog.show();

    }

    // 公告返回数据
    private void Data(final int start) {
        // 取网络状态，判断是否有网络连接
        if (!UiUtil.isNetAvailable()) {
            // With no network no request is made, the offset step taken by onLoadMore is undone,
            // and both list indicators are stopped.
            UiUtil.showToast(getString(R.string.network_unavailable));
            rollBackLoadMore(start);
            if (gonggao_listview != null) {
                gonggao_listview.stopLoadMore();
                gonggao_listview.stopRefresh();
            }
        } else {

            remen = NoticeListCtrl.getInstance().queryNoticeList(
                    start,
                    countnum,
                    new ResponseCallback<List<noticeInfoListVO>>() {
                        @Override
                        public void onSuccess(List<noticeInfoListVO> response) {
                            // 去掉加载框
                            mWaitBookDCDialog.dismiss();

                            // 更新时间
                            mRefreshTime = simpleDateFormat
                                    .format(new Date());
                            gonggao_listview.setRefreshTime(mRefreshTime);

                            // 刷新要清空list
                            if (mIsRefreshFlag) {
                                ndata.clear();
                            }

                            // 不足countnum条了，停止加载更多
                            if (response.size() < countnum) {
                                onLoadMoreFlag = false;
                            }

                            // Appends into ndata itself and returns that same list, so the adapter
                            // sees the new rows after notifyDataSetChanged.
                            ndata = addToNoticeInfoList(response);
                            adapter1.notifyDataSetChanged();
                            Log.i("", "@@@@@@@@@@@=========");
                            gonggao_listview.stopLoadMore();
                            gonggao_listview.stopRefresh();
                        }

                        @Override
                        public void onFailure(SOAPException e) {
                            // 去掉加载框
                            mWaitBookDCDialog.dismiss();
                            Log.d("mylog", "=======failure");
                            // The failed page's offset is rolled back so the next load-more asks
                            // for the same page again.
                            rollBackLoadMore(start);
                            gonggao_listview.stopLoadMore();
                            gonggao_listview.stopRefresh();
                            UiUtil.showToast(e.getErrorMsg());

                        }
                    });
        }
    }

    // 刷新时调用请求数据
    @Override
    public void onRefresh() {

        gonggao_listview.setRefreshTime(mRefreshTime);

        // Resetting the offset and re-enabling load-more makes the fetch start over from the first
        // page, and onSuccess then clears the old rows.
        mIsRefreshFlag = true;
        start_position = 0;
        onLoadMoreFlag = true;
        Data(start_position);
    }

    // Moves the offset back when a load-more page was not fetched.
    private void rollBackLoadMore(int start) {
        // Only a load-more (start above 0) whose offset is still current is undone. Example:
        // start_position 20 after a failed fetch of start 20 becomes 10; a refresh at start 0 is
        // left alone.
        if (start > 0 && start_position == start) {
            start_position = start - countnum;
        }
    }

    // 将每次查询到的数据添加到空的集合中
    private List<noticeInfoListVO> addToNoticeInfoList(
            List<noticeInfoListVO> nolist) {

        for (noticeInfoListVO oi : nolist) {
            ndata.add(oi);
        }

        return ndata;
    }

    // 加载更多时调用请求数据
    @Override
    public void onLoadMore() {
        // The offset is advanced before the check and restored from spos when no more pages
        // remain, so repeated pulls at the end do not drift. Example: 30 becomes 40, then goes
        // back to 30.
        int spos = start_position;

        // 每次加载更多都去请求服务获取数据
        start_position += countnum;
        mIsRefreshFlag = false;

        if (onLoadMoreFlag) {
            Data(start_position);
        } else {
            gonggao_listview.stopLoadMore();
            start_position = spos;
        }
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
