/*
 * Holds the nine mailing-delivery details for an itinerary as strings and converts them to and
 * from SOAP XML. toXml opens the element, calls addAttributesToNode, which writes nothing, and
 * then addElementsToNode, which emits one child element per non-null field in a fixed order. parse
 * fills the same public fields from child elements on a pull parser and stops at the first end tag
 * it reaches.
 */
package com.neusoft.szair.model.ordersave;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class itineraryVO implements SOAPObject{

	/** 邮寄地址 */
	public String _ADDRESS = null;
	/** 收件人手机 */
	public String _ADDRESSEE_MOBILE = null;
	/** 收件人姓名 */
	public String _ADDRESSEE_NAME = null;
	/** 收件人电话 */
	public String _ADDRESSEE_PHONE = null;
	/** 寄送类型 */
	public String _KC_POST_TYPE = null;
	/** 收件人所在城市 */
	public String _POST_CITY = null;
	/** 收件人所在省份 */
	public String _POST_PROV = null;
	/** 邮寄类型 */
	public String _POST_TYPE = null;
	/** 邮政编码 */
	public String _POSTAL_CODE = null;
	
	/**
	 * Stored and returned only by the accessors below; parse does not record its own errors here.
	 */
	private Exception _exception = null;

	@Override
	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	@Override
	public Exception getexception() {
		return _exception;
	}

	@Override
	public void toXml(XmlSerializer xml, String nodename, String namespace)
			throws IOException {
		final String ns;
		// A null or empty namespace falls back to getNamespace(), so toXml(xml, name, null) and
		// toXml(xml, name, "") both open the element in the booking namespace, and the same ns
		// closes it.
		if (namespace != null && namespace.length()>0 )
		{
			ns = namespace;
		}else
		{
			ns = getNamespace();
		}
		xml.startTag(ns, nodename);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, nodename);
	}

	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/booking";
	}

	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// A field is written only when it is non-null, so unset fields are left out entirely while
		// an empty string still gives an empty element; child tags use a null namespace.
		if( _ADDRESS != null )
		{
			xml.startTag(null, "ADDRESS");
			xml.text(_ADDRESS);
			xml.endTag(null, "ADDRESS");
		}	 
		if( _ADDRESSEE_MOBILE != null )
		{
			xml.startTag(null, "ADDRESSEE_MOBILE");
			xml.text(_ADDRESSEE_MOBILE);
			xml.endTag(null, "ADDRESSEE_MOBILE");
		}	 
		if( _ADDRESSEE_NAME != null )
		{
			xml.startTag(null, "ADDRESSEE_NAME");
			xml.text(_ADDRESSEE_NAME);
			xml.endTag(null, "ADDRESSEE_NAME");
		}	 
		if( _ADDRESSEE_PHONE != null )
		{
			xml.startTag(null, "ADDRESSEE_PHONE");
			xml.text(_ADDRESSEE_PHONE);
			xml.endTag(null, "ADDRESSEE_PHONE");
		}	 
		if( _KC_POST_TYPE != null )
		{
			xml.startTag(null, "KC_POST_TYPE");
			xml.text(_KC_POST_TYPE);
			xml.endTag(null, "KC_POST_TYPE");
		}	 
		if( _POST_CITY != null )
		{
			xml.startTag(null, "POST_CITY");
			xml.text(_POST_CITY);
			xml.endTag(null, "POST_CITY");
		}	 
		if( _POST_PROV != null )
		{
			xml.startTag(null, "POST_PROV");
			xml.text(_POST_PROV);
			xml.endTag(null, "POST_PROV");
		}	 
		if( _POST_TYPE != null )
		{
			xml.startTag(null, "POST_TYPE");
			xml.text(_POST_TYPE);
			xml.endTag(null, "POST_TYPE");
		}	 
		if( _POSTAL_CODE != null )
		{
			xml.startTag(null, "POSTAL_CODE");
			xml.text(_POSTAL_CODE);
			xml.endTag(null, "POSTAL_CODE");
		}	 
	}

	@Override
	public void parse(SOAPBinding soapMap, XmlPullParser xpp) {
		try
		{
			int eventType;
			
			// nextText leaves the parser on the child's own end tag, so the next END_TAG that
			// next() returns belongs to the enclosing element and ends the loop; text and other
			// events are ignored.
			while((eventType = xpp.next()) != XmlPullParser.END_TAG)
			{
				switch (eventType)
				{
					case XmlPullParser.START_TAG:
						// nextText needs the parser on a START_TAG, returns the element's text and
						// throws if the element holds nested tags.
						if ("ADDRESS".equals(xpp.getName())) {
							_ADDRESS = xpp.nextText();
						} else if("ADDRESSEE_MOBILE".equals(xpp.getName())) {
							_ADDRESSEE_MOBILE = xpp.nextText();
						} else if("ADDRESSEE_NAME".equals(xpp.getName())) {
							_ADDRESSEE_NAME = xpp.nextText();
						} else if("ADDRESSEE_PHONE".equals(xpp.getName())) {
							_ADDRESSEE_PHONE = xpp.nextText();
						} else if("KC_POST_TYPE".equals(xpp.getName())) {
							_KC_POST_TYPE = xpp.nextText();
						} else if("POST_CITY".equals(xpp.getName())) {
							_POST_CITY = xpp.nextText();
						} else if("POST_PROV".equals(xpp.getName())) {
							_POST_PROV = xpp.nextText();
						} else if("POST_TYPE".equals(xpp.getName())) {
							_POST_TYPE = xpp.nextText();
						} else if("POSTAL_CODE".equals(xpp.getName())) {
							_POSTAL_CODE = xpp.nextText();
						} else {
							// skip elements this object does not know
							SOAPObject known = new UnknownSOAPObject();
							// The loop carries on from wherever this call leaves the parser.
							known.parse(soapMap, xpp);
						}
						break;
					default:
						break;
				}
			}
		}
		 catch (XmlPullParserException e) {
			// Errors end parsing without rethrowing; fields already read keep their new values and
			// the rest keep their old ones.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
