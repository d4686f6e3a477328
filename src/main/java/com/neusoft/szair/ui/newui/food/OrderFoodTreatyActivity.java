/*
 * Shows a meal-ordering agreement in a WebView. When the user accepts, it asks the server whether
 * this passenger may order a meal, fetches the meal list and opens the matching ordering screen.
 * Flight number, flight date, ticket number, passenger name and city come from the launching
 * Intent and are forwarded unchanged through each step. A status of "1" asks the user to confirm
 * before continuing with operate type "1", and "0" continues directly with "0". Both requests
 * share one waiting dialog and mThreadId, so the dialog's cancel button passes whichever request
 * id was stored last.
 */
package com.neusoft.szair.ui.newui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.ConcernInfoCtrl;
import com.neusoft.szair.control.FirstClassMealCtrl;
import com.neusoft.szair.model.food.fcMealListResultVO;
import com.neusoft.szair.model.food.firstMealTypeInfoVO;
import com.neusoft.szair.model.food.secondMealTypeInfoVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;

import java.util.List;

/**
 * 机上餐食协议页面
 * 
 */
public class OrderFoodTreatyActivity extends BaseActivity {
	private WebView tv_treaty;
	private Button btn_yes, btn_no;
	/**
	 * Holds the id returned by the most recent query call and is overwritten by each one. The
	 * waiting dialog's dismiss button reads it at click time.
	 */
	private String mThreadId;
	private CustomDialog foodDialog;
	/**
	 * A new instance replaces this on every showDialog call, and each callback dismisses whichever
	 * instance is current at that moment.
	 */
	private WaitingDialogFullScreen dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.orderfood_treatyactivity,
				getString(R.string.food_treaty));
		init();
	}

	private void init() {
		SzAirApplication.getInstance().addActivity(this);
		tv_treaty = (WebView) findViewById(R.id.tv_treaty);
		btn_yes = (Button) findViewById(R.id.btn_yes);
		btn_no = (Button) findViewById(R.id.btn_no);
		tv_treaty.loadUrl("http://203.0.113.1/file/dcxy.html");
		Intent intent = this.getIntent();
		// Click listeners are attached only inside this branch. Extras that were not supplied come
		// back as null and are passed on as null.
		if (intent != null) {
			final String flightNo = intent.getStringExtra("KEY_FLIGHT_NO");
			final String flightDate = intent.getStringExtra("KEY_FLIGHT_DATE");
			final String ticketNo = intent.getStringExtra("KEY_TICKET_NO");
			final String psgName = intent.getStringExtra("KEY_PSG_NAME");
			final String city = intent.getStringExtra("KEY_CITY");
			btn_yes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog opens before the query starts. mThreadId is assigned once
					// queryFCMealStatus returns, so a cancel press reads the id of this request.
					showDialog();
					// 查询是否可以订购餐食
					mThreadId = FirstClassMealCtrl.getInstance()
							.queryFCMealStatus(flightNo, flightDate, ticketNo,
									psgName, new ResponseCallback<String>() {
										@Override
										public void onSuccess(String response) {
											dialog.dismiss();
											// 1, 已有预订记录，确认之后能更新数据
											if ("1".equals(response)) {
												// An existing order needs an explicit confirm before
												// the list is fetched with operate type "1". Cancel
												// only closes the dialog and leaves this page open.
												foodDialog = new CustomDialog(
														OrderFoodTreatyActivity.this);
												foodDialog
														.setHeadTitleText(getString(R.string.notice1));
												foodDialog
														.setDialogContent(
																getString(R.string.msg_food_order_selected),
																0,
																Gravity.LEFT);
												foodDialog
														.setLeftListener(
																getString(R.string.dialog_del_srue),
																0,
																new View.OnClickListener() {

																	@Override
																	public void onClick(
																			View v) {
																		foodDialog
																				.dismiss();
																		queryFoodList(
																				flightNo,
																				flightDate,
																				city,
																				ticketNo,
																				psgName,
																				"1");
																	}
																});
												foodDialog
														.setRightListener(
																getString(R.string.dialog_del_canceal),
																0,
																new View.OnClickListener() {
																	@Override
																	public void onClick(
																			View v) {
																		foodDialog
																				.dismiss();
																	}
																});
												// Back presses cannot close this prompt, so it ends
												// only through one of its two buttons.
												foodDialog.setCancelable(false);
												foodDialog.show();
											} else if ("0".equals(response)) {
												// 0， 无预订记录，更新表
												queryFoodList(flightNo,
														flightDate, city,
														ticketNo, psgName, "0");
											} else {
												// Any other status, including null, stops here with
												// the cannot-order toast.
												UiUtil.showToast(R.string.msg_can_not_food_order);
											}
										}

										@Override
										public void onFailure(
												SOAPException response) {
											dialog.dismiss();
											UiUtil.showToast(response
													.getErrorMsg());
										}
									});
				}
			});
			btn_no.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	/**
	 * Fetches the meal list for the flight and city, then picks the next screen based on whether a
	 * set meal exists and what else is left. operateType is the "0" or "1" chosen after the status
	 * check and is forwarded as KEY_OPERATE_TYPE.
	 */
	private void queryFoodList(final String flightNo, final String flightDate,
			final String city, final String ticketNo, final String psgName,
			final String operateType) {
		showDialog();
		mThreadId = FirstClassMealCtrl.getInstance().queryFCMealList(flightNo,
				flightDate, city, new ResponseCallback<fcMealListResultVO>() {

					@Override
					public void onSuccess(fcMealListResultVO response) {
						dialog.dismiss();
						// A missing or empty first-level list ends the flow with a toast. Past
						// this point only the first first-level entry is used.
						if (response._FIRST_MEAL_LIST == null
								|| response._FIRST_MEAL_LIST.size() <= 0) {
							UiUtil.showToast(R.string.msg_can_not_food_order);
							return;
						} else {
							firstMealTypeInfoVO mealTypeInfoVO = response._FIRST_MEAL_LIST
									.get(0);
							List<secondMealTypeInfoVO> mealTypeInfoVOsList = mealTypeInfoVO._SECOND_MEAL_LIST;
							// 获取套餐
							secondMealTypeInfoVO mealSetSecondMealTypeInfoVO = null;
							// The loop takes the first second-level entry whose type text contains
							// 套餐 as the set meal and removes it from the list, and break stops
							// after one match. For example, types [A, B套餐, C] give set meal B套餐
							// and a remaining list of [A, C].
							int size = mealTypeInfoVOsList.size();
							for (int i = 0; i < size; i++) {
								secondMealTypeInfoVO mealTypeInfoVO2 = mealTypeInfoVOsList
										.get(i);
								if (mealTypeInfoVO2._SECOND_MEAL_TYPE
										.indexOf("套餐") != -1) {
									mealSetSecondMealTypeInfoVO = mealTypeInfoVO2;
									mealTypeInfoVOsList
											.remove(mealTypeInfoVO2);
									break;
								}

							}
							if (mealSetSecondMealTypeInfoVO != null) {
								// With a set meal plus other choices, the offer list, remaining
								// meals and set meal are stored on the application singleton for
								// the selection screen to read.
								if (mealTypeInfoVOsList != null
										&& mealTypeInfoVOsList.size() > 0) {
									// 有可选美食
									Intent intent = new Intent(
											OrderFoodTreatyActivity.this,
											OrderFoodSelectFoodActivity.class);
									SzAirApplication.getInstance()
											.setOfferList(
													response._OFFERING_LIST);
									SzAirApplication.getInstance().setMealList(
											mealTypeInfoVOsList);
									SzAirApplication
											.getInstance()
											.setMealSetSecondMealTypeInfoVO(
													mealSetSecondMealTypeInfoVO);
									intent.putExtra("KEY_FLIGHT_NO", flightNo);
									intent.putExtra("KEY_FLIGHT_DATE",
											flightDate);
									intent.putExtra("KEY_TICKET_NO", ticketNo);
									intent.putExtra("KEY_PSG_NAME", psgName);
									intent.putExtra("KEY_OPERATE_TYPE",
											operateType);
									startActivity(intent);
								} else {
									// With only the set meal left, the flow goes straight to
									// OrderFoodActivity with KEY_IS_MEAL_SET true. The meal list
									// is not stored on this path.
									Intent intent = new Intent(
											OrderFoodTreatyActivity.this,
											OrderFoodActivity.class);
									SzAirApplication.getInstance()
											.setOfferList(
													response._OFFERING_LIST);
									SzAirApplication
											.getInstance()
											.setMealSetSecondMealTypeInfoVO(
													mealSetSecondMealTypeInfoVO);
									intent.putExtra("KEY_FLIGHT_NO", flightNo);
									intent.putExtra("KEY_FLIGHT_DATE",
											flightDate);
									intent.putExtra("KEY_TICKET_NO", ticketNo);
									intent.putExtra("KEY_PSG_NAME", psgName);
									intent.putExtra("KEY_OPERATE_TYPE",
											operateType);
									intent.putExtra("KEY_IS_MEAL_SET", true);
									startActivity(intent);
								}
								return;
							} else {
								// With no set meal, the whole second-level list is stored and
								// OrderFoodActivity opens with KEY_IS_MEAL_SET false.
								Intent intent = new Intent(
										OrderFoodTreatyActivity.this,
										OrderFoodActivity.class);
								SzAirApplication.getInstance().setOfferList(
										response._OFFERING_LIST);
								SzAirApplication.getInstance().setMealList(
										mealTypeInfoVOsList);
								intent.putExtra("KEY_FLIGHT_NO", flightNo);
								intent.putExtra("KEY_FLIGHT_DATE", flightDate);
								intent.putExtra("KEY_TICKET_NO", ticketNo);
								intent.putExtra("KEY_PSG_NAME", psgName);
								intent.putExtra("KEY_OPERATE_TYPE",
										operateType);
								intent.putExtra("KEY_IS_MEAL_SET", false);
								startActivity(intent);
							}
						}
					}

					@Override
					public void onFailure(SOAPException response) {
						dialog.dismiss();
						UiUtil.showToast(response.getErrorMsg());
					}
				});
	}
	
	/**
	 *  显示等待Dialog
	 */
	private void showDialog() {
		// Builds a fresh waiting dialog that back presses cannot close. Its dismiss button closes
		// it and calls ConcernInfoCtrl.cancelRequest with the current mThreadId.
		dialog = new WaitingDialogFullScreen(this);
		dialog.setCancelable(false);
		dialog.startAnimation();
		dialog.show();
		dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				ConcernInfoCtrl.getInstance().cancelRequest(mThreadId);
			}
		});
	}
}
