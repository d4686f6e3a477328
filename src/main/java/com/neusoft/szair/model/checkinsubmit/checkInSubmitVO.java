/*
 * Carries the details of a check-in submission as sixteen public string fields: passenger
 * identity, flight, seat, ticket, operator, source channel and membership values. It serializes
 * these fields to XML and parses them back for the SOAP layer. toXml wraps the output of
 * addElementsToNode in one element named by the caller, and parse reads child elements back into
 * the fields by exact tag name. Every field is optional on both paths. A null field is not
 * written, and a missing element leaves its field at its current value, which is null on a fresh
 * object.
 */
package com.neusoft.szair.model.checkinsubmit;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class checkInSubmitVO implements SOAPObject {
	// 乘客证件号码ID_NO
	public String _ID_NO = null;
	// 乘机人证件类型ID_TYPE
	public String _ID_TYPE = null;
	// 航班起飞时间DEP_TIME
	public String _DEP_TIME = null;
	// 所乘航班航班号FLIGHT_NO
	public String _FLIGHT_NO = null;
	// 起飞城市ORG_CITY
	public String _ORG_CITY = null;
	// 操作用户IDOPERATOR_ID
	public String _OPERATOR_ID = null;
	// 操作用户名OPERATOR_NAME
	public String _OPERATOR_NAME = null;
	// 乘机人电话号码PHONE_NO
	public String _PHONE_NO = null;
	// 来源渠道类型PLAT_ID
	public String _PLAT_ID = null;
	// 选择座位SEAT_NO
	public String _SEAT_NO = null;
	// 票号TK_TICKETNO
	public String _TK_TICKETNO = null;
    // 目的城市- DEP_CITY
    public String _DEP_CITY = null;
    // 是否选择快速登机- IS_CHOOSE_KDDC
    public String _IS_CHOOSE_KDDC = null;
    // 会员类型- MEMBER_TYPE
    public String _MEMBER_TYPE = null;
    // 会员号码- MEMBER_NUM
    public String _MEMBER_NUM = null;
    // 旅客名称PASSENGER_NAME
    public String _PASSENGER_NAME = null;

	/**
	 * Filled only by setexception; neither toXml nor parse assigns it, so a failed parse leaves it
	 * null.
	 */
	private Exception _exception = null;

	/**
	 * Set the occurred exception
	 */
	@Override
	public void setexception(Exception exception) {
		this._exception = exception;
	}
	
	/**
	 * Get the occurred exception
	 */
	@Override
	public Exception getexception() {
		return _exception;
	}
	
	@Override
	public void toXml(XmlSerializer xmlSerializer, String argName, String target) throws IOException {
		// A null or empty target falls back to getNamespace. For example, toXml(s, "arg0", "")
		// opens arg0 in the class namespace, while a non-empty target is used as given.
		if (target != null && target.length() > 0) {
			target = target;
		} else {
			target = getNamespace();
		}
		xmlSerializer.startTag(target, argName);
		addAttributesToNode(xmlSerializer);
		addElementsToNode(xmlSerializer);
		xmlSerializer.endTag(target, argName);
	}

	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/checkin";
	}
	
	/**
	 * Writes nothing, so the wrapper element has no attributes.
	 */
	@Override
	public void addAttributesToNode(XmlSerializer xmlSerializer) throws IOException {
	}
	@Override
	public void addElementsToNode(XmlSerializer xmlSerializer) throws IOException {
		// Children are written in declaration order with a null namespace. A field is skipped only
		// when it is null, so an empty string such as a blank seat number still yields an empty
		// SEAT_NO element.
		if (_ID_NO != null) {
			xmlSerializer.startTag(null, "ID_NO");
			xmlSerializer.text(_ID_NO);
			xmlSerializer.endTag(null, "ID_NO");
		}
		if (_ID_TYPE != null) {
			xmlSerializer.startTag(null, "ID_TYPE");
			xmlSerializer.text(_ID_TYPE);
			xmlSerializer.endTag(null, "ID_TYPE");
		}
		if (_DEP_TIME != null) {
			xmlSerializer.startTag(null, "DEP_TIME");
			xmlSerializer.text(_DEP_TIME);
			xmlSerializer.endTag(null, "DEP_TIME");
		}
		if (_FLIGHT_NO != null) {
			xmlSerializer.startTag(null, "FLIGHT_NO");
			xmlSerializer.text(_FLIGHT_NO);
			xmlSerializer.endTag(null, "FLIGHT_NO");
		}
		if (_ORG_CITY != null) {
			xmlSerializer.startTag(null, "ORG_CITY");
			xmlSerializer.text(_ORG_CITY);
			xmlSerializer.endTag(null, "ORG_CITY");
		}
		if (_OPERATOR_ID != null) {
			xmlSerializer.startTag(null, "OPERATOR_ID");
			xmlSerializer.text(_OPERATOR_ID);
			xmlSerializer.endTag(null, "OPERATOR_ID");
		}
		if (_OPERATOR_NAME != null) {
			xmlSerializer.startTag(null, "OPERATOR_NAME");
			xmlSerializer.text(_OPERATOR_NAME);
			xmlSerializer.endTag(null, "OPERATOR_NAME");
		}
		if (_PHONE_NO != null) {
			xmlSerializer.startTag(null, "PHONE_NO");
			xmlSerializer.text(_PHONE_NO);
			xmlSerializer.endTag(null, "PHONE_NO");
		}
		if (_PLAT_ID != null) {
			xmlSerializer.startTag(null, "PLAT_ID");
			xmlSerializer.text(_PLAT_ID);
			xmlSerializer.endTag(null, "PLAT_ID");
		}
		if (_SEAT_NO != null) {
			xmlSerializer.startTag(null, "SEAT_NO");
			xmlSerializer.text(_SEAT_NO);
			xmlSerializer.endTag(null, "SEAT_NO");
		}
		if (_TK_TICKETNO != null) {
			xmlSerializer.startTag(null, "TK_TICKETNO");
			xmlSerializer.text(_TK_TICKETNO);
			xmlSerializer.endTag(null, "TK_TICKETNO");
		}
        // A new field needs a matching branch here and in parse with the same tag text; otherwise
        // it is silently dropped on write or ignored on read.
        if (_DEP_CITY != null) {
            xmlSerializer.startTag(null, "DEP_CITY");
            xmlSerializer.text(_DEP_CITY);
            xmlSerializer.endTag(null, "DEP_CITY");
        }
        if (_IS_CHOOSE_KDDC != null) {
            xmlSerializer.startTag(null, "IS_CHOOSE_KDDC");
            xmlSerializer.text(_IS_CHOOSE_KDDC);
            xmlSerializer.endTag(null, "IS_CHOOSE_KDDC");
        }
        if (_MEMBER_TYPE != null) {
            xmlSerializer.startTag(null, "MEMBER_TYPE");
            xmlSerializer.text(_MEMBER_TYPE);
            xmlSerializer.endTag(null, "MEMBER_TYPE");
        }
        if (_MEMBER_NUM != null) {
            xmlSerializer.startTag(null, "MEMBER_NUM");
            xmlSerializer.text(_MEMBER_NUM);
            xmlSerializer.endTag(null, "MEMBER_NUM");
        }
		if (_PASSENGER_NAME != null) {
			xmlSerializer.startTag(null, "PASSENGER_NAME");
			xmlSerializer.text(_PASSENGER_NAME);
			xmlSerializer.endTag(null, "PASSENGER_NAME");
		}
	}

	@Override
	public void parse(SOAPBinding handler, XmlPullParser parser) {
		try {
			// The parser must be positioned on this object's start tag. The first next moves to
			// the first child, and each nextText call leaves the parser on that child's end tag,
			// so the loop ends at the wrapper's closing tag. Only START_TAG events are acted on,
			// so whitespace text between children is skipped.
			for (int tag = parser.next(); tag != XmlPullParser.END_TAG; tag = parser.next()) {
			    UnknownSOAPObject osp = null;
				switch (tag) {
				case XmlPullParser.START_TAG:
					// Tag names are compared exactly and case-sensitively, so an element named
					// id_no matches no field and takes the unknown-element branch.
					if ("ID_NO".equals(parser.getName())) {
						_ID_NO = parser.nextText();
					}else if ("ID_TYPE".equals(parser.getName())) {
						_ID_TYPE = parser.nextText();
					}else if ("DEP_TIME".equals(parser.getName())) {
						_DEP_TIME = parser.nextText();
					}else if ("FLIGHT_NO".equals(parser.getName())) {
						_FLIGHT_NO = parser.nextText();
					}else if ("ORG_CITY".equals(parser.getName())) {
						_ORG_CITY = parser.nextText();
					}else if ("OPERATOR_ID".equals(parser.getName())) {
						_OPERATOR_ID = parser.nextText();
					}else if ("OPERATOR_NAME".equals(parser.getName())) {
						_OPERATOR_NAME = parser.nextText();
					}else if ("PHONE_NO".equals(parser.getName())) {
						_PHONE_NO = parser.nextText();
					}else if ("PLAT_ID".equals(parser.getName())) {
						_PLAT_ID = parser.nextText();
					}else if ("SEAT_NO".equals(parser.getName())) {
						_SEAT_NO = parser.nextText();
					}else if ("TK_TICKETNO".equals(parser.getName())) {
						_TK_TICKETNO = parser.nextText();
                    }else if ("DEP_CITY".equals(parser.getName())) {
                        _DEP_CITY = parser.nextText();
                    }else if ("IS_CHOOSE_KDDC".equals(parser.getName())) {
                        _IS_CHOOSE_KDDC = parser.nextText();
                    }else if ("MEMBER_TYPE".equals(parser.getName())) {
                        _MEMBER_TYPE = parser.nextText();
                    }else if ("MEMBER_NUM".equals(parser.getName())) {
                        _MEMBER_NUM = parser.nextText();
					}else if ("PASSENGER_NAME".equals(parser.getName())) {
						_PASSENGER_NAME = parser.nextText();
					}else{
					    // An unrecognised child goes to a new UnknownSOAPObject with the shared
					    // parser, and the result is discarded.
					    osp = new UnknownSOAPObject();
						osp.parse(handler, parser);
					    break;
					}
					break;
				}
			}
		} catch (XmlPullParserException e) {
			// Both exception types are printed and swallowed. parse returns normally with the
			// fields read so far, and _exception is not updated.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
