/*
 * Shows the current user's name with a button that signs out. The button deletes the cached user
 * record, clears the user held by the application, shows a toast and returns to
 * FunctionChoiseActivity. ensureUI reads the user's name as soon as the screen is created.
 */
package com.renrilin.sz.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.cache.GlobalCacheHelper;
import com.renrilin.sz.ui.FunctionChoiseActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;

public class LogOutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logout_activity);
		UiUtil.customeTitle(this, getResources().getString(
				R.string.common_logout));
		ensureUI();
	}

	protected void ensureUI() {
		MyApplication.getInstance().getUser_2();
		TextView tvUser = (TextView) findViewById(R.id.textView_user);
		tvUser.setText(MyApplication.getInstance().getUser_2().getUserName());
		
		Button btLogtout = (Button) findViewById(R.id.button_submit);
		btLogtout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				/**
				 * 删除 UserDetail 缓存
				 */
				GlobalCacheHelper.deleteCacheObj(LogOutActivity.this, GlobalCacheHelper.CACHE_USER,
						MyApplication.VersionManagerStr);
				// The in-memory user is cleared after the cache entry is deleted, so neither the
				// running app nor the next cache read still sees a signed-in user.
				MyApplication.getInstance().setUser(null);

				Intent intent = new Intent(LogOutActivity.this, FunctionChoiseActivity.class);
				// CLEAR_TOP removes the activities stacked above an existing
				// FunctionChoiseActivity, so Back does not return to screens of the signed-out
				// session.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Toast.makeText(LogOutActivity.this, "注销成功！", Toast.LENGTH_SHORT).show();
				LogOutActivity.this.startActivity(intent);
			}
		});
	}

}
