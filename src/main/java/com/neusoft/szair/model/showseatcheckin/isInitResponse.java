/*
 * Wraps one nested isInitResultVO under a child element IS_INIT_RESULT. parse passes that child
 * element to a new isInitResultVO, and addElementsToNode writes its fields between the wrapper
 * tags, so all the real content lives in the nested object.
 */
package com.neusoft.szair.model.showseatcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public  class  isInitResponse   implements   SOAPObject  {

		/**
		 * Stays null when the input has no IS_INIT_RESULT child, so callers must check it before
		 * reading the nested fields.
		 */
		public   isInitResultVO   _IS_INIT_RESULT= null;
	

					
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
		 * Only this outer tag gets a namespace; the wrapper and nested elements are written with a
		 * null namespace.
		 */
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
		
	          if (_IS_INIT_RESULT !=   null)  {
                  xml.startTag(null,  "IS_INIT_RESULT");
			_IS_INIT_RESULT.addElementsToNode(xml);
                  xml.endTag(null,  "IS_INIT_RESULT");

			}
	     
		}
		
		@Override
		public    void    parse(SOAPBinding  binding, XmlPullParser  xpp) {
				
		try {
			int eventType = xpp.next();
		  	while (eventType != XmlPullParser.END_TAG)  {
		  			switch (eventType) {
	        		  		
										                     			    case   XmlPullParser.START_TAG   :
								                    			    	
								                    				if   ("IS_INIT_RESULT".equals(xpp.getName()))  {	
					                                        			// The nested parse reads everything up to the
					                                        			// IS_INIT_RESULT end tag, so this loop resumes at
					                                        			// the next sibling. Because the nested parse catches
					                                        			// its own errors, the object is assigned even after
					                                        			// a failure inside it, holding only the fields it
					                                        			// read.
					                                        			isInitResultVO    isInitResultVO =   new   isInitResultVO();
					                                        				isInitResultVO.parse(binding,  xpp);
							                                        	_IS_INIT_RESULT =   isInitResultVO;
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
				// Only exceptions thrown by this loop's own next() calls reach here; the nested
				// parse handles its own.
				e.printStackTrace();
			}	catch  ( IOException  e)  {
				e.printStackTrace();
			}
			
		               
		}
		
		

	}
