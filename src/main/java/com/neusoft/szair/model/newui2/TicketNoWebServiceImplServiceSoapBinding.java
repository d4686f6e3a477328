/*
 * Client for a SOAP service with two operations. Each operation sends one request object and
 * returns its typed response. Each method puts the request in a map keyed by its element name,
 * calls the inherited makeRequest, then scans the envelope body for the expected response type or
 * a SOAPFault. Every path ends by returning a response object, and failures travel inside it.
 * getNamespaces supplies the ns0 prefix for the service namespace.
 */
package com.neusoft.szair.model.newui2;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** SOAP binding of the service; each call returns a response, never null, failures via getexception(). */
public class TicketNoWebServiceImplServiceSoapBinding extends SOAPBinding {
	/**
	 * The package name is worked out once per class load and passed to the SOAPBinding
	 * constructor.
	 */
	private static String packageName = TicketNoWebServiceImplServiceSoapBinding.class.getPackage().getName();

	public TicketNoWebServiceImplServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		// A new map is built on every call, so changes a caller makes to the returned map do not
		// reach later calls.
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/booking");
		return namespaceMap;
	}

	public queryCaptchaByTicketNoResponse queryCaptchaByTicketNo(queryCaptchaByTicketNo parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// A null argument leaves the map empty, and the request is still made with no parameter
		// element.
		if (parameters != null) {
			map.put("queryCaptchaByTicketNo", parameters);
		}
		queryCaptchaByTicketNoResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first body element that is either the expected response or a fault wins, and any
			// later elements are ignored.
			for (Object cur : env.bodyElements) {
				if (cur instanceof queryCaptchaByTicketNoResponse) {
					response = (queryCaptchaByTicketNoResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new queryCaptchaByTicketNoResponse();
					SOAPFault fault = (SOAPFault) cur;
					// The fault code becomes the exception message and the fault string becomes
					// the message of its cause. getexception().getMessage() gives the code, and
					// getCause().getMessage() gives the text.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// Reached when the body held neither a matching response nor a fault, for example an
			// empty body. The NullPointerException marks this case while still returning a
			// non-null response.
			if (response == null) {
				response = new queryCaptchaByTicketNoResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			// Any exception from makeRequest or from reading the envelope is stored on a new
			// response instead of being thrown.
			response = new queryCaptchaByTicketNoResponse();
			response.setexception(ex);
		}
		return response;
	}

	/**
	 * Follows the same flow as queryCaptchaByTicketNo, using the queryMobileByTicketNo element
	 * name and response type.
	 */
	public queryMobileByTicketNoResponse queryMobileByTicketNo(queryMobileByTicketNo parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("queryMobileByTicketNo", parameters);
		}
		queryMobileByTicketNoResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object cur : env.bodyElements) {
				if (cur instanceof queryMobileByTicketNoResponse) {
					response = (queryMobileByTicketNoResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new queryMobileByTicketNoResponse();
					SOAPFault fault = (SOAPFault) cur;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new queryMobileByTicketNoResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new queryMobileByTicketNoResponse();
			response.setexception(ex);
		}
		return response;
	}
}
