/*
 * Converts a result message between public fields and XML in both directions. toXml opens the
 * wrapper element and calls addElementsToNode for its children, and parse reads the same child
 * names back into the same fields, so those fields are the only state the two paths share. The
 * children are CODE, MESSAGE and OP_RESULT as text, plus one SUB_LIST element per awardTicketVo in
 * the list.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryAwardUpgradeResultVO extends bookingResponseBaseVO implements SOAPObject {
	public String _CODE = null;
	public String _MESSAGE = null;
	public List<awardTicketVo> _SUB_LIST = null;
	public String _OP_RESULT = null;
	/**
	 * Only the accessors below read or write this; neither toXml nor parse touches it.
	 */
	private Exception _exception = null;

	public void setexception(Exception exception) {
		this._exception = exception;
	}

	public Exception getexception() {
		return this._exception;
	}

	/**
	 * A null or empty ns falls back to getNamespace, so passing "" never yields a wrapper element
	 * without a namespace.
	 */
	public void toXml(XmlSerializer serializer, String flag, String ns)
			throws IOException {
		String nameSpace = "";
		if (ns != null && ns.length() > 0) {
			nameSpace = ns;
		} else {
			nameSpace = this.getNamespace();
		}

		serializer.startTag(nameSpace, flag);
		this.addAttributesToNode(serializer);
		this.addElementsToNode(serializer);
		serializer.endTag(nameSpace, flag);
	}

	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/frequentFlyer";
	}

	@Override
	public void addAttributesToNode(XmlSerializer serializer) throws IOException {
	}

	@Override
	public void addElementsToNode(XmlSerializer serializer) throws IOException {
		// Null fields are left out entirely, while an empty string still writes an empty element;
		// child tags are written with no namespace.
		if (this._CODE != null) {
			serializer.startTag(null, "CODE");
			serializer.text(_CODE);
			serializer.endTag(null, "CODE");
		}

		if (this._MESSAGE != null) {
			serializer.startTag(null, "MESSAGE");
			serializer.text(_MESSAGE);
			serializer.endTag(null, "MESSAGE");
		}

		// Each item gets its own SUB_LIST wrapper, so a list of two tickets writes two sibling
		// SUB_LIST elements, and the item itself writes only its inner children; a null or empty
		// list writes nothing.
		if (this._SUB_LIST != null && this._SUB_LIST.size() > 0) {
			int size = this._SUB_LIST.size();
			for (int i = 0; i < size; i++) {
				serializer.startTag(null, "SUB_LIST");
				this._SUB_LIST.get(i).addElementsToNode(serializer);
				serializer.endTag(null, "SUB_LIST");
			}

		}
		if (this._OP_RESULT != null) {
			serializer.startTag(null, "OP_RESULT");
			serializer.text(_OP_RESULT);
			serializer.endTag(null, "OP_RESULT");
		}
	}

	public void parse(SOAPBinding soapBinding, XmlPullParser parser) {
		int eventType = 0;
		try {
			eventType = parser.next();
			// The loop ends at the first END_TAG at this level, which is this element's own
			// closing tag. This holds only while every branch leaves the parser on its child's end
			// tag, so that the next() at the bottom steps past it.
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("CODE".equals(parser.getName())) {
						this._CODE = parser.nextText();
					} else if ("MESSAGE".equals(parser.getName())) {
						this._MESSAGE = parser.nextText();
					} else if ("SUB_LIST".equals(parser.getName())) {
						// The list is created lazily, so it stays null when no SUB_LIST arrives,
						// and repeated SUB_LIST elements add up in document order.
						if (this._SUB_LIST == null) {
							this._SUB_LIST = new ArrayList<awardTicketVo>();
						}

						awardTicketVo obj = new awardTicketVo();
						obj.parse(soapBinding, parser);
						this._SUB_LIST.add(obj);
					} else if ("OP_RESULT".equals(parser.getName())) {
						this._OP_RESULT = parser.nextText();
					} else {
						// An unrecognised child is handed to a throwaway UnknownSOAPObject so the
						// loop can go on; its content is discarded.
						SOAPObject obj = new UnknownSOAPObject();
						obj.parse(soapBinding, parser);
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}

			return;
		} catch (XmlPullParserException e) {
			// An error ends parsing with only a printed trace; the fields read so far are kept,
			// and _exception is not set.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
