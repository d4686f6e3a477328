/*
 * Sends a mobile-app comment through the inherited makeRequest and maps the reply envelope to a
 * saveMobileAppCommentResponse. The request map is keyed by "saveMobileAppComment". The first
 * response or SOAPFault found in the body decides the outcome. Faults, a body without either and
 * thrown exceptions all come back as a response object with its exception set, so null is never
 * returned.
 */
package com.neusoft.szair.model.mobileappcomment;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class MobileAppCommentWebServiceServiceSoapBinding extends SOAPBinding {	
   /**
    * The package name of this class, given to SOAPBinding's constructor together with the service
    * URL.
    */
   private static String packageName = MobileAppCommentWebServiceServiceSoapBinding.class.getPackage().getName();
   
   public MobileAppCommentWebServiceServiceSoapBinding(String url) {
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      Map<String, String> namespaceMap = new HashMap<String, String>();
      // Maps the prefix "ns0" to this service's namespace, and a new map is built on each call.
      namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/appcomment");
      return namespaceMap;
   }
   
    public saveMobileAppCommentResponse saveMobileAppComment(saveMobileAppComment parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           // Null parameters leave the map empty, and the request is made anyway.
           if(parameters != null) {
       		map.put("saveMobileAppComment", parameters);
           }
           saveMobileAppCommentResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Body elements are scanned in order. The first one that is a response or a fault ends
			// the scan, and later elements are ignored.
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof saveMobileAppCommentResponse) {
					 response = (saveMobileAppCommentResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new saveMobileAppCommentResponse();
					SOAPFault fault = (SOAPFault)curobect;
					// The exception's message is the fault code, and its cause's message is the
					// fault string. For example, faultcode "Client" with faultstring "Bad input"
					// gives getMessage() "Client" and getCause().getMessage() "Bad input".
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			// Reached when the body held neither a response nor a fault, and a
			// NullPointerException is recorded to mark the missing reply.
			if(response==null) {
				response = new saveMobileAppCommentResponse();
				response.setexception(new NullPointerException());
			}
			// The normal path returns from inside the try block, so the return after the catch
			// runs only when an exception was caught.
			return response;
		} catch (Exception ex) {
			// Any exception from makeRequest or the scan discards the partial response in favour
			// of a fresh one that carries that exception.
			response = new saveMobileAppCommentResponse();
			response.setexception(ex);
		}

        return response;
    }

}
