/*
 * Carries five optional string values and writes them as child elements of one outer element in
 * the booking namespace, and parse reads the same elements back. toXml picks the namespace, then
 * addElementsToNode writes each non-null field in the order FLIGHT_TYPE, INDVL_ID_NBR, PAGE_COUNT,
 * PAGE_INDEX, MEMBER_ID, which matches the branch order in parse.
 */
package com.neusoft.szair.model.newui.fullchannel;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class searchFullchannelConditionVO implements SOAPObject{
	public String _FLIGHT_TYPE=null;
	public String _INDVL_ID_NBR=null;
	/**
	 * The page values are held as text with no numeric check, so whatever string is set is sent as
	 * it is.
	 */
	public String _PAGE_COUNT=null;
	public String _PAGE_INDEX=null;
	public String _MEMBER_ID=null;
	public void setexception(Exception exception) {
		this._exception = exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer serializer, String objName,
			String extnamespace) throws IOException {
		String namespace;
		// A null or empty extnamespace falls back to getNamespace; only the outer tag gets a
		// namespace.
		if (extnamespace!=null && extnamespace.length()>0){
			namespace=extnamespace;
		}else{
			namespace=this.getNamespace();
		}
		serializer.startTag(namespace,objName);
		this.addAttributesToNode(serializer);
		this.addElementsToNode(serializer);
		serializer.endTag(namespace,objName);
	}

	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/booking";
	}

	public void addAttributesToNode(XmlSerializer serializer)
			throws IOException {
	}

	/**
	 * A null field is left out entirely rather than written as an empty element.
	 */
	public void addElementsToNode(XmlSerializer serializer) throws IOException {
		if (_FLIGHT_TYPE!=null){
			serializer.startTag(null, "FLIGHT_TYPE");
			serializer.text(_FLIGHT_TYPE);
			serializer.endTag(null, "FLIGHT_TYPE");
		}
		if (_INDVL_ID_NBR!=null){
			serializer.startTag(null, "INDVL_ID_NBR");
			serializer.text(_INDVL_ID_NBR);
			serializer.endTag(null, "INDVL_ID_NBR");
		}
		if (_PAGE_COUNT!=null){
			serializer.startTag(null, "PAGE_COUNT");
			serializer.text(_PAGE_COUNT);
			serializer.endTag(null, "PAGE_COUNT");
		}
		if (_PAGE_INDEX!=null){
			serializer.startTag(null, "PAGE_INDEX");
			serializer.text(_PAGE_INDEX);
			serializer.endTag(null, "PAGE_INDEX");
		}
		if (_MEMBER_ID!=null){
			serializer.startTag(null, "MEMBER_ID");
			serializer.text(_MEMBER_ID);
			serializer.endTag(null, "MEMBER_ID");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		int event;
		try {
			event = parser.next();
			// Stops at the first END_TAG, which must be this object's closing tag; nextText leaves
			// the parser on each child's end tag, so the following next moves past it.
			while (event !=XmlPullParser.END_TAG) {
			    switch (event) {
				case XmlPullParser.START_TAG:
					if ("FLIGHT_TYPE".equals(parser.getName())){
						_FLIGHT_TYPE = parser.nextText();
					}

					else if ("INDVL_ID_NBR".equals(parser.getName())){
						_INDVL_ID_NBR = parser.nextText();
					}

					else if ("PAGE_COUNT".equals(parser.getName())){
						_PAGE_COUNT = parser.nextText();
					}

					else if ("PAGE_INDEX".equals(parser.getName())){
						_PAGE_INDEX = parser.nextText();
					}

					else if ("MEMBER_ID".equals(parser.getName())){
						_MEMBER_ID = parser.nextText();
					}

					else {
						// Unknown elements are parsed into a throwaway UnknownSOAPObject and then
						// dropped.
						UnknownSOAPObject obj = new UnknownSOAPObject();
						obj.parse(binding, parser);
					}
					break;
				}
				event = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are only printed, and fields read before the failure stay set.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	private Exception _exception = null;
}
