/*
 * Client for the add, list and cancel concern operations, all run through one flow. The request
 * goes into a map keyed by the operation name, the inherited makeRequest sends it, and the
 * envelope body is searched for the expected reply class or a SOAPFault. Success, fault, missing
 * reply and thrown exception all come back as a reply object, so callers check getexception()
 * before using its fields.
 */
package com.neusoft.szair.model.concerninfobymp;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** SOAP binding of the service; each call returns a response, never null, failures via getexception(). */
public class ConcernInfoByMPWebServiceServiceSoapBinding extends SOAPBinding {
	/**
	 * Holds this class's package name, passed to the superclass constructor with the endpoint URL.
	 */
	private static String packageName = ConcernInfoByMPWebServiceServiceSoapBinding.class.getPackage().getName();

	public ConcernInfoByMPWebServiceServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		// Each call returns a new map that binds the single prefix ns0 to the concern namespace.
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/concern");
		return namespaceMap;
	}

	public addConcernInfoResponse addConcernInfo(addConcernInfo parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// With a null request nothing is put in the map, and makeRequest still runs with the empty
		// map.
		if (parameters != null) {
			map.put("addConcernInfo", parameters);
		}
		addConcernInfoResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The scan stops at the first body element that is the expected reply or a SOAPFault,
			// and other element types are skipped.
			for (Object cur : env.bodyElements) {
				if (cur instanceof addConcernInfoResponse) {
					response = (addConcernInfoResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new addConcernInfoResponse();
					SOAPFault fault = (SOAPFault) cur;
					// The exception message is the fault code, and the fault string travels as the
					// message of the cause. Example: a fault with code C and string S gives
					// getMessage() == C and getCause().getMessage() == S.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// Applies when the body held neither a reply nor a fault, for example an empty body. A
			// NullPointerException is recorded as the failure.
			if (response == null) {
				response = new addConcernInfoResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			// Exceptions from sending or scanning are captured on a new reply instead of being
			// thrown to the caller.
			response = new addConcernInfoResponse();
			response.setexception(ex);
		}
		return response;
	}

	/**
	 * Identical flow to addConcernInfo, keyed getMyConcernList and looking for
	 * getMyConcernListResponse.
	 */
	public getMyConcernListResponse getMyConcernList(getMyConcernList parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("getMyConcernList", parameters);
		}
		getMyConcernListResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object cur : env.bodyElements) {
				if (cur instanceof getMyConcernListResponse) {
					response = (getMyConcernListResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new getMyConcernListResponse();
					SOAPFault fault = (SOAPFault) cur;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new getMyConcernListResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new getMyConcernListResponse();
			response.setexception(ex);
		}
		return response;
	}

	/**
	 * Identical flow again, keyed cancelConcernInfo, with every failure recorded on a
	 * cancelConcernInfoResponse.
	 */
	public cancelConcernInfoResponse cancelConcernInfo(cancelConcernInfo parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("cancelConcernInfo", parameters);
		}
		cancelConcernInfoResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object cur : env.bodyElements) {
				if (cur instanceof cancelConcernInfoResponse) {
					response = (cancelConcernInfoResponse) cur;
					break;
				} else if (cur instanceof SOAPFault) {
					response = new cancelConcernInfoResponse();
					SOAPFault fault = (SOAPFault) cur;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new cancelConcernInfoResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new cancelConcernInfoResponse();
			response.setexception(ex);
		}
		return response;
	}
}
