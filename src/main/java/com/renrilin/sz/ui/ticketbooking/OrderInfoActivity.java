/*
 * Shows a flight order for the user to confirm, submits it, and hands a successful order on to
 * payment. onCreate reads an OrderInfoModel from the intent and loads cabin rule entries into
 * mapSources. initUI then draws the outbound and return legs with showGo and showBack, adds their
 * totals, and writes the sum back into mOrderInfo.amount. The confirm button calls the base
 * class's startThread; requestApi builds a PNRData from mOrderInfo, and onResult handles the reply
 * by updating the cached flight list and opening PayActivity. The order of calls matters: showGo
 * and showBack store child fares in the seat models, and initPNRData reads those fares back later.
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

/*
 * 订单信息确认
 * */
public class OrderInfoActivity extends StLoadableActivity{
	/**
	 * Intent key under which onCreate expects the serialized OrderInfoModel. PayActivity is later
	 * sent the order number under the same text, but that is a different payload.
	 */
	public static final String Extra_ORDER_INFO = "order_info";
	/**
	 * The order being confirmed, and it changes while this screen runs: initUI sets amount, and
	 * showGo and showBack set the child prices. It stays null when the extra is absent, and initUI
	 * dereferences it without a check, so the extra is required.
	 */
	OrderInfoModel mOrderInfo;
	/**
	 * Route record built from the status model's city codes and names; only set when the order
	 * extra is present, and only used by onResult for the flight cache.
	 */
	FlightNoModel flightObj;
	/**
	 * Made unclickable when an order is submitted and clickable again at the start of onResult, so
	 * one tap sends one request.
	 */
	Button btConfirm;
	/**
	 * Toggle state for the outbound change-rule text; false means it is collapsed, and each tap on
	 * the tips icon flips it.
	 */
	boolean mGoTips = false;
	/**
	 * Same toggle as mGoTips, for the return leg's change-rule text.
	 */
	boolean mBackTips = false;
	/**
	 * Whether the outbound detail section is expanded; it starts true, and each tap on its header
	 * flips it and swaps the arrow icon.
	 */
	boolean isopen_go = true;
	/**
	 * Same expand state as isopen_go, for the return leg's detail section.
	 */
	boolean isopen_back = true;
	/**
	 * Cabin code mapped to the whole raw rule entry (for example "A|50|text"); showGo and showBack
	 * split the entry on "|" again and read fields 1 and 2.
	 */
	Map<String, Object> mapSources = new HashMap<String, Object>();
	/**
	 * Reads the order, derives the route objects, loads the rule table and draws the screen, in
	 * that order.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ticketbooking_order_info_activity);
		UiUtil.customeTitle(this, getText(R.string.lab_ticket_reservation)
				.toString());
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().containsKey(Extra_ORDER_INFO)) {
				mOrderInfo = (OrderInfoModel) getIntent().getSerializableExtra(
						Extra_ORDER_INFO);
				// flightObj copies its cities from the status model and not from mFlightObj, so
				// the cached route uses the same codes that the order screen shows.
				flightObj = new FlightNoModel();
				flightObj.setStartCity(mOrderInfo.mStatusModel.getStartCityCode());
				flightObj.setStartCityName(mOrderInfo.mStatusModel.getStartCityName());
				flightObj.setTargetCity(mOrderInfo.mStatusModel.getTargetCityCode());
				flightObj.setTargetCityName(mOrderInfo.mStatusModel.getTargetCityName());
				// Only the target city of mFlightObj is replaced by the status model's; its start
				// city stays as it arrived. showGo, showBack and initPNRData all read these
				// cities.
				mOrderInfo.mFlightObj.setTargetCity(mOrderInfo.mStatusModel.getTargetCityCode());
				mOrderInfo.mFlightObj.setTargetCityName(mOrderInfo.mStatusModel.getTargetCityName());
			}
		}
		// getContentSources must run before initUI, because showGo and showBack look up mapSources
		// while drawing.
		getContentSources();
		initUI();
	}
	
	/**
	 * Handles the submit reply; the SubmitOrderModel's order number selects one of four outcomes.
	 */
	@Override
	protected void onResult(StBaseType baseType) {
		super.onResult(baseType);
		// The button is re-enabled before any branch, so after every outcome, success or not, the
		// user can tap again.
		btConfirm.setClickable(true);
		SubmitOrderModel obj = (SubmitOrderModel) baseType;
		// A null result means there was no reply; an empty order number means the order was not
		// created; "-1" means the server's own message from getMsg is shown.
		if (obj == null) {
			Toast.makeText(this, getText(R.string.fenvavik_no_result).toString(),
					Toast.LENGTH_LONG).show();
		}else if("".equals(obj.getOrderNumber())){
			Toast.makeText(this,"订单生成失败，请重新预订或咨询深航服务热线95080。",Toast.LENGTH_LONG).show();
		}else if("-1".equals(obj.getOrderNumber())){
			Toast.makeText(this,obj.getMsg(),Toast.LENGTH_LONG).show();
		} else {
			
			// Any other order number is taken as success. The route is removed from the cache for
			// the logged-in user's phone number and then added back.
			if(flightObj!=null){
				GlobalCacheHelper.delFlight(this, flightObj, MyApplication.getInstance().getUser_2().getPhoneNo());
				GlobalCacheHelper.addMyFlight(this, flightObj, MyApplication.getInstance().getUser_2().getPhoneNo(),false);
			}
			// PayActivity receives the order number, the amount string computed in initUI (for
			// example "1530.0", since it came from a float) and the origin tag "normal".
			Intent intent = new Intent(OrderInfoActivity.this,
					PayActivity.class);
			intent.putExtra("order_info",
					obj.getOrderNumber());
			intent.putExtra("order_amount",mOrderInfo.amount);
			intent.putExtra("order_where", "normal");
			UiUtil.startActivity(OrderInfoActivity.this, PayActivity.class,
					intent, TicketBookingActivity.class,"2");
		} 
	}

	/**
	 * Called for the request started by the confirm button. It builds a new PNRData from
	 * mOrderInfo each time, so values set during initUI, such as amount and the child prices, are
	 * included.
	 */
	@Override
	public StBaseType requestApi() throws Exception {
		PNRData mPNRData = new PNRData();
		initPNRData(mPNRData);
		return GlobalApi.getInstance().submitOrder(mPNRData);
	}
	
	/**
	 * 获取订单舱位规则数据源，按舱位代码存入mapSources
	 */
	public void getContentSources(){
		
		// The content string holds entries separated by ";" with fields separated by "|"; the
		// first field is the cabin code. For example, "A|50|x;B|70|y" yields the keys A and B,
		// each mapped to its whole entry.
		String sources = VersionManagement.getInstance().getContentString(OrderInfoActivity.this, VersionManagement.KEY_ORDER_INFO_RULE);
		if(""!=sources){
			String[] valueString=sources.split(";");
			for(int i=0;i<valueString.length;i++){
				String[] childString=valueString[i].split("\\|");
				// The whole entry is stored, not its split fields; if a cabin code appears twice,
				// the later entry replaces the earlier one.
				mapSources.put(childString[0], valueString[i]);
			}
		}
		else{
			return;
		}
	
	}

	/**
	 * Fills the request in five parts: base data, flight segments, passengers, payment, and
	 * contact. It reads only mOrderInfo and the logged-in user from MyApplication.
	 */
	private void initPNRData(PNRData mPNRData) {
		// 基础数据
		PNRBaseData mPnrBaseData = new PNRBaseData();
		String fligthType = "";
		// When mTravelWay is "DC", the order is labeled with one string and gets one segment; any
		// other value gets the other label plus a return segment further down.
		if ("DC".equals(mOrderInfo.mTravelWay)) {
			fligthType = getString(R.string.air_choise_come);
		} else {
			fligthType = getString(R.string.air_choise_come_go);
		}
		mPnrBaseData.setFligthType(fligthType);
		// The price is amount as set by initUI, i.e. the float total turned into text, for example
		// "1530.0".
		mPnrBaseData.setPrice(mOrderInfo.amount+"");
		mPNRData.setPnrBaseData(mPnrBaseData);
		
		// 航班信息列表
		PNRFlightData mPNRFlightData = new PNRFlightData();
		// The outbound segment takes its cities from mFlightObj, whose target city onCreate
		// aligned with the status model.
		mPNRFlightData.setOrgCity(mOrderInfo.mFlightObj.getStartCity());
		mPNRFlightData.setDstCity(mOrderInfo.mFlightObj.getTargetCity());
		mPNRFlightData.setGoDate(mOrderInfo.mDateGo);
		
		String timeTemp=mOrderInfo.mStatusDetailModel_go.getStartflyTime();
		mPNRFlightData.setFlightTime(timeTemp);
		mPNRFlightData.setArriveFlightDate(mOrderInfo.mStatusDetailModel_go.getArriveFlightDate());
		mPNRFlightData.setArriveTime(mOrderInfo.mStatusDetailModel_go.getArriveTime());
		mPNRFlightData.setFlightNo(mOrderInfo.mStatusDetailModel_go.getFlightNumber());
		
		mPNRFlightData.setAdultPrice(mOrderInfo.mSeatDetailModel_go.getPrice());
		mPNRFlightData.setAdultSeat(mOrderInfo.mSeatDetailModel_go.getSeat());
		mPNRFlightData.setAdultDiscount(mOrderInfo.mSeatDetailModel_go.getAfterDiscount());
		// The adult construction fee is the status model's airport cost, and the child
		// construction fee is fixed at "0". This matches showGo, which charges airport cost only
		// for adults.
		mPNRFlightData.setAdultConstruct(mOrderInfo.mStatusModel.getAirportCost());
		mPNRFlightData.setChildConstruct("0");
		mPNRFlightData.setAdultOil(mOrderInfo.mStatusModel.getAdultTax());
		// This child price is the value showGo stored in the outbound seat model, so initUI must
		// run before a request is built.
		mPNRFlightData.setChildPrice(mOrderInfo.mSeatDetailModel_go.getChildPrice());
		mPNRFlightData.setChildOil(mOrderInfo.mStatusModel.getChildTax());

		mPNRFlightData.setOrgCityCN(mOrderInfo.mStatusModel.getStartCityName());
		mPNRFlightData.setDstCityCN(mOrderInfo.mStatusModel.getTargetCityName());
		
		// 优惠政策
		mPNRFlightData.setPriceID(mOrderInfo.mSeatDetailModel_go.getPolicyID());
		mPNRFlightData.setAdultBeforeDiscount(mOrderInfo.mSeatDetailModel_go.getBeforeDiscount());
		mPNRFlightData.setFood(mOrderInfo.mStatusDetailModel_go.getIsFood());
		mPNRFlightData.setStop(mOrderInfo.mStatusDetailModel_go.getIsStop());
		mPNRFlightData.setIsShare(mOrderInfo.mStatusDetailModel_go.getIsShareFlight());
		
		mPNRFlightData.setDeviceID(MyApplication.DEVICE_ID);
		mPNRFlightData.setDeviceType(MyApplication.DEVICE_TYPE);
		mPNRFlightData.setUserId(MyApplication.getInstance().getUser_2().getUserId());
		
		List<PNRFlightData> listPNRFlightData = new ArrayList<PNRFlightData>();
		listPNRFlightData.add(mPNRFlightData);
		// The return segment is added only for non-"DC" orders and reads the _back status and seat
		// models; its child price is the one showBack stored.
		if (!"DC".equals(mOrderInfo.mTravelWay)) {
			PNRFlightData mPNRFlightDataCome = new PNRFlightData();
			mPNRFlightDataCome.setGoDate(mOrderInfo.mDateBack);
			
			String timeTempCome=mOrderInfo.mStatusDetailModel_back.getStartflyTime();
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
			mPNRFlightDataCome.setUserId(MyApplication.getInstance().getUser_2().getUserId());
			listPNRFlightData.add(mPNRFlightDataCome);
		}
		mPNRData.setPnrFlightDataList(listPNRFlightData);

		// 旅客信息列表
		List<PNRPassengerData> passangerList = new ArrayList<PNRPassengerData>();
		List<PlaneUserInfoModel> selfList = mOrderInfo.mPassengerList;
		// Builds one passenger record per entry of mPassengerList, in list order.
		for (PlaneUserInfoModel tempActivityDataFlyingPeople : selfList) {
			PNRPassengerData mPNRPassengerData = new PNRPassengerData();
			String peopleType = tempActivityDataFlyingPeople.getPassengerType();
			mPNRPassengerData.setPassengerType(peopleType);
			mPNRPassengerData.setPassengerName(tempActivityDataFlyingPeople
					.getUserName());
			
			String idType = tempActivityDataFlyingPeople.getCardType();
			mPNRPassengerData.setCardType(idType);
			mPNRPassengerData.setCardNo(tempActivityDataFlyingPeople
					.getCardNo());
			mPNRPassengerData.setCardVIPNo(tempActivityDataFlyingPeople.getMemberNo());
			
			// 儿童需要填写生日
			if (!PlaneUserInfoModel.TYPE_ADULTS.equals(peopleType)
					&& PlaneUserInfoModel.TYPE_CHILDREN.equals(peopleType)) {
				// The birthday is set only when the passenger type equals TYPE_CHILDREN; the first
				// test in the condition adds nothing to that.
				mPNRPassengerData.setBirthday(tempActivityDataFlyingPeople.getChildBirthday());
			}
			mPNRPassengerData.setInsurance(tempActivityDataFlyingPeople.getInsurance());
			
			passangerList.add(mPNRPassengerData);
		}
		mPNRData.setPnrPassengerDataList(passangerList);

		// 付款数据
		PNRPayData mPNRPayData = new PNRPayData();
		// The payment type is always this fixed string.
		mPNRPayData.setPayType("手机");
		mPNRData.setPnrPayData(mPNRPayData);

		// 联系数据
		UserDetailModel userObj= MyApplication.getInstance().getUser_2();
		PNRLinkData mPNRLinkData = new PNRLinkData();
		mPNRLinkData.setName(mOrderInfo.mContactUserInfoModel.getUserName());
		// Tel is the logged-in user's phone number when it is exactly 11 digits, and the contact's
		// phone number otherwise; Phone is always the contact's number.
		mPNRLinkData.setTel(isMobileNo(userObj.getPhoneNo())?userObj.getPhoneNo():mOrderInfo.mContactUserInfoModel.getPhoneNo());
		mPNRLinkData.setPhone(mOrderInfo.mContactUserInfoModel.getPhoneNo());
		mPNRLinkData.setLogonName(userObj.getUserName());
		mPNRLinkData.setMemberID(userObj.getMemberNo());
		mPNRData.setPnrLinkData(mPNRLinkData);

	}

	/**
	 * Adds the two leg totals, stores the sum as text in mOrderInfo.amount for requestApi and
	 * PayActivity, and shows the same sum. showBack returns 0 when there is no return leg, so
	 * one-way orders total the outbound leg only.
	 */
	void initUI() {
		float total_money = 0;
		float money_go = showGo();
		float money_back = showBack();
		total_money = money_go + money_back;
		mOrderInfo.amount=total_money+"";
		TextView tvTotal = (TextView) findViewById(R.id.textView_total);
		tvTotal.setText((money_go + money_back)+"");

		// The passenger and contact panels only display data and do not affect the amount.
		showPassenger();
		showContactPerson();
		
		// Opens the booking notice in CommonTipsActivity through the KEY_TICKETBOOKING_NOTICE
		// content key.
		View btTips=findViewById(R.id.button_tips);
		btTips.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(OrderInfoActivity.this,
						CommonTipsActivity.class);
				intent.putExtra(CommonTipsActivity.Extra_KEY,
						VersionManagement.KEY_TICKETBOOKING_NOTICE);
				UiUtil.startActivity(OrderInfoActivity.this,
						CommonTipsActivity.class, intent);
			}
		});

		btConfirm = (Button) findViewById(R.id.button_confirm_order);
		btConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Submission requires the read checkbox to be ticked; otherwise only a short toast
				// is shown and the button stays active.
				CheckBox cb = (CheckBox) findViewById(R.id.checkBox_read);
				if (!cb.isChecked()) {
					Toast.makeText(
							OrderInfoActivity.this,
							OrderInfoActivity.this.getText(
									R.string.ticketbooking_payment_must)
									.toString(), Toast.LENGTH_SHORT).show();
				} else {
					// Clicks are blocked before the analytics events and startThread, so repeated
					// taps cannot start a second request until onResult re-enables the button.
					btConfirm.setClickable(false);
					/**
					 * 百度打点
					 * */
					StatService.onEvent(
							OrderInfoActivity.this, "ticketbooking_7",
							"机票预订-生成订单");
					/**
					 * 友盟打点
					 * */
					MobclickAgent
							.onEvent(OrderInfoActivity.this, "ticketbooking_7",
									"机票预订-生成订单");
					OrderInfoActivity.this.startThread();
				}
			}
		});
		
		TextView tipQuery=(TextView)findViewById(R.id.textView1);
		// The hint text comes from the KEY_106 content entry.
		tipQuery.setText(VersionManagement.getInstance().getContentString(OrderInfoActivity.this, VersionManagement.KEY_106));
	}

	/**
	 * Draws the outbound leg, works out the adult and child fares, stores the child fare in the
	 * outbound seat model, and returns the leg total summed over all passengers.
	 */
	float showGo() {
		final View root = findViewById(R.id.linearLayout_go);

		boolean hashAudit = false;// 是否有成人票
		boolean hashChild = false;// 是否有儿童票
		// 控件
		TextView textView_money_ticket_title = (TextView) root.findViewById(R.id.textView_money_ticket_title);
		TextView textView_oil_title = (TextView) root.findViewById(R.id.textView_oil_title);

		TextView textView_ticket_common = (TextView) root
				.findViewById(R.id.textView_ticket_common);
		TextView textView_oil_common = (TextView) root
				.findViewById(R.id.textView_oil_common);

		TextView textView_ticket_audit = (TextView) root
				.findViewById(R.id.textView_ticket_audit);
		TextView tvMoneyTicket = (TextView) root
				.findViewById(R.id.textView_go_money_ticket);
		TextView textView_oil_auit = (TextView) root.findViewById(R.id.textView_oil_auit);
		TextView tvMoneyOil = (TextView) root
				.findViewById(R.id.textView_go_money_oil);

		TextView textView_ticket_child = (TextView) root
				.findViewById(R.id.textView_ticket_child);
		TextView tvMoneyTicketChildren = (TextView) root
				.findViewById(R.id.textView_go_money_ticket_children);
		TextView textView_oil_child = (TextView) root
				.findViewById(R.id.textView_oil_child);
		TextView tvMoneyOilChildren = (TextView) root
				.findViewById(R.id.textView_go_money_oil_children);

		
		TextView text_count_view = (TextView) findViewById(R.id.textView_count_view);
		TextView textView_low = (TextView) findViewById(R.id.textView_low);
		
		
		TextView tvAipPort = (TextView) root
				.findViewById(R.id.textView_go_airport);
		TextView tvFlightID = (TextView) root
				.findViewById(R.id.textView_go_flight_id);
		TextView tvSeatTyep = (TextView) root
				.findViewById(R.id.textView_go_seat_type);

		TextView tvMoneyBuild = (TextView) root
				.findViewById(R.id.textView_go_money_build);
		TextView tvMoneyInsure = (TextView) root
				.findViewById(R.id.textView_go_money_build_);
		TextView tvStopFood = (TextView) root
				.findViewById(R.id.textView_go_stop_food);
		TextView tvChangeInfo = (TextView) findViewById(R.id.textView_go_change_info);
		final ImageView img_go= (ImageView) findViewById(R.id.img_go);
		
		// The change-rule text is filled now but only shown when the tips icon toggles it on.
		tvChangeInfo.setText(mOrderInfo.mSeatDetailModel_go.getReturnRule());
		
		// Tapping the leg header collapses or expands content_go_lin and switches the arrow
		// drawable, tracked by isopen_go.
		findViewById(R.id.linearLayout20).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View paramView) {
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

		// The seat code without "舱" is the lookup key. A matching entry shows field 1 with "%" and
		// field 2, so each entry needs at least three fields; otherwise both views show "暂无".
		if(mapSources.containsKey(mOrderInfo.mSeatDetailModel_go.getSeat().replace("舱", ""))){
			String[] sources = mapSources.get(mOrderInfo.mSeatDetailModel_go.getSeat().replace("舱", "")).toString().split("\\|");
			text_count_view.setText(sources[1]+"%");
			textView_low.setText(sources[2]);
		}else{
			text_count_view.setText("暂无");
			textView_low.setText("暂无");
		}
		
		ImageView iShareView = (ImageView) root
				.findViewById(R.id.imageView_go_share);
		// The tag carries the status model to the click handler, which fills {name} and {code} in
		// the KEY_146 template with the share name and share code.
		iShareView.setTag(mOrderInfo.mStatusDetailModel_go);
		iShareView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) {
				StatusDetailModel _obj = (StatusDetailModel) paramView.getTag();
				String str146 = VersionManagement.getInstance().getContentString(
						OrderInfoActivity.this, VersionManagement.KEY_146);
				str146 = str146.replace("{name}", _obj.getShareName());
				str146 = str146.replace("{code}", _obj.getShareCode());
				Tips.baseAlert(OrderInfoActivity.this, "共享提示", str146);
			}
		});
		// The share icon is visible only when isShareFlight is exactly "true"; INVISIBLE keeps its
		// space in the layout.
		if (mOrderInfo.mStatusDetailModel_go != null
				&& "true".equals(mOrderInfo.mStatusDetailModel_go.getIsShareFlight())) {
			iShareView.setVisibility(View.VISIBLE);
		} else {
			iShareView.setVisibility(View.INVISIBLE);
		}
		// 显示信息
		TextView tvDate = (TextView) root.findViewById(R.id.textView_go_date);
		TextView tvStartTime = (TextView) root
				.findViewById(R.id.textView_go_starttime);
		TextView tvEndTime = (TextView) root
				.findViewById(R.id.textView_go_endtime);
		tvDate.setText(mOrderInfo.mStatusDetailModel_go.getStartflightDate());
		tvStartTime.setText(mOrderInfo.mStatusDetailModel_go.getStartflyTime());
		tvEndTime.setText(mOrderInfo.mStatusDetailModel_go.getArriveTime());
		// tips

		View tips = root.findViewById(R.id.imageView_go_tips);
		tips.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap flips mGoTips and switches both the change text's visibility and the
				// icon.
				mGoTips = !mGoTips;
				View tvChangeInfo = findViewById(R.id.textView_go_change_info);
				ImageView img = (ImageView) v;
				if (mGoTips) {
					tvChangeInfo.setVisibility(View.VISIBLE);
					img.setImageResource(R.drawable.coo_put);
				} else {
					tvChangeInfo.setVisibility(View.GONE);
					img.setImageResource(R.drawable.coo_more);
				}
			}
		});

		tvAipPort.setText(mOrderInfo.mFlightObj.getStartCityName() + "-"
				+ mOrderInfo.mFlightObj.getTargetCityName());
		tvFlightID.setText(mOrderInfo.mStatusDetailModel_go.getFlightNumber());
		tvSeatTyep.setText(mOrderInfo.mSeatDetailModel_go.getSeatTitle());

		// 显示费用
		float goPriceFloatTemp = Math.round(Float.valueOf(mOrderInfo.mSeatDetailModel_go.getPrice()).floatValue()
				 / 10.0);
		// The adult fare is rounded to the nearest ten: "1234" gives 123.4, which rounds to 123,
		// so 1230; "1235" gives 123.5, which rounds to 124, so 1240.
		int goPrice = Float.valueOf(goPriceFloatTemp * 10).intValue();
		
		// The before-discount value must be an integer string, while the after-discount value is
		// parsed as a float and truncated.
		int goBeforeDiscout = Integer.valueOf(mOrderInfo.mSeatDetailModel_go.getBeforeDiscount());
		int goAfterDiscout =(int)(Float.valueOf(mOrderInfo.mSeatDetailModel_go.getAfterDiscount()).floatValue());
		
		/*
		 * 计算儿童票价：折前折扣大于100时取(节省金额+原价)的一半，
		 * 折前折后折扣均不低于50时取全价的一半，均按十元取整；否则与成人票价相同。
		 */
		int adaultMoneyTicket=goPrice;
		
		float gooriginalPriceFloat=Float.valueOf(mOrderInfo.mSeatDetailModel_go.getPrice()).intValue();
		float gooriginalPriceTemp=Math.round(gooriginalPriceFloat /10.0);
		// gooriginalPrice truncates the price to a whole number and then rounds it to the nearest
		// ten the same way, for example "1234.6" becomes 1234 and then 1230.
		int gooriginalPrice=Float.valueOf(gooriginalPriceTemp*10).intValue();
		
		int childMoneyTicket=0;
		// Dividing by 20 and multiplying by 10 halves a value and rounds it to ten. The first
		// branch applies this to getSave() combined with gooriginalPrice.
		if (goBeforeDiscout > 100) {
			float goPriceFloatChild = Float.valueOf(mOrderInfo.mSeatDetailModel_go.getSave() + gooriginalPrice);
			
			float goPriceFloatTempChild = Math.round(goPriceFloatChild / 20.0);
			int goPriceChild = Float.valueOf(goPriceFloatTempChild * 10).intValue();
			childMoneyTicket = goPriceChild;
		} else if (goBeforeDiscout >= 50 && goAfterDiscout >= 50) {
			float goPriceFloatChild = Float.valueOf(mOrderInfo.mStatusModel.getFlightPrice());
			
			float goPriceFloatTempChild = Math.round(goPriceFloatChild / 20.0);
			int goPriceChild = Float.valueOf(goPriceFloatTempChild * 10).intValue();
			childMoneyTicket = goPriceChild;
		} else {
			// In every other case a child pays the rounded adult fare.
			childMoneyTicket = goPrice;
		}
		
		// The child fare is stored here as text; initPNRData reads it back through getChildPrice.
		mOrderInfo.mSeatDetailModel_go.setChildPrice(childMoneyTicket+"");
		
		// Shows the stop value as given, then "有" when isFood is "1" and "无" for any other value.
		tvStopFood.setText(mOrderInfo.mStatusDetailModel_go.getIsStop() + "/"
				+ ("1".equals(mOrderInfo.mStatusDetailModel_go.getIsFood()) ? "有" : "无"));

		int all_childMoneyTicket = 0;
		int all_adaultMoneyTicket = 0;
		int all_childMoneyOil = 0;
		int all_adaultMoneyOil = 0;
		int all_airportCost = 0;
		int all_insurance = 0;
		// The airport cost is truncated to whole units and charged once per adult only.
		int moneyBuild = Float.valueOf(mOrderInfo.mStatusModel.getAirportCost()).intValue();
		// Adults add the fare, the adult tax and the airport cost; children add the child fare and
		// the child tax. Every passenger adds INSURANCE_PRICE unless insurance is "0". For
		// example, two adults at 1230 with tax 50 and airport cost 50, plus one child at 620 with
		// tax 0, total 2460+100+100+620 = 3280.
		for (int i = 0; i < mOrderInfo.mPassengerList.size(); i++) {
			PlaneUserInfoModel obj = mOrderInfo.mPassengerList.get(i);
			if (Item_PassengerType.TYPE_ADULTS.equals(obj
					.getPassengerType())) {
				hashAudit = true;
				all_adaultMoneyTicket += adaultMoneyTicket;
				all_adaultMoneyOil += Float.valueOf(
						mOrderInfo.mStatusModel.getAdultTax()).intValue();
				all_airportCost += moneyBuild;
			} else if (Item_PassengerType.TYPE_CHILDREN.equals(obj
					.getPassengerType())) {
				hashChild = true;
				all_childMoneyTicket += childMoneyTicket;
				all_childMoneyOil += Float.valueOf(
						mOrderInfo.mStatusModel.getChildTax()).intValue();
			}
			if(!"0".equals(obj.getInsurance())){
				all_insurance += PlaneUserInfoModel.INSURANCE_PRICE;
			}
		}

		tvMoneyTicket.setText(all_adaultMoneyTicket + "");
		tvMoneyTicketChildren.setText(all_childMoneyTicket + "");
		tvMoneyBuild.setText(all_airportCost + "");

		tvMoneyOil.setText(all_adaultMoneyOil + "");
		tvMoneyOilChildren.setText(all_childMoneyOil + "");
		// Totals are whole numbers because each tax and fee was truncated to an int before being
		// added.
		int total = all_adaultMoneyTicket + all_adaultMoneyOil
				+ all_airportCost + all_childMoneyTicket + all_childMoneyOil + all_insurance;
		//保险
		tvMoneyInsure.setText(all_insurance + "");
		// Keeps this leg's insurance sum in goCoast.
		goCoast = all_insurance;
		// With adults only, the child rows are hidden; with children only, the adult rows are
		// hidden. A mixed list leaves the layout's defaults in place.
		if (hashAudit && !hashChild) {
			textView_money_ticket_title.setText(getString(R.string.ticketbooking_payment_money_title_ticket_audit));
			textView_oil_title.setText(getString(R.string.ticketbooking_payment_money_title_oil_audit));
			textView_ticket_common.setVisibility(View.GONE);
			textView_oil_common.setVisibility(View.GONE);
			textView_ticket_audit.setVisibility(View.VISIBLE);
			tvMoneyTicket.setVisibility(View.VISIBLE);
			textView_oil_auit.setVisibility(View.VISIBLE);
			tvMoneyOil.setVisibility(View.VISIBLE);
			textView_ticket_child.setVisibility(View.GONE);
			tvMoneyTicketChildren.setVisibility(View.GONE);
			textView_oil_child.setVisibility(View.GONE);
			tvMoneyOilChildren.setVisibility(View.GONE);
		} else if (!hashAudit && hashChild) {
			textView_money_ticket_title.setText(getString(R.string.ticketbooking_payment_money_title_ticket_child));
			textView_oil_title.setText(getString(R.string.ticketbooking_payment_money_title_oil_child));
			textView_ticket_common.setVisibility(View.GONE);
			textView_oil_common.setVisibility(View.GONE);
			textView_ticket_audit.setVisibility(View.GONE);
			tvMoneyTicket.setVisibility(View.GONE);
			textView_oil_auit.setVisibility(View.GONE);
			tvMoneyOil.setVisibility(View.GONE);
			textView_ticket_child.setVisibility(View.VISIBLE);
			tvMoneyTicketChildren.setVisibility(View.VISIBLE);
			textView_oil_child.setVisibility(View.VISIBLE);
			tvMoneyOilChildren.setVisibility(View.VISIBLE);
		}

		return total;
	}
	
	/**
	 * Insurance sum of the outbound leg, written by showGo.
	 */
	private int goCoast = 0;
	
	/**
	 * Insurance sum of the return leg, written by showBack.
	 */
	private int backCoast = 0;

	/**
	 * Mirrors showGo for the return leg, using the _back models and view ids. It hides the panel
	 * and returns 0 when there is no return seat model.
	 */
	float showBack() {
		View root = findViewById(R.id.linearLayout_back);
		// Only the seat model decides whether a return leg exists; when it is set, the _back
		// status model is read as well.
		if (mOrderInfo.mSeatDetailModel_back == null) {
			root.setVisibility(View.GONE);
			return 0;
		}

		boolean hashAudit = false;// 是否有成人票
		boolean hashChild = false;// 是否有儿童票
		// 控件
		TextView textView_money_ticket_title = (TextView) root.findViewById(R.id.textView_money_ticket_title_back);
		TextView textView_oil_title = (TextView) root.findViewById(R.id.textView_oil_title_back);

		TextView textView_ticket_common = (TextView) root
				.findViewById(R.id.textView_ticket_common_back);
		TextView textView_oil_common = (TextView) root
				.findViewById(R.id.textView_oil_common_back);

		TextView textView_ticket_audit = (TextView) root
				.findViewById(R.id.textView_ticket_audit_back);
		TextView tvMoneyTicket = (TextView) root
				.findViewById(R.id.textView_back_money_ticket);
		TextView textView_oil_auit = (TextView) root.findViewById(R.id.textView_oil_auit_back);
		TextView tvMoneyOil = (TextView) root
				.findViewById(R.id.textView_back_money_oil);

		TextView textView_ticket_child = (TextView) root
				.findViewById(R.id.textView_ticket_child_back);
		TextView tvMoneyTicketChildren = (TextView) root
				.findViewById(R.id.textView_back_money_ticket_children);
		TextView textView_oil_child = (TextView) root
				.findViewById(R.id.textView_oil_child_back);
		TextView tvMoneyOilChildren = (TextView) root
				.findViewById(R.id.textView_back_money_oil_children);
		
		TextView text_count_view_back = (TextView) findViewById(R.id.textView_count_view_back);
		TextView textView_low_back = (TextView) findViewById(R.id.textView_low_back);
		
		TextView tvAipPort = (TextView) root
				.findViewById(R.id.textView_back_airport);
		TextView tvFlightID = (TextView) root
				.findViewById(R.id.textView_back_flight_id);
		TextView tvSeatTyep = (TextView) root
				.findViewById(R.id.textView_back_seat_type);

		TextView tvMoneyBuild = (TextView) root
				.findViewById(R.id.textView_back_money_build);
		TextView tvMoneyInsure = (TextView) root
				.findViewById(R.id.textView_back_money_build_);
		TextView tvStopFood = (TextView) root
				.findViewById(R.id.textView_back_stop_food);
		TextView tvChangeInfo = (TextView) findViewById(R.id.textView_back_change_info);
		final ImageView img_back= (ImageView) findViewById(R.id.img_back);
		tvChangeInfo.setText(mOrderInfo.mSeatDetailModel_back.getReturnRule());
		
		// Tapping the return header toggles content_back_lin and its arrow, tracked by
		// isopen_back.
		findViewById(R.id.linearLayout10).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) {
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
		
		// Same cabin-rule lookup as the outbound leg, with the same need for at least three fields
		// per entry.
		if(mapSources.containsKey(mOrderInfo.mSeatDetailModel_back.getSeat().replace("舱", ""))){
			String[] sources = mapSources.get(mOrderInfo.mSeatDetailModel_back.getSeat().replace("舱", "")).toString().split("\\|");
			text_count_view_back.setText(sources[1]+"%");
			textView_low_back.setText(sources[2]);
		}else{
			text_count_view_back.setText("暂无");
			textView_low_back.setText("暂无");
		}
		
		TextView tvDate = (TextView) root.findViewById(R.id.textView_back_date);
		TextView tvStartTime = (TextView) root
				.findViewById(R.id.textView_back_starttime);
		TextView tvEndTime = (TextView) root
				.findViewById(R.id.textView_back_endtime);
		tvDate.setText(mOrderInfo.mStatusDetailModel_back.getStartflightDate());
		tvStartTime.setText(mOrderInfo.mStatusDetailModel_back.getStartflyTime());
		tvEndTime.setText(mOrderInfo.mStatusDetailModel_back.getArriveTime());
		// tips

		View tips = root.findViewById(R.id.imageView_back_tips);
		tips.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap flips mBackTips and switches the return change text's visibility and
				// the icon.
				mBackTips = !mBackTips;
				View tvChangeInfo = findViewById(R.id.textView_back_change_info);
				ImageView img = (ImageView) v;
				if (mBackTips) {
					tvChangeInfo.setVisibility(View.VISIBLE);
					img.setImageResource(R.drawable.coo_put);
				} else {
					tvChangeInfo.setVisibility(View.GONE);
					img.setImageResource(R.drawable.coo_more);
				}
			}
		});

		// The route is shown reversed, target city first, because this is the return leg.
		tvAipPort.setText(mOrderInfo.mFlightObj.getTargetCityName() + "-"
				+ mOrderInfo.mFlightObj.getStartCityName());
		tvFlightID.setText(mOrderInfo.mStatusDetailModel_back.getFlightNumber());
		tvSeatTyep.setText(mOrderInfo.mSeatDetailModel_back.getSeatTitle());

		// 显示费用
		float goPriceFloatTemp = Math.round(Float.valueOf(mOrderInfo.mSeatDetailModel_back.getPrice()).floatValue()
				 / 10.0);
		// Same rounding to the nearest ten as the outbound fare.
		int goPrice = Float.valueOf(goPriceFloatTemp * 10).intValue();
		
		int goBeforeDiscout = Integer.valueOf(mOrderInfo.mSeatDetailModel_back.getBeforeDiscount());
		// As in showGo, the after-discount figure is parsed as a float and truncated, so "85.5"
		// counts as 85.
		int goAfterDiscout =(int)(Float.valueOf(mOrderInfo.mSeatDetailModel_back.getAfterDiscount()).floatValue());
		
		
		/*
		 * 计算儿童票价：折前折扣大于100时取(节省金额+原价)的一半，
		 * 折前折后折扣均不低于50时取全价的一半，均按十元取整；否则与成人票价相同。
		 */
		int adaultMoneyTicket=goPrice;
		
		float gooriginalPriceFloat=Float.valueOf(mOrderInfo.mSeatDetailModel_back.getPrice()).intValue();
		float gooriginalPriceTemp=Math.round(gooriginalPriceFloat /10.0);
		int gooriginalPrice=Float.valueOf(gooriginalPriceTemp*10).intValue();
		
		int childMoneyTicket=0;
		// Same three child-fare rules as showGo, applied to the return seat model; the full-price
		// rule still uses the single status model's flight price.
		if (goBeforeDiscout > 100) {
			float goPriceFloatChild = Float.valueOf(mOrderInfo.mSeatDetailModel_back.getSave() + gooriginalPrice);
			
			float goPriceFloatTempChild = Math.round(goPriceFloatChild / 20.0);
			int goPriceChild = Float.valueOf(goPriceFloatTempChild * 10).intValue();
			childMoneyTicket = goPriceChild;
		} else if (goBeforeDiscout >= 50 && goAfterDiscout >= 50) {
			float goPriceFloatChild = Float.valueOf(mOrderInfo.mStatusModel.getFlightPrice());
			
			float goPriceFloatTempChild = Math.round(goPriceFloatChild / 20.0);
			int goPriceChild = Float.valueOf(goPriceFloatTempChild * 10).intValue();
			childMoneyTicket = goPriceChild;
		} else {
			childMoneyTicket = goPrice;
		}
		// Stored for initPNRData's return segment, as on the outbound leg.
		mOrderInfo.mSeatDetailModel_back.setChildPrice(childMoneyTicket+"");
		
		tvMoneyTicket.setText(adaultMoneyTicket + "");
		tvMoneyTicketChildren.setText(childMoneyTicket + "");
		
		
		tvMoneyOil.setText(mOrderInfo.mStatusModel.getAdultTax());
		tvMoneyOilChildren.setText(mOrderInfo.mStatusModel.getChildTax());

		
		
		tvStopFood.setText(mOrderInfo.mStatusDetailModel_back.getIsStop() + "/"
				+ ("1".equals(mOrderInfo.mStatusDetailModel_back.getIsFood()) ? "有" : "无"));

		ImageView iShareView = (ImageView) root
				.findViewById(R.id.imageView_back_share);
		iShareView.setTag(mOrderInfo.mStatusDetailModel_back);
		iShareView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				StatusDetailModel _obj = (StatusDetailModel) paramView.getTag();
				String str146 = VersionManagement.getInstance()
						.getContentString(OrderInfoActivity.this,
								VersionManagement.KEY_146);
				str146 = str146.replace("{name}", _obj.getShareName());
				str146 = str146.replace("{code}", _obj.getShareCode());
				Tips.baseAlert(OrderInfoActivity.this, "共享提示", str146);
			}
		});
		// The share icon follows the same "true" rule as on the outbound leg.
		if ("true".equals(mOrderInfo.mStatusDetailModel_back.getIsShareFlight())) {
			iShareView.setVisibility(View.VISIBLE);
		} else {
			iShareView.setVisibility(View.INVISIBLE);
		}

		int all_childMoneyTicket = 0;
		int all_adaultMoneyTicket = 0;
		int all_childMoneyOil = 0;
		int all_adaultMoneyOil = 0;
		int all_airportCost = 0;
		int all_insurance = 0;
		
		int moneyBuild = Float.valueOf(mOrderInfo.mStatusModel.getAirportCost()).intValue();
		// Passenger totals use the same rules as showGo, so a round trip charges taxes, airport
		// cost and insurance once per leg.
		for (int i = 0; i < mOrderInfo.mPassengerList.size(); i++) {
			PlaneUserInfoModel obj = mOrderInfo.mPassengerList.get(i);
			if (Item_PassengerType.TYPE_ADULTS.equals(obj
					.getPassengerType())) {
				hashAudit = true;
				all_adaultMoneyTicket += adaultMoneyTicket;
				all_adaultMoneyOil += Float.valueOf(
						mOrderInfo.mStatusModel.getAdultTax()).intValue();
				all_airportCost += moneyBuild;
			} else if (Item_PassengerType.TYPE_CHILDREN.equals(obj
					.getPassengerType())) {
				hashChild = true;
				all_childMoneyTicket += childMoneyTicket;
				all_childMoneyOil += Float.valueOf(
						mOrderInfo.mStatusModel.getChildTax()).intValue();
			}
			if(!"0".equals(obj.getInsurance())){
				all_insurance += PlaneUserInfoModel.INSURANCE_PRICE;
			}
		}

		tvMoneyTicket.setText(all_adaultMoneyTicket + "");
		tvMoneyTicketChildren.setText(all_childMoneyTicket + "");
		tvMoneyBuild.setText(all_airportCost + "");
		tvMoneyInsure.setText(all_insurance + "");
		// Keeps this leg's insurance sum in backCoast.
		backCoast = all_insurance;
		tvMoneyOil.setText(all_adaultMoneyOil + "");
		tvMoneyOilChildren.setText(all_childMoneyOil + "");

		// Same adult-only and child-only row switching as the outbound leg.
		if (hashAudit && !hashChild) {
			textView_money_ticket_title.setText(getString(R.string.ticketbooking_payment_money_title_ticket_audit));
			textView_oil_title.setText(getString(R.string.ticketbooking_payment_money_title_oil_audit));
			textView_ticket_common.setVisibility(View.GONE);
			textView_oil_common.setVisibility(View.GONE);
			textView_ticket_audit.setVisibility(View.VISIBLE);
			tvMoneyTicket.setVisibility(View.VISIBLE);
			textView_oil_auit.setVisibility(View.VISIBLE);
			tvMoneyOil.setVisibility(View.VISIBLE);
			textView_ticket_child.setVisibility(View.GONE);
			tvMoneyTicketChildren.setVisibility(View.GONE);
			textView_oil_child.setVisibility(View.GONE);
			tvMoneyOilChildren.setVisibility(View.GONE);
		} else if (!hashAudit && hashChild) {
			textView_money_ticket_title.setText(getString(R.string.ticketbooking_payment_money_title_ticket_child));
			textView_oil_title.setText(getString(R.string.ticketbooking_payment_money_title_oil_child));
			textView_ticket_common.setVisibility(View.GONE);
			textView_oil_common.setVisibility(View.GONE);
			textView_ticket_audit.setVisibility(View.GONE);
			tvMoneyTicket.setVisibility(View.GONE);
			textView_oil_auit.setVisibility(View.GONE);
			tvMoneyOil.setVisibility(View.GONE);
			textView_ticket_child.setVisibility(View.VISIBLE);
			tvMoneyTicketChildren.setVisibility(View.VISIBLE);
			textView_oil_child.setVisibility(View.VISIBLE);
			tvMoneyOilChildren.setVisibility(View.VISIBLE);
		}

		int total = all_adaultMoneyTicket + all_adaultMoneyOil
				+ all_airportCost + all_childMoneyTicket + all_childMoneyOil + all_insurance;
		return total;
	}

	/**
	 * Rebuilds the passenger panel from scratch, placing a divider between items but not after the
	 * last one.
	 */
	void showPassenger() {
		if (mOrderInfo.mPassengerList != null) {
			ViewGroup vg = (ViewGroup) findViewById(R.id.linearLayout_passenger);
			vg.removeAllViews();
			for (int i = 0; i < mOrderInfo.mPassengerList.size(); i++) {
				PlaneUserInfoModel obj = mOrderInfo.mPassengerList.get(i);
				vg.addView(createPassengerItemView(obj));
				if (i < mOrderInfo.mPassengerList.size() - 1) {
					vg.addView(UiUtil.createLine(this));
				}
			}

		}
	}

	// 乘机人列表显示
	public View createPassengerItemView(StBaseType baseType) {
		// Label rule for members: an empty member number gives no label, a number starting with
		// "CA" gets one string, and any other number gets the other string.
		PlaneUserInfoModel obj = (PlaneUserInfoModel) baseType;
		View view = LayoutInflater.from(this).inflate(
				R.layout.ticketbooking_order_passenger_list_item, null);

		TextView tvName = (TextView) view.findViewById(R.id.textView_name);
		tvName.setText(obj.getUserName());

		TextView tvCertID = (TextView) view.findViewById(R.id.textView_cert_id);
		tvCertID.setText(obj.getCardNo());

		TextView tvMemberCardType = (TextView) view
				.findViewById(R.id.textView_member_type);
		if ("".equals(obj.getMemberNo())) {
			tvMemberCardType.setText("");
		} else if (!obj.getMemberNo().startsWith("CA")) {
			tvMemberCardType.setText(getText(
					R.string.ticketbooking_member_orginal).toString());
		} else {
			tvMemberCardType.setText(getText(
					R.string.ticketbooking_member_always).toString());
		}

		TextView tvMemberCard = (TextView) view
				.findViewById(R.id.textView_member_card);
		tvMemberCard.setText(obj.getMemberNo());

		return view;
	}

	// 联系人显示
	void showContactPerson() {
		// The contact fields are filled only when a contact model exists; otherwise the layout's
		// default text stays.
		View v = findViewById(R.id.linearLayout_contactperson);
		if (mOrderInfo.mContactUserInfoModel != null) {
			TextView tvName = (TextView) v.findViewById(R.id.textView_contact_name);
			TextView tvMobile = (TextView) v.findViewById(R.id.textView_contact_mobile);
			tvName.setText(mOrderInfo.mContactUserInfoModel.getUserName());
			tvMobile.setText(mOrderInfo.mContactUserInfoModel.getPhoneNo());
		}
	}

	/**
	 * Returns true only for exactly 11 digits, with nothing before or after: "12345678901" passes,
	 * while "1234567890" or "+12345678901" fail. A null argument throws in Pattern.matcher.
	 */
	public boolean isMobileNo(String mobileNo) {
		String name_china = "^\\d{11}$";
		Pattern p_china = Pattern.compile(name_china);
		Matcher m_china = p_china.matcher(mobileNo);
		return m_china.find();
	}

}
