/*
 * Client for the payment web service, offering two operations, weixinPayment and genProductArgs,
 * that follow the same steps. The request goes into a map under its operation name, makeRequest
 * sends it, and the body elements are scanned for the first matching response or SOAPFault. Faults
 * and thrown exceptions are moved into the response's exception field. A body with neither
 * produces a response holding a NullPointerException.
 */
package com.neusoft.szair.model.weixinpayment;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** SOAP binding of the service; each call returns a response, never null, failures via getexception(). */
public class WeixinPaymentWebServiceImplServiceSoapBinding extends SOAPBinding {
	private static String packageName = WeixinPaymentWebServiceImplServiceSoapBinding.class.getPackage().getName();

	public WeixinPaymentWebServiceImplServiceSoapBinding(String url) {
		// Passes this class's package name and the endpoint url to SOAPBinding.
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		Map<String, String> namespaceMap = new HashMap<String, String>();
		// Declares the ns0 prefix for the same namespace that the payment request objects return
		// from getNamespace.
		namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/payment");
		return namespaceMap;
	}

	/**
	 * The result is always a weixinPaymentResponse; callers check getexception() before reading
	 * _WEIXIN_PAYMENT.
	 */
	public weixinPaymentResponse weixinPayment(weixinPayment parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// A null request sends an empty map; no null value is stored.
		if (parameters != null) {
			map.put("weixinPayment", parameters);
		}
		weixinPaymentResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Stops at the first match, so later elements, including a fault that follows the
			// response, are never examined.
			for (Object cur : env.bodyElements) {
				if (cur instanceof weixinPaymentResponse) {
					response = (weixinPaymentResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new weixinPaymentResponse();
					SOAPFault fault = (SOAPFault) cur;
					// The fault code goes into the message and the fault string into the cause.
					// For example, code C with string S gives getMessage() C and
					// getCause().getMessage() S.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new weixinPaymentResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new weixinPaymentResponse();
			response.setexception(ex);
		}
		return response;
	}

	/**
	 * Same flow as weixinPayment. On success the result is a genProductArgsResponse whose only
	 * content is its exception field.
	 */
	public genProductArgsResponse genProductArgs(genProductArgs parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("genProductArgs", parameters);
		}
		genProductArgsResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object cur : env.bodyElements) {
				if (cur instanceof genProductArgsResponse) {
					response = (genProductArgsResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new genProductArgsResponse();
					SOAPFault fault = (SOAPFault) cur;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// Neither a reply nor a fault was found, so the caller sees a NullPointerException in
			// getexception().
			if (response == null) {
				response = new genProductArgsResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new genProductArgsResponse();
			response.setexception(ex);
		}
		return response;
	}
}
