/*
 * Client for a member-base SOAP service. Each public method puts its request object into a map
 * keyed by the operation name, sends it through the inherited makeRequest, and turns the returned
 * envelope into the matching response type. In every method, the first body element that is either
 * the expected response or a SOAPFault decides the result. A body with neither yields a response
 * holding a NullPointerException, and any exception thrown along the way is stored on a new
 * response, so callers check getexception() before reading result fields.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** 会员基础服务的SOAP绑定 */
public class MemberBaseWebServiceImplServiceSoapBinding extends SOAPBinding {
	/**
	 * Computed once when the class loads and handed, together with the url, to the SOAPBinding
	 * constructor.
	 */
	private static String packageName = MemberBaseWebServiceImplServiceSoapBinding.class.getPackage().getName();

	public MemberBaseWebServiceImplServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		// A new map is built on every call, so a caller that changes it does not affect later
		// calls.
		Map<String, String> namespaceMap = new HashMap<String, String>();
		namespaceMap.put("ns1", "http://carrier.example/member/webservice/base");
		return namespaceMap;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public loginResponse login(login parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// A null parameters object leaves the map empty, and makeRequest is still called with it.
		if (parameters != null) {
			map.put("login", parameters);
		}
		loginResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Body elements are scanned in order, and the scan stops at the first loginResponse or
			// SOAPFault. For a body of [SOAPFault, loginResponse], the fault wins. Elements of
			// other types are skipped.
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof loginResponse) {
					response = (loginResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new loginResponse();
					SOAPFault fault = (SOAPFault) curobect;
					// The fault code becomes the exception's message and the fault string becomes
					// the message of its cause, so getMessage() and getCause().getMessage()
					// recover the two fields.
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// Reached when the body held neither a loginResponse nor a fault; the
			// NullPointerException marks that no response element came back.
			if (response == null) {
				response = new loginResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new loginResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public registResponse regist(regist parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// Same flow as login, with the request keyed "regist" and only a registResponse or
		// SOAPFault ending the scan.
		if (parameters != null) {
			map.put("regist", parameters);
		}
		registResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof registResponse) {
					response = (registResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new registResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new registResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new registResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public logoffResponse logoff(logoff parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// As in login, a null request still produces a call with an empty map.
		if (parameters != null) {
			map.put("logoff", parameters);
		}
		logoffResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				// The first logoffResponse or SOAPFault in the body decides the result; any other
				// element is skipped.
				if (curobect instanceof logoffResponse) {
					response = (logoffResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new logoffResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new logoffResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new logoffResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public queryByUserIdResponse queryByUserId(queryByUserId parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("queryByUserId", parameters);
		}
		queryByUserIdResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				// Returns the parsed queryByUserIdResponse instance itself; a new instance is
				// created only for a fault, an empty result or an exception.
				if (curobect instanceof queryByUserIdResponse) {
					response = (queryByUserIdResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new queryByUserIdResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new queryByUserIdResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new queryByUserIdResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public updateResponse update(update parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("update", parameters);
		}
		updateResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				// The scan and fallbacks match login, so an update with no matching element
				// returns a response holding a NullPointerException.
				if (curobect instanceof updateResponse) {
					response = (updateResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new updateResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new updateResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new updateResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public changePasswordResponse changePassword(changePassword parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("changePassword", parameters);
		}
		changePasswordResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				// A SOAPFault met before any changePasswordResponse becomes the returned
				// response's exception.
				if (curobect instanceof changePasswordResponse) {
					response = (changePasswordResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new changePasswordResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new changePasswordResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new changePasswordResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public recoveryPasswordResponse recoveryPassword(recoveryPassword parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("recoveryPassword", parameters);
		}
		recoveryPasswordResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				// Any exception raised while sending or scanning ends up on a new
				// recoveryPasswordResponse instead of being thrown.
				if (curobect instanceof recoveryPasswordResponse) {
					response = (recoveryPasswordResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new recoveryPasswordResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new recoveryPasswordResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new recoveryPasswordResponse();
			response.setexception(ex);
		}
		return response;
	}
}
