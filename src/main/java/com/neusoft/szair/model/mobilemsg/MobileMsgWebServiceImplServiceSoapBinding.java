/*
 * Client for the message service, with one method each for querying, reading and deleting
 * messages. Each method puts its request object into a map keyed by the operation name and sends
 * it through the inherited makeRequest. It then scans the returned envelope's body elements for
 * the matching response type or a SOAPFault. Every method returns a response object, never null.
 * Failures are carried in the response's exception field, so callers should check getexception()
 * before reading the result.
 */
package com.neusoft.szair.model.mobilemsg;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class MobileMsgWebServiceImplServiceSoapBinding extends SOAPBinding {	
   /**
    * The binding's own package name is passed to the base class together with the service URL.
    */
   private static String packageName = MobileMsgWebServiceImplServiceSoapBinding.class.getPackage().getName();
   
   public MobileMsgWebServiceImplServiceSoapBinding(String url) {
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      // A new map is built on every call, holding the ns0 prefix for the message namespace.
      Map<String, String> namespaceMap = new HashMap<String, String>();
      namespaceMap.put("ns0", "http://carrier.example/mobilewebservice/message");
      return namespaceMap;
   }
   
    public queryMsgListResponse queryMsgList(queryMsgList parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           // If parameters is null, the map stays empty and the request is still sent.
           if(parameters != null) {
       		map.put("queryMsgList", parameters);
           }
           queryMsgListResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first element that is either the expected response or a fault decides the
			// result. Anything after it is ignored, as are elements of other types before it.
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof queryMsgListResponse) {
					 response = (queryMsgListResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new queryMsgListResponse();
					SOAPFault fault = (SOAPFault)curobect;
					// A fault becomes an Exception whose message is the fault code and whose cause
					// carries the fault string. For example, code "soap:Server" with string
					// "timeout" gives getMessage() "soap:Server" and getCause().getMessage()
					// "timeout".
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			// If the body held neither the response nor a fault, a blank response carrying a
			// NullPointerException is returned instead of null.
			if(response==null) {
				response = new queryMsgListResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			// Any exception from sending or reading the envelope is kept on a new, empty response
			// rather than thrown.
			response = new queryMsgListResponse();
			response.setexception(ex);
		}

        return response;
    }
   
    public readMsgResponse readMsg(readMsg parameters) {
        
           // Follows the same steps as queryMsgList, with "readMsg" as the map key and
           // readMsgResponse as the expected type.
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("readMsg", parameters);
           }
           readMsgResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof readMsgResponse) {
					 response = (readMsgResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new readMsgResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			if(response==null) {
				response = new readMsgResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new readMsgResponse();
			response.setexception(ex);
		}

        return response;
    }
   
    public deleteMsgResponse deleteMsg(deleteMsg parameters) {
        
           // Follows the same steps as queryMsgList, with "deleteMsg" as the map key and
           // deleteMsgResponse as the expected type.
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("deleteMsg", parameters);
           }
           deleteMsgResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof deleteMsgResponse) {
					 response = (deleteMsgResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new deleteMsgResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			if(response==null) {
				response = new deleteMsgResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new deleteMsgResponse();
			response.setexception(ex);
		}

        return response;
    }

}
