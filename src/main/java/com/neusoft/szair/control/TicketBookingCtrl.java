/*
 * Wraps the flight-search and order-save SOAP calls behind one shared controller instance, and
 * computes ticket totals from values passed in. Each query or order method takes a thread id,
 * checks its required arguments, builds a request object and hands it to AsyncClient.sendRequest,
 * then returns the id at once. Later, an anonymous AsyncCallback decodes the result codes and
 * calls the caller's ResponseCallback. Search responses are enriched in place: each flight gets
 * city names from DicDataCityCtrl, classInfoAssort groups and price-sorts its classes, and
 * getClassInfoLowestPrice picks the cheapest bookable class per type. calculateTicketPrice and
 * getPrice do no I/O and read no shared state.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.flightsearch.FlightSearchWebServiceServiceSoapBinding;
import com.neusoft.szair.model.flightsearch.classInfoVO;
import com.neusoft.szair.model.flightsearch.flightInfoVO;
import com.neusoft.szair.model.flightsearch.flightSearchConditionVO;
import com.neusoft.szair.model.flightsearch.flightSearchResultVO;
import com.neusoft.szair.model.flightsearch.queryChangeFlight;
import com.neusoft.szair.model.flightsearch.queryChangeFlightResponse;
import com.neusoft.szair.model.flightsearch.queryFlight;
import com.neusoft.szair.model.flightsearch.queryFlightResponse;
import com.neusoft.szair.model.flightsearch.yClassInfoVO;
import com.neusoft.szair.model.ordersave.OrderSaveWebServiceServiceSoapBinding;
import com.neusoft.szair.model.ordersave.itineraryVO;
import com.neusoft.szair.model.ordersave.orderCaptchaConditionVO;
import com.neusoft.szair.model.ordersave.orderCouponInfoVO;
import com.neusoft.szair.model.ordersave.orderDCBaseInfoVO;
import com.neusoft.szair.model.ordersave.orderRequestVO;
import com.neusoft.szair.model.ordersave.orderResponseVO;
import com.neusoft.szair.model.ordersave.orderWFBaseInfoVO;
import com.neusoft.szair.model.ordersave.passengerInfoVO;
import com.neusoft.szair.model.ordersave.saveOrder;
import com.neusoft.szair.model.ordersave.saveOrderResponse;
import com.neusoft.szair.model.ordersave.sendCaptcha;
import com.neusoft.szair.model.ordersave.sendCaptchaResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.util.Log;
import com.neusoft.szair.util.NumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no instance fields, so the one shared instance carries no state between calls. Every
 * request builds its own binding, condition and callback objects, so overlapping calls do not
 * share request data.
 */
public class TicketBookingCtrl extends BaseCtrl {
    /**
     * Private so that the only instance is the one created inside TicketBookingCtrlHolder.
     */
    private TicketBookingCtrl() {}

    /**
     * The holder class is initialised by the JVM on first access, so the controller is created on
     * the first call and the same object is returned on every later call.
     */
    public static TicketBookingCtrl getInstance() {
        return TicketBookingCtrlHolder.instance;
    }

    // 改期航班查询（单程）
    public String queryChangeFlight(String _ORG_CITY, String _DST_CITY, String _DEP_DATE,
            String _CLASS_TYPE, String _OLD_CLASS_CODE, String _OLD_PRICE, String _CHANGE_RATE,
            boolean isZyFlag, final ResponseCallback<flightSearchResultVO> callback) {

        // The id is taken before validation, so an early return still hands the caller an id. On
        // the normal path the same value is passed to AsyncClient.sendRequest.
        String threadId = getThreadId();
        // The || chain short-circuits, so only the first empty argument reaches Tools.isEmpty with
        // the callback, and no request is sent when any check is true. The old class code, old
        // price and change rate are not checked here.
        if (Tools.isEmpty(_ORG_CITY, callback) //
                || Tools.isEmpty(_DST_CITY, callback) //
                || Tools.isEmpty(_DEP_DATE, callback) //
                || Tools.isEmpty(_CLASS_TYPE, callback)) {
            return threadId;
        }

        // A new binding is built per call, pointed at the flight-search endpoint held in
        // SOAPConstants.
        FlightSearchWebServiceServiceSoapBinding binding = //
                new FlightSearchWebServiceServiceSoapBinding(SOAPConstants.URL_FLIGHT_SEARCH);

        // The change query always sends the one-way type "DC", even though it uses the
        // queryChangeFlight operation rather than queryFlight.
        flightSearchConditionVO _FLIGHT_SEARCH_CONDITION = new flightSearchConditionVO();
        _FLIGHT_SEARCH_CONDITION._HC_TYPE = "DC";
        _FLIGHT_SEARCH_CONDITION._ORG_CITY = _ORG_CITY;
        _FLIGHT_SEARCH_CONDITION._DST_CITY = _DST_CITY;
        _FLIGHT_SEARCH_CONDITION._DEP_DATE = _DEP_DATE;
        _FLIGHT_SEARCH_CONDITION._OLD_CLASS_CODE = _OLD_CLASS_CODE;
        // Old price and change rate pass through NumberUtils.getIntStringFromDouble before being
        // sent, while cities, date and old class code are sent as given.
        _FLIGHT_SEARCH_CONDITION._OLD_PRICE = NumberUtils.getIntStringFromDouble(_OLD_PRICE);
        _FLIGHT_SEARCH_CONDITION._CHANGE_RATE = NumberUtils.getIntStringFromDouble(_CHANGE_RATE);
        // _ZYFLAG and _FZYFLAG are always opposites: "1" and "0" when isZyFlag is true, "0" and
        // "1" otherwise.
        if (isZyFlag == true) {
            _FLIGHT_SEARCH_CONDITION._ZYFLAG = "1";
            _FLIGHT_SEARCH_CONDITION._FZYFLAG = "0";
        } else {
            _FLIGHT_SEARCH_CONDITION._ZYFLAG = "0";
            _FLIGHT_SEARCH_CONDITION._FZYFLAG = "1";
        }

        queryChangeFlight query_flight = new queryChangeFlight();
        query_flight._CHANGE_FLIGHT_SEARCH_CONDITION = _FLIGHT_SEARCH_CONDITION;
        // The string names the SOAP operation, and the one-element array is its argument list.
        // onProcess runs when the response arrives, which is after this method has already
        // returned threadId, so nothing below can change the return value.
        AsyncClient.sendRequest(threadId, binding, "queryChangeFlight", new Object[] {query_flight},
                new AsyncCallback<queryChangeFlightResponse>() {
                    @Override
                    public void onProcess(queryChangeFlightResponse response) {
                        // A transport or SOAP-level failure is carried on the response object
                        // itself, and the result fields are read only when it is absent.
                        if (response.getexception() == null) {
                            try {
                                // _OP_RESULT "0" means there are flights to enrich. "1" and "3" go
                                // to onSuccess with the result untouched, so none of the derived
                                // fields are filled. Any other code ends in Tools.failureCallback.
                                if ("0".equals(response._CHANGE_FLIGHT_SEARCH_RESULT._OP_RESULT)) {

                                    List<flightInfoVO> _FLIGHT_INFO_LIST =
                                            response._CHANGE_FLIGHT_SEARCH_RESULT._FLIGHT_INFO_LIST;

                                    // Each flight object is changed in place inside the response,
                                    // so the result later passed to onSuccess already carries
                                    // every derived field. A null list throws here and is reported
                                    // by the catch below.
                                    for (flightInfoVO flightInfovo : _FLIGHT_INFO_LIST) {
                                        // A flight without its own airport duty inherits the
                                        // search-level value; a flight that has one keeps it.
                                        if (Tools.isEmpty(flightInfovo._AIRPORT_DUTY)) {
                                            flightInfovo._AIRPORT_DUTY =
                                                    response._CHANGE_FLIGHT_SEARCH_RESULT._AIRPORT_DUTY;
                                        }
                                        // Origin and destination are always overwritten from the
                                        // search result rather than taken from the flight, so
                                        // every flight in this list ends up with the same pair.
                                        flightInfovo._ORG_CITY =
                                                response._CHANGE_FLIGHT_SEARCH_RESULT._ORG_CITY;
                                        // The city is looked up twice, once for the null test and
                                        // once to read the field. An unknown short name gives an
                                        // empty string for the full name and the airport instead
                                        // of throwing.
                                        flightInfovo._ORG_CITY_CH =
                                                DicDataCityCtrl.getInstance()
                                                        .getCityByShortName(flightInfovo._ORG_CITY) == null ? ""
                                                        : DicDataCityCtrl.getInstance()
                                                                .getCityByShortName(
                                                                        flightInfovo._ORG_CITY)._FULL_NAME;
                                        flightInfovo._ORG_CITY_AP =
                                                DicDataCityCtrl.getInstance()
                                                        .getCityByShortName(flightInfovo._ORG_CITY) == null ? ""
                                                        : DicDataCityCtrl.getInstance()
                                                                .getCityByShortName(
                                                                        flightInfovo._ORG_CITY)._AIRPORT;
                                        flightInfovo._DST_CITY =
                                                response._CHANGE_FLIGHT_SEARCH_RESULT._DST_CITY;
                                        flightInfovo._DST_CITY_CH =
                                                DicDataCityCtrl.getInstance()
                                                        .getCityByShortName(flightInfovo._DST_CITY) == null ? ""
                                                        : DicDataCityCtrl.getInstance()
                                                                .getCityByShortName(
                                                                        flightInfovo._DST_CITY)._FULL_NAME;
                                        flightInfovo._DST_CITY_AP =
                                                DicDataCityCtrl.getInstance()
                                                        .getCityByShortName(flightInfovo._DST_CITY) == null ? ""
                                                        : DicDataCityCtrl.getInstance()
                                                                .getCityByShortName(
                                                                        flightInfovo._DST_CITY)._AIRPORT;

                                        // The stop city's name is filled only when a stop city
                                        // code is present; otherwise _STOP_CITY_CH keeps whatever
                                        // the response held.
                                        if (flightInfovo._STOP_CITY != null) {
                                            flightInfovo._STOP_CITY_CH =
                                                    DicDataCityCtrl.getInstance()
                                                            .getCityByShortName(flightInfovo._STOP_CITY) == null ? ""
                                                            : DicDataCityCtrl.getInstance()
                                                                    .getCityByShortName(
                                                                            flightInfovo._STOP_CITY)._FULL_NAME;
                                        }
                                        // Groups the flight's classes by type, normalises their
                                        // stock values and attaches a shared Y-class record. The
                                        // returned map always holds keys "0" to "4", each with a
                                        // list sorted by ascending price that may be empty.
                                        Map<String, List<classInfoVO>> map =
                                                classInfoAssort(flightInfovo._CLASS_INFO_LIST,
                                                        flightInfovo);

                                        // Key "0" holds type-0 classes whose code is not F, and
                                        // key "4" holds the type-0 F classes. Key "3" is fetched
                                        // only by the round-trip query, so one-way flights never
                                        // get a special list set here.
                                        flightInfovo._CLASS_INFO_LIST_FIRST = map
                                                .get("0");
                                        flightInfovo._CLASS_INFO_LIST_BUSINESS = map
                                                .get("1");
                                        flightInfovo._CLASS_INFO_LIST_ECONOMY = map
                                                .get("2");
                                        flightInfovo._CLASS_INFO_LIST_FIRST_F = map
                                                .get("4");
                                        // The picks list has one entry per type in
                                        // SOAPConstants.PRIOR_ECONOMY order, so get(0) is the pick
                                        // for the first type in that array. This step requires the
                                        // array to be non-empty.
                                        flightInfovo._CLASS_INFO_LIST_LOWEST_PRICE = getClassInfoLowestPrice(map);
                                        // 取航班舱位最优的默认值
                                        flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE = flightInfovo._CLASS_INFO_LIST_LOWEST_PRICE
                                                .get(0);
                                        // Only a default class whose stock is not "0" competes for
                                        // the route's lowest price, so the "1000000" placeholder
                                        // for a missing type and sold-out picks never set it. An
                                        // empty _LOWEST_PRICE takes the first candidate as it is.
                                        if ("0".equals(flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE._STORGE) == false) {
                                            // 取航程的最优舱位价格
                                            if ("".equals(response._CHANGE_FLIGHT_SEARCH_RESULT._LOWEST_PRICE)) {
                                                response._CHANGE_FLIGHT_SEARCH_RESULT._LOWEST_PRICE = flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE._CLASS_PRICE;
                                            } else {
                                                // Prices are compared numerically as doubles but
                                                // kept as the original strings. For example, with
                                                // "800" held, a candidate "650" replaces it because
                                                // 650 < 800, while "900" leaves it. A non-numeric
                                                // price throws and ends in the catch below.
                                                if (Double
                                                        .valueOf(flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE._CLASS_PRICE) < Double
                                                        .valueOf(response._CHANGE_FLIGHT_SEARCH_RESULT._LOWEST_PRICE)) {
                                                    response._CHANGE_FLIGHT_SEARCH_RESULT._LOWEST_PRICE = flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE._CLASS_PRICE;
                                                }
                                            }
                                        }

                                        // 日历价格参数
                                        flightInfovo._ORG_DATE =
                                                response._CHANGE_FLIGHT_SEARCH_RESULT._DEP_TIME;
                                    }

                                    // 数据处理end
                                    callback.onSuccess(response._CHANGE_FLIGHT_SEARCH_RESULT);
                                } else if ("1".equals(response._CHANGE_FLIGHT_SEARCH_RESULT._OP_RESULT)
                                        || "3".equals(response._CHANGE_FLIGHT_SEARCH_RESULT._OP_RESULT)) {
                                    // 航班为空
                                    callback.onSuccess(response._CHANGE_FLIGHT_SEARCH_RESULT);
                                } else {
                                    // Any _OP_RESULT other than "0", "1" or "3" ends here as a
                                    // failure, with no flight processing done.
                                    Tools.failureCallback(response._CHANGE_FLIGHT_SEARCH_RESULT._OP_RESULT,
                                            callback);
                                }
                            } catch (Exception ex) {
                                // Any runtime error during enrichment, such as a null list, a
                                // non-numeric price or a missing map entry, is reported as a
                                // failure instead of escaping the callback. Flights already
                                // processed keep their changes, but onSuccess is not called.
                                Tools.failureCallback(ex, callback);
                            }
                        } else {
                            // The exception carried by the response is forwarded, and no result
                            // field is read on this path.
                            Tools.failureCallback(response.getexception(), callback);
                        }
                    }
                });

        // Returned before the response arrives; results reach the caller only through the
        // callback.
        return threadId;
    }

    // 单程机票查询
    public String queryFlightDC(String _ORG_CITY, String _DST_CITY, String _DEP_DATE,
            String _CLASS_TYPE, final ResponseCallback<flightSearchResultVO> callback) {

        // Same validation and early-return pattern as the change query, with only the route, date
        // and class-type arguments to check.
        String threadId = getThreadId();
        if (Tools.isEmpty(_ORG_CITY, callback) //
                || Tools.isEmpty(_DST_CITY, callback) //
                || Tools.isEmpty(_DEP_DATE, callback) //
                || Tools.isEmpty(_CLASS_TYPE, callback)) {
            return threadId;
        }

        FlightSearchWebServiceServiceSoapBinding binding = //
                new FlightSearchWebServiceServiceSoapBinding(SOAPConstants.URL_FLIGHT_SEARCH);

        flightSearchConditionVO _FLIGHT_SEARCH_CONDITION = new flightSearchConditionVO();
        // One-way search: only the first departure date is set, and none of the change fields or
        // flag pair used by queryChangeFlight are sent.
        _FLIGHT_SEARCH_CONDITION._HC_TYPE = "DC";
        _FLIGHT_SEARCH_CONDITION._ORG_CITY = _ORG_CITY;
        _FLIGHT_SEARCH_CONDITION._DST_CITY = _DST_CITY;
        _FLIGHT_SEARCH_CONDITION._DEP_DATE = _DEP_DATE;

        queryFlight query_flight = new queryFlight();
        query_flight._FLIGHT_SEARCH_CONDITION = _FLIGHT_SEARCH_CONDITION;
        // Uses the plain queryFlight operation. Its response carries the data in
        // _FLIGHT_SEARCH_RESULT instead of _CHANGE_FLIGHT_SEARCH_RESULT, and that field name is
        // the only difference in the handler below.
        AsyncClient.sendRequest(threadId, binding, "queryFlight", new Object[] {query_flight},
                new AsyncCallback<queryFlightResponse>() {
                    @Override
                    public void onProcess(queryFlightResponse response) {
                        if (response.getexception() == null) {
                            try {
                                if ("0".equals(response._FLIGHT_SEARCH_RESULT._OP_RESULT)) {

                                    List<flightInfoVO> _FLIGHT_INFO_LIST =
                                            response._FLIGHT_SEARCH_RESULT._FLIGHT_INFO_LIST;

                                    // Per-flight enrichment matches queryChangeFlight step for
                                    // step, so an edit to the rules in one method usually needs
                                    // the same edit in the other.
                                    for (flightInfoVO flightInfovo : _FLIGHT_INFO_LIST) {
                                        if (Tools.isEmpty(flightInfovo._AIRPORT_DUTY)) {
                                            flightInfovo._AIRPORT_DUTY =
                                                    response._FLIGHT_SEARCH_RESULT._AIRPORT_DUTY;
                                        }
                                        // As in the change query, the flight's own origin is
                                        // replaced by the search-level origin before the name
                                        // lookups that depend on it.
                                        flightInfovo._ORG_CITY =
                                                response._FLIGHT_SEARCH_RESULT._ORG_CITY;
                                        flightInfovo._ORG_CITY_CH =
                                                DicDataCityCtrl.getInstance()
                                                        .getCityByShortName(flightInfovo._ORG_CITY) == null ? ""
                                                        : DicDataCityCtrl.getInstance()
                                                                .getCityByShortName(
                                                                        flightInfovo._ORG_CITY)._FULL_NAME;
                                        flightInfovo._ORG_CITY_AP =
                                                DicDataCityCtrl.getInstance()
                                                        .getCityByShortName(flightInfovo._ORG_CITY) == null ? ""
                                                        : DicDataCityCtrl.getInstance()
                                                                .getCityByShortName(
                                                                        flightInfovo._ORG_CITY)._AIRPORT;
                                        flightInfovo._DST_CITY =
                                                response._FLIGHT_SEARCH_RESULT._DST_CITY;
                                        flightInfovo._DST_CITY_CH =
                                                DicDataCityCtrl.getInstance()
                                                        .getCityByShortName(flightInfovo._DST_CITY) == null ? ""
                                                        : DicDataCityCtrl.getInstance()
                                                                .getCityByShortName(
                                                                        flightInfovo._DST_CITY)._FULL_NAME;
                                        flightInfovo._DST_CITY_AP =
                                                DicDataCityCtrl.getInstance()
                                                        .getCityByShortName(flightInfovo._DST_CITY) == null ? ""
                                                        : DicDataCityCtrl.getInstance()
                                                                .getCityByShortName(
                                                                        flightInfovo._DST_CITY)._AIRPORT;

                                        if (flightInfovo._STOP_CITY != null) {
                                            flightInfovo._STOP_CITY_CH =
                                                    DicDataCityCtrl.getInstance()
                                                            .getCityByShortName(flightInfovo._STOP_CITY) == null ? ""
                                                            : DicDataCityCtrl.getInstance()
                                                                    .getCityByShortName(
                                                                            flightInfovo._STOP_CITY)._FULL_NAME;
                                        }
                                        Map<String, List<classInfoVO>> map =
                                                classInfoAssort(flightInfovo._CLASS_INFO_LIST,
                                                        flightInfovo);

                                        flightInfovo._CLASS_INFO_LIST_FIRST = map
                                                .get("0");
                                        flightInfovo._CLASS_INFO_LIST_BUSINESS = map
                                                .get("1");
                                        flightInfovo._CLASS_INFO_LIST_ECONOMY = map
                                                .get("2");
                                        flightInfovo._CLASS_INFO_LIST_FIRST_F = map
                                                .get("4");
                                        // One-way searches use the one-argument
                                        // getClassInfoLowestPrice, so a type-3 class is never the
                                        // default even if the flight has one.
                                        flightInfovo._CLASS_INFO_LIST_LOWEST_PRICE = getClassInfoLowestPrice(map);
                                        // 取航班舱位最优的默认值
                                        flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE = flightInfovo._CLASS_INFO_LIST_LOWEST_PRICE
                                                .get(0);
                                        // Same rule as the change query: a sold-out default does
                                        // not take part in the route minimum held in
                                        // _LOWEST_PRICE.
                                        if ("0".equals(flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE._STORGE) == false) {
                                            // 取航程的最优舱位价格
                                            if ("".equals(response._FLIGHT_SEARCH_RESULT._LOWEST_PRICE)) {
                                                response._FLIGHT_SEARCH_RESULT._LOWEST_PRICE = flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE._CLASS_PRICE;
                                            } else {
                                                if (Double
                                                        .valueOf(flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE._CLASS_PRICE) < Double
                                                        .valueOf(response._FLIGHT_SEARCH_RESULT._LOWEST_PRICE)) {
                                                    response._FLIGHT_SEARCH_RESULT._LOWEST_PRICE = flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE._CLASS_PRICE;
                                                }
                                            }
                                        }

                                        // 日历价格参数
                                        flightInfovo._ORG_DATE =
                                                response._FLIGHT_SEARCH_RESULT._DEP_TIME;
                                    }

                                    // 数据处理end
                                    callback.onSuccess(response._FLIGHT_SEARCH_RESULT);
                                } else if ("1".equals(response._FLIGHT_SEARCH_RESULT._OP_RESULT)
                                        || "3".equals(response._FLIGHT_SEARCH_RESULT._OP_RESULT)) {
                                    // 航班为空
                                    callback.onSuccess(response._FLIGHT_SEARCH_RESULT);
                                } else {
                                    Tools.failureCallback(response._FLIGHT_SEARCH_RESULT._OP_RESULT,
                                            callback);
                                }
                            } catch (Exception ex) {
                                Tools.failureCallback(ex, callback);
                            }
                        } else {
                            Tools.failureCallback(response.getexception(), callback);
                        }
                    }
                });

        // Returned immediately; the same id was given to AsyncClient.sendRequest.
        return threadId;
    }

    // 往返机票查询
    public String queryFlightWF(String _ORG_CITY, String _DST_CITY, String _DEP_DATE,
            String _DEP_DATE2, String _CLASS_TYPE,
            final ResponseCallback<flightSearchResultVO> callback) {

        // Round trips also require _DEP_DATE2. Because of short-circuiting, when both dates are
        // empty only _DEP_DATE is passed to Tools.isEmpty.
        String threadId = getThreadId();
        if (Tools.isEmpty(_ORG_CITY, callback) //
                || Tools.isEmpty(_DST_CITY, callback) //
                || Tools.isEmpty(_DEP_DATE, callback) //
                || Tools.isEmpty(_DEP_DATE2, callback) //
                || Tools.isEmpty(_CLASS_TYPE, callback)) {
            return threadId;
        }
        FlightSearchWebServiceServiceSoapBinding binding = //
                new FlightSearchWebServiceServiceSoapBinding(SOAPConstants.URL_FLIGHT_SEARCH);

        flightSearchConditionVO _FLIGHT_SEARCH_CONDITION = new flightSearchConditionVO();
        // Type "WF" asks for both directions in one request. The response carries the outbound
        // flights in _FLIGHT_INFO_LIST and the return flights in _FLIGHT_INFO_LIST2.
        _FLIGHT_SEARCH_CONDITION._HC_TYPE = "WF";
        _FLIGHT_SEARCH_CONDITION._ORG_CITY = _ORG_CITY;
        _FLIGHT_SEARCH_CONDITION._DST_CITY = _DST_CITY;
        _FLIGHT_SEARCH_CONDITION._DEP_DATE = _DEP_DATE;
        // The second departure date is the only extra field compared with the one-way condition.
        _FLIGHT_SEARCH_CONDITION._DEP_DATE2 = _DEP_DATE2;

        queryFlight query_flight = new queryFlight();
        query_flight._FLIGHT_SEARCH_CONDITION = _FLIGHT_SEARCH_CONDITION;
        AsyncClient.sendRequest(threadId, binding, "queryFlight", new Object[] {query_flight},
                new AsyncCallback<queryFlightResponse>() {
                    @Override
                    public void onProcess(queryFlightResponse response) {
                        if (response.getexception() == null) {
                            try {
                                // Both lists are processed before onSuccess is called, so an error
                                // in the return list also suppresses the outbound results that
                                // were already enriched.
                                if ("0".equals(response._FLIGHT_SEARCH_RESULT._OP_RESULT)) {

                                    // 处理往程
                                    List<flightInfoVO> _FLIGHT_INFO_LIST =
                                            response._FLIGHT_SEARCH_RESULT._FLIGHT_INFO_LIST;

                                    // Outbound flights take origin, destination and calendar date
                                    // from the first-leg fields of the search result.
                                    for (flightInfoVO flightInfovo : _FLIGHT_INFO_LIST) {
                                        if (Tools.isEmpty(flightInfovo._AIRPORT_DUTY)) {
                                            flightInfovo._AIRPORT_DUTY =
                                                    response._FLIGHT_SEARCH_RESULT._AIRPORT_DUTY;
                                        }
                                        flightInfovo._ORG_CITY =
                                                response._FLIGHT_SEARCH_RESULT._ORG_CITY;
                                        flightInfovo._ORG_CITY_CH =
                                                DicDataCityCtrl.getInstance()
                                                        .getCityByShortName(flightInfovo._ORG_CITY) == null ? ""
                                                        : DicDataCityCtrl.getInstance()
                                                                .getCityByShortName(
                                                                        flightInfovo._ORG_CITY)._FULL_NAME;
                                        flightInfovo._ORG_CITY_AP =
                                                DicDataCityCtrl.getInstance()
                                                        .getCityByShortName(flightInfovo._ORG_CITY) == null ? ""
                                                        : DicDataCityCtrl.getInstance()
                                                                .getCityByShortName(
                                                                        flightInfovo._ORG_CITY)._AIRPORT;
                                        flightInfovo._DST_CITY =
                                                response._FLIGHT_SEARCH_RESULT._DST_CITY;
                                        flightInfovo._DST_CITY_CH =
                                                DicDataCityCtrl.getInstance()
                                                        .getCityByShortName(flightInfovo._DST_CITY) == null ? ""
                                                        : DicDataCityCtrl.getInstance()
                                                                .getCityByShortName(
                                                                        flightInfovo._DST_CITY)._FULL_NAME;
                                        flightInfovo._DST_CITY_AP =
                                                DicDataCityCtrl.getInstance()
                                                        .getCityByShortName(flightInfovo._DST_CITY) == null ? ""
                                                        : DicDataCityCtrl.getInstance()
                                                                .getCityByShortName(
                                                                        flightInfovo._DST_CITY)._AIRPORT;

                                        if (flightInfovo._STOP_CITY != null) {
                                            flightInfovo._STOP_CITY_CH =
                                                    DicDataCityCtrl.getInstance()
                                                            .getCityByShortName(flightInfovo._STOP_CITY) == null ? ""
                                                            : DicDataCityCtrl.getInstance()
                                                                    .getCityByShortName(
                                                                            flightInfovo._STOP_CITY)._FULL_NAME;
                                        }
                                        // Grouping works exactly as in the one-way queries,
                                        // building a fresh map for each flight.
                                        Map<String, List<classInfoVO>> map =
                                                classInfoAssort(flightInfovo._CLASS_INFO_LIST,
                                                        flightInfovo);

                                        flightInfovo._CLASS_INFO_LIST_FIRST = map
                                                .get("0");
                                        flightInfovo._CLASS_INFO_LIST_BUSINESS = map
                                                .get("1");
                                        flightInfovo._CLASS_INFO_LIST_ECONOMY = map
                                                .get("2");
                                        // Unlike the one-way queries, round-trip flights also keep
                                        // the type-3 list, and whether it is empty decides how the
                                        // default class is chosen below.
                                        flightInfovo._CLASS_INFO_LIST_SEPCIAL = map
                                                .get("3");
                                        flightInfovo._CLASS_INFO_LIST_FIRST_F = map
                                                .get("4");
                                        // 判断是否存在特殊舱位
                                        if (flightInfovo._CLASS_INFO_LIST_SEPCIAL != null
                                                && flightInfovo._CLASS_INFO_LIST_SEPCIAL.size() > 0) {
                                            Log.d("queryFlightWF", "list1 has CLASS_TYPE=3");
                                            // With special classes present, the picks list starts
                                            // with the special pick, followed by one pick per
                                            // PRIOR_ECONOMY type. get(1) therefore yields the pick
                                            // for the first PRIOR_ECONOMY type, the same class
                                            // that get(0) yields in the other branch, and the
                                            // special pick is not the default.
                                            flightInfovo._CLASS_INFO_LIST_LOWEST_PRICE = getClassInfoLowestPrice(
                                                    map, true);
                                            flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE = flightInfovo._CLASS_INFO_LIST_LOWEST_PRICE
                                                    .get(1);
                                        } else {
                                            Log.d("queryFlightWF", "list1 has not CLASS_TYPE=3");
                                            // Without special classes the plain version is used,
                                            // and index 0 is that same first-type pick, so both
                                            // branches default to the same type.
                                            flightInfovo._CLASS_INFO_LIST_LOWEST_PRICE = getClassInfoLowestPrice(map);
                                            // 取航班舱位最优的默认值
                                            flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE = flightInfovo._CLASS_INFO_LIST_LOWEST_PRICE
                                                    .get(0);
                                        }
                                        // Outbound candidates update _LOWEST_PRICE only, while the
                                        // return leg keeps its own minimum in _LOWEST_PRICE2.
                                        if ("0".equals(flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE._STORGE) == false) {
                                            // 取航程的最优舱位价格
                                            if ("".equals(response._FLIGHT_SEARCH_RESULT._LOWEST_PRICE)) {
                                                response._FLIGHT_SEARCH_RESULT._LOWEST_PRICE = flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE._CLASS_PRICE;
                                            } else {
                                                if (Double
                                                        .valueOf(flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE._CLASS_PRICE) < Double
                                                        .valueOf(response._FLIGHT_SEARCH_RESULT._LOWEST_PRICE)) {
                                                    response._FLIGHT_SEARCH_RESULT._LOWEST_PRICE = flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE._CLASS_PRICE;
                                                }
                                            }
                                        }

                                        // 日历价格参数
                                        flightInfovo._ORG_DATE =
                                                response._FLIGHT_SEARCH_RESULT._DEP_TIME;
                                    }

                                    // 处理返程

                                    List<flightInfoVO> _FLIGHT_INFO_LIST2 =
                                            response._FLIGHT_SEARCH_RESULT._FLIGHT_INFO_LIST2;

                                    // Return flights get the same enrichment, except that origin
                                    // and destination are swapped relative to the search and the
                                    // calendar date comes from _DEP_TIME2.
                                    for (flightInfoVO flightInfovo : _FLIGHT_INFO_LIST2) {
                                        if (Tools.isEmpty(flightInfovo._AIRPORT_DUTY)) {
                                            flightInfovo._AIRPORT_DUTY =
                                                    response._FLIGHT_SEARCH_RESULT._AIRPORT_DUTY;
                                        }
                                        // The return leg departs from the searched destination, so
                                        // _ORG_CITY takes the result's _DST_CITY and _DST_CITY
                                        // below takes its _ORG_CITY. The city names and airports
                                        // looked up next follow those swapped codes.
                                        flightInfovo._ORG_CITY =
                                                response._FLIGHT_SEARCH_RESULT._DST_CITY;// 对调返程的起飞降落机场
                                        flightInfovo._ORG_CITY_CH =
                                                DicDataCityCtrl.getInstance()
                                                        .getCityByShortName(flightInfovo._ORG_CITY) == null ? ""
                                                        : DicDataCityCtrl.getInstance()
                                                                .getCityByShortName(
                                                                        flightInfovo._ORG_CITY)._FULL_NAME;
                                        flightInfovo._ORG_CITY_AP =
                                                DicDataCityCtrl.getInstance()
                                                        .getCityByShortName(flightInfovo._ORG_CITY) == null ? ""
                                                        : DicDataCityCtrl.getInstance()
                                                                .getCityByShortName(
                                                                        flightInfovo._ORG_CITY)._AIRPORT;
                                        flightInfovo._DST_CITY =
                                                response._FLIGHT_SEARCH_RESULT._ORG_CITY;
                                        flightInfovo._DST_CITY_CH =
                                                DicDataCityCtrl.getInstance()
                                                        .getCityByShortName(flightInfovo._DST_CITY) == null ? ""
                                                        : DicDataCityCtrl.getInstance()
                                                                .getCityByShortName(
                                                                        flightInfovo._DST_CITY)._FULL_NAME;
                                        flightInfovo._DST_CITY_AP =
                                                DicDataCityCtrl.getInstance()
                                                        .getCityByShortName(flightInfovo._DST_CITY) == null ? ""
                                                        : DicDataCityCtrl.getInstance()
                                                                .getCityByShortName(
                                                                        flightInfovo._DST_CITY)._AIRPORT;

                                        if (flightInfovo._STOP_CITY != null) {
                                            flightInfovo._STOP_CITY_CH =
                                                    DicDataCityCtrl.getInstance()
                                                            .getCityByShortName(flightInfovo._STOP_CITY) == null ? ""
                                                            : DicDataCityCtrl.getInstance()
                                                                    .getCityByShortName(
                                                                            flightInfovo._STOP_CITY)._FULL_NAME;
                                        }
                                        Map<String, List<classInfoVO>> map =
                                                classInfoAssort(flightInfovo._CLASS_INFO_LIST,
                                                        flightInfovo);

                                        flightInfovo._CLASS_INFO_LIST_FIRST = map
                                                .get("0");
                                        flightInfovo._CLASS_INFO_LIST_BUSINESS = map
                                                .get("1");
                                        flightInfovo._CLASS_INFO_LIST_ECONOMY = map
                                                .get("2");
                                        flightInfovo._CLASS_INFO_LIST_SEPCIAL = map
                                                .get("3");
                                        flightInfovo._CLASS_INFO_LIST_FIRST_F = map
                                                .get("4");
                                        // 判断是否存在特殊舱位
                                        if (flightInfovo._CLASS_INFO_LIST_SEPCIAL != null
                                                && flightInfovo._CLASS_INFO_LIST_SEPCIAL.size() > 0) {
                                            Log.d("queryFlightWF", "list2 has CLASS_TYPE=3");
                                            flightInfovo._CLASS_INFO_LIST_LOWEST_PRICE = getClassInfoLowestPrice(
                                                    map, true);
                                            flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE = flightInfovo._CLASS_INFO_LIST_LOWEST_PRICE
                                                    .get(1);
                                        } else {
                                            Log.d("queryFlightWF", "list2 has not CLASS_TYPE=3");
                                            flightInfovo._CLASS_INFO_LIST_LOWEST_PRICE = getClassInfoLowestPrice(map);
                                            // 取航班舱位最优的默认值
                                            flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE = flightInfovo._CLASS_INFO_LIST_LOWEST_PRICE
                                                    .get(0);
                                        }

                                        // Same minimum rule as the outbound leg, but against
                                        // _LOWEST_PRICE2, so the two legs' cheapest prices are
                                        // tracked separately.
                                        if ("0".equals(flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE._STORGE) == false) {
                                            // 取航程的最优舱位价格
                                            if ("".equals(response._FLIGHT_SEARCH_RESULT._LOWEST_PRICE2)) {
                                                response._FLIGHT_SEARCH_RESULT._LOWEST_PRICE2 = flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE._CLASS_PRICE;
                                            } else {
                                                if (Double
                                                        .valueOf(flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE._CLASS_PRICE) < Double
                                                        .valueOf(response._FLIGHT_SEARCH_RESULT._LOWEST_PRICE2)) {
                                                    response._FLIGHT_SEARCH_RESULT._LOWEST_PRICE2 = flightInfovo._DEFAULT_CLASS_INFO_LOWEST_PRICE._CLASS_PRICE;
                                                }
                                            }
                                        }

                                        // 日历价格参数
                                        flightInfovo._ORG_DATE =
                                                response._FLIGHT_SEARCH_RESULT._DEP_TIME2;
                                    }
                                    // 数据处理end
                                    callback.onSuccess(response._FLIGHT_SEARCH_RESULT);
                                } else if ("1".equals(response._FLIGHT_SEARCH_RESULT._OP_RESULT)
                                        || "3".equals(response._FLIGHT_SEARCH_RESULT._OP_RESULT)) {
                                    // 航班为空时也通过onSuccess返回结果
                                    callback.onSuccess(response._FLIGHT_SEARCH_RESULT);
                                } else {
                                    // Unknown op codes fail the whole round-trip result, including
                                    // the outbound list.
                                    Tools.failureCallback(response._FLIGHT_SEARCH_RESULT._OP_RESULT,
                                            callback);
                                }
                            } catch (Exception ex) {
                                Tools.failureCallback(ex, callback);
                            }
                        } else {
                            Tools.failureCallback(response.getexception(), callback);
                        }
                    }
                });

        // The id is returned at once; both legs arrive together in one onSuccess call.
        return threadId;

    }

    // 手机发送短信验证码 -- 出票
    public String sendCaptcha(String _CONTACT_MOBILE,
            final ResponseCallback<String> callback) {
        // There is no argument check here, so an empty or null mobile number is still sent.
        String threadId = getThreadId();
        OrderSaveWebServiceServiceSoapBinding binding = //
                new OrderSaveWebServiceServiceSoapBinding(SOAPConstants.URL_ORDER_SAVE);

        // The mobile number is the only field set on the captcha condition, which is wrapped in
        // the sendCaptcha request object.
        sendCaptcha _SendCaptcha = new sendCaptcha();
        orderCaptchaConditionVO _OrderCaptchaConditionVO = new orderCaptchaConditionVO();
        _OrderCaptchaConditionVO._CONTACT_MOBILE = _CONTACT_MOBILE;
        _SendCaptcha._ORDER_CAPTCHA_REQUEST = _OrderCaptchaConditionVO;

        AsyncClient.sendRequest(_CONTACT_MOBILE, binding, "sendCaptcha",
                new Object[] {_SendCaptcha},
                new AsyncCallback<sendCaptchaResponse>() {

                    @Override
                    public void onProcess(sendCaptchaResponse response) {
                        try {
                            // Every path other than a clean "0" result, including a null response
                            // or a null result object, ends as a SOAPException with code "149010"
                            // and the message SOAPConstants holds for that key. Only an exception
                            // already carried on the response is forwarded unchanged.
                            if (response != null) {
                                if (response.getexception() == null) {
                                    if (response._ORDER_CAPTCHA_RESULT != null) {
                                        if ("0".equals(response._ORDER_CAPTCHA_RESULT._OP_RESULT)) {
                                            // On success the caller receives the server's
                                            // _RESULT_MSG string, not the whole result object.
                                            callback.onSuccess(response._ORDER_CAPTCHA_RESULT._RESULT_MSG);
                                        } else if ("9".equals(response._ORDER_CAPTCHA_RESULT._OP_RESULT)) {
                                            // Result "9" is reported with the same code and
                                            // message as every other failed outcome.
                                            Tools.failureCallback(new SOAPException("149010",
                                                            SOAPConstants.getErrorMsg("149010")),
                                                    callback);
                                        } else {
                                            // 其他失败
                                            Tools.failureCallback(new SOAPException("149010",
                                                            SOAPConstants.getErrorMsg("149010")),
                                                    callback);
                                        }
                                    } else {
                                        // 其他失败
                                        Tools.failureCallback(new SOAPException("149010",
                                                        SOAPConstants.getErrorMsg("149010")),
                                                callback);
                                    }
                                } else {
                                    // A transport-level exception skips all result checks and is
                                    // passed through as it is.
                                    Tools.failureCallback(response.getexception(), callback);
                                }
                            } else {
                                // 其他失败
                                Tools.failureCallback(new SOAPException("149010",
                                                SOAPConstants.getErrorMsg("149010")),
                                        callback);
                            }
                        } catch (Exception ex) {
                            // Exceptions thrown by the caller's own onSuccess are also caught here
                            // and reported through Tools.failureCallback.
                            Tools.failureCallback(ex, callback);
                        }
                    }
                });
        // The returned id comes from getThreadId.
        return threadId;
    }

    // saveorder接口 -- 出票 (调用saveOrder)单程
    public String saveOrderDC(orderDCBaseInfoVO _orderDCBaseInfoVO,
            orderCouponInfoVO _couponInfoVO, List<passengerInfoVO> _ADULT_LIST,
            List<passengerInfoVO> _CHILD_LIST, List<passengerInfoVO> _BABY_LIST,
            itineraryVO _ITINERARY, final ResponseCallback<orderResponseVO> callback) {
        // The id is taken first so that the early return below still yields one.
        String threadId = getThreadId();
        // Only the base info and the itinerary are checked. The passenger lists are not, yet
        // _ADULT_LIST is iterated below, so it must not be null.
        if (Tools.isEmpty(_orderDCBaseInfoVO, callback) //
                || Tools.isEmpty(_ITINERARY, callback)) {
            return threadId;
        }
        OrderSaveWebServiceServiceSoapBinding binding = //
                new OrderSaveWebServiceServiceSoapBinding(SOAPConstants.URL_ORDER_SAVE);

        // The request is assembled field by field from the caller's objects. The passenger lists
        // and itinerary are attached by reference, so the ID numbering below also changes the
        // caller's passenger objects.
        orderRequestVO _orderRequestVO = new orderRequestVO();

        // 乘机人信息
        _orderRequestVO._ADULT_LIST = _ADULT_LIST;
        // Child and baby lists may be null; they are attached as given.
        _orderRequestVO._CHILD_LIST = _CHILD_LIST;
        _orderRequestVO._BABY_LIST = _BABY_LIST;

        // 行程信息
        _orderRequestVO._ITINERARY = _ITINERARY;

        // 基础信息
        _orderRequestVO._CLASS_CODE = _orderDCBaseInfoVO._CLASS_CODE;
        _orderRequestVO._CLD_CLASS_CODE = _orderDCBaseInfoVO._CLD_CLASS_CODE;
        _orderRequestVO._CONTACT_EMAIL = _orderDCBaseInfoVO._CONTACT_EMAIL;
        _orderRequestVO._CONTACT_MOBILE = _orderDCBaseInfoVO._CONTACT_MOBILE;
        _orderRequestVO._CONTACT_NAME = _orderDCBaseInfoVO._CONTACT_NAME;
        _orderRequestVO._CONTACT_PHONE = _orderDCBaseInfoVO._CONTACT_PHONE;
        _orderRequestVO._FLIGHT_NO = _orderDCBaseInfoVO._FLIGHT_NO;
        _orderRequestVO._TOTAL_PRICE = _orderDCBaseInfoVO._TOTAL_PRICE;
        _orderRequestVO._MEMBER_ID = _orderDCBaseInfoVO._MEMBER_ID;

        _orderRequestVO._IS_ORDER_CAPTCHA = _orderDCBaseInfoVO._IS_ORDER_CAPTCHA;
        _orderRequestVO._CAPTCHA_STRING = _orderDCBaseInfoVO._CAPTCHA_STRING;
        // One-way orders always send client type "1" and _IS_YLYW "0"; the round-trip method takes
        // _IS_YLYW from its base info instead.
        _orderRequestVO._CLIENT_TYPE = "1";
        _orderRequestVO._IS_YLYW = "0";
        _orderRequestVO._M3D_CAPTCHA_RESULT = _orderDCBaseInfoVO._M3D_CAPTCHA_RESULT;

        // Without a coupon object the three coupon fields are simply not set on the request.
        if (_couponInfoVO != null) {
            _orderRequestVO._COUPON_FLAG = _couponInfoVO._COUPON_FLAG;
            _orderRequestVO._COUPON_IDS = _couponInfoVO._COUPON_IDS;
            _orderRequestVO._RULE_ID = _couponInfoVO._RULE_ID;
        }

        // 添加乘机人ID
        _orderRequestVO._ADULT_LIST = _ADULT_LIST;
        _orderRequestVO._CHILD_LIST = _CHILD_LIST;

        // Passenger IDs run across adults and then children without restarting: two adults and one
        // child get "0", "1" and "2". Babies receive no ID.
        int passengerId = 0;
        for (passengerInfoVO _passengerInfoVO : _ADULT_LIST) {
            _passengerInfoVO._PASSENGER_ID = String.valueOf(passengerId);
            passengerId++;
        }

        // A null child list is allowed and adds no IDs.
        if (_CHILD_LIST != null) {
            for (passengerInfoVO _passengerInfoVO : _CHILD_LIST) {
                _passengerInfoVO._PASSENGER_ID = String.valueOf(passengerId);
                passengerId++;
            }
        }

        saveOrder _saveOrder = new saveOrder();
        _saveOrder._ORDER_SAVE_REQUEST = _orderRequestVO;

        // The order is saved asynchronously, and the handler maps the server's two-level result
        // codes onto onSuccess or onFailure.
        AsyncClient.sendRequest(threadId, binding, "saveOrder", new Object[] {_saveOrder},
                new AsyncCallback<saveOrderResponse>() {

                    @Override
                    public void onProcess(saveOrderResponse response) {

                        if (response.getexception() == null) {
                            try {
                                // _OP_RESULT "0" means the call worked, and _ORDER_RESULT then
                                // says what happened to the order. Op codes "1" and "3" fail with
                                // the 120010 message, and any other op code goes to
                                // Tools.failureCallback.
                                if ("0".equals(response._ORDER_SAVE_RESULT._OP_RESULT)) {
                                    // Only order result "1" counts as success, and it hands the
                                    // whole result object to the caller.
                                    if ("1".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        // 正常返回
                                        callback.onSuccess(response._ORDER_SAVE_RESULT);
                                    } else if ("2".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        // Results "2", "3" and "4" keep the server's result code
                                        // on the exception but take their message from
                                        // SOAPConstants by a fixed key. Result "4" uses the same
                                        // message key as the default branch.
                                        SOAPException _SOAPException =
                                                new SOAPException(
                                                        response._ORDER_SAVE_RESULT._ORDER_RESULT,
                                                        SOAPConstants.getErrorMsg("120020"));
                                        callback.onFailure(_SOAPException);

                                    } else if ("3".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException(
                                                        response._ORDER_SAVE_RESULT._ORDER_RESULT,
                                                        SOAPConstants.getErrorMsg("120030"));
                                        callback.onFailure(_SOAPException);
                                    } else if ("4".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException(
                                                        response._ORDER_SAVE_RESULT._ORDER_RESULT,
                                                        SOAPConstants.getErrorMsg("120010"));
                                        callback.onFailure(_SOAPException);

                                    } else if ("5".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        // 用返回信息中以分号分隔的三段替换错误模板中的占位符
                                        String errorStr =
                                                response._ORDER_SAVE_RESULT._RESULT_MSG;
                                        // Result "5" expects _RESULT_MSG to hold three
                                        // semicolon-separated parts: the first replaces XXX, the
                                        // third YYY and the second ZZZ. For example, "a;b;c" sets
                                        // XXX to a, YYY to c and ZZZ to b. A message with fewer
                                        // than three parts throws on the index and is reported
                                        // through the catch below.
                                        String[] errorArray = new String[3];
                                        if (errorStr != null && !"".equals(errorStr)) {
                                            errorArray = errorStr.split(";");
                                        }
                                        String errorInfo = "";
                                        errorInfo = SOAPConstants.getErrorMsg("120040");
                                        errorInfo = errorInfo.replace("XXX", errorArray[0]);
                                        errorInfo = errorInfo.replace("YYY", errorArray[2]);
                                        errorInfo = errorInfo.replace("ZZZ", errorArray[1]);
                                        SOAPException _SOAPException =
                                                new SOAPException(
                                                        response._ORDER_SAVE_RESULT._ORDER_RESULT,
                                                        errorInfo);
                                        callback.onFailure(_SOAPException);

                                    } else if ("6".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        // Results "6" and "7" pass the server's own message
                                        // through unchanged, with the result code as the exception
                                        // code.
                                        SOAPException _SOAPException =
                                                new SOAPException(
                                                        response._ORDER_SAVE_RESULT._ORDER_RESULT,
                                                        response._ORDER_SAVE_RESULT._RESULT_MSG);
                                        callback.onFailure(_SOAPException);
                                    } else if ("7".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException(
                                                        response._ORDER_SAVE_RESULT._ORDER_RESULT,
                                                        response._ORDER_SAVE_RESULT._RESULT_MSG);
                                        callback.onFailure(_SOAPException);
                                    } else if ("8".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        // From "8" onward the exception code is not the raw result
                                        // but "149010_" followed by the result, and the message is
                                        // looked up under that same key.
                                        SOAPException _SOAPException =
                                                new SOAPException("149010_8", SOAPConstants
                                                        .getErrorMsg("149010_8"));
                                        callback.onFailure(_SOAPException);
                                    } else if ("9".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException("149010_9", SOAPConstants
                                                        .getErrorMsg("149010_9"));
                                        callback.onFailure(_SOAPException);
                                    } else if ("10".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException("149010_10", SOAPConstants
                                                        .getErrorMsg("149010_10"));
                                        callback.onFailure(_SOAPException);
                                    } else if ("11".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException("149010_11", SOAPConstants
                                                        .getErrorMsg("149010_11"));
                                        callback.onFailure(_SOAPException);
                                    } else if ("12".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException("149010_12", SOAPConstants
                                                        .getErrorMsg("149010_12"));
                                        callback.onFailure(_SOAPException);
                                    } else if ("13".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException("149010_13", SOAPConstants
                                                        .getErrorMsg("149010_13"));
                                        callback.onFailure(_SOAPException);
                                    } else if ("14".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException("149010_14", SOAPConstants
                                                        .getErrorMsg("149010_14"));
                                        callback.onFailure(_SOAPException);
                                    } else if ("15".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException("149010_15", SOAPConstants
                                                        .getErrorMsg("149010_15"));
                                        callback.onFailure(_SOAPException);
                                    } else {
                                        // 其他情况返回120010
                                        SOAPException _SOAPException =
                                                new SOAPException("120010",
                                                        SOAPConstants.getErrorMsg("120010"));
                                        // Any unlisted order result, including a null one, falls
                                        // back to code and message 120010.
                                        callback.onFailure(_SOAPException);
                                    }
                                } else if ("1".equals(response._ORDER_SAVE_RESULT._OP_RESULT)
                                        || "3".equals(response._ORDER_SAVE_RESULT._OP_RESULT)) {
                                    // These op codes never reach the order-result checks; the
                                    // caller sees the generic 120010 failure.
                                    SOAPException _SOAPException =
                                            new SOAPException("120010", SOAPConstants.getErrorMsg("120010"));
                                    callback.onFailure(_SOAPException);
                                } else {
                                    Tools.failureCallback(response._ORDER_SAVE_RESULT._OP_RESULT, callback);
                                }

                            } catch (Exception ex) {
                                // Errors in the branches above, including the index error from a
                                // short "5" message, end here as failures.
                                Tools.failureCallback(ex, callback);
                            }
                        } else {
                            Tools.failureCallback(response.getexception(), callback);
                        }
                    }
                });
        // Returned before the order result is known.
        return threadId;
    }

    // saveorder接口 -- 出票 (调用saveOrder)往返
    public String saveOrderWF(orderWFBaseInfoVO _orderWFBaseInfoVO,
            orderCouponInfoVO _couponInfoVO, List<passengerInfoVO> _ADULT_LIST,
            List<passengerInfoVO> _CHILD_LIST, List<passengerInfoVO> _BABY_LIST,
            itineraryVO _ITINERARY, final ResponseCallback<orderResponseVO> callback) {
        // Same flow as saveOrderDC. The request differs only in the second-leg class codes and
        // flight number, and in taking _IS_YLYW from the base info.
        String threadId = getThreadId();
        if (Tools.isEmpty(_orderWFBaseInfoVO, callback) //
                || Tools.isEmpty(_ITINERARY, callback)) {
            return threadId;
        }
        OrderSaveWebServiceServiceSoapBinding binding = //
                new OrderSaveWebServiceServiceSoapBinding(SOAPConstants.URL_ORDER_SAVE);

        orderRequestVO _orderRequestVO = new orderRequestVO();

        // 乘机人信息
        _orderRequestVO._ADULT_LIST = _ADULT_LIST;
        _orderRequestVO._CHILD_LIST = _CHILD_LIST;
        _orderRequestVO._BABY_LIST = _BABY_LIST;

        // 行程信息
        _orderRequestVO._ITINERARY = _ITINERARY;

        // 基础信息
        _orderRequestVO._CLASS_CODE = _orderWFBaseInfoVO._CLASS_CODE;
        _orderRequestVO._CLD_CLASS_CODE = _orderWFBaseInfoVO._CLD_CLASS_CODE;
        // The second-leg class and child class codes, together with _FLIGHT_NO2 below, describe
        // the return flight's choice.
        _orderRequestVO._CLASS_CODE2 = _orderWFBaseInfoVO._CLASS_CODE2;
        _orderRequestVO._CLD_CLASS_CODE2 = _orderWFBaseInfoVO._CLD_CLASS_CODE2;
        _orderRequestVO._CONTACT_EMAIL = _orderWFBaseInfoVO._CONTACT_EMAIL;
        _orderRequestVO._CONTACT_MOBILE = _orderWFBaseInfoVO._CONTACT_MOBILE;
        _orderRequestVO._CONTACT_NAME = _orderWFBaseInfoVO._CONTACT_NAME;
        _orderRequestVO._CONTACT_PHONE = _orderWFBaseInfoVO._CONTACT_PHONE;
        _orderRequestVO._FLIGHT_NO = _orderWFBaseInfoVO._FLIGHT_NO;
        _orderRequestVO._FLIGHT_NO2 = _orderWFBaseInfoVO._FLIGHT_NO2;
        _orderRequestVO._TOTAL_PRICE = _orderWFBaseInfoVO._TOTAL_PRICE;
        _orderRequestVO._MEMBER_ID = _orderWFBaseInfoVO._MEMBER_ID;
        _orderRequestVO._IS_ORDER_CAPTCHA = _orderWFBaseInfoVO._IS_ORDER_CAPTCHA;
        _orderRequestVO._CAPTCHA_STRING = _orderWFBaseInfoVO._CAPTCHA_STRING;
        _orderRequestVO._CLIENT_TYPE = "1";
        // Unlike the one-way order, this flag comes from the caller's base info rather than a
        // fixed "0".
        _orderRequestVO._IS_YLYW = _orderWFBaseInfoVO._IS_YLYW;
        _orderRequestVO._M3D_CAPTCHA_RESULT = _orderWFBaseInfoVO._M3D_CAPTCHA_RESULT;

        if (_couponInfoVO != null) {
            _orderRequestVO._COUPON_FLAG = _couponInfoVO._COUPON_FLAG;
            _orderRequestVO._COUPON_IDS = _couponInfoVO._COUPON_IDS;
            _orderRequestVO._RULE_ID = _couponInfoVO._RULE_ID;
        }

        // 添加乘机人ID
        int passengerId = 0;
        // IDs are numbered exactly as in saveOrderDC, so a null adult list throws here before any
        // request is sent.
        for (passengerInfoVO _passengerInfoVO : _ADULT_LIST) {
            _passengerInfoVO._PASSENGER_ID = String.valueOf(passengerId);
            passengerId++;
        }

        if (_CHILD_LIST != null) {
            for (passengerInfoVO _passengerInfoVO : _CHILD_LIST) {
                _passengerInfoVO._PASSENGER_ID = String.valueOf(passengerId);
                passengerId++;
            }
        }

        saveOrder _saveOrder = new saveOrder();
        _saveOrder._ORDER_SAVE_REQUEST = _orderRequestVO;

        // The same saveOrder operation is used for both order types; the request contents differ.
        AsyncClient.sendRequest(threadId, binding, "saveOrder", new Object[] {_saveOrder},
                new AsyncCallback<saveOrderResponse>() {

                    @Override
                    public void onProcess(saveOrderResponse response) {

                        if (response.getexception() == null) {
                            try {
                                // Result codes are decoded as in saveOrderDC, with one exception
                                // noted below.
                                if ("0".equals(response._ORDER_SAVE_RESULT._OP_RESULT)) {
                                    if ("1".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        // 正常返回
                                        callback.onSuccess(response._ORDER_SAVE_RESULT);
                                    } else if ("2".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException(
                                                        response._ORDER_SAVE_RESULT._ORDER_RESULT,
                                                        SOAPConstants.getErrorMsg("120020"));
                                        callback.onFailure(_SOAPException);

                                    } else if ("3".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException(
                                                        response._ORDER_SAVE_RESULT._ORDER_RESULT,
                                                        SOAPConstants.getErrorMsg("120030"));
                                        callback.onFailure(_SOAPException);
                                    } else if ("4".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException(
                                                        response._ORDER_SAVE_RESULT._ORDER_RESULT,
                                                        SOAPConstants.getErrorMsg("120010"));
                                        callback.onFailure(_SOAPException);

                                    } else if ("5".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        // 用返回信息中以分号分隔的三段替换错误模板中的占位符
                                        String errorStr =
                                                response._ORDER_SAVE_RESULT._RESULT_MSG;
                                        // Same three-part template handling as saveOrderDC, with
                                        // XXX, YYY and ZZZ taking the first, third and second
                                        // parts.
                                        String[] errorArray = new String[3];
                                        if (errorStr != null && !"".equals(errorStr)) {
                                            errorArray = errorStr.split(";");
                                        }
                                        String errorInfo = "";
                                        errorInfo = SOAPConstants.getErrorMsg("120040");
                                        errorInfo = errorInfo.replace("XXX", errorArray[0]);
                                        errorInfo = errorInfo.replace("YYY", errorArray[2]);
                                        errorInfo = errorInfo.replace("ZZZ", errorArray[1]);
                                        SOAPException _SOAPException =
                                                new SOAPException(
                                                        response._ORDER_SAVE_RESULT._ORDER_RESULT,
                                                        errorInfo);
                                        callback.onFailure(_SOAPException);

                                    } else if ("6".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException(
                                                        response._ORDER_SAVE_RESULT._ORDER_RESULT,
                                                        response._ORDER_SAVE_RESULT._RESULT_MSG);
                                        callback.onFailure(_SOAPException);
                                    } else if ("7".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException(
                                                        response._ORDER_SAVE_RESULT._ORDER_RESULT,
                                                        response._ORDER_SAVE_RESULT._RESULT_MSG);
                                        callback.onFailure(_SOAPException);
                                    } else if ("8".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException("149010_8", SOAPConstants
                                                        .getErrorMsg("149010_8"));
                                        callback.onFailure(_SOAPException);
                                    } else if ("9".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException("149010_9", SOAPConstants
                                                        .getErrorMsg("149010_9"));
                                        callback.onFailure(_SOAPException);
                                    } else if ("11".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        // There is no branch for result "10" here, so a "10" on a
                                        // round-trip order reaches the default 120010 branch.
                                        SOAPException _SOAPException =
                                                new SOAPException("149010_11", SOAPConstants
                                                        .getErrorMsg("149010_11"));
                                        callback.onFailure(_SOAPException);
                                    } else if ("12".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException("149010_12", SOAPConstants
                                                        .getErrorMsg("149010_12"));
                                        callback.onFailure(_SOAPException);
                                    } else if ("13".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException("149010_13", SOAPConstants
                                                        .getErrorMsg("149010_13"));
                                        callback.onFailure(_SOAPException);
                                    } else if ("14".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException("149010_14", SOAPConstants
                                                        .getErrorMsg("149010_14"));
                                        callback.onFailure(_SOAPException);
                                    } else if ("15".equals(response._ORDER_SAVE_RESULT._ORDER_RESULT)) {
                                        SOAPException _SOAPException =
                                                new SOAPException("149010_15", SOAPConstants
                                                        .getErrorMsg("149010_15"));
                                        callback.onFailure(_SOAPException);
                                    } else {
                                        // Unlisted order results fall back to the 120010 code and
                                        // message.
                                        SOAPException _SOAPException =
                                                new SOAPException("120010",
                                                        SOAPConstants.getErrorMsg("120010"));
                                        callback.onFailure(_SOAPException);
                                    }
                                } else if ("1".equals(response._ORDER_SAVE_RESULT._OP_RESULT)
                                        || "3".equals(response._ORDER_SAVE_RESULT._OP_RESULT)) {
                                    // As in the one-way order, op codes "1" and "3" are reported
                                    // as the generic 120010 failure.
                                    SOAPException _SOAPException =
                                            new SOAPException("120010",
                                                    SOAPConstants.getErrorMsg("120010"));
                                    callback.onFailure(_SOAPException);
                                } else {
                                    // Remaining op codes are passed as strings to
                                    // Tools.failureCallback.
                                    Tools.failureCallback(response._ORDER_SAVE_RESULT._OP_RESULT, callback);
                                }

                            } catch (Exception ex) {
                                Tools.failureCallback(ex, callback);
                            }
                        } else {
                            Tools.failureCallback(response.getexception(), callback);
                        }
                    }
                });
        return threadId;
    }

    /**
     * 计算机票价格的接口
     *
     * @param _ADULT_SIZE           成人数量
     * @param _CHILD_SIZE           儿童数量
     * @param babyNum               婴儿数量
     * @param _OILTAX_ADULT         成人燃油
     * @param _OILTAX_CHILD         儿童燃油
     * @param _AIRPORT_DUTY         机场建设费
     * @param _CLASS_CODE           舱位名称（飞机票页面选择的舱位）
     * @param _CLASS_PRICE          舱位价格（飞机票页面选择的舱位的价格）
     * @param _STORGE               该舱位的库存（飞机票页面选择的舱位的库存）
     * @param _DISCOUNT             该舱位的打折率（飞机票页面选择的舱位的打折率）
     * @param _Y_PUBLIC_CLASS_PRICE 该航班的Y舱位价格
     * @param _Y_STORGE             该航班的Y舱位的库存
     * @param _PUBLIC_CLASS_PRICE   该航班的公布价
     * @return 计算结果（是否可预定、结果代码、总价、儿童舱位）
     */
    public TicketPrice calculateTicketPrice(int _ADULT_SIZE, int _CHILD_SIZE, int babyNum,
            String _OILTAX_ADULT,
            String _OILTAX_CHILD, String _AIRPORT_DUTY, String _CLASS_CODE,
            String _CLASS_PRICE,
            String _STORGE, String _DISCOUNT, String _Y_PUBLIC_CLASS_PRICE, String _Y_STORGE,
            String _PUBLIC_CLASS_PRICE) {
        // Each result starts from the TicketPrice defaults, with _FLAG false and every string
        // null. Each branch below sets either _CODE or _TOTAL_PRICE, never both.
        TicketPrice ticketPrice = new TicketPrice();
        // Every numeric input must be a plain integer string. A value such as "850.0" or an empty
        // string makes Integer.parseInt throw NumberFormatException, which this method does not
        // catch.
        int _class_price = Integer.parseInt(_CLASS_PRICE);
        int _storge = Integer.parseInt(_STORGE);
        int _y_public_class_price = Integer.parseInt(_Y_PUBLIC_CLASS_PRICE);
        int _public_class_price = Integer.parseInt(_PUBLIC_CLASS_PRICE);
        int _y_storge = Integer.parseInt(_Y_STORGE);
        int _oiltax_adult = Integer.parseInt(_OILTAX_ADULT);
        int _oiltax_child = Integer.parseInt(_OILTAX_CHILD);
        int _airport_duty = Integer.parseInt(_AIRPORT_DUTY);
        int _discount = Integer.parseInt(_DISCOUNT);
        // storge starts as the adult count. In several branches the child count is added before it
        // is compared with the selected class's stock.
        int storge = _ADULT_SIZE;
        // 第一阶段，判断选择的舱位是ADP儿童问题
        if ("ADP".contains(_CLASS_CODE)) {// 选择的舱位是P、A、D
            // The class test uses String.contains on "ADP", so the single-letter codes A, D or P
            // qualify. Any child or baby rules these classes out: P gives code "4", and A or D
            // give "3".
            if (_CHILD_SIZE > 0 || babyNum > 0) {// 选ADP舱位，但含有儿童或婴儿，不能预约
                ticketPrice._FLAG = false;
                if ("P".equalsIgnoreCase(_CLASS_CODE)) {
                    ticketPrice._CODE = "4";// 选择P舱位且含有儿童,不能预约。
                } else {
                    ticketPrice._CODE = "3";// 含有儿童,不能预约。
                }
            } else {
                // Only adults can book here, so adults alone are compared with the class stock.
                // With 3 adults and stock 2 the result is code "2". Otherwise the total skips
                // getPrice: 2 adults at 500 + 50 fuel + 50 duty give "1200".
                if (storge > _storge) {
                    ticketPrice._FLAG = false;
                    ticketPrice._CODE = "2";// "预约失败，您所选航班/舱位的库存不够。";
                } else {
                    // 价格正常返回
                    ticketPrice._TOTAL_PRICE =
                            String.valueOf((_class_price + _oiltax_adult + _airport_duty)
                                    * _ADULT_SIZE);
                    ticketPrice._FLAG = true;
                }
            }// 第二阶段，判断选择的舱位是F、C舱
        } else if ("FC".contains(_CLASS_CODE)) {
            // F and C count adults and children against the same class stock. Children and babies
            // are both priced from the flight's published price, which is passed as the child base
            // and the baby base.
            storge = storge + _CHILD_SIZE;
            if (storge > _storge) {
                ticketPrice._FLAG = false;
                ticketPrice._CODE = "2";// "预约失败，您所选航班/舱位的库存不够。";
            } else {
                // 价格正常返回
                ticketPrice._TOTAL_PRICE =
                        String.valueOf(getPrice(_oiltax_adult,
                                _oiltax_child,
                                _airport_duty,
                                _ADULT_SIZE,
                                _CHILD_SIZE,
                                babyNum,
                                _class_price,
                                _public_class_price,
                                _public_class_price));
                ticketPrice._FLAG = true;
                // 如果有儿童返回选择的舱位类型
                if (_CHILD_SIZE > 0) {
                    // Children fly in the selected F or C class, so its code becomes the child
                    // class code.
                    ticketPrice._CLD_CLASS_CODE = _CLASS_CODE;
                }
            }// 第三阶段，判断选择的舱位不是F、C、ADP，打折率>=50
        } else if (_discount >= 50) {
            // 判断如果选择的舱位是Y舱，
            if ("Y".equalsIgnoreCase(_CLASS_CODE)) {
                // With a discount of 50 or more and Y selected, adults and children share the Y
                // stock. The Y published price is the base for both child and baby fares.
                storge = storge + _CHILD_SIZE;
                if (storge > _storge) {
                    ticketPrice._FLAG = false;
                    ticketPrice._CODE = "2";// "预约失败，您所选航班/舱位的库存不够。";
                } else {
                    // 价格正常返回
                    ticketPrice._TOTAL_PRICE =
                            String.valueOf(getPrice(_oiltax_adult,
                                    _oiltax_child,
                                    _airport_duty,
                                    _ADULT_SIZE,
                                    _CHILD_SIZE,
                                    babyNum,
                                    _class_price,
                                    _y_public_class_price,
                                    _y_public_class_price));
                    ticketPrice._FLAG = true;
                    // 如果有儿童返回选择的舱位类型
                    if (_CHILD_SIZE > 0) {
                        ticketPrice._CLD_CLASS_CODE = "Y";
                    }
                }
            } else {
                // With a discount of 50 or more and another class, adults are checked against the
                // selected class stock and children separately against Y stock, because children
                // are booked into Y. Example: 2 adults, 1 child, stock 3 and Y stock 0 give code
                // "2".
                if (_ADULT_SIZE > _storge) {
                    ticketPrice._FLAG = false;
                    ticketPrice._CODE = "2";// "预约失败，您所选航班/舱位的库存不够。";
                } else if (_CHILD_SIZE > _y_storge) {
                    ticketPrice._FLAG = false;
                    ticketPrice._CODE = "2";// "预约失败，您所选航班/舱位的库存不够。";
                } else {
                    // 价格正常返回
                    ticketPrice._TOTAL_PRICE =
                            String.valueOf(getPrice(_oiltax_adult,
                                    _oiltax_child,
                                    _airport_duty,
                                    _ADULT_SIZE,
                                    _CHILD_SIZE,
                                    babyNum,
                                    _class_price,
                                    _y_public_class_price,
                                    _y_public_class_price));
                    ticketPrice._FLAG = true;
                    // 如果有儿童返回选择的舱位类型
                    if (_CHILD_SIZE > 0) {
                        ticketPrice._CLD_CLASS_CODE = "Y";
                    }
                }
            }// 第四阶段，选择的不是ADP、FC，且打折率<50
        } else {
            // 判断如果选择的舱位是Y舱和选择其它舱位的
            if ("Y".equalsIgnoreCase(_CLASS_CODE)) {
                // With a discount below 50 and Y selected, children are priced from twice the
                // selected class price, while babies still use the Y published price. Example:
                // class price 300 gives a child base of 600, so 600 × 0.05 = 30, and 30 × 10 = 300
                // plus child fuel.
                storge = storge + _CHILD_SIZE;
                if (storge > _storge) {
                    ticketPrice._FLAG = false;
                    ticketPrice._CODE = "2";// "预约失败，您所选航班/舱位的库存不够。";
                } else {
                    // 价格正常返回
                    ticketPrice._TOTAL_PRICE =
                            String.valueOf(getPrice(_oiltax_adult,
                                    _oiltax_child,
                                    _airport_duty,
                                    _ADULT_SIZE,
                                    _CHILD_SIZE,
                                    babyNum,
                                    _class_price,
                                    _class_price * 2,
                                    _y_public_class_price));
                    ticketPrice._FLAG = true;
                    // 如果有儿童返回选择的舱位类型
                    if (_CHILD_SIZE > 0) {
                        ticketPrice._CLD_CLASS_CODE = "Y";
                    }
                }
            } else {
                // With a discount below 50 and another class, if adults plus children fit the
                // class stock, children stay in the selected class with twice its price as their
                // base. Only when they do not fit are adults checked against the class stock and
                // children against Y stock, in which case children move to Y and are priced from
                // the Y published price.
                storge = storge + _CHILD_SIZE;
                if (storge > _storge) {
                    // 判断成人人数大于舱位的库存
                    if (_ADULT_SIZE > _storge) {
                        ticketPrice._FLAG = false;
                        ticketPrice._CODE = "2";// "预约失败，您所选航班/舱位的库存不够。";
                    } else if (_CHILD_SIZE > _y_storge) {
                        // 判断儿童大于Y舱的库存
                        ticketPrice._FLAG = false;
                        ticketPrice._CODE = "2";// "预约失败，您所选航班/舱位的库存不够。";
                    } else {
                        // 价格正常返回
                        ticketPrice._TOTAL_PRICE =
                                String.valueOf(getPrice(_oiltax_adult,
                                        _oiltax_child,
                                        _airport_duty,
                                        _ADULT_SIZE,
                                        _CHILD_SIZE,
                                        babyNum,
                                        _class_price,
                                        _y_public_class_price,
                                        _y_public_class_price));
                        ticketPrice._FLAG = true;
                        // 如果有儿童返回选择的舱位类型
                        if (_CHILD_SIZE > 0) {
                            ticketPrice._CLD_CLASS_CODE = "Y";
                        }
                    }
                } else {
                    // 价格正常返回
                    ticketPrice._TOTAL_PRICE =
                            String.valueOf(getPrice(_oiltax_adult,
                                    _oiltax_child,
                                    _airport_duty,
                                    _ADULT_SIZE,
                                    _CHILD_SIZE,
                                    babyNum,
                                    _class_price,
                                    _class_price * 2,
                                    _y_public_class_price));
                    ticketPrice._FLAG = true;
                    // 如果有儿童返回选择的舱位类型
                    if (_CHILD_SIZE > 0) {
                        ticketPrice._CLD_CLASS_CODE = _CLASS_CODE;
                    }
                }
            }

        }
        // _CLD_CLASS_CODE is set only on success with at least one child, and never in the A/D/P
        // branch.
        return ticketPrice;
    }

    /**
     * 计算机票价格
     *
     * @param _oiltax_adult         成人燃油
     * @param _oiltax_child         儿童燃油
     * @param _airport_duty         机场建设费
     * @param _adult_size           成人数量
     * @param _child_size           儿童数量
     * @param babySize              婴儿数量
     * @param _adult_class_price    成人舱位价格
     * @param _child_class_price    儿童票价计算基数（按其5%取整后乘10）
     * @param babyClassPrice        婴儿票价计算基数（按其1%取整后乘10）
     * @return 总价
     */
    private int getPrice(int _oiltax_adult, int _oiltax_child, int _airport_duty, int _adult_size,
            int _child_size, int babySize, int _adult_class_price, int _child_class_price,
            int babyClassPrice) {
        // 成人单价
        int single_adult_total = _adult_class_price + _oiltax_adult + _airport_duty;
        // 成人多票总价
        int multiple_adult_total = single_adult_total * _adult_size;

        // Each adult pays class price + adult fuel + duty, as computed just above, while children
        // and babies pay no airport duty. The child fare is 5% of the base, rounded, times 10,
        // plus child fuel: a base of 1000 gives 50 and so 500, and a base of 1230 gives 61.5,
        // rounded to 62, so 620.
        float _half_class_price = (float) (_child_class_price * 0.05);
        // 儿童单价
        int single_child_total = Math.round(_half_class_price) * 10 + _oiltax_child;
        // 儿童多票总价
        int multiple_child_total = single_child_total * _child_size;

        int i;
        // Babies add the rounded 1% of their base, times 10, each, with no fuel or duty. For
        // example, a base of 1000 gives 10, so 100 per baby, and a base of 1230 gives 12.3,
        // rounded to 12, so 120.
        if (babySize > 0) {// 判断有婴儿的情况

            float babyPrice = (float) (babyClassPrice * 0.01);
            int babyTotalPrice = (Math.round(babyPrice) * 10) * babySize;
            i = multiple_adult_total + multiple_child_total + babyTotalPrice;
        } else {// 没婴儿的情况
            i = multiple_adult_total + multiple_child_total;
        }

        // Example total: 2 adults at 600 + 50 + 50, one child on base 1000 with fuel 20, and one
        // baby on base 1000 give 1400 + 520 + 100 = 2020.
        return i;
    }

    /**
     * Initialization-on-demand holder: the JVM creates the nested class, and with it the
     * controller, during class initialisation on first access. That initialisation is thread-safe
     * without explicit locking.
     */
    private static class TicketBookingCtrlHolder {
        public static TicketBookingCtrl instance = new TicketBookingCtrl();
    }

    // 将舱位信息根据舱位分组，并存放到map里面
    private Map<String, List<classInfoVO>> classInfoAssort(List<classInfoVO> classInfoVOList,
            flightInfoVO flightInfoVO1) {
        // Always returns a new map with exactly the five keys "0" to "4", even when the input list
        // is empty, so map.get on those keys never returns null. A null class list throws in the
        // first loop.
        Map<String, List<classInfoVO>> map = new HashMap<String, List<classInfoVO>>();
        List<classInfoVO> lowestFirstList = new ArrayList<classInfoVO>();// 类型为0且不是F舱的舱位
        List<classInfoVO> firstList = new ArrayList<classInfoVO>();// 类型为0的F舱
        List<classInfoVO> _CLASS_INFO_LIST_BUSINESS = new ArrayList<classInfoVO>();// 公务舱
        List<classInfoVO> _CLASS_INFO_LIST_ECONOMY = new ArrayList<classInfoVO>();// 经济舱
        List<classInfoVO> spcialList = new ArrayList<classInfoVO>();// 特殊舱
        // 获取Y舱信息
        yClassInfoVO _Y_INFO = new yClassInfoVO();
        // 存在非Y舱位时，先以航班基础价作为Y舱信息的默认值
        for (classInfoVO classInfo : classInfoVOList) {
            // If any class other than Y exists, the shared Y record first gets stock "0" and the
            // flight's base price. A real Y class met in the next loop overwrites both values, and
            // with only Y classes this default is skipped.
            if (!"Y".equalsIgnoreCase(classInfo._CLASS_CODE)) {
                _Y_INFO._Y_STORGE = "0";
                _Y_INFO._Y_PUBLIC_CLASS_PRICE = flightInfoVO1._BASE_PRICE;
                break;
            }
        }
        // 根据接口返回结果格式调整
        for (classInfoVO classInfovo : classInfoVOList) {
            // 判断库存是否不是数字
            if (stringArrayContainsElement(SOAPConstants.ARABIC_NUMERALS, classInfovo._STORGE) == false) {
                // 库存不是数字时，判断是否为A，若为A则库存返回10，否则库存返回0
                if ("A".equalsIgnoreCase(classInfovo._STORGE)) {
                    // Stock values not found in SOAPConstants.ARABIC_NUMERALS are rewritten: "A"
                    // in any case becomes "10", and anything else, including null, becomes "0".
                    // After this, later code can test stock simply against "0".
                    classInfovo._STORGE = "10";
                } else {
                    classInfovo._STORGE = "0";
                }
            }
            // Stock is normalised before the Y check, so the Y record always receives the
            // normalised value.
            if ("Y".equalsIgnoreCase(classInfovo._CLASS_CODE)) {
                // 存在Y舱
                _Y_INFO._Y_STORGE = classInfovo._STORGE;
                _Y_INFO._Y_PUBLIC_CLASS_PRICE = classInfovo._PUBLIC_CLASS_PRICE;
            }
            // Every class of this flight gets the same yClassInfoVO instance. Values set when the
            // Y class is reached later in the list are therefore also seen by classes handled
            // earlier.
            classInfovo._Y_INFO = _Y_INFO;
            // Type "0" is split by code: F goes to the list stored under key "4", and all other
            // type-0 codes go under key "0". Types other than 0 to 3 are left out of every list,
            // although their stock was normalised and the Y record attached.
            if ("0".equals(classInfovo._CLASS_TYPE)) {
                if ("F".equalsIgnoreCase(classInfovo._CLASS_CODE)) {
                    firstList.add(classInfovo);
                } else {
                    lowestFirstList.add(classInfovo);
                }
            } else if ("1".equals(classInfovo._CLASS_TYPE)) {
                _CLASS_INFO_LIST_BUSINESS.add(classInfovo);
            } else if ("2".equals(classInfovo._CLASS_TYPE)) {
                _CLASS_INFO_LIST_ECONOMY.add(classInfovo);
            } else if ("3".equals(classInfovo._CLASS_TYPE)) {
                spcialList.add(classInfovo);
            }
        }
        // 分别对各种舱位按照价格进行排序
        classInfoSortByPrice(lowestFirstList);
        // Each list is sorted by ascending numeric price, so index 0 is the cheapest and the pick
        // loops can stop at the first entry with stock.
        classInfoSortByPrice(firstList);
        classInfoSortByPrice(_CLASS_INFO_LIST_BUSINESS);
        classInfoSortByPrice(_CLASS_INFO_LIST_ECONOMY);
        classInfoSortByPrice(spcialList);

        // The key strings match the _CLASS_TYPE values, except that "4" holds the F classes split
        // out of type "0".
        map.put("0", lowestFirstList);
        map.put("1", _CLASS_INFO_LIST_BUSINESS);
        map.put("2", _CLASS_INFO_LIST_ECONOMY);
        map.put("3", spcialList);
        map.put("4", firstList);
        return map;
    }

    // 获取map中舱位价格最低的舱位
    private List<classInfoVO> getClassInfoLowestPrice(Map<String, List<classInfoVO>> map) {
        // Builds one pick per type, in SOAPConstants.PRIOR_ECONOMY order. Every entry in that
        // array must be one of the keys "0" to "4"; otherwise map.get returns null and the loop
        // throws.
        String[] class_type_sort = SOAPConstants.PRIOR_ECONOMY;// 舱位类型的优先顺序
        List<classInfoVO> list = new ArrayList<classInfoVO>();
        for (int i = 0, len = class_type_sort.length; i < len; i++) {
            List<classInfoVO> classInfoList = map.get(class_type_sort[i]);
            // Because the lists are price-sorted, the first class whose stock is not "0" is the
            // cheapest bookable one of that type.
            for (classInfoVO vo : classInfoList) {
                // 判断库存是否为零
                if ("0".equals(vo._STORGE) == false) {
                    list.add(vo);
                    break;
                }
            }
            // 判断上面的循环是否正常没有添加到list中
            if (list.size() <= i) {
                // list.size() <= i shows that this type added nothing, because each earlier type
                // added exactly one entry. A missing type gets a placeholder with stock "0" and
                // price "1000000", and a sold-out type falls back to its cheapest class. Example:
                // [400 sold out, 600 stock 3] picks 600, while [400 sold out] picks 400 with stock
                // "0".
                if (classInfoList.isEmpty()) {
                    // 说明该类型的舱位不存在,手动添加该类型舱位的信息到list
                    classInfoVO vo = new classInfoVO();
                    vo._CLASS_TYPE = class_type_sort[i];
                    vo._STORGE = "0";
                    vo._CLASS_PRICE = "1000000";
                    list.add(vo);
                } else {
                    // 如果该类型舱位都没有剩余，则取最便宜的
                    list.add(classInfoList.get(0));
                }
            }
        }
        return list;
    }

    // 存在特殊舱位时，先取特殊舱位中价格最低的舱位
    private List<classInfoVO> getClassInfoLowestPrice(Map<String, List<classInfoVO>> map,
            boolean hasSpecial) {
        // With hasSpecial true the result starts with a pick from the type-3 list, shifting every
        // regular pick one index to the right. With false it builds the same list as the
        // one-argument version.
        String[] class_type_sort = SOAPConstants.PRIOR_ECONOMY;// 舱位类型的优先顺序
        List<classInfoVO> list = new ArrayList<classInfoVO>();
        boolean isAdd = false;
        if (hasSpecial) {
            List<classInfoVO> classInfoList = map.get("3");
            for (classInfoVO vo : classInfoList) {
                if ("0".equals(vo._STORGE) == false) {
                    list.add(vo);
                    isAdd = true;
                    break;
                }
            }
            // 判断上面的循环是否正常没有添加到list中
            if (!isAdd) {
                // An isAdd flag is used instead of the size test, because the extra special pick
                // would put list.size() out of step with the loop index. A missing or sold-out
                // special type gets the same placeholder or cheapest-class fallback as a regular
                // type.
                if (classInfoList.isEmpty()) {
                    // 说明该类型的舱位不存在,手动添加该类型舱位的信息到list
                    classInfoVO vo = new classInfoVO();
                    vo._CLASS_TYPE = "3";
                    vo._STORGE = "0";
                    vo._CLASS_PRICE = "1000000";
                    list.add(vo);
                } else {
                    // 如果该类型舱位都没有剩余，则取最便宜的
                    list.add(classInfoList.get(0));
                }
            }
        }

        // isAdd is reset for each type, so each regular type contributes exactly one entry
        // regardless of the special pick.
        for (int i = 0, len = class_type_sort.length; i < len; i++) {
            List<classInfoVO> classInfoList = map.get(class_type_sort[i]);
            isAdd = false;
            for (classInfoVO vo : classInfoList) {
                // 判断库存是否为零
                if ("0".equals(vo._STORGE) == false) {
                    list.add(vo);
                    isAdd = true;
                    break;
                }
            }
            // 判断上面的循环是否正常没有添加到list中
            if (!isAdd) {
                if (classInfoList.isEmpty()) {
                    // 说明该类型的舱位不存在,手动添加该类型舱位的信息到list
                    classInfoVO vo = new classInfoVO();
                    vo._CLASS_TYPE = class_type_sort[i];
                    vo._STORGE = "0";
                    vo._CLASS_PRICE = "1000000";
                    list.add(vo);
                } else {
                    // 如果该类型舱位都没有剩余，则取最便宜的
                    list.add(classInfoList.get(0));
                }
            }
        }
        return list;
    }

    // 将舱位信息按照价格进行排序
    private void classInfoSortByPrice(List<classInfoVO> classInfoVOList) {
        // 按照价格从低到高排列
        Collections.sort(classInfoVOList, new Comparator<classInfoVO>() {
            @Override
            public int compare(classInfoVO arg0, classInfoVO arg1) {
                // Prices are parsed as doubles on every comparison. A null or non-numeric
                // _CLASS_PRICE throws out of Collections.sort and up to the response handler's
                // catch. The sort is stable, so equal prices keep the server's order.
                double price0, price1;
                price0 = Double.valueOf(arg0._CLASS_PRICE);
                price1 = Double.valueOf(arg1._CLASS_PRICE);
                return Double.valueOf(price0).compareTo(price1);
            }
        });// 逆序可 将 price0、price1 调换顺序
    }

    /***
     * 判断某数组是否包含某个元素
     *
     * @param stringArray 数组
     * @param source      元素
     * @return 是否包含
     */
    private boolean stringArrayContainsElement(String stringArray[], String source) {
        // Linear search that stops at the first match. Because equals is called on the array
        // element, a null source gives false.
        boolean flag = false;
        for (int i = 0, len = stringArray.length; i < len; i++) {
            String tem = stringArray[i];
            if (tem.equals(source)) {
                flag = true;
                break;
            }
        }

        return flag;
    }

    // 返回计算之后机票的各种属性值
    public class TicketPrice {
        /**
         * Stays false unless a branch of calculateTicketPrice finds enough stock. TicketPrice is
         * an inner class, so instances are created through a controller instance.
         */
        public boolean _FLAG = false;// 计算是否可预定
        /**
         * Holds "2" for too little stock, or "3" or "4" for A, D or P with children or babies,
         * where "4" is P. It stays null on success.
         */
        public String _CODE = null;// 不可预定时的结果代码
        /**
         * Decimal string of the int total, and null when the booking is refused.
         */
        public String _TOTAL_PRICE = null;// 总机票价格
        /**
         * Set only on success with children: to the selected F or C code, to "Y", or to the
         * selected code in the low-discount branch where children fit its stock.
         */
        public String _CLD_CLASS_CODE = null;// 儿童舱位,默认空
    }
}
