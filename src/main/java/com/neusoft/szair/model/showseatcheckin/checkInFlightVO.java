/*
 * Carries ten optional text values for one flight entry, each tied to a child element of the same
 * upper-case name without the underscore. parse reads the children in whatever order they arrive,
 * and addElementsToNode writes the non-null ones back in declaration order. toXml wraps that
 * output in a tag named by the caller. checkInListVO skips toXml and calls addElementsToNode
 * directly for each list entry, inside its own wrapper.
 */
package com.neusoft.szair.model.showseatcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public  class  checkInFlightVO implements   SOAPObject ,   Serializable    {

		/**
		 * Every field holds the raw text as received, so a date or time stays in whatever format
		 * the peer sent; nothing here parses or checks it.
		 */
		public    String  _CLASS_CODE=  null;

		public    String  _DST_CITY=  null;

		public    String  _FLIGHT_DATE=  null;

		public    String  _FLIGHT_NO=  null;

		public    String  _FLIGHT_TIME=  null;

		public    String  _ORG_CITY=  null;

		public    String  _SEAT=  null;

		public    String  _STATUS=  null;

		public    String  _TICKET_NO=  null;

		public    String  _KDDC_RESULT=  null;

					
		/**
		 * Reached only through setexception and getexception; neither parse nor the XML methods
		 * read or fill it.
		 */
		private    java.lang.Exception   _exception   = null;
		
		@Override
		public void setexception(java.lang.Exception exception) {
			_exception = exception;
		}
		
		@Override
		public java.lang.Exception getexception() {
			return _exception;
		}
	
		/**
		 * Opens the tag, lets addAttributesToNode and addElementsToNode fill it, then closes it
		 * with the same namespace and name, so both hooks must leave the serializer balanced.
		 */
		@Override
		public  void  toXml( XmlSerializer  xml, String  tagName,  String  superNamespace)  throws IOException {
		
	       // With superNamespace null or "", the outer tag takes getNamespace(); child elements
	       // are still written with a null namespace.
	       String   namespace   =   (superNamespace != null   &&  superNamespace.length() > 0 ?  superNamespace : getNamespace())  ;
			xml.startTag(namespace,  tagName);
			addAttributesToNode(xml);
			addElementsToNode(xml);
			xml.endTag(namespace, tagName) ;
		}
		
		@Override
		public   String  getNamespace()  {
			return   "http://com/shenzhenair/mobilewebservice/booking";
		}

		
		/**
		 * This type has no attributes; the empty hook lets toXml call it the same way as every
		 * other type.
		 */
		@Override
		public void addAttributesToNode(XmlSerializer xml) throws IOException {
		
		}
		
		/**
		 * A null field produces no element, while an empty string produces an empty element.
		 * XmlPull's nextText returns "" for an empty element, so after a round trip an empty value
		 * comes back as "" rather than null.
		 */
		@Override
		public void addElementsToNode(XmlSerializer xml) throws IOException {
		
	          if (_CLASS_CODE !=   null)  {
                  xml.startTag(null,  "CLASS_CODE");
                  xml.text(_CLASS_CODE);
                  xml.endTag(null,  "CLASS_CODE");

			}
	     	          if (_DST_CITY !=   null)  {
                  xml.startTag(null,  "DST_CITY");
                  xml.text(_DST_CITY);
                  xml.endTag(null,  "DST_CITY");

			}
	     	          if (_FLIGHT_DATE !=   null)  {
                  xml.startTag(null,  "FLIGHT_DATE");
                  xml.text(_FLIGHT_DATE);
                  xml.endTag(null,  "FLIGHT_DATE");

			}
	     	          if (_FLIGHT_NO !=   null)  {
                  xml.startTag(null,  "FLIGHT_NO");
                  xml.text(_FLIGHT_NO);
                  xml.endTag(null,  "FLIGHT_NO");

			}
	     	          if (_FLIGHT_TIME !=   null)  {
                  xml.startTag(null,  "FLIGHT_TIME");
                  xml.text(_FLIGHT_TIME);
                  xml.endTag(null,  "FLIGHT_TIME");

			}
	     	          if (_ORG_CITY !=   null)  {
                  xml.startTag(null,  "ORG_CITY");
                  xml.text(_ORG_CITY);
                  xml.endTag(null,  "ORG_CITY");

			}
	     	          if (_SEAT !=   null)  {
                  xml.startTag(null,  "SEAT");
                  xml.text(_SEAT);
                  xml.endTag(null,  "SEAT");

			}
	     	          if (_STATUS !=   null)  {
                  xml.startTag(null,  "STATUS");
                  xml.text(_STATUS);
                  xml.endTag(null,  "STATUS");

			}
	     	          if (_TICKET_NO !=   null)  {
                  xml.startTag(null,  "TICKET_NO");
                  xml.text(_TICKET_NO);
                  xml.endTag(null,  "TICKET_NO");

			}
	     	          if (_KDDC_RESULT !=   null)  {
                  xml.startTag(null,  "KDDC_RESULT");
                  xml.text(_KDDC_RESULT);
                  xml.endTag(null,  "KDDC_RESULT");

			}
	     
		}
		
		/**
		 * Must be called with the parser on this entry's start tag: the first next() steps inside.
		 * The loop ends at the first END_TAG seen at this level, which is the entry's closing tag,
		 * because nextText reads each recognised child through its end tag. Text, whitespace and
		 * other events fall through the switch unchanged.
		 */
		@Override
		public    void    parse(SOAPBinding  binding, XmlPullParser  xpp) {
				
		try {
			int eventType = xpp.next();
		  	while (eventType != XmlPullParser.END_TAG)  {
		  			switch (eventType) {
	        		  		
										                     			    case   XmlPullParser.START_TAG   :
								                    			    	
								                    				// A repeated child overwrites the earlier value, so
								                    				// <SEAT>1A</SEAT><SEAT>2B</SEAT> leaves _SEAT as
								                    				// "2B".
								                    				if   ("CLASS_CODE".equals(xpp.getName()))  {	
			                                               		       _CLASS_CODE =   xpp.nextText();
		   	                                        			}
		   	                                        			else    if   ("DST_CITY".equals(xpp.getName()))  {	
			                                               		       _DST_CITY =   xpp.nextText();
		   	                                        			}
		   	                                        			else    if   ("FLIGHT_DATE".equals(xpp.getName()))  {	
			                                               		       _FLIGHT_DATE =   xpp.nextText();
		   	                                        			}
		   	                                        			else    if   ("FLIGHT_NO".equals(xpp.getName()))  {	
			                                               		       _FLIGHT_NO =   xpp.nextText();
		   	                                        			}
		   	                                        			else    if   ("FLIGHT_TIME".equals(xpp.getName()))  {	
			                                               		       _FLIGHT_TIME =   xpp.nextText();
		   	                                        			}
		   	                                        			else    if   ("ORG_CITY".equals(xpp.getName()))  {	
			                                               		       _ORG_CITY =   xpp.nextText();
		   	                                        			}
		   	                                        			else    if   ("SEAT".equals(xpp.getName()))  {	
			                                               		       _SEAT =   xpp.nextText();
		   	                                        			}
		   	                                        			else    if   ("STATUS".equals(xpp.getName()))  {	
			                                               		       _STATUS =   xpp.nextText();
		   	                                        			}
		   	                                        			else    if   ("TICKET_NO".equals(xpp.getName()))  {	
			                                               		       _TICKET_NO =   xpp.nextText();
		   	                                        			}
		   	                                        			else    if   ("KDDC_RESULT".equals(xpp.getName()))  {	
			                                               		       _KDDC_RESULT =   xpp.nextText();
		   	                                        			}
		   	                                        			else  {
		   	                                        				// Any child name not listed above is handed to
		   	                                        				// UnknownSOAPObject with the same binding and parser
		   	                                        				// instead of being read here.
		   	                                        				UnknownSOAPObject    unknownSoapObject =   new   UnknownSOAPObject();
					                                        		unknownSoapObject.parse(binding,  xpp);
		   	                                        			}
					                                           	break ;
											
											
	        		  		}
				  	eventType = xpp.next();
				  		
				  }
				
			}	catch (  XmlPullParserException  e)  {
				e.printStackTrace();
			}	catch  ( IOException  e)  {
				e.printStackTrace();
			}
			
		               
		}
		
		

	}
