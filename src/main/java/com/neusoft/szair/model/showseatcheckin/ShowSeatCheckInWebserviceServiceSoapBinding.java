/*
 * Client for the seat check-in service, with four operations that share one pattern. Each method
 * puts its request object into a map keyed by the operation name and calls the inherited
 * makeRequest. It then scans the envelope body in order, taking the first element of the expected
 * response type or the first SOAPFault. No method returns null. Faults, empty replies and thrown
 * exceptions all end up in the returned object's setexception, so callers check getexception
 * before reading results.
 */
package com.neusoft.szair.model.showseatcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class ShowSeatCheckInWebserviceServiceSoapBinding extends SOAPBinding {	
   /**
    * Passed to the SOAPBinding constructor together with the service URL.
    */
   private static String packageName = ShowSeatCheckInWebserviceServiceSoapBinding.class.getPackage().getName();
   
   public ShowSeatCheckInWebserviceServiceSoapBinding(String url) {
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      Map<String, String> namespaceMap = new HashMap<String, String>();
      // The ns0 namespace is read from a new isInit instance rather than written out here. The
      // prefix therefore always matches whatever namespace that class returns.
      namespaceMap.put("ns0", new isInit().getNamespace());
      return namespaceMap;
   }
   
    /**
     * A null argument sends an empty map rather than failing early. A fault becomes an Exception
     * whose message is the fault code and whose cause holds the fault string. If the body has
     * neither a showSeatCheckInResponse nor a fault, a NullPointerException marks the empty reply.
     */
    public showSeatCheckInResponse showSeatCheckIn(showSeatCheckIn parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("showSeatCheckIn", parameters);
           }
           showSeatCheckInResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof showSeatCheckInResponse) {
					 response = (showSeatCheckInResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new showSeatCheckInResponse();
					SOAPFault fault = (SOAPFault)curobect;
					java.lang.Exception ex = new java.lang.Exception(fault.getfaultcode(),new java.lang.Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			if(response==null) {
				response = new showSeatCheckInResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (java.lang.Exception ex) {
			response = new showSeatCheckInResponse();
			response.setexception(ex);
		}

        return response;
    }
   
    /**
     * Same flow as showSeatCheckIn, keyed by queryCheckInFlightList and matching
     * queryCheckInFlightListResponse. If a fault appears in the body before the response, the
     * fault wins and the response is ignored.
     */
    public queryCheckInFlightListResponse queryCheckInFlightList(queryCheckInFlightList parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("queryCheckInFlightList", parameters);
           }
           queryCheckInFlightListResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof queryCheckInFlightListResponse) {
					 response = (queryCheckInFlightListResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new queryCheckInFlightListResponse();
					SOAPFault fault = (SOAPFault)curobect;
					java.lang.Exception ex = new java.lang.Exception(fault.getfaultcode(),new java.lang.Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			// Neither the expected response nor a fault was in the body, so a NullPointerException
			// is stored as the failure marker.
			if(response==null) {
				response = new queryCheckInFlightListResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (java.lang.Exception ex) {
			response = new queryCheckInFlightListResponse();
			response.setexception(ex);
		}

        return response;
    }
   
    /**
     * Same flow, keyed by queryCKIBookingFlightList and matching
     * queryCKIBookingFlightListResponse. A blank response carries the failure whenever no matching
     * element is found.
     */
    public queryCKIBookingFlightListResponse queryCKIBookingFlightList(queryCKIBookingFlightList parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("queryCKIBookingFlightList", parameters);
           }
           queryCKIBookingFlightListResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof queryCKIBookingFlightListResponse) {
					 response = (queryCKIBookingFlightListResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new queryCKIBookingFlightListResponse();
					SOAPFault fault = (SOAPFault)curobect;
					java.lang.Exception ex = new java.lang.Exception(fault.getfaultcode(),new java.lang.Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			if(response==null) {
				response = new queryCKIBookingFlightListResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (java.lang.Exception ex) {
			response = new queryCKIBookingFlightListResponse();
			response.setexception(ex);
		}

        return response;
    }
   
    /**
     * Same flow, keyed by isInit and matching isInitResponse. The request class it sends is also
     * the one that supplies the ns0 namespace in getNamespaces.
     */
    public isInitResponse isInit(isInit parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("isInit", parameters);
           }
           isInitResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof isInitResponse) {
					 response = (isInitResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new isInitResponse();
					SOAPFault fault = (SOAPFault)curobect;
					java.lang.Exception ex = new java.lang.Exception(fault.getfaultcode(),new java.lang.Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			if(response==null) {
				response = new isInitResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (java.lang.Exception ex) {
			// Any exception from the request or the body scan ends up here on a blank
			// isInitResponse, so the method still returns an object.
			response = new isInitResponse();
			response.setexception(ex);
		}

        return response;
    }

}
