/*
 * Shows a member's list of alieneeVo records and lets the user add, edit and delete them. The
 * calling screen passes the list under KEY_ALIENEE_LIST, and this activity hands the same List
 * object to EmpiryPersonAdapter, so every change is made in place and followed by
 * notifyDataSetChanged. A tap on the add view opens EmpiryPersonAddActivity, and a tap on a row
 * opens EmpiryPersonEditActivity; their results come back through onActivityResult, keyed by the
 * two request codes. A long press asks for confirmation and then deletes the record on the server
 * through MemberPhoenixCtrl.
 */
package com.neusoft.szair.ui.newui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberPhoenixCtrl;
import com.neusoft.szair.model.member.alieneeVo;
import com.neusoft.szair.model.memberbase.memberInfoVo;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;

import java.util.List;

public class EmpiryPersonActivity extends BaseActivity{
	public static final String KEY_ALIENEE_LIST = "KEY_ALIENEE_LIST";
	/**
	 * Request codes that onActivityResult uses to tell an add result from an edit result.
	 */
	public static int EMPIRY_ADD_CODE = 1;
	public static int EMPIRY_EDIT_CODE = 2;
	private View expiry_add = null;
	private ListView expiry_person_list =null;
    private EmpiryPersonAdapter adapter = null;
    private WaitingDialogFullScreen mWaitDialog;
    /**
     * The adapter holds this same instance, so it must be changed in place and never reassigned
     * after initView.
     */
    private List<alieneeVo> alieneeVoList;
    private CustomDialog mDelDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setTitleBar(R.layout.expiry_person,getString(R.string.expiry_person));
		initView();
    }
    
    private void initView() {
    	
        SzAirApplication.getInstance().addActivity(this);   
        expiry_add  = findViewById(R.id.expiry_add);
        expiry_person_list = (ListView) findViewById(R.id.expiry_person_list);
        // Unchecked cast of the list from the calling screen; the adapter shows whatever this list
        // contains.
        alieneeVoList = (List<alieneeVo>) getIntent().getSerializableExtra(KEY_ALIENEE_LIST);
        adapter = new EmpiryPersonAdapter(this,alieneeVoList);
        expiry_person_list.setAdapter(adapter);
        expiry_add.setOnClickListener(listener);
        expiry_person_list.setOnItemClickListener(itemListener);
        expiry_person_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
			
				showDelDialog(position);
				// Returning true consumes the long press, so the row's normal click listener does
				// not also start the edit screen.
				return true;
			}
		});
       
    }
   
    

    /**
     * The row position is fixed when the dialog is built; the item itself is looked up only after
     * the user confirms.
     */
    protected void showDelDialog(final int position) {
		mDelDialog = new CustomDialog(this);
		mDelDialog.setHeadTitleText(getString(R.string.expiry_person_delete));
		mDelDialog.setDialogTitleImage(R.drawable.alert_msg2x);
		mDelDialog.setDialogTitleText(getString(R.string.notice1));
		mDelDialog.setDialogContent(getString(R.string.dialog_del_expiry_person), 18, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		mDelDialog.setLeftListener(getString(R.string.btn_delete), 0, new View.OnClickListener() {
			public void onClick(View v) {
				mDelDialog.dismiss();
				final memberInfoVo memberInfoVo = SzAirApplication.getInstance().getMemberInfoVo();
				// Without member info the dialog just closes and no request is made.
				if (memberInfoVo != null) {
					 showWaitingDialog();
					 // The object is taken before the request, so the callback removes that record
					 // even if positions have shifted meanwhile.
					 final alieneeVo mAlieneeVo =alieneeVoList.get(position);
					 MemberPhoenixCtrl.getInstance().deleteAlienee(SzAirApplication.getInstance().getUserId_2(), 
							 memberInfoVo._CRM_MEMBER_ID, mAlieneeVo._ALIENEE_ID, new ResponseCallback<Void>() {
								@Override
								public void onSuccess(Void response) {
									mWaitDialog.dismiss();
									// remove(Object) drops the first element equal to this record,
									// and notifyDataSetChanged then redraws the rows.
									alieneeVoList.remove(mAlieneeVo);
									adapter.notifyDataSetChanged();

								}
								
								@Override
								public void onFailure(SOAPException e) {
									mWaitDialog.dismiss();
									UiUtil.showLongToast(e.getErrorMsg());
								}
							});
				}

			}
		});
		mDelDialog.setRightListener(getString(R.string.btn_cancel), 0, new View.OnClickListener() {
			public void onClick(View v) {
				mDelDialog.dismiss();

			}
		});
		// Not cancelable, so only the delete or cancel button closes the dialog.
		mDelDialog.setCancelable(false);
		mDelDialog.show();
	}


	/**
	 * A new wait dialog is built on every call; the field keeps only the latest one, which the
	 * delete callbacks dismiss.
	 */
	private void showWaitingDialog() {
		mWaitDialog = new WaitingDialogFullScreen(this);
		mWaitDialog.setCancelable(false);
		mWaitDialog.hideCancel();
		mWaitDialog.show();
		
	}
    
    private View.OnClickListener listener = new View.OnClickListener() {
    	
        public void onClick(View v) {
			Intent intent = new Intent(EmpiryPersonActivity.this,EmpiryPersonAddActivity.class);
			startActivityForResult(intent,EMPIRY_ADD_CODE);
           
        }
    };
  
       private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			
		    alieneeVo item = alieneeVoList.get(position);
			Intent intent = new Intent(EmpiryPersonActivity.this,EmpiryPersonEditActivity.class);
			intent.putExtra("empiry_edit", item);
			startActivityForResult(intent,EMPIRY_EDIT_CODE);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK, such as a back press, leaves the list unchanged.
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == EMPIRY_ADD_CODE){
				
				// The add screen returns the record it created under "empiry_add"; it is appended
				// locally with no server reload.
				alieneeVo item = (alieneeVo) data.getSerializableExtra("empiry_add");
				alieneeVoList.add(item);
				adapter.notifyDataSetChanged();
			} else if(requestCode == EMPIRY_EDIT_CODE){
				// The edit screen saves each document on the server, so the list is read again.
				MemberPhoenixCtrl.getInstance().queryAlienee(SzAirApplication.getInstance().getUserId_2(),
						SzAirApplication.getInstance().getMemberInfoVo()._CRM_MEMBER_ID, new ResponseCallback<List<alieneeVo>>() {
							@Override
							public void onSuccess(List<alieneeVo> response) {
								// clear plus addAll keeps the list instance the adapter holds, so
								// the refreshed data appears in the rows.
								alieneeVoList.clear();
								alieneeVoList.addAll(response);
								adapter.notifyDataSetChanged();
							}

							@Override
							public void onFailure(SOAPException e) {
								UiUtil.showLongToast(e.getErrorMsg());
							}
						});
			}
		}
	}

	

}
