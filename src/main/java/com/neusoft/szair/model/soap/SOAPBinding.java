/*
 * Sends SOAP requests for generated model classes and turns the replies back into objects.
 * makeRequest serializes body objects into an envelope using the namespaces captured at
 * construction. sendXmlToServer encrypts and Base64-encodes that envelope, posts it with metadata
 * headers and any stored cookies, and returns the reply text, which ResponseParser then parses
 * into a SOAPEnvelope. During parsing, envelope code calls back into createObject to instantiate
 * classes by namespace prefix and type name. Cookies are static, so every binding instance shares
 * and updates the same set.
 */
package com.neusoft.szair.model.soap;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Xml;

import com.google.gson.JsonObject;
import com.neusoft.szair.model.encrypt.CryptUtility;
import com.neusoft.szair.model.encrypt.MD5Util;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.VersionUpdateUtil;
import com.neusoft.szair.util.Log;
import com.umeng.message.UmengRegistrar;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.xmlpull.v1.XmlPullParser;

public abstract class SOAPBinding {
    /**
     * Constant mixed with the current time to derive each request's key in encodeXmlToBytes.
     */
    private static final String MD5_KEY = "szair_mobile_app";
    /**
     * Shared by all bindings and keyed by cookie name, so a later Set-Cookie with the same name
     * replaces the earlier header.
     */
    private static Map<String, Header> cookies = new HashMap<String, Header>();
    private String packageName = null;
    private String endpoint = "";
    /**
     * Null means verbose logging is off; see isLogEnabled.
     */
    private String logTag = null;
    /**
     * Tag for the request and response text logs, which are written whether or not logTag is set.
     */
    private String logIntr = "wsdl2android";
    /**
     * Supplies the HttpClient; it is replaced only by a non-null setDefaults argument.
     */
    private SOAPBindingDefaults defaults = new Defaults();
    /**
     * Prefix-to-URI map fixed at construction and used only for building envelopes; the lookup
     * methods call getNamespaces() again instead.
     */
    private Map<String, String> namespaces = null;

    public SOAPBinding(final String packageName, final String endpoint) {
        if (packageName != null) {
            this.packageName = packageName;
        }
        if (endpoint != null) {
            this.endpoint = endpoint;
        }
        // Null arguments above leave the field defaults in place. getNamespaces() runs here,
        // during superclass construction, so a subclass implementation must not depend on its own
        // instance fields, which are not yet initialized.
        this.namespaces = getNamespaces();
    }

    public void setLogTag(final String logTag) {
        this.logTag = logTag;
    }

    public String getLogTag() {
        return logTag;
    }

    public boolean isLogEnabled() {
        return logTag != null;
    }

    /**
     * Allows extenders to get and set default behavior for SOAP requests.
     */
    public void setDefaults(final SOAPBindingDefaults d) {
        // A null argument is ignored and the current defaults stay in place.
        if (d != null) {
            defaults = d;
        }
    }

    public interface SOAPBindingDefaults {
        HttpClient getClient();
    }

    /**
     * Builds the envelope, posts it, and parses the reply; the SOAPAction header is always empty.
     * The reply string is turned back into UTF-8 bytes so the pull parser can read it as a stream.
     * Bad XML surfaces as IllegalArgumentException from ResponseParser, while network failures
     * propagate as IOException.
     */
    public SOAPEnvelope makeRequest(Map<String, SOAPObject> bodyElements)
            throws IOException {
        String request = buildEnvelope(bodyElements);
        if (isLogEnabled()) {
            Log.d(logTag, "Request: \n" + request);
        } else
            Log.d(logIntr, " Request: \n" + request);

        String soapAction = "";

        String response = sendXmlToServer(request, soapAction);

        InputStream soapresponsestream = null;

        soapresponsestream = new ByteArrayInputStream(response.getBytes("UTF-8"));

        // Response Parser
        ResponseParser respParser = new ResponseParser(soapresponsestream);
        // Parse the response.
        if (isLogEnabled()) {
            Log.d(logTag, "Response:");
        }
        SOAPEnvelope respObj = respParser.parse();

        // Debug.
        if (isLogEnabled()) {
            Log.d(logTag, respObj.bodyElements.size() + " body elements.");
            for (Object o : respObj.bodyElements) {
                Log.d(logTag,
                        "Parsed root object: "
                                + (o == null ? "null" : o.getClass()));
            }
            return respObj;
        }
        return respObj;
    }

    public String buildEnvelope(Map<String, SOAPObject> bodyElements)
            throws IOException {
        // No header objects are passed, only the body elements and the namespaces captured in the
        // constructor.
        return SOAPEnvelope.getXML(namespaces, null, bodyElements);
    }

    public String getMIMEType() {
        return "text/xml";
    }

    public abstract Map<String, String> getNamespaces();

    /**
     * Reverse lookup that scans the prefix entries for the first whose URI equals ns, returning
     * null when none matches. If several prefixes share one URI, which one wins depends on the
     * map's iteration order.
     */
    public String getNSPrefix(String ns) {
        String rtrn = null;
        for (Map.Entry<String, String> entry : getNamespaces().entrySet()) {
            if (entry.getValue().equals(ns)) {
                rtrn = entry.getKey();
                break;
            }
        }
        return rtrn;
    }

    public String getNS(String prefix) {
        return getNamespaces().get(prefix);
    }

    /**
     * Instantiates a generated class by reflection through its public no-arg constructor. Example:
     * packageName "com.x", a uri mapped to prefix "ns1" and strType "Foo" give "com.x.ns1_Foo". A
     * null uri gives "com.x.Foo", and an unmapped uri yields the prefix "null". Any failure
     * returns null and is logged only when logging is enabled.
     */
    public Object createObject(final String uri, final String strType) {
        Object rtrn = null;
        String clsName = packageName + "."
                + ((uri != null) ? (getNSPrefix(uri) + "_") : "") + strType;
        try {
            rtrn = Class.forName(clsName).newInstance();
        } catch (Exception e) {
            if (isLogEnabled()) {
                Log.e(logTag, "Could not create class '" + clsName + ".");
            }
        }

        return rtrn;
    }

    public class ResponseParser {

        private XmlPullParser parser;

        /**
         * Any failure to create or feed the pull parser becomes an unchecked
         * IllegalArgumentException.
         */
        public ResponseParser(final InputStream xml) {
            try {
                parser = Xml.newPullParser();
                parser.setInput(xml, "UTF-8");
            } catch (final Exception e) {
                throw new IllegalArgumentException("Bad XML response.", e);
            }
        }

        public SOAPEnvelope parse() {
            SOAPEnvelope rtrn = null;

            if (parser == null) {
                rtrn = null;
            } else {
                rtrn = new SOAPEnvelope();
                // Passes the outer binding so nested parsing can call createObject and the
                // namespace lookups.
                rtrn.parse(SOAPBinding.this, parser);
            }

            return rtrn;
        }
    }

    /**
     * Default client factory. Each call returns a new DefaultHttpClient, so no HTTP client state
     * is reused between requests, and cookies carry over only through the static map.
     */
    private class Defaults implements SOAPBindingDefaults {

        @Override
        public HttpClient getClient() {
            final int TIMEOUT_MILLISEC = 5000; // = 5 seconds

            // A 120 s read timeout, much longer than the 5 s connect timeout, so slow replies are
            // tolerated once connected.
            final int TIMEOUT_SOCKET = 120000;

            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams,
                    TIMEOUT_MILLISEC);
            HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_SOCKET);

            return new DefaultHttpClient(httpParams);

        }
    }

    /**
     * Builds the request body. A fresh key, derived from the constant and the current millisecond,
     * encrypts the XML; the key and ciphertext are then joined and Base64-encoded.
     */
    private byte[] encodeXmlToBytes(String xml) throws IOException {
        String scrKey = String.valueOf(System.currentTimeMillis());
        String keyMd5 = MD5Util.MD5Encode(MD5_KEY + scrKey);
        // Keeps characters 8 to 23 of the digest string, so keyBytes is 16 bytes when those
        // characters are ASCII. The string must be at least 24 characters long, or substring
        // throws.
        keyMd5 = keyMd5.substring(8, 24);
        byte[] keyBytes = null;
        try {
            keyBytes = keyMd5.getBytes("UTF-8");
            byte[] xmlBytes = xml.getBytes("UTF-8");
            xmlBytes = CryptUtility.encrypt(xmlBytes, keyBytes);
            // The key is sent in front of the encrypted payload.
            int transDataLength = keyBytes.length + xmlBytes.length;
            byte[] transDataBytes = new byte[transDataLength];
            // Example: 16 key bytes and 48 encrypted bytes fill a 64-byte array, with the key at
            // 0-15 and the ciphertext at 16-63, which encodes to 88 Base64 characters.
            for (int i = 0; i < transDataLength; i++) {
                if (i < keyBytes.length) {
                    transDataBytes[i] = keyBytes[i];
                } else {
                    transDataBytes[i] = xmlBytes[i - keyBytes.length];
                }
            }
            // Base64.DEFAULT wraps lines and ends with a newline, so the body contains line
            // breaks.
            transDataBytes = Base64.encode(transDataBytes, Base64.DEFAULT);
            return transDataBytes;
        } catch (UnsupportedEncodingException e) {
            // The cause is dropped, so callers see a bare IOException.
            throw new IOException();
        }
    }

    private String getUserAgent() {
        return "android(shenzhenair)" + VersionUpdateUtil.getVersionName();
    }

    /**
     * Builds the X-SZAIR-META JSON. member_id appears only for a non-empty user id, system_version
     * is the numeric SDK level, and device_token falls back to "none" when the UmengRegistrar
     * registration id is empty.
     */
    private String getSzairMeta() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app_version", VersionUpdateUtil.getVersionName());
        jsonObject.addProperty("system_name", "ANDROID");
        String userid = SzAirApplication.getInstance().getUserId_2();
        if (!TextUtils.isEmpty(userid)) {
            jsonObject.addProperty("member_id", userid);
        }
        jsonObject.addProperty("system_version", Build.VERSION.SDK_INT);
        String token = UmengRegistrar.getRegistrationId(SzAirApplication
                .getAppContext());
        if (TextUtils.isEmpty(token)) {
            token = "none";
        }
        jsonObject.addProperty("device_token", token);
        jsonObject.addProperty("device_type", "ANDROID");
        return jsonObject.toString();
    }

    /**
     * Blocks until the whole reply body has been read, and returns it as text.
     */
    private String sendXmlToServer(String xml, String soapAction)
            throws IOException {
        HttpClient httpClient = this.defaults.getClient();
        HttpPost post = new HttpPost(this.endpoint);
        byte[] xmlBytes = encodeXmlToBytes(xml);
        post.addHeader("User-Agent", getUserAgent());
        post.addHeader("SOAPAction", soapAction);
        post.addHeader("Content-Type", this.getMIMEType() + "; charset=utf-8");
        post.addHeader("X-SZAIR-META", getSzairMeta());
        // Every stored cookie goes out as its own Cookie header, carrying the full Set-Cookie
        // value including any attributes.
        for (Header cookie : cookies.values()) {
            post.addHeader(cookie);
        }

        ByteArrayEntity reqEntity = new ByteArrayEntity(xmlBytes);

        post.setEntity(reqEntity);

        HttpResponse response = httpClient
                .execute(post, new BasicHttpContext());
        Calendar.getInstance().getTime().getTime();

        // get receive cookie
        Header[] cookieNameArr = response.getHeaders("Set-Cookie");
        // The cookie name is the text before the first '='. For example, "SID=abc; Path=/" is
        // stored under "SID" as a Cookie header whose value is "SID=abc; Path=/".
        for (Header cookie : cookieNameArr) {
            String mCookieName = cookie.getValue();
            mCookieName = mCookieName.substring(0,
                    mCookieName.indexOf("="));

            Header loginCkHeader = new BasicHeader("Cookie", cookie.getValue());
            cookies.put(mCookieName, loginCkHeader);
        }
        HttpEntity respEnt = response.getEntity();
        // get content string
        StringBuilder total = new StringBuilder();
        // Decodes with the platform default charset and rejoins lines with "\n", so line endings
        // become single newlines and a trailing newline is added.
        BufferedReader rd = new BufferedReader(new InputStreamReader(respEnt.getContent()));
        String line ;
        while ((line = rd.readLine()) != null) {
            total.append(line)
            .append("\n");
        }
        String responseTrans = total.toString();
        // Logged under logIntr regardless of isLogEnabled.
        Log.d(logIntr, " Response: \n" + responseTrans);

        return responseTrans;
    }
}
