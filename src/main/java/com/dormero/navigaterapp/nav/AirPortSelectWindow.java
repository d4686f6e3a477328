/*
 * Shows a full-width popup list of selectable airports; when any row is tapped, it closes itself
 * and tells the owning activity to switch airport. The popup is focusable, so it takes touch and
 * key input while it is open.
 */
package com.dormero.navigaterapp.nav;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dormero.navigaterapp.R;

import java.util.ArrayList;
import java.util.List;

public class AirPortSelectWindow extends PopupWindow  implements OnItemClickListener {
	NavigateActivity owner;
	ListView listView;

	
	public AirPortSelectWindow(NavigateActivity context) {
		super(context);
		owner = context;
		setFocusable(true);
		// Height is 70 pixels per row, so the single entry from getData gives a height of 70.
		int height = getData().size() *70;
		
		listView = new ListView(context);
		listView.setAdapter(new ArrayAdapter<String>(context,R.layout.list_text_view, getData()));
		listView.setOnItemClickListener(this);		
		listView.setBackgroundColor(Color.WHITE);
		
		
		this.setWidth(owner.screenSize.x);
		this.setHeight(height);
		setContentView(listView);
	}
	

	private List<String> getData() {
		List<String> data = new ArrayList<String>();
		data.add("深圳宝安国际机场T3航站楼");
		return data;
	}


	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		this.dismiss();
		this.owner.changeAirPort();
	}
}
