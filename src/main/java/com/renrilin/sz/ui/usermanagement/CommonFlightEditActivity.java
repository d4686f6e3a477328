/*
 * Edits or deletes one saved common route, which is passed in as a FlightNoModel extra.
 * getItemData prefills the departure and arrival items from that route. The OK button sets mAction
 * to edit. The delete button shows a confirmation dialog that sets mAction to delete. Both paths
 * then call startThread. requestApi reads mAction to choose between updateFlightNo and
 * deleteFlightNo on the route's flight id. onResult shows the outcome and closes the screen on
 * success. mAction is the shared state that must be set before each startThread call.
 */
package com.renrilin.sz.ui.usermanagement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.AirPortModel;
import com.renrilin.sz.model.FlightNoModel;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.formitem.Item_AirPortFrom_Other;
import com.renrilin.sz.ui.formitem.Item_AirPortTo_Other;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

public class CommonFlightEditActivity extends AirFormActivity{
	/**
	 * Stays null when the launching intent lacks Extra_FLIGJT_EDIT_OBJ; requestApi then sends
	 * nothing.
	 */
	FlightNoModel mFlightObj;
	/**
	 * Starts as ACTION_EDIT (0). The delete dialog switches it to ACTION_DELETE (1).
	 */
	int mAction=ACTION_EDIT;
	static int ACTION_EDIT=0;
	static int ACTION_DELETE=1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.user_commonflight_edit_activity);
		UiUtil.customeTitle(this, getText(R.string.usermanagement_edit_new_airline).toString().replace("管理",""));
		if(getIntent().getExtras()!=null&&getIntent().getExtras().containsKey(Extra_FLIGJT_EDIT_OBJ)){
			mFlightObj=(FlightNoModel)getIntent().getSerializableExtra(Extra_FLIGJT_EDIT_OBJ);
		}
		setLoadable(true);
		ensureUI();					
	}
	
	protected void ensureUI() {
        super.ensureUI();
        Button btOK = (Button) findViewById(R.id.button_ok);
        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset before every submit, because a delete that failed on the server leaves
                // mAction at ACTION_DELETE.
                mAction = ACTION_EDIT;
                StatService.onEvent(CommonFlightEditActivity.this, "usermanagement_11", "用户管理-常用航线修改");
                MobclickAgent.onEvent(CommonFlightEditActivity.this, "usermanagement_11", "用户管理-常用航线修改");
                startThread();
            }
        });
		Button btDel=(Button)findViewById(R.id.button_del);
		btDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				exitdialog();
			}
		});
	}
	
	public StBaseType requestApi() throws Exception{
		ResultModel model=null;
		// With no route there is no flight id, so null is returned and onResult does nothing.
		if(mFlightObj==null)return null;
		if(mAction==ACTION_EDIT){
			// Only the edit path checks the form here; the delete path checks it in exitdialog
			// before starting.
			if (!checkForm())
				return null;
			AirPortModel fromObj=(AirPortModel)mAirPortFrom_other.getAirPortModel();
			AirPortModel toObj=(AirPortModel)mAirPortTo_other.getAirPortModel();
			model = GlobalApi.getInstance().updateFlightNo(mFlightObj.getFlightId(), fromObj.getCode(), fromObj.getName(), toObj.getCode(), toObj.getName());
		}else {
			// Any mAction other than ACTION_EDIT deletes the route by its flight id alone.
			model=GlobalApi.getInstance().deleteFlightNo(mFlightObj.getFlightId());		
		}
		return model;
	}

	protected void onResult(StBaseType baseType) {
		super.onResult(baseType);
		if(baseType!=null){
			ResultModel resultModel = (ResultModel)baseType;
			if(RSP_RESULT_OK.equals(resultModel.getResultValue())){  
				// The message does not depend on mAction, so edit and delete share one success
				// text and one failure text.
				Toast.makeText(CommonFlightEditActivity.this, "".equals(resultModel.getResultInfo()) ? "修改或删除常用航线成功！" : resultModel.getResultInfo(), Toast.LENGTH_SHORT).show();
				finish();				
			} else {
				Toast.makeText(CommonFlightEditActivity.this, "".equals(resultModel.getResultInfo()) ? "修改或删除常用航线失败！" : resultModel.getResultInfo(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected Group<StItemObj> getItemData() {
		Group<StItemObj> g=new Group<StItemObj>();
		StItemObj itemObj = super.getCommonItemObj(FORMITEM_AIRPORT_FROM_OTHER);
		g.add(itemObj);
		mAirPortFrom_other = (Item_AirPortFrom_Other)itemObj;
		// setValue shows the city name. The prefilled AirPortModel carries the stored code and
		// name, so requestApi can submit them unchanged.
		mAirPortFrom_other.setValue(mFlightObj.getStartCityName());
		AirPortModel from_model=new AirPortModel();
		from_model.setCode(mFlightObj.getStartCity());
		from_model.setName(mFlightObj.getStartCityName());
		mAirPortFrom_other.setAirPortModel(from_model);
		
		StItemObj toItemObj = super.getCommonItemObj(FORMITEM_AIRPORT_TO_OTHER);	
		g.add(toItemObj);	
		mAirPortTo_other = (Item_AirPortTo_Other)toItemObj;
		mAirPortTo_other.setValue(mFlightObj.getTargetCityName());
		AirPortModel to_model=new AirPortModel();
		to_model.setCode(mFlightObj.getTargetCity());
		to_model.setName(mFlightObj.getTargetCityName());
		mAirPortTo_other.setAirPortModel(to_model);
		
		return g;
	}
	
	/**
	 * Builds a confirmation dialog for deletion. Only the confirm button can start a request; the
	 * other button just dismisses the dialog.
	 */
	protected void exitdialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);  
		builder.setMessage("确认要删除该常用航线吗？");  
		builder.setTitle("提示");  
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {  
		@Override  
		public void onClick(DialogInterface dialog, int which) {  
			dialog.dismiss();
			// Deletion still requires checkForm to pass, so an invalid form blocks the delete as
			// well as the edit.
			if(checkForm()){
				StatService.onEvent(CommonFlightEditActivity.this, "usermanagement_12", "用户管理-常用航线删除");
				MobclickAgent.onEvent(CommonFlightEditActivity.this,"usermanagement_12","用户管理-常用航线删除");
				mAction=ACTION_DELETE;
				startThread();
			}
		}  
		});  
		builder.setNegativeButton("我点错了", new DialogInterface.OnClickListener() {  
		@Override  
		public void onClick(DialogInterface dialog, int which) {  
			dialog.dismiss();  
		}  
		});  
		builder.create().show();
	}
	
	/**
	 * Intent key under which CommonFlightListActivity passes the selected FlightNoModel.
	 */
	public static final String Extra_FLIGJT_EDIT_OBJ="flight_edit_obj";
}
