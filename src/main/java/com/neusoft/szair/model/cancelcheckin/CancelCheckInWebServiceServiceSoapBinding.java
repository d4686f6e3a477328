/*
 * Sends a delPsrCheckin request to the check-in namespace and always returns a
 * delPsrCheckinResponse. The request is filed under the key "delPsrCheckin" and passed to the
 * inherited makeRequest. The first response or fault in the reply body decides the result, and
 * missing replies and exceptions are turned into a response carrying an exception.
 */
package com.neusoft.szair.model.cancelcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class CancelCheckInWebServiceServiceSoapBinding extends SOAPBinding {	
   /**
    * The package name of this class, computed once and passed to the SOAPBinding constructor.
    */
   private static String packageName = CancelCheckInWebServiceServiceSoapBinding.class.getPackage().getName();
   
   public CancelCheckInWebServiceServiceSoapBinding(String url) {
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      // A new map is built on each call, binding prefix ns0 to the check-in namespace.
      Map<String, String> namespaceMap = new HashMap<String, String>();
      namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/checkin");
      return namespaceMap;
   }
   
    public delPsrCheckinResponse delPsrCheckin(delPsrCheckin parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           // A null request leaves the map empty rather than storing null.
           if(parameters != null) {
       		map.put("delPsrCheckin", parameters);
           }
           delPsrCheckinResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first response or SOAPFault in the body ends the scan. A fault becomes an
			// Exception with the fault code as its message and the fault string in its cause.
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof delPsrCheckinResponse) {
					 response = (delPsrCheckinResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new delPsrCheckinResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			// If neither a response nor a fault is found, an empty response marked with a
			// NullPointerException is returned.
			if(response==null) {
				response = new delPsrCheckinResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new delPsrCheckinResponse();
			response.setexception(ex);
		}

        return response;
    }

}
