/*
 * Client binding for the coupon detail service, offering one queryCouponDetail call. The request
 * goes into a map handed to makeRequest, and the first queryCouponDetailResponse or SOAPFault in
 * the returned body decides the outcome. Faults, empty replies and thrown exceptions all come back
 * as a response whose getexception is set, so callers test that instead of catching.
 */
package com.neusoft.szair.model.usercoupondetail;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** 电子券详情服务的SOAP绑定 */
public class UserCouponDetailWebServiceServiceSoapBinding extends SOAPBinding {
	/**
	 * This class's package name, handed to the superclass constructor.
	 */
	private static String packageName = UserCouponDetailWebServiceServiceSoapBinding.class.getPackage().getName();

	public UserCouponDetailWebServiceServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		// A new map per call, declaring the single prefix ns1.
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns1", "http://carrier.example/mobilewebservice/coupondetail");
		return namespaceMap;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public queryCouponDetailResponse queryCouponDetail(queryCouponDetail parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// A null request sends an empty map.
		if (parameters != null) {
			map.put("queryCouponDetail", parameters);
		}
		queryCouponDetailResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Scanning stops at the first response or fault; other body elements before it are
			// ignored.
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof queryCouponDetailResponse) {
					response = (queryCouponDetailResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new queryCouponDetailResponse();
					SOAPFault fault = (SOAPFault) curobect;
					// The message holds the fault code, and the cause's message holds the fault
					// string.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// No response and no fault in the body is reported as a NullPointerException.
			if (response == null) {
				response = new queryCouponDetailResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			// Any exception from the request or the scan, including a null envelope or body list,
			// is stored on a fresh response.
			response = new queryCouponDetailResponse();
			response.setexception(ex);
		}
		return response;
	}
}
