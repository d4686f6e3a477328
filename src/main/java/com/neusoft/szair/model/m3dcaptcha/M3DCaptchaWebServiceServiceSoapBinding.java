/*
 * Requests a captcha from the captcha service. queryM3DCaptcha puts its argument in a body map
 * under the key queryM3DCaptcha, passes the map to the inherited makeRequest and picks the reply
 * out of the returned envelope. The superclass receives this package's name with the URL, and
 * getNamespaces maps ns0 to the captcha namespace.
 */
package com.neusoft.szair.model.m3dcaptcha;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** SOAP binding of the service; each call returns a response, never null, failures via getexception(). */
public class M3DCaptchaWebServiceServiceSoapBinding extends SOAPBinding {
	private static String packageName = M3DCaptchaWebServiceServiceSoapBinding.class.getPackage().getName();

	public M3DCaptchaWebServiceServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/captcha");
		return namespaceMap;
	}

	public queryM3DCaptchaResponse queryM3DCaptcha(queryM3DCaptcha parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("queryM3DCaptcha", parameters);
		}
		queryM3DCaptchaResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The scan stops at the first queryM3DCaptchaResponse or SOAPFault. A fault is turned
			// into an Exception with the fault code as its message and the fault string as its
			// cause.
			for (Object cur : env.bodyElements) {
				if (cur instanceof queryM3DCaptchaResponse) {
					response = (queryM3DCaptchaResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new queryM3DCaptchaResponse();
					SOAPFault fault = (SOAPFault) cur;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new queryM3DCaptchaResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			// Any exception from the request or from reading the envelope is stored on a fresh,
			// empty reply instead of being thrown.
			response = new queryM3DCaptchaResponse();
			response.setexception(ex);
		}
		return response;
	}
}
