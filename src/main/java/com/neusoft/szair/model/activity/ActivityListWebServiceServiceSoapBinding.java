/*
 * SOAP client for the activity service. Each call wraps its request object under its element name,
 * sends it through SOAPBinding.makeRequest and returns the first body element of the expected
 * reply type. Neither method throws: a SOAPFault, a body with no matching element or any exception
 * comes back as a fresh response carrying the error through setexception. Callers should check
 * getexception before reading the reply's fields.
 */
package com.neusoft.szair.model.activity;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class ActivityListWebServiceServiceSoapBinding extends SOAPBinding {	
   private static String packageName = ActivityListWebServiceServiceSoapBinding.class.getPackage().getName();
   
   public ActivityListWebServiceServiceSoapBinding(String url) {
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      // Maps the ns0 prefix to the service namespace, the same one noticeCountResultVO reports
      // from getNamespace.
      Map<String, String> namespaceMap = new HashMap<String, String>();
      namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/activity");
      return namespaceMap;
   }
   
    public queryActivityListResponse queryActivityList(queryActivityList parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           // A null request sends an empty map instead of failing here.
           if(parameters != null) {
       		map.put("queryActivityList", parameters);
           }
           queryActivityListResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Elements before the first match are skipped, and whichever comes first, a reply or a
			// fault, decides the result.
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof queryActivityListResponse) {
					 response = (queryActivityListResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new queryActivityListResponse();
					SOAPFault fault = (SOAPFault)curobect;
					// The fault code becomes the exception's message and the fault string its
					// cause's message.
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			if(response==null) {
				response = new queryActivityListResponse();
				// A body with neither a reply nor a fault is reported as a NullPointerException on
				// a fresh response.
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new queryActivityListResponse();
			response.setexception(ex);
		}

        return response;
    }
   
    /**
     * Same flow as queryActivityList, for the count request and its reply type.
     */
    public queryActivityCountResponse queryActivityCount(queryActivityCount parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("queryActivityCount", parameters);
           }
           queryActivityCountResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof queryActivityCountResponse) {
					 response = (queryActivityCountResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new queryActivityCountResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			if(response==null) {
				response = new queryActivityCountResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new queryActivityCountResponse();
			response.setexception(ex);
		}

        return response;
    }

}
