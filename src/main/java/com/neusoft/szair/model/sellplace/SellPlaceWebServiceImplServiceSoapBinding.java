/*
 * Client for two sell-place queries over SOAP. Each method puts its request object into a map
 * keyed by the operation name and calls the inherited makeRequest. It then scans the returned
 * envelope's body for the matching response type or a SOAPFault. Both methods always return a
 * response object and never null. Callers tell success from failure by its getexception(), which
 * every failure path here sets.
 */
package com.neusoft.szair.model.sellplace;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class SellPlaceWebServiceImplServiceSoapBinding extends SOAPBinding {	
   /**
    * Passed to the SOAPBinding constructor together with the service URL.
    */
   private static String packageName = SellPlaceWebServiceImplServiceSoapBinding.class.getPackage().getName();
   
   public SellPlaceWebServiceImplServiceSoapBinding(String url) {
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      Map<String, String> namespaceMap = new HashMap<String, String>();
      namespaceMap.put("ns0", "http://airline.example/mobilewebservice/sellPlace");
      return namespaceMap;
   }
   
    /**
     * A null parameters argument sends an empty map instead of failing early. Body elements are
     * scanned in order, and the first response or fault wins. A fault becomes an Exception whose
     * message is the fault code and whose cause carries the fault string. If neither is found, a
     * NullPointerException marks the empty reply. Anything thrown while requesting is stored as
     * well.
     */
    public querySellPlaceByCityResponse querySellPlaceByCity(querySellPlaceByCity parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("querySellPlaceByCity", parameters);
           }
           querySellPlaceByCityResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof querySellPlaceByCityResponse) {
					 response = (querySellPlaceByCityResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new querySellPlaceByCityResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			// Reached when the body held neither the expected response nor a fault. The response's
			// setexception turns the marker into SOAPException code 999999.
			if(response==null) {
				response = new querySellPlaceByCityResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new querySellPlaceByCityResponse();
			response.setexception(ex);
		}

        return response;
    }
   
    /**
     * Same flow as querySellPlaceByCity, but the request goes under the key
     * querySellPlaceByCoordinate and the scan matches querySellPlaceByCoordinateResponse. A fault
     * or an empty body gives a blank response carrying the failure.
     */
    public querySellPlaceByCoordinateResponse querySellPlaceByCoordinate(querySellPlaceByCoordinate parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("querySellPlaceByCoordinate", parameters);
           }
           querySellPlaceByCoordinateResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof querySellPlaceByCoordinateResponse) {
					 response = (querySellPlaceByCoordinateResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new querySellPlaceByCoordinateResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			if(response==null) {
				response = new querySellPlaceByCoordinateResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new querySellPlaceByCoordinateResponse();
			response.setexception(ex);
		}

        return response;
    }

}
