/*
 * Client binding for the international booking service, with two calls, flightSearch and
 * saveOrder, that share one pattern. Each puts its request under the operation name and sends it
 * with makeRequest using the ns0 booking namespace. It then takes the first body element that is
 * either the matching response or a SOAPFault. The returned response always exists; a fault, an
 * empty result or any exception thrown during the request ends up in its exception field.
 */
package com.neusoft.szair.model.internation;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** SOAP binding of the service; each call returns a response, never null, failures via getexception(). */
public class InternationalBookingWebServiceImplServiceSoapBinding extends SOAPBinding {
	private static String packageName = InternationalBookingWebServiceImplServiceSoapBinding.class.getPackage().getName();

	public InternationalBookingWebServiceImplServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/booking");
		return namespaceMap;
	}

	public flightSearchResponse flightSearch(flightSearch parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// A null request adds nothing to the map, which is then passed to makeRequest empty.
		if (parameters != null) {
			map.put("flightSearch", parameters);
		}
		flightSearchResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Elements before the first match are skipped; a null element fails both instanceof
			// tests and is skipped too.
			for (Object cur : env.bodyElements) {
				if (cur instanceof flightSearchResponse) {
					response = (flightSearchResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new flightSearchResponse();
					SOAPFault fault = (SOAPFault) cur;
					// The fault code becomes the exception message and the fault string becomes
					// the message of its cause.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new flightSearchResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new flightSearchResponse();
			response.setexception(ex);
		}
		return response;
	}

	public saveOrderResponse saveOrder(saveOrder parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("saveOrder", parameters);
		}
		saveOrderResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object cur : env.bodyElements) {
				if (cur instanceof saveOrderResponse) {
					response = (saveOrderResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new saveOrderResponse();
					SOAPFault fault = (SOAPFault) cur;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new saveOrderResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new saveOrderResponse();
			response.setexception(ex);
		}
		return response;
	}
}
