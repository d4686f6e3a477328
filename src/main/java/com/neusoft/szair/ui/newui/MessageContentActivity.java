/*
 * Shows the text and update date of one message passed in under "KEY_MSG_CONTENT", after
 * registering this screen with the application's activity list.
 */
package com.neusoft.szair.ui.newui;

import android.os.Bundle;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.mobilemsg.mobileMsgVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;

public class MessageContentActivity extends BaseActivity {

	private TextView tv_msg_content;
	private TextView tv_msg_updatedate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitleBar(R.layout.layout_newui_message, getString(R.string.title_message));

		initView();
	}

	private void initView() {
		SzAirApplication.getInstance().addActivity(this);
		tv_msg_content = (TextView) findViewById(R.id.tv_msg_content);
		tv_msg_updatedate = (TextView) findViewById(R.id.tv_msg_updatedate);

		// MessageListActivity puts the tapped item under this same key, and it flips an unread
		// flag on that object before sending it.
		mobileMsgVO msgVO = (mobileMsgVO) getIntent().getSerializableExtra("KEY_MSG_CONTENT");
		tv_msg_updatedate.setText(msgVO._UPDATE_DATE);
		tv_msg_content.setText(msgVO._TEXT);
	}
}
