/*
 * Formats, extracts and compares date and time strings for display, using regular expressions to
 * pull a date or time out of free text and SimpleDateFormat to convert between patterns. No state
 * is shared between calls, because each method builds its own Calendar or SimpleDateFormat per
 * call. Most methods swallow parse errors and fall back to "--", "", 0, null or the input itself.
 * getWeek(String) parses and then delegates to getWeek(Date). The isToday and isBefore checks
 * compare against the local midnight that starts today.
 */
package com.neusoft.szair.util;

import android.text.TextUtils;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.SzAirApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期时间格式化工具类
 * 
 */
public class DateUtils {
	/** 正则表达式：日期 */
	private static final String REGULAR_DATE1 = "\\d{4}-[01]*\\d-[0123]*\\d";
	/**
	 * Eight digits where the month starts with 0 or 1 and the day with 0 to 3, such as "20140228".
	 * getDisplayDate tries it only after the dashed REGULAR_DATE1 fails. REGULAR_DATE1's starred
	 * classes also let one-digit parts such as "2014-5-3" match.
	 */
	private static final String REGULAR_DATE2 = "\\d{4}[01]\\d[0123]\\d";
	/** 正则表达式：时间 */
	private static final String REGULAR_TIME1 = "[012]\\d:[0-6]*\\d:[0-6]\\d";
	/**
	 * A two-digit hour, a colon and the minutes. Because find() stops at the first hit,
	 * "2012-05-20 06:55:12" yields "06:55" and the seconds are dropped.
	 */
	private static final String REGULAR_TIME2 = "[012]\\d:[0-6]*\\d";
	private static final String REGULAR_TIME3 = "\\d*:\\d*";
	
	/**
	  * HH时mm分
	  * 将形如21:53:35的时间字符串格式化成21小时53分
	  * @param time
	  * @return
	  */
	public static String getDisplayFlyTime(String time) {
		String ret = null;
		
		// Null and empty input both give the placeholder "--".
		if (TextUtils.isEmpty(time)) {
			ret = "--";
		} else {
			int firstIndex = time.indexOf(":");
			StringBuilder builder = new StringBuilder();
			
			// "21:53:35" gives "21", the hour label, "53" and the minute label. "21:53" has no
			// second colon, so only "21" and the hour label come out. Input with no colon gives an
			// empty string.
			if (firstIndex != -1) {
				builder.append(time.substring(0, firstIndex)).append(SzAirApplication.getAppContext().getString(R.string.label_hour));
				int secondIndex = time.indexOf(":", firstIndex + 1);
				
				if (secondIndex != -1) {
					builder.append(time.substring(firstIndex + 1, secondIndex)).append(SzAirApplication.getAppContext().getString(R.string.label_minuter));
				} 
			} 
			
			ret = builder.toString();
		}
		
		return ret;
	}
	
	/**
	 * yyyy-MM-dd
	 * Extracts the date from a string that may contain something else besides it,
	 * e.g. 20140228 00:00 or 2014-10-15 CHINA; yyyyMMdd is turned into yyyy-MM-dd.
	 * If no date is found the string is returned unchanged.
	 * @param strDate
	 * @return
	 */
	public static String getDisplayDate(String strDate) {
		String ret = null;
		if (TextUtils.isEmpty(strDate)) {
			ret = "--";
		} else {
			Pattern pattern = Pattern.compile(REGULAR_DATE1);
			Matcher matcher = pattern.matcher(strDate);
			
			// The first dashed match is returned as found, so "2014-5-3 CHINA" gives "2014-5-3"
			// without zero padding.
			if (matcher.find()) {
				ret = matcher.group(0);
			} else {
				pattern = Pattern.compile(REGULAR_DATE2);
				matcher = pattern.matcher(strDate);
				
				if (matcher.find()) {
					String tmpStr = matcher.group(0);
					StringBuilder builder = new StringBuilder();
					// The eight digits are split 4/2/2 with dashes added: "20140228 00:00" becomes
					// "2014-02-28".
					ret = builder.append(tmpStr.substring(0, 4))
								.append("-")
								.append(tmpStr.substring(4, 6))
								.append("-")
								.append(tmpStr.substring(6, 8))
								.toString();
				} else {
					// With no recognisable date, the original text is shown unchanged.
					ret = strDate;
				}
				
			}
			
		}
		
		return ret;
	}

	/**
	  * HH:mm
	  * 将类似 2012-05-20 06:55或2012-05-20  06:55:12的时间转化成 06:55格式
	  * @param strDate
	  * @return
	  */
	public static final String getDisplayTime(String strDate) {
		String ret;
		
		if (TextUtils.isEmpty(strDate)) {
			ret = "--";
		} else {
			Pattern pattern = Pattern.compile(REGULAR_TIME2);
			Matcher matcher = pattern.matcher(strDate);
			
			if (matcher.find()) {
				ret = matcher.group(0);
			} else {
				ret = strDate;
			}
			
		}
		
		return ret;
	}
	
	/**
	 * Format: YYYY-MM-dd
	 * @param dateStr
	 * @return
	 */
	public static String getWeek(String dateStr){
		SimpleDateFormat sdf =   new SimpleDateFormat("yyyy-MM-dd");
		Date dateTime = null;
		String str="";
		try {
			// If parsing fails, str keeps its initial "", so callers get an empty weekday.
			dateTime = sdf.parse(dateStr);
			str  = getWeek(dateTime);
		} catch (ParseException e) {}
		
		return str;
	}
	
	/**
	 * 根据给定时间获得周几(星期)
	 * @param source
	 * @return
	 */
	public static String getWeek(Date source){
	    //The display names begin with Sunday(zero)
		String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
		Calendar cal = Calendar.getInstance();
		cal.setTime(source);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives indexes 0 to
		// 6, matching the order of weeks.
		int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;
		week_index = week_index < 0 ? 0 : week_index;
		return weeks[week_index];
	}
	
	/**
	 * 得到两个日期之间相差的天数 
	 * @param dateStr1 日期字符串1（格式 yyyy-MM-dd） 
	 * @param dateStr2 日期字符串2（格式 yyyy-MM-dd） 
	 * @return 
	 */  
	public static int daysInterval(String dateStr1,String dateStr2){ 
		int d = 0;
		SimpleDateFormat sdf =   new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date1 =sdf.parse(dateStr1); 
			Date date2 =sdf.parse(dateStr2); 
			// Both dates parse to local midnight. The millisecond gap is divided by 86,400,000 and
			// cast, which truncates toward zero. A date2 earlier than date1 gives a negative
			// count, and a parse failure gives 0, the same as equal dates.
			long c =  date2.getTime()-date1.getTime();
			d=(int) (c/ (24 * 60 * 60 * 1000));
			} catch (ParseException e) {}
		return d;
	}  
	
	public static int hoursInterval(String timeStr1,String timeStr2){
		int h = 0;
		// The pattern has no year, so both values fall in the formatter's default year and only
		// month, day and time matter. "05-20 06:00" to "05-20 09:30" is 3.5 hours, which the cast
		// truncates to 3.
		SimpleDateFormat sdf =   new SimpleDateFormat("MM-dd HH:mm");
		try {
			Date date1 =sdf.parse(timeStr1); 
			Date date2 =sdf.parse(timeStr2);
			long c =  date2.getTime()-date1.getTime();
			h=(int)(c/ (60 * 60 * 1000));
			}catch (ParseException e) {}
		return h;
	}
	
	public static Date toDate(String dateStr, String formart) {
		Date dateTime = null;
		
		try {
			// The catch covers both unparseable text and an invalid pattern, which throws
			// IllegalArgumentException. Either case returns null.
			SimpleDateFormat sdf = new SimpleDateFormat(formart);
			dateTime = sdf.parse(dateStr);
		} catch (Exception e) {
		}
		
		return dateTime;
	}

	public static String getString(Date date, String formart) {
		String str = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(formart);
			// A null date or an invalid pattern leaves the result as "".
			str = sdf.format(date);
		} catch (Exception ex) {
		}
		
		return str;
	}

	public static String getHHmmFromStandard(String string) {
		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String ret = "--";
		try {
			// parse(String) reads from the start and ignores trailing text, so "2012-05-20
			// 06:55:12" also gives "06:55". Text that cannot be parsed leaves "--".
			ret = df.format(df2.parse(string));
		} catch (Exception e) {}

		return ret;
	}
	/**
	 * 返回日期-----yyyy-MM-dd
	 * 
	 * @param string
	 * @return
	 */
	public static String getyyyyMMddFromStandard(String string) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String ret = "--";
		try {
			// Same prefix parse as getHHmmFromStandard: "2012-05-20 06:55" gives "2012-05-20", and
			// a failure gives "--".
			ret = df.format(df2.parse(string));
		} catch (Exception e) {
		}

		return ret;
	}

	/**
	 * 返回今天的日期
	 * 
	 * @return String
	 */
	public static String getTodayDate(){
		// Uses the device's default time zone, as do the other "today" helpers.
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
		String date = formater.format(new java.util.Date());
		
		return date;
	}
	
	/**
	 * 返回明天的日期
	 * 
	 * @return String
	 */
	public static String getTomorrowDate(){
		java.util.Date  date=new java.util.Date();
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar= new GregorianCalendar();  
		calendar.setTime(date);  
		// add() carries into the month and year, so January 31 becomes February 1 and December 31
		// becomes January 1.
		calendar.add(calendar.DATE,1);//把日期往后增加一天.整数往后推,负数往前移动  
		date=calendar.getTime();  
		String dateString = formater.format(date);  
		
		return dateString;
	}
	
	/**
	 * 返回昨天的日期
	 * 
	 * @return String
	 */
	public static String getYesterdayDate(){
		java.util.Date  date=new java.util.Date();
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar= new GregorianCalendar();  
		calendar.setTime(date);  
		// Subtracting a day also borrows across month and year, so March 1 becomes the last day of
		// February.
		calendar.add(calendar.DATE,-1);//把日期往前减少一天.整数往后推,负数往前移动  
		date=calendar.getTime();  
		String dateString = formater.format(date);  
		
		return dateString;
	}
	
	
	
	/**
	 * 供哩程使用（日期）：yyyy-MM-dd转为 MM/dd/yyyy 
	 * @param dateStr
	 * @return
	 */
	public static String toDateStrUsedByMileage(String dateStr){
		SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
		String ret = "--";
		try {
			// "2014-10-15" becomes "10/15/2014". Text that does not parse returns "--".
			ret = df.format(df2.parse(dateStr));
		} catch (Exception e) {}
		
		return ret;
	}
	
	/**
	 * 哩程查询接口返回的日期格式：MM/dd/yyyy 转为  yyyyMMdd
	 * @param dateStr
	 * @return
	 */
	public static String toDisplayDateStrFromMileage(String dateStr){
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat df2 = new SimpleDateFormat("MM/dd/yyyy");
		String ret = "--";
		try {
			// "10/15/2014" becomes "20141015", with no separators.
			ret = df.format(df2.parse(dateStr));
		} catch (Exception e) {
		}
		
		return ret;
	}
	
	/**
	 * 判断给定的日期是否是今天
	 * @param calendar
	 * @return boolean
	 */
	public static boolean isToday(Calendar calendar){
		boolean ret = true;
		
		Calendar today = Calendar.getInstance();
		// The four set calls truncate today to local midnight, so the comparisons below work on
		// whole days.
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0) ;
		today.set(Calendar.MILLISECOND, 0);
		
		// Returns true when the calendar equals today's midnight or falls less than 24 hours after
		// it, so 23:59 today gives an interval of 0 and true. Any earlier instant, and anything 24
		// hours or more later, gives false.
		if(calendar.getTimeInMillis() != today.getTimeInMillis()){
			if(calendar.getTimeInMillis() > today.getTimeInMillis()){
				int daysInterval = (int) ((calendar.getTimeInMillis() - today.getTimeInMillis()) / (24 * 60 * 60 * 1000));
				if(daysInterval != 0){
					ret = false;
				}
			} else {
				ret = false;
			}
		}
		
		return ret;
	}
	
	/**
	 * 判断给定的日期是否早于今天
	 * @param calendar
	 * @return
	 */
	public static boolean isBefore(Calendar calendar){
	    boolean ret = false;

        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0) ;
        today.set(Calendar.MILLISECOND, 0);

        // The test is strictly before today's midnight, so a time earlier today does not count as
        // before.
        ret = (today.getTimeInMillis() > calendar.getTimeInMillis()) ? true : false;
		
		return ret;
	}
	
	/**
	 * 判断给定日期是否早于今天
	 * @param dateStr
	 * @return
	 */
	public static boolean isBefore(String dateStr){
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// The parsed date sits at midnight, so this overload compares whole dates only.
			calendar.setTime(df.parse(dateStr));
		} catch (ParseException e) {
			// Text that cannot be parsed is treated as a date before today.
			return true;
		}
		
		boolean ret;
		
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0) ;
		today.set(Calendar.MILLISECOND, 0);
		
		ret = (today.getTimeInMillis() > calendar.getTimeInMillis()) ? true : false;
		
		return ret;
	}
	
}
