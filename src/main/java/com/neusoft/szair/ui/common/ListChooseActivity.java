/*
 * Single-choice list screen. The caller passes a string array and, optionally, a title, header
 * text and preselected index as intent extras. The activity passes itself to the application's
 * addActivity, returns the tapped row's index and finishes as soon as a row is chosen.
 */
package com.neusoft.szair.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.SzAirApplication;

/**
 * @ClassName: ListChooseActivity
 * @Description: 银行选择，向导数据列表
 */
public class ListChooseActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView chooseList;
	private TextView chooseTitle;
	/**
	 * This result code is sent back instead of RESULT_OK, so the caller's onActivityResult must
	 * compare resultCode with 111.
	 */
	private static final int CHOOSE_RESULT = 111;
	private ListChooseAdapter mListAdapter;
	private String[] mList;
	private String mTitle;
	private String mHead;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setTitleBar runs first because it builds the header. initView later replaces the default
		// header text when a head extra is given.
		setTitleBar(R.layout.list_choose_activity, getString(R.string.order_payment));
		initView();
	}

	private void initView() {
		SzAirApplication.getInstance().addActivity(this);
		chooseTitle = (TextView) findViewById(R.id.chooseTitle);
		chooseList = (ListView) findViewById(R.id.chooseList);
		mTitle = getIntent().getStringExtra("title");
		if (TextUtils.isEmpty(mTitle)) {
			chooseTitle.setVisibility(View.GONE);
		} else {
			chooseTitle.setText(mTitle);
		}
		mHead = getIntent().getStringExtra("head");
		if (!TextUtils.isEmpty(mHead)) {
			setTitleText(mHead);
		}
		mList = getIntent().getStringArrayExtra("list");
		mListAdapter = new ListChooseAdapter(ListChooseActivity.this, mList);
		// Without a bank_id extra, the adapter receives -1.
		mListAdapter.setPosition(getIntent().getIntExtra("bank_id", -1));
		chooseList.setAdapter(mListAdapter);
		chooseList.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mListAdapter.setPosition(position);
		mListAdapter.notifyDataSetChanged(); 
		Intent intent = new Intent(); 
		intent.putExtra("position", position);
		// The chosen index is returned under the position extra.
		setResult(CHOOSE_RESULT, intent);
		finish();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
}
