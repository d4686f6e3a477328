/*
 * Builds a fixed list of destination entries, each a HashMap with the keys image (a drawable
 * resource id), title, enumid and id, and shows it in a ListView through SearchListAdapter. The
 * constructor builds its own copy and attaches the adapter as soon as the view is inflated from
 * layout attributes. getDefaultDestinations builds a similar list on every call, for code that
 * needs the data without a view. Both lists hold the same eleven titles, images and enumid values
 * in the same order, so a position in one matches the same position in the other.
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

public class DestinationSearchListView extends ListView {

	private List<Map<String, Object>> destinationList;
	
	
	/**
	 * Runs when the view is inflated from XML, and the adapter is set before it returns, so the
	 * list has rows as soon as it exists. Every value is autoboxed, so readers must cast image,
	 * enumid and id to Integer and title to String.
	 */
	public DestinationSearchListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.setCacheColorHint(android.R.color.transparent);
		
        // The insertion order here is the order in which the list is handed to the adapter.
        ArrayList<Map<String, Object>>  data = new ArrayList<Map<String, Object>> ();
		
		HashMap<String, Object> aimap;
        aimap = new HashMap<String, Object> ();
        aimap.put("image",  R.drawable.loading_logo);
        aimap.put("title", "尊鹏阁");
        aimap.put("enumid", 1016);
        aimap.put("id",30004);
        // Several entries share enumid 1016 and differ only by id, and id is not unique either:
        // this entry and the last one both use 30004.
        data.add(aimap);
        
		HashMap<String, Object> aimap2;
        aimap2 = new HashMap<String, Object> ();
        aimap2.put("image",  R.drawable.loading_logo);
        aimap2.put("title", "深航高端");
        aimap2.put("enumid", 1016);
        aimap2.put("id",30003);
        data.add(aimap2);
        
        HashMap<String, Object> aimap3;
        aimap3 = new HashMap<String, Object> ();
        aimap3.put("image",  R.drawable.nvg_shopcategory_ditie);
        aimap3.put("title", "入口");
        aimap3.put("enumid", 400001);
        aimap3.put("id",400001);
        // For this entry and the next one, id equals enumid. getDefaultDestinations sets id to 0
        // for the same two titles.
        data.add(aimap3);
        
		HashMap<String, Object> aimap4;
        aimap4 = new HashMap<String, Object> ();
        aimap4.put("image",  R.drawable.nvg_shopcategory_xishoujian);
        aimap4.put("title", "洗手间");
        aimap4.put("enumid", 1019);
        aimap4.put("id",1019);
        data.add(aimap4);
        
        HashMap<String, Object> aimap5;
        aimap5 = new HashMap<String, Object> ();
        aimap5.put("image",  R.drawable.nvg_shopcategory_zhijidao);
        aimap5.put("title", "值机柜台");
        aimap5.put("enumid", 1017);
        aimap5.put("id",0);
        // Entries with id 0, such as this one and the two that follow the baggage entry, carry
        // enumid as their only distinguishing number.
        data.add(aimap5);
        
        HashMap<String, Object> aimap6;
        aimap6 = new HashMap<String, Object> ();
        aimap6.put("image",  R.drawable.nvg_shopcategory_aguonei);
        aimap6.put("title", "国内安检");
        aimap6.put("enumid", 1016);
        aimap6.put("id",30001);
        data.add(aimap6);
        
        
        HashMap<String, Object> aimap7;
        aimap7 = new HashMap<String, Object> ();
        aimap7.put("image",  R.drawable.nvg_shopcategory_aguoji);
        aimap7.put("title", "国际安检");
        aimap7.put("enumid", 1016);
        aimap7.put("id",30002);
        data.add(aimap7);
        
        HashMap<String, Object> aimap8;
        aimap8 = new HashMap<String, Object> ();
        aimap8.put("image",  R.drawable.nvg_shopcategory_gouwu);
        aimap8.put("title", "大件行李托运");
        aimap8.put("enumid", 100);
        aimap8.put("id",100);
        data.add(aimap8);
        
        HashMap<String, Object> aimap9;
        aimap9 = new HashMap<String, Object> ();
        aimap9.put("image",  R.drawable.nvg_dengji);
        aimap9.put("title", "登机口");
        aimap9.put("enumid", 112);
        aimap9.put("id",0);
        data.add(aimap9);
        
        HashMap<String, Object> aimap10;
        aimap10 = new HashMap<String, Object> ();
        aimap10.put("image",  R.drawable.nvg_daoda);
        aimap10.put("title", "到达口");
        aimap10.put("enumid", 111);
        aimap10.put("id",0);
        data.add(aimap10);
        
        
        HashMap<String, Object> aimap20;
        aimap20 = new HashMap<String, Object> ();
        aimap20.put("image",  R.drawable.nvg_shopcategory_gouwu);
        aimap20.put("title", "行李提取");
        aimap20.put("enumid", 1016);
        aimap20.put("id",30004);
        data.add(aimap20);
        
        // SearchListAdapter receives the context and this list, and every map in the list has
        // exactly the four keys set above.
        SearchListAdapter listItemAdapter = new SearchListAdapter(context,data);
        setAdapter(listItemAdapter);
	}
	
	/**
	 * Creates a new list of new maps on each call, so a caller may change or reorder the result
	 * without affecting other callers or any view's adapter.
	 */
	public static List<Map<String,Object>> getDefaultDestinations(){
		
		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

		HashMap<String, Object> aimap;
		aimap = new HashMap<String, Object>();
		aimap.put("image", R.drawable.loading_logo);
		aimap.put("title", "尊鹏阁");
		aimap.put("enumid", 1016);
		aimap.put("id", 30004);
		data.add(aimap);

		HashMap<String, Object> aimap2;
		aimap2 = new HashMap<String, Object>();
		aimap2.put("image", R.drawable.loading_logo);
		aimap2.put("title", "深航高端");
		aimap2.put("enumid", 1016);
		aimap2.put("id", 30003);
		data.add(aimap2);

		HashMap<String, Object> aimap3;
		aimap3 = new HashMap<String, Object>();
		aimap3.put("image", R.drawable.nvg_shopcategory_ditie);
		aimap3.put("title", "入口");
		aimap3.put("enumid", 400001);
		// Unlike the constructor's list, the third and fourth entries here have id 0.
		aimap3.put("id", 0);
		data.add(aimap3);

		HashMap<String, Object> aimap4;
		aimap4 = new HashMap<String, Object>();
		aimap4.put("image", R.drawable.nvg_shopcategory_xishoujian);
		aimap4.put("title", "洗手间");
		aimap4.put("enumid", 1019);
		aimap4.put("id", 0);
		data.add(aimap4);

		HashMap<String, Object> aimap5;
		aimap5 = new HashMap<String, Object>();
		aimap5.put("image", R.drawable.nvg_shopcategory_zhijidao);
		aimap5.put("title", "值机柜台");
		aimap5.put("enumid", 1017);
		aimap5.put("id", 0);
		data.add(aimap5);

		HashMap<String, Object> aimap6;
		aimap6 = new HashMap<String, Object>();
		aimap6.put("image", R.drawable.nvg_shopcategory_aguonei);
		aimap6.put("title", "国内安检");
		aimap6.put("enumid", 1016);
		aimap6.put("id", 30001);
		data.add(aimap6);

		HashMap<String, Object> aimap7;
		aimap7 = new HashMap<String, Object>();
		aimap7.put("image", R.drawable.nvg_shopcategory_aguoji);
		aimap7.put("title", "国际安检");
		aimap7.put("enumid", 1016);
		aimap7.put("id", 30002);
		data.add(aimap7);

		HashMap<String, Object> aimap8;
		aimap8 = new HashMap<String, Object>();
		aimap8.put("image", R.drawable.nvg_shopcategory_gouwu);
		aimap8.put("title", "大件行李托运");
		aimap8.put("enumid", 100);
		aimap8.put("id", 100);
		data.add(aimap8);

		HashMap<String, Object> aimap9;
		aimap9 = new HashMap<String, Object>();
		aimap9.put("image", R.drawable.nvg_dengji);
		aimap9.put("title", "登机口");
		aimap9.put("enumid", 112);
		aimap9.put("id", 0);
		data.add(aimap9);

		HashMap<String, Object> aimap10;
		aimap10 = new HashMap<String, Object>();
		aimap10.put("image", R.drawable.nvg_daoda);
		aimap10.put("title", "到达口");
		aimap10.put("enumid", 111);
		aimap10.put("id", 0);
		data.add(aimap10);

		HashMap<String, Object> aimap20;
		aimap20 = new HashMap<String, Object>();
		aimap20.put("image", R.drawable.nvg_shopcategory_gouwu);
		aimap20.put("title", "行李提取");
		aimap20.put("enumid", 1016);
		aimap20.put("id", 30004);
		data.add(aimap20);

		return data;
	}
}
