/*
 * Sends the user coupon query and turns the SOAP reply into a queryUserCouponResponse.
 * getNamespaces supplies the single ns1 prefix. queryUserCoupon puts the request under the
 * queryUserCoupon key, calls makeRequest, then scans the reply body for the first response or
 * fault.
 */
package com.neusoft.szair.model.usercouponsearch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** 电子券查询服务的SOAP绑定 */
public class UserCouponSearchWebServiceServiceSoapBinding extends SOAPBinding {
	private static String packageName = UserCouponSearchWebServiceServiceSoapBinding.class.getPackage().getName();

	public UserCouponSearchWebServiceServiceSoapBinding(String url) {
		// Passes this class's package name, together with the endpoint url, to the SOAPBinding
		// constructor.
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns1", "http://carrier.example/mobilewebservice/usercoupon");
		return namespaceMap;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public queryUserCouponResponse queryUserCoupon(queryUserCoupon parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// A null request leaves the map empty instead of storing a null value.
		if (parameters != null) {
			map.put("queryUserCoupon", parameters);
		}
		queryUserCouponResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first response or fault ends the scan, so any later body elements are ignored.
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof queryUserCouponResponse) {
					response = (queryUserCouponResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new queryUserCouponResponse();
					SOAPFault fault = (SOAPFault) curobect;
					// The fault code becomes the message and the fault string becomes the cause's
					// message. For example, code C with string S gives getMessage() C and
					// getCause().getMessage() S.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new queryUserCouponResponse();
				// A body holding neither kind of element still yields a response, marked with a
				// NullPointerException.
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new queryUserCouponResponse();
			response.setexception(ex);
		}
		return response;
	}
}
