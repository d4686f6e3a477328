/*
 * Binds each international flight search result to one list row. ViewHolder caches the row's
 * views, and getView fills in the outbound times, flight numbers and day offset. When the response
 * trip type is "WF", it also adds the return leg, then picks a price to show and builds a class
 * grid. The flight list and the search response are shared state that updateList or updateResult
 * replace, and mPosition, set by setCurPosition, decides which single row shows its scrolling
 * class table. Stop-city labels open a CustomDialog whose text comes from the dictionary
 * Properties loaded in the constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataWordSelectCtrl;
import com.neusoft.szair.model.flightsearch.classInfoVO;
import com.neusoft.szair.model.internation.InternationalFight;
import com.neusoft.szair.model.internation.InternationalFightSearchResult;
import com.neusoft.szair.model.internation.InternationalFightSubSegment;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.util.DateUtils;
import com.neusoft.szair.util.NumberUtils;

import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * 国际航班查询结果的Adapter
 */
public class InternationalFlightCheckAdapterNew extends BaseAdapter {
    /**
     * 班次列表
     */
    private List<InternationalFight> mFlightInfoVOList;
    /**
     * Search response whose _HC_TYPE picks the one-way or round-trip layout; it is also handed to
     * each row's class grid adapter, so it must be non-null before getView runs.
     */
    private InternationalFightSearchResult mResponse;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 设置输入提示属性
     */
    private Properties mProperties;
    /**
     * Airport labels used for every row; the return leg shows them swapped.
     */
    private String startAirport;
    private String endAirport;
    /**
     * Width of one class grid column, 75% of the display width captured once in the constructor; a
     * 1080 px display gives 810.
     */
    private int cWidth;
    /**
     * Gap in pixels between grid columns, added to each column's width when the grid width is
     * computed.
     */
    private int hSpacing = 20;
    /**
     * Index of the one row whose class table is shown; -1 matches no row, so all tables start
     * hidden.
     */
    private int mPosition = -1;

    /**
     * Last dialog built by showDialog; mSureListener dismisses whatever this field holds at click
     * time.
     */
    private CustomDialog mDialog;

    public InternationalFlightCheckAdapterNew(Context fcontext, List<InternationalFight> flightInfoVOList, InternationalFightSearchResult response,
                                              String startAirport, String endAirport) {
        mContext = fcontext;
        mResponse = response;
        this.startAirport = startAirport;
        this.endAirport = endAirport;
        // The display width is read only here, so a later rotation or size change does not resize
        // the grid columns.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        cWidth = (int) (wm.getDefaultDisplay().getWidth() * 0.75);
        DicDataWordSelectCtrl dicDataWordSelectCtrl = DicDataWordSelectCtrl.getInstance();
        // Dictionary text templates read later by the stop-city and code-share click handlers.
        mProperties = dicDataWordSelectCtrl.getWordSelectProperties();
        updateList(flightInfoVOList);
    }

    /**
     * 更新班次列表
     *
     * @param flightInfoVOList
     */
    public void updateList(List<InternationalFight> flightInfoVOList) {
        // Stores the reference as given and notifies no observers, so the list only redraws after
        // notifyDataSetChanged or another relayout.
        mFlightInfoVOList = flightInfoVOList;
    }

    /**
     * Replaces the response and the list together so the trip type and the rows come from the same
     * search; response must not be null.
     */
    public void updateResult(InternationalFightSearchResult response) {
        mResponse = response;
        mFlightInfoVOList = response._FLIGHT_INFO_LIST;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any results arrive.
        return mFlightInfoVOList == null ? 0 : mFlightInfoVOList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFlightInfoVOList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not follow a flight when the list is
        // replaced.
        return position;
    }

    /**
     * Only records the index; a row's class table changes visibility when getView next binds that
     * row.
     */
    public void setCurPosition(int position) {
        mPosition = position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse the ViewHolder stored in the tag, which is why the binding below
        // sets each visibility both ways instead of relying on layout defaults.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.international_flight_listview_newui_go_back, null);
            holder = new ViewHolder();
            holder.initViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any exception while binding, such as a missing segment or an unparsable seat count, is
        // printed, and the row is returned with whatever fields were set before it.
        try {
            final List<classInfoVO> classInfoList = mFlightInfoVOList.get(position).flightClassInfos;
            setHorizontalScroll(position, holder.horizontalScrollView);
            //国际航班
            final InternationalFightSubSegment subSegmentGO = mFlightInfoVOList.get(position).segmentGo.subSegmentFirst;
            // Times are parsed with a month-day-time pattern, and only the HH:mm part is
            // displayed.
            final Date startTime = DateUtils.toDate(subSegmentGO.startTime,
                    "MM-dd HH:mm");
            holder.tv_go_start_time.setText(DateUtils.getString(startTime, "HH:mm"));
            holder.tv_go_start_airport.setText(startAirport);
            holder.tv_go_end_airport.setText(endAirport);
            final Date endTime;
            // An empty stopCity means a single flight; otherwise the arrival time comes from
            // subSegmentStop and both flight numbers are shown as "first/second".
            if (TextUtils.isEmpty(mFlightInfoVOList.get(position).segmentGo.stopCity)) {//没有转机
                holder.tv_go_transfer.setVisibility(View.GONE);
                holder.tv_go_flight_no.setText(subSegmentGO.flightNo);
                endTime = DateUtils.toDate(subSegmentGO.endTime,
                        "MM-dd HH:mm");
            } else {// 有转机,有转机时取第二航段
                holder.tv_go_transfer.setVisibility(View.VISIBLE);
                final InternationalFightSubSegment subSegmentGo2 = mFlightInfoVOList.get(position).segmentGo.subSegmentStop;
                holder.tv_go_flight_no.setText(subSegmentGO.flightNo + "/" + subSegmentGo2.flightNo);
                endTime = DateUtils.toDate(subSegmentGo2.endTime,
                        "MM-dd HH:mm");
            }
            holder.tv_go_end_time.setText(DateUtils.getString(endTime, "HH:mm"));
            // Both dates are cut to yyyy-MM-dd before comparing, so the count is in calendar days,
            // not 24-hour spans; a result of 1 shows "+1", while zero or less hides the label.
            int daysInterval = DateUtils.daysInterval(DateUtils.getString(startTime, "yyyy-MM-dd")
                    , DateUtils.getString(endTime, "yyyy-MM-dd"));
            if (daysInterval > 0) {
                holder.tv_next_day.setVisibility(View.VISIBLE);
                holder.tv_next_day.setText("+" + daysInterval);
            } else {
                holder.tv_next_day.setVisibility(View.GONE);
            }
            final String equiement = subSegmentGO.equiement;
            // hasStopOver sets the label's visibility, and the stop city list feeds the dialog
            // shown on tap.
            setStopCityText(subSegmentGO.hasStopOver,
                    subSegmentGO.stopCitys, holder.tv_go_stop, position);

            // Only these two trip type values change the go label and the return block's
            // visibility.
            if ("DC".equals(mResponse._HC_TYPE)) {//单程
                holder.tv_go.setVisibility(View.GONE);
                holder.rl_back.setVisibility(View.GONE);
            } else if ("WF".equals(mResponse._HC_TYPE)) {//往返
                holder.tv_go.setVisibility(View.VISIBLE);
                holder.rl_back.setVisibility(View.VISIBLE);
                //国际航班
                final InternationalFightSubSegment subSegmentBack = mFlightInfoVOList.get(position).segmentBack.subSegmentFirst;
                final Date backStartTime = DateUtils.toDate(subSegmentBack.startTime,
                        "MM-dd HH:mm");
                holder.tv_back_start_time.setText(DateUtils.getString(backStartTime, "HH:mm"));
                holder.tv_back_flight_no.setText(subSegmentBack.flightNo);
                holder.tv_back_start_airport.setText(endAirport);
                holder.tv_back_end_airport.setText(startAirport);
                final Date backEndTime;
                if (TextUtils.isEmpty(mFlightInfoVOList.get(position).segmentBack.stopCity)) {
                    holder.tv_back_transfer.setVisibility(View.GONE);
                    holder.tv_back_flight_no.setText(subSegmentBack.flightNo);
                    backEndTime = DateUtils.toDate(subSegmentBack.endTime,
                            "MM-dd HH:mm");
                } else {// 有转机,有转机时取第二航段
                    holder.tv_back_transfer.setVisibility(View.VISIBLE);
                    final InternationalFightSubSegment subSegmentBack2 = mFlightInfoVOList.get(position).segmentBack.subSegmentStop;
                    holder.tv_back_flight_no.setText(subSegmentBack.flightNo + "/" + subSegmentBack2.flightNo);
                    backEndTime = DateUtils.toDate(subSegmentBack2.endTime,
                            "MM-dd HH:mm");
                }
                holder.tv_back_end_time.setText(DateUtils.getString(backEndTime, "HH:mm"));
                final int backDdaysInterval = DateUtils.daysInterval(DateUtils.getString(backStartTime, "yyyy-MM-dd")
                        , DateUtils.getString(backEndTime, "yyyy-MM-dd"));
                if (backDdaysInterval > 0) {
                    holder.tv_back_next_day.setVisibility(View.VISIBLE);
                    holder.tv_back_next_day.setText("+" + backDdaysInterval);

                } else {
                    holder.tv_back_next_day.setVisibility(View.GONE);
                }
                setStopCityText(subSegmentBack.hasStopOver,
                        subSegmentBack.stopCitys, holder.tv_back_stop, position);
            }

            // A nonzero number is the flight-level seat count, and its price and adtTax are shown
            // directly; zero starts a scan of the class list for a bookable fare.
            int ticket_num = mFlightInfoVOList.get(position).number;

            if (ticket_num == 0) {
                // Float.MAX_VALUE acts as "no fare yet", so the first bookable fare of each class
                // type always replaces it.
                double busniessLowestPrice = Float.MAX_VALUE;
                double firstLowestPrice = Float.MAX_VALUE;
                double cheapLowestPrice = Float.MAX_VALUE;
                classInfoVO busniessClassInfo = null;
                classInfoVO firstClassInfo = null;
                classInfoVO cheapClassInfo = null;
                final List<classInfoVO> otherClassInfoList = mFlightInfoVOList.get(position).flightClassInfos;
                if (otherClassInfoList != null && otherClassInfoList.size() > 0) {
                    for (int i = 0; i < otherClassInfoList.size(); i++) {
                        classInfoVO info = otherClassInfoList.get(i);
                        // Classes whose _STORGE is "0" are skipped, so they never supply a price
                        // or seat count.
                        if ("0".equals(info._STORGE)) {
                            continue;
                        }
                        // Keeps the lowest parsed price per type; strict greater-than keeps the
                        // earlier class on a tie. For type "2" prices "800" then "650",
                        // cheapClassInfo ends on the 650 entry.
                        if ("2".equals(info._CLASS_TYPE) && cheapLowestPrice > (NumberUtils.getDouble(info._CLASS_PRICE))) {
                            cheapClassInfo = info;
                            cheapLowestPrice = NumberUtils.getDouble(info._CLASS_PRICE);
                        } else if ("1".equals(info._CLASS_TYPE) && busniessLowestPrice > (NumberUtils.getDouble(info._CLASS_PRICE))) {
                            busniessClassInfo = info;
                            busniessLowestPrice = NumberUtils.getDouble(info._CLASS_PRICE);
                        } else if ("0".equals(info._CLASS_TYPE) && firstLowestPrice > (NumberUtils.getDouble(info._CLASS_PRICE))) {
                            firstClassInfo = info;
                            firstLowestPrice = NumberUtils.getDouble(info._CLASS_PRICE);
                        }
                    }
                }
                // Class types are tried in a fixed order (cheap "2", then business "1", then first
                // "0"), not by overall lowest price. A business fare cheaper than the cheapest
                // economy fare is still not shown. If no class qualifies, ticket_num stays 0, the
                // price shows the no-seat text and the fee text is cleared.
                if (cheapClassInfo != null) {
                    // _STORGE of the chosen class becomes ticket_num for the low-seat check below;
                    // a non-numeric value throws and lands in the outer catch.
                    ticket_num = Integer.valueOf(cheapClassInfo._STORGE);
                    holder.tv_ticket_price.setText(mContext.getString(R.string.jinqian) + UiUtil.valueFormat(cheapClassInfo._ADT_PRICE));
                    holder.tv_ticket_fees.setText(mContext.getString(R.string.label_fees) + UiUtil.valueFormat(cheapClassInfo._ADT_TAX));
                } else if (busniessClassInfo != null) {
                    ticket_num = Integer.valueOf(busniessClassInfo._STORGE);
                    holder.tv_ticket_price.setText(mContext.getString(R.string.jinqian) + UiUtil.valueFormat(busniessClassInfo._ADT_PRICE));
                    holder.tv_ticket_fees.setText(mContext.getString(R.string.label_fees) + UiUtil.valueFormat(busniessClassInfo._ADT_TAX));
                } else if (firstClassInfo != null) {
                    ticket_num = Integer.valueOf(firstClassInfo._STORGE);
                    holder.tv_ticket_price.setText(mContext.getString(R.string.jinqian) + UiUtil.valueFormat(firstClassInfo._ADT_PRICE));
                    holder.tv_ticket_fees.setText(mContext.getString(R.string.label_fees) + UiUtil.valueFormat(firstClassInfo._ADT_TAX));
                } else {
                    // ticket_num stays 0 on this path, so the seat label below becomes visible.
                    holder.tv_ticket_price.setText(mContext.getString(R.string.flightdynamic_detail_realarrive_time));
                    holder.tv_ticket_fees.setText("");
                }

            } else {
                holder.tv_ticket_price.setText(mContext.getString(R.string.jinqian) + UiUtil.valueFormat(mFlightInfoVOList.get(position).price));
                holder.tv_ticket_fees.setText(mContext.getString(R.string.label_fees) + UiUtil.valueFormat(mFlightInfoVOList.get(position).adtTax));
            }

            // Shows the seat label when the count is below 10, zero included: 9 shows it and 10
            // hides it. Only visibility is set here, not the label's text.
            if (ticket_num < 10) {
                holder.tv_ticket_num.setVisibility(View.VISIBLE);
            } else {
                holder.tv_ticket_num.setVisibility(View.GONE);
            }

            // A new class grid adapter is built on every bind, whether or not the table is
            // currently visible.
            setGridView(position, classInfoList, holder.gridView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * 设置机型
     *
     * @param acType
     * @param textView
     */
    private void setAcType(String acType, TextView textView) {
        // Puts a maker string in front when the type code starts with "7" or "3", and shows any
        // other code unchanged; an empty code makes substring throw.
        StringBuffer sb = new StringBuffer();
        if ("7".equals(acType.substring(0, 1))) {
            textView.setText(sb.append(mContext.getString(R.string.boeing)).append(acType).toString());
        } else if ("3".equals(acType.substring(0, 1))) {
            textView.setText(sb.append(mContext.getString(R.string.airbus)).append(acType).toString());
        } else {
            textView.setText(acType);
        }
    }

    /**
     * 设置余票和余额的
     *
     * @param position
     * @param ticketText
     * @param priceText
     * @param price
     */
    private void setSurplus(int position, TextView ticketText, TextView priceText, double price) {
        // A count of 10 or more shows the duoyu string, 0 shows "0", and 1 to 9 shows the number
        // followed by the zhang string. A count of zero also replaces the price with the same text
        // used when no class is bookable.
        int ticket_num = mFlightInfoVOList.get(position).number;
        if (ticket_num >= 10) {
            ticketText.setText(mContext.getString(R.string.duoyu));
        } else if (ticket_num == 0) {
            ticketText.setText("0");
        } else {
            ticketText.setText(ticket_num + mContext.getString(R.string.zhang));
        }
        if (ticket_num == 0) {
            priceText.setText(mContext.getString(R.string.flightdynamic_detail_realarrive_time));
        } else {
            priceText.setText(mContext.getString(R.string.jinqian) + UiUtil.valueFormat(price));
        }
    }

    /**
     * 设置航班舱位信息
     *
     * @param position
     * @param classInfoList
     * @param gridView
     */
    private void setGridView(int position, final List<classInfoVO> classInfoList,
                             GridView gridView) {
        // The column count equals the class adapter's item count, so all classes sit in one row
        // that the surrounding HorizontalScrollView scrolls.
        InternationalFlightCheckInfoAdapter flightCheckInfoAdapter = new InternationalFlightCheckInfoAdapter(
                mContext, classInfoList, mFlightInfoVOList.get(position), mResponse);
        int ii = flightCheckInfoAdapter.getCount();
        // The grid is made wide enough for every column plus its spacing; cWidth 810 and 3 classes
        // give (810+20)*3 = 2490 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (cWidth + hSpacing) * ii, LinearLayout.LayoutParams.WRAP_CONTENT);
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(cWidth);
        gridView.setHorizontalSpacing(hSpacing);
        // NO_STRETCH keeps columns at cWidth instead of spreading them to fill the width set
        // above.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setBackgroundResource(R.color.light_gray);
        gridView.setNumColumns(ii);
        gridView.setAdapter(flightCheckInfoAdapter);
    }

    /**
     * 显示或隐藏舱位表HorizontalScroll
     *
     * @param position
     * @param horizontalScrollView
     */
    private void setHorizontalScroll(int position,
                                     HorizontalScrollView horizontalScrollView) {
        // Compared on every bind, so moving mPosition hides the old row's table when that row is
        // redrawn.
        if (position == mPosition) {
            horizontalScrollView.setVisibility(View.VISIBLE);
        } else {
            horizontalScrollView.setVisibility(View.GONE);
        }

    }

    /**
     * 设置共享航班
     *
     * @param codeShareAirline
     * @param codeShareFltNo
     * @param textView
     * @param position
     */
    private void setShareText(boolean isShare, final String codeShareAirline,
                              final String codeShareFltNo, TextView textView, final int position) {
        // INVISIBLE rather than GONE keeps the label's space, so neighbouring views keep their
        // place from row to row.
        if (!isShare) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The template comes from the dictionary Properties; the {name} and {code}
                // placeholders become the partner airline and flight number.
                String shareInfo = mProperties.getProperty("FLIHGT_ISSHARED_INFO");
                String shareInfoAfter = null;
                if (!TextUtils.isEmpty(shareInfo)) {
                    // A template without {name} gets the codeshare string in front, and
                    // replacement still runs, so {code} can still be filled. An empty or missing
                    // template leaves the dialog content null.
                    if (!shareInfo.contains("{name}")) {
                        shareInfo = mContext.getString(R.string.codeshare) + shareInfo;
                        shareInfoAfter = shareInfo.replace("{name}", codeShareAirline).
                                replace("{code}", codeShareFltNo);
                    } else {
                        shareInfoAfter = shareInfo.replace("{name}", codeShareAirline).
                                replace("{code}", codeShareFltNo);
                    }
                }
                showDialog(mContext.getString(R.string.share_flight),
                        mContext.getString(R.string.share_flight), shareInfoAfter);
            }
        });
    }

    /**
     * 设置经停标志
     *
     * @param isShare 是否是经停站
     * @param city
     * @param textView
     * @param position
     */
    private void setStopCityText(boolean isShare, final List<String> city, TextView textView,
                                 final int position) {
        // The isShare parameter carries the segment's hasStopOver flag; INVISIBLE keeps the
        // label's space.
        if (!isShare) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        // With no cities, no listener is attached by this call.
        if (city == null || city.isEmpty()) {
            return;
        }
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Falls back to stop_city_replace when the dictionary entry is empty or lacks the
                // {stop} placeholder, so the city list always has a place in the text.
                String stopInfo = mProperties.getProperty("STOP_CITY_INFO");
                if (!TextUtils.isEmpty(stopInfo)) {
                    if (!stopInfo.contains("{stop}")) {
                        stopInfo = mContext.getString(R.string.stop_city_replace);
                    }
                } else {
                    stopInfo = mContext.getString(R.string.stop_city_replace);
                }
                StringBuffer sb = new StringBuffer();
                // Each city is followed by a space, so [A, B] becomes "A B " in the message.
                for (String string : city) {
                    sb.append(string).append(" ");
                }
                final String stopInfoAfter = stopInfo.replace("{stop}", sb.toString());
                showDialog(mContext.getString(R.string.stop_city_ins),
                        mContext.getString(R.string.stop_city_ins), stopInfoAfter);

            }
        });
    }

    /**
     * 设置Dialog
     */
    private void showDialog(final String headTitle, final String dialogTitle, final String content) {
        // A new dialog is built on every call and kept in mDialog so that the shared confirm
        // listener can dismiss it.
        mDialog = new CustomDialog(mContext);
        mDialog.setHeadTitleText(headTitle);
        mDialog.setDialogTitleImage(R.drawable.alter_ticket);
        mDialog.setDialogTitleText(dialogTitle);
        mDialog.setDialogContent(content, 0, 3);
        mDialog.setLeftListener(null, 0, mSureListener);
        // Back presses do not close it; the confirm button set above does.
        mDialog.setCancelable(false);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 确定按钮点击事件
     */
    private View.OnClickListener mSureListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismisses whichever dialog mDialog holds when clicked, which is the one built most
            // recently.
            mDialog.dismiss();
        }
    };

    /**
     * 航班信息
     */
    static class ViewHolder {
        /**
         * 去回程航班
         */
        TextView tv_go, tv_back;
        /**
         * Outbound views; tv_next_day holds the "+N" day offset for the outbound arrival.
         */
        TextView tv_go_start_time, tv_next_day, tv_go_end_time, tv_go_start_airport,
                tv_go_end_airport, tv_go_flight_no,
                tv_go_transfer, tv_go_stop, tv_go_food;

        /**
         * Return-leg views, all inside rl_back, which is hidden for one-way results.
         */
        TextView tv_back_start_time, tv_back_end_time, tv_back_next_day,
                tv_back_start_airport, tv_back_end_airport, tv_back_flight_no,
                tv_back_transfer, tv_back_stop, tv_back_food;
        View rl_back;

        /**
         * tv_ticket_num only changes visibility in this adapter; price and fee labels are
         * rewritten on every bind.
         */
        TextView tv_ticket_num, // 余票数量
                tv_ticket_price,//票价
                tv_ticket_fees;// 机场税
        /**
         * 舱位表
         */
        GridView gridView;

        /**
         * Wraps the class grid, and its visibility is what setHorizontalScroll toggles.
         */
        HorizontalScrollView horizontalScrollView;

        /**
         * Looks up every view once per inflated row; an id missing from the layout leaves its
         * field null, and the resulting exception during binding is caught in getView.
         */
        public void initViewHolder(View view) {
            tv_go = (TextView) view.findViewById(R.id.tv_go);
            tv_go_start_time = (TextView) view.findViewById(R.id.tv_go_start_time);
            tv_go_end_time = (TextView) view.findViewById(R.id.tv_go_end_time);
            tv_next_day = (TextView) view.findViewById(R.id.tv_next_day);
            tv_go_start_airport = (TextView) view.findViewById(R.id.tv_go_start_airport);
            tv_go_end_airport = (TextView) view.findViewById(R.id.tv_go_end_airport);
            tv_go_flight_no = (TextView) view.findViewById(R.id.tv_go_flight_no);
            tv_go_transfer = (TextView) view.findViewById(R.id.tv_go_transfer);
            tv_go_stop = (TextView) view.findViewById(R.id.tv_go_stop);
            tv_go_food = (TextView) view.findViewById(R.id.tv_go_food);
            rl_back = view.findViewById(R.id.rl_back);
            tv_back = (TextView) view.findViewById(R.id.tv_back);
            tv_back_start_time = (TextView) view.findViewById(R.id.tv_back_start_time);
            tv_back_end_time = (TextView) view.findViewById(R.id.tv_back_end_time);
            tv_back_next_day = (TextView) view.findViewById(R.id.tv_back_next_day);
            tv_back_start_airport = (TextView) view.findViewById(R.id.tv_back_start_airport);
            tv_back_end_airport = (TextView) view.findViewById(R.id.tv_back_end_airport);
            tv_back_flight_no = (TextView) view.findViewById(R.id.tv_back_flight_no);
            tv_back_transfer = (TextView) view.findViewById(R.id.tv_back_transfer);
            tv_back_stop = (TextView) view.findViewById(R.id.tv_back_stop);
            tv_back_food = (TextView) view.findViewById(R.id.tv_back_food);

            tv_ticket_num = (TextView) view.findViewById(R.id.tv_ticket_num);
            tv_ticket_price = (TextView) view.findViewById(R.id.tv_ticket_price);
            tv_ticket_fees = (TextView) view.findViewById(R.id.tv_ticket_fees);
            horizontalScrollView = (HorizontalScrollView) view
                    .findViewById(R.id.horizontalScrollView);
            gridView = (GridView) view.findViewById(R.id.international_gridview);
        }
    }
}
