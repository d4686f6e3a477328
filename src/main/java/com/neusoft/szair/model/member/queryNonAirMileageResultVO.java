/*
 * Maps a SOAP result element with CODE, MESSAGE and OP_RESULT text children and any number of
 * SUB_LIST children to public fields, and back again. toXml wraps addElementsToNode in an element
 * whose name the caller supplies. parse reads the children of an element whose start tag the
 * parser is already on, and builds one noAirMileageVO per SUB_LIST. The public fields are the only
 * state the two directions share, so a parsed object can be written back out, minus any unknown
 * children.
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

public class queryNonAirMileageResultVO extends bookingResponseBaseVO implements SOAPObject
{
	public String _CODE=null; 
	public String _MESSAGE=null; 
	public List<noAirMileageVO> _SUB_LIST=null; 
	public String _OP_RESULT=null; 
	/**
	 * Only setexception and getexception touch this; parse and toXml neither read nor set it.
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
		// A null or empty namespaceUrl falls back to getNamespace(), so toXml(s, "RESULT", "")
		// opens RESULT in the fixed namespace below.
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
		// Children are written with a null namespace, in the fixed order CODE, MESSAGE, SUB_LIST,
		// OP_RESULT. A null field is left out, but an empty string still produces an empty
		// element.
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
		// A null list and an empty list both write nothing. Each entry gets its own SUB_LIST
		// wrapper and writes only its children into it, so three entries give three sibling
		// SUB_LIST elements.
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
			// Moves past the enclosing start tag. The loop stops at the first END_TAG at this
			// level, which is the enclosing element's end tag because each branch below consumes
			// its child up to that child's own end tag.
			int event = parser.next() ;
			while(event != XmlPullParser.END_TAG){
				switch (event)
				{
				case XmlPullParser.START_TAG:
					if("CODE".equals(parser.getName()))
					{
						// nextText leaves the parser on CODE's end tag. If CODE appears more than
						// once, each later one overwrites, so the last wins.
						_CODE=parser.nextText(); 
					}
					else if("MESSAGE".equals(parser.getName()))
					{
						_MESSAGE=parser.nextText(); 
					}
					else if("SUB_LIST".equals(parser.getName()) )
					{
						// The list is created only when a SUB_LIST appears, so it stays null for a
						// response without one. Entries are appended in document order.
						if(_SUB_LIST==null)
							_SUB_LIST=new ArrayList<noAirMileageVO> (); 
						noAirMileageVO obj=new noAirMileageVO(); 
						obj.parse(binding, parser);
						_SUB_LIST.add(obj);
					}
					else if("OP_RESULT".equals(parser.getName()))
					{
						_OP_RESULT=parser.nextText(); 
					}
					else 
					{ 
						// An unrecognised child is passed to UnknownSOAPObject so the loop resumes
						// after it; the object it fills is discarded.
						UnknownSOAPObject  obj=new UnknownSOAPObject(); 
						obj.parse(binding, parser);
					}

					break ;
				}
				event = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are printed and parse returns normally, keeping the fields set before the
			// failure.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


}
