/*
 * Client binding for two SOAP operations in the dynasearch namespace. Each public method places
 * its request in the body map under the operation's element name, calls the inherited makeRequest,
 * and picks the matching response class out of the envelope body. Both methods share one shape:
 * the first matching response or SOAPFault in the body decides the result, and a missing match or
 * a thrown exception becomes an exception stored on a newly built response.
 */
package com.neusoft.szair.model.flightdyna;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** SOAP binding of the service; each call returns a response, never null, failures via getexception(). */
public class FlightDynaWebServiceServiceSoapBinding extends SOAPBinding {
	/**
	 * Passed with the url to the SOAPBinding constructor.
	 */
	private static String packageName = FlightDynaWebServiceServiceSoapBinding.class.getPackage().getName();

	public FlightDynaWebServiceServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		Map<String, String> namespaceMap = new HashMap<String, String>();
		// ns0 maps to the namespace that the request and VO classes of this package return from
		// getNamespace().
		namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/dynasearch");
		return namespaceMap;
	}

	public queryFlightDynaResponse queryFlightDyna(queryFlightDyna parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// With null parameters the map stays empty, and makeRequest still runs.
		if (parameters != null) {
			map.put("queryFlightDyna", parameters);
		}
		queryFlightDynaResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// A null bodyElements throws a NullPointerException here, and the catch below stores
			// it on a new response.
			for (Object cur : env.bodyElements) {
				// instanceof is false for null entries, so null body elements are skipped without
				// a separate check.
				if (cur instanceof queryFlightDynaResponse) {
					response = (queryFlightDynaResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new queryFlightDynaResponse();
					SOAPFault fault = (SOAPFault) cur;
					// The fault code becomes the exception message, and the fault string becomes
					// the message of its cause.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// The body held neither a response nor a fault, so the caller gets an empty response
			// carrying a NullPointerException.
			if (response == null) {
				response = new queryFlightDynaResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			// Any failure from the request or the scan replaces whatever response had been chosen
			// so far.
			response = new queryFlightDynaResponse();
			response.setexception(ex);
		}
		return response;
	}

	public queryConcernFlightDynaResponse queryConcernFlightDyna(queryConcernFlightDyna parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("queryConcernFlightDyna", parameters);
		}
		queryConcernFlightDynaResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Same scan as queryFlightDyna, matching queryConcernFlightDynaResponse instead.
			for (Object cur : env.bodyElements) {
				if (cur instanceof queryConcernFlightDynaResponse) {
					response = (queryConcernFlightDynaResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new queryConcernFlightDynaResponse();
					SOAPFault fault = (SOAPFault) cur;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// As above, an empty body yields a response holding a NullPointerException.
			if (response == null) {
				response = new queryConcernFlightDynaResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			// Request and parsing failures end up in getexception() and are never thrown to the
			// caller.
			response = new queryConcernFlightDynaResponse();
			response.setexception(ex);
		}
		return response;
	}
}
