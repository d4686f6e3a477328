/*
 * Shows a scrollable list of cities grouped by the first letter of their id, with a touch-driven
 * letter index and a search box, and returns the picked city to the caller. The loading started by
 * startThread hands requestApi's value to onResult. onResult fills mCityMap, inflates one section
 * per non-empty letter and records it in mCityGroup. mCityGroup is the shared state: the index
 * touch handler maps a finger position to one of its sections, and filterSearch hides items and
 * sections inside it. Tapping an item goes through createItemView's click listener to
 * onClickObject, which sets the result and finishes.
 */
package com.renrilin.sz.ui.common;

import android.content.Context;
import android.content.Intent;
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
import com.renrilin.sz.model.CityModel;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * CitySelectActivity
 * 
 */
public class CitySelectActivity extends StLoadableActivity {
	/**
	 * Extra key under which onClickObject stores the chosen CityModel in the result intent.
	 */
	public static String SELECT_CITY="SELECT_CITY";
	
	/**
	 * Letter key to the cities whose id starts with it; LinkedHashMap keeps insertion order, so
	 * sections follow the order in which onResult put the keys.
	 */
	Map<String, Group<CityModel>> mCityMap=new LinkedHashMap<String, Group<CityModel>>();
	/**
	 * Letter key to its inflated section view, only for letters that had cities; its iteration
	 * order matches the index strip entries, which the touch handler relies on.
	 */
	Map<String,View> mCityGroup=new LinkedHashMap<String, View>();
	
	ScrollView mScrollView;
	ViewGroup mIndex;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_select_activity);
        
        // ensureUI must run after setContentView because it looks up views, and before startThread
        // so mIndex exists when onResult adds index letters.
        ensureUI();
        UiUtil.customeTitle(this,getText(R.string.booking_select_city).toString());
        startThread();
    }
    
    void ensureUI(){
    	mScrollView=(ScrollView)findViewById(R.id.scrollView1);
    	mIndex=(ViewGroup)findViewById(R.id.LinearLayout_index);
    	mIndex.setOnTouchListener(new View.OnTouchListener() {
    		public boolean onTouch(View v, MotionEvent event) {
    			// The index gets a grey background only while a finger is on it; it is cleared
    			// again on up or outside.
    			if(event.getAction() == MotionEvent.ACTION_DOWN){
    				mIndex.setBackgroundResource(R.color.grey_8d);
    			}
    			if(event.getAction()==MotionEvent.ACTION_DOWN||event.getAction()==MotionEvent.ACTION_MOVE){
    				int h= mIndex.getHeight();
					int y=(int) event.getY();
					// Positions outside the strip are ignored but the event is still consumed.
					if(y<0 || y>h)return true;
					int size= mCityGroup.size();
					// Maps y proportionally onto a section number: with h=520, 26 sections and
					// y=130, pos = 130*26/520 = 6, the seventh letter; y==h gives pos==size, which
					// matches no key.
					int pos=y*size/h;
					
					int i=0;
					Set<String> keys= mCityGroup.keySet();
					String key="";
					// Walks the keys in order to find the pos-th one; key is reset to empty after
					// each non-matching step, so an out-of-range pos leaves it empty and no scroll
					// happens.
					for(Iterator<String> iterator=keys.iterator();iterator.hasNext();){
						key=iterator.next();
						if(pos==i)break;
						i++;
						key="";
					}
					if(!"".equals(key)){
						View v1=mCityGroup.get(key);
						// getTop is the section's offset within the city container filled in
						// onResult, used directly as the scroll position.
						int yPos=v1.getTop();
						mScrollView.scrollTo(0, yPos);
					}
    			}
    			if(event.getAction() == MotionEvent.ACTION_UP||event.getAction() == MotionEvent.ACTION_OUTSIDE){
    				mIndex.setBackgroundResource(R.color.transparent);
    			}
    			// Returning true keeps delivering the move and up events of the same gesture to
    			// this listener.
    			return true;
    		}
    	});
    	
    	mTextWatcher = new TextWatcher() {
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				// Every text change re-filters all sections with the full current text.
				String str = mEditTextSearch.getText().toString();
				filterSearch(str);
			}

			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			public void afterTextChanged(Editable arg0) {
			}
		};
    	mEditTextSearch=(EditText) findViewById(R.id.editText_search);
    	mEditTextSearch.addTextChangedListener(mTextWatcher);
    }
    EditText mEditTextSearch;
	TextWatcher mTextWatcher;
    
    /**
     * Upper-cases the query and shows only cities whose id or name starts with it; an empty query
     * shows everything, e.g. 'b' becomes 'B' and matches id 'BJ'. Each section's list alternates
     * item, divider, item, so the loop steps by two and treats the child after an item as its
     * divider. A section with no match is hidden; otherwise the divider after its last visible
     * item is hidden so the list doesn't end with a line.
     */
    void filterSearch(String str) {
		String s=str.toUpperCase();
		for(Iterator<String> iterator=mCityGroup.keySet().iterator();iterator.hasNext();){
			String key = iterator.next();
			
			View viewContainer = mCityGroup.get(key);
			ViewGroup viewCityList=(ViewGroup) viewContainer.findViewById(R.id.linearLayout_citylist);
			int c=0;
			View viewLine=null;
			View lastViewLine=null;
			for(int i=0;i<viewCityList.getChildCount();i+=2){
				View view=viewCityList.getChildAt(i);
				viewLine=null;
				if(i<viewCityList.getChildCount()-1){
					viewLine=viewCityList.getChildAt(i+1);
				}
				
				CityModel obj=(CityModel) view.getTag();
				// Children without a CityModel tag are skipped and keep their current visibility.
				if(obj!=null){
					if(!"".equals(s) && (!obj.getCityid().startsWith(s) && !obj.getName().startsWith(s))){
						view.setVisibility(View.GONE);
						if(viewLine!=null)viewLine.setVisibility(View.GONE);
					}
					else{
						c++;
						view.setVisibility(View.VISIBLE);
						if(viewLine!=null)viewLine.setVisibility(View.VISIBLE);
						lastViewLine=viewLine;
					}
				}
			}
			if(c>0){
				viewContainer.setVisibility(View.VISIBLE);
				// The last item has no divider, but after filtering the last visible item may have
				// one.
				if(lastViewLine!=null)lastViewLine.setVisibility(View.GONE);
			}else{
				viewContainer.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public Group<CityModel> requestApi() throws Exception {
		Group<CityModel> g=GlobalApi.getInstance().getCityList();
		if(g==null){
			g=(Group<CityModel>) GlobalCacheHelper.getCacheObj(this,GlobalCacheHelper.CACHE_CITY_LIST,MyApplication.VersionManagerStr);
		}else{
			GlobalCacheHelper.setCacheObj(this, GlobalCacheHelper.CACHE_CITY_LIST, MyApplication.VersionManagerStr,g);
		}
		return g;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onResult(StBaseType baseType) {
		//初始化map
		for(int i=0;i<=26;i++){
			char ch=(char) (65+i);
			Group<CityModel> g=new Group<CityModel>();
			mCityMap.put(String.valueOf(ch)+"", g);
		}
		
		Group<CityModel> g=(Group<CityModel>) baseType;
		if(g!=null){
			//按首字母分组
			for(int i=0;i<g.size();i++){
				CityModel obj=g.get(i);
				// Cities are keyed on the first character of their id, so the id must start with
				// one of the pre-created keys.
				String key=obj.getCityid().substring(0, 1);
				Group<CityModel> cityList= mCityMap.get(key);
				cityList.add(obj);
			}
			
			ViewGroup viewCityAll=(ViewGroup) findViewById(R.id.linearLayout_city_all);
			for(Iterator<String> iterator=mCityMap.keySet().iterator();iterator.hasNext();){
				String key = iterator.next();
				Group<CityModel> cityList =mCityMap.get(key);
				// Letters with no cities get neither an index entry nor a section, so mCityGroup
				// and the index strip stay aligned one to one.
				if(cityList!=null && cityList.size()!=0){
					final LayoutInflater mInflater =LayoutInflater.from(this);
					

					// Weight 1 splits the index strip height equally among letters, matching the
					// y*size/h mapping in the touch handler.
					LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1);
					View v1=mInflater.inflate(R.layout.single_text, null);
					TextView tvIndex=(TextView) v1.findViewById(R.id.textView1);
					tvIndex.setText(key);
					mIndex.addView(v1,lp);
					
					
					View viewContainer = mInflater.inflate(R.layout.airport_item, null);
					mCityGroup.put(key, viewContainer);
					viewCityAll.addView(viewContainer);
					
					TextView tv=(TextView) viewContainer.findViewById(R.id.textView_index);
					tv.setText(key);

					ViewGroup viewCityList=(ViewGroup) viewContainer.findViewById(R.id.linearLayout_citylist);
					
					for(int i=0;i<cityList.size();i++){
						CityModel obj=cityList.get(i);

						View viewItem = createItemView(obj);
						// filterSearch reads this tag to match each row against the query.
						viewItem.setTag(obj);
						viewCityList.addView(viewItem);
						
						
							//add line
							if(i<cityList.size()-1){
								// Dividers go only between items, so the last item in a section
								// has none.
								View viewLine =mInflater.inflate(R.layout.fenvavik_line_1, null);
								viewCityList.addView(viewLine);
						}
					}
				}
			}
		}
	}

	/**
	 * Inflates a clickable row showing the city name with its icon hidden; the click listener
	 * reads the CityModel back from the view tag. Any other type gives null.
	 */
	public View createItemView(StBaseType baseType) {
		View view = null;
		if (baseType instanceof CityModel) {
			final CityModel obj = (CityModel) baseType;
			final LayoutInflater mInflater = LayoutInflater.from(this);
			
			view = mInflater.inflate(R.layout.common_item_text_action, null);
			
			TextView tvName = (TextView) view.findViewById(R.id.textView_text);
			tvName.setText(new StringBuilder().append(obj.getName()).toString());
			
			//baseview side
			view.setClickable(true);
			view.setBackgroundResource(R.drawable.fenvavik_click_selector);
			
			view.setTag(obj);
			
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					CityModel _obj=(CityModel) v.getTag();
					onClickObject(_obj);
				}
			});

			
			(view.findViewById(R.id.imageView1)).setVisibility(View.INVISIBLE);
			
		}
		return view;
	}

	public void onClickObject(StBaseType baseType) {
		if (baseType instanceof CityModel) {
			//hideSoftInputFromWindow
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
			try{
			// getCurrentFocus may be null; the catch swallows that and any other failure so the
			// selection still completes.
			im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			}catch(Exception e){}
			
			
			CityModel obj=(CityModel) baseType;
			Intent mIntent=new Intent();
			mIntent.putExtra(SELECT_CITY, obj);
			setResult(RESULT_OK, mIntent);
			// The same result is also set on the hosting parent activity, for when this screen
			// runs inside an activity group.
			getParent().setResult(RESULT_OK, mIntent);
			finish();
		} 
	}
}
