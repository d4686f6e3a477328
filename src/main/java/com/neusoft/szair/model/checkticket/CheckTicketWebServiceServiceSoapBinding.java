/*
 * Client for the ticket-check service in the booking namespace. checkTicket sends its parameters
 * under the key "checkTicket" through makeRequest. It then turns the reply envelope into a
 * checkTicketResponse, either the one found in the body or a new one carrying an exception.
 */
package com.neusoft.szair.model.checkticket;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** SOAP binding of the service; each call returns a response, never null, failures via getexception(). */
public class CheckTicketWebServiceServiceSoapBinding extends SOAPBinding {
	/**
	 * Given to the SOAPBinding constructor along with the url.
	 */
	private static String packageName = CheckTicketWebServiceServiceSoapBinding.class.getPackage().getName();

	public CheckTicketWebServiceServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		Map<String, String> namespaceMap = new HashMap<String, String>();
		// Declares the prefix ns0 for the booking namespace.
		namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/booking");
		return namespaceMap;
	}

	public checkTicketResponse checkTicket(checkTicket parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// A null parameters argument still sends a request, with an empty map.
		if (parameters != null) {
			map.put("checkTicket", parameters);
		}
		checkTicketResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// instanceof is false for null, so null body elements are skipped. The first response
			// or fault ends the scan, and a fault's code becomes the exception message with its
			// string as the cause.
			for (Object cur : env.bodyElements) {
				if (cur instanceof checkTicketResponse) {
					response = (checkTicketResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new checkTicketResponse();
					SOAPFault fault = (SOAPFault) cur;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// Neither a response nor a fault was found, so a NullPointerException is recorded.
			if (response == null) {
				response = new checkTicketResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new checkTicketResponse();
			response.setexception(ex);
		}
		return response;
	}
}
