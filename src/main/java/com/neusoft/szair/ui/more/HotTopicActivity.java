/*
 * Shows a list of notices with a banner gallery above it, and supports pull-to-refresh and paged
 * load-more. onCreate builds the views, then requests the first page. The banner list comes from
 * one asynchronous request that fills the gallery and builds one indicator dot per picture. Notice
 * pages come from getDataRen, which appends each response to ndata; onRefresh and onLoadMore move
 * start_position and mIsRefreshFlag before calling it. The failure callback rolls back any paging
 * change that did not complete.
 */
package com.neusoft.szair.ui.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.ActivityCtrl;
import com.neusoft.szair.model.activity.noticeInfoListVO;
import com.neusoft.szair.model.campaignbannerpicconfig.bannerPicConfigInfoVO;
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
import java.util.Iterator;
import java.util.List;

// 热门话题界面，依赖自定义控件XListView，都存在于com.neusoft.szair.ui.common下，使用时请注意
public class HotTopicActivity extends BaseActivity implements com.neusoft.szair.ui.common.XListView.IXListViewListener{
	private RelativeLayout galleryLayout;
	private Gallery hottpic_gallery;
	private XListView hottpic_listView;
	private HotTopicAdapter_ListView adapter1;
	private WaitingDialogFullScreen mWaitBookDCDialog;
	/**
	 * Holds the time of the latest request; onRefresh shows this earlier value before getDataRen
	 * overwrites it.
	 */
	private String mRefreshTime;
	/**
	 * When true, the next successful response replaces ndata instead of appending to it.
	 */
	private boolean mIsRefreshFlag; 
	
	LinearLayout change_layout, viewGroup;

	 LinearLayout title_layout;
	 TextView txt_title;
	 TextView[] txt_titles;
	// 图片下方的指示小点
	 ImageView[] imageViews;
	 ImageView imageView;
	
	/**
	 * Shared list behind the list adapter; it grows page by page and is cleared only on refresh.
	 */
	private List<noticeInfoListVO> ndata = new ArrayList<noticeInfoListVO>();
	int DELETE = 1;
	/**
	 * Offset of the page being requested, always a multiple of countnum, e.g. 0, 10, 20.
	 */
	private Integer start_position=0;//跳转的索引
	private Integer countnum=10;//查询的条数				
	/**
	 * Becomes false once a page returns fewer than countnum rows, and is reset to true by
	 * onRefresh.
	 */
	private boolean onLoadMoreFlag = true;  //是否还有更多数据可加载
	/**
	 * Handle returned by queryActivityList, passed to cancelRequest when the wait dialog's button
	 * is pressed.
	 */
	private String remen;
	
	/**
	 * Number of banner pictures, which sets how many indicator dots group() creates.
	 */
	private int picNo = 0; // 图片个数
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.hottoppic_activity,getString(R.string.tvgonggao));
		// init must run first because it creates mWaitBookDCDialog, which getDataRen uses for its
		// dismiss button.
		init();
		getDataRen(start_position);
	}

	private void init() {
		SzAirApplication.getInstance().addActivity(this);
		ActivityCtrl.getInstance().getActivityBannerList(new ResponseCallback<List<bannerPicConfigInfoVO>>() {
			@Override
			public void onSuccess(final List<bannerPicConfigInfoVO> response) {
				// The click listener captures response, so a gallery position maps directly to the
				// banner entry at that index.
				HotTopicAdapter_Gallery adapter2 = new HotTopicAdapter_Gallery(HotTopicActivity.this, response);
				hottpic_gallery.setAdapter(adapter2);
				Log.d("mylog", "QQQQQQQQ===========" + response.size());
				hottpic_gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The entry's _DATA_VALUE2 is parsed as a URI and opened with ACTION_VIEW.
						String intentUrl = response.get(position)._DATA_VALUE2;
						Uri uri = Uri.parse(intentUrl);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
						Log.d("mylog", "+++++++++++++" + intentUrl);
					}
				});
				// picNo must be set before group(), which sizes the dot array from it.
				picNo = response.size();
				Log.d("mylog", "WWWWWW===========" + picNo);
				group();
			}
			@Override
			public void onFailure(SOAPException exception) {
			}
		});
		
		hottpic_listView = (XListView)findViewById(R.id.hottpic_listview);
		galleryLayout = (RelativeLayout) findViewById(R.id.galleryLayout);
		hottpic_gallery = (Gallery) findViewById(R.id.gly_images_discount);
		
		
		change_layout = (LinearLayout) findViewById(R.id.change_layout_discount);
		viewGroup = (LinearLayout) findViewById(R.id.viewGroup_discount);
		
		// Alpha 180 out of 255 makes the indicator strip's background partly transparent.
		change_layout.getBackground().setAlpha(180);
		
		hottpic_listView.setPullLoadEnable(true);  // 设置是否可以上拉加载
		hottpic_listView.setPullRefreshEnable(true); // 设置是否可以下拉刷新
		hottpic_listView.setXListViewListener(this);  // 设置刷新与加载监听
		
		// 显示等待框
		showLoadingDialog();		
		adapter1 = new HotTopicAdapter_ListView(this, ndata);
		hottpic_listView.setAdapter(adapter1);
	}
	

	/**
	 * Builds one 18x12 dot per banner and keeps them in step with the gallery selection.
	 */
	private void group() {
		// 下面的小点
		imageViews = new ImageView[picNo];
		Log.d("mylog", "SSSSSS===========" + picNo);
		for (int i = 0; i <picNo; i++) {
			imageView = new ImageView(HotTopicActivity.this);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(18, 12));
			imageViews[i] = imageView;
			// The first dot starts selected because the gallery opens on item 0.
			if (i == 0) {
				imageViews[i]
						.setBackgroundResource(R.drawable.selectedflag);
			} else {
				imageViews[i]
						.setBackgroundResource(R.drawable.unselectedflag);
			}
			viewGroup.addView(imageView);
		}
		
		// Each selection marks the dot at position as selected and all the others as unselected.
		hottpic_gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				for (int i = 0; i < imageViews.length; i++) {
					imageViews[position]
							.setBackgroundResource(R.drawable.selectedflag);
					if (position != i) {
						imageViews[i].setBackgroundResource(R.drawable.unselectedflag);
					}
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

	}
	/**
	 * Requests countnum notices from startPosition and stamps mRefreshTime at request time.
	 */
	private void getDataRen(Integer startPosition){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		mRefreshTime = simpleDateFormat.format(new Date());
		remen = ActivityCtrl
				.getInstance()
				.queryActivityList(
						startPosition,
						countnum,
						new ResponseCallback<List<noticeInfoListVO>>() {
							@Override
							public void onSuccess(
									List<noticeInfoListVO> response) {
								// A refresh response replaces the old rows, so clearing happens
								// before the append below.
								if (mIsRefreshFlag) {
									ndata.clear();
								}
								mWaitBookDCDialog.dismiss();
								// A short page means the end was reached, e.g. 7 rows with
								// countnum 10 stops further loads.
								if(response.size()<countnum){
									onLoadMoreFlag = false;
								}
								addToNoticeInfoList(response);
								// The adapter is given the same ndata list again and then told to
								// redraw.
								adapter1.initList(ndata);
								adapter1.notifyDataSetChanged();
								
								Log.i("", "@@@@@@@@@@@=========");	
								// Both spinners are stopped on every response, since the same
								// callback serves refresh and load-more.
								hottpic_listView.stopLoadMore();
								hottpic_listView.stopRefresh();
							}
							@Override
							public void onFailure(SOAPException exception) {
								mWaitBookDCDialog.dismiss();
								// Undoes the load-more advance, e.g. a failed request at offset 20
								// returns start_position to 10.
								if (!mIsRefreshFlag && start_position > 0) {
									start_position -= countnum;
								}
								hottpic_listView.stopLoadMore();
								hottpic_listView.stopRefresh();
								Toast.makeText(HotTopicActivity.this,
										exception.getErrorMsg(),
										Toast.LENGTH_SHORT).show();							}
						});
		// Cancelling through the dialog drops the pending request identified by remen.
		mWaitBookDCDialog.dismiss_Btn
		.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mWaitBookDCDialog.dismiss();
				ActivityCtrl.getInstance().cancelRequest(remen);
			}
		});
	}

	@Override
	public void onRefresh() {
		// The header shows mRefreshTime from the previous request, because it is read before
		// getDataRen updates it.
		hottpic_listView.setRefreshTime(mRefreshTime);
		mIsRefreshFlag = true;
		// Restarts paging from the top and allows load-more again.
		start_position = 0;
		onLoadMoreFlag = true;
		getDataRen(start_position);
	}
	@Override
	public void onLoadMore() {
		// Advances by one page first; if no data is left, it restores the old offset, e.g. 10 → 20
		// → back to 10, so start_position stays at the last loaded page.
		int index = start_position;
		start_position += countnum;
		mIsRefreshFlag = false;
		if (onLoadMoreFlag) {
			getDataRen(start_position);
		} else {
			hottpic_listView.stopLoadMore();
			start_position = index;
		}
	}
	/**
	 * loading框
	 * **/
	private void showLoadingDialog() {
		mWaitBookDCDialog = new WaitingDialogFullScreen(
				this);
		mWaitBookDCDialog.setCancelable(false);
		mWaitBookDCDialog.show();
	}
	
	/**
	 * Appends the response rows in order to ndata and returns that same list.
	 */
	private List<noticeInfoListVO> addToNoticeInfoList(List<noticeInfoListVO> nolist) {
		Iterator<noticeInfoListVO> i = nolist.iterator();
		while (i.hasNext()) {
			noticeInfoListVO oi = (noticeInfoListVO) i.next();
			ndata.add(oi);
		}
		return ndata;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// This check only shows a toast; it does not block or retry any request.
		boolean av = UiUtil.isNetAvailable();
		if(av==false){
			UiUtil.showToast(getString(R.string.network_unavailable));
		}
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		
	}

}
