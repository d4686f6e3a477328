/*
 * Holds one optional text value that it reads from a child element named message and writes back
 * under that same name. parse fills the field from a pull parser, and toXml writes it inside a tag
 * whose name the caller supplies. A stored java.lang.Exception travels alongside the value but is
 * never serialized.
 */
package com.neusoft.szair.model.showseatcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Because this class is named Exception, a plain Exception anywhere in this package resolves here
 * instead of to java.lang, which is why every file spells out java.lang.Exception.
 */
public  class  Exception  implements   SOAPObject  {

		public    String  _message=  null;

					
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
		
	       // An empty superNamespace counts as absent: with "" the tag falls back to
	       // getNamespace(), while any non-empty value from the caller wins.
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
		
	          if (_message !=   null)  {
                  xml.startTag(null,  "message");
                  xml.text(_message);
                  xml.endTag(null,  "message");

			}
	     
		}
		
		/**
		 * Expects the parser to sit on this element's start tag. For
		 * <x><message>boom</message></x>, next() reaches message, nextText returns "boom" and
		 * stops on its end tag, and the following next() hits </x>, which ends the loop. Errors
		 * are printed and swallowed, so the fields read so far are kept.
		 */
		@Override
		public    void    parse(SOAPBinding  binding, XmlPullParser  xpp) {
				
		try {
			int eventType = xpp.next();
		  	while (eventType != XmlPullParser.END_TAG)  {
		  			switch (eventType) {
	        		  		
										                     			    case   XmlPullParser.START_TAG   :
								                    			    	
								                    				if   ("message".equals(xpp.getName()))  {	
			                                               		       _message =   xpp.nextText();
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
				e.printStackTrace();
			}	catch  ( IOException  e)  {
				e.printStackTrace();
			}
			
		               
		}
		
		

	}
