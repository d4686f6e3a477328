/*
 * Static helpers for the app's Android screens, all called with the current Activity or Context
 * and keeping no state of their own. commonCheck validates a form field in a fixed order:
 * required, then length, then character pattern. It shows at most one error dialog through
 * showMessage and returns false at the first failure. Other methods compare dates and ID numbers,
 * build display strings for flights, orders, passengers and prices, open dialogs or navigate
 * between screens, and read or write files in app-private storage. Login state lives in the
 * ResourceData singleton: isLogin reads the user ID and logOut clears it. The dialog methods
 * return as soon as the dialog is shown, so callers keep running while it is on screen.
 */
package com.renrilin.sz.ui.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.renrilin.sz.R;
import com.renrilin.sz.model.FlightLandModel;
import com.renrilin.sz.ui.FunctionChoiseActivity;
import com.renrilin.sz.ui.login.InfoActivity;
import com.renrilin.sz.ui.login.LoginActivity;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * [简述: 校验类的工具类ui部分]
 * [详述: 校验相关的ui工具类]
 *
 */
public class UtilTool {
	
	//身份证省份编号
	static final List<String> zoneNum = new ArrayList<String>();
	static{
		zoneNum.add("11");
		zoneNum.add("12");
		zoneNum.add("13");
		zoneNum.add("14");
		zoneNum.add("15");
		zoneNum.add("21");
		zoneNum.add("22");
		zoneNum.add("23");
		zoneNum.add("31");
		zoneNum.add("32");
		zoneNum.add("33");
		zoneNum.add("34");
		zoneNum.add("35");
		zoneNum.add("36");
		zoneNum.add("37");
		zoneNum.add("41");
		zoneNum.add("42");
		zoneNum.add("43");
		zoneNum.add("44");
		zoneNum.add("45");
		zoneNum.add("46");
		zoneNum.add("50");
		zoneNum.add("51");
		zoneNum.add("52");
		zoneNum.add("53");
		zoneNum.add("54");
		zoneNum.add("61");
		zoneNum.add("62");
		zoneNum.add("63");
		zoneNum.add("64");
		zoneNum.add("65");
		zoneNum.add("71");
		zoneNum.add("81");
		zoneNum.add("82");
		zoneNum.add("91");

	}
	
	//每位加权因子
	final static int POWER_LIST[]={7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2};
	//校验位
	final static int PARITYBIT[]={'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
	
	//航班类型
	private final static String FLIGHT_TYPE_DC = "单程";
	private final static String FLIGHT_TYPE_WF = "往返";
	//订单状态
	private final static String ORDER_STATUS_UNPAID = "未支付";
	private final static String ORDER_STATUS_PAID = "已支付";
	private final static String ORDER_STATUS_CANCEL = "订单取消";
	
	//特殊符号
	private final static String GLOBAL_DASH = "―";
	private final static String GLOBAL_LEFT_BRACKETS = "(";
	private final static String GLOBAL_RIGHT_BRACKETS = ")";
	/**
	 * Separator used by getGlobalString, which also appends it after the last field, so a built
	 * string both starts and ends with it.
	 */
	public final static String GLOBAL_AND = "@";
	/**
	 * Joins the start city code and start city name into a single field in getGlobalString.
	 */
	public final static String GLOBAL_LINE = "-";
	//截取符号
	public final static String SPACE = " ";
	
	//常用后缀
	public final static String SUFFIX_CABIN = "舱";
	public final static String SUFFIX_DISCOUNT = "折";
	public final static String SUFFIX_LEAF = "张";
	
	//航班类型键
	public static final String FLIGHT_KEY_DC = "DC";
	/**
	 * Input keys that getFlightType maps to the display texts FLIGHT_TYPE_DC and FLIGHT_TYPE_WF;
	 * any other key maps to an empty string.
	 */
	public static final String FLIGHT_KEY_WF = "WF";
	private final static String PASSENGER_TYPE_ADULT = "成人";
	private final static String PASSENGER_TYPE_CHILDREN = "儿童";
	
	//符号
	private final static String PRICE_SYMBOL = "¥";
	
	//通用校验符
	private final static String GLOBAL_N = "N";
	private final static String GLOBAL_NI = "NI";
	
    //===========================================================
	//校验功能
    //===========================================================
    //CHECK常量
    /** 中文，英文姓名 */
    public static final String CHECK_CHAR_TYPE_NAME = "CHECK_CHAR_TYPE_NAME";
    /** 数字检验 */
    public static final String CHECK_CHAR_TYPE_NUMBER = "CHECK_CHAR_TYPE_NUMBER";
    /** 字母或数字 */
    public static final String CHECK_CHAR_TYPE_CHAR_AND_NUMBER = "CHECK_CHAR_TYPE_CHAR_AND_NUMBER";
    /** 机票检验 */
    public static final String CHECK_CHAR_TYPE_TICKET= "CHECK_CHAR_TYPE_TICKET";
    
    /**
    *
    * [方法简述: 检验]
    * [方法详述:
    * 1、是否必填
    * 2、长度检验
    * 3、按类型检验字符组成]
    * @param mActivity
    * @param input 检验内容
    * @param showNameError 错误显示内容
    * @param allowBlank false--为空时显示信息(必填项)
    * @param mixLength 最小长度，-1为不检验；与maxLength相等时必须等于该长度
    * @param maxLength 最大长度，-1为不检验
    * @param charType 枚举检验CHECK_CHAR_TYPE_CHAR_AND_NUMBER：字母或数字
    * @return
   */
   public static boolean commonCheck(
   		Activity mActivity, String input, String showNameError,
   		boolean allowBlank, int mixLength, int maxLength, String charType){
	   // Stays true until a step fails. Later steps only run while it is still true, so one call
	   // shows at most one dialog.
	   boolean checkSuccess = true;
       // 1、是否必填
       if (!allowBlank && (input == null || input.trim().length() == 0)) {
           // Reached only when the field is required and the input is null or only whitespace.
           // showNameError fills placeholder {0} of the resource message.
           String error = mActivity.getText(R.string.message_is_not_empty).toString();
           error = MessageFormat.format(error, showNameError);
           UtilTool.showMessage(mActivity, error);
           checkSuccess = false;
       }else {
           // 2、长度检验
           if (mixLength == -1 && maxLength == -1) {// 不需检验
           } else if (mixLength == maxLength) {// 必须等于该值
               // A blank input skips every length check, so an optional empty field passes. Length
               // is measured after trimming: with mixLength = maxLength = 11, " 1234567890 " trims
               // to 10 characters and fails, and 11 goes into {1}.
               if (input != null && !("".equals(input.trim())) && input.trim().length() != mixLength) {
		                   String error = mActivity.getText(R.string.message_length).toString();
		                   error = MessageFormat.format(error, showNameError, mixLength);
		                   UtilTool.showMessage(mActivity, error);
		                   checkSuccess = false;
	               }
           } else {// 不等长检验
               // Each bound can be turned off on its own with -1. For example, mixLength 2 and
               // maxLength -1 only rejects one-character input.
               if (mixLength != -1) {
                   if (input != null && !("".equals(input.trim()))
                           && input.trim().length() < mixLength) {
                       String error = mActivity.getText(R.string.message_length_min).toString();
                       error = MessageFormat.format(error, showNameError, mixLength);
                       UtilTool.showMessage(mActivity, error);
                       checkSuccess = false;
                   }
               }
               // Checked only if the minimum passed, so input cannot trigger both a too-short and
               // a too-long message.
               if (checkSuccess && maxLength != -1) {
	                   if (input != null && !("".equals(input.trim()))
	                           && input.trim().length() > maxLength) {
	                       String error = mActivity.getText(R.string.message_length_max).toString();
	                       error = MessageFormat.format(error, showNameError, maxLength);
	                           UtilTool.showMessage(mActivity, error);
	                           checkSuccess = false;
		               }
	               }
	           }
           // 3、 枚举检验
           if (checkSuccess && charType != null && input != null && input.trim().length() > 0) {
               boolean ifLegal = false;
               boolean isNameCheck = false;// 是否为名字检验
               String regex = "";// 保存正则表达式
               String checkWord = "";// 保存提示文字
               /*
                * 1、判断入参属于哪个枚举内容
                * 2、是否为名字检验
                * 3、保存错误的提示文字，以及相关的正则表达式
                */
               if (CHECK_CHAR_TYPE_NAME.equals(charType)) {
                   isNameCheck = true;
		                   //如果输入的都是单字节字符，不做汉字判断
		                   if(input.toCharArray().length != input.getBytes().length) {
		                	   try {
		                		   // A returned '\0' ends the whole check as passed, so the regex
		                		   // never runs. Any other returned char is formatted into the
		                		   // error as {0}, and the method returns false at once.
		                		   char retStringInt =  GBHZUtil.validateGB2312HZ(input);
		                		   if(retStringInt == '\0') {
		                			   // 汉字均合法时不再做正则检验
		                			   return true;
		                		   }
			   			                String error = mActivity.getText(R.string.message_errorname_gb).toString();
			   			                error = MessageFormat.format(error, retStringInt);
			   			                UtilTool.showMessage(mActivity, error);
			   			                return false;
		                	   }
		                	   catch (UnsupportedEncodingException e) {
		                           // An UnsupportedEncodingException from the GB2312 check gets
		                           // its own message and counts as a failure.
		                           String error = mActivity.getText(R.string.message_errorname_nogb).toString();
		                           UtilTool.showMessage(mActivity, error);
		                           return false;
		                	   }
		                   }
                   // Single-byte names must be letters, one slash, then letters. "ZHANG/SAN"
                   // passes, while "ZHANG SAN" or "ZHANG" fails. checkWord stays empty because
                   // name failures use a separate message.
                   regex = "^[a-zA-Z]+/[a-zA-Z]+$";
               } else if (CHECK_CHAR_TYPE_NUMBER.equals(charType)) {// 数字检验
                   regex = "^[0-9]+$";
                   checkWord = mActivity.getText(R.string.message_input_type_number).toString();
               } else if (CHECK_CHAR_TYPE_CHAR_AND_NUMBER.equals(charType)) {// 字母或数字类型
                   regex = "^[0-9a-zA-Z]+$";
                   checkWord =
                           mActivity.getText(R.string.message_input_type_number_and_char)
                                   .toString();
               } else if (CHECK_CHAR_TYPE_TICKET.equals(charType)) {// 机票检验
                   // The whole input must be the literal prefix "479-" followed by exactly ten
                   // digits, e.g. "479-0123456789".
                   regex = "^479-[0-9]{10}$";
                   checkWord = mActivity.getText(R.string.message_input_type_ticket_number).toString();
               }
               // If charType matches none of the four constants, regex stays empty and matches
               // only an empty string. Because the input is non-blank here, an unknown type always
               // fails, with an empty checkWord.
               Pattern pattern = Pattern.compile(regex);
               Matcher matcher = pattern.matcher(input);
               ifLegal = matcher.matches();
               if (!ifLegal) {
                   // Name failures show a fixed message without showNameError. The other types
                   // format {0} as the field name and {1} as the allowed character set.
                   if (isNameCheck) {
                       String error = mActivity.getText(R.string.message_name).toString();
                       UtilTool.showMessage(mActivity, error);
                       checkSuccess = false;
                   } else {
                       String error = mActivity.getText(R.string.message_input_type).toString();
                       error = MessageFormat.format(error, showNameError, checkWord);
                       UtilTool.showMessage(mActivity, error);
                       checkSuccess = false;
                   }
               }
           }
       }
       return checkSuccess;
   }
    
    /**
     * 
     * [方法简述: 时间大小比较]
     * [方法详述: 
     * 1、将两个日期字符串转为整数
     * 2、进行比较，不符合时显示提示信息]
     * @param eventName 页面提示信息
     * @param firstDate 时间1
     * @param secondDate 时间2
     * @param equalFlag true：允许两者相等，false：时间1必须小于时间2
     * @return
     */
    public static boolean checkDate(Activity mActivity, String eventName, String firstDate,
            String secondDate, boolean equalFlag) {
        boolean checkFlag = true;
        
        // Both strings are parsed as ints and compared numerically. Compact digit forms such as
        // yyyyMMdd sort in date order, while dashed forms or non-digits throw
        // NumberFormatException to the caller.
        int firstDateInt = Integer.valueOf(firstDate);
        int secondDateInt = Integer.valueOf(secondDate);
        
        // With equalFlag true, equal values pass (5 vs 5). With false, the first value must be
        // strictly smaller. On failure, eventName itself is the dialog text.
        if (equalFlag) {
            if (firstDateInt > secondDateInt) {
	                showMessage(mActivity, eventName);
                checkFlag = false;
            }
        } else {
            if (firstDateInt >= secondDateInt) {
	                showMessage(mActivity, eventName);
                checkFlag = false;
            }
        }
        return checkFlag;
    }
    
    /**
     * 
     * [方法简述: 是否为儿童]
     * [方法详述: 根据出生日期判断是否儿童]
     * @param mActivity
     * @param birthday
     * @return
     */
    public static boolean isChildCheck(Activity mActivity, String birthday) {
        boolean checkFlag = false;

	        try {
            // A birthday not in yyyy-MM-dd form throws ParseException, which is caught below and
            // reported as not a child.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date birthDate = formatter.parse(birthday);
            
            Calendar cal = new GregorianCalendar();
            cal.setTime(birthDate);
	            Calendar nowCal = Calendar.getInstance();
	            
	            // Milliseconds from the birthday to now. This is negative for a future birthday,
	            // which the range check below then rejects.
	            long diffTime = nowCal.getTimeInMillis() - cal.getTimeInMillis();
	            // Converts milliseconds to years with fixed 365-day years, ignoring leap days, so
	            // the cut-offs can shift by a few days. For example, 3650 days gives 10.0 years.
	            float diffYear = (float) (((diffTime / (float) 1000) / 60) / 60) / 24 / 365;
	            
	            // A child is at least 2 and under 12 years old. An age of 1.9 or 12.0 returns
	            // false.
	            if (diffYear >= 12.0 || diffYear < 2) {
	                checkFlag = false;
	            } else {
	                checkFlag = true;
	            }

	        } catch (ParseException e) {
	            checkFlag = false;
	        }
	        return checkFlag;
	    }

    /**
     * 
     * [方法简述: 身份证号与出生日期是否相等]
     * [方法详述: 身份证号与出生日期是否相等]
     * @param mActivity
     * @param idnumber
     * @param birthday
     * @return
     */
    public static boolean isIDNumberandBirthdayCheck(Activity mActivity, String idnumber,
            String birthday) {
        boolean checkFlag = false;
        
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date birthDate = formatter.parse(birthday);

            SimpleDateFormat formatterGet = new SimpleDateFormat("yyyyMMdd");
            // Re-formats the parsed birthday as yyyyMMdd, so a single-digit month or day that the
            // parser accepted is zero-padded before the comparison.
            String ymd = formatterGet.format(birthDate);
            
            // Characters 6 to 13 of the ID number are compared with the birthday. Numbers shorter
            // than 14 characters return false instead of throwing StringIndexOutOfBoundsException.
            if (idnumber.length() >= 14) {
                String nu = idnumber.substring(6, 14);

                if (nu.equals(ymd)) {
                    checkFlag = true;
                }
              }

            } catch (ParseException e) {
                checkFlag = false;
            }
            return checkFlag;
        }
    //===========================================================
    //页面显示
    //===========================================================
    /**
     * 
     * [方法简述: 页面消息显示]
     * [方法详述: 页面消息显示]
     * @param mActivity
     * @param message
     */
    public static void showMessage(Activity mActivity, String message) {
        // Builds a dialog with the error title and a single OK button that only dismisses it.
        // show() does not wait for the user, so callers such as commonCheck return while the
        // dialog is still visible.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity);
        mBuilder.setTitle(R.string.common_string_title_error);
        mBuilder.setMessage(message);
        mBuilder.setPositiveButton(mActivity.getText(R.string.common_string_button_ok),
                new DialogInterface.OnClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialog, int which) {
	                        dialog.dismiss();
	                    }
	                });
        mBuilder.show();
    }
    

    /**
     * 
     * [方法简述: 页面提示消息显示]
     * [方法详述: 页面提示消息显示]
     * @param mActivity
     * @param message
     */
    public static void showTipsMessage(Activity mActivity, String message) {
        // Same one-button dialog as showMessage, but with the notice title.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity);
        mBuilder.setMessage(message);
        mBuilder.setTitle(R.string.common_string_title_notice);
        mBuilder.setPositiveButton(mActivity.getText(R.string.common_string_button_ok),
                new DialogInterface.OnClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialog, int which) {
	                        dialog.dismiss();
	                    }
	                });
        mBuilder.show();
    }
    
    /**
     * [方法简述: 数字变为两位数]
     * [方法详述: 一位时前面补0]
     * @param toChangeNum
     */
    public static String changeOneToTwoStr(String toChangeNum) {
        // Pads only inputs of length 0 or 1: "7" becomes "07" and "" becomes "0", while "12" and
        // "123" are returned unchanged.
        if (toChangeNum.length() <= 1) {
            toChangeNum = "0" + toChangeNum;
        }
        return toChangeNum;
    }
    
    /**
     * [方法简述: 获取指定时间的星期]
     * [方法详述: 根据输入的时间得出该时间星期]
     * @param calendarDate
     * @return
     */
    public static String getWeek(Calendar calendarDate) {
        String weekDate = "星期";
        // Calendar.DAY_OF_WEEK numbers Sunday as 1 through Saturday as 7. The matching character
        // is appended to the fixed prefix, so a value outside 1 to 7 would return the prefix
        // alone.
        if(1 == calendarDate.get(Calendar.DAY_OF_WEEK)) {
            weekDate += "日";
        }else if(2 == calendarDate.get(Calendar.DAY_OF_WEEK)) {
            weekDate += "一";
        }else if( 3 == calendarDate.get(Calendar.DAY_OF_WEEK)) {
            weekDate += "二";
        }else if(4 == calendarDate.get(Calendar.DAY_OF_WEEK)) {
            weekDate += "三";
        }else if( 5 == calendarDate.get(Calendar.DAY_OF_WEEK)) {
            weekDate += "四";
        }else if(6 == calendarDate.get(Calendar.DAY_OF_WEEK)) {
            weekDate += "五";
        }else if( 7 == calendarDate.get(Calendar.DAY_OF_WEEK)) {
            weekDate += "六";
        }
        
        return weekDate;
        
    }

    /**
     * [方法简述: 获取指定时间的星期]
     * [方法详述: 根据输入的时间得出该时间星期，周日格式]
     * @param calendarDate
     * @return
     */
    public static String getWeekShort(Calendar calendarDate) {
        String weekDate = "";
        // Uses the same 1 = Sunday numbering as getWeek but starts from an empty string, so an
        // unmatched value returns "".
        if(1 == calendarDate.get(Calendar.DAY_OF_WEEK)) {
            weekDate += "周日";
        }else if(2 == calendarDate.get(Calendar.DAY_OF_WEEK)) {
            weekDate += "周一";
        }else if(3 == calendarDate.get(Calendar.DAY_OF_WEEK)) {
            weekDate += "周二";
        }else if(4 == calendarDate.get(Calendar.DAY_OF_WEEK)) {
            weekDate += "周三";
        }else if(5 == calendarDate.get(Calendar.DAY_OF_WEEK)) {
            weekDate += "周四";
        }else if(6 == calendarDate.get(Calendar.DAY_OF_WEEK)) {
            weekDate += "周五";
        }else if(7 == calendarDate.get(Calendar.DAY_OF_WEEK)) {
            weekDate += "周六";
        }
        
        return weekDate;
    }

    /**
     * [方法简述: 小窗口]
     * [方法详述: 使用默认的查询中提示信息]
     * @param context
     * @return
     */
    public static ProgressDialog getProgressDialog(Context context) {
        // Falls back to the default "selecting" message resource and the notice title in the
        // overload below.
        String progressMessageString = context.getText(R.string.message_now_select).toString();
        return getProgressDialog(context, progressMessageString);
    }
    
    /**
     * [方法简述: 小窗口]
     * [方法详述: 传入提示信息]
     * @param context
     * @param progressMessageString
     * @return
     */
    public static ProgressDialog getProgressDialog(Context context, String progressMessageString) {
        String titleString = context.getText(R.string.common_string_title_notice).toString();
        // ProgressDialog.show displays the dialog immediately as indeterminate (true) and not
        // cancelable (false). The caller must keep the returned dialog and dismiss it.
        return ProgressDialog.show(context, titleString, progressMessageString, true, false);
    }
    
    public static String getTimeFormat(String t) {
        // replaceAll treats "-" as a regex, which matches a literal dash, so every dash becomes a
        // slash.
        return t.replaceAll("-", "/");
    }
    
    /**
     * [方法简述: 获取航班类型]
     * [方法详述: 转换航类型到显示]
     * @param flightType
     * @return
     */
    public static String getFlightType(String flightType) {
        String type = "";
        
        // A null or unrecognised key falls through and returns "".
        if (FLIGHT_KEY_DC.equals(flightType)) {
            type = FLIGHT_TYPE_DC;
        } else if(FLIGHT_KEY_WF.equals(flightType)) {
            type = FLIGHT_TYPE_WF;
        }
        return type;
    }
    
    /**
     * [方法简述: 获取价格显示]
     * [方法详述: 加价格符号]
     * @param price
     * @return
     */
    public static String getPrice(String price) {
        // Plain concatenation with no number formatting. A null price yields the symbol followed
        // by "null".
        return PRICE_SYMBOL + price;
    }
    
    /**
     * [方法简述: 内容加后缀]
     * [方法详述: 拼接字符串后缀]
     * @param item
     * @param word
     * @return
     */
    public static String addSuffix(String item, String word) {
        return item + word;
    }
    
    /**
     * [方法简述: 获取订单状态]
     * [方法详述: 0：未支付、1：已支付、2：订单取消]
     * @param orderStatus
     * @return
     */
    public static String getOrderStatus(String orderStatus) {
        String stausName = "";
        
        // Codes other than "0", "1" and "2", including null, return "".
        if ("0".equals(orderStatus)) {// 0：未支付
            stausName = ORDER_STATUS_UNPAID; // 未支付
        } else if ("1".equals(orderStatus)) {// 1：已支付
            stausName = ORDER_STATUS_PAID; // 已支付
        } else if ("2".equals(orderStatus)) {// 2：订单取消
	            stausName = ORDER_STATUS_CANCEL; // 订单取消
	        }
	        
	        return stausName;
	    }
	    
    /**
     * [方法简述: 航班的城市数据处理]
     * [方法详述: 城市―城市(类型)]
     * @param startCity
     * @param targetCity
     * @param flightType
     * @return
     */
    public static String getFlightCity(String startCity, String targetCity,
            String flightType) {
        // For example, start "A", target "B" and type "DC" give "A―B(单程)". An unknown type gives
        // "A―B()" because getFlightType returns "".
        String flightCity = startCity + GLOBAL_DASH + targetCity + GLOBAL_LEFT_BRACKETS
                + UtilTool.getFlightType(flightType) + GLOBAL_RIGHT_BRACKETS;
        
	        return flightCity;
	    }
    
	    /**
	     * [方法简述: 获取乘机人类型]
	     * [方法详述: 根据类型编号，获取类型]
	     * @param passengerType
	     * @return
	     */
	    public static String getPassengerType(String passengerType) {
	        StringBuilder sbType = new StringBuilder();
	        
	        sbType.append(GLOBAL_LEFT_BRACKETS);
	        // Only "0" means adult. Every other value, including null, is shown as a child, and
	        // the result is always wrapped in parentheses, e.g. "(成人)".
	        if ("0".equals(passengerType)) {// 0：成人
	            sbType.append(PASSENGER_TYPE_ADULT); // 成人
	        } else {
	            sbType.append(PASSENGER_TYPE_CHILDREN);
	        }
	        sbType.append(GLOBAL_RIGHT_BRACKETS);
	        
	        return sbType.toString();
	    }
	    
    /**
     * [方法简述: 取手机号]
     * [方法详述: 取第一个空格之前的部分]
     * @param phoneNumber
     * @return
     */
	    public static String getPhoneNumber(String phoneNumber) {

        // split takes SPACE as a regex and the first piece is kept: "abc def" gives "abc", an
        // input with no space is returned whole, and a leading space gives "".
        String number = phoneNumber.split(SPACE)[0];

            return number;
        }
        
    /**
     * [方法简述: 是否为空]
     * [方法详述: 空、长度为0]
     * @param params
     * @return
     */
    public static boolean isNull(String params) {
        boolean result = false;

        // Whitespace-only input counts as empty, because the trimmed-length test covers it.
        if(params == null || "".equals(params) || params.trim().length() == 0) {
            result = true;
        }
        return result;
    }
    
    /**
     * [方法简述: 获取办票全局参数]
     * [方法详述: 各参数以@连接]
     * @param landModel
     * @return
     */
    public static String getGlobalString(FlightLandModel landModel) {
        // The start city code is read once more here so it can be joined with the city name into
        // one combined field.
        String startCityCode = landModel.getStartCityCode();
        String startCity = landModel.getStartCity();
        
        //"" + cardType + name + identityCard + flightNumber + startCityCode + targetCityCode + flightDate + startFlyTime + (startCityCode-startCity) + N
        String[] globalParamsArr = {"", landModel.getCardType(), landModel.getName(), landModel.getIdentityCard(),
                    landModel.getFlightNumber(), landModel.getStartCityCode(), landModel.getTargetCityCode(),
                    landModel.getFlightDate(), landModel.getStartFlyTime(), startCityCode + GLOBAL_LINE
                    + startCity, GLOBAL_N};

        //根据定制的结构，拼接字符串
        StringBuilder sbGlobal = new StringBuilder();
        // Every element, including the leading empty one and the trailing GLOBAL_N, is followed by
        // GLOBAL_AND. The 11 elements produce output like "@cardType@name@…@code-city@N@". A null
        // getter value is appended as "null".
        for(int index = 0; index < globalParamsArr.length; index ++) {
            sbGlobal.append(globalParamsArr[index]);
            sbGlobal.append(GLOBAL_AND);
            }
        
        return sbGlobal.toString();
        }
        
        /**
         * [方法简述: 传入的字符串是否为Email]
         * [方法详述: 传入内容]
         * @param email
         * @return
         */
        public static boolean checkEmail(String email) {
            boolean flag = true;
            // Inputs longer than 50 characters are rejected before the regex runs.
            if (email.length() > 50) {
                flag = false;
                return flag;
            }
            // The whole string must match: a local part, "@", a domain and at least one
            // dot-separated suffix. "a.b@c-d.com" passes, while "a@b" fails because it has no dot.
            final String check = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(email);
            flag = matcher.matches();
            return flag;
        }
        
    /**
     * [方法简述: 判断输入的证件号是否正确]
     * [方法详述: 身份证正确性校验未启用，始终返回true]
     * @param idcard
     * @return
     */
    public static boolean isIdcard(String idcard) {
        boolean flag = true;

        return flag;
	    }
    
    /**
     * [方法简述: 日期验证]
     * [方法详述: 根据输入的年月日，得出日期正确性]
     * @param year
     * @param month
     * @param day
     * @return
     */
    private static boolean checkDate(int year, int month, int day) {
        // Valid years run from 1900 to the current calendar year inclusive, and months from 1 to
        // 12.
        if (year < 1900 || year > Calendar.getInstance().get(Calendar.YEAR)) {
            return false;
        }
        if (month < 1 || month > 12) {
            return false;
        }
        // These seven months allow days 1 to 31, February allows 1 to 28 or 1 to 29 depending on
        // isfullYear, and the remaining months allow 1 to 30.
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10
                || month == 12) {
            if (day > 31 || day < 1) {
                return false;
            }
        } else {
            if (month == 2) {
                if (isfullYear(year)) {
                    if (day > 29 || day < 1) {
                        return false;
                    }
                } else {
                    if (day > 28 || day < 1) {
                        return false;
                    }
                }
            } else {
                if (day > 30 || day < 1) {
                    return false;
                }
            }
        }
        return true;

    }

    /**
     * [方法简述: 闰年]
     * [方法详述: 是否闰年]
     * @param year
     * @return
     */
    private static boolean isfullYear(int year) {
        // Gregorian rule: divisible by 4 but not by 100, or divisible by 400. So 2000 is a leap
        // year and 1900 is not.
        if (((year % 4 == 0) && (year % 100 != 0)) || year % 400 == 0) {
            return true;
        }
        return false;
    }
    
    //===========================================================
    //页面跳转
    //===========================================================

    /**
     *
     * [方法简述: 显示错误页面]
     * [方法详述: 服务错误时弹出提示，其它错误跳转错误页面]
     * @param errorCode
     */
    public static void showErrorActivityPage(Activity mActivity, String errorCode) {
	        // 显示错误页面
        if ("serviceError".equals(errorCode)) {
            // The code "serviceError" only shows a dialog and the user stays on the page.
            showMessage(mActivity, mActivity.getText(R.string.service_error_message).toString());
        } else {
            // Every other code, including null, opens ErrorActivity with the code under
            // "errorCodeKey" and finishes the current page, so Back does not return to it.
            Intent mIntent = new Intent(mActivity, ErrorActivity.class);
        
            Bundle bun = new Bundle();
            bun.putString("errorCodeKey", errorCode);
        mIntent.putExtras(bun);
	        mActivity.startActivity(mIntent);
	        mActivity.finish();
	        }
	    }
    
    /**
     * [方法简述: 服务器异常]
     * [方法详述: 显示服务器异常信息，点击确定关闭当前页面]
     * @param mActivity
     */
    public static void showErrorMessageAndReturn(final Activity mActivity) {
        // 显示错误信息
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity);
        mBuilder.setTitle(R.string.common_string_title_error);
        mBuilder.setMessage(mActivity.getText(R.string.service_error_message).toString());
        mBuilder.setPositiveButton(mActivity.getText(R.string.common_string_button_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The page closes only after the user confirms. mActivity is declared
                        // final so the click listener can use it.
                        mActivity.finish();
	                    }
                });
        mBuilder.show();
    }
    
    /**
     * [方法简述: 是否已登录]
     * [方法详述: ]
     * @param mActivity
     * @return
     */
    public static boolean isLogin(Activity mActivity){
        boolean result = false;
        //判断当前用户ID是否为空
        if(ResourceData.getInstance().getUserID() != null
        		&& !ResourceData.getInstance().getUserID().equals("")){
        	result = true;
        }
        return result;
    }
    
    
    /**
     * [方法简述: 退出登录]
     * [方法详述: ]
     * @param mActivity
     */
    public static void logOut(final Activity mActivity){
        
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity);
        mBuilder.setTitle(R.string.LOGOUT_MESSAGE_TITLE);
        mBuilder.setMessage(R.string.LOGOUT_MESSAGE_CONTENT);
        // The dialog cannot be dismissed with Back or an outside tap, so the user must choose one
        // of the two buttons.
        mBuilder.setCancelable(false);
        // The confirming "yes" text sits in the negative-button slot. Only this button clears the
        // session, while the positive-button "no" only closes the dialog.
        mBuilder.setNegativeButton(
        mActivity.getText(R.string.LOGIN_CHOICE_YES),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //清除当前登录用户信息
                ResourceData.getInstance().setMobileNumber("");
                ResourceData.getInstance().setName("");
                ResourceData.getInstance().setPassword("");
                // Emptying the user ID is what makes isLogin return false. The user is then sent
                // to the function-choice screen through commonFirstPageSystemBack.
                ResourceData.getInstance().setUserID("");
                //跳回主页
                commonFirstPageSystemBack(mActivity);
	                }
	            });
	            
        mBuilder.setPositiveButton(
        mActivity.getText(R.string.LOGIN_CHOICE_NO),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
	                }
	            });
	            
        mBuilder.show();
	        }
    
    
	    
    /**
     * [方法简述: 往文件写数据]
     * [方法详述: 写入失败时不处理]
     * @param mActivity 当前页面
     * @param fileName 文件名称
     * @param content 要写入的内容
     */
    public static void writeFile(Activity mActivity, String fileName, String content){
    	try{
    		// MODE_PRIVATE replaces any existing file of that name with the new content. Any
    		// exception is caught and dropped, so callers cannot tell whether the write succeeded.
    		FileOutputStream outputStream = mActivity.openFileOutput(fileName, Context.MODE_PRIVATE);
            OutputStreamWriter outWriter = new OutputStreamWriter(outputStream);
            outWriter.write(content);
            // Closing the writer flushes its buffered characters before the underlying stream
            // closes.
            outWriter.close();
            outputStream.close();
    	}catch (Exception e) {
        	
        }
    }
	    
    /**
     * [方法简述: 存放的文件是否存在]
     * [方法详述: 判断存放的文件目前是否已存在]
     * @param mActivity 当前页面
     * @param fileName 文件名称
     * @return true:存在  false:不存在
     */
    public static boolean isDatFileExist(Activity mActivity, String fileName){
    	boolean isExist = false;
    	String[] dirs = mActivity.fileList();
		if(dirs != null && dirs.length > 0){
			for(String item : dirs){
				// The match is by substring, so a stored file whose name merely contains fileName,
				// such as "old_login.dat" for "login.dat", also counts as existing.
				if(item.indexOf(fileName) > -1){
					isExist = true;
					break;
				}
			}
		}
    	return isExist;
    }
    
    /**
     * [方法简述: 读取文件(登录)]
     * [方法详述: ]
     * @return
     */
    public static String readLoginFileContent(Activity mActivity){
        String fileContent = "";
        
    	try{
           	String fileName = "login.dat";
           	FileInputStream inputStream = mActivity.openFileInput(fileName);
            InputStreamReader inReader = new InputStreamReader(inputStream);   
            BufferedReader buffer = new BufferedReader(inReader);   
            StringBuilder content = new StringBuilder();   
            String line;   
            // readLine strips line terminators, so a file with several lines comes back as one
            // string with no separators between them.
            while((line = buffer.readLine()) != null){   
                content.append(line);   
            } 
            buffer.close();   
            inReader.close(); 
            inputStream.close();
            fileContent = content.toString();
           }catch (Exception e) {
            // On any read failure, such as a missing file, the login and info screens get an
            // unchecked RuntimeException they must handle. Other screens are sent to the error
            // page, and "" is returned.
            if (mActivity instanceof LoginActivity || mActivity instanceof InfoActivity) {
                throw new RuntimeException();
            } else {
                showErrorActivityPage(mActivity, "uiError");
            }
        }
        return fileContent;
    }
    
    /**
     * [方法简述: 读取文件(用户session)]
     * [方法详述: ]
     * @return
     */
    public static String[] getUserSessionFromFile(Activity mActivity) {
    	String fileName = "userSession.dat";
        // This default of three null elements is returned when the read fails on a screen that is
        // not LoginActivity or InfoActivity.
        String[] fileContent = new String[3];

        try {

            FileInputStream inputStream = mActivity.openFileInput(fileName);
            InputStreamReader inReader = new InputStreamReader(inputStream);
            BufferedReader buffer = new BufferedReader(inReader);
            StringBuilder content = new StringBuilder();
            String line;
            while ((line = buffer.readLine()) != null) {
                content.append(line);
            }
            buffer.close();
            inReader.close();
            inputStream.close();

            // The pipe is escaped because split takes a regex. "a|b|c" gives three elements, while
            // trailing empty fields are dropped, so "a||" gives just ["a"].
            fileContent = content.toString().split("\\|");
        } catch (Exception e) {

            if (mActivity instanceof LoginActivity || mActivity instanceof InfoActivity) {
                throw new RuntimeException();
            } else {
                showErrorActivityPage(mActivity, "uiError");
            }

	        }
	        return fileContent;
	    }
    
    /**
     * 
     * [方法简述: 首页系统回退]
     * [方法详述: ]
     * @param mActivity
     */
    public static void commonFirstPageSystemBack(Activity mActivity) {
        Intent intent = new Intent();
        intent.setClass(mActivity, FunctionChoiseActivity.class);
        // 清除栈中目标Activity之上的所有Activity
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing FunctionChoiseActivity
        // in the task and brings it back. The calling activity is not finished here in any other
        // way.
        mActivity.startActivity(intent);
    }
		   
    
    /**
     * [方法简述: 获取条目宽度]
     * [方法详述: 显示与字符长度的条目匹配]
     * @param str
     * @return
     */
    public static int getDisplayEms(String str) {

    	int maxWidth = 0;

    	char[] ch = str.toCharArray();
    	
    	int size = ch.length;
    	
    	// Width units per character are 15 for A to Z, 20 for characters taking more than one byte
    	// in the default charset, 15 for 'm' or 'w', and 10 for anything else. For example, "Abm中"
    	// gives 15 + 10 + 15 + 20 = 60.
    	for(int i=0; i<size; i++) {
    		//大写字母
    		if(ch[i] >= 65 && ch[i] <= 90) {
    			maxWidth += 15;
        	} else if(String.valueOf(ch[i]).getBytes().length > 1) {
        		//双字节
        		maxWidth += 20;
        	} 
        	//m、w较宽
        	else if(ch[i] == 109 || ch[i] == 119) {
        		maxWidth += 15;
        	} else {
        		maxWidth += 10;
        	}
        }

    	return maxWidth;
    }
    
    /**
     * 
     * [方法简述: 获取当前日期]
     * [方法详述: 格式yyyy-MM-dd]
     * @return
     */
    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        //获取系统时间
        int yearToday = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, which is why 1 is added before padding below.
        int monthToday = calendar.get(Calendar.MONTH);
        int dayToday = calendar.get(Calendar.DAY_OF_MONTH);

        StringBuilder sbCurrentDate = new StringBuilder();

        // The year is appended unpadded, while month and day are zero-padded to two digits by
        // changeOneToTwoStr, giving the yyyy-MM-dd form.
        sbCurrentDate.append(yearToday);
        sbCurrentDate.append("-");
        sbCurrentDate.append(UtilTool.changeOneToTwoStr(String.valueOf(monthToday + 1)));
        sbCurrentDate.append("-");
        sbCurrentDate.append(UtilTool.changeOneToTwoStr(String.valueOf(dayToday)));
        
        return sbCurrentDate.toString();
    }
}
