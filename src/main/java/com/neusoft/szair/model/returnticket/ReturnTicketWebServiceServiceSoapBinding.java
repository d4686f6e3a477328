/*
 * Client binding for two operations, returnTicket and ticketReturnRecord, which follow the same
 * pattern. Each puts its request in a map keyed by the request's element name and passes the map
 * to the inherited makeRequest. It then scans the envelope body for its own response type or a
 * SOAPFault. Both always return a non-null response object and report failures through its
 * setexception instead of throwing. Callers therefore read getexception() first, and read the
 * result fields only when it is null.
 */
package com.neusoft.szair.model.returnticket;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class ReturnTicketWebServiceServiceSoapBinding extends SOAPBinding {	
   /**
    * Passed with the url to SOAPBinding's constructor; it is this class's package, where the
    * returnticket model classes live.
    */
   private static String packageName = ReturnTicketWebServiceServiceSoapBinding.class.getPackage().getName();
   
   public ReturnTicketWebServiceServiceSoapBinding(String url) {
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      Map<String, String> namespaceMap = new HashMap<String, String>();
      // Only one prefix, ns0, is registered, and it maps to the namespace the returnticket model
      // classes return from getNamespace.
      namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/returnticket");
      return namespaceMap;
   }
   
    public returnTicketResponse returnTicket(returnTicket parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           // A null request sends an empty map rather than storing a null value under the key.
           if(parameters != null) {
       		map.put("returnTicket", parameters);
           }
           returnTicketResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first returnTicketResponse or SOAPFault in body order ends the scan; elements of
			// other types are skipped.
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof returnTicketResponse) {
					 response = (returnTicketResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new returnTicketResponse();
					SOAPFault fault = (SOAPFault)curobect;
					// The fault code becomes the exception message and the fault string becomes
					// the message of its cause.
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			// A body holding neither type is reported as a NullPointerException on an empty
			// response.
			if(response==null) {
				response = new returnTicketResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			// Any exception from makeRequest or the scan is caught and stored in a new response.
			response = new returnTicketResponse();
			response.setexception(ex);
		}

        return response;
    }
   
    public ticketReturnRecordResponse ticketReturnRecord(ticketReturnRecord parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		// Same keying rule as returnTicket; the key here is the ticketReturnRecord element
       		// name.
       		map.put("ticketReturnRecord", parameters);
           }
           ticketReturnRecordResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Only ticketReturnRecordResponse or SOAPFault end the scan, so a returnTicketResponse
			// in this body would be skipped.
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof ticketReturnRecordResponse) {
					 response = (ticketReturnRecordResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new ticketReturnRecordResponse();
					SOAPFault fault = (SOAPFault)curobect;
					// Same conversion as in returnTicket: the fault code becomes the message and
					// the fault string the cause's message.
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			// A missing response is again reported as a NullPointerException on an empty response
			// object.
			if(response==null) {
				response = new ticketReturnRecordResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			// Exceptions are caught and returned inside the response, never thrown to the caller.
			response = new ticketReturnRecordResponse();
			response.setexception(ex);
		}

        return response;
    }

}
