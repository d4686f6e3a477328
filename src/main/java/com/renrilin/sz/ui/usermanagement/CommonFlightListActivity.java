/*
 * Shows the user's saved common routes and handles taps in one of two modes. In manage mode a tap
 * opens the route for editing; in select mode the route is returned to the caller. mSelect, read
 * from Extra_SELECT, picks the mode: "" means manage mode with an add button, and any other value
 * means select mode without one. onResume calls startThread every time, so the list is refetched
 * after returning from the add or edit screens. requestApi fetches the routes, and onResult
 * rebuilds the rows from them.
 */
package com.renrilin.sz.ui.usermanagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.FlightNoModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;

public class CommonFlightListActivity extends StLoadableActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.user_commonflight_list_activity);
		UiUtil.customeTitle(this, getResources().getString(R.string.usermanagement_main_common_airline));
		// Any non-empty string under Extra_SELECT turns on select mode.
		if(getIntent().getExtras()!=null&&getIntent().getExtras().containsKey(Extra_SELECT)){
			mSelect=getIntent().getExtras().getString(Extra_SELECT);
		}
		ensureUI();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		startThread();
	}
	
	protected void ensureUI(){
		Button btAdd=(Button)findViewById(R.id.button_add);
		// In select mode the button is hidden and the method returns before any click listener is
		// attached.
		if(!"".equals(mSelect)){
			btAdd.setVisibility(View.GONE);
			return;
		}else{
			btAdd.setVisibility(View.VISIBLE);
		}
		
		btAdd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(CommonFlightListActivity.this,CommonFlightAddActivity.class);
				UiUtil.startActivity(CommonFlightListActivity.this, CommonFlightAddActivity.class, intent);
			}
		});
	}
	
	/**
	 * The model is stored as the row's tag so the click listener can read it back from the clicked
	 * view.
	 */
	public View createItemView(StBaseType baseType) {
		FlightNoModel obj=(FlightNoModel)baseType;
		View view=LayoutInflater.from(this).inflate(R.layout.common_item_text_action, null);
		TextView tvName=(TextView)view.findViewById(R.id.textView_text);
		// The row text is departure then arrival city names joined by "--", for example "A--B".
		tvName.setText(obj.getStartCityName()+"--"+obj.getTargetCityName());
        view.setTag(baseType);
        view.setBackgroundResource(R.drawable.fenvavik_click_selector);
        view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				FlightNoModel obj=(FlightNoModel)v.getTag();
				onClickObject(obj);
			}
		});
		return view;
	}
	
	protected void onClickObject(StBaseType baseType){
		FlightNoModel obj=(FlightNoModel)baseType;
		// In select mode the route goes back as an Activity.RESULT_OK result under
		// SELECT_COMMON_FLIGHT. The result is set on this activity and also on the activity
		// returned by getParent.
		if(!"".equals(mSelect)){
			Intent mIntent = new Intent();
			mIntent.putExtra(SELECT_COMMON_FLIGHT, obj);
			setResult(Activity.RESULT_OK, mIntent);
			getParent().setResult(Activity.RESULT_OK,mIntent);
			finish();
		}else{
			Intent intent=new Intent(this,CommonFlightEditActivity.class);
			intent.putExtra(CommonFlightEditActivity.Extra_FLIGJT_EDIT_OBJ,obj);
			UiUtil.startActivity(this, CommonFlightEditActivity.class, intent);
		}			
	}

	public Group<?> requestApi() throws Exception{
		return GlobalApi.getInstance().queryFlightNo(MyApplication.getInstance().getUser_2().getUserId());
	}
	
	@SuppressWarnings("unchecked")
	protected void onResult(StBaseType baseType){
		// The container is cleared before rebuilding, so the repeated loads from onResume do not
		// stack duplicate rows.
		Group<FlightNoModel> g=(Group<FlightNoModel>)baseType;
		ViewGroup vg = (ViewGroup)findViewById(R.id.linearLayout_container);
		vg.removeAllViews();
		// A null or empty group shows a single "no result" text instead of rows.
		if (g==null||g.size()==0){
			TextView tv=new TextView(this);
			tv.setText(R.string.fenvavik_no_result);
			vg.addView(tv);
			return;
		}
		for(int i=0;i<g.size();i++){
			FlightNoModel obj=(FlightNoModel)g.get(i);
			vg.addView(createItemView(obj));
			// A separator goes between rows but not after the last one; three routes give row,
			// line, row, line, row.
			if(i<g.size()-1) vg.addView(UiUtil.createLine(this));
		}
	}

	
	/**
	 * Result-extra key holding the chosen FlightNoModel in select mode.
	 */
	public static String SELECT_COMMON_FLIGHT="SELECT_COMMON_FLIGHT";
	public static String Extra_SELECT="Extra_SELECT";	
	/**
	 * The default "" means manage mode.
	 */
	String mSelect="";
}
