/*
 * The order management home screen, a query form with start date, end date and pay status items.
 * onCreate rebinds the parent's back button to open FunctionChoiseActivity. It reads an optional
 * device id extra, then either sends the user to login (when no one is logged in and that id
 * doesn't match) or builds the form. The query button checks the date range and opens
 * HistoryOrderListActivity with the chosen values. Static helpers build order rows and map pay and
 * ticket status codes to icons, colours and texts. HistoryOrderListActivity uses them too, and
 * they rely on the static context that onCreate sets.
 */
package com.renrilin.sz.ui.ordermanagement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.model.OrderListModel;
import com.renrilin.sz.ui.FunctionChoiseActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.formitem.Item_DateGo;
import com.renrilin.sz.ui.formitem.Item_Order_DateEnd;
import com.renrilin.sz.ui.formitem.Item_Order_DateStart;
import com.renrilin.sz.ui.formitem.Item_PayStatus;
import com.renrilin.sz.ui.formitem.Item_TravelWay;
import com.renrilin.sz.ui.formitem.StFormItem;
import com.renrilin.sz.ui.login.LoginActivity;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.fenvavik.widget.StLoadableActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 订单管理 首页
 * 
 */
public class OrderManagementActivity extends StLoadableActivity {
	/**
	 * Set in onCreate. The static row helpers take their status texts and colours from this
	 * context rather than their own parameter, so an instance must exist before they run.
	 */
	public static Context context;
	/**
	 * Static date items, replaced each time ensureUI runs.
	 */
	public static StFormItem mItemStart;
	public static StFormItem mItemEnd;
	StFormItem mItemPayStatus;
	String mPayIDNumber;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_activity);
		context = this;
		// The back button belongs to the parent activity, so this screen must be hosted inside
		// one. Back opens the function chooser instead of finishing.
		Button btBack = (Button) getParent().findViewById(R.id.button_back);
		btBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// The catch covers the case where no view has focus.
				try {
					im.hideSoftInputFromWindow(getCurrentFocus()
							.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {
				}
				Intent intent = new Intent(OrderManagementActivity.this,
						FunctionChoiseActivity.class);
				OrderManagementActivity.this.startActivity(intent);

			}
		});

		// Defaults to empty so the device id comparison below sees "" when the extra is absent.
		mPayIDNumber = "";
		if (getIntent().getExtras() != null
				&& getIntent().getExtras()
						.containsKey(HistoryOrderListActivity.Extra_PAY_IDNumber)) {
			mPayIDNumber = getIntent().getStringExtra(
					HistoryOrderListActivity.Extra_PAY_IDNumber);
		}

		// Resets the static mode shared through Item_DateGo before the date items are built.
		Item_DateGo.timeMode = 0;

		// Login is skipped only when a user is logged in or the caller passed the device id under
		// "isfree", as CancelOrderActivity does.
		if (MyApplication.getInstance().getUser_2() == null
				&& !MyApplication.DEVICE_ID.equals(mPayIDNumber)) {
			StItemObj item = new StItemObj();
			item.cls = OrderManagementActivity.class;
			Intent intent = new Intent(this, LoginActivity.class);
			// The extras tell LoginActivity this is a query made without login and to return to
			// this class, so this instance finishes right away.
			intent.putExtra("notloginquery", "1");
			intent.putExtra("login_to_activity", item);
			UiUtil.loginStartActivity(this, LoginActivity.class, intent);
			finish();
		} else {
			ensureUI();
			UiUtil.customeTitle(this, getResources().getString(R.string.lab_order_management));
		}

	}

	/**
	 * The form items must be built before the query listener runs, because the listener reads
	 * them.
	 */
	protected void ensureUI() {
		mItemStart = new Item_Order_DateStart(this);
		mItemEnd = new Item_Order_DateEnd(this);
		mItemPayStatus = new Item_PayStatus(this);

		Button btQuery = (Button) findViewById(R.id.button_query);
		btQuery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String strStart = mItemStart.getValue();
				String strEnd = mItemEnd.getValue();
				// A plain string comparison, so the order is right only when both values share the
				// same fixed-width, zero-padded format.
				int startvalue=strStart.compareTo(strEnd);
				if(startvalue>0){
					Toast.makeText(context, "初始时间不能大于结束时间，请重新设置！", Toast.LENGTH_SHORT).show();
				}else{
					if(!isInAmouth(strStart, strEnd))
							Toast.makeText(context, "最多只能查询1个月周期内的订单，请重新设置！", Toast.LENGTH_SHORT).show();
					else
					{
						StatService.onEvent(OrderManagementActivity.this,
								"ordermanagement_1", "订单管理-查询");
						MobclickAgent.onEvent(OrderManagementActivity.this,
								"ordermanagement_1", "订单管理-查询");
						Intent intent = new Intent(
								OrderManagementActivity.this,
								HistoryOrderListActivity.class);
						intent.putExtra(
								HistoryOrderListActivity.Extra_DATE_START,
								strStart);
						intent.putExtra(HistoryOrderListActivity.Extra_DATE_END,
								strEnd);
						intent.putExtra(
								HistoryOrderListActivity.Extra_PAY_STATUS,
								mItemPayStatus.getValue());
						intent.putExtra(HistoryOrderListActivity.Extra_PAY_IDNumber,
								mPayIDNumber);
						UiUtil.startActivity(OrderManagementActivity.this,
								HistoryOrderListActivity.class, intent);
					}
				}
			}
		});
	}

	/**
	 * Checks that end is on or after start and at most one month later. Hyphens are removed and
	 * the value is read as an int laid out year, month, day. Each value becomes
	 * (year*12+month)*100+day, a month count times 100 plus the day. Example: same day one month
	 * later gives a difference of 100 and passes; one month and one day later gives 101 and fails.
	 * Adding year*12 makes month twelve to month one of the next year count as one month apart.
	 * Values that are not all digits after removing hyphens make parseInt throw.
	 */
	public boolean isInAmouth(String starts,String end)   
	{      
			starts = starts.replace("-", "");   
			end =end.replace("-", "");   
			int start=Integer.parseInt(starts);
			int en=Integer.parseInt(end);
			start=(start/10000*12+start/100%100)*100+start%100;
			en=(en/10000*12+en/100%100)*100+en%100;
			int amouth=en-start;
	        return (amouth>=0 && amouth<=100);    
	} 
	
	@Override
	protected void onResume() {
		super.onResume();
		// Sets the global refresh flag on every resume.
		MyApplication.isreflash=true;
	}
	
	public View createItemView(StBaseType baseTtype) {
		View view = createOrdrItemView(this, baseTtype);
		// The model is kept in the tag so the shared click listener can recover which order was
		// tapped.
		view.setTag(baseTtype);
		view.setBackgroundResource(R.drawable.fenvavik_click_selector);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OrderListModel obj = (OrderListModel) v.getTag();
				onClickObject(obj);
			}
		});
		return view;
	}

	/**
	 * Builds one order row for either list screen. Pay status uses type 1 and ticket status uses
	 * type 2 in the helpers below.
	 */
	public static View createOrdrItemView(Context ct, StBaseType baseTtype) {
		OrderListModel obj = (OrderListModel) baseTtype;
		View view = LayoutInflater.from(ct)
				.inflate(R.layout.order_list_item, null);
		TextView tvTime = (TextView) view.findViewById(R.id.textView_time);
		TextView tvFlight = (TextView) view.findViewById(R.id.textView_flight);
		TextView tvPrice = (TextView) view.findViewById(R.id.textView_price);
		
		//总的支付状态 出票状态
		ImageView paystatus_img=(ImageView)view.findViewById(R.id.paystatus_img);
		TextView paystatus_txt=(TextView)view.findViewById(R.id.paystatus_txt);
		ImageView status_img=(ImageView)view.findViewById(R.id.status_img);
		TextView status_txt=(TextView)view.findViewById(R.id.status_txt);
		
		paystatus_img.setImageResource(getStatusDrable(obj.getPayStatus(),1));
		status_img.setImageResource(getStatusDrable(obj.getTicketPayStatus(),2));
		paystatus_txt.setText(getStatusText(obj.getPayStatus(),1, context));
		status_txt.setText(getStatusText(obj.getTicketPayStatus(),2, context));
		paystatus_txt.setTextColor(context.getResources().getColor(getStatusColor(obj.getPayStatus(), 1)));
		status_txt.setTextColor(context.getResources().getColor(getStatusColor(obj.getTicketPayStatus(), 2)));
		
		tvTime.setText(obj.getOrderTime());
		String flighttype = "";
		// Any flight type other than WAY_DC, including null, gets the air_choise_come_go label.
		if (Item_TravelWay.WAY_DC.equals(obj.getFlightType())) {
			flighttype = ct.getText(R.string.air_choise_come).toString();
		} else {
			flighttype = ct.getText(R.string.air_choise_come_go).toString();
		}
		tvFlight.setText(obj.getStartCity()
				+ "-" + obj.getTargetCity()
				+ "(" + flighttype + ")");
		tvPrice.setText(obj.getTotalPrice());
		return view;
	}
	
	protected void onClickObject(StBaseType baseTtype) {
		Intent intent = new Intent(this, OrderDetailActivity.class);
		intent.putExtra("order_list_obj", (OrderListModel) baseTtype);
		UiUtil.startActivity(this, OrderDetailActivity.class, intent);
	}
	
	/**
	 * Type 1 maps "1" to one pay icon and anything else to the other. Type 2 maps "0", "1" and any
	 * other value to three ticket icons. Any other type falls back to order_paystatus_1. A null
	 * type throws when it is unboxed for the switch.
	 */
	public static int getStatusDrable(String status,Integer type) {
		switch (type) {
		case 1:
			return "1".equals(status) ? R.drawable.order_paystatus_1 : R.drawable.order_paystatus_2;
		case 2:
			return "0".equals(status) ? R.drawable.order_status_2 : "1".equals(status) ? R.drawable.order_status_1 : R.drawable.order_status_3;
		default:
			break;
		}
		return R.drawable.order_paystatus_1;
	}
	
	/**
	 * Uses the same case split as getStatusDrable. For example, ticket status "1" gives green, "0"
	 * orange and anything else grey; an unknown type gives grey.
	 */
	public static int getStatusColor(String status,Integer type) {
		switch (type) {
		case 1:
			return "1".equals(status) ? R.color.order_green : R.color.order_orangle;
		case 2:
			return "0".equals(status) ? R.color.order_orangle : "1".equals(status) ? R.color.order_green : R.color.order_grey;
		default:
			break;
		}
		return R.color.order_grey;
	}
	
	/**
	 * Uses the same case split. An unknown type returns fixed literal text instead of a string
	 * resource.
	 */
	public static String getStatusText(String status,Integer type,Context context) {
		switch (type) {
		case 1:
			return "1".equals(status) ? context.getString(R.string.order_status_pay) : context.getString(R.string.order_status_not_pay);
		case 2:
			return "0".equals(status) ? context.getString(R.string.ordermanagent_ticket_status_0) : "1".equals(status) ? context.getString(R.string.ordermanagent_ticket_status_1) : context.getString(R.string.ordermanagent_ticket_status_7);
		default:
			break;
		}
		return "状态异常";
	}
}
