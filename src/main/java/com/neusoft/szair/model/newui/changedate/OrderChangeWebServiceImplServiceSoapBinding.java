/*
 * Client binding for two booking operations, checkChangeTicket and saveChangeTicket, built on
 * SOAPBinding.makeRequest. Each method puts its request object into a map keyed by the operation
 * element name, sends it, and scans the returned envelope body for the matching response type or a
 * SOAP fault. Whatever happens, the caller gets a response object. A fault, a missing response or
 * a thrown exception is stored in that object through setexception.
 */
package com.neusoft.szair.model.newui.changedate;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** SOAP binding of the service; each call returns a response, never null, failures via getexception(). */
public class OrderChangeWebServiceImplServiceSoapBinding extends SOAPBinding {
	/**
	 * Computed once from this class's package and passed to the SOAPBinding constructor.
	 */
	private static String packageName = OrderChangeWebServiceImplServiceSoapBinding.class.getPackage().getName();

	public OrderChangeWebServiceImplServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		// A new map on every call binds the prefix ns0 to the booking namespace used by the
		// request and response classes in this package.
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/booking");
		return namespaceMap;
	}

	public checkChangeTicketResponse checkChangeTicket(checkChangeTicket parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// A null request is not put in the map, and the call is still sent with the empty map.
		if (parameters != null) {
			map.put("checkChangeTicket", parameters);
		}
		checkChangeTicketResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first element that is either the response or a fault wins; any other body
			// element is skipped.
			for (Object cur : env.bodyElements) {
				if (cur instanceof checkChangeTicketResponse) {
					response = (checkChangeTicketResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new checkChangeTicketResponse();
					SOAPFault fault = (SOAPFault) cur;
					// The fault code becomes the exception message and the fault string becomes
					// its cause's message. Callers therefore read the code from
					// getexception().getMessage() and the text from getCause().getMessage().
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new checkChangeTicketResponse();
				// This NullPointerException marks a body that held neither a response nor a fault,
				// including an empty body.
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			// Any exception from the request or from the scan is stored in a fresh empty response
			// instead of being thrown.
			response = new checkChangeTicketResponse();
			response.setexception(ex);
		}
		return response;
	}

	public saveChangeTicketResponse saveChangeTicket(saveChangeTicket parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("saveChangeTicket", parameters);
		}
		saveChangeTicketResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Same scan as checkChangeTicket: the first saveChangeTicketResponse or SOAPFault ends
			// it, and other element types are passed over.
			for (Object cur : env.bodyElements) {
				if (cur instanceof saveChangeTicketResponse) {
					response = (saveChangeTicketResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new saveChangeTicketResponse();
					SOAPFault fault = (SOAPFault) cur;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new saveChangeTicketResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new saveChangeTicketResponse();
			response.setexception(ex);
		}
		return response;
	}
}
