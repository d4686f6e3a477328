/*
 * Runs the full-channel search service calls (by member identity, by ticket number, by passenger
 * details, and ticket detail by segment) and reports each outcome on a typed ResponseCallback.
 * Every public method follows the same path. It takes an id from getThreadId and checks the
 * required arguments with Tools.isEmpty. It then fills a condition VO, sends it through
 * AsyncClient to SOAPConstants.URL_FULL_CHANNEL_SEARCH, and returns the id at once, while the
 * anonymous AsyncCallback later calls onSuccess or a failure route. The methods share no state
 * beyond the singleton instance and may be called in any order.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.newui.fullchannel.SearchFullchannelWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.newui.fullchannel.fullchannelVO;
import com.neusoft.szair.model.newui.fullchannel.search;
import com.neusoft.szair.model.newui.fullchannel.searchByTicketNo;
import com.neusoft.szair.model.newui.fullchannel.searchByTicketNoResponse;
import com.neusoft.szair.model.newui.fullchannel.searchFullchannelConditionVO;
import com.neusoft.szair.model.newui.fullchannel.searchFullchannelResultVO;
import com.neusoft.szair.model.newui.fullchannel.searchPassenger;
import com.neusoft.szair.model.newui.fullchannel.searchPassengerConditionVO;
import com.neusoft.szair.model.newui.fullchannel.searchPassengerResponse;
import com.neusoft.szair.model.newui.fullchannel.searchPassengerResultVO;
import com.neusoft.szair.model.newui.fullchannel.searchResponse;
import com.neusoft.szair.model.newui.fullchannel.searchTicketNoConditionVO;
import com.neusoft.szair.model.newui.fullchannel.searchTicketNoResultVO;
import com.neusoft.szair.model.newui.fullchannel.ticketInfo;
import com.neusoft.szair.model.newui.fullchannel.ticketInfoConditionVO;
import com.neusoft.szair.model.newui.fullchannel.ticketInfoResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;

public class SearchFullchannelCtrl extends BaseCtrl {
    private SearchFullchannelCtrl() {
    }

    /**
     * Returns the single instance, created by the JVM when SearchFullchannelCtrlHolder is first
     * initialized on the first call here.
     */
    public static SearchFullchannelCtrl getInstance() {
        return SearchFullchannelCtrlHolder.instance;
    }

    private static class SearchFullchannelCtrlHolder {
        public static SearchFullchannelCtrl instance = new SearchFullchannelCtrl();
    }

    /**
     * Sends a paged "search" request for one identity number and flight type and delivers the
     * whole searchFullchannelResultVO on success. The return value is the thread id whether or not
     * the request was sent.
     */
    public String search(String _INDVL_ID_NBR, String FLIGHT_TYPE, Integer _PAGE_COUNT, Integer _PAGE_INDEX, final ResponseCallback<searchFullchannelResultVO> callback) {
        final String threadId = getThreadId();

        // The four checks run left to right and stop at the first value Tools.isEmpty reports
        // empty. The page numbers are checked as their String.valueOf text, so 1 and 10 pass as
        // "1" and "10".
        if (Tools.isEmpty(_INDVL_ID_NBR, callback) || Tools.isEmpty(FLIGHT_TYPE, callback) || Tools.isEmpty(String.valueOf(_PAGE_COUNT), callback) || Tools.isEmpty(String.valueOf(_PAGE_INDEX), callback)) {
            return threadId;
        } else {
            SearchFullchannelWebServiceImplServiceSoapBinding soap = new SearchFullchannelWebServiceImplServiceSoapBinding(SOAPConstants.URL_FULL_CHANNEL_SEARCH);
            search _sSerach = new search();
            searchFullchannelConditionVO _SEARCH_FULL_CHANNEL_CONDITION = new searchFullchannelConditionVO();
            _SEARCH_FULL_CHANNEL_CONDITION._INDVL_ID_NBR = _INDVL_ID_NBR;
            _SEARCH_FULL_CHANNEL_CONDITION._FLIGHT_TYPE = FLIGHT_TYPE;
            // The page count and index are sent as decimal strings, for example page index 2
            // becomes "2".
            _SEARCH_FULL_CHANNEL_CONDITION._PAGE_COUNT = String.valueOf(_PAGE_COUNT);
            _SEARCH_FULL_CHANNEL_CONDITION._PAGE_INDEX = String.valueOf(_PAGE_INDEX);
            // The member id is read from the application object when the call is made, not passed
            // in by the caller.
            _SEARCH_FULL_CHANNEL_CONDITION._MEMBER_ID = SzAirApplication.getInstance().getUserId_2();
            _sSerach._SEARCH_FULL_CHANNEL_CONDITION = _SEARCH_FULL_CHANNEL_CONDITION;
            AsyncClient.sendRequest(threadId, soap, "search", new Object[]{_sSerach}, new AsyncCallback<searchResponse>() {
                @Override
                public void onProcess(searchResponse response) {
                    // A null response fails with the generic "999999" code and the message
                    // SOAPConstants gives for it.
                    if (response == null) {
                        SOAPException exception = new SOAPException("999999", SOAPConstants.getErrorMsg("999999"));
                        Tools.failureCallback(exception, callback);
                        return;
                    }

                    SOAPException exception = response.getexception();
                    if (exception == null) {
                        searchFullchannelResultVO result = response._SEARCH_FULL_CHANNEL_RESULT;
                        // This branch and the non-"0" branch below call callback.onFailure
                        // directly instead of going through Tools.failureCallback.
                        if (result == null) {
                            exception = new SOAPException("999999", SOAPConstants.getErrorMsg("999999"));
                            callback.onFailure(exception);
                            return;
                        }
                        try {
                            String status = "0"; // 是否成功
                            // Only _OP_RESULT "0" counts as success. Any other value, for example
                            // "1", is reported as the generic "999999" error, and the server's own
                            // code is not passed on.
                            if (status.equals(result._OP_RESULT)) {
                                callback.onSuccess(response._SEARCH_FULL_CHANNEL_RESULT);
                            } else {
                                exception = new SOAPException("999999", SOAPConstants.getErrorMsg("999999"));
                                callback.onFailure(exception);
                            }
                        } catch (Exception ex) {
                            // The try also covers the caller's onSuccess and onFailure, so an
                            // exception thrown inside them ends up here.
                            Tools.failureCallback(ex, callback);

                        }

                    } else {
                        Tools.failureCallback(exception, callback);
                    }

                }
            });
        }
        return threadId;
    }

    /**
     * 根据票号查询
     *
     * @param ticketNo 票号
     * @param code     验证码
     * @param callback
     */
    public String searchByTicketNo(String ticketNo, String code, final ResponseCallback<searchPassengerResultVO> callback) {
        // Both the ticket number and the captcha text must be non-empty before anything is sent.
        final String threadId = getThreadId();

        if (Tools.isEmpty(ticketNo, callback) || Tools.isEmpty(code, callback)) {
            return threadId;
        } else {
            SearchFullchannelWebServiceImplServiceSoapBinding soap = new SearchFullchannelWebServiceImplServiceSoapBinding(SOAPConstants.URL_FULL_CHANNEL_SEARCH);
            searchByTicketNo searchByTicketNo = new searchByTicketNo();
            searchPassengerConditionVO _SEARCH_TICKETNO_CONDITION = new searchPassengerConditionVO();
            _SEARCH_TICKETNO_CONDITION._ET_TKT_NO = ticketNo;
            _SEARCH_TICKETNO_CONDITION._CAPTCHA_STRING = code;

            searchByTicketNo._SEARCH_TICKETNO_CONDITION = _SEARCH_TICKETNO_CONDITION;

            AsyncClient.sendRequest(threadId, soap, "searchByTicketNo", new Object[]{searchByTicketNo}, new AsyncCallback<searchByTicketNoResponse>() {
                @Override
                public void onProcess(searchByTicketNoResponse response) {
                    // A null response and a response carrying an exception are both reported as
                    // the generic "999999" error. The service's own exception is not passed to the
                    // caller.
                    if (response == null || response.getexception() != null) {
                        SOAPException exception = new SOAPException("999999", SOAPConstants.getErrorMsg("999999"));
                        callback.onFailure(exception);
                        return;
                    }

                    searchPassengerResultVO searchTicketNoResultVO = response._SEARCH_TICKETNO_RESULT;
                    // A reply without a result object fails with an empty code and message.
                    if (searchTicketNoResultVO == null) {
                        callback.onFailure(new SOAPException("", ""));
                        return;
                    }
                    String status = "0"; // 是否成功
                    String getStatus = "0";

                    // Success needs both _OP_RESULT "0" and _CODE "0". Otherwise the failure
                    // carries the service's _CODE and _MESSAGE, so the caller sees the reason it
                    // returned.
                    if (status.equals(searchTicketNoResultVO._OP_RESULT) && getStatus.equals(searchTicketNoResultVO._CODE)) {
                        callback.onSuccess(searchTicketNoResultVO);
                    } else {
                        callback.onFailure(new SOAPException(searchTicketNoResultVO._CODE, searchTicketNoResultVO._MESSAGE));
                    }
                }
            });
        }
        return threadId;
    }


    /**
     * 按乘客信息查询（附带票号与验证码）
     *
     * @param name        姓名
     * @param idNo        身份证号
     * @param date        航班日期
     * @param fromCity    出发地
     * @param toCity      目的地
     * @param ticketNo    票号
     * @param captchaCode 验证码
     * @param callback
     */
    public String searchByIdStep2(String name, String idNo, String date, String fromCity, String toCity, String ticketNo, String captchaCode, final ResponseCallback<searchTicketNoResultVO> callback) {
        // Sends the same "searchPassenger" operation as searchPassenger, adding a ticket number, a
        // captcha string and a fixed _TYPE.
        final String threadId = getThreadId();

        // Only the five passenger fields are checked. The ticket number and captcha code are
        // copied into the request even when empty or null.
        if (Tools.isEmpty(name, callback) || Tools.isEmpty(idNo, callback) || Tools.isEmpty(date, callback) || Tools.isEmpty(fromCity, callback) || Tools.isEmpty(toCity, callback)) {
            return threadId;
        } else {
            SearchFullchannelWebServiceImplServiceSoapBinding soap = new SearchFullchannelWebServiceImplServiceSoapBinding(SOAPConstants.URL_FULL_CHANNEL_SEARCH);
            searchPassenger mSearchPassenger = new searchPassenger();
            searchTicketNoConditionVO _SEARCH_PASSENGER_CONDITION = new searchTicketNoConditionVO();
            _SEARCH_PASSENGER_CONDITION._PAX_NM = name;
            _SEARCH_PASSENGER_CONDITION._INDVL_ID_NBR = idNo;
            _SEARCH_PASSENGER_CONDITION._FST_LEG_DPT_DT = date;
            _SEARCH_PASSENGER_CONDITION._DPT_CT = fromCity;
            _SEARCH_PASSENGER_CONDITION._ARRV_CT = toCity;

            // _TYPE "2" is set only here and is the one fixed field that separates this request
            // from searchPassenger.
            _SEARCH_PASSENGER_CONDITION._TYPE = "2";
            _SEARCH_PASSENGER_CONDITION._CAPTCHA_STRING = captchaCode;
            _SEARCH_PASSENGER_CONDITION._ET_TKT_NO = ticketNo;
            // The user id comes from the application object at call time, as in searchPassenger.
            _SEARCH_PASSENGER_CONDITION._USER_ID = SzAirApplication.getInstance().getUserId_2();

            mSearchPassenger._SEARCH_PASSENGER_CONDITION = _SEARCH_PASSENGER_CONDITION;

            AsyncClient.sendRequest(threadId, soap, "searchPassenger", new Object[]{mSearchPassenger}, new AsyncCallback<searchPassengerResponse>() {
                @Override
                public void onProcess(searchPassengerResponse response) {
                    // Transport failures and null responses are folded into the generic "999999"
                    // error.
                    if (response == null || response.getexception() != null) {
                        SOAPException exception = new SOAPException("999999", SOAPConstants.getErrorMsg("999999"));
                        callback.onFailure(exception);
                        return;
                    }

                    // The result is passed on as received, with no _OP_RESULT check and no null
                    // check, so the callback may get null or an unsuccessful result.
                    callback.onSuccess(response._SEARCH_PASSENGER_RESULT);
                }
            });
        }
        return threadId;
    }


    /**
     * 按乘客信息查询
     *
     * @param name     姓名
     * @param idNo     身份证号
     * @param date     航班日期
     * @param fromCity 出发地
     * @param toCity   目的地
     * @param callback
     */
    public String searchPassenger(String name, String idNo, String date, String fromCity, String toCity, final ResponseCallback<searchTicketNoResultVO> callback) {
        // Sends "searchPassenger" with name, identity number, flight date and both cities. Unlike
        // searchByIdStep2, it sets no ticket number, captcha or _TYPE.
        final String threadId = getThreadId();

        // All five arguments must be non-empty. The first one Tools.isEmpty rejects ends the
        // method without a request.
        if (Tools.isEmpty(name, callback) || Tools.isEmpty(idNo, callback) || Tools.isEmpty(date, callback) || Tools.isEmpty(fromCity, callback) || Tools.isEmpty(toCity, callback)) {
            return threadId;
        } else {
            SearchFullchannelWebServiceImplServiceSoapBinding soap = new SearchFullchannelWebServiceImplServiceSoapBinding(SOAPConstants.URL_FULL_CHANNEL_SEARCH);
            searchPassenger mSearchPassenger = new searchPassenger();
            searchTicketNoConditionVO _SEARCH_PASSENGER_CONDITION = new searchTicketNoConditionVO();
            _SEARCH_PASSENGER_CONDITION._PAX_NM = name;
            _SEARCH_PASSENGER_CONDITION._INDVL_ID_NBR = idNo;
            _SEARCH_PASSENGER_CONDITION._FST_LEG_DPT_DT = date;

            _SEARCH_PASSENGER_CONDITION._DPT_CT = fromCity;
            _SEARCH_PASSENGER_CONDITION._ARRV_CT = toCity;

            // The user id is taken from the application object, not from an argument.
            _SEARCH_PASSENGER_CONDITION._USER_ID = SzAirApplication.getInstance().getUserId_2();

            mSearchPassenger._SEARCH_PASSENGER_CONDITION = _SEARCH_PASSENGER_CONDITION;

            AsyncClient.sendRequest(threadId, soap, "searchPassenger", new Object[]{mSearchPassenger}, new AsyncCallback<searchPassengerResponse>() {
                @Override
                public void onProcess(searchPassengerResponse response) {
                    // A null response or one carrying an exception becomes the generic "999999"
                    // error.
                    if (response == null || response.getexception() != null) {
                        SOAPException exception = new SOAPException("999999", SOAPConstants.getErrorMsg("999999"));
                        callback.onFailure(exception);
                        return;
                    }

                    // The result is delivered unchecked, exactly as searchByIdStep2 does, so
                    // interpreting its status is left to the callback.
                    callback.onSuccess(response._SEARCH_PASSENGER_RESULT);
                }
            });
        }
        return threadId;
    }

    /**
     * 根据票号与航段查询客票信息
     *
     * @param ticketNo  票号
     * @param startCity 出发地
     * @param endCity   目的地
     * @param callback
     */
    public String searchTicketInfo(String ticketNo, String startCity, String endCity, final ResponseCallback<fullchannelVO> callback) {
        // Looks up ticket detail for one ticket number on one segment and delivers only the nested
        // fullchannelVO.
        final String threadId = getThreadId();

        // Ticket number, departure city and arrival city must all be non-empty.
        if (Tools.isEmpty(ticketNo, callback) || Tools.isEmpty(startCity, callback) || Tools.isEmpty(endCity, callback)) {
            return threadId;
        } else {
            SearchFullchannelWebServiceImplServiceSoapBinding soap = new SearchFullchannelWebServiceImplServiceSoapBinding(SOAPConstants.URL_FULL_CHANNEL_SEARCH);
            ticketInfo parameter = new ticketInfo();
            parameter._TICKETINFO_CONDITION = new ticketInfoConditionVO();
            parameter._TICKETINFO_CONDITION._TKT_NO = ticketNo;
            parameter._TICKETINFO_CONDITION._DPT_CT = startCity;
            parameter._TICKETINFO_CONDITION._ARRV_CT = endCity;
            AsyncClient.sendRequest(threadId, soap, "ticketInfo", new Object[]{parameter}, new AsyncCallback<ticketInfoResponse>() {
                @Override
                public void onProcess(ticketInfoResponse response) {

                    // Transport exceptions and null responses both map to the generic "999999"
                    // error.
                    if (response == null || response.getexception() != null) {
                        SOAPException exception = new SOAPException("999999", SOAPConstants.getErrorMsg("999999"));
                        callback.onFailure(exception);
                        return;
                    }

                    if (response._TICKETINFO_RESULT != null) {
                        // _CODE "0" means success and hands over _FULLCHANNEL_VO, which may itself
                        // be null. Any other code fails with the service's _CODE and _MESSAGE.
                        if ("0".equals(response._TICKETINFO_RESULT._CODE)) {
                            callback.onSuccess(response._TICKETINFO_RESULT._FULLCHANNEL_VO);
                        } else {
                            SOAPException exception = new SOAPException(response._TICKETINFO_RESULT._CODE, response._TICKETINFO_RESULT._MESSAGE);
                            callback.onFailure(exception);
                        }
                    } else {
                        // A reply without a result object also uses the generic "999999" error.
                        SOAPException exception = new SOAPException("999999", SOAPConstants.getErrorMsg("999999"));
                        callback.onFailure(exception);
                    }
                }
            });
        }
        return threadId;
    }
}
