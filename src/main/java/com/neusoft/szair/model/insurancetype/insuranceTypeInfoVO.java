/*
 * Holds one key and two values from the mobilemaster web service and converts them to and from
 * XML. toXml writes the enclosing element in the chosen namespace and passes the children to
 * addElementsToNode. parse reads the same children back from a pull parser that must be positioned
 * on the element's start tag.
 */
package com.neusoft.szair.model.insurancetype;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class insuranceTypeInfoVO implements SOAPObject
{
	public String _DATA_KEY = null;
	public String _DATA_VALUE1 = null;
	public String _DATA_VALUE2 = null;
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
		// A non-empty namespace argument wins; null or empty falls back to getNamespace().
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
		return "http://com/shenzhenair/mobilewebservice/mobilemaster";
	}

	public void addAttributesToNode( XmlSerializer xml ) throws IOException
	{

	}

	public void addElementsToNode( XmlSerializer xml ) throws IOException
	{
		// Null fields are left out, so an instance with only _DATA_KEY="A" writes just
		// <DATA_KEY>A</DATA_KEY> inside the wrapper; the child tags carry no namespace.
		if ( _DATA_KEY != null )
		{
			xml.startTag( null, "DATA_KEY" );
			xml.text( _DATA_KEY );
			xml.endTag( null, "DATA_KEY" );
		}
		if ( _DATA_VALUE1 != null )
		{
			xml.startTag( null, "DATA_VALUE1" );
			xml.text( _DATA_VALUE1 );
			xml.endTag( null, "DATA_VALUE1" );
		}
		if ( _DATA_VALUE2 != null )
		{
			xml.startTag( null, "DATA_VALUE2" );
			xml.text( _DATA_VALUE2 );
			xml.endTag( null, "DATA_VALUE2" );
		}
	}

	public void parse( SOAPBinding binding, XmlPullParser xml )
	{
		try
		{

			boolean done = false;

			// Steps off the element's own start tag first, so the first END_TAG met at this level
			// is the element's closing tag.
			int eventType = xml.next();

			// Parse / and the end tag corresponding to the currently parsing node.
			while ( !done )
			{

				switch ( eventType )
				{

				case XmlPullParser.START_TAG:
					if ( "DATA_KEY".equals( xml.getName() ) )
					{
						// nextText leaves the parser on the child's end tag, which the next() at
						// the bottom of the loop steps past; a repeated child overwrites the
						// earlier value.
						_DATA_KEY = xml.nextText();
					}
					else if ( "DATA_VALUE1".equals( xml.getName() ) )
					{
						_DATA_VALUE1 = xml.nextText();
					}
					else if ( "DATA_VALUE2".equals( xml.getName() ) )
					{
						_DATA_VALUE2 = xml.nextText();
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
			// Errors are printed and swallowed: fields read so far stay set, the rest stay null,
			// and _exception is left unchanged.
			e.printStackTrace();
		}
		catch ( IOException e )
		{
			e.printStackTrace();
		}
	}

}
