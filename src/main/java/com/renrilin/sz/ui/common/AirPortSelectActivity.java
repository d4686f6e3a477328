/*
 * Lets the user pick one airport, or a departure and then a return airport, from a list split into
 * sections. requestApi fetches the general or check-in airport list and falls back to a cache.
 * onResult sorts the airports into buckets by the first letter of their cityid, after a fixed
 * hot-cities bucket, and inflates one section view and one side-index entry for each non-empty
 * bucket. mCityGroup maps each section key to its view and is shared by the index touch handler,
 * which scrolls to a section, and by filterSearch, which hides items that do not match the search
 * text. A tap on an item goes to onClickObject, which stores the pick and returns it through the
 * activity result.
 */
package com.renrilin.sz.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.cache.GlobalCacheHelper;
import com.renrilin.sz.model.AirPortModel;
import com.renrilin.sz.model.FlightNoModel;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AirPortSelectActivity extends StLoadableActivity {

	/**
	 * Intent extra keys read in onCreate. A non-empty Extra_FROM and a non-empty Extra_TO together
	 * make the screen wait for two picks; Extra_CITY only changes the title.
	 */
	public static String Extra_FROM = "extra_from";
	public static String Extra_TO = "extra_to";
	public static String Extra_CITY = "Extra_city";
	/**
	 * Result extra keys under which onClickObject returns the first and the second picked
	 * AirPortModel.
	 */
	public static String SELECT_AIRPORT = "SELECT_AIRPORT";
	public static String SELECT_AIRPORT_TO = "SELECT_AIRPORT_TO";
	
	/**
	 * Boolean extra that switches requestApi to the check-in airport list and its own cache slot.
	 */
	public static String CHECK_IN_ENABLE = "check_in_enable";

	EditText mEditTextSearch;
	ViewGroup mIndex;
	ScrollView mScrollView;
	TextWatcher mTextWatcher;

	/**
	 * First and second picks, filled in that order by onClickObject; objTo stays null when a
	 * single pick ends the screen.
	 */
	AirPortModel objFrom;
	AirPortModel objTo;

	/**
	 * Maps each section key to its airports in insertion order: the hot-cities key first when
	 * present, then the letter keys. This order fixes the order of both the sections and the index
	 * entries.
	 */
	Map<String, Group> mCityMap = new LinkedHashMap<String, Group>();

	/**
	 * Maps each section key to its inflated section view, only for non-empty sections and in the
	 * same order as the index entries, so an index position maps to the key at that position here.
	 */
	Map<String, View> mCityGroup = new LinkedHashMap<String, View>();

	/**
	 * An empty string means the extra was absent; onCreate and onClickObject only test for
	 * emptiness.
	 */
	String mIsFrom = "";
	String mIsTo = "";
	String mIsCity = "";
	
	boolean check_in_enable = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.airport_select_activity);
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(Extra_FROM))
			mIsFrom = getIntent().getStringExtra(Extra_FROM);
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(Extra_TO))
			mIsTo = getIntent().getStringExtra(Extra_TO);
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(Extra_CITY))
			mIsCity = getIntent().getStringExtra(Extra_CITY);
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(CHECK_IN_ENABLE))
			check_in_enable = getIntent().getBooleanExtra(CHECK_IN_ENABLE, false);
		// ensureUI runs before startThread so that mIndex and the search field are already looked
		// up when loaded results are rendered into them.
		ensureUI();
		// A non-empty city extra takes precedence for the title; otherwise a non-empty from extra
		// picks the outbound prompt and anything else picks the return prompt.
		if (!"".equals(mIsCity))
			UiUtil.customeTitle(this, "选择城市");
		else {
			if (!"".equals(mIsFrom))
				UiUtil.customeTitle(this, getText(R.string.booking_select_ariport_go).toString());
			else
				UiUtil.customeTitle(this, getText(R.string.booking_select_ariport_back).toString());
		}
		startThread();
	}

	void ensureUI() {
		mScrollView = (ScrollView) findViewById(R.id.scrollView1);
		mIndex = (ViewGroup) findViewById(R.id.LinearLayout_index);
		mIndex.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mIndex.setBackgroundResource(R.color.grey_8d);
				}
				if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
					int h = mIndex.getHeight();
					// Touch y maps linearly onto the section list: with h = 540 and 9 sections, y
					// = 300 gives pos = 300 * 9 / 540 = 5, the sixth key. y == h gives pos ==
					// size, which matches no key and scrolls nothing.
					int y = (int) event.getY();
					if (y < 0 || y > h)	return true;
					
					int size = mCityGroup.size();
					int pos = y * size / h;
					Set<String> keys = mCityGroup.keySet();
    				int i = 0;
    				String key = "";
    				// Walks the keys up to position pos. key is reset to empty on each miss, so it
    				// stays empty if pos is past the end.
    				for(Iterator<String> it = keys.iterator() ; it.hasNext() ;) {
    					key = it.next();
    					if(pos == i) break;
    					key = "";
    					i++;
    				}
    				
    				if(!"".equals(key)) {
    					View cityContainer = mCityGroup.get(key);
    					int yPos = cityContainer.getTop();
    					mScrollView.scrollTo(0, yPos);
    				}
				}
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					mIndex.setBackgroundResource(R.color.transparent);
				}
				// Consuming every event keeps this listener receiving the MOVE and UP events of
				// the same gesture, so the grey background is cleared again.
				return true;
			}
		});

		mTextWatcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				// Reads the whole field rather than the changed span, so every edit filters from
				// scratch.
				String str = mEditTextSearch.getText().toString();
				filterSearch(str);
			}
		};

		mEditTextSearch = (EditText) findViewById(R.id.editText_search);
		// The grey hint is written as real text before the watcher is attached, so it is never run
		// as a search; the focus listener below clears it.
		mEditTextSearch.setText("请输入中文、全拼或首字母");
		mEditTextSearch.setTextColor(Color.rgb(128, 128, 128));
		mEditTextSearch.addTextChangedListener(mTextWatcher);
		mEditTextSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText et = (EditText) v;
				// Clearing the hint fires the watcher with an empty string, which shows every
				// section again.
				if (("请输入中文、全拼或首字母").equals(et.getText().toString())) {
					et.setText("");
					et.setTextColor(et.getResources().getColor(R.color.black));
				}
			}
		});

	}

	/**
	 * Turns the fixed list from GetCommonFlight into AirPortModels for the hot-cities section. It
	 * keeps the first entry for each start-city code in list order and uses that code as both
	 * cityid and code. It returns null when nothing is left, so onResult adds no hot section.
	 */
	Group getCommonFlight() {
		Group<FlightNoModel> g = GetCommonFlight();
		if (g == null || g.size() == 0) return null;
		Map<String, AirPortModel> airPortMap = new LinkedHashMap<String, AirPortModel>();
		for (int i = 0; i < g.size(); i++) {
			FlightNoModel obj = (FlightNoModel) g.get(i);
			if(obj == null || obj.getStartCity() == null || obj.getStartCityName() == null)
				continue;
			if(airPortMap.containsKey(obj.getStartCity())) continue;
			AirPortModel airPortObj = new AirPortModel();
			airPortObj.setCityid(obj.getStartCity());
			airPortObj.setCode(obj.getStartCity());
			airPortObj.setName(obj.getStartCityName());
			airPortMap.put(obj.getStartCity(), airPortObj);
		}
		Set<String> keys = airPortMap.keySet();
		Group gAirPort = new Group();
		for (Iterator<String> it = keys.iterator(); it.hasNext();) {
			String key = (String) it.next();
			AirPortModel obj = (AirPortModel) airPortMap.get(key);
			gAirPort.add(obj);
		}		
		return gAirPort;
	}

	/**
	 * 搜索过滤
	 * 
	 * @param str
	 */
	void filterSearch(String str) {
		// Upper-casing lets lower-case input match the upper-case first letters that cityid keys
		// use; Chinese names are unaffected.
		String s = str.toUpperCase();
		ViewGroup group = (ViewGroup) findViewById(R.id.linearLayout_city_all);
		Set<String> keys = mCityGroup.keySet();
		for (Iterator<String> it = keys.iterator(); it.hasNext();) {
			String key = (String) it.next();
			View viewContainer = (View) mCityGroup.get(key);
			// With an empty query the hot-cities section goes through the loop below like any
			// other section and is shown again.
			if (!"".equals(s)) {
				// 热门城市在搜索过程中不显示
				if ("热门城市".equals(key.trim())) {
					viewContainer.setVisibility(View.GONE);
					continue;
				}
			}
			ViewGroup viewCityList = (ViewGroup) viewContainer.findViewById(R.id.linearLayout_citylist);
			int c = 0;
			View viewLine = null;
			View lastViewLine = null;
			// 注意此处向加了分隔线(有一些奇数的时候)
			for (int i = 0; i < viewCityList.getChildCount(); i += 2) {
				View view = viewCityList.getChildAt(i);
				if (i < viewCityList.getChildCount())
					viewLine = viewCityList.getChildAt(i + 1);
				AirPortModel obj = (AirPortModel) view.getTag();
				if (obj == null)
					continue;
				// Matches when the query is empty, when cityid or name starts with it, or when its
				// lower-case form equals the full pinyin. For example, typing "sh" becomes "SH"
				// and keeps every airport whose cityid starts with SH.
				if ("".equals(s) || obj.getCityid().startsWith(s) || obj.getName().startsWith(s) || (s.toLowerCase().equals(obj.getQuanPin()))) {
					c++;
					view.setVisibility(View.VISIBLE);
					if (viewLine != null)
						viewLine.setVisibility(View.VISIBLE);
					lastViewLine = viewLine;
				} else {
					view.setVisibility(View.GONE);
					if (viewLine != null)
						viewLine.setVisibility(View.GONE);
				}
			}
			// Hides the divider after the last visible item so a filtered list does not end on a
			// line; a section with no match is hidden as a whole.
			if (c > 0) {
				viewContainer.setVisibility(View.VISIBLE);
				if (lastViewLine != null)
					lastViewLine.setVisibility(View.GONE);
			} else {
				viewContainer.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public Group requestApi() throws Exception {
		Group g = null;
		// check_in_enable selects both the API call and the cache key, so the two lists never
		// share a cache entry.
		if(check_in_enable) {
			g = GlobalApi.getInstance().getCheckInAirPortList();
		}
		else {
			g = GlobalApi.getInstance().getAirPortList();
		}

		// A null reply falls back to the cached copy for the same list and version string, and a
		// non-null reply replaces that copy. An exception from the API call leaves this method
		// before the cache is read.
		if (g == null) {
			g = (Group) GlobalCacheHelper.getCacheObj(this, check_in_enable? GlobalCacheHelper.CACHE_CHECKIN_AIRPORT_LIST : GlobalCacheHelper.CACHE_AIRPORT_LIST, MyApplication.VersionManagerStr);
		} else
			GlobalCacheHelper.setCacheObj(this, check_in_enable? GlobalCacheHelper.CACHE_CHECKIN_AIRPORT_LIST : GlobalCacheHelper.CACHE_AIRPORT_LIST, MyApplication.VersionManagerStr, g);
		
		return g;
	}

	@Override
	protected void onResult(StBaseType baseType) {
		// 添加热门城市类别
		Group g = getCommonFlight();
		// Inserted before the letter groups so the hot section comes first in both the list and
		// the index.
		if (g != null) {
			mCityMap.put("热门城市", g);
		}
		// Runs 27 times, for characters 65 through 91. This creates empty groups A to Z and a last
		// one keyed "[", so every cityid that starts with an upper-case letter has a bucket.
		for (int i = 0; i <= 26; i++) {
			char ch = (char) (65 + i);
			g = new Group();
			mCityMap.put(new StringBuilder(String.valueOf(ch)).toString(), g);
		}
		g = (Group) baseType;
		// With a null result nothing is drawn, not even the hot-cities section already put into
		// mCityMap.
		if (g != null) {
			for (int i = 0; i < g.size(); i++) {
				AirPortModel obj = (AirPortModel) g.get(i);
				// Every cityid must be non-empty and start with one of the keys made above; any
				// other first character finds no group.
				String key = obj.getCityid().substring(0, 1);
				Group cityList = mCityMap.get(key);
				cityList.add(obj);
			}
			ViewGroup viewCityAll = (ViewGroup) findViewById(R.id.linearLayout_city_all);
			Set<String> keys = mCityMap.keySet();
			for (Iterator<String> it = keys.iterator(); it.hasNext();) {
				String key = (String) it.next();
				Group cityList = mCityMap.get(key);
				// Empty buckets get neither an index entry nor a section, which keeps mIndex and
				// mCityGroup the same length and in the same order.
				if (cityList != null && cityList.size() != 0) {
					LayoutInflater mInflater = LayoutInflater.from(this);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
					View indexView = mInflater.inflate(R.layout.single_text, null);
					TextView tvIndex = (TextView) indexView.findViewById(R.id.textView1);
					// The index shows only the first character, so the hot-cities key appears as
					// its first Chinese character, while the section header below shows the whole
					// key.
					tvIndex.setText(key.substring(0, 1));
					mIndex.addView(indexView, lp);
					
					View viewContainer = mInflater.inflate(R.layout.airport_item, null);
					mCityGroup.put(key, viewContainer);
					viewCityAll.addView(viewContainer);

					TextView tv = (TextView) viewContainer.findViewById(R.id.textView_index);
					tv.setText(key);
					
					ViewGroup viewCityList = (ViewGroup) viewContainer.findViewById(R.id.linearLayout_citylist);
					for (int i = 0; i < cityList.size(); i++) {
						AirPortModel obj = (AirPortModel) cityList.get(i);
						View viewItem = createItemView(obj);
						viewItem.setTag(obj);
						viewCityList.addView(viewItem);

						// A divider goes between items but not after the last one, which is the
						// layout filterSearch depends on.
						if (i < cityList.size() - 1) {
							View viewLine = mInflater.inflate(R.layout.fenvavik_line_1, null);
							viewCityList.addView(viewLine);
						}
					}
				}
			}
		}
	}

	/**
	 * Only an AirPortModel produces a view; any other type returns null. The click handler reads
	 * the airport back from the view's tag rather than capturing it.
	 */
	public View createItemView(StBaseType baseType) {
		View view = null;
		if (baseType instanceof AirPortModel) {
			final AirPortModel obj = (AirPortModel) baseType;
			view = LayoutInflater.from(this).inflate(R.layout.common_item_text_action, null);
			TextView tvName = (TextView) view.findViewById(R.id.textView_text);
			tvName.setText(new StringBuilder(String.valueOf(obj.getName())).toString());
			view.setClickable(true);
			view.setBackgroundResource(R.drawable.fenvavik_click_selector);
			view.setTag(obj);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AirPortModel _obj = (AirPortModel) v.getTag();
					onClickObject(_obj);
				}
			});
			View imageView1 = view.findViewById(R.id.imageView1);
			// Hidden but not gone, so the icon keeps its space in the layout.
			imageView1.setVisibility(View.INVISIBLE);
		}
		return view;
	}

	public void onClickObject(StBaseType baseType) {
		if (baseType instanceof AirPortModel) {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			try {
				// getCurrentFocus may be null when no view has focus; the exception is swallowed
				// so the pick still goes through.
				im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {
			}
			AirPortModel obj = (AirPortModel) baseType;
			// Fills objFrom first and objTo second; later taps change neither.
			if (objFrom == null)
				objFrom = obj;
			else if (objTo == null)
				objTo = obj;
			// Stays open only when both Extra_FROM and Extra_TO were non-empty and there is no
			// second pick yet. For example, with both set, the first tap fills objFrom and the
			// title switches to the return prompt; the second tap fills objTo and finishes with
			// both extras.
			if ("".equals(mIsTo) || objTo != null || "".equals(mIsFrom)) {
				Intent mIntent = new Intent();
				mIntent.putExtra(SELECT_AIRPORT, objFrom);
				if (objTo != null)
					mIntent.putExtra(SELECT_AIRPORT_TO, objTo);
				setResult(Activity.RESULT_OK, mIntent);
				// The result is also set on the parent activity, so getParent() must be non-null
				// here or finish is not reached.
				getParent().setResult(Activity.RESULT_OK, mIntent);
				finish();
			}
			else {
				UiUtil.customeTitle(this, getText(R.string.booking_select_ariport_back).toString());
			}
		}
	}
	
	/**
	 * Builds a fixed list of fourteen distinct start-city codes with display names, so
	 * getCommonFlight keeps every one of them, in this order.
	 */
	private Group<FlightNoModel> GetCommonFlight() {
		Group<FlightNoModel> g = new Group<FlightNoModel>();
		FlightNoModel model = new FlightNoModel();
		model.setStartCity("PEK");
		model.setStartCityName("北京");
		g.add(model);
		
		FlightNoModel model1 = new FlightNoModel();
		model1.setStartCity("SHA");
		model1.setStartCityName("上海虹桥");
		g.add(model1);
		
		FlightNoModel model2 = new FlightNoModel();
		model2.setStartCity("PVG");
		model2.setStartCityName("上海浦东");
		g.add(model2);
		
		FlightNoModel model3 = new FlightNoModel();
		model3.setStartCity("CAN");
		model3.setStartCityName("广州");
		g.add(model3);
		
		FlightNoModel model4 = new FlightNoModel();
		model4.setStartCity("SZX");
		model4.setStartCityName("深圳");
		g.add(model4);
		
		FlightNoModel model5 = new FlightNoModel();
		model5.setStartCity("CTU");
		model5.setStartCityName("成都");
		g.add(model5);
		
		FlightNoModel model6 = new FlightNoModel();
		model6.setStartCity("KMG");
		model6.setStartCityName("昆明");
		g.add(model6);
		
		FlightNoModel model7 = new FlightNoModel();
		model7.setStartCity("HGH");
		model7.setStartCityName("杭州");
		g.add(model7);
		
		FlightNoModel model8 = new FlightNoModel();
		model8.setStartCity("XIY");
		model8.setStartCityName("西安");
		g.add(model8);
		
		FlightNoModel model9 = new FlightNoModel();
		model9.setStartCity("HAK");
		model9.setStartCityName("海口");
		g.add(model9);
		
		FlightNoModel model10 = new FlightNoModel();
		model10.setStartCity("DLC");
		model10.setStartCityName("大连");
		g.add(model10);
		
		FlightNoModel model11 = new FlightNoModel();
		model11.setStartCity("NKG");
		model11.setStartCityName("南京");
		g.add(model11);
		
		FlightNoModel model12 = new FlightNoModel();
		model12.setStartCity("SHE");
		model12.setStartCityName("沈阳");
		g.add(model12);
		
		FlightNoModel model13 = new FlightNoModel();
		model13.setStartCity("NNG");
		model13.setStartCityName("南宁");
		g.add(model13);
		
		return g;
	}
}
