/*
 * Sends an HTTP GET to a fixed endpoint and returns the response body stream wrapped in an
 * HttpResp. makeRequest logs timing around sendRequestToServer. That method builds the URL, adds
 * headers and stored cookies, runs the request on the client from BindingDefaults, and records any
 * Set-Cookie values before returning the entity content. The cookie map is static, so every
 * HttpGetBinding instance uses it and each request resends cookies set by earlier responses. The
 * returned stream stays open, and the caller must read and close it.
 */
package com.neusoft.szair.model.http;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * 指定されたHTTPアドレスにGETでアクセスし、HTTPレスポンスのボディをInputStreamに
 * 変換して返却します。
 */
public class HttpGetBinding extends SOAPBinding {

    /**
     * Keyed by cookie name, so a later Set-Cookie with the same name replaces the earlier one; one
     * map serves all instances of this class and is separate from the one in HttpPostBinding.
     */
    private static Map<String, Header> cookies = new HashMap<String, Header>();
    private String endpoint = "";
    private String logTag = null;
    private String logIntr = "wsdl2android";

    /**
     * Can be replaced through setDefaults; the built-in Defaults creates a new client on every
     * request.
     */
    private BindingDefaults defaults = new Defaults();

    public HttpGetBinding( String endpoint )
    {
        super( null, endpoint );
        // A null endpoint leaves the empty-string default in place.
        if(endpoint != null)
        {
        	this.endpoint = endpoint;
        }
    }

    public void setLogTag( String logTag )
    {
    	this.logTag = logTag;
    }

    public String getLogTag()
    {
    	return this.logTag;
    }

    public boolean isLogEnabled() {
    	// Logging counts as enabled whenever any tag has been set, even an empty one.
    	return this.logTag != null;
    }

    public void setDefaults(BindingDefaults defaults)
    {
    	// A null argument is ignored, so defaults is never null when sendRequestToServer calls
    	// getClient.
    	if(defaults != null){
    		this.defaults = defaults;
    	}
    }

    public HttpResp makeRequest() throws IOException
    {
    	long c0 = Calendar.getInstance().getTime().getTime();
    	Log.d("HttpGetBinding","makeRequestc0:"+c0);
    	InputStream _INPUT_STREAM = sendRequestToServer();
    	long c2 = Calendar.getInstance().getTime().getTime();
    	Log.d("HttpGetBinding","makeRequestc2:"+c2);
    	HttpResp response = new HttpResp();
    	response._INPUT_STREAM = _INPUT_STREAM;
        return response;
    }

    public String getMIMEType()
    {
        return "text/xml";
    }

    private InputStream sendRequestToServer() throws IOException 
    {
        // getClient is called once per request; with the built-in Defaults that means a fresh
        // client with new timeout settings each time.
        HttpClient client = defaults.getClient();
        // Only the last path segment is URL-encoded; spaces become %20
        String url = this.endpoint.substring(0, this.endpoint.lastIndexOf('/')+1) + URLEncoder.encode(this.endpoint.substring(this.endpoint.lastIndexOf('/')+1), "UTF-8");
        
        url = url.replaceAll("\\+", "%20");
        
        HttpGet get = new HttpGet(url);

        get.addHeader( "User-Agent", "wsdl2android");
        get.addHeader( "Content-Type", getMIMEType() + "; charset=utf-8" );

        // Add cookies
        for ( Header cookieHeader : cookies.values() )
        {
            get.addHeader( cookieHeader );
        }
        long c1 = Calendar.getInstance().getTime().getTime();
        Log.d("HttpGetBinding","sendRequestToServer>>request start:"+c1);
        // Send the request!
        HttpResponse response = client.execute(get);
        long c2 = Calendar.getInstance().getTime().getTime();
        Log.d("HttpGetBinding","sendRequestToServer>>request finish:"+c2);
        Log.d("HttpGetBinding","sendRequestToServer>>request total:"+(c2-c1));
        Header[] cookieHeaders = response.getHeaders("Set-Cookie");
        for ( Header h : cookieHeaders )
        {
        		String name = h.getValue();
        		// The cookie name is the text before the first '='; a value without '=' makes
        		// substring(0, -1) throw StringIndexOutOfBoundsException out of makeRequest.
        		name = name.substring(0, name.indexOf("="));
        		// The whole Set-Cookie value is stored unchanged and later sent back as a Cookie
        		// header.
        		Header cookieHeader = new BasicHeader("Cookie", h.getValue());
        		
        		cookies.put(name, cookieHeader);
    	}
        
        HttpEntity respEnt = response.getEntity();
        // HttpEntity reports a negative length when the server sent none; the value is only
        // logged.
        long length = respEnt.getContentLength();
        Log.d("HttpGetBinding","sendRequestToServer>>request ContentLength:"+length);
        
        return respEnt.getContent();
    }

    public Map<String, String> getNamespaces()
    {
        return null;
    }
    
    public interface BindingDefaults
    {
    	 // デフォルトのHttpClient
        HttpClient getClient();
    }

    private class Defaults implements BindingDefaults
    {
        public HttpClient getClient()
        {
            BasicHttpParams params = new BasicHttpParams();
            // Allows 5000 ms to connect and 120000 ms (two minutes) of waiting for data on the
            // socket.
            HttpConnectionParams.setConnectionTimeout(params, 5000);
            HttpConnectionParams.setSoTimeout(params, 120000);//读延迟 2分钟
            DefaultHttpClient httpClient = new DefaultHttpClient(params);
            return httpClient;
        }

    }


}
