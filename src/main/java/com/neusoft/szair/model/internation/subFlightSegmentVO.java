/*
 * Describes one flight segment for the booking SOAP service and converts it to and from XML. It
 * holds times, airports, cities, code-share details and mileage values, all as strings except one
 * Boolean. It also holds two lists that gather the repeated stop elements. parse reads child
 * elements by name into the fields, and lazily creates each list when its first matching element
 * appears. addElementsToNode writes the fields in declaration order and skips null values. The
 * lists are written as one element per entry, so a segment written and then parsed again keeps its
 * stops in the same order.
 */
package com.neusoft.szair.model.internation;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class subFlightSegmentVO implements SOAPObject {
	public String _ARRIVAL_AIRPORT;
	public String _ARRIVAL_DATE;
	public String _ARRIVAL_TIME;
	public String _ARRTERM;
	public Boolean _IS_CODE_SHARE;
	public String _CODESHARE_AIRLINE;
	public String _CODESHARE_FLTNO;
	public String _DEPARTURE_AIRPORT;
	public String _DEPARTURE_DATE;
	public String _DEPARTURE_TIME;
	public String _DEPTERM;
	public String _DST_CITY_CODE;
	public String _DST_CITY_NAME;
	public String _DURATION;
	public String _EQUIPMENT;
	public String _FLIGHT_NO;
	public String _HAS_STOP_OVER;
	public String _LEAST_ACCU_MILE;
	public String _MILE_ACCC_PERCENT;
	public String _ORG_CITY_CODE;
	public String _ORG_CITY_NAME;
	public String _SEG_PART;
	/**
	 * Each STOP_AIR_PORT element adds one entry in document order. The field stays null when no
	 * such element was parsed, so callers must check for null before calling size or get.
	 */
	public List<String> _STOP_AIR_PORT;
	/**
	 * Filled the same way as _STOP_AIR_PORT from STOP_DURATION elements. The code does not tie the
	 * two lists together, so their lengths can differ.
	 */
	public List<String> _STOP_DURATION;
	
	

	public subFlightSegmentVO() {
		super();
		_ARRIVAL_AIRPORT = null;
		_ARRIVAL_DATE = null;
		_ARRIVAL_TIME = null;
		_ARRTERM = null;
		_IS_CODE_SHARE = null;
		_CODESHARE_AIRLINE = null;
		_CODESHARE_FLTNO = null;
		_DEPARTURE_AIRPORT = null;
		_DEPARTURE_DATE = null;
		_DEPARTURE_TIME = null;
		_DEPTERM = null;
		_DST_CITY_CODE = null;
		_DST_CITY_NAME = null;
		_DURATION = null;
		_EQUIPMENT = null;
		_FLIGHT_NO = null;
		_HAS_STOP_OVER = null;
		_LEAST_ACCU_MILE = null;
		_MILE_ACCC_PERCENT = null;
		_ORG_CITY_CODE = null;
		_ORG_CITY_NAME = null;
		_SEG_PART = null;
		_STOP_AIR_PORT = null;
		_STOP_DURATION = null;
	}

	/**
	 * Reached only through setexception and getexception; parse never sets it.
	 */
	private Exception _exception = null;

	public void setexception(Exception exception){
		this._exception = exception;
	}
	public Exception getexception(){
		return _exception;
	}

	public void toXml(XmlSerializer serializer,String name,String namespace) throws IOException{
		String nsp = null;
		// A null or empty namespace falls back to getNamespace. Only the outer tag uses that
		// namespace, and every child element below is written with a null namespace.
		if(namespace != null && namespace.length() > 0)
		{
		  nsp = namespace;
		}else{
		  nsp = this.getNamespace();
		}
		serializer.startTag(nsp,name);
		this.addAttributesToNode(serializer);
		this.addElementsToNode(serializer);
		serializer.endTag(nsp,name);
	}	
	public String getNamespace()
	{
		return "http://com/shenzhenair/mobilewebservice/booking";
	}
	public void addAttributesToNode(XmlSerializer serializer) throws IOException
	{
	}
	/**
	 * Each non-null field becomes one text element named after the field without its leading
	 * underscore. A field left null writes no element, so parsing the output back leaves that
	 * field null again.
	 */
	public void addElementsToNode(XmlSerializer serializer) throws IOException {
		if(this._ARRIVAL_AIRPORT != null)
		{
			serializer.startTag(null,"ARRIVAL_AIRPORT");
			serializer.text(this._ARRIVAL_AIRPORT);
			serializer.endTag(null,"ARRIVAL_AIRPORT");
		}
		if(this._ARRIVAL_DATE != null)
		{
			serializer.startTag(null,"ARRIVAL_DATE");
			serializer.text(this._ARRIVAL_DATE);
			serializer.endTag(null,"ARRIVAL_DATE");
		}
		if(this._ARRIVAL_TIME != null)
		{
			serializer.startTag(null,"ARRIVAL_TIME");
			serializer.text(this._ARRIVAL_TIME);
			serializer.endTag(null,"ARRIVAL_TIME");
		}
		if(this._ARRTERM != null)
		{
			serializer.startTag(null,"ARRTERM");
			serializer.text(this._ARRTERM);
			serializer.endTag(null,"ARRTERM");
		}
		if(this._IS_CODE_SHARE != null)
		{
			// Boolean.toString writes "true" or "false", which Boolean.parseBoolean in parse turns
			// back into the same value.
			String data = Boolean.toString(this._IS_CODE_SHARE);
			serializer.startTag(null,"IS_CODE_SHARE");
			serializer.text(data);
			serializer.endTag(null,"IS_CODE_SHARE");
		}
		if(this._CODESHARE_AIRLINE != null)
		{
			serializer.startTag(null,"CODESHARE_AIRLINE");
			serializer.text(this._CODESHARE_AIRLINE);
			serializer.endTag(null,"CODESHARE_AIRLINE");
		}
		if(this._CODESHARE_FLTNO != null)
		{
			serializer.startTag(null,"CODESHARE_FLTNO");
			serializer.text(this._CODESHARE_FLTNO);
			serializer.endTag(null,"CODESHARE_FLTNO");
		}
		if(this._DEPARTURE_AIRPORT != null)
		{
			serializer.startTag(null,"DEPARTURE_AIRPORT");
			serializer.text(this._DEPARTURE_AIRPORT);
			serializer.endTag(null,"DEPARTURE_AIRPORT");
		}
		if(this._DEPARTURE_DATE != null)
		{
			serializer.startTag(null,"DEPARTURE_DATE");
			serializer.text(this._DEPARTURE_DATE);
			serializer.endTag(null,"DEPARTURE_DATE");
		}
		if(this._DEPARTURE_TIME != null)
		{
			serializer.startTag(null,"DEPARTURE_TIME");
			serializer.text(this._DEPARTURE_TIME);
			serializer.endTag(null,"DEPARTURE_TIME");
		}
		if(this._DEPTERM != null)
		{
			serializer.startTag(null,"DEPTERM");
			serializer.text(this._DEPTERM);
			serializer.endTag(null,"DEPTERM");
		}
		if(this._DST_CITY_CODE != null)
		{
			serializer.startTag(null,"DST_CITY_CODE");
			serializer.text(this._DST_CITY_CODE);
			serializer.endTag(null,"DST_CITY_CODE");
		}
		if(this._DST_CITY_NAME != null)
		{
			serializer.startTag(null,"DST_CITY_NAME");
			serializer.text(this._DST_CITY_NAME);
			serializer.endTag(null,"DST_CITY_NAME");
		}
		if(this._DURATION != null)
		{
			serializer.startTag(null,"DURATION");
			serializer.text(this._DURATION);
			serializer.endTag(null,"DURATION");
		}
		if(this._EQUIPMENT != null)
		{
			serializer.startTag(null,"EQUIPMENT");
			serializer.text(this._EQUIPMENT);
			serializer.endTag(null,"EQUIPMENT");
		}
		if(this._FLIGHT_NO != null)
		{
			serializer.startTag(null,"FLIGHT_NO");
			serializer.text(this._FLIGHT_NO);
			serializer.endTag(null,"FLIGHT_NO");
		}
		if(this._HAS_STOP_OVER != null)
		{
			serializer.startTag(null,"HAS_STOP_OVER");
			serializer.text(this._HAS_STOP_OVER);
			serializer.endTag(null,"HAS_STOP_OVER");
		}
		if(this._LEAST_ACCU_MILE != null)
		{
			serializer.startTag(null,"LEAST_ACCU_MILE");
			serializer.text(this._LEAST_ACCU_MILE);
			serializer.endTag(null,"LEAST_ACCU_MILE");
		}
		if(this._MILE_ACCC_PERCENT != null)
		{
			serializer.startTag(null,"MILE_ACCC_PERCENT");
			serializer.text(this._MILE_ACCC_PERCENT);
			serializer.endTag(null,"MILE_ACCC_PERCENT");
		}
		if(this._ORG_CITY_CODE != null)
		{
			serializer.startTag(null,"ORG_CITY_CODE");
			serializer.text(this._ORG_CITY_CODE);
			serializer.endTag(null,"ORG_CITY_CODE");
		}
		if(this._ORG_CITY_NAME != null)
		{
			serializer.startTag(null,"ORG_CITY_NAME");
			serializer.text(this._ORG_CITY_NAME);
			serializer.endTag(null,"ORG_CITY_NAME");
		}
		if(this._SEG_PART != null)
		{
			serializer.startTag(null,"SEG_PART");
			serializer.text(this._SEG_PART);
			serializer.endTag(null,"SEG_PART");
		}
		// A null list and an empty list both write nothing. A list holding two airports writes two
		// sibling STOP_AIR_PORT elements, and parse later adds them back in that order.
		if(this._STOP_AIR_PORT != null && this._STOP_AIR_PORT.size() > 0)
		{
			for(int i = 0,len = this._STOP_AIR_PORT.size(); i < len;i++)
			 {
				serializer.startTag(null,"STOP_AIR_PORT");
				serializer.text(this._STOP_AIR_PORT.get(i));
				serializer.endTag(null,"STOP_AIR_PORT");
			 }
		}
		if(this._STOP_DURATION != null && this._STOP_DURATION.size() > 0)
		{
			for(int i = 0,len = this._STOP_DURATION.size(); i < len;i++)
			 {
				serializer.startTag(null,"STOP_DURATION");
				serializer.text(this._STOP_DURATION.get(i));
				serializer.endTag(null,"STOP_DURATION");
			 }
		}
	}
	/**
	 * Expects the parser to be on this element's start tag. Text children are read with nextText,
	 * which leaves the parser on that child's end tag. Because of this, the first END_TAG the loop
	 * itself reaches closes this element and ends parsing.
	 */
	public void parse(SOAPBinding binding, XmlPullParser parser) 
	{
		try {
			int eventType = parser.next();
			while(eventType != XmlPullParser.END_TAG)
			{
				switch (eventType) 
				{
					case XmlPullParser.START_TAG:
					// Each matched branch ends with break, which leaves the switch and not the
					// while loop. The loop then advances with parser.next() at its bottom.
					if("ARRIVAL_AIRPORT".equals(parser.getName()))
					{
						this._ARRIVAL_AIRPORT = parser.nextText();
						break;
					}
					else if("ARRIVAL_DATE".equals(parser.getName()))
					{
						this._ARRIVAL_DATE = parser.nextText();
						break;
					}
					else if("ARRIVAL_TIME".equals(parser.getName()))
					{
						this._ARRIVAL_TIME = parser.nextText();
						break;
					}
					else if("ARRTERM".equals(parser.getName()))
					{
						this._ARRTERM = parser.nextText();
						break;
					}
					else if("IS_CODE_SHARE".equals(parser.getName()))
					{
						String _value = parser.nextText();
						// Boolean.parseBoolean ignores case, so "TRUE" gives true, while "yes",
						// "1" or empty text give false.
						this._IS_CODE_SHARE = Boolean.parseBoolean(_value);
						break;
					}
					else if("CODESHARE_AIRLINE".equals(parser.getName()))
					{
						this._CODESHARE_AIRLINE = parser.nextText();
						break;
					}
					else if("CODESHARE_FLTNO".equals(parser.getName()))
					{
						this._CODESHARE_FLTNO = parser.nextText();
						break;
					}
					else if("DEPARTURE_AIRPORT".equals(parser.getName()))
					{
						this._DEPARTURE_AIRPORT = parser.nextText();
						break;
					}
					else if("DEPARTURE_DATE".equals(parser.getName()))
					{
						this._DEPARTURE_DATE = parser.nextText();
						break;
					}
					else if("DEPARTURE_TIME".equals(parser.getName()))
					{
						this._DEPARTURE_TIME = parser.nextText();
						break;
					}
					else if("DEPTERM".equals(parser.getName()))
					{
						this._DEPTERM = parser.nextText();
						break;
					}
					else if("DST_CITY_CODE".equals(parser.getName()))
					{
						this._DST_CITY_CODE = parser.nextText();
						break;
					}
					else if("DST_CITY_NAME".equals(parser.getName()))
					{
						this._DST_CITY_NAME = parser.nextText();
						break;
					}
					else if("DURATION".equals(parser.getName()))
					{
						this._DURATION = parser.nextText();
						break;
					}
					else if("EQUIPMENT".equals(parser.getName()))
					{
						this._EQUIPMENT = parser.nextText();
						break;
					}
					else if("FLIGHT_NO".equals(parser.getName()))
					{
						this._FLIGHT_NO = parser.nextText();
						break;
					}
					else if("HAS_STOP_OVER".equals(parser.getName()))
					{
						this._HAS_STOP_OVER = parser.nextText();
						break;
					}
					else if("LEAST_ACCU_MILE".equals(parser.getName()))
					{
						this._LEAST_ACCU_MILE = parser.nextText();
						break;
					}
					else if("MILE_ACCC_PERCENT".equals(parser.getName()))
					{
						this._MILE_ACCC_PERCENT = parser.nextText();
						break;
					}
					else if("ORG_CITY_CODE".equals(parser.getName()))
					{
						this._ORG_CITY_CODE = parser.nextText();
						break;
					}
					else if("ORG_CITY_NAME".equals(parser.getName()))
					{
						this._ORG_CITY_NAME = parser.nextText();
						break;
					}
					else if("SEG_PART".equals(parser.getName()))
					{
						this._SEG_PART = parser.nextText();
						break;
					}
					else if("STOP_AIR_PORT".equals(parser.getName()))
					{
						// The list is created on the first matching element only. An element with
						// no STOP_AIR_PORT children therefore leaves the field null rather than
						// empty.
						if(this._STOP_AIR_PORT == null)
							this._STOP_AIR_PORT = new ArrayList<String>();
						this._STOP_AIR_PORT .add(parser.nextText());
						break;
					}
					else if("STOP_DURATION".equals(parser.getName()))
					{
						if(this._STOP_DURATION == null)
							this._STOP_DURATION = new ArrayList<String>();
						this._STOP_DURATION .add(parser.nextText());
						break;
					}
					else
					{
						// Children with unrecognised names go to UnknownSOAPObject, and nothing
						// from them is stored in this segment.
						UnknownSOAPObject unknownObj = new UnknownSOAPObject();
							unknownObj.parse(binding, parser);
						break;
					}
				// Text events, such as whitespace between child elements, land here and are
				// skipped.
				default:
					break;

				}
			eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// On a parser or I/O error the trace is printed, and any fields and list entries
			// already set keep their values.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
