/*
 * Holds the fields of a phone-captcha verification request and converts them to and from XML with
 * the XmlPull serializer and parser. toXml opens one element, in the caller's namespace or else
 * the fixed one from getNamespace, and addElementsToNode fills it with one child per non-null
 * field. parse reads the same eight child names back into the fields. Fields left null are never
 * written, so on the reading side they also stay null.
 */
package com.neusoft.szair.model.phonecaptcha;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class verifyPhoneCaptchaReqVO extends baseReqVO implements SOAPObject {

	/**
	 * 验证码类型
	 */
	public String _CAPTCHA_TYPE = null;

	/**
	 * 验证的短信验证码
	 */
	public String _PHONE_CAPTCHA = null;

	/**
	 * 待验证的手机号
	 */
	public String _PHONE_NUMBER = null;

	/**
	 * 用户id
	 */
	public String _USER_ID = null;

	/**
	 * 应用id
	 */
	public String _APP_ID = null;

	/**
	 * 应用ip
	 */
	public String _APP_IP = null;

	/**
	 * 登录名
	 */
	public String _LOGIN_NAME = null;

	/**
	 * 密码
	 */
	public String _PASSWORD = null;

	/**
	 * Only set and read through setexception and getexception; parse does not store the errors it
	 * catches here.
	 */
	private Exception _exception = null;

	public void setexception(Exception exception) {
		this._exception = exception;
	}

	public Exception getexception() {
		return _exception;
	}

	@Override
	public void toXml(XmlSerializer serializer, String name, String namespace)
			throws IOException {
		String ns;
		// An empty namespace is treated like null, so toXml(s, "req", "") opens the element in the
		// namespace returned by getNamespace().
		if (namespace != null && namespace.length() > 0) {
			ns = namespace;
		} else {
			ns = getNamespace();
		}
		serializer.startTag(ns, name);
		// Attributes can only be written right after startTag and before any content, which is why
		// this call must come before the children; here it writes nothing.
		addAttributesToNode(serializer);
		addElementsToNode(serializer);
		serializer.endTag(ns, name);

	}

	public String getNamespace() {
		return "http://com/szcares/member/webservice/phoneCaptcha";
	}

	public void addAttributesToNode(XmlSerializer serializer)
			throws IOException {
	}

	/**
	 * Each field becomes a child in the null namespace, in this fixed order; a null field produces
	 * no element, while an empty string still produces one.
	 */
	public void addElementsToNode(XmlSerializer serializer) throws IOException {
		if (_CAPTCHA_TYPE != null) {
			serializer.startTag(null, "CAPTCHA_TYPE");
			serializer.text(_CAPTCHA_TYPE);
			serializer.endTag(null, "CAPTCHA_TYPE");
		}

		if (_PHONE_CAPTCHA != null) {
			serializer.startTag(null, "PHONE_CAPTCHA");
			serializer.text(_PHONE_CAPTCHA);
			serializer.endTag(null, "PHONE_CAPTCHA");
		}

		if (_PHONE_NUMBER != null) {
			serializer.startTag(null, "PHONE_NUMBER");
			serializer.text(_PHONE_NUMBER);
			serializer.endTag(null, "PHONE_NUMBER");
		}

		if (_USER_ID != null) {
			serializer.startTag(null, "USER_ID");
			serializer.text(_USER_ID);
			serializer.endTag(null, "USER_ID");
		}

		if (_APP_ID != null) {
			serializer.startTag(null, "APP_ID");
			serializer.text(_APP_ID);
			serializer.endTag(null, "APP_ID");
		}

		if (_APP_IP != null) {
			serializer.startTag(null, "APP_IP");
			serializer.text(_APP_IP);
			serializer.endTag(null, "APP_IP");
		}

		if (_LOGIN_NAME != null) {
			serializer.startTag(null, "LOGIN_NAME");
			serializer.text(_LOGIN_NAME);
			serializer.endTag(null, "LOGIN_NAME");
		}

		if (_PASSWORD != null) {
			serializer.startTag(null, "PASSWORD");
			serializer.text(_PASSWORD);
			serializer.endTag(null, "PASSWORD");
		}

	}

	/**
	 * Expects the parser to sit on this element's START_TAG. The first next() steps inside, and
	 * the loop stops at the first END_TAG it meets, which is this element's own closing tag as
	 * long as every child was fully consumed.
	 */
	public void parse(SOAPBinding client, XmlPullParser parser) {
		try {
			for (int index = parser.next(); index != XmlPullParser.END_TAG; index = parser
					.next()) {
				switch (index) {
				case XmlPullParser.START_TAG:
					if ("CAPTCHA_TYPE".equals(parser.getName())) { //$NON-NLS-1$
						// nextText returns the child's text and leaves the parser on that child's
						// END_TAG, so the following next() moves past it instead of ending the
						// loop.
						_CAPTCHA_TYPE = parser.nextText();
					} else if ("PHONE_CAPTCHA".equals(parser.getName())) { //$NON-NLS-1$
						_PHONE_CAPTCHA = parser.nextText();
					} else if ("PHONE_NUMBER".equals(parser.getName())) {
						_PHONE_NUMBER = parser.nextText();
					} else if ("USER_ID".equals(parser.getName())) {
						_USER_ID = parser.nextText();
					} else if ("APP_ID".equals(parser.getName())) {
						_APP_ID = parser.nextText();
					} else if ("APP_IP".equals(parser.getName())) {
						_APP_IP = parser.nextText();
					} else if ("LOGIN_NAME".equals(parser.getName())) {
						_LOGIN_NAME = parser.nextText();
					} else if ("PASSWORD".equals(parser.getName())) {
						_PASSWORD = parser.nextText();
					} else {
						// Any other child element goes to a new UnknownSOAPObject whose result is
						// dropped; the loop needs that call to leave the parser at the child's
						// end.
						UnknownSOAPObject unknowObj = new UnknownSOAPObject();
						unknowObj.parse(client, parser);
					}
					break;
				default:
					// Text, whitespace and any other non-start events between children are
					// skipped.
					continue;
				}

			}
		} catch (XmlPullParserException e) {
			// Errors are only printed, never rethrown. Fields read before the failure keep their
			// values, the rest stay as they were, and the caller gets no sign of the error.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
