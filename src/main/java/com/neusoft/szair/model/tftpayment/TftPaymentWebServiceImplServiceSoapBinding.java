/*
 * Client call for the payment service. tftPayment puts the request in the body under the name
 * "tftPayment", sends it through the inherited makeRequest, and picks the first tftPaymentResponse
 * or SOAPFault from the parsed body. Faults, empty replies and thrown exceptions are all folded
 * into a response carrying an exception, so callers check getexception() before reading
 * _TFT_PAYMENT_RESULT.
 */
package com.neusoft.szair.model.tftpayment;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** SOAP binding of the service; each call returns a response, never null, failures via getexception(). */
public class TftPaymentWebServiceImplServiceSoapBinding extends SOAPBinding {
	private static String packageName = TftPaymentWebServiceImplServiceSoapBinding.class.getPackage().getName();

	public TftPaymentWebServiceImplServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/payment");
		return namespaceMap;
	}

	public tftPaymentResponse tftPayment(tftPayment parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// Null parameters leave the body map empty, so the call is sent with no tftPayment
		// element.
		if (parameters != null) {
			map.put("tftPayment", parameters);
		}
		tftPaymentResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Only the first matching element counts; any later body elements are ignored.
			for (Object cur : env.bodyElements) {
				if (cur instanceof tftPaymentResponse) {
					response = (tftPaymentResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new tftPaymentResponse();
					SOAPFault fault = (SOAPFault) cur;
					// The fault code becomes the exception message and the fault string the
					// cause's message, e.g. code "soap:Client" gives getMessage() "soap:Client".
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// A body with neither a reply nor a fault gives a new response marked with a
			// NullPointerException.
			if (response == null) {
				response = new tftPaymentResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			// An exception from sending or reading becomes the response's exception instead of
			// being thrown.
			response = new tftPaymentResponse();
			response.setexception(ex);
		}
		return response;
	}
}
