/*
 * Runs the home screen. onCreate records the app version code, links each function tile to its
 * target activity, attaches the right slide menu, and fills the banner gallery from a
 * SharedPreferences cache before asking the network for fresh items. Some tiles are gated by
 * SwitchFuncCtrl flags and some by whether a logged-in user exists. A bottom bar slides out and
 * in, and each slide ends by shifting the ticket-check and travel-guide buttons; btn1IsMove and
 * btn2IsMove hold back the final margin change until both shifts are done. Long-pressing the last
 * gallery item starts a camera or picker, then crop, then save chain whose result showImage puts
 * back on the gallery. onResume refreshes that picture and the head avatar.
 */
package com.neusoft.szair.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.SwitchFuncCtrl;
import com.neusoft.szair.control.TopPagePicCtrl;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.model.toppagepic.topPagePicInfoVO;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.CustomerActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.VersionUpdateUtil;
import com.neusoft.szair.ui.common.slidemenu.RightFragment;
import com.neusoft.szair.ui.common.slidemenu.SlideBaseActivity;
import com.neusoft.szair.ui.flight.FlightDynamicsActivity;
import com.neusoft.szair.ui.flightcheckin.FlightCheckInActivity;
import com.neusoft.szair.ui.login.CircleImageView;
import com.neusoft.szair.ui.login.LoginActivity;
import com.neusoft.szair.ui.more.AboutGonggao01Activity;
import com.neusoft.szair.ui.more.HotTopicActivity;
import com.neusoft.szair.ui.more.OnDiscountTicketActivity;
import com.neusoft.szair.ui.more.UGallery;
import com.neusoft.szair.ui.more.WebPointSearchActivity;
import com.neusoft.szair.ui.ordermanagement.OrderManagementActivity;
import com.neusoft.szair.ui.ticketbooking.TicketBookingActivity;
import com.neusoft.szair.ui.ticketbooking.ZhaoHangPayemnt;
import com.neusoft.szair.ui.ticketcheck.TicketCheckActivity;
import com.neusoft.szair.util.CameraSz;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能选择画面
 */
@SuppressLint("HandlerLeak")
public class FunctionChoiseActivity extends SlideBaseActivity
{
	/**
	 * Slide-in animations for the popular-events, ticket-check and travel-guide buttons; only
	 * animationR3 has a listener, and its end starts collapsing the bottom bar.
	 */
	private Animation animationR1;
	private Animation animationR2;
	private Animation animationR3;
	/**
	 * Vertical shifts for the two side buttons: the down pair runs after the bottom bar hides and
	 * the up pair after it shows. Each listener reports to startMove and endMove.
	 */
	private TranslateAnimation animationdown1;
	private TranslateAnimation animationdown2;
	private TranslateAnimation animationUp1;
	private TranslateAnimation animationUp2;
	/**
	 * Sent as the payload of message 2 in hideBarSecond; case 2 of the handler does not read it.
	 */
	private int mGallerypisition = 0;
	public int bottomTimerFlag = 0;
	private DisplayImageOptions options;
	private RelativeLayout bottomLayout;
	private Animation mainAnimation;
	private RelativeLayout headLayout;
	private RelativeLayout functionMainLayout;
	private RelativeLayout functionSelectLayout;
	private LinearLayout naViLayout;
	private Button mainHeadPhoneButton;
	private Button mainHeadCustomerButton;
	private CircleImageView mainHeadUserButton;
	private UGallery guideGallery;
	private ImageAdapter imageAdapter;
	private SzAirApplication szAirApplication;
	private Bitmap photo;
	private File mImageFile;
	private CustomDialog mDialog;
	private CustomDialog mPhoneDialog;
	/**
	 * MIME type used both for the picker intent and for the crop input.
	 */
	private static final String IMAGE_TYPE = "image/*";
	/**
	 * The three request codes below are routed in onActivityResult. TAKE_PHOTO and IMAGE_CODE both
	 * lead to startPhotoZoom, which then uses RESULT_BACK.
	 */
	private static final int TAKE_PHOTO = 101;// 拍照
	private static final int IMAGE_CODE = 100;// 本地图库
	private static final int RESULT_BACK = 102;// 剪切
	/**
	 * Joined after createFolderDirectory() and before IMAGE_TEMP_NAME to give the fixed crop
	 * output file ".../SzAirForMain/image_setting_temp.temp".
	 */
	private static final String IMAGE_BASE_PATH = "/image_setting_";
	private static final String IMAGE_TEMP_NAME = "temp.temp";
	/**
	 * Passed to LoginActivity as "exemptlogin_function_call" so the login screen knows where to go
	 * afterwards.
	 */
	private static final int EXEMPTLOGIN_ORDER_SEARCH = 200;// 订单查询免登陆
	/**
	 * Keys in the "pic_temp" preferences: KEY_PIC_NUM holds the count, and KEY_PIC_PATH_0 to
	 * KEY_PIC_PATH_(n-1) hold one banner path each.
	 */
	private static final String KEY_PIC_PATH = "KEY_PIC_PATH_";
	private static final String KEY_PIC_NUM = "KEY_PIC_NUM";
	private static final String KEY_PIC_PREFENCE = "pic_temp";
	private SwitchFuncCtrl mSwitchFuncCtrl;
	private ImageView mBookingImgBtn;
	private ImageView mChengjiImgBtn;
	private ImageView mAccountImgBtn;
	private ImageView mOrderImgBtn;
	private ImageView mFlightImgBtn;
	private ImageView mPopularEventsImgBtn;
	private ImageView mTicketCheckImgBtn;
	private ImageView mTravelGuideImgBtn;
	private ImageView mCheapFlightsImgBtn;
	private ImageView mProclamationImgBtn;
	private ImageView mRefundTicketImgBtn;
	private ImageView mMoreImgBtn;
	private TextView hideView;
	private TextView zhong;
	private Timer bottomBarTimer = null;
	public TimerTask hideBottomTask = null;
	/**
	 * True only after a network banner list has arrived; the gallery click handler checks it, so
	 * cached entries, which carry only _DATA_VALUE1, never open a payment page.
	 */
	private boolean isLoaded = false;
	/**
	 * ticketcheck动画状态位
	 */
	private boolean btn1IsMove = false;
	/**
	 * travelguide动画状态位
	 */
	private boolean btn2IsMove = false;

	/**
	 * The call order matters. initAnimation and initRightAnimation must come before initUI,
	 * because initUI starts mainAnimation and the animationR* set. initUI must come before
	 * initImg, because it creates imageAdapter. showRightMenu relies on slidingMenu from
	 * SlideBaseActivity.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.function_choise_activity);
		// 统计
		TCAgent.setReportUncaughtExceptions(true);
		// 设置是不是第一次启动
		setGuideTag();
		mSwitchFuncCtrl = SwitchFuncCtrl.getInstance();
		szAirApplication = SzAirApplication.getInstance();
		initAnimation();
		initRightAnimation();
		initUI();
		showRightMenu();
		// 设置默认图片方法
		initImg();
		// These options are used by showLeftImage from onResume, which runs after onCreate. The
		// imageuser drawable replaces an empty or failed URI. RGB_565 uses 2 bytes per pixel
		// instead of 4.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.imageuser).showImageOnFail(R.drawable.imageuser).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * 初始化右侧导航按钮动画
	 */
	private void initRightAnimation()
	{
		animationR1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.in_from_right);
		animationR2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.in_from_right1);
		animationR3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.in_from_right2);
		// When the third slide-in ends, the bar is hidden through the handler. That hide ends in
		// showNavigationBarDown, so the intro finishes with the side buttons in the lowered
		// position.
		animationR3.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// 隐藏底部弹出框
				hideBarSecond();
			}
		});

		// 动画类，下移动画
		animationdown1 = new TranslateAnimation(0, 0, 0, 34);
		// Moves 34 px down over 300 ms after a 300 ms delay. fillAfter keeps the view drawn at the
		// offset until endMove applies a real top margin and clears the animation.
		animationdown1.setDuration(300);
		animationdown1.setStartOffset(300);
		animationdown1.setFillAfter(true);
		// This listener sets and clears btn1IsMove, whichever view the animation is attached to.
		animationdown1.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				// 动画start时调用
				startMove(true);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
				// 动画重复时调用
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// 动画停止时调用
				endMove(false, true);
			}
		});

		// 动画类，下移动画
		animationdown2 = new TranslateAnimation(0, 0, 0, 17);
		// Moves 17 px down and starts at 600 ms, so its end (900 ms) is later than
		// animationdown1's end (600 ms). The margin change in endMove therefore waits for this
		// one.
		animationdown2.setDuration(300);
		animationdown2.setStartOffset(600);
		animationdown2.setFillAfter(true);
		animationdown2.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				// 动画start时调用
				startMove(false);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
				// 动画重复时调用
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// 动画停止时调用
				endMove(false, false);
			}
		});

		// 动画类，上移动画
		animationUp1 = new TranslateAnimation(0, 0, 0, -17);
		// Moves 17 px up after 200 ms and uses the btn2IsMove flag; animationUp2 moves 34 px and
		// starts at 600 ms.
		animationUp1.setDuration(300);
		animationUp1.setFillAfter(true);
		animationUp1.setStartOffset(200);
		animationUp1.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				// 动画start时调用
				startMove(false);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
				// 动画重复时调用
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// 动画停止时调用
				endMove(true, false);
			}
		});

		// 动画类，上移动画
		animationUp2 = new TranslateAnimation(0, 0, 0, -34);
		// Its end comes last in the up sequence (at 900 ms), so its endMove call is normally the
		// one that applies the raised margin.
		animationUp2.setDuration(300);
		animationUp2.setStartOffset(600);
		animationUp2.setFillAfter(true);
		animationUp2.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				// 动画start时调用
				startMove(true);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
				// 动画重复时调用
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// 动画停止时调用
				endMove(true, true);
			}
		});
	}

	/**
	 * Marks one button as moving; btnFlag true selects btn1IsMove and mTicketCheckImgBtn, false
	 * selects btn2IsMove and mTravelGuideImgBtn. The button stays clickable and focusable during
	 * the move.
	 */
	private void startMove(boolean btnFlag)
	{
		if (btnFlag)
		{
			btn1IsMove = true;
			mTicketCheckImgBtn.setClickable(true);
			mTicketCheckImgBtn.setFocusable(true);
		} else
		{
			btn2IsMove = true;
			mTravelGuideImgBtn.setClickable(true);
			mTravelGuideImgBtn.setFocusable(true);
		}
	}

	/**
	 * Clears the flag of the animation that finished. Only when neither flag is still set does it
	 * turn the visual offset into layout, so the earlier of the two ends changes nothing. isUp
	 * chooses the target margin.
	 */
	private void endMove(boolean isUp, boolean btnFlag)
	{
		if (btnFlag)
		{
			mTicketCheckImgBtn.setClickable(true);
			mTicketCheckImgBtn.setFocusable(true);
			btn1IsMove = false;
		} else
		{
			mTravelGuideImgBtn.setClickable(true);
			mTravelGuideImgBtn.setFocusable(true);
			btn2IsMove = false;
		}

		if (!btn1IsMove && !btn2IsMove)
		{
			int marginTop;
			if (isUp)
			{
				// In the raised position the top margin is 10 dp; in the lowered one it is the
				// same value plus 17 raw pixels. Both buttons receive the same margin, whichever
				// moved farther on screen.
				marginTop = UiUtil.dip2px(this, 10);// 上移后的高度
			} else
			{
				marginTop = UiUtil.dip2px(this, 10) + 17;// 下移后的高度
			}
			LinearLayout.LayoutParams mLayoutParams1 = (LinearLayout.LayoutParams) mTicketCheckImgBtn.getLayoutParams();
			mLayoutParams1.topMargin = marginTop;
			mTicketCheckImgBtn.setLayoutParams(mLayoutParams1);
			LinearLayout.LayoutParams mLayoutParams2 = (LinearLayout.LayoutParams) mTravelGuideImgBtn.getLayoutParams();
			mLayoutParams2.topMargin = marginTop;
			mTravelGuideImgBtn.setLayoutParams(mLayoutParams2);
			// Clearing is needed because fillAfter would otherwise keep drawing the translation on
			// top of the new margin and double the shift.
			mTicketCheckImgBtn.clearAnimation();
			mTravelGuideImgBtn.clearAnimation();
		}
	}

	/**
	 * 保存当前的版本号
	 */
	private void setGuideTag()
	{
		// 获得SharedPreferences对象
		SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), 0);
		// 判断是否存在
		if (sharedPreferences.getInt("versionCode", -1) != VersionUpdateUtil.getVersionCode())
		{
			// 如果没有向SharedPreferences对象中存值
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// Written only when the stored code differs from the running one; a missing key reads
			// as -1, so a first launch also writes it.
			editor.putInt("versionCode", VersionUpdateUtil.getVersionCode());
			// commit writes synchronously, so the value is on disk before onCreate goes on.
			editor.commit();
		}
	}

	/**
	 * 显示右边的导航条
	 */
	private void showRightMenu()
	{
		// 加载菜单碎片（fragment）
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// setSecondaryMenu is called before commit so that the right_menu layout, which holds
		// right_menu_fragment, exists when the transaction runs.
		RightFragment rightFrag = new RightFragment();
		// 设置右边的侧滑菜单所在的布局ID
		slidingMenu.setSecondaryMenu(R.layout.right_menu);
		// 配置到某个位置
		transaction.replace(R.id.right_menu_fragment, rightFrag);
		transaction.commit();
	}

	/**
	 * 大的页面下滑动画
	 */
	private void initAnimation()
	{
		// One animation for the whole function grid, loaded here and played once by
		// showFunctionLayoutAnimation during initUI.
		mainAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_page_anim);
	}

	/**
	 * 初始化图片
	 */
	private void initImg()
	{
		// Resets the flag so cached banners stay non-clickable until the request succeeds. The
		// cache fills the gallery at once, and the callback replaces it later.
		isLoaded = false;
		// 从缓存中加载图片
		initPicTemp();
		// 请求网络加载图片
		TopPagePicCtrl.getInstance().getTopPageList(new ResponseCallback<List<topPagePicInfoVO>>()
		{

			@Override
			public void onSuccess(List<topPagePicInfoVO> response)
			{
				// On success the flag is set first, then the list is written to the cache for the
				// next launch, then the adapter gets the new items.
				isLoaded = true;
				savePicTemp(response);
				imageAdapter.initPics(response);
				imageAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(SOAPException e)
			{
				// On failure the cached items shown by initPicTemp stay visible, but clicks on
				// them are ignored.
				isLoaded = false;
			}
		});
	}

	/**
	 * clear() runs first, so a shorter list leaves no stale path keys. For example, three items
	 * store KEY_PIC_NUM=3 and paths 0 to 2. A null or empty response stores nothing, so the next
	 * launch reads a count of 0.
	 */
	private void savePicTemp(List<topPagePicInfoVO> response)
	{
		SharedPreferences share = getSharedPreferences(KEY_PIC_PREFENCE, MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		editor.clear();
		// 缓存个数
		if (response != null && response.size() > 0)
		{
			editor.putInt(KEY_PIC_NUM, response.size());
			for (int i = 0; i < response.size(); i++)
			{
				editor.putString(KEY_PIC_PATH + i, response.get(i)._DATA_VALUE1);
			}
		}
		editor.commit();
	}

	/**
	 * Rebuilds placeholder value objects that carry only the image path. A missing path key gives
	 * an empty string, and a missing count gives an empty list. This needs imageAdapter, so it
	 * must run after initUI.
	 */
	private void initPicTemp()
	{
		SharedPreferences share = getSharedPreferences(KEY_PIC_PREFENCE, MODE_PRIVATE);
		int num = share.getInt(KEY_PIC_NUM, 0);
		List<topPagePicInfoVO> response = new ArrayList<topPagePicInfoVO>();
		for (int i = 0; i < num; i++)
		{
			topPagePicInfoVO topPagePicInfoVO = new topPagePicInfoVO();
			topPagePicInfoVO._DATA_VALUE1 = share.getString(KEY_PIC_PATH + i, "");
			response.add(topPagePicInfoVO);
		}
		imageAdapter.initPics(response);
		imageAdapter.notifyDataSetChanged();
	}

	/**
	 * 功能选择区域的进入动画
	 */
	private void showFunctionLayoutAnimation()
	{

		// Looked up here instead of in initUI, because this is its only use.
		functionSelectLayout = (RelativeLayout) findViewById(R.id.functionselect);
		functionSelectLayout.startAnimation(mainAnimation);
	}

	/**
	 * The three side buttons slide in together when the screen is built; their different resources
	 * give their separate timings.
	 */
	private void showNavigationBar()
	{
		mPopularEventsImgBtn.startAnimation(animationR1);
		mTicketCheckImgBtn.startAnimation(animationR2);
		mTravelGuideImgBtn.startAnimation(animationR3);
	}

	private void showNavigationBarDown()
	{
		// The 34 px shift goes to the travel-guide button and the 17 px shift to the ticket-check
		// button.
		mTravelGuideImgBtn.startAnimation(animationdown1);
		mTicketCheckImgBtn.startAnimation(animationdown2);
	}

	private void showNavigationBarUp()
	{
		// The reverse of showNavigationBarDown: the 17 px rise goes to the ticket-check button and
		// the 34 px rise to the travel-guide button.
		mTicketCheckImgBtn.startAnimation(animationUp1);
		mTravelGuideImgBtn.startAnimation(animationUp2);
	}

	/**
	 * 初始化控件变量
	 */
	private void initUI()
	{
		// 通过findViewById得到指定的跟布局
		functionMainLayout = (RelativeLayout) findViewById(R.id.functionMainLayout);
		// The background is decoded through UiUtil.readBitMap, and onDestroy unbinds it again
		// through unbindDrawables.
		BitmapDrawable bd = new BitmapDrawable(UiUtil.readBitMap(this, R.drawable.plane_bg));
		functionMainLayout.setBackgroundDrawable(bd);
		// 底部导航栏
		naViLayout = (LinearLayout) findViewById(R.id.floor2);
		// 滚动广告
		guideGallery = (UGallery) findViewById(R.id.imageView4);
		// Created before initImg fills it, and before the click handlers below read getCount and
		// getItem.
		imageAdapter = new ImageAdapter(this);
		guideGallery.setAdapter(imageAdapter);
		// 大的页面滑动动画
		showFunctionLayoutAnimation();
		// 集团电话
		mainHeadPhoneButton = (Button) findViewById(R.id.mainHeadPhoneButton);
		mainHeadPhoneButton.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Logs the analytics event before opening the dialog; the call only happens if the
				// user confirms there.
				TCAgent.onEvent(FunctionChoiseActivity.this, getString(R.string.td_event_home), getString(R.string.td_lable_home_phone));
				showPhoneDialog();
			}
		});

		// 客服中心
		mainHeadCustomerButton = (Button) findViewById(R.id.mainHeadCustomerButton);
		mainHeadCustomerButton.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				toCustomer();
			}
		});

		// 左上角头像按钮
		mainHeadUserButton = (CircleImageView) findViewById(R.id.mainHeadUserButton);
		mainHeadUserButton.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// A non-null wrapped query response counts as logged in: the left slide menu
				// opens. Otherwise the login screen starts with no follow-up marker.
				if (szAirApplication.getWrappedQueryRespVO() != null)
				{
					showMenu();
				} else
				{
					Intent intent = new Intent(FunctionChoiseActivity.this, LoginActivity.class);
					startActivity(intent);
				}
			}
		});

		// 机票预订
		mBookingImgBtn = (ImageView) findViewById(R.id.imageView_15);
		mBookingImgBtn.setOnClickListener(new OnClickListener()
		{
			Intent intent;

			@Override
			public void onClick(View v)
			{
				TCAgent.onEvent(FunctionChoiseActivity.this, getString(R.string.td_event_home), getString(R.string.td_lable_home_book));
				// If the booking switch is off, the tile shows the maintenance toast instead of
				// opening the screen; the analytics event is logged either way.
				if (mSwitchFuncCtrl.getBOOKING())
				{
					intent = new Intent(FunctionChoiseActivity.this, TicketBookingActivity.class);
					startActivity(intent);
				} else
				{
					UiUtil.showToast(R.string.maintenance);
				}
			}
		});
		// 值机
		mChengjiImgBtn = (ImageView) findViewById(R.id.imageView_13);
		mChengjiImgBtn.setOnClickListener(new OnClickListener()
		{
			Intent intent;

			@Override
			public void onClick(View v)
			{
				TCAgent.onEvent(FunctionChoiseActivity.this, getString(R.string.td_event_home), getString(R.string.td_lable_home_checkin));
				intent = new Intent(FunctionChoiseActivity.this, FlightCheckInActivity.class);
				// The check-in screen receives the string "0" under "flihtcheckin_flag".
				intent.putExtra("flihtcheckin_flag", "0");
				startActivity(intent);
			}
		});
		// 我的账户
		mAccountImgBtn = (ImageView) findViewById(R.id.imageView_11);
		mAccountImgBtn.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				TCAgent.onEvent(FunctionChoiseActivity.this, getString(R.string.td_event_home), getString(R.string.td_lable_home_account));
				if (szAirApplication.getWrappedQueryRespVO() != null)
				{
					showMenu();
				} else
				{
					Intent intent = new Intent(FunctionChoiseActivity.this, LoginActivity.class);
					startActivity(intent);
				}
			}
		});
		// 订单管理
		mOrderImgBtn = (ImageView) findViewById(R.id.imageView_14);
		mOrderImgBtn.setOnClickListener(new OnClickListener()
		{
			Intent intent;

			@Override
			public void onClick(View v)
			{
				TCAgent.onEvent(FunctionChoiseActivity.this, getString(R.string.td_event_home), getString(R.string.td_lable_home_order_manager));
				// Two gates in turn: the ORDER switch, then login. A guest goes to login with
				// marker 200 so the order search can follow after login.
				if (mSwitchFuncCtrl.getORDER())
				{
					intent = new Intent();
					if (szAirApplication.getWrappedQueryRespVO() != null)
					{
						intent.setClass(FunctionChoiseActivity.this, OrderManagementActivity.class);
						startActivity(intent);
					} else
					{
						intent.setClass(FunctionChoiseActivity.this, LoginActivity.class);
						// 通过此标记判断从订单管理前往登陆之后进入哪个画面 200为订单查询
						intent.putExtra("exemptlogin_function_call", EXEMPTLOGIN_ORDER_SEARCH);
						startActivity(intent);
					}
				} else
				{
					UiUtil.showToast(R.string.maintenance);
				}
			}
		});
		// 航班动态
		mFlightImgBtn = (ImageView) findViewById(R.id.imageView_12);
		mFlightImgBtn.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Unlike the other tiles, this one logs its analytics event only when the dynamics
				// switch is on.
				if (mSwitchFuncCtrl.getDYNA())
				{
					TCAgent.onEvent(FunctionChoiseActivity.this, getString(R.string.td_event_home), getString(R.string.td_lable_home_dynamic));
					Intent intent = new Intent(FunctionChoiseActivity.this, FlightDynamicsActivity.class);
					startActivity(intent);
				} else
				{
					UiUtil.showToast(R.string.maintenance);
				}
			}
		});

		// 热门活动
		mPopularEventsImgBtn = (ImageView) findViewById(R.id.popularEvents);
		mPopularEventsImgBtn.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				TCAgent.onEvent(FunctionChoiseActivity.this, getString(R.string.td_event_home), getString(R.string.td_lable_home_activity));
				Intent intent = new Intent();
				// 传递标记值，点击热门活动进入热门话题画面
				intent.putExtra("hotactivity", 123);
				intent.setClass(FunctionChoiseActivity.this, HotTopicActivity.class);
				startActivity(intent);
			}
		});

		// 验票点查询
		mTicketCheckImgBtn = (ImageView) findViewById(R.id.ticketCheck);
		mTicketCheckImgBtn.setOnClickListener(new OnClickListener()
		{
			Intent intent;

			@Override
			public void onClick(View v)
			{
				TCAgent.onEvent(FunctionChoiseActivity.this, getString(R.string.td_event_home), getString(R.string.td_lable_home_check_ticket));
				// Gated by the VALIDATE switch. This is the same button the nav-bar animations
				// move, and it stays clickable during those moves.
				if (mSwitchFuncCtrl.getVALIDATE())
				{
					intent = new Intent(FunctionChoiseActivity.this, TicketCheckActivity.class);
					startActivity(intent);
				} else
				{
					UiUtil.showToast(R.string.maintenance);
				}
			}
		});

		// 网点查询
		mTravelGuideImgBtn = (ImageView) findViewById(R.id.travelGuide);
		mTravelGuideImgBtn.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				TCAgent.onEvent(FunctionChoiseActivity.this, getString(R.string.td_event_home), getString(R.string.td_lable_home_web_point));
				// No switch or login check guards this tile.
				Intent it = new Intent(FunctionChoiseActivity.this, WebPointSearchActivity.class);
				startActivity(it);
			}
		});

		// 折扣机票
		mCheapFlightsImgBtn = (ImageView) findViewById(R.id.cheapFlights);
		mCheapFlightsImgBtn.setOnClickListener(new OnClickListener()
		{
			Intent intent;

			@Override
			public void onClick(View v)
			{
				// 传递标记值
				intent = new Intent();
				// The discount screen receives the integer 100 under "remen".
				intent.putExtra("remen", 100);
				intent.setClass(FunctionChoiseActivity.this, OnDiscountTicketActivity.class);
				startActivity(intent);
			}
		});

		// 公司公告
		mProclamationImgBtn = (ImageView) findViewById(R.id.proclamation);
		mProclamationImgBtn.setOnClickListener(new OnClickListener()
		{
			Intent intent;

			@Override
			public void onClick(View v)
			{
				intent = new Intent(FunctionChoiseActivity.this, AboutGonggao01Activity.class);
				startActivity(intent);
			}
		});
		// 航程退废票
		mRefundTicketImgBtn = (ImageView) findViewById(R.id.refundTicket);
		// Same login routing as the order tile, marker 200 included, but with no SwitchFuncCtrl
		// check.
		mRefundTicketImgBtn.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent();
				if (szAirApplication.getWrappedQueryRespVO() != null)
				{
					intent.setClass(FunctionChoiseActivity.this, OrderManagementActivity.class);
					startActivity(intent);
				} else
				{
					intent.setClass(FunctionChoiseActivity.this, LoginActivity.class);
					// 通过此标记判断从订单管理前往登陆之后进入哪个画面 200为订单查询
					intent.putExtra("exemptlogin_function_call", EXEMPTLOGIN_ORDER_SEARCH);
					startActivity(intent);
				}
			}
		});
		// 更多
		mMoreImgBtn = (ImageView) findViewById(R.id.more);
		mMoreImgBtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Opens the right-hand menu set up by showRightMenu.
				showSecondaryMenu();
			}
		});

		// 底部弹出框中间的正方形
		zhong = (TextView) findViewById(R.id.zhong);
		// 底部弹出框一直显示的TEXTVIEW
		hideView = (TextView) findViewById(R.id.hideView);

		// 底部弹出框动画的Layout
		bottomLayout = (RelativeLayout) findViewById(R.id.bottomLayout);
		// 点击方框隐藏
		zhong.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Tapping the square collapses the bar; hideBottomBar then lowers the side
				// buttons.
				hideBottomBar();
			}
		});
		// 点击底部TextView出现
		hideView.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The collapsed strip brings the bar back; showBottomBar then raises the side
				// buttons.
				showBottomBar();
			}
		});
		// 滑动图片的OnItemClickListener
		guideGallery.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				TCAgent.onEvent(FunctionChoiseActivity.this, getString(R.string.td_event_home), getString(R.string.td_lable_home_pic));
				// The last position is excluded because it is the slot whose long press opens the
				// photo popup. With getCount()==4, for example, only positions 0 to 2 open a
				// payment page.
				if (isLoaded && position < imageAdapter.getCount() - 1)
				{
					Intent intent = new Intent();
					intent.putExtra("pay_url", imageAdapter.getItem(position)._DATA_VALUE2);
					intent.putExtra("go_function", imageAdapter.getItem(position)._GO_FUNCTION);
					intent.putExtra("hasBtn", true);
					intent.setClass(FunctionChoiseActivity.this, ZhaoHangPayemnt.class);
					startActivity(intent);
				}
			}
		});

		headLayout = (RelativeLayout) findViewById(R.id.headLayout);
		// 这个是长按的事件处理
		guideGallery.setOnItemLongClickListener(new OnItemLongClickListener()
		{

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
			{
				// 长按最后一张图片
				if (position == imageAdapter.getCount() - 1)
				{
					// Sliding is turned off so the menu cannot be dragged under the popup; each of
					// the popup's three buttons turns it back on.
					slidingMenu.setSlidingEnabled(false);
					showPhotoAlterPop(FunctionChoiseActivity.this, headLayout);
				}
				// Returning true consumes the long press, so no item click follows it.
				return true;
			}
		});

		// 一些组件的动画
		showNavigationBar();
	}

	/**
	 * Runs on the main thread because it is built during field initialisation on that thread.
	 * Message 1 selects the gallery index held in msg.obj, and message 2 collapses the bottom bar.
	 */
	final Handler autoGalleryHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
			case 1:
				guideGallery.setSelection((Integer) msg.obj);
				break;
			case 2:
				hideBottomBar();
				break;
			}
		}
	};

	// 通知Handler隐藏底部弹出框
	private void hideBarSecond()
	{
		// Posting lets hideBottomBar start in a later loop pass, not inside animationR3's end
		// callback.
		Message msg = autoGalleryHandler.obtainMessage(2, mGallerypisition);
		autoGalleryHandler.sendMessage(msg);
	}

	// 隐藏动画的Layout
	private void hideBottomBar()
	{
		// The distance is the bar's current height, so the bar slides fully off its own area. If
		// the height is still 0, nothing visibly moves, but the end listener still hides the bar.
		TranslateAnimation t = new TranslateAnimation(0, 0, 0, bottomLayout.getHeight());
		t.setDuration(500);
		t.setFillAfter(true);
		t.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			// On end the bar is hidden, the strip is shown, and then the animation is cleared, so
			// the kept fillAfter offset does not apply the next time it is shown. After that the
			// side buttons are lowered.
			@Override
			public void onAnimationEnd(Animation animation)
			{
				// 动画结束之后隐藏动画的Layout
				bottomLayout.setVisibility(View.GONE);
				// 显示底部一直显示的TextView
				hideView.setVisibility(View.VISIBLE);
				// 隐藏了Layout后清除动画
				bottomLayout.clearAnimation();
				// 一些组件的动画
				showNavigationBarDown();
			}
		});
		bottomLayout.startAnimation(t);
	}

	/**
	 * 显示动画的Layout
	 */
	private void showBottomBar()
	{
		// The reverse of hideBottomBar: it starts one bar height below and ends at its layout
		// position.
		TranslateAnimation t = new TranslateAnimation(0, 0, bottomLayout.getHeight(), 0);
		t.setDuration(500);
		t.setFillAfter(true);
		t.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			// Visibility is switched only after the slide ends, then the fillAfter state is
			// cleared and the side buttons are raised.
			@Override
			public void onAnimationEnd(Animation animation)
			{
				bottomLayout.setVisibility(View.VISIBLE);
				hideView.setVisibility(View.GONE);
				bottomLayout.clearAnimation();
				// 一些组件动画
				showNavigationBarUp();
			}
		});
		bottomLayout.startAnimation(t);
	}

	/**
	 * 点击返回键,弹出退出提示框
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// A repeat count of 0 limits this to the first event of a held key. While the slide menu
		// is open, no dialog appears.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
		{
			// 如果侧滑菜单是开着的就不处理
			if (!slidingMenu.isMenuShowing())
			{
				// 弹出退出提示框
				dialog();
			}
		}
		// Returns false without calling super for every key.
		return false;
	}

	/**
	 * 显示退出提示信息
	 */
	protected void dialog()
	{
		// A new dialog is built on each call and stored in mDialog for the two listeners.
		// setCancelable(false) means only the two buttons close it.
		mDialog = new CustomDialog(this);
		mDialog.setDialogTitleText(getString(R.string.notice));
		mDialog.setDialogTitleImage(R.drawable.alert_msg2x);
		mDialog.setDialogContent(getString(R.string.sure_out), 18, Gravity.CENTER);
		mDialog.setLeftListener(getString(R.string.btn_sure), 0, btnSure_listener);
		mDialog.setRightListener(getString(R.string.btn_cancel), 0, btnCancel_listener);
		mDialog.setCancelable(false);
		mDialog.show();
	}

	/**
	 * 确认退出监听
	 */
	private OnClickListener btnSure_listener = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			// After the dialog closes and the activity finishes, the process is killed, which ends
			// the whole app.
			mDialog.dismiss();
			finish();
			// 退出程序
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	};

	/**
	 * 取消退出监听
	 */
	private OnClickListener btnCancel_listener = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			// Closes the dialog only; the activity stays as it is.
			mDialog.dismiss();
		}
	};

	private void showPhotoAlterPop(Context context, RelativeLayout relativeLayout)
	{

		View view = LayoutInflater.from(context).inflate(R.layout.main_pic_pop, null);
		// Full-screen and focusable. A background drawable is set so that outside touches and back
		// can dismiss the window.
		PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
		// Listeners are attached after the window is shown; each one gets the window so it can
		// dismiss it.
		initPhotoAlterPop(view, popupWindow);
	}

	private void initPhotoAlterPop(final View view, final PopupWindow popupWindow)
	{
		TextView mainTakePhotoText = (TextView) view.findViewById(R.id.mainTakePhotoText);
		TextView mainChoosePhotoText = (TextView) view.findViewById(R.id.mainChoosePhotoText);
		Button mainPhotoButton = (Button) view.findViewById(R.id.mainPhotoButton);
		mainTakePhotoText.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The target folder is created before the camera starts, because the crop step
				// later writes its output file there.
				slidingMenu.setSlidingEnabled(true);
				popupWindow.dismiss();
				// 创建文件目录
				createFolderDirectory();
				setToCamera();
			}
		});
		mainChoosePhotoText.setOnClickListener(new OnClickListener()
		{
			Intent albumIntent;

			@Override
			public void onClick(View v)
			{
				// The picker result comes back as IMAGE_CODE and is turned into a file path in
				// onActivityResult.
				slidingMenu.setSlidingEnabled(true);
				popupWindow.dismiss();
				// 调用图片库
				albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
				// 将intent的type设置为image/*
				albumIntent.setType(IMAGE_TYPE);
				// 启动Activity 获取图片库的图片
				startActivityForResult(albumIntent, IMAGE_CODE);
			}
		});
		mainPhotoButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Cancel only dismisses the popup and turns sliding back on.
				slidingMenu.setSlidingEnabled(true);
				popupWindow.dismiss();
			}
		});
	}

	private String createFolderDirectory()
	{
		// sdcard路徑
		StringBuilder localStringBuilder = new StringBuilder();
		// The path is <external storage>/szair/files/SzAirForMain. It is rebuilt on each call and
		// used as the prefix for both the temp file and the saved files.
		localStringBuilder.append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/szair/files/").append("SzAirForMain");
		String path = localStringBuilder.toString();
		// 目录不存在则创建
		File localFile = new File(path);
		if (!localFile.exists())
		{
			// The result of mkdirs is not checked; the path is returned whether or not the folder
			// exists.
			localFile.mkdirs();
		}
		return path;
	}

	/**
	 * 跳转到照相机中
	 */
	private void setToCamera()
	{
		Intent intent = new Intent();
		intent.setClass(this, CameraSz.class);
		// CameraSz returns the taken photo's location as the "url" extra, which the TAKE_PHOTO
		// case reads.
		startActivityForResult(intent, TAKE_PHOTO);
	}

	private void saveImg()
	{
		// An empty user id selects the shared "login_no" preferences, so a guest's picture is
		// stored apart from any user's.
		String userid = szAirApplication.getUserId_2();
		// 获得临时文件
		File temp = new File(createFolderDirectory() + IMAGE_BASE_PATH + IMAGE_TEMP_NAME);
		// Nothing happens unless the crop step has written the temp file.
		if (temp.exists())
		{
			if (!TextUtils.isEmpty(userid))
			{
				SharedPreferences.Editor editor = getSharedPreferences(userid, MODE_PRIVATE).edit();
				// A timestamp is put into the name, so each save gets its own file, like
				// ".../image_setting_<millis>temp.temp". The deletion below only clears a clash
				// with that exact name.
				String path = createFolderDirectory() + IMAGE_BASE_PATH + System.currentTimeMillis() + IMAGE_TEMP_NAME;
				File file = new File(path);
				if (file.exists())
				{
					file.delete();
				}
				// 将临时文件重命名为image_setting_时间戳temp.temp
				temp.renameTo(file);
				// showImage reads the saved path back from the same preferences under
				// "img_setting".
				editor.putString("img_setting", path);
				editor.commit();
			} else
			{
				SharedPreferences.Editor editor = getSharedPreferences("login_no", MODE_PRIVATE).edit();
				String path = createFolderDirectory() + IMAGE_BASE_PATH + System.currentTimeMillis() + IMAGE_TEMP_NAME;
				File file = new File(path);
				if (file.exists())
				{
					file.delete();
				}
				// 将临时文件重命名为image_setting_时间戳temp.temp
				temp.renameTo(file);
				editor.putString("img_setting", path);
				editor.commit();
			}
		}
	}

	/**
	 * Photo chain: IMAGE_CODE and TAKE_PHOTO both go to startPhotoZoom, and its RESULT_BACK leads
	 * to getImageToView. A non-OK result skips all of this and only calls super.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (Activity.RESULT_OK == resultCode)
		{
			switch (requestCode)
			{
			case IMAGE_CODE:
				if (data != null)
				{
					Uri uri = data.getData();
					String[] proj =
					{ MediaStore.Images.Media.DATA };
					// The gallery URI is turned into a file path through the DATA column. A null
					// cursor or an empty result stops the flow without cropping.
					Cursor cursor = managedQuery(uri, proj, null, null, null);
					if (cursor == null || !cursor.moveToFirst())
					{
						break;
					}
					int columb_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					// A negative column index gives a null path, which is caught by the isEmpty
					// check.
					String path = columb_index < 0 ? null : cursor.getString(columb_index);
					if (TextUtils.isEmpty(path))
					{
						break;
					}
					File tempFile = new File(path);
					startPhotoZoom(Uri.fromFile(tempFile));
				} else
				{
					// With no data Intent, this returns without reaching the super call at the
					// end.
					return;
				}
				break;
			case TAKE_PHOTO:
				String url;
				if (data != null)
				{
					url = data.getStringExtra("url");
					if (TextUtils.isEmpty(url))
					{
						break;
					}
					// The string extra is read again and parsed as a URI; an empty value has
					// already broken out above.
					startPhotoZoom(Uri.parse(data.getStringExtra("url")));
				}
				break;
			case RESULT_BACK:
				if (data != null)
				{
					// Only when there is a result Intent does the crop result go on to be saved
					// and shown.
					getImageToView(data);
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 裁剪照片
	 * @param uri
	 */
	private void startPhotoZoom(Uri uri)
	{
		// This asks for a square 320x320 crop. With return-data false, the cropped image is
		// written to the temp file given as "output" instead of coming back in the Intent, and
		// that temp file is the one saveImg looks for.
		Intent intent = new Intent("com.android.camera.action.CROP");
		// 参数uri为待裁剪的照片路径
		intent.setDataAndType(uri, IMAGE_TYPE);
		// 可裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		intent.putExtra("return-data", false);
		String mImage = createFolderDirectory() + IMAGE_BASE_PATH + IMAGE_TEMP_NAME;
		intent.putExtra("output", Uri.fromFile(new File(mImage)));
		startActivityForResult(intent, RESULT_BACK);
	}

	/**
	 * 保存裁剪之后的图片数据
	 * @param data
	 */
	private void getImageToView(Intent data)
	{
		// saveImg and showImage run only when the result Intent carries an extras bundle.
		Bundle extras = data.getExtras();
		if (extras != null)
		{
			// 设置图片 并保存
			saveImg();
			showImage();
		}
	}

	/**
	 * 首页中部展示图片
	 */
	private void showImage()
	{
		// The same preference choice as saveImg: the user id's file, or "login_no" for guests. A
		// missing entry gives null to setAutoPicPath.
		SharedPreferences sharedPreferences;
		if (!TextUtils.isEmpty(szAirApplication.getUserId_2()))
		{
			sharedPreferences = getSharedPreferences(szAirApplication.getUserId_2(), MODE_PRIVATE);
		} else
		{
			sharedPreferences = getSharedPreferences("login_no", MODE_PRIVATE);
		}
		imageAdapter.setAutoPicPath(sharedPreferences.getString("img_setting", null));
		imageAdapter.notifyDataSetChanged();
	}

	/**
	 * Refreshes the circular avatar. A logged-in user gets the "img_header" file, or the default
	 * picture if none is saved. A guest always gets the unlogin picture, whatever path is stored.
	 */
	private void showLeftImage()
	{
		SharedPreferences sharedPreferences;
		if (!TextUtils.isEmpty(szAirApplication.getUserId_2()))
		{
			sharedPreferences = getSharedPreferences(szAirApplication.getUserId_2(), MODE_PRIVATE);
		} else
		{
			sharedPreferences = getSharedPreferences("login_no", MODE_PRIVATE);
		}
		String headerPath = sharedPreferences.getString("img_header", null);
		if (szAirApplication.getWrappedQueryRespVO() != null)
		{
			if (TextUtils.isEmpty(headerPath))
			{
				mainHeadUserButton.setImageResource(R.drawable.imageuser);
			} else
			{
				ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(headerPath), mainHeadUserButton, options);
			}
		} else
		{
			mainHeadUserButton.setImageResource(R.drawable.unlogin_user);
		}
	}

	/**
	 * 当前activity再交互则进行相应状态的更新
	 */
	@Override
	protected void onResume()
	{
		// This runs after returning from login, the photo flow or any tile, so the gallery picture
		// and avatar follow the current login state.
		TCAgent.onResume(this);
		super.onResume();
		// 更新images
		showImage();
		// 更新左上角头像
		showLeftImage();
	}

	private void checkLogin()
	{
		if (szAirApplication.getWrappedQueryRespVO() != null)
		{
			// Shows the login state through the button background, unlike showLeftImage, which
			// sets the image.
			mainHeadUserButton.setBackgroundResource(R.drawable.user);
		} else
		{
			mainHeadUserButton.setBackgroundResource(R.drawable.unlogin_user);
		}
	}

	/**
	 * 显示电话dialog
	 */
	protected void showPhoneDialog()
	{
		// Each call builds a new dialog held in mPhoneDialog, which the two listeners below
		// dismiss. Only its buttons can close it.
		mPhoneDialog = new CustomDialog(this);
		mPhoneDialog.setHeadTitleText(getString(R.string.service_phone_title));
		mPhoneDialog.setDialogTitleImage(R.drawable.alert_msg2x);
		mPhoneDialog.setDialogTitleText(getString(R.string.service_phone_title));
		mPhoneDialog.setDialogContent(getString(R.string.service_phone), 18, Gravity.CENTER);
		mPhoneDialog.setLeftListener(null, 0, mPhoneSureListener);
		mPhoneDialog.setRightListener(getString(R.string.btn_cancel), 0, mCancelListener);
		mPhoneDialog.setCancelable(false);
		mPhoneDialog.show();
	}

	private OnClickListener mPhoneSureListener = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			mPhoneDialog.dismiss();
			// ACTION_CALL dials the number from R.string.order_tel_num directly, without showing
			// the dialer first.
			Intent intent = new Intent("android.intent.action.CALL", Uri.parse(getString(R.string.order_tel_num)));
			startActivity(intent);
		}
	};

	/**
	 * 取消监听
	 */
	private OnClickListener mCancelListener = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			mPhoneDialog.dismiss();
		}
	};

	// 进入客服中心
	private void toCustomer()
	{
		// Guests are sent to login with marker 211, so the customer center can open after login.
		if (SzAirApplication.getInstance().getWrappedQueryRespVO() != null)
		{
			Intent intent = new Intent(this, CustomerActivity.class);
			startActivity(intent);
		} else
		{
			Intent intentLogin = new Intent(this, LoginActivity.class);
			// 来源标志 211 登陆后进入进入客服中心
			intentLogin.putExtra("exemptlogin_function_call", 211);
			startActivity(intentLogin);
		}
	}

	@Override
	protected void onPause()
	{
		// Pairs with TCAgent.onResume in onResume, so each visit to the screen is reported as one
		// session.
		TCAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// This runs after super.onDestroy and releases the background bitmap set in initUI.
		// System.gc only asks the runtime to run a collection.
		UiUtil.unbindDrawables(functionMainLayout);
		System.gc();
	}
}
