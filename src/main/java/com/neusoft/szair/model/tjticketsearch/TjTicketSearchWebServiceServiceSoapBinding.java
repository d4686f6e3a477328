/*
 * Client call for the ticket search service. queryTjTicket puts the request in the body under the
 * name "queryTjTicket", sends it through the inherited makeRequest, and picks the first
 * queryTjTicketResponse or SOAPFault from the parsed body. Every failure path returns a new
 * response with getexception() set instead of null or a thrown exception.
 */
package com.neusoft.szair.model.tjticketsearch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** SOAP binding of the service; each call returns a response, never null, failures via getexception(). */
public class TjTicketSearchWebServiceServiceSoapBinding extends SOAPBinding {
	private static String packageName = TjTicketSearchWebServiceServiceSoapBinding.class.getPackage().getName();

	public TjTicketSearchWebServiceServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/booking");
		return namespaceMap;
	}

	public queryTjTicketResponse queryTjTicket(queryTjTicket parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// Null parameters leave the body map empty, so the request carries no queryTjTicket
		// element.
		if (parameters != null) {
			map.put("queryTjTicket", parameters);
		}
		queryTjTicketResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first queryTjTicketResponse or fault ends the search; any other body element is
			// passed over.
			for (Object cur : env.bodyElements) {
				if (cur instanceof queryTjTicketResponse) {
					response = (queryTjTicketResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new queryTjTicketResponse();
					SOAPFault fault = (SOAPFault) cur;
					// The fault code becomes the exception message and the fault string the
					// cause's message, e.g. faultstring "x" gives getCause().getMessage() "x".
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// Reached when the body held neither a reply nor a fault, for example an empty body
			// after a parse error; a NullPointerException marks that case.
			if (response == null) {
				response = new queryTjTicketResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			// Errors from sending or reading are attached to a new response rather than thrown.
			response = new queryTjTicketResponse();
			response.setexception(ex);
		}
		return response;
	}
}
