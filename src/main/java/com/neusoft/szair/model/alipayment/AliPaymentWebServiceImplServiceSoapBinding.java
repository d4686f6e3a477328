/*
 * Client for the payment service's queryAliSecurity call. It maps the prefix ns0 to the payment
 * namespace, submits the request under the queryAliSecurity key through SOAPBinding.makeRequest,
 * and converts the reply body into a queryAliSecurityResponse.
 */
package com.neusoft.szair.model.alipayment;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** SOAP binding of the service; each call returns a response, never null, failures via getexception(). */
public class AliPaymentWebServiceImplServiceSoapBinding extends SOAPBinding {
	private static String packageName = AliPaymentWebServiceImplServiceSoapBinding.class.getPackage().getName();

	public AliPaymentWebServiceImplServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		Map<String, String> namespaceMap = new HashMap<String, String>();
		// The map is built fresh on every call and holds a single prefix entry.
		namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/payment");
		return namespaceMap;
	}

	public queryAliSecurityResponse queryAliSecurity(queryAliSecurity parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("queryAliSecurity", parameters);
		}
		queryAliSecurityResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Elements that are neither the response type nor a SOAPFault are skipped, and the
			// loop stops at the first element that is either one.
			for (Object cur : env.bodyElements) {
				if (cur instanceof queryAliSecurityResponse) {
					response = (queryAliSecurityResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new queryAliSecurityResponse();
					SOAPFault fault = (SOAPFault) cur;
					// For example, a fault with code Server and string timeout becomes an
					// Exception with message Server and a cause with message timeout.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// An envelope with neither kind of element yields a NullPointerException as the
			// recorded error instead of a null return.
			if (response == null) {
				response = new queryAliSecurityResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new queryAliSecurityResponse();
			response.setexception(ex);
		}
		return response;
	}
}
