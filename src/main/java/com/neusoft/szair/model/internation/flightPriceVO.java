/*
 * Holds a flight price entry for the booking service, made of lists of sub-segments and cabin
 * prices plus three string fields, and converts it to and from XML. toXml writes the wrapper
 * element, and addElementsToNode writes each field, emitting each list as repeated elements whose
 * bodies come from each item's addElementsToNode. parse walks the wrapper's children, hands list
 * items to subFlightSegmentVO.parse and priceVO.parse, and appends the results in document order.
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

public class flightPriceVO implements SOAPObject
{
	/**
	 * Stays null until parse meets the first SUB_FLIGHT_SEGMENT_VO, so a response without one
	 * leaves null rather than an empty list.
	 */
	public List<subFlightSegmentVO> _SUB_FLIGHT_SEGMENT_VO = null;
	public String _FLIGHT_PRICE_INFO_SEQ = null;
	public String _IS_CHECK_SEGMENT = null;
	public String _M3D_CAPTCHA_STATUS = null;
	public List<priceVO> _CABIN_PRICE_VO = null;
private Exception _exception = null;

public void setexception(Exception e)
{
    _exception = e;
}

public Exception getexception()
{
    return _exception;
}

	public void toXml( XmlSerializer xml, String tagName, String namespace ) throws IOException
	{

		String ns;
		if ( namespace != null && namespace.length() > 0 )
			ns = namespace;
		else
			ns = getNamespace();

		xml.startTag( ns, tagName );
		this.addAttributesToNode( xml );
		this.addElementsToNode( xml );
		xml.endTag( ns, tagName );
	}

	public String getNamespace()
	{
		return "http://com/shenzhenair/mobilewebservice/booking";
	}

	public void addAttributesToNode( XmlSerializer xml ) throws IOException
	{

	}

	public void addElementsToNode( XmlSerializer xml ) throws IOException
	{
		// i and len are reused by both list loops and reset before each one.
		int i = 0;
		int len = 0;
		// A null or empty list writes nothing; a list of two items produces two
		// SUB_FLIGHT_SEGMENT_VO elements in a row.
		if ( _SUB_FLIGHT_SEGMENT_VO != null && _SUB_FLIGHT_SEGMENT_VO.size() > 0 )
		{
			i = 0;
			len = _SUB_FLIGHT_SEGMENT_VO.size();
			while ( i < len )
			{
				xml.startTag( null, "SUB_FLIGHT_SEGMENT_VO" );
				// Only each item's child elements go inside the tag named here; the item's own
				// namespace and attributes are not written.
				_SUB_FLIGHT_SEGMENT_VO.get( i ).addElementsToNode( xml );
				xml.endTag( null, "SUB_FLIGHT_SEGMENT_VO" );
				i++;
			}
		}
		// Output order is fixed: segments, then the three strings, then cabin prices, whatever
		// order they were parsed in.
		if ( _FLIGHT_PRICE_INFO_SEQ != null )
		{
			xml.startTag( null, "FLIGHT_PRICE_INFO_SEQ" );
			xml.text( _FLIGHT_PRICE_INFO_SEQ );
			xml.endTag( null, "FLIGHT_PRICE_INFO_SEQ" );
		}
		if ( _IS_CHECK_SEGMENT != null )
		{
			xml.startTag( null, "IS_CHECK_SEGMENT" );
			xml.text( _IS_CHECK_SEGMENT );
			xml.endTag( null, "IS_CHECK_SEGMENT" );
		}
		if ( _M3D_CAPTCHA_STATUS != null )
		{
			xml.startTag( null, "M3D_CAPTCHA_STATUS" );
			xml.text( _M3D_CAPTCHA_STATUS );
			xml.endTag( null, "M3D_CAPTCHA_STATUS" );
		}
		if ( _CABIN_PRICE_VO != null && _CABIN_PRICE_VO.size() > 0 )
		{
			i = 0;
			len = _CABIN_PRICE_VO.size();
			while ( i < len )
			{
				xml.startTag( null, "CABIN_PRICE_VO" );
				_CABIN_PRICE_VO.get( i ).addElementsToNode( xml );
				xml.endTag( null, "CABIN_PRICE_VO" );
				i++;
			}
		}
	}

	public void parse( SOAPBinding binding, XmlPullParser xml )
	{
		try
		{

			boolean done = false;

			int eventType = xml.next();

			// Parse / and the end tag corresponding to the currently parsing node.
			while ( !done )
			{

				switch ( eventType )
				{

				case XmlPullParser.START_TAG:
					if ( "SUB_FLIGHT_SEGMENT_VO".equals( xml.getName() ) )
					{
						if ( _SUB_FLIGHT_SEGMENT_VO == null )
						{
							// Created on the first match; later matches append, so repeated
							// elements keep their document order.
							_SUB_FLIGHT_SEGMENT_VO = new ArrayList<subFlightSegmentVO>();
						}
						subFlightSegmentVO t;
						t = new subFlightSegmentVO();
						// The nested parse must leave the parser on this child's end tag, so that
						// the next() at the bottom of the loop moves past it.
						t.parse( binding, xml );
						_SUB_FLIGHT_SEGMENT_VO.add( t );
					}
					else if ( "FLIGHT_PRICE_INFO_SEQ".equals( xml.getName() ) )
					{
						_FLIGHT_PRICE_INFO_SEQ = xml.nextText();
					}
					else if ( "IS_CHECK_SEGMENT".equals( xml.getName() ) )
					{
						_IS_CHECK_SEGMENT = xml.nextText();
					}
					else if ( "M3D_CAPTCHA_STATUS".equals( xml.getName() ) )
					{
						_M3D_CAPTCHA_STATUS = xml.nextText();
					}
					else if ( "CABIN_PRICE_VO".equals( xml.getName() ) )
					{
						// Uses the same create-on-first-match and append rule as the segment list.
						if ( _CABIN_PRICE_VO == null )
						{
							_CABIN_PRICE_VO = new ArrayList<priceVO>();
						}
						priceVO t;
						t = new priceVO();
						t.parse( binding, xml );
						_CABIN_PRICE_VO.add( t );
					}
					else
					{
						UnknownSOAPObject t = new UnknownSOAPObject();
						t.parse( binding, xml );
					}
					break;
				case XmlPullParser.END_TAG:
					done = true;
					break;
				}

				if ( !done ) eventType = xml.next();
			}
		}
		catch ( XmlPullParserException e )
		{
			// Errors are printed and swallowed; items parsed before the failure stay in the lists.
			e.printStackTrace();
		}
		catch ( IOException e )
		{
			e.printStackTrace();
		}
	}

}
