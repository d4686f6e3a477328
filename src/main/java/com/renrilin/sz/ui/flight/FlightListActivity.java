/*
 * Lists the flights for one date, either on a route (Extra_FLIGHT_OBJ, cities as "code&name") or
 * for one flight number (Extra_FLIGHT_ID_OBJ). onCreate reads the extra, sets the title and mTime,
 * and builds three date tabs: the day before, the chosen day and the day after. startThread then
 * loads the list through requestApi, which calls GlobalApi and sorts the result by start time.
 * Tapping a row opens FlightDetail. showDialog sends an attention request on a background thread
 * and signals mHandler to change the heart icon.
 */
package com.renrilin.sz.ui.flight;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.FlightListModel;
import com.renrilin.sz.model.FlightModel;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.UtilTool;
import com.renrilin.sz.ui.common.VersionManagement;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StListActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

public class FlightListActivity extends StListActivity {
	/**
	 * Message codes for mHandler: MSG_ON shows the filled heart and MSG_OFF the empty one. The
	 * handler only compares them, so the values just need to differ.
	 */
	public static int MSG_ON = 999;
	public static int MSG_OFF = 888;
	public static final String Extra_FLIGHT_OBJ = "flight_obj";								// 按航班动态查询传入的参数
	public static final String Extra_FLIGHT_ID_OBJ = "flight_id_obj";						// 按航班号查询传入的参数

	FlightModel  mFlightModel;																// 传入参数的航班
	FlightModel  mFlightModdelID;															// 传入航班号参数的航班号
	/**
	 * Set by a row click just before onClickObject, which forwards this field rather than its own
	 * argument.
	 */
	FlightModel  mFlightModelchoise;														// 选中的航班
	protected Handler mHandler;																// 消息传递Handler
	/**
	 * Read in ensureUI as "yyyy-MM-dd" by fixed offsets, and replaced by a date tab's text when
	 * another tab is tapped.
	 */
	String mTime;																			// 传入参数的航班时间
	View mSelectView;																		// 选中的日期
	View mFavView;																			// 选中的关注
	View mPopView;
	/**
	 * One dialog reference is kept across showDialog calls so a visible dialog can be dismissed
	 * instead of stacked.
	 */
	Dialog	dlg;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_flight_list_activity);
        
 		// If both extras are present, the second block overwrites mTime and the title, but
 		// mFlightModel stays set, so requestApi still queries by route.
 		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(FlightListActivity.Extra_FLIGHT_OBJ))
 		{
 			mFlightModel = (FlightModel) getIntent().getSerializableExtra(Extra_FLIGHT_OBJ);
 			mTime = mFlightModel.getStartTime();
 			String titles =  mFlightModel.getStartCity();
			String titlee =  mFlightModel.getTargetCity();
			// Keeps the name half of "code&name"; a city string without "&" throws here.
			titles=titles.split("&")[1];
			titlee=titlee.split("&")[1];
 			UiUtil.customeTitle(this,titles+"-"+titlee);
 		}
 		
 		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(FlightListActivity.Extra_FLIGHT_ID_OBJ))
 		{
 			mFlightModdelID = (FlightModel) getIntent().getSerializableExtra(Extra_FLIGHT_ID_OBJ);
 			mTime = mFlightModdelID.getStartTime();
 			UiUtil.customeTitle(this,mFlightModdelID.getFlightNumber());
 		}
        super.setIsRefreshable(false);
        // ensureUI parses mTime, so it must run after the extras are read. With neither extra,
        // mTime is null and parsing fails.
        ensureUI();
        startThread();
    }
	
	@Override
	public void onResume() {
		super.onResume();
	
	}

	@Override
	protected void ensureUI() {
		super.ensureUI();
		// Created on the thread that runs ensureUI (onCreate), so the background thread in
		// showDialog can change the heart icon through it. It does nothing while mFavView is null.
		mHandler = new Handler() {
			public void handleMessage(Message msg) { 
				if (msg.what == MSG_ON && mFavView != null) {
					mFavView.setBackgroundResource(R.drawable.ui_heart);
				}
				if (msg.what == MSG_OFF && mFavView!= null) {
					mFavView.setBackgroundResource(R.drawable.ui_heart_noclick);
				}
			}
		};
		TextView t1 = ((TextView) findViewById(R.id.textView_time_1));
		t1.setOnClickListener(cl);
		TextView t2 =((TextView) findViewById(R.id.textView_time_2));
		t2.setOnClickListener(cl);
		TextView t3 = ((TextView) findViewById(R.id.textView_time_3));
		t3.setOnClickListener(cl);
		// The middle tab starts out selected and shows the passed date; the other two show the
		// neighbouring days.
		mSelectView = t2;
		mSelectView.setSelected(true);
		t2.setText(mTime);
		Calendar cal = Calendar.getInstance();
		// Fixed offsets: year at 0-3, month at 5-6 (made zero-based for Calendar), day at 8-9. Any
		// other layout of mTime throws or gives a wrong date.
		int y = Integer.parseInt(mTime.substring(0, 4));
		int m = Integer.parseInt(mTime.substring(5, 7))-1;
		int d = Integer.parseInt(mTime.substring(8, 10));
		cal.set(Calendar.YEAR, y);
		cal.set(Calendar.MONTH, m);
		cal.set(Calendar.DAY_OF_MONTH, d);
		// Go back one day, then forward two for the day after; Calendar carries across month and
		// year ends, for example from the first of a month back to the last day of the previous
		// one.
		cal.add(Calendar.DATE,-1); 
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String dateStr = simpleDateFormat.format(cal.getTime());
		t1.setText(dateStr);
		cal.add(Calendar.DATE,2); 
		dateStr = simpleDateFormat.format(cal.getTime());
		t3.setText(dateStr);
	}

	/**
	 * Acts only when loadableListHolder exists and is INVISIBLE, so date taps during loading are
	 * ignored. Tapping the already selected tab does nothing.
	 */
	private View.OnClickListener cl = new View.OnClickListener() {
		@Override
		public void onClick(View v) {  
			LinearLayout loading = (LinearLayout)findViewById(R.id.loadableListHolder);
			if(loading != null && loading.getVisibility() == View.INVISIBLE)
			{
				TextView tv = (TextView)v;
				if( v != mSelectView)
				{
					if (mSelectView != null) {
						mSelectView.setSelected(false);
					}
					mSelectView = v;
					mSelectView.setSelected(true);
					// The new date comes from the tab text. The three tab labels are never
					// recomputed, so the window stays centred on the original date.
					mTime = tv.getText().toString();
					startThread();
				}
			}
		}
	};
	
	@Override																				// 返回一个个item
	public View createItemView(StBaseType baseType){
		final FlightModel  obj = (FlightModel)baseType;
		View view = LayoutInflater.from(this).inflate(R.layout.flight_flight_list_item, null);
		// The model is kept as the view's tag so the click handler can read it back.
		view.setTag(obj);
		view.setClickable(true);
		view.setFocusable(true);
		view.setOnClickListener(new View.OnClickListener() {

			
			@Override
			public void onClick(View v) {
				LinearLayout loading = (LinearLayout)findViewById(R.id.loadableListHolder);
				// Rows reject clicks only while the holder is VISIBLE, unlike the date tabs, which
				// require INVISIBLE.
				if(loading != null && loading.getVisibility() == View.VISIBLE)
					return ;
				mFlightModelchoise= (FlightModel)v.getTag() ;
				onClickObject(mFlightModelchoise);
			}
		});
		TextView tvFlightID = (TextView)view.findViewById(R.id.textView_flight_id);		// 航班号
		tvFlightID.setText(obj.getFlightNumber());
		TextView tvPlanTime = (TextView)view.findViewById(R.id.textView_plan_time);		 // 计划时间
		// getTime drops the first ten characters (the date part), so "yyyy-MM-dd HH:mm" is shown
		// as "HH:mm".
		tvPlanTime.setText(getTime(mFlightModel,obj.getPlanFly())+"-"+getTime(mFlightModel,obj.getPlanArrival()));
		TextView tvRealTime = (TextView)view.findViewById(R.id.textView_real_time);      // 实际时间
		tvRealTime.setText(getTime(mFlightModel,obj.getActualFly())+"-"+getTime(mFlightModel,obj.getRealArrival()));
		TextView tvStatus_1 = (TextView)view.findViewById(R.id.textView_status_1);
		TextView tvStatus_2 = (TextView)view.findViewById(R.id.textView_status_2);
		TextView tvStatus_3 = (TextView)view.findViewById(R.id.textView_status_3);
		// All three status views get the same text. STATIS_2 and STATIS_3 each pick their own view
		// and any other state picks the first; this code never hides the other two.
		tvStatus_1.setText(obj.getStartState());
		tvStatus_2.setText(obj.getStartState());
		tvStatus_3.setText(obj.getStartState());
		if(FlightModel.STATIS_2.equals(obj.getStartState()))
		{
			tvStatus_2.setVisibility(View.VISIBLE);
		}					
		else if(FlightModel.STATIS_3.equals(obj.getStartState()))
		{
			tvStatus_3.setVisibility(View.VISIBLE);		
		}
		else
		{
			tvStatus_1.setVisibility(View.VISIBLE);
		}	
		return view;
	}
	
	void showDialog(final FlightModel obj){
		LayoutInflater mLinflater = LayoutInflater.from(this);
		mPopView = mLinflater.inflate(R.layout.flight_your_role, null);
		// Uses the parent activity as the dialog's context when there is one, as when this screen
		// is hosted inside another activity.
		AlertDialog.Builder mBuilder = new AlertDialog.Builder(getParent()!=null?getParent():this);
		mBuilder.setView(mPopView);
		TextView tvFlightID = (TextView)mPopView.findViewById(R.id.textView_flight_id);  // 提示关注语
		// A server template for KEY_111, if non-empty, wins over the bundled flight_tips string;
		// "{flightNo}" in it is replaced by the flight number.
		if(VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_111)!=null&&!"".equals(VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_111)))
		{
			tvFlightID.setText(VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_111).replace("{flightNo}",obj.getFlightNumber()));
		}else{
			tvFlightID.setText(getString(R.string.flight_tips, obj.getFlightNumber()));
		}									
		Button btOK = (Button)mPopView.findViewById(R.id.button_ok);					 // 确认
		Button btCancel = (Button)mPopView.findViewById(R.id.button_cancel);			 // 取消
		btOK.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The request runs off the UI thread. Looper.prepare gives this thread a looper so
				// Toast.makeText can be called from it.
				new Thread()
				{
					@Override
					public void run() {
						FlightModel _obj = obj;
						Looper.prepare();
						try {
							String concernType="";
							RadioButton rb0 = (RadioButton) mPopView.findViewById(R.id.radio0);
							RadioButton rb1 = (RadioButton) mPopView.findViewById(R.id.radio1);
							RadioButton rb2 = (RadioButton) mPopView.findViewById(R.id.radio2);
							// Radio choices map to "1", "2" and "3"; if none is checked,
							// concernType is sent as an empty string.
							if(rb0.isChecked())
							{
								concernType="1";
							}else if(rb1.isChecked())
							{
								concernType="2";
							}else if(rb2.isChecked())
							{
								concernType="3";
							}
							String t = UtilTool.getTimeFormat(mTime);
							ResultModel resultObj = GlobalApi.getInstance().addConcern(t,
									_obj.getFlightNumber(),concernType,MyApplication.DEVICE_TYPE,MyApplication.DEVICE_ID);
							if (resultObj != null) {
								// A result value of "1" means the attention was added; any other
								// value shows the server's message.
								if ("1".equals(resultObj.getResultValue())) {
									StatService.onEvent(FlightListActivity.this, "flight_4", "航班动态-关注");
									MobclickAgent.onEvent(FlightListActivity.this, "flight_4", "航班动态-关注");
									Toast.makeText(FlightListActivity.this, getText(R.string.flight_add_concern_ok).toString(), Toast.LENGTH_SHORT).show();
									//成功之后  将视图特效和模型数据修改
									_obj.setIsConcern(FlightModel.CONCERN_YES);
									Message m = mHandler.obtainMessage();
							    	m.what = MSG_ON;
							    	mHandler.sendMessage(m);
								} else {
									Toast.makeText(FlightListActivity.this, resultObj.getResultInfo(), Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(FlightListActivity.this, getText(R.string.fenvavik_no_result).toString(), Toast.LENGTH_SHORT).show();
							}
						} catch (Exception ex) {
							Toast.makeText(FlightListActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
						} finally {
							// The dialog is dismissed on success, failure and exception alike.
							dlg.dismiss();
							Looper.loop();
						}
					}
				}.start();
			}
		});
	
		btCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
		// When the dialog is already showing, this call only dismisses it and shows nothing new.
		// Otherwise a fresh dialog is built and stored in dlg.
		if(dlg==null)
		{
			dlg = mBuilder.show();
		}else if(dlg.isShowing()){
			dlg.dismiss();
		}else{
			dlg = mBuilder.show();
		}
	}
	
	/**
	 * Returns "" for null, the trimmed remainder after the first ten characters when the length is
	 * at least ten (exactly ten gives ""), and shorter strings unchanged.
	 */
	String  getTime(FlightModel  obj,String time)
	{
		if(time == null)
			return "";
		String text = new StringBuilder(String.valueOf(time)).toString();
		if(text.length()>=10)
			return text.substring(10).trim();
		else return text;
	}
	@Override
	protected void onClickObject(StBaseType baseTtype) {						 // 点击item跳转详细信息页面				
		Intent intent = new Intent(this,FlightDetail.class);
		intent.putExtra(Extra_FLIGHT_OBJ, mFlightModelchoise);
		UiUtil.startActivity(this,FlightDetail.class,intent);
	}

	@Override
	public Group<FlightModel>  requestApi() throws Exception {			
		String t = UtilTool.getTimeFormat(mTime);
		Group<FlightModel> g=null;
		FlightListModel  fl=null;
		if(mFlightModel!=null){
			String titles =  mFlightModel.getStartCity();
			String titlee =  mFlightModel.getTargetCity();
			titles=titles.split("&")[0];
			titlee=titlee.split("&")[0];
			fl=GlobalApi.getInstance().getFlightList(t,titles,titlee,MyApplication.DEVICE_ID);
			g = new Group<FlightModel>(fl.getFlightModelList());
		}else{
			fl=GlobalApi.getInstance().GetFlightListByFlightNo(t,mFlightModdelID.getFlightNumber(),MyApplication.DEVICE_ID);
			g = new Group<FlightModel>(fl.getFlightModelList());
		}		
		sortTime(g);
		return g;
	}
	
	private void sortTime(Group g)
	{
		Collections.sort(g,new ComparatorTime());
	}
	
	@SuppressWarnings("unchecked")
	class ComparatorTime implements Comparator{   
	    public int compare(Object data1, Object data2) { 
	        FlightModel f1 = (FlightModel)data1;
	        FlightModel f2 = (FlightModel)data2;
	        String time1=f1.getStartTime();
	        String time2=f2.getStartTime();
	        String[] tempStr1=time1.split(":");
	        String[] tempStr2=time2.split(":");
	        
	        int hour1=Integer.valueOf(tempStr1[0]);
	        int minute1=Integer.valueOf(tempStr1[1]);
	        int hour2=Integer.valueOf(tempStr2[0]);
	        int minute2=Integer.valueOf(tempStr2[1]); 
	        Calendar  calendar1=Calendar.getInstance();
	        Calendar  calendar2=Calendar.getInstance();
	        calendar1.set(Calendar.HOUR,hour1);
	        calendar1.set(Calendar.MINUTE,minute1);
	        calendar2.set(Calendar.HOUR,hour2);
	        calendar2.set(Calendar.MINUTE,minute2);
	        
	        if(calendar1.after(calendar2))
	        {  
	            return 1;   
	        }else if(calendar1.before(calendar2)){
	        	return -1;  
	        }  
	        else  return 0;  
	    }   
	}
}
