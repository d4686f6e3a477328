/*
 * Carries four contact strings (mail, mobile, name, phone) for the booking web service and maps
 * them to and from XML. toXml opens the wrapper element in the chosen namespace and passes the
 * children to addElementsToNode. parse reads the same four children from a pull parser sitting on
 * the wrapper's start tag, and stops at the wrapper's end tag.
 */
package com.neusoft.szair.model.internation;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class contactVO implements SOAPObject
{
	public String _CONTACT_MAIL = null;
	public String _CONTACT_MOBILE = null;
	public String _CONTACT_NAME = null;
	public String _CONTACT_PHONE = null;
/**
 * Stored and returned only; parse does not set it when reading fails.
 */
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
		// An explicit non-empty namespace overrides the booking namespace from getNamespace().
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
		// Each null field is skipped, so output follows the order mail, mobile, name, phone minus
		// any nulls; an empty string is still written as an empty element.
		if ( _CONTACT_MAIL != null )
		{
			xml.startTag( null, "CONTACT_MAIL" );
			xml.text( _CONTACT_MAIL );
			xml.endTag( null, "CONTACT_MAIL" );
		}
		if ( _CONTACT_MOBILE != null )
		{
			xml.startTag( null, "CONTACT_MOBILE" );
			xml.text( _CONTACT_MOBILE );
			xml.endTag( null, "CONTACT_MOBILE" );
		}
		if ( _CONTACT_NAME != null )
		{
			xml.startTag( null, "CONTACT_NAME" );
			xml.text( _CONTACT_NAME );
			xml.endTag( null, "CONTACT_NAME" );
		}
		if ( _CONTACT_PHONE != null )
		{
			xml.startTag( null, "CONTACT_PHONE" );
			xml.text( _CONTACT_PHONE );
			xml.endTag( null, "CONTACT_PHONE" );
		}
	}

	public void parse( SOAPBinding binding, XmlPullParser xml )
	{
		try
		{

			boolean done = false;

			// Moving past the wrapper's start tag first makes the END_TAG case fire on the
			// wrapper's closing tag, because each child is consumed before the loop reads on.
			int eventType = xml.next();

			// Parse / and the end tag corresponding to the currently parsing node.
			while ( !done )
			{

				switch ( eventType )
				{

				case XmlPullParser.START_TAG:
					if ( "CONTACT_MAIL".equals( xml.getName() ) )
					{
						// nextText throws XmlPullParserException if the child holds nested
						// elements; the catch below then ends parsing with the later fields left
						// null.
						_CONTACT_MAIL = xml.nextText();
					}
					else if ( "CONTACT_MOBILE".equals( xml.getName() ) )
					{
						_CONTACT_MOBILE = xml.nextText();
					}
					else if ( "CONTACT_NAME".equals( xml.getName() ) )
					{
						_CONTACT_NAME = xml.nextText();
					}
					else if ( "CONTACT_PHONE".equals( xml.getName() ) )
					{
						_CONTACT_PHONE = xml.nextText();
					}
					else
					{
						// Unrecognised children go to UnknownSOAPObject.parse instead of being
						// ignored; the loop resumes from wherever that call leaves the parser.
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
			// Errors are printed, not rethrown, so the caller gets a partly filled object with no
			// error flag.
			e.printStackTrace();
		}
		catch ( IOException e )
		{
			e.printStackTrace();
		}
	}

}
