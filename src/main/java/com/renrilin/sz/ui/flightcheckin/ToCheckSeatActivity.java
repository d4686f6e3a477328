/*
 * Shows one row per traveler and flight segment of an order, for seat preselection when the tag
 * extra is "1" (the default) or check-in for any other tag. onCreate reads the order, the chosen
 * segment and the per-row booking flags from intent extras, builds rows for the outbound segments
 * and, for "WF" orders, the return segments, then starts a request. requestApi and onResult both
 * branch on the shared METHOD_CODE: 0 loads seat or check-in state and rewrites row buttons, 3
 * cancels a preselected seat, and 4 cancels check-in. Each row button's tag decides what a click
 * does: 0 check in, 1 preselect, 3 cancel seat, 4 cancel check-in. Check-in actions park state in
 * the Reflesh statics, and onStart reloads the list when Reflesh.isNeedReflesh has been set.
 */
package com.renrilin.sz.ui.flightcheckin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.api.Reflesh;
import com.renrilin.sz.model.AirPortModel;
import com.renrilin.sz.model.ContactUserInfoModel;
import com.renrilin.sz.model.FlightLandModel;
import com.renrilin.sz.model.OrderDetailModel;
import com.renrilin.sz.model.OrderFlightDetailModel;
import com.renrilin.sz.model.OrderListModel;
import com.renrilin.sz.model.OrderSeatInfoModel;
import com.renrilin.sz.model.OrderSeatModel;
import com.renrilin.sz.model.OrderTravelerDetailModel;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.model.ResultSeatModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 乘机人值机选座
 */
public class ToCheckSeatActivity extends StLoadableActivity {
	/**
	 * Intent extra keys read in onCreate; FLIGHT_ISCANBOOKSEAT carries the semicolon-separated
	 * flags that initItems assigns to rows.
	 */
	public final static String ORDER_DETAIL_MODEL = "order_detail_model";
	public final static String FLIGHT_MODEL = "flight_model";
	public final static String FLIGHT_ISCANBOOKSEAT = "flight_iscanbookseat";
	private OrderDetailModel orderDetail;
	OrderSeatModel orderSeat;
	private String tag; // 1选座，其他值机
	OrderListModel flightModel;// 列表里选的航段信息
	// 机上订座预选座位号
	String mSeat = "";
	/**
	 * Seat text captured when the cancel dialog is confirmed, and sent as a cancelASRSeat
	 * parameter in mode 3.
	 */
	private String clickSeat;
	/**
	 * Check-in id taken from a row's hidden seatNo text when a cancel-check-in button is clicked;
	 * it is the first argument to cancelSeat in mode 4.
	 */
	private String insureId;
	/**
	 * Selects the branch in requestApi and onResult: 0 loads state, 3 cancels a preselected seat,
	 * 4 cancels check-in. onStart puts it back to 0 only when a reload is flagged.
	 */
	private int METHOD_CODE = 0;
	private String IsCanBookSeats; // 以";"分隔，每个航段乘机人一项
	/**
	 * Parses the first outbound segment's date and time, joined by a space, in getGoBoolean, for
	 * example a date followed by 08:30.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	/**
	 * Check-in records fetched alongside seat records in seat mode when either direction is
	 * initialized for check-in. onResult applies them after the seat records.
	 */
	private Group<FlightLandModel> isZhijiList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.to_check_seat);
		// Both lists must exist before initItems, because createItemView appends every row it
		// builds to one of them.
		goviews = new ArrayList<View>();
		backviews = new ArrayList<View>();
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(ORDER_DETAIL_MODEL)) {
			orderDetail = (OrderDetailModel) getIntent().getSerializableExtra(
					ORDER_DETAIL_MODEL);
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(FLIGHT_MODEL)) {
			flightModel = (OrderListModel) getIntent().getSerializableExtra(
					FLIGHT_MODEL);
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(FLIGHT_ISCANBOOKSEAT)) {
			IsCanBookSeats = (String) getIntent().getSerializableExtra(
					FLIGHT_ISCANBOOKSEAT);
		}
		// A missing tag extra falls back to "1", the seat preselection mode.
		tag = getIntent().getStringExtra("tag") != null ? getIntent()
				.getStringExtra("tag") : "1";
		UiUtil.customeTitle(this, "1".equals(tag) ? "选座" : "值机");
		// Rows are built before the request starts, so onResult can find them by traveler name in
		// goviews and backviews.
		initItems();
		startThread();
	}

	@Override
	protected void onStart() {
		// The flag is set after a successful seat cancel in onResult. This clears the order state
		// that toZhijiIntent stored in Reflesh, returns to load mode and reloads the list.
		super.onStart();
		if (Reflesh.isNeedReflesh) {
			Reflesh.isNeedReflesh = false;
			Reflesh.orderDetail = null;
			Reflesh.flightModel = null;
			Reflesh.tag = "";
			Reflesh.isFromOrder = false;
			METHOD_CODE = 0;
			startThread();
		}
	}

	/**
	 * Rebuilds both sections from orderDetail. It needs orderDetail and IsCanBookSeats to have
	 * been supplied by the intent, because both are dereferenced without a null check.
	 */
	public void initItems() {
		// 是否隐藏去程方式
		getGoBoolean();

		// 去程
		if (orderDetail.getOrderFlightDetailList() != null
				&& orderDetail.getOrderFlightDetailList().size() > 0) {
			OrderFlightDetailModel model = orderDetail
					.getOrderFlightDetailList().get(0); // 只取第一段

			String goway = "航线：" + model.getStartCity() + " - "
					+ model.getTargetCity();
			((TextView) findViewById(R.id.goway)).setText(goway);
		}
		ViewGroup vg = (ViewGroup) findViewById(R.id.dcLayout);
		vg.removeAllViews();
		goviews.clear();

		// The index runs across both loops, so flags are taken in row order, outbound first. With
		// "true;false;true", two outbound segments and one return segment, the outbound rows get
		// true and false and the return row gets true. The string needs at least as many entries
		// as there are rows, or indexing throws ArrayIndexOutOfBoundsException.
		String[] IsCanBookSeat = IsCanBookSeats.split(";");
		int IsCanBookSeatMark = 0;

		for (int i = 0; i < orderDetail.getOrderFlightDetailList().size(); i++) {
			OrderFlightDetailModel obj = orderDetail.getOrderFlightDetailList()
					.get(i);
			obj.setIsCanBookSeats(IsCanBookSeat[IsCanBookSeatMark]);
			vg.addView(createItemView(obj, 1));
			if (i < orderDetail.getOrderTravelerDetailList().size() - 1) {
				vg.addView(UiUtil.createLine(this));
			}
			IsCanBookSeatMark++;
		}

		// 返程
		if ("WF".equals(orderDetail.getFlightType())) {
			findViewById(R.id.backLayout).setVisibility(View.VISIBLE);
			if (orderDetail.getOrderFlightBackDetailList() != null
					&& orderDetail.getOrderFlightBackDetailList().size() > 0) {
				OrderFlightDetailModel model = orderDetail
						.getOrderFlightBackDetailList().get(0); // 只取第一段

				String backway = "航线：" + model.getStartCity() + " - "
						+ model.getTargetCity();
				((TextView) findViewById(R.id.backway)).setText(backway);
			}
			ViewGroup vgback = (ViewGroup) findViewById(R.id.wfLayout);
			vgback.removeAllViews();
			backviews.clear();

			for (int i = 0; i < orderDetail.getOrderFlightBackDetailList()
					.size(); i++) {
				OrderFlightDetailModel obj = orderDetail
						.getOrderFlightBackDetailList().get(i);
				obj.setIsCanBookSeats(IsCanBookSeat[IsCanBookSeatMark]);
				vgback.addView(createItemView(obj, 0));
				if (i < orderDetail.getOrderTravelerDetailList().size() - 1) {
					vgback.addView(UiUtil.createLine(this));
				}
				IsCanBookSeatMark++;
			}
		}
	}

	private OrderFlightDetailModel itemObj;
	private List<View> goviews;
	private List<View> backviews;

	@Override
	public StBaseType requestApi() throws Exception {
		StBaseType result = null;
		if (METHOD_CODE == 3) {
			// The carrier code is the first two characters of the flight number ("CA1234" gives
			// "CA"). Ticket numbers are sent with their dashes removed.
			String[] params = {
					itemObj.getPnr(),
					itemObj.getFlightNumber().substring(0, 2),
					itemObj.getFlightNumber(),
					itemObj.getStartCityCode(),
					itemObj.getTargetCityCode(),
					itemObj.getStartFlyDate() + " " + itemObj.getStartFlyTime(),
					itemObj.getSeattype(), itemObj.getTrave().getTravelerName(),
					itemObj.getTicketNumber().replace("-", ""),
					itemObj.getTrave().getCertificateType(),
					itemObj.getTrave().getCertificateCode(), clickSeat,
					orderDetail.getTelephone(), orderDetail.getOrderId() };
			result = GlobalApi.getInstance().cancelASRSeat(params);
		} else if (METHOD_CODE == 4) {
			// cancelSeat returns a status string in which "0" means success. It is wrapped in a
			// ResultSeatModel, so onResult handles mode 4 the same way as mode 3.
			String flag = GlobalApi.getInstance().cancelSeat(insureId,
					flightModel.getStartCityCode(), flightModel.getStartCity(),
					orderDetail.getTelephone());
			ResultSeatModel model = new ResultSeatModel();
			model.setSuccess("0".equals(flag) ? true : false); // 0成功
			model.setSeatStr(flag);
			result = model;
		} else if (METHOD_CODE == 0) {
			// Check-in mode queries check-in state on every load.
			if (!"1".equals(tag)) { // 值机，每次都请求值机查询
				String[] params = { getPrarms() };
				Group<FlightLandModel> list = GlobalApi.getInstance()
						.querySeatInfo(params);
				result = list;
			} else { // 订单预约查询
				// Rows in a direction that is initialized for check-in carry check-in buttons, so
				// their check-in state is fetched together with the seat records.
				if (orderDetail.isInitGoway() || orderDetail.isInitBackway()) { // 请求值机查询
					String[] params = { getPrarms() };
					isZhijiList = GlobalApi.getInstance().querySeatInfo(params);
				}
				Group<OrderSeatInfoModel> list = GlobalApi.getInstance()
						.searchAllSeatInfo(orderDetail.getOrderId());
				result = list;
			}
		}
		return result;
	}


	/**
	 * Builds the passenger list for querySeatInfo, joined by "|". Outbound entries are
	 * name,TN,ticket,code-city and return entries are name,idType,idCode,ticket,city-code. For
	 * example, two outbound travelers give "A,TN,111,XXX-City|B,TN,222,XXX-City".
	 */
	public String getPrarms() {
		final String KEY_VLINE = "|";
		StringBuffer sb = new StringBuffer();
		if (orderDetail.getOrderFlightDetailList() != null && orderDetail.getOrderFlightDetailList().size() > 0) {
			for (OrderFlightDetailModel start : orderDetail.getOrderFlightDetailList()) {
				sb.append(KEY_VLINE).append(start.getTrave().getTravelerName()).append(",").append("TN").append(",")
						.append(start.getTicketNumber().replace("-", "")).append(",").append(start.getStartCityCode())
						.append("-").append(start.getStartCity());
			}
		}

		if (orderDetail.getOrderFlightBackDetailList() != null && orderDetail.getOrderFlightBackDetailList().size() > 0) {
			for (OrderFlightDetailModel start : orderDetail.getOrderFlightBackDetailList()) {
				sb.append(KEY_VLINE).append(start.getTrave().getTravelerName()).append(",")
				.append(getIdentifyType(start.getTrave().getCertificateType())).append(",").append(start.getTrave().getCertificateCode()).append(",")
						.append(start.getTicketNumber().replace("-", "")).append(",").append(start.getStartCity())
						.append("-").append(start.getStartCityCode());
			}
		}
		// Drops the leading "|" added before the first entry, and returns an empty string when
		// there are no segments.
		return sb.toString().length() > 1 ? sb.toString().substring(1, sb.toString().length()) : "";
	}

	@Override
	protected void onResult(StBaseType baseType) {
		if (METHOD_CODE == 3) {
			ResultSeatModel model = (ResultSeatModel) baseType;
			Intent intent = new Intent(this, ShowTipsActivity.class);
			if (model != null && model.isSuccess()) {
				Reflesh.isNeedReflesh = true;
				intent.putExtra("tipstr", getString(R.string.cancle_yuxuan_success));
			} else {
				intent.putExtra("tipstr", getString(R.string.cancle_yuxuan_faile));
			}
			UiUtil.startActivity(this, ShowTipsActivity.class, intent);
		} else if (METHOD_CODE == 4) {
			ResultSeatModel model = (ResultSeatModel) baseType;
			Intent intent = new Intent(this, ShowTipsActivity.class);
			if (model != null && model.isSuccess()) {
				intent.putExtra("tipstr", getString(R.string.cancle_zhiji_success));
			} else {
				intent.putExtra("tipstr", getString(R.string.cancle_zhiji_faile));
			}
			UiUtil.startActivity(this, ShowTipsActivity.class, intent);
		} else if (METHOD_CODE == 0) {
			if (baseType == null) {
				return;
			}
			if (!"1".equals(tag)) { // 值机查询
				Group<FlightLandModel> list = (Group<FlightLandModel>) baseType;
				setZhijiItem(list);
			} else { // 选座查询(显示某人已预选成功的座位号)
				// Each seat record is matched to an outbound segment by ticket number without
				// dashes, then to a row by traveler name and departure code. Status "1" shows the
				// seat number and turns the button into cancel (tag 3). Status "2" hides the
				// number and sets it back to preselect (tag 1). Only the first matching segment is
				// used for each record.
				Group<OrderSeatInfoModel> list = (Group<OrderSeatInfoModel>) baseType;
				if (list.size() > 0) {
					if (orderDetail.getOrderFlightDetailList() != null
							&& orderDetail.getOrderFlightDetailList().size() > 0) {
						for (OrderSeatInfoModel info : list) {
							for (OrderFlightDetailModel start : orderDetail.getOrderFlightDetailList()) {
								if (info.getTicketNo().equals(start.getTicketNumber().replace("-", ""))) {
									for (View v : goviews) {
										String name = ((TextView) v.findViewById(R.id.name)).getText().toString();
										if (start.getStartCityCode().equals(info.getStartCode()) && "1".equals(info.getSeatStatus()) && name.equals(start.getTrave().getTravelerName())) {
											((TextView) v.findViewById(R.id.seatNo)).setText(info.getSeatNo());
											v.findViewById(R.id.seatNo).setVisibility(View.VISIBLE);
											v.findViewById(R.id.doButton).setBackgroundResource(R.drawable.btn_cancle_check);
											v.findViewById(R.id.doButton).setTag(3);
											break;
										} else if (start.getStartCityCode().equals(info.getStartCode()) && "2".equals(info.getSeatStatus()) && name.equals(start.getTrave().getTravelerName())) {
											((TextView) v.findViewById(R.id.seatNo)).setText("");
											v.findViewById(R.id.seatNo).setVisibility(View.GONE);
											v.findViewById(R.id.doButton).setBackgroundResource(R.drawable.btn_order_seat);
											v.findViewById(R.id.doButton).setTag(1);
										}
									}
									break;
								}
							}
						}
					}

					// Same matching for return rows, using backviews.
					if (orderDetail.getOrderFlightBackDetailList() != null
							&& orderDetail.getOrderFlightBackDetailList().size() > 0) {
						for (OrderSeatInfoModel infoBack : list) {
							for (OrderFlightDetailModel back : orderDetail.getOrderFlightBackDetailList()) {
								if (infoBack.getTicketNo().equals(back.getTicketNumber().replace("-", ""))) {
									for (View v : backviews) {
										String name = ((TextView) v.findViewById(R.id.name)).getText().toString();
										if (back.getStartCityCode().equals(infoBack.getStartCode()) && "1".equals(infoBack.getSeatStatus()) && name.equals(back.getTrave().getTravelerName())) {
											((TextView) v.findViewById(R.id.seatNo)).setText(infoBack.getSeatNo());
											v.findViewById(R.id.seatNo).setVisibility(View.VISIBLE);
											v.findViewById(R.id.doButton).setBackgroundResource(R.drawable.btn_cancle_check);
											v.findViewById(R.id.doButton).setTag(3);
											break;
										} else if (back.getStartCityCode().equals(infoBack.getStartCode()) && "2".equals(infoBack.getSeatStatus()) && name.equals(back.getTrave().getTravelerName())) {
											((TextView) v.findViewById(R.id.seatNo)).setText("");
											v.findViewById(R.id.seatNo).setVisibility(View.GONE);
											v.findViewById(R.id.doButton).setBackgroundResource(R.drawable.btn_order_seat);
											v.findViewById(R.id.doButton).setTag(1);
										}
									}
									break;
								}
							}

						}
					}

				}
				// Check-in state is applied last, so a row with both a held seat and a check-in
				// ends up with the cancel-check-in button.
				if (isZhijiList != null) {
					setZhijiItem(isZhijiList);
				}
			}
		}
	}

	/**
	 * 构造item(机票乘机人)
	 */
	public View createItemView(StBaseType baseType, int type) {
		final OrderFlightDetailModel fobj = (OrderFlightDetailModel) baseType;
		final OrderTravelerDetailModel obj = fobj.getTrave();
		final View view = LayoutInflater.from(this).inflate(R.layout.to_check_seat_item, null);
		view.setTag(fobj);
		((TextView) view.findViewById(R.id.name)).setText(obj.getTravelerName());
		((TextView) view.findViewById(R.id.seatNo)).setText("");
		if ("false".equals(fobj.getIsCanBookSeats())) { // 无法选座
			view.findViewById(R.id.doButton).setVisibility(View.GONE);
		} else if ("true".equals(fobj.getIsCanBookSeats())) {
			if (type == 1) {
				// A direction not yet initialized for check-in offers preselection (tag 1);
				// otherwise it offers check-in (tag 0).
				if (!orderDetail.isInitGoway()) {
					view.findViewById(R.id.doButton).setBackgroundResource(R.drawable.btn_order_seat);
					view.findViewById(R.id.doButton).setTag(1);
				} else {
					view.findViewById(R.id.doButton).setBackgroundResource(R.drawable.btn_do_zhiji);
					view.findViewById(R.id.doButton).setTag(0);
				}
			} else {
				if (!orderDetail.isInitBackway()) {
					view.findViewById(R.id.doButton).setBackgroundResource(R.drawable.btn_order_seat);
					view.findViewById(R.id.doButton).setTag(1);
				} else {
					view.findViewById(R.id.doButton).setBackgroundResource(R.drawable.btn_do_zhiji);
					view.findViewById(R.id.doButton).setTag(0);
				}
			}
			view.findViewById(R.id.doButton).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tags are stored as boxed Integers, so they are compared through their string
					// form.
					if ("3".equals("" + v.getTag())) { // 取消已预选座
						itemObj = (OrderFlightDetailModel) view.getTag();
						// Nothing is sent until the dialog is confirmed, which passes the
						// displayed seat number on as clickSeat.
						METHOD_CODE = 3;
						showDialog(((TextView) view.findViewById(R.id.seatNo)).getText().toString(), null);
					} else if ("4".equals("" + v.getTag())) { // 取消已值机
						METHOD_CODE = 4;
						String id = ((TextView) view.findViewById(R.id.seatNo)).getText().toString();
						insureId = id;
						toZhijiIntent("cmd_checkout", fobj);
					} else if ("0".equals("" + v.getTag())) { // 值机服务
						toZhijiIntent("cmd_checkin", fobj);
					} else { // 预选座位
						Intent intent = new Intent(ToCheckSeatActivity.this, SelectSeat2Activity.class);
						intent.putExtra("tag", "" + v.getTag());
						intent.putExtra("orderId", orderDetail.getOrderId());
						intent.putExtra("mobile", orderDetail.getTelephone());
						intent.putExtra("order_flight_detail_model", fobj);
						UiUtil.startActivity(ToCheckSeatActivity.this, SelectSeat2Activity.class, intent);
					}
				}
			});
		}
		if (type == 1) {
			goviews.add(view);
		} else {
			backviews.add(view);
		}
		return view;
	}

	/**
	 * The confirmation prompt names the seat, or uses a one-time warning in mode 4. On confirm,
	 * mode 4 calls toZhijiIntent with seatstr as the command; any other mode stores the seat and
	 * starts the cancel request.
	 */
	public void showDialog(final String seatstr, final OrderFlightDetailModel fobj) {
		String s = "您预选的座位【" + seatstr + "】，确认要取消吗？";
		if (METHOD_CODE == 4) {
			s = "取消值机服务仅提供一次，确认要取消吗？";
		}
		new AlertDialog.Builder(this).setMessage(s).setTitle("提示").setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (METHOD_CODE == 4) {
					toZhijiIntent(seatstr, fobj);
				} else {
					clickSeat = seatstr;
					startThread();
				}
				dialog.dismiss();
			}
		}).setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}

	/**
	 * Opens SelectFlightActivity with a passenger identified by card type "TN" and the ticket
	 * number, plus contact phone and departure airport. Order, segment and tag are saved in
	 * Reflesh, with isFromOrder set, for use after returning. It requires a user from getUser_2,
	 * whose member number is read without a null check.
	 */
	public void toZhijiIntent(String type, OrderFlightDetailModel fobj) {
		AirPortModel air = new AirPortModel();
		air.setCode(fobj.getStartCityCode());
		air.setName(fobj.getStartCity());
		ContactUserInfoModel con = new ContactUserInfoModel();
		con.setPhoneNo(orderDetail.getTelephone());
		UserDetailModel user = MyApplication.getInstance().getUser_2();
		PlaneUserInfoModel plane = new PlaneUserInfoModel();
		plane.setUserId(fobj.getTrave().getId());
		plane.setUserName(fobj.getTrave().getTravelerName());
		plane.setCardNo(fobj.getTicketNumber());
		plane.setCardType("TN");
		plane.setMemberNo(user.getMemberNo());
		plane.setPassengerType(fobj.getTicketType());
		plane.setIschildToAudit(0);
		Reflesh.orderDetail = orderDetail;
		Reflesh.flightModel = flightModel;
		Reflesh.tag = tag;
		Reflesh.isFromOrder = true;

		Intent intent = new Intent(this, SelectFlightActivity.class);
		intent.putExtra("passenger_obj", plane);
		intent.putExtra("contactperson_obj", con);
		intent.putExtra("airport_obj", air);
		intent.putExtra("cmd", type);
		UiUtil.startActivity(this, SelectFlightActivity.class, intent);
	}

	/**
	 * Rows still showing cancel-check-in (tag 4) from a previous load go back to check-in (tag 0)
	 * or preselect (tag 1), depending on the direction's init flag, before fresh results are
	 * applied.
	 */
	private void resetZhijiRows(List<View> views, boolean initWay) {
		for (View v : views) {
			if ("4".equals("" + v.findViewById(R.id.doButton).getTag())) {
				((TextView) v.findViewById(R.id.seatNo)).setText("");
				v.findViewById(R.id.seatNo).setVisibility(View.GONE);
				v.findViewById(R.id.doButton).setBackgroundResource(initWay ? R.drawable.btn_do_zhiji : R.drawable.btn_order_seat);
				v.findViewById(R.id.doButton).setTag(initWay ? 0 : 1);
			}
		}
	}

	/**
	 * Resets stale check-in rows, then skips records with no id. Each remaining record is matched
	 * to a segment by traveler name and departure city name, and the first row with that name gets
	 * the id in its hidden seatNo text and a cancel-check-in button (tag 4).
	 */
	public void setZhijiItem(Group<FlightLandModel> list) {
		resetZhijiRows(goviews, orderDetail.isInitGoway());
		resetZhijiRows(backviews, orderDetail.isInitBackway());
		if (list.size() > 0) {
			if (orderDetail.getOrderFlightDetailList() != null && orderDetail.getOrderFlightDetailList().size() > 0) {
				for (FlightLandModel info : list) {
					if (info.getId() == null || "".equals(info.getId())) {
						continue;
					}
					for (OrderFlightDetailModel start : orderDetail.getOrderFlightDetailList()) {
						if (start.getTrave().getTravelerName().equals(info.getName()) && start.getStartCity().equals(info.getStartCity())) {
							for (View v : goviews) {
								String name = ((TextView) v.findViewById(R.id.name)).getText().toString();
								if (name.equals(start.getTrave().getTravelerName())) {
									((TextView) v.findViewById(R.id.seatNo)).setText(info.getId());
									v.findViewById(R.id.seatNo).setVisibility(View.GONE);
									v.findViewById(R.id.doButton).setBackgroundResource(R.drawable.btn_cancle_zhiji);
									v.findViewById(R.id.doButton).setTag(4);
									break;
								}
							}
							break;
						}
					}
				}
			}

			if (orderDetail.getOrderFlightBackDetailList() != null && orderDetail.getOrderFlightBackDetailList().size() > 0) {
				for (FlightLandModel infoBack : list) {
					if (infoBack.getId() == null || "".equals(infoBack.getId())) {
						continue;
					}
					for (OrderFlightDetailModel back : orderDetail.getOrderFlightBackDetailList()) {
						if (back.getTrave().getTravelerName().equals(infoBack.getName()) && back.getStartCity().equals(infoBack.getStartCity())) {
							for (View v : backviews) {
								String name = ((TextView) v.findViewById(R.id.name)).getText().toString();
								if (name.equals(back.getTrave().getTravelerName())) {
									((TextView) v.findViewById(R.id.seatNo)).setText(infoBack.getId());
									v.findViewById(R.id.seatNo).setVisibility(View.GONE);
									v.findViewById(R.id.doButton).setBackgroundResource(R.drawable.btn_cancle_zhiji);
									v.findViewById(R.id.doButton).setTag(4);
									break;
								}
							}
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Hides the outbound section when the first outbound segment has already departed. If the date
	 * and time cannot be parsed, the section stays visible.
	 */
	public void getGoBoolean() {
		if (orderDetail.getOrderFlightDetailList() != null
				&& orderDetail.getOrderFlightDetailList().size() > 0) {
			OrderFlightDetailModel m = orderDetail
					.getOrderFlightDetailList().get(0);
			String time = m.getStartFlyDate() + " " + m.getStartFlyTime();
			try {
				Date stime = sdf.parse(time);
				Date ntime = new Date();
				// Compares milliseconds since the epoch against the current device time.
				if (stime.getTime() < ntime.getTime()) {
					findViewById(R.id.goLayout).setVisibility(View.GONE);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

}
