/*
 * Client for the queryCMBWapPaymentParam call. The argument goes into the request map under that
 * element name, and SOAPBinding.makeRequest sends it. The reply envelope's body elements are then
 * scanned in order for the matching response or a SOAPFault. Whichever comes first decides the
 * result, and later elements are ignored.
 */
package com.neusoft.szair.model.cmbwappayment;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** SOAP binding of the service; each call returns a response, never null, failures via getexception(). */
public class CMBWapPaymentWebServiceImplServiceSoapBinding extends SOAPBinding {
	private static String packageName = CMBWapPaymentWebServiceImplServiceSoapBinding.class.getPackage().getName();

	public CMBWapPaymentWebServiceImplServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		Map<String, String> namespaceMap = new HashMap<String, String>();
		// A fresh map is built per call with the single prefix ns0, so callers may change it
		// without affecting later calls.
		namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/payment");
		return namespaceMap;
	}

	public queryCMBWapPaymentParamResponse queryCMBWapPaymentParam(queryCMBWapPaymentParam parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("queryCMBWapPaymentParam", parameters);
		}
		queryCMBWapPaymentParamResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object cur : env.bodyElements) {
				if (cur instanceof queryCMBWapPaymentParamResponse) {
					response = (queryCMBWapPaymentParamResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new queryCMBWapPaymentParamResponse();
					SOAPFault fault = (SOAPFault) cur;
					// The fault code becomes the exception message and the fault string becomes
					// the message of its cause.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new queryCMBWapPaymentParamResponse();
				// An envelope with neither element is reported as a stored NullPointerException.
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new queryCMBWapPaymentParamResponse();
			response.setexception(ex);
		}
		return response;
	}
}
