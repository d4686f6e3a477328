/*
 * Carries the login request fields as thirteen strings and converts them to and from XML for a
 * SOAP call. toXml opens a caller-named element, lets addAttributesToNode (empty) and
 * addElementsToNode write the content, then closes it. parse walks the children of the current
 * element and copies each recognised one into its field. Null fields are left out of the output,
 * and elements absent from the input leave their fields untouched. The two methods share only
 * these public fields.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * login请求VO
 */
public class loginReqVO extends baseReqVO implements SOAPObject{

     public String _DEVICE_NUMBER =null; //DEVICE_NUMBER

     public String _DEVICE_TYPE =null; //DEVICE_TYPE

     public String _DEVICE_TOKEN = null;//DEVICE_TOKEN

     public String _LAST_LOGIN_ACCOUNT =null; //LAST_LOGIN_ACCOUNT

     public String _LOGIN_NAME =null; //LOGIN_NAME

     public String _REG_DATE =null; //REG_DATE

     public String _REGISTWAY =null; //REGISTWAY

     public String _USER_ID = null;//USER_ID

     public String _WEB_PWD =null; //WEB_PWD

     public String _APP_ID = null;//APP_ID

     public String _APP_IP =null; //APP_IP

     public String _CAPTCHA_LOGIN =null; //CAPTCHA_LOGIN

     public String _PHONE_CAPTCHA = null;//PHONE_CAPTCHA


     /*
     * Exception
     */
     private Exception _exception = null;
     /**
      * Only stores the value; no method in this class reads or sets it during serialising or
      * parsing.
      */
     public void setexception(Exception e) {
         this._exception = e;
     }

     public Exception getexception() {
         return _exception;
     }

     public loginReqVO(){
     }

     public void toXml(XmlSerializer xmlSerializer, String tag, String ns0) throws IOException {
             String ns;
             // Uses the caller's namespace for the wrapper tag when it is non-empty; for null or
             // "" the fixed getNamespace() value is used instead.
             if(ns0 != null && ns0.length() >0) {
                 ns=ns0;
             }else {
                 ns=getNamespace();
             }

       xmlSerializer.startTag(ns, tag);
       this.addAttributesToNode(xmlSerializer);
       this.addElementsToNode(xmlSerializer);
       // The end tag must repeat the same ns and tag as the start tag, which is why ns is resolved
       // once into a local before either call.
       xmlSerializer.endTag(ns, tag);
     }

     public String getNamespace() {
         return "http://com/szcares/member/webservice/base";
     }

     public void addAttributesToNode(XmlSerializer xmlSerializer) throws IOException {

     }

     /**
      * Writes only the thirteen fields declared here and does not call into baseReqVO, so anything
      * held by the superclass is not emitted by this method.
      */
     public void addElementsToNode(XmlSerializer xmlSerializer) throws IOException {

          // Children are written unqualified, in the declaration order DEVICE_NUMBER through
          // PHONE_CAPTCHA; a null field is omitted while "" yields an empty element such as
          // <DEVICE_TYPE></DEVICE_TYPE>.
          if(_DEVICE_NUMBER != null){
              xmlSerializer.startTag(null, "DEVICE_NUMBER");
              xmlSerializer.text(_DEVICE_NUMBER);
              xmlSerializer.endTag(null, "DEVICE_NUMBER");}

          if(_DEVICE_TYPE != null){
              xmlSerializer.startTag(null, "DEVICE_TYPE");
              xmlSerializer.text(_DEVICE_TYPE);
              xmlSerializer.endTag(null, "DEVICE_TYPE");}

          if(_DEVICE_TOKEN != null){
              xmlSerializer.startTag(null, "DEVICE_TOKEN");
              xmlSerializer.text(_DEVICE_TOKEN);
              xmlSerializer.endTag(null, "DEVICE_TOKEN");}

         if(_LAST_LOGIN_ACCOUNT != null){
          xmlSerializer.startTag(null, "LAST_LOGIN_ACCOUNT");
          xmlSerializer.text(_LAST_LOGIN_ACCOUNT);
          xmlSerializer.endTag(null, "LAST_LOGIN_ACCOUNT");}

         if(_LOGIN_NAME != null){
          xmlSerializer.startTag(null, "LOGIN_NAME");
          xmlSerializer.text(_LOGIN_NAME);
          xmlSerializer.endTag(null, "LOGIN_NAME");}

         if(_REG_DATE != null){
          xmlSerializer.startTag(null, "REG_DATE");
          xmlSerializer.text(_REG_DATE);
          xmlSerializer.endTag(null, "REG_DATE");}

         if(_REGISTWAY != null){
          xmlSerializer.startTag(null, "REGISTWAY");
          xmlSerializer.text(_REGISTWAY);
          xmlSerializer.endTag(null, "REGISTWAY");}

         if(_USER_ID != null){
          xmlSerializer.startTag(null, "USER_ID");
          xmlSerializer.text(_USER_ID);
          xmlSerializer.endTag(null, "USER_ID");}

         if(_WEB_PWD != null){
          xmlSerializer.startTag(null, "WEB_PWD");
          xmlSerializer.text(_WEB_PWD);
          xmlSerializer.endTag(null, "WEB_PWD");}

          if(_APP_ID != null){
              xmlSerializer.startTag(null, "APP_ID");
              xmlSerializer.text(_APP_ID);
              xmlSerializer.endTag(null, "APP_ID");}

          if(_APP_IP != null){
              xmlSerializer.startTag(null, "APP_IP");
              xmlSerializer.text(_APP_IP);
              xmlSerializer.endTag(null, "APP_IP");}

          if(_CAPTCHA_LOGIN != null){
              xmlSerializer.startTag(null, "CAPTCHA_LOGIN");
              xmlSerializer.text(_CAPTCHA_LOGIN);
              xmlSerializer.endTag(null, "CAPTCHA_LOGIN");}

          if(_PHONE_CAPTCHA != null){
              xmlSerializer.startTag(null, "PHONE_CAPTCHA");
              xmlSerializer.text(_PHONE_CAPTCHA);
              xmlSerializer.endTag(null, "PHONE_CAPTCHA");}

     }

     /**
      * Expects the parser positioned on this request's start tag; the first next() moves onto the
      * first child or text.
      */
     public void parse(SOAPBinding binding, XmlPullParser xmlPullParser) {
             SOAPObject unknownSOAPObject;
             int eventType;
             try {
                 eventType = xmlPullParser.next();

                 // Because every recognised child is consumed through nextText, which leaves the
                 // parser on that child's end tag, the next END_TAG reached here is the one
                 // closing this request.
                 while (eventType != XmlPullParser.END_TAG) {
                     switch (eventType) {
                         // Only START_TAG events are acted on; text, such as whitespace between
                         // children, falls through the switch and is skipped.
                         case XmlPullParser.START_TAG:

                         // nextText returns "" for an empty element, so the field becomes ""
                         // rather than staying null; a repeated element overwrites the earlier
                         // value.
                         if("DEVICE_NUMBER".equals(xmlPullParser.getName())){
                             _DEVICE_NUMBER = xmlPullParser.nextText();}
                         else if("DEVICE_TYPE".equals(xmlPullParser.getName())){
                             _DEVICE_TYPE = xmlPullParser.nextText();}
                         else if("DEVICE_TOKEN".equals(xmlPullParser.getName())){
                             _DEVICE_TOKEN = xmlPullParser.nextText();}
                         else if("LAST_LOGIN_ACCOUNT".equals(xmlPullParser.getName())){
                         _LAST_LOGIN_ACCOUNT = xmlPullParser.nextText();}
                         else if("LOGIN_NAME".equals(xmlPullParser.getName())){
                         _LOGIN_NAME = xmlPullParser.nextText();}
                         else if("REG_DATE".equals(xmlPullParser.getName())){
                         _REG_DATE = xmlPullParser.nextText();}
                         else if("REGISTWAY".equals(xmlPullParser.getName())){
                         _REGISTWAY = xmlPullParser.nextText();}
                         else if("USER_ID".equals(xmlPullParser.getName())){
                         _USER_ID = xmlPullParser.nextText();}
                         else if("WEB_PWD".equals(xmlPullParser.getName())){
                         _WEB_PWD = xmlPullParser.nextText();}
                         else if("APP_ID".equals(xmlPullParser.getName())){
                             _APP_ID = xmlPullParser.nextText();}
                         else if("APP_IP".equals(xmlPullParser.getName())){
                             _APP_IP = xmlPullParser.nextText();}
                         else if("CAPTCHA_LOGIN".equals(xmlPullParser.getName())){
                             _CAPTCHA_LOGIN = xmlPullParser.nextText();}
                         else if("PHONE_CAPTCHA".equals(xmlPullParser.getName())){
                             _PHONE_CAPTCHA = xmlPullParser.nextText();}
                         else{
                             // Any unrecognised element is handed to a fresh UnknownSOAPObject
                             // with the same binding and parser; its result is not kept.
                             unknownSOAPObject = new UnknownSOAPObject();
                             unknownSOAPObject.parse(binding, xmlPullParser);
                         }
                         break;
                     }
                     eventType = xmlPullParser.next();
                 }
             } catch (XmlPullParserException e) {
                 // Errors are printed only; parse returns normally with the fields read up to that
                 // point.
                 e.printStackTrace();
             } catch (IOException e) {
                 e.printStackTrace();
             }
     }
 }
