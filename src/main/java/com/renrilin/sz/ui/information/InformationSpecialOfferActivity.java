/*
 * Lists discounted flight offers from one departure city over a date range, lets the user re-sort
 * them, and books a chosen offer. onCreate reads the city, airport and dates from the launching
 * intent, wires the two sort buttons and starts loading. requestApi fetches the offers only while
 * nothing is cached; after that it only re-sorts the cached group by mOrder, which the buttons set
 * and the comparators read. A tap runs a background availability lookup, matches the offer to a
 * seat, and the handler either closes the progress dialog or reports the flight as sold out.
 */
package com.renrilin.sz.ui.information;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.AirPortModel;
import com.renrilin.sz.model.BargainListModel;
import com.renrilin.sz.model.BargainModel;
import com.renrilin.sz.model.FlightNoModel;
import com.renrilin.sz.model.OrderInfoModel;
import com.renrilin.sz.model.StatusDetailModel;
import com.renrilin.sz.model.StatusModel;
import com.renrilin.sz.model.StatusSeatDetailModel;
import com.renrilin.sz.service.ServiceException;
import com.renrilin.sz.ui.common.UiUtil;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StListActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 * 特价机票列表
 * 
 * 
 */
public class InformationSpecialOfferActivity extends StListActivity {
	/**
	 * Intent extra keys; SaleActivity fills the airport and both dates.
	 */
	public static final String Extra_CITY="city";
	public static final String Extra_AIRPORT_FROM="airport_from";
	public static final String Extra_DATE_START="date_start";
	public static final String Extra_DATE_END="date_end";
	public static final String Extra_FLIGHT_OBJ = "flight_obj";
	
	/**
	 * Sort modes: NEW keeps the server order, PRICE and TIME sort ascending, and the _DOWN
	 * variants sort descending.
	 */
	static int LOAD_ORDER_NEW=0;
	static int LOAD_ORDER_PRICE=1;
	static int LOAD_ORDER_TIME=2;
	static int LOAD_ORDER_PRICE_DOWN=3;
	static int LOAD_ORDER_TIME_DOWN=4;
	
	ImageView btDiscount,btTime;
	
	String date_end;
	String date_start;
	String mCity;
	AirPortModel mAirPortFrom;
	/**
	 * Starting at NEW makes the first requestApi copy the fetched list without sorting.
	 */
	int mOrder=LOAD_ORDER_NEW;
	
	/**
	 * mBargainList stays null until the first load finishes; requestApi and both sort buttons test
	 * this to decide whether to fetch and whether sorting is allowed.
	 */
	BargainListModel mBargainListModel=null;
	Group<BargainModel> mBargainList=null;
	StatusModel mStatusModel=null;
	
	StatusDetailModel mStatusDetailModel;
	StatusSeatDetailModel mSeatDetailModel;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_special_offer_activity);
		setIsRefreshable(false);
		//获取出发地和查询日期
		if(getIntent().getExtras()!=null && getIntent().getExtras().containsKey(Extra_CITY)){
			mCity=getIntent().getExtras().getString(Extra_CITY);
		}
		// Read after the city extra, so an airport's name replaces any plain city; onClickObject
		// later reads mAirPortFrom for the start code and name.
		if(getIntent().getExtras()!=null && getIntent().getExtras().containsKey(Extra_AIRPORT_FROM)){
			mAirPortFrom=(AirPortModel) getIntent().getExtras().getSerializable(Extra_AIRPORT_FROM);
			mCity=mAirPortFrom.getName();
		}
		if(getIntent().getExtras()!=null && getIntent().getExtras().containsKey(Extra_DATE_START)){
			date_start=getIntent().getExtras().getString(Extra_DATE_START);
		}
		if(getIntent().getExtras()!=null && getIntent().getExtras().containsKey(Extra_DATE_END)){
			date_end=getIntent().getExtras().getString(Extra_DATE_END);
		}
		
		
		UiUtil.customeTitle(this, getResources().getString(R.string.flight_list));
		TextView tvCity = (TextView) findViewById(R.id.textView_city);
		// Concatenating with "" shows "null" when neither the city nor the airport extra was
		// supplied.
		tvCity.setText(mCity+"");
		//加载中不允许排序
		btTime = (ImageView) findViewById(R.id.button_time);
		btTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LinearLayout llLoading = (LinearLayout) InformationSpecialOfferActivity.this.findViewById(R.id.loadableListHolder);
				// Per the comment above, a visible loadableListHolder means loading is under way,
				// so the click is ignored.
				if (null == llLoading || llLoading.getVisibility() != View.VISIBLE) {
					// Before any data has arrived, the click only resets the icon and leaves
					// mOrder unchanged.
					if(mBargainList==null){
						btTime.setImageResource(R.drawable.ui_time_selector);
					}else{
						// Repeated clicks toggle direction: from any other mode the first click
						// gives TIME, then TIME_DOWN, then TIME again (NEW → TIME → TIME_DOWN →
						// TIME).
						if(mOrder==LOAD_ORDER_TIME){
							mOrder=LOAD_ORDER_TIME_DOWN;
							btTime.setImageResource(R.drawable.ui_time_down_selector);
						}else if(mOrder==LOAD_ORDER_TIME_DOWN){
							btTime.setImageResource(R.drawable.ui_time_selector);
							mOrder=LOAD_ORDER_TIME;
						}else{
							btTime.setImageResource(R.drawable.ui_time_selector);
							mOrder=LOAD_ORDER_TIME;
						}
						btDiscount.setSelected(false);
						btTime.setSelected(true);
						StatService.onEvent(InformationSpecialOfferActivity.this, "information_3", "促销信息-列表排序");
						MobclickAgent.onEvent(InformationSpecialOfferActivity.this, "information_3", "促销信息-列表排序");
						// Reloading reruns requestApi, which re-sorts the cached group without
						// calling the server again.
						startThread();
					}

				}
			}
		});
		
		btTime.setImageResource(R.drawable.ui_time_selector);
		btTime.setSelected(false);
		
		btDiscount = (ImageView) findViewById(R.id.button_discount);
		btDiscount.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LinearLayout llLoading = (LinearLayout) InformationSpecialOfferActivity.this.findViewById(R.id.loadableListHolder);
				if (null == llLoading || llLoading.getVisibility() != View.VISIBLE) {
					if(mBargainList==null){
						btDiscount.setImageResource(R.drawable.ui_discount_selector);
					}else{
						// Same toggle for discount: any other mode → PRICE → PRICE_DOWN → PRICE.
						if(mOrder==LOAD_ORDER_PRICE){
							mOrder=LOAD_ORDER_PRICE_DOWN;
							btDiscount.setImageResource(R.drawable.ui_discount_down_selector);
						}else if(mOrder==LOAD_ORDER_PRICE_DOWN){
							btDiscount.setImageResource(R.drawable.ui_discount_selector);
							mOrder=LOAD_ORDER_PRICE;
						}else{
							btDiscount.setImageResource(R.drawable.ui_discount_selector);
							mOrder=LOAD_ORDER_PRICE;
						}
						btDiscount.setSelected(true);
						btTime.setSelected(false);
						StatService.onEvent(InformationSpecialOfferActivity.this, "information_3", "促销信息-列表排序");
						MobclickAgent.onEvent(InformationSpecialOfferActivity.this, "information_3", "促销信息-列表排序");
						startThread();
					}
				}

			}
		});
		
		// Initial icons: discount is marked selected and time is not, while mOrder is still NEW.
		btDiscount.setImageResource(R.drawable.ui_discount_selector);
		btDiscount.setSelected(true);

		// The search-time label shows today's date, not the requested range.
		SimpleDateFormat formatdate = new SimpleDateFormat("yyyy-MM-dd");
		((TextView) findViewById(R.id.searchtime)).setText(formatdate.format(new Date()));

		super.startThread();
	}
	
	@Override
	public Group<BargainModel> requestApi() throws Exception {
		
		// Fetch only while nothing is cached; once mBargainList is set, later loads reuse
		// mBargainListModel.
		if(mBargainList==null ){
			mBargainListModel=GlobalApi.getInstance().getTJInfo(mCity,date_start,date_end);
		}
		
		if(mOrder==LOAD_ORDER_NEW){
			// NEW wraps the response list in a new Group, while the sort branches reorder
			// mBargainList in place.
			mBargainList=new Group<BargainModel>(mBargainListModel.getBargainList());
		}else if(mOrder==LOAD_ORDER_TIME || mOrder==LOAD_ORDER_TIME_DOWN ){
			if(mBargainList!=null){
				sortTime();
			}
		}else if(mOrder==LOAD_ORDER_PRICE || mOrder==LOAD_ORDER_PRICE_DOWN){
			if(mBargainList!=null){
				sortDiscount();
			}
		}
		return mBargainList;
	}
	
	/*
	 * 折扣
	 */
	private void sortDiscount(){
		// Any exception thrown while sorting, such as a discount that does not parse as a float,
		// is dropped and the group is shown as it stands.
		try{

			Collections.sort(mBargainList, new ComparatorDiscount());
		}catch(Exception e){
			
		}
		
	}
	
	
	private void sortTime(){
		try{
			Collections.sort(mBargainList, new ComparatorTime());
		}catch(Exception e){
			
		}
	}
	
	@Override
	public View createItemView(StBaseType o) {
		BargainModel model = (BargainModel) o;

		View v = LayoutInflater.from(this).inflate(R.layout.information_special_offer_item, null);
		TextView tvArrvial = (TextView) v.findViewById(R.id.arrival);
		TextView tvFlightNum = (TextView) v.findViewById(R.id.flight_num);
		TextView tvDepartureTime = (TextView) v.findViewById(R.id.departure_time);
		TextView tvPrice = (TextView) v.findViewById(R.id.price);
		TextView tvDiscount = (TextView) v.findViewById(R.id.discount);

		tvArrvial.setText(mCity+" - "+model.getTargetCity());
		tvFlightNum.setText(model.getFlightNumber());
		tvDepartureTime.setText(model.getStartFlyTime());
		// The discount string is parsed and divided by ten for display, e.g. "85" becomes 8.5.
		float d=Float.valueOf(model.getDiscount())/10.0f;
		tvDiscount.setText(d+"");
		tvPrice.setText(model.getBargainPrice());
		return v;
	}
	
	private ProgressDialog dialog;
	
	@Override
	public void onClickObject(StBaseType o) {
		// While the progress dialog is showing, further taps are ignored, so only one lookup runs
		// at a time.
		if (null == dialog || !dialog.isShowing()) {
			dialog = ProgressDialog.show(InformationSpecialOfferActivity.this, "提示", "您的请求正在处理中，请稍后...");
			
			final BargainModel bargainModel=(BargainModel)o;
			new Thread() {

				@Override
				public void run() {

					final OrderInfoModel mOrderInfo=new OrderInfoModel();
					mOrderInfo.mTravelWay="DC";
					try{
						// Queries live availability for the offer's route and start time with the
						// travel way set above.
						mStatusModel=GlobalApi.getInstance().getAv(mOrderInfo.mTravelWay, bargainModel.getGoCode(), bargainModel.getTargetCode(), bargainModel.getStartFlyTime(), "");
					}catch(ServiceException e){
						e.printStackTrace();
					}
					
					if (mStatusModel != null) {
						// The start city code and name come from the departure airport passed in
						// the intent.
						mOrderInfo.mFlightObj=new FlightNoModel();
						mOrderInfo.mFlightObj.setFlightId(bargainModel.getFlightNumber());
						mOrderInfo.mFlightObj.setStartCity(mAirPortFrom.getCode());
						mOrderInfo.mFlightObj.setStartCityName(mAirPortFrom.getName());
						mOrderInfo.mFlightObj.setTargetCity(bargainModel.getTargetCode());
						mOrderInfo.mFlightObj.setTargetCityName(bargainModel.getTargetCity());
						mOrderInfo.mStatusModel=mStatusModel;
						
						// 查找与特价航班号和价格一致的舱位
						boolean haveSeat=false;
						for(StatusDetailModel smodel:mStatusModel.getStatusDetailList()){
							if(bargainModel.getFlightNumber().equals(smodel.getFlightNumber())){
								mOrderInfo.mStatusDetailModel_go=smodel;
								for(StatusSeatDetailModel sldModel:smodel.getStatusSeatDetailList()){
									if(bargainModel.getBargainPrice().equals(sldModel.getPrice())){
										mOrderInfo.mSeatDetailModel_go=sldModel;
										mOrderInfo.mDateGo=smodel.getStartflightDate();
										mOrderInfo.mDateBack=smodel.getArriveFlightDate();
										haveSeat=true;
										break;
									}
								}
								break;
							}
						}
						
						// Message 1 shows the sold-out toast and closes the dialog; message 2 only
						// closes it before the confirmation screen opens with the order.
						if(!haveSeat){
							handle.sendEmptyMessage(1);
							return;
						}else{
							handle.sendEmptyMessage(2);
							Intent intent = new Intent(InformationSpecialOfferActivity.this, SureInfoActivity.class);
							intent.putExtra("order_info", mOrderInfo);
							UiUtil.startActivity(InformationSpecialOfferActivity.this,SureInfoActivity.class, intent);
						}
					} else {
						//航班已经销售完毕
						handle.sendEmptyMessage(1);
					}
				}
			}.start();
		}
	}
	
	/**
	 * Created during activity construction, so messages sent from the lookup thread are handled on
	 * that construction thread, where the dialog and toast are used.
	 */
	Handler handle = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if(msg.what==1){
				// The toast appears only while the dialog is still open.
				if (dialog != null && dialog.isShowing()) {
					Toast.makeText(InformationSpecialOfferActivity.this, "由于机票销售以实时信息为准，您所选择的航班已经销售结束，请选择其他航班!", Toast.LENGTH_SHORT).show();
					dialog.dismiss();
				}
			}else if(msg.what==2){
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		}
	};
	
	 
    /**
     * Reads mOrder at each compare: PRICE sorts by parsed discount ascending and any other mode
     * sorts descending, e.g. "60","85" under PRICE gives 60 then 85.
     */
    class ComparatorDiscount implements Comparator<BargainModel> {
 
        @Override
        public int compare( BargainModel data1,BargainModel data2) {
          
        	Float h1=Float.valueOf(data1.getDiscount());
        	Float h2=Float.valueOf(data2.getDiscount());
        	
        	int result;
        	if(mOrder==LOAD_ORDER_PRICE){
        		result=h1.compareTo(h2);  	
        	}else{
        		result=h2.compareTo(h1); 	
        	}
        	return result;
        }
    }
    
    
    class ComparatorTime implements Comparator<BargainModel> {
    	@Override
        public int compare( BargainModel data1,BargainModel data2) {
    		 // Only the leading yyyy-MM-dd part is parsed; parse ignores trailing text, so flights
    		 // on the same day compare equal.
    		 SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
    		 int result=0;
    		 
    		 try{
    			 Date h1=format.parse(data1.getStartFlyTime());
    			 Date h2=format.parse(data2.getStartFlyTime());
    			 
		        	// TIME sorts earliest first and any other mode sorts latest first; if either
		        	// value fails to parse, result stays 0 and the pair counts as equal.
		        	if(mOrder==LOAD_ORDER_TIME){
		        		result=h1.compareTo(h2);  	
		        	}else{
		        		result=h2.compareTo(h1); 	
		        	}
    		 
    		 }catch(ParseException e){
    			 e.printStackTrace();
    		 } 
        	return result;
        }
    }

}
