/*
 * Form for adding a bank card to the logged-in user's cached card list. getItemData builds a bank
 * picker and a card-number field. The OK button hides the keyboard and runs checkForm. It then
 * needs a 15 to 20 digit number before GlobalCacheHelper.addMyCard stores the card under the
 * user's phone number. After that the screen closes with a toast.
 */
package com.renrilin.sz.ui.usermanagement;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.cache.GlobalCacheHelper;
import com.renrilin.sz.model.CardModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

public class CardAddActivity extends AirFormActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_card_add_activity);
		UiUtil.customeTitle(this,
				getText(R.string.usermanagement_main_card).toString().replace("管理", ""));
		// Not loadable; the card is saved directly in the click handler rather than through a
		// request.
		super.setLoadable(false);

		ensureUI();
	}
	
	protected void ensureUI() {
		super.ensureUI();

		Button btOK = (Button) findViewById(R.id.button_add_ok);
		btOK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// 隐藏软键盘
				InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// getCurrentFocus returns null when no view has focus. Any failure while hiding is
				// ignored so that saving still goes on.
				try {
					im.hideSoftInputFromWindow(getCurrentFocus()
							.getApplicationWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {

				}

				if (checkForm()) {
					StatService.onEvent(CardAddActivity.this,
							"usermanagement_15", "用户管理-银行卡添加");
				//友盟-用户管理 银行卡添加
					MobclickAgent.onEvent(CardAddActivity.this,
							"usermanagement_15",
							"用户管理-银行卡添加");
					// The caption is stored as the bank name and getValue as the bank id.
					String bank = mBank.getCaption();
					String cardid = mCardID.getValue();
					
					CardModel obj = new CardModel();
					obj.setBankname(bank);
					obj.setCardid(cardid);
					obj.setBankid(mBank.getValue());
					//验证输入银行卡号字符串的位数
					if(matchingText("[0-9]{15,20}", cardid)){
						GlobalCacheHelper.addMyCard(CardAddActivity.this, obj,
								MyApplication.getInstance().getUser_2().getPhoneNo());
						Toast.makeText(CardAddActivity.this,
								getText(R.string.common_add_success).toString(),
								Toast.LENGTH_SHORT).show();
						CardAddActivity.this.finish();
					}else{
						//不符合条件的输入银行卡号提示
						Toast.makeText(CardAddActivity.this,
								"添加失败,银行卡号不正确,请重新填写",
								Toast.LENGTH_SHORT).show();
					}
					
				}
			}
		});

	}

	@Override
	protected Group<StItemObj> getItemData() {

		Group<StItemObj> g = new Group<StItemObj>();
		// The bank item is added first, then the card-number item, which sets the order of the
		// form rows.
		StItemObj itemObj = super.getCommonItemObj(FORMITEM_BANK);
		g.add(itemObj);
		mBank.setNoCMB();

		itemObj = super.getCommonItemObj(FORMITEM_CARD_ID);
		g.add(itemObj);

		return g;
	}

}
