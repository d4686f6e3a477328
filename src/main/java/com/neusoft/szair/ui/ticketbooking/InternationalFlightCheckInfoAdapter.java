/*
 * Adapter that lists the seat classes of one international flight as grid or list rows, keeping
 * only classes whose _STORGE count parses to a positive number. The constructor filters the list
 * once. getView then binds each row's cabin label, remaining-ticket text, price and a percentage
 * field. Tapping query_used_text opens a dialog with the class's change/refund text. Tapping
 * ticket_book puts the search response, the flight and the chosen class on the SzAirApplication
 * singleton before starting InternationalBookingActivity.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.flightsearch.classInfoVO;
import com.neusoft.szair.model.internation.InternationalFight;
import com.neusoft.szair.model.internation.InternationalFightSearchResult;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class InternationalFlightCheckInfoAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Held only so the booking click can hand it to the application singleton.
	 */
	private InternationalFight mFlightvo;
	private InternationalFightSearchResult mResponse;
	private SzAirApplication mSzAirApplication;
	private List<classInfoVO> mClassInfoVOList;
	/**
	 * Dialog most recently built by showDialog, which mSureListener dismisses.
	 */
	private CustomDialog mDialog;

	public InternationalFlightCheckInfoAdapter(Context context,
			List<classInfoVO> data, InternationalFight flightvo,
			InternationalFightSearchResult response) {
		mContext = context;
		mClassInfoVOList = data;
		mFlightvo = flightvo;
		mResponse = response;
		mSzAirApplication = SzAirApplication.getInstance();
		removeAllNoTicket();/** 去除所有无票的舱位 **/ 
	}

	/** 去除所有无票的舱位 **/
	private void removeAllNoTicket() {
		// Filtering into a new list replaces the reference, so the caller's list is left
		// unchanged.
		List<classInfoVO> hasTicketClassInfoVOList = new ArrayList<classInfoVO>();
		if (mClassInfoVOList != null && mClassInfoVOList.size() > 0) {
			for (int i = 0; i < mClassInfoVOList.size(); i++) {
				// A null or non-numeric _STORGE throws NumberFormatException, which escapes the
				// constructor. Zero and negative counts are dropped.
				int ticket_num = Integer.parseInt(mClassInfoVOList.get(i)._STORGE);
				if (ticket_num > 0) {
					hasTicketClassInfoVOList.add(mClassInfoVOList.get(i));
				}
			}
		}
		// From here on mClassInfoVOList is a non-null list, empty when the input was null or
		// empty.
		mClassInfoVOList = hasTicketClassInfoVOList;
	}

	@Override
	public int getCount() {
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
		// Rows are recycled, so views are looked up only when a new row is inflated and are read
		// back from the tag otherwise.
		GViewHolder holder = null;
		if (convertView == null) {
			holder = new GViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.international_flight_gridview_new, null, false);
			holder.cobin = (TextView) convertView.findViewById(R.id.shipping);
			holder.class1 = (TextView) convertView
					.findViewById(R.id.class_price1);
			holder.query_price_text = (TextView) convertView.findViewById(R.id.query_price_text);
			holder.query_used_text = (TextView) convertView.findViewById(R.id.query_used_text);
			holder.surplus = (TextView) convertView.findViewById(R.id.surplus);
			holder.ticket_book = (Button) convertView
					.findViewById(R.id.ticket_book);
			holder.ticket_book_sell = (Button) convertView
					.findViewById(R.id.ticket_book_sell);
			holder.acc = (TextView) convertView.findViewById(R.id.lost_acc);
			holder.fly = (ImageView) convertView.findViewById(R.id.fly_dengdai);
			holder.car = (ImageView) convertView.findViewById(R.id.car_jiesong);
			holder.e_quan = (ImageView) convertView.findViewById(R.id.e_quan);
			holder.eat = (ImageView) convertView.findViewById(R.id.male_eat);

			convertView.setTag(holder);
		} else {
			holder = (GViewHolder) convertView.getTag();
		}
		// Any parse or lookup failure while binding is printed, and the row is returned partly
		// bound.
		try {
			String cobin_type = null;
			// Class type 2, 1 and 0 map to three cabin label strings. Any other value leaves the
			// label null.
			String class_type = mClassInfoVOList.get(position)._CLASS_TYPE;
			if ("2".equals(class_type)) {
				cobin_type = mContext.getString(R.string.check_air_space1);
			}
			else if ("1".equals(class_type)) {
				cobin_type = mContext.getString(R.string.check_air_space3);
			}
			else if ("0".equals(class_type)) {
				cobin_type = mContext.getString(R.string.check_air_space2);
			}
			holder.cobin.setText(cobin_type);

			// For example, "12" shows the duoyu string, and "3" shows "3" followed by the zhang
			// string.
			int ticket_num = Integer.parseInt(mClassInfoVOList.get(position)._STORGE);
			if (ticket_num >= 10) {
				holder.surplus.setText(mContext.getString(R.string.duoyu));
			} else if (ticket_num == 0) {
				holder.surplus.setText("0");
			} else {
				holder.surplus
						.setText(mClassInfoVOList.get(position)._STORGE + mContext.getString(R.string.zhang));
			}
			String piao = mClassInfoVOList.get(position)._STORGE;
			if(Integer.parseInt(piao) == 0){
				holder.ticket_book_sell.setVisibility(View.VISIBLE);
				holder.ticket_book.setVisibility(View.GONE);
				holder.ticket_book_sell.setEnabled(false);
			}
			if (Integer.parseInt(piao) == 0) {
				holder.class1.setText(mContext.getString(R.string.flightdynamic_detail_realarrive_time));
			} else {
				holder.class1.setText(mContext.getString(R.string.jinqian)
						+ UiUtil.valueFormat(mClassInfoVOList.get(position)._ADT_PRICE));
			}

			// Empty hides the field. A value equal to the lowest_null string is shown unchanged.
			// Otherwise the baifen string is appended, so "5" becomes "5" plus that suffix.
			String lowest = mClassInfoVOList.get(position)._MILE_ACC_PRO;
			holder.acc.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(lowest)) {
				holder.acc.setVisibility(View.INVISIBLE);
			} else if (mContext.getString(R.string.lowest_null).equals(lowest)) {
				holder.acc.setText(lowest);
			} else {
				holder.acc.setText(
						lowest + mContext.getString(R.string.baifen));
			}
			holder.query_used_text.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try {
						String content;
						// Falls back to the generic international_condition text when the class
						// carries no change/refund text.
						if(!TextUtils.isEmpty(mClassInfoVOList.get(position)._CHANGE_REFUND)){
							content = mClassInfoVOList.get(position)._CHANGE_REFUND;
						}else{
							content = mContext.getString(R.string.international_condition);
						}
						showDialog(mContext.getString(R.string.alter_instruction),mContext.getString(R.string.alter_instruction), content);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			// Copied into final locals so the anonymous listener below can capture them.
			final int curposition = position;
			final GViewHolder  holder1 = holder;
			holder.ticket_book.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Disabling the button stops a fast double tap from starting the booking
					// screen twice.
					holder1.ticket_book.setEnabled(false);
					Intent intent = new Intent();
					// The booking data reaches the next screen through these singleton fields, not
					// through intent extras, so they must be set before startActivity.
					mSzAirApplication.mInternationalFightSearchResult = mResponse;

					mSzAirApplication.mInternationalFight = mFlightvo;

					mSzAirApplication.mClassInfoVO = mClassInfoVOList
							.get(curposition);
					intent.setClass(mContext, InternationalBookingActivity.class);
					mContext.startActivity(intent);
					// The Handler is created during onClick on the main thread, so the button is
					// re-enabled on that thread after 500 ms.
					new Handler().postDelayed(new Runnable(){
						 
			            public void run() {
			            	holder1.ticket_book.setEnabled(true);;
			 
			            }
			            
			        }, 500);
					
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * Caches row views for reuse when a row is recycled.
	 */
	static class GViewHolder {
		TextView cobin;
		TextView class1;
		TextView flod1;
		TextView query_price_text;
		TextView query_used_text;
		TextView surplus;
		Button ticket_book;
		Button ticket_book_sell;
		TextView acc;
		ImageView fly;
		ImageView car;
		ImageView e_quan;
		ImageView eat;

	}

	/**
	 * Shared by every dialog from showDialog, and acts on whatever mDialog holds when it is
	 * tapped.
	 */
	private View.OnClickListener mSureListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			mDialog.dismiss();
		}
	};

	private void showDialog(String headTitle,String dialogTitle, String content) {

		// A new dialog is built on each call and replaces the previous reference, so isShowing
		// below is checked on this fresh instance.
		mDialog = new CustomDialog(mContext);
		mDialog.setHeadTitleText(headTitle);
		mDialog.setDialogTitleImage(R.drawable.alter_ticket);
		mDialog.setDialogTitleText(dialogTitle);
		mDialog.setDialogContent(content, 0, 3);
		mDialog.setLeftListener(null, 0, mSureListener);
		// Back cannot close the dialog, so the left button wired to mSureListener is the only way
		// out.
		mDialog.setCancelable(false);
		if (!mDialog.isShowing()) {
			mDialog.show();
		}
	}
}
