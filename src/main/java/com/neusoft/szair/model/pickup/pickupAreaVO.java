/*
 * Holds one pickup area (an area and a street) and converts it to and from XML. toXml wraps the
 * two optional children in an element named by the caller. pickupCityVO calls addElementsToNode
 * and parse directly to nest these inside its list elements.
 */
package com.neusoft.szair.model.pickup;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class pickupAreaVO implements SOAPObject{

    /**
     * Either field may be null, which leaves it out of the XML.
     */
    public String _AREA = null;	
    public String _STREET = null;	
	private Exception _exception = null;
    public void setexception(Exception exception) {
        this._exception = exception;
    } 
    public Exception getexception() {
        return _exception;
    } 
	public void toXml(XmlSerializer serializer, String name, String namespace)
			throws IOException {
		String ns;
		// A null or empty namespace falls back to the fixed namespace from getNamespace.
		if (namespace != null && namespace.length() > 0) {
			ns = namespace;
		} else {
			ns = getNamespace();
		}	
		serializer.startTag(ns, name);
		addAttributesToNode(serializer);
		addElementsToNode(serializer);
		serializer.endTag(ns, name);

	}

	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/booking";
	}

	public void addAttributesToNode(XmlSerializer serializer) throws IOException {
	}

	/**
	 * Writes AREA then STREET, each only when non-null, with no namespace.
	 */
	public void addElementsToNode(XmlSerializer serializer)
			throws IOException { 
    	if(_AREA!= null)     	
    	{
    		serializer.startTag(null, "AREA");
    		serializer.text( _AREA);
    		serializer.endTag(null, "AREA");   
    	}
    	if(_STREET!= null)     	
    	{
    		serializer.startTag(null, "STREET");
    		serializer.text( _STREET);
    		serializer.endTag(null, "STREET");   
    	}
	}

	/**
	 * Must start on the enclosing element's START_TAG and returns on its END_TAG. That is what
	 * lets pickupCityVO resume its own loop right after calling this.
	 */
	public void parse(SOAPBinding client, XmlPullParser parser) {		
		try {
			for (int index = parser.next(); index != XmlPullParser.END_TAG; index = parser
					.next()) {
				switch (index) {
				case XmlPullParser.START_TAG:
					if("AREA".equals(parser.getName())){        
				         _AREA = parser.nextText();				        
				    }else if("STREET".equals(parser.getName())){        
				         _STREET = parser.nextText();				        
				    }else{				        		 
						// Unrecognised children are handed to a throwaway UnknownSOAPObject;
						// nothing from them is kept.
						UnknownSOAPObject unknowObj = new UnknownSOAPObject();
						unknowObj.parse(client, parser);
					}
					break;
				default:
					continue;
				}

			}
		} catch (XmlPullParserException e) {
			// Parse errors are printed and swallowed, leaving any fields already read in place.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
