/*
 * Client for the news service, with a list query and a count query. Each call puts its request
 * into a map keyed by the operation name, sends it through the inherited makeRequest, and searches
 * the returned envelope's body for the expected response type or a SOAPFault. A response object is
 * always returned. Errors are stored in its exception field rather than thrown, so callers check
 * getexception() first.
 */
package com.neusoft.szair.model.newslist;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class NewsListWebServiceServiceSoapBinding extends SOAPBinding {	
   /**
    * The package name of this binding is handed to the base class together with the URL.
    */
   private static String packageName = NewsListWebServiceServiceSoapBinding.class.getPackage().getName();
   
   public NewsListWebServiceServiceSoapBinding(String url) {
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      // Builds a new map on each call, with ns0 bound to the news namespace.
      Map<String, String> namespaceMap = new HashMap<String, String>();
      namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/news");
      return namespaceMap;
   }
   
    public queryNewsListResponse queryNewsList(queryNewsList parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           // A null parameters object leaves the map empty, and the call goes ahead anyway.
           if(parameters != null) {
       		map.put("queryNewsList", parameters);
           }
           queryNewsListResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first body element that is the expected response or a fault ends the search.
			// Other types are passed over.
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof queryNewsListResponse) {
					 response = (queryNewsListResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new queryNewsListResponse();
					SOAPFault fault = (SOAPFault)curobect;
					// The fault code becomes the exception message, and the fault string becomes
					// the message of its cause.
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			// With no matching element in the body, the caller gets an empty response holding a
			// NullPointerException instead of null.
			if(response==null) {
				response = new queryNewsListResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			// Exceptions from the request or from reading the envelope are wrapped into a new
			// response, not rethrown.
			response = new queryNewsListResponse();
			response.setexception(ex);
		}

        return response;
    }
   
    public queryNewsCountResponse queryNewsCount(queryNewsCount parameters) {
        
           // Same steps as queryNewsList, keyed "queryNewsCount" and looking for
           // queryNewsCountResponse.
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("queryNewsCount", parameters);
           }
           queryNewsCountResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof queryNewsCountResponse) {
					 response = (queryNewsCountResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new queryNewsCountResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			if(response==null) {
				response = new queryNewsCountResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new queryNewsCountResponse();
			response.setexception(ex);
		}

        return response;
    }

}
