/*
 * Builds a menu of five user-account screens and sends the user to the login screen when the
 * application holds no user. Tapping an entry opens that entry's activity and passes its params as
 * string extras. The submit button asks for confirmation, then logs out by deleting the cached
 * user, removing the autologin preference and clearing the application's user. The layout must be
 * set before ensureUI runs, because ensureUI looks up the button inside it.
 */
package com.renrilin.sz.ui.usermanagement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.SharedPreferencesUtil;
import com.renrilin.sz.cache.GlobalCacheHelper;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.login.LoginActivity;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.fenvavik.widget.StMoreActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;

public class UserManagementActivity extends StMoreActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.user_activity);
	    // ensureUI must follow setContentView, since it finds button_submit in the inflated
	    // layout.
	    ensureUI();
	    
	    //set title
	    UiUtil.customeTitle(this, getResources().getString(R.string.lab_user_management));
	}
	
    @Override
    protected void ensureUI() { 
        //是否登录
        if(MyApplication.getInstance().getUser_2()==null){
            // The item passed under "login_to_activity" names this class as its target. finish()
            // only schedules the close, so the menu below is still built on the finishing
            // activity.
            StItemObj item=new StItemObj();
            item.cls=UserManagementActivity.class;
            Intent intent=new Intent(this,LoginActivity.class);
            intent.putExtra("login_to_activity", item);
            UiUtil.loginStartActivity(this, LoginActivity.class,intent);
            finish();
        }
        // Entries are listed in the order they are added: registration, passengers, contacts,
        // common airlines, cards. Each has an empty icon and no params set here.
        Group<StItemObj> g = new Group<StItemObj>();
        
        StItemObj item=new StItemObj();
        item.name=getResources().getString(R.string.usermanagement_main_registration_management);
        item.icon="";
        item.cls=UserInfoActivity.class;
        g.add(item);
            
        item=new StItemObj();
        item.name=getResources().getString(R.string.usermanagement_main_passenger);
        item.icon="";
        item.cls=PassengerListActivity.class;
        g.add(item);
        
        item=new StItemObj();
        item.name=getResources().getString(R.string.usermanagement_main_contact);
        item.icon="";
        item.cls=ContactPersonListActivity.class;
        g.add(item);
        
        item=new StItemObj();
        item.name=getResources().getString(R.string.usermanagement_main_common_airline);
        item.icon="";
        item.cls=CommonFlightListActivity.class;
        g.add(item);
        
        item=new StItemObj();
        item.name=getResources().getString(R.string.usermanagement_main_card);
        item.icon="";
        item.cls=CardListActivity.class;
        g.add(item);
        
        addGroup(g);
        
        //增加注销功能
        final Button btLogtout = (Button)findViewById(R.id.button_submit);
        btLogtout.setOnClickListener(new View.OnClickListener() {     
            public void onClick(View v) {
            	exitdialog();
            }
        });
    }
    protected void exitdialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认注销吗？");

		builder.setTitle("提示");

		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				//baidu
				StatService.onEvent(UserManagementActivity.this, "usermanagement_1", "用户管理-注销");
				//友盟
				MobclickAgent.onEvent(UserManagementActivity.this, "usermanagement_1", "用户管理-注销");
				

				// Logout order: drop the cached user object, remove the stored autologin flag and
				// persist it with commit, then clear the in-memory user before closing.
				GlobalCacheHelper.deleteCacheObj(UserManagementActivity.this,GlobalCacheHelper.CACHE_USER, MyApplication.VersionManagerStr);
		        
		        //设置用户没有登录
		        SharedPreferencesUtil sharedProxy= new SharedPreferencesUtil(UserManagementActivity.this, getString(R.string.app_name));
				sharedProxy.remove("autologin");
				sharedProxy.commit();
				MyApplication.getInstance().setUser(null);
		        Toast.makeText(UserManagementActivity.this, "注销成功", Toast.LENGTH_SHORT).show();
			    finish();	
				}

		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
			}
		});

		builder.create().show();
		
	}

    @Override
    protected void onClickObject(StBaseType baseType) {
        // Only StItemObj entries with a non-null class start anything. Every key/value in params
        // is copied into the intent as a String extra.
        if (baseType instanceof StItemObj) {
            StItemObj item = (StItemObj) baseType;

            if (item.cls != null) {
                Intent intent = new Intent(this, item.cls);
                Iterator<String> keys = item.params.keySet().iterator();
                while(keys.hasNext()) {
                    String key = keys.next();
                    String value = item.params.get(key);
                    intent.putExtra(key, value);
                }

                UiUtil.startActivity(this, item.cls, intent);
            }
        }
    }
    
}
