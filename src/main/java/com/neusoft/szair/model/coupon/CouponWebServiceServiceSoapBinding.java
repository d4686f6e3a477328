/*
 * Client for the coupon SOAP service. Each operation puts its request object into a map keyed by
 * the request element name and calls the inherited makeRequest. It then scans the returned
 * envelope body for the matching response type. A SOAPFault, a body with no match, or a thrown
 * exception each becomes a new response object carrying an exception. The two operations follow
 * the same flow and differ only in their types and map key.
 */
package com.neusoft.szair.model.coupon;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** SOAP binding of the service; each call returns a response, never null, failures via getexception(). */
public class CouponWebServiceServiceSoapBinding extends SOAPBinding {
	/**
	 * Resolved once from this class's package and passed to the SOAPBinding constructor along with
	 * the url.
	 */
	private static String packageName = CouponWebServiceServiceSoapBinding.class.getPackage().getName();

	public CouponWebServiceServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		Map<String, String> namespaceMap = new HashMap<String, String>();
		// Declares only the prefix ns0, bound to the coupon namespace that the coupon request and
		// response classes return from getNamespace().
		namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/coupon");
		return namespaceMap;
	}

	public queryCouponResultResponse queryCouponResult(queryCouponResult parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// A null request leaves the map empty rather than storing a null value.
		if (parameters != null) {
			map.put("queryCouponResult", parameters);
		}
		queryCouponResultResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Body elements are checked in order, and the first response or fault ends the scan;
			// other elements before it are passed over.
			for (Object cur : env.bodyElements) {
				if (cur instanceof queryCouponResultResponse) {
					response = (queryCouponResultResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new queryCouponResultResponse();
					SOAPFault fault = (SOAPFault) cur;
					// The fault code becomes the exception message, and the fault string travels
					// as its cause's message.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// When the body holds neither a response nor a fault, the caller gets a
			// NullPointerException on an otherwise empty response.
			if (response == null) {
				response = new queryCouponResultResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new queryCouponResultResponse();
			response.setexception(ex);
		}
		return response;
	}

	public couponComboResponse couponCombo(couponCombo parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("couponCombo", parameters);
		}
		couponComboResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object cur : env.bodyElements) {
				if (cur instanceof couponComboResponse) {
					response = (couponComboResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new couponComboResponse();
					SOAPFault fault = (SOAPFault) cur;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new couponComboResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new couponComboResponse();
			response.setexception(ex);
		}
		return response;
	}
}
