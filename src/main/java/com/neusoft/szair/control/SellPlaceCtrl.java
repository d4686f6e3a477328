/*
 * Looks up ticket sales places through the sell-place SOAP service, either by city name or by a
 * longitude, latitude and range, and returns the list through a ResponseCallback. Both query
 * methods build a sellPlaceQueryConditionVO, send it with AsyncClient under a getThreadId id, and
 * read the reply with the same rules. Result codes "0" and "3" both give a non-null list, any
 * other code goes to Tools.failureCallback, and exceptions while reading the reply are caught and
 * reported the same way.
 */
package com.neusoft.szair.control;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.sellplace.SellPlaceWebServiceImplServiceSoapBinding;
import com.neusoft.szair.model.sellplace.querySellPlaceByCity;
import com.neusoft.szair.model.sellplace.querySellPlaceByCityResponse;
import com.neusoft.szair.model.sellplace.querySellPlaceByCoordinate;
import com.neusoft.szair.model.sellplace.querySellPlaceByCoordinateResponse;
import com.neusoft.szair.model.sellplace.sellPlaceInfoVO;
import com.neusoft.szair.model.sellplace.sellPlaceQueryConditionVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

import java.util.ArrayList;
import java.util.List;

/**
 * 办票网点
 */
public class SellPlaceCtrl extends BaseCtrl {

	private SellPlaceCtrl() {
	}

	/**
	 * Returns the single instance, which the JVM creates when SellPlaceCtrlHolder is first
	 * initialized.
	 */
	public static SellPlaceCtrl getInstance() {
		return SellPlaceCtrlHolder.instance;
	}

	private static class SellPlaceCtrlHolder {
		public static SellPlaceCtrl instance = new SellPlaceCtrl();
	}

	/**
	 * 根据城市名称查询
	 * 
	 * @param _CITY
	 * @param callback
	 */
	public String querySellPlaceByCity(String _CITY,
			final ResponseCallback<List<sellPlaceInfoVO>> callback) {
		final String threadId = getThreadId();

		// An empty city sends no request, and the thread id is returned either way.
		if (!Tools.isEmpty(_CITY, callback)) {
			SellPlaceWebServiceImplServiceSoapBinding client = new SellPlaceWebServiceImplServiceSoapBinding(
					SOAPConstants.URL_SELL_PLACE);

			sellPlaceQueryConditionVO _SELL_PLACE_CONDITION = new sellPlaceQueryConditionVO();

			_SELL_PLACE_CONDITION._CITY = _CITY;

			querySellPlaceByCity sellPlaceByCity = new querySellPlaceByCity();

			sellPlaceByCity._SELL_PLACE_CONDITION = _SELL_PLACE_CONDITION;

			AsyncClient.sendRequest(threadId, client,
					"querySellPlaceByCity", new Object[] { sellPlaceByCity },
					new AsyncCallback<querySellPlaceByCityResponse>() {

						@Override
						public void onProcess(
								querySellPlaceByCityResponse response) {
							// The result object is read inside the try below. A reply with no
							// _SELL_PLACE_RESULT therefore throws there and is reported through
							// the catch.
							SOAPException exception = response.getexception();
							if (exception == null) {
								try {
									// Codes "0" and "3" are handled the same way, as success. For
									// example, "3" with no list still gives the callback an empty
									// list.
									if ("0"
											.equals(response._SELL_PLACE_RESULT._OP_RESULT)) {

										// A missing list is replaced in the response by an empty
										// ArrayList, so onSuccess never receives null.
										if (response._SELL_PLACE_RESULT._SELL_PLACE == null)
											response._SELL_PLACE_RESULT._SELL_PLACE = new ArrayList<sellPlaceInfoVO>();

										callback.onSuccess(response._SELL_PLACE_RESULT._SELL_PLACE);

									} else if ("3"
											.equals(response._SELL_PLACE_RESULT._OP_RESULT)) {

										if (response._SELL_PLACE_RESULT._SELL_PLACE == null)
											response._SELL_PLACE_RESULT._SELL_PLACE = new ArrayList<sellPlaceInfoVO>();

										callback.onSuccess(response._SELL_PLACE_RESULT._SELL_PLACE);

									} else {
										// Any other code is passed as a string to
										// Tools.failureCallback.
										Tools.failureCallback(
												response._SELL_PLACE_RESULT._OP_RESULT,
												callback);
									}

								} catch (Exception ex) {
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
	 * 根据经纬度查询
	 * 
	 * @param _LONGITUDE
	 * @param _LATITUDE
	 * @param _RANGE
	 * @param callback
	 */
	public String querySellPlaceByCoordinate(String _LONGITUDE,
			String _LATITUDE, String _RANGE,
			final ResponseCallback<List<sellPlaceInfoVO>> callback) {
		final String threadId = getThreadId();

		// Latitude is checked first, then longitude, then range. The && stops at the first value
		// Tools.isEmpty reports empty, and no request is sent.
		if (!Tools.isEmpty(_LATITUDE, callback)
				&& !Tools.isEmpty(_LONGITUDE, callback)
				&& !Tools.isEmpty(_RANGE, callback)) 
			{

			SellPlaceWebServiceImplServiceSoapBinding client = new SellPlaceWebServiceImplServiceSoapBinding(
					SOAPConstants.URL_SELL_PLACE);

			sellPlaceQueryConditionVO _SELL_PLACE_CONDITION = new sellPlaceQueryConditionVO();

			// The coordinates and range are sent as the caller's strings, without parsing or range
			// checks.
			_SELL_PLACE_CONDITION._LATITUDE = _LATITUDE;
			_SELL_PLACE_CONDITION._LONGITUDE = _LONGITUDE;
			_SELL_PLACE_CONDITION._RANGE = _RANGE;

			querySellPlaceByCoordinate sellPlaceByCoordinate = new querySellPlaceByCoordinate();
			sellPlaceByCoordinate._SELL_PLACE_CONDITION = _SELL_PLACE_CONDITION;

			AsyncClient.sendRequest(threadId, client,
					"querySellPlaceByCoordinate", new Object[] { sellPlaceByCoordinate },
					new AsyncCallback<querySellPlaceByCoordinateResponse>() {

						@Override
						public void onProcess(
								querySellPlaceByCoordinateResponse response) {
							// The reply is handled exactly as in querySellPlaceByCity. A missing
							// result object is caught below, and codes "0" and "3" both deliver a
							// non-null list.
							SOAPException exception = response.getexception();
							if (exception == null) {
								try {
									if ("0"
											.equals(response._SELL_PLACE_RESULT._OP_RESULT)) {

										if (response._SELL_PLACE_RESULT._SELL_PLACE == null)
											response._SELL_PLACE_RESULT._SELL_PLACE = new ArrayList<sellPlaceInfoVO>();

										callback.onSuccess(response._SELL_PLACE_RESULT._SELL_PLACE);

									} else if ("3"
											.equals(response._SELL_PLACE_RESULT._OP_RESULT)) {

										if (response._SELL_PLACE_RESULT._SELL_PLACE == null)
											response._SELL_PLACE_RESULT._SELL_PLACE = new ArrayList<sellPlaceInfoVO>();

										callback.onSuccess(response._SELL_PLACE_RESULT._SELL_PLACE);
									} else {
										// Other result codes reach the caller through the String
										// overload of Tools.failureCallback.
										Tools.failureCallback(
												response._SELL_PLACE_RESULT._OP_RESULT,
												callback);
									}

								} catch (Exception ex) {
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
}
