/*
 * Android list adapter that shows one row for each cabin class of a flight that still has seats,
 * either for a new booking or, through the second constructor, for changing the date of an issued
 * ticket. The constructor filters the class list by stock. getView then fills a recycled row
 * holder with title, stock, price or change fees, service badges and mileage, and attaches click
 * listeners. Booking taps hand data on through intent extras or through fields of the application
 * singleton, chosen by the search result's trip type. For "WF" they append to shared lists, so
 * outbound and return picks build up across taps.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataWordSelectCtrl;
import com.neusoft.szair.model.flightsearch.classInfoVO;
import com.neusoft.szair.model.flightsearch.flightInfoVO;
import com.neusoft.szair.model.flightsearch.flightSearchResultVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.newui.ChangeDateConfirmActivity;
import com.neusoft.szair.ui.newui.ChangeDatePersonInfo;
import com.neusoft.szair.util.NumberUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class FlightCheckInfoAdapter extends BaseAdapter {

	/**
	 * After construction this always refers to the filtered copy built by removeAllNoTicket, never
	 * to the list the caller passed in.
	 */
	private List<classInfoVO> mClassInfoVOList;

	private Context mContext;

	private flightInfoVO mFlightvo;
	private flightSearchResultVO mResponse;
	/**
	 * When 2, the row title becomes the class code plus a cabin label, and the other-price link is
	 * hidden.
	 */
	private int mType;
	/**
	 * Holds the most recently created dialog; mSureListener dismisses whatever this field refers
	 * to when its button is clicked.
	 */
	private CustomDialog mDialog;
	private SzAirApplication mSzAirApplication;
	/**
	 * Local text dictionary; the badge dialogs read the DELAY_INSURANCE_INFO, E_COUPON_INFO,
	 * PICKUP_INFO and SPML_PRODUCT_INFO keys from it.
	 */
	private Properties mProperties;

	/** 是否为改期出票 */
	private boolean isChangeTicket;
	/**
	 * Set only by the change-date constructor; getView walks its ticketInfoList whenever
	 * isChangeTicket is true, so it must not be null in that mode.
	 */
	private ChangeDatePersonInfo changeDatePersonInfo;


	/**
	 * removeAllNoTicket runs last because it reads mClassInfoVOList, which must already be
	 * assigned.
	 */
	public FlightCheckInfoAdapter(Context context,
			List<classInfoVO> classInfoArrayList, flightInfoVO flightvo,
			flightSearchResultVO response, int type) {
		mContext = context;

		mClassInfoVOList = classInfoArrayList;
		mFlightvo = flightvo;
		mResponse = response;
		mType = type;
		mSzAirApplication = SzAirApplication.getInstance();
		// 获取本地的文案
		DicDataWordSelectCtrl dicDataWordSelectCtrl = DicDataWordSelectCtrl
				.getInstance();
		mProperties = dicDataWordSelectCtrl.getWordSelectProperties();
		//剔除机票信息为0机票的舱位
		removeAllNoTicket();
	}

	
	/**
	 * Chains to the booking constructor first, so the stock filter has already run before
	 * change-date mode is switched on.
	 */
	public FlightCheckInfoAdapter(Context context, List<classInfoVO> classInfoArrayList, flightInfoVO flightvo, flightSearchResultVO response, int type, ChangeDatePersonInfo changeInfo){
		this(context, classInfoArrayList, flightvo, response, type);
		isChangeTicket = true;
		changeDatePersonInfo = changeInfo;
	}


	/**
	 *   剔除机票信息为0机票的舱位
	 */
	private void removeAllNoTicket(){
		// Builds a new list instead of removing in place. For stocks "0", "5" and "12", two
		// entries are kept. A null or empty input yields an empty list. A _STORGE value that is
		// not an integer makes parseInt throw out of the constructor.
		List<classInfoVO> hasTicketClassInfoVOList = new ArrayList<classInfoVO>();
		if(mClassInfoVOList != null && mClassInfoVOList.size()>0){
			for(int i=0;i<mClassInfoVOList.size();i++){
				int ticket_num = Integer.parseInt(mClassInfoVOList.get(i)._STORGE) ;
				if(ticket_num>0){
					hasTicketClassInfoVOList.add(mClassInfoVOList.get(i));
				}
			}
		}
		mClassInfoVOList = hasTicketClassInfoVOList;
		
		
	}
	@Override
	public int getCount() {
		// After the constructor this list is never null, so an empty input gives a count of 0
		// through size().
		return mClassInfoVOList == null ? 0 : mClassInfoVOList.size();
	}

	@Override
	public Object getItem(int position) {
		return mClassInfoVOList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListHolder holder;

		// View-holder pattern: the row is inflated and its views are looked up only once, then
		// cached in the tag for reuse.
		if (convertView == null) {
			holder = new ListHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.cabin_item_new, null, false);

			holder.tv_class_title = (TextView) convertView
					.findViewById(R.id.tv_class_title);
			holder.ticket_book = (TextView) convertView
					.findViewById(R.id.ticket_book);
			holder.tv_ticket_price = (TextView) convertView.findViewById(R.id.tv_ticket_price);
			holder.tv_ticket_num = (TextView) convertView.findViewById(R.id.tv_ticket_num);
			holder.tv_ticket_zhekou = (TextView) convertView
					.findViewById(R.id.tv_ticket_zhekou);
			holder.tv_ticket_mileage = (TextView) convertView
					.findViewById(R.id.tv_ticket_mileage);

			holder.tv_car = (TextView) convertView.findViewById(R.id.tv_car);
			holder.tv_fly = (TextView) convertView.findViewById(R.id.tv_fly);
			holder.tv_food = (TextView) convertView.findViewById(R.id.tv_food);
			holder.tv_e_quan = (TextView) convertView
					.findViewById(R.id.tv_e_quan);

			holder.tv_other_price = (TextView) convertView
					.findViewById(R.id.tv_other_price);
			holder.tv_rule = (TextView) convertView.findViewById(R.id.tv_rule);
			convertView.setTag(holder);
		} else {
			holder = (ListHolder) convertView.getTag();
		}
		// Change mode: for each ticket that is auto and not civil, the total adds a change fee of
		// classPrice times changeRate divided by 100. For price 800 and rate 10 that is 80.
		// Dividing by 100 always ends, so the exact BigDecimal divide cannot throw. The total also
		// adds the fare difference computed below.
		if (isChangeTicket) {// 改期出票的价格更改
			double diffFees = 0; // 补差费用总价
			String changeInfoAdult="";
			String changeInfoChild="";
			int adultNum = 0; //成人数
			int childNum = 0; //儿童数
			for (int i = 0; i < changeDatePersonInfo.ticketInfoList.size(); i++) {
				ChangeDatePersonInfo.TicketInfo ticketInfo = changeDatePersonInfo.ticketInfoList.get(i);
				if (!ticketInfo.isCivil && ticketInfo.isAuto) {
					BigDecimal zyfl = new BigDecimal(ticketInfo.changeRate);
					BigDecimal decimal = new BigDecimal(ticketInfo.classPrice).multiply(zyfl).divide(new BigDecimal(100));
					diffFees = diffFees + decimal.doubleValue();

					// 儿童FCY舱位按公布运价的一半补差
					if (ticketInfo.isChild && "FCY".contains(mClassInfoVOList.get(position)._CLASS_CODE.toUpperCase())) {
						double diff = Double.valueOf(mClassInfoVOList.get(position)._PUBLIC_CLASS_PRICE)/2-Double.valueOf(ticketInfo.classPrice);
						if (diff < 0) {
							diff = 0;
						}
						diffFees = diffFees + diff;
						childNum++;
						// Only the first child's fee text is kept. Later children add to the total
						// and count, and the label is shown once times childNum.
						if (TextUtils.isEmpty(changeInfoChild)){
							changeInfoChild = mContext
									.getString(R.string.label_change_fee, NumberUtils.getIntValue(diff), decimal.intValue());
						}
					} else {
						// Everyone else pays this class's price minus the fare already paid, never
						// below 0. New 1200 and paid 800 give 400.
						double diff = Double.valueOf(mClassInfoVOList.get(position)._CLASS_PRICE)-Double.valueOf(ticketInfo.classPrice);
						if (diff < 0) {
							diff = 0;
						}
						diffFees = diffFees + diff;
						adultNum++;
						if (TextUtils.isEmpty(changeInfoAdult)){
							changeInfoAdult = mContext
									.getString(R.string.label_change_fee, NumberUtils.getIntValue(diff), decimal.intValue());
						}
					}
				}
			}
			// In change mode the price view is hidden, and the fee breakdown is written into the
			// ticket-count view instead.
			holder.tv_ticket_price.setVisibility(View.INVISIBLE);
			if (diffFees > 0) {
				StringBuilder ticketPrice = new StringBuilder();
				if (adultNum > 0) {
					// One adult with a difference of 400 and a fee of 80 yields adult label *1
					// followed by =480 and the yuan unit.
					ticketPrice.append(changeInfoAdult).append("*").append(adultNum);
				}
				if (childNum > 0) {
					ticketPrice.append("+").append(changeInfoChild).append("*").append(childNum);
				}
				ticketPrice.append("=").append(NumberUtils.getIntString(diffFees)).append(mContext.getString(R.string.yuan));
				holder.tv_ticket_num.setText(ticketPrice.toString());
			} else {
				// A zero total shows the free-change text instead of a sum.
				holder.tv_ticket_num.setText(R.string.label_changedate_for_free);
			}
		}

		// Title text and class label depend on the class type. An unrecognised type leaves both
		// null, so the title is cleared and the discount text ends in "null".
		String cobin_type = null;
		try {
			String classType = null;
			String class_type = mClassInfoVOList.get(position)._CLASS_TYPE;
			//舱位 2-节俭 1-商务 0-头等 3-特殊舱位
			if ("2".equals(class_type)) {
				cobin_type = mContext.getString(R.string.shoujitehui);
				classType = mContext.getString(R.string.check_air_space1);
			} else if ("1".equals(class_type)) {
				cobin_type = mContext.getString(R.string.check_air_space3);
				classType = mContext.getString(R.string.check_air_space3);
			} else if ("0".equals(class_type)) {
				if ("F".equalsIgnoreCase(mClassInfoVOList.get(position)._CLASS_CODE)) {
					cobin_type = mContext.getString(R.string.zunxiang); // 尊享头等
				} else {
					cobin_type = mContext.getString(R.string.chaozhi); // 超值头等
				}
				classType = mContext.getString(R.string.check_air_space2);
			} else if ("3".equals(class_type)) {
				cobin_type = mContext.getString(R.string.check_air_space4);
				classType = mContext.getString(R.string.check_air_space4);
			}

			holder.tv_class_title.setText(cobin_type);

			// 预约-延误险
			String delay_insure = mClassInfoVOList.get(position)._DELAY_INSURE;
			// The delay-insurance badge appears only in booking mode and when the value is neither
			// "" nor "0". A null value passes both checks and also shows the badge.
			if (!isChangeTicket && !("").equals(delay_insure)
					&& !("0").equals(delay_insure)) {
				holder.tv_fly.setVisibility(View.VISIBLE);
			} else {
				holder.tv_fly.setVisibility(View.GONE);
			}

			// 预约-电子券
			String givecoupon = mClassInfoVOList.get(position)._GIVECOUPON;
			if (!isChangeTicket && !("").equals(givecoupon)
					&& !("0").equals(givecoupon)) {
				holder.tv_e_quan.setVisibility(View.VISIBLE);
			} else {
				holder.tv_e_quan.setVisibility(View.GONE);
			}
			// 预约-礼车接送
			holder.tv_car.setVisibility(View.GONE);

			// 预约-特殊餐食
			String meal = mFlightvo._SPECIAL_MEAL;
			// Unlike the two badges above, the special-meal badge also requires a non-null value,
			// and it reads the flight, not the cabin class.
			if (!isChangeTicket && !("").equals(meal) && !("0").equals(meal)
					&& meal != null) {
				holder.tv_food.setVisibility(View.VISIBLE);
			} else {
				holder.tv_food.setVisibility(View.GONE);
			}

			// Special-class rows (type 3) hide all three service badges, overriding the decisions
			// above.
			if ("3".equals(class_type)) {
				holder.tv_food.setVisibility(View.GONE);
				holder.tv_e_quan.setVisibility(View.GONE);
				holder.tv_fly.setVisibility(View.GONE);
			}
			if (!isChangeTicket) {// 获取机票出票张数
				int ticket_num = Integer.parseInt(mClassInfoVOList.get(position)._STORGE) ;
				// Ten or more seats show a "more than" label, 1 to 9 show the count plus a unit,
				// and 0 cannot reach here after the constructor filter.
				if (ticket_num >= 10) {
					holder.tv_ticket_num.setText(mContext.getString(R.string.duoyu));
				} else if (ticket_num == 0) {
					holder.tv_ticket_num.setText("0");
				} else {
					holder.tv_ticket_num.setText(mClassInfoVOList.get(position)._STORGE
							+ mContext.getString(R.string.zhang));
				}
				// 获取价格和折扣
				String discount = mClassInfoVOList.get(position)._DISCOUNT;
				if (ticket_num == 0) {
					holder.tv_ticket_price.setText(mContext
							.getString(R.string.flightdynamic_detail_realarrive_time));
					holder.tv_ticket_zhekou
							.setText(mContext
									.getString(R.string.flightdynamic_detail_realarrive_time));
				} else {
					holder.tv_ticket_price.setText(mContext
							.getString(R.string.jinqian)
							+ mClassInfoVOList.get(position)._CLASS_PRICE);
					holder.tv_ticket_zhekou.setText(discount
							+ mContext
									.getString(R.string.zhekou)+classType);
				}
			} else {
				// In change mode, discount and mileage views are hidden. Mileage text may instead
				// be written into tv_e_quan further down.
				holder.tv_ticket_zhekou.setVisibility(View.GONE);
				holder.tv_ticket_mileage.setVisibility(View.GONE);
			}

			// 获取里程
			String isShare = mFlightvo._IS_CODE_SHARE;
			String lowest = mClassInfoVOList.get(position)._MILE_ACC_PRO;

			String mileageStr = null;
			// A flight that is not code-shared ("0") always gets a mileage string, falling back to
			// 0% when the value is empty, "0" or the lowest_null text. A code-shared flight ("1")
			// gets one only with a real value; otherwise the string stays null and the view is
			// hidden.
			if ("0".equals(isShare)) {
				if (TextUtils.isEmpty(lowest) || "0".equals(lowest)) {
					mileageStr = mContext.getString(R.string.mileage_liji)
							+ "0" + mContext.getString(R.string.baifen);
				} else if (mContext.getString(R.string.lowest_null).equals(
						lowest)) {
					mileageStr = mContext.getString(R.string.mileage_liji)
							+ "0" + mContext.getString(R.string.baifen);
				} else {
					mileageStr = mContext.getString(R.string.mileage_liji)
							+ lowest + mContext.getString(R.string.baifen);
				}

			} else if ("1".equals(isShare) && !TextUtils.isEmpty(lowest) && !"0".equals(lowest)
					&& !mContext.getString(R.string.lowest_null).equals(lowest)) {
				mileageStr = mContext.getString(R.string.mileage_liji)
						+ lowest + mContext.getString(R.string.baifen);
			}
			if (TextUtils.isEmpty(mileageStr)) {
				holder.tv_ticket_mileage.setVisibility(View.GONE);
			}

			// Carrier flight numbers starting with "KY" make the mileage view INVISIBLE, keeping
			// its space. All other cases place the mileage text the same way, whether or not a
			// carrier number exists.
			if (!TextUtils.isEmpty(mFlightvo._CARRIER_FLIGHT_NO)) {
				if (mFlightvo._CARRIER_FLIGHT_NO.startsWith("KY")) {
					holder.tv_ticket_mileage.setVisibility(View.INVISIBLE);
				} else {
					if (!TextUtils.isEmpty(mileageStr)) {
						if (isChangeTicket) {
							holder.tv_e_quan.setVisibility(View.VISIBLE);
							holder.tv_e_quan.setText(mileageStr);
						} else {
							holder.tv_ticket_mileage.setVisibility(View.VISIBLE);
							holder.tv_ticket_mileage.setText(mileageStr);
						}
					}
				}
			} else {
				if (!TextUtils.isEmpty(mileageStr)) {
					if (isChangeTicket) {
						holder.tv_e_quan.setVisibility(View.VISIBLE);
						holder.tv_e_quan.setText(mileageStr);
					} else {
						holder.tv_ticket_mileage.setVisibility(View.VISIBLE);
						holder.tv_ticket_mileage.setText(mileageStr);
					}
				}
			}

			if (2 == mType) {
				holder.tv_class_title.setText(mClassInfoVOList.get(position)._CLASS_CODE+mContext.getString(R.string.cobin));
				holder.tv_other_price.setVisibility(View.GONE);
			} else {
				// For class code F the other-price link is hidden.
				if ("F".equalsIgnoreCase(mClassInfoVOList.get(position)._CLASS_CODE)) {
					holder.tv_other_price.setVisibility(View.GONE);
				}else{
					holder.tv_other_price.setVisibility(View.VISIBLE);
				}
			}

			// The link opens the list of all classes of the same type on this flight. An
			// unrecognised type sends no "other_price" extra.
			holder.tv_other_price.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, OtherPriceActivity.class);
					intent.putExtra("start", mFlightvo._ORG_CITY_CH);
					intent.putExtra("arrive", mFlightvo._DST_CITY_CH);
					intent.putExtra("result", mResponse);
					intent.putExtra("flightInfo", mFlightvo);
					intent.putExtra("is_change_ticket",isChangeTicket);
					if(isChangeTicket){
						intent.putExtra("changedate_info",changeDatePersonInfo);
					}
					if("2".equals(class_type)){
						intent.putExtra("other_price",
								(ArrayList) mFlightvo._CLASS_INFO_LIST_ECONOMY);
					}else if("1".equals(class_type)){
						intent.putExtra("other_price",
								(ArrayList) mFlightvo._CLASS_INFO_LIST_BUSINESS);
					}else if("0".equals(class_type)){
						intent.putExtra("other_price",
								(ArrayList) mFlightvo._CLASS_INFO_LIST_FIRST);
					}else if("3".equals(class_type)){
						intent.putExtra("other_price",
								(ArrayList) mFlightvo._CLASS_INFO_LIST_SEPCIAL);
					}
					mContext.startActivity(intent);
				}
			});

			// Each row's rule dialog shows the change and refund text of its own class item,
			// captured by position.
			holder.tv_rule.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {
						showDialog(mContext.getString(R.string.alter_instruction),mContext.getString(R.string.alter_instruction),mClassInfoVOList.get(position)._CHANGE_REFUND);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			// The badge listeners are attached only in booking mode. The mode is fixed for the
			// adapter's lifetime, so recycled rows never mix the two modes.
			if (!isChangeTicket) {
				holder.tv_fly.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						try {
							showDialog(mContext.getString(R.string.service_wait),
									mContext.getString(R.string.service_wait),
									mProperties.getProperty("DELAY_INSURANCE_INFO"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				holder.tv_e_quan.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							showDialog(mContext.getString(R.string.e_ticket),
									mContext.getString(R.string.e_ticket),
									mProperties.getProperty("E_COUPON_INFO"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				holder.tv_car.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							showDialog(mContext
									.getString(R.string.service_pickup),
									mContext.getString(R.string.service_pickup),
									mProperties.getProperty("PICKUP_INFO"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				holder.tv_food.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							showDialog(mContext
									.getString(R.string.special_food_choose),
									mContext.getString(R.string.special_food_choose),
									mProperties
											.getProperty("SPML_PRODUCT_INFO"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}

			final int curposition = position;
			// Single trips ("DC") and round trips ("WF") wire the booking button differently.
			// Other trip types attach no new listener.
			if ("DC".equals(mResponse._HC_TYPE)) {
				if(isChangeTicket){
					final ListHolder holder1 = holder;
					holder.ticket_book.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// Disabling the button for 500 ms swallows repeated taps that would
							// otherwise start the next screen twice.
							holder1.ticket_book.setEnabled(false);
							Intent intent = new Intent(mContext,ChangeDateConfirmActivity.class);
							intent.putExtra("class_info",(Serializable) mClassInfoVOList.get(curposition));
							intent.putExtra("flight_info", mFlightvo);
							intent.putExtra("changedate_info",changeDatePersonInfo);
							mContext.startActivity(intent);
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									holder1.ticket_book.setEnabled(true);
								}
							}, 500);
						}
					});
				}else{
					final ListHolder holder1 = holder;
					holder.ticket_book.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							holder1.ticket_book.setEnabled(false);
							Intent intent = new Intent();
							// Booking mode hands the search result, flight and chosen class to the
							// next screen through the application singleton rather than intent
							// extras.
							mSzAirApplication.mFlightSearchResultVO = mResponse;
							mSzAirApplication.mFlightInfoVO = mFlightvo;
							mSzAirApplication.mClassInfoVO = mClassInfoVOList
									.get(curposition);
							intent.setClass(mContext, BookingActivity.class);
							mContext.startActivity(intent);
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									holder1.ticket_book.setEnabled(true);
								}
							}, 500);
						}
					});
				}
				
			} else if ("WF".equals(mResponse._HC_TYPE)) {
				final ListHolder holder1 = holder;
				holder.ticket_book.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						holder1.ticket_book.setEnabled(false);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								holder1.ticket_book.setEnabled(true);
							}
						}, 500);
						// Both lists are appended on every tap, before branching. On the first leg
						// (mIsJump false), the result list is reopened for the return trip, with
						// origin and destination swapped and the default lowest-price class type
						// as a limit.
						mSzAirApplication.mFlightInfoVOList
								.add(mFlightvo);
						mSzAirApplication.mClassInfoList
								.add(mClassInfoVOList.get(curposition));
						if (mSzAirApplication.mIsJump == false) {
							Intent intentF = new Intent();
							intentF.setClass(mContext, FlightQueryResultActivity.class);
							intentF.putExtra("start", mFlightvo._DST_CITY_CH);
							intentF.putExtra("arrive", mFlightvo._ORG_CITY_CH);
							intentF.putExtra("startCode", mFlightvo._DST_CITY);
							intentF.putExtra("arriveCode", mFlightvo._ORG_CITY);
							intentF.putExtra("flight", mResponse);
							intentF.putExtra("flag", "ref");
							intentF.putExtra("limit", mFlightvo._DEFAULT_CLASS_INFO_LOWEST_PRICE._CLASS_TYPE);
							mContext.startActivity(intentF);
						}else{
							// Second leg: index 0 holds the outbound pick and index 1 the return
							// pick. Both must be special class (type 3) or neither. On a mismatch,
							// a toast is shown and the return entries are removed so another class
							// can be chosen. This branch reads index 1, so both lists must hold at
							// least two items.
							if("3".equals(mSzAirApplication.mClassInfoList.get(0)._CLASS_TYPE)){
								if(!"3".equals(mSzAirApplication.mClassInfoList.get(1)._CLASS_TYPE)){
									UiUtil.showToast(R.string.yi_active_no_other_selected);
									mSzAirApplication.mFlightInfoVOList.remove(1);
									mSzAirApplication.mClassInfoList.remove(1);
									return ;
								}
							}else{
								if("3".equals(mSzAirApplication.mClassInfoList.get(1)._CLASS_TYPE)){
									UiUtil.showToast(R.string.yi_active_no_selected);
									mSzAirApplication.mFlightInfoVOList.remove(1);
									mSzAirApplication.mClassInfoList.remove(1);
									return ;
								}
							}
							
							Intent intent = new Intent();
							mSzAirApplication.mFlightSearchResultVO=mResponse;
							intent.setClass(mContext, BookingActivity.class);
							mContext.startActivity(intent);
						}

					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	
	/**
	 * Each call builds a fresh dialog and overwrites mDialog. It is not cancelable, so only the
	 * left button, through mSureListener, closes it.
	 */
	private void showDialog(String headTitle,String dialogTitle, String content) {

		mDialog = new CustomDialog(mContext);
		mDialog.setHeadTitleText(headTitle);
		mDialog.setDialogTitleImage(R.drawable.alter_ticket);
		mDialog.setDialogTitleText(dialogTitle);
		mDialog.setDialogContent(content, 0, 3);
		mDialog.setLeftListener(null, 0, mSureListener);
		mDialog.setCancelable(false);
		if (!mDialog.isShowing()) {
			mDialog.show();
		}
	}

	/**
	 * 确定
	 */
	private OnClickListener mSureListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			mDialog.dismiss();
		}
	};

	/**
	 * Caches one row's views in the row's tag so getView skips repeated lookups.
	 */
	static class ListHolder {
		TextView tv_class_title;
		TextView ticket_book;
		TextView tv_ticket_price;
		TextView tv_ticket_num;
		TextView tv_ticket_zhekou;
		TextView tv_ticket_mileage;

		TextView tv_car;
		TextView tv_fly;
		TextView tv_food;
		TextView tv_e_quan;
		TextView tv_other_price;

		TextView tv_rule;
	}
}
