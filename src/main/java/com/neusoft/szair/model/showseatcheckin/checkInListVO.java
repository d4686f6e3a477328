/*
 * Holds a list of flight entries plus one result text, filled from repeated CHECKIN_FLIGHT
 * children and one OP_RESULT child. Each CHECKIN_FLIGHT element goes to a fresh checkInFlightVO,
 * which reads it through its closing tag. The entry is then appended, so the list keeps document
 * order, and serialization writes the entries back out in that same order.
 */
package com.neusoft.szair.model.showseatcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public  class  checkInListVO extends     bookingResponseBaseVO   implements   SOAPObject  {

		/**
		 * Stays null until the first CHECKIN_FLIGHT arrives, so input without entries leaves it
		 * null rather than empty.
		 */
		public      List< checkInFlightVO >    _CHECKIN_FLIGHT= null;
	
		public    String  _OP_RESULT=  null;

					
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
		
				// A null or empty list writes nothing. Each entry's fields go between wrapper tags
				// through addElementsToNode, not toXml, so the wrapper carries no namespace. For
				// example, an entry whose only field is _FLIGHT_NO "X1" gives
				// <CHECKIN_FLIGHT><FLIGHT_NO>X1</FLIGHT_NO></CHECKIN_FLIGHT>. Every entry must be
				// non-null.
				if  (_CHECKIN_FLIGHT  !=   null   &&   _CHECKIN_FLIGHT.size() > 0)  {
					int  len = _CHECKIN_FLIGHT.size();
					for   (int  i = 0;  i < len; i++)  {
                  xml.startTag(null,  "CHECKIN_FLIGHT");
				_CHECKIN_FLIGHT.get(i).addElementsToNode(xml);
                  xml.endTag(null,  "CHECKIN_FLIGHT");

					}
					
				}
	     	          if (_OP_RESULT !=   null)  {
                  xml.startTag(null,  "OP_RESULT");
                  xml.text(_OP_RESULT);
                  xml.endTag(null,  "OP_RESULT");

			}
	     
		}
		
		@Override
		public    void    parse(SOAPBinding  binding, XmlPullParser  xpp) {
				
		try {
			int eventType = xpp.next();
		  	while (eventType != XmlPullParser.END_TAG)  {
		  			switch (eventType) {
	        		  		
										                     			    case   XmlPullParser.START_TAG   :
								                    			    	
								                    				if   ("CHECKIN_FLIGHT".equals(xpp.getName()))  {	
		    		        	    		        		// The list is created on the first entry; later
		    		        	    		        		// entries, duplicates included, are appended to the
		    		        	    		        		// same list.
		    		        	    		        		if (_CHECKIN_FLIGHT  ==   null)  {											        		
		    		        	    		        			_CHECKIN_FLIGHT  =   new   ArrayList< checkInFlightVO >();
		    		        	    		        		}
						        	    		        	
		    		        	    		        		
		    		        	    		        			checkInFlightVO    checkInFlightVO =   new   checkInFlightVO();
		    		        	    		        			// The nested parse starts on the CHECKIN_FLIGHT
		    		        	    		        			// start tag and returns on its end tag, so the
		    		        	    		        			// next() at the bottom of the loop moves to the
		    		        	    		        			// following sibling.
		    		        	    		        			checkInFlightVO.parse(binding,  xpp);
										        	   			    	_CHECKIN_FLIGHT.add(checkInFlightVO);
		   	                                        			
		   	                                        			}
		   	                                        			else    if   ("OP_RESULT".equals(xpp.getName()))  {	
			                                               		       _OP_RESULT =   xpp.nextText();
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
				// Failures are printed and swallowed; entries parsed before the failure stay in
				// the list.
				e.printStackTrace();
			}	catch  ( IOException  e)  {
				e.printStackTrace();
			}
			
		               
		}
		
		

	}
