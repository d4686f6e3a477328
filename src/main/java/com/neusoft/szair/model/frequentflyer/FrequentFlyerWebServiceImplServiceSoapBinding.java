/*
 * Client for the frequent flyer service's four operations: query, add, update and delete. Each
 * method puts its request object into a map under the operation's element name and hands the map
 * to makeRequest from SOAPBinding. It then scans the returned envelope's body elements for the
 * matching response type or a SOAPFault. Whatever happens, the caller gets a response object and
 * checks getexception() to tell success from failure. getNamespaces supplies the ns1 prefix for
 * the service namespace.
 */
package com.neusoft.szair.model.frequentflyer;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** 常用乘机人服务的SOAP绑定 */
public class FrequentFlyerWebServiceImplServiceSoapBinding extends SOAPBinding {
	/**
	 * The class's own package name is passed to the base constructor together with the endpoint
	 * url.
	 */
	private static String packageName = FrequentFlyerWebServiceImplServiceSoapBinding.class.getPackage().getName();

	public FrequentFlyerWebServiceImplServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		// A new map is built on every call, so a caller that changes the returned map does not
		// affect later calls.
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns1", "http://carrier.example/member/webservice/fflyer");
		return namespaceMap;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public queryFrequentFlyerResponse queryFrequentFlyer(queryFrequentFlyer parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// A null request leaves the map empty, and makeRequest is still called with no body
		// element.
		if (parameters != null) {
			map.put("queryFrequentFlyer", parameters);
		}
		queryFrequentFlyerResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first body element that is either the expected response or a fault decides the
			// result, and anything before it is skipped. For example, a body of [fault, response]
			// yields a new response carrying the fault, not the server's response.
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof queryFrequentFlyerResponse) {
					response = (queryFrequentFlyerResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new queryFrequentFlyerResponse();
					SOAPFault fault = (SOAPFault) curobect;
					// The fault code becomes the exception message and the fault string becomes
					// the message of its cause. Callers read getexception().getMessage() for the
					// code and getCause().getMessage() for the text.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// The body held neither a response nor a fault, and a NullPointerException marks this
			// case on an otherwise empty response.
			if (response == null) {
				response = new queryFrequentFlyerResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new queryFrequentFlyerResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public addFrequentFlyerResponse addFrequentFlyer(addFrequentFlyer parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// Same flow as queryFrequentFlyer, with the request keyed as addFrequentFlyer.
		if (parameters != null) {
			map.put("addFrequentFlyer", parameters);
		}
		addFrequentFlyerResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof addFrequentFlyerResponse) {
					response = (addFrequentFlyerResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new addFrequentFlyerResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new addFrequentFlyerResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new addFrequentFlyerResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public updateFrequentFlyerResponse updateFrequentFlyer(updateFrequentFlyer parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// Same flow as queryFrequentFlyer, with the request keyed as updateFrequentFlyer.
		if (parameters != null) {
			map.put("updateFrequentFlyer", parameters);
		}
		updateFrequentFlyerResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof updateFrequentFlyerResponse) {
					response = (updateFrequentFlyerResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new updateFrequentFlyerResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new updateFrequentFlyerResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new updateFrequentFlyerResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public deleteFrequentFlyerResponse deleteFrequentFlyer(deleteFrequentFlyer parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// Same flow as queryFrequentFlyer, with the request keyed as deleteFrequentFlyer.
		if (parameters != null) {
			map.put("deleteFrequentFlyer", parameters);
		}
		deleteFrequentFlyerResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof deleteFrequentFlyerResponse) {
					response = (deleteFrequentFlyerResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new deleteFrequentFlyerResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new deleteFrequentFlyerResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new deleteFrequentFlyerResponse();
			response.setexception(ex);
		}
		return response;
	}
}
