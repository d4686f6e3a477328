/*
 * Shows a paged list of messages, lets the user tick rows and deletes the ticked ones with one
 * server call. requestApi fetches each page from GlobalApi, and createItemView builds one row per
 * message. Checkbox toggles add or remove entries in messageList, which holds the current
 * selection. dealMessage joins the selected ids, calls delInfo on a worker thread and posts the
 * outcome back through handler. After a successful delete it sets the static isload flag and calls
 * onResume, which reloads from page 1.
 */
package com.renrilin.sz.ui.usermanagement;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.api.Tips;
import com.renrilin.sz.model.MessageModel;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.service.ServiceException;
import com.renrilin.sz.ui.FunctionChoiseActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StRefreshListActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 名      称：MessageListActivity
 * 功      能：消息列表
 */

public class MessageListActivity extends StRefreshListActivity {
	/**
	 * Static, so it is shared by every instance. Only a successful delete sets it true, and
	 * onCreate sets it back to false; onResume reloads the list only while it is true.
	 */
	public static boolean isload=false;
	protected ProgressDialog mProgressDialog;
	/**
	 * Holds the selected messages, not the displayed rows. createItemView reads it to restore tick
	 * state whenever rows are inflated again.
	 */
	Group<MessageModel> messageList = new Group<MessageModel>();
	/**
	 * Created when the activity is constructed on the main thread, so runnables posted from worker
	 * threads run on the UI thread.
	 */
	Handler handler = new Handler();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_message_list_activity);
		UiUtil.customeTitle(this, getResources().getString(R.string.order_message_list).replace("管理", ""));
		// The back button is looked up in the parent activity's view, so this activity must be
		// hosted inside a parent activity.
		Button btBack = (Button) getParent().findViewById(R.id.button_back);
		btBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				  // getCurrentFocus can return null; the exception is swallowed so navigation
				  // still happens.
				  try {
					  im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				  }catch (Exception e){
					  
				  }
				Intent intent = new Intent(MessageListActivity.this,
						FunctionChoiseActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		ImageView btdel = (ImageView) findViewById(R.id.button_del);
		btdel.setOnClickListener(new View.OnClickListener() {
			// Shows an alert instead of the confirm dialog when nothing is selected.
			public void onClick(View v) {
				// 点击删除按钮时
				
				if(messageList == null || messageList.size() == 0){
					//空
					handler.post(new Runnable() {
						public void run() {
							Tips.baseAlert(
									MessageListActivity.this,
									"提示",
									"请先选取您要删除的信息，再进行删除操作！");
						}
					});
				}else{//非空
					AlertDialog.Builder builder = new AlertDialog.Builder(MessageListActivity.this);
					builder.setMessage("您确定要删除选中的信息吗？");
					builder.setTitle("提示");
					builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The selection is checked again at confirm time, before deletion
							// starts.
							if(messageList == null || messageList.size() == 0){
								//空
								handler.post(new Runnable() {
									public void run() {
										Tips.baseAlert(
												MessageListActivity.this,
												"提示",
												"请先选取您要删除的信息，再进行删除操作！");
									}
								});
							}else{//非空
								dealMessage();
							}
							
						}
					});
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();
			}
			}
		});
		// Paging state is reset and the adapter emptied before startThread loads page 1, so no
		// stale rows show while loading.
		ensureUI();
		mPage = 1;
		firstload = true;
		isload=false;
		// 从api重新获取数据之前，先清空数据组
		if (mListAdapter != null) {
			mListAdapter.setGroup(null);
			mListAdapter.notifyDataSetChanged();
		}
		startThread();
		
	}
	
	/**
	 * 名称: dealMessage 功能描述：删除选中的信息
	 */
	public void dealMessage() {
		mProgressDialog = ProgressDialog.show(MessageListActivity.this, "提示",
				"正在删除选中信息，请稍后...");
		ResultModel resultMode = null;
		String id="";
		// Ids are joined with a trailing comma: selected ids 12 and 15 give "12,15,", which is
		// sent as is.
		for (int i = 0; i < messageList.size(); i++) {
			MessageModel messageModel = messageList.get(i);
			id=id+messageModel.getMsgid()+",";			
		}
		final String ids = id;
		new Thread(new Runnable() {
			public void run() {
				try {
					// The network call runs off the UI thread. Both the success and the
					// ServiceException paths dismiss the progress dialog through handler.
					final ResultModel result = GlobalApi.getInstance().delInfo(ids);
					handler.post(new Runnable() {
						public void run() {
							mProgressDialog.dismiss();
							// The server's info text is toasted for any non-null result, but it
							// counts as success only when resultValue is "1".
							if( result != null){
								StatService.onEvent(MessageListActivity.this, "message_delete", "信息版-信息删除");
								//友盟
								MobclickAgent.onEvent(MessageListActivity.this, "message_delete", "信息版-信息删除");
								Toast.makeText(MessageListActivity.this, result.getResultInfo(), Toast.LENGTH_SHORT).show();
							}
							/**
							 * 删除成功后刷新列表
							 */
							if(result!=null && "1".equals(result.getResultValue())){
								
								// Clearing the selection and setting isload makes the onResume
								// call reload page 1 without the deleted messages.
								messageList.clear();
								isload=true;
								MessageListActivity.this.onResume();
								
							}else{
								isload=false;
							}
						}
					});
				} catch (ServiceException e) {
					handler.post(new Runnable() {
						public void run() {
							mProgressDialog.dismiss();
						}
					});
				}
			}
		}).start();
	}
	
	protected void onClickObject(StBaseType baseType) {
	}

	/**
	 * Each row is inflated fresh, so its checkbox starts unticked and is ticked only if a message
	 * with the same msgid is in messageList.
	 */
	public View createItemView(final StBaseType baseType) {

		final MessageModel obj = (MessageModel) baseType;
		final View view = LayoutInflater.from(this).inflate(
				R.layout.ticketbooking_passenger_list_item, null);

		CheckBox cb = (CheckBox) view.findViewById(R.id.checkBox1);
		cb.setChecked(false);
		for (int i = 0; i < messageList.size(); i++) {
			MessageModel tmp_obj = messageList.get(i);
			if (tmp_obj.getMsgid().equals(obj.getMsgid())) {
				cb.setChecked(true);
			}
		}

		cb.setTag(obj);
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			// Any entry with the clicked msgid is removed first, then re-added only if checked.
			// Unticking drops the message and ticking adds it.
			public void onCheckedChanged(CompoundButton arg0, boolean checked) {
				MessageModel clicked_obj = (MessageModel) arg0.getTag();
				for (int i = 0; i < messageList.size(); i++) {
					MessageModel tmp_obj = messageList.get(i);
					if (tmp_obj.getMsgid().equals(clicked_obj.getMsgid())) {
						messageList.remove(i);
					}

				}
				if (checked) {
					messageList.add(clicked_obj);
				}
			}
		});
		// 信息内容
		TextView tvLabel = (TextView) view.findViewById(R.id.textView_name);
		tvLabel.setMaxEms(12);
		tvLabel.setEllipsize(TextUtils.TruncateAt.END);
		tvLabel.setSingleLine();
		tvLabel.setPadding(0, 8, 0, 8);
		tvLabel.setText(obj.getMsg());

		TextView tvCertID = (TextView) view
				.findViewById(R.id.textView_cert_id);
		tvCertID.setVisibility(View.GONE);
		view.setTag(obj);
		// Tapping the row itself opens the detail screen, passing the MessageModel under the key
		// "message_obj".
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MessageModel baseType = (MessageModel) v.getTag();
				if (baseType != null) {
					Intent intent;
					intent = new Intent(MessageListActivity.this,
							MessageDetailActivity.class);
					intent.putExtra("message_obj", baseType);
					UiUtil.startActivity(MessageListActivity.this,
							MessageDetailActivity.class, intent);
				}		
			}
		});
		return view;
	}
	

	@Override
	public Group requestApi() throws Exception {
		String userID="";
		UserDetailModel userObj = MyApplication.getInstance().getUser_2();
		if(userObj!=null){
			userID = userObj.getUserId();
		}
		
		// The device id is read once and cached in the static MyApplication.DEVICE_ID. Reading it
		// needs the phone-state permission.
		if(MyApplication.DEVICE_ID == null || "".equals(MyApplication.DEVICE_ID)){
			TelephonyManager telephonyManager=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE); 
			MyApplication.DEVICE_ID = telephonyManager.getDeviceId();
		}
		// Requests page mPage with 9 items. userID stays empty when no user is stored, and the
		// last argument is the string "false".
		Group<MessageModel> group = GlobalApi.getInstance().getInfo(userID,MyApplication.DEVICE_ID,mPage,9,false+"");
		return group;
	}
	public boolean dispatchKeyEvent(android.view.KeyEvent event) {
		boolean result = false;
		// The back key is consumed on both down and up so the base class never sees it. Navigation
		// fires only on the first down event, where the repeat count is 0.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
				Intent intent=new Intent(MessageListActivity.this,FunctionChoiseActivity.class);
				startActivity(intent);
				finish();
			}
			result = true;
		} else {
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}
	public void onResume() {
	    super.onResume();
	    // An ordinary resume keeps the current list; only the flag set after a successful delete
	    // triggers a reload from page 1.
	    if(isload){
	    mPage = 1;
		firstload = true;
		// 从api重新获取数据之前，先清空数据组
		if (mListAdapter != null) {
			mListAdapter.setGroup(null);
			mListAdapter.notifyDataSetChanged();
		}
		startThread();
	    }
	    
	}
	}
