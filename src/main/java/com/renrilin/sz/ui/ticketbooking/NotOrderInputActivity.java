/*
 * Collects the passengers, each passenger's member card number and insurance choice, and a contact
 * person for a flight booking made without a logged-in user, then forwards the order. onCreate
 * either sends the order to the login screen and finishes, or sets up captions and click handlers
 * in ensureUI. Passengers come back from the passenger picker through onActivityResult and are
 * drawn by showPassenger, which builds one row per passenger with createPassengerItemView. The
 * views list keeps those rows in the same order as mPassengerList, and the Next handler relies on
 * that order to read each row by index, validate it and write the member numbers into the models
 * before passing mOrderInfo on.
 */
package com.renrilin.sz.ui.ticketbooking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.Tips;
import com.renrilin.sz.model.ContactUserInfoModel;
import com.renrilin.sz.model.OrderInfoModel;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.WapViewActivity;
import com.renrilin.sz.ui.login.LoginActivity;
import com.renrilin.sz.ui.usermanagement.NotOrderPassengerAddActivity;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.fenvavik.util.FormInfoCheckUtil;
import com.fenvavik.widget.StLoadableCancelActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotOrderInputActivity extends StLoadableCancelActivity {

	/**
	 * Intent extra key under which the order is received from the caller and passed on to the
	 * login, input and order-info screens.
	 */
	final static public String Extra_ORDER_INFO = "order_info";

	static public String TYPE_ALWAYS = "0";

	static public String TYPE_ORGINAL = "1";

	static public int REQUEST_CONTACTPERSON = 1;

	static public int REQUEST_PASSENGER_LIST = 2;

	/**
	 * Order received through the intent; it stays null when the extra is absent. Before
	 * forwarding, the Next handler and the login dialog attach the passenger list and contact to
	 * it.
	 */
	OrderInfoModel mOrderInfo;

	/**
	 * Passengers currently shown, in row order; replaced wholesale when the passenger picker
	 * returns.
	 */
	Group<PlaneUserInfoModel> mPassengerList = new Group<PlaneUserInfoModel>();

	/**
	 * Built only when Next is pressed with a valid name and mobile number, so it is null until the
	 * first such press.
	 */
	ContactUserInfoModel mContactUserInfoModel;

	/**
	 * Two member card type captions; index 0 is the one that selects the "CA" number rule, and a
	 * row's type is found by comparing its caption text with this entry.
	 */
	String[] mCaptionArray;

	String[] mValueArray;
	/**
	 * Delete icon tapped most recently; the confirm callback reads the passenger model from its
	 * tag.
	 */
	private View DelView;
	/**
	 * Passenger rows in the same order as mPassengerList; filled by createPassengerItemView and
	 * cleared only when showPassenger rebuilds a non-empty list.
	 */
	List<View> views=new ArrayList<View>();
	// Member numbers and card type indices typed into the rows last shown, keyed by passenger
	// certificate number.
	private Map<String, String> mTypedMemberNo = new HashMap<String, String>();
	private Map<String, Integer> mTypedCardType = new HashMap<String, Integer>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticketbooking_notorderinput_activity);
		
		// The order extra is optional; without it mOrderInfo stays null.
		if (this.getIntent().getExtras() != null
				&& this.getIntent().getExtras().containsKey(Extra_ORDER_INFO)) {
			mOrderInfo = (OrderInfoModel) this.getIntent().getSerializableExtra(
					Extra_ORDER_INFO);

		}
		String notlogintag = "";
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey("notlogintag")) {
			notlogintag = this.getIntent().getExtras().getString("notlogintag");
		}
		// Redirects only when no user is logged in and notlogintag is exactly "1". The login
		// intent carries this class in an StItemObj plus the order, and this screen finishes so it
		// does not stay behind the login screen.
		if (MyApplication.getInstance().getUser_2() == null
				&& notlogintag != null && !"".equals(notlogintag)
				&& "1".equals(notlogintag)) { // 未登录情况下
			StItemObj itemObj = new StItemObj();
			itemObj.cls = NotOrderInputActivity.class;
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("login_to_activity", itemObj);
			intent.putExtra(NotOrderInputActivity.Extra_ORDER_INFO, mOrderInfo);
			intent.putExtra("notloginorder", "1");
			UiUtil.loginStartActivity(this, LoginActivity.class, intent);
			this.finish();
		} else {
			UiUtil.customeTitle(this,
					this.getText(R.string.booking_process_indicator_input_next)
							.toString());
			// Caption order must line up with mValueArray and with the 0/1 indices used in
			// createPassengerItemView and saveTypedValues.
			mCaptionArray = new String[] {
					this.getText(R.string.ticketbooking_member_always)
							.toString(),
					this.getText(R.string.ticketbooking_member_orginal)
							.toString() };
			mValueArray = new String[] { TYPE_ALWAYS, TYPE_ORGINAL };
			this.ensureUI();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Redraws at once only when passengers exist and a contact was already built; otherwise it
		// starts the base class's loading thread.
		if (mPassengerList.size() != 0 && mContactUserInfoModel != null) {
			this.showPassenger();
		} else {
			startThread();
		}
	}

	void ensureUI() {
		final Button btPassenger = (Button) this
				.findViewById(R.id.button_passenger);
		btPassenger.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(NotOrderInputActivity.this,
						NotOrderPassengerAddActivity.class);
				if (mPassengerList != null) {
					intent.putExtra(NotOrderPassengerAddActivity.SELECT_NotLoginPASSENGER_LIST,
							mPassengerList);

				}
				 // The current list goes to the picker so it can start from the existing
				 // selection; the result arrives in onActivityResult under REQUEST_PASSENGER_LIST.
				 UiUtil.startActivityForResult(NotOrderInputActivity.this,
				 NotOrderPassengerAddActivity.class,intent,REQUEST_PASSENGER_LIST);
			}
		});
		final Button btNext = (Button) this.findViewById(R.id.button_next);
		btNext.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Contact fields are read from the layout each time, so edits made after an
				// earlier press are picked up.
				String name = showContactPerson(1);
				String phone = showContactPerson(2);

				if (name == null || name.equals("") || phone == null
						|| phone.equals("")) {
					Tips.baseAlert(NotOrderInputActivity.this, "提示",
							"请输入联系人姓名/手机号码");
					return;
				}
				// A new contact model replaces any earlier one on each valid press.
				if (FormInfoCheckUtil.isMobileNo(phone)) {
					mContactUserInfoModel = new ContactUserInfoModel();
					mContactUserInfoModel.setUserName(name);
					mContactUserInfoModel.setPhoneNo(phone);

				} else {
					Tips.baseAlert(NotOrderInputActivity.this, "提示",
							"请输入有效的联系人手机号码");
					return;
				}
				// The contact is always set once this point is reached, so in practice this
				// catches an empty passenger list.
				if (mPassengerList == null || mPassengerList.size() == 0
						|| mContactUserInfoModel == null) {
					Tips.baseAlert(NotOrderInputActivity.this, "提示",
							"您的乘机人/联系人信息有误，可到用户管理-乘机人管理/联系人管理进行修改，不便之处，请您谅解");
					return;
				}

				// Six or more passengers need a login: for example, 6 passengers open this dialog,
				// while 5 continue below. Choosing login forwards the order with its passengers
				// and contact to InputActivity.
				if (mPassengerList.size() > 5) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							NotOrderInputActivity.this);
					builder.setMessage("尊敬的旅客，预订超过5张机票时，需要进行登录完成预订，请登录后预订机票，谢谢！");
					builder.setTitle("提示");
					builder.setNegativeButton("取消",
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					builder.setPositiveButton("登录",
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(
											NotOrderInputActivity.this,
											InputActivity.class);
									mOrderInfo.mPassengerList = mPassengerList;
									mOrderInfo.mContactUserInfoModel = mContactUserInfoModel;
									intent.putExtra(Extra_ORDER_INFO,
											mOrderInfo);
									UiUtil.startActivity(NotOrderInputActivity.this,
											InputActivity.class, intent);

								}
							});
					builder.create().show();
					return;
				}
				boolean isAdultsNumber =false;
				// Row i in views belongs to passenger i. Member numbers are written as the loop
				// goes, so if a later row fails validation, earlier passengers keep their new
				// numbers.
				for (int i = 0; i < mPassengerList.size(); i++) {
					View view = views.get(i);
					TextView memCard = (TextView) view
							.findViewById(R.id.editText_member_content);
					TextView memCardType = (TextView) view
							.findViewById(R.id.textView_content);
					
					if(memCard.getText()!=null&&!"".equals(memCard.getText().toString())){
						// The first type accepts only "CA" followed by digits, e.g. "CA12345". The
						// other type needs a letter, then a letter or digit, then at least one
						// digit, e.g. "MU8001"; a lone "M1" fails because it has no trailing
						// digits.
						if (mCaptionArray[0].equals(memCardType.getText()
								.toString())) {
							if(!memCard.getText().toString().matches("^CA[0-9]+$")){
								Tips.baseAlert(NotOrderInputActivity.this, "提示",
										getText(R.string.memer_card_rule_one)
												.toString());
								return;
							}
						} else {
							if (!memCard.getText().toString()
									.matches("^[A-Z]{1}[A-Z0-9]{1}[0-9]+$")) {
								Tips.baseAlert(NotOrderInputActivity.this, "提示",
										getText(R.string.memer_card_rule_two)
												.toString());
								return;
							}
						}
						PlaneUserInfoModel planeUserInfo=mPassengerList.get(i);
						planeUserInfo.setMemberNo(memCard.getText().toString());
						mPassengerList.set(i, planeUserInfo);
					}else{
						PlaneUserInfoModel planeUserInfo=mPassengerList.get(i);
						// An empty field clears any member number left from an earlier entry.
						planeUserInfo.setMemberNo("");
						mPassengerList.set(i, planeUserInfo);
					
					}
					 
				}
				// At least one adult is required; an all-child list stays on this screen with a
				// toast.
				for(int i=0;i<mPassengerList.size();i++){
					if (PlaneUserInfoModel.TYPE_ADULTS.equals(mPassengerList.get(i).getPassengerType())){
						isAdultsNumber=true;
						break;
					}
				}
				if(isAdultsNumber){
					Intent intent = new Intent(NotOrderInputActivity.this,
							NotOrderOrderInfoActivity.class);
					mOrderInfo.mPassengerList = mPassengerList;
					mOrderInfo.mContactUserInfoModel = mContactUserInfoModel;
					intent.putExtra(Extra_ORDER_INFO,
							mOrderInfo);
					UiUtil.startActivity(NotOrderInputActivity.this,
							NotOrderOrderInfoActivity.class, intent);
				}else{
					Toast.makeText(NotOrderInputActivity.this, "本次乘机人共有0个成人，请重新选择乘机人！", Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Tapping the tip area opens the bundled insurance help page in the in-app web view.
		RelativeLayout layout = (RelativeLayout) this
				.findViewById(R.id.button_tip_layout);
		layout.setOnClickListener(new RelativeLayout.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(NotOrderInputActivity.this,
						WapViewActivity.class);
				intent.putExtra("url",
						"file:///android_asset/help/insurance.html");
				UiUtil.startActivity(NotOrderInputActivity.this,
						WapViewActivity.class, intent);
			}
		});

	}

	void showPassenger() {
		ViewGroup vg = (ViewGroup) this
				.findViewById(R.id.linearLayout_passenger);
		ViewGroup vgNo = (ViewGroup) this
				.findViewById(R.id.linearLayout_passenger_no);

		// With an empty list, views is left as it is; Next stops on the empty-list check before
		// reading it.
		if (mPassengerList.size() == 0) {
			vg.setVisibility(View.GONE);
			vgNo.setVisibility(View.VISIBLE);
		} else {
			vg.setVisibility(View.VISIBLE);
			vgNo.setVisibility(View.GONE);
			 
			// Typed member numbers and type choices exist only in the old row views, so they are
			// saved before the rows are discarded and reapplied when the rows are rebuilt.
			saveTypedValues();
			views.clear();
			vg.removeAllViews();
			for (int i = 0; i < mPassengerList.size(); i++) {
				PlaneUserInfoModel obj = mPassengerList.get(i);

				vg.addView(createPassengerItemView(obj));
				// 乘机人之间添加分隔线
				if (i < mPassengerList.size() - 1) {
					vg.addView(UiUtil.createLine(this));
				}
			}

		}
	}

	/**
	 * Rows are identified by the passenger model stored as the delete icon's tag and keyed by
	 * certificate number; two passengers with the same number share one entry, and the later row
	 * wins.
	 */
	private void saveTypedValues() {
		mTypedMemberNo.clear();
		mTypedCardType.clear();
		for (View row : views) {
			PlaneUserInfoModel model = (PlaneUserInfoModel) row.findViewById(R.id.delpeaple).getTag();
			TextView memCard = (TextView) row.findViewById(R.id.editText_member_content);
			TextView memCardType = (TextView) row.findViewById(R.id.textView_content);
			mTypedMemberNo.put(model.getCardNo(), memCard.getText().toString());
			mTypedCardType.put(model.getCardNo(),
					mCaptionArray[0].equals(memCardType.getText().toString()) ? 0 : 1);
		}
	}

	/**
	 * Type 1 returns the contact name and type 2 the mobile number; any other value, or a missing
	 * text view, returns null.
	 */
	private String showContactPerson(int type) {
		if (type == 1) {
			ViewGroup vgContact = (ViewGroup) this
					.findViewById(R.id.linearLayout_notordercontactperson);
			TextView tvName = (TextView) vgContact
					.findViewById(R.id.textView_notordercontact_name);
			if (tvName != null) {
				return tvName.getText().toString();
			}
		} else if (type == 2) {
			ViewGroup vgMobile = (ViewGroup) this
					.findViewById(R.id.linearLayout_notordercontactpersonmobile);
			TextView tvMobile = (TextView) vgMobile
					.findViewById(R.id.textView_notordercontact_mobile);
			if (tvMobile != null) {
				return tvMobile.getText().toString();
			}
		}
		return null;
	}

	public View createPassengerItemView(final StBaseType baseType) {
		final PlaneUserInfoModel obj = (PlaneUserInfoModel) baseType;
		final LayoutInflater mInflater = LayoutInflater.from(this);
		View view = mInflater.inflate(
				R.layout.ticketbooking_input_passenger_list_item, null);
		TextView tvName = (TextView) view.findViewById(R.id.textView_name);
		tvName.setText(obj.getUserName());
		TextView tvCertID = (TextView) view.findViewById(R.id.textView_cert_id);
		tvCertID.setText(obj.getCardNo());

		// A missing or empty insurance value defaults to "no", so the checkbox below starts
		// unchecked.
		if (obj.getInsurance() == null||"".equals(obj.getInsurance())) {
			obj.setInsurance(PlaneUserInfoModel.INSURANCE_NO);
		}
		TextView textView = (TextView) view.findViewById(R.id.textView_label);
		textView.setText(getString(R.string.ticketbooking_member_type));
		final TextView memCard = (TextView) view
				.findViewById(R.id.editText_member_content);
		final TextView memCardType = (TextView) view
				.findViewById(R.id.textView_content);
		memCardType.setClickable(true);
		memCardType.setBackgroundResource(R.drawable.fenvavik_click_selector);

		// A member number saved from the previous rows overrides the one in the model, so a
		// rebuild does not lose typing.
		if (mTypedMemberNo.containsKey(obj.getCardNo())) {
			obj.setMemberNo(mTypedMemberNo.get(obj.getCardNo()));
		}
		memCard.setText(obj.getMemberNo());
		// The type index is first guessed from the number's prefix ("CA777" gives 0, "MU1" gives
		// 1, and an empty number keeps 0). A choice saved from the previous rows then takes
		// precedence.
		int index = 0;
		if (obj.getMemberNo() != null && !"".equals(obj.getMemberNo())) {
			if (obj.getMemberNo().startsWith("CA")) {
				index = 0;
			} else {
				index = 1;
			}
			memCardType.setText(mCaptionArray[index]);
		}
		if (mTypedCardType.containsKey(obj.getCardNo())) {
			index = mTypedCardType.get(obj.getCardNo());
		}
		memCardType.setText(mCaptionArray[index]);
		memCardType.setTag(index);

		memCardType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				View mView = mInflater.inflate(R.layout.common_dialog, null);
				AlertDialog.Builder mBuilder = new AlertDialog.Builder(
						NotOrderInputActivity.this);
				mBuilder.setView(mView);
				mBuilder.setTitle(getString(R.string.ticketbooking_member_type));
				int checkedIndex = 0;
				// The dialog preselects the entry matching the current caption; picking an entry
				// only changes the caption, which Next and saveTypedValues read later.
				if (!mCaptionArray[0].equals(memCardType.getText().toString())) {
					checkedIndex = 1;
				} 
				mBuilder.setSingleChoiceItems(mCaptionArray, checkedIndex,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								memCardType.setText(mCaptionArray[which]);

							}
						});

				mBuilder.show();
			}
		});

		TextView textView2 = (TextView) view.findViewById(R.id.textView2);
		textView2.setText("购买航空旅行险￥20元/份");

		CheckBox cb = (CheckBox) view.findViewById(R.id.checkBox_insurance);
		// The checkbox is set before its listener is attached, so the initial state does not write
		// back to the model. Afterwards, each toggle updates the passenger held in the tag.
		cb.setTag(obj);
		if (PlaneUserInfoModel.INSURANCE_YES.equals(obj.getInsurance())) {
			cb.setChecked(true);
		} else {
			cb.setChecked(false);
		}
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				PlaneUserInfoModel _obj = (PlaneUserInfoModel) arg0.getTag();
				if (arg1) {
					_obj.setInsurance(PlaneUserInfoModel.INSURANCE_YES);
				} else {
					_obj.setInsurance(PlaneUserInfoModel.INSURANCE_NO);
				}
			}
		});
		ImageView imgdel = (ImageView) view.findViewById(R.id.delpeaple);
		imgdel.setVisibility(View.VISIBLE);
		imgdel.setTag(obj);
		imgdel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The tapped view is kept in a field because the confirm callback runs later and
				// needs the model from its tag.
				DelView = view;
				AlertDialog.Builder builder = new AlertDialog.Builder(
						NotOrderInputActivity.this);
				builder.setMessage("确认删除该乘机人？");
				builder.setTitle("提示");
				builder.setNegativeButton("取消",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								PlaneUserInfoModel model = (PlaneUserInfoModel) DelView
										.getTag();
								// After removal the list is redrawn, and showPassenger saves the
								// remaining rows' typed values first.
								mPassengerList.remove(model);
								showPassenger();

							}
						});
				builder.create().show();
			}
		});
		// Registering the row here keeps views in step with the order in which showPassenger adds
		// passengers.
		views.add(view);
		return view;
	}

	/**
	 * Sets every insurance checkbox in the passenger container, which also fires each box's
	 * listener, and then writes the same value straight into every passenger model.
	 */
	void changeBoxValue(boolean flag) {
		ViewGroup vg = (ViewGroup) this
				.findViewById(R.id.linearLayout_passenger);
		for (int i = 0; i < vg.getChildCount(); i++) {
			View v = vg.getChildAt(i);
			if (v.findViewById(R.id.checkBox_insurance) != null) {
				CheckBox cb = (CheckBox) v
						.findViewById(R.id.checkBox_insurance);
				cb.setChecked(flag);
			}
		}
		for (int i = 0; i < mPassengerList.size(); i++) {
			PlaneUserInfoModel _obj = mPassengerList.get(i);
			if (flag) {
				_obj.setInsurance(PlaneUserInfoModel.INSURANCE_YES);
			} else {
				_obj.setInsurance(PlaneUserInfoModel.INSURANCE_NO);
			}
		}
	}

	@Override
	public Group<?> requestApi() throws Exception {
		// No request is made: returns null when a user is logged in and an empty group otherwise.
		UserDetailModel userObj = MyApplication.getInstance().getUser_2();
		if (userObj != null) {
			return null;
		} else {
			return new Group<StBaseType>();
		}
	}

	@Override
	protected void onResult(StBaseType result) {
		// Any load result only triggers a redraw of the passenger rows.
		this.showPassenger();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the passenger picker is handled. The returned list
		// replaces the current one, and onResume, which Android runs after this callback, draws
		// it.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_PASSENGER_LIST) {
				ArrayList<PlaneUserInfoModel> ls =
				(ArrayList)
				data.getSerializableExtra(NotOrderPassengerAddActivity.SELECT_NotLoginPASSENGER_LIST);
				if (ls != null) {
					mPassengerList = new Group<PlaneUserInfoModel>(ls);
					// 百度统计 Ticketbooking_4 机票预订-订票选择乘机人
					StatService.onEvent(NotOrderInputActivity.this, "ticketbooking_4", "机票预订-订票选择乘机人");
					// 友盟统计 Ticketbooking_4 机票预订-订票选择乘机人
					MobclickAgent.onEvent(NotOrderInputActivity.this, "ticketbooking_4", "机票预订-订票选择乘机人");
				}
			} 
		}

	}
}
