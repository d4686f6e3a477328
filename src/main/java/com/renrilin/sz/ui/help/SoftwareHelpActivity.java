/*
 * Builds a single menu group of software help topics. Every entry opens SoftwareHelpDocActivity
 * and carries two params: "title", set to the entry's label, and HELP_TYPE, set to one of the
 * constants below. SoftwareHelpDocActivity reads HELP_TYPE and maps it to a bundled HTML page, so
 * these constants form a contract between the two classes. A tap logs one shared analytics event,
 * copies the params into Intent extras, and starts the target.
 */
package com.renrilin.sz.ui.help;

import android.content.Intent;
import android.os.Bundle;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.common.UiUtil;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.fenvavik.widget.StMoreActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;

public class SoftwareHelpActivity extends StMoreActivity{
	
	
	/**
	 * These values are the keys of SoftwareHelpDocActivity's helpTypeMap. A new topic needs a
	 * constant here, an entry in initUI, and a map entry there.
	 */
	public static final String HELP_TYPE_AV ="HELP_TYPE_AV";//订票帮助
	public static final String HELP_TYPE_ORDER = "HELP_TYPE_ORDER";//机票管理帮助
	public static final String HELP_TYPE_CHECK_IN = "HELP_TYPE_CHECK_IN";//值机组件帮助
	public static final String HELP_TYPE_FLIGHT = "HELP_TYPE_FLIGHT";//航班动态帮助
	public static final String HELP_TYPE_TICKET_VALIDATION = "HELP_TYPE_TICKET_VALIDATION";//机票验证帮助
	public static final String HELP_TYPE_USER = "HELP_TYPE_USER";//用户管理帮助
	public static final String HELP_TYPE_PROMOTION ="HELP_TYPE_PROMOTION";//促销信息帮助
	public static final String HELP_TYPE_MEMBER = "HELP_TYPE_MEMBER";//会员管理帮助
	public static final String HELP_TYPE_WEATHER = "HELP_TYPE_WEATHER";//天气查询帮助
	public static final String HELP_TYPE_HELP = "HELP_TYPE_HELP";//信息帮助帮助
	/**
	 * This is the extra key under which the topic constant travels. The receiver reads it with
	 * getExtras().getString(HELP_TYPE).
	 */
	public static final String HELP_TYPE ="HELP_TYPE";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_software_doc_activity);
		UiUtil.customeTitle(this, getResources().getString(R.string.help_top_item_software));
		
		super.ensureUI();
		initUI();

	
	}
	
	/**
	 * All nine entries go into one group, in the order shown on screen. Each entry repeats the
	 * same steps: label, empty icon, title param, topic param, and target class.
	 */
	private void initUI(){
		StItemObj item = new StItemObj();
		Group<StItemObj> g = new Group<StItemObj>();
		item = new StItemObj();
		item.name = getResources().getString(R.string.lab_ticket_reservation);
		item.icon = "";
		// The title param is copied from item.name after the name is assigned, so it carries the
		// localized label. Swapping these two lines would store null or the previous value
		// instead.
		item.params.put("title", item.name);
		item.params.put(HELP_TYPE, HELP_TYPE_AV);
		// Every entry targets the same activity. Only the HELP_TYPE value differs, and it decides
		// which page is shown.
		item.cls = SoftwareHelpDocActivity.class;
		g.add(item);
		
		item = new StItemObj();
		item.name = getResources().getString(R.string.lab_order_management);
		item.icon = "";
		item.params.put("title", item.name);
		item.params.put(HELP_TYPE, HELP_TYPE_ORDER);
		item.cls = SoftwareHelpDocActivity.class;
		g.add(item);
		
		item = new StItemObj();
		item.name = getResources().getString(R.string.lab_checkin);
		item.icon = "";
		item.params.put("title", item.name);
		item.params.put(HELP_TYPE, HELP_TYPE_CHECK_IN);
		item.cls = SoftwareHelpDocActivity.class;
		g.add(item);
		
		item = new StItemObj();
		item.name = getResources().getString(R.string.lab_flights_action);
		item.icon = "";
		item.params.put("title", item.name);
		item.params.put(HELP_TYPE, HELP_TYPE_FLIGHT);
		item.cls = SoftwareHelpDocActivity.class;
		g.add(item);
		
		item = new StItemObj();
		item.name = getResources().getString(R.string.lab_ticket_check);
		item.icon = "";
		item.params.put("title", item.name);
		item.params.put(HELP_TYPE, HELP_TYPE_TICKET_VALIDATION);
		item.cls = SoftwareHelpDocActivity.class;
		g.add(item);
		
		item = new StItemObj();
		item.name = getResources().getString(R.string.lab_user_management);
		item.icon = "";
		item.params.put("title", item.name);
		item.params.put(HELP_TYPE, HELP_TYPE_USER);
		item.cls = SoftwareHelpDocActivity.class;
		g.add(item);
		
		item = new StItemObj();
		item.name = getResources().getString(R.string.lab_informationt_notice);
		item.icon = "";
		item.params.put("title", item.name);
		item.params.put(HELP_TYPE, HELP_TYPE_PROMOTION);
		item.cls = SoftwareHelpDocActivity.class;
		g.add(item);
		
		item = new StItemObj();
		item.name = getResources().getString(R.string.lab_weather);
		item.icon = "";
		item.params.put("title", item.name);
		item.params.put(HELP_TYPE, HELP_TYPE_WEATHER);
		item.cls = SoftwareHelpDocActivity.class;
		g.add(item);
		
		item = new StItemObj();
		item.name = getResources().getString(R.string.lab_information_help);
		item.icon = "";
		item.params.put("title", item.name);
		item.params.put(HELP_TYPE, HELP_TYPE_HELP);
		item.cls = SoftwareHelpDocActivity.class;
		g.add(item);
		
		// A single addGroup call after all the adds makes the nine entries appear as one group.
		addGroup(g);
	}
	/**
	 * Unlike OutletsActivity, every entry records the same event id and label, so the analytics
	 * cannot tell which topic was opened.
	 */
	protected void onClickObject(StBaseType item){
		if(item instanceof StItemObj){
			StItemObj obj = (StItemObj)item;
			if(obj.cls != null){
				StatService.onEvent(this, "help_14", "信息帮助-软件帮助点击项");// 第2个参数为事件ID,第3个参数为标签
				MobclickAgent.onEvent(this, "help_14", "信息帮助-软件帮助点击项");// 第1个参数为上下文context对象，第2个参数为ID,第3个参数为标签（英文或汉字）
				
				Intent intent = new Intent(this, obj.cls);
				// Each params pair becomes a String extra. The target therefore receives both
				// "title" and HELP_TYPE, and because the keys are distinct, iteration order does
				// not matter.
				Iterator<String> keys = obj.params.keySet().iterator();
				while(keys.hasNext()){
					String key = keys.next();
					String value = obj.params.get(key);
					intent.putExtra(key, value);
				}				
				
				UiUtil.startActivity(this,obj.cls, intent);
			}
		}
	}
	

	
	
}
