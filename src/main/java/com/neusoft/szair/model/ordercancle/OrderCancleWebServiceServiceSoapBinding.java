/*
 * Client for the order-cancel service: each method puts its request object into a map under the
 * operation name, sends it through SOAPBinding.makeRequest, and scans the reply envelope's body
 * elements. The first element that is the expected response type or a SOAPFault decides the
 * result, with a fault turned into an Exception stored on a new response. An empty body and any
 * thrown exception also end up stored on a new response, so callers check getexception() before
 * reading fields.
 */
package com.neusoft.szair.model.ordercancle;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** SOAP binding of the service; each call returns a response, never null, failures via getexception(). */
public class OrderCancleWebServiceServiceSoapBinding extends SOAPBinding {
	/**
	 * Computed once from this class and passed to the SOAPBinding constructor along with the URL.
	 */
	private static String packageName = OrderCancleWebServiceServiceSoapBinding.class.getPackage().getName();

	public OrderCancleWebServiceServiceSoapBinding(String url) {
		super(packageName, url);
	}

	/**
	 * Builds a new map on each call, binding prefix ns0 to the same order namespace the request
	 * and response objects return from getNamespace.
	 */
	@Override
	public Map<String, String> getNamespaces() {
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/order");
		return namespaceMap;
	}

	/**
	 * The map key "cancleOrder" names the operation element; a null request sends an empty map
	 * instead of failing here.
	 */
	public cancleOrderResponse cancleOrder(cancleOrder parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("cancleOrder", parameters);
		}
		cancleOrderResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Body elements are checked in order and the first response or fault wins; other
			// element types are passed over.
			for (Object cur : env.bodyElements) {
				if (cur instanceof cancleOrderResponse) {
					response = (cancleOrderResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new cancleOrderResponse();
					SOAPFault fault = (SOAPFault) cur;
					// The fault code becomes the exception message and the fault string the
					// cause's message, so getexception().getMessage() yields the code and
					// getCause().getMessage() the text.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// A body with neither a response nor a fault, e.g. an empty one, is marked with a
			// NullPointerException.
			if (response == null) {
				response = new cancleOrderResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new cancleOrderResponse();
			response.setexception(ex);
		}
		return response;
	}

	/**
	 * Same steps as cancleOrder, with the request keyed "checkOrderTimeout" and
	 * checkOrderTimeoutResponse as the expected reply type.
	 */
	public checkOrderTimeoutResponse checkOrderTimeout(checkOrderTimeout parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("checkOrderTimeout", parameters);
		}
		checkOrderTimeoutResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object cur : env.bodyElements) {
				if (cur instanceof checkOrderTimeoutResponse) {
					response = (checkOrderTimeoutResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new checkOrderTimeoutResponse();
					SOAPFault fault = (SOAPFault) cur;
					// Fault code as message, fault string as the cause's message.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new checkOrderTimeoutResponse();
				// Marks a reply whose body held neither the expected response nor a fault.
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			// Any failure during the call is kept on a fresh response, so this method never
			// throws.
			response = new checkOrderTimeoutResponse();
			response.setexception(ex);
		}
		return response;
	}
}
