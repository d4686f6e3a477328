/*
 * Builds a menu screen with two ways to find sales outlets: nearby, or by city. It runs on top of
 * StMoreActivity. onCreate sets the layout and title, fills a text view from the VersionManagement
 * entry KEY_131, lets the base class prepare its UI, and then adds the menu entries. When the base
 * class reports a tap, onClickObject copies the item's params into Intent extras, logs an
 * analytics event for the target class, and starts that class through UiUtil.
 */
package com.renrilin.sz.ui.help;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.renrilin.sz.ui.help.outlets.AgentsNearby;
import com.renrilin.sz.ui.help.outlets.OutletsByCityActivity;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.fenvavik.widget.StMoreActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;

public class OutletsActivity extends StMoreActivity{

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_outlets_activity);
		UiUtil.customeTitle(this, getResources().getString(R.string.lab_outlets_search));
		TextView textView1 = (TextView)findViewById(R.id.textView1);
		textView1.setText(VersionManagement.getInstance().getContentString(OutletsActivity.this,  VersionManagement.KEY_131));
		
		// The layout is set first, then the base class's ensureUI runs, and only then are groups
		// added by initUI.
		super.ensureUI();
		initUI();
	}
	private void initUI(){
		// Each entry is put in its own Group and passed to its own addGroup call, so the two
		// entries form two separate groups.
		Group<StItemObj> g = new Group<StItemObj>();
		StItemObj item = new StItemObj();
		item.name = getResources().getString(R.string.sellplace_nearby);
		item.icon = "";
		item.cls = AgentsNearby.class;
		g.add(item);
		this.addGroup(g);
		
		g = new Group<StItemObj>();
		item = new StItemObj();
		item.name = getResources().getString(R.string.sellplace_by_city);
		item.icon = "";
		item.cls = OutletsByCityActivity.class;
		g.add(item);
		addGroup(g);
	}
	/**
	 * Taps on items that are not StItemObj, or that have no target class, do nothing. Neither
	 * entry from initUI fills params, so the copy loop adds no extras for them.
	 */
	protected void onClickObject(StBaseType item){
		if(item instanceof StItemObj){
			StItemObj obj = (StItemObj)item;
			if(obj.cls != null){
				Intent intent = new Intent(this, obj.cls);		
				Iterator<String> keys = obj.params.keySet().iterator();
				while(keys.hasNext()){
					String key = keys.next();
					String value = obj.params.get(key);
					intent.putExtra(key, value);
				}
				// The event is logged before the activity starts.
				addLog(((StItemObj)item).cls);
				UiUtil.startActivity(this,obj.cls, intent);
			}
		}
	}
	
	
	//增加统计上报数据方法
	void addLog(Class cls){
		// Classes are compared by identity. Each known target sends the same id and label to both
		// analytics libraries. Any other class sends nothing.
		if(cls==AgentsNearby.class){
			StatService.onEvent(this, "help_11", "信息帮助-周边网点");
			MobclickAgent.onEvent(this, "help_11", "信息帮助-周边网点");
		}else if(cls==OutletsByCityActivity.class){
			StatService.onEvent(this, "help_12", "信息帮助-城市查询网点");
			MobclickAgent.onEvent(this, "help_12", "信息帮助-城市查询网点");
		}
	}

}
