/*
 * Lists the logged-in user's saved bank cards with masked numbers, and handles a tap by returning
 * to the caller or opening the edit screen. requestApi loads the cards from GlobalCacheHelper by
 * phone number and keeps them in clist. onResult rebuilds the container with one row per card.
 * Each resume calls startThread, so the list is shown again after coming back from the add or edit
 * screens. When Extra_SELECT is given, a tap returns the card as SELECT_CARD with RESULT_OK
 * instead of opening the editor.
 */
package com.renrilin.sz.ui.usermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.cache.GlobalCacheHelper;
import com.renrilin.sz.model.CardModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;

public class CardListActivity extends StLoadableActivity {
	/**
	 * Result-intent key under which select mode returns the chosen CardModel.
	 */
	public static String SELECT_CARD = "SELECT_CARD";

	// 从外界调用的参数
	public static String Extra_SELECT = "Extra_SELECT"; // 是否为选择模式

	private Group<CardModel> clist;
	/**
	 * An empty string means browse mode. Any non-empty Extra_SELECT value switches to select mode,
	 * and a missing extra keeps it empty.
	 */
	String mSelect = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_card_list_activity);
		UiUtil.customeTitle(this, getResources()
				.getString(R.string.usermanagement_main_card).replace("管理", ""));
		String select = getIntent().getStringExtra(Extra_SELECT);
		if (select != null) {
			mSelect = select;
		}
		ensureUI();
	}

	public void onResume() {
		super.onResume();
		startThread();
	}

	protected void ensureUI() {
		Button btAdd = (Button) findViewById(R.id.button_add);
		btAdd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				//判断卡号是否超过10个，超过提示用户
				if(clist!=null&&clist.size()>=10){
					Toast.makeText(CardListActivity.this,"尊敬的用户，当前只允许存储10张银行卡信息!",
							Toast.LENGTH_SHORT).show();
				}else{
				Intent intent = new Intent(CardListActivity.this,
						CardAddActivity.class);
				UiUtil.startActivity(CardListActivity.this,
						CardAddActivity.class, intent);
				}
			}
		});
	}

	public View createItemView(StBaseType baseType) {
		CardModel obj = (CardModel) baseType;
		View view = LayoutInflater.from(this).inflate(
				R.layout.user_card_list_item, null);

		TextView tvName = (TextView) view.findViewById(R.id.textView_bankname);
		tvName.setText(obj.getBankname());
		
		//银行卡号后四位显示为****
		TextView tvCard = (TextView) view.findViewById(R.id.textView_cardid);
		if(obj.getCardid()!=null&&!"".equals(obj.getCardid())){
			String cardId=obj.getCardid();
			// Same masking as the edit screen: the last four characters become "****". A null or
			// empty id leaves the layout's own text in place.
			tvCard.setText(new StringBuilder(String.valueOf(cardId.substring(0, cardId.length()-4)))
					.append("****").toString());
			}

		// The model is stored as the tag so the click listener can read it back from the clicked
		// view.
		view.setTag(baseType);
		view.setBackgroundResource(R.drawable.fenvavik_click_selector);
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				CardModel obj = (CardModel) v.getTag();
				onClickObject(obj);
			}
		});
		return view;
	}

	protected void onClickObject(StBaseType baseType) {
		CardModel obj = (CardModel) baseType;

		// Select mode sets the result and finishes; browse mode opens CardEditActivity with the
		// card under Extra_CARD_OBJ.
		if (!"".equals(mSelect)) {
			Intent mIntent = new Intent();
			mIntent.putExtra(CardListActivity.SELECT_CARD, obj);
			this.setResult(RESULT_OK, mIntent);
			this.finish();
		} else {
			Intent intent = new Intent(this, CardEditActivity.class);
			intent.putExtra(CardEditActivity.Extra_CARD_OBJ, obj);
			UiUtil.startActivity(this, CardEditActivity.class, intent);
		}
	}

	public Group requestApi() throws Exception {

		// Kept in clist as well as returned, so the add button can check the count.
		clist = GlobalCacheHelper.getMyCard(this, MyApplication.getInstance().getUser_2()
				.getPhoneNo());
		return clist;
	}

	@SuppressWarnings("unchecked")
	protected void onResult(StBaseType baseType) {
		Group<CardModel> g = (Group<CardModel>) baseType;
		ViewGroup vg = (ViewGroup) findViewById(R.id.linearLayout_container);
		vg.removeAllViews();

		// A null or empty group shows a single no-result line instead of rows.
		if (g == null || g.size() == 0) {
			TextView tv = new TextView(this);
			tv.setText(R.string.fenvavik_no_result);
			vg.addView(tv);
		} else {
			for (int i = 0; i < g.size(); i++) {
				CardModel obj = g.get(i);
				vg.addView(createItemView(obj));
				// Dividers go only between rows, so 3 cards give 2 lines.
				if (i < g.size() - 1) {
					vg.addView(UiUtil.createLine(this));
				}
			}
		}

	}

}
