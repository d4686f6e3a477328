/*
 * Holds a member query answer made of one VIPDETAILS object and any number of VIP_DOCUMENTS
 * entries, and moves it to and from XML. toXml opens a caller-named element, calls
 * addAttributesToNode and then addElementsToNode, and closes the element; each nested object gets
 * its own wrapper tag. parse walks the children of the current element and fills the two public
 * fields, passing nested content to vipDetails and vipDocument. The two public fields are the
 * state that both directions share.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
  *         应答根对象
  */
public class wrappedQueryRespVO implements SOAPObject {
	public vipDetails _VIPDETAILS = null;
	/**
	 * Filled in document order, one entry per VIP_DOCUMENTS element, and stays null when the input
	 * has none; serialization treats null and an empty list alike by writing nothing.
	 */
	public List<vipDocument> _VIP_DOCUMENTS = null;

	private Exception _exception = null;

	public void setexception(Exception exception)
	{
		_exception = exception;
	}

	public Exception getexception()
	{
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace)
		throws IOException 
	{
		String _namespace = null;
		if(namespace != null && namespace.length() > 0)
		{
			_namespace = namespace;
		}
		else
		{
			_namespace = getNamespace();
		}
		xml.startTag(_namespace, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(_namespace, name);
	}

	public String getNamespace()
	{
		return "http://com/szcares/member/webservice/base";
	}

	public void addAttributesToNode(XmlSerializer xml)
		throws IOException 
	{
	}

	@SuppressWarnings("all")
	public void addElementsToNode(XmlSerializer xml)
		throws IOException 
	{
		if(_VIPDETAILS != null)
		{
			xml.startTag(null, "VIPDETAILS");
			_VIPDETAILS.addElementsToNode(xml);
			xml.endTag(null, "VIPDETAILS");
		}
		if(_VIP_DOCUMENTS != null && _VIP_DOCUMENTS.size() > 0)
		{
			int len = _VIP_DOCUMENTS.size();
			for(int i = 0; i < len; i++)
			{
				// Each entry gets its own VIP_DOCUMENTS element, so a list of 3 writes 3 sibling
				// elements in list order.
				xml.startTag(null, "VIP_DOCUMENTS");
				((vipDocument)_VIP_DOCUMENTS.get(i)).addElementsToNode(xml);
				xml.endTag(null, "VIP_DOCUMENTS");
			}
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser xmlParser)
	{
		try
		{
			// Expects the parser on this element's start tag: next() steps toward its first child,
			// and the loop ends at the first END_TAG reached at this level, which is this
			// element's closing tag.
			int eventType = xmlParser.next();
			while(eventType != XmlPullParser.END_TAG)
			{
				switch(eventType)
				{
					case XmlPullParser.START_TAG:
					
						if("VIPDETAILS".equals(xmlParser.getName())) 
						{
							vipDetails _VIPDETAILS = new vipDetails();
							// The loop relies on the nested parse returning on the VIPDETAILS end
							// tag; a second VIPDETAILS element replaces the first.
							_VIPDETAILS.parse(binding, xmlParser);
							this._VIPDETAILS = _VIPDETAILS;
						}
						else if("VIP_DOCUMENTS".equals(xmlParser.getName())) 
						{
							if(_VIP_DOCUMENTS == null)
							{
								_VIP_DOCUMENTS = new ArrayList();
							}
							vipDocument _VIP_DOCUMENTS = new vipDocument();
							_VIP_DOCUMENTS.parse(binding, xmlParser);
							this._VIP_DOCUMENTS.add(_VIP_DOCUMENTS);
						}
						else
						{
							UnknownSOAPObject unknown = new UnknownSOAPObject();
							unknown.parse(binding, xmlParser);
						}
						break;
					default:
						break;
				}
				eventType = xmlParser.next();
			}
		}
		catch(XmlPullParserException exx)
		{
			// A parse error is printed and the method returns with whatever fields were already
			// set; _exception is not touched.
			exx.printStackTrace();
		}
		catch(IOException exx)
		{
			exx.printStackTrace();
		}
	}

}
