/*
 * Lists the messages passed in under KEY_MSG_LIST, and the edit button switches between a reading
 * mode and a delete mode. In reading mode, a tap marks an unread item read, both locally and
 * through MobileMsgCtrl.readMsg, then opens MessageContentActivity. In delete mode, a tap selects
 * or clears a single item, whose id is kept in deleteId. Pressing the button again sends deleteMsg
 * for that id, removes the item from msgList, refreshes the list and returns to reading mode. The
 * adapter draws from msgList and highlights the row matching deleteId, so isDelete, deleteId and
 * msgList together hold the screen's state.
 */
package com.neusoft.szair.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MobileMsgCtrl;
import com.neusoft.szair.model.mobilemsg.mobileMsgVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BugtagsBaseActivity;

import java.util.List;

public class MessageListActivity extends BugtagsBaseActivity {

	public static final String KEY_MSG_LIST = "KEY_MSG_LIST";
	public static final String KEY_MSG_CONTENT = "KEY_MSG_CONTENT";
	private Button btn_head_back;
	private TextView tv_edit;
	private ListView lv_msg_list;
	/**
	 * True while in delete mode; flipped at the end of every edit-button tap.
	 */
	private boolean isDelete = false;
	/**
	 * Id of the single item picked for deletion; an empty string means nothing is selected.
	 */
	private String deleteId;

	// 所有短信列表
	private List<mobileMsgVO> msgList;

	private MyListAdapter myListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_newui_message_list);
		initView();
	}

	private void initView() {
		SzAirApplication.getInstance().addActivity(this);
		btn_head_back = (Button) findViewById(R.id.btn_head_back);
		tv_edit = (TextView) findViewById(R.id.tv_edit);
		lv_msg_list = (ListView) findViewById(R.id.lv_msg_list);

		btn_head_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		tv_edit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The list is updated right away without waiting for the deleteMsg callbacks, and
				// both callbacks leave it as it is.
				if (isDelete) {
					if (!TextUtils.isEmpty(deleteId)) {
					    MobileMsgCtrl.getInstance().deleteMsg(SzAirApplication.getInstance()
                                .getUserId_2(), deleteId,
                                new ResponseCallback<String>() {
                                    
                                    @Override
                                    public void onSuccess(String t) {
                                        
                                    }
                                    
                                    @Override
                                    public void onFailure(SOAPException e) {
                                        
                                        
                                    }
                                });
					    // The break follows the removal directly, so the iterator never advances
					    // after the list changes. Only the first item with that id is removed.
					    for(mobileMsgVO msgVO : msgList){
					        if(deleteId.equals(msgVO._ID)){
					            msgList.remove(msgVO);
					            break;
					        }
					    }
					    
						myListAdapter.notifyDataSetChanged();
					}
					tv_edit.setText(R.string.btn_edit);
					deleteId = "";
				} else {
					// Entering delete mode starts with nothing selected, and the button label
					// switches to the delete text.
					tv_edit.setText(R.string.shanchu);
					deleteId = "";
				}

				isDelete = !isDelete;

			}
		});

		// The list is used as sent. A missing extra leaves msgList null, and the adapter then
		// reports zero rows.
		msgList = (List<mobileMsgVO>) getIntent().getSerializableExtra(KEY_MSG_LIST);
		myListAdapter = new MyListAdapter();
		lv_msg_list.setAdapter(myListAdapter);
		lv_msg_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 进入查看消息页
				mobileMsgVO mMsgVO = msgList.get(position);

				// Tapping the selected item again clears the selection, and tapping another item
				// moves it. Selecting A and then B leaves only B highlighted.
				if (isDelete) {
					if (mMsgVO._ID.equals(deleteId)) {
						deleteId = "";
					} else {
						deleteId = mMsgVO._ID;
					}
					myListAdapter.notifyDataSetChanged();
				} else {
					// "0" marks an unread item. It is set to "1" before the server call, so the
					// unread mark disappears at once, and the changed object is the one passed to
					// the content screen.
					if ("0".equals(mMsgVO._READ_FLAG)) {
						mMsgVO._READ_FLAG = "1";
						myListAdapter.notifyDataSetChanged();
	                    MobileMsgCtrl.getInstance().readMsg(SzAirApplication.getInstance()
	                            .getUserId_2(), mMsgVO._ID,
	                            new ResponseCallback<String>() {
	                                
	                                @Override
	                                public void onSuccess(String t) {
	                                    
	                                }
	                                
	                                @Override
	                                public void onFailure(SOAPException e) {
	                                    
	                                    
	                                }
	                            });
					}
					Intent intent = new Intent(MessageListActivity.this, MessageContentActivity.class);
					intent.putExtra(KEY_MSG_CONTENT, mMsgVO);
					startActivity(intent);
				}
			}
		});

	}

	private class MyListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null list counts as empty, so the ListView shows no rows.
			return msgList != null ? msgList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return msgList != null ? msgList.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Rows are inflated once and then recycled, and the ViewHolder stored as the tag
			// spares repeated findViewById calls.
			if (convertView == null) {
				convertView = LayoutInflater.from(MessageListActivity.this).inflate(R.layout.item_message, null);

				viewHolder = new ViewHolder();
				viewHolder.tv_read_flag = (TextView) convertView.findViewById(R.id.tv_read_flag);
				viewHolder.tv_msg_title = (TextView) convertView.findViewById(R.id.tv_msg_title);
				viewHolder.tv_msg_time = (TextView) convertView.findViewById(R.id.tv_msg_time);
				viewHolder.tv_msg_content = (TextView) convertView.findViewById(R.id.tv_msg_content);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			mobileMsgVO mMsgVO = msgList.get(position);
			// 判断选中的删除id
			if (!TextUtils.isEmpty(deleteId) && deleteId.equals(mMsgVO._ID)) {
				convertView.setBackgroundColor(getResources().getColor(R.color.red));
			} else {
				convertView.setBackgroundColor(getResources().getColor(R.color.white));
			}

			// INVISIBLE rather than GONE keeps the mark's space, so titles line up whether or not
			// an item is read.
			if ("0".equals(mMsgVO._READ_FLAG)) {
				viewHolder.tv_read_flag.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tv_read_flag.setVisibility(View.INVISIBLE);
			}

			viewHolder.tv_msg_title.setText(mMsgVO._TITLE);
			viewHolder.tv_msg_time.setText(mMsgVO._UPDATE_DATE);
			viewHolder.tv_msg_content.setText(mMsgVO._TEXT);

			return convertView;
		}

		class ViewHolder {

			public TextView tv_read_flag;

			public TextView tv_msg_title;
			public TextView tv_msg_time;
			public TextView tv_msg_content;

		}
	}
}
