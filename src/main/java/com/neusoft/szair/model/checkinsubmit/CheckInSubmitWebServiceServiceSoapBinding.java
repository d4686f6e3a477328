/*
 * Client entry point for the check-in submit service. The constructor hands its package name and
 * the service url to SOAPBinding. CheckInSubmit wraps the request in a one-entry map, sends it
 * through makeRequest and scans the reply envelope's body elements. It always returns a
 * CheckInSubmitResponse and reports any failure through setexception rather than by throwing.
 */
package com.neusoft.szair.model.checkinsubmit;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class CheckInSubmitWebServiceServiceSoapBinding extends SOAPBinding {	
   /**
    * Given to the SOAPBinding constructor together with the url.
    */
   private static String packageName = CheckInSubmitWebServiceServiceSoapBinding.class.getPackage().getName();
   
   public CheckInSubmitWebServiceServiceSoapBinding(String url) {
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      Map<String, String> namespaceMap = new HashMap<String, String>();
      // Maps the prefix ns0 to the checkin service namespace.
      namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/checkin");
      return namespaceMap;
   }
   
    public CheckInSubmitResponse CheckInSubmit(CheckInSubmit parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           // With null parameters the map stays empty and makeRequest is still called.
           if(parameters != null) {
       		map.put("CheckInSubmit", parameters);
           }
           CheckInSubmitResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first CheckInSubmitResponse or SOAPFault in the body ends the scan. A fault
			// becomes an Exception whose message is the fault code and whose cause carries the
			// fault string.
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof CheckInSubmitResponse) {
					 response = (CheckInSubmitResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new CheckInSubmitResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			// If the body held neither a response nor a fault, a NullPointerException is attached
			// instead of returning null.
			if(response==null) {
				response = new CheckInSubmitResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new CheckInSubmitResponse();
			response.setexception(ex);
		}

        return response;
    }

}
