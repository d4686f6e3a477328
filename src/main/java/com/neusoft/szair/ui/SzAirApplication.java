/*
 * Holds app-wide state in the single Application object. It keeps the logged-in member's data, the
 * flights, cabins and passengers of a booking in progress, meal choices, the parsed bundled
 * config, and a registry of open activities. onCreate publishes the static instance, sets the SOAP
 * file path, initialises the image loader, loads the config and hooks activity destruction.
 * Screens register themselves through addActivity and are closed in bulk through exit. Every other
 * member is a plain field or an accessor pair with no synchronisation.
 */
package com.neusoft.szair.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.neusoft.szair.model.flightsearch.classInfoVO;
import com.neusoft.szair.model.flightsearch.flightInfoVO;
import com.neusoft.szair.model.flightsearch.flightSearchResultVO;
import com.neusoft.szair.model.food.offeringVO;
import com.neusoft.szair.model.food.secondMealTypeInfoVO;
import com.neusoft.szair.model.frequentflyer.frequentFlyerVO;
import com.neusoft.szair.model.internation.InternationalFight;
import com.neusoft.szair.model.internation.InternationalFightSearchResult;
import com.neusoft.szair.model.member.addressVo;
import com.neusoft.szair.model.memberbase.credentialVo;
import com.neusoft.szair.model.memberbase.memberInfoVo;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.ui.common.slidemenu.SlideBaseActivity;
import com.neusoft.szair.ui.ticketbooking.FucUtil;
import com.neusoft.szair.ui.ticketbooking.SortModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 全局应用对象：登录会员数据、预订过程中的航班/舱位/乘机人、已打开的页面。
 */
public class SzAirApplication extends Application {

	/**
	 * Assigned in onCreate, so getInstance and getAppContext return null if called before the
	 * Application is created.
	 */
	private static SzAirApplication instance;

	/**
	 * Holds activities in registration order and has no duplicates. Entries leave either through
	 * exit or through the destroy callback.
	 */
	private final List<Activity> mActivityList = new ArrayList<Activity>();

	/** 启动页每次回到前台时是否检查版本；用户处理过更新提示后置为false */
	public boolean mIsUpdate = true;
	/** 往返程已选去程，正在选回程 */
	public boolean mIsJump;
	public String loginName;

	/**
	 * These booking selections are read and written directly by screens. Nothing in this class
	 * clears them, so each keeps the last value assigned.
	 */
	public flightSearchResultVO mFlightSearchResultVO;
	public flightInfoVO mFlightInfoVO;
	public classInfoVO mClassInfoVO;
	public ArrayList<flightInfoVO> mFlightInfoVOList = new ArrayList<flightInfoVO>();
	public ArrayList<classInfoVO> mClassInfoList = new ArrayList<classInfoVO>();
	public InternationalFightSearchResult mInternationalFightSearchResult;
	public InternationalFight mInternationalFight;
	public List<frequentFlyerVO> mAPPFrequentFlyerList = new ArrayList<frequentFlyerVO>();
	public List<frequentFlyerVO> mInternationalFrequentFlyerList = new ArrayList<frequentFlyerVO>();

	/**
	 * Member session data. Each setter only replaces the reference, with no copy or validation,
	 * and each getter returns null until its setter runs.
	 */
	private String mUserId;
	private wrappedQueryRespVO mWrappedQueryRespVO;
	private memberInfoVo mMemberInfoVo;
	private List<credentialVo> mCredentialList;
	private addressVo mAddressVo;
	private String mAddress;
	private boolean mRegistPhoenix;
	private SortModel mSortModel;
	private ConfigData mConfigData;
	private List<offeringVO> mOfferList;
	private List<secondMealTypeInfoVO> mMealList;
	private secondMealTypeInfoVO mMealSetSecondMealTypeInfoVO;

	@Override
	public void onCreate() {
		super.onCreate();
		// Published before the remaining setup, so code reached from later steps can already use
		// the static accessors.
		instance = this;
		// The trailing slash lets callers build a file path by appending a bare file name.
		SOAPConstants.APP_PATH = getFilesDir().getPath() + "/";
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		// The placeholder is replaced as raw text before parsing, so every occurrence anywhere in
		// the JSON takes the host value before Gson maps it onto ConfigData.
		mConfigData = new Gson().fromJson(FucUtil.readFile(this, "config.json", "utf-8")
				.replace("WEB_CUSTOMER_HOST", SOAPConstants.WEB_CUSTOMER_HOST), ConfigData.class);
		// 页面销毁后从已打开的页面中移除
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
			public void onActivityStarted(Activity activity) {}
			public void onActivityResumed(Activity activity) {}
			public void onActivityPaused(Activity activity) {}
			public void onActivityStopped(Activity activity) {}
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
			public void onActivityDestroyed(Activity activity) {
				// Stops the registry from holding destroyed activities. If the activity was never
				// added, remove returns false and changes nothing.
				mActivityList.remove(activity);
			}
		});
	}

	public static SzAirApplication getInstance() {
		return instance;
	}

	public static Context getAppContext() {
		return instance;
	}

	public void addActivity(Activity activity) {
		// The membership check makes repeated registration of the same activity harmless.
		if (!mActivityList.contains(activity)) {
			mActivityList.add(activity);
		}
	}

	/** 关闭已登记的页面，回到首页 */
	public void exit() {
		exit(false);
	}

	/** withHome为true时首页也一并关闭（退出应用） */
	public void exit(boolean withHome) {
		// An explicit iterator lets it.remove drop entries during the loop without a
		// ConcurrentModificationException.
		Iterator<Activity> it = mActivityList.iterator();
		while (it.hasNext()) {
			Activity activity = it.next();
			// Suppose the list is [Home (a SlideBaseActivity), Booking, Pay]. exit(false) finishes
			// and removes Booking and Pay and keeps Home. exit(true) finishes all three and leaves
			// the list empty.
			if (withHome || !(activity instanceof SlideBaseActivity)) {
				activity.finish();
				it.remove();
			} else if (activity.isFinishing()) {
				it.remove();
			}
		}
	}

	/**
	 * Returns the value stored by setUserId, and null until that is called.
	 */
	public String getUserId_2() {
		return mUserId;
	}

	public void setUserId(String userId) {
		mUserId = userId;
	}

	public wrappedQueryRespVO getWrappedQueryRespVO() {
		return mWrappedQueryRespVO;
	}

	public void setWrappedQueryRespVO(wrappedQueryRespVO vo) {
		mWrappedQueryRespVO = vo;
	}

	public memberInfoVo getMemberInfoVo() {
		return mMemberInfoVo;
	}

	public void setMemberInfoVo(memberInfoVo vo) {
		mMemberInfoVo = vo;
	}

	public List<credentialVo> getCredentialList() {
		return mCredentialList;
	}

	public void setCredentialList(List<credentialVo> list) {
		mCredentialList = list;
	}

	public addressVo getmAddressVo() {
		return mAddressVo;
	}

	public void setmAddressVo(addressVo vo) {
		mAddressVo = vo;
	}

	public String getmAddress() {
		return mAddress;
	}

	public void setmAddress(String address) {
		mAddress = address;
	}

	public boolean isRegistPhoenix() {
		return mRegistPhoenix;
	}

	public void setRegistPhoenix(boolean regist) {
		mRegistPhoenix = regist;
	}

	public SortModel getSortModel() {
		return mSortModel;
	}

	public void setSortModel(SortModel model) {
		mSortModel = model;
	}

	/** 随应用发布的配置（assets/config.json，其中WEB_CUSTOMER_HOST换为客服主机设置），启动时读入；读不到时为null，调用方使用默认值 */
	public ConfigData getConfigData() {
		return mConfigData;
	}

	public List<offeringVO> getOfferList() {
		return mOfferList;
	}

	public void setOfferList(List<offeringVO> list) {
		mOfferList = list;
	}

	public List<secondMealTypeInfoVO> getMealList() {
		return mMealList;
	}

	public void setMealList(List<secondMealTypeInfoVO> list) {
		mMealList = list;
	}

	/**
	 * The chosen meal set is stored apart from mMealList. Setting one leaves the other unchanged.
	 */
	public secondMealTypeInfoVO getMealSetSecondMealTypeInfoVO() {
		return mMealSetSecondMealTypeInfoVO;
	}

	public void setMealSetSecondMealTypeInfoVO(secondMealTypeInfoVO vo) {
		mMealSetSecondMealTypeInfoVO = vo;
	}
}
