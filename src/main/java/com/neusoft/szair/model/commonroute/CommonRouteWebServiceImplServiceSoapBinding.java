/*
 * Client for the route service, exposing four calls: queryRoute, addRoute, updateRoute and
 * deleteRoute, which all follow the same steps. Each puts its argument in the request map under
 * the call's element name and sends it through SOAPBinding.makeRequest. It then walks the reply
 * body elements in order until it meets either its own response type or a SOAPFault, whichever
 * comes first. This class adds no fields beyond the static package name, and the four methods can
 * be called in any order.
 */
package com.neusoft.szair.model.commonroute;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** 常用航线服务的SOAP绑定 */
public class CommonRouteWebServiceImplServiceSoapBinding extends SOAPBinding {
	/**
	 * Computed once when the class loads and passed, with the endpoint url, to every instance's
	 * SOAPBinding constructor.
	 */
	private static String packageName = CommonRouteWebServiceImplServiceSoapBinding.class.getPackage().getName();

	public CommonRouteWebServiceImplServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		Map<String, String> namespaceMap = new HashMap<String, String>();
		// Uses prefix ns1, and a new map is built on each call.
		namespaceMap.put("ns1", "http://carrier.example/member/webservice/route");
		return namespaceMap;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public queryRouteResponse queryRoute(queryRoute parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// A null argument still sends a request, with an empty body map.
		if (parameters != null) {
			map.put("queryRoute", parameters);
		}
		queryRouteResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first matching element decides: a queryRouteResponse later in the body is
			// ignored if a SOAPFault comes before it.
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof queryRouteResponse) {
					response = (queryRouteResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new queryRouteResponse();
					SOAPFault fault = (SOAPFault) curobect;
					// The fault code goes into the exception message and the fault string into its
					// cause, so getexception().getCause().getMessage() yields the server's fault
					// text.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// A reply with neither element gives a response carrying a NullPointerException, which
			// is stored, not thrown.
			if (response == null) {
				response = new queryRouteResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new queryRouteResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public addRouteResponse addRoute(addRoute parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			// addRoute, updateRoute and deleteRoute repeat queryRoute's steps, and only the
			// element name and response type differ, so a change to the flow must be made in each
			// of the four.
			map.put("addRoute", parameters);
		}
		addRouteResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof addRouteResponse) {
					response = (addRouteResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new addRouteResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new addRouteResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new addRouteResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public updateRouteResponse updateRoute(updateRoute parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("updateRoute", parameters);
		}
		updateRouteResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof updateRouteResponse) {
					response = (updateRouteResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new updateRouteResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new updateRouteResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new updateRouteResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public deleteRouteResponse deleteRoute(deleteRoute parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("deleteRoute", parameters);
		}
		deleteRouteResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof deleteRouteResponse) {
					response = (deleteRouteResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new deleteRouteResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new deleteRouteResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new deleteRouteResponse();
			response.setexception(ex);
		}
		return response;
	}
}
