/*
 * Shows a signed-in member's mileage history for a date range, split into six categories: flight
 * accruals, non-flight accruals, non-air purchases, upgrade awards, award tickets and mileage
 * corrections. A spinner or the query button picks the category, and each category has its own
 * panel and row container. Every query reads the member from the application singleton and sends a
 * request through MemberPhoenixCtrl, while one shared blocking dialog stays up until the callback
 * runs. On success the rows from the previous query are cleared and new rows are built from the
 * response. Picking a start or end date in DateWidget re-runs the current category's query, but
 * only when the two dates pass the interval check.
 */
package com.neusoft.szair.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberPhoenixCtrl;
import com.neusoft.szair.model.member.airMileageVO;
import com.neusoft.szair.model.member.awardTicketVo;
import com.neusoft.szair.model.member.correctionPointsVo;
import com.neusoft.szair.model.member.loyTransactionItemVo;
import com.neusoft.szair.model.member.mileageCorrectionVo;
import com.neusoft.szair.model.member.noAirMileageVO;
import com.neusoft.szair.model.member.nonAirRedemptionVo;
import com.neusoft.szair.model.memberbase.memberInfoVo;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.common.datewidget.DateWidget;
import com.neusoft.szair.util.DateUtils;
import com.neusoft.szair.util.LogicUtils;
import com.neusoft.szair.util.NumberUtils;

import java.util.Date;
import java.util.List;

public class MileageDetailActivity extends BaseActivity {

	private RelativeLayout date1Layout;
	private RelativeLayout date2Layout;
	private TextView date_start;
	private TextView date_end;
	/**
	 * Request codes passed to startActivityForResult for the start and end date pickers.
	 * onActivityResult never reads the request code; it tells the two pickers apart by the result
	 * code alone.
	 */
	public int START_TIME = 1;
	public int END_TIME = 2;
	private Button tv_select_item;
	private Spinner sp_select_item;
	/**
	 * Holds the ITEM_* constant of the panel that is visible now. It starts at ITEM_FLIGHT, so the
	 * layout's own initial visibility must already match the flight panel.
	 */
	private int currentShow = 0;//当前显示
	/**
	 * These values equal the spinner positions that the listeners branch on (0 flight through 5
	 * correction), so showItem and spinnerPosition use the same numbering.
	 */
	private static final int ITEM_FLIGHT = 0;
	private static final int ITEM_NOT_FLIGHT = 1;
	private static final int ITEM_ZHIYIN = 2;
	private static final int ITEM_UPDATE_CABIN = 3;
	private static final int ITEM_FREE_TICKET = 4;
	private static final int ITEM_MILEAGE_ADJUST = 5;
	private View view_award_free_ticket;
	private View view_award_update;
	private View view_flight;
	private View view_non_flight;
	private View view_zhiyin;
	/**
	 * Row containers, one per category. Each keeps its child at index 0 across refreshes, and
	 * every later child is a row added by a query.
	 */
	private LinearLayout ll_flight_pile;
	private LinearLayout ll_not_pile;
	private LinearLayout ll_reward_free_ticket;
	private LinearLayout ll_reward_update;
	private LinearLayout ll_zhiyin_exchange;
	private LinearLayout ll_mileage_adjust;
	private TextView tv_flight_record_nums;//航班里程的记录条数
	private TextView tv_flight_record_mileage;//航班里程的里程数
	private TextView record_mileage;//非航班里程的里程数
	private TextView record_nums;//非航班里程的记录数
	private WaitingDialogFullScreen mWaitDialog;
	/**
	 * Mirrors the spinner's last selected position. The query button and the date-picker result
	 * read it to decide which category to reload, so it must be kept in step with the spinner.
	 */
	private int spinnerPosition = 0;
	private View view_mileage_adjust;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflates the content layout under the title bar. initView must come after this, because
		// every findViewById call relies on that layout.
		setTitleBar(R.layout.mileage_content_detail,getString(R.string.mileage_detail));
		initView();
	}
	
	private void initView() {
		// Registers this activity with the application singleton before any view lookup.
		SzAirApplication.getInstance().addActivity(this);
		date1Layout = (RelativeLayout) findViewById(R.id.date1Layout);
		date2Layout = (RelativeLayout) findViewById(R.id.date2Layout);
		date_start = (TextView) findViewById(R.id.date_start);
		date_end = (TextView) findViewById(R.id.date_end);
		// The default range runs from the same day one year ago to today. The start date is
		// formatted as yyyy-MM-dd, so the date text views hold strings that are passed as-is to
		// every query.
		Date date = new Date();
		date.setYear(date.getYear()-1);
		date_start.setText(DateUtils.getString(date, "yyyy-MM-dd"));
		date_end.setText(DateUtils.getTodayDate());
		
		sp_select_item = (Spinner) findViewById(R.id.sp_select_item);
		tv_select_item = (Button) findViewById(R.id.tv_select_item);
		
		date1Layout.setOnClickListener(listener);
		date2Layout.setOnClickListener(listener);
		// Selecting a position stores it and then queries at once, using whatever dates the two
		// text views show at that moment. Positions outside 0..5 are stored but start no query.
		sp_select_item.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				spinnerPosition = position;
				if(spinnerPosition==0){
					showAirMileage(date_start.getText().toString(), date_end.getText().toString());
				}else if(spinnerPosition==1){
					showNotPile(date_start.getText().toString(), date_end.getText().toString());
				}else if(spinnerPosition==2){
					showNonAirShop(date_start.getText().toString(), date_end.getText().toString());
				}else if(spinnerPosition==3){
					showAwardUpgrade(date_start.getText().toString(), date_end.getText().toString());
				}else if(spinnerPosition==4){
					showAwardFreeTicket(date_start.getText().toString(), date_end.getText().toString());
				}else if(spinnerPosition==5){
					showMileageCorrection(date_start.getText().toString(), date_end.getText().toString());
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}	
		});
		// Re-runs the query for the stored spinnerPosition using the current dates, so the user
		// can refresh without changing the selection.
		tv_select_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(spinnerPosition==0){
					showAirMileage(date_start.getText().toString(), date_end.getText().toString());
				}else if(spinnerPosition==1){
					showNotPile(date_start.getText().toString(), date_end.getText().toString());
				}else if(spinnerPosition==2){
					showNonAirShop(date_start.getText().toString(), date_end.getText().toString());
				}else if(spinnerPosition==3){
					showAwardUpgrade(date_start.getText().toString(), date_end.getText().toString());
				}else if(spinnerPosition==4){
					showAwardFreeTicket(date_start.getText().toString(), date_end.getText().toString());
				}else if(spinnerPosition==5){
					showMileageCorrection(date_start.getText().toString(), date_end.getText().toString());
				}
			}
		});
		
		view_non_flight = findViewById(R.id.view_non_flight);
		ll_not_pile = (LinearLayout)findViewById(R.id.ll_not_pile);
		
		record_nums = (TextView)findViewById(R.id.record_nums);
		record_mileage = (TextView)findViewById(R.id.record_mileage);
		view_flight = findViewById(R.id.view_flight);
		ll_flight_pile = (LinearLayout)findViewById(R.id.ll_flight_pile);
		tv_flight_record_nums = (TextView)findViewById(R.id.tv_flight_record_nums);
		tv_flight_record_mileage = (TextView)findViewById(R.id.tv_flight_record_mileage);
		
		
		view_award_update =findViewById(R.id.view_award_update);
		ll_reward_update = (LinearLayout) findViewById(R.id.ll_reward_update);
		view_award_free_ticket = findViewById(R.id.view_award_free_ticket);
		ll_reward_free_ticket = (LinearLayout)findViewById(R.id.ll_reward_free_ticket);
		view_zhiyin = findViewById(R.id.view_zhiyin);
		ll_zhiyin_exchange = (LinearLayout)findViewById(R.id.ll_zhiyin_exchange);
		
		view_mileage_adjust = findViewById(R.id.view_mileage_adjust);
		ll_mileage_adjust = (LinearLayout)findViewById(R.id.ll_mileage_adjust);
		
		// The first load always shows flight mileage, which matches spinnerPosition and
		// currentShow both starting at 0.
		showAirMileage(date_start.getText().toString(), date_end.getText().toString());
		
	}
	
	
	/**
	 * Hides the panel recorded in currentShow, shows the panel for showItem, and then records it.
	 * Asking for the panel that is already current does nothing. A value that matches no constant
	 * hides the current panel, shows none, and still becomes currentShow.
	 */
	private void showItem(int showItem) {
		if(showItem != currentShow){
			//关闭当前视图
			if(currentShow == ITEM_FLIGHT){
				view_flight.setVisibility(View.GONE);
			}else if(currentShow == ITEM_NOT_FLIGHT){
				view_non_flight.setVisibility(View.GONE);
			}else if(currentShow == ITEM_ZHIYIN){
				view_zhiyin.setVisibility(View.GONE);
			}else if(currentShow == ITEM_UPDATE_CABIN){
				view_award_update.setVisibility(View.GONE);
			}else if(currentShow == ITEM_FREE_TICKET){
				view_award_free_ticket.setVisibility(View.GONE);
			}else if(currentShow == ITEM_MILEAGE_ADJUST){
				view_mileage_adjust.setVisibility(View.GONE);
			}
			//打开选择的
			if(showItem == ITEM_FLIGHT){
				view_flight.setVisibility(View.VISIBLE);
			}else if(showItem == ITEM_NOT_FLIGHT){
				view_non_flight.setVisibility(View.VISIBLE);
			}else if(showItem == ITEM_ZHIYIN){
				view_zhiyin.setVisibility(View.VISIBLE);
			}else if(showItem == ITEM_UPDATE_CABIN){
				view_award_update.setVisibility(View.VISIBLE);
			}else if(showItem == ITEM_FREE_TICKET){
				view_award_free_ticket.setVisibility(View.VISIBLE);
			}else if(showItem == ITEM_MILEAGE_ADJUST){
				view_mileage_adjust.setVisibility(View.VISIBLE);
			}
			//当前打开项
			currentShow = showItem;
		}
	}
	
	/**
	 * Switches to the correction panel, blocks the UI with the loading dialog, and asks
	 * MemberPhoenixCtrl for corrections between the two dates. The callback always dismisses the
	 * dialog first, then either fills rows or shows the SOAP error text as a toast.
	 */
	private void showMileageCorrection(String startDate,String endDate) {
		memberInfoVo memberinfo = SzAirApplication.getInstance().getMemberInfoVo();
		// Without cached member info, no panel switch, dialog or request happens, so the screen
		// keeps its current panel and rows. Each show* method below follows this same rule.
		if (memberinfo != null) {
			showItem(ITEM_MILEAGE_ADJUST);
			showLoadingDialog();
			MemberPhoenixCtrl.getInstance().queryCorrectionRequest(SzAirApplication.getInstance().getUserId_2(),
					memberinfo._CRM_MEMBER_ID, startDate, endDate, new ResponseCallback<List<mileageCorrectionVo>>(){
						@Override
						public void onSuccess(
								List<mileageCorrectionVo> response) {
							mWaitDialog.dismiss();
							addMileageCorrectionVo(response);
						}

						@Override
						public void onFailure(SOAPException e) {
							mWaitDialog.dismiss();
							UiUtil.showToast(e.getErrorMsg());
						}
			});
		}
	}
	
	/**
	 * Builds one row for each correction point, not for each correction. A correction with three
	 * points therefore yields three rows. They share the parent's date, partner, type and reason,
	 * and each row shows its own _MILES.
	 */
	private void addMileageCorrectionVo(List<mileageCorrectionVo> response) {
		if(response!=null&&response.size()>0){
			//清空数据重新添加。对于刷新和筛选都会用到
			LayoutInflater inflater = LayoutInflater.from(this);
			// Removes every child except index 0. For example, with 5 children this removes the 4
			// rows from the previous query. Because this happens only inside the non-empty check,
			// a null or empty response leaves the old rows visible.
			ll_mileage_adjust.removeViews(1, ll_mileage_adjust.getChildCount()-1);
			for(int i =0;i<response.size();i++){
				mileageCorrectionVo mNonAirRedemptionVo = response.get(i);
				// Corrections with a null or empty point list add no rows, but they still count as
				// a non-empty response, so the old rows are cleared.
				if(mNonAirRedemptionVo._CORRECTION_POINTS!=null&&mNonAirRedemptionVo._CORRECTION_POINTS.size()>0){
					for(int j=0;j<mNonAirRedemptionVo._CORRECTION_POINTS.size();j++){
						correctionPointsVo mCorrectionPointsVo =mNonAirRedemptionVo._CORRECTION_POINTS.get(j);
						View itemView = inflater.inflate(R.layout.item_newui_mileage_adjust, null);
						TextView tv_adjust_date = (TextView) itemView.findViewById(R.id.tv_adjust_date);
						TextView tv_partner= (TextView) itemView.findViewById(R.id.tv_partner);
						TextView tv_adjust_type = (TextView) itemView.findViewById(R.id.tv_adjust_type);
						TextView tv_mileage_num = (TextView) itemView.findViewById(R.id.tv_mileage_num);
						TextView tv_adjust_explain = (TextView) itemView.findViewById(R.id.tv_adjust_explain);
						tv_adjust_date.setText(DateUtils.toDisplayDateStrFromMileage(mNonAirRedemptionVo._TRANSACTION_DATE));
						tv_partner.setText(mNonAirRedemptionVo._PARTNER_ID);
						tv_adjust_type.setText(mNonAirRedemptionVo._CORRECTION_TYPE);
						tv_mileage_num.setText(mCorrectionPointsVo._MILES);
						tv_adjust_explain.setText(mNonAirRedemptionVo._REASON);
						ll_mileage_adjust.addView(itemView);
					}
				}
			}
		}
	}
	
	private void showNonAirShop(String startDate,String endDate) {
		memberInfoVo memberinfo = SzAirApplication.getInstance().getMemberInfoVo();
		if (memberinfo != null) {
			showItem(ITEM_ZHIYIN);
			showLoadingDialog();
			MemberPhoenixCtrl.getInstance().queryNonAirShop(SzAirApplication.getInstance().getUserId_2(),
					memberinfo._CRM_MEMBER_ID, startDate, endDate, new ResponseCallback<List<nonAirRedemptionVo>>(){
						@Override
						public void onSuccess(
								List<nonAirRedemptionVo> response) {
							mWaitDialog.dismiss();
							addNonAirRedemptionVo(response);
						}

						@Override
						public void onFailure(SOAPException e) {
							mWaitDialog.dismiss();
							UiUtil.showToast(e.getErrorMsg());
						}
			});
		}
	}
	
	/**
	 * Adds one row per non-air purchase, showing order id, formatted transaction date, product,
	 * channel and miles. No record count or total is kept for this category.
	 */
	private void addNonAirRedemptionVo(List<nonAirRedemptionVo> response) {
		if(response!=null&&response.size()>0){
			//清空数据重新添加。对于刷新和筛选都会用到
			LayoutInflater inflater = LayoutInflater.from(this);
			ll_zhiyin_exchange.removeViews(1, ll_zhiyin_exchange.getChildCount()-1);
			for(int i =0;i<response.size();i++){
				nonAirRedemptionVo mNonAirRedemptionVo = response.get(i);
				View itemView = inflater.inflate(R.layout.item_newui_mileage_zhiyin_exchange, null);
				TextView tv_order_no = (TextView) itemView.findViewById(R.id.tv_order_no);
				TextView tv_flight_date= (TextView) itemView.findViewById(R.id.tv_flight_date);
				TextView tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
				TextView tv_channel = (TextView) itemView.findViewById(R.id.tv_channel);
				TextView tv_mileage = (TextView) itemView.findViewById(R.id.tv_mileage);
				TextView tv_is_return = (TextView) itemView.findViewById(R.id.tv_is_return);
				tv_order_no.setText(mNonAirRedemptionVo._ORDER_ID);
				tv_flight_date.setText(DateUtils.toDisplayDateStrFromMileage(mNonAirRedemptionVo._TRANSACTION_DATE));
				tv_product_name.setText(mNonAirRedemptionVo._PRODUCT);
				tv_channel.setText(mNonAirRedemptionVo._CHANNEL);
				tv_mileage.setText(mNonAirRedemptionVo._MILES);
				// Only the exact string "Y" counts as returned. Null, lower case or any other
				// value shows the "no" text.
				if("Y".equals(mNonAirRedemptionVo._IS_RETURN)){
					tv_is_return.setText(R.string.mileage_range_yes);
				}else{
					tv_is_return.setText(R.string.mileage_range_no);
				}
				ll_zhiyin_exchange.addView(itemView);
			}
		}
	}
	
	/**
	 * Same flow as the other queries, but it requests award tickets and routes them to
	 * addAwardTicketVo.
	 */
	private void showAwardFreeTicket(String startDate,String endDate) {
		memberInfoVo memberinfo = SzAirApplication.getInstance().getMemberInfoVo();
		if (memberinfo != null) {
			showItem(ITEM_FREE_TICKET);
			showLoadingDialog();
			MemberPhoenixCtrl.getInstance().queryAwardTicket(SzAirApplication.getInstance().getUserId_2(),
					memberinfo._CRM_MEMBER_ID, startDate, endDate, new ResponseCallback<List<awardTicketVo>>(){
						@Override
						public void onSuccess(
								List<awardTicketVo> response) {
							mWaitDialog.dismiss();
							addAwardTicketVo(response);
						}

						@Override
						public void onFailure(SOAPException e) {
							mWaitDialog.dismiss();
							UiUtil.showToast(e.getErrorMsg());
						}
			});
		}
	}
	
	/**
	 * Adds one row per award ticket. City codes are turned into names through LogicUtils, and both
	 * the transaction date and the flight date go through the mileage date formatter.
	 */
	private void addAwardTicketVo(List<awardTicketVo> response) {
		if(response!=null&&response.size()>0){
			//清空数据重新添加。对于刷新和筛选都会用到
			LayoutInflater inflater = LayoutInflater.from(this);
			ll_reward_free_ticket.removeViews(1, ll_reward_free_ticket.getChildCount()-1);
			for(int i =0;i<response.size();i++){
				awardTicketVo mAwardTicketVo = response.get(i);
				View itemView = inflater.inflate(R.layout.item_newui_mileage_reward_free_ticket, null);
				TextView tv_cabin_date = (TextView) itemView.findViewById(R.id.tv_cabin_date);
				TextView tv_flight_date = (TextView) itemView.findViewById(R.id.tv_flight_date);
				TextView tv_start_city = (TextView) itemView.findViewById(R.id.tv_start_city);
				TextView tv_end_city = (TextView) itemView.findViewById(R.id.tv_end_city);
				TextView tv_cabin = (TextView) itemView.findViewById(R.id.tv_cabin);
				TextView tv_person = (TextView) itemView.findViewById(R.id.tv_person);
				TextView tv_mileage = (TextView) itemView.findViewById(R.id.tv_mileage);
				// The row field named for the cabin gets the transaction date, and the flight date
				// field gets the flight date.
				tv_cabin_date.setText(DateUtils.toDisplayDateStrFromMileage(mAwardTicketVo._TRANSACTION_DATE));
				tv_flight_date.setText(DateUtils.toDisplayDateStrFromMileage(mAwardTicketVo._FLIGHT_DATE));
				tv_start_city.setText(LogicUtils.getCityName(mAwardTicketVo._ORIGINATION));
				tv_end_city.setText(LogicUtils.getCityName(mAwardTicketVo._DESTINATION));
				tv_cabin.setText(mAwardTicketVo._BOOKING_CLASS);
				tv_person.setText(mAwardTicketVo._PNR_NAME);
				tv_mileage.setText(mAwardTicketVo._MILES);
				ll_reward_free_ticket.addView(itemView);
			}
		}
	}
	
	
	/**
	 * Uses the same awardTicketVo type as the award-ticket query, but sends it to the upgrade
	 * panel's row builder.
	 */
	private void showAwardUpgrade(String startDate,String endDate) {
		memberInfoVo memberinfo = SzAirApplication.getInstance().getMemberInfoVo();
		if (memberinfo != null) {
			showItem(ITEM_UPDATE_CABIN);
			showLoadingDialog();
			MemberPhoenixCtrl.getInstance().queryAwardUpgrade(SzAirApplication.getInstance().getUserId_2(),
					memberinfo._CRM_MEMBER_ID, startDate, endDate, new ResponseCallback<List<awardTicketVo>>(){
						@Override
						public void onSuccess(
								List<awardTicketVo> response) {
							mWaitDialog.dismiss();
							addAwardUpdateCabin(response);
						}

						@Override
						public void onFailure(SOAPException e) {
							mWaitDialog.dismiss();
							UiUtil.showToast(e.getErrorMsg());
						}
			});
		}
	}
	
	/**
	 * Builds upgrade rows. These differ from award-ticket rows only in showing both the booked
	 * class and the service class.
	 */
	private void addAwardUpdateCabin(List<awardTicketVo> response) {
		if(response!=null&&response.size()>0){
			//清空数据重新添加。对于刷新和筛选都会用到
			LayoutInflater inflater = LayoutInflater.from(this);
			ll_reward_update.removeViews(1, ll_reward_update.getChildCount()-1);
			for(int i =0;i<response.size();i++){
				awardTicketVo mAwardTicketVo = response.get(i);
				View itemView = inflater.inflate(R.layout.item_newui_mileage_reward_update, null);
				TextView tv_cabin_date = (TextView) itemView.findViewById(R.id.tv_cabin_date);
				TextView tv_flight_date = (TextView) itemView.findViewById(R.id.tv_flight_date);
				TextView tv_start_city = (TextView) itemView.findViewById(R.id.tv_start_city);
				TextView tv_end_city = (TextView) itemView.findViewById(R.id.tv_end_city);
				TextView tv_original_cabin = (TextView) itemView.findViewById(R.id.tv_original_cabin);
				TextView tv_after_cabin = (TextView) itemView.findViewById(R.id.tv_after_cabin);
				TextView tv_person = (TextView) itemView.findViewById(R.id.tv_person);
				TextView tv_mileage = (TextView) itemView.findViewById(R.id.tv_mileage);
				tv_cabin_date.setText(DateUtils.toDisplayDateStrFromMileage(mAwardTicketVo._TRANSACTION_DATE));
				tv_flight_date.setText(DateUtils.toDisplayDateStrFromMileage(mAwardTicketVo._FLIGHT_DATE));
				tv_start_city.setText(LogicUtils.getCityName(mAwardTicketVo._ORIGINATION));
				tv_end_city.setText(LogicUtils.getCityName(mAwardTicketVo._DESTINATION));
				// _BOOKING_CLASS fills the original-cabin column and _SERVICE_CLASS fills the
				// after-upgrade column.
				tv_original_cabin.setText(mAwardTicketVo._BOOKING_CLASS);
				tv_after_cabin.setText(mAwardTicketVo._SERVICE_CLASS);
				tv_person.setText(mAwardTicketVo._PNR_NAME);
				tv_mileage.setText(mAwardTicketVo._MILES);
				ll_reward_update.addView(itemView);
			}
		}
	}

	/**
	 * Loads flight mileage. It is the first query run by initView and is used again for spinner
	 * position 0.
	 */
	private void showAirMileage(String start,String end) {
		memberInfoVo memberinfo = SzAirApplication.getInstance().getMemberInfoVo();
		if (memberinfo != null) {
			showItem(ITEM_FLIGHT);
			showLoadingDialog();
			MemberPhoenixCtrl.getInstance().queryFlightMileage(SzAirApplication.getInstance().getUserId_2(),
					memberinfo._CRM_MEMBER_ID, start, end, new ResponseCallback<List<airMileageVO>>(){
						@Override
						public void onSuccess(
								List<airMileageVO> response) {
							mWaitDialog.dismiss();
							addAirMileageList(response);
						}

						@Override
						public void onFailure(SOAPException e) {
							mWaitDialog.dismiss();
							UiUtil.showToast(e.getErrorMsg());
						}
			});
		}
	}
	
	/**
	 * Walks each flight transaction's item list and adds a row only for items whose qualifying
	 * flag is exactly "N". The row count and the mileage total cover only those items. For
	 * example, items "N" 100, "Y" 50 and "N" 250 give a count of 2 and a sum of 350.
	 */
	private void addAirMileageList(List<airMileageVO> response) {
		if(response!=null&&response.size()>0){
			//清空数据重新添加。对于刷新和筛选都会用到
			LayoutInflater inflater = LayoutInflater.from(this);
			ll_flight_pile.removeViews(1, ll_flight_pile.getChildCount()-1);
			int num = 0;
			double mileageSum = 0;
			for(int i =0;i<response.size();i++){
				airMileageVO mAirMileageVO = response.get(i);
				if(mAirMileageVO._TRANSACTION_ITEM!=null&&mAirMileageVO._TRANSACTION_ITEM.size()>0){
					for(int j=0;j<mAirMileageVO._TRANSACTION_ITEM.size();j++){
						loyTransactionItemVo mLoyTransactionItemVo = mAirMileageVO._TRANSACTION_ITEM.get(j);
						// Items whose flag is "Y", null or anything else produce no row and add
						// nothing to either total.
						if("N".equals(mLoyTransactionItemVo._QUALIFYING_FLAG)){
							View itemView = inflater.inflate(R.layout.item_newui_mileage_flight_pile, null);
							TextView tv_flight_date = (TextView) itemView.findViewById(R.id.tv_flight_date);
							TextView tv_flight_start_city= (TextView) itemView.findViewById(R.id.tv_flight_start_city);
							TextView tv__flight_end_city = (TextView) itemView.findViewById(R.id.tv__flight_end_city);
							TextView tv_flight_type = (TextView) itemView.findViewById(R.id.tv_flight_type);
							TextView tv_flight_num = (TextView) itemView.findViewById(R.id.tv_flight_num);
							tv_flight_date.setText(DateUtils.toDisplayDateStrFromMileage(mAirMileageVO._TRANSACTION_DATE));
							tv_flight_start_city.setText(LogicUtils.getCityName(mAirMileageVO._ORIGINATION_AIRPORT));
							tv__flight_end_city.setText(LogicUtils.getCityName(mAirMileageVO._DESTINATION_AIRPORT));
							tv_flight_type.setText(mLoyTransactionItemVo._POINT_TYPE);
							tv_flight_num.setText(mLoyTransactionItemVo._ACCRUALED_VALUE);
							num++;
							// The accrued value is a string parsed by NumberUtils.getDouble, and
							// the same string is shown unparsed in the row.
							mileageSum += NumberUtils.getDouble(mLoyTransactionItemVo._ACCRUALED_VALUE);
							ll_flight_pile.addView(itemView);
						}
					}
				}
			}
			// The summary is written only when the response is non-empty. An empty result leaves
			// the previous count and total on screen.
			tv_flight_record_nums.setText(String.valueOf(num));
			tv_flight_record_mileage.setText(NumberUtils.getIntString(mileageSum)+getString(R.string.mileage));
		}
	}
	
	/**
	 * Loads non-flight accrual records for the range and passes them to addNoAirMileageList.
	 */
	private void showNotPile(String start,String end) {
		memberInfoVo memberinfo = SzAirApplication.getInstance().getMemberInfoVo();
		if (memberinfo != null) {
			showItem(ITEM_NOT_FLIGHT);
			showLoadingDialog();
			MemberPhoenixCtrl.getInstance().queryNonAirMileage(SzAirApplication.getInstance().getUserId_2(),
					memberinfo._CRM_MEMBER_ID, start, end, new ResponseCallback<List<noAirMileageVO>>(){
						@Override
						public void onSuccess(
								List<noAirMileageVO> response) {
							mWaitDialog.dismiss();
							addNoAirMileageList(response);
						}

						@Override
						public void onFailure(SOAPException e) {
							mWaitDialog.dismiss();
							UiUtil.showToast(e.getErrorMsg());
						}
			});
		}
	}
	/**
	 * Adds one row for every accrual item of every record, whatever its qualifying flag. The count
	 * and the sum cover all of them. The partner name and activity date come from the parent
	 * record, and the type and value come from the item.
	 */
	private void addNoAirMileageList(List<noAirMileageVO> response) {
		if(response!=null&&response.size()>0){
			//清空数据重新添加。对于刷新和筛选都会用到
			LayoutInflater inflater = LayoutInflater.from(this);
			ll_not_pile.removeViews(1, ll_not_pile.getChildCount()-1);
			int num = 0;
			double mileageSum = 0;
			for(int i =0;i<response.size();i++){
				noAirMileageVO mileageVO = response.get(i);
				if(mileageVO._TRANSACTION_ACCRUAL_ITEM!=null&&mileageVO._TRANSACTION_ACCRUAL_ITEM.size()>0){
					for(int j=0;j<mileageVO._TRANSACTION_ACCRUAL_ITEM.size();j++){
						loyTransactionItemVo mTransactionItemVo = mileageVO._TRANSACTION_ACCRUAL_ITEM.get(j);
						View itemView = inflater.inflate(R.layout.item_newui_mileage_non_pile, null);
						TextView tv_date = (TextView) itemView.findViewById(R.id.tv_date);
						TextView tv_friend = (TextView) itemView.findViewById(R.id.tv_friend);
						TextView tv_type = (TextView)itemView.findViewById(R.id.tv_type);
						TextView tv_num = (TextView) itemView.findViewById(R.id.tv_num);
						TextView tv_range = (TextView) itemView.findViewById(R.id.tv_range);
						tv_date.setText(DateUtils.toDisplayDateStrFromMileage(mileageVO._ACTIVITY_DATE));
						tv_friend.setText(mileageVO._PARTNER_NAME);
						tv_type.setText(mTransactionItemVo._POINT_TYPE);
						tv_num.setText(mTransactionItemVo._ACCRUALED_VALUE);
						// Here the qualifying flag is only shown as yes or no: "Y" gives yes and
						// any other value gives no. It does not filter rows as it does in the
						// flight list.
						if("Y".equals(mTransactionItemVo._QUALIFYING_FLAG)){
							tv_range.setText(R.string.mileage_range_yes);
						}else{
							tv_range.setText(R.string.mileage_range_no);
						}
						num++;
						mileageSum += NumberUtils.getDouble(mTransactionItemVo._ACCRUALED_VALUE);
						ll_not_pile.addView(itemView);
					}
				}
			}
			record_nums.setText(String.valueOf(num));
			record_mileage.setText(NumberUtils.getIntString(mileageSum)+getString(R.string.mileage));
		}
	}
	
	/**
	 * Creates the dialog once and reuses it for every later query. It cannot be cancelled and
	 * hides its cancel control, so the only way it closes is a dismiss from a query callback.
	 */
	private void showLoadingDialog() {
		if (mWaitDialog == null) {
			mWaitDialog = new WaitingDialogFullScreen(this);
			mWaitDialog.setCancelable(false);
			mWaitDialog.hideCancel();
		}
		mWaitDialog.show();
	}
	
	
	/**
	 * Opens DateWidget for either date. The extra "type" (0 start, 1 end) is what the picker later
	 * returns as the result code, and onActivityResult branches on that.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent;
			int id = v.getId();
			switch (id) {
				case R.id.date1Layout:
					intent = new Intent(MileageDetailActivity.this,DateWidget.class);
					// Passes "freedom_pick" as true to DateWidget, the same value for both date
					// pickers.
					intent.putExtra("freedom_pick", true);
					intent.putExtra("type", 0);
					startActivityForResult(intent,START_TIME);
					break;
				case R.id.date2Layout:
					intent = new Intent(MileageDetailActivity.this, DateWidget.class);
					intent.putExtra("freedom_pick", true);
					intent.putExtra("type", 1);
					startActivityForResult(intent,END_TIME);
				break;
				default:
					break;
			}
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or empty return brings no Intent, so nothing changes. Otherwise the picked
		// date is written into its text view before it is validated.
		if (null != data) {
			String time = "";
			// the date picker reports the picked type (0 start, 1 end) as result code
			if (resultCode==0) {
				// The start date comes back under the "check_in" key and the end date under
				// "check_out".
				time = data.getStringExtra("check_in");
				date_start.setText(time);
			} else if (1 == resultCode) {
				time = data.getStringExtra("check_out");
				date_end.setText(time);
			}
			// The reload runs only when DateUtils.daysInterval returns a value above zero for the
			// start and end text. It reuses the same spinnerPosition branches as the spinner and
			// the button.
			if(DateUtils.daysInterval(date_start.getText().toString(), date_end.getText().toString())>0){
				if(spinnerPosition ==0){
					showAirMileage(date_start.getText().toString(), date_end.getText().toString());
				}else if(spinnerPosition==1){
					showNotPile(date_start.getText().toString(), date_end.getText().toString());
				}else if(spinnerPosition==2){
					showNonAirShop(date_start.getText().toString(), date_end.getText().toString());
				}else if(spinnerPosition==3){
					showAwardUpgrade(date_start.getText().toString(), date_end.getText().toString());
				}else if(spinnerPosition==4){
					showAwardFreeTicket(date_start.getText().toString(), date_end.getText().toString());
				}else if(spinnerPosition==5){
					showMileageCorrection(date_start.getText().toString(), date_end.getText().toString());
				}
			}else{
				// The rejected date stays in its text view. The shown rows still belong to the
				// previous range until a valid pair triggers a reload.
				UiUtil.showToast(R.string.msg_date_is_error);
				return ;
			}
		}
	}

}
