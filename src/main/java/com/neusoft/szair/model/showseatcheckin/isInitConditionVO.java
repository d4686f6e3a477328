/*
 * Holds four optional text values, one per child element, read by parse and written back by
 * addElementsToNode. isInit creates an instance for its IS_INIT_CONDITION child and calls parse
 * with the parser on that start tag. When serializing, isInit calls addElementsToNode inside its
 * own wrapper tag.
 */
package com.neusoft.szair.model.showseatcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public  class  isInitConditionVO  implements     SOAPObject  {

		public    String  _FLIGHT_NO=  null;

		public    String  _FROM_CITY=  null;

		/**
		 * Kept as the raw text of the child element; no date or time parsing happens here.
		 */
		public    String  _TAKEOFF_DATE_TIME=  null;

		public    String  _TO_CITY=  null;

					
		/**
		 * Filled only from outside through setexception; parse never sets it.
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
	
		@Override
		public  void  toXml( XmlSerializer  xml, String  tagName,  String  superNamespace)  throws IOException {
		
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

		
		@Override
		public void addAttributesToNode(XmlSerializer xml) throws IOException {
		
		}
		
		@Override
		public void addElementsToNode(XmlSerializer xml) throws IOException {
		
	          // Null fields are skipped, and the rest are written in the fixed order FLIGHT_NO,
	          // FROM_CITY, TAKEOFF_DATE_TIME, TO_CITY, whatever order they arrived in.
	          if (_FLIGHT_NO !=   null)  {
                  xml.startTag(null,  "FLIGHT_NO");
                  xml.text(_FLIGHT_NO);
                  xml.endTag(null,  "FLIGHT_NO");

			}
	     	          if (_FROM_CITY !=   null)  {
                  xml.startTag(null,  "FROM_CITY");
                  xml.text(_FROM_CITY);
                  xml.endTag(null,  "FROM_CITY");

			}
	     	          if (_TAKEOFF_DATE_TIME !=   null)  {
                  xml.startTag(null,  "TAKEOFF_DATE_TIME");
                  xml.text(_TAKEOFF_DATE_TIME);
                  xml.endTag(null,  "TAKEOFF_DATE_TIME");

			}
	     	          if (_TO_CITY !=   null)  {
                  xml.startTag(null,  "TO_CITY");
                  xml.text(_TO_CITY);
                  xml.endTag(null,  "TO_CITY");

			}
	     
		}
		
		/**
		 * Trace for <c><TO_CITY>B</TO_CITY><FLIGHT_NO>A1</FLIGHT_NO></c> with the parser on <c>:
		 * next() reaches TO_CITY and nextText gives "B", stopping on its end tag. next() then
		 * reaches FLIGHT_NO and nextText gives "A1", and the following next() hits </c>, which
		 * ends the loop.
		 */
		@Override
		public    void    parse(SOAPBinding  binding, XmlPullParser  xpp) {
				
		try {
			int eventType = xpp.next();
		  	while (eventType != XmlPullParser.END_TAG)  {
		  			switch (eventType) {
	        		  		
										                     			    case   XmlPullParser.START_TAG   :
								                    			    	
								                    				if   ("FLIGHT_NO".equals(xpp.getName()))  {	
			                                               		       // nextText returns "" for an empty element and
			                                               		       // throws if the child contains nested elements; that
			                                               		       // exception lands in the catch below.
			                                               		       _FLIGHT_NO =   xpp.nextText();
		   	                                        			}
		   	                                        			else    if   ("FROM_CITY".equals(xpp.getName()))  {	
			                                               		       _FROM_CITY =   xpp.nextText();
		   	                                        			}
		   	                                        			else    if   ("TAKEOFF_DATE_TIME".equals(xpp.getName()))  {	
			                                               		       _TAKEOFF_DATE_TIME =   xpp.nextText();
		   	                                        			}
		   	                                        			else    if   ("TO_CITY".equals(xpp.getName()))  {	
			                                               		       _TO_CITY =   xpp.nextText();
		   	                                        			}
		   	                                        			else  {
		   	                                        				UnknownSOAPObject    unknownSoapObject =   new   UnknownSOAPObject();
					                                        		unknownSoapObject.parse(binding,  xpp);
		   	                                        			}
					                                           	break ;
											
											
	        		  		}
				  	eventType = xpp.next();
				  		
				  }
				
			}	catch (  XmlPullParserException  e)  {
				// Errors only print a stack trace; fields set before the failure are kept and
				// parse returns normally.
				e.printStackTrace();
			}	catch  ( IOException  e)  {
				e.printStackTrace();
			}
			
		               
		}
		
		

	}
