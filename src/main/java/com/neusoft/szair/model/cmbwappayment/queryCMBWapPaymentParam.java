/*
 * Request body of the payment-parameter query, wrapping an optional
 * cmbWapPaymentParamQueryConditonVO under CMB_PAYMENT_PARAM_QUERY_CONDITION. The binding places it
 * in the request map under queryCMBWapPaymentParam. toXml writes this element in the resolved
 * namespace, and addElementsToNode writes the wrapper with the condition's ORDER_NO child inside.
 * parse reads the same shape back.
 */
package com.neusoft.szair.model.cmbwappayment;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryCMBWapPaymentParam implements SOAPObject {
	public cmbWapPaymentParamQueryConditonVO _CMB_PAYMENT_PARAM_QUERY_CONDITION = null;

	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// For example, toXml(xml, "queryCMBWapPaymentParam", null) uses getNamespace(), while a
		// non-empty third argument replaces it.
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://carrier.example/mobilewebservice/payment";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// No condition means no wrapper tag at all, so the element is written empty.
		if (_CMB_PAYMENT_PARAM_QUERY_CONDITION != null) {
			xml.startTag(null, "CMB_PAYMENT_PARAM_QUERY_CONDITION");
			_CMB_PAYMENT_PARAM_QUERY_CONDITION.addElementsToNode(xml);
			xml.endTag(null, "CMB_PAYMENT_PARAM_QUERY_CONDITION");
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("CMB_PAYMENT_PARAM_QUERY_CONDITION".equals(name)) {
						_CMB_PAYMENT_PARAM_QUERY_CONDITION = new cmbWapPaymentParamQueryConditonVO();
						// The nested parse returns on the wrapper's end tag, which the next()
						// below steps past.
						_CMB_PAYMENT_PARAM_QUERY_CONDITION.parse(binding, parser);
					} else {
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
