/*
 * Backs a list of cabin classes for one flight, built from a class list, the flight, the search
 * result and a mode value. The constructor first drops every cabin whose seat count is not above
 * zero. getView then fills each row from the cabin at that position: its label, price, discount,
 * seats, mileage share and service icons, plus a fee breakdown when the six-argument constructor
 * has turned on date-change mode. Taps on a row open the other-price screen, open a dialog with
 * rule or service text, or start booking. Booking takes one of three paths: date-change
 * confirmation, one-way booking through fields on SzAirApplication, or a round trip that collects
 * each leg in the application's lists.
 */
package com.neusoft.szair.newui.ticket.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataWordSelectCtrl;
import com.neusoft.szair.model.flightsearch.classInfoVO;
import com.neusoft.szair.model.flightsearch.flightInfoVO;
import com.neusoft.szair.model.flightsearch.flightSearchResultVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.newui.ChangeDateConfirmActivity;
import com.neusoft.szair.ui.newui.ChangeDatePersonInfo;
import com.neusoft.szair.ui.ticketbooking.BookingActivity;
import com.neusoft.szair.ui.ticketbooking.FlightQueryResultActivity;
import com.neusoft.szair.ui.ticketbooking.OtherPriceActivity;
import com.neusoft.szair.util.NumberUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 *
 * 改期处用到
 *
 */

@Deprecated
public class FlightCheckInfoAdapterNew extends BaseAdapter {
    private Context mContext;
    private List<classInfoVO> mClassInfoVOList;
    private flightInfoVO mFlightvo;
    private flightSearchResultVO mResponse;
    /**
     * Mode passed in by the caller; getView only checks for 2, the remaining-ticket query mode,
     * and treats every other value alike.
     */
    private int mType;
    /**
     * Application singleton; booking clicks write the chosen flight, class and search result into
     * its fields, and round trips append to its lists, for the next screen to read.
     */
    private SzAirApplication mSzAirApplication;
    /**
     * Dictionary text read once at construction; the service dialogs look up the
     * DELAY_INSURANCE_INFO, E_COUPON_INFO, PICKUP_INFO and SPML_PRODUCT_INFO keys here.
     */
    private Properties mProperties;
    /**
     * The dialog opened most recently; each showDialog call replaces it, and mSureListener
     * dismisses whichever one is stored here.
     */
    private CustomDialog mDialog;
    /**
     * Only the six-argument constructor sets this to true; it turns on fee rows and the
     * confirmation path for booking.
     */
    private boolean isChangeTicket;//是否改期进来
    private ChangeDatePersonInfo changeDatePersonInfo;//改期选中的乘机人信息

    /**
     * Keeps the references it is given and then filters the class list, so getCount and getView
     * only ever see cabins that have seats.
     */
    public FlightCheckInfoAdapterNew(Context mContext, List<classInfoVO> _CLASS_INFO_LIST,
                                     flightInfoVO _DEFAULT_CLASS_INFO_LOWEST_PRICE,
                                     flightSearchResultVO mresponse, int type) {
        this.mContext = mContext;
        mClassInfoVOList = _CLASS_INFO_LIST;
        mFlightvo = _DEFAULT_CLASS_INFO_LOWEST_PRICE;
        mResponse = mresponse;
        mType = type;
        mSzAirApplication = SzAirApplication.getInstance();
        DicDataWordSelectCtrl dicDataWordSelectCtrl = DicDataWordSelectCtrl.getInstance();
        mProperties = dicDataWordSelectCtrl.getWordSelectProperties();
        //去除没有票的仓位
        removeAllNoTicket();
    }

    public FlightCheckInfoAdapterNew(Context mContext, List<classInfoVO> _CLASS_INFO_LIST,
            flightInfoVO _DEFAULT_CLASS_INFO_LOWEST_PRICE,
                                     flightSearchResultVO mresponse, int type, ChangeDatePersonInfo data) {
        // Chaining here means the ticket filter has already run before date-change mode and the
        // passenger data are set.
        this(mContext, _CLASS_INFO_LIST, _DEFAULT_CLASS_INFO_LOWEST_PRICE, mresponse, type);
        isChangeTicket = true;
        changeDatePersonInfo = data;
    }

    /**
     * Builds a new list of the cabins whose seat count is above zero and puts it in place of the
     * field. The caller's list is left as it was. A null or empty input gives an empty list, so
     * getCount returns 0.
     */
    private void removeAllNoTicket(){
        List<classInfoVO> backList = new ArrayList<classInfoVO>();
        if (mClassInfoVOList!=null && mClassInfoVOList.size()>0) {
            for (int i = 0;i<mClassInfoVOList.size() ;i++ ) {
                // _STORGE has to be an integer string; a null or non-numeric value throws
                // NumberFormatException, and that exception leaves the constructor.
                int ticket_num =  Integer.parseInt(mClassInfoVOList.get(i)._STORGE);
                if (ticket_num > 0){ //只添加有票的仓位信息
                    backList.add(mClassInfoVOList.get(i));
                }
            }
        }
        // After this line the field is never null, so getItem and getView can index it without a
        // check.
        mClassInfoVOList = backList;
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
        // Ids are just positions, which fits because the list is fixed after construction.
        return position; //返回当前子项在所有子项中的位置,和getCount要对应
    }

    /**
     * Reuses a recycled row through its ListHolder tag, or else inflates cabin_item_new. Every
     * call sets the click listeners again, so a recycled row's listeners always use the position
     * it is showing now.
     */
    @Override
    public View getView(final  int position, View convertView, ViewGroup parent) {
        final  int curposition = position;
        ListHolder holder;
        // Look up the views once per inflated row and store them as the tag, so later calls skip
        // findViewById.
        if (convertView == null){
            holder = new ListHolder();
            LayoutInflater inflater
                    = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.cabin_item_new, null, false);
            holder.cobin = (TextView) convertView.findViewById(R.id.shipping); //舱位级别
            holder.class1 = (TextView) convertView.findViewById(R.id.class_price1);//价格
            holder.flod1 = (TextView) convertView.findViewById(R.id.flod_price1); //折扣
            holder.query_price_text = (TextView) convertView.findViewById(R.id.query_price_text);//其他价格
            holder.tv_change_ticket_price = (TextView) convertView.findViewById(R.id.tv_change_ticket_price);//改期费用
            holder.query_used_text = (TextView) convertView.findViewById(R.id.query_used_text);//改签规定
            holder.surplus = (TextView)convertView.findViewById(R.id.surplus); //剩余票数
            holder.ticket_book = (TextView)convertView.findViewById(R.id.ticket_book);//订票
            holder.acc = (TextView)convertView.findViewById(R.id.lost_acc); //里程累计
            //里程累积标签
            holder.tv_lost_acc_label = (TextView) convertView.findViewById(R.id.tv_lost_acc_label);
            holder.fly = (TextView)convertView.findViewById(R.id.fly_dengdai);
            holder.car = (TextView) convertView.findViewById(R.id.car_jiesong);
            holder.e_quan = (TextView) convertView.findViewById(R.id.e_quan);
            holder.eat = (TextView) convertView.findViewById(R.id.male_eat);
            convertView.setTag(holder);
        } else {
            holder = (ListHolder)convertView.getTag();
        }

        // In date-change mode the price and discount are hidden, and the fee text shows the extra
        // cost of moving to this cabin. This block sits outside the try below, so a failed parse
        // here leaves getView as an exception.
        if (isChangeTicket) {//改期的特殊逻辑：显示差价返回点数
            holder.flod1.setVisibility(View.GONE);
            holder.class1.setVisibility(View.GONE);
            double diffFees = 0d;
            String changeInfoAdult = "";
            String changeInfoChild = "";
            int adultNum = 0;
            int childNum = 0;
            // Every call walks all the passengers in changeDatePersonInfo, so each row works out
            // its own total for its own cabin.
            for (int i=0; i<changeDatePersonInfo.ticketInfoList.size(); i++) {
                ChangeDatePersonInfo.TicketInfo ticketInfo = changeDatePersonInfo.ticketInfoList.get(i);
                // Only passengers with isCivil false and isAuto true add to the fee; all others
                // are skipped and do not count.
                if (!ticketInfo.isCivil && ticketInfo.isAuto) {//自动出票的乘机人
                    // The change fee is classPrice times changeRate divided by 100. For example,
                    // classPrice 1000 at rate 5 gives 1000*5/100 = 50, and the same fee is added
                    // whatever the cabin.
                    BigDecimal zyfl = new BigDecimal(ticketInfo.changeRate);
                    BigDecimal decimal = new BigDecimal(ticketInfo.classPrice)
                            .multiply(zyfl)
                            .divide(new BigDecimal(100));
                    diffFees += decimal.doubleValue();
                    // The child branch runs when the upper-cased class code of this row is found
                    // inside "FCY". A lower-case "y" counts, because it is upper-cased first.
                    if (ticketInfo.isChild&&"FCY".contains(mClassInfoVOList.get(position)._CLASS_CODE.toUpperCase())) {//F、C、Y舱下儿童的差价
                        // A child's difference is half this cabin's public price less the child's
                        // old price, and is never below zero. For example, public 1800 gives 900,
                        // less 500 paid, so 400 is added; an old price of 1000 would give 0.
                        double diff = Double.valueOf(mClassInfoVOList.get(position)._PUBLIC_CLASS_PRICE)/2
                                - Double.valueOf(ticketInfo.classPrice);
                        if (diff < 0) {
                            diff = 0d;
                        }
                        diffFees += diff;
                        childNum++;
                        // Only the first child's difference and fee make up the label; later
                        // children are shown only through the count.
                        if (TextUtils.isEmpty(changeInfoChild)) {
                            changeInfoChild = mContext.getString(R.string.label_change_fee,
                                    NumberUtils.getIntValue(diff), decimal.intValue());
                        }
                    } else {//成人票价的差价
                        // An adult's difference is the new class price less the old price, with
                        // the same floor of zero. For example, 1200 - 1000 = 200, so with a fee of
                        // 50 the total grows by 250.
                        double diff = Double.valueOf(mClassInfoVOList.get(position)._CLASS_PRICE)
                                - Double.valueOf(ticketInfo.classPrice);
                        if (diff < 0) {
                            diff = 0d;
                        }
                        diffFees += diff;
                        adultNum++;
                        // Only the first adult's figures make up the label text, which is then
                        // multiplied by adultNum when shown.
                        if (TextUtils.isEmpty(changeInfoAdult)) {
                            changeInfoAdult = mContext.getString(R.string.label_change_fee,
                                    NumberUtils.getIntValue(diff), decimal.intValue());
                        }
                    }
                }
            }
            // A total of zero or less counts as a free change, which happens when no passenger
            // qualifies or every fee and difference is zero.
            if (diffFees>0) {
                StringBuilder ticketPrice = new StringBuilder();
                if (adultNum > 0) {
                    // Builds text like "<adult label>*2+<child label>*1=<total>", ending with the
                    // currency word. For example, two adults at 250 and one child at 450 give a
                    // total of 950.
                    ticketPrice.append(changeInfoAdult).append("*").append(adultNum);
                }
                if (childNum > 0) {
                    ticketPrice.append("+").append(changeInfoChild).append("*").append(childNum);
                }
                ticketPrice.append("=").append(NumberUtils.getIntString(diffFees))
                        .append(mContext.getString(R.string.yuan));
                holder.tv_change_ticket_price.setText(ticketPrice.toString());
            } else {
                holder.tv_change_ticket_price.setText(R.string.label_changedate_for_free);
            }
            holder.tv_change_ticket_price.setVisibility(View.VISIBLE);
        } else {
            holder.flod1.setVisibility(View.VISIBLE);
            holder.class1.setVisibility(View.VISIBLE);
            holder.tv_change_ticket_price.setVisibility(View.GONE);
        }

        // Any exception from here on is caught at the end of this method. The row then keeps
        // whatever texts and listeners were already set, and it is still returned.
        try {
            /**仓位类型*/
            String cobin_type  = null;
            final String class_type = mClassInfoVOList.get(position)._CLASS_TYPE;
            // Turns _CLASS_TYPE into the label: "2", "1" and "3" each map to a resource string,
            // and "0" splits on class code F. Any other value sets the label to null.
            if("2".equals(class_type)){
                cobin_type = mContext.getString(R.string.shoujitehui); //手机特惠
            }else if("1".equals(class_type)){
                cobin_type = mContext.getString(R.string.check_air_space3);//商务舱
            }else if("0".equals(class_type)){
                if(mClassInfoVOList.get(position)._CLASS_CODE.equals("F")){
                    cobin_type = mContext.getString(R.string.zunxiang);//尊享
                }else {
                    cobin_type = mContext.getString(R.string.chaozhi); //超值
                }
            }else if("3".equals(class_type)){
                cobin_type = mContext.getString(R.string.check_air_space4); //特价
            }
            holder.cobin.setText(cobin_type);

            String delay_insure = mClassInfoVOList.get(position)._DELAY_INSURE;  //航延险
            // The delay-insurance icon is shown unless the value is empty or "0"; a null value
            // also shows it, because both equals checks come out false for null.
            if(!"".equals(delay_insure) && !"0".equals(delay_insure)){
                holder.fly.setVisibility(View.VISIBLE);
            }else {
                holder.fly.setVisibility(View.GONE);
            }

            // The coupon check works the same way as the delay-insurance check above.
            String givecoupon = mClassInfoVOList.get(position)._GIVECOUPON;  //酒店e券
            if(!"".equals(givecoupon) && !"0".equals(givecoupon)){
                holder.e_quan.setVisibility(View.VISIBLE);
            }else{
                holder.e_quan.setVisibility(View.GONE);
            }

            // The meal flag comes from the flight, not the cabin, so every row of the same flight
            // shows the same meal icon.
            String meal = mFlightvo._SPECIAL_MEAL;  //清真餐
            if("".equals(meal) || "0".equals(meal) || null == meal) {
                holder.eat.setVisibility(View.INVISIBLE);
            }else{
                holder.eat.setVisibility(View.VISIBLE);
            }

            //特价舱不显示餐食、e券和航延险
            if(class_type.equals("3") ){
                // This runs after the meal, coupon and delay checks, so for type "3" it hides
                // those three icons whatever those checks set; INVISIBLE keeps their space in the
                // layout.
                holder.eat.setVisibility(View.INVISIBLE);
                holder.e_quan.setVisibility(View.INVISIBLE);
                holder.fly.setVisibility(View.INVISIBLE);
            }

            /**仓位剩余票数*/
            int ticket_num =  Integer.parseInt(mClassInfoVOList.get(position)._STORGE);
            // Ten or more seats show the duoyu string, zero shows "0", and 1 to 9 show the count
            // followed by the zhang string, such as "7" plus that string.
            if(ticket_num >= 10){
                holder.surplus.setText(mContext.getString(R.string.duoyu));
            }else if(ticket_num == 0){
                holder.surplus.setText("0");
            }else {
                holder.surplus.setText(mClassInfoVOList.get(position)._STORGE+mContext.getString(R.string.zhang));
            }

            /**计算没有票时的显示情况*/
            String piao = mClassInfoVOList.get(position)._STORGE;
            // A zero count hides the booking button, turns off the price and rule links, and hides
            // the service icons.
            if (Integer.parseInt(piao) == 0) {
                holder.ticket_book.setVisibility(View.GONE); //订票不可点击
                holder.query_price_text.setEnabled(false);
                holder.query_used_text.setEnabled(false);
                holder.fly.setVisibility(View.INVISIBLE);
                holder.car.setVisibility(View.GONE);
                holder.e_quan.setVisibility(View.GONE);
                holder.eat.setVisibility(View.GONE);
            }

            /**折扣处理*/
            String discount = mClassInfoVOList.get(position)._DISCOUNT;
            /**计算票是否为0*/
            if (Integer.parseInt(piao) == 0){
                // Rows with no seats show the flightdynamic_detail_realarrive_time string in both
                // the price and the discount views, in place of numbers.
                holder.class1.setText(mContext.getString(R.string.flightdynamic_detail_realarrive_time));
                holder.flod1.setText(mContext.getString(R.string.flightdynamic_detail_realarrive_time));
            }else {
                    // The price text is the jinqian string followed by _CLASS_PRICE, and the
                    // discount is _DISCOUNT followed by the zhekou string. A discount of 5.2
                    // becomes "5.2" plus that string.
                    holder.class1.setText(mContext.getString(R.string.jinqian)+
                    mClassInfoVOList.get(position)._CLASS_PRICE);
                    holder.flod1.setText(discount+mContext.getString(R.string.zhekou)); //5.2折
            }

            //里程累计处理
            String isShare = mFlightvo._IS_CODE_SHARE;
            // This mileage value is compared against the lowest_null resource string, so a server
            // value equal to that text is handled like an empty one.
            String lowest = mClassInfoVOList.get(position)._MILE_ACC_PRO;
            // With the flight code-share flag at "0", the mileage text always shows its label and
            // a percent. A value that is empty, "0" or equal to lowest_null shows as 0.
            if ("0".equals(isShare)){ //非共享
                if (!TextUtils.isEmpty(lowest) && !"0".equals(lowest)){
                    if(mContext.getString(R.string.lowest_null).equals(lowest)) {//null值时显示为0
                        holder.acc.setText(mContext.getString(R.string.mileage_liji)
                                + "0"
                                + mContext.getString(R.string.baifen)); //%;
                    }else {
                        holder.acc.setText(mContext.getString(R.string.mileage_liji)  //里程累计
                                + lowest
                                + mContext.getString(R.string.baifen)); //%;
                    }
                }else {
                    holder.acc.setText(mContext.getString(R.string.mileage_liji)  //里程累计
                            + "0"
                            + mContext.getString(R.string.baifen)); //%;
                }
            }else if ("1".equals(isShare)) {
                // With the flag at "1", the text shows only the value and a percent, and both the
                // value and its label are hidden when there is nothing to show. Any other flag
                // value leaves the mileage views as they were.
                if (!TextUtils.isEmpty(lowest) && !"0".equals(lowest)) {
                    if (mContext.getString(R.string.lowest_null).equals(lowest)) {
                        holder.acc.setVisibility(View.INVISIBLE);
                        holder.tv_lost_acc_label.setVisibility(View.INVISIBLE);
                    } else {
                        holder.acc.setText(lowest + mContext.getString(R.string.baifen)); //%;
                    }
                } else {
                    holder.acc.setVisibility(View.INVISIBLE);
                    holder.tv_lost_acc_label.setVisibility(View.INVISIBLE);
                }
            }

            // This check runs after both mileage branches, so a carrier flight number starting
            // with "KY" hides mileage whatever those branches set.
            if (!TextUtils.isEmpty(mFlightvo._CARRIER_FLIGHT_NO)
                    && mFlightvo._CARRIER_FLIGHT_NO.startsWith("KY")) {//KY开头的航班不显示里程累计
                holder.acc.setVisibility(View.INVISIBLE);
                holder.tv_lost_acc_label.setVisibility(View.INVISIBLE);
            }

            // In remaining-ticket mode the other-price link is hidden, and the label becomes the
            // class code plus the cobin string, replacing the label set above. Every other mode
            // hides the seat count.
            if (2==mType) { //查余票
                holder.query_price_text.setVisibility(View.INVISIBLE); //其他价格
                holder.cobin.setText(mClassInfoVOList.get(position)._CLASS_CODE+mContext.getString(R.string.cobin));
            }else { //查余票结束
                holder.surplus.setVisibility(View.GONE);
                holder.query_price_text.setVisibility(View.VISIBLE); //其他价格
            }

            /**其他价格点击响应*/
            holder.query_price_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the flight, the search result and both city names. When in date-change
                    // mode it also sends the passenger data, so OtherPriceActivity can carry on
                    // the same flow.
                    Intent  intent = new Intent(mContext,OtherPriceActivity.class);
                    intent.putExtra("start", mFlightvo._ORG_CITY_CH);
                    intent.putExtra("arrive",  mFlightvo._DST_CITY_CH);
                    intent.putExtra("result",  mResponse);
                    intent.putExtra("flightInfo", mFlightvo);
                    Log.e("OOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO","OOOOOOOOOOOOOOOOOOOOOOOOOOOOOO");
                    intent.putExtra("is_change_ticket",isChangeTicket);
                    if (isChangeTicket) {//改期用
                        intent.putExtra("changedate_info",changeDatePersonInfo);
                    }
                    // Picks which of the flight's class lists goes out as other_price, using the
                    // same type codes as the label. An unknown type sends no list.
                    if("2".equals(class_type)){
                        intent.putExtra("other_price",
                                (ArrayList<classInfoVO>) mFlightvo._CLASS_INFO_LIST_ECONOMY);//经济舱数组
                    }else if("1".equals(class_type)){
                        intent.putExtra("other_price",
                                (ArrayList<classInfoVO>) mFlightvo._CLASS_INFO_LIST_BUSINESS);//商务舱数组
                    }else if("0".equals(class_type)){
                        intent.putExtra("other_price",
                                (ArrayList<classInfoVO>) mFlightvo._CLASS_INFO_LIST_FIRST);//头等舱数组
                    }else if("3".equals(class_type)){
                        intent.putExtra("other_price",
                                (ArrayList<classInfoVO>) mFlightvo._CLASS_INFO_LIST_SEPCIAL);//特价舱数组
                    }

                    mContext.startActivity(intent);
                }
            });
            /**改签规定点击响应*/
            holder.query_used_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Reads _CHANGE_REFUND on the click itself, so the text is taken from the
                        // list at click time; the same resource string is both the head and the
                        // dialog title.
                        showDialog(mContext.getString(R.string.alter_instruction),
                                mContext.getString(R.string.alter_instruction),
                                mClassInfoVOList.get(position)._CHANGE_REFUND);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            /**航延险点击响应*/
            holder.fly.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v) {
                    try {
                        // Dictionary text may be missing for a key; whatever getProperty returns
                        // goes straight to the dialog content.
                        showDialog(mContext.getString(R.string.service_wait),
                                mContext.getString(R.string.service_wait),
                                mProperties.getProperty("DELAY_INSURANCE_INFO"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            /**电子券点击响应*/
            holder.e_quan.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v) {
                    try {
                        showDialog(mContext.getString(R.string.e_ticket),
                                mContext.getString(R.string.e_ticket),
                                mProperties.getProperty("E_COUPON_INFO"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            /**免费接送点击响应*/
            holder.car.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    try {
                        showDialog(mContext.getString(R.string.service_pickup),
                                mContext.getString(R.string.service_pickup),
                                mProperties.getProperty("PICKUP_INFO"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            /**清真餐点击响应*/
            holder.eat.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v) {
                    try {
                        showDialog(mContext.getString(R.string.special_food_choose),
                                mContext.getString(R.string.special_food_choose),
                                mProperties.getProperty("SPML_PRODUCT_INFO"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            //订票响应
            if ("DC".equals(mResponse._HC_TYPE)) {
                // Booking only gets a listener when _HC_TYPE is "DC" or "WF"; any other type
                // leaves the booking button without a new listener.
                if (isChangeTicket) {
                    final ListHolder holder1 = holder;
                    holder.ticket_book.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The button is turned off, then turned back on 500 ms later through a
                            // Handler made on the click's thread, so quick repeat taps cannot
                            // start two screens.
                            holder1.ticket_book.setEnabled(false);
                            Intent intent = new Intent(mContext, ChangeDateConfirmActivity.class);
                            // Date-change booking passes the cabin, flight and passenger data in
                            // the intent, and does not use the application fields.
                            intent.putExtra("class_info",(Serializable) mClassInfoVOList.get(curposition));
                            intent.putExtra("flight_info", mFlightvo);
                            intent.putExtra("changedate_info",changeDatePersonInfo);
                            mContext.startActivity(intent);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder1.ticket_book.setEnabled(true);
                                }
                            }, 500);
                        }
                    });
                } else {
                    final ListHolder holder1 = holder;
                    holder.ticket_book.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //查询单程DC的时候
                            holder1.ticket_book.setEnabled(false);
                            Intent intent = new Intent();
                            //赋值到全局
                            mSzAirApplication.mFlightSearchResultVO = mResponse;
                            mSzAirApplication.mFlightInfoVO = mFlightvo;
                            mSzAirApplication.mClassInfoVO = mClassInfoVOList.get(curposition);
                            intent.setClass(mContext, BookingActivity.class);
                            mContext.startActivity(intent);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder1.ticket_book.setEnabled(true);
                                }
                            }, 500);
                        }
                    });
                }
            } else if ("WF".equals(mResponse._HC_TYPE)) {
                final ListHolder holder1 = holder;
                holder.ticket_book.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The round-trip listener turns the button back on before its checks; the
                        // early returns below do not get in the way of the 500 ms re-enable.
                        holder1.ticket_book.setEnabled(false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder1.ticket_book.setEnabled(true);
                            }
                        }, 500);
                            // Each round-trip click appends one flight and one cabin to the shared
                            // lists. The second leg is expected at index 1, which the checks below
                            // read.
                            mSzAirApplication.mFlightInfoVOList
                                    .add(mFlightvo); //添加当前flightvo到list
                            mSzAirApplication.mClassInfoList
                                    .add( mClassInfoVOList.get(curposition)); //同上
                            // When mIsJump is false, the next step is the return-leg search:
                            // origin and destination are swapped, the result is passed as
                            // "flight", flag is "ref", and limit is the class type of the default
                            // lowest-price cabin.
                            if (!mSzAirApplication.mIsJump) { //记住是不是刚往返
                                Intent intentF = new Intent();
                                intentF.setClass(mContext,
                                        FlightQueryResultActivity.class);
                                intentF.putExtra("start", mFlightvo._DST_CITY_CH); //dep
                                intentF.putExtra("arrive",
                                        mFlightvo._ORG_CITY_CH); //arri
                                intentF.putExtra("startCode",
                                        mFlightvo._DST_CITY); //DST_CITY
                                intentF.putExtra("arriveCode",
                                        mFlightvo._ORG_CITY); //ORG_CITY
                                intentF.putExtra("flight", mResponse);
                                intentF.putExtra("flag", "ref");
                                intentF.putExtra("limit", mFlightvo
                                        ._DEFAULT_CLASS_INFO_LOWEST_PRICE
                                        ._CLASS_TYPE);
                                mContext.startActivity(intentF);
                            } else {
                                //往返跳转默认舱位的座位选择
                                if("3".equals(mSzAirApplication.mClassInfoList.get(0)._CLASS_TYPE) ){
                                    // When both legs are type "3", or neither is, booking goes on.
                                    // When only one leg is type "3", a toast shows, the entries at
                                    // index 1 are removed from both lists, and the click ends
                                    // without booking.
                                    if("3".equals(mSzAirApplication.mClassInfoList.get(1)._CLASS_TYPE)){
                                            //如果两个舱位都是特价舱
                                    }else{ //第一个舱位为特价舱
                                        UiUtil.showToast(R.string.yi_active_no_other_selected);
                                        mSzAirApplication.mFlightInfoVOList.remove(1);//去除第二条记录
                                        mSzAirApplication.mClassInfoList.remove(1);//去除第二条信息
                                        return;
                                    }
                                }else {
                                    if ("3".equals(mSzAirApplication.mClassInfoList.get(1)._CLASS_TYPE)) { //第二个舱位为特价舱
                                        UiUtil.showToast(R.string.yi_active_no_selected);
                                        mSzAirApplication.mFlightInfoVOList.remove(1);//去除第二条记录
                                        mSzAirApplication.mClassInfoList.remove(1);//去除第二条信息
                                        return;
                                    }
                                }
                                // Only the search result is written here; BookingActivity reads
                                // the two legs from the lists filled above.
                                Intent intent = new Intent();
                                mSzAirApplication.mFlightSearchResultVO = mResponse;

                                intent.setClass(mContext, BookingActivity.class);
                                mContext.startActivity(intent);
                            }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**dialog*/
    private void showDialog(String headTitle, String dialogTitle, String content){
        // A new dialog is built on every call and stored in mDialog, so the shared OK listener
        // always closes the newest one.
        mDialog = new CustomDialog(mContext);
        mDialog.setHeadTitleText(headTitle);
        mDialog.setDialogTitleImage(R.drawable.alter_ticket);
        mDialog.setDialogTitleText(dialogTitle);
        mDialog.setDialogContent(content, 0, Gravity.LEFT);
        // The left button is the only way to close the dialog, since setCancelable(false) blocks
        // back-press and outside-touch dismissal.
        mDialog.setLeftListener(null,0, mSureListener);
        mDialog.setCancelable(false);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * One listener is shared by every dialog. It dismisses whatever mDialog holds when it fires,
     * so it depends on showDialog having set the field first.
     */
    private View.OnClickListener mSureListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            mDialog.dismiss();
        }
    };

    /**
     * Cached views for one inflated row, stored as the row's tag by getView and read back when the
     * row is reused; any field that is never looked up there stays null.
     */
    static class ListHolder {
        //舱位类型
        TextView cobin;
        //金钱
        TextView class1;
        //折扣
        TextView flod1;
        //其他价格查询
        TextView query_price_text;
        //里程累计
        TextView acc;
        //里程累计label
        TextView tv_lost_acc_label;
        //预定票
        TextView ticket_book;
        //剩余票数
        TextView surplus;
        //改签制度查询
        TextView query_used_text;
        //航班延误险
        TextView fly;
        //接送机服务
        TextView car;
        //电子券
        TextView e_quan;
        //清真餐
        TextView eat;
        //暂时无用
        TextView label_seperate;
        //改期费用
        TextView tv_change_ticket_price;
    }
}
