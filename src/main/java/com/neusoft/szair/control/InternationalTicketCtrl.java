/*
 * Runs international flight searches and order saves against a SOAP booking service through one
 * shared controller. The two query methods fill a search condition and delegate to flightSearch,
 * which sends it asynchronously. When the response arrives, each priced itinerary becomes an
 * InternationalFight: its sub-segments become go and back legs, and its cabin prices are grouped
 * by class type and cut to one entry per class in SOAPConstants.PRIOR_ECONOMY order. saveOrder
 * packs passenger, contact, price and captcha data into one request and maps the server's result
 * codes onto the callback. Both request methods return the thread id at once, and results arrive
 * only through the callback.
 */
package com.neusoft.szair.control;

import android.text.TextUtils;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.flightsearch.classInfoVO;
import com.neusoft.szair.model.internation.InternationalBookingWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.internation.InternationalFight;
import com.neusoft.szair.model.internation.InternationalFightSearchResult;
import com.neusoft.szair.model.internation.InternationalFightSegment;
import com.neusoft.szair.model.internation.InternationalFightSubSegment;
import com.neusoft.szair.model.internation.contactVO;
import com.neusoft.szair.model.internation.flightPriceVO;
import com.neusoft.szair.model.internation.flightSearch;
import com.neusoft.szair.model.internation.flightSearchConditionVO;
import com.neusoft.szair.model.internation.flightSearchResponse;
import com.neusoft.szair.model.internation.flightSearchResultVO;
import com.neusoft.szair.model.internation.passengerVO;
import com.neusoft.szair.model.internation.priceVO;
import com.neusoft.szair.model.internation.saveOrder;
import com.neusoft.szair.model.internation.saveOrderConditionVO;
import com.neusoft.szair.model.internation.saveOrderResponse;
import com.neusoft.szair.model.internation.saveOrderResultVO;
import com.neusoft.szair.model.internation.subFlightSegmentVO;
import com.neusoft.szair.model.ordersave.itineraryVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state of its own, so every caller shares the one instance from getInstance.
 */
public class InternationalTicketCtrl extends BaseCtrl {

    /**
     * Private so that instances come only from the holder class.
     */
    private InternationalTicketCtrl() {
    }

    /**
     * The nested holder is initialized only when getInstance first touches it, so the single
     * instance is created lazily and just once by class initialization.
     */
    private static class InternationalTicketCtrlHolder {
        public static InternationalTicketCtrl instance = new InternationalTicketCtrl();
    }

    public static InternationalTicketCtrl getInstance() {
        return InternationalTicketCtrlHolder.instance;
    }

    /**
     * One-way search: the route, date and captcha answer go into the condition with trip type
     * "DC". The class type is not sent to the server; flightSearch uses it only to pick which
     * cabin's seats, price and tax go on each flight.
     */
    public String queryFlightDC(String _ORG_CITY, String _DST_CITY,
            String _DEP_DATE, String _CLASS_TYPE, final String code3d,
            ResponseCallback<InternationalFightSearchResult> callback) {
        flightSearchConditionVO _flightSearchConditionVO = new flightSearchConditionVO();
        _flightSearchConditionVO._ORG_CITY_CODE = _ORG_CITY;
        _flightSearchConditionVO._DST_CITY_CODE = _DST_CITY;
        _flightSearchConditionVO._DEP_DATE = _DEP_DATE;
        _flightSearchConditionVO._HC_TYPE = "DC";
        _flightSearchConditionVO._M3D_CAPTCHA_RESULT = code3d;
        return flightSearch(_flightSearchConditionVO, "DC", _CLASS_TYPE,
                callback);
    }

    /**
     * Round-trip search: same as queryFlightDC but also sends the second departure date and trip
     * type "WF", which makes flightSearch build both a go and a back leg.
     */
    public String queryFlightWF(String _ORG_CITY, String _DST_CITY,
            String _DEP_DATE, String _DEP_DATE2, String _CLASS_TYPE,
            final String code3d,
            ResponseCallback<InternationalFightSearchResult> callback) {
        flightSearchConditionVO _flightSearchConditionVO = new flightSearchConditionVO();
        _flightSearchConditionVO._ORG_CITY_CODE = _ORG_CITY;
        _flightSearchConditionVO._DST_CITY_CODE = _DST_CITY;
        _flightSearchConditionVO._DEP_DATE = _DEP_DATE;
        _flightSearchConditionVO._DEP_DATE2 = _DEP_DATE2;
        _flightSearchConditionVO._HC_TYPE = "WF";
        _flightSearchConditionVO._M3D_CAPTCHA_RESULT = code3d;
        return flightSearch(_flightSearchConditionVO, "WF", _CLASS_TYPE,
                callback);
    }

    /**
     * 国际机票查询
     */
    public String flightSearch(
            final flightSearchConditionVO _flightSearchConditionVO,
            final String hcType, final String classType,
            final ResponseCallback<InternationalFightSearchResult> callback) {
        // The id is taken before the request is sent and returned unchanged, so the caller can
        // match the later callback to this search.
        final String threadId = this.getThreadId();
        InternationalBookingWebServiceImplServiceSoapBinding bind = new InternationalBookingWebServiceImplServiceSoapBinding(
                SOAPConstants.URL_INTERNATIONAL_TICKET);

        flightSearch _flightSearch = new flightSearch();
        _flightSearch._FLIGHT_SEARCH_CONDITION = _flightSearchConditionVO;
        // Computed once outside the callback; it decides whether getInternationalFight builds one
        // leg or two for every itinerary.
        final boolean isWF = "WF".equals(hcType);
        // The response is handled inside onProcess; this method itself never calls the callback.
        AsyncClient.sendRequest(threadId, bind, "flightSearch",
                new Object[] { _flightSearch },
                new AsyncCallback<flightSearchResponse>() {

                    @Override
                    public void onProcess(flightSearchResponse response) {
                        // Dispatch order: a response without an exception is decoded; a response
                        // carrying an exception goes to Tools.failureCallback; a null response
                        // gets the generic "999999" error.
                        if (response != null
                                && response.getexception() == null) {
                            flightSearchResultVO _flightSearchResultVO = response._FLIGHT_SEARCH_RESULT;
                            if (_flightSearchResultVO == null) {
                                callback.onFailure(new SOAPException("999999",
                                        SOAPConstants.getErrorMsg("999999")));
                            } else if ("0".equals(_flightSearchResultVO._OP_RESULT)) {
                                // Only an operation result of "0" combined with an order result of
                                // "0" builds flight data; a null price list on that path still
                                // fails with "999999".
                                if ("0".equals(_flightSearchResultVO._ORDER_RESULT)) {
                                    List<flightPriceVO> flightPriceVOs = _flightSearchResultVO._FLIGHT_PRICE_VO;
                                    if (flightPriceVOs != null) {
                                        // 1:FLIGHT->InternationalFight 2:CABIN_PRICE_VO redefine
                                        InternationalFightSearchResult internationalFightSearchResult = new InternationalFightSearchResult();
                                        // The city codes come from the request condition, not the
                                        // response, and the full names are looked up in the city
                                        // dictionary by those codes.
                                        internationalFightSearchResult._HC_TYPE = hcType;
                                        internationalFightSearchResult._ORG_CITY = _flightSearchConditionVO._ORG_CITY_CODE;//航班的出发地
                                        internationalFightSearchResult._ORG_CITY_NAME = DicDataCityCtrl.getInstance().getCityByShortName(_flightSearchConditionVO._ORG_CITY_CODE)._FULL_NAME;//航班的出发地
                                        internationalFightSearchResult._DST_CITY = _flightSearchConditionVO._DST_CITY_CODE;//航班的到达地
                                        internationalFightSearchResult._DST_CITY_NAME = DicDataCityCtrl.getInstance().getCityByShortName(_flightSearchConditionVO._DST_CITY_CODE)._FULL_NAME;//航班的到达地
                                        // Starts at Double.MAX_VALUE and is lowered only by cabins
                                        // whose class type equals classType. If no itinerary
                                        // offers that class, the result keeps Double.MAX_VALUE.
                                        double LOWEST_PRICE = Double.MAX_VALUE;//最低价格

                                        List<InternationalFight> internationalFights = new ArrayList<InternationalFight>();

                                        for (int i = 0; i < flightPriceVOs.size(); i++) {
                                            List<subFlightSegmentVO> _SUB_FLIGHT_SEGMENT_VO = flightPriceVOs
                                                    .get(i)._SUB_FLIGHT_SEGMENT_VO;

                                            List<priceVO> _CABIN_PRICE_VO = flightPriceVOs
                                                    .get(i)._CABIN_PRICE_VO;//一个航班的价格

                                            // Built from the sub-segments before prices are
                                            // attached; the 3D captcha flag is true unless the
                                            // status equals "close" ignoring case, so a null
                                            // status also requires the captcha.
                                            InternationalFight internationalFight = getInternationalFight(_SUB_FLIGHT_SEGMENT_VO, isWF);
                                            internationalFight.flightPriceInfoSeq = flightPriceVOs.get(i)._FLIGHT_PRICE_INFO_SEQ;
                                            //状态不是close时需要3D验证码
                                            internationalFight.isNeed3dCaptcha = !"close".equalsIgnoreCase(flightPriceVOs.get(i)._M3D_CAPTCHA_STATUS);

                                            // A fresh map per itinerary, keyed by cabin class
                                            // type, with each list keeping the server's order of
                                            // fares for that class.
                                            Map<String, List<classInfoVO>> flightClassInfoMap = new HashMap<String, List<classInfoVO>>();

                                            for (int j = 0; j < _CABIN_PRICE_VO.size(); j++) {
                                                priceVO cabinPriceVO = _CABIN_PRICE_VO.get(j);
                                                classInfoVO flightClassInfo = convertToClassInfoVo(cabinPriceVO);

                                                // When several fares share the requested class, each
                                                // match overwrites seats, price and tax, so the last
                                                // one stays on the flight. The running minimum still
                                                // sees every match: fares of 3200 then 2800 leave
                                                // LOWEST_PRICE at 2800 if no earlier itinerary was
                                                // cheaper.
                                                if (classType.equals(cabinPriceVO._CLASS_TYPE)) {
                                                    //选中的舱位，ADT_TAX  ADT_PRICE  等于舱位对应的价格和税
                                                    internationalFight.number = cabinPriceVO._SEATS;
                                                    internationalFight.price = cabinPriceVO._ADT_PRICE;
                                                    internationalFight.adtTax = cabinPriceVO._ADT_TAX;
                                                    if (cabinPriceVO._ADT_PRICE < LOWEST_PRICE) {
                                                        LOWEST_PRICE = cabinPriceVO._ADT_PRICE;
                                                    }
                                                }

                                                // Groups fares so that a class type with several
                                                // prices keeps all of them for
                                                // getClassInfoLowestPrice to choose from.
                                                if (flightClassInfoMap.containsKey(cabinPriceVO._CLASS_TYPE)) {
                                                    List<classInfoVO> classInfoVOList = flightClassInfoMap.get(cabinPriceVO._CLASS_TYPE);
                                                    //_CLASS_TYPE  flightClassInfoMap  使用List，一个舱位有多个价格。
                                                    classInfoVOList.add(flightClassInfo);
                                                } else {
                                                    List<classInfoVO> classInfoVOList = new ArrayList<classInfoVO>();
                                                    classInfoVOList.add(flightClassInfo);
                                                    flightClassInfoMap.put(cabinPriceVO._CLASS_TYPE, classInfoVOList);
                                                }
                                            }
                                            // Turns the grouped fares into a fixed-order list with
                                            // one entry per class in SOAPConstants.PRIOR_ECONOMY,
                                            // after which the mileage percentage is taken from the
                                            // first sub-segment.
                                            internationalFight.flightClassInfos = getClassInfoLowestPrice(classType, flightClassInfoMap);
                                            //加入里程
                                            internationalFight.mileAcccPresent = _SUB_FLIGHT_SEGMENT_VO.get(0)._MILE_ACCC_PERCENT;
                                            internationalFights.add(internationalFight);
                                        }

                                        // Set after the loop, so it is the minimum over every
                                        // itinerary of the requested class's adult price.
                                        internationalFightSearchResult._LOWEST_PRICE = LOWEST_PRICE;
                                        internationalFightSearchResult._FLIGHT_INFO_LIST = internationalFights;
                                        callback.onSuccess(internationalFightSearchResult);
                                    } else {
                                        callback.onFailure(new SOAPException("999999",
                                                SOAPConstants.getErrorMsg("999999")));
                                    }
                                } else if ("3".equals(_flightSearchResultVO._ORDER_RESULT)) {
                                    // An order result of "3" is reported as success with an empty
                                    // result object, not as a failure.
                                    callback.onSuccess(new InternationalFightSearchResult());
                                } else if ("15".equals(_flightSearchResultVO._ORDER_RESULT)) {
                                    // Order result "15" maps to its own message key; any other
                                    // order result falls through to Tools.failureCallback.
                                    SOAPException e = new SOAPException("149010_15", SOAPConstants.getErrorMsg("149010_15"));
                                    callback.onFailure(e);
                                } else {
                                    // Passes the operation result code, not the order result code,
                                    // to Tools.failureCallback.
                                    Tools.failureCallback(
                                            response._FLIGHT_SEARCH_RESULT._OP_RESULT,
                                            callback);
                                }
                            } else if ("3".equals(_flightSearchResultVO._OP_RESULT)) {// 无数据
                                // The inline comment marks this as no data: the caller gets an
                                // empty result through onSuccess. Operation result "9" and any
                                // other code both fail with "999999".
                                callback.onSuccess(new InternationalFightSearchResult());
                            } else if ("9".equals(_flightSearchResultVO._OP_RESULT)) {
                                callback.onFailure(new SOAPException("999999",
                                        SOAPConstants.getErrorMsg("999999")));
                            } else {
                                callback.onFailure(new SOAPException("999999",
                                        SOAPConstants.getErrorMsg("999999")));
                            }
                        } else if (response != null) {
                            // The response's own exception is handed on, so the caller sees the
                            // server-side error rather than the generic one.
                            Tools.failureCallback(response.getexception(),
                                    callback);
                        } else {
                            callback.onFailure(new SOAPException("999999",
                                    SOAPConstants.getErrorMsg("999999")));
                        }
                    }
                });
        // Returned before the response is processed.
        return threadId;
    }

    /**
     * Copies one cabin fare into the display model: adult and child price and tax, class and cabin
     * code. A blank change-and-refund text is replaced by a localized default string.
     */
    private classInfoVO convertToClassInfoVo(priceVO cabinPriceVO) {
        classInfoVO flightClassInfo = new classInfoVO();
        flightClassInfo._CLASS_TYPE = cabinPriceVO._CLASS_TYPE;

        // Seat counts above 9 are capped at the string "10": 15 seats becomes "10", 4 stays "4",
        // and 0 becomes "0", which getClassInfoLowestPrice treats as no stock.
        flightClassInfo._STORGE = cabinPriceVO._SEATS > 9 ? "10" : String.valueOf(cabinPriceVO._SEATS);

        flightClassInfo._ADT_PRICE = cabinPriceVO._ADT_PRICE;
        flightClassInfo._ADT_TAX = cabinPriceVO._ADT_TAX;
        flightClassInfo._CHD_PRICE = cabinPriceVO._CHD_PRICE;
        flightClassInfo._CHD_TAX = cabinPriceVO._CHD_TAX;
        flightClassInfo._CLASS_CODE = cabinPriceVO._CABIN_CLASS_CODE;
        flightClassInfo._CHANGE_REFUND = TextUtils
                .isEmpty(cabinPriceVO._CHANGE_REFUND) ? UiUtil
                .getString(R.string.msg_change_refund) : cabinPriceVO._CHANGE_REFUND;
        return flightClassInfo;
    }

    /**
     * 排序选择舱位
     *
     * @return
     */
    private List<classInfoVO> getClassInfoLowestPrice(String _CLASS_TYPE,
                                                      Map<String, List<classInfoVO>> map) {
        // The output always has exactly one entry per element of PRIOR_ECONOMY, in that order;
        // class types missing from that array are dropped.
        String[] class_type_sort = SOAPConstants.PRIOR_ECONOMY;
        List<classInfoVO> list = new ArrayList<classInfoVO>();
        for (int i = 0, len = class_type_sort.length; i < len; i++) {
            List<classInfoVO> classInfoList = map.get(class_type_sort[i]);
            boolean isAdd = false;
            if (classInfoList != null) {
                for (classInfoVO vo : classInfoList) {
                    // Picks the first fare in server order whose stock is not "0". Example: stocks
                    // "0", "3", "10" pick the second fare.
                    if (!"0".equals(vo._STORGE)) {
                        list.add(vo);
                        isAdd = true;
                        break;
                    }
                }

                // If every fare of a class has stock "0", the first one is still shown; an empty
                // list gets a filler entry with stock "0" and price string "1000000".
                if (!isAdd) {
                    if (classInfoList.isEmpty()) {//列表为空，替换成空的舱位
                        classInfoVO vo = new classInfoVO();
                        vo._CLASS_TYPE = class_type_sort[i];
                        vo._STORGE = "0";
                        vo._CLASS_PRICE = "1000000";
                        list.add(vo);
                    } else
                        list.add(classInfoList.get(0));
                }
            } else {
                // A class with no fares at all gets the same filler entry, so positions in the
                // list stay aligned with PRIOR_ECONOMY.
                classInfoVO vo = new classInfoVO();
                vo._CLASS_TYPE = class_type_sort[i];
                vo._STORGE = "0";
                vo._CLASS_PRICE = "1000000";
                list.add(vo);
            }
        }
        return list;
    }

    /**
     * Drops the first five characters of the date and appends a space and the time, so a
     * yyyy-MM-dd date with time 08:30 gives "MM-dd 08:30". Dates of length 8 or less, or null,
     * give an empty string.
     */
    private String formatTime(String date, String time) {
        if (date != null && date.length() > 8)
            return new StringBuilder(date.substring(5)).append(" ").append(
                    time).toString();
        return "";
    }

    /**
     * subFlightSegmentVO-> InternationalFight 或 InternationalFightSegment
     *
     */
    private InternationalFight getInternationalFight(
            List<subFlightSegmentVO> _SUB_FLIGHT_SEGMENT_VO, boolean isWF) {
        InternationalFight internationalFight = new InternationalFight();

        if (isWF) {// WF 往返
            InternationalFightSegment segment1 = new InternationalFightSegment();
            InternationalFightSegment segment2 = new InternationalFightSegment();
            // Round trip: 2 sub-segments mean one direct flight each way; 4 mean two flights each
            // way, with the first flight's arrival city shown as the stop. Any other count leaves
            // both legs unset.
            if (_SUB_FLIGHT_SEGMENT_VO.size() == 2) {
                subFlightSegmentVO _subFlightSegmentVO1 = _SUB_FLIGHT_SEGMENT_VO
                        .get(0);
                subFlightSegmentVO _subFlightSegmentVO2 = _SUB_FLIGHT_SEGMENT_VO
                        .get(1);
                segment1.subSegmentFirst = convertToSubSegment(_subFlightSegmentVO1);
                segment2.subSegmentFirst = convertToSubSegment(_subFlightSegmentVO2);
                internationalFight.segmentGo = segment1;
                internationalFight.segmentBack = segment2;
            } else if (_SUB_FLIGHT_SEGMENT_VO.size() == 4) {
                subFlightSegmentVO _subFlightSegmentVO1 = _SUB_FLIGHT_SEGMENT_VO
                        .get(0);
                subFlightSegmentVO _subFlightSegmentVO2 = _SUB_FLIGHT_SEGMENT_VO
                        .get(1);
                subFlightSegmentVO _subFlightSegmentVO3 = _SUB_FLIGHT_SEGMENT_VO
                        .get(2);
                subFlightSegmentVO _subFlightSegmentVO4 = _SUB_FLIGHT_SEGMENT_VO
                        .get(3);

                // In the four-segment case, the pairing is fixed by position: segments 1 and 2
                // form the go leg and segments 3 and 4 the back leg.
                segment1.subSegmentFirst = convertToSubSegment(_subFlightSegmentVO1);
                segment1.stopCity = _subFlightSegmentVO1._DST_CITY_NAME;
                segment1.subSegmentStop = convertToSubSegment(_subFlightSegmentVO2);
                segment2.subSegmentFirst = convertToSubSegment(_subFlightSegmentVO3);
                segment2.stopCity = _subFlightSegmentVO3._DST_CITY_NAME;
                segment2.subSegmentStop = convertToSubSegment(_subFlightSegmentVO4);

                internationalFight.segmentGo = segment1;
                internationalFight.segmentBack = segment2;
            }
        } else {// DC 单程
            // One-way: 1 sub-segment is a direct flight and 2 are a connection via the first
            // flight's arrival city. Other counts leave segmentGo unset.
            InternationalFightSegment segment1 = new InternationalFightSegment();

            if (_SUB_FLIGHT_SEGMENT_VO.size() == 1) {// 1程
                subFlightSegmentVO _subFlightSegmentVO1 = _SUB_FLIGHT_SEGMENT_VO
                        .get(0);
                segment1.subSegmentFirst = convertToSubSegment(_subFlightSegmentVO1);
                internationalFight.segmentGo = segment1;
            } else if (_SUB_FLIGHT_SEGMENT_VO.size() == 2) {// 2程
                subFlightSegmentVO _subFlightSegmentVO1 = _SUB_FLIGHT_SEGMENT_VO
                        .get(0);
                subFlightSegmentVO _subFlightSegmentVO2 = _SUB_FLIGHT_SEGMENT_VO
                        .get(1);
                segment1.subSegmentFirst = convertToSubSegment(_subFlightSegmentVO1);
                segment1.stopCity = _subFlightSegmentVO1._DST_CITY_NAME;
                segment1.subSegmentStop = convertToSubSegment(_subFlightSegmentVO2);
                internationalFight.segmentGo = segment1;
            }
        }
        return internationalFight;
    }

    private InternationalFightSubSegment convertToSubSegment(
            subFlightSegmentVO segmentVO) {
        // Both times go through formatTime, so a short or null date leaves the displayed time
        // empty.
        InternationalFightSubSegment internationalFightSubSegment = new InternationalFightSubSegment();
        internationalFightSubSegment.startTime = formatTime(
                segmentVO._DEPARTURE_DATE, segmentVO._DEPARTURE_TIME);
        internationalFightSubSegment.endTime = formatTime(
                segmentVO._ARRIVAL_DATE, segmentVO._ARRIVAL_TIME);
        internationalFightSubSegment.flightNo = segmentVO._FLIGHT_NO;
        internationalFightSubSegment.equiement = segmentVO._EQUIPMENT;
        // Terminal text comes from the city dictionary entry for the airport code; a null _AIRPORT
        // is stored as an empty string.
        String depTerm = DicDataCityCtrl.getInstance()
                .getCityByShortName(segmentVO._DEPARTURE_AIRPORT)._AIRPORT;
        String arrTerm = DicDataCityCtrl.getInstance()
                .getCityByShortName(segmentVO._ARRIVAL_AIRPORT)._AIRPORT;
        internationalFightSubSegment.depTerm = depTerm == null ? ""
                : depTerm;
        internationalFightSubSegment.arrTerm = arrTerm == null ? ""
                : arrTerm;

        internationalFightSubSegment.startCityCode = segmentVO._ORG_CITY_CODE;
        internationalFightSubSegment.endCityCode = segmentVO._DST_CITY_CODE;
        // 筛选辅助
        internationalFightSubSegment.date = segmentVO._DEPARTURE_DATE;
        //共享
        internationalFightSubSegment.isCodeShare = segmentVO._IS_CODE_SHARE;
        internationalFightSubSegment.codeShareAirline = segmentVO._CODESHARE_AIRLINE;
        internationalFightSubSegment.codeShareFltNo = segmentVO._CODESHARE_FLTNO;
        //停靠航站、转机时间
        internationalFightSubSegment.hasStopOver = "1".equals(segmentVO._HAS_STOP_OVER);
        // The raw departure date is kept in addition to the formatted start time; the inline
        // comment marks it as support for filtering. The stop-over flag is true only when the
        // server sends exactly "1".
        internationalFightSubSegment.stopCitys = segmentVO._STOP_AIR_PORT;
        return internationalFightSubSegment;
    }

    /**
     * 国际订单保存接口
     */
    public String saveOrder(String flightPriceInfoSeq,
                            final String m3dCode/*3D验证码*/, String contactCaptcha,
                            final List<passengerVO> passengerVOs, String totalPrice/*总价*/,
                            priceVO _priceVO,
                            contactVO _contactVO, itineraryVO _ItineraryVO,
                            final ResponseCallback<saveOrderResultVO> callback) {
        // Same request pattern as flightSearch: the id is returned at once and the outcome arrives
        // only through the callback.
        final String threadId = this.getThreadId();

        saveOrder _saveOrder = new saveOrder();

        saveOrderConditionVO _saveOrderConditionVO = new saveOrderConditionVO();
        // The user id is read from the application singleton when the request is built, not passed
        // in by the caller.
        _saveOrderConditionVO._USER_ID = SzAirApplication.getInstance()
                .getUserId_2();
        _saveOrderConditionVO._FLIGHT_PRICE_INFO_SEQ = flightPriceInfoSeq;
        // Every order from this method is tagged with client type "1", and the price sequence ties
        // the order to an itinerary returned by flightSearch.
        _saveOrderConditionVO._CLIENT_TYPE = "1";
        _saveOrderConditionVO._TOTAL_PRICE = totalPrice;
        _saveOrderConditionVO._PRICE_VO = _priceVO;
        _saveOrderConditionVO._PASSENGER_VO = passengerVOs;
        _saveOrderConditionVO._CONTACT_VO = _contactVO;
        _saveOrderConditionVO._M3D_CAPTCHA_RESULT = m3dCode;
        _saveOrderConditionVO._ITINERARY = _ItineraryVO;
        _saveOrderConditionVO._CAPTCHA_STRING = contactCaptcha;

        _saveOrder._SAVE_ORDERVO_CONDITION = _saveOrderConditionVO;

        InternationalBookingWebServiceImplServiceSoapBinding bind = new InternationalBookingWebServiceImplServiceSoapBinding(
                SOAPConstants.URL_INTERNATIONAL_TICKET);

        AsyncClient.sendRequest(threadId, bind, "saveOrder",
                new Object[]{_saveOrder},
                new AsyncCallback<saveOrderResponse>() {

                    @Override
                    public void onProcess(saveOrderResponse response) {
                        if (response != null
                                && response.getexception() == null) {
                            // A response without an exception but with no order object still fails
                            // with "999999".
                            if (response._SAVE_ORDERVO != null) {
                                if ("0".equals(response._SAVE_ORDERVO._OP_RESULT)) {
                                    // With operation result "0", order results "0" and "4" both
                                    // succeed with the server's order object.
                                    if ("0".equals(response._SAVE_ORDERVO._ORDER_RESULT)) {
                                        callback.onSuccess(response._SAVE_ORDERVO);
                                    } else if ("2".equals(response._SAVE_ORDERVO._ORDER_RESULT)) {
                                        // Order result "2" keeps the server's code but shows the
                                        // local message for key "150001".
                                        callback.onFailure(new SOAPException(
                                                response._SAVE_ORDERVO._ORDER_RESULT,
                                                SOAPConstants.getErrorMsg("150001")));
                                    } else if ("4".equals(response._SAVE_ORDERVO._ORDER_RESULT)) {
                                        callback.onSuccess(response._SAVE_ORDERVO);
                                    } else if ("6".equals(response._SAVE_ORDERVO._ORDER_RESULT)) {
                                        // Order result "6" shows the server's own message text;
                                        // "15" maps to key "149010_15" and any other code to
                                        // "120011".
                                        callback.onFailure(new SOAPException(
                                                response._SAVE_ORDERVO._ORDER_RESULT,
                                                response._SAVE_ORDERVO._MESSAGE));
                                    } else if ("15".equals(response._SAVE_ORDERVO._ORDER_RESULT)) {
                                        SOAPException e = new SOAPException("149010_15", SOAPConstants.getErrorMsg("149010_15"));
                                        callback.onFailure(e);
                                    } else {
                                        SOAPException e = new SOAPException("120011", SOAPConstants.getErrorMsg("120011"));
                                        callback.onFailure(e);
                                    }
                                } else if ("9".equals(response._SAVE_ORDERVO._OP_RESULT)) {
                                    // Operation result "9" and every other non-"0" operation code
                                    // fail the same way, with the order result code and the
                                    // server's message.
                                    callback.onFailure(new SOAPException(response._SAVE_ORDERVO._ORDER_RESULT
                                            , response._SAVE_ORDERVO._MESSAGE));
                                } else {
                                    callback.onFailure(new SOAPException(response._SAVE_ORDERVO._ORDER_RESULT, response._SAVE_ORDERVO._MESSAGE));
                                }
                            } else {
                                callback.onFailure(new SOAPException("999999", SOAPConstants.getErrorMsg("999999")));
                            }
                        } else if (response != null) {
                            Tools.failureCallback(response.getexception(), callback);
                        } else {
                            callback.onFailure(new SOAPException("999999", SOAPConstants.getErrorMsg("999999")));
                        }
                    }
                });
        // Returned before the response is processed.
        return threadId;
    }

}
