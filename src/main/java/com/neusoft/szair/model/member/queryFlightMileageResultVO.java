/*
 * Turns a result message into XML and back, using its public fields as the shared state. toXml
 * emits the wrapper element and calls addElementsToNode for the children, and parse fills the
 * fields from the children of the element the parser is on. The text children are CODE, MESSAGE
 * and OP_RESULT, and each SUB_LIST element maps to one airMileageVO in the list, in document
 * order.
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

public class queryFlightMileageResultVO extends bookingResponseBaseVO implements SOAPObject {
	public String _CODE = null;
	public String _MESSAGE = null;
	public List<airMileageVO> _SUB_LIST = null;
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
	 * A non-empty ns wins; null or "" falls back to getNamespace.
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
		// Null fields produce no element at all, and the order written is CODE, MESSAGE, SUB_LIST,
		// then OP_RESULT.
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

		// One SUB_LIST wrapper is written per item, so a list of two entries gives two sibling
		// SUB_LIST elements holding each item's children; a null or empty list writes none.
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

	/**
	 * The loop ends at the first END_TAG at this level, the close of this element. That holds only
	 * while every branch leaves the parser on its child's end tag before the next() below.
	 */
	public void parse(SOAPBinding soapBinding, XmlPullParser parser) {
		int eventType = 0;
		try {
			eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("CODE".equals(parser.getName())) {
						this._CODE = parser.nextText();
					} else if ("MESSAGE".equals(parser.getName())) {
						this._MESSAGE = parser.nextText();
					} else if ("SUB_LIST".equals(parser.getName())) {
						// The list is created on the first SUB_LIST, so it remains null when there
						// is none.
						if (this._SUB_LIST == null) {
							this._SUB_LIST = new ArrayList<airMileageVO>();
						}

						airMileageVO obj = new airMileageVO();
						obj.parse(soapBinding, parser);
						this._SUB_LIST.add(obj);
					} else if ("OP_RESULT".equals(parser.getName())) {
						this._OP_RESULT = parser.nextText();
					} else {
						// Elements with any other name go to a throwaway UnknownSOAPObject and are
						// dropped.
						SOAPObject obj = new UnknownSOAPObject();
						obj.parse(soapBinding, parser);
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			// On error the method prints the trace and returns, and the fields parsed so far stay
			// set.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
