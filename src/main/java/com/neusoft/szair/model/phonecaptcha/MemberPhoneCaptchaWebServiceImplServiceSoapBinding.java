/*
 * Client for the member phone-captcha SOAP service. Each call puts its request object into a
 * one-entry map keyed by the request element name, sends it through SOAPBinding.makeRequest, and
 * scans the returned envelope body for the matching response type or a SOAPFault. A fault, a
 * missing response or a thrown exception is reported through the response's exception field, so
 * callers must check getexception() before reading result fields.
 */
package com.neusoft.szair.model.phonecaptcha;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPEnvelope;
import com.neusoft.szair.model.soap.SOAPFault;
import com.neusoft.szair.model.soap.SOAPObject;

import java.util.HashMap;
import java.util.Map;

/** 会员短信验证码服务的SOAP绑定 */
public class MemberPhoneCaptchaWebServiceImplServiceSoapBinding extends SOAPBinding {
	/**
	 * Passed to SOAPBinding as this class's package name, computed once per class.
	 */
	private static String packageName = MemberPhoneCaptchaWebServiceImplServiceSoapBinding.class.getPackage().getName();

	public MemberPhoneCaptchaWebServiceImplServiceSoapBinding(String url) {
		super(packageName, url);
	}

	@Override
	public Map<String, String> getNamespaces() {
		Map<String, String> namespaceMap = new HashMap<String, String>();
		// The ns1 prefix maps to the same namespace that the phonecaptcha request and response
		// classes return from getNamespace().
		namespaceMap.put("ns1", "http://carrier.example/member/webservice/phoneCaptcha");
		return namespaceMap;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public sendPhoneCaptchaResponse sendPhoneCaptcha(sendPhoneCaptcha parameters) {
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		// With a null request the map stays empty, and makeRequest is still called.
		if (parameters != null) {
			map.put("sendPhoneCaptcha", parameters);
		}
		sendPhoneCaptchaResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			// The first body element that is either the expected response or a SOAPFault decides
			// the result; elements of any other type are passed over.
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof sendPhoneCaptchaResponse) {
					response = (sendPhoneCaptchaResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new sendPhoneCaptchaResponse();
					SOAPFault fault = (SOAPFault) curobect;
					// The fault code becomes the exception message and the fault string the
					// cause's message. For example, code "soap:Server" with string "timeout" gives
					// Exception("soap:Server") caused by Throwable("timeout").
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			// When no matching element is found, the result is marked with a NullPointerException,
			// so a non-null exception flags every case where no server response object was found.
			if (response == null) {
				response = new sendPhoneCaptchaResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			// Any exception from makeRequest or the scan replaces the partial result with an empty
			// response carrying it.
			response = new sendPhoneCaptchaResponse();
			response.setexception(ex);
		}
		return response;
	}

	/** Never returns null: faults and failures are set as the response's exception. */
	public verifyPhoneCaptchaResponse verifyPhoneCaptcha(verifyPhoneCaptcha parameters) {
		// Same flow as sendPhoneCaptcha, keyed by verifyPhoneCaptcha and matching
		// verifyPhoneCaptchaResponse in the body.
		Map<String, SOAPObject> map = new HashMap<String, SOAPObject>();
		if (parameters != null) {
			map.put("verifyPhoneCaptcha", parameters);
		}
		verifyPhoneCaptchaResponse response = null;
		try {
			SOAPEnvelope env = makeRequest(map);
			for (Object curobect : env.bodyElements) {
				if (curobect instanceof verifyPhoneCaptchaResponse) {
					response = (verifyPhoneCaptchaResponse) curobect;
					break;
				} else if (curobect instanceof SOAPFault) {
					response = new verifyPhoneCaptchaResponse();
					SOAPFault fault = (SOAPFault) curobect;
					response.setexception(new Exception(fault.getfaultcode(), new Throwable(fault.getfaultstring())));
					break;
				}
			}
			if (response == null) {
				response = new verifyPhoneCaptchaResponse();
				response.setexception(new NullPointerException());
			}
		} catch (Exception ex) {
			response = new verifyPhoneCaptchaResponse();
			response.setexception(ex);
		}
		return response;
	}
}
