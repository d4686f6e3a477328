/*
 * Holds a mileage redemption query result and converts it to and from XML through a pull parser
 * and a serializer. toXml opens a wrapper element and writes no attributes. It then writes CODE,
 * MESSAGE, one MILEAGE_REDEMPTION element per list entry and OP_RESULT, skipping null fields.
 * parse reads the same child elements in any order, hands each MILEAGE_REDEMPTION body to a new
 * mileageRedemptionVO and collects the results in the list.
 */
package com.neusoft.szair.model.mileage;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryMileageResultVO extends bookingResponseBaseVO implements SOAPObject {
	
    public String _CODE = null;
    public String _MESSAGE = null;
    public List<mileageRedemptionVO> _MILEAGE_REDEMPTION = null;
    public String _OP_RESULT = null;
    /**
     * Only the two accessors below touch this field, so parse never stores its own errors here.
     */
    private Exception _exception = null;
    public void setexception(Exception ex) {
		this._exception = ex;
	}
	
	public Exception getexception() {
		return _exception;
	}

    public queryMileageResultVO(){
    	
    }
    
	public void toXml(XmlSerializer serializer, String tagName, String namespace) throws IOException {
		// A null or empty namespace falls back to the mileage redemption namespace from
		// getNamespace, so callers may pass null.
		if (namespace == null || namespace.length() == 0) {
			namespace = getNamespace();
		}
		serializer.startTag(namespace, tagName);
		addAttributesToNode(serializer);
		addElementsToNode(serializer);
		serializer.endTag(namespace, tagName);
	}
	
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/mileageRedemption";
	}
	
	public void addAttributesToNode(XmlSerializer serializer) throws IOException {
		
	}
	public void addElementsToNode(XmlSerializer serializer) throws IOException {
		if(_CODE != null){
			serializer.startTag(null, "CODE");
			serializer.text(_CODE);
		    serializer.endTag(null, "CODE");
		}
		if(_MESSAGE != null){
			serializer.startTag(null, "MESSAGE");
			serializer.text(_MESSAGE);
		    serializer.endTag(null, "MESSAGE");
		}
		// An empty list writes nothing, the same as null. Each entry gets its own
		// MILEAGE_REDEMPTION wrapper here because the item's addElementsToNode writes only its
		// inner fields.
		if(_MILEAGE_REDEMPTION != null && _MILEAGE_REDEMPTION.size() > 0){
		    final int len = _MILEAGE_REDEMPTION.size();
		    for(int i=0;i<len;i++){
			    serializer.startTag(null, "MILEAGE_REDEMPTION");
			    _MILEAGE_REDEMPTION.get(i).addElementsToNode(serializer);
			    serializer.endTag(null, "MILEAGE_REDEMPTION");
		    }
		}
		if(_OP_RESULT != null){
			serializer.startTag(null, "OP_RESULT");
			serializer.text(_OP_RESULT);
		    serializer.endTag(null, "OP_RESULT");
		}
	}
/**
 * 解析xml
 */
    public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// Expects the parser on this object's start tag. The loop ends at the first end tag at
			// this level, its own closing tag, because nextText leaves the parser on each child's
			// end tag. Each item.parse must also return on the item's closing tag, or the loop
			// would end early.
			int event = parser.next();
			while (event != XmlPullParser.END_TAG) {
				switch (event) {
				case XmlPullParser.START_TAG:
					if ("CODE".equals(parser.getName())) {
						_CODE = parser.nextText();
					}
					else if ("MESSAGE".equals(parser.getName())) {
						_MESSAGE = parser.nextText();
					}
					else if ("MILEAGE_REDEMPTION".equals(parser.getName())) {
						// The list is created on first use and never reset. Parsing two responses
						// of two entries each into one object leaves four items.
						if(_MILEAGE_REDEMPTION == null) _MILEAGE_REDEMPTION = new ArrayList<mileageRedemptionVO>();
						mileageRedemptionVO item = new mileageRedemptionVO();
						item.parse(binding,parser);
					    _MILEAGE_REDEMPTION.add(item);	
					}
					else if ("OP_RESULT".equals(parser.getName())) {
						_OP_RESULT = parser.nextText();
					}
					else {
						// Any other element goes to an UnknownSOAPObject whose result is
						// discarded.
						UnknownSOAPObject unknown = new UnknownSOAPObject();
						unknown.parse(binding, parser);
						
					}
					break;
				default:
					break;
				}
				event = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are printed and not rethrown. Fields already read stay set, and the caller
			// sees no exception.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

}
