/*
 * Client for the first-class meal service. Each of its four operations wraps its request object in
 * a map keyed by the operation's element name, sends it through the inherited makeRequest, and
 * scans the reply envelope's body for the matching response type. None of these methods throws or
 * returns null: a SOAP fault, a missing response or any exception during the call becomes a new
 * response object with getexception() set. Callers must therefore check getexception() before
 * reading result fields. getNamespaces maps the prefix ns0 to the namespace that the request and
 * response classes of this package return.
 */
package com.neusoft.szair.model.food;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class FirstClassMealWebServiceServiceSoapBinding extends SOAPBinding {	
   /**
    * Resolved once when the class loads and passed to SOAPBinding together with the endpoint url.
    */
   private static String packageName = FirstClassMealWebServiceServiceSoapBinding.class.getPackage().getName();
   
   public FirstClassMealWebServiceServiceSoapBinding(String url) {
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      // A new map is built on every call, so a caller that changes the returned map does not
      // affect later calls.
      Map<String, String> namespaceMap = new HashMap<String, String>();
      namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/fcmeal");
      return namespaceMap;
   }
   
    public queryFCMealSegmentResponse queryFCMealSegment(queryFCMealSegment parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           // A null argument leaves the map empty, so makeRequest is called with no body entries.
           if(parameters != null) {
       		map.put("queryFCMealSegment", parameters);
           }
           queryFCMealSegmentResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Body elements are checked in order and the first response or fault wins; null
			// entries and other types are skipped.
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof queryFCMealSegmentResponse) {
					 response = (queryFCMealSegmentResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new queryFCMealSegmentResponse();
					SOAPFault fault = (SOAPFault)curobect;
					// The fault code becomes the message and the fault string becomes the cause's
					// message. For example, code "Client" with string "bad date" gives
					// getMessage() "Client" and getCause().getMessage() "bad date".
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			// Reached when the body held neither type, including an empty body; the stored
			// NullPointerException marks that no result came back.
			if(response==null) {
				response = new queryFCMealSegmentResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new queryFCMealSegmentResponse();
			response.setexception(ex);
		}

        // Reached only from the catch block; the other paths return inside try.
        return response;
    }
   
    /**
     * Follows the same request, fault and missing-response handling as queryFCMealSegment, keyed
     * as queryFCMealStatus.
     */
    public queryFCMealStatusResponse queryFCMealStatus(queryFCMealStatus parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("queryFCMealStatus", parameters);
           }
           queryFCMealStatusResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof queryFCMealStatusResponse) {
					 response = (queryFCMealStatusResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new queryFCMealStatusResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			if(response==null) {
				response = new queryFCMealStatusResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new queryFCMealStatusResponse();
			response.setexception(ex);
		}

        return response;
    }
   
    /**
     * Follows the same flow as queryFCMealSegment, sending the condition under queryFCMealList.
     */
    public queryFCMealListResponse queryFCMealList(queryFCMealList parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("queryFCMealList", parameters);
           }
           queryFCMealListResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof queryFCMealListResponse) {
					 response = (queryFCMealListResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new queryFCMealListResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			if(response==null) {
				response = new queryFCMealListResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new queryFCMealListResponse();
			response.setexception(ex);
		}

        return response;
    }
   
    /**
     * Follows the same flow as queryFCMealSegment; a fault or failure yields an
     * orderFCMealResponse with getexception() set rather than an exception.
     */
    public orderFCMealResponse orderFCMeal(orderFCMeal parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("orderFCMeal", parameters);
           }
           orderFCMealResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof orderFCMealResponse) {
					 response = (orderFCMealResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new orderFCMealResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			if(response==null) {
				response = new orderFCMealResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new orderFCMealResponse();
			response.setexception(ex);
		}

        return response;
    }

}
