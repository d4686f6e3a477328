/*
 * Shows the current weather for a city passed in the launching intent, fetched as JSON from a
 * weather web service. onCreate builds the image cache options and calls initView, which fills in
 * the city and airport names and maps the city's short code to a weather city code. If a code
 * exists, a blocking wait dialog is shown and WeatherAsynTask downloads and parses the report off
 * the UI thread. onPostExecute then fills the weather text, temperature range and icon, or shows
 * dashes and the no-temperature hint on any failure.
 */
package com.neusoft.szair.ui.newui;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.model.city.cityWeatherInfo;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.util.DateUtils;
import com.neusoft.szair.util.LogicUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AirportWeatherActivity extends BaseActivity
{
	/**
	 * Intent extra names that callers use to pass the city short code and the trip dates.
	 */
	public static final String KEY_CITY_CODE = "KEY_CITY_CODE";
	public static final String KEY_START_DATE = "KEY_START_DATE";
	public static final String KEY_END_DATE = "KEY_END_DATE";

	/**
	 * The host can be overridden by a JVM system property; all three URLs below are built from it
	 * once, when the class loads.
	 */
	private static final String	WEATHER_HOST	= System.getProperty("szair.weather.host", "www.weather.com.cn");
	private static final String	WEATHER_IMAGE_URL	= "http://" + WEATHER_HOST + "/m/i/weatherpic/29x20/";
	private static final String	WEATHER_URL 			= "http://" + WEATHER_HOST + "/adat/cityinfo/";
	private static final String	WEATHER_URL_HTML	= ".html";
	
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;

	private TextView tv_city;
	private TextView tv_airport;
	private TextView tv_weather;
	private TextView tv_template;
	private TextView tv_city_no_template;
	private ImageView iv_weather;
	
	private WaitingDialogFullScreen dialog = null;
	
	// 出发日期
	private String start_date = "";
	// 结束日期
	private String end_date = "";
	// 当前日期
	private String current_date = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.layout_newui_airport_weather, getString(R.string.title_airport_weather));
		
		// Icons are cached in memory and on disk and decoded as RGB_565, which uses 2 bytes per
		// pixel instead of the 4 of ARGB_8888.
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		
		initView();
	}

	private void initView()
	{
		iv_weather = (ImageView) findViewById(R.id.iv_weather);
		tv_template = (TextView) findViewById(R.id.tv_template);
		tv_weather = (TextView) findViewById(R.id.tv_weather);
		tv_city = (TextView) findViewById(R.id.tv_city);
		tv_airport = (TextView) findViewById(R.id.tv_airport);
		tv_city_no_template = (TextView) findViewById(R.id.tv_city_no_template);
		
		String szCode = getIntent().getStringExtra(KEY_CITY_CODE);
		start_date = getIntent().getStringExtra(KEY_START_DATE);
		end_date = getIntent().getStringExtra(KEY_END_DATE);
		current_date = DateUtils.getTodayDate();
		
		tv_city.setText(LogicUtils.getCityName(szCode));
		tv_airport.setText(LogicUtils.getCityAirport(szCode));
		// An empty result means the city has no weather entry, so no request is made and dashes
		// are shown instead.
		String cityCode = convertCityCode(szCode);
		if(!TextUtils.isEmpty(cityCode))
		{
			// 温度提示隐藏
			tv_city_no_template.setVisibility(View.GONE);
			// The dialog is shown before the task starts, and the task dismisses it once the HTTP
			// response arrives.
			showDialog();
			new WeatherAsynTask().execute(cityCode);
		}else
		{
			tv_weather.setText("-");
			tv_template.setText("-");
			// 温度提示显示
			tv_city_no_template.setVisibility(View.VISIBLE);
		}
	}
	
	private String convertCityCode(String szCode)
	{
		String cityCode = "";
		cityWeatherInfo city = DicDataCityCtrl.getInstance().getCityWeatherByShortName(szCode);
		// A city with no weather record yields "" rather than null, which the TextUtils.isEmpty
		// check in initView relies on.
		cityCode = city!=null?city.WEATHER_CITY_CODE:"";
		return cityCode;
	}
	
	private void showDialog(){
		dialog = new WaitingDialogFullScreen(this);
		// Back cannot close the dialog, so its own dismiss button is the only way for the user to
		// close it early.
		dialog.setCancelable(false);
		dialog.show();
		
		// 取消按钮
		dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});
	}
	
	private class WeatherAsynTask extends AsyncTask<String, String, JSONObject>
	{
		@Override
		protected JSONObject doInBackground(String... params)
		{
			JSONObject jsonRootObject = null;
			// 进行后台的数据读取
			String url = WEATHER_URL + params[0] + WEATHER_URL_HTML;

			HttpGet getMethod = new HttpGet(url);
			HttpClient httpClient = new DefaultHttpClient();
			
			try 
			{
				HttpResponse response = httpClient.execute(getMethod);
				dialog.dismiss();
				// Only a 200 response is parsed. Any other status, or any exception during the
				// request or parsing, leaves the result null.
				if (response.getStatusLine().getStatusCode() == 200)
				{
					String strResult = EntityUtils.toString(response.getEntity(), "utf-8");
					JSONTokener jsonParser = new JSONTokener(strResult);

					// A top-level value that is not a JSON object causes a ClassCastException
					// here, which the catch below turns into a null result.
					JSONObject root = (JSONObject) jsonParser.nextValue();
					
					jsonRootObject = root.getJSONObject("weatherinfo");
				}
			} catch (Exception e)
			{

			}
			return jsonRootObject;
		}


		@Override
		protected void onPostExecute(JSONObject result)
		{
			if(result != null)
			{
				try 
				{
					// get throws JSONException when a key is missing, which sends control to the
					// dash fallback below.
					String str_weather = (String) result.get("weather");
				    String str_temp1 = (String) result.get("temp1");
				    String str_temp2 = (String) result.get("temp2");
				    String str_img1 = (String) result.get("img1");
				    String str_img2 = (String) result.get("img2");
				    
					tv_weather.setText(str_weather);
					// The range is shown as temp2~temp1, so temp1 "30℃" and temp2 "22℃" display as
					// "22℃~30℃".
					tv_template.setText(str_temp2+"~"+str_temp1);

					// 显示天气图片
					imageLoader.displayImage(WEATHER_IMAGE_URL+str_img1, iv_weather, options);
				    
				} catch (JSONException e)
				{
					tv_weather.setText("-");
					tv_template.setText("-");
					
					// 温度提示显示
					tv_city_no_template.setVisibility(View.VISIBLE);
				}
			}else
			{
				tv_weather.setText("-");
				tv_template.setText("-");
				
				// 温度提示显示
				tv_city_no_template.setVisibility(View.VISIBLE);
			}
		}
	}
}
