/*
 * Shows one flight order's details and drives the actions a passenger can take on it. The caller
 * passes an OrderListModel extra, which onResume reads; when MyApplication.isreflash is true,
 * onResume starts the inherited load. During that load, requestApi fetches the order detail and
 * seat-selection data, and onResult stores the model and calls initUI. initUI fills the order
 * header, the outbound and return panels with per-type fare totals, one row per passenger with
 * each ticket's status, and the contact, then decides which action buttons show. Many handlers
 * clear MyApplication.isreflash before leaving, and MyApplication.contentType carries the order's
 * concern type to and from the notice screen.
 */
package com.renrilin.sz.ui.ordermanagement;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.OrderDetailModel;
import com.renrilin.sz.model.OrderFlightDetailModel;
import com.renrilin.sz.model.OrderListModel;
import com.renrilin.sz.model.OrderTravelerDetailModel;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.model.ResultSeatModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.flightcheckin.SelectSeatActivity;
import com.renrilin.sz.ui.flightcheckin.ToCheckSeatActivity;
import com.renrilin.sz.ui.formitem.Item_PassengerType;
import com.renrilin.sz.ui.formitem.Item_TravelWay;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends StLoadableActivity {

	/**
	 * Intent extra key for the caller's OrderListModel. onResume reads it, and its order number
	 * feeds the detail request, the header, and the pay, refund and cancel screens.
	 */
	public static final String Extra_ORDER_LIST_OBJ = "order_list_obj";
	/**
	 * Shared by all passenger rows: [0] is the status label and [1] the detail message. Null when
	 * the ticket being shown does not have status 1–3.
	 */
	String[] PayStatus;
	/**
	 * Null until the first onResult with a non-null model. Every show method and most button
	 * handlers read it, so initUI must not run before a result arrives.
	 */
	OrderDetailModel mOrderDetailModel;
	/**
	 * Set from the intent in onResume before any load starts. requestApi calls getOrderNumber on
	 * it, so the extra must be present or the load throws.
	 */
	OrderListModel mOrderListObj = null;
	/**
	 * Seat-check result for the first outbound flight, fetched in requestApi only when the ticket
	 * status is "1". onResult shows the seat panel only when this is non-null, and its success
	 * flag picks the seat mode. It keeps its value across reloads.
	 */
	ResultSeatModel resultSestModel=null;
	/**
	 * Raw reply of the can-book-seat query, a ";"-separated list that onResult scans for a "true"
	 * token. It is also handed to ToCheckSeatActivity unchanged, and stays "" until a ticketed
	 * order is loaded.
	 */
	String IsCanBookSeats="";
	/**
	 * mGoTips and mBackTips flip on each tap of the outbound and return tips icons; true means the
	 * change-info text is showing.
	 */
	boolean mGoTips = false;
	boolean mBackTips = false;
	/**
	 * isopen_go and isopen_back record whether the outbound and return detail sections are
	 * expanded. Both sections are collapsed again each time they are drawn.
	 */
	boolean isopen_go = false;
	boolean isopen_back = false;
	/**
	 * Selects the request kind in requestApi and onResult. Only 0 is handled, and this private
	 * field is never reassigned in this class, so both always take the order-detail path.
	 */
	private int METHOD_CODE = 0;
	/**
	 * Used by getNowBoolean to parse a yyyy-MM-dd date and an HH:mm time joined by one space. Text
	 * in any other shape throws ParseException there.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail_activity);

		// Clears the shared concern type so onResume does not copy a value left by an earlier
		// order into this one; onResult sets it again from the loaded model.
		MyApplication.contentType = "";
		// 订单标题
		UiUtil.customeTitle(this,
				this.getResources().getString(R.string.order_detail_info));
	}

	/**
	 * Fills every section from mOrderDetailModel and wires the buttons. It is called from onResult
	 * after each load, so it redraws the same views and replaces their listeners rather than
	 * building a new screen.
	 */
	void initUI() {
		showOrderInfo();
		showGo();
		showBack();
		showPassenger();
		showContactPerson();

		final Button btPay = (Button) findViewById(R.id.button_pay);
		final Button btCancel = (Button) findViewById(R.id.button_cancel);
		final Button btRefund = (Button) findViewById(R.id.button_refund);
		final View view_Notice = findViewById(R.id.linearLayout_notice);
		final TextView refund_text = (TextView) findViewById(R.id.textView_refund);

			// Button matrix keyed on the order pay status, then the ticket status. Order "0" with
			// ticket "0" shows pay and cancel; order "1" with ticket "1" or "5" shows refund and
			// the notice entry. Every other listed pair, and any other order status, hides all
			// five views. Unlisted pairs such as order "0" with ticket "2" change nothing, so the
			// layout's defaults remain.
			if ("0".equals(mOrderDetailModel.getPayStatus())) {
				// 订单未支付
				// 1.显示【支付】【取消订单】按钮
				if ("0".equals(mOrderDetailModel.getTicketPayStatus())) {
					// 票未支付
					btPay.setVisibility(View.VISIBLE);
					btCancel.setVisibility(View.VISIBLE);
					btRefund.setVisibility(View.GONE);
					refund_text.setVisibility(View.GONE);
					view_Notice.setVisibility(View.GONE);
				} else if ("1".equals(mOrderDetailModel.getTicketPayStatus())
						|| "5".equals(mOrderDetailModel.getTicketPayStatus())
						|| "7".equals(mOrderDetailModel.getTicketPayStatus())) {
					// 出票/变更已出票/已退款
					btPay.setVisibility(View.GONE);
					btCancel.setVisibility(View.GONE);
					btRefund.setVisibility(View.GONE);
					refund_text.setVisibility(View.GONE);
					view_Notice.setVisibility(View.GONE);
				}
			} else if ("1".equals(mOrderDetailModel.getPayStatus())) {
				// 订单已支付
				// 1.显示【退款】功能
				if ("0".equals(mOrderDetailModel.getTicketPayStatus())) {
					// 票未支付
					btPay.setVisibility(View.GONE);
					btCancel.setVisibility(View.GONE);
					btRefund.setVisibility(View.GONE);
					refund_text.setVisibility(View.GONE);
					view_Notice.setVisibility(View.GONE);
				} else if ("1".equals(mOrderDetailModel.getTicketPayStatus())
						|| "5".equals(mOrderDetailModel.getTicketPayStatus())) {
					// 出票/变更已出票
					btPay.setVisibility(View.GONE);
					btCancel.setVisibility(View.GONE);
					if(Item_TravelWay.WAY_WF.equals(mOrderDetailModel.getFlightType())) {
						btRefund.setVisibility(View.VISIBLE);
						refund_text.setVisibility(View.GONE);
					}
					else {
						btRefund.setVisibility(View.VISIBLE);
						refund_text.setVisibility(View.GONE);
					}
					// The notice entry is made visible only in this ticketed state of a paid
					// order.
					view_Notice.setVisibility(View.VISIBLE);
				} else if ("7".equals(mOrderDetailModel.getTicketPayStatus())) {
					btPay.setVisibility(View.GONE);
					btCancel.setVisibility(View.GONE);
					btRefund.setVisibility(View.GONE);
					refund_text.setVisibility(View.GONE);
					view_Notice.setVisibility(View.GONE);
				}
			} else {
				// 其他
				btPay.setVisibility(View.GONE);
				btCancel.setVisibility(View.GONE);
				btRefund.setVisibility(View.GONE);
				refund_text.setVisibility(View.GONE);
				view_Notice.setVisibility(View.GONE);
			}

		// Orders whose flight type is the literal "WF" get an information dialog instead of a
		// refund. All other types record the refund event with both analytics services and open
		// RefundActivity.
		btRefund.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if("WF".equals(mOrderDetailModel.getFlightType())) {
					new AlertDialog.Builder(
							OrderDetailActivity.this ).setMessage (
							"尊敬的用户，客户端暂不支持往返程退票，请您拨打95080办理退票，对您造成不便，敬请谅解！")
									 .setTitle ("提示")
									 .setPositiveButton( "确认",new DialogInterface.OnClickListener() {

												 @Override
												 public void onClick (DialogInterface dialog, int which) {
													 dialog.dismiss();
												 }
											 }).show();
				}
				else {
					StatService.onEvent(OrderDetailActivity.this,
							"ordermanagement_6", "订单管理-退票");
					MobclickAgent.onEvent(OrderDetailActivity.this,
							"ordermanagement_6", "订单管理-退票");
					Intent intent = new Intent(OrderDetailActivity.this,
							RefundActivity.class);
					// Copies the order number into the model before it is sent as the
					// "refund_title" extra, so RefundActivity receives it together with the
					// detail.
					mOrderDetailModel.setOrderId(mOrderListObj
							.getOrderNumber());
					intent.putExtra("refund_title", mOrderDetailModel);
					// Clearing the reload flag before leaving means onResume will not start a new
					// load on return, unless something sets the flag back to true.
					MyApplication.isreflash = false;
					UiUtil.startActivity(OrderDetailActivity.this,
							RefundActivity.class, intent);
				}
			}
		});

		btPay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Sends the order number, total price and origin tag "ordermanage".
				StatService.onEvent(OrderDetailActivity.this,
						"ordermanagement_3", "订单管理-订单支付");
				MobclickAgent.onEvent(OrderDetailActivity.this,
						"ordermanagement_3", "订单管理-订单支付");
				Intent intent = new Intent(OrderDetailActivity.this,
						PayActivity.class);
				intent.putExtra("order_info", mOrderListObj.getOrderNumber());
				intent.putExtra("order_amount",
						mOrderDetailModel.getTotalPrice());
				intent.putExtra("order_where", "ordermanage");
				MyApplication.isreflash = false;
				// Without a logged-in user (getUser_2 returns null), the same extras go to
				// NotOrderPayActivity instead of PayActivity.
				if (MyApplication.getInstance().getUser_2() == null) {
					UiUtil.startActivity(OrderDetailActivity.this,
							NotOrderPayActivity.class, intent);
				}
				else {
					UiUtil.startActivity(OrderDetailActivity.this,
							PayActivity.class, intent);
				}
			}
		});

		// This runs after the pay listener is set because setOnClickListener makes a view
		// clickable again, so setClickable(false) must come later to stick. "2" greys the button
		// and disables it, and "3" hides it even where the matrix showed it. "1" or any other
		// value leaves it as the matrix set it.
		String payButtonStatus = mOrderDetailModel.getPayButtonStatus();
		if (!"1".equals(payButtonStatus)) {
			if ("2".equals(payButtonStatus)) {
				btPay.setClickable(false);
				btPay.setBackgroundResource(R.drawable.common_pay_btn_grey);
			} else if ("3".equals(payButtonStatus)) {
				btPay.setVisibility(View.GONE);
			}
		}

		btCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Only records the event and asks for confirmation in dialog(); nothing is
				// cancelled until the user confirms there.
				StatService.onEvent(OrderDetailActivity.this,
						"ordermanagement_4", "订单管理-取消订单");
				MobclickAgent.onEvent(OrderDetailActivity.this,
						"ordermanagement_4", "订单管理-取消订单");
				dialog();
			}
		});

		View btNotice=findViewById(R.id.relativeLayout_notice);
		btNotice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				StatService.onEvent(OrderDetailActivity.this, "ordermanagement_5", "订单管理-修改定制信息");
				MobclickAgent.onEvent(OrderDetailActivity.this, "ordermanagement_5", "订单管理-修改定制信息");
				Intent intent=new Intent(OrderDetailActivity.this,NoticeActivity.class);
				// Reads the first outbound flight, so the order must have at least one outbound
				// entry or get(0) throws.
				intent.putExtra("flight_id", mOrderDetailModel.getOrderFlightDetailList().get(0).getFlightNumber());
				intent.putExtra("flight_date", mOrderDetailModel.getOrderFlightDetailList().get(0).getStartFlyDate());
				intent.putExtra("concernType", mOrderDetailModel.getConcernType()+"");
				// Puts the concern type in the shared field for the notice screen. onResume copies
				// a non-empty value back into the model when this screen returns.
				MyApplication.contentType=mOrderDetailModel.getConcernType();
				MyApplication.isreflash = false;
				UiUtil.startActivity(OrderDetailActivity.this, NoticeActivity.class, intent);
			}
		});

		//选座按钮
		findViewById(R.id.checkSeatBtn).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The tag arrives as "0" or "1", as set in onResult, or as the text "null" if
				// onResult never tagged the button. The target also gets the detail model, the
				// order list object and the raw IsCanBookSeats reply.
				Intent intent =new Intent(OrderDetailActivity.this,ToCheckSeatActivity.class);
				intent.putExtra("tag", v.getTag()+"");
				intent.putExtra("order_detail_model", mOrderDetailModel);
				intent.putExtra("flight_model",mOrderListObj);
				intent.putExtra("flight_iscanbookseat", IsCanBookSeats);
				UiUtil.startActivity(OrderDetailActivity.this,ToCheckSeatActivity.class,intent);
			}

		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// The order object is read before the load check below because requestApi needs its order
		// number.
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().containsKey(Extra_ORDER_LIST_OBJ)) {
				mOrderListObj = (OrderListModel) getIntent().getSerializableExtra(
						Extra_ORDER_LIST_OBJ);
			}
		}
		
		// A non-empty concern type, possibly changed while another screen was open, is written
		// back into the loaded model. Before the first load the model is null, so nothing happens.
		if (!"".equals(MyApplication.contentType)) {
			if (mOrderDetailModel != null) {
				mOrderDetailModel.setConcernType(MyApplication.contentType);
			}
		}
		// A load runs only while the flag is true. Handlers here clear it before leaving, so
		// coming back does not reload by default.
		if (MyApplication.isreflash == true) {
			startThread();
		}
	}

	/**
	 * 显示订单信息
	 */
	void showOrderInfo() {
		// The order number comes from the list object; time, both status titles and the total come
		// from the loaded detail, shown as the server sent them.
		TextView tvOrderID = (TextView) findViewById(R.id.textView_order_id);
		TextView tvOrderTime = (TextView) findViewById(R.id.textView_order_time);
		TextView tvOrderStatus = (TextView) findViewById(R.id.textView_order_status);
		TextView tvTicketStatus = (TextView) findViewById(R.id.textView_order_ticket_status);
		TextView tvOrderAmount = (TextView) findViewById(R.id.textView_order_amount);

		tvOrderID.setText(mOrderListObj.getOrderNumber());
		tvOrderTime.setText(mOrderDetailModel.getOrderTime());
		tvOrderStatus.setText(mOrderDetailModel.getPayStatusTitle());
		tvTicketStatus.setText(mOrderDetailModel.getTicketPayStatusTitle());
		tvOrderAmount.setText(mOrderDetailModel.getTotalPrice());
	}

	/**
	 * Fills the outbound panel from the first outbound flight and totals fares over every
	 * traveler; it always returns 0. With no outbound flights the whole panel is hidden and
	 * nothing else is set.
	 */
	int showGo() {
		View root = findViewById(R.id.linearLayout_go);
		List<OrderFlightDetailModel> ls = mOrderDetailModel
				.getOrderFlightDetailList();
		if (ls == null || ls.size() == 0) {
			root.setVisibility(View.GONE);
			return 0;
		}
		final OrderFlightDetailModel flightObj = ls.get(0);
		boolean hashAudit = false;// 是否为成人 true 显示;false不显示
		boolean hashChild = false;// 是否为儿童 true 显示;false不显示
		TextView textView_money_ticket_title = (TextView) findViewById(R.id.textView_money_ticket_title);// 票面费标题
		TextView textView_oil_title = (TextView) findViewById(R.id.textView_oil_title);// 燃油费标题
		TextView textView_ticket_common = (TextView) findViewById(R.id.textView_ticket_common);// 通用票面价格
		TextView textView_oil_common = (TextView) findViewById(R.id.textView_oil_common);// 通用燃油费
		TextView textView_ticket_audit = (TextView) findViewById(R.id.textView_ticket_audit);// 成人票面价格
		TextView tvMoneyTicket = (TextView) findViewById(R.id.textView_go_money_ticket);
		TextView textView_oil_auit = (TextView) findViewById(R.id.textView_oil_auit);// 成人燃油价格
		TextView tvMoneyOil = (TextView) findViewById(R.id.textView_go_money_oil);
		TextView textView_ticket_child = (TextView) findViewById(R.id.textView_ticket_child);// 儿童票面价格
		TextView tvMoneyTicketChildren = (TextView) findViewById(R.id.textView_go_money_ticket_children);
		TextView textView_oil_child = (TextView) findViewById(R.id.textView_oil_child);// 儿童燃油价格
		TextView tvMoneyOilChildren = (TextView) findViewById(R.id.textView_go_money_oil_children);
		final TextView tvAipPort = (TextView) findViewById(R.id.textView_go_airport);
		final TextView tvFlightID = (TextView) root
				.findViewById(R.id.textView_go_flight_id);
		final TextView tvSeatTyep = (TextView) root
				.findViewById(R.id.textView_go_seat_type);
		final TextView tvMoneyBuild = (TextView) root
				.findViewById(R.id.textView_go_money_build);
		final TextView tvMoneyInsure = (TextView) root
				.findViewById(R.id.textView_go_money_build_);
		final TextView tvStopFood = (TextView) root
				.findViewById(R.id.textView_go_stop_food);
		// The detail block starts collapsed on every draw, and taps on the header row
		// linearLayout20 toggle it together with isopen_go and the arrow icon.
		findViewById(R.id.content_go_lin).setVisibility(View.GONE);
		final ImageView img_go = (ImageView) findViewById(R.id.img_go);//伸缩按钮
		findViewById(R.id.linearLayout20).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {

				if (isopen_go == true) {
					findViewById(R.id.content_go_lin).setVisibility(View.GONE);
					img_go.setBackgroundResource(R.drawable.common_down_btn);
					isopen_go = false;
				} else {
					findViewById(R.id.content_go_lin).setVisibility(View.VISIBLE);
					img_go.setBackgroundResource(R.drawable.common_up_btn);
					isopen_go =true;
				}

			}
		});
		// INVISIBLE rather than GONE, so the share marker keeps its space in the row.
		ImageView iShareView = (ImageView) root.findViewById(R.id.imageView_go_share);
		if("true".equals(flightObj.getIsShare())){
			iShareView.setVisibility(View.VISIBLE);
		}else{
			iShareView.setVisibility(View.INVISIBLE);
		}
		tvAipPort.setText(flightObj.getStartCity() + "-"
				+ flightObj.getTargetCity());
		tvFlightID.setText(flightObj.getFlightNumber());
		tvSeatTyep.setText(flightObj.getSeattype() + "舱");

		// These raw prices are placeholders; the computed totals below overwrite both fields.
		tvMoneyTicket.setText(flightObj.getTicketPrice());
		tvMoneyTicketChildren.setText(flightObj.getTicketPrice());

		// Shows the stop value and a meal flag: "1" shows 有, and any other value, including null,
		// shows 无.
		tvStopFood.setText(flightObj.getStop()
				+ "/"
				+ ("1".equals(flightObj.getFood())
						? "有"
						: "无"));
		TextView tvDate = (TextView) root.findViewById(R.id.textView_go_date);
		final TextView tvStartTime = (TextView) findViewById(R.id.textView_go_starttime);
		final TextView tvEndTime = (TextView) findViewById(R.id.textView_go_endtime);
		tvDate.setText(flightObj.getStartFlyDate());
		tvStartTime.setText(flightObj.getStartFlyTime());
		tvEndTime.setText(flightObj.getArriveTime());

		View tips = findViewById(R.id.imageView_go_tips);
		tips.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap flips mGoTips, then sets both the text visibility and the icon from it,
				// so the icon always matches what is shown.
				mGoTips = !mGoTips;
				View tvChangeInfo = OrderDetailActivity.this
						.findViewById(R.id.textView_go_change_info);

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

		// Per-type running totals kept as int. Ticket prices are truncated by the compound
		// assignment, while oil and airport fees are truncated per traveler before adding.
		int all_childMoneyTicket = 0;// 儿童票面价格
		int all_adaultMoneyTicket = 0;// 成人票面价格
		int all_childMoneyOil = 0;// 儿童燃油费
		int all_adaultMoneyOil = 0;// 成人燃油费
		int all_airportCost = 0;// 机场建设费
		int all_insurance = 0;
		//计算票面价、燃油费、机场建设费及保险合计
		for (int i = 0; i < mOrderDetailModel.getOrderTravelerDetailList().size(); i++) {
			OrderTravelerDetailModel obj = mOrderDetailModel.getOrderTravelerDetailList().get(i);
			float ticketPrice = 0;
			for (int j = 0; j < mOrderDetailModel.getOrderFlightDetailList()
					.size(); j++) {
				if (obj.getTravelerType().equals(
						mOrderDetailModel.getOrderFlightDetailList().get(j)
								.getTicketType())) {
					// Float.valueOf throws NumberFormatException on a non-numeric price, which
					// ends the whole method.
					ticketPrice = Float.valueOf(mOrderDetailModel
							.getOrderFlightDetailList().get(j).getTicketPrice());
				}
			}
			if (Item_PassengerType.TYPE_ADULTS.equals(obj.getTravelerType())) {// 成人
				hashAudit = true;
				all_adaultMoneyTicket += ticketPrice;
				// Oil is truncated per traveler, so "50.8" adds 50, and two such adults total 100.
				all_adaultMoneyOil += Float.valueOf(obj.getOilCost()).intValue();
			} else if (Item_PassengerType.TYPE_CHILDREN.equals(obj
					.getTravelerType())) {// 儿童
				hashChild = true;
				all_childMoneyTicket += ticketPrice;
				all_childMoneyOil += Float.valueOf(obj.getOilCost()).intValue();
			}
			all_airportCost += Float.valueOf(obj.getAirportCost()).intValue();// 总机场建设费

			// 计算保险
			if (!"0".equals(obj.getInsurancePrcie())) {
				all_insurance += PlaneUserInfoModel.INSURANCE_PRICE;
			}

		}
		tvMoneyTicket.setText(all_adaultMoneyTicket + "");
		tvMoneyTicketChildren.setText(all_childMoneyTicket + "");
		tvMoneyBuild.setText(all_airportCost + "");
		tvMoneyOil.setText(all_adaultMoneyOil + "");
		tvMoneyOilChildren.setText(all_childMoneyOil + "");
		tvMoneyInsure.setText(all_insurance + "");

		// 判断显示成人还是儿童
		if (hashAudit && !hashChild) {
			// 显示成人
			textView_money_ticket_title
					.setText(getString(R.string.ticketbooking_payment_money_title_ticket_audit));
			textView_oil_title
					.setText(getString(R.string.ticketbooking_payment_money_title_oil_audit));
			// When every traveler is an adult, the common fields hide and only the adult pair
			// shows; the child-only branch below mirrors this. A mixed party, or one with neither
			// type, skips both branches and keeps the layout's default titles and fields.
			textView_ticket_common.setVisibility(View.GONE);// 通用票面价格
			textView_oil_common.setVisibility(View.GONE);// 通用燃油费

			textView_ticket_audit.setVisibility(View.VISIBLE);// 成人票面价格
			tvMoneyTicket.setVisibility(View.VISIBLE);

			textView_oil_auit.setVisibility(View.VISIBLE);// 成人燃油价格
			tvMoneyOil.setVisibility(View.VISIBLE);

			textView_ticket_child.setVisibility(View.GONE);// 儿童票面价格
			tvMoneyTicketChildren.setVisibility(View.GONE);

			textView_oil_child.setVisibility(View.GONE);// 儿童燃油价格
			tvMoneyOilChildren.setVisibility(View.GONE);

		} else if (!hashAudit && hashChild) {
			// 显示儿童
			textView_money_ticket_title
					.setText(getString(R.string.ticketbooking_payment_money_title_ticket_child));
			textView_oil_title
					.setText(getString(R.string.ticketbooking_payment_money_title_oil_child));
			textView_ticket_common.setVisibility(View.GONE);// 通用票面价格
			textView_oil_common.setVisibility(View.GONE);// 通用燃油费

			textView_ticket_audit.setVisibility(View.GONE);// 成人票面价格
			tvMoneyTicket.setVisibility(View.GONE);

			textView_oil_auit.setVisibility(View.GONE);// 成人燃油价格
			tvMoneyOil.setVisibility(View.GONE);

			textView_ticket_child.setVisibility(View.VISIBLE);// 儿童票面价格
			tvMoneyTicketChildren.setVisibility(View.VISIBLE);

			textView_oil_child.setVisibility(View.VISIBLE);// 儿童燃油价格
			tvMoneyOilChildren.setVisibility(View.VISIBLE);
		}

		Button btShare = (Button) findViewById(R.id.button_share_go);
		// The share button hides only for ticket status "7"; every other status shows it.
		if(!"7".equals(mOrderDetailModel.getTicketPayStatus())) {
			btShare.setVisibility(View.VISIBLE);
		}else {
			btShare.setVisibility(View.GONE);
		}
		btShare.setOnClickListener(new View.OnClickListener() {
			// The share text is built once, when the listener is created, from the first outbound
			// flight's number, date, time and both cities.
			String strToShare = "深航" + flightObj.getFlightNumber() + "航班计划于"
					+ flightObj.getStartFlyDate() + " "
					+ flightObj.getStartFlyTime() + "从" + flightObj.getStartCity()
					+ "出发,飞往" + flightObj.getTargetCity();

			@Override
			public void onClick(View arg0) {

				new AlertDialog.Builder(OrderDetailActivity.this)

						.setTitle("分享途径")

						.setItems(
								R.array.select_dialog_items,
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
														int which) {
										StatService.onEvent(OrderDetailActivity.this,
												"ordermanagement_2", "订单管理-行程分享");
										MobclickAgent.onEvent(OrderDetailActivity.this,
												"ordermanagement_2", "订单管理-行程分享");
										// which is the tapped index in
										// R.array.select_dialog_items, so the cases must follow
										// that array's order: 0 SMS, 1 email chooser, 2 and 3 the
										// two share screens. Any other index does nothing.
										switch (which) {

											case 0:
												// A "smsto:" URI with no number opens the SMS
												// composer with no recipient and the text prefilled
												// through sms_body.
												Uri uri = Uri.parse("smsto:");
												Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
												intent.putExtra("sms_body", strToShare);
												MyApplication.isreflash = false;
												OrderDetailActivity.this
														.startActivity(intent);

												break;

											case 1:
												Intent intent1 = new Intent(
														Intent.ACTION_SEND);
												// The message/rfc822 type restricts the chooser to
												// apps that handle email, with the subject and text
												// prefilled and no recipient preset.
												intent1.setType("message/rfc822");
												intent1.putExtra(Intent.EXTRA_EMAIL,
														new String[] { "" });

												intent1.putExtra(
														Intent.EXTRA_SUBJECT,
														"分享我的深航订单");
												intent1.putExtra(Intent.EXTRA_TEXT,
														strToShare);
												MyApplication.isreflash = false;
												OrderDetailActivity.this
														.startActivity(Intent
																.createChooser(
																		intent1,
																		"Select email application."));

												break;

											case 2:

												// 分享到微博

												Intent intent_2 = new Intent(
														OrderDetailActivity.this,
														ShareOrderToWeiboSina.class);
												intent_2.putExtra("strToShare",
														strToShare);
												MyApplication.isreflash = false;
												UiUtil.startActivity(
														OrderDetailActivity.this,
														ShareOrderToWeiboSina.class,
														intent_2);

												break;

											case 3:
												// 腾讯微博分享
												Intent intentQQ = new Intent(OrderDetailActivity.this, ShareOrderToWeiboQq.class);
												intentQQ.putExtra("strToShare", strToShare);
												MyApplication.isreflash = false;
												UiUtil.startActivity(OrderDetailActivity.this, ShareOrderToWeiboQq.class, intentQQ);
												break;

										}

									}

								}).show();

			}

		});

		return 0;

	}

	/**
	 * Mirrors showGo for the first return flight, using the _back views, and always returns 0.
	 * With no return flights the return panel is hidden and nothing else is set.
	 */
	int showBack() {
		View root = findViewById(R.id.linearLayout_back);
		List<OrderFlightDetailModel> ls = mOrderDetailModel
				.getOrderFlightBackDetailList();
		if (ls == null || ls.size() == 0) {
			root.setVisibility(View.GONE);
			return 0;
		}

		final OrderFlightDetailModel flightObj = ls.get(0);
		boolean hashAudit = false;// 是否为成人 true 显示;false不显示
		boolean hashChild = false;// 是否为儿童 true 显示;false不显示
		TextView textView_money_ticket_title = (TextView) findViewById(R.id.textView_money_ticket_title_back);// 票面费标题
		TextView textView_oil_title = (TextView) findViewById(R.id.textView_oil_title_back);// 燃油费标题
		TextView textView_ticket_common = (TextView) findViewById(R.id.textView_ticket_common_back);// 通用票面价格
		TextView textView_oil_common = (TextView) findViewById(R.id.textView_oil_common_back);// 通用燃油费
		TextView textView_ticket_audit = (TextView) findViewById(R.id.textView_ticket_audit_back);// 成人票面价格
		TextView tvMoneyTicket = (TextView) findViewById(R.id.textView_back_money_ticket);
		TextView textView_oil_auit = (TextView) findViewById(R.id.textView_oil_auit_back);// 成人燃油价格
		TextView tvMoneyOil = (TextView) findViewById(R.id.textView_back_money_oil);
		TextView textView_ticket_child = (TextView) findViewById(R.id.textView_ticket_child_back);// 儿童票面价格
		TextView tvMoneyTicketChildren = (TextView) findViewById(R.id.textView_back_money_ticket_children);
		TextView textView_oil_child = (TextView) findViewById(R.id.textView_oil_child_back);// 儿童燃油价格
		TextView tvMoneyOilChildren = (TextView) findViewById(R.id.textView_back_money_oil_children);
		
		final TextView tvAipPort = (TextView) findViewById(R.id.textView_back_airport);
		final TextView tvFlightID = (TextView) findViewById(R.id.textView_back_flight_id);
		final TextView tvSeatTyep = (TextView) findViewById(R.id.textView_back_seat_type);
		final TextView tvMoneyBuild = (TextView) findViewById(R.id.textView_back_money_build);
		final TextView tvMoneyInsure = (TextView) findViewById(R.id.textView_back_money_build_);
		final TextView tvStopFood = (TextView) findViewById(R.id.textView_back_stop_food);
		
		findViewById(R.id.content_back_lin).setVisibility(View.GONE);
		final ImageView img_back = (ImageView) findViewById(R.id.img_back);//伸缩按钮
		// The toggle listener sits on the panel root, linearLayout_back, so any tap on the panel
		// that no child handles expands or collapses the detail block.
		findViewById(R.id.linearLayout_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {

				if (isopen_back == true) {
					findViewById(R.id.content_back_lin).setVisibility(View.GONE);
					img_back.setBackgroundResource(R.drawable.common_down_btn);
					isopen_back = false;
				} else {
					findViewById(R.id.content_back_lin).setVisibility(View.VISIBLE);
					img_back.setBackgroundResource(R.drawable.common_up_btn);
					isopen_back =true;
				}

			}
		});
		ImageView iShareView = (ImageView) findViewById(R.id.imageView_back_share);
		if("true".equals(flightObj.getIsShare())){
			iShareView.setVisibility(View.VISIBLE);
		}else{
			iShareView.setVisibility(View.INVISIBLE);
		}
		TextView tvDate = (TextView) findViewById(R.id.textView_back_date);
		final TextView tvStartTime = (TextView) findViewById(R.id.textView_back_starttime);
		final TextView tvEndTime = (TextView) findViewById(R.id.textView_back_endtime);
		tvDate.setText(flightObj.getStartFlyDate());
		tvStartTime.setText(flightObj.getStartFlyTime());
		tvEndTime.setText(flightObj.getArriveTime());
		
		tvStopFood.setText(flightObj.getStop() 
				+ "/"
				+ ("1".equals(flightObj.getFood())
						? "有"
						: "无"));
		tvSeatTyep.setText(flightObj.getSeattype() + "舱");
		tvAipPort.setText(flightObj.getStartCity()+ "-"+ flightObj.getTargetCity());
		tvFlightID.setText(flightObj.getFlightNumber());
		tvMoneyTicket.setText(flightObj.getTicketPrice());
		tvMoneyTicketChildren.setText(flightObj.getTicketPrice());
		View tips = findViewById(R.id.imageView_back_tips);
		tips.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mBackTips = !mBackTips;
				View tvChangeInfo = OrderDetailActivity.this
						.findViewById(R.id.textView_back_change_info);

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

		int all_childMoneyTicket = 0;// 儿童票面价格
		int all_adaultMoneyTicket = 0;// 成人票面价格
		int all_childMoneyOil = 0;// 儿童燃油费
		int all_adaultMoneyOil = 0;// 成人燃油费
		int all_airportCost = 0;// 机场建设费
		int all_insurance = 0;
		// Same totals as showGo, but prices come from return entries. Oil, airport fee and
		// insurance are again counted once per traveler for this panel's own totals.
		for (int i = 0; i < mOrderDetailModel.getOrderTravelerDetailList().size(); i++) {
			OrderTravelerDetailModel obj = mOrderDetailModel
					.getOrderTravelerDetailList().get(i);
			float ticketPrice = 0;
			for (int j = 0; j < mOrderDetailModel.getOrderFlightBackDetailList()
					.size(); j++) {
				if (obj.getTravelerType().equals(
						mOrderDetailModel.getOrderFlightBackDetailList().get(j)
								.getTicketType())) {
					ticketPrice = Float.valueOf(mOrderDetailModel
							.getOrderFlightBackDetailList().get(j)
							.getTicketPrice());
				}
			}
			if (Item_PassengerType.TYPE_ADULTS.equals(obj.getTravelerType())) {
				hashAudit = true;
				all_adaultMoneyTicket += ticketPrice;
				all_adaultMoneyOil += Float.valueOf(obj.getOilCost()).intValue();
			} else if (Item_PassengerType.TYPE_CHILDREN.equals(obj
					.getTravelerType())) {
				hashChild = true;
				all_childMoneyTicket += ticketPrice;
				all_childMoneyOil += Float.valueOf(obj.getOilCost()).intValue();
			}
			all_airportCost += Float.valueOf(obj.getAirportCost()).intValue();

			// 计算保险
			if (!"0".equals(obj.getInsurancePrcie())) {
				all_insurance += PlaneUserInfoModel.INSURANCE_PRICE;
			}

		}
		tvMoneyTicket.setText(all_adaultMoneyTicket + "");
		tvMoneyTicketChildren.setText(all_childMoneyTicket + "");
		tvMoneyBuild.setText(all_airportCost + "");
		tvMoneyOil.setText(all_adaultMoneyOil + "");
		tvMoneyOilChildren.setText(all_childMoneyOil + "");
		tvMoneyInsure.setText(all_insurance + "");

		// 判断显示成人还是儿童
		if (hashAudit && !hashChild) {
			// 显示成人
			textView_money_ticket_title
					.setText(getString(R.string.ticketbooking_payment_money_title_ticket_audit));
			textView_oil_title
					.setText(getString(R.string.ticketbooking_payment_money_title_oil_audit));
			textView_ticket_common.setVisibility(View.GONE);// 通用票面价格
			textView_oil_common.setVisibility(View.GONE);// 通用燃油费

			textView_ticket_audit.setVisibility(View.VISIBLE);// 成人票面价格
			tvMoneyTicket.setVisibility(View.VISIBLE);

			textView_oil_auit.setVisibility(View.VISIBLE);// 成人燃油价格
			tvMoneyOil.setVisibility(View.VISIBLE);

			textView_ticket_child.setVisibility(View.GONE);// 儿童票面价格
			tvMoneyTicketChildren.setVisibility(View.GONE);

			textView_oil_child.setVisibility(View.GONE);// 儿童燃油价格
			tvMoneyOilChildren.setVisibility(View.GONE);

		} else if (!hashAudit && hashChild) {
			// 显示儿童
			textView_money_ticket_title
					.setText(getString(R.string.ticketbooking_payment_money_title_ticket_child));
			textView_oil_title
					.setText(getString(R.string.ticketbooking_payment_money_title_oil_child));
			textView_ticket_common.setVisibility(View.GONE);// 通用票面价格
			textView_oil_common.setVisibility(View.GONE);// 通用燃油费

			textView_ticket_audit.setVisibility(View.GONE);// 成人票面价格
			tvMoneyTicket.setVisibility(View.GONE);

			textView_oil_auit.setVisibility(View.GONE);// 成人燃油价格
			tvMoneyOil.setVisibility(View.GONE);

			textView_ticket_child.setVisibility(View.VISIBLE);// 儿童票面价格
			tvMoneyTicketChildren.setVisibility(View.VISIBLE);

			textView_oil_child.setVisibility(View.VISIBLE);// 儿童燃油价格
			tvMoneyOilChildren.setVisibility(View.VISIBLE);
		}

		Button btShare = (Button) findViewById(R.id.button_share_back);
		if(!"7".equals(mOrderDetailModel.getTicketPayStatus())) {
			btShare.setVisibility(View.VISIBLE);
		}else {
			btShare.setVisibility(View.GONE);
		}
		btShare.setOnClickListener(new View.OnClickListener() {
			String strToShare = "深航" + flightObj.getFlightNumber() + "航班计划于"
					+ flightObj.getStartFlyDate() + " "
					+ flightObj.getStartFlyTime() + "从" + flightObj.getStartCity()
					+ "出发,飞往" + flightObj.getTargetCity();

			@Override
			public void onClick(View arg0) {

				new AlertDialog.Builder(OrderDetailActivity.this)

						.setTitle("分享途径")

						.setItems(
								R.array.select_dialog_items,
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
														int which) {

										// Unlike the outbound menu, this menu records no analytics
										// event before sharing.
										switch (which) {

											case 0:
												Uri uri = Uri.parse("smsto:");
												Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
												intent.putExtra("sms_body", strToShare);
												MyApplication.isreflash = false;
												OrderDetailActivity.this
														.startActivity(intent);

												break;

											case 1:
												Intent intent1 = new Intent(
														Intent.ACTION_SEND);
												intent1.setType("message/rfc822");
												intent1.putExtra(Intent.EXTRA_EMAIL,
														new String[] { "" });

												intent1.putExtra(
														Intent.EXTRA_SUBJECT,
														"分享我的深航订单");
												intent1.putExtra(Intent.EXTRA_TEXT,
														strToShare);
												MyApplication.isreflash = false;
												OrderDetailActivity.this
														.startActivity(Intent
																.createChooser(
																		intent1,
																		"Select email application."));

												break;

											case 2:

												// 分享到微博

												Intent intent_2 = new Intent(
														OrderDetailActivity.this,
														ShareOrderToWeiboSina.class);
												intent_2.putExtra("strToShare",
														strToShare);
												MyApplication.isreflash = false;
												UiUtil.startActivity(
														OrderDetailActivity.this,
														ShareOrderToWeiboSina.class,
														intent_2);

												break;

											case 3:
												// 腾讯微博分享
												Intent intentQQ = new Intent(OrderDetailActivity.this, ShareOrderToWeiboQq.class);
												intentQQ.putExtra("strToShare", strToShare);
												MyApplication.isreflash = false;
												UiUtil.startActivity(OrderDetailActivity.this, ShareOrderToWeiboQq.class, intentQQ);
												break;

										}

									}

								}).show();

			}

		});

		return 0;

	}

	/**
	 * Clears the container first so a reload replaces rows instead of appending them. A divider
	 * goes between rows and none after the last.
	 */
	void showPassenger() {
		ViewGroup vg = (ViewGroup) findViewById(R.id.linearLayout_passenger);
        vg.removeAllViews();
        for (int i = 0; i < mOrderDetailModel.getOrderTravelerDetailList().size(); i++) {
            OrderTravelerDetailModel obj = mOrderDetailModel.getOrderTravelerDetailList().get(i);
            vg.addView(createPassengerItemView(obj));
            if (i < mOrderDetailModel.getOrderTravelerDetailList().size() - 1) {
                vg.addView(UiUtil.createLine(this));
            }
        }
	}

	/**
	 * 创建乘客信息项
	 * 
	 * @param baseType
	 */
	public View createPassengerItemView(StBaseType baseType) {
		// The cast requires an OrderTravelerDetailModel; any other StBaseType throws
		// ClassCastException. The row shows name, certificate code and outbound ticket number,
		// plus a status line per direction for tickets with status 1 to 3.
		final OrderTravelerDetailModel obj = (OrderTravelerDetailModel) baseType;
		android.view.LayoutInflater mInflater = LayoutInflater.from(this);
		final View view = mInflater.inflate(R.layout.order_passenger_list_item,
				null);
		TextView tvName = (TextView) view.findViewById(R.id.textView_name);
		tvName.setText(obj.getTravelerName());
		TextView tvCertID = (TextView) view
				.findViewById(R.id.textView_cert_id);
		tvCertID.setText(obj.getCertificateCode());

		TextView tvTicketID_go = (TextView) view
				.findViewById(R.id.textView_ticket_id_go);
		final LinearLayout wangfan111;
		final LinearLayout wangfan222;
		final TextView tv_ticket_state;
		final TextView tv_come_go;
		final Button bt_ticket_stateremark;
		final TextView tv_come_go2;
		final TextView tv_ticket_state2;
		final Button bt_ticket_stateremark2;
		tv_come_go = (TextView) view.findViewById(R.id.tv_come_go);
		tv_ticket_state = (TextView) view.findViewById(R.id.tv_ticket_state);
		bt_ticket_stateremark = (Button) view.findViewById(R.id.bt_ticket_stateremark);
		// Declared outside the loops so the outbound and return scans share one index variable.
		int i = 0;
		// Finds the first outbound entry whose ticket id equals this traveler's id; the break
		// ignores any later match.
		for (i = 0; i < mOrderDetailModel.getOrderFlightDetailList().size(); i++) {
			if (mOrderDetailModel.getOrderFlightDetailList().get(i)
					.getTicketId().equals(obj.getId())) {
				String TicketPayStatus= mOrderDetailModel.getOrderFlightDetailList().get(i).getTicketPayStatus();
				int paystateint=-1;
				// An empty status becomes -1, which shows no status line. A non-numeric status
				// throws NumberFormatException out of the row builder.
				if (!"".equals(TicketPayStatus)) {
					paystateint=Integer.parseInt(TicketPayStatus);
				}
				// PayStatus is an activity field and is set from ticket status 1, 2 or 3.
				// For any other status it is set to null, so the row shows no status.
				if (paystateint==1||paystateint==2||paystateint==3) {//1表示已经出票，则将订单状态添加到每个乘机人中
					PayStatus=GetPayStateString(paystateint);
				} else {
					PayStatus=null;
				}
				String goTicketID = mOrderDetailModel
						.getOrderFlightDetailList().get(i).getTicketNumber();
				// Appending "" turns a null ticket number into the text "null" rather than leaving
				// the field empty.
				tvTicketID_go.setText(goTicketID + "");
				// The status row appears only when PayStatus is set.
				if (PayStatus!=null) {
					 wangfan111=  (LinearLayout) view.findViewById(R.id.wangfan111);
			          wangfan111.setVisibility(View.VISIBLE);
			          //2表示申请退票中，3表示退票完成
					if (!"".equals(TicketPayStatus)) {
						// Status 2 shows the remark button with red text (164, 34, 21), and status
						// 3 shows it with grey text (128, 128, 128). Status 1 shows only the label
						// and leaves the button as the layout has it.
						if (paystateint==2||paystateint==3) {
							bt_ticket_stateremark.setVisibility(View.VISIBLE);
							if (paystateint==2) {
								tv_ticket_state.setTextColor(Color.rgb(164, 34, 21));
							}else{
								if (paystateint==3) {
									tv_ticket_state.setTextColor(Color.rgb(128, 128, 128));
								}
							}
						}
					}
					tv_come_go.setText(mOrderDetailModel.getOrderFlightDetailList().get(i).getStartCity()+"-"+mOrderDetailModel.getOrderFlightDetailList().get(i).getTargetCity()+"  | ");
					tv_ticket_state.setText(PayStatus[0]);
					// Copied into a final local because the shared PayStatus field is overwritten
					// by the return scan and by later rows.
					final String[] rowPayStatus = PayStatus;
					bt_ticket_stateremark.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							// Shows the message of the status this row was built with.
							Toast.makeText(getApplicationContext(), rowPayStatus[1], Toast.LENGTH_LONG).show();
						}
					});
				}
				break;
			}
		}

		// 添加返程
		if (mOrderDetailModel != null
				&& mOrderDetailModel.getOrderFlightBackDetailList() != null) {
			// The return scan repeats the outbound pattern against the return list and fills the
			// second status line, wangfan222.
			for (i = 0; i < mOrderDetailModel.getOrderFlightBackDetailList()
					.size(); i++) {
				if (mOrderDetailModel.getOrderFlightBackDetailList().get(i)
						.getTicketId().equals(obj.getId())) {
					String TicketPayStatus = mOrderDetailModel
							.getOrderFlightBackDetailList().get(i)
							.getTicketPayStatus();
					int paystateint=-1;
					if (!"".equals(TicketPayStatus)) {
						paystateint=Integer.parseInt(TicketPayStatus);
					}
					if (paystateint==1||paystateint==2||paystateint==3) {//1表示已经出票，则将订单状态添加到每个乘机人中
						PayStatus=GetPayStateString(paystateint);
					} else {
						PayStatus=null;
					}
					
					if (PayStatus!=null) {
						 wangfan222=  (LinearLayout) view.findViewById(R.id.wangfan222);
						 wangfan222.setVisibility(View.VISIBLE);
						 // The second-line views are looked up only when a return status is to be
						 // shown.
						 tv_come_go2 = (TextView) view.findViewById(R.id.tv_come_go2);
						 tv_ticket_state2 = (TextView) view.findViewById(R.id.tv_ticket_state2);
						 bt_ticket_stateremark2 = (Button) view.findViewById(R.id.bt_ticket_stateremark2);
						if (!"".equals(TicketPayStatus)&&paystateint==2	|| paystateint == 3) {
								bt_ticket_stateremark2.setVisibility(View.VISIBLE);
								if (paystateint==2) {
									tv_ticket_state2.setTextColor(Color.rgb(164, 34, 21));
								}else{
									if (paystateint==3) {
										tv_ticket_state2.setTextColor(Color.rgb(128, 128, 128));
									}
								}
							}
							tv_come_go2.setText(mOrderDetailModel.getOrderFlightBackDetailList().get(i).getStartCity()+"-"+mOrderDetailModel.getOrderFlightBackDetailList().get(i).getTargetCity()+"  | ");
							tv_ticket_state2.setText(PayStatus[0]);
							final String[] rowPayStatus2 = PayStatus;
							
							bt_ticket_stateremark2.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									Toast.makeText(getApplicationContext(), rowPayStatus2[1], Toast.LENGTH_LONG).show();
								}
							});
					}
					break;
				}
			}
		}

		// All four row buttons start SelectSeatActivity with an intent that carries no extras,
		// whatever their labels say.
		final Button btGo = (Button) view.findViewById(R.id.button_go);
		final Button btBack = (Button) view.findViewById(R.id.button_back);
		final Button btCancelGo = (Button) view
				.findViewById(R.id.button_cancel_go);
		final Button btCancelBack = (Button) view
				.findViewById(R.id.button_cancel_back);

		// 选择座位按钮添加事件
		btGo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(OrderDetailActivity.this,
						SelectSeatActivity.class);
				UiUtil.startActivity(OrderDetailActivity.this,
						SelectSeatActivity.class, intent);
			}
		});

		// 选择座位按钮添加事件
		btBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 隐藏软键盘
				InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// getCurrentFocus() returns null when no view has focus. The NullPointerException
				// that follows is swallowed, so the seat screen still opens.
				try {
					im.hideSoftInputFromWindow(getCurrentFocus()
							.getApplicationWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {
					// 无焦点时忽略
				}
				Intent intent = new Intent(OrderDetailActivity.this,
						SelectSeatActivity.class);
				UiUtil.startActivity(OrderDetailActivity.this,
						SelectSeatActivity.class, intent);
			}
		});

		// 取消改签按钮添加事件
		btCancelGo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(OrderDetailActivity.this,
						SelectSeatActivity.class);
				UiUtil.startActivity(OrderDetailActivity.this,
						SelectSeatActivity.class, intent);
			}
		});

		// 取消改签按钮添加事件
		btCancelBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(OrderDetailActivity.this,
						SelectSeatActivity.class);
				UiUtil.startActivity(OrderDetailActivity.this,
						SelectSeatActivity.class, intent);
			}
		});

		return view;
	}
	
	   /**
	    * Maps a ticket status code to a {label, remark} pair. The remark is "" except for codes 2
	    * and 3, and any code outside 0 to 6 leaves both entries null; callers here only pass 1, 2
	    * or 3.
	    */
	   private String[] GetPayStateString(int TicketPayStatus) {
	    	String[] PayStatus=new String[2];
	    	switch (TicketPayStatus) {
			case 0:
				PayStatus[0] = "未出票";
				PayStatus[1] = "";
				break;
			case 1:
				PayStatus[0] = "已出票";
				PayStatus[1] = "";
				break;
			case 2:
				PayStatus[0] = "退票申请中";
				PayStatus[1] = "当前退票申请正在办理中，麻烦留意银行卡余额信息，或拨打95080咨询退票情况，谢谢！";
				break;
			case 3:
				PayStatus[0] = "退票完成";
				PayStatus[1] = "您的退票申请已完成，请留意银行卡余额信息，谢谢！";
				break;
			case 4:
				PayStatus[0] = "变更未出票";
				PayStatus[1] = "";
				break;
			case 5:
				PayStatus[0] = "变更已出票";
				PayStatus[1] = "";
				break;
			case 6:
				PayStatus[0] = "订单已取消";
				PayStatus[1] = "";
				break;
			default:
				break;
			}
	    	
	    	return PayStatus;
	    }

	void showContactPerson() {
		View v = findViewById(R.id.linearLayout_contactperson);
		TextView tvName = (TextView) v.findViewById(R.id.textView_contact_name);
		TextView tvMobile = (TextView) v
				.findViewById(R.id.textView_contact_mobile);

		// Contact name and phone are shown exactly as the loaded model holds them.
		tvName.setText(mOrderDetailModel.getContactName());
		tvMobile.setText(mOrderDetailModel.getTelephone());
	}

	@Override
	protected void onResult(StBaseType baseType) {
		if (METHOD_CODE == 0) {
		// The cast matches what requestApi returns. A null result leaves the screen unchanged,
		// including the seat panel.
		OrderDetailModel orderDetailModel = (OrderDetailModel) baseType;
		if (orderDetailModel != null) {
				mOrderDetailModel = orderDetailModel;
				
				// Refreshes the shared concern type from the server, so onResume's write-back
				// starts from the current value.
				MyApplication.contentType = mOrderDetailModel.getConcernType();
				
				// initUI runs before the traveler links below are made; the rendering code matches
				// ticket ids on its own and does not read those links.
				initUI();

				if (orderDetailModel.getOrderFlightDetailList() != null
						&& orderDetailModel.getOrderFlightDetailList().size() > 0) {
					// Each flight entry gets the first traveler whose id equals its ticket id;
					// entries without a match keep whatever getTrave already held. The seat button
					// later passes this linked model on.
					for (OrderFlightDetailModel start : orderDetailModel
							.getOrderFlightDetailList()) {
						for (OrderTravelerDetailModel trave : orderDetailModel
								.getOrderTravelerDetailList()) {
							if (start.getTicketId().equals(trave.getId())) {
								start.setTrave(trave);
								break;
							}
						}
					}
				}

				if (orderDetailModel.getOrderFlightBackDetailList() != null
						&& orderDetailModel.getOrderFlightBackDetailList()
								.size() > 0) {
					for (OrderFlightDetailModel back : orderDetailModel
							.getOrderFlightBackDetailList()) {
						for (OrderTravelerDetailModel trave : orderDetailModel
								.getOrderTravelerDetailList()) {
							if (back.getTicketId().equals(trave.getId())) {
								back.setTrave(trave);
								break;
							}
						}
					}
				}
                // The seat panel can show only if a seat check was fetched and either the first
                // return flight or the first outbound flight still departs in the future.
                if (resultSestModel!=null&&getNowBoolean()) {

                   // Any "true" token turns the panel on, so "false;true" shows it and
                   // "false;false" hides it.
                   String[]  paras=IsCanBookSeats.split(";");
                   boolean bIsShow=false;
                   // String.split yields an empty array only for input made solely of separators,
                   // such as ";", and that case hides the panel.
                   if (paras.length > 0) {
	                    for (String str : paras) {
							if ("true".equals(str)) {

								bIsShow=true;
								break;
							}
						}
	                   
	                   if (bIsShow) {
	                	   // A successful check on an order whose flight type is "DC" uses
	                	   // zhiji_tips, btn_check_seat2 and tag 0. Anything else uses
	                	   // yuxuan_tips, btn_check_seat1 and tag 1, and the tag reaches
	                	   // ToCheckSeatActivity as "0" or "1".
	                	   if (resultSestModel.isSuccess()&&"DC".equals(orderDetailModel.getFlightType())) {
	                		   ((TextView)findViewById(R.id.seatTip)).setText(R.string.zhiji_tips);
	                		   findViewById(R.id.checkSeatBtn).setBackgroundResource(R.drawable.btn_check_seat2);
	                		   findViewById(R.id.checkSeatBtn).setTag(0);
	                	   }else{
	                		   ((TextView)findViewById(R.id.seatTip)).setText(R.string.yuxuan_tips);
	                		   findViewById(R.id.checkSeatBtn).setBackgroundResource(R.drawable.btn_check_seat1);
	                		   findViewById(R.id.checkSeatBtn).setTag(1);
	                	   }
		                	findViewById(R.id.check_seat_layout).setVisibility(View.VISIBLE);

						}else{
							findViewById(R.id.check_seat_layout).setVisibility(View.GONE);
						}
	                   
					} else {
						findViewById(R.id.check_seat_layout).setVisibility(View.GONE);
					}
               
            } else {
            	// No seat check, or no future departure, keeps the seat panel hidden.
            	findViewById(R.id.check_seat_layout).setVisibility(View.GONE);
            }

            }
        }
	}
	
	/**
	 * Returns true if the first return flight departs after now, otherwise if the first outbound
	 * flight does. An order whose outbound leg has already flown therefore still counts while its
	 * return leg is ahead. A parse failure on one leg is logged and the other leg is still
	 * checked; the result is false when neither leg lies ahead.
	 */
	public boolean getNowBoolean(){
		
		if (mOrderDetailModel.getOrderFlightBackDetailList() != null
				&& mOrderDetailModel.getOrderFlightBackDetailList().size() > 0) {
			OrderFlightDetailModel m = mOrderDetailModel
					.getOrderFlightBackDetailList().get(0);

			String time = m.getStartFlyDate() + " " + m.getStartFlyTime();
			try {
				Date stime = sdf.parse(time);
				Date ntime = new Date();

				// Compares epoch milliseconds; the parsed departure is read in the device's
				// default time zone.
				if (stime.getTime() > ntime.getTime()) {
					return true;
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		if (mOrderDetailModel.getOrderFlightDetailList() != null
				&& mOrderDetailModel.getOrderFlightDetailList().size() > 0) {
			OrderFlightDetailModel m = mOrderDetailModel
					.getOrderFlightDetailList().get(0);
			
			String time = m.getStartFlyDate() + " " + m.getStartFlyTime();
			try {
				Date stime = sdf.parse(time);
				Date ntime = new Date();
				
				if (stime.getTime() > ntime.getTime()) {
					return true;
				}
				
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		
		return false;
	}

	@Override
	public StBaseType requestApi() throws Exception {
		OrderDetailModel orderDetail = null;
		if (METHOD_CODE == 0) {
		// Without a logged-in user, the detail request is sent with an empty user id.
		UserDetailModel userObj = MyApplication.getInstance().getUser_2();
		String UserId="";
		if (userObj!=null) {
			UserId=userObj.getUserId();
		}
		orderDetail = GlobalApi.getInstance().getOrderDetail(
				mOrderListObj.getOrderNumber(), UserId);
		// The order number is stored on the result so later screens receive it with the model.
		orderDetail.setOrderId(mOrderListObj.getOrderNumber());

        // Seat data is fetched only for ticket status "1". Otherwise resultSestModel and
        // IsCanBookSeats keep their earlier values, null and "" before any ticketed load, and
        // onResult reads those.
        if ("1".equals(orderDetail.getTicketPayStatus())) {
            if (orderDetail.getOrderFlightDetailList() != null
                    && orderDetail.getOrderFlightDetailList().size() > 0) {
                OrderFlightDetailModel fmodel = orderDetail
                        .getOrderFlightDetailList().get(0);
                // The flight number is split after two characters, so "AB1234" gives "AB" and
                // "1234"; a number shorter than two characters makes substring throw. The last
                // parameter joins departure date and time with a space.
                String[] params = {
                		fmodel.getFlightNumber().substring(0, 2),
                		fmodel.getFlightNumber().substring(2,fmodel.getFlightNumber().length()),
                		fmodel.getStartCityCode(), 
                		fmodel.getTargetCityCode(),
                        fmodel.getStartFlyDate() +" "+fmodel.getStartFlyTime()};
                // Only the outbound check is kept in resultSestModel for onResult. Both the
                // outbound and return outcomes are also stored on the model as init flags.
                resultSestModel=GlobalApi.getInstance().checkInitialization(params);
                orderDetail.setInitGoway(resultSestModel.isSuccess());
            }
            if (orderDetail.getOrderFlightBackDetailList() != null && orderDetail.getOrderFlightBackDetailList().size() > 0) {
                OrderFlightDetailModel fmodel = orderDetail.getOrderFlightBackDetailList().get(0);
                String[] params = {fmodel.getFlightNumber().substring(0, 2),
                fmodel.getFlightNumber().substring(2, fmodel.getFlightNumber().length()),
                fmodel.getStartCityCode(), fmodel.getTargetCityCode(),
                fmodel.getStartFlyDate() + " " + fmodel.getStartFlyTime()};
                ResultSeatModel rs = GlobalApi.getInstance().checkInitialization(params);
                orderDetail.setInitBackway(rs.isSuccess());
            }
            // para lists each leg as start code, target code, date without '-', time without ':',
            // carrier, number and DEVICE_ID, all comma-separated, with legs joined by '|'. For one
            // leg at "08:30" on flight "AB1234", the time becomes "0830" and the flight "AB,1234".
            String para = "";
            int i = 0;
            if (orderDetail.getOrderFlightDetailList() != null
                    && orderDetail.getOrderFlightDetailList().size() > 0)
            {
                for (OrderFlightDetailModel fmodel : orderDetail.getOrderFlightDetailList()) {
                    para += fmodel.getStartCityCode() +","+fmodel.getTargetCityCode()+","+fmodel.getStartFlyDate().replace("-", "")+","+
                            fmodel.getStartFlyTime().replace(":", "") +","+
                            fmodel.getFlightNumber().substring(0, 2)+","+fmodel.getFlightNumber().substring(2, fmodel.getFlightNumber().length())
                            +","+MyApplication.DEVICE_ID;
                    if (i != orderDetail.getOrderFlightDetailList().size() -1) {
                        para += "|";
                    }
                    i++;
                }
            }
            if (orderDetail.getOrderFlightBackDetailList() != null
                    && orderDetail.getOrderFlightBackDetailList().size() > 0)
            {
                // A '|' is always placed between the outbound legs and the first return leg.
                para += "|";
                i = 0;
                for (OrderFlightDetailModel fmodel : orderDetail.getOrderFlightBackDetailList()) {
                    para += fmodel.getStartCityCode() +","+fmodel.getTargetCityCode() +","+fmodel.getStartFlyDate().replace("-", "")
                            +","+fmodel.getStartFlyTime().replace(":", "")
                            +","+fmodel.getFlightNumber().substring(0, 2)
                            +","+fmodel.getFlightNumber().substring(2, fmodel.getFlightNumber().length())
                            +","+MyApplication.DEVICE_ID;
                    if (i != orderDetail.getOrderFlightDetailList().size() -1) {
                        para += "|";
                    }
                    i++;
                }
            }

            // The reply is kept raw; onResult splits it on ';' and ToCheckSeatActivity receives it
            // as is.
            IsCanBookSeats = GlobalApi.getInstance().getFlightNoCanBookSeat(para);
        }
		}
		return orderDetail;
	}

	protected void dialog() {
		// Confirmation before cancelling. Only the positive button opens CancelOrderActivity with
		// the order list object, passing OrderManagementActivity and "2" to UiUtil.startActivity,
		// while the negative button just dismisses.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("尊敬的旅客，订单一旦取消，则不能恢复，您确认取消么？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(OrderDetailActivity.this,
						CancelOrderActivity.class);
				intent.putExtra("order_obj", mOrderListObj);
				MyApplication.isreflash = false;
				UiUtil.startActivity(OrderDetailActivity.this,
						CancelOrderActivity.class, intent,
						OrderManagementActivity.class, "2");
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

}
