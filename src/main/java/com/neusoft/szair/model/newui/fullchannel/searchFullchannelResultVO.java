/*
 * Holds a reply made of a row count, an optional nested flight record, a list of fullchannelVO
 * records and a result string, with XML writing and reading that follow the same pattern as
 * fullchannelVO. Writing wraps the flight record in FLIGHT_INFO and each record in its own
 * FULL_CHANNEL element, and calls their addElementsToNode, so the wrapper names come from here.
 * parse hands FLIGHT_INFO and FULL_CHANNEL start tags to fresh nested objects, whose own parse
 * runs to their closing tag before this loop goes on.
 */
package com.neusoft.szair.model.newui.fullchannel;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class searchFullchannelResultVO extends bookingResponseBaseVO implements SOAPObject, Serializable{
	/**
	 * Kept as raw text; nothing here turns it into a number.
	 */
	public String _ALL_ROWCOUNT=null;
	public flightInfoVO _FLIGHT_INFO=null;
	public List<fullchannelVO> _FULL_CHANNEL = null;
	public String _OP_RESULT=null;
	public void setexception(Exception exception) {
		this._exception = exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer serializer, String objName,
			String extnamespace) throws IOException {
		String namespace;
		if (extnamespace!=null && extnamespace.length()>0){
			namespace=extnamespace;
		}else{
			namespace=this.getNamespace();
		}
		serializer.startTag(namespace,objName);
		this.addAttributesToNode(serializer);
		this.addElementsToNode(serializer);
		serializer.endTag(namespace,objName);
	}

	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/booking";
	}

	public void addAttributesToNode(XmlSerializer serializer)
			throws IOException {
	}

	public void addElementsToNode(XmlSerializer serializer) throws IOException {
		if (_ALL_ROWCOUNT!=null){
			serializer.startTag(null, "ALL_ROWCOUNT");
			serializer.text(_ALL_ROWCOUNT);
			serializer.endTag(null, "ALL_ROWCOUNT");
		}
		if (_FLIGHT_INFO!=null){
			serializer.startTag(null, "FLIGHT_INFO");
			flightInfoVO _item=_FLIGHT_INFO;
			_item.addElementsToNode(serializer);
			serializer.endTag(null, "FLIGHT_INFO");
		}
		// An empty or null list writes no FULL_CHANNEL elements, and after parse the list stays
		// null unless at least one FULL_CHANNEL element arrived.
		if (_FULL_CHANNEL!=null && _FULL_CHANNEL.size()>0){
			int i_len = _FULL_CHANNEL.size();
			for (int i=0;i<i_len;i++){
				serializer.startTag(null, "FULL_CHANNEL");
				fullchannelVO _item = _FULL_CHANNEL.get(i);
				_item.addElementsToNode(serializer);
				serializer.endTag(null, "FULL_CHANNEL");
			}
		}
		if (_OP_RESULT!=null){
			serializer.startTag(null, "OP_RESULT");
			serializer.text(_OP_RESULT);
			serializer.endTag(null, "OP_RESULT");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		int event;
		try {
			event = parser.next();
			while (event !=XmlPullParser.END_TAG) {
			    switch (event) {
				case XmlPullParser.START_TAG:
					if ("ALL_ROWCOUNT".equals(parser.getName())){
						_ALL_ROWCOUNT = parser.nextText();
					}

					else if ("FLIGHT_INFO".equals(parser.getName())){
						// A later FLIGHT_INFO element replaces the earlier one, since only one
						// nested record is kept.
						flightInfoVO _FLIGHT_INFO_item = new flightInfoVO();
						_FLIGHT_INFO_item.parse(binding, parser);
						_FLIGHT_INFO = _FLIGHT_INFO_item;
					}

					else if ("FULL_CHANNEL".equals(parser.getName())){
						// Records are appended in document order, and the list is created on first
						// use.
						if (_FULL_CHANNEL==null){
							_FULL_CHANNEL = new ArrayList();
						}
						fullchannelVO _FULL_CHANNEL_item = new fullchannelVO();
						_FULL_CHANNEL_item.parse(binding, parser);
						_FULL_CHANNEL.add(_FULL_CHANNEL_item);
					}

					else if ("OP_RESULT".equals(parser.getName())){
						_OP_RESULT = parser.nextText();
					}

					else {
						// Unknown elements are parsed and then discarded.
						UnknownSOAPObject obj = new UnknownSOAPObject();
						obj.parse(binding, parser);
					}
					break;
				}
				event = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are printed and swallowed, leaving whatever was read so far in place.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	private Exception _exception = null;
}
