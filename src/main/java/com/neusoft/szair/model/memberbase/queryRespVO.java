/*
 * Holds the answer to a member query: a result CODE and MSG, the member record, VIP and address
 * data, the credential entries and a frequent-flyer flag. parse builds nested value objects for
 * the composite elements and reads the leaf elements as text. Element names it does not recognize
 * go to UnknownSOAPObject. addElementsToNode writes the same structure back, wrapping each nested
 * object's children in that object's tag. Fields that are null, and a null or empty credential
 * list, produce no elements.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.member.addressVo;
import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryRespVO extends baseRespVO implements SOAPObject {

	/**
	 * Stays null until the first CREDENTIAL_LIST element is parsed, so absent credentials and an
	 * empty response both leave it null.
	 */
	public List<credentialVo> _CREDENTIAL_LIST = null;
	public memberInfoVo _MEMBER = null;
	public wrappedQueryRespVO _VIP = null;
	public addressVo _ADDRESS = null;
	public String _CODE = null;
	public String _MSG = null;
	public String _CRM_FREQUENT_FLYER_FLAG = null;
	
	private Exception _exception = null;

	@Override
	public void setexception(Exception exception) {
		_exception = exception;
	}

	public Exception getexception() {

		return _exception;
	}

	@SuppressWarnings("unused")
	public void toXml(XmlSerializer xmlSerializer, String name, String ns)
			throws IOException {

		if (ns == null || ns.length() <= 0) {
			ns = getNamespace();
		}

		xmlSerializer.startTag(ns, name);
		addAttributesToNode(xmlSerializer);
		addElementsToNode(xmlSerializer);
		xmlSerializer.endTag(ns, name);
	}

	public String getNamespace() {

		return "http://com/szcares/member/webservice/base";
	}

	@Override
	public void addAttributesToNode(XmlSerializer xmlSerializer)
			throws IOException {

	}

	@Override
	public void addElementsToNode(XmlSerializer xmlSerializer)
			throws IOException {

		// Each entry gets its own CREDENTIAL_LIST wrapper. Two entries give two sibling
		// CREDENTIAL_LIST elements, and parsing those back gives a list of size 2.
		if (_CREDENTIAL_LIST != null && _CREDENTIAL_LIST.size() > 0) {
			for (int ii = 0, len = _CREDENTIAL_LIST.size(); ii < len; ii++) {
				xmlSerializer.startTag(null, "CREDENTIAL_LIST");
				_CREDENTIAL_LIST.get(ii).addElementsToNode(xmlSerializer);
				xmlSerializer.endTag(null, "CREDENTIAL_LIST");
			}
		}
		// The nested object writes only its children, so the MEMBER tag around them is opened and
		// closed here; VIP and ADDRESS follow the same pattern.
		if (_MEMBER != null) {
			xmlSerializer.startTag(null, "MEMBER");
			_MEMBER.addElementsToNode(xmlSerializer);
			xmlSerializer.endTag(null, "MEMBER");
		}
		if (_VIP != null) {
			xmlSerializer.startTag(null, "VIP");
			_VIP.addElementsToNode(xmlSerializer);
			xmlSerializer.endTag(null, "VIP");
		}
		if (_CODE != null) {
			xmlSerializer.startTag(null, "CODE");
			xmlSerializer.text(_CODE);
			xmlSerializer.endTag(null, "CODE");
		}
		if (_MSG != null) {
			xmlSerializer.startTag(null, "MSG");
			xmlSerializer.text(_MSG);
			xmlSerializer.endTag(null, "MSG");
		}
		// ADDRESS is written after CODE and MSG, so the output order differs from the field
		// declaration order.
		if (_ADDRESS != null) {
			xmlSerializer.startTag(null, "ADDRESS");
			_ADDRESS.addElementsToNode(xmlSerializer);
			xmlSerializer.endTag(null, "ADDRESS");
		}
		if (_CRM_FREQUENT_FLYER_FLAG != null) {
			xmlSerializer.startTag(null, "CRM_FREQUENT_FLYER_FLAG");
			xmlSerializer.text(_CRM_FREQUENT_FLYER_FLAG);
			xmlSerializer.endTag(null, "CRM_FREQUENT_FLYER_FLAG");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser xpp) {
		try {
			// The parser must stand on this response's start tag. Nested parse calls and nextText
			// consume whole child elements, so the first END_TAG reached here is this response's
			// end tag.
			int eventType = xpp.next();
			while (eventType != XmlPullParser.END_TAG) {
				UnknownSOAPObject uso;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (("CREDENTIAL_LIST").equals(xpp.getName())) {
						// The list is created lazily on the first credential, and each later
						// CREDENTIAL_LIST element appends to the same list.
						if (_CREDENTIAL_LIST == null)
							_CREDENTIAL_LIST = new ArrayList<credentialVo>();
						credentialVo credentialVo = new credentialVo();
						credentialVo.parse(binding, xpp);
						_CREDENTIAL_LIST.add(credentialVo);
					} else if (("MEMBER").equals(xpp.getName())) {
						// A repeated MEMBER element replaces the earlier value, because only the
						// last one parsed is kept; VIP and ADDRESS behave the same way.
						memberInfoVo memberInfoVo = new memberInfoVo();
						memberInfoVo.parse(binding, xpp);
						_MEMBER = memberInfoVo;
					} else if (("VIP").equals(xpp.getName())) {
						wrappedQueryRespVO wrappedQueryRespVO = new wrappedQueryRespVO();
						wrappedQueryRespVO.parse(binding, xpp);
						_VIP = wrappedQueryRespVO;
					} else if (("CODE").equals(xpp.getName())) {
						_CODE = xpp.nextText();
					} else if (("MSG").equals(xpp.getName())) {
						_MSG = xpp.nextText();
					} else if (("ADDRESS").equals(xpp.getName())) {
						addressVo addressVo = new addressVo();
						addressVo.parse(binding, xpp);
						_ADDRESS = addressVo;
					} else if (("CRM_FREQUENT_FLYER_FLAG").equals(xpp.getName())) {
						_CRM_FREQUENT_FLYER_FLAG = xpp.nextText();
					} else {
						// Unrecognized elements are consumed by UnknownSOAPObject, so the loop
						// resumes after that element.
						uso = new UnknownSOAPObject();
						uso.parse(binding, xpp);
					}
					break;
				}
				eventType = xpp.next();
				continue;
			}
		} catch (XmlPullParserException e) {
			// Errors are printed rather than rethrown, leaving a partly filled response with no
			// exception recorded.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
