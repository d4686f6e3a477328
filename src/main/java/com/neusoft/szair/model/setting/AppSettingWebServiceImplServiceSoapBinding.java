/*
 * Client for the app-setting service over SOAP. operateSetting places its request in a map under
 * "operateSetting" and calls the inherited makeRequest. It then takes the first
 * operateSettingResponse or SOAPFault from the envelope body. The method never returns null, and
 * every failure is stored through the response's setexception.
 */
package com.neusoft.szair.model.setting;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

public class AppSettingWebServiceImplServiceSoapBinding extends SOAPBinding {	
   private static String packageName = AppSettingWebServiceImplServiceSoapBinding.class.getPackage().getName();
   
   public AppSettingWebServiceImplServiceSoapBinding(String url) {
      super(packageName, url);
   }

   @Override
   public Map<String, String> getNamespaces() {
      Map<String, String> namespaceMap = new HashMap<String, String>();
      // A new map is built on each call. It binds prefix ns0 to the same namespace the setting
      // request and response classes return from getNamespace.
      namespaceMap.put("ns0", "http://carrier.example/member/webservice/setting");
      return namespaceMap;
   }
   
    /**
     * A null argument sends an empty map. A fault becomes an Exception with the fault code as
     * message and the fault string in its cause. A body with neither element gets a
     * NullPointerException marker, and anything thrown during the request is stored on a blank
     * response.
     */
    public operateSettingResponse operateSetting(operateSetting parameters) {
        
           Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
           if(parameters != null) {
       		map.put("operateSetting", parameters);
           }
           operateSettingResponse response=null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (java.lang.Object curobect : env.bodyElements)  {
				if(curobect!=null&&curobect instanceof operateSettingResponse) {
					 response = (operateSettingResponse)curobect;
					 break;
				} else if(curobect!=null&&curobect instanceof SOAPFault) {
					response = new operateSettingResponse();
					SOAPFault fault = (SOAPFault)curobect;
					Exception ex = new Exception(fault.getfaultcode(),new Throwable(fault.getfaultstring()));
					response.setexception(ex);
					break;
				}
			}
			if(response==null) {
				response = new operateSettingResponse();
				response.setexception(new NullPointerException());
			}
			return response;
		} catch (Exception ex) {
			response = new operateSettingResponse();
			response.setexception(ex);
		}

        return response;
    }

}
