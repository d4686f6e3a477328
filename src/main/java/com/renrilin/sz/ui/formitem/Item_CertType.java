/*
 * ID type picker whose caption and value lists depend on the hosting screen. It offers three
 * check-in types on the check-in screens, five types on either pay screen, and three general types
 * elsewhere. On a pay screen, the constructor then chooses the captions by that screen's serType,
 * which Item_Bank may have set from the server bank list. init draws the row and selects position
 * 0; a tap opens a single-choice dialog, and the chosen index goes to an optional listener. The
 * static getText maps a numeric type id back to a caption for a given screen.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.renrilin.sz.R;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.ui.flightcheckin.CheckInActivity;
import com.renrilin.sz.ui.flightcheckin.CheckOutActivity;
import com.renrilin.sz.ui.flightcheckin.FlightCheckinActivity;
import com.renrilin.sz.ui.flightcheckin.SelectFlightActivity;
import com.renrilin.sz.ui.ordermanagement.PayActivity;

/***
 * 选择证件类型
 * 
 * 
 */
public class Item_CertType extends StFormItem {
	private static final long serialVersionUID = 1L;
	
	private OnCertTypeSelectedListener listener = null;

	public Item_CertType(Activity activity) {
		mActivity = activity;
		// setCaptionArray below changes only the captions; the value array keeps the length chosen
		// by screen.
		mCaptionArray = returnIdentityText(activity);
		mValueArray = returnIdentityId(activity);
		//如果是付款界面,根据页面传递的type 更改证件类型列表
		if(activity.getClass() == PayActivity.class ){
			setCaptionArray(((PayActivity)mActivity).serType);
		}else if(activity.getClass() == com.renrilin.sz.ui.ticketbooking.PayActivity.class){
			setCaptionArray(((com.renrilin.sz.ui.ticketbooking.PayActivity)mActivity).serType);
		}
		// init comes after the lists are chosen because it draws the row and selects position 0.
		init();
	}

	/**
	 * 返回一个值集合
	 * @param activity
	 * @return
	 */
	static String[] returnIdentityId(Activity activity){
		// Check-in screens get check-in id codes and other non-pay screens get general id codes,
		// while both pay screens use the localized captions themselves as values.
		if(activity.getClass() == FlightCheckinActivity.class 
				|| activity.getClass() == CheckInActivity.class
				|| activity.getClass() == CheckOutActivity.class
				|| activity.getClass() == SelectFlightActivity.class
				){
			return new String[] {
					PlaneUserInfoModel.ID_TYPE_CHECK_IDCARD,
					PlaneUserInfoModel.ID_TYPE_CHECK_PASSPORT,
					PlaneUserInfoModel.ID_TYPE_CHECK_TN
					};
		}else if(activity.getClass() != PayActivity.class && activity.getClass() != com.renrilin.sz.ui.ticketbooking.PayActivity.class){
			return new String[] { PlaneUserInfoModel.ID_TYPE_IDCARD,
					PlaneUserInfoModel.ID_TYPE_PASSPORT, PlaneUserInfoModel.ID_TYPE_MARSHAL};
		}else{
			return new String[] { activity.getText(R.string.login_regieter_register_id_idcard).toString(),
						activity.getText(R.string.login_regieter_register_id_passport).toString(),
								activity.getText(R.string.login_regieter_register_id_marshal).toString(),
								activity.getText(R.string.login_regieter_register_id_hongkong).toString(),
								activity.getText(R.string.login_regieter_register_id_taiwang).toString()
					};
		}
	}
	
	/**
	 * 返回一个文本集合
	 * @param activity
	 * @return
	 */
	static String[] returnIdentityText(Activity activity){
		
		if(activity.getClass() == FlightCheckinActivity.class 
				|| activity.getClass() == CheckInActivity.class
				|| activity.getClass() == CheckOutActivity.class
				|| activity.getClass() == SelectFlightActivity.class){
			return new String[] {
				activity.getText(R.string.login_regieter_register_id_idcard).toString(),
				activity.getText(R.string.login_regieter_register_id_passport).toString(),
				activity.getText(R.string.login_regieter_register_id_tn).toString()
			};
		}else if(activity.getClass() != PayActivity.class && activity.getClass() != com.renrilin.sz.ui.ticketbooking.PayActivity.class){
			return new String[] {
					activity.getText(R.string.login_regieter_register_id_idcard).toString(),
					activity.getText(R.string.login_regieter_register_id_passport).toString(),
					activity.getText(R.string.login_regieter_register_id_other).toString()
					};
		}else{
			return new String[] {
					activity.getText(R.string.login_regieter_register_id_idcard).toString(),
					activity.getText(R.string.login_regieter_register_id_passport).toString(),
					activity.getText(R.string.login_regieter_register_id_marshal).toString(),
					activity.getText(R.string.login_regieter_register_id_hongkong).toString(),
					activity.getText(R.string.login_regieter_register_id_taiwang).toString()
				};
		}
	}
	
	public static String getText(Activity activity,String id){
		String[] values = returnIdentityText(activity);
		int type = 1;
		// A non-numeric id leaves type at 1, so it resolves to the first caption.
		try {
			type = Integer.parseInt(id);
		} catch (Exception e) {}
		// With five or more captions (pay screens), id becomes type-1. With three, any type of 3
		// or more collapses to "2". For example, on a check-in screen, id "4" gives type 4, then
		// "2", and returns the third caption.
		if(values.length >= 5){
			id = type-1 +"";
		}else{
			if(type >= 3){
				id = "2";
			}else{
				id = type - 1+"";
			}
		}
		// With five captions, types 3 and 4 both yield the third caption, and types 5 and 6 yield
		// the fourth and fifth. On any screen, a type of 0 or below, or one that maps past "5",
		// returns an empty string.
		if("0".equals(id)){
			return values[0];
		}else if("1".equals(id)){
			return values[1];
		}else if("2".equals(id)){
			return values[2];
		}else if("3".equals(id)){
			return values[2];
		}else if("4".equals(id)){
			return values[3];
		}else if("5".equals(id)){
			return values[4];
		}
		return "";
	}

	public void init() {
		name = mActivity.getResources().getString(
				R.string.checkin_passenger_identifytype);
		// Same exact-class screen test as the label in Item_CertID, choosing the check-in wording
		// for the title.
		if(mActivity.getClass() == FlightCheckinActivity.class 
				|| mActivity.getClass() == CheckInActivity.class
				|| mActivity.getClass() == CheckOutActivity.class
				|| mActivity.getClass() == SelectFlightActivity.class
				){
			name = mActivity.getResources().getString(
					R.string.checkin_passenger_identifytype_checkin);
		}
		view = mActivity.findViewById(R.id.linearLayout_cert_type);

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
		// The chosen position is stored through setValue, and the index itself (not the caption or
		// value) goes to the listener.
		mBuilder.setSingleChoiceItems(mCaptionArray, this.getValuePos(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						setValue(which);
						if(listener!=null)
							listener.onCertTypeSelected(which);
					}
				});
		// 绘制Dialog
		mBuilder.show();
	}
	
	/**
	 * Only captions change. "TFT" keeps the first three pay-screen types, while "YB", null or any
	 * other type rebuilds the full caption list for the current screen; the selected position is
	 * left as it was.
	 */
	public void setCaptionArray(String type){
		//根据支付类型,选择对应的证件列表
		if( "YB".equals(type)){
			mCaptionArray =  returnIdentityText(mActivity);
		}else if("TFT".equals(type)){
			mCaptionArray=new String[] {
					mActivity.getText(R.string.login_regieter_register_id_idcard).toString(),
					mActivity.getText(R.string.login_regieter_register_id_passport).toString(),
					mActivity.getText(R.string.login_regieter_register_id_marshal).toString()
				};
		}else{
			mCaptionArray = returnIdentityText(mActivity);
		}
	}

	public OnCertTypeSelectedListener getListener() {
		return listener;
	}

	public void setListener(OnCertTypeSelectedListener listener) {
		this.listener = listener;
	}
	
	
}
