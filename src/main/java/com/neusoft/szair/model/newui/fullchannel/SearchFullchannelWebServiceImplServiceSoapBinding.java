/*
 * Client binding for four booking search operations: search, searchByTicketNo, searchPassenger and
 * ticketInfo. All four follow one pattern on SOAPBinding.makeRequest. Each wraps the request in a
 * map keyed by the operation element name, sends it, and takes from the envelope body the first
 * element that is the matching response class or a SOAPFault. Faults, an absent response and
 * thrown exceptions all become a response object carrying the problem in getexception(), so
 * callers check that before reading result fields.
 */
package com.neusoft.szair.model.newui.fullchannel;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** SOAP binding of the service; each call returns a response, never null, failures via getexception(). */
public class SearchFullchannelWebServiceImplServiceSoapBinding extends SOAPBinding {
	/**
	 * Derived from the class, so it follows the package name; it is passed to the SOAPBinding
	 * constructor.
	 */
	private static String packageName = SearchFullchannelWebServiceImplServiceSoapBinding.class.getPackage().getName();

	public SearchFullchannelWebServiceImplServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		// Rebuilt on every call; it maps the prefix ns0 to the booking namespace that this
		// package's request classes return from getNamespace().
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/booking");
		return namespaceMap;
	}

	public searchResponse search(search parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// A null search is not put in the map, and the request is still sent with the empty map.
		if (parameters != null) {
			map.put("search", parameters);
		}
		searchResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Stops at the first searchResponse or SOAPFault, and other body element types are
			// passed over.
			for (Object cur : env.bodyElements) {
				if (cur instanceof searchResponse) {
					response = (searchResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new searchResponse();
					SOAPFault fault = (SOAPFault) cur;
					// The fault code becomes the exception message and the fault string becomes
					// its cause's message.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// Reached with null when the loop found neither type, including an empty body; the
			// NullPointerException only marks that case.
			if (response == null) {
				response = new searchResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			// Catches everything from makeRequest and the scan and returns a fresh empty response
			// that holds it.
			response = new searchResponse();
			response.setexception(ex);
		}
		return response;
	}

	public searchByTicketNoResponse searchByTicketNo(searchByTicketNo parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// searchByTicketNo uses the same steps; only the map key and the response class differ.
		if (parameters != null) {
			map.put("searchByTicketNo", parameters);
		}
		searchByTicketNoResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object cur : env.bodyElements) {
				// Only a searchByTicketNoResponse matches here, so a body holding a different
				// response class ends in the NullPointerException case.
				if (cur instanceof searchByTicketNoResponse) {
					response = (searchByTicketNoResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new searchByTicketNoResponse();
					SOAPFault fault = (SOAPFault) cur;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new searchByTicketNoResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new searchByTicketNoResponse();
			response.setexception(ex);
		}
		return response;
	}

	public searchPassengerResponse searchPassenger(searchPassenger parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// searchPassenger sends an empty map for a null request, takes the first
		// searchPassengerResponse or fault, and returns any failure inside a fresh
		// searchPassengerResponse.
		if (parameters != null) {
			map.put("searchPassenger", parameters);
		}
		searchPassengerResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object cur : env.bodyElements) {
				if (cur instanceof searchPassengerResponse) {
					response = (searchPassengerResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new searchPassengerResponse();
					SOAPFault fault = (SOAPFault) cur;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new searchPassengerResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new searchPassengerResponse();
			response.setexception(ex);
		}
		return response;
	}

	public ticketInfoResponse ticketInfo(ticketInfo parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// ticketInfo follows the same contract, keyed by "ticketInfo".
		if (parameters != null) {
			map.put("ticketInfo", parameters);
		}
		ticketInfoResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object cur : env.bodyElements) {
				// The instanceof test decides which body element is taken, so an element of
				// another class never satisfies this call.
				if (cur instanceof ticketInfoResponse) {
					response = (ticketInfoResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new ticketInfoResponse();
					SOAPFault fault = (SOAPFault) cur;
					// Same fault mapping as the other operations, with the code as the message and
					// the fault string as the cause.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new ticketInfoResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			// Exceptions never escape this method, so the returned ticketInfoResponse is never
			// null.
			response = new ticketInfoResponse();
			response.setexception(ex);
		}
		return response;
	}
}
