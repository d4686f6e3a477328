/*
 * Keeps per-user favourite flight routes and saved cards in the inherited StCacheHelper store,
 * keyed by a list name plus the user's mobile number. Each add or delete reads the whole list
 * through its getter, edits it in memory and writes the whole list back with setCacheObj. Routes
 * count as the same when start and target city both match, and cards count as the same when their
 * card ids match. Results reach the user as toasts rather than return values.
 */
package com.renrilin.sz.cache;

import android.app.Activity;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.model.CardModel;
import com.renrilin.sz.model.FlightNoModel;
import com.fenvavik.types.Group;
import com.fenvavik.util.StCacheHelper;

public class GlobalCacheHelper extends StCacheHelper {
	/**
	 * List names used as the first cache key; only the flight and card lists are read or written
	 * in this class.
	 */
	public static String CACHE_CITY_LIST = "city_list";
	public static String CACHE_AIRPORT_LIST = "airport_list";
	public static String CACHE_USER = "user";
	public static String CACHE_MY_FLIGHT_LIST = "my_flight_list";
	public static String CACHE_MY_CARD_LIST = "my_card_list";
	public static String CACHE_CHECKIN_AIRPORT_LIST = "checkin_airport_list";
	
	public static String CACHE_USER_MOBILE = "user_mobile";
	public static String CACHE_USER_EMAIL = "user_email";
	
	/**
	 * isAdd only picks the toast wording; both modes append obj when no stored route has the same
	 * start and target city.
	 */
	public static void addMyFlight(Activity activity, FlightNoModel obj,String mobileNo,boolean isAdd){
		Group<FlightNoModel> g = getMyFlight(activity, mobileNo);
		if(g == null){
			g = new Group<FlightNoModel>();
		}
		int position = -1;
		for(int i = 0; i < g.size(); i ++){
			FlightNoModel _flightObj = g.get(i);
			// Direction matters: with PEK to SHA stored, adding PEK to SHA is rejected but SHA to
			// PEK is appended.
			if(_flightObj.getStartCity().equals(obj.getStartCity())&&_flightObj.getTargetCity().equals(obj.getTargetCity())){
				position = i;
				break;
			}
		}
		if(position > -1){
			if(isAdd){
				Toast.makeText(activity, "添加失败，常用航线出现重复", Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(activity, "修改失败，常用航线出现重复", Toast.LENGTH_SHORT).show();
			}
			
		}else{
			g.add(obj);
			setCacheObj(activity, GlobalCacheHelper.CACHE_MY_FLIGHT_LIST, mobileNo, g);
			if(isAdd){
				Toast.makeText(activity, activity.getText(R.string.common_add_success).toString(), Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(activity, activity.getText(R.string.common_edit_success).toString(), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	public static Group<FlightNoModel> getMyFlight(Activity activity, String mobileNo){
		// Unchecked cast of whatever is stored under this name and mobile number; the methods here
		// treat null as no list yet.
		Group<FlightNoModel> g = (Group<FlightNoModel>)getCacheObj(activity, GlobalCacheHelper.CACHE_MY_FLIGHT_LIST, mobileNo);
		return g;
	}
	
	public static void delFlight(Activity activity,FlightNoModel flightObj,String mobileNo){
		Group<FlightNoModel> g = getMyFlight(activity, mobileNo);
		if(g != null){
			int pos = -1;
			for(int i = 0; i < g.size(); i ++){
				FlightNoModel _flightObj = g.get(i);
				if(_flightObj.getStartCity().equals(flightObj.getStartCity())&&_flightObj.getTargetCity().equals(flightObj.getTargetCity())){
					pos = i;
					break;
				}
			}
			
			// Only the first matching route is removed, and the list is written back only when
			// something was removed.
			if(pos >= 0){
				g.remove(pos);
				setCacheObj(activity, GlobalCacheHelper.CACHE_MY_FLIGHT_LIST,  mobileNo, g);
			}
		}
	}
	
	public static void addMyCard(Activity activity, CardModel obj,String mobileNo){
		Group<CardModel> g = getMyCard(activity, mobileNo);
		if(g == null){
			g = new Group<CardModel>();
		}
		int pos = -1;
		for(int i = 0; i < g.size(); i ++){
			CardModel _obj = g.get(i);
			if(_obj.getCardid().equals(obj.getCardid())){
				pos = i;
				break;
			}
		}
		// A duplicate card id only shows a toast; a successful add shows none, unlike addMyFlight.
		if(pos > -1){
			Toast.makeText(activity, "添加失败，卡号出现重复", Toast.LENGTH_SHORT).show();
		}else{
			g.add(obj);
			setCacheObj(activity, GlobalCacheHelper.CACHE_MY_CARD_LIST, mobileNo, g);
			
		}
	}
	
	public static Group<CardModel> getMyCard(Activity activity, String mobileNo){
		Group<CardModel> g = (Group<CardModel>)getCacheObj(activity, GlobalCacheHelper.CACHE_MY_CARD_LIST, mobileNo);
		return g;
	}
	
	public static void delCard(Activity activity,CardModel obj,String mobileNo){
		Group<CardModel> g = getMyCard(activity, mobileNo);
		if(g != null){
			int pos = -1;
			for(int i = 0; i < g.size(); i ++){
				CardModel _obj = g.get(i);
				if(_obj.getCardid().equals(obj.getCardid())){
					pos = i;
					break;
				}
			}
			
			if(pos >= 0){
				g.remove(pos);
				setCacheObj(activity, GlobalCacheHelper.CACHE_MY_CARD_LIST,  mobileNo, g);
			}
		}
	}
}
