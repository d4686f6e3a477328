/*
 * Calls the frequent-flyer service. Every public method sends one request element and returns its
 * matching reply type, and all of them follow the same path. The argument goes into a body map
 * under its element name, the inherited makeRequest is called with that map, and the first body
 * element of the returned envelope that is the expected reply or a SOAPFault decides the result. A
 * fault, an envelope with neither, or a thrown exception each ends in a new, empty reply that
 * carries an Exception, so reply fields should be read only after checking getexception.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** 常旅客(CRM)服务的SOAP绑定 */
public class CRMFrequentFlyerWebServiceImplServiceSoapBinding extends SOAPBinding {
	/**
	 * The superclass gets this package's name with the URL. All the request and reply types used
	 * below are unqualified and not imported, so they live in this package.
	 */
	private static String packageName = CRMFrequentFlyerWebServiceImplServiceSoapBinding.class.getPackage().getName();

	public CRMFrequentFlyerWebServiceImplServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		Map<String, String> namespaceMap = new HashMap<String, String>();
		// Only the ns1 prefix is mapped, to the frequent-flyer namespace, and each call builds a
		// new map.
		namespaceMap.put("ns1", "http://carrier.example/mobilewebservice/frequentFlyer");
		return namespaceMap;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public createAlieneeResponse createAlienee(createAlienee parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// The map key is the request element's name. With a null argument the map stays empty, and
		// makeRequest receives it unchanged.
		if (parameters != null) {
			map.put("createAlienee", parameters);
		}
		createAlieneeResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				// instanceof is false for null, so null body elements are passed over, and any
				// element that is neither the reply nor a fault is skipped as well.
				if (curobect instanceof createAlieneeResponse) {
					response = (createAlieneeResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new createAlieneeResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new createAlieneeResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new createAlieneeResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public updateAlieneeResponse updateAlienee(updateAlienee parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("updateAlienee", parameters);
		}
		updateAlieneeResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof updateAlieneeResponse) {
					response = (updateAlieneeResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					// A fault stops the scan. The Exception's message is the fault code, and its
					// cause is a Throwable holding the fault string, so the server's text is read
					// with getCause().getMessage().
					response = new updateAlieneeResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new updateAlieneeResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			// Checked and runtime exceptions from the call or from the scan both land here,
			// because the catch takes Exception.
			response = new updateAlieneeResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public deleteAlieneeResponse deleteAlienee(deleteAlienee parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("deleteAlienee", parameters);
		}
		deleteAlieneeResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				// For example, a body of [fault, deleteAlieneeResponse] gives a fault result,
				// because the scan stops at whichever of the two comes first.
				if (curobect instanceof deleteAlieneeResponse) {
					response = (deleteAlieneeResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new deleteAlieneeResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// A body with no reply and no fault gives an empty reply whose exception is a
			// NullPointerException, which tells that case apart from a fault.
			if (response == null) {
				response = new deleteAlieneeResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new deleteAlieneeResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public queryAlieneeResponse queryAlienee(queryAlienee parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			// The key is a literal in each method. A new operation copied from this one needs the
			// key, the request type and the reply type changed together.
			map.put("queryAlienee", parameters);
		}
		queryAlieneeResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				// Only this reply class or a subclass is accepted, so a reply of another operation
				// in the same body is skipped.
				if (curobect instanceof queryAlieneeResponse) {
					response = (queryAlieneeResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new queryAlieneeResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new queryAlieneeResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new queryAlieneeResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public queryStatementCycleResponse queryStatementCycle(queryStatementCycle parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("queryStatementCycle", parameters);
		}
		queryStatementCycleResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// bodyElements is read directly. A null envelope or a null list throws here, and the
			// catch below turns that into the reply's exception.
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof queryStatementCycleResponse) {
					response = (queryStatementCycleResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new queryStatementCycleResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// response is still null only when the loop ended without a break.
			if (response == null) {
				response = new queryStatementCycleResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new queryStatementCycleResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public queryAwardUpgradeResponse queryAwardUpgrade(queryAwardUpgrade parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("queryAwardUpgrade", parameters);
		}
		queryAwardUpgradeResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				// A reply found in the body is returned as it is, along with whatever its own
				// exception field holds.
				if (curobect instanceof queryAwardUpgradeResponse) {
					response = (queryAwardUpgradeResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new queryAwardUpgradeResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new queryAwardUpgradeResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new queryAwardUpgradeResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public queryCorrectionRequestResponse queryCorrectionRequest(queryCorrectionRequest parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			// A null request is not rejected here; whether an empty call succeeds is up to
			// makeRequest and the service.
			map.put("queryCorrectionRequest", parameters);
		}
		queryCorrectionRequestResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof queryCorrectionRequestResponse) {
					response = (queryCorrectionRequestResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					// Only the first fault is used, and body elements after it are never examined.
					response = new queryCorrectionRequestResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new queryCorrectionRequestResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new queryCorrectionRequestResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public queryAwardTicketResponse queryAwardTicket(queryAwardTicket parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("queryAwardTicket", parameters);
		}
		queryAwardTicketResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Trace: a body holding only an unrelated element runs the loop once without a break,
			// leaves response null, and ends in the NullPointerException case below.
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof queryAwardTicketResponse) {
					response = (queryAwardTicketResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new queryAwardTicketResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new queryAwardTicketResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			// After an exception a brand-new reply replaces anything the loop had found, so no
			// partly read reply reaches the caller.
			response = new queryAwardTicketResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public queryNonAirShopResponse queryNonAirShop(queryNonAirShop parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			// Each call makes exactly one makeRequest call, and nothing in this method retries.
			map.put("queryNonAirShop", parameters);
		}
		queryNonAirShopResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof queryNonAirShopResponse) {
					response = (queryNonAirShopResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new queryNonAirShopResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// After this check response is never null, so the return below always yields an
			// object.
			if (response == null) {
				response = new queryNonAirShopResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new queryNonAirShopResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public queryFlightMileageResponse queryFlightMileage(queryFlightMileage parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("queryFlightMileage", parameters);
		}
		queryFlightMileageResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// When the body holds several elements, their order in bodyElements, not their kind,
			// decides whether the reply or a fault wins.
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof queryFlightMileageResponse) {
					response = (queryFlightMileageResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new queryFlightMileageResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new queryFlightMileageResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new queryFlightMileageResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public queryNonAirMileageResponse queryNonAirMileage(queryNonAirMileage parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			// Example: if makeRequest throws, the method returns a new queryNonAirMileageResponse
			// whose getexception() is the thrown exception.
			map.put("queryNonAirMileage", parameters);
		}
		queryNonAirMileageResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof queryNonAirMileageResponse) {
					response = (queryNonAirMileageResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new queryNonAirMileageResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new queryNonAirMileageResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new queryNonAirMileageResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public segmentMileResponse segmentMile(segmentMile parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("segmentMile", parameters);
		}
		segmentMileResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof segmentMileResponse) {
					response = (segmentMileResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					// Example: a fault with code F and string S yields a reply where
					// getexception().getMessage() is F and getexception().getCause().getMessage()
					// is S.
					response = new segmentMileResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new segmentMileResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new segmentMileResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public crmLoginIdentifyResponse crmLoginIdentify(crmLoginIdentify parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			// If getexception() is non-null, the returned reply was created here, so none of its
			// fields came from the service.
			map.put("crmLoginIdentify", parameters);
		}
		crmLoginIdentifyResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof crmLoginIdentifyResponse) {
					response = (crmLoginIdentifyResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new crmLoginIdentifyResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// This reply exists only to carry the no-match case; it is created empty, like the
			// fault and exception replies.
			if (response == null) {
				response = new crmLoginIdentifyResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new crmLoginIdentifyResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public memberExtInfoUpdWorkflowResponse memberExtInfoUpdWorkflow(memberExtInfoUpdWorkflow parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			// The binding keeps no per-call state, only the static package name, so a failed call
			// leaves nothing behind for the next call.
			map.put("memberExtInfoUpdWorkflow", parameters);
		}
		memberExtInfoUpdWorkflowResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof memberExtInfoUpdWorkflowResponse) {
					response = (memberExtInfoUpdWorkflowResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new memberExtInfoUpdWorkflowResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new memberExtInfoUpdWorkflowResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new memberExtInfoUpdWorkflowResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public crmCreateMemberResponse crmCreateMember(crmCreateMember parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("crmCreateMember", parameters);
		}
		crmCreateMemberResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// A null element in bodyElements is skipped by instanceof, but a null bodyElements
			// list throws in the for loop and ends in the catch below.
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof crmCreateMemberResponse) {
					response = (crmCreateMemberResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new crmCreateMemberResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new crmCreateMemberResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new crmCreateMemberResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public updateMemberResponse updateMember(updateMember parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			// The exception type shows which case occurred: a plain Exception for a fault, a
			// NullPointerException for no match or for a null dereference during the call, and
			// otherwise the exception that was thrown.
			map.put("updateMember", parameters);
		}
		updateMemberResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof updateMemberResponse) {
					response = (updateMemberResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new updateMemberResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new updateMemberResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new updateMemberResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public mergeMemberResponse mergeMember(mergeMember parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("mergeMember", parameters);
		}
		mergeMemberResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof mergeMemberResponse) {
					response = (mergeMemberResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new mergeMemberResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new mergeMemberResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new mergeMemberResponse();
			response.setexception(ex);
		}
		// Exactly one path sets response last: the found reply, the fault reply, the no-match
		// reply or the exception reply.
		return response;
	}
}
