/*
 * Shows the text of one message passed as a serialized MessageModel and lets the user delete it.
 * The delete button asks for confirmation and then calls startThread; requestApi deletes by the
 * message id. onResult toasts the server's resultInfo, sets the static MessageListActivity.isload
 * flag to true only when the result value is "1", and closes the screen. The back button, taken
 * from the parent activity's layout, hides the keyboard, clears that flag and closes the screen.
 */
package com.renrilin.sz.ui.usermanagement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.MessageModel;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.ui.common.UiUtil;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;
import com.umeng.analytics.MobclickAgent;

public class MessageDetailActivity extends StLoadableActivity {

	public final static String Extra_MESSAGE_OBJ = "message_obj";
	public final static String Extra_Title = "title_obj";

	MessageModel mMessageObj;

	String mTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (this.getIntent().getExtras() != null
				&& this.getIntent().getExtras().containsKey(Extra_Title)) {
			mTitle = (String) this.getIntent().getStringExtra(
					Extra_Title);
		}
		super.onCreate(savedInstanceState);

		setContentView(R.layout.user_message_detail_activity);

		if (!"".equals(mTitle)) {
			UiUtil.customeTitle(
					this,
					getText(R.string.order_message_detail).toString()
							.replace("管理", ""));
		} else {
			UiUtil.customeTitle(
					this,
					getText(R.string.order_message_detail).toString()
							.replace("管理", ""));
		}
		// Without this extra mMessageObj stays null, and ensureUI leaves the text view as laid
		// out.
		if (this.getIntent().getExtras() != null
				&& this.getIntent().getExtras().containsKey(Extra_MESSAGE_OBJ)) {
			mMessageObj = (MessageModel) this.getIntent()
					.getSerializableExtra(Extra_MESSAGE_OBJ);
		}
		ensureUI();

		// 删除
		findViewById(R.id.button_del).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								MessageDetailActivity.this);
						builder.setMessage("您确定要删除该信息吗？");
						builder.setTitle("提示");
						builder.setPositiveButton("确认",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
										startThread();
									}
								});
						builder.setNegativeButton("取消",
								new android.content.DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});

						builder.create().show();
					}
				});
		// 返回
		Button btBack = (Button) MessageDetailActivity.this.getParent()
				.findViewById(R.id.button_back);
		// The button is looked up through getParent(), so this screen expects to be hosted by an
		// activity whose layout contains button_back.
		btBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager im = (InputMethodManager) getSystemService(
						INPUT_METHOD_SERVICE);
				try {
					// getCurrentFocus() can return null, which is why the exception is swallowed.
					im.hideSoftInputFromWindow(getCurrentFocus()
							.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {
				}
				// Leaving by back records false, the same value a failed delete leaves.
				MessageListActivity.isload = false;
				MessageDetailActivity.this.finish();
			}
		});

	}

	@Override
	public StBaseType requestApi() throws Exception {
		return GlobalApi.getInstance().delInfo(mMessageObj.getMsgid());
	}

	@Override
	protected void onResult(StBaseType t) {
		super.onResult(t);

		// The delete event is logged for every result, including a null one.
		final ResultModel resultMode = (ResultModel) t;
		// 增加友盟和百度云统计
		StatService.onEvent(MessageDetailActivity.this, "message_delete",
				"信息版-信息删除");
		MobclickAgent.onEvent(MessageDetailActivity.this, "message_delete",
				"信息版-信息删除");
		if (resultMode != null) {
			// Toast and finish are posted to handler; the field is initialized at construction
			// even though it is declared below this method.
			handler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(MessageDetailActivity.this,
							resultMode.getResultInfo(), Toast.LENGTH_SHORT)
							.show();
					// Only the result value "1" counts as a successful delete.
					if (resultMode != null
							&& ("1".equals(resultMode.getResultValue()))) {
						MessageListActivity.isload = true;
					} else {
						MessageListActivity.isload = false;
					}
					MessageDetailActivity.this.finish();
				}
			});
		}
	}

	private Handler handler = new Handler();

	void ensureUI() {
		TextView tv = (TextView) findViewById(R.id.textView_message);
		if (mMessageObj != null) {
			tv.setText(mMessageObj.getMsg());
		}
	}
}
