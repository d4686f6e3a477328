/*
 * Fills each row of a flight search result list: departure and arrival times, flight number,
 * aircraft type, a low-stock marker, and markers for meals, code-share, stopovers and e-class
 * fares. It also shows the lowest fare, with its discount. When that fare is sold out, it falls
 * back to the cheapest available class from the business list, then the first list, then the F
 * list. A second price shows the cheapest A or P class. Each row holds a nested class list backed
 * by a new FlightCheckInfoAdapter, and only the row set through setCurPosition shows that list.
 * The info markers open a shared dialog through showDialog. Their texts come from templates in the
 * dictionary properties with the placeholders {name}, {code} and {stop}, and from string
 * resources.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataWordSelectCtrl;
import com.neusoft.szair.model.flightsearch.classInfoVO;
import com.neusoft.szair.model.flightsearch.flightInfoVO;
import com.neusoft.szair.model.flightsearch.flightSearchResultVO;
import com.neusoft.szair.newui.ticket.service.NoScrollListView;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.newui.ChangeDatePersonInfo;
import com.neusoft.szair.util.NumberUtils;

import java.util.List;
import java.util.Properties;

public class FlightCheckAdapter extends BaseAdapter {

	private List<flightInfoVO> mFlightInfoVOList;
	private Context mContext;
	private flightSearchResultVO mResponse;
	/**
	 * Position of the one expanded row; -1 means no row shows its nested class list.
	 */
	private int mPosition = -1;
	/**
	 * The most recently created dialog; mSureListener dismisses whichever one this holds.
	 */
	private CustomDialog mDialog;
	private Properties mProperties;
	/**
	 * Set only by the four-argument constructor; it selects which FlightCheckInfoAdapter
	 * constructor getView uses.
	 */
	private boolean isChangeTicket = false;
	private ChangeDatePersonInfo changeDatePersonInfo;

	public FlightCheckAdapter(Context fcontext,
							  List<flightInfoVO> flightInfoVOList, flightSearchResultVO response) {
		mContext = fcontext;
		mResponse = response;
		DicDataWordSelectCtrl dicDataWordSelectCtrl = DicDataWordSelectCtrl
				.getInstance();
		mProperties = dicDataWordSelectCtrl.getWordSelectProperties();
		updateList(flightInfoVOList);
	}

	public FlightCheckAdapter(Context fcontext,
							  List<flightInfoVO> flightInfoVOList, flightSearchResultVO response,ChangeDatePersonInfo person) {
		// Runs the base setup first, then switches to the change-ticket mode with the given
		// passenger info.
		this(fcontext, flightInfoVOList, response);
		this.isChangeTicket = true;
		this.changeDatePersonInfo = person;
	}

	/**
	 * Replaces the reference only, without calling notifyDataSetChanged.
	 */
	public void updateList(List<flightInfoVO> flightInfoVOList) {
		mFlightInfoVOList = flightInfoVOList;
	}

	@Override
	public int getCount() {
		return mFlightInfoVOList == null ? 0 : mFlightInfoVOList.size();
	}

	@Override
	public Object getItem(int position) {
		return mFlightInfoVOList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Takes effect on the next getView pass, which shows the nested list for this row and hides it
	 * on every other row.
	 */
	public void setCurPosition(int position) {
		mPosition = position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {

			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.check_flight_listview_new,
					null);
			holder = new ViewHolder();
			holder.starttime = (TextView) convertView
					.findViewById(R.id.start_time);
			holder.endtime = (TextView) convertView.findViewById(R.id.end_time);
			holder.flighno = (TextView) convertView.findViewById(R.id.fight_num);
			holder.blongs_num = (TextView) convertView
					.findViewById(R.id.blongs_num);
			holder.class_price = (TextView) convertView
					.findViewById(R.id.class_price);
			holder.fold_price = (TextView) convertView
					.findViewById(R.id.fold_price);
			holder.other_price = (TextView) convertView
					.findViewById(R.id.other_price);
			holder.tv_ticket_num = (TextView) convertView
					.findViewById(R.id.tv_ticket_num);
			holder.listView = (NoScrollListView) convertView
					.findViewById(R.id.listView);
			holder.check_flight = (RelativeLayout) convertView
					.findViewById(R.id.check_flight);
			holder.shareImage = (TextView) convertView.findViewById(R.id.shareImage);
			holder.stopImage = (TextView) convertView.findViewById(R.id.stopImage);
			holder.price = (LinearLayout) convertView.findViewById(R.id.price);
			holder.eImage = (TextView) convertView.findViewById(R.id.eImage);
			holder.hasFood = (TextView) convertView.findViewById(R.id.tv_food);
			holder.ll_other_price = (LinearLayout) convertView.findViewById(R.id.ll_other_price);
			holder.listView.setItemsCanFocus(true);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try {
			if (position == mPosition) {
				holder.listView.setVisibility(View.VISIBLE);
			} else {
				holder.listView.setVisibility(View.GONE);
			}
			classInfoVO infoVo = mFlightInfoVOList.get(position)._DEFAULT_CLASS_INFO_LOWEST_PRICE;
			List<classInfoVO> list_price_info = mFlightInfoVOList.get(position)._CLASS_INFO_LIST_LOWEST_PRICE;

			holder.starttime.setText(mFlightInfoVOList.get(position)._ORG_TIME);
			holder.endtime.setText(mFlightInfoVOList.get(position)._DST_TIME);
			holder.flighno.setText(mFlightInfoVOList.get(position)._FLIGHT_NO);
			String acType = mFlightInfoVOList.get(position)._AC_TYPE;
			StringBuffer sb = new StringBuffer();
			// An aircraft type such as "738" is shown as the Boeing string followed by "738", and
			// "320" as the Airbus string followed by "320"; other types appear as they are. A null
			// type throws, and the catch below leaves the row only partly filled.
			if (acType.startsWith("7")) {
				holder.blongs_num.setText(sb.append(mContext.getString(R.string.boeing)).append(acType).toString());
			} else if (acType.startsWith("3")) {
				holder.blongs_num.setText(sb.append(mContext.getString(R.string.airbus)).append(acType).toString());
			} else {
				holder.blongs_num.setText(acType);
			}
			// The stock must parse as an integer, otherwise the rest of the binding is skipped.
			// The marker is visible for 0 to 9 seats; from 10 it is INVISIBLE, which keeps its
			// layout space.
			int ticket_num = Integer.parseInt(infoVo._STORGE);
			if (ticket_num >= 10) {
				holder.tv_ticket_num.setVisibility(View.INVISIBLE);
			} else {
				holder.tv_ticket_num.setVisibility(View.VISIBLE);
			}

			// Only for a "WF" response is the e-class marker set, and it is visible only when the
			// row has exactly four class entries; for other response types its visibility is left
			// as it was.
			if ("WF".equals(mResponse._HC_TYPE)) {
				if (list_price_info != null && list_price_info.size() == 4) {
					holder.eImage.setVisibility(View.VISIBLE);
				} else {
					holder.eImage.setVisibility(android.view.View.GONE);
				}
			}

			if ("1".equals(mFlightInfoVOList.get(position)._MEAL)) {
				holder.hasFood.setVisibility(View.VISIBLE);
			} else {
				holder.hasFood.setVisibility(View.GONE);
			}
			holder.eImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showDialog(
							mContext.getString(R.string.check_air_space4),
							mContext.getString(R.string.check_air_space4),
							mContext.getString(R.string.e_instruction));
				}
			});

			String isShare = mFlightInfoVOList.get(position)._IS_CODE_SHARE;
			// Values other than "0" or "1" leave the code-share marker's visibility unchanged.
			if ("0".equals(isShare)) {
				holder.shareImage.setVisibility(View.INVISIBLE);
			} else if ("1".equals(isShare)) {
				holder.shareImage.setVisibility(View.VISIBLE);
			} 
			holder.shareImage.setOnClickListener(new View.OnClickListener() {					
				@Override
				public void onClick(View v) {
					String shareInfo = mProperties.getProperty("FLIHGT_ISSHARED_INFO");
					String shareInfoAfter = null;
					// A template without {name} gets the codeshare prefix, then the carrier and
					// carrier flight number replace the placeholders. An empty template leaves the
					// dialog content null.
					if (!TextUtils.isEmpty(shareInfo)) {
						if (!shareInfo.contains("{name}")) {
							shareInfo = mContext.getString(R.string.codeshare)+shareInfo;
							shareInfoAfter = shareInfo.replace("{name}", mFlightInfoVOList.get(position)._CARRIER)
									.replace("{code}", mFlightInfoVOList.get(position)._CARRIER_FLIGHT_NO).toString();
						} else {
							shareInfoAfter = shareInfo.replace("{name}", mFlightInfoVOList.get(position)._CARRIER)
									.replace("{code}", mFlightInfoVOList.get(position)._CARRIER_FLIGHT_NO);
						}
					}
					showDialog(mContext.getString(R.string.share_flight), 
							   mContext.getString(R.string.share_flight), shareInfoAfter);
				}
			});

			String isStop = mFlightInfoVOList.get(position)._STOP_CITY;
			if (TextUtils.isEmpty(isStop)) {
				holder.stopImage.setVisibility(View.GONE);
			} else {
				holder.stopImage.setVisibility(View.VISIBLE);
			}
			holder.stopImage.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					String stopInfo = mProperties.getProperty("STOP_CITY_INFO");
					String stopInfoAfter = null;
					if (!TextUtils.isEmpty(stopInfo)) {
						// A stop template that is missing or has no {stop} placeholder falls back
						// to the stop_city_replace resource before the stop city name is put in.
						if (!stopInfo.contains("{stop}")) {
							stopInfo = mContext.getString(R.string.stop_city_replace);
						} 
					} else {
						stopInfo = mContext.getString(R.string.stop_city_replace);
					}
					stopInfoAfter = stopInfo.replace("{stop}", mFlightInfoVOList.get(position)._STOP_CITY_CH);
					showDialog(mContext.getString(R.string.stop_city_ins), 
							   mContext.getString(R.string.stop_city_ins), stopInfoAfter);
				}
			});
			if (ticket_num == 0) {
				// lowest class sold out: show the cheapest available business, first or F class instead
				double lowestPrice = Float.MAX_VALUE;
				classInfoVO mClassInfo = null;
				List<classInfoVO> otherClassInfoList = mFlightInfoVOList.get(position)._CLASS_INFO_LIST_BUSINESS;
				if (otherClassInfoList != null && otherClassInfoList.size() > 0) {
					for (int i = 0; i < otherClassInfoList.size(); i++) {
						classInfoVO info = otherClassInfoList.get(i);
						if (!"0".equals(info._STORGE)) {
							if (lowestPrice > NumberUtils.getDouble(info._CLASS_PRICE)) {
								lowestPrice = NumberUtils.getDouble(info._CLASS_PRICE);
								mClassInfo = info;
							}
						}
					}
				}
				if (mClassInfo == null) {

					otherClassInfoList = mFlightInfoVOList.get(position)._CLASS_INFO_LIST_FIRST;
					if (otherClassInfoList != null && otherClassInfoList.size() > 0) {
						for (int i = 0; i < otherClassInfoList.size(); i++) {
							classInfoVO info = otherClassInfoList.get(i);
							if (!"0".equals(info._STORGE)) {
								if (lowestPrice > NumberUtils.getDouble(info._CLASS_PRICE)) {
									lowestPrice = NumberUtils.getDouble(info._CLASS_PRICE);
									mClassInfo = info;
								}
							}
						}
					}
				}
				if (mClassInfo == null) {

					otherClassInfoList = mFlightInfoVOList.get(position)._CLASS_INFO_LIST_FIRST_F;
					if (otherClassInfoList != null && otherClassInfoList.size() > 0) {
						for (int i = 0; i < otherClassInfoList.size(); i++) {
							classInfoVO info = otherClassInfoList.get(i);
							if (!"0".equals(info._STORGE)) {
								if (lowestPrice > NumberUtils.getDouble(info._CLASS_PRICE)) {
									lowestPrice = NumberUtils.getDouble(info._CLASS_PRICE);
									mClassInfo = info;
								}
							}
						}
					}
				}
				
				// Class type "2" maps to check_air_space1, "1" to check_air_space3, "0" to
				// check_air_space2 and "3" to check_air_space4. The price line is jinqian followed
				// by the class price.
				if (mClassInfo != null) {
					holder.class_price.setText(mContext.getString(R.string.jinqian) + mClassInfo._CLASS_PRICE);
		
					String classTypeStr = null;
					
					if ("2".equals(mClassInfo._CLASS_TYPE)) {
						classTypeStr = mContext.getString(R.string.check_air_space1);
					} else if ("1".equals(mClassInfo._CLASS_TYPE)) {
						classTypeStr = mContext.getString(R.string.check_air_space3);
					} else if ("0".equals(mClassInfo._CLASS_TYPE)) {
						classTypeStr = mContext.getString(R.string.check_air_space2);
					} else if ("3".equals(mClassInfo._CLASS_TYPE)) {
						classTypeStr = mContext.getString(R.string.check_air_space4);
					}
		
					holder.fold_price.setText(classTypeStr + mClassInfo._DISCOUNT  + mContext.getString(R.string.zhekou));
				} else {
					// When no fallback class has stock, both price lines show the
					// flightdynamic_detail_realarrive_time text.
					holder.class_price.setText(mContext.getString(R.string.flightdynamic_detail_realarrive_time));
					holder.fold_price.setText(mContext.getString(R.string.flightdynamic_detail_realarrive_time));
				}
			} else {
				// The default lowest class still has seats, so its own type, price and discount
				// are shown.
				String classTypeStr = null;
				
				if ("2".equals(infoVo._CLASS_TYPE)) {
					classTypeStr = mContext.getString(R.string.check_air_space1);
				} else if ("1".equals(infoVo._CLASS_TYPE)) {
					classTypeStr = mContext.getString(R.string.check_air_space3);
				} else if ("0".equals(infoVo._CLASS_TYPE)) {
					classTypeStr = mContext.getString(R.string.check_air_space2);
				} else if ("3".equals(infoVo._CLASS_TYPE)) {
					classTypeStr = mContext.getString(R.string.check_air_space4);
				}
	
					holder.class_price.setText(mContext.getString(R.string.jinqian) + infoVo._CLASS_PRICE);
					holder.fold_price.setText(classTypeStr + infoVo._DISCOUNT
							+ mContext.getString(R.string.zhekou));
				
			}

			// cheapest available A or P class price
			double price = Double.MAX_VALUE;
			// Codes are compared ignoring case, and entries with stock "0" are skipped. Example: A
			// at 800, P at 650 with stock "0" and "a" at 700 give 700. Double.MAX_VALUE means
			// nothing qualified.
			if (list_price_info != null && list_price_info.size() > 0) {
				for (classInfoVO mClassInfoVO : list_price_info) {
					if (!"0".equals(mClassInfoVO._STORGE)) {
						if ("A".equalsIgnoreCase(mClassInfoVO._CLASS_CODE) 
								|| "P".equalsIgnoreCase(mClassInfoVO._CLASS_CODE)) {
							 if (NumberUtils.getDouble(mClassInfoVO._CLASS_PRICE) < price) {
								 price = NumberUtils.getDouble(mClassInfoVO._CLASS_PRICE);
							 }
						}
					}
				}
			}
			// A found price is shown as jinqian followed by the price as an integer string;
			// otherwise the block is INVISIBLE, so the row layout does not shift.
			if (price < Double.MAX_VALUE) {
				holder.ll_other_price.setVisibility(View.VISIBLE);
				holder.other_price.setText(mContext.getString(R.string.jinqian)
						+ NumberUtils.getIntString(price)); 
			} else {
				holder.ll_other_price.setVisibility(View.INVISIBLE);
			}
			
			FlightCheckInfoAdapter flightCheckInfoAdapter;
			
	        // A new nested adapter is built on every getView call, so the class list always
	        // matches the flight now bound to this row.
	        if(isChangeTicket){
	            flightCheckInfoAdapter = new FlightCheckInfoAdapter(
	                    mContext, list_price_info, mFlightInfoVOList.get(position),
	                    this.mResponse,1,changeDatePersonInfo);
	        }else {
	            flightCheckInfoAdapter = new FlightCheckInfoAdapter(
	                    mContext, list_price_info, mFlightInfoVOList.get(position),
	                    this.mResponse,1);
	        }
			
			holder.listView.setAdapter(flightCheckInfoAdapter);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}
	
	/**
	 * Relies on showDialog having set mDialog before this button can be clicked.
	 */
	private View.OnClickListener mSureListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			mDialog.dismiss();
		}
	};

	/**
	 * Every call creates a new non-cancelable dialog and replaces mDialog, so only the left
	 * button, through mSureListener, closes it.
	 */
	private void showDialog(String headTitle, String dialogTtile, String content) {
		mDialog = new CustomDialog(mContext);
		mDialog.setHeadTitleText(headTitle);
		mDialog.setDialogTitleImage(R.drawable.alter_ticket);
		mDialog.setDialogTitleText(dialogTtile);
		mDialog.setDialogContent(content, 0, Gravity.LEFT);
		mDialog.setLeftListener(null, 0, mSureListener);
		mDialog.setCancelable(false);
		if (!mDialog.isShowing()) {
			mDialog.show();
		}

	}

	/**
	 * Holds the row's child views, found once when the row is inflated and reused on recycled
	 * rows.
	 */
	static class ViewHolder {
		TextView starttime;
		TextView endtime;
		TextView flighno;
		TextView blongs_num;
		TextView class_price;
		TextView fold_price;
		TextView other_price;
		NoScrollListView listView;
		RelativeLayout check_flight;
		TextView tv_ticket_num;
		TextView shareImage;
		TextView stopImage;
		LinearLayout price;
		TextView eImage;
		TextView hasFood;
		LinearLayout ll_other_price;
	}
}
