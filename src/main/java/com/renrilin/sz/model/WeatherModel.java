/*
 * Holds a forecast reply as filled by Gson, which sets the private fields by name from the JSON
 * keys, so each field name must match its key exactly. The outer object wraps a WeatherInfo with a
 * city, a wind text, image fields and numbered weather and temperature texts. There are no
 * setters, so only deserialization fills these objects.
 */
package com.renrilin.sz.model;

/**
 * Forecast reply read by Gson: {"weatherinfo":{"city":..,"temp1":..,"weather1":..,"img1":..,"wind1":..}}.
 */
public class WeatherModel {
	private WeatherInfo weatherinfo;

	public WeatherInfo getWeatherinfo() {
		return weatherinfo;
	}

	/**
	 * A static nested class, so Gson can create it without an outer instance.
	 */
	public static class WeatherInfo {
		private String city;
		private String wind1;
		/**
		 * Image fields are numbered 1, 3, 5, 7, 9 and 11, while weather and temp run from 1 to 6.
		 * A JSON key with no matching field is ignored, and a missing key leaves its field null.
		 */
		private String img1;
		private String img3;
		private String img5;
		private String img7;
		private String img9;
		private String img11;
		private String weather1;
		private String weather2;
		private String weather3;
		private String weather4;
		private String weather5;
		private String weather6;
		private String temp1;
		private String temp2;
		private String temp3;
		private String temp4;
		private String temp5;
		private String temp6;

		public String getCity() {
			return city;
		}

		public String getWind1() {
			return wind1;
		}

		public String getImg1() {
			return img1;
		}

		public String getImg3() {
			return img3;
		}

		public String getImg5() {
			return img5;
		}

		public String getImg7() {
			return img7;
		}

		public String getImg9() {
			return img9;
		}

		public String getImg11() {
			return img11;
		}

		public String getWeather1() {
			return weather1;
		}

		public String getWeather2() {
			return weather2;
		}

		public String getWeather3() {
			return weather3;
		}

		public String getWeather4() {
			return weather4;
		}

		public String getWeather5() {
			return weather5;
		}

		public String getWeather6() {
			return weather6;
		}

		public String getTemp1() {
			return temp1;
		}

		public String getTemp2() {
			return temp2;
		}

		public String getTemp3() {
			return temp3;
		}

		public String getTemp4() {
			return temp4;
		}

		public String getTemp5() {
			return temp5;
		}

		public String getTemp6() {
			return temp6;
		}
	}
}
