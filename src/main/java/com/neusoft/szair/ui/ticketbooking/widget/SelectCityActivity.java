/*
 * Lets the user pick a city from an alphabetical expandable list or a search box, and returns the
 * chosen code to the caller through setResult, with a result code picked from the "flag" extra.
 * init loads the city list and turns each entry into a SortModel through filledData, which at the
 * same time fills the shared group list and the letter-to-cities map. setExListData then puts the
 * current, common and hot groups in front and hands both structures to SelectCityExAdapter. Typing
 * runs filterData over SourceDateList into filterDateList for the query list, the
 * domestic/international switch re-filters both adapters, and a city pick from either list ends in
 * getItemData, which finishes the activity.
 */
package com.neusoft.szair.ui.ticketbooking.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.model.city.cityListVO;
import com.neusoft.szair.ui.ConfigData;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.SwitchViewForInternation;
import com.neusoft.szair.ui.ticketbooking.PinyinComparator;
import com.neusoft.szair.ui.ticketbooking.SelectCityPinyinComparator;
import com.neusoft.szair.ui.ticketbooking.SelectCitySideBar;
import com.neusoft.szair.ui.ticketbooking.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 选择出发到达城市 **/
public class SelectCityActivity extends BaseActivity implements View.OnFocusChangeListener, SwitchViewForInternation.OnCheckedChangeListener {
	/**
	 * Result codes passed to setResult when the flag is "start" or "arrive".
	 */
	public static final int START_CITY = 2;
	public static final int ARRIVE_CITY = 3;
	/** 返回码-值机出发城市 **/
	private static final int STARTCITY = 10;
	/** 值-官网站点定位 **/
	private static final int WEBPOINT_CITY = 99;

	/** 是否显示不限选项的标记 **/
	public static final String KEY_IS_SHOW_BUXIAN = "KEY_IS_SHOW_BUXIAN";
	/** 不限 **/
	private TextView buxian;

	private DicDataCityCtrl dicDataCityCtrl;
	/**
	 * Source of the common-city group, read once in init.
	 */
	private List<cityListVO> commonCity;
	/**
	 * The CKI list when the flag is "check_start", otherwise the full city list.
	 */
	private List<cityListVO> city_list;
	/**
	 * One key per city_list entry, short name followed by pinyin name; filledData looks each city
	 * up again by this key through getCityByKey.
	 */
	private String[] arr;

	private AutoCompleteTextView booking_selectcity_autotv = null;
	private LinearLayout queryLyout;
	private ListView booking_selectcity_lv;
	private SelectCityQueryAdapter adapter;

	private ExpandableListView exListView;
	private SelectCityExAdapter exAdapter;
	/**
	 * Group titles and the title-to-cities map; filledData and setNowAndUsual fill them, and
	 * exAdapter holds the same objects, so any change shows only after changeInternation and
	 * notifyDataSetChanged.
	 */
	private List<String> cityGroupDatas;
	private Map<String, List<SortModel>> cityChildDatas;

	private InputMethodManager mInputMethodManager;

	/**
	 * Full sorted list that filterData searches.
	 */
	private List<SortModel> SourceDateList;
	/**
	 * Backing list of the query adapter; filterData clears and refills this same object rather
	 * than replacing it, because the adapter keeps the reference.
	 */
	private List<SortModel> filterDateList;
	private PinyinComparator pinyinComparator;
	private SelectCitySideBar SideBar = null;
	/**
	 * The "flag" extra; it picks the source list, the title, the result code and whether the extra
	 * groups appear. If the extra is absent this is null, and every "literal".equals(cityStr) test
	 * is simply false.
	 */
	String cityStr = "";
	private boolean isShowBuxian = false;

	/**
	 * Starts true to match the changeInternation(true) call in the SelectCityExAdapter
	 * constructor.
	 */
	private boolean isInternal = true; // true 国内 false 国际

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.layout_selectcity, "");
		init();
	}

	private void init() {
		SzAirApplication.getInstance().addActivity(this);
		// Read first because it decides which city list is loaded below.
		cityStr = getIntent().getStringExtra("flag");
		dicDataCityCtrl = DicDataCityCtrl.getInstance();
		commonCity = dicDataCityCtrl.getCommonCityList();
		if ("check_start".equals(cityStr)) {
			city_list = dicDataCityCtrl.getCKICityList();
		} else {
			city_list = dicDataCityCtrl.getCityList();
		}
		arr = new String[city_list.size()];
		isShowBuxian = this.getIntent()
				.getBooleanExtra(KEY_IS_SHOW_BUXIAN, false);
		if (isShowBuxian) {
			buxian = (TextView) findViewById(R.id.buxian);
			buxian.setVisibility(View.VISIBLE);
			// The 不限 choice returns an empty city; for flags other than "start" or "arrive" no
			// result is set before finishing.
			buxian.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					Intent intent = new Intent();
					intent.putExtra("city", "");
					if ("start".equals(cityStr)) {
						setResult(START_CITY, intent);
					}
					if ("arrive".equals(cityStr)) {
						setResult(ARRIVE_CITY, intent);
					}
					// 结束本页面
					SelectCityActivity.this.finish();

				}
			});
		}

		queryLyout = (LinearLayout) findViewById(R.id.query_lyout);
		booking_selectcity_lv = (ListView) findViewById(R.id.booking_selectcity_listview);
		exListView = (ExpandableListView) findViewById(R.id.booking_selectcity_lv);
		booking_selectcity_autotv = (AutoCompleteTextView) findViewById(R.id.booking_selectcity_autotv);
		booking_selectcity_autotv.setOnFocusChangeListener(this);
		pinyinComparator = new PinyinComparator();
		SideBar = (SelectCitySideBar) findViewById(R.id.SideBar);

		mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// Sidebar markers for current, common and hot are mapped to the full group titles, since
		// those groups are stored under their titles rather than under a letter.
		SideBar.setOnTouchingLetterChangedListener(new SelectCitySideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				if (getString(R.string.booking_selectcity_now_flag).equals(s)) { // 显示当前城市
					s = getString(R.string.booking_selectcity_nowcity);
				} else if (getString(R.string.booking_selectcity_uaual_flag).equals(s)) { // 常用城市
					s = getString(R.string.booking_selectcity_usualcity);
				} else if (getString(R.string.booking_selectcity_hot_flag).equals(s)) {
					s = getString(R.string.booking_selectcity_hot_city);
				} else if (getString(R.string.label_internation).equals(s)) {
					// Jumps to the group after "Z"; if no "Z" group exists, indexOf returns -1 and
					// the +1 selects group 0.
					exListView.setSelectedGroup(cityGroupDatas.indexOf("Z") + 1);
					return;
				}

				// Markers with no matching group are ignored, as in "check_start" mode where the
				// current, common and hot groups are never added.
				int position = cityGroupDatas.indexOf(s);
				if (position != -1) {
					exListView.setSelectedGroup(position);
				}
			}
		});
		RelativeLayout swich_btn_layout = (RelativeLayout) findViewById(R.id.swichBtnLayout);
		SwitchViewForInternation switchView = new SwitchViewForInternation(this);
		switchView.setOnCheckedChangeListener(this);
		swich_btn_layout.addView(switchView);
		// Returning false leaves child clicks unhandled here; each city cell in a row has its own
		// click listener set in the adapter.
		exListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				return false;
			}
		});

		booking_selectcity_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The position indexes filterDateList, the list the query adapter shows.
				getItemData(adapter.getItem(arg2).getSan_code());
			}
		});

		if ("start".equals(cityStr)) {
			setTitleText(getString(R.string.start_city));
		} else if ("arrive".equals(cityStr)) {
			setTitleText(getString(R.string.arrive_city));
		}

		cityChildDatas = new HashMap<String, List<SortModel>>();
		cityGroupDatas = new ArrayList<String>();

		for (int i = 0; i < city_list.size(); i++) {
			arr[i] = city_list.get(i)._SHORT_NAME + city_list.get(i)._PY_NAME;
		}
		// filledData also creates the letter groups, so it must run before cityGroupDatas is
		// sorted.
		SourceDateList = filledData(arr);
		Collections.sort(SourceDateList, pinyinComparator);

		// Only the letter groups are sorted; setExListData adds the current, common and hot titles
		// at the front afterwards, so those stay in fixed order at the top.
		Collections.sort(cityGroupDatas, new SelectCityPinyinComparator());
		setExListData();
		// Added after setExListData, which creates the adapter and filterDateList that filterData
		// uses.
		booking_selectcity_autotv.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				filterData(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void onCheckedChanged(boolean isChecked) {
		// Both adapters re-filter the same source data; groups are expanded again because the set
		// of shown groups can change.
		isInternal = isChecked;
		exAdapter.changeInternation(isInternal);
		exAdapter.notifyDataSetChanged();
		for (int i = 0; i < exAdapter.getGroupCount(); i++) {
			exListView.expandGroup(i);
		}
		adapter.changeInternation(isInternal);
		adapter.notifyDataSetChanged();
	}

	/**
	 * The flags are distinct strings, so at most one setResult runs; an unknown flag finishes with
	 * no result set. The soft keyboard is hidden before finishing.
	 */
	public void getItemData(String San_code) {
		Intent intent = new Intent();
		intent.putExtra("city", San_code);
		if ("start".equals(cityStr)) {
			setResult(START_CITY, intent);
		}
		if ("arrive".equals(cityStr)) {
			setResult(ARRIVE_CITY, intent);
		}
		if ("WebPoint_city".equals(cityStr)) {
			setResult(WEBPOINT_CITY, intent);
		}
		if ("check_start".equals(cityStr)) {
			setResult(STARTCITY, intent);
		}
		if (mInputMethodManager.isActive(booking_selectcity_autotv)) {
			mInputMethodManager.hideSoftInputFromWindow(booking_selectcity_autotv.getWindowToken(), 0);
		}

		finish();
	}

	/**
	 * The query adapter starts on an empty list; the extra groups are added except in
	 * "check_start" mode, then the expandable adapter is built over the finished data with every
	 * group expanded.
	 */
	private void setExListData() {

		filterDateList = new ArrayList<SortModel>();
		adapter = new SelectCityQueryAdapter(this, filterDateList, isInternal);
		booking_selectcity_lv.setAdapter(adapter);
		SideBar.setData(SelectCityActivity.this, cityStr);

		if (!"check_start".equals(cityStr)) {
			setNowAndUsual();
		}

		exAdapter = new SelectCityExAdapter(this, cityChildDatas, cityGroupDatas, exListView);
		exListView.setAdapter(exAdapter);
		for (int i = 0; i < exAdapter.getGroupCount(); i++) {
			exListView.expandGroup(i);
		}
	}

	private void setNowAndUsual() {
		// Each title is inserted at index 0, so the final order is current, common, hot, followed
		// by the letter groups.
		cityGroupDatas.add(0, getString(R.string.booking_selectcity_hot_city));
		cityGroupDatas.add(0, getString(R.string.booking_selectcity_usualcity));
		cityGroupDatas.add(0, getString(R.string.booking_selectcity_nowcity));

		cityChildDatas.put(getString(R.string.booking_selectcity_nowcity), getNowCity());
		cityChildDatas.put(getString(R.string.booking_selectcity_usualcity), getCommonCity());
		cityChildDatas.put(getString(R.string.booking_selectcity_hot_city), getHotCity());
	}

	/**
	 * Builds the hot group from the short names in the application's config data; the list is
	 * empty when the config or its city list is null or empty.
	 */
	private List<SortModel> getHotCity() {
		List<SortModel> hotcity = new ArrayList<SortModel>();
		ConfigData configData = SzAirApplication.getInstance().getConfigData();
		if (configData != null) {
			List<String> cityList = configData.getCityList();
			if (cityList != null && cityList.size() > 0) {
				cityListVO cityListVO = null;
				SortModel sortModel = null;
				for (String cityStr : cityList) {
					cityListVO = DicDataCityCtrl.getInstance().getCityByShortName(cityStr);
					sortModel = new SortModel();
					sortModel.setName(cityListVO._FULL_NAME);
					sortModel.setSan_code(cityListVO._SHORT_NAME);
					sortModel.setCityType(cityListVO._CITY_TYPE);
					hotcity.add(sortModel);
				}
			}
		}
		return hotcity;
	}

	/** 获取常用城市 **/
	private List<SortModel> getCommonCity() {
		List<SortModel> common = new ArrayList<SortModel>();
		SortModel sortModel;
		for (cityListVO vo : commonCity) {
			sortModel = new SortModel();
			sortModel.setName(vo._FULL_NAME);
			sortModel.setSan_code(vo._SHORT_NAME);
			sortModel.setCityType(vo._CITY_TYPE);
			common.add(sortModel);
		}
		return common;
	}

	/** 现在所在城市 **/
	private List<SortModel> getNowCity() {
		List<SortModel> now = new ArrayList<SortModel>();
		SortModel sortModel = new SortModel();
		if (SzAirApplication.getInstance().getSortModel() != null) {
			sortModel = SzAirApplication.getInstance().getSortModel();
		}
		if (sortModel == null || TextUtils.isEmpty(sortModel.getName()) || TextUtils.isEmpty(sortModel.getSan_code())) {
			sortModel.setName(getString(R.string.sc_shen));
			sortModel.setSortLetters(getString(R.string.booking_selectcity_nowcity));
			sortModel.setSan_code("SZX");
		} else {
			String city = sortModel.getName().replaceAll(getString(R.string.websearch_city), "");
			sortModel.setName(city);
			sortModel.setSortLetters(getString(R.string.booking_selectcity_nowcity));
			sortModel.setSan_code(sortModel.getSan_code());
		}
		sortModel.setCityType(DicDataCityCtrl.getInstance().getCityByShortName(sortModel.getSan_code())._CITY_TYPE);
		now.add(sortModel);
		return now;
	}

	/**
	 * For each key it builds a SortModel and takes the uppercased first pinyin letter. A letter
	 * from A to Z adds the group on first sight and appends the city to that letter's bucket in
	 * input order. Any other first character gets "#" and joins no group, so that city appears
	 * only in the returned list.
	 */
	private List<SortModel> filledData(String[] date) {
		List<SortModel> mSortList = new ArrayList<SortModel>();
		for (int i = 0; i < date.length; i++) {
			SortModel sortModel = new SortModel();
			cityListVO cityInfo = DicDataCityCtrl.getInstance().getCityByKey(date[i]);
			sortModel.setName(cityInfo._FULL_NAME);
			sortModel.setSan_code(cityInfo._SHORT_NAME);
			sortModel.setCityType(cityInfo._CITY_TYPE);
			String pinyin = cityInfo._FULL_NAME;
			String sortString = cityInfo._PY_NAME.substring(0, 1).toUpperCase();

			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				if (!cityGroupDatas.contains(sortString)) {
					cityGroupDatas.add(sortString);
				}
				if (cityChildDatas.containsKey(sortString)) {
					cityChildDatas.get(sortString).add(sortModel);
				} else {
					List<SortModel> list = new ArrayList<SortModel>();
					list.add(sortModel);
					cityChildDatas.put(sortString, list);
				}
				sortModel.setSortLetters(sortString);
				sortModel.setFirstLetters(cityInfo._FC_NAME);
				sortModel.setPyName(cityInfo._PY_NAME);
			} else {
				sortModel.setSortLetters("#");
			}
			mSortList.add(sortModel);
		}
		return mSortList;
	}

	/** 根据输入框中的值来过滤数据并更新ListView */
	private void filterData(String filterStr) {
		if (TextUtils.isEmpty(filterStr)) {
			queryLyout.setVisibility(View.GONE);
			filterDateList.clear();
		} else {
			String s = filterStr.toLowerCase();
			queryLyout.setVisibility(View.VISIBLE);
			filterDateList.clear();
			for (SortModel sortModel : SourceDateList) {
				String name = sortModel.getName().toLowerCase();
				String pyName = sortModel.getPyName().toLowerCase();
				String firstLetters = sortModel.getFirstLetters().toLowerCase();
				if (name.indexOf(s.toString()) != -1 || pyName.startsWith(s.toString()) || firstLetters.startsWith(s)) {
					filterDateList.add(sortModel);
				}
			}
		}

		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		adapter.changeInternation(isInternal);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		String filterStr = booking_selectcity_autotv.getText().toString().trim();
		if (hasFocus) {
			if (TextUtils.isEmpty(filterStr)) {
				booking_selectcity_autotv.setHint("");
				mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				mInputMethodManager.showSoftInput(booking_selectcity_autotv, InputMethodManager.SHOW_FORCED);
				mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
						InputMethodManager.HIDE_IMPLICIT_ONLY);
			}
		} else {
			if (TextUtils.isEmpty(filterStr)) {
				booking_selectcity_autotv.setText("");
			}
		}

	}

	@Override
	public void backListener() {
		// Back closes the page without setting a result, hiding the keyboard first.
		headTitleBackButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (mInputMethodManager.isActive(booking_selectcity_autotv)) {
					mInputMethodManager.hideSoftInputFromWindow(booking_selectcity_autotv.getWindowToken(), 0);
				}
				finish();
			}
		});
	}

	@Override
	public void indexListener() {
		headTitleIndexButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mInputMethodManager.isActive(booking_selectcity_autotv)) {
					mInputMethodManager.hideSoftInputFromWindow(booking_selectcity_autotv.getWindowToken(), 0);
				}
				// Exits through the application object after hiding the keyboard.
				SzAirApplication.getInstance().exit();
			}
		});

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
