/*
 * Client binding for the coupon-add service, offering one addUserCoupon call. The request is put
 * in a map and passed to makeRequest, and the returned envelope's body is scanned for the first
 * addUserCouponResponse or SOAPFault. The method always returns a response object, and any failure
 * is attached to it through setexception.
 */
package com.neusoft.szair.model.usercouponadd;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** 电子券添加服务的SOAP绑定 */
public class UserCouponAddWebServiceServiceSoapBinding extends SOAPBinding {
	/**
	 * This class's package name, passed to the superclass constructor.
	 */
	private static String packageName = UserCouponAddWebServiceServiceSoapBinding.class.getPackage().getName();

	public UserCouponAddWebServiceServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		// A new map on each call, declaring the single prefix ns1.
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns1", "http://carrier.example/mobilewebservice/couponadd");
		return namespaceMap;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public addUserCouponResponse addUserCoupon(addUserCoupon parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// A null request leaves the map empty instead of adding a null entry.
		if (parameters != null) {
			map.put("addUserCoupon", parameters);
		}
		addUserCouponResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first matching element wins; body elements of any other type before it are
			// passed over.
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof addUserCouponResponse) {
					response = (addUserCouponResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new addUserCouponResponse();
					SOAPFault fault = (SOAPFault) curobect;
					// The fault code becomes the message, and the fault string travels as the
					// cause's message.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// Neither a response nor a fault was found, which is marked with a
			// NullPointerException on a fresh response.
			if (response == null) {
				response = new addUserCouponResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			// Catches anything thrown by makeRequest or by the loop, including a null envelope or
			// body list, and returns it on a fresh response.
			response = new addUserCouponResponse();
			response.setexception(ex);
		}
		return response;
	}
}
