/*
 * Client binding for the kddc service's gaveKddcCoupons call. The request goes into the body map
 * under "gaveKddcCoupons" and is sent through makeRequest with the kddc namespace as ns0. The
 * returned body elements are scanned in order, and the first gaveKddcCouponsResponse or SOAPFault
 * decides the result. No path throws: faults, missing replies and exceptions all come back inside
 * a response's exception field.
 */
package com.neusoft.szair.model.kddc;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class KddcWebServiceServiceSoapBinding extends SOAPBinding {	
   private static String packageName = KddcWebServiceServiceSoapBinding.class.getPackage().getName();
   
   public KddcWebServiceServiceSoapBinding(String url) {
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      Map<String, String> namespaceMap = new HashMap<String, String>();
      namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/kddc");
      return namespaceMap;
   }
   
    public gaveKddcCouponsResponse gaveKddcCoupons(gaveKddcCoupons parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("gaveKddcCoupons", parameters);
           }
           gaveKddcCouponsResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof gaveKddcCouponsResponse) {
					 response = (gaveKddcCouponsResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new gaveKddcCouponsResponse();
					SOAPFault fault = (SOAPFault)curobect;
					// The fault code becomes the message and the fault string the cause.
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			// A body with neither a response nor a fault, such as an empty body, still yields a
			// response, flagged with a NullPointerException.
			if(response==null) {
				response = new gaveKddcCouponsResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new gaveKddcCouponsResponse();
			response.setexception(ex);
		}

        return response;
    }

}
