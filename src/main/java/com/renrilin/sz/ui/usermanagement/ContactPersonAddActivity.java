/*
 * Adds a contact person, with a name and a mobile number, for the signed-in user, optionally
 * marked as the default contact. getItemData builds the name and mobile items with a
 * required-input hint. The add-default button sets the inherited IS_DEFAULT to "1", hides the
 * keyboard and calls startThread. requestApi validates both fields and the name format, posting
 * alert dialogs through handler when a check fails, and otherwise calls addContactUserInfo.
 * onResult shows the outcome and finishes on success.
 */
package com.renrilin.sz.ui.usermanagement;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.api.Tips;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactPersonAddActivity extends AirFormActivity{
	/**
	 * Created during activity construction, so it is bound to that thread's looper. requestApi
	 * posts its alerts here rather than showing them directly.
	 */
	Handler handler=new Handler();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticketbooking_contactpersion_add_activity);
		UiUtil.customeTitle(this, getText(R.string.booking_contactperson_add).toString().replace("管理",""));
		super.setLoadable(true);
		ensureUI();		
	}
	
	protected void ensureUI() {
        super.ensureUI();
		View v=findViewById(R.id.button_add_default);
		// The layout may lack this button, in which case no listener is attached.
		if(v!=null){
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					IS_DEFAULT="1";
					InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					// getCurrentFocus can be null. The exception is swallowed so the submit still
					// goes ahead.
					try {
						im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
					} catch (Exception e) {}
					startThread();
				}
			});
		}
	}

	@Override
	protected Group<StItemObj> getItemData() {
		Group<StItemObj> g=new Group<StItemObj>();
		StItemObj itemObj = super.getCommonItemObj(FORMITEM_NAME);
		g.add(itemObj);
		// Both items expose an editText_content field whose hint marks the value as required.
		EditText nameEdit = (EditText)itemObj.view.findViewById(R.id.editText_content);
		nameEdit.setHint(R.string.common_must_input_hint);
		
		itemObj = super.getCommonItemObj(FORMITEM_MOBILE);
		g.add(itemObj);
		EditText mobileEdit = (EditText)itemObj.view.findViewById(R.id.editText_content);	
		mobileEdit.setHint(R.string.common_must_input_hint);
		return g;
	}
	
	public StBaseType requestApi() throws Exception{
		ResultModel model = null;
		final String userName=mName.getValue();
		String phoneNo=mMobile.getValue();
		// A null or empty name or phone shows an alert and returns null, so onResult shows no
		// toast.
		if(userName==null||userName.length()==0||phoneNo==null||phoneNo.length()==0){
		    handler.post(new Runnable() {
				@Override
			    public void run() {
					Tips.baseAlert(ContactPersonAddActivity.this,"提示","姓名和手机号不能为空。");
		        }
		   });
		    return model;
		}
		// The first pattern accepts 0 to 28 Chinese characters, which includes the empty string.
		// The second accepts 1 to 13 Chinese characters followed by 0 to 14 Latin letters.
		String name_china = "^([\u4e00-\u9fa5]){0,28}$";  //纯中文
		String name_china_english = "^([\u4e00-\u9fa5]){1,13}[A-Za-z]{0,14}$";//中文加英文
		Pattern p_china = Pattern.compile(name_china);
		Matcher m_china = p_china.matcher(userName);
		Pattern p_china_english = Pattern.compile(name_china_english);
		Matcher m_china_english = p_china_english.matcher(userName);
		// All three conditions must hold to reject the name. For example, "张三abc" matches the
		// second pattern and passes, while "abc" matches neither pattern, so its outcome rests on
		// validateReg(userName, 28).
		if(!m_china.find()&&validateReg(userName,28)&&!m_china_english.find()){
		    handler.post(new Runnable() {					
				@Override
			    public void run() {
					Tips.baseAlert(ContactPersonAddActivity.this,"提示","姓名格式错误。姓名由28位以内的英文字母或汉字组成，若输入英文字母的姓名，姓与名之间需要斜 线（/）分开（中文姓名无此限制）旅客姓名均由26个字母组成，每个旅客姓名最多只能有一 个斜线（/），并且不能是首字母和尾字母。");
		        }
		   });
		    return model;
		}
		// With no current user, model stays null: no request is made and no toast appears.
		UserDetailModel userObj = MyApplication.getInstance().getUser_2();
		if(userObj!=null){
			model = GlobalApi.getInstance().addContactUserInfo(userObj.getUserId(),userName,phoneNo,IS_DEFAULT);
		}
		return model;
	}
	
	protected void onResult(StBaseType baseType) {
		super.onResult(baseType);
		if(baseType!=null){
			// The analytics event fires for every non-null result, successful or not.
			StatService.onEvent(this, "usermanagement_7", "用户管理-联系人添加");
			MobclickAgent.onEvent(this,"usermanagement_7","用户管理-联系人添加");
			ResultModel resultModel = (ResultModel)baseType;
			if(RSP_RESULT_OK.equals(resultModel.getResultValue())){
				// When the server sends no info text, "1" in IS_DEFAULT selects the
				// default-contact wording and any other value selects the plain wording.
				Toast.makeText(ContactPersonAddActivity.this, "".equals(resultModel.getResultInfo()) ? (("1".equals(IS_DEFAULT))?"默认联系人添加成功！":"联系人添加成功！") : resultModel.getResultInfo(), Toast.LENGTH_SHORT).show();
				finish();				
			}else{
				Toast.makeText(ContactPersonAddActivity.this, "".equals(resultModel.getResultInfo()) ? (("1".equals(IS_DEFAULT))?"默认联系人添加失败！":"联系人添加失败！") : resultModel.getResultInfo(), Toast.LENGTH_SHORT).show();
			}			
		}
	}
}
