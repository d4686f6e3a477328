/*
 * Screen for changing or removing one saved bank card, which arrives as a CardModel under
 * Extra_CARD_OBJ. getItemData prefills the bank and card-number items from that model and masks
 * the last four digits in the caption. Saving removes the old card from the cache and adds a new
 * CardModel built from the form, both keyed by the user's phone number, so an edit is a delete
 * followed by an add. Deleting goes through a confirmation dialog first.
 */
package com.renrilin.sz.ui.usermanagement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.cache.GlobalCacheHelper;
import com.renrilin.sz.model.CardModel;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.formitem.StFormItem;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

public class CardEditActivity extends AirFormActivity {

	/**
	 * Intent key for the card being edited; CardListActivity puts the tapped card under it.
	 */
	public static final String Extra_CARD_OBJ = "flight_edit_obj";

	CardModel mCardObj;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_card_edit_activity);

		// The card is read only when the extras contain this key; otherwise mCardObj stays null.
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_CARD_OBJ)) {
			mCardObj = (CardModel) getIntent().getSerializableExtra(
					Extra_CARD_OBJ);
		}
		super.setLoadable(false);

		ensureUI();
		UiUtil.customeTitle(this,
				getText(R.string.usermanagement_main_card).toString().replace("管理", ""));
	}

	protected void ensureUI() {
		super.ensureUI();

		Button btOK = (Button) findViewById(R.id.button_ok);
		btOK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// 隐藏软键盘
				InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				try {
					im.hideSoftInputFromWindow(getCurrentFocus()
							.getApplicationWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {

				}

				if (checkForm()) {
					StatService.onEvent(CardEditActivity.this,
							"usermanagement_16", "用户管理-银行卡修改");
				//友盟-用户管理 银行卡修改
					MobclickAgent.onEvent(CardEditActivity.this,
							"usermanagement_16",
							"用户管理-银行卡修改");
					String bank = mBank.getCaption();
					String cardid = mCardID.getValue();
					
					CardModel obj = new CardModel();
					obj.setBankname(bank);
					obj.setCardid(cardid);
					obj.setBankid(mBank.getValue());
					//验证输入银行卡号字符串的位数
					if(matchingText("[0-9]{15,20}", cardid)){
						// The old card is removed before the edited one is added, so the edit
						// replaces it instead of leaving both entries.
						GlobalCacheHelper.delCard(CardEditActivity.this, mCardObj,
								MyApplication.getInstance().getUser_2().getPhoneNo());;
						GlobalCacheHelper.addMyCard(CardEditActivity.this, obj,
								MyApplication.getInstance().getUser_2().getPhoneNo());
						Toast.makeText(CardEditActivity.this,
								getText(R.string.common_edit_success).toString(),
								Toast.LENGTH_SHORT).show();
						CardEditActivity.this.finish();
					}else{
						//不符合条件的输入银行卡号提示
						Toast.makeText(CardEditActivity.this,
								"修改失败,银行卡号不正确,请重新填写",
								Toast.LENGTH_SHORT).show();
					}
					
				}
			}
		});

		Button btDel = (Button) findViewById(R.id.button_del);
		btDel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				  exitdialog();
			}
		});

	}

	@Override
	protected Group<StItemObj> getItemData() {

		Group<StItemObj> g = new Group<StItemObj>();

		StFormItem itemObj = super.getCommonItemObj(FORMITEM_BANK);
		g.add(itemObj);
		mBank.setNoCMB();
		// The item's value is set from the stored bank id turned into text, so the picker opens on
		// the saved bank.
		itemObj.setValue(new StringBuilder(String.valueOf(mCardObj.getBankid())).toString());
		

		itemObj = super.getCommonItemObj(FORMITEM_CARD_ID);
		g.add(itemObj);
		// The value holds the full card number, while the caption below only shows a masked form.
		itemObj.setValue(new StringBuilder(String.valueOf(mCardObj.getCardid())).toString());
		//卡号后四位显示为****
		if(mCardObj.getCardid()!=null&&!"".equals(mCardObj.getCardid())){
			// Masking drops the last four characters and appends "****". For example,
			// "6222021234567890" becomes "622202123456****".
			String cardId=mCardObj.getCardid();
			itemObj.setCaption(new StringBuilder(String.valueOf(cardId.substring(0, cardId.length()-4)))
					.append("****").toString());
		}
		return g;
	}

	@Override
	protected void onResult(StBaseType baseType) {
		// A null result is ignored. A ResultModel equal to RSP_RESULT_OK shows success and closes
		// the screen. Any other result shows the failure text followed by getResultInfo.
		super.onResult(baseType);
		if (baseType != null) {
			ResultModel resultModel = (ResultModel) baseType;
			if (RSP_RESULT_OK.equals(resultModel.getResultValue())) {// 成功
				String str = getText(R.string.fenvavik_success).toString();
				Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
				this.finish();
			} else {// 报错
				String str = getText(R.string.fenvavik_failed).toString()
						+ resultModel.getResultInfo();
				Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * 删除确认对话框
	 */
	protected void exitdialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认要删除该银行卡号信息吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The delete also needs checkForm to pass; otherwise the dialog just closes and
				// the card stays.
				if (checkForm()) {
					StatService.onEvent(CardEditActivity.this,
					"usermanagement_14", "用户管理-银行卡删除");
				//友盟-用户管理 银行卡删除
					MobclickAgent.onEvent(CardEditActivity.this,
					"usermanagement_14",
					"用户管理-银行卡删除");
				// Removes the original mCardObj, not the values currently in the form.
				GlobalCacheHelper.delCard(CardEditActivity.this, mCardObj,
					MyApplication.getInstance().getUser_2()
							.getPhoneNo());
				Toast.makeText(CardEditActivity.this,
						getText(R.string.common_del_success).toString(),
						Toast.LENGTH_SHORT).show();
				CardEditActivity.this.finish();	
				}
			}
		});
		// The negative button only closes the dialog.
		builder.setNegativeButton("我点错了",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.create().show();
	}

}
