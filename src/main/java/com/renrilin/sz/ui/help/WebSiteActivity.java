/*
 * Displays one of two fixed pages, chosen by the "type" extra. getTitleUrl maps the type to a
 * title, a URL and a "local" or "net" kind. Local pages load from the app's assets with the base
 * settings. Net pages also get JavaScript-opened windows, plugins, a wide viewport, normal layout
 * and a 25 percent initial scale. As in SoftwareHelpDocActivity, the progress dialog and blocked
 * network images last until onPageFinished, and downloads go to an external viewer.
 */
package com.renrilin.sz.ui.help;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.common.UiUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 网站类型的统一处理类
 * 
 * 
 */
public class WebSiteActivity extends Activity implements DownloadListener {
	ProgressDialog proDialog;
	// 页面类型参数的键
	public static final String TYPE = "type";	

	// 旅客保护条例
	public static final String PROTECT_RESUME = "protect_resume";

	// 退换票URL
	public static final String RETURN_TICKET = "return_ticket";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_site_view);
	    // The last argument makes the dialog cancelable, so the user can dismiss it before the
	    // page finishes.
	    proDialog = ProgressDialog.show(this, "", "正在加载...", false, true);
		WebView wv = (WebView)findViewById(R.id.webView);
		wv.setBackgroundColor(0);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setBuiltInZoomControls(true); 
		wv.getSettings().setSupportZoom(true); 
		wv.getSettings().setBlockNetworkImage(true);
		// The page only loads when the type extra is present.
		if(getIntent().getExtras()!=null&&getIntent().getExtras().containsKey(TYPE)){
			String type = getIntent().getStringExtra(TYPE);
			// The type must be PROTECT_RESUME or RETURN_TICKET. For any other value getTitleUrl
			// returns an empty map, and the get calls below return null.
			Map<String,Object> map = getTitleUrl(type);
			UiUtil.customeTitle(WebSiteActivity.this, map.get("title").toString());
			if("local".equals(map.get("type").toString())){
		        getAssets();
				try{
					wv.loadUrl(map.get("url").toString());
				}catch(Exception e){
					Log.e("加载浏览网页", e.getMessage());
				}			
				
			}else{
				WebSettings webSettings = wv.getSettings();
				webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
				webSettings.setPluginsEnabled(true);
				webSettings.setUseWideViewPort(true);
				webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
				// The page starts at 25 percent zoom. This applies only to the "net" branch.
				wv.setInitialScale(25);
				wv.loadUrl(map.get("url").toString());
			}
		}		
		// The dialog shown at the start of onCreate is dismissed only from this onPageFinished
		// override.
		wv.setWebViewClient(new MyWebViewClient(){
		    public void onPageFinished(WebView view, String url) {
		    	proDialog.dismiss();
				view.getSettings().setBlockNetworkImage(false);
		        super.onPageFinished(view, url);
		    }
			
		});
		wv.setDownloadListener(this);
		
	}

	/**
	 * 完全进行参数控制,当然也可以定义在这个类的常量来控制
	 * */
	Map<String,Object> getTitleUrl(String type){
		//此处获取URL和标题
		Map<String,Object> map = new HashMap<String, Object>();
		 if(PROTECT_RESUME.equals(type)){
			 map.put("title", "提示");
			 map.put("url", "file:///android_asset/help/protect_resume.html");
			 map.put("type", "local");//使用本地资源
		 }else if(RETURN_TICKET.equals(type)){
			 map.put("title", "提示");
			 map.put("url", "http://www.airline.example/show.jsp?info_sID=6e56192ca7824bd2bef2df4873435719");
			 // The value "net" sends onCreate into its else branch, where the wider network
			 // settings are applied.
			 map.put("type", "net");//使用网络协议，不加入user-agent
		 }
		
		
		return map;
	}
	
	private String readStream(InputStream is){
		String html = "";
		try{
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			int i = is.read();
			while(i != -1){
				bo.write(i);
				i = is.read();
			}
			html = bo.toString();
		}catch(IOException e){
			return "";
		}
		return html;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Nothing is saved here. The download URL is opened by whichever external app the system
		// picks for an ACTION_VIEW of it.
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	public class MyWebViewClient extends WebViewClient{
		public  boolean shouldOverviewUrlLoading(WebView view, String url){
			view.loadUrl(url);
			return true;
		}
	}
	
	
}
