/*
 * Wraps a single nested condition object, read from and written to a child element named
 * IS_INIT_CONDITION. parse hands that whole child element to a new isInitConditionVO.
 * addElementsToNode writes that object's fields between the wrapper tags, so this class adds only
 * one level of nesting.
 */
package com.neusoft.szair.model.showseatcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public  class  isInit   implements   SOAPObject  {

		/**
		 * Stays null until an IS_INIT_CONDITION child is parsed; while it is null, serialization
		 * emits no wrapper at all.
		 */
		public   isInitConditionVO   _IS_INIT_CONDITION= null;
	

					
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
		
	       // With superNamespace null or "", the outer tag takes getNamespace(); a non-empty value
	       // passed by the caller is used instead.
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
		
	          if (_IS_INIT_CONDITION !=   null)  {
                  xml.startTag(null,  "IS_INIT_CONDITION");
			// Writes the nested object's children directly under the wrapper. The nested toXml is
			// not used, so the inner elements get no namespace.
			_IS_INIT_CONDITION.addElementsToNode(xml);
                  xml.endTag(null,  "IS_INIT_CONDITION");

			}
	     
		}
		
		@Override
		public    void    parse(SOAPBinding  binding, XmlPullParser  xpp) {
				
		try {
			int eventType = xpp.next();
		  	while (eventType != XmlPullParser.END_TAG)  {
		  			switch (eventType) {
	        		  		
										                     			    case   XmlPullParser.START_TAG   :
								                    			    	
								                    				// A second IS_INIT_CONDITION replaces the first,
								                    				// since each one is parsed into a new object that is
								                    				// then assigned.
								                    				if   ("IS_INIT_CONDITION".equals(xpp.getName()))  {	
					                                        			isInitConditionVO    isInitConditionVO =   new   isInitConditionVO();
					                                        				isInitConditionVO.parse(binding,  xpp);
							                                        	_IS_INIT_CONDITION =   isInitConditionVO;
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
