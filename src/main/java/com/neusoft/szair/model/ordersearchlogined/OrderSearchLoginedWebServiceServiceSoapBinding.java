/*
 * Sends the queryOrderByUserId request to the service at the url given to the constructor and
 * turns the SOAP reply into a queryOrderByUserIdResponse. The request travels as a single body
 * element, keyed by operation name, through makeRequest from SOAPBinding. The reply body is then
 * scanned for the expected response type or a SOAPFault.
 */
package com.neusoft.szair.model.ordersearchlogined;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** SOAP binding of the service; each call returns a response, never null, failures via getexception(). */
public class OrderSearchLoginedWebServiceServiceSoapBinding extends SOAPBinding {
	/**
	 * Package name of this binding, passed together with the url to the SOAPBinding constructor.
	 */
	private static String packageName = OrderSearchLoginedWebServiceServiceSoapBinding.class.getPackage().getName();

	public OrderSearchLoginedWebServiceServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		// A new map is built on every call, binding the prefix ns0 to the order namespace.
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/order");
		return namespaceMap;
	}

	public queryOrderByUserIdResponse queryOrderByUserId(queryOrderByUserId parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// A null argument leaves the map empty, and makeRequest is still called.
		if (parameters != null) {
			map.put("queryOrderByUserId", parameters);
		}
		queryOrderByUserIdResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first element that is either the response or a SOAPFault decides the result.
			// Elements of other types are passed over.
			for (Object cur : env.bodyElements) {
				if (cur instanceof queryOrderByUserIdResponse) {
					response = (queryOrderByUserIdResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new queryOrderByUserIdResponse();
					SOAPFault fault = (SOAPFault) cur;
					// The fault code becomes the exception message, and the fault string is kept
					// as its cause.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// A reply with neither a response nor a fault is reported as a NullPointerException on
			// the returned object.
			if (response == null) {
				response = new queryOrderByUserIdResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new queryOrderByUserIdResponse();
			response.setexception(ex);
		}
		return response;
	}
}
