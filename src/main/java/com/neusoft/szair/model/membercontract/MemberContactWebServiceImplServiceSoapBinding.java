/*
 * Sends member contact requests over SOAP. Each call method puts its request object into a map
 * keyed by element name, passes the map to makeRequest, and scans the returned envelope's body for
 * the matching response type or a SOAPFault. Whatever happens, the caller gets a response object,
 * with any fault, missing reply or thrown error attached through setexception. Results should
 * therefore be read only after getexception() returns null. getNamespaces supplies the ns1 prefix
 * for the contact namespace.
 */
package com.neusoft.szair.model.membercontract;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** 会员联系人服务的SOAP绑定 */
public class MemberContactWebServiceImplServiceSoapBinding extends SOAPBinding {
	/**
	 * Package name of this class, handed to the SOAPBinding constructor together with the service
	 * URL.
	 */
	private static String packageName = MemberContactWebServiceImplServiceSoapBinding.class.getPackage().getName();

	public MemberContactWebServiceImplServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		// A new map is built on every call, so changing it does not affect later requests.
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns1", "http://carrier.example/member/webservice/contact");
		return namespaceMap;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public queryContactResponse queryContact(queryContact parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// A null request leaves the map empty, and the empty map is still passed to makeRequest.
		if (parameters != null) {
			map.put("queryContact", parameters);
		}
		queryContactResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first element that is either the expected response or a SOAPFault decides the
			// result; other body elements are skipped. A null bodyElements throws here and is
			// caught below.
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof queryContactResponse) {
					response = (queryContactResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new queryContactResponse();
					SOAPFault fault = (SOAPFault) curobect;
					// The faultcode becomes the exception message and the faultstring becomes the
					// message of its cause. So getMessage() gives the code and
					// getCause().getMessage() gives the text.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// No matching element was found, so a NullPointerException marks the empty reply.
			if (response == null) {
				response = new queryContactResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			// Any failure from makeRequest or the scan becomes the response's exception instead of
			// propagating.
			response = new queryContactResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public addContactResponse addContact(addContact parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("addContact", parameters);
		}
		addContactResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Same selection as queryContact: the first addContactResponse or SOAPFault wins.
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof addContactResponse) {
					response = (addContactResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new addContactResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new addContactResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new addContactResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public updateContactResponse updateContact(updateContact parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("updateContact", parameters);
		}
		updateContactResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Same selection as queryContact: the first updateContactResponse or SOAPFault wins.
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof updateContactResponse) {
					response = (updateContactResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new updateContactResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new updateContactResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new updateContactResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public deleteContactResponse deleteContact(deleteContact parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("deleteContact", parameters);
		}
		deleteContactResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Same selection as queryContact: the first deleteContactResponse or SOAPFault wins.
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof deleteContactResponse) {
					response = (deleteContactResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new deleteContactResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new deleteContactResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new deleteContactResponse();
			response.setexception(ex);
		}
		return response;
	}
}
