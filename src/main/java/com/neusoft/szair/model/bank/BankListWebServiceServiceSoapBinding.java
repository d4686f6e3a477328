package com.neusoft.szair.model.bank;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class BankListWebServiceServiceSoapBinding extends SOAPBinding {	
   /**
    * The package name of this class, computed once and passed to the SOAPBinding constructor.
    */
   private static String packageName = BankListWebServiceServiceSoapBinding.class.getPackage().getName();
   
   public BankListWebServiceServiceSoapBinding(String url) {
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      // A new map is built on every call, binding prefix ns0 to the bank namespace.
      Map<String, String> namespaceMap = new HashMap<String, String>();
      namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/bank");
      return namespaceMap;
   }
   
    public queryBankListResponse queryBankList(queryBankList parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           // A null request leaves the map empty instead of storing a null entry.
           if(parameters != null) {
       		map.put("queryBankList", parameters);
           }
           queryBankListResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first matching body element decides the result. A parsed response is returned as
			// it is, while a SOAPFault becomes an Exception whose message is the fault code and
			// whose cause carries the fault string.
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof queryBankListResponse) {
					 response = (queryBankListResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new queryBankListResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			// A body with neither a response nor a fault still yields an object, marked with a
			// NullPointerException.
			if(response==null) {
				response = new queryBankListResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new queryBankListResponse();
			response.setexception(ex);
		}

        return response;
    }

}
