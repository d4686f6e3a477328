/*
 * Wraps four remote credit-card operations (query, update, add and delete) in typed methods built
 * on SOAPBinding. Each operation puts its request object into a one-entry map keyed by the
 * operation's element name and passes the map to the inherited makeRequest. It then scans the
 * returned envelope's body for the matching response type or a SOAPFault. Every outcome, including
 * thrown exceptions, comes back as a response object, so callers must check getexception() before
 * reading its fields.
 */
package com.neusoft.szair.model.creditcard;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The SOAP binding class to call the remote Web Service
 */
public class CreditCardWebServiceImplServiceSoapBinding extends SOAPBinding {	
   /**
    * Resolved once when the class loads, from this class's own package, so every instance hands
    * SOAPBinding the same package name.
    */
   private static String packageName = CreditCardWebServiceImplServiceSoapBinding.class.getPackage().getName();
   
   /**
	 * This is to initialize the binding with the Web Service URL, so as to build up the WS connection
	 */
   public CreditCardWebServiceImplServiceSoapBinding(String url) {
      // Both values go straight to the SOAPBinding constructor; this class keeps no copy of the
      // url.
      super(packageName, url);
   }

   /**
    * Builds a new HashMap on every call, so a caller may change the returned map without affecting
    * later calls. Keys are prefixes and values are namespace URIs. The URI under ns17 is the one
    * that every request and response class in this package returns from getNamespace().
    */
   @Override
   public Map<String, String> getNamespaces() {
      Map<String, String> namespaceMap = new HashMap<String, String>();
      namespaceMap.put("ns7", "http://impl.webservice.booking.shenzhenair.com/");
      namespaceMap.put("ns9", "http://impl.webservice.checkin.shenzhenair.com/");
      namespaceMap.put("ns8", "http://com/shenzhenair/mobilewebservice/checkin");
      namespaceMap.put("ns16", "http://impl.webservice.coupon.shenzhenair.com/");
      namespaceMap.put("ns4", "http://impl.webservice.notice.shenzhenair.com/");
      namespaceMap.put("ns13", "http://com/szcares/member/webservice/route");
      namespaceMap.put("ns3", "http://schemas.xmlsoap.org/soap/http");
      namespaceMap.put("ns17", "http://com/szcares/member/webservice/creditcard");
      namespaceMap.put("ns11", "http://com/shenzhenair/mobilewebservice/common");
      namespaceMap.put("ns2", "http://www.w3.org/2001/XMLSchema");
      namespaceMap.put("ns5", "http://schemas.xmlsoap.org/wsdl/soap/");
      namespaceMap.put("ns15", "http://com/shenzhenair/mobilewebservice/coupon");
      namespaceMap.put("ns14", "http://impl.webservice.member.szcares.com/");
      namespaceMap.put("ns0", "http://com/shenzhenair/mobilewebservice/activity");
      namespaceMap.put("ns1", "http://schemas.xmlsoap.org/wsdl/");
      namespaceMap.put("ns12", "http://impl.webservice.common.shenzhenair.com/");
      namespaceMap.put("ns10", "http://impl.webservice.checkticket.shenzhenair.com/");
      namespaceMap.put("ns6", "http://com/shenzhenair/mobilewebservice/booking");
      return namespaceMap;
   }
   
                    
    /**
     * A null parameters argument is not rejected: the map stays empty and makeRequest is still
     * called. The result is never null. It is either the server's response object, or a new empty
     * response whose getexception() describes a fault, a missing answer or a thrown error.
     */
    public queryCreditCardResponse queryCreditCard(queryCreditCard parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("queryCreditCard", parameters);
           }
           queryCreditCardResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// Only the first relevant element counts, because the loop stops at the first
			// queryCreditCardResponse or SOAPFault. A fault placed after a response is therefore
			// ignored, and null or other-typed elements are skipped.
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof queryCreditCardResponse) {
					 response = (queryCreditCardResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new queryCreditCardResponse();
					SOAPFault fault = (SOAPFault)curobect;
					// The fault code becomes the exception message and the fault string becomes
					// the message of its cause. Read getMessage() for the code and
					// getCause().getMessage() for the text.
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			// Reached when the body held neither the expected response nor a fault, for example an
			// empty body. A NullPointerException is attached to mark this case.
			if(response==null) {
				response = new queryCreditCardResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			// Catches anything thrown by makeRequest or by the loop, including a
			// NullPointerException if env is null. The exception is attached to a new empty
			// response instead of being passed to the caller.
			response = new queryCreditCardResponse();
			response.setexception(ex);
		}

        return response;
    }
                        
                    
    /**
     * Follows the same request, scan and error-wrapping steps as queryCreditCard, using the
     * element name updateCreditCard and matching updateCreditCardResponse.
     */
    public updateCreditCardResponse updateCreditCard(updateCreditCard parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("updateCreditCard", parameters);
           }
           updateCreditCardResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof updateCreditCardResponse) {
					 response = (updateCreditCardResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new updateCreditCardResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			if(response==null) {
				response = new updateCreditCardResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new updateCreditCardResponse();
			response.setexception(ex);
		}

        return response;
    }
                        
                    
    /**
     * Follows the same steps as queryCreditCard, using the element name addCreditCard and matching
     * addCreditCardResponse.
     */
    public addCreditCardResponse addCreditCard(addCreditCard parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("addCreditCard", parameters);
           }
           addCreditCardResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof addCreditCardResponse) {
					 response = (addCreditCardResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new addCreditCardResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			if(response==null) {
				response = new addCreditCardResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new addCreditCardResponse();
			response.setexception(ex);
		}

        return response;
    }
                        
                    
    /**
     * Follows the same steps as queryCreditCard, using the element name deleteCreditCard and
     * matching deleteCreditCardResponse.
     */
    public deleteCreditCardResponse deleteCreditCard(deleteCreditCard parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("deleteCreditCard", parameters);
           }
           deleteCreditCardResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof deleteCreditCardResponse) {
					 response = (deleteCreditCardResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new deleteCreditCardResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			if(response==null) {
				response = new deleteCreditCardResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new deleteCreditCardResponse();
			response.setexception(ex);
		}

        return response;
    }

}
