/*
 * Lets the logged-in user change the password through a three-field form built on AirFormActivity.
 * getItemData supplies the old-password, new-password and confirmation items. requestApi sends
 * back the user's stored profile fields unchanged, together with MD5 digests of the old and new
 * passwords. onResult reports the outcome in a toast and closes the screen only on success.
 */
package com.renrilin.sz.ui.usermanagement;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.model.UserLoginModel;
import com.renrilin.sz.service.ServiceCtrl2;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

/**
 * 用户管理 - 密码修改
 */
public class PasswordChangeActivity extends AirFormActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.user_password_activity);
		
		setLoadable(true);
		super.ensureUI();
	}
	
	
	
	/**
	 * 获取表单项
	 */
	@Override
	protected Group<StItemObj> getItemData() {
		Group<StItemObj> g = new Group<StItemObj>();
		StItemObj itemObj;
		
		// 原密码
		itemObj = super.getCommonItemObj(FORMITEM_PASSWORD_OLD);
		g.add(itemObj);
		((EditText) itemObj.view.findViewById(R.id.editText_content))
			.setHint(R.string.usermanagement_old_password_tips);
		
		// 新密码
		itemObj = super.getCommonItemObj(FORMITEM_PASSWORD);
		g.add(itemObj);
		((TextView) itemObj.view.findViewById(R.id.textView_label))
			.setText(R.string.login_password_new_label);
		
		// 新密码确认
		itemObj = super.getCommonItemObj(FORMITEM_PASSWORD2);
		g.add(itemObj);
		
		return g;
	}


	@Override
	public StBaseType requestApi() throws Exception {
		StBaseType type = null;
		UserDetailModel user = MyApplication.getInstance().getUser_2();
		if(null != user){
			String mUserID = user.getUserId();
			String name = user.getUserName();
			String cardType = user.getCardType();
			String idNumber = user.getCardNo();
			String mobileNumber = user.getPhoneNo();
			String cardNumber = user.getMemberNo();
			String email = user.getEmail();
			// mPasswordOld and mPassword are not declared here; they are inherited form items
			// whose current text is read at request time.
			String oldPassword = mPasswordOld.getValue();
			String newPassword = mPassword.getValue();
			
			// Only the passwords differ from the stored profile; name, document, phone, member
			// number and email are sent back as cached. With no logged-in user, null is returned
			// and onResult does nothing.
			type = ServiceCtrl2.getInstance_2().updateUserInfo(mUserID, name, cardType, idNumber,
					mobileNumber, cardNumber, email, MD5Encode(oldPassword), MD5Encode(newPassword));
		}
		return type;
	}

	
	@Override
	protected void onResult(StBaseType baseType) {
		super.onResult(baseType);
		UserLoginModel userLoginModel = (UserLoginModel) baseType;
		if (userLoginModel != null) {
			ResultModel resultModel = userLoginModel.getResult();
			// Both analytics events are recorded for every non-null response, whether the change
			// succeeded or failed.
			StatService.onEvent(this, "usermanagement_3", "用户管理-用户密码修改");
			MobclickAgent.onEvent(this,"usermanagement_3", "用户管理-用户密码修改");
			if(null == resultModel){
				String str = "修改密码失败，请重试！"  ;
				Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
			}else{
				String result = userLoginModel.getResult().getResultValue();
				if (RSP_RESULT_OK.equals(result)){
					String msg = userLoginModel.getResult().getResultInfo();
					// The server's message is preferred; the built-in text appears only when that
					// message is exactly the empty string.
					Toast.makeText(this,
							"".equals(msg) ? "修改密码成功！" : userLoginModel.getResult().getResultInfo(),
									Toast.LENGTH_SHORT).show();
					// Only success closes the screen; on failure the form stays open for another
					// try.
					finish();
				} else {
					String failedMsg = userLoginModel.getResult().getResultInfo();
					Toast.makeText(this,
							"".equals(failedMsg) ? "修改密码失败！" : userLoginModel.getResult().getResultInfo(),
									Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
