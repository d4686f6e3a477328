/*
 * Binds a list of discounted fare records (flightClassTjVO) to list rows and lets each row start a
 * flight search. getView inflates ondiscount_item only when no recycled row is offered, keeps that
 * row's views in a TJViewHolder tag, then fills them from the record at the position. Codes for
 * cabin class, meal and seat count become localized strings. The question button shows the
 * record's change/refund text in a CustomDialog. The booking button shows a full-screen wait
 * dialog, calls TicketBookingCtrl.queryFlightDC, and opens FlightQueryResultActivity when the
 * result has flights.
 */
package com.neusoft.szair.ui.more;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.control.TicketBookingCtrl;
import com.neusoft.szair.model.flightsearch.flightSearchResultVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.model.tjticketsearch.flightClassTjVO;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.ticketbooking.FlightQueryResultActivity;

import java.util.List;

public class OnDiscountTicketAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Backing list held by reference; every bind and every click handler indexes into it by
	 * position, so it must be non-null and must still hold the captured positions when a click
	 * arrives.
	 */
	private List<flightClassTjVO> response;

	/**
	 * Change/refund dialog, replaced on every question click; the OK listener closes whichever
	 * instance this field holds.
	 */
	private CustomDialog mDialog;

	/**
	 * Wait dialog of the latest booking click; the search callbacks and the cancel button dismiss
	 * whichever instance this field holds when they run, since all rows share it.
	 */
	private WaitingDialogFullScreen dialog = null;

	public OnDiscountTicketAdapter(Context context, List<flightClassTjVO> lst) {
		this.mContext = context;
		updateList(lst);
	}

	/**
	 * Only reassigns the field; rows are not redrawn until notifyDataSetChanged is called.
	 */
	void updateList(List<flightClassTjVO> lst) {
		response = lst;
	}

	@Override
	public int getCount() {
		return response.size();
	}

	@Override
	public Object getItem(int position) {
		return response.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than the records.
		return position;
	}

	private int mPosition = -1;

	public void setCurPosition(int pos) {
		mPosition = pos;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View lay = null;

		TJViewHolder tjholer;
		cityCtrl = DicDataCityCtrl.getInstance();
		// Recycled rows keep their holder in the view tag, so findViewById runs only when a row is
		// first inflated.
		if (convertView == null) {

			tjholer = new TJViewHolder();

			lay = (LinearLayout) LayoutInflater.from(mContext).inflate(
					R.layout.ondiscount_item, null);

			tjholer.airmodel = (TextView) lay.findViewById(R.id.air_model);
			tjholer.city_bj = (TextView) lay.findViewById(R.id.orderStartCityText);
			tjholer.city_sz = (TextView) lay.findViewById(R.id.orderArriveCityText);
			tjholer.data = (TextView) lay.findViewById(R.id.orderStartDateText);
			tjholer.ques = (Button) lay.findViewById(R.id.question);
			tjholer.city_bn = (TextView) lay.findViewById(R.id.city0);
			tjholer.city_sd = (TextView) lay.findViewById(R.id.city1);
			tjholer.food = (TextView) lay.findViewById(R.id.food);
			tjholer.tgq = (TextView) lay.findViewById(R.id.tgq);
			tjholer.orderItemStateText = (TextView) lay.findViewById(R.id.orderItemStateText);
			tjholer.tj_price = (TextView) lay.findViewById(R.id.tj_price);
			tjholer.tj_fold = (TextView) lay.findViewById(R.id.tj_fold);
			tjholer.ticket_count = (TextView) lay.findViewById(R.id.ticket_count);

			tjholer.orderStartTimeText = (TextView) lay.findViewById(R.id.orderStartTimeText);
			tjholer.orderAirModelText = (TextView) lay.findViewById(R.id.orderAirModelText);
			tjholer.orderArriveTimeText = (TextView) lay.findViewById(R.id.orderArriveTimeText);
			tjholer.orderArriveDateText = (TextView) lay.findViewById(R.id.orderArriveDateText);

			tjholer.tj_yuding = (Button) lay.findViewById(R.id.tj_yuding);

			lay.setTag(tjholer);
		} else {

			lay = convertView;
			tjholer = (TJViewHolder) lay.getTag();
		}
		// Final copy so the listeners below can capture it; listeners are set again on every bind,
		// so a recycled row always acts on its current position.
		final int curposition = position;

		tjholer.ques.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDialog = new CustomDialog(mContext);
				mDialog.setHeadTitleText(mContext.getString(R.string.query_used));
				mDialog.setDialogTitleImage(R.drawable.ico1_1);
				mDialog.setDialogTitleText(mContext.getString(R.string.alter_instruction));
				// The text is read from the list at click time, not at bind time.
				mDialog.setDialogContent(response.get(curposition)._CHANGE_REFUND,
						Gravity.NO_GRAVITY, 3);
				mDialog.setLeftListener(null, 0, mSureListener);
				mDialog.setCancelable(false);
				mDialog.show();
			}

			private View.OnClickListener mSureListener = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mDialog.dismiss();
				}
			};
		});

		// Maps _CLASS_TYPE "2", "1" and "0" to three cabin strings; any other value leaves the
		// label text null.
		String cobin_type = null;
		if (response.get(position)._CLASS_TYPE.equals("2")) {
			cobin_type = mContext.getString(R.string.check_air_space1);
		}
		if (response.get(position)._CLASS_TYPE.equals("1")) {
			cobin_type = mContext.getString(R.string.check_air_space3);
		}
		if (response.get(position)._CLASS_TYPE.equals("0")) {
			cobin_type = mContext.getString(R.string.check_air_space2);
		}

		tjholer.orderItemStateText.setText(cobin_type);

		tjholer.airmodel.setText(response.get(position)._AC_TYPE);
		tjholer.city_bj.setText(response.get(position)._ORG_CITYCH);
		tjholer.city_sz.setText(response.get(position)._DST_CITYCH);
		tjholer.data.setText(response.get(position)._DEP_DATE);
		tjholer.tj_price.setText(mContext.getString(R.string.jinqian)
				+ response.get(position)._PRICE);
		tjholer.tj_fold.setText(response.get(position)._DISCOUNT
				+ mContext.getString(R.string.zhekou));
		// A _SEAT_NUM equal to one of the SOAPConstants.ARABIC_NUMERALS strings is shown followed
		// by the zhang string, e.g. "5" becomes "5" plus that unit; "A" shows the duoyu string and
		// any other value shows booking_selectcity_sell.
		if (stringArrayContainsElement(SOAPConstants.ARABIC_NUMERALS,
				response.get(position)._SEAT_NUM)) {
			tjholer.ticket_count.setText(response.get(position)._SEAT_NUM
					+ mContext.getString(R.string.zhang));
		} else if ("A".equals(response.get(position)._SEAT_NUM)) {
			tjholer.ticket_count.setText(mContext.getString(R.string.duoyu));
		} else {
			tjholer.ticket_count.setText(mContext
					.getString(R.string.booking_selectcity_sell));
		}

		tjholer.orderStartTimeText.setText(response.get(position)._DEP_TIME);
		tjholer.orderAirModelText.setText(response.get(position)._FLIGHT_NO);
		// Airport names come from the city dictionary, looked up by the _ORG_CITY and _DST_CITY
		// codes.
		tjholer.city_bn.setText(DicDataCityCtrl.getInstance()
				.getCityByShortName(response.get(position)._ORG_CITY)._AIRPORT);
		tjholer.city_sd.setText(DicDataCityCtrl.getInstance()
				.getCityByShortName(response.get(position)._DST_CITY)._AIRPORT);
		tjholer.orderArriveTimeText.setText(response.get(position)._DST_TIME);
		// The arrival date label is filled from _DEP_DATE, the same value as the departure date
		// label.
		tjholer.orderArriveDateText.setText(response.get(position)._DEP_DATE);

		// _MEAL "1" and "0" pick the meal and no-meal strings; any other value leaves the label
		// text null.
		String food  = null;
		if (response.get(position)._MEAL.equals("1")) {
			food = mContext.getString(R.string.food);
		} else if(response.get(position)._MEAL.equals("0")){
			food = mContext.getString(R.string.nofood);
		}
		tjholer.food.setText(food);
		
		tjholer.tgq.setText(mContext.getString(R.string.tgaiq_notice1));

		final TicketBookingCtrl bookingFlightCtrl = TicketBookingCtrl
				.getInstance();

		// One intent per bind, captured by the booking listener; each click overwrites its extras
		// before the query runs.
		final Intent intent = new Intent(mContext,
				FlightQueryResultActivity.class);
		tjholer.tj_yuding.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With Back disabled, only the search callbacks or the dialog's dismiss_Btn close
				// it.
				dialog = new WaitingDialogFullScreen(mContext);
				dialog.setCancelable(false); // 不允许返回键撤销

				dialog.show();

				String startCity = response.get(curposition)._ORG_CITY;
				String arriveCity = response.get(curposition)._DST_CITY;
				String startdate = response.get(curposition)._DEP_DATE;
				String conbintype = response.get(curposition)._CLASS_TYPE;

				intent.putExtra("start", response.get(curposition)._ORG_CITYCH);
				intent.putExtra("arrive", response.get(curposition)._DST_CITYCH);
				intent.putExtra("startCode", startCity);
				intent.putExtra("arriveCode", arriveCity);
				intent.putExtra("limit", conbintype);
				// Extras carry the display names, the city codes, the cabin code as "limit" and a
				// "flag" of "new"; the flight result is added only on success.
				intent.putExtra("flag", "new");

				// The returned id goes into the shared mThreadId so the dismiss button can cancel
				// this request.
				mThreadId = bookingFlightCtrl.queryFlightDC(startCity,
						arriveCity, startdate, conbintype,
						new ResponseCallback<flightSearchResultVO>() {

							public void onSuccess(flightSearchResultVO result) {
								dialog.dismiss();

								// A result with a null _FLIGHT_INFO_LIST gets the same flight_null
								// toast as a failure, and no activity starts.
								if (result._FLIGHT_INFO_LIST != null) {

									intent.putExtra("flight", result);

									mContext.startActivity(intent);

								} else {
									
									UiUtil.showToast(R.string.flight_null);

								}

							}

							public void onFailure(SOAPException e) {
								dialog.dismiss();
								
								UiUtil.showToast(
										R.string.flight_null);

							}

						});
				
				// Set after the query is issued; it closes the wait dialog and cancels by whatever
				// id mThreadId holds, which a later booking click would have replaced.
				dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();
						bookingFlightCtrl.cancelRequest(mThreadId);
					}
				});

			}
		});

		return lay;
	}

	private String mThreadId;

	/**
	 * Caches one row's views so rebinding only sets text and listeners.
	 */
	public class TJViewHolder {
		private Button tj_yuding;
		private String count;

		private TextView airmodel;
		private TextView city_sz, city_bj;
		private TextView data;
		private Button ques;

		private TextView orderItemStateText;
		private TextView tj_price;
		private TextView tj_fold;
		private TextView ticket_count;

		private TextView city_bn, city_sd;
		private TextView food, tgq;

		private TextView orderStartTimeText;
		private TextView orderAirModelText;

		private TextView orderArriveTimeText;
		private TextView orderArriveDateText;
	}

	private DicDataCityCtrl cityCtrl;

	/** 输入的stringArry字符串数组中是否包含有string字符串 */
	private boolean stringArrayContainsElement(String[] stringArray,
			String string) {
		// Linear scan calling equals on each array element and stopping at the first hit, e.g. an
		// array holding "3" with string "3" returns true; an empty array or a null string returns
		// false, and elements must be non-null.
		boolean flag = false;
		int len = stringArray.length;
		for (int i = 0; i < len; ++i) {
			flag = stringArray[i].equals(string);
			if (flag) {
				break;
			}
		}
		return flag;
	}
}
