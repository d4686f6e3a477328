/*
 * Sends the payment request through the inherited SOAP machinery and always hands back a response
 * object. The constructor passes this class's package name and the endpoint to SOAPBinding, and
 * getNamespaces maps the ns0 prefix to the service namespace. yeepayPayment wraps the request
 * object, calls makeRequest, and then looks through the reply body for the first response or
 * fault.
 */
package com.neusoft.szair.model.yeepaypayment;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** SOAP binding of the service; each call returns a response, never null, failures via getexception(). */
public class YeepayPaymentWebServiceImplServiceSoapBinding extends SOAPBinding {
	private static String packageName = YeepayPaymentWebServiceImplServiceSoapBinding.class.getPackage().getName();

	public YeepayPaymentWebServiceImplServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/payment");
		return namespaceMap;
	}

	public yeepayPaymentResponse yeepayPayment(yeepayPayment parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// A null request leaves the map empty, so makeRequest is still called, just with no body
		// entry.
		if (parameters != null) {
			map.put("yeepayPayment", parameters);
		}
		yeepayPaymentResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Only the first matching body element counts. A fault is turned into an exception
			// whose message is the fault code and whose cause carries the fault string.
			for (Object cur : env.bodyElements) {
				if (cur instanceof yeepayPaymentResponse) {
					response = (yeepayPaymentResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new yeepayPaymentResponse();
					SOAPFault fault = (SOAPFault) cur;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// The body held neither a response nor a fault. A NullPointerException marks this so
			// callers still see a failure through getexception.
			if (response == null) {
				response = new yeepayPaymentResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new yeepayPaymentResponse();
			response.setexception(ex);
		}
		return response;
	}
}
