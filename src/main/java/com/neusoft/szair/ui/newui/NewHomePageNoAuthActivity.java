/*
 * Home screen for users who are not logged in, or whose login lacks a qualifying member identity;
 * onResume sends those who have one to NewHomePageActivity. The top image carousel is filled first
 * from image paths cached in SharedPreferences and then from TopPagePicCtrl, with one page dot per
 * image. Taps lead to booking, flight status, check-in, login, messages or a customer-service
 * dialog. Auto-scrolling uses a Timer firing ImageTimerTask every 5 s, a watcher thread polling
 * every 1.5 s, and a main-thread Handler. onPause makes the task block, onResume lets the watcher
 * wake it, and onDestroy stops all three.
 */
package com.neusoft.szair.ui.newui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MobileMsgCtrl;
import com.neusoft.szair.control.TopPagePicCtrl;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.mobilemsg.mobileMsgVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.model.toppagepic.topPagePicInfoVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.UIConstants;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.VersionUpdateUtil;
import com.neusoft.szair.ui.common.slidemenu.SlideBaseActivity;
import com.neusoft.szair.ui.login.LoginActivity;
import com.neusoft.szair.ui.ticketbooking.ZhaoHangPayemnt;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class NewHomePageNoAuthActivity extends SlideBaseActivity implements
		View.OnClickListener {

	private Button titleUserButton;// 头像按钮
	private ImageView titleUserFloatImage;
	private Button titleMessageButton;// 消息按钮
	private ImageView titleMessageFloatImage;
	private Button titleCustomerButton;// 客服按钮
	private TextView titleUserText;
	private TextView titleSexText;
	private GuideGallery guideGallery;// 顶部图片滚动栏
	private ImageAdapter imageAdapter;
	private List<mobileMsgVO> msgList;
	/**
	 * Index of the page dot currently drawn as selected; changePointView moves the highlight from
	 * this index to the new one.
	 */
	private int mPositon = 0;
	private Thread mTimeThread = null;
	/**
	 * Cleared by onResume; the watcher thread treats false as a request to unblock mTimeTaks, then
	 * sets it back to true, so each resume gives one wake-up.
	 */
	public boolean mTimeFlag = true;
	/**
	 * Ends the watcher thread's loop; volatile because onDestroy writes it on the main thread
	 * while the watcher reads it.
	 */
	private volatile boolean mIsExit = false;
	/**
	 * Shared by the Timer thread, the watcher thread and the lifecycle methods; its monitor guards
	 * the timeCondition changes that are followed by notifyAll.
	 */
	public ImageTimerTask mTimeTaks = null;
	private RelativeLayout fligt_status;
	private RelativeLayout book_ticket;
	private RelativeLayout straight_flight;
	private DefinedScrollView scrollView;
	private ImageView moreDownButton;
	private ImageView moreUpButton;
	private GridView moreGridview;
	/**
	 * Position last requested by ImageTimerTask, one past the gallery's selection at that moment.
	 */
	private int mGallerypisition = 0;
	/**
	 * Runs mTimeTaks; onDestroy cancels it.
	 */
	private Timer mAutoGallery = new Timer();
	private TextView login_regist;
	/**
	 * Preferences file for the cached carousel: KEY_PIC_NUM holds the count and KEY_PIC_PATH plus
	 * an index holds each image path, e.g. KEY_PIC_PATH_0, KEY_PIC_PATH_1.
	 */
	private static final String KEY_PIC_PREFENCE = "pic_temp";
	private static final String KEY_PIC_NUM = "KEY_PIC_NUM";
	private static final String KEY_PIC_PATH = "KEY_PIC_PATH_";
	/**
	 * False until the network carousel list arrives; while false, gallery clicks are ignored
	 * because cached entries carry only an image path and no link.
	 */
	private boolean isLoaded = false;

	/**
	 * 接受消息的handler
	 */
	final Handler autoGalleryHandler = new Handler() {
		// The Handler is built while the activity is constructed on the main thread, so selection
		// changes requested from the Timer thread are applied on the UI thread. Only message what
		// 1 is handled, with the target position under "pos".
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				guideGallery.setSelection(msg.getData().getInt("pos"));
				break;
			}
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_home_no_auth);
		initView();
		initMsg();
		setGuideTag();
		SzAirApplication.getInstance().addActivity(this);
		mTimeTaks = new ImageTimerTask();
		// First tick after 5 s, then one every 5 s; each tick advances the gallery by one unless
		// the task is blocked while paused.
		mAutoGallery.scheduleAtFixedRate(mTimeTaks, 5000, 5000);
		// Watcher thread: every 1.5 s, if onResume has cleared mTimeFlag, it sets timeCondition
		// and notifies so a task blocked in wait() continues.
		mTimeThread = new Thread() {
			@Override
			public void run() {
				while (!mIsExit) {
					try {
						Thread.sleep(1500);
					} catch (InterruptedException e) {
						// An interrupt from onDestroy is only logged; the loop falls through and
						// ends at the next mIsExit check.
						e.printStackTrace();
					}
					synchronized (mTimeTaks) {
						if (!mTimeFlag) {
							mTimeTaks.timeCondition = true;
							mTimeTaks.notifyAll();
						}
					}
					// Setting it back here means one onResume produces one wake-up until the next
					// onResume clears it again.
					mTimeFlag = true;
				}
			}
		};
		mTimeThread.start();
	}

	private void initView() {
		guideGallery = (GuideGallery) findViewById(R.id.newHomeGallery);
		fligt_status = (RelativeLayout) findViewById(R.id.fligt_status);

		scrollView = (DefinedScrollView) findViewById(R.id.vertical_scroll_view);
		book_ticket = (RelativeLayout) findViewById(R.id.book_ticket);
		straight_flight = (RelativeLayout) findViewById(R.id.straight_flight);

		moreDownButton = (ImageView) findViewById(R.id.moreDownButton);
		moreUpButton = (ImageView) findViewById(R.id.moreUpButton);
		moreGridview = (GridView) findViewById(R.id.moreGridview);

		titleUserButton = (Button) findViewById(R.id.titleUserButton);
		titleUserFloatImage = (ImageView) findViewById(R.id.titleUserFloatImage);
		titleMessageButton = (Button) findViewById(R.id.titleMessageButton);
		titleMessageFloatImage = (ImageView) findViewById(R.id.titleMessageFloatImage);
		titleCustomerButton = (Button) findViewById(R.id.titleCustomerButton);
		titleUserText = (TextView) findViewById(R.id.titleUserText);
		titleSexText = (TextView) findViewById(R.id.titleSexText);
		login_regist = (TextView) findViewById(R.id.login_regist);

		// The adapter is attached before initImg so cached images can appear at once.
		imageAdapter = new ImageAdapter(this, UIConstants.Auth.NO);
		guideGallery.setAdapter(imageAdapter);
		initImg();

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);

		ViewGroup.LayoutParams layoutParams = guideGallery.getLayoutParams();
		// Width is the screen width minus 5 dp on each side, height about half the screen width;
		// e.g. with 15 px padding on a 1080 px screen the gallery is 1050 x 525 px.
		int padding = UiUtil.dip2px(this, 5);
		layoutParams.width = dm.widthPixels - padding * 2;
		layoutParams.height = dm.widthPixels / 2 - padding;
		guideGallery.setLayoutParams(layoutParams);
		guideGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TCAgent.onEvent(NewHomePageNoAuthActivity.this,
						getString(R.string.td_event_home),
						getString(R.string.td_lable_home_pic));
				if (!isLoaded) {
					// 正在加载时候不可点击
					return;
				}
				// Folds the gallery position back into the image list; with 4 images, position 9
				// maps to index 1.
				int i = position % imageAdapter.getSize();
				if (i < imageAdapter.getSize()) {
					Intent intent = new Intent();
					// _DATA_VALUE2 is the link opened in ZhaoHangPayemnt, while _DATA_VALUE1 is
					// the image path that is cached.
					String url = imageAdapter.getItem(i)._DATA_VALUE2;
					String userid = SzAirApplication.getInstance()
							.getUserId_2();
					// For a logged-in user the id is added as a query parameter, with & when the
					// URL already has a query: "page?a=1" becomes "page?a=1&userid=U", "page"
					// becomes "page?userid=U".
					if (!TextUtils.isEmpty(userid)) {
						if (url.indexOf("?") != -1)
							url = url + "&userid=" + userid;
						else
							url = url + "?userid=" + userid;
					}

					intent.putExtra("pay_url", url);
					intent.putExtra("go_function", imageAdapter.getItem(i)._GO_FUNCTION);
					intent.putExtra("hasBtn", true);
					intent.setClass(NewHomePageNoAuthActivity.this,
							ZhaoHangPayemnt.class);
					startActivity(intent);
				}
			}
		});

		// 添加滚动轴
		LinearLayout pointLinear = (LinearLayout) findViewById(R.id.galleryPointLayout);
		// One dot per image held by the adapter at this point, i.e. what initImg has loaded so
		// far; the first dot starts selected to match the gallery's start.
		for (int i = 0; i < imageAdapter.getSize(); i++) {
			ImageView pointView = new ImageView(this);
			if (i == 0) {
				pointView.setBackgroundResource(R.drawable.selectedflag);
			} else {
				pointView.setBackgroundResource(R.drawable.unselectedflag);
			}
			pointLinear.addView(pointView);
		}

		titleUserButton.setOnClickListener(this);
		titleMessageButton.setOnClickListener(this);
		titleCustomerButton.setOnClickListener(this);
		moreDownButton.setOnClickListener(this);
		moreUpButton.setOnClickListener(this);
		login_regist.setOnClickListener(this);
		fligt_status.setOnClickListener(this);
		book_ticket.setOnClickListener(this);
		straight_flight.setOnClickListener(this);
		// The page callback is empty; the two-screen scroll is driven by moreDownButton and
		// moreUpButton through setToScreen.
		scrollView.setPageListener(new DefinedScrollView.PageListener() {
			@Override
			public void page(int page) {
			}
		});

		final MoreFunctionAdapter moreFunctionAdapter = new MoreFunctionAdapter(
				this, UIConstants.Items.ALL);
		moreGridview.setAdapter(moreFunctionAdapter);
		moreGridview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The adapter decides what each grid item opens.
						moreFunctionAdapter.clickItem(position);
					}
				});
	}

	/**
	 * Sets up the title bar by whether a member query result is stored in the application; for a
	 * logged-in user it also fetches messages for the unread marker. Runs from onCreate and from
	 * each onResume that does not forward, so the list is refreshed each time.
	 */
	private void initMsg() {

		wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance()
				.getWrappedQueryRespVO();
		ImageView iv_head_sign = (ImageView) findViewById(R.id.iv_head_sign);
		if (mQueryRespVO != null) {
			if (iv_head_sign != null) {
				iv_head_sign.setVisibility(View.VISIBLE);
			}
			titleUserButton.setVisibility(View.VISIBLE);
			titleUserFloatImage.setVisibility(View.VISIBLE);
			login_regist.setVisibility(View.VISIBLE);
			login_regist.setText(R.string.btn_auth_no);
			login_regist.setClickable(true);
			MobileMsgCtrl.getInstance().queryMsgList(
					SzAirApplication.getInstance().getUserId_2(),
					new ResponseCallback<List<mobileMsgVO>>() {

						@Override
						public void onSuccess(List<mobileMsgVO> response) {
							msgList = response;
							resetReadFlag();
						}

						@Override
						public void onFailure(SOAPException e) {
							// An empty list replaces any earlier one; resetReadFlag is not called,
							// so the unread marker keeps its previous state.
							msgList = new ArrayList<mobileMsgVO>();
						}
					});
		} else {
			// 未登录时隐藏右上角头像
			titleUserButton.setVisibility(View.GONE);
			titleUserFloatImage.setVisibility(View.GONE);
			login_regist.setVisibility(View.VISIBLE);
			login_regist.setText(R.string.login_regist);
			login_regist.setClickable(true);
			
			if (iv_head_sign != null) {
				iv_head_sign.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Shows the unread marker if any message has _READ_FLAG "0", stopping at the first one found;
	 * an empty list hides it.
	 */
	private void resetReadFlag() {
		boolean hasNoRead = false;
		for (int i = 0; i < msgList.size(); i++) {
			if ("0".equals(msgList.get(i)._READ_FLAG)) {
				hasNoRead = true;
				break;
			}
		}
		if (hasNoRead) {
			titleMessageFloatImage.setVisibility(View.VISIBLE);
		} else {
			titleMessageFloatImage.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化顶部轮播图 ---获取顶部的轮播图片地址
	 */
	private void initImg() {
		// Reset so clicks stay blocked until this request succeeds.
		isLoaded = false;
		// Cached paths are shown first so the carousel is not blank while the request is pending.
		initPicTemp();
		TopPagePicCtrl.getInstance().getTopPageList(
				new ResponseCallback<List<topPagePicInfoVO>>() {
					@Override
					public void onSuccess(List<topPagePicInfoVO> response) {
						isLoaded = true;
						// The cache is written before the adapter refresh, so the next launch
						// starts from this list.
						savePicTemp(response);
						
						imageAdapter.initPics(response);
						imageAdapter.notifyDataSetChanged();
					}
					@Override
					public void onFailure(SOAPException e) {
						// Cached images stay on screen, but clicks remain disabled.
						isLoaded = false;
					}
				});
	}
	/**
	 * 本地化存储轮播图图片地址 ---
	 */
	private void savePicTemp(List<topPagePicInfoVO> response) {
		SharedPreferences share = getSharedPreferences(KEY_PIC_PREFENCE,
				MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		// Cleared first so paths left over from a longer earlier list do not remain; a null or
		// empty response leaves the cache empty and the next start shows no cached images.
		editor.clear();
		if (response != null && response.size() > 0) {
			editor.putInt(KEY_PIC_NUM, response.size());
			for (int i = 0; i < response.size(); i++) {
				editor.putString(KEY_PIC_PATH + i, response.get(i)._DATA_VALUE1);
			}
		}
		// commit writes synchronously on the calling thread.
		editor.commit();
	}
	
	/**
	 * 初始化过程中显示本地存储的轮播图
	 */
	private void initPicTemp(){
		SharedPreferences share = getSharedPreferences(KEY_PIC_PREFENCE,
				MODE_PRIVATE);
		// A count of 0 when nothing is cached gives the adapter an empty list.
		int mPicSum = share.getInt(KEY_PIC_NUM, 0);
		List<topPagePicInfoVO> response = new ArrayList<topPagePicInfoVO>();
		topPagePicInfoVO topPagePicInfoVO;
		for (int i = 0; i < mPicSum; i++) {
			topPagePicInfoVO = new topPagePicInfoVO();
			// Only the image path is restored; the link and function fields stay unset, which is
			// why isLoaded gates clicks.
			topPagePicInfoVO._DATA_VALUE1 = share.getString(KEY_PIC_PATH + i, "");
			response.add(topPagePicInfoVO);
		}
		imageAdapter.initPics(response);
		imageAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.moreUpButton:
			scrollView.setToScreen(0);
			break;
		case R.id.book_ticket:// 网上订票
			changeActivity(R.id.book_ticket);
			break;
		case R.id.fligt_status:// 航班动态
			changeActivity(R.id.fligt_status);
			break;
		case R.id.straight_flight:// 入住选座
			changeActivity(R.id.straight_flight);
			break;
		case R.id.moreDownButton:
			scrollView.setToScreen(1);
			break;
		// The titleUserButton and login_regist branches behave the same: the menu when logged in,
		// otherwise login with exemptlogin_function_call 203.
		case R.id.titleUserButton:
			if (SzAirApplication.getInstance().getWrappedQueryRespVO() != null) {
				// 有登陆
				showMenu();
			} else {
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("exemptlogin_function_call", 203);
				startActivity(intent);
			}
			break;
		case R.id.login_regist:
			if (SzAirApplication.getInstance().getWrappedQueryRespVO() != null) {
				// 有登陆
				showMenu();
			} else {
				Intent intent2 = new Intent(this, LoginActivity.class);
				intent2.putExtra("exemptlogin_function_call", 203);
				startActivity(intent2);
			}
			break;
		case R.id.titleMessageButton:
			if (SzAirApplication.getInstance().getWrappedQueryRespVO() != null) {
				Intent intent = new Intent(this, MessageListActivity.class);

				// msgList is the list from the latest initMsg query; the cast is needed because
				// putExtra has no List overload.
				intent.putExtra("KEY_MSG_LIST", (Serializable) msgList);
				startActivity(intent);
			} else {
				// Unlike the other login entries here, this one passes no
				// exemptlogin_function_call extra.
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.titleCustomerButton:
			showPhoneDialog();
			break;
		default:
			break;
		}
	}

	// 根據不同的标识调转不同的activity
	private void changeActivity(int rid) {
		// Targets are named by class string; any id other than book_ticket and fligt_status,
		// straight_flight included, opens FlightCheckInActivity.
		Intent intent = new Intent();
		if (rid == R.id.book_ticket) {
			intent.setClassName(this,
					"com.neusoft.szair.ui.ticketbooking.TicketBookingActivity");
		} else if (rid == R.id.fligt_status) {
			intent.setClassName(this,
					"com.neusoft.szair.ui.flight.FlightDynamicsActivity");
		} else {
			intent.setClassName(this,
					"com.neusoft.szair.ui.flightcheckin.FlightCheckInActivity");
		}
		startActivity(intent);
	}

	// 客服dialog
	protected void showPhoneDialog() {
		OnlineAndPhoneDialog helpDialog = new OnlineAndPhoneDialog(this);
		helpDialog.show();

	}

	/**
	 * 改变顶部轮播图 图片滑动时和小圆点的状态
	 * 
	 * @param cur
	 *            当前位置
	 */
	public void changePointView(int cur) {
		// Moves the highlight from the dot at mPositon to the dot at cur; if either index has no
		// dot, nothing changes and mPositon is kept.
		LinearLayout pointLinear = (LinearLayout) findViewById(R.id.galleryPointLayout);
		View view = (View) pointLinear.getChildAt(mPositon);
		View curView = pointLinear.getChildAt(cur);
		if (view != null && curView != null) {
			ImageView pointView = (ImageView) view;
			ImageView curPointView = (ImageView) (curView);
			pointView.setBackgroundResource(R.drawable.unselectedflag);
			curPointView.setBackgroundResource(R.drawable.selectedflag);
			mPositon = cur;
		}
	}

	/**
	 * Stores the current version code in the package-named preferences whenever it differs from
	 * the stored one; the -1 default makes a first launch store it too.
	 */
	private void setGuideTag() {

		SharedPreferences sharedPreferences = getSharedPreferences(
				getPackageName(), MODE_PRIVATE);
		int savedVersionCode = sharedPreferences.getInt(
				"versionCode", -1);
		if (savedVersionCode != VersionUpdateUtil.getVersionCode()) {
			// 版本更新后首次进入时记录当前版本号
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putInt("versionCode",
					VersionUpdateUtil.getVersionCode());
			editor.commit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance()
				.getWrappedQueryRespVO();
		// Members whose _IDENTIFY_TYPE is "1" or "2", or who have a _CLKCRM_ID, go to
		// NewHomePageActivity and this screen finishes; the return skips the timer wake-up and the
		// title refresh.
		if (mQueryRespVO != null) {
			String identifyType = mQueryRespVO._VIPDETAILS._IDENTIFY_TYPE;
			if ("1".equals(identifyType)
					|| "2".equals(identifyType)
					|| !TextUtils.isEmpty(mQueryRespVO._VIPDETAILS._CLKCRM_ID)) {
				Intent intent = new Intent(this, NewHomePageActivity.class);
				startActivity(intent);
				finish();
				return;
			}
		}
		// Asks the watcher thread to unblock ImageTimerTask, which onPause left waiting; the
		// wake-up follows within about 1.5 s.
		mTimeFlag = false;
		initMsg();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Makes the next task run block in wait() until the watcher or onDestroy sets it back to
		// true; written without the monitor, relying on the volatile field.
		mTimeTaks.timeCondition = false;
	}

	@Override
	protected void onDestroy() {
		// Stop the watcher, cancel the Timer, then release any task run still blocked in wait();
		// cancelling alone would leave that run waiting.
		mIsExit = true;
		mTimeThread.interrupt();
		mAutoGallery.cancel();
		synchronized (mTimeTaks) {
			mTimeTaks.timeCondition = true;
			mTimeTaks.notifyAll();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Back clears the stored member data and user id, then asks the application to exit.
		SzAirApplication.getInstance().setWrappedQueryRespVO(null);
		SzAirApplication.getInstance().setUserId(null);
		SzAirApplication.getInstance().exit(true);
		finish();
	}

	/**
	 * 定时任务
	 */
	class ImageTimerTask extends TimerTask {
		/**
		 * Checked at the start of each run; false makes the run block until it is set to true and
		 * notified.
		 */
		public volatile boolean timeCondition = true;

		@Override
		public void run() {
			synchronized (this) {
				// A loop, not an if, so a wake-up while still false waits again; the 100 ms sleep
				// comes before each wait.
				while (!timeCondition) {
					try {
						Thread.sleep(100);
						wait();
					} catch (InterruptedException ie) {
						// Clears the interrupt status and goes round the loop again.
						Thread.interrupted();
					}
				}
			}
			try {
				// Requests the item after the current selection; the Handler applies it on the UI
				// thread.
				mGallerypisition = guideGallery.getSelectedItemPosition() + 1;
				System.out.println(mGallerypisition + "");
				Message msg = new Message();
				Bundle date = new Bundle();
				date.putInt("pos", mGallerypisition);
				msg.setData(date);
				msg.what = 1;
				autoGalleryHandler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
