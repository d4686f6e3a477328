/*
 * Edits or deletes one contact of the logged-in user, received as a serialized
 * ContactUserInfoModel in the launching intent, using a two-field form (name, mobile) built by
 * getItemData. The save, set-default and delete controls record the intended operation in mAction
 * and ACTION_SET_DEFAULT_VALUE and then call startThread. requestApi reads mAction to call either
 * the update or the delete API, and onResult reads ACTION_SET_DEFAULT_VALUE only to word its
 * toast. Which of the delete and set-default buttons appear depends on whether the contact's user
 * id equals the logged-in user's id and whether the contact is already the default.
 */
package com.renrilin.sz.ui.usermanagement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.api.Tips;
import com.renrilin.sz.model.ContactUserInfoModel;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.formitem.StFormItem;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 联系人编辑
 */
public class ContactPersonEditActivity extends AirFormActivity {

	/**
	 * Intent extra key under which the list screen puts the ContactUserInfoModel to edit.
	 */
	public static final String Extra_PERSON_EDIT_OBJ = "person_edit_obj";
	/**
	 * Operation codes held in mAction and ACTION_SET_DEFAULT_VALUE; onResult compares against
	 * ACTISON_DEFAULT's value 2 as the string "2".
	 */
	static int ACTION_EDIT = 0;

	static int ACTION_DELETE = 1;

	static int ACTISON_DEFAULT = 2;

	ContactUserInfoModel mContactUserInfoModel;

	/**
	 * Selects the API call in requestApi: only ACTION_EDIT and ACTION_DELETE lead to a request,
	 * and any other value returns null.
	 */
	int mAction = ACTION_EDIT;

	/**
	 * Only affects toast wording: ACTISON_DEFAULT (2) picks the "default contact" messages, and 0
	 * or 1 picks the generic edit/delete ones.
	 */
	int ACTION_SET_DEFAULT_VALUE = ACTION_EDIT;

	/**
	 * Built with the activity on the UI thread, so runnables posted to it run on that thread.
	 */
	Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticketbooking_contactpersion_edit_activity);
		UiUtil.customeTitle(this, getText(R.string.booking_contactperson_edit)
				.toString().replace("管理", ""));

		// ensureUI, getItemData and requestApi all dereference mContactUserInfoModel, so it is
		// filled from this extra before ensureUI runs.
		if (this.getIntent().getExtras() != null
				&& this.getIntent().getExtras()
						.containsKey(Extra_PERSON_EDIT_OBJ)) {
			mContactUserInfoModel = (ContactUserInfoModel) this.getIntent()
					.getSerializableExtra(Extra_PERSON_EDIT_OBJ);
			// IS_DEFAULT starts as the stored flag so a plain save resends it unchanged; only the
			// set-default buttons change it to "1".
			IS_DEFAULT = mContactUserInfoModel.getIsDefault();
		}
		super.setLoadable(true);
		ensureUI();
	}

	@Override
	protected void ensureUI() {
		super.ensureUI();
		Button btOK = (Button) findViewById(R.id.button_ok);
		Button btDel = (Button) findViewById(R.id.button_del);
		final Button btn_default_short = (Button) findViewById(R.id.button_add_default_short);
		final Button btn_default = (Button) findViewById(R.id.button_add_default);

		btOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAction = ACTION_EDIT;
				// Reset to edit so that a save after an earlier set-default shows the generic
				// toast.
				ACTION_SET_DEFAULT_VALUE = ACTION_EDIT;
				// 增加友盟和百度云统计
				if (checkForm() == true) {
					StatService.onEvent(ContactPersonEditActivity.this,
							"usermanagement_8", "用户管理-联系人修改");
					MobclickAgent.onEvent(ContactPersonEditActivity.this,
							"usermanagement_8", "用户管理-联系人修改");
					startThread();
				}
			}
		});

		// Set-default skips checkForm and sends the current form values with IS_DEFAULT "1"
		// through the same update call as a save.
		btn_default_short.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAction = ACTION_EDIT;
				IS_DEFAULT = "1";
				ACTION_SET_DEFAULT_VALUE = ACTISON_DEFAULT;

				// 增加友盟和百度云统计
				StatService.onEvent(ContactPersonEditActivity.this,
						"usermanagement_8", "用户管理-联系人修改");
				MobclickAgent.onEvent(ContactPersonEditActivity.this,
						"usermanagement_8", "用户管理-联系人修改");
				startThread();
			}
		});

		btn_default.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAction = ACTION_EDIT;
				IS_DEFAULT = "1";
				ACTION_SET_DEFAULT_VALUE = ACTISON_DEFAULT;

				// 增加友盟和百度云统计
				StatService.onEvent(ContactPersonEditActivity.this,
						"usermanagement_8", "用户管理-联系人修改");
				MobclickAgent.onEvent(ContactPersonEditActivity.this,
						"usermanagement_8", "用户管理-联系人修改");
				startThread();
			}
		});

		btDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exitdialog();
			}
		});

		UserDetailModel userObj = (UserDetailModel) MyApplication
				.getInstance().getUser_2();

		// On the user's own record, delete is hidden and the short set-default button appears only
		// if the contact is not yet default. On another person's record, delete is shown and the
		// long button appears only if the contact is not yet default. At most one set-default
		// button is therefore visible.
		if (userObj.getUserId().equals(mContactUserInfoModel.getUserId())) {
			btDel.setVisibility(View.GONE);
			btn_default_short
					.setVisibility("1".equals(mContactUserInfoModel
							.getIsDefault()) ? View.GONE : View.VISIBLE);
			btn_default.setVisibility(View.GONE);
		} else {
			btDel.setVisibility(View.VISIBLE);
			btn_default_short.setVisibility(View.GONE);
			btn_default
					.setVisibility("1".equals(mContactUserInfoModel
							.getIsDefault()) ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	protected void onResult(StBaseType t) {
		super.onResult(t);
		if (t != null) {
			ResultModel result = (ResultModel) t;
			// A non-empty server resultInfo is shown as is, and the local text is used only when
			// it is empty. Success closes the screen, while failure keeps it open. A null t shows
			// nothing.
			if (RSP_RESULT_OK.equals(result.getResultValue())) {

				Toast.makeText(
						this,
						"".equals(result.getResultInfo()) ? ("2".equals(ACTION_SET_DEFAULT_VALUE + "") ? "默认联系人设置成功！"
								: "联系人修改或删除成功！") : result.getResultInfo(),
						Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(
						this,
						"".equals(result.getResultInfo()) ? ("2".equals(ACTION_SET_DEFAULT_VALUE + "") ? "默认联系人设置失败！"
								: "联系人修改或删除失败！") : result.getResultInfo(),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public StBaseType requestApi() throws Exception {
		StBaseType obj = null;
		// The id comes from the contact model, not from the logged-in user.
		String userName = mName.getValue();
		String phoneNo = mMobile.getValue();
		String userID = mContactUserInfoModel.getUserId();
		if (mAction == ACTION_EDIT) {
			obj = null;
			// 中文验证
			String name_China = "^([\u4E00-\u9FA5]){0,28}$";
			// 中文,英文组合
			String name_China_English = "^([\u4E00-\u9FA5]){1,13}[A-Za-z]{0,14}$";
			// The first pattern is 0 to 28 CJK characters, so an all-Chinese name, and also the
			// empty string, matches.
			Pattern p_China = Pattern.compile(name_China);
			Matcher m_China = p_China.matcher(userName);

			// The second pattern is 1 to 13 CJK characters followed by up to 14 Latin letters:
			// "张三Li" matches, but "Li张三" does not.
			Pattern p_China_English = Pattern.compile(name_China_English);
			Matcher m_China_English = p_China_English.matcher(userName);
			boolean flag=validateReg(userName, 28);
			// Because both patterns are anchored, find() tests the whole name. The alert appears
			// only when both patterns fail and validateReg returns true; obj then stays null, so
			// no request is sent.
			if (!(m_China.find()) && flag==true && !(m_China_English.find())) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						Tips.baseAlert(
								ContactPersonEditActivity.this,
								"提示",
								"姓名格式错误。姓名由28位以内的英文字母或汉字组成，若输入英文字母的姓名，姓与名之间需要斜"
										+ " 线（/）分开（中文姓名无此限制）旅客姓名均由26个字母组成，每个旅客姓名最多只能有一 个斜线（/），并且不能是首字母和尾字母。");

					}
				});
			} else {
				obj = GlobalApi.getInstance().updateContactUserInfo(userID,
						userName, phoneNo, IS_DEFAULT);
			}
		} else if (mAction == ACTION_DELETE) {
			obj = GlobalApi.getInstance().deleteContactUserInfo(userID);
		}
		return obj;
	}

	@Override
	protected Group<StItemObj> getItemData() {
		Group<StItemObj> g = new Group<StItemObj>();
		{
			StFormItem itemObj = super.getCommonItemObj(FORMITEM_NAME);
			g.add(itemObj);
			itemObj.setValue(mContactUserInfoModel.getUserName());
		}
		{
			StFormItem itemObj = super.getCommonItemObj(FORMITEM_MOBILE);
			g.add(itemObj);
			itemObj.setValue(mContactUserInfoModel.getPhoneNo());
		}

		return g;
	}

	protected void exitdialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认要删除该联系人吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				UserDetailModel userObj = (UserDetailModel) MyApplication
						.getInstance().getUser_2();
				// The user's own record is never deleted: this branch only logs the event and
				// shows a refusal toast. Other contacts set both codes to delete and go through
				// checkForm before startThread.
				if (userObj.getUserId()
						.equals(mContactUserInfoModel.getUserId())) {
					// 增加友盟和百度云统计
					StatService.onEvent(ContactPersonEditActivity.this,
							"usermanagement_9", "用户管理-联系人删除");
					MobclickAgent.onEvent(ContactPersonEditActivity.this,
							"usermanagement_9", "用户管理-联系人删除");
					Toast.makeText(ContactPersonEditActivity.this,
							R.string.usermanagement_self_contactperson,
							Toast.LENGTH_SHORT).show();
				} else {
					ACTION_SET_DEFAULT_VALUE = ACTION_DELETE;
					mAction = ACTION_DELETE;
					if (checkForm()) {
						startThread();
					}
				}
			}
		});
		builder.setNegativeButton("我点错了",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

}
