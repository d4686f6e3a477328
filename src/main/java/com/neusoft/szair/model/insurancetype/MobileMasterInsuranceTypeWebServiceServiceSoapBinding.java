/*
 * Client-side SOAP binding for the insurance-type master query. queryMaster puts the request under
 * the body key "queryMaster" and sends it through makeRequest with the ns0 prefix from
 * getNamespaces. It then scans the returned body elements for a queryMasterResponse or a
 * SOAPFault. Every path returns a response object, with errors placed in its exception field
 * rather than thrown.
 */
package com.neusoft.szair.model.insurancetype;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class MobileMasterInsuranceTypeWebServiceServiceSoapBinding extends SOAPBinding {	
   private static String packageName = MobileMasterInsuranceTypeWebServiceServiceSoapBinding.class.getPackage().getName();
   
   public MobileMasterInsuranceTypeWebServiceServiceSoapBinding(String url) {
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      Map<String, String> namespaceMap = new HashMap<String, String>();
      namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/mobilemaster");
      return namespaceMap;
   }
   
    public queryMasterResponse queryMaster(queryMaster parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("queryMaster", parameters);
           }
           queryMasterResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof queryMasterResponse) {
					 response = (queryMasterResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new queryMasterResponse();
					SOAPFault fault = (SOAPFault)curobect;
					// A fault becomes an Exception whose message is the fault code and whose cause
					// carries the fault string.
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			// This branch runs when the body holds neither a matching response nor a fault, such
			// as an empty body. The NullPointerException marks that case for callers.
			if(response==null) {
				response = new queryMasterResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new queryMasterResponse();
			response.setexception(ex);
		}

        return response;
    }

}
