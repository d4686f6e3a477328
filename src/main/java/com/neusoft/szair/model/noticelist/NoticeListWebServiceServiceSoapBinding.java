/*
 * Client for a notice SOAP service with two operations. Each method puts the request under its
 * element name in a map, sends it with the inherited makeRequest, and searches the returned body
 * for the typed response or a SOAPFault. A response object is always returned, and any failure is
 * stored in it through setexception. getNamespaces maps ns0 to the notice namespace.
 */
package com.neusoft.szair.model.noticelist;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class NoticeListWebServiceServiceSoapBinding extends SOAPBinding {	
   /**
    * The package name is worked out once and handed to SOAPBinding's constructor.
    */
   private static String packageName = NoticeListWebServiceServiceSoapBinding.class.getPackage().getName();
   
   public NoticeListWebServiceServiceSoapBinding(String url) {
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      // Built fresh on each call, so the returned map is never shared between calls.
      Map<String, String> namespaceMap = new HashMap<String, String>();
      namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/notice");
      return namespaceMap;
   }
   
    public queryNoticeListResponse queryNoticeList(queryNoticeList parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           // A null argument sends the request with an empty parameter map rather than failing
           // here.
           if(parameters != null) {
       		map.put("queryNoticeList", parameters);
           }
           queryNoticeListResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first element that is either the expected response or a fault ends the scan, and
			// later elements are ignored.
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof queryNoticeListResponse) {
					 response = (queryNoticeListResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new queryNoticeListResponse();
					SOAPFault fault = (SOAPFault)curobect;
					// The fault code becomes the message, and the fault string becomes the message
					// of the cause.
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			// Neither type was found, for example in an empty body. A NullPointerException marks
			// this so the caller still receives a non-null response.
			if(response==null) {
				response = new queryNoticeListResponse();
				response.setexception(new NullPointerException());
			}
			// The normal path returns here, so the return at the end of the method runs only after
			// the catch block.
			return response;
		} catch (Exception ex) {
			// Exceptions from makeRequest or from reading the envelope are stored instead of being
			// thrown.
			response = new queryNoticeListResponse();
			response.setexception(ex);
		}

        return response;
    }
   
    /**
     * Follows the same flow as queryNoticeList, using the queryNoticeCount element name and
     * response type.
     */
    public queryNoticeCountResponse queryNoticeCount(queryNoticeCount parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("queryNoticeCount", parameters);
           }
           queryNoticeCountResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof queryNoticeCountResponse) {
					 response = (queryNoticeCountResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new queryNoticeCountResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			if(response==null) {
				response = new queryNoticeCountResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new queryNoticeCountResponse();
			response.setexception(ex);
		}

        return response;
    }

}
