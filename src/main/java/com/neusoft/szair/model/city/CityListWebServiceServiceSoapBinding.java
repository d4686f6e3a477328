/*
 * Client for the city-list service. queryCityList sends its parameters under the key
 * "queryCityList" through makeRequest. It scans the reply body for a queryCityListResponse or a
 * SOAPFault and always returns a response object, recording any failure with setexception.
 */
package com.neusoft.szair.model.city;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class CityListWebServiceServiceSoapBinding extends SOAPBinding {	
   /**
    * Handed to the SOAPBinding constructor together with the url.
    */
   private static String packageName = CityListWebServiceServiceSoapBinding.class.getPackage().getName();
   
   public CityListWebServiceServiceSoapBinding(String url) {
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      Map<String, String> namespaceMap = new HashMap<String, String>();
      // Binds the prefix ns0 to the city service namespace.
      namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/city");
      return namespaceMap;
   }
   
    public queryCityListResponse queryCityList(queryCityList parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           // Null parameters leave the map empty, but the request is still made.
           if(parameters != null) {
       		map.put("queryCityList", parameters);
           }
           queryCityListResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first matching element ends the scan. A fault is turned into an Exception with
			// the fault code as message and the fault string as cause.
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof queryCityListResponse) {
					 response = (queryCityListResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new queryCityListResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			// An envelope with neither a response nor a fault yields a response carrying a
			// NullPointerException.
			if(response==null) {
				response = new queryCityListResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new queryCityListResponse();
			response.setexception(ex);
		}

        return response;
    }

}
