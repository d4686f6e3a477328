/*
 * Holds two text values, IS_INIT and OP_RESULT, read from child elements of the same names and
 * written back in that order. isInitResponse creates an instance for an IS_INIT_RESULT element and
 * relies on parse to stop at that element's end tag.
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
 * The class also extends bookingResponseBaseVO, but only the two fields declared here take part in
 * parse and addElementsToNode.
 */
public  class  isInitResultVO  extends     bookingResponseBaseVO   implements   SOAPObject  {

		/**
		 * Raw text of the IS_INIT child; this class does not interpret it, so any check on its
		 * value is left to the caller.
		 */
		public    String  _IS_INIT=  null;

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
		
	          // With _IS_INIT "Y" and _OP_RESULT null, the output is just <IS_INIT>Y</IS_INIT>; a
	          // null field is dropped, not written as an empty tag.
	          if (_IS_INIT !=   null)  {
                  xml.startTag(null,  "IS_INIT");
                  xml.text(_IS_INIT);
                  xml.endTag(null,  "IS_INIT");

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
								                    			    	
								                    				// Names are compared exactly and case-sensitively,
								                    				// so <is_init> falls through to the unknown-element
								                    				// branch.
								                    				if   ("IS_INIT".equals(xpp.getName()))  {	
			                                               		       _IS_INIT =   xpp.nextText();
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
				// A failure keeps the fields read so far and returns normally, and isInitResponse
				// still stores this object afterwards.
				e.printStackTrace();
			}	catch  ( IOException  e)  {
				e.printStackTrace();
			}
			
		               
		}
		
		

	}
