/*
 * Exercises the async path: it asks TicketBookingCtrl for a flight query, logs fields of the
 * result or of the failure in the callback, then cancels the request using the id the query
 * returned.
 */
package com.neusoft.szair.asynctask;

import android.app.Activity;

import com.neusoft.szair.control.TicketBookingCtrl;
import com.neusoft.szair.model.flightsearch.flightSearchResultVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.util.Log;

public class AsyncClientTest {

    public void excute(Activity activity) {

        TicketBookingCtrl manager = TicketBookingCtrl.getInstance();

        // 查询航班信息
        String threadId = manager.queryFlightDC("SZX", "PEK", "2014-07-05", "2",
                new ResponseCallback<flightSearchResultVO>() {
                    @Override
                    public void onSuccess(flightSearchResultVO response) {
                        if (null == response.getexception()) {
                            // An _OP_RESULT of "9" is logged as a system exception. Any other
                            // value reads the first flight entry, so the list must hold at least
                            // one item.
                            if ("9".equals(response._OP_RESULT)) {
                                Log.d("AsyncClientTest", "!!!!!!!!!!!!:系统异常");
                            }
                            else {
                                Log.d("AsyncClientTest", "response._AIRPORT_DUTY=" + response._AIRPORT_DUTY);
                                Log.d("AsyncClientTest", "response._FLIGHT_INFO_LIST.get(0)._AC_TYPE="
                                        + response._FLIGHT_INFO_LIST.get(0)._AC_TYPE);
                                Log.d("AsyncClientTest", "response._FLIGHT_INFO_LIST.get(0)._ORG_TIME="
                                        + response._FLIGHT_INFO_LIST.get(0)._ORG_TIME);
                            }
                        }
                        else {
                            Log.d("AsyncClientTest", response.getexception().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(SOAPException response) {
                        Log.d("AsyncClientTest", response.getMessage());
                    }
                });

        // The request is cancelled as soon as it is issued. AsyncSender.onPostExecute skips the
        // callback for any task that was cancelled before it finished.
        manager.cancelRequest(threadId);
        Log.d("AsyncClientTest", "threadId:" + threadId);
    }

}
