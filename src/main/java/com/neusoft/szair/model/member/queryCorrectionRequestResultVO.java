/*
 * Maps a result message to and from XML through its public fields. toXml writes the wrapper and
 * delegates to addElementsToNode, and parse walks the children of the matching element and fills
 * the same fields. The text children are CODE, MESSAGE and OP_RESULT, and every SUB_LIST element
 * becomes one mileageCorrectionVo, kept in the order it arrived.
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

public class queryCorrectionRequestResultVO extends bookingResponseBaseVO implements SOAPObject {
	public String _CODE = null;
	public String _MESSAGE = null;
	public List<mileageCorrectionVo> _SUB_LIST = null;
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
	 * The namespace comes from ns unless ns is null or empty, in which case getNamespace supplies
	 * it.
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
		// The output order is CODE, MESSAGE, the SUB_LIST entries, then OP_RESULT, and any null
		// field is skipped rather than written empty.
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

		// The wrapper tag is written here, around each item, so three corrections produce three
		// SUB_LIST siblings; the item adds only its child elements.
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
	 * This expects the parser to be on this object's start tag. Each text child is read with
	 * nextText, which leaves the parser on that child's end tag, so the loop stops only at the
	 * enclosing close tag. A repeated text child overwrites the earlier value.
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
						// The list stays null until the first SUB_LIST is seen; each later one
						// appends a new item.
						if (this._SUB_LIST == null) {
							this._SUB_LIST = new ArrayList<mileageCorrectionVo>();
						}

						mileageCorrectionVo obj = new mileageCorrectionVo();
						obj.parse(soapBinding, parser);
						this._SUB_LIST.add(obj);
					} else if ("OP_RESULT".equals(parser.getName())) {
						this._OP_RESULT = parser.nextText();
					} else {
						// Children with other names are consumed by a discarded UnknownSOAPObject.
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
			// A failure is printed and swallowed, and the partly filled fields remain.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
