/*
 * Client for the user-info share service. It maps the prefix ns1 to the service namespace, sends a
 * shareAlipayUserinfo request through SOAPBinding.makeRequest, and turns the reply into a
 * shareAlipayUserinfoResponse.
 */
package com.neusoft.szair.model.alilogin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** 支付宝用户信息共享服务的SOAP绑定 */
public class AlipayUserinfoShareWebServiceImplServiceSoapBinding extends SOAPBinding {
	/**
	 * Passed to the SOAPBinding constructor together with the service URL.
	 */
	private static String packageName = AlipayUserinfoShareWebServiceImplServiceSoapBinding.class.getPackage().getName();

	public AlipayUserinfoShareWebServiceImplServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		// A new map is built on every call, so changing the returned map affects no other caller.
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns1", "http://carrier.example/member/webservice/userinfoShare");
		return namespaceMap;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public shareAlipayUserinfoResponse shareAlipayUserinfo(shareAlipayUserinfo parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// A null request leaves the body map empty, and the empty map is still passed to
		// makeRequest.
		if (parameters != null) {
			map.put("shareAlipayUserinfo", parameters);
		}
		shareAlipayUserinfoResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first body element that is either the expected response or a SOAP fault decides
			// the result. A fault becomes an Exception whose message is the fault code and whose
			// cause carries the fault string.
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof shareAlipayUserinfoResponse) {
					response = (shareAlipayUserinfoResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new shareAlipayUserinfoResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new shareAlipayUserinfoResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new shareAlipayUserinfoResponse();
			response.setexception(ex);
		}
		return response;
	}
}
