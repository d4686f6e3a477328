/*
 * Ticket verification screen that shows a notice table loaded in the background and runs the
 * ticket lookup from its own submit handler. onCreate fetches the notice text on a worker thread
 * and builds the table rows on the UI thread. getItemData prefills the ticket field with "479-",
 * keeps its EditText in et and wires the submit button. On a valid click, a second worker thread
 * calls ServiceCtrl2's getDetr and starts TicketCheckResultActivity with the number and a found
 * flag. checkForm and requestApi return the fixed values true and null.
 */
package com.renrilin.sz.ui.ticketcheck;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.model.TicketNumberModel;
import com.renrilin.sz.service.ServiceCtrl2;
import com.renrilin.sz.service.ServiceException;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.UtilTool;
import com.renrilin.sz.ui.common.VersionManagement;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

/**
 * 机票验证
 * 
 */
public class TicketCheckActivity extends AirFormActivity {
	/**
	 * Ticket-number input, assigned in getItemData. The click handler and onResume both read it,
	 * and onResume resets it to "479-".
	 */
	EditText et;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticketcheck_activity);
		UiUtil.customeTitle(this, this.getResources().getString(
				R.string.lab_ticket_check));
		setLoadable(true);
		super.ensureUI();

		// 加载机票验真须知内容，加载期间显示进度条
		final ProgressDialog mProgressDialog = ProgressDialog.show(this, null,
				null, true, false);
		new Thread() {
			public void run() {
				try {
					// Runs on the worker thread. Only the view changes are posted back with
					// runOnUiThread, because Android views must be touched on the UI thread.
					final String res = VersionManagement.getInstance()
							.getContentString(TicketCheckActivity.this,
									VersionManagement.KEY_TICKETCHECK_NOTICE);
					TicketCheckActivity.this.runOnUiThread(new Runnable() {
						public void run() {
							try {
								// 获取tableLayout
								TableLayout tl = (TableLayout) findViewById(R.id.table_layout);
								// Clears old rows so that loading again does not duplicate the
								// table.
								tl.removeAllViews();
								// 分解内容
								String[] str = res.split(";");
								// 填充标题行
								TextView title = (TextView) LayoutInflater
										.from(TicketCheckActivity.this).inflate(
												R.layout.ticketcheck_instruction_title, null);
								// The content is split on ';'. The first piece is the title, and
								// each later piece is split on '、' into a bullet and text. For
								// example, "Notice;1、Check A;2、Check B" gives the title "Notice"
								// and the rows "1、" with "Check A" and "2、" with "Check B".
								title.setText(str[0]);
								tl.addView(title);
								// 循环添加内容
								for (int i = 1; i < str.length; i++) {
									TableRow row = (TableRow) LayoutInflater
											.from(TicketCheckActivity.this)
											.inflate(R.layout.ticketcheck_instruction_row,
													null);
									TextView tvBullet = (TextView) row
											.findViewById(R.id.bullet);
									TextView tvText = (TextView) row
											.findViewById(R.id.text);
									String[] rowContent = str[i].split("、");
									// The split drops the '、', so it is appended back onto the
									// bullet.
									tvBullet.setText(rowContent[0]+"、");
									tvText.setText(rowContent[1]);
									tl.addView(row);
								}
							} catch (ArrayIndexOutOfBoundsException e) {
								// A piece with no '、' yields a one-element array and ends up here,
								// which stops any later rows from being added.
								e.printStackTrace();
							}
						}
					});
				} catch (final Exception e) {
					e.printStackTrace();
				} finally {
					// In finally, so the dialog closes whether or not getContentString throws.
					mProgressDialog.dismiss();
				}
			};
		}.start();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Each resume clears whatever was typed back to the prefix.
		et.setText("479-");
	}

	@Override
	protected boolean checkForm() {
		return true;
	}

	@Override
	protected void onResult(StBaseType baseType) {
		super.onResult(baseType);
	}

	public StBaseType requestApi() throws Exception {
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Group<StItemObj> getItemData() {
		Group<StItemObj> g = new Group<StItemObj>();

		StItemObj itemObj = super.getCommonItemObj(FORMITEM_TICKET_ID);
		// The EditText is looked up as editText_content inside the shared item's view and kept in
		// et.
		et = (EditText) itemObj.view.findViewById(R.id.editText_content);
		String text = "479-";
		et.setText(text);
		et.setTextColor(0xff575757);
		et.setGravity(Gravity.LEFT);
		// The phone input type opens a numeric keypad, which also offers the '-' used in the
		// prefix.
		et.setInputType(EditorInfo.TYPE_CLASS_PHONE);
		// Puts the cursor after the prefix, so typing continues from the end.
		et.setSelection(text.length()); // 设置光标为最后
		Button bt = (Button) findViewById(R.id.button_submit);

		bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Validation runs before the analytics events and the request, so an invalid
				// number stops the click here.
				if (check()) {// form表单验证
					// 查看机票点击按钮触发
					StatService.onEvent(TicketCheckActivity.this,
							"ticketcheck_click", "机票验真");
					//友盟-机票验真
					MobclickAgent.onEvent(TicketCheckActivity.this,
							"ticketcheck_click", "机票验真");
					// 弹出进度条
					final ProgressDialog mProgressDialog = ProgressDialog
							.show(
									TicketCheckActivity.this,
									TicketCheckActivity.this
											.getText(
													R.string.ticket_check_progress_dialog_title)
											.toString(),
									TicketCheckActivity.this
											.getText(
													R.string.ticket_check_progress_dialog_message)
											.toString(), true, false);
					// 开启网络请求线程
					new Thread() {
						public void run() {
							Intent intent = null;
							try {
								intent = new Intent();
								intent.setClass(TicketCheckActivity.this,
										TicketCheckResultActivity.class);
								intent.putExtra("ticketNum", et.getText()
										.toString());

								TicketNumberModel ticketNumberModel = ServiceCtrl2
										.getInstance_2().getDetr(
												et.getText().toString());
								// A non-null model means the ticket was found, the same rule
								// TicketCheck2Activity uses.
								Boolean result = ticketNumberModel == null ? false
										: true;
								intent.putExtra("result", result); // 验证结果
								// Starts the result screen from the worker thread, once the lookup
								// has returned.
								UiUtil.startActivity(TicketCheckActivity.this,
										TicketCheckResultActivity.class,
										intent);
							} catch (ServiceException e) {
								// On a ServiceException or any other exception the thread returns
								// without opening the result screen. The finally still dismisses
								// the progress dialog.
								return;
							} catch (Exception e) {
								return;
							} finally {
								mProgressDialog.dismiss();
							}
						}
					}.start();
				}
			}

			/**
			 * form表单验证
			 */
			private boolean check() {

				String checkedTitle = TicketCheckActivity.this.getText(
						R.string.ticketcheck_alert_dialog).toString(); // 验证失败提示对话框的标题
				// Trimmed before checking, so leading or trailing spaces do not fail validation.
				String input = et.getText().toString().trim(); // 输入值
				return UtilTool.commonCheck(TicketCheckActivity.this, input, checkedTitle,
						false, -1, -1, "CHECK_CHAR_TYPE_TICKET");

			}
		});
		g.add(itemObj);

		return g;
	}

}
