/*
 * A list view pre-filled with fixed departure-side destinations, each a map holding an image
 * resource, a title, an enumid and an id, and shown through SearchListAdapter. The constructor and
 * the static getItems build the same eleven entries in the same order, differing only in some id
 * values. Any change to one list needs the same change in the other. getItems returns a new list
 * on every call.
 */
package com.dormero.navigaterapp.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.dormero.navigaterapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepartureSearchListView extends ListView {
	private List<Map<String, Object>> items;
	
	@SuppressWarnings("deprecation")
	public DepartureSearchListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setCacheColorHint(android.R.color.transparent);                   //去除滑动时出现的黑色半透明效果
		// Entries appear in the order they are added, not in the order of the variable names:
		// items12 comes second, and items7 comes before items6.
		List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
		Map<String, Object> item1 = new HashMap<String, Object>();
		// The image values are drawable resource ids, stored as boxed Integers, as are enumid and
		// id.
		item1.put("image", R.drawable.start);
		item1.put("title", "当前位置");
		// The current-position entry uses 400001 for both enumid and id, the same values the
		// entrance entry uses below.
		item1.put("enumid", 400001);
		item1.put("id", 400001);
		listItems.add(item1);
		
		Map<String, Object> items12 = new HashMap<String, Object>();
		items12.put("image", R.drawable.loading_logo);
		items12.put("title", "尊鹏阁");
		// enumid 1016 is shared by several entries, and id 30004 appears here and on the last
		// entry, so neither key alone identifies an entry.
		items12.put("enumid", 1016);
		items12.put("id", 30004);
		listItems.add(items12);	
		
		Map<String, Object> items1 = new HashMap<String, Object>();
		items1.put("image", R.drawable.loading_logo);             //图片
		items1.put("title", "深航高端");               //标题
		items1.put("enumid", 1016);
		items1.put("id", 30003);
		listItems.add(items1);
		Map<String, Object> items2 = new HashMap<String, Object>();
		items2.put("image", R.drawable.nvg_shopcategory_ditie);
		items2.put("title", "入口");
		items2.put("enumid", 400001);
		// Here the entrance id is 400001, while getItems gives the same entry id 0, so code that
		// matches entries by id sees the two lists differently.
		items2.put("id", 400001);
		listItems.add(items2);
		Map<String, Object> items3 = new HashMap<String, Object>();
		items3.put("image", R.drawable.nvg_shopcategory_zhijidao);
		items3.put("title", "值机柜台");
		items3.put("enumid", 1017);
		// 00000 is an octal literal equal to 0, the same id getItems uses for this entry.
		items3.put("id", 00000);
		listItems.add(items3);
		Map<String, Object> items4 = new HashMap<String, Object>();
		items4.put("image", R.drawable.nvg_shopcategory_aguonei);
		items4.put("title", "国内安检");
		items4.put("enumid", 1016);
		items4.put("id", 30001);
		listItems.add(items4);
		Map<String, Object> items5 = new HashMap<String, Object>();
		items5.put("image", R.drawable.nvg_shopcategory_aguoji);
		items5.put("title", "国际安检");
		items5.put("enumid", 1016);
		items5.put("id", 30002);
		listItems.add(items5);
		Map<String, Object> items7 = new HashMap<String, Object>();
		items7.put("image", R.drawable.nvg_shopcategory_gouwu);
		items7.put("title", "大件行李托运");
		items7.put("enumid", 100);
		items7.put("id", 100);
		listItems.add(items7);
		Map<String, Object> items6 = new HashMap<String, Object>();
		items6.put("image", R.drawable.nvg_dengji);
		items6.put("title", "登机口");
		items6.put("enumid", 112);
		items6.put("id", 00000);
		listItems.add(items6);
		Map<String, Object> items8 = new HashMap<String, Object>();
		items8.put("image", R.drawable.nvg_daoda);
		items8.put("title", "到达口");
		items8.put("enumid", 111);
		items8.put("id", 00000);
		listItems.add(items8);
		Map<String, Object> items9 = new HashMap<String, Object>();
		items9.put("image", R.drawable.nvg_shopcategory_gouwu);
		items9.put("title", "行李提取");
		items9.put("enumid", 1016);
		items9.put("id", 30004);
		listItems.add(items9);
		
		// The adapter receives this constructor's own list, not the one getItems returns.
		SearchListAdapter listadapter = new SearchListAdapter(context,listItems);
		this.setAdapter(listadapter);
	}

	
	/**
	 * Static, so the entries can be read without a view instance; each call allocates fresh maps
	 * and a fresh list that the caller may change freely.
	 */
	public static List<Map<String, Object>> getItems() {
		List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
		Map<String, Object> item1 = new HashMap<String, Object>();
		item1.put("image", R.drawable.start);
		item1.put("title", "当前位置");
		item1.put("enumid", 400001);
		item1.put("id", 400001);
		listItems.add(item1);
		Map<String, Object> items12 = new HashMap<String, Object>();
		items12.put("image", R.drawable.loading_logo);
		items12.put("title", "尊鹏阁");
		items12.put("enumid", 1016);
		items12.put("id", 30004);
		listItems.add(items12);	
		Map<String, Object> items1 = new HashMap<String, Object>();
		items1.put("image", R.drawable.loading_logo);             //图片
		items1.put("title", "深航高端");               //标题
		items1.put("enumid", 1016);
		items1.put("id", 30003);
		listItems.add(items1);
		Map<String, Object> items2 = new HashMap<String, Object>();
		items2.put("image", R.drawable.nvg_shopcategory_ditie);
		items2.put("title", "入口");
		items2.put("enumid", 400001);
		// id is 0 here, versus 400001 in the constructor's entrance entry.
		items2.put("id", 0);
		listItems.add(items2);
		Map<String, Object> items3 = new HashMap<String, Object>();
		items3.put("image", R.drawable.nvg_shopcategory_zhijidao);
		items3.put("title", "值机柜台");
		items3.put("enumid", 1017);
		items3.put("id", 0);
		listItems.add(items3);
		Map<String, Object> items4 = new HashMap<String, Object>();
		items4.put("image", R.drawable.nvg_shopcategory_aguonei);
		items4.put("title", "国内安检");
		items4.put("enumid", 1016);
		items4.put("id", 30001);
		listItems.add(items4);
		Map<String, Object> items5 = new HashMap<String, Object>();
		items5.put("image", R.drawable.nvg_shopcategory_aguoji);
		items5.put("title", "国际安检");
		items5.put("enumid", 1016);
		items5.put("id", 30002);
		listItems.add(items5);
		Map<String, Object> items7 = new HashMap<String, Object>();
		items7.put("image", R.drawable.nvg_shopcategory_gouwu);
		items7.put("title", "大件行李托运");
		items7.put("enumid", 100);
		items7.put("id", 100);
		listItems.add(items7);
		Map<String, Object> items6 = new HashMap<String, Object>();
		items6.put("image", R.drawable.nvg_dengji);
		items6.put("title", "登机口");
		items6.put("enumid", 112);
		items6.put("id", 0);
		listItems.add(items6);
		Map<String, Object> items8 = new HashMap<String, Object>();
		items8.put("image", R.drawable.nvg_daoda);
		items8.put("title", "到达口");
		items8.put("enumid", 111);
		items8.put("id", 0);
		listItems.add(items8);
		Map<String, Object> items9 = new HashMap<String, Object>();
		items9.put("image", R.drawable.nvg_shopcategory_gouwu);
		items9.put("title", "行李提取");
		items9.put("enumid", 1016);
		items9.put("id", 30004);
		listItems.add(items9);
		return listItems;
	}
}
