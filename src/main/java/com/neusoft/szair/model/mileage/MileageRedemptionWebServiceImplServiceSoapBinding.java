/*
 * Sends a mileage-redemption query through the inherited makeRequest and turns the reply envelope
 * into a queryMileageResponse. The request map is keyed by the element name "queryMileage". The
 * reply body is scanned in order until the first matching response or SOAPFault is found. A fault,
 * an empty body and any thrown exception are all reported through the response's exception field
 * rather than thrown.
 */
package com.neusoft.szair.model.mileage;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** 里程兑换服务的SOAP绑定 */
public class MileageRedemptionWebServiceImplServiceSoapBinding extends SOAPBinding {
	/**
	 * The package name of this class, passed to SOAPBinding's constructor together with the
	 * service URL.
	 */
	private static String packageName = MileageRedemptionWebServiceImplServiceSoapBinding.class.getPackage().getName();

	public MileageRedemptionWebServiceImplServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		// A new map is built on every call, so callers can change the returned map without
		// affecting later calls.
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns1", "http://carrier.example/mobilewebservice/mileageRedemption");
		return namespaceMap;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public queryMileageResponse queryMileage(queryMileage parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// With null parameters the map stays empty, but the request is still made.
		if (parameters != null) {
			map.put("queryMileage", parameters);
		}
		queryMileageResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first body element that is either a response or a fault decides the result, and
			// any elements after it are ignored.
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof queryMileageResponse) {
					response = (queryMileageResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new queryMileageResponse();
					SOAPFault fault = (SOAPFault) curobect;
					// The fault code becomes the exception message and the fault string becomes
					// the cause's message. For example, faultcode "Server" with faultstring
					// "Timeout" gives getMessage() == "Server" and getCause().getMessage() ==
					// "Timeout".
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// This covers a body holding neither a response nor a fault, and a
			// NullPointerException is recorded to mark it.
			if (response == null) {
				response = new queryMileageResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new queryMileageResponse();
			response.setexception(ex);
		}
		return response;
	}
}
