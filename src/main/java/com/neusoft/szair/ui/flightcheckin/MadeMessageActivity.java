/*
 * Shows the "msg" extra in an editable field. On send it builds an SMS intent addressed to the
 * typed number with the edited text, hands it to a messaging app and closes itself.
 */
package com.neusoft.szair.ui.flightcheckin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.common.BaseActivity;

/**
 * 编辑短信分享内容（extra "msg"），交给短信应用发送
 */
public class MadeMessageActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.made_message_activity, getString(R.string.made_message_title));
		final EditText phone = (EditText) findViewById(R.id.made_message_phone);
		final EditText content = (EditText) findViewById(R.id.made_message_content);
		content.setText(getIntent().getStringExtra("msg"));
		findViewById(R.id.made_message_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The smsto scheme targets messaging apps, and the trimmed number becomes the
				// recipient.
				Intent intent = new Intent(Intent.ACTION_SENDTO,
						Uri.parse("smsto:" + phone.getText().toString().trim()));
				// sms_body is the extra messaging apps read as the draft text.
				intent.putExtra("sms_body", content.getText().toString());
				startActivity(intent);
				// Closing here means that leaving the messaging app does not return to this
				// editor.
				finish();
			}
		});
	}
}
