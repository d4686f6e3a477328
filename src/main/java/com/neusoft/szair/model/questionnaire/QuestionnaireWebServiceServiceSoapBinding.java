/*
 * Client binding for the queryStatus operation. The request is keyed in a map by its element name
 * and sent through the inherited makeRequest. The envelope body is then searched for a
 * queryStatusResponse or a SOAPFault. Every outcome comes back as a non-null queryStatusResponse,
 * and its setexception turns any failure stored here into a SOAPException.
 */
package com.neusoft.szair.model.questionnaire;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class QuestionnaireWebServiceServiceSoapBinding extends SOAPBinding {	
   private static String packageName = QuestionnaireWebServiceServiceSoapBinding.class.getPackage().getName();
   
   public QuestionnaireWebServiceServiceSoapBinding(String url) {
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      Map<String, String> namespaceMap = new HashMap<String, String>();
      // Only one prefix, ns0, is registered, and it maps to the namespace the questionnaire model
      // classes return from getNamespace.
      namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/questionnaire");
      return namespaceMap;
   }
   
    public queryStatusResponse queryStatus(queryStatus parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           // A null request leaves the map empty instead of storing a null value.
           if(parameters != null) {
       		map.put("queryStatus", parameters);
           }
           queryStatusResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first queryStatusResponse or SOAPFault in body order wins; other element types
			// are skipped.
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof queryStatusResponse) {
					 response = (queryStatusResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new queryStatusResponse();
					SOAPFault fault = (SOAPFault)curobect;
					// The fault code becomes the message and the fault string the cause's message.
					// queryStatusResponse then wraps this plain Exception again.
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			// No response and no fault in the body is reported as a NullPointerException on an
			// empty response.
			if(response==null) {
				response = new queryStatusResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			// Exceptions from the request or the scan end up inside the returned response rather
			// than being thrown.
			response = new queryStatusResponse();
			response.setexception(ex);
		}

        return response;
    }

}
