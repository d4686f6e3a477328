/*
 * Shares a text, passed in the "strToShare" extra, to Tencent Weibo. onCreate starts
 * WeiboQqAuthActivity for a result; onActivityResult takes the OAuthV1 object it returns, shows an
 * editable dialog prefilled with the text, and on confirm posts the edited text through TAPI.add,
 * closes the connection and finishes. Any result other than RESULT_OK finishes the activity
 * without showing the dialog.
 */
package com.renrilin.sz.ui.ordermanagement;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.help.WeiboQqAuthActivity;
import com.tencent.weibo.api.TAPI;
import com.tencent.weibo.oauthv1.OAuthV1;

public class ShareOrderToWeiboQq extends Activity {
	String strToShare = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blank);
		UiUtil.customeTitle(this, this.getResources().getString(R.string.weibo_qq));
		strToShare = getIntent().getStringExtra("strToShare");
		Intent i = new Intent(this, WeiboQqAuthActivity.class);
		// Request code 0 is not checked later; onActivityResult branches only on resultCode.
		startActivityForResult(i, 0);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		switch (resultCode) {
		// On RESULT_OK, data must carry an "oauth" extra. Any other result closes this screen.
		case RESULT_OK:
			final OAuthV1 oAuthV1 = (OAuthV1) data.getExtras().getSerializable("oauth");
			LayoutInflater factory = LayoutInflater.from(this);
			final View textEntryView = factory.inflate(R.layout.alert_dialog_text_entry, null);
			final TextView textToShare = (TextView) textEntryView.findViewById(R.id.text_to_share);
			textToShare.setText(strToShare);
			new AlertDialog.Builder(this).setTitle("您要分享的信息:").setView(textEntryView)
					.setPositiveButton(R.string.fenvavik_ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							String content = textToShare.getText().toString();

							// A new TAPI client is made for each confirm, and shutdownConnection
							// runs after add whether it returned or threw.
							final TAPI tAPI = new TAPI("1.0");
							boolean shared = false;
							try {
								tAPI.add(oAuthV1, "json", content, "127.0.0.1");
								shared = true;
							} catch (Exception e) {
								e.printStackTrace();
							}
							tAPI.shutdownConnection();
							// The toast reports whether add() completed; finish runs either way.
							Toast.makeText(getApplicationContext(), shared ? "尊敬的旅客，您的行程已经分享成功。！" : "分享失败，请稍后重试。", Toast.LENGTH_SHORT).show();
							ShareOrderToWeiboQq.this.finish();
						}
					}).setNegativeButton(R.string.fenvavik_cancel, new DialogInterface.OnClickListener() {
						// Cancel only closes the dialog; the activity stays open on its blank
						// layout.
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					}).show();
			break;
		default:
			finish();
		}

	}

}
