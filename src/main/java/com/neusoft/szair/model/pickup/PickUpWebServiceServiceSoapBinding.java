/*
 * Client for the pickup-address booking SOAP service. queryPickupAddConfig sends a
 * queryPickupAddList request through SOAPBinding.makeRequest and returns the first
 * queryPickupAddListResponse or SOAPFault found in the reply body. Failures of every kind are
 * reported through the response's exception field rather than thrown.
 */
package com.neusoft.szair.model.pickup;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class PickUpWebServiceServiceSoapBinding extends SOAPBinding {	
   /**
    * Handed to the SOAPBinding constructor and computed once per class.
    */
   private static String packageName = PickUpWebServiceServiceSoapBinding.class.getPackage().getName();
   
   public PickUpWebServiceServiceSoapBinding(String url) {
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      Map<String, String> namespaceMap = new HashMap<String, String>();
      // The ns0 prefix maps to the booking namespace used by the pickup request and response
      // classes.
      namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/booking");
      return namespaceMap;
   }
   
    /**
     * Never returns null. A fault yields Exception(faultcode) caused by the fault string, no
     * matching element yields a NullPointerException, and a thrown exception is stored as is.
     */
    public queryPickupAddListResponse queryPickupAddConfig(queryPickupAddList parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           // A null request leaves the map empty before makeRequest is called.
           if(parameters != null) {
       		map.put("queryPickupAddList", parameters);
           }
           queryPickupAddListResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Scans in body order; the first response or fault found stops the scan, and other
			// element types are skipped.
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof queryPickupAddListResponse) {
					 response = (queryPickupAddListResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new queryPickupAddListResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			// Reached when the body held neither a response nor a fault.
			if(response==null) {
				response = new queryPickupAddListResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			// Any failure inside the try discards a partial result in favour of a new response
			// carrying the exception.
			response = new queryPickupAddListResponse();
			response.setexception(ex);
		}

        return response;
    }

}
