/*
 * Posts a caller-supplied string as a UTF-8 text/xml body to a fixed endpoint and returns the
 * response body stream in an HttpResp. makeRequest logs the request text and timing around
 * sendRequestToServer. That method adds headers and stored cookies, streams the body through a
 * ContentProducer, runs the request on the client from BindingDefaults, and saves Set-Cookie
 * values for later calls. The cookie map is static, so all instances of all subclasses use one
 * map, kept apart from HttpGetBinding's. Subclasses must supply getNamespaces, and the caller must
 * read and close the returned stream.
 */
package com.neusoft.szair.model.http;

import com.neusoft.szair.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.BasicHttpContext;

public abstract class HttpPostBinding
{
    /** クッキー格納 */
    private static Map<String, Header> cookies = new HashMap<String, Header>();

    private String endpoint = "";
    /**
     * ログ用タグ
     */
    private String logTag = null;

    private String logIntr = "wsdl2android";

    /**
     * Never null, because setDefaults ignores null, so sendRequestToServer can always call
     * getClient.
     */
    private BindingDefaults defaults = new Defaults();

    public HttpPostBinding( String endpoint )
    {
        if(endpoint != null)
        {
        	this.endpoint = endpoint;
        }
    }

    /**
     * ログ用タグ設定
     * 
     */
    public void setLogTag( String logTag ){
    	this.logTag = logTag;
    }
    /**
     * ログ用タグ取得
     */
    public String getLogTag(){
    	return this.logTag;
    }
    /**
     * ログ設定有無
     */
    public boolean isLogEnabled(){
    	return this.logTag != null;
    }
    
    /**
     * デフォルト設定
     */
    public void setDefaults( BindingDefaults defaults )
    {
    	if(defaults != null){
    		this.defaults = defaults;
    	}
    }

    /**
     * HTTPアクセス処理
     */
    public HttpResp makeRequest(String formElements) throws IOException
    {
    	long c0 = Calendar.getInstance().getTime().getTime();
    	Log.d("HttpPostBinding","makeRequest >> start: "+c0);
    	// The full request body goes to the log on every call, whether or not a log tag is set.
    	Log.d("HttpPostBinding","makeRequest >> Request: \n"+ formElements);
    	InputStream _INPUT_STREAM = sendRequestToServer(formElements);
    	long c2 = Calendar.getInstance().getTime().getTime();
    	Log.d("HttpPostBinding","makeRequest >> finished: "+c2);
    	HttpResp response = new HttpResp();
    	response._INPUT_STREAM = _INPUT_STREAM;
        return response;
    }


    /**
     * HTTPリクエストmimetype取得
     */
    public String getMIMEType()
    {
        return "text/xml";
    }

    /**
     * posting 送信
     */
    private InputStream sendRequestToServer( final String formElements ) throws IOException
    {
        HttpClient client = defaults.getClient();
        // Unlike the GET binding, the endpoint is used as given, with no encoding of any part.
        HttpPost post = new HttpPost(endpoint);

        post.addHeader( "User-Agent", "wsdl2android");
        post.addHeader( "Content-Type", getMIMEType() + "; charset=utf-8" );

        // Add cookies
        for ( Header cookieHeader : cookies.values() )
        {
            post.addHeader( cookieHeader );
        }

        // The writer runs when the client transmits the request, not when the producer is built;
        // formElements is final so the anonymous class can capture it, and UTF-8 matches the
        // charset declared in Content-Type.
        ContentProducer cp = new ContentProducer()
		{
			public void writeTo(OutputStream outstream) throws IOException {
				Writer writer = new OutputStreamWriter(outstream, "UTF-8");
				writer.write( formElements );
				writer.flush();
				// Closing the writer also closes the output stream the client passed in.
				writer.close();
			}
		};

        HttpEntity entity = new EntityTemplate(cp);
        post.setEntity(entity);
        //　リクエスト開始
        long c1 = Calendar.getInstance().getTime().getTime();
        Log.d("HttpPostBinding","sendRequestToServer >> start: "+c1);
        // A new BasicHttpContext per call carries no state between requests; cookies persist only
        // through the static map.
        HttpResponse response = client.execute(post, new BasicHttpContext());
        long c2 = Calendar.getInstance().getTime().getTime();
        Log.d("HttpPostBinding","sendRequestToServer >> finish: "+c2);
        Log.d("HttpPostBinding","sendRequestToServer >> request total:"+(c2-c1));
        Header[] cookieHeaders = response.getHeaders("Set-Cookie");
        for ( Header h : cookieHeaders )
        {
        	{
	    		String name = h.getValue();
	    		// The cookie name is the text before the first '=', and a repeated name replaces
	    		// the stored header; a value without '=' makes substring throw
	    		// StringIndexOutOfBoundsException out of makeRequest.
	    		name = name.substring(0, name.indexOf("="));
	    		Header cookieHeader = new BasicHeader("Cookie", h.getValue());
	
	    		cookies.put(name, cookieHeader);
        	}
    	}
        
        HttpEntity respEnt = response.getEntity();
        
        // The caller owns this stream and must read and close it.
        return respEnt.getContent();
    }

    /**
     * Each concrete binding implements this; nothing in this class calls it.
     */
    public abstract Map<String, String> getNamespaces();
    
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
            // Sets a 5000 ms connect timeout and a 120000 ms (two-minute) socket read timeout.
            HttpConnectionParams.setConnectionTimeout(params, 5000);
            HttpConnectionParams.setSoTimeout(params, 120000);
            DefaultHttpClient httpClient = new DefaultHttpClient(params);
            return httpClient;
        }

    }
}
