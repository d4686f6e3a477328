/*
 * Lets the user pick which saved passengers fly on a booking and hands the choice back to the
 * calling screen. The incoming selection seeds both a working list and a snapshot. Every resume
 * calls startThread: requestApi fetches the logged-in user's passengers, and onResult rebuilds the
 * rows and reconciles both lists by user id. Checkbox listeners edit the working list in place. OK
 * returns the working list, while the parent's back button returns the snapshot.
 */
package com.renrilin.sz.ui.ticketbooking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.api.Tips;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.usermanagement.PassengerAddActivity;
import com.renrilin.sz.ui.usermanagement.PassengerEditActivity;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;

import java.util.ArrayList;

public class PassengerListActivity extends StLoadableActivity {
	public static final String Extra_PASSENGER_LIST = "passenger_list";
	public static String SELECT_PASSENGER_LIST = "select_passenger_list";
	/**
	 * Working selection, matched to fetched passengers by user id; entries with a null id survive
	 * every reload untouched.
	 */
	Group<PlaneUserInfoModel> mPassengerList;
	/**
	 * Selection returned when the user backs out; after each load it holds only the fetched
	 * passengers whose id was selected.
	 */
	Group<PlaneUserInfoModel> mPassengerList_BACK;
	/**
	 * Created with the activity on the main thread, so posted runnables may safely touch views.
	 */
	Handler handler =new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticketbooking_passenger_list_activity);
		UiUtil.customeTitle(this, getText(R.string.booking_passenger).toString());
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(Extra_PASSENGER_LIST)) {
			ArrayList<PlaneUserInfoModel> obj = (ArrayList<PlaneUserInfoModel>) getIntent().getSerializableExtra(Extra_PASSENGER_LIST);
			mPassengerList = new Group<PlaneUserInfoModel>(obj);
			mPassengerList_BACK=new Group<PlaneUserInfoModel>(obj);
		}
		ensureUI();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so passengers added or edited in screens opened from here
		// appear on return.
		startThread();
	}

	protected void ensureUI() {
		Button btBack = (Button) getParent().findViewById(R.id.button_back);
		btBack.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// getCurrentFocus can be null when nothing has focus; the empty catch swallows
				// that so the screen still closes.
				try {
					im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {
				}
				Intent mIntent = new Intent();
				mIntent.putExtra(SELECT_PASSENGER_LIST, mPassengerList_BACK);
				setResult(RESULT_OK, mIntent);
				// The result is set on the parent too, because this screen runs inside a parent
				// activity that owns the back button.
				getParent().setResult(RESULT_OK, mIntent);
				finish();
			}
		});
		Button btOK = (Button) findViewById(R.id.button_ok);
		Button btAdd = (Button) findViewById(R.id.button_add);
		btOK.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// An empty selection is refused with a toast and the screen stays open.
				if(mPassengerList.size()==0){
					Toast.makeText(PassengerListActivity.this, getText(R.string.ticketbooking_pasenger_must), Toast.LENGTH_SHORT).show();
				}else{
					Intent mIntent = new Intent();
					mIntent.putExtra(SELECT_PASSENGER_LIST, mPassengerList);
					setResult(RESULT_OK, mIntent);
					getParent().setResult(RESULT_OK, mIntent);
					finish();
				}
			}
		});
		btAdd.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(PassengerListActivity.this, PassengerAddActivity.class);
				UiUtil.startActivity(PassengerListActivity.this, PassengerAddActivity.class, intent);
			}
		});
	}

	@Override
	public Group<PlaneUserInfoModel> requestApi() throws Exception {
		UserDetailModel userObj = MyApplication.getInstance().getUser_2();
		if (userObj != null) {
			Group<PlaneUserInfoModel> g = GlobalApi.getInstance().queryPlaneUserInfo(userObj.getUserId());
			return g;
		} else {
			return null;
		}
	}

	@Override
	protected void onResult(StBaseType baseType) {
		mPassengerList_BACK=new Group<PlaneUserInfoModel>();
		Group<PlaneUserInfoModel> g = (Group<PlaneUserInfoModel>) baseType;
		Group<PlaneUserInfoModel> newG=new Group<PlaneUserInfoModel>();
		ViewGroup vg = (ViewGroup) findViewById(R.id.linearLayout_list);
		ViewGroup vgNo = (ViewGroup) findViewById(R.id.linearLayout_list_no);
		// With no saved passengers, the empty panel replaces the list, the snapshot stays empty
		// and only id-less entries remain selected.
		if (g.size() == 0) {
			vg.setVisibility(View.GONE);
			vgNo.setVisibility(View.VISIBLE);
			mPassengerList_BACK.clear();
			for(int i=0;i<mPassengerList.size();i++){
				if(mPassengerList.get(i).getUserId()!=null){
					mPassengerList.remove(i);
					// Step back after a removal so the element that shifted into slot i is checked
					// as well.
					i--;
				}
			}
			return;
		}
		vg.setVisibility(View.VISIBLE);
		vgNo.setVisibility(View.GONE);
		vg.removeAllViews();
		for (int i = 0; i < g.size(); i++) {
			for(int j=0;j<mPassengerList.size();j++){
				// A match means the fresh server copy will replace the stale selected entry after
				// the loop.
				if (g.get(i).getUserId().equals(mPassengerList.get(j).getUserId())) {
					newG.add(g.get(i));
					mPassengerList_BACK.add(g.get(i));
				}
			}
			PlaneUserInfoModel obj = g.get(i);
			View view = createItemView(obj);
			vg.addView(view);
			// Dividers go only between rows: three passengers give row, line, row, line, row.
			if (i < g.size() - 1) {
				vg.addView(UiUtil.createLine(this));
			}
		}
		for(int i=0;i<mPassengerList.size();i++){
			if(mPassengerList.get(i).getUserId()!=null){
				mPassengerList.remove(i);
				i--;
			}
		}
		// Net effect: id-less entries stay, selected passengers still returned come back as their
		// fetched copies, and ones no longer returned drop out.
		mPassengerList.addAll(newG);
	}

	public View createItemView(StBaseType baseType) {
		final PlaneUserInfoModel obj = (PlaneUserInfoModel) baseType;
		View view = LayoutInflater.from(this).inflate(R.layout.ticketbooking_passenger_list_item, null);
		CheckBox cb = (CheckBox) view.findViewById(R.id.checkBox1);
		// Pre-checks the box when the passenger is already selected and swaps in this fetched
		// object; setChecked runs before the listener is attached, so it does not fire
		// onCheckedChanged.
		for(int i=0;i<mPassengerList.size();i++){
			PlaneUserInfoModel tmp_obj=mPassengerList.get(i);
			if(tmp_obj!=null&&tmp_obj.getUserId()!=null&&tmp_obj.getUserId().equals(obj.getUserId())){
				cb.setChecked(true);
				mPassengerList.set(i, obj);
			}
		}
		cb.setTag(obj);
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean checked) {
				final PlaneUserInfoModel clicked_obj = (PlaneUserInfoModel) arg0.getTag();
				// Every entry with the clicked id is removed first, so checking re-adds exactly
				// one copy and unchecking leaves none.
				for(int i=0;i<mPassengerList.size();i++){
					PlaneUserInfoModel tmp_obj=mPassengerList.get(i);
					if(tmp_obj!=null&&tmp_obj.getUserId()!=null&&tmp_obj.getUserId().equals(clicked_obj.getUserId())){
						mPassengerList.remove(i);
						i--;
					}
				}
				if (checked) {
					mPassengerList.add(clicked_obj);
					// A flag of 1 starts a background lookup by id and shows an alert that this
					// passenger now books adult fare.
					if(1==clicked_obj.getIschildToAudit()){
						final CompoundButton button = arg0;
						new Thread(new Runnable() {
							@Override
							public void run() {
								PlaneUserInfoModel infoModel = null;
								boolean failed = false;
								try {
									infoModel = GlobalApi.getInstance().getPlaneUserById(clicked_obj.getUserId());
								} catch (Exception e) {
									failed = true;
								}
								final PlaneUserInfoModel fetched = infoModel;
								final boolean lookupFailed = failed;
								// The lookup result goes through the handler so the tag changes on
								// the UI thread; the list already holds clicked_obj, so a new tag
								// only takes effect on the next toggle.
								handler.post(new Runnable() {
									@Override
									public void run() {
										if(lookupFailed){
											clicked_obj.setIschildToAudit(0);
											button.setTag(clicked_obj);//根据用户id去查询用户的信息时，如果出错，设 置此乘机人
										}else if(null!=fetched){
											button.setTag(fetched);
										}
									}
								});
							}
						}).start();
						// The alert is posted at once, whether or not the lookup succeeds.
						handler.post(new Runnable() {
							
							@Override
							public void run() {
								Tips.baseAlert(PassengerListActivity.this, "提示", "旅客"+clicked_obj.getUserName()+"的乘机人类型已变成成人，现在要购买成人票");
							}
						});
					}
					
				}

			}
		});

		TextView tvName = (TextView) view.findViewById(R.id.textView_name);
		tvName.setText(obj.getUserName());
		TextView tvCertID = (TextView) view.findViewById(R.id.textView_cert_id);
		tvCertID.setText(obj.getCardNo());
		// Row and checkbox both carry the passenger as a tag, which their listeners read back.
		view.setTag(obj);
		
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PlaneUserInfoModel _obj = (PlaneUserInfoModel) v.getTag();
				onClickObject(_obj);
			}
		});

		return view;
	}

	protected void onClickObject(StBaseType baseTtype) {
		PlaneUserInfoModel obj = (PlaneUserInfoModel) baseTtype;
		Intent intent = new Intent(PassengerListActivity.this, PassengerEditActivity.class);
		intent.putExtra("passenger_edit_obj", obj);
		// The edit screen receives the current selection along with the passenger.
		intent.putExtra("mPassengerList", mPassengerList);
		UiUtil.startActivity(PassengerListActivity.this, PassengerEditActivity.class, intent);
	}

}
