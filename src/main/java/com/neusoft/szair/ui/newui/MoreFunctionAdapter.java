/*
 * Backs a grid of home-screen function tiles, where each adapter position is also the index of an
 * InfoIndex entry holding that tile's icon and label. getView draws a tile by looking up both
 * resources for its position, and clickItem maps the same position to the screen it opens, so the
 * two mappings must stay in step. getCount reads the mode stored by updateAdapter and shows all
 * twelve entries only for ALL, otherwise just positions 0 to 7. Positions 8 to 11 (park, kuaidi,
 * notice and help) therefore appear only in ALL mode.
 */
package com.neusoft.szair.ui.newui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.SwitchFuncCtrl;
import com.neusoft.szair.newui.ticket.service.IntoCheckTicketActivity;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.UIConstants;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.flight.FlightDynamicsActivity;
import com.neusoft.szair.ui.flightcheckin.FlightCheckInActivity;
import com.neusoft.szair.ui.login.LoginActivity;
import com.neusoft.szair.ui.more.HotTopicActivity;
import com.neusoft.szair.ui.ticketbooking.TicketBookingActivity;
import com.neusoft.szair.ui.ticketbooking.ZhaoHangPayemnt;
import com.neusoft.szair.ui.ticketcheck.TicketCheckActivity;
import com.tendcloud.tenddata.TCAgent;

public class MoreFunctionAdapter extends BaseAdapter {
	/**
	 * Passed as the "pay_url" extra to ZhaoHangPayemnt when the kuaidi tile is clicked.
	 */
	private String FREE_CAR = "http://www.26262662.com/htvn/phone/fromsh.zt?pathway=YOUR_PATHWAY_ID&order_type=0";
	/**
	 * The INDEX_ constants below are compile-time constants, so these instance initializers may
	 * use them even though they are declared later.
	 */
	InfoIndex park = new InfoIndex(R.drawable.park, R.string.park, INDEX_PARK);
	//机票预定
	InfoIndex booking = new InfoIndex(R.drawable.home_booking, R.string.td_lable_home_book, INDEX_BOOKING);
	//在线值机
	InfoIndex checkin = new InfoIndex(R.drawable.home_checkin, R.string.td_lable_home_checkin, INDEX_CHECKIN);
	//特殊退改签
	InfoIndex changedate = new InfoIndex(R.drawable.home_change_date, R.string.title_change_date, INDEX_CHANGEDATE);
	//航班动态
	InfoIndex dynamics = new InfoIndex(R.drawable.home_flight_dynamics, R.string.td_lable_home_dynamic, INDEX_DYNAMICS);
	//意外退票
	InfoIndex refund = new InfoIndex(R.drawable.home_refund, R.string.td_lable_home_refund, INDEX_REFUND);
	//差旅订单
	InfoIndex travelManager = new InfoIndex(R.drawable.home_travel_managerment, R.string.title_travel_managerment, INDEX_TRAVEL_MANAGER);
	//我的账户
	InfoIndex account = new InfoIndex(R.drawable.home_account, R.string.td_lable_home_account, INDEX_ACCOUNT);
	//前往值机
	InfoIndex ticketCheck = new InfoIndex(R.drawable.home_check_ticket, R.string.td_lable_home_check_ticket, INDEX_CHECK);
	//快的
	InfoIndex kuaidi = new InfoIndex(R.drawable.home_kuaide, R.string.kuaide, INDEX_KUAIDI);
	//活动公告
	InfoIndex notice = new InfoIndex(R.drawable.home_notice, R.string.tvgonggao, INDEX_NOTICE);
	//帮助中心
	InfoIndex help = new InfoIndex(R.drawable.home_help, R.string.td_lable_help, INDEX_HELP);

	// 从0开始
	private static final int INDEX_BOOKING = 0;
	/**
	 * Each value serves as both the adapter position and the clickItem branch, so values must stay
	 * unique and inside 0 to 11, the range getCount's largest value of 12 covers.
	 */
	private static final int INDEX_CHECKIN = 1;
	private static final int INDEX_CHANGEDATE = 2;
	private static final int INDEX_DYNAMICS = 3;
	private static final int INDEX_REFUND = 4;
	private static final int INDEX_TRAVEL_MANAGER = 5;
	private static final int INDEX_ACCOUNT = 6;
	private static final int INDEX_CHECK = 7;
    private static final int INDEX_PARK = 8;
	private static final int INDEX_KUAIDI = 9;
	private static final int INDEX_NOTICE = 10;
	private static final int INDEX_HELP = 11;

	/**
	 * Pairs a drawable and a string resource id with the position that shows them.
	 */
	private static class InfoIndex {
		int imageId;
		int textId;
		int index;

		public InfoIndex(int imageId, int textId, int index) {
			this.imageId = imageId;
			this.textId = textId;
			this.index = index;
		}
	}
	// 对应资源文件
	public int getImageId(int position) {
		// Tests the entries in a fixed order and yields 0 when none matches. For example, position
		// 8 fails every test until park and returns R.drawable.park, while position 12 returns 0.
		return position == booking.index ? booking.imageId
				: position == checkin.index ? checkin.imageId
				: position == changedate.index ? changedate.imageId
				: position == dynamics.index ? dynamics.imageId
				: position == refund.index ? refund.imageId
				: position == travelManager.index ? travelManager.imageId
				: position == account.index ? account.imageId
				: position == ticketCheck.index ? ticketCheck.imageId
				: position == kuaidi.index ? kuaidi.imageId
				: position == notice.index ? notice.imageId
				: position == help.index ? help.imageId
                : position == park.index ? park.imageId: 0;
	}

	/**
	 * Uses the same matching order as getImageId, returning the label resource for the position or
	 * 0 when no entry matches.
	 */
	public int getTextId(int position) {
		return position == booking.index ? booking.textId
				: position == checkin.index ? checkin.textId
				: position == changedate.index ? changedate.textId
				: position == dynamics.index ? dynamics.textId
				: position == refund.index ? refund.textId
				: position == travelManager.index ? travelManager.textId
				: position == account.index ? account.textId
				: position == ticketCheck.index ? ticketCheck.textId
				: position == kuaidi.index ? kuaidi.textId
				: position == notice.index ? notice.textId
				: position == help.index ? help.textId
                : position == park.index ? park.textId : 0;
	}

	/**
	 * Used to inflate views, read strings, send events and start activities, and cast to the host
	 * home activity to open its menu.
	 */
	private Context mContext;

	/**
	 * Read on every getCount call, so the tile count follows the most recent mode.
	 */
	private UIConstants.Items mItems;

	public MoreFunctionAdapter(Context context, UIConstants.Items item) {
		mContext = context;
		updateAdapter(item);
	}

	/**
	 * Only stores the mode; nothing here redraws the list.
	 */
	public void updateAdapter(UIConstants.Items item) {
		mItems = item;
	}

	/**
	 * Dispatches on the position constant; a position outside 0 to 11 matches no branch and does
	 * nothing.
	 */
	public  void clickItem(int position){

		if(position == INDEX_BOOKING){
			//机票预定
			Intent intent= new Intent(mContext,TicketBookingActivity.class);
			mContext.startActivity(intent);

		}else if(position == INDEX_DYNAMICS){
			//航班动态
			if(SwitchFuncCtrl.getInstance().getDYNA()) {
				// The event is logged only when the dynamics switch is on.
				TCAgent.onEvent(mContext, mContext.getString(R.string.td_event_home),
						mContext.getString(R.string.td_lable_home_dynamic));
				Intent intent = new Intent(mContext, FlightDynamicsActivity.class);
				mContext.startActivity(intent);
			}else{
				// With the switch off the screen is not opened; a maintenance toast is shown
				// instead.
				UiUtil.showToast(R.string.maintenance);
			}

		}else if(position == INDEX_CHECKIN){
			//在线值机
			Intent intent = new Intent(mContext, FlightCheckInActivity.class);
			intent.putExtra("flihtcheckin_flag", "0");
			mContext.startActivity(intent);

		}else if(position == INDEX_TRAVEL_MANAGER){
			// A non-null wrapped query response from the application selects the order list;
			// otherwise the login screen opens with the extra set to 200.
			if(SzAirApplication.getInstance().getWrappedQueryRespVO()!=null){
				Intent intent2 = new Intent(mContext, TravelOrderActivity.class);
				mContext.startActivity(intent2);
			} else {
				Intent intent1 = new Intent(mContext, LoginActivity.class);
				intent1.putExtra("exemptlogin_function_call", 200);
				mContext.startActivity(intent1);
			}
		}else if(position == INDEX_ACCOUNT){
			TCAgent.onEvent(mContext, mContext.getString(R.string.td_event_home),
					mContext.getString(R.string.td_lable_home_account));
			if (SzAirApplication.getInstance().getWrappedQueryRespVO() != null) {
				// When logged in, the menu opens only if the context is one of these two home
				// activities; any other context does nothing.
				if(mContext instanceof NewHomePageActivity){
					((NewHomePageActivity)mContext).showMenu();
				}else if(mContext instanceof NewHomePageNoAuthActivity){
					((NewHomePageNoAuthActivity)mContext).showMenu();
				}

			} else {
				Intent intent = new Intent(mContext, LoginActivity.class);
				mContext.startActivity(intent);
			}
		}else if(position == INDEX_CHANGEDATE){
			//改期改签
			Intent intent = new Intent(mContext,
					IntoCheckTicketActivity.class);
			mContext.startActivity(intent);

		}else if(position == INDEX_REFUND){
			//意外退票
			if (SzAirApplication.getInstance().getWrappedQueryRespVO() != null) {
				// Same test as the travel-order branch, but the login intent here carries no
				// extra.
				Intent intent = new Intent(mContext, TravelOrderActivity.class);
				mContext.startActivity(intent);
			}else{
				Intent intent1 = new Intent(mContext, LoginActivity.class);
				mContext.startActivity(intent1);
			}

		}else if(position == INDEX_CHECK){
			//前往值机
			TCAgent.onEvent(mContext, mContext.getString(R.string.td_event_home),
					mContext.getString(R.string.td_lable_home_check_ticket));
			// The event is already logged above, so it is recorded even when this switch is off
			// and only the toast appears.
			if(SwitchFuncCtrl.getInstance().getVALIDATE()) {
				Intent intent = new Intent(mContext, TicketCheckActivity.class);
				mContext.startActivity(intent);
			}else {
				UiUtil.showToast(R.string.maintenance);
			}
		}else if(position == INDEX_KUAIDI){
			//快的
			Intent intent = new Intent(mContext , ZhaoHangPayemnt.class);
			intent.putExtra("pay_url", FREE_CAR);
			// The same "pay_url" and "hasBtn" pair is used by the help and park branches, each
			// with its own URL.
			intent.putExtra("hasBtn", false);
			mContext.startActivity(intent);
		}else if(position == INDEX_NOTICE){
			//活动公告
			TCAgent.onEvent(mContext,mContext.getString(R.string.td_event_home),
					mContext.getString(R.string.td_lable_home_activity));
			Intent intent = new Intent(mContext , HotTopicActivity.class);
			intent.putExtra("hotactivity",123);
			mContext.startActivity(intent);
		}else if(position == INDEX_HELP){
			//帮助中心

			Intent intent = new Intent();
			// The intent's target is set after the extras, which gives the same result as passing
			// the class to the constructor.
			intent.putExtra("pay_url","http://203.0.113.67/help/help.htm");
			intent.putExtra("hasBtn",false);
			intent.setClass(mContext, ZhaoHangPayemnt.class);
			mContext.startActivity(intent);
			
		} else if(position == INDEX_PARK){
            Intent intent = new Intent();
                intent.putExtra("pay_url","http://m.airline.example/guide.html");
                intent.putExtra("hasBtn",false);
                intent.setClass(mContext, ZhaoHangPayemnt.class);
                mContext.startActivity(intent);
        }
	}
	@Override
	public int getCount() {
		int count = 0;
		// 12 covers indices 0 to 11; 8 stops right after INDEX_CHECK, hiding park, kuaidi, notice
		// and help.
		if (mItems == UIConstants.Items.ALL) {
			count = 12;
		} else {
			count = 8;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// The position itself is the item, boxed as an Integer; getItemId likewise returns the
		// position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		// A recycled view keeps its ViewHolder in the tag, so its child lookups happen only when a
		// view is first inflated.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_function, null);
			viewHolder.functionImage = (ImageView) convertView.findViewById(R.id.itemFunctionImage);
			viewHolder.functionText = (TextView) convertView.findViewById(R.id.itemFunctionText);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Both resources are set on every bind, because a recycled view still shows whatever tile
		// it held before.
		viewHolder.functionImage.setImageResource(getImageId(position));
		viewHolder.functionText.setText(getTextId(position));


		return convertView;
	}

	/**
	 * Caches the icon and label views of one tile so rebinding avoids findViewById.
	 */
	static class ViewHolder {
		ImageView functionImage;
		TextView functionText;
	}
}
