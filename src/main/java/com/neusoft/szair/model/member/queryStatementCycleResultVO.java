/*
 * Reads and writes a SOAP result element whose CODE, MESSAGE and OP_RESULT children are text and
 * whose single CRM_STATEMENT child is a nested crmStatementVO. toXml writes the outer element and
 * hands its content to addElementsToNode, which in turn asks crmStatementVO for that child's inner
 * elements. parse, called with the parser on the outer start tag, fills the fields until the outer
 * end tag. The class is also declared Serializable.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryStatementCycleResultVO extends bookingResponseBaseVO implements SOAPObject, Serializable
{
	public String _CODE=null; 
	public String _MESSAGE=null; 
	public crmStatementVO _CRM_STATEMENT=null; 
	public String _OP_RESULT=null; 
	/**
	 * Changed only by setexception; parse and toXml do not use it.
	 */
	private Exception _exception = null;

	public void setexception(Exception exception){
		this._exception = exception;
	}
	public Exception getexception(){
		return _exception;
	}

	public void toXml(XmlSerializer serializer, String name,String namespaceUrl) throws IOException
	{
		String namespace;
		// The namespace falls back to getNamespace() when namespaceUrl is null or has length 0.
		if(namespaceUrl != null && namespaceUrl.length() > 0) {
			namespace = namespaceUrl;
		} else {
			namespace = getNamespace();
		}
		serializer.startTag(namespace, name);
		this.addAttributesToNode(serializer) ;
		this.addElementsToNode(serializer) ;
		serializer.endTag(namespace, name);
	}
	public String getNamespace()
	{
		return "http://com/shenzhenair/mobilewebservice/frequentFlyer";
	}
	public void addAttributesToNode(XmlSerializer serializer) throws IOException
	{
	}
	public void addElementsToNode(XmlSerializer serializer) throws IOException
	{
		if(_CODE!=null)
		{
			serializer.startTag(null, "CODE") ;  
			serializer.text(_CODE);
			serializer.endTag(null,"CODE");
		}
		if(_MESSAGE!=null)
		{
			serializer.startTag(null, "MESSAGE") ;  
			serializer.text(_MESSAGE);
			serializer.endTag(null,"MESSAGE");
		}
		// crmStatementVO writes only its inner elements, so the CRM_STATEMENT wrapper tags are
		// emitted here around them. A null statement omits the element entirely.
		if(_CRM_STATEMENT!=null)
		{
			serializer.startTag(null, "CRM_STATEMENT") ;  
			_CRM_STATEMENT.addElementsToNode(serializer);
			serializer.endTag(null,"CRM_STATEMENT");
		}
		if(_OP_RESULT!=null)
		{
			serializer.startTag(null, "OP_RESULT") ;  
			serializer.text(_OP_RESULT);
			serializer.endTag(null,"OP_RESULT");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) 
	{ 
		try {
			// Starts inside the outer element. The first END_TAG encountered at this level closes
			// it and ends parsing.
			int event = parser.next() ;
			while(event != XmlPullParser.END_TAG){
				switch (event)
				{
				case XmlPullParser.START_TAG:
					if("CODE".equals(parser.getName()))
					{
						_CODE=parser.nextText(); 
					}
					else if("MESSAGE".equals(parser.getName()))
					{
						_MESSAGE=parser.nextText(); 
					}
					else if("CRM_STATEMENT".equals(parser.getName()))
					{
						// A new crmStatementVO is built for each CRM_STATEMENT, so with two such
						// elements the second replaces the first.
						crmStatementVO obj=new crmStatementVO(); 
						obj.parse(binding, parser);
						_CRM_STATEMENT=obj;
					}
					else if("OP_RESULT".equals(parser.getName()))
					{
						_OP_RESULT=parser.nextText(); 
					}
					else 
					{ 
						// Unrecognised children are read through UnknownSOAPObject and discarded,
						// keeping the parser in step.
						UnknownSOAPObject  obj=new UnknownSOAPObject(); 
						obj.parse(binding, parser);
					}

					break ;
				}
				event = parser.next();
			}
		} catch (XmlPullParserException e) {
			// On an error the trace is printed and parse returns; fields set earlier stay, and
			// later ones remain null.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


}
