/*
 * Lets the signed-in user add a common route by choosing a departure airport and an arrival
 * airport. getItemData builds the two airport form items and stores them in inherited fields,
 * which requestApi later reads. The OK button calls the inherited startThread. requestApi checks
 * the form and sends both airports to the server, and onResult reports the ResultModel it gets
 * back. On success the screen closes, after first opening the route list if the launching intent
 * asked for that.
 */
package com.renrilin.sz.ui.usermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.AirPortModel;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.formitem.Item_AirPortFrom_Other;
import com.renrilin.sz.ui.formitem.Item_AirPortTo_Other;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

public class CommonFlightAddActivity extends AirFormActivity{
	/**
	 * Stays "" unless the launching intent carries Extra_FROM_COMMON_ACTIVITY. Any non-empty value
	 * makes a successful add open CommonFlightListActivity before this screen finishes.
	 */
	String mFrom="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.user_commonflight_add_activity);
		// String.replace removes every "管理" in the add-route string to form the title.
		UiUtil.customeTitle(this, getText(R.string.usermanagement_add_new_airline).toString().replace("管理",""));
		// getExtras is checked first because it returns null when the intent has no extras.
		if(getIntent().getExtras()!=null&&getIntent().getExtras().containsKey(Extra_FROM_COMMON_ACTIVITY)){
			mFrom=getIntent().getStringExtra(Extra_FROM_COMMON_ACTIVITY);
		}
		super.setLoadable(true);
		ensureUI();					
	}
	
	protected void ensureUI() {
        super.ensureUI();
		Button btOK=(Button)findViewById(R.id.button_ok);
		btOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startThread();
			}
		});
	}
	
	public StBaseType requestApi() throws Exception{
		// A failed checkForm returns null, so nothing is sent and onResult shows no toast.
		if (!checkForm())
			return null;
		// These form items are assigned in getItemData, so requestApi depends on that method
		// having built the form.
		AirPortModel fromObj=(AirPortModel)mAirPortFrom_other.getAirPortModel();
		AirPortModel toObj=(AirPortModel)mAirPortTo_other.getAirPortModel();
		// Sends the current user's id plus the code and name of each airport.
		ResultModel model = GlobalApi.getInstance().addFlightNo(MyApplication.getInstance().getUser_2().getUserId(), fromObj.getCode(), fromObj.getName(), toObj.getCode(), toObj.getName());
		return model;
	}
	
	protected void onResult(StBaseType baseType) {
		super.onResult(baseType);
		if(baseType!=null){
			// The analytics event is counted for every non-null result, whether the add succeeded
			// or failed.
			StatService.onEvent(this, "usermanagement_10", "用户管理-常用航线添加");
			MobclickAgent.onEvent(this,"usermanagement_10","用户管理-常用航线添加");
			ResultModel resultModel = (ResultModel)baseType;
			if(RSP_RESULT_OK.equals(resultModel.getResultValue())){	
				// An empty result info falls back to the fixed success text; otherwise the
				// server's own message is shown.
				Toast.makeText(CommonFlightAddActivity.this, "".equals(resultModel.getResultInfo()) ? "常用航线添加成功!" : resultModel.getResultInfo(), Toast.LENGTH_SHORT).show();
				if(!"".equals(mFrom)){
					Class c=CommonFlightListActivity.class;
					Intent inte=new Intent(CommonFlightAddActivity.this,c);
					UiUtil.startActivity(CommonFlightAddActivity.this,c,inte);
				}
				finish();				
			} else {
				Toast.makeText(CommonFlightAddActivity.this, "".equals(resultModel.getResultInfo()) ? "常用航线添加失败!" : resultModel.getResultInfo(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected Group<StItemObj> getItemData() {
		// Departure is added before arrival, and each item is cast to its specific form-item type
		// so requestApi can read its airport model.
		Group<StItemObj> g=new Group<StItemObj>();
		StItemObj itemObj = super.getCommonItemObj(FORMITEM_AIRPORT_FROM_OTHER);
		g.add(itemObj);
		mAirPortFrom_other = (Item_AirPortFrom_Other)itemObj;
		
		StItemObj toItemObj = super.getCommonItemObj(FORMITEM_AIRPORT_TO_OTHER);	
		g.add(toItemObj);	
		mAirPortTo_other = (Item_AirPortTo_Other)toItemObj;	
		
		return g;
	}
	
	/**
	 * Intent key whose presence, with a non-empty value, sends the user back to the route list
	 * after a successful add.
	 */
	public static final String Extra_FROM_COMMON_ACTIVITY="from_common_activity";
}
