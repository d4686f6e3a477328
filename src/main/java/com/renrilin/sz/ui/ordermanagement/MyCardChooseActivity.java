/*
 * Shows the current user's saved cards and returns the chosen one to the caller. The list comes
 * from GlobalCacheHelper rather than the network API and reloads on every onResume. Each row shows
 * the bank name and a masked card number. A tap sends the card back with RESULT_OK, to both the
 * parent activity and this one, and then closes the screen.
 */
package com.renrilin.sz.ui.ordermanagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.cache.GlobalCacheHelper;
import com.renrilin.sz.model.CardModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StListActivity;

/**
 * 我的会员卡列表页
 * 
 */
public class MyCardChooseActivity extends StListActivity {
	/**
	 * Result extra key holding the chosen CardModel; the field is not final, so it can be
	 * reassigned.
	 */
	public static String SELECT_CARD = "select_card";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_card_list_activity);
		UiUtil.customeTitle(this, getText(R.string.pay_card_list).toString());
		setIsRefreshable(false);
		ensureUI();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Loading runs on every resume, not only the first, so the list reflects the cache each
		// time the screen is shown.
		startThread();
	}

	protected void ensureUI() {
		super.ensureUI();
	}

	public View createItemView(StBaseType baseTtype) {
		CardModel obj = (CardModel) baseTtype;
		View view = LayoutInflater.from(this).inflate(
				R.layout.user_card_list_item, null);
		TextView tvName = (TextView) view.findViewById(R.id.textView_bankname);
		tvName.setText(obj.getBankname());

		TextView tvCard = (TextView) view.findViewById(R.id.textView_cardid);
		// Cards with a null or empty number leave the number field as the layout has it.
		if (obj.getCardid() != null && !"".equals(obj.getCardid())) {
			String cardstr = obj.getCardid();
			// Drops the last four characters and appends four asterisks, e.g. "1234567890" becomes
			// "123456****". Numbers shorter than four characters make substring throw.
			cardstr = cardstr.substring(0, cardstr.length() - 4);
			cardstr = cardstr + "****";
			tvCard.setText(cardstr);
		}

		return view;
	}
	
	protected void onClickObject(StBaseType baseTtype){
		CardModel obj = (CardModel) baseTtype;
		Intent mIntent = new Intent();
		mIntent.putExtra(SELECT_CARD, obj);
		// The result is set on both the parent and this activity so that whichever one was started
		// for a result receives it; getParent() must be non-null.
		getParent().setResult(Activity.RESULT_OK, mIntent);
		setResult(Activity.RESULT_OK, mIntent);
		finish();
	}

	@Override
	public Group requestApi() throws Exception {

		// A logged-in user is required; the phone number is the cache lookup key.
		Group card_list = GlobalCacheHelper.getMyCard(this, MyApplication
				.getInstance().getUser_2().getPhoneNo());
		return card_list;
	}

}
