/*
 * Shows the confirmation screen for a flight booking and submits the order. onCreate reads the
 * OrderInfoModel from the intent, loads the seat-rule table into mapSources, and builds the UI.
 * showGo and showBack price each leg per passenger, and initUI stores their sum in
 * mOrderInfo.amount. When the read-terms box is ticked, the confirm button calls startThread;
 * requestApi then turns the order into a PNRData request, and onResult either reports a failure or
 * caches the flight and opens NotOrderPayActivity. initUI must run before requestApi, because it
 * writes the amount and the child prices that initPNRData sends.
 */
package com.renrilin.sz.ui.ticketbooking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.api.Tips;
import com.renrilin.sz.cache.GlobalCacheHelper;
import com.renrilin.sz.data.PNRBaseData;
import com.renrilin.sz.data.PNRData;
import com.renrilin.sz.data.PNRFlightData;
import com.renrilin.sz.data.PNRLinkData;
import com.renrilin.sz.data.PNRPassengerData;
import com.renrilin.sz.data.PNRPayData;
import com.renrilin.sz.model.FlightNoModel;
import com.renrilin.sz.model.OrderInfoModel;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.model.StatusDetailModel;
import com.renrilin.sz.model.SubmitOrderModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.common.CommonTipsActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.renrilin.sz.ui.formitem.Item_PassengerType;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NotOrderOrderInfoActivity extends StLoadableActivity{
    /**
     * Intent extra key under which the caller passes the serialized OrderInfoModel.
     */
    public static final String Extra_ORDER_INFO = "order_info";
    /**
     * Comes from the intent and is changed in place: initUI sets amount, and showGo and showBack
     * set each leg's child price before it is sent.
     */
    OrderInfoModel mOrderInfo;
    /**
     * Holds the route's city codes and names; onResult uses it to update the cached flight list
     * after an order succeeds.
     */
    FlightNoModel flightObj;
    Button btConfirm; 
    /**
     * Starts false, so the first tap on a leg's tips icon shows that leg's change-rule text. Each
     * tap flips the flag.
     */
    boolean mGoTips = false;
    boolean mBackTips = false;
    /**
     * Starts true to match a section that is open at first, so the first tap on a header collapses
     * it.
     */
    boolean isopen_go =true;
    boolean isopen_back =true;
    /**
     * Maps the first '|' field of each seat-rule record to the whole record. getContentSources
     * fills it, and showGo and showBack read it.
     */
    Map<String,Object> mapSources =new HashMap<String,Object>();
    
    //去程、返程的保险费用合计
    private int goCoast=0;
    private int backCoast=0;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Layout must be set before any findViewById call in initUI and its helpers.
    	setContentView(R.layout.ticketbooking_order_info_activity);
    	UiUtil.customeTitle(this, getText(R.string.lab_ticket_reservation).toString());
    	// Without the extra, mOrderInfo and flightObj stay null, and initUI still dereferences
    	// mOrderInfo.
    	if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(Extra_ORDER_INFO)){
    		mOrderInfo = (OrderInfoModel)getIntent().getSerializableExtra(Extra_ORDER_INFO);
    		flightObj = new FlightNoModel();
    		// flightObj gets only city codes and names from the status model, which is enough for
    		// the cache calls in onResult.
    		flightObj.setStartCity(mOrderInfo.mStatusModel.getStartCityCode());
    		flightObj.setStartCityName(mOrderInfo.mStatusModel.getStartCityName());
    		flightObj.setTargetCity(mOrderInfo.mStatusModel.getTargetCityCode());
    		flightObj.setTargetCityName(mOrderInfo.mStatusModel.getTargetCityName());
    		// Overwrites the order's own flight target with the status model's values, so showGo's
    		// route label and initPNRData's destination use the same city as flightObj.
    		mOrderInfo.mFlightObj.setTargetCity(mOrderInfo.mStatusModel.getTargetCityCode());
    		mOrderInfo.mFlightObj.setTargetCityName(mOrderInfo.mStatusModel.getTargetCityName());
    	}
    	// Must run before initUI, because showGo and showBack look up seat classes in mapSources.
    	getContentSources();
    	initUI();
	}
    
    @Override
    protected void onResult(StBaseType baseType) {
    	// Re-enables the confirm button on every outcome; the click handler disabled it to block
    	// duplicate submissions while the request ran.
    	super.onResult(baseType);
        btConfirm.setClickable(true);
    	SubmitOrderModel obj = (SubmitOrderModel)baseType;
    	// A null result gets a generic no-result toast, and the user can tap confirm again.
    	if (obj == null){
    		Toast.makeText(this, getText(R.string.fenvavik_no_result).toString(), Toast.LENGTH_LONG).show();
    		return;
    	}
    	// The order number decides the outcome: an empty string shows a fixed failure message,
    	// "-1" shows the server's own message, and any other value counts as a created order.
    	if ("".equals(obj.getOrderNumber())){
    		Toast.makeText(this, "订单生成失败，请重新预订或咨询客服热线400-000-0000。", Toast.LENGTH_LONG).show();
    	} else if ("-1".equals(obj.getOrderNumber())){
    		Toast.makeText(this, obj.getMsg(), Toast.LENGTH_LONG).show();
    	} else {
    		// ADD FLIGHT NO
    		if (flightObj != null){
    			// Removes the flight from the cache and then adds it back under the logged-in
    			// user's phone number, or under an empty string when no user is logged in.
    			GlobalCacheHelper.delFlight(this, flightObj, (MyApplication.getInstance().getUser_2()!=null)?MyApplication.getInstance().getUser_2().getPhoneNo():"");
    			GlobalCacheHelper.addMyFlight(this, flightObj, (MyApplication.getInstance().getUser_2()!=null)?MyApplication.getInstance().getUser_2().getPhoneNo():"", false);
    		}
    		Intent intent = new Intent(this, NotOrderPayActivity.class);
    		// The payment screen gets the order number, the amount string that initUI computed,
    		// and "normal" as the order origin.
    		intent.putExtra("order_info", obj.getOrderNumber());
    		intent.putExtra("order_amount", mOrderInfo.amount);
    		intent.putExtra("order_where", "normal");
    		UiUtil.startActivity(this, NotOrderPayActivity.class, intent, TicketBookingActivity.class, "2");
    	}  	
    }

    @Override
	public StBaseType requestApi() throws Exception {
    	PNRData mPNRData = new PNRData();
    	initPNRData(mPNRData);
		return GlobalApi.getInstance().submitOrder(mPNRData);
	}

	/**
	 * Parses the seat-rule content string, whose records are separated by ';' and whose fields are
	 * separated by '|'. For example, "Y|80|120;F|60|900" gives the key "Y" mapped to "Y|80|120"
	 * and the key "F" mapped to "F|60|900".
	 */
	public void getContentSources(){
		String sources = VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_ORDER_INFO_RULE);
		// Returns early on an empty content string, leaving mapSources empty, so every seat shows
		// the placeholder text.
		if(""==sources){
			return;
		}
		String[] sourceArray = sources.split(";");
		for(int i=0;i<sourceArray.length;i++){
			String[] childArray = sourceArray[i].split("\\|");
			// A later record with the same first field replaces an earlier one, because put
			// overwrites the value.
			mapSources.put(childArray[0], sourceArray[i]);
		}
	}
    
    /**
     * Copies mOrderInfo into the request sections: base data, one or two flight segments,
     * passengers, payment and contact. It reads the child prices that showGo and showBack wrote
     * earlier.
     */
    private void initPNRData(PNRData mPNRData){
    	String fligthType;
    	PNRBaseData mPnrBaseData =new PNRBaseData();
    	// mTravelWay "DC" selects the first flight-type label and a single segment; any other
    	// value selects the second label and adds the return segment.
    	if("DC".equals(mOrderInfo.mTravelWay)){
    		fligthType = getString(R.string.air_choise_come);
    	}else{
    		fligthType = getString(R.string.air_choise_come_go);
    	}
    	mPnrBaseData.setFligthType(fligthType);
    	// The price is the string initUI stored, such as "3410.0", because it comes from a float.
    	mPnrBaseData.setPrice(mOrderInfo.amount+"");
    	mPNRData.setPnrBaseData(mPnrBaseData);
    	
    	PNRFlightData mPNRFlightData = new PNRFlightData();
    	mPNRFlightData.setOrgCity(mOrderInfo.mFlightObj.getStartCity());
    	mPNRFlightData.setDstCity(mOrderInfo.mFlightObj.getTargetCity());
    	mPNRFlightData.setGoDate(mOrderInfo.mDateGo);
    	// The outbound segment takes its times and flight number from the go status detail, its
    	// fares from the go seat detail, and its taxes and airport cost from the shared status
    	// model.
    	String timeTemp = mOrderInfo.mStatusDetailModel_go.getStartflyTime();
    	mPNRFlightData.setFlightTime(timeTemp);
    	mPNRFlightData.setArriveFlightDate(mOrderInfo.mStatusDetailModel_go.getArriveFlightDate());
    	mPNRFlightData.setArriveTime(mOrderInfo.mStatusDetailModel_go.getArriveTime());
    	mPNRFlightData.setFlightNo(mOrderInfo.mStatusDetailModel_go.getFlightNumber());
    	mPNRFlightData.setAdultPrice(mOrderInfo.mSeatDetailModel_go.getPrice());
    	mPNRFlightData.setAdultSeat(mOrderInfo.mSeatDetailModel_go.getSeat());
    	mPNRFlightData.setAdultDiscount(mOrderInfo.mSeatDetailModel_go.getAfterDiscount());
    	mPNRFlightData.setAdultConstruct(mOrderInfo.mStatusModel.getAirportCost());
    	mPNRFlightData.setChildConstruct("0");
    	mPNRFlightData.setAdultOil(mOrderInfo.mStatusModel.getAdultTax());
    	// This is the child price showGo computed and stored, not a raw fare from the search
    	// results.
    	mPNRFlightData.setChildPrice(mOrderInfo.mSeatDetailModel_go.getChildPrice());
    	mPNRFlightData.setChildOil(mOrderInfo.mStatusModel.getChildTax());
    	mPNRFlightData.setOrgCityCN(mOrderInfo.mStatusModel.getStartCityName());
    	mPNRFlightData.setDstCityCN(mOrderInfo.mStatusModel.getTargetCityName());
    	mPNRFlightData.setPriceID(mOrderInfo.mSeatDetailModel_go.getPolicyID());
    	mPNRFlightData.setAdultBeforeDiscount(mOrderInfo.mSeatDetailModel_go.getBeforeDiscount());
    	mPNRFlightData.setFood(mOrderInfo.mStatusDetailModel_go.getIsFood());
    	mPNRFlightData.setStop(mOrderInfo.mStatusDetailModel_go.getIsStop());
    	mPNRFlightData.setIsShare(mOrderInfo.mStatusDetailModel_go.getIsShareFlight());
    	mPNRFlightData.setDeviceID(MyApplication.DEVICE_ID);
    	mPNRFlightData.setDeviceType(MyApplication.DEVICE_TYPE);
    	// Sends an empty user id when no user is logged in.
    	mPNRFlightData.setUserId((MyApplication.getInstance().getUser_2()==null)?"":MyApplication.getInstance().getUser_2().getUserId());
    	List<PNRFlightData> listPNRFlightData=new ArrayList<PNRFlightData>();
    	listPNRFlightData.add(mPNRFlightData);
    	// Only round trips add a second segment, built from the _back seat and status models and
    	// the return date.
    	if(!"DC".equals(mOrderInfo.mTravelWay)){
    		PNRFlightData mPNRFlightDataCome = new PNRFlightData();
    		mPNRFlightDataCome.setGoDate(mOrderInfo.mDateBack);
    		String timeTempCome = mOrderInfo.mStatusDetailModel_back.getStartflyTime();
        	mPNRFlightDataCome.setFlightTime(timeTempCome);
        	mPNRFlightDataCome.setArriveFlightDate(mOrderInfo.mStatusDetailModel_back.getArriveFlightDate());
        	mPNRFlightDataCome.setArriveTime(mOrderInfo.mStatusDetailModel_back.getArriveTime());
        	mPNRFlightDataCome.setFlightNo(mOrderInfo.mStatusDetailModel_back.getFlightNumber());
        	mPNRFlightDataCome.setAdultPrice(mOrderInfo.mSeatDetailModel_back.getPrice());
        	mPNRFlightDataCome.setAdultSeat(mOrderInfo.mSeatDetailModel_back.getSeat());
        	mPNRFlightDataCome.setAdultDiscount(mOrderInfo.mSeatDetailModel_back.getAfterDiscount());
        	mPNRFlightDataCome.setChildPrice(mOrderInfo.mSeatDetailModel_back.getChildPrice());
        	mPNRFlightDataCome.setAdultBeforeDiscount(mOrderInfo.mSeatDetailModel_back.getBeforeDiscount());
        	mPNRFlightDataCome.setPriceID(mOrderInfo.mSeatDetailModel_back.getPolicyID());
        	mPNRFlightDataCome.setFood(mOrderInfo.mStatusDetailModel_back.getIsFood());
        	mPNRFlightDataCome.setStop(mOrderInfo.mStatusDetailModel_back.getIsStop());
        	mPNRFlightDataCome.setIsShare(mOrderInfo.mStatusDetailModel_back.getIsShareFlight());
        	mPNRFlightDataCome.setDeviceID(MyApplication.DEVICE_ID);
        	mPNRFlightDataCome.setDeviceType(MyApplication.DEVICE_TYPE);
        	mPNRFlightDataCome.setUserId((MyApplication.getInstance().getUser_2()==null)?"":MyApplication.getInstance().getUser_2().getUserId());
        	listPNRFlightData.add(mPNRFlightDataCome);
    	}
    	mPNRData.setPnrFlightDataList(listPNRFlightData);
    	
    	List<PNRPassengerData> passangerList =new ArrayList<PNRPassengerData>();
    	List<PlaneUserInfoModel> selfList = mOrderInfo.mPassengerList;
    	for(PlaneUserInfoModel tempActivityDataFlyingPeople:selfList){
    		PNRPassengerData mPNRPassengerData =new PNRPassengerData();
    		// The passenger type decides below whether a birthday is sent.
    		String peopleType = tempActivityDataFlyingPeople.getPassengerType();
    		mPNRPassengerData.setPassengerType(peopleType);
    		mPNRPassengerData.setPassengerName(tempActivityDataFlyingPeople.getUserName());
    		String idType = tempActivityDataFlyingPeople.getCardType();
    		mPNRPassengerData.setCardType(idType);
    		mPNRPassengerData.setCardNo(tempActivityDataFlyingPeople.getCardNo());
    		mPNRPassengerData.setCardVIPNo(tempActivityDataFlyingPeople.getMemberNo());
    		if(PlaneUserInfoModel.TYPE_ADULTS.equals(peopleType)){
    			
    		}else if(PlaneUserInfoModel.TYPE_CHILDREN.equals(peopleType)){
    			mPNRPassengerData.setBirthday(tempActivityDataFlyingPeople.getChildBirthday());
    		}
    		// The insurance value is passed through as the passenger holds it; showGo and showBack
    		// treat any value except "0" as insured.
    		mPNRPassengerData.setInsurance(tempActivityDataFlyingPeople.getInsurance());
    		passangerList.add(mPNRPassengerData);
    	}
    	mPNRData.setPnrPassengerDataList(passangerList);
    	
    	PNRPayData mPNRPayData = new PNRPayData();
    	// The payment type is a fixed string meaning mobile phone.
    	mPNRPayData.setPayType("手机");
    	mPNRData.setPnrPayData(mPNRPayData);
    	
    	UserDetailModel userObj=MyApplication.getInstance().getUser_2();
    	PNRLinkData mPNRLinkData = new PNRLinkData();
    	mPNRLinkData.setName(mOrderInfo.mContactUserInfoModel.getUserName());
    	// Uses the logged-in user's phone when it is exactly 11 digits, and otherwise the contact
    	// person's phone. The phone field on the next line always takes the contact's number.
    	mPNRLinkData.setTel((userObj!=null && userObj.getPhoneNo()!=null && isMobileNo(userObj.getPhoneNo()))?userObj.getPhoneNo():mOrderInfo.mContactUserInfoModel.getPhoneNo());
    	mPNRLinkData.setPhone(mOrderInfo.mContactUserInfoModel.getPhoneNo());
    	// Login name and member id are empty strings for a guest checkout.
    	mPNRLinkData.setLogonName((userObj!=null)?userObj.getUserName():"");
    	mPNRLinkData.setMemberID((userObj!=null)?userObj.getMemberNo():"");
    	mPNRData.setPnrLinkData(mPNRLinkData);
    }
    
    void initUI(){
    	// Both legs are priced before any other view is filled, because each leg call also writes
    	// that leg's child price into mOrderInfo.
    	float total_money = 0;
    	float money_go = showGo();
    	float money_back = showBack();
    	// Example: an outbound total of 3410 on a one-way trip, where showBack returns 0, gives
    	// the amount "3410.0".
    	total_money += money_go + money_back;
    	mOrderInfo.amount = total_money+"";
    	TextView tvTotal = (TextView)findViewById(R.id.textView_total);
    	tvTotal.setText((money_go+money_back)+"");
    	showPassenger();
    	showContactPerson();
    	View btTips = findViewById(R.id.button_tips);
    	// Opens the shared tips screen with the ticket-booking notice key.
    	btTips.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(NotOrderOrderInfoActivity.this, CommonTipsActivity.class);
				intent.putExtra(CommonTipsActivity.Extra_KEY, VersionManagement.KEY_TICKETBOOKING_NOTICE);
				UiUtil.startActivity(NotOrderOrderInfoActivity.this, CommonTipsActivity.class, intent);
			}
		});
    	btConfirm = (Button)findViewById(R.id.button_confirm_order);
    	btConfirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CheckBox cb = (CheckBox)findViewById(R.id.checkBox_read);
				// The order is submitted only after the read-terms box is ticked; otherwise a
				// short toast asks the user to confirm.
				if(cb.isChecked()){
					// Disabling the button before starting the request stops repeated taps from
					// sending more than one order; onResult enables it again.
					btConfirm.setClickable(false);
					// The same event id and label go to both analytics services.
					StatService.onEvent(NotOrderOrderInfoActivity.this, "ticketbooking_7", "机票预订-生成订单");
					MobclickAgent.onEvent(NotOrderOrderInfoActivity.this, "ticketbooking_7", "机票预订-生成订单");
					startThread();
				} else {
					Toast.makeText(NotOrderOrderInfoActivity.this, getText(R.string.ticketbooking_payment_must).toString(), Toast.LENGTH_SHORT).show();
				}
			}
		});
    	TextView tipQuery=(TextView)findViewById(R.id.textView1);
    	// The notice text under the form comes from versioned content.
    	tipQuery.setText(VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_106));
    }
    
    /**
     * Fills the outbound section and returns its total for all passengers. The total counts fares,
     * fuel tax, airport cost (adults only) and insurance. As a side effect it stores the outbound
     * child price in mSeatDetailModel_go.
     */
    float showGo(){
    	final View root = findViewById(R.id.linearLayout_go);
    	TextView tvMoneyTicket;
    	TextView textView_oil_auit;
    	TextView textView_ticket_audit;   //成人票
    	TextView tvMoneyOil;
    	TextView textView_ticket_child;
    	TextView tvMoneyTicketChildren;  //儿童票
    	TextView textView_oil_child;
    	TextView tvMoneyOilChildren;
    	boolean hashAudit = false;
    	boolean hashChild = false;
    	TextView textView_money_ticket_title = (TextView)root.findViewById(R.id.textView_money_ticket_title);
    	TextView textView_oil_title = (TextView)root.findViewById(R.id.textView_oil_title);
    	TextView textView_ticket_common = (TextView)root.findViewById(R.id.textView_ticket_common);
    	TextView textView_oil_common = (TextView)root.findViewById(R.id.textView_oil_common);
    	textView_ticket_audit= (TextView)root.findViewById(R.id.textView_ticket_audit);
    	tvMoneyTicket = (TextView)root.findViewById(R.id.textView_go_money_ticket);
    	textView_oil_auit= (TextView)root.findViewById(R.id.textView_oil_auit);
    	tvMoneyOil = (TextView)root.findViewById(R.id.textView_go_money_oil);
    	textView_ticket_child= (TextView)root.findViewById(R.id.textView_ticket_child);
    	tvMoneyTicketChildren = (TextView)root.findViewById(R.id.textView_go_money_ticket_children);
    	textView_oil_child= (TextView)root.findViewById(R.id.textView_oil_child);
    	tvMoneyOilChildren = (TextView)root.findViewById(R.id.textView_go_money_oil_children);
    	
    	// The rule count and low-price views are looked up on the activity, not on root.
    	final TextView text_count_view = (TextView)findViewById(R.id.textView_count_view);
    	final TextView textView_low=(TextView)findViewById(R.id.textView_low);

    	TextView tvAipPort = (TextView)root.findViewById(R.id.textView_go_airport);
    	TextView tvFlightID = (TextView)root.findViewById(R.id.textView_go_flight_id);
    	TextView tvSeatTyep = (TextView)root.findViewById(R.id.textView_go_seat_type);
    	TextView tvMoneyBuild = (TextView)root.findViewById(R.id.textView_go_money_build);
    	TextView tvMoneyInsure = (TextView)root.findViewById(R.id.textView_go_money_build_);
    	TextView tvStopFood = (TextView)root.findViewById(R.id.textView_go_stop_food);
    	TextView tvChangeInfo= (TextView)findViewById(R.id.textView_go_change_info);
    	final ImageView img_go=(ImageView)findViewById(R.id.img_go);
    	// The change-rule text is filled now but stays hidden until the tips icon is tapped.
    	tvChangeInfo.setText(mOrderInfo.mSeatDetailModel_go.getReturnRule());

    	// Tapping the outbound header hides or shows the outbound details and swaps the arrow
    	// icon, tracked by isopen_go.
    	findViewById(R.id.linearLayout20).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isopen_go){
					findViewById(R.id.content_go_lin).setVisibility(View.GONE);
					img_go.setBackgroundResource(R.drawable.common_down_btn);
					isopen_go=false;
				}else{
					findViewById(R.id.content_go_lin).setVisibility(View.VISIBLE);
					img_go.setBackgroundResource(R.drawable.common_up_btn);
					isopen_go=true;
				}
			}
		});
    	
    	//check TOP count
    	if(mapSources.containsKey(mOrderInfo.mSeatDetailModel_go.getSeat().replace("舱", ""))){
			String[] sources = mapSources.get(mOrderInfo.mSeatDetailModel_go.getSeat().replace("舱", "")).toString().split("\\|");
			text_count_view.setText(sources[1]+"%");
			textView_low.setText(sources[2]);
		}else{
			text_count_view.setText("暂无");
			textView_low.setText("暂无");
		}
    	ImageView iShareView = (ImageView)root.findViewById(R.id.imageView_go_share);
    	// The tag carries the status detail to the click handler, which builds the code-share
    	// notice.
    	iShareView.setTag(mOrderInfo.mStatusDetailModel_go);
    	iShareView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				StatusDetailModel statusDetail = (StatusDetailModel)v.getTag();
				String str146 = VersionManagement.getInstance().getContentString(NotOrderOrderInfoActivity.this, VersionManagement.KEY_146);
				// Fills the {name} and {code} placeholders in the versioned template with the
				// code-share partner's name and code.
				str146 = str146.replace("{name}", statusDetail.getShareName());
				str146 = str146.replace("{code}", statusDetail.getShareCode());
				Tips.baseAlert(NotOrderOrderInfoActivity.this, "共享提示", str146);
			}
		});
    	// INVISIBLE keeps the icon's space in the row, so the layout does not shift when a flight
    	// is not code-shared.
    	if(mOrderInfo.mStatusDetailModel_go!=null && "true".equals(mOrderInfo.mStatusDetailModel_go.getIsShareFlight())){
    		iShareView.setVisibility(View.VISIBLE);
    	}else{
    		iShareView.setVisibility(View.INVISIBLE);
    	}
    	TextView tvDate = (TextView)root.findViewById(R.id.textView_go_date);
    	TextView tvStartTime = (TextView)root.findViewById(R.id.textView_go_starttime);
    	TextView tvEndTime = (TextView)root.findViewById(R.id.textView_go_endtime);
    	tvDate.setText(mOrderInfo.mStatusDetailModel_go.getStartflightDate());
    	tvStartTime.setText(mOrderInfo.mStatusDetailModel_go.getStartflyTime());
    	tvEndTime.setText(mOrderInfo.mStatusDetailModel_go.getArriveTime());
    	View tips = root.findViewById(R.id.imageView_go_tips);
    	// Toggles the change-rule text and switches the icon between the expand and collapse
    	// images; mGoTips keeps the state.
    	tips.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mGoTips = !mGoTips;
				View tvChangeInfo= findViewById(R.id.textView_go_change_info);
				ImageView img = (ImageView)v;
				if(mGoTips){
					tvChangeInfo.setVisibility(View.VISIBLE);
					img.setImageResource(R.drawable.coo_put);
				}else{
					tvChangeInfo.setVisibility(View.GONE);
					img.setImageResource(R.drawable.coo_more);
				}
			}
		});
    	int all_adaultMoneyTicket = 0;
    	int all_childMoneyTicket = 0;
    	int all_adaultMoneyOil = 0;
    	int all_childMoneyOil = 0;
    	int all_airportCost = 0;
    	int all_insurance = 0;
    	
    	// The route reads start city to target city; showBack shows the reverse.
    	tvAipPort.setText(mOrderInfo.mFlightObj.getStartCityName()+"-"+mOrderInfo.mFlightObj.getTargetCityName());
    	tvFlightID.setText(mOrderInfo.mStatusDetailModel_go.getFlightNumber());
    	tvSeatTyep.setText(mOrderInfo.mSeatDetailModel_go.getSeatTitle());
    
    	// The adult fare is truncated to an int and then rounded to the nearest ten. For example,
    	// "1234.5" gives 1234, then 123.4, which rounds to 123, then 1230.
    	int goPrice = Float.valueOf(mOrderInfo.mSeatDetailModel_go.getPrice()).intValue();
    	goPrice = Float.valueOf(Math.round(goPrice/10F)*10).intValue();
    	// Integer.valueOf needs a whole-number string here; a value like "95.5" throws
    	// NumberFormatException.
    	int goBeforeDiscout =Integer.valueOf(mOrderInfo.mSeatDetailModel_go.getBeforeDiscount());
    	// The after-discount value is truncated, so "49.9" becomes 49 and fails the at-least-50
    	// test below.
    	int goAfterDiscout = (int)Float.valueOf(mOrderInfo.mSeatDetailModel_go.getAfterDiscount()).floatValue();
    	int adaultMoneyTicket = goPrice;
    	
    	int gooriginalPrice =Float.valueOf(mOrderInfo.mSeatDetailModel_go.getPrice()).intValue();
    	gooriginalPrice =Float.valueOf(Math.round(gooriginalPrice/10F)*10).intValue();
    	int childMoneyTicket;
    	// The child fare depends on the discount. Above 100, half of getSave combined with the
    	// rounded fare is used. When both discounts are at least 50, half of the status model's
    	// flight price is used. Otherwise the child pays the rounded adult fare. Each half is
    	// rounded to tens; for example, a flight price of 1500 gives 1500/20.0 = 75, which rounds
    	// to 75, then 750.
    	if(goBeforeDiscout>100){
    		float goPriceFloatChild =Float.valueOf(mOrderInfo.mSeatDetailModel_go.getSave()+gooriginalPrice);
    		childMoneyTicket = Float.valueOf(Math.round(goPriceFloatChild/20.0)*10F).intValue();
    	}else if(goBeforeDiscout >=50 && goAfterDiscout >=50){
    		float goPriceFloatChild =Float.valueOf(mOrderInfo.mStatusModel.getFlightPrice());
    		childMoneyTicket = Float.valueOf(Math.round(goPriceFloatChild/20.0)*10F).intValue();
    	}else{
    		childMoneyTicket=goPrice;
    	}
    	// Stored as a string so initPNRData can send this child fare.
    	mOrderInfo.mSeatDetailModel_go.setChildPrice(childMoneyTicket+"");
    	// Shows the stop value, then a slash, then "有" when IsFood is "1" and "无" otherwise.
    	tvStopFood.setText(mOrderInfo.mStatusDetailModel_go.getIsStop() + "/" + (("1".equals(mOrderInfo.mStatusDetailModel_go.getIsFood()))?"有":"无"));
    	// Truncates the airport cost to whole units, so "50.8" becomes 50.
    	int moneyBuild =  Float.valueOf(mOrderInfo.mStatusModel.getAirportCost()).intValue();
    	
    	// Each adult adds one rounded fare, one adult tax and one airport cost. Each child adds
    	// one child fare and one child tax. Every passenger whose insurance is not "0" adds
    	// INSURANCE_PRICE. For example, two adults at 1230 with tax 50 and airport 50, plus one
    	// child at 750 with tax 0 and no insurance, give 2460 + 100 + 100 + 750 + 0 = 3410.
    	for(int i=0;i<mOrderInfo.mPassengerList.size();i++){
    		PlaneUserInfoModel obj =mOrderInfo.mPassengerList.get(i);
    		if(Item_PassengerType.TYPE_ADULTS.equals(obj.getPassengerType())){
    			hashAudit = true;
    			all_adaultMoneyTicket +=adaultMoneyTicket;
    			all_adaultMoneyOil += Float.valueOf(mOrderInfo.mStatusModel.getAdultTax()).intValue();
    			all_airportCost += moneyBuild;
    		}else if(Item_PassengerType.TYPE_CHILDREN.equals(obj.getPassengerType())){
    			hashChild = true;
    			all_childMoneyTicket +=childMoneyTicket;
    			all_childMoneyOil += Float.valueOf(mOrderInfo.mStatusModel.getChildTax()).intValue();
    		}
    		// Any insurance value except "0" counts as one policy, whatever the value is.
    		if(!"0".equals(obj.getInsurance())){
    			all_insurance += PlaneUserInfoModel.INSURANCE_PRICE;
    		}
    	}
    	tvMoneyTicket.setText(all_adaultMoneyTicket+"");
    	tvMoneyTicketChildren.setText(all_childMoneyTicket+"");
    	tvMoneyBuild.setText(all_airportCost+"");
    	tvMoneyOil.setText(all_adaultMoneyOil+"");
    	tvMoneyOilChildren.setText(all_childMoneyOil+"");
    	float total = all_adaultMoneyTicket+all_adaultMoneyOil+all_airportCost+all_childMoneyTicket+all_childMoneyOil+all_insurance;
    	tvMoneyInsure.setText(all_insurance+"");
    	this.goCoast=all_insurance;
    	// An adults-only or children-only group gets type-specific titles and only its own rows. A
    	// mixed group, or a list with neither type, keeps the layout as inflated.
    	if(hashAudit == true && hashChild == false){ // 没有儿童票
    		textView_money_ticket_title.setText(getString(R.string.ticketbooking_payment_money_title_ticket_audit));
    		textView_oil_title.setText(getString(R.string.ticketbooking_payment_money_title_oil_audit));
    		textView_ticket_common.setVisibility(View.GONE);
    		textView_oil_common.setVisibility(View.GONE);
    		textView_ticket_audit.setVisibility(View.VISIBLE);
    		tvMoneyTicket.setVisibility(View.VISIBLE);
    		(textView_oil_auit).setVisibility(View.VISIBLE);
    		tvMoneyOil.setVisibility(View.VISIBLE);
    		textView_ticket_child.setVisibility(View.GONE);
    		tvMoneyTicketChildren.setVisibility(View.GONE);
    		textView_oil_child.setVisibility(View.GONE);
    		tvMoneyOilChildren.setVisibility(View.GONE);
    	}else if(hashAudit == false && hashChild == true){ // 只有儿童票
    		textView_money_ticket_title.setText(getString(R.string.ticketbooking_payment_money_title_ticket_child));
    		textView_oil_title.setText(getString(R.string.ticketbooking_payment_money_title_oil_child));
    		textView_ticket_common.setVisibility(View.GONE);
    		textView_oil_common.setVisibility(View.GONE);
    		textView_ticket_audit.setVisibility(View.GONE);
    		tvMoneyTicket.setVisibility(View.GONE);
    		(textView_oil_auit).setVisibility(View.GONE);
    		tvMoneyOil.setVisibility(View.GONE);
    		textView_ticket_child.setVisibility(View.VISIBLE);
    		tvMoneyTicketChildren.setVisibility(View.VISIBLE);
    		textView_oil_child.setVisibility(View.VISIBLE);
    		tvMoneyOilChildren.setVisibility(View.VISIBLE);
    	}
    	return total;
    }
    /**
     * Works like showGo for the return leg, using the _back models and views. A null return seat
     * means a one-way trip: the section is hidden and 0 is returned, so initUI's total covers only
     * the outbound leg.
     */
    float showBack(){
    	final View root = findViewById(R.id.linearLayout_back);
    	if(mOrderInfo.mSeatDetailModel_back==null){
    		root.setVisibility(View.GONE);
    		return 0f;
    	}
    	TextView tvMoneyTicket;
    	TextView textView_oil_auit;
    	TextView textView_ticket_audit;   //成人票
    	TextView tvMoneyOil;
    	TextView textView_ticket_child;
    	TextView tvMoneyTicketChildren;  //儿童票
    	TextView textView_oil_child;
    	TextView tvMoneyOilChildren;
    	boolean hashAudit = false;
    	boolean hashChild = false;
    	TextView textView_money_ticket_title = (TextView)root.findViewById(R.id.textView_money_ticket_title_back);
    	TextView textView_oil_title = (TextView)root.findViewById(R.id.textView_oil_title_back);
    	TextView textView_ticket_common = (TextView)root.findViewById(R.id.textView_ticket_common_back);
    	TextView textView_oil_common = (TextView)root.findViewById(R.id.textView_oil_common_back);
    	textView_ticket_audit= (TextView)root.findViewById(R.id.textView_ticket_audit_back);
    	tvMoneyTicket = (TextView)root.findViewById(R.id.textView_back_money_ticket);
    	textView_oil_auit= (TextView)root.findViewById(R.id.textView_oil_auit_back);
    	tvMoneyOil = (TextView)root.findViewById(R.id.textView_back_money_oil);
    	textView_ticket_child= (TextView)root.findViewById(R.id.textView_ticket_child_back);
    	tvMoneyTicketChildren = (TextView)root.findViewById(R.id.textView_back_money_ticket_children);
    	textView_oil_child= (TextView)root.findViewById(R.id.textView_oil_child_back);
    	tvMoneyOilChildren = (TextView)root.findViewById(R.id.textView_back_money_oil_children);
    	final TextView text_count_view = (TextView)findViewById(R.id.textView_count_view_back);
    	final TextView textView_low=(TextView)findViewById(R.id.textView_low_back);
    	
    	TextView tvAipPort = (TextView)root.findViewById(R.id.textView_back_airport);
    	TextView tvFlightID = (TextView)root.findViewById(R.id.textView_back_flight_id);
    	TextView tvSeatTyep = (TextView)root.findViewById(R.id.textView_back_seat_type);
    	TextView tvMoneyBuild = (TextView)root.findViewById(R.id.textView_back_money_build);
    	TextView tvMoneyInsure = (TextView)root.findViewById(R.id.textView_back_money_build_);
    	TextView tvStopFood = (TextView)root.findViewById(R.id.textView_back_stop_food);
    	TextView tvChangeInfo= (TextView)findViewById(R.id.textView_back_change_info);
    	final ImageView img_back=(ImageView)findViewById(R.id.img_back);
    	tvChangeInfo.setText(mOrderInfo.mSeatDetailModel_back.getReturnRule());
    	// Collapses or expands the return details; isopen_back tracks the state.
    	findViewById(R.id.linearLayout10).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isopen_back){
					findViewById(R.id.content_back_lin).setVisibility(View.GONE);
					img_back.setBackgroundResource(R.drawable.common_down_btn);
					isopen_back=false;
				}else{
					findViewById(R.id.content_back_lin).setVisibility(View.VISIBLE);
					img_back.setBackgroundResource(R.drawable.common_up_btn);
					isopen_back=true;
				}
			}
		});
    	
    	
    	//check TOP count
    	if(mapSources.containsKey(mOrderInfo.mSeatDetailModel_back.getSeat().replace("舱", ""))){
			String[] sources = mapSources.get(mOrderInfo.mSeatDetailModel_back.getSeat().replace("舱", "")).toString().split("\\|");
			text_count_view.setText(sources[1]+"%");
			textView_low.setText(sources[2]);
		}else{
			text_count_view.setText("暂无");
			textView_low.setText("暂无");
		}
    	
    	TextView tvDate = (TextView)root.findViewById(R.id.textView_back_date);
    	TextView tvStartTime = (TextView)root.findViewById(R.id.textView_back_starttime);
    	TextView tvEndTime = (TextView)root.findViewById(R.id.textView_back_endtime);
    	tvDate.setText(mOrderInfo.mStatusDetailModel_back.getStartflightDate());
    	tvStartTime.setText(mOrderInfo.mStatusDetailModel_back.getStartflyTime());
    	tvEndTime.setText(mOrderInfo.mStatusDetailModel_back.getArriveTime());
    	View tips = root.findViewById(R.id.imageView_back_tips);
    	tips.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mBackTips = !mBackTips;
				View tvChangeInfo= findViewById(R.id.textView_back_change_info);
				ImageView img = (ImageView)v;
				if(mBackTips){
					tvChangeInfo.setVisibility(View.VISIBLE);
					img.setImageResource(R.drawable.coo_put);
				}else{
					tvChangeInfo.setVisibility(View.GONE);
					img.setImageResource(R.drawable.coo_more);
				}
			}
		});
    	// The return route is labeled target city to start city.
    	tvAipPort.setText(mOrderInfo.mFlightObj.getTargetCityName()+"-"+mOrderInfo.mFlightObj.getStartCityName());
    	tvFlightID.setText(mOrderInfo.mStatusDetailModel_back.getFlightNumber());
    	tvSeatTyep.setText(mOrderInfo.mSeatDetailModel_back.getSeatTitle());
    	// Uses the same rounding as the outbound fare: truncate, then round to the nearest ten.
    	int goPrice = Float.valueOf(mOrderInfo.mSeatDetailModel_back.getPrice()).intValue();
    	goPrice = Float.valueOf(Math.round(goPrice/10F)*10).intValue();
    	int goBeforeDiscout =Integer.valueOf(mOrderInfo.mSeatDetailModel_back.getBeforeDiscount());
    	int goAfterDiscout = (int)Float.valueOf(mOrderInfo.mSeatDetailModel_back.getAfterDiscount()).floatValue();
    	int adaultMoneyTicket = goPrice;
    	
    	int gooriginalPrice =Float.valueOf(mOrderInfo.mSeatDetailModel_back.getPrice()).intValue();
    	gooriginalPrice =Float.valueOf(Math.round(gooriginalPrice/10F)*10).intValue();
    	int childMoneyTicket;
    	// Uses the same three-way child-fare rule as showGo; the middle branch also halves the
    	// status model's flight price.
    	if(goBeforeDiscout>100){
    		float goPriceFloatChild =Float.valueOf(mOrderInfo.mSeatDetailModel_back.getSave()+gooriginalPrice);
    		childMoneyTicket = Float.valueOf(Math.round(goPriceFloatChild/20.0)*10F).intValue();
    	}else if(goBeforeDiscout >=50 && goAfterDiscout >=50){
    		float goPriceFloatChild =Float.valueOf(mOrderInfo.mStatusModel.getFlightPrice());
    		childMoneyTicket = Float.valueOf(Math.round(goPriceFloatChild/20.0)*10F).intValue();
    	}else{
    		childMoneyTicket=goPrice;
    	}
    	
    	
    	// initPNRData sends this stored value as the return segment's child price.
    	mOrderInfo.mSeatDetailModel_back.setChildPrice(childMoneyTicket+"");
    	// These values are replaced by the per-passenger totals after the loop below.
    	tvMoneyTicket.setText(adaultMoneyTicket+"");
    	tvMoneyTicketChildren.setText(childMoneyTicket+"");
    	tvMoneyOil.setText(mOrderInfo.mStatusModel.getAdultTax());
    	tvMoneyOilChildren.setText(mOrderInfo.mStatusModel.getChildTax());
    	tvStopFood.setText(mOrderInfo.mStatusDetailModel_back.getIsStop() + "/" + (("1".equals(mOrderInfo.mStatusDetailModel_back.getIsFood()))?"有":"无"));
    	ImageView iShareView = (ImageView)root.findViewById(R.id.imageView_back_share);
    	iShareView.setTag(mOrderInfo.mStatusDetailModel_back);
    	iShareView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				StatusDetailModel statusDetail = (StatusDetailModel)v.getTag();
				String str146 = VersionManagement.getInstance().getContentString(NotOrderOrderInfoActivity.this, VersionManagement.KEY_146);
				str146 = str146.replace("{name}", statusDetail.getShareName());
				str146 = str146.replace("{code}", statusDetail.getShareCode());
				Tips.baseAlert(NotOrderOrderInfoActivity.this, "共享提示", str146);
			}
		});
    	// The icon is shown only when the return flight is marked as code-shared with the string
    	// "true".
    	if("true".equals(mOrderInfo.mStatusDetailModel_back.getIsShareFlight())){
    		iShareView.setVisibility(View.VISIBLE);
    	}else{
    		iShareView.setVisibility(View.INVISIBLE);
    	}
    	int all_adaultMoneyTicket = 0;
    	int all_childMoneyTicket = 0;
    	int all_adaultMoneyOil = 0;
    	int all_childMoneyOil = 0;
    	int all_airportCost = 0;
    	int all_insurance = 0;
    	int moneyBuild =  Float.valueOf(mOrderInfo.mStatusModel.getAirportCost()).intValue();
    	// Sums the return leg with the same per-type rules as showGo, using the same tax and
    	// airport cost from mStatusModel.
    	for(int i=0;i<mOrderInfo.mPassengerList.size();i++){
    		PlaneUserInfoModel obj =mOrderInfo.mPassengerList.get(i);
    		if(Item_PassengerType.TYPE_ADULTS.equals(obj.getPassengerType())){
    			hashAudit = true;
    			all_adaultMoneyTicket +=adaultMoneyTicket;
    			all_adaultMoneyOil += Float.valueOf(mOrderInfo.mStatusModel.getAdultTax()).intValue();
    			all_airportCost += moneyBuild;
    		}else if(Item_PassengerType.TYPE_CHILDREN.equals(obj.getPassengerType())){
    			hashChild = true;
    			all_childMoneyTicket +=childMoneyTicket;
    			all_childMoneyOil += Float.valueOf(mOrderInfo.mStatusModel.getChildTax()).intValue();
    		}
    		if(!"0".equals(obj.getInsurance())){
    			all_insurance += PlaneUserInfoModel.INSURANCE_PRICE;
    		}
    	}
    	tvMoneyTicket.setText(all_adaultMoneyTicket+"");
    	tvMoneyTicketChildren.setText(all_childMoneyTicket+"");
    	tvMoneyBuild.setText(all_airportCost+"");
    	tvMoneyInsure.setText(all_insurance+"");
    	// Keeps the return leg's insurance total in backCoast, paired with goCoast for the
    	// outbound leg.
    	this.backCoast=all_insurance;
    	tvMoneyOil.setText(all_adaultMoneyOil+"");
    	tvMoneyOilChildren.setText(all_childMoneyOil+"");
    	// Applies the same title and visibility switch as the outbound leg to the _back views.
    	if(hashAudit == true && hashChild == false){ // 没有儿童票
    		textView_money_ticket_title.setText(getString(R.string.ticketbooking_payment_money_title_ticket_audit));
    		textView_oil_title.setText(getString(R.string.ticketbooking_payment_money_title_oil_audit));
    		textView_ticket_common.setVisibility(View.GONE);
    		textView_oil_common.setVisibility(View.GONE);
    		textView_ticket_audit.setVisibility(View.VISIBLE);
    		tvMoneyTicket.setVisibility(View.VISIBLE);
    		(textView_oil_auit).setVisibility(View.VISIBLE);
    		tvMoneyOil.setVisibility(View.VISIBLE);
    		textView_ticket_child.setVisibility(View.GONE);
    		tvMoneyTicketChildren.setVisibility(View.GONE);
    		textView_oil_child.setVisibility(View.GONE);
    		tvMoneyOilChildren.setVisibility(View.GONE);
    	}else if(hashAudit == false && hashChild == true){ // 只有儿童票
    		textView_money_ticket_title.setText(getString(R.string.ticketbooking_payment_money_title_ticket_child));
    		textView_oil_title.setText(getString(R.string.ticketbooking_payment_money_title_oil_child));
    		textView_ticket_common.setVisibility(View.GONE);
    		textView_oil_common.setVisibility(View.GONE);
    		textView_ticket_audit.setVisibility(View.GONE);
    		tvMoneyTicket.setVisibility(View.GONE);
    		(textView_oil_auit).setVisibility(View.GONE);
    		tvMoneyOil.setVisibility(View.GONE);
    		textView_ticket_child.setVisibility(View.VISIBLE);
    		tvMoneyTicketChildren.setVisibility(View.VISIBLE);
    		textView_oil_child.setVisibility(View.VISIBLE);
    		tvMoneyOilChildren.setVisibility(View.VISIBLE);
    	}
    	float total = all_adaultMoneyTicket+all_adaultMoneyOil+all_airportCost+all_childMoneyTicket+all_childMoneyOil+all_insurance;
    	return total;
    }
    
    /**
     * Rebuilds the passenger list with one row per passenger and a divider between rows but none
     * after the last. removeAllViews prevents repeated calls from doubling the rows.
     */
    void showPassenger(){
    	if(mOrderInfo.mPassengerList != null){
    		ViewGroup vg = (ViewGroup)findViewById(R.id.linearLayout_passenger);
    		vg.removeAllViews();
	    	for(int i=0;i<mOrderInfo.mPassengerList.size();i++){
	    		PlaneUserInfoModel obj = mOrderInfo.mPassengerList.get(i);
	    		vg.addView(createPassengerItemView(obj));
	    		if(i<mOrderInfo.mPassengerList.size()-1){
	    			vg.addView(UiUtil.createLine(this));
	    		}
	    	}
    	}
    }
    
    /**
     * Builds one passenger row. The caller must pass a PlaneUserInfoModel, because the argument is
     * cast without a check.
     */
    public View createPassengerItemView(StBaseType baseType){
        PlaneUserInfoModel obj = (PlaneUserInfoModel)baseType;
        // Inflates with a null parent; the row is added to the list container by showPassenger.
        View view = LayoutInflater.from(this).inflate(R.layout.ticketbooking_order_passenger_list_item, null);
        TextView tvName = (TextView)view.findViewById(R.id.textView_name);
        tvName.setText(obj.getUserName());
        TextView tvCertID = (TextView)view.findViewById(R.id.textView_cert_id);
        tvCertID.setText(obj.getCardNo());
        TextView tvMemberCardType = (TextView)view.findViewById(R.id.textView_member_type);
        // An empty member number leaves the card-type label blank. A number starting with "CA"
        // gets one label and any other number gets the other.
        if ("".equals(obj.getMemberNo())){
        	tvMemberCardType.setText("");
        } else if (!obj.getMemberNo().startsWith("CA")){
        	tvMemberCardType.setText(getText(R.string.ticketbooking_member_orginal).toString());
        } else {
        	tvMemberCardType.setText(getText(R.string.ticketbooking_member_always).toString());
        }
        TextView tvMemberCard = (TextView)view.findViewById(R.id.textView_member_card);
        tvMemberCard.setText(obj.getMemberNo());
        return view;
    }
    
    /**
     * Fills the contact name and mobile number, leaving the layout's default text when there is no
     * contact model.
     */
    void showContactPerson(){
    	View v = findViewById(R.id.linearLayout_contactperson);
    	if(mOrderInfo.mContactUserInfoModel != null){
    		TextView tvName = (TextView)v.findViewById(R.id.textView_contact_name);
    		TextView tvMobile = (TextView)v.findViewById(R.id.textView_contact_mobile);
    		
    		tvName.setText(mOrderInfo.mContactUserInfoModel.getUserName());
    		tvMobile.setText(mOrderInfo.mContactUserInfoModel.getPhoneNo());
    	}
    }
    
	/**
	 * Returns true only when the whole string is exactly 11 digits, because the pattern is
	 * anchored at both ends. For example, "12345678901" passes, while "1234567890" and
	 * "+12345678901" fail.
	 */
	public boolean isMobileNo(String mobileNo){
		String name_china = "^\\d{11}$";
		Pattern p_china = Pattern.compile(name_china);
		Matcher m_china = p_china.matcher(mobileNo);
		return m_china.find();
	}
}
