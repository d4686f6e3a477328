/*
 * Hosts the account-editing screens as two sub-tabs, profile change (tab id 1) and password change
 * (tab id 2). The title comes from the registration-management string with "管理" removed.
 */
package com.renrilin.sz.ui.usermanagement;

import android.content.Intent;
import android.os.Bundle;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.widget.StSubTabActivity;

public class UserInfoActivity extends StSubTabActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		super.ensureUI();
		UiUtil.customeTitle(this,getResources().getString(R.string.usermanagement_main_registration_management).replace("管理", ""));
	}

	@Override
	protected void initTabHost() {
		Intent intent = new Intent(this, UserInfoChangeActivity.class);
		addTab(getString(R.string.usermanagement_passenger_info), 1, intent);
 
		intent = new Intent(this, PasswordChangeActivity.class);
		addTab(getString(R.string.usermanagement_passenger_password), 2, intent);
	}

}
