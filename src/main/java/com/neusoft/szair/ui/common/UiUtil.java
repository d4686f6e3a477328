/*
 * Holds stateless helpers used across the UI. Toasts, resources, network checks and the device id
 * all go through the application context from SzAirApplication, so they need its onCreate to have
 * run. The age checks build on getYear. commonCheck combines the length rules with the
 * character-type patterns and the name helpers, showing a toast for the first rule that fails.
 */
package com.neusoft.szair.ui.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.util.DateUtils;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/**
 * 界面公用方法：提示、资源、网络、输入校验、日期与金额格式。
 */
public class UiUtil {

	/**
	 * This single pattern is used both for formatting dates and for parsing birthdays.
	 */
	private static final String DATE_FORMAT = "yyyy-MM-dd";

	public static String getString(int resId) {
		return SzAirApplication.getAppContext().getString(resId);
	}

	public static void showToast(int resId) {
		showToast(getString(resId));
	}

	public static void showToast(String text) {
		// This uses the application context, so no Activity is needed. Toast still has to be shown
		// from a thread with a Looper.
		Toast.makeText(SzAirApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
	}

	public static void showLongToast(String text) {
		Toast.makeText(SzAirApplication.getAppContext(), text, Toast.LENGTH_LONG).show();
	}

	public static boolean isNetAvailable() {
		ConnectivityManager cm = (ConnectivityManager) SzAirApplication.getAppContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// No connectivity service, or no active network, counts as offline.
		return info != null && info.isConnected();
	}

	public static int dip2px(Context context, float dp) {
		// The 0.5 rounds to the nearest pixel. 11dp at density 1.5 is 16.5, plus 0.5 gives 17.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** 以省内存的方式读取图片资源 */
	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		return BitmapFactory.decodeStream(context.getResources().openRawResource(resId), null, opt);
	}

	/** 页面销毁时解除背景图引用 */
	public static void unbindDrawables(View view) {
		if (view == null) {
			return;
		}
		if (view.getBackground() != null) {
			// Clearing the callback stops the drawable from pointing back at the view.
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				unbindDrawables(group.getChildAt(i));
			}
			// AdapterView throws on removeAllViews, so its children are only unbound, not removed.
			if (!(view instanceof AdapterView)) {
				group.removeAllViews();
			}
		}
	}

	/** 输入框获得焦点时隐藏提示文字，失去焦点时恢复 */
	public static void editStyle(final EditText editText) {
		// The hint is captured once. A hint set later is overwritten with this one when focus is
		// lost.
		final CharSequence hint = editText.getHint();
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				editText.setHint(hasFocus ? null : hint);
			}
		});
	}

	/** 本机标识，首次使用时生成并保存 */
	public static String getUUID() {
		SharedPreferences sp = SzAirApplication.getAppContext().getSharedPreferences("device_uuid",
				Context.MODE_PRIVATE);
		String uuid = sp.getString("uuid", null);
		// The first call generates and commits an id. Later calls return the same value until the
		// app's data is cleared.
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			sp.edit().putString("uuid", uuid).commit();
		}
		return uuid;
	}

	/** 全角字符转半角 */
	public static String ToDBC(String input) {
		if (input == null) {
			return null;
		}
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// 12288 becomes a plain space. Codes 65281 to 65374 are shifted down by 65248, so
			// 65313 becomes 65. Other characters are kept.
			if (c[i] == 12288) {
				c[i] = ' ';
			} else if (c[i] > 65280 && c[i] < 65375) {
				c[i] = (char) (c[i] - 65248);
			}
		}
		return new String(c);
	}

	public static String valueFormat(double value) {
		// "0.##" keeps at most two decimals and drops trailing zeros: 12.50 becomes "12.5" and 3.0
		// becomes "3".
		return new DecimalFormat("0.##").format(value);
	}

	public static String getDayAfterTomorrowTime() {
		Calendar cal = Calendar.getInstance();
		// This takes the device's current local date plus two days.
		cal.add(Calendar.DATE, 2);
		return new SimpleDateFormat(DATE_FORMAT).format(cal.getTime());
	}

	/** birthday到date时的周岁；日期无法识别时返回-1 */
	public static int getYear(String birthday, String date) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		Calendar birth = Calendar.getInstance();
		Calendar on = Calendar.getInstance();
		try {
			birth.setTime(sdf.parse(DateUtils.getDisplayDate(birthday)));
			// Both strings pass through DateUtils.getDisplayDate before being parsed with the
			// yyyy-MM-dd pattern.
			on.setTime(sdf.parse(DateUtils.getDisplayDate(date)));
		} catch (ParseException e) {
			return -1;
		}
		int years = on.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
		// A year is taken off when the birthday has not been reached yet. Born 2010-06-15, on
		// 2022-06-14, the years give 12, but the same month with day 14 before 15 makes it 11.
		if (on.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
				|| on.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
				&& on.get(Calendar.DATE) < birth.get(Calendar.DATE)) {
			years--;
		}
		return years;
	}

	private static int ageToday(String birthday) {
		return getYear(birthday, new SimpleDateFormat(DATE_FORMAT).format(new Date()));
	}

	/** 成人：满12周岁 */
	public static boolean isAdultCheck(String birthday) {
		// An unreadable birthday gives -1, so it fails the adult, child and baby checks alike.
		return ageToday(birthday) >= 12;
	}

	/** 儿童：满2周岁未满12周岁 */
	public static boolean isChildCheck(String birthday) {
		int age = ageToday(birthday);
		return age >= 2 && age < 12;
	}

	/** 婴儿：已出生未满2周岁 */
	public static boolean isBabyCheck(String birthday) {
		int age = ageToday(birthday);
		// A birthday in the future gives a negative age and is rejected.
		return age >= 0 && age < 2;
	}

	public static boolean isMobile(String mobile) {
		// This means exactly 11 digits with 1 first.
		return mobile != null && mobile.matches("^1[0-9]{10}$");
	}

	public static boolean isEmail(String email) {
		// The 50-character cap is checked before the pattern runs.
		return email != null && email.length() <= 50
				&& email.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
	}

	/** 身份证号：15位数字，或18位且校验位正确 */
	public static boolean isIdentification(String id) {
		if (id == null) {
			return false;
		}
		// 15-digit numbers are accepted without any check digit.
		if (id.matches("^[0-9]{15}$")) {
			return true;
		}
		if (!id.matches("^[0-9]{17}[0-9Xx]$")) {
			return false;
		}
		// Each of the first 17 digits is multiplied by its weight and summed. sum % 11 then
		// indexes "10X98765432"; a remainder of 2, for example, requires the last character to be
		// X. Lowercase x is accepted through toUpperCase.
		int[] weight = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * weight[i];
		}
		return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
	}

	/** 常旅客卡号：CA加数字 */
	public static boolean isFHCard(String card) {
		// Only an uppercase "CA" prefix matches, followed by at least one digit.
		return card != null && card.matches("^CA[0-9]+$");
	}

	/** 票号：3位航空公司代码加10位数字，中间可带“-” */
	public static boolean isTicketNo(String ticketNo) {
		// Both "123-4567890123" and "1234567890123" pass.
		return ticketNo != null && ticketNo.matches("^[0-9]{3}-?[0-9]{10}$");
	}

	/** 不含汉字等双字节字符，按英文姓名处理 */
	public static boolean isEnglish(String name) {
		if (TextUtils.isEmpty(name)) {
			return false;
		}
		for (int i = 0; i < name.length(); i++) {
			// Only characters above 127 count as non-English, so digits, spaces and punctuation
			// still pass.
			if (name.charAt(i) > 127) {
				return false;
			}
		}
		return true;
	}

	/** 英文姓名“姓/名”中姓与名各至少两个字母 */
	public static boolean checkNameFormat(Context context, String name) {
		int slash = name.indexOf('/');
		// "Li/Ming" has the slash at index 2 with 4 letters after, so it passes. "L/Ming" and
		// names with no slash (index -1) fail and show the toast.
		if (slash < 2 || name.length() - slash - 1 < 2) {
			showToast(R.string.english_passenger_name_more2);
			return false;
		}
		return true;
	}

	/**
	 * 输入校验：必填、长度（-1为不限，上下限相等为定长）、字符类型；不通过时提示并返回false。
	 */
	public static boolean commonCheck(Context context, String input, String fieldName,
			boolean allowBlank, int minLength, int maxLength, String charType) {
		// Length is measured on the trimmed value, but the character checks below run on the
		// original input, so surrounding spaces make those patterns fail.
		String value = input == null ? "" : input.trim();
		if (value.length() == 0) {
			if (!allowBlank) {
				showToast(MessageFormat.format("{0}不能为空", fieldName));
				return false;
			}
			return true;
		}
		// Equal bounds require an exact length: with 6 and 6, "12345" fails. Otherwise the minimum
		// is checked first, and the maximum only when the minimum passed.
		if (minLength != -1 && minLength == maxLength) {
			if (value.length() != minLength) {
				showToast(MessageFormat.format("{0}必须为{1}位", fieldName, minLength));
				return false;
			}
		} else if (minLength != -1 && value.length() < minLength) {
			showToast(MessageFormat.format("{0}不能少于{1}位", fieldName, minLength));
			return false;
		} else if (maxLength != -1 && value.length() > maxLength) {
			showToast(MessageFormat.format("{0}不能超过{1}位", fieldName, maxLength));
			return false;
		}
		if (charType == null) {
			return true;
		}
		String regex;
		String typeWord;
		if ("CHECK_CHAR_TYPE_NAME".equals(charType)) {
			// Non-ASCII names go to GBHZUtil, which returns the first unrecognised character or 0.
			// That path returns directly and skips the English pattern.
			if (!isEnglish(input)) {
				// 中文姓名：每个汉字须在GB2312字库中
				try {
					char bad = GBHZUtil.validateGB2312HZ(context, input);
					if (bad != 0) {
						showToast(MessageFormat.format("姓名中的“{0}”无法识别，请用拼音代替", String.valueOf(bad)));
						return false;
					}
					return true;
				} catch (UnsupportedEncodingException e) {
					showToast("姓名无法识别");
					return false;
				}
			}
			// An English name must be letters, exactly one slash, then letters, for example
			// "LI/MING".
			if (!input.matches("^[a-zA-Z]+/[a-zA-Z]+$")) {
				showToast("英文姓名格式为“姓/名”，只能由字母和一个斜线组成");
				return false;
			}
			return true;
		} else if ("CHECK_CHAR_TYPE_NUMBER".equals(charType)) {
			regex = "^[0-9]+$";
			typeWord = "数字";
		} else if ("CHECK_CHAR_TYPE_CHAR_AND_NUMBER".equals(charType)) {
			regex = "^[0-9a-zA-Z]+$";
			typeWord = "字母或数字";
		} else if ("CHECK_CHAR_TYPE_TICKET".equals(charType)) {
			// The airline prefix is optional here, so a bare 10-digit number passes, unlike
			// isTicketNo.
			regex = "^([0-9]{3}-?)?[0-9]{10}$";
			typeWord = "13位票号";
		} else {
			// An unrecognised charType skips character checks and passes.
			return true;
		}
		if (!input.matches(regex)) {
			showToast(MessageFormat.format("{0}只能输入{1}", fieldName, typeWord));
			return false;
		}
		return true;
	}
}
