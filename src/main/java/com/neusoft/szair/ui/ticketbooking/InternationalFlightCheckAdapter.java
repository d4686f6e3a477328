/*
 * Binds international flight search results into list rows, choosing for each flight either a
 * direct-row layout (outbound segment has no stop city) or a transit-row layout that shows both
 * legs of each journey. getView fills in times, flight numbers, aircraft type, seat count and
 * price, then builds a one-row grid of class cells through a nested adapter. The return journey is
 * drawn only when the search result type is "WF". Code-share and stop-over markers open a dialog
 * whose text comes from a shared properties dictionary with placeholders. setCurPosition picks the
 * single row whose class grid is shown.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataWordSelectCtrl;
import com.neusoft.szair.model.flightsearch.classInfoVO;
import com.neusoft.szair.model.internation.InternationalFight;
import com.neusoft.szair.model.internation.InternationalFightSearchResult;
import com.neusoft.szair.model.internation.InternationalFightSubSegment;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;

import java.util.List;
import java.util.Properties;

/**
 * Rows are recycled per view type, so a cached holder is always read back from a view inflated
 * with its own layout.
 */
public class InternationalFlightCheckAdapter extends BaseAdapter {
	private List<InternationalFight> mFlightInfoVOList;
	private Context mContext;
	private CustomDialog mDialog;
	/**
	 * Pixel gap between class cells in a row's grid, added to every column's width in setGridView.
	 */
	private int hSpacing = 20;
	/**
	 * Width of one class cell, set once in the constructor to 75% of the default display width.
	 * For example, a 1080-pixel-wide display gives 810.
	 */
	private int cWidth;
	/**
	 * Search result whose _HC_TYPE decides whether return legs are drawn: "DC" hides them and "WF"
	 * fills them.
	 */
	private InternationalFightSearchResult mResponse;
	/**
	 * Starts at -1, which matches no position, so no row shows its class grid until setCurPosition
	 * is called.
	 */
	private int mPosition = -1 ;
	/**
	 * Dictionary of text templates read when a code-share or stop-over marker is tapped; it is
	 * fetched once here and reused for every row.
	 */
	private Properties mProperties;

	public InternationalFlightCheckAdapter(Context fcontext,
			List<InternationalFight> flightInfoVOList,InternationalFightSearchResult response) {
		this.mContext = fcontext;
		this.mResponse = response;
		// The display width is read only here, so cWidth does not follow later size changes of the
		// screen.
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		cWidth = (int) (wm.getDefaultDisplay().getWidth() * 0.75);
		DicDataWordSelectCtrl dicDataWordSelectCtrl = DicDataWordSelectCtrl.getInstance();
		mProperties = dicDataWordSelectCtrl.getWordSelectProperties();
		updateList(flightInfoVOList);
	}

	/**
	 * Only swaps the reference to the given list; the ListView redraws after notifyDataSetChanged
	 * asks it for rows again.
	 */
	public void updateList(List<InternationalFight> flightInfoVOList) {
		this.mFlightInfoVOList = flightInfoVOList;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows. getItem, getItemViewType and getView index the list
		// without a null check, relying on being asked only for positions below this count.
		return (mFlightInfoVOList == null) ? 0 : mFlightInfoVOList.size();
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
	 * 设置当前被点击的列表项位置，只有该项显示水平滚动条
	 * 
	 * @param position 被点击的列表项位置
	 */
	public void setCurPosition(int position) {
		// Only stores the index. Rows change on their next getView, where the newly chosen row
		// shows its grid and the one chosen before hides it again.
		mPosition = position;
	}

	@Override
	public int getItemViewType(int position) {
		// A null or empty stop city gives type 0 (direct layout); any other value gives type 1
		// (transit layout). getView branches on these two values.
		String stopCity = mFlightInfoVOList.get(position).segmentGo.stopCity;
		return TextUtils.isEmpty(stopCity) ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		// Declaring two types makes the ListView keep a separate recycle pool for each, so a
		// convertView passed to getView always matches the row's type and the tag casts below
		// hold.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		TransitViewHolder transitHolder = null;
		int type = getItemViewType(position);
		if (convertView == null) {
			if (type == 0) {
				// Inflated without a parent, so the list supplies the layout params when the row
				// is attached.
				convertView = LayoutInflater.from(mContext).inflate(R.layout.international_flight_listview1, null);
				holder = new ViewHolder();
				holder.initHolder(convertView);
				convertView.setTag(holder);
			} else if (type == 1){
				convertView = LayoutInflater.from(mContext).inflate(R.layout.international_flight_listview2, null);
				transitHolder = new TransitViewHolder();
				transitHolder.initTransitHolder(convertView);
				convertView.setTag(transitHolder);
			}
		} else {
			if (type == 0) {
				holder = (ViewHolder) convertView.getTag();
			} else if (type == 1){
				transitHolder = (TransitViewHolder) convertView.getTag();
			}
		}
 
		// Any exception while binding, such as a missing segment or sub-segment, is printed and
		// the partly filled row is still returned, so one faulty flight does not stop the list
		// from drawing.
		try {
			List<classInfoVO> classInfoList = mFlightInfoVOList.get(position).flightClassInfos;
			if (type == 0) {
				// Each row first sets grid visibility, then seats and price, then rebuilds the
				// class grid. The direct and transit branches share these three helpers because
				// both holders have the same four fields.
				setHorizontalScroll(position,holder.horizontalScrollView);
				setSurplus(position,holder.surplusText, holder.classPriceText,mFlightInfoVOList.get(position).price);
				setGridView(position, classInfoList, holder.gridView);

				InternationalFightSubSegment subSegmentGO = mFlightInfoVOList.get(position).segmentGo.subSegmentFirst;
				holder.singleStartTimeText.setText(subSegmentGO.startTime);
				holder.singleEndTimeText.setText(subSegmentGO.endTime);
				holder.singleFightNumText.setText(subSegmentGO.flightNo);
				String acType = subSegmentGO.equiement;
				setAcType(acType, holder.singleBlongsNumText);

				setShareText(subSegmentGO.isCodeShare,subSegmentGO.codeShareAirline,subSegmentGO.codeShareFltNo,holder.singleShareImage,position);
				
				setStopCityText(subSegmentGO.hasStopOver,subSegmentGO.stopCitys,holder.singleStopImage,position);
				// "DC" hides the second line and "WF" fills it from segmentBack. Any other type
				// touches neither, so a recycled row keeps whatever visibility it had before.
				if ("DC".equals(mResponse._HC_TYPE)) {
					holder.doubleFlightLayout.setVisibility(View.GONE);
				} else if ("WF".equals(mResponse._HC_TYPE)) {
					InternationalFightSubSegment subSegmentBack = mFlightInfoVOList.get(position).segmentBack.subSegmentFirst;
					holder.doubleFlightLayout.setVisibility(View.VISIBLE);
					holder.doubleStartTimeText.setText(subSegmentBack.startTime);
					holder.doubleEndTimeText.setText(subSegmentBack.endTime);
					holder.doubleFightNumText.setText(subSegmentBack.flightNo);
					
					String backAcType = subSegmentBack.equiement;
					setAcType(backAcType, holder.doubleBlongsNumText);
					
					setShareText(subSegmentBack.isCodeShare,subSegmentBack.codeShareAirline,subSegmentBack.codeShareFltNo,holder.doubleShareImage,position);
					
					setStopCityText(subSegmentBack.hasStopOver,subSegmentBack.stopCitys,holder.doubleStopImage,position);
				}
			} else if (type == 1) {
				setHorizontalScroll(position, transitHolder.horizontalScrollView);
				setSurplus(position, transitHolder.surplusText, transitHolder.classPriceText, mFlightInfoVOList.get(position).price);
				setGridView(position, classInfoList, transitHolder.gridView);
				
				// The heading is the stop city followed by the R.string.transit text.
				transitHolder.transitUpNameText.setText(mFlightInfoVOList.get(position).segmentGo.stopCity + mContext.getString(R.string.transit));
				
				InternationalFightSubSegment subSegmentGoFirst = mFlightInfoVOList.get(position).segmentGo.subSegmentFirst;
				transitHolder.transitUpStartTimeText1.setText(subSegmentGoFirst.startTime);
				transitHolder.transitUpEndTimeText1.setText(subSegmentGoFirst.endTime);
				transitHolder.transitUpFightNumText1.setText(subSegmentGoFirst.flightNo);
				String acType = subSegmentGoFirst.equiement;
				setAcType(acType, transitHolder.transitUpBlongsNumText1);

				setShareText(subSegmentGoFirst.isCodeShare,subSegmentGoFirst.codeShareAirline,subSegmentGoFirst.codeShareFltNo,transitHolder.transitUpShareImage1,position);
				
				setStopCityText(subSegmentGoFirst.hasStopOver,subSegmentGoFirst.stopCitys,transitHolder.transitUpStopImage1,position);
				
				// The second outbound leg comes from subSegmentStop, after the change at the stop
				// city.
				InternationalFightSubSegment subSegmentGoStop = mFlightInfoVOList.get(position).segmentGo.subSegmentStop;
				transitHolder.transitUpStartTimeText2.setText(subSegmentGoStop.startTime);
				transitHolder.transitUpEndTimeText2.setText(subSegmentGoStop.endTime);
				transitHolder.transitUpFightNumText2.setText(subSegmentGoStop.flightNo);
				String upStopAcType = subSegmentGoStop.equiement;
				setAcType(upStopAcType, transitHolder.transitUpBlongsNumText2);

				setShareText(subSegmentGoStop.isCodeShare,subSegmentGoStop.codeShareAirline,subSegmentGoStop.codeShareFltNo,transitHolder.transitUpShareImage2,position);
				
				setStopCityText(subSegmentGoStop.hasStopOver,subSegmentGoStop.stopCitys,transitHolder.transitUpStopImage2,position);
				// The same "DC"/"WF" rule as the direct row, applied to the whole return block of
				// the transit layout.
				if ("DC".equals(mResponse._HC_TYPE)){
					transitHolder.transitDownLayout.setVisibility(View.GONE);	
				}else if ("WF".equals(mResponse._HC_TYPE)){
					transitHolder.transitDownLayout.setVisibility(View.VISIBLE);
					transitHolder.transitDownNameText.setText(mFlightInfoVOList.get(position).segmentBack.stopCity + mContext.getString(R.string.transit));
					
					InternationalFightSubSegment subSegmentBackFirst = mFlightInfoVOList.get(position).segmentBack.subSegmentFirst;
					transitHolder.transitDownStartTimeText1.setText(subSegmentBackFirst.startTime);
					transitHolder.transitDownEndTimeText1.setText(subSegmentBackFirst.endTime);
					transitHolder.transitDownFightNumText1.setText(subSegmentBackFirst.flightNo);
					String downFirstAcType = subSegmentBackFirst.equiement;
					setAcType(downFirstAcType, transitHolder.transitDownBlongsNumText1);

					setShareText(subSegmentBackFirst.isCodeShare,subSegmentBackFirst.codeShareAirline,subSegmentBackFirst.codeShareFltNo,transitHolder.transitDownShareImage1,position);
					
					setStopCityText(subSegmentBackFirst.hasStopOver,subSegmentBackFirst.stopCitys,transitHolder.transitDownStopImage1,position);
					
					InternationalFightSubSegment subSegmentBackStop = mFlightInfoVOList.get(position).segmentBack.subSegmentStop;
					transitHolder.transitDownStartTimeText2.setText(subSegmentBackStop.startTime);
					transitHolder.transitDownEndTimeText2.setText(subSegmentBackStop.endTime);
					transitHolder.transitDownFightNumText2.setText(subSegmentBackStop.flightNo);
					String downStopAcType = subSegmentBackStop.equiement;
					setAcType(downStopAcType, transitHolder.transitDownBlongsNumText2);

					setShareText(subSegmentBackStop.isCodeShare,subSegmentBackStop.codeShareAirline,subSegmentBackStop.codeShareFltNo,transitHolder.transitDownShareImage2,position);
					
					setStopCityText(subSegmentBackStop.hasStopOver,subSegmentBackStop.stopCitys,transitHolder.transitDownStopImage2,position);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	/**
	 * Example: "738" starts with "7", so the view shows the R.string.boeing text followed by
	 * "738". "A320" matches neither digit and is shown as it is.
	 */
	private void setAcType(String acType, TextView textView) {
		StringBuffer sb = new StringBuffer();
		// An empty or missing acType is shown as blank. A leading "7" or "3"
		// adds the matching manufacturer prefix; any other value is shown unchanged.
		if (TextUtils.isEmpty(acType)) {
			textView.setText(acType);
		} else if ("7".equals(acType.substring(0, 1))) {
			textView.setText(sb.append(mContext.getString(R.string.boeing)).append(acType).toString());
		} else if ("3".equals(acType.substring(0, 1))) {
			textView.setText(sb.append(mContext.getString(R.string.airbus)).append(acType).toString());
		} else {
			textView.setText(acType);
		}
	}

	/**
	 * Seat text and price text both depend on the flight's seat count. The price argument is used
	 * only when seats remain.
	 */
	private void setSurplus(int position, TextView ticketText,
			TextView priceText, double price) {
		int ticket_num = mFlightInfoVOList.get(position).number;
		
		// Worked cases: 12 seats shows R.string.duoyu, 0 shows "0", and 5 shows "5" followed by
		// the R.string.zhang text.
		if (ticket_num >= 10) {
			ticketText.setText(mContext.getString(R.string.duoyu));
		} else if (ticket_num == 0) {
			ticketText.setText("0");
		} else {
			ticketText.setText(ticket_num + mContext.getString(R.string.zhang));
		}

		// With zero seats the price is replaced by a string resource. Otherwise the
		// R.string.jinqian text is followed by the price as formatted by UiUtil.valueFormat.
		if (ticket_num == 0) {
			priceText.setText(mContext.getString(R.string.flightdynamic_detail_realarrive_time));
		} else {
			priceText.setText(mContext.getString(R.string.jinqian) + UiUtil.valueFormat(price));
		}
	}

	private void setGridView(int position, List<classInfoVO> classInfoList,
			GridView gridView) {
		// A new nested adapter is built on every bind, so the grid always reflects the current
		// flight and search result, not a recycled row's.
		InternationalFlightCheckInfoAdapter flightCheckInfoAdapter = new InternationalFlightCheckInfoAdapter(
				mContext, classInfoList,mFlightInfoVOList.get(position),mResponse);
		int ii = flightCheckInfoAdapter.getCount();

		// The grid is as wide as all cells plus their gaps, so the enclosing horizontal scroll
		// view can pan across it. For example, cWidth 810 and 3 classes give (810 + 20) * 3 = 2490
		// pixels.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(cWidth + hSpacing) * ii, LinearLayout.LayoutParams.WRAP_CONTENT);
		gridView.setLayoutParams(params);
		gridView.setColumnWidth(cWidth);
		gridView.setHorizontalSpacing(hSpacing);
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setBackgroundResource(R.color.light_gray);
		// One column per class puts every cell on a single row. With no classes, both the width
		// and the column count are 0.
		gridView.setNumColumns(ii);
		gridView.setAdapter(flightCheckInfoAdapter);
	}
	/**
	 * 设置水平滚动条的显示与隐藏
	 */
	private void setHorizontalScroll(int position,
			HorizontalScrollView horizontalScrollView) {
		// Only the row whose position equals mPosition shows its grid. With the initial -1, every
		// row hides it.
		if (position == mPosition) {
			horizontalScrollView.setVisibility(View.VISIBLE);
		} else {
			horizontalScrollView.setVisibility(View.GONE);
		}
	}
	/**
	 * Shows the code-share marker and sets a click handler that fills a template with the
	 * code-share airline and flight number, then shows it in a dialog.
	 */
	private void setShareText(final boolean isShare,final String codeShareAirline,final String codeShareFltNo,ImageView imageView,int position) {
		if(!isShare){
			imageView.setVisibility(View.INVISIBLE);
		} else {
			imageView.setVisibility(View.VISIBLE);
		}
		// The listener is set whether or not the marker is visible, and it replaces any listener
		// left on a recycled row.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String shareInfo = mProperties.getProperty("FLIHGT_ISSHARED_INFO");
				String shareInfoAfter = null;
				// A template without "{name}" gets the R.string.codeshare text put in front before
				// the placeholders are replaced. A template with it is filled as it is. In both
				// cases "{name}" becomes the airline and "{code}" the flight number.
				if (!TextUtils.isEmpty(shareInfo)) {
					if (!shareInfo.contains("{name}")) {
						shareInfo = mContext.getString(R.string.codeshare) + shareInfo;
						shareInfoAfter = shareInfo.replace("{name}",codeShareAirline).replace("{code}", codeShareFltNo);
					} else {
						shareInfoAfter = shareInfo.replace("{name}",codeShareAirline).replace("{code}", codeShareFltNo);
					}
				}
				// When the property is missing or empty, shareInfoAfter stays null and the dialog
				// is shown with null content.
				showDialog(mContext.getString(R.string.share_flight),mContext.getString(R.string.share_flight),shareInfoAfter);
			}
		});
	}
	/**
	 * The boolean named isShare here is the sub-segment's stop-over flag, which decides whether
	 * the marker is visible.
	 */
	private void setStopCityText(final boolean isShare,final List<String> city,TextView textView,int position) {
		if(!isShare){
			textView.setVisibility(View.INVISIBLE);
		} else {
			textView.setVisibility(View.VISIBLE);
		}
		// A click handler is added only when there is at least one stop city. With a null or empty
		// list, no handler is set here.
		if (city != null && !city.isEmpty()) {
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String stopInfo = mProperties.getProperty("STOP_CITY_INFO");
					// The property is used only if it is non-empty and contains "{stop}".
					// Otherwise the R.string.stop_city_replace text is used as the template.
					if (!TextUtils.isEmpty(stopInfo)) {
						if (!stopInfo.contains("{stop}")) {
							stopInfo = mContext.getString(R.string.stop_city_replace);
						}
					} else {
						stopInfo = mContext.getString(R.string.stop_city_replace);
					}
		
					StringBuffer sb = new StringBuffer();
					// The cities are joined with a space after each one. For example, ["A", "B"]
					// becomes "A B " (with a trailing space) before replacing "{stop}".
					for (String string : city) {
						sb.append(string).append(" ");
					}
					String stopInfoAfter = stopInfo.replace("{stop}",sb.toString());
					showDialog(mContext.getString(R.string.stop_city_ins),mContext.getString(R.string.stop_city_ins),stopInfoAfter);
				}
			});
		}
	}
	/**
	 * Shared by every dialog and dismisses whichever dialog mDialog last referred to, which is the
	 * one most recently opened by showDialog.
	 */
	private View.OnClickListener mSureListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mDialog.dismiss();
		}
	};
	/**
	 * 显示提示对话框
	 */
	private void showDialog(String headTitle,String dialogTitle,String content) {
		// A new dialog is built on each call and replaces mDialog. Since it cannot be cancelled,
		// the left button wired to mSureListener is the way to close it. The isShowing check is
		// made on this freshly built dialog.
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
	 * Caches the views of the direct-row layout, looked up once when the row is inflated and
	 * reused on every rebind. The single* fields hold the outbound leg and the double* fields the
	 * return leg.
	 */
	static class ViewHolder {
		TextView singleStartTimeText;
		TextView singleEndTimeText;
		TextView singleFightNumText;
		TextView singleBlongsNumText;
		ImageView singleShareImage;
		TextView singleStopImage;
		ImageView doubleShareImage;
		TextView doubleStopImage;
		RelativeLayout doubleFlightLayout;
		TextView doubleStartTimeText;
		TextView doubleEndTimeText;
		TextView doubleFightNumText;
		TextView doubleBlongsNumText;
		TextView classPriceText;
		TextView surplusText;
		HorizontalScrollView horizontalScrollView;
		GridView gridView;
		
		/**
		 * Must run on a view inflated from the direct-row layout. Ids not found there leave null
		 * fields, which getView's catch block then absorbs.
		 */
		public void initHolder(View view){
			singleStartTimeText = (TextView) view.findViewById(R.id.singleStartTimeText);
			singleEndTimeText = (TextView) view.findViewById(R.id.singleEndTimeText);
			singleFightNumText = (TextView) view.findViewById(R.id.singleFightNumText);
			singleBlongsNumText = (TextView) view.findViewById(R.id.singleBlongsNumText);
			singleShareImage = (ImageView) view.findViewById(R.id.singleShareImage);
			singleStopImage = (TextView) view.findViewById(R.id.singleStopImage);
			doubleShareImage = (ImageView) view.findViewById(R.id.doubleShareImage);
			doubleStopImage = (TextView) view.findViewById(R.id.doubleStopImage);
			doubleFlightLayout = (RelativeLayout) view.findViewById(R.id.doubleFlightLayout);
			doubleStartTimeText = (TextView) view.findViewById(R.id.doubleStartTimeText);
			doubleEndTimeText = (TextView) view.findViewById(R.id.doubleEndTimeText);
			doubleFightNumText = (TextView) view.findViewById(R.id.doubleFightNumText);
			doubleBlongsNumText = (TextView) view.findViewById(R.id.doubleBlongsNumText);
			classPriceText = (TextView) view.findViewById(R.id.classPriceText);
			surplusText = (TextView) view.findViewById(R.id.surplusText);
			gridView = (GridView) view.findViewById(R.id.international_gridview);
			horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.horizontalScrollView);
		}
	}
	
	/**
	 * Caches the views of the transit-row layout. Up* fields hold the two outbound legs and Down*
	 * fields the two return legs. Suffix 1 is the leg before the stop city and suffix 2 the leg
	 * after it.
	 */
	static class TransitViewHolder {
		TextView transitUpNameText;
		TextView transitUpStartTimeText1;
		TextView transitUpFightNumText1;
		TextView transitUpEndTimeText1;
		TextView transitUpBlongsNumText1;
		ImageView transitUpShareImage1;
		TextView transitUpStopImage1;
		TextView transitUpStartTimeText2;
		TextView transitUpFightNumText2;
		TextView transitUpEndTimeText2;
		TextView transitUpBlongsNumText2;
		ImageView transitUpShareImage2;
		TextView transitUpStopImage2;
		RelativeLayout transitDownLayout;
		TextView transitDownNameText;
		TextView transitDownStartTimeText1;
		TextView transitDownFightNumText1;
		TextView transitDownEndTimeText1;
		TextView transitDownBlongsNumText1;
		ImageView transitDownShareImage1;
		TextView transitDownStopImage1;
		TextView transitDownStartTimeText2;
		TextView transitDownFightNumText2;
		TextView transitDownEndTimeText2;
		TextView transitDownBlongsNumText2;
		ImageView transitDownShareImage2;
		TextView transitDownStopImage2;
		
		/**
		 * These four fields use the same ids as in ViewHolder, which lets getView pass them to the
		 * shared grid, seat and price helpers.
		 */
		TextView classPriceText;
		TextView surplusText;
		HorizontalScrollView horizontalScrollView;
		GridView gridView;
		
		/**
		 * Must run on a view inflated from the transit-row layout, and is called once per
		 * inflation before the holder is stored as the view's tag.
		 */
		public void initTransitHolder(View view){
			transitUpNameText = (TextView) view.findViewById(R.id.transitUpNameText);
					
			transitUpStartTimeText1 = (TextView) view.findViewById(R.id.transitUpStartTimeText1);
			transitUpFightNumText1 = (TextView) view.findViewById(R.id.transitUpFightNumText1);
			transitUpEndTimeText1 = (TextView) view.findViewById(R.id.transitUpEndTimeText1);
			transitUpBlongsNumText1 = (TextView) view.findViewById(R.id.transitUpBlongsNumText1);
			transitUpShareImage1 = (ImageView) view.findViewById(R.id.transitUpShareImage1);
			transitUpStopImage1 = (TextView) view.findViewById(R.id.transitUpStopImage1);
			
			transitUpStartTimeText2 = (TextView) view.findViewById(R.id.transitUpStartTimeText2);
			transitUpFightNumText2 = (TextView) view.findViewById(R.id.transitUpFightNumText2);
			transitUpEndTimeText2 = (TextView) view.findViewById(R.id.transitUpEndTimeText2);
			transitUpBlongsNumText2 = (TextView) view.findViewById(R.id.transitUpBlongsNumText2);
			transitUpShareImage2 = (ImageView) view.findViewById(R.id.transitUpShareImage2);
			transitUpStopImage2 = (TextView) view.findViewById(R.id.transitUpStopImage2);
			
			transitDownLayout = (RelativeLayout) view.findViewById(R.id.transitDownLayout);
			transitDownNameText = (TextView) view.findViewById(R.id.transitDownNameText);
			
			transitDownStartTimeText1 = (TextView) view.findViewById(R.id.transitDownStartTimeText1);
			transitDownFightNumText1 = (TextView) view.findViewById(R.id.transitDownFightNumText1);
			transitDownEndTimeText1 = (TextView) view.findViewById(R.id.transitDownEndTimeText1);
			transitDownBlongsNumText1 = (TextView) view.findViewById(R.id.transitDownBlongsNumText1);
			transitDownShareImage1 = (ImageView) view.findViewById(R.id.transitDownShareImage1);
			transitDownStopImage1 = (TextView) view.findViewById(R.id.transitDownStopImage1);
			transitDownStartTimeText2 = (TextView) view.findViewById(R.id.transitDownStartTimeText2);
			transitDownFightNumText2 = (TextView) view.findViewById(R.id.transitDownFightNumText2);
			transitDownEndTimeText2 = (TextView) view.findViewById(R.id.transitDownEndTimeText2);
			transitDownBlongsNumText2 = (TextView) view.findViewById(R.id.transitDownBlongsNumText2);
			transitDownShareImage2 = (ImageView) view.findViewById(R.id.transitDownShareImage2);
			transitDownStopImage2 = (TextView) view.findViewById(R.id.transitDownStopImage2);
			
			classPriceText = (TextView) view.findViewById(R.id.classPriceText);
			surplusText = (TextView) view.findViewById(R.id.surplusText);
			horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.horizontalScrollView);
			gridView = (GridView) view.findViewById(R.id.international_gridview);
		}
	}
}
