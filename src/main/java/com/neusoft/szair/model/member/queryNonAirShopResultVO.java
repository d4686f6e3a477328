/*
 * Converts a SOAP result element with CODE, MESSAGE, OP_RESULT and repeated SUB_LIST children into
 * public fields, and back again. Each SUB_LIST becomes a nonAirRedemptionVo, which parses its own
 * content. toXml writes the wrapper element and delegates the children to addElementsToNode. parse
 * expects the parser on the wrapper's start tag and returns once it reaches the matching end tag.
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

public class queryNonAirShopResultVO extends bookingResponseBaseVO implements SOAPObject
{
	public String _CODE=null; 
	public String _MESSAGE=null; 
	public List<nonAirRedemptionVo> _SUB_LIST=null; 
	public String _OP_RESULT=null; 
	/**
	 * Set and read only through setexception/getexception; no other method here touches it.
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
		// Example: a namespaceUrl of null or "" makes the outer tag use getNamespace(); any other
		// value is used as given.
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
		// Scalar fields are written only when non-null, each as a text-only child with a null
		// namespace.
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
		// Each list entry writes only its inner elements, so the SUB_LIST wrapper must be opened
		// and closed here, once per entry. An empty list writes the same output as a null one.
		if(_SUB_LIST!=null&&_SUB_LIST.size()>0)
		{
			int len=_SUB_LIST.size();
			for(int i=0;i<len;i++)
			{
				serializer.startTag(null, "SUB_LIST") ;  
				 _SUB_LIST.get(i).addElementsToNode(serializer);
				serializer.endTag(null,"SUB_LIST");
			}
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
			// Advances past the wrapper's start tag. Because every matched child is consumed up to
			// its own end tag, the first END_TAG seen here is the wrapper's.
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
					else if("SUB_LIST".equals(parser.getName()) )
					{
						// The list stays null until the first SUB_LIST, so callers must check for
						// null as well as size. Two SUB_LIST elements give a list of two, in
						// document order.
						if(_SUB_LIST==null)
							_SUB_LIST=new ArrayList<nonAirRedemptionVo> (); 
					 nonAirRedemptionVo obj=new nonAirRedemptionVo(); 
						// nonAirRedemptionVo.parse reads the SUB_LIST element that the parser is
						// now on.
						obj.parse(binding, parser);
						_SUB_LIST.add(obj);
					}
					else if("OP_RESULT".equals(parser.getName()))
					{
						_OP_RESULT=parser.nextText(); 
					}
					else 
					{ 
						// Skips an unexpected child by letting UnknownSOAPObject consume it;
						// nothing from it is kept.
						UnknownSOAPObject  obj=new UnknownSOAPObject(); 
						obj.parse(binding, parser);
					}

					break ;
				}
				event = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Any parse or I/O error ends parsing with a printed trace, and the fields filled
			// before the error remain set.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


}
