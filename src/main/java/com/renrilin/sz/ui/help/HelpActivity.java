/*
 * Builds the help menu: two groups of StItemObj entries shown by the base menu activity, plus
 * buttons for the web site, the mobile site and the hotline. When an entry is tapped,
 * onClickObject copies the entry's params into Intent extras, logs an event through addLog and
 * starts the entry's target class. Each tap on a button or an entry sends the same event id and
 * label to two analytics services, so the two sets of counts stay matched.
 */
package com.renrilin.sz.ui.help;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.renrilin.sz.R;
import com.renrilin.sz.model.UpdateModel;
import com.renrilin.sz.ui.common.CommonTipsActivity;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.fenvavik.util.StUiUtil;
import com.fenvavik.widget.StMoreActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;

public class HelpActivity extends StMoreActivity {
	private UpdateModel updateModel;
	Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the base setup and initUI, because initUI looks up its
        // buttons with findViewById.
        setContentView(R.layout.help_activity);
        
        //确定标题栏的位置
        UiUtil.customeTitle(this, getResources().getString(R.string.lab_help));
        
        super.ensureUI();

        initUI();
    }
    
    /**
     * 初始化界面
     */
    private void initUI(){
    	//信息帮助
		Group<StItemObj> g = new Group<StItemObj>();
		
		//软件帮助
		StItemObj itemObj = new StItemObj();
		// The icon is left empty for every entry in the first group; only the two follow entries
		// below name an icon.
		itemObj.name = getResources().getString(R.string.help_top_item_software);
		itemObj.icon = "";
		itemObj.cls = SoftwareHelpActivity.class;
		g.add(itemObj);
		
		//公告信息
		itemObj = new StItemObj();
		itemObj.name = getResources().getString(R.string.help_post);
		itemObj.icon = "";
		itemObj.cls = PostListActivity.class;
		g.add(itemObj);
		
		//新闻
		itemObj = new StItemObj();
		itemObj.name = getResources().getString(R.string.help_news);
		itemObj.icon = "";
		itemObj.cls = NewsActivity.class;
		g.add(itemObj);
		
		//网点查询
		itemObj = new StItemObj();
		itemObj.name = getResources().getString(R.string.lab_outlets_search);
		itemObj.icon = "";
		itemObj.cls = OutletsActivity.class;
		g.add(itemObj);
		
		//关于我们
		itemObj = new StItemObj();
		itemObj.name = getResources().getString(R.string.help_top_item_ourselves);
		itemObj.icon = "";
		itemObj.cls = CommonTipsActivity.class;
		// Only this entry carries params; onClickObject turns them into extras, which tell
		// CommonTipsActivity which content key to show, the spacing flag and the title.
		itemObj.params.put(CommonTipsActivity.Extra_KEY, VersionManagement.KEY_132);
		itemObj.params.put(CommonTipsActivity.Extra_SPACE, "1");
		itemObj.params.put(CommonTipsActivity.Extra_TITLE, this.getText(R.string.help_top_item_ourselves).toString());		
		g.add(itemObj);

		//版本升级
		itemObj = new StItemObj();
		itemObj.name = getResources().getString(R.string.help_top_item_updateapp);
		itemObj.icon = "";
		itemObj.cls = UpdateManagerActivity.class;
		g.add(itemObj);
		// Each addGroup call adds one section, so the follow entries appear as a second section
		// after this one.
		addGroup(g);
        
		g = new Group<StItemObj>();
		
		//新浪微博
		itemObj = new StItemObj();
		itemObj.name = getResources().getString(R.string.help_follow_sina);
		itemObj.icon = "me_alert_sina.d";
		itemObj.cls = WeiboSinaFollow.class;
		g.add(itemObj);
		
		//腾讯微博
		itemObj = new StItemObj();
		itemObj.name = getResources().getString(R.string.help_follow_qq);
		itemObj.icon = "me_alert_qq.d";
		itemObj.cls = WeiboQqFollow.class;
		g.add(itemObj);
		addGroup(g);
		
        //设置点击事件
        Button btWww  = (Button)findViewById(R.id.button_www);
        // Logs the event to both analytics services first, then opens the official web site in a
        // browser through StUiUtil.
        btWww.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				StatService.onEvent(HelpActivity.this, "help_9", "信息帮助-示例航空web官网");
				MobclickAgent.onEvent(HelpActivity.this, "help_9", "信息帮助-示例航空web官网");
				StUiUtil.startWebIntent(HelpActivity.this, "http://www.airline.example/");
			}
		});
        
        //手机官网
        Button btWap  = (Button)findViewById(R.id.button_wap);
        // Same as the web button, with its own event id and the mobile site address.
        btWap.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				StatService.onEvent(HelpActivity.this, "help_10", "信息帮助-示例航空wap官网");
				MobclickAgent.onEvent(HelpActivity.this, "help_10", "信息帮助-示例航空wap官网");
				StUiUtil.startWebIntent(HelpActivity.this, "http://m.airline.example/weixin/");
			}
		});
        
        Button mFooterContactUs = (Button) findViewById(R.id.button_phone_new);
		// Asks for confirmation before calling, so a stray tap does not dial the hotline.
		mFooterContactUs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(HelpActivity.this)
						.setTitle("是否立即拨打客服热线：" + "5550100")
						.setPositiveButton(R.string.fenvavik_ok,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int whichButton) {
										StatService.onEvent(HelpActivity.this, "phone_onclick", "拨打客服电话");
										MobclickAgent.onEvent(HelpActivity.this, "phone_onclick", "拨打客服电话");
										// ACTION_CALL dials straight away without showing the
										// dialer, so the app needs Android's CALL_PHONE permission
										// for this to succeed.
										Intent intent = new Intent( Intent.ACTION_CALL, Uri.parse( "tel:" +"5550100"));
										startActivity(intent);

									}
								})
						.setNegativeButton(R.string.fenvavik_cancel,
								new DialogInterface.OnClickListener() {

									// Cancel does nothing beyond closing the dialog.
									@Override
									public void onClick(DialogInterface dialog,
											int whichButton) {

									}
								}).show();
			}
		});

    }
    
    @Override
    protected void onClickObject(StBaseType baseType) {
    	// Clicks on anything other than an StItemObj are ignored.
    	if(baseType instanceof StItemObj){
    		StItemObj item = (StItemObj)baseType;
    		Intent intent = new Intent(this,item.cls);
    		Iterator<String> keys = item.params.keySet().iterator();
    		//把内容转换
    		while(keys.hasNext()){
    			String key = keys.next();
    			String value = item.params.get(key);
    			intent.putExtra(key, value);
    		}
    		// An entry without a target class is neither logged nor started.
    		if(item.cls!=null){
    			addLog(item.cls);
    			UiUtil.startActivity(this, item.cls, intent);
    		}
    	}else{
    		return;
    	}
    }
    
    /**
     * 添加统计的记录
     * @param classes
     */
    void addLog(Class classes){
    	// Maps each target class to a fixed event id, help_1 to help_8 in menu order; a class not
    	// listed here is opened without any event being sent.
    	if(classes== SoftwareHelpActivity.class){
			StatService.onEvent(HelpActivity.this, "help_1", "信息帮助-软件帮助");
			MobclickAgent.onEvent(HelpActivity.this, "help_1", "信息帮助-软件帮助");			
		}else if(classes==PostListActivity.class){
			StatService.onEvent(HelpActivity.this, "help_2", "信息帮助-公告信息");
			MobclickAgent.onEvent(HelpActivity.this, "help_2", "信息帮助-公告信息");			
		}else if(classes==NewsActivity.class){
			StatService.onEvent(HelpActivity.this, "help_3", "信息帮助-示例航空新闻");
			MobclickAgent.onEvent(HelpActivity.this, "help_3", "信息帮助-示例航空新闻");
		}else if(classes==OutletsActivity.class){
			StatService.onEvent(HelpActivity.this, "help_4", "信息帮助-网点查询");
			MobclickAgent.onEvent(HelpActivity.this, "help_4", "信息帮助-网点查询");
		}else if(classes==CommonTipsActivity.class){
			StatService.onEvent(HelpActivity.this, "help_5", "信息帮助-关于我们");
			MobclickAgent.onEvent(HelpActivity.this, "help_5", "信息帮助-关于我们");
		}else if(classes==UpdateManagerActivity.class){
			StatService.onEvent(HelpActivity.this, "help_6", "信息帮助-版本升级");
			MobclickAgent.onEvent(HelpActivity.this, "help_6", "信息帮助-版本升级");
		}else if(classes==WeiboSinaFollow.class){
			StatService.onEvent(HelpActivity.this, "help_7", "信息帮助-新浪微博");
			MobclickAgent.onEvent(HelpActivity.this, "help_7", "信息帮助-新浪微博");
		}else if(classes==WeiboQqFollow.class){
			StatService.onEvent(HelpActivity.this, "help_8", "信息帮助-腾讯微博");
			MobclickAgent.onEvent(HelpActivity.this, "help_8", "信息帮助-腾讯微博");
		}
    }

}
