/*
 * Turns each flight search call into one inherited makeRequest and a typed response. The request
 * object goes into a map under its element name. The returned envelope's body elements are scanned
 * for the matching response class or a SOAPFault. Every failure is stored on a new response rather
 * than thrown.
 */
package com.neusoft.szair.model.flightsearch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** SOAP binding of the service; each call returns a response, never null, failures via getexception(). */
public class FlightSearchWebServiceServiceSoapBinding extends SOAPBinding {
	/**
	 * Computed once from this class's own package and passed with the url to the superclass.
	 */
	private static String packageName = FlightSearchWebServiceServiceSoapBinding.class.getPackage().getName();

	public FlightSearchWebServiceServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		// Built fresh on each call; it binds only the prefix ns0 to the booking namespace.
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/booking");
		return namespaceMap;
	}

	public queryFlightResponse queryFlight(queryFlight parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// A null request is simply left out, so makeRequest runs with an empty map.
		if (parameters != null) {
			map.put("queryFlight", parameters);
		}
		queryFlightResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first body element that is either the expected response or a fault decides the
			// result; later elements are skipped.
			for (Object cur : env.bodyElements) {
				if (cur instanceof queryFlightResponse) {
					response = (queryFlightResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new queryFlightResponse();
					SOAPFault fault = (SOAPFault) cur;
					// The fault code becomes the exception message, and the fault string is
					// carried as its cause.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// An envelope with neither, such as one with an empty body, is reported as a
			// NullPointerException on a new response.
			if (response == null) {
				response = new queryFlightResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			// Anything thrown by makeRequest or while reading the envelope discards any partial
			// match and is stored on a new response.
			response = new queryFlightResponse();
			response.setexception(ex);
		}
		return response;
	}

	/**
	 * Same steps as queryFlight, with the queryChangeFlight key and queryChangeFlightResponse as
	 * the expected type.
	 */
	public queryChangeFlightResponse queryChangeFlight(queryChangeFlight parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("queryChangeFlight", parameters);
		}
		queryChangeFlightResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object cur : env.bodyElements) {
				if (cur instanceof queryChangeFlightResponse) {
					response = (queryChangeFlightResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new queryChangeFlightResponse();
					SOAPFault fault = (SOAPFault) cur;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new queryChangeFlightResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new queryChangeFlightResponse();
			response.setexception(ex);
		}
		return response;
	}
}
