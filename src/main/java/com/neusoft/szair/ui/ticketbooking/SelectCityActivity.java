/*
 * Lets the user pick a city from a grouped, letter-indexed list or by typing, and hands the chosen
 * city's code back to the caller. The "flag" intent extra decides several things: which city list
 * is loaded, the title, whether the current-city and common-city groups appear, and which result
 * code is set. init builds a lookup key for every city. filledData turns those keys into SortModel
 * rows grouped by the first letter of the pinyin name, and setExListData wires the grouped list
 * and the search list to their adapters. Typing filters SourceDateList into filterDateList. The
 * side bar and the domestic/international switch act on these shared collections and adapters.
 */
package com.neusoft.szair.ui.ticketbooking;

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
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.SwitchViewForInternation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择城市页面
 * 
 */
public class SelectCityActivity extends BaseActivity implements
		View.OnFocusChangeListener, SwitchViewForInternation.OnCheckedChangeListener {

	/**
	 * Result code for the check_start flag; the other result codes are declared below.
	 */
	private static final int STARTCITY = 10;
	/** 出发地 start_city */
	private static final int START_CITY = 2;

	/** 目的地 arrive_city */
	private static final int ARRIVE_CITY = 3;

	/** 积分商城地点选择 */
	private static final int WEBPOINT_CITY = 99;
	// 查询结果控件
	private ListView booking_selectcity_lv;
	private AutoCompleteTextView booking_selectcity_autotv = null;
	private SelectCitySideBar SideBar = null;
	private TextView dialog;
	private SelectCityExAdapter exAdapter;
	private ExpandableListView exListView;
	private LinearLayout queryLyout;
	/**
	 * All cities as SortModel rows, sorted by pinyin; this is the source that filterData searches.
	 */
	private List<SortModel> SourceDateList;
	/**
	 * Rows matching the current search text; the same list object is the search adapter's data, so
	 * it is changed in place.
	 */
	private List<SortModel> filterDateList;
	private SelectCityQueryAdapter adapter;
	private DicDataCityCtrl dicDataCityCtrl;
	private List<cityListVO> city_list;
	private List<cityListVO> commonCity;
	/**
	 * Group titles in display order; the side bar finds a group by its index in this list, and
	 * cityChildDatas uses the same strings as keys.
	 */
	private List<String> cityGroupDatas;
	private Map<String, List<SortModel>> cityChildDatas;// 分组查询数据
	private PinyinComparator pinyinComparator;
	String cityStr = "";
	private InputMethodManager mInputMethodManager;
	/**
	 * One lookup key per city, the short name followed by the pinyin name, passed to getCityByKey.
	 */
	private String[] arr;
	private String[] arr1;
	/**
	 * Domestic/international mode shared with both adapters; it starts as true and then follows
	 * the switch.
	 */
	private boolean isInternal=true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置标题文字
		setTitleBar(R.layout.booking_selectcity, "");
		init();

	}

	/**
	 * 初始化
	 */
	private void init() {
		SzAirApplication.getInstance().addActivity(this);
		// The caller's flag; "start", "arrive", "WebPoint_city" and "check_start" are handled, and
		// "check_start" also selects a separate city list.
		cityStr = getIntent().getStringExtra("flag");
		// 城市查询Ctrl
		// 常用城市
		dicDataCityCtrl = DicDataCityCtrl.getInstance();
		commonCity = dicDataCityCtrl.getCommonCityList();
		// 城市列表
		if ("check_start".equals(cityStr)) {
			city_list = dicDataCityCtrl.getCKICityList(); 
		} else {
			city_list = dicDataCityCtrl.getCityList();
		}
		arr = new String[city_list.size()];
		arr1 = new String[city_list.size()];
		queryLyout = (LinearLayout) findViewById(R.id.query_lyout);
		booking_selectcity_lv = (ListView) findViewById(R.id.booking_selectcity_listview);
		exListView = (ExpandableListView) findViewById(R.id.booking_selectcity_lv);
		booking_selectcity_autotv = (AutoCompleteTextView) findViewById(R.id.booking_selectcity_autotv);
		booking_selectcity_autotv.setOnFocusChangeListener(this);

		pinyinComparator = new PinyinComparator();
		SideBar = (SelectCitySideBar) findViewById(R.id.SideBar);
		dialog = (TextView) findViewById(R.id.dialog);
		 mInputMethodManager = (InputMethodManager)
		 getSystemService(Context.INPUT_METHOD_SERVICE);
		 // 当手指按在拼音检索条..,触发
		SideBar.setOnTouchingLetterChangedListener(new SelectCitySideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// Side bar entries for the current-city and common-city groups are mapped to the
				// titles that setNowAndUsual inserted, so indexOf below can find them.
				if(getString(R.string.booking_selectcity_now_flag).equals(s)){
					s = getString(R.string.booking_selectcity_nowcity);
				}else if (getString(R.string.booking_selectcity_uaual_flag).equals(s)){
					s = getString(R.string.booking_selectcity_usualcity);
				}else if(getString(R.string.label_internation).equals(s)){
					// Jumps to the group after "Z"; if there is no Z group, indexOf gives -1 and
					// group 0 is selected.
					exListView.setSelectedGroup(cityGroupDatas.indexOf("Z")+1);
					return;
				}
				
				// 该字母首次出现的位置
				int position = cityGroupDatas.indexOf(s);
				// A letter with no matching group is ignored rather than moving the list.
				if (position != -1) {
					exListView.setSelectedGroup(position);
				}
			}
		});

		RelativeLayout swichBtnlayout = (RelativeLayout) findViewById(R.id.swichBtnLayout);
		SwitchViewForInternation switchView = new SwitchViewForInternation(this);
		switchView.setOnCheckedChangeListener(this);
		swichBtnlayout.addView(switchView);
		
		
		// 设置子项点击事件
		exListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				SortModel childModel = exAdapter.getChild(groupPosition,
						childPosition);
				// Both the grouped list and the search list end in getItemData with the row's
				// code.
				getItemData(childModel.getSan_code());
				return false;
			}
		});

		booking_selectcity_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions map straight into filterDateList because that list is the search
				// adapter's data.
				SortModel childModel = filterDateList.get(position);
				getItemData(childModel.getSan_code());
			}
		});

		// 设置标题文字
		if ("start".equals(cityStr)) {

			// 出发地列表
			setTitleText(getString(R.string.start_city));

		} else if ("arrive".equals(cityStr)) {

			// 目的地列表
			setTitleText(getString(R.string.arrive_city));

		}
		cityChildDatas = new HashMap<String, List<SortModel>>();
		cityGroupDatas = new ArrayList<String>();

		for (int i = 0; i < city_list.size(); i++) {
			arr[i] = city_list.get(i)._SHORT_NAME+city_list.get(i)._PY_NAME;
		}

		SourceDateList = filledData(arr);
		// The group titles are sorted before setExListData runs, so the current-city and
		// common-city groups it inserts at index 0 stay ahead of the letters.
		Collections.sort(SourceDateList, pinyinComparator);
		Collections.sort(cityGroupDatas, new SelectCityPinyinComparator());
		setExListData();

		booking_selectcity_autotv.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// Filtering runs on every text change, including when the text becomes empty.
				filterData(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	@Override
	public void onCheckedChanged(boolean isChecked) {
		this.isInternal =isChecked;
		// Both adapters receive the new mode, and all groups are expanded again after the grouped
		// list is redrawn.
		exAdapter.changeInternation(isInternal);
		exAdapter.notifyDataSetChanged();
		for (int i = 0; i < exAdapter.getGroupCount(); i++) {
			exListView.expandGroup(i);
		}
		adapter.changeInternation(isInternal);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 根据选择的城市返回code
	 * */
	private void getItemData(String San_code) {
		// 获取选择的城市编码
		Intent intent = new Intent();
		// The chosen code is returned under "city", with the result code picked by the flag; any
		// other flag sets no result before the activity finishes.
		intent.putExtra("city", San_code);

		if ("start".equals(cityStr)) {
			this.setResult(START_CITY, intent);
		}
		if ("arrive".equals(cityStr)) {
			this.setResult(ARRIVE_CITY, intent);
		}
		if ("WebPoint_city".equals(cityStr)) {
			this.setResult(WEBPOINT_CITY, intent);
		}

		if ("check_start".equals(cityStr)) {
			this.setResult(STARTCITY, intent);
		}
		if (mInputMethodManager.isActive(booking_selectcity_autotv)) {
			mInputMethodManager.hideSoftInputFromWindow(
					booking_selectcity_autotv.getWindowToken(), 0);
		}
		finish();
	}
	/**
	 * 设置城市列表
	 * */
	private void setExListData() {
		// A fresh empty list is given to the search adapter; filterData fills this same object, so
		// the adapter sees each change.
		filterDateList = new ArrayList<SortModel>();
		adapter = new SelectCityQueryAdapter(this,
				filterDateList,isInternal);
		booking_selectcity_lv.setAdapter(adapter);
		SideBar.setData(this,cityStr);
		// The check_start list gets no current-city or common-city group.
		if (!"check_start".equals(cityStr)) {
			setNowAndUsual();
		}
		exAdapter = new SelectCityExAdapter(this,
				cityChildDatas, cityGroupDatas,exListView);
		exListView.setAdapter(exAdapter);

		// Every group starts expanded.
		for (int i = 0; i < exAdapter.getGroupCount(); i++) {
			exListView.expandGroup(i);
		}
	}


	/**
	 * 当前城市放到字母表集合中
	 * */
	private void setNowAndUsual() {

		// Both are inserted at index 0 in reverse order, which puts the current city first and the
		// common cities second, ahead of the letters.
		cityGroupDatas.add(0, getString(R.string.booking_selectcity_usualcity));
		cityGroupDatas.add(0, getString(R.string.booking_selectcity_nowcity));
		cityChildDatas.put(getString(R.string.booking_selectcity_nowcity),
				getNowCity());
		cityChildDatas.put(getString(R.string.booking_selectcity_usualcity),
				getCommonCity());

	}
	/**
	 * 常用城市实体类
	 */
	private List<SortModel> getCommonCity() {
		List<SortModel> common = new ArrayList<SortModel>();
		SortModel sortModel;
		for (cityListVO vo : commonCity) {
			sortModel = new SortModel();
			// Common-city rows keep their full name, short-name code and type, and get no sort or
			// search letters.
			sortModel.setName(vo._FULL_NAME);
			sortModel.setSan_code(vo._SHORT_NAME);
			sortModel.setCityType(vo._CITY_TYPE);
			common.add(sortModel);
		}
		return common;

	}

	/**
	 * 当前城市
	 */
	private List<SortModel> getNowCity() {

		List<SortModel> now = new ArrayList<SortModel>();

		SortModel sortModel = new SortModel();
		// A stored model is used only when both its name and its code are non-empty; otherwise the
		// row falls back to the sc_shen name with code "SZX".
		if (SzAirApplication.getInstance().getSortModel() != null){
		    sortModel = SzAirApplication.getInstance().getSortModel();
		}
			
		if (sortModel != null && !TextUtils.isEmpty(sortModel.getName()) && !TextUtils.isEmpty(sortModel.getSan_code()) ){
			// The websearch_city text is removed from the name through replaceAll, which treats
			// that text as a regular expression.
			String city = sortModel.getName().replaceAll(
					getString(R.string.websearch_city), "");
			sortModel.setName(city);
			sortModel.setSortLetters(getString(R.string.booking_selectcity_nowcity));
			sortModel.setSan_code(sortModel.getSan_code());
		}else {
			sortModel.setName(getString(R.string.sc_shen));
			sortModel.setSortLetters(getString(R.string.booking_selectcity_nowcity));
			sortModel.setSan_code("SZX");
		}
		now.add(sortModel);
		return now;
	}


	/**
	 * 当content长度为0时，异常 
	 * @param date
	 */
	private List<SortModel> filledData(String[] date) {
		List<SortModel> mSortList = new ArrayList<SortModel>();
		String s, sortString;
		for (int i = 0; i < date.length; i++) {
			SortModel sortModel = new SortModel();
			// Each key from arr is resolved back to its city record, and the name, code and type
			// are copied into the row.
			cityListVO cityInfo = DicDataCityCtrl.getInstance().getCityByKey(date[i]);
			sortModel.setName(cityInfo._FULL_NAME);
			sortModel.setSan_code(cityInfo._SHORT_NAME);
			sortModel.setCityType(cityInfo._CITY_TYPE);
			
			s = cityInfo._FULL_NAME;
			// The grouping letter is the upper-cased first character of the pinyin name; for
			// example, a pinyin name starting with "g" goes under "G".
			sortString = cityInfo._PY_NAME.substring(0, 1).toUpperCase();
			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				// A letter becomes a group title only once, when the first city with it appears;
				// later cities are appended to that letter's child list.
				if(!cityGroupDatas.contains(sortString)){
					cityGroupDatas.add(sortString);
				}
			
				if(cityChildDatas.containsKey(sortString)){
					cityChildDatas.get(sortString).add(sortModel);
				}else{
					List<SortModel> list = new ArrayList<SortModel>();
					list.add(sortModel);
					cityChildDatas.put(sortString, list);
				}
				
				// 排序用
				sortModel.setSortLetters(sortString);
				
			
				// 筛选用
				sortModel.setFirstLetters(cityInfo._FC_NAME);
				sortModel.setPyName(cityInfo._PY_NAME);
			} else {
				// Rows whose pinyin does not start with A–Z are sorted under "#" and placed in no
				// group.
				sortModel.setSortLetters("#");
			}

			mSortList.add(sortModel);
		}
		return mSortList;
	}

	/**
	 * 输入框数据过滤
	 * @param filterStr
	 */
	private void filterData(String filterStr) {

		// Empty text hides the search layout and empties the results, leaving the grouped list in
		// view.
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

				// A city matches when the text appears anywhere in its name, or begins its pinyin
				// name or its first-letter string, all compared in lower case.
				if (name.indexOf(s.toString()) != -1
						|| pyName.startsWith(s.toString())
						|| firstLetters.startsWith(s)) {
					filterDateList.add(sortModel);
				}
			}
		}
		// Matches are re-sorted by pinyin, and the adapter redraws them in the current
		// domestic/international mode.
		Collections.sort(filterDateList, pinyinComparator);
		adapter.changeInternation(isInternal);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String text = booking_selectcity_autotv.getText().toString().trim();
		 if (hasFocus) {
			 // When the field is empty, gaining focus clears the hint and forces the soft keyboard
			 // to show.
			 if (TextUtils.isEmpty(text)) {
				 booking_selectcity_autotv.setHint("");	
	             mInputMethodManager.toggleSoftInput(0,
	                                    InputMethodManager.HIDE_NOT_ALWAYS);
				 mInputMethodManager.showSoftInput(booking_selectcity_autotv, InputMethodManager.SHOW_FORCED);
				 mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
		                                       InputMethodManager.HIDE_IMPLICIT_ONLY);

		        }
		        } else {
		            // On losing focus, text that is blank after trimming, such as a few spaces, is
		            // cleared.
		            if (TextUtils.isEmpty(text)) {
		            	booking_selectcity_autotv.setText("");
		            }
		        }
	}

	@Override
	public void backListener() {
		// The back button hides the keyboard if it is active, then closes only this screen.
		headTitleBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 if (mInputMethodManager.isActive(booking_selectcity_autotv)) {
					 mInputMethodManager.hideSoftInputFromWindow(
							booking_selectcity_autotv.getWindowToken(), 0);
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
					 // 隐藏输入法
	                    mInputMethodManager.hideSoftInputFromWindow(
	                            booking_selectcity_autotv.getWindowToken(), 0);
				        }
				// Unlike back, this calls the application's exit() after hiding the keyboard.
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
