/*
 * Client for the search-word service's single operation, querySearchWord. It registers the ns0
 * prefix, sends the request under its operation name, and returns the first
 * querySearchWordResponse or SOAPFault found in the reply body. The result is always a response
 * object, with any failure kept in its exception field.
 */
package com.neusoft.szair.model.wordselect;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class WordSelectWebServiceServiceSoapBinding extends SOAPBinding {	
   private static String packageName = WordSelectWebServiceServiceSoapBinding.class.getPackage().getName();
   
   public WordSelectWebServiceServiceSoapBinding(String url) {
      // Hands this class's package name and the endpoint url to the SOAPBinding constructor.
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      Map<String, String> namespaceMap = new HashMap<String, String>();
      namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/wordselect");
      return namespaceMap;
   }
   
    public querySearchWordResponse querySearchWord(querySearchWord parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           // A null request sends an empty map rather than a null entry.
           if(parameters != null) {
       		map.put("querySearchWord", parameters);
           }
           querySearchWordResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				// instanceof is already false for null, so null body entries are simply passed
				// over.
				if(curobect!=null&&curobect instanceof querySearchWordResponse) {
					 response = (querySearchWordResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new querySearchWordResponse();
					SOAPFault fault = (SOAPFault)curobect;
					// The fault code becomes the message and the fault string the cause. For
					// example, code C with string S gives getMessage() C and
					// getCause().getMessage() S.
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			if(response==null) {
				response = new querySearchWordResponse();
				// An empty body, or one with neither type, still returns a response, carrying a
				// NullPointerException.
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			// Exceptions from makeRequest or from the scan are stored rather than thrown; the
			// final return below is reached only on this path.
			response = new querySearchWordResponse();
			response.setexception(ex);
		}

        return response;
    }

}
