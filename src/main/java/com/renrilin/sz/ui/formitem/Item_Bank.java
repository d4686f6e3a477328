/*
 * Bank picker form item. It holds matching caption and value arrays and draws itself as a text
 * row. A tap opens a single-choice dialog, and the pick is stored by position and sent to an
 * optional listener. On either pay screen, the constructor replaces the built-in twelve-bank list
 * with the server list and writes the first entry's pay type into that screen's serType, all
 * before init draws the row. getBankPayType and checkBankIsVislidate then answer lookups against
 * these same lists.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.BankTypeModel;
import com.renrilin.sz.service.ServiceException;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.ticketbooking.PayActivity;
import com.fenvavik.types.Group;

/***
 * 选择银行
 *
 *
 */

public class Item_Bank extends StFormItem {
	/**
	 * Pay type codes that getBankPayType returns; Item_CertType switches its caption list on these
	 * same two strings.
	 */
	public static final String PAY_TYPE_YB = "YB";
	public static final String PAY_TYPE_TFT = "TFT";
	
	OnBankSelectedListener mListener;
	private static final long serialVersionUID = 1L;
	/**
	 * Server bank list. It stays empty when the hosting screen is not a pay screen or when the
	 * fetch fails, and the built-in arrays are then used.
	 */
	public Group<BankTypeModel> bankTypeArrays = new Group<BankTypeModel>();
	public Item_Bank(Activity activity) {
		mActivity = activity;
		mCaptionArray = new String[] {"建设银行", "招商银行", "工商银行", "中国银行", "农业银行", "兴业银行", "广发银行", "平安银行", "民生银行", "中信银行", "上海银行", "北京银行"};
		mValueArray = new String[] {"CCBCREDIT", "CMBCHINACREDIT", "ICBCCREDIT", "BOCCREDIT", "ABCCREDIT", "CIBCREDIT", "GDBCREDIT", "PINGANCREDIT", "CMBCCREDIT", "ECITICCREDIT", "BOSHCREDIT", "BCCBCREDIT"};
		
		if(mActivity instanceof PayActivity || mActivity instanceof com.renrilin.sz.ui.ordermanagement.PayActivity){
			//由PayActivity进入时，从接口获取银行列表
			try {
				// The fetch runs synchronously inside the constructor, so the row is not drawn
				// until it returns; on ServiceException the empty group is kept.
				bankTypeArrays=GlobalApi.getInstance().getBankList();
			} catch (ServiceException e) {
				if(MyApplication.debug)
					e.printStackTrace();
			}
			// Only a non-empty list replaces the arrays. Both arrays get the same size, so index i
			// of the captions matches index i of the values.
			if(bankTypeArrays.size()!=0){
				mCaptionArray = new String[bankTypeArrays.size()];
				mValueArray = new String[bankTypeArrays.size()];
				for(int i=0;i< bankTypeArrays.size();i++){
						// Only the first bank's pay type is written to the screen, which matches
						// position 0 being selected by init.
						if(i==0){
							if(mActivity instanceof PayActivity){
								((PayActivity) mActivity).serType=bankTypeArrays.get(0).getBankPayType();
							}else{
								((com.renrilin.sz.ui.ordermanagement.PayActivity )mActivity).serType=bankTypeArrays.get(0).getBankPayType();
							}
						}
						mCaptionArray[i] = bankTypeArrays.get(i).getBankName();
						mValueArray[i] = bankTypeArrays.get(i).getBankId();
				}
			}
			
		}
		
		// init runs last because it draws the row and selects position 0 from the arrays built
		// above.
		init();
	}
	
	public void setListener(OnBankSelectedListener listener){
		mListener = listener;
	}
	//不显示  招商银行 
	public void setNoCMB() {
		// Replaces both arrays with the built-in list minus its second entry, which also discards
		// any server list loaded by the constructor.
		mCaptionArray = new String[] {"建设银行",  "工商银行", "中国银行", "农业银行", "兴业银行", "广发银行", "平安银行", "民生银行", "中信银行", "上海银行", "北京银行"};
		mValueArray = new String[] {"CCBCREDIT",  "ICBCCREDIT", "BOCCREDIT", "ABCCREDIT", "CIBCREDIT", "GDBCREDIT", "PINGANCREDIT", "CMBCCREDIT", "ECITICCREDIT", "BOSHCREDIT", "BCCBCREDIT"};
	}

	public void init() {
		name = mActivity.getResources().getString(R.string.booking_bank_name);
		view = mActivity.findViewById(R.id.linearLayout_bank);
		// 先画出表单
		View itemView = drawFormItem_LTA(this);
		// 设置一个默认值
		setValue(0);
		// 点击后弹出选择对话框
		itemView.setClickable(true);
		itemView.setBackgroundResource(R.drawable.fenvavik_click_selector);
		itemView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog();
			}
		});
	}
	public int getBankPosition(){
		return super.getValuePos();
	}
	
	/**
	 * Returns true when the name equals a caption exactly, or when there are no captions at all;
	 * it returns false only when captions exist and none match. bankName must be non-null whenever
	 * captions exist.
	 */
	public boolean checkBankIsVislidate(String bankName){
		 boolean b = true;
		 if(mCaptionArray.length>0){
			 for(int i=0;i<mCaptionArray.length;i++){
					if(bankName.equals(mCaptionArray[i])){
						return b;
					}
				}
			 b = false;
		 }
		 return b;
	}
	
	/**
	 * Looks up the bank by name in the server list. Gives "YB" when there is no server
	 * list or the name is not found.
	 */
	public String getBankPayType(String bankName){
		// The match branch returns the bank's own pay type, and both fallbacks return "YB", so a
		// name absent from the server list is treated as YB.
		if(bankTypeArrays.size()!=0){
			for(int i=0;i<bankTypeArrays.size();i++){
				if(bankName.equals(bankTypeArrays.get(i).getBankName())){
					return bankTypeArrays.get(i).getBankPayType();
				}
			}
			return "YB";
		}else {
			return PAY_TYPE_YB;
		}
		
	}
	
	void showDialog() {
		// 声明一个LayoutInflater并获取到XML布局管理器
		LayoutInflater mInflater = LayoutInflater.from(mActivity);
		// 声明一个布局文件
		View mView = mInflater.inflate(R.layout.common_dialog, null);
		// 创建Builder对象
		AlertDialog.Builder mBuilder = new AlertDialog.Builder((mActivity
				.getParent() != null) ? mActivity.getParent() : mActivity);
		// The dialog is built on the parent activity when there is one, otherwise on this
		// activity.
		mBuilder.setView(mView);
		mBuilder.setTitle(name);
		// The dialog opens with the current position checked. The chosen index is stored through
		// setValue, and the caption at that index (not the value id) goes to the listener.
		mBuilder.setSingleChoiceItems(mCaptionArray, this.getValuePos(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				setValue(which);
				if(mListener!=null){
					mListener.onBanckSelected(mCaptionArray[which]);
				}
			}
		});
		// 绘制Dialog
		mBuilder.show();
	}
}
