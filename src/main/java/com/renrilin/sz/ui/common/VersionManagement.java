/*
 * Keeps a single shared registry of content keys and two separate stores for each key's text. One
 * store is the StCacheHelper cache under MyApplication.VersionManagerStr, filled from
 * GlobalApi.getVersionContent. The other is a private "<key>.dat" file whose first line holds a
 * version and whose remaining lines hold the content. loadContentString prefetches every key
 * seeded in contentMap, and getContentString serves one key from the cache, refreshing it in the
 * background. writeFile must have produced a key's file before readFileContent or
 * getContentFromFlie can read it; otherwise the read fails into an error page or an exception.
 */
package com.renrilin.sz.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.service.ServiceException;
import com.renrilin.sz.ui.login.InfoActivity;
import com.renrilin.sz.ui.login.LoginActivity;
import com.fenvavik.util.StCacheHelper;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 版本管理类
 */
public class VersionManagement {

	/**
	 * Created on the first getInstance call and returned by every later call, so all callers share
	 * one contentMap.
	 */
	private static VersionManagement instance;

	/** 登录页提示信息key */
	public static String KEY_REGISTER_NOTICE = "001";

	/** 城市航站三字码key */
	public static String KEY_AIRPORT_LIST = "002";
	
	/** 值机机场列表key */
	public static String KEY_FLICHECKIN_AIRPORT_LIST = "200";
	
	/** 当前时间是否可定票key */
	public static String KEY_TICKETBOOKING_ENABLE = "201";
	
	/** 当前时间是否可值机key */
	public static String KEY_CHECKIN_ENABLE = "202";
	
	/** 订单旅客须知key */
	public static String KEY_ORDER_INFO_RULE = "203";
	
	/** 银行卡信息key */
	public static String KEY_BANK_INFOS = "210";
	
	/** 支付方式列表key */
	public static String KEY_PAY_TYPE_INFOS = "211";
	
	/** 购票页提示信息key */
	public static String KEY_TICKETBOOKING_NOTICE = "003";

	/** 银行卡列表key */
	public static String KEY_BANKLIST = "004";

	/** 机票改签退票提示信息key */
	public static String KEY_TICKETCHECK_NOTICE = "005";

	/** 信息重要性文案key */
	public static String KEY_INFOMATION_URL = "006";

	/** 支付页提示信息key */
	public static String KEY_PAY_NOTICE = "007";

	/** 无机场城市列表key */
	public static String KEY_CITY_LIST = "008";

	/** 值机旅客须知key */
	public static String KEY_CHECKIN_NOTICE = "009";

	/** 常规版本更新控制key */
	public static String KEY_VERSION_CONTROL = "010";

	/** 临时更新控制标识key */
	public static String KEY_VERSION_CLIENT_CONTROL = "012";

	/** 登录页资源文件版本号key */
	public static String KEY_100 = "100";

	/** 注册页资源文件版本号key */
	public static String KEY_101 = "101";

	/** 注册流程提示资源文件版本号key */
	public static String KEY_102 = "102";

	/** 市场推广提示资源文件版本号key */
	public static String KEY_103 = "103";

	/** 我的资产首页资源文件版本号key */
	public static String KEY_104 = "104";

	/** 我的机票资源文件版本号key */
	public static String KEY_105 = "105";

	/** 我的消息资源文件版本号key */
	public static String KEY_106 = "106";

	/** 设置资源文件版本号key */
	public static String KEY_107 = "107";

	/** 银行卡首页资源文件版本号key */
	public static String KEY_108 = "108";

	/** 绑定银行卡资源文件版本号key */
	public static String KEY_109 = "109";

	/** 购物券首页资源文件版本号key */
	public static String KEY_110 = "110";

	/** 购物券二维码领取资源文件版本号key */
	public static String KEY_111 = "111";

	/** 购物券领取成功资源文件版本号key */
	public static String KEY_112 = "112";

	/** 购物券晒登机牌页面资源文件版本号key */
	public static String KEY_113 = "113";

	/** 购物券登机牌领取成功资源文件版本号key */
	public static String KEY_114 = "114";

	/** 购物券领用失败资源文件版本号key */
	public static String KEY_115 = "115";

	/** 购物券列表页资源文件版本号key */
	public static String KEY_116 = "116";

	/** 购物券详情页资源文件版本号key */
	public static String KEY_117 = "117";

	/** 账户明细资源文件版本号key */
	public static String KEY_118 = "118";

	/** 总资产页资源文件版本号key */
	public static String KEY_119 = "119";

	/** 修改密码页资源文件版本号key */
	public static String KEY_120 = "120";

	/** 邮政地址列表页资源文件版本号key */
	public static String KEY_121 = "121";

	/** 增加/修改地址页资源文件版本号key */
	public static String KEY_122 = "122";

	/** 修改用户信息页资源文件版本号key */
	public static String KEY_123 = "123";

	/** 我的好友资源文件版本号key */
	public static String KEY_124 = "124";

	/** 扫登机牌新增旅客资源文件版本号key */
	public static String KEY_125 = "125";

	/** 预订页资源文件版本号key */
	public static String KEY_126 = "126";

	/** 预定页-选择行程资源文件版本号key */
	public static String KEY_127 = "127";

	/** 预定页-选择乘机人资源文件版本号key */
	public static String KEY_128 = "128";

	/** 预订页-设置联系人资源文件版本号key */
	public static String KEY_129 = "129";

	/** 预定页-确认订单资源文件版本号key */
	public static String KEY_130 = "130";

	/** 预定页-退票/改签成功资源文件版本号key */
	public static String KEY_131 = "131";

	/** 预定页-改签页资源文件版本号key */
	public static String KEY_132 = "132";

	/** 预定页-退票/改签新增旅客页资源文件版本号key */
	public static String KEY_133 = "133";

	/** 订单支付页资源文件版本号key */
	public static String KEY_134 = "134";

	/** 订单支付成功资源文件版本号key */
	public static String KEY_135 = "135";

	/** 请求支付第三方资源文件版本号key */
	public static String KEY_136 = "136";

	/** 支付宝支付资源文件版本号key */
	public static String KEY_137 = "137";

	/** 微信支付资源文件版本号key */
	public static String KEY_138 = "138";

	/** 追加购物券支付资源文件版本号key */
	public static String KEY_139 = "139";

	/** 增加银行卡资源文件版本号key */
	public static String KEY_140 = "140";

	/** 已拥有票券详情资源文件版本号key */
	public static String KEY_141 = "141";

	/** 已拥有票券详情资源文件版本号key */
	public static String KEY_142 = "142";

	/** 地图工具、模式切换页资源文件版本号key */
	public static String KEY_143 = "143";

	/** 票券分享页资源文件版本号key */
	public static String KEY_144 = "144";

	/** 分享购物券页面资源文件版本号key */
	public static String KEY_145 = "145";

	/** 分享属性值资源文件版本号key */
	public static String KEY_146 = "146";

	/**
	 * Only the keys are used here; the constructor seeds each value as an empty string and no
	 * shown code changes it. Keys left out of the constructor, such as KEY_PAY_NOTICE,
	 * KEY_VERSION_CONTROL, KEY_VERSION_CLIENT_CONTROL and the 200-211 keys, are never prefetched
	 * by loadContentString.
	 */
	public Map<String, String> contentMap = new HashMap<String, String>();

	/**
	 * Seeds the set of keys that loadContentString walks through; adding a key here makes it part
	 * of the prefetch.
	 */
	private VersionManagement() {
		contentMap.put(KEY_REGISTER_NOTICE, "");
		contentMap.put(KEY_AIRPORT_LIST, "");
		contentMap.put(KEY_TICKETBOOKING_NOTICE, "");
		contentMap.put(KEY_BANKLIST, "");
		contentMap.put(KEY_TICKETCHECK_NOTICE, "");
		contentMap.put(KEY_INFOMATION_URL, "");
		contentMap.put(KEY_CITY_LIST, "");
		contentMap.put(KEY_CHECKIN_NOTICE, "");
		contentMap.put(KEY_100, "");
		contentMap.put(KEY_101, "");
		contentMap.put(KEY_102, "");
		contentMap.put(KEY_103, "");
		contentMap.put(KEY_104, "");
		contentMap.put(KEY_105, "");
		contentMap.put(KEY_106, "");
		contentMap.put(KEY_107, "");
		contentMap.put(KEY_108, "");
		contentMap.put(KEY_109, "");
		contentMap.put(KEY_110, "");
		contentMap.put(KEY_111, "");
		contentMap.put(KEY_112, "");
		contentMap.put(KEY_113, "");
		contentMap.put(KEY_114, "");
		contentMap.put(KEY_115, "");
		contentMap.put(KEY_116, "");
		contentMap.put(KEY_117, "");
		contentMap.put(KEY_118, "");
		contentMap.put(KEY_119, "");
		contentMap.put(KEY_120, "");
		contentMap.put(KEY_121, "");
		contentMap.put(KEY_122, "");
		contentMap.put(KEY_123, "");
		contentMap.put(KEY_124, "");
		contentMap.put(KEY_125, "");
		contentMap.put(KEY_126, "");
		contentMap.put(KEY_127, "");
		contentMap.put(KEY_128, "");
		contentMap.put(KEY_129, "");
		contentMap.put(KEY_130, "");
		contentMap.put(KEY_131, "");
		contentMap.put(KEY_132, "");
		contentMap.put(KEY_133, "");
		contentMap.put(KEY_134, "");
		contentMap.put(KEY_135, "");
		contentMap.put(KEY_136, "");
		contentMap.put(KEY_137, "");
		contentMap.put(KEY_138, "");
		contentMap.put(KEY_139, "");
		contentMap.put(KEY_140, "");
		contentMap.put(KEY_141, "");
		contentMap.put(KEY_142, "");
		contentMap.put(KEY_143, "");
		contentMap.put(KEY_144, "");
		contentMap.put(KEY_145, "");
		contentMap.put(KEY_146, "");
	}

	/**
	 * 获取单例实例.
	 * 
	 */
	public static VersionManagement getInstance() {
		// Lazy creation: the constructor runs only when no instance exists yet.
		if (instance == null) {
			instance = new VersionManagement();
		}
		return instance;
	}

	/**
	 * 进入app的时候执行
	 */
	public void loadContentString(final Activity activity) {

		// The try wraps the whole loop, so the first ServiceException stops the prefetch and every
		// key not yet visited stays uncached until a later call.
		try {
			// The fetch runs on the caller's thread and makes one blocking server call per key
			// whose cached text is null or empty.
			for (final String key : contentMap.keySet()) {
				String result = (String) StCacheHelper.getCacheObj(activity,
						MyApplication.VersionManagerStr, key);
				//缓存中有值，跳过
				if(result != null && !"".equals(result)){
					continue;
				}
				//如果本地缓存没有，则从服务端获取
				result = GlobalApi.getInstance().getVersionContent(key);
				// Appending "" turns a null result into the text "null", which passes this test,
				// so setCacheObj is still called with null; only an empty string from the server
				// skips the write.
				if(!"".equals(result + "")){
					//如果服务端返回成功，则打入缓存
					StCacheHelper.setCacheObj(activity, MyApplication.VersionManagerStr, key,
							result);
				}
			}
		} catch (ServiceException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取内容。
	 * 
	 * @param activity
	 *            Activity
	 * @param key
	 *            文案对应的key
	 * @return 文案
	 */
	public String getContentString(final Activity activity, final String key) {
		
		// 判断缓存是否存在
		String content = (String) StCacheHelper.getCacheObj(activity,
				MyApplication.VersionManagerStr, key);
		// Cache hit path: the cached text is returned at once while a background thread asks the
		// server for a newer copy. The new copy only shows up on a later call.
		if (content != null && !"".equals(content)) {
			new Thread() {
				@Override
				public void run() {
					// Gives the worker thread its own Looper. In the finally block, quit runs
					// before loop, so loop returns at once instead of blocking the thread.
					Looper.prepare();
					try {
						String result = GlobalApi.getInstance()
								.getVersionContent(key);
						// A null or empty server answer leaves the existing cached text untouched.
						// Every exception is swallowed, and the finally block still runs after the
						// return.
						if (result != null && !"".equals(result)) {
							StCacheHelper.setCacheObj(activity,
									MyApplication.VersionManagerStr, key, result);
						}
					} catch (Exception e) {
						return;
					} finally {
						Looper.myLooper().quit();
						Looper.loop();
					}

				}
			}.start();

			// 调用本地缓存
			content = (String) StCacheHelper.getCacheObj(activity,
					MyApplication.VersionManagerStr, key);
			// The refresh thread runs at the same time as this re-read, so the returned text may
			// be the old or the refreshed value. Null or empty is normalised to "".
			if (content == null || "".equals(content)) {
				content = "";
			}
		} else {
			// Cache miss path: fetches synchronously and caches whatever comes back, even null or
			// empty. A ServiceException yields "", while other exceptions propagate to the caller.
			try {
				// 如果本地缓存没有，则从服务端获取并打入缓存
				content = GlobalApi.getInstance().getVersionContent(key);
				StCacheHelper.setCacheObj(activity,
						MyApplication.VersionManagerStr, key, content);
			} catch (ServiceException e) {
				e.printStackTrace();
				content = "";
			}
		}

		return content;
	}

	/**
	 * 保存数据到本地
	 * 
	 * @param activity
	 *            Activity
	 * @param key
	 *            文案对应的key
	 * @param version
	 *            文案对应的版本号
	 * @param content
	 *            文案内容
	 */
	public void writeFile(Activity activity, String key, String version,
			String content) {
		// File layout: version, a newline, then the content. For example, key "005", version "3"
		// and content "a;b" give the file 005.dat holding "3\na;b". MODE_PRIVATE replaces any
		// earlier file of that name.
		String fileName = key + ".dat";
		try {

			// 输入内容信息到文本
			FileOutputStream outStream = activity.openFileOutput(fileName,
					Context.MODE_PRIVATE);
			OutputStreamWriter writer = new OutputStreamWriter(outStream);

			// Any failure while writing is swallowed, so the caller cannot tell whether the file
			// was saved.
			writer.write(version);
			writer.write("\n");
			writer.write(content);
			writer.close();
			outStream.close();
		} catch (Exception e) {

		}
	}

	/**
	 * 保存数据到本地,是否存在data文件
	 * 
	 * @param activity
	 *            Activity
	 * @param fileName
	 *            文件名
	 */
	public boolean isDatFileExist(Activity activity, String fileName) {
		// Matches by substring, not by equality. Passing "005" finds "005.dat", and would also
		// find any other file whose name contains "005".
		boolean flg = false;
		String[] fileLs = activity.fileList();
		if (fileLs != null && fileLs.length > 0) {
			int count = fileLs.length;
			for (int i = 0; i < count; i++) {
				if (fileLs[i].indexOf(fileName) > -1) {
					flg = true;
					break;
				}
			}
		}
		return flg;
	}

	/**
	 * 保存数据到本地,是否存在内容输出
	 * 
	 * @param activity
	 *            Activity
	 * @param fileName
	 *            文件名
	 */
	public String readFileContent(Activity activity, String fileName) {
		// Takes the bare key and adds ".dat" itself, matching the name that writeFile creates.
		String fileNameTmp = fileName + ".dat";
		StringBuilder content = null;
		try {

			// 读取文本内容信息
			FileInputStream inputStream = activity.openFileInput(fileNameTmp);
			InputStreamReader reader = new InputStreamReader(inputStream);
			BufferedReader bReader = new BufferedReader(reader);
			// 跳过第一行的版本号
			bReader.readLine();
			// The remaining lines are joined with no separator, so line breaks are lost. For
			// example, "3\na;\nb" reads back as "a;b", and a file with only the version line gives
			// "".
			content = new StringBuilder();
			String textLine = "";
			while ((textLine = bReader.readLine()) != null) {
				content.append(textLine);
			}
			bReader.close();
			reader.close();
			inputStream.close();
			return content.toString();

		} catch (Exception e) {
			// A missing or unreadable file throws a RuntimeException for LoginActivity and
			// InfoActivity. Any other activity is sent to the "uiError" page and then receives "".
			if (activity instanceof LoginActivity || activity instanceof InfoActivity) {
				throw new RuntimeException();
			} else {
				UtilTool.showErrorActivityPage(activity, "uiError");
			}
		}
		return "";
	}

	/**
	 * 保存数据到本地,获取version版本标识
	 * 
	 * @param activity
	 *            Activity
	 * @param fileName
	 *            文件名
	 */
	public String readFileVersion(Activity activity, String fileName) {
		// Reads only the first line written by writeFile.
		String f = fileName + ".dat";
		String content = "";
		
		try {

			// 读取第一行的版本号
			FileInputStream inputStream = activity.openFileInput(f);
			InputStreamReader reader = new InputStreamReader(inputStream);
			BufferedReader bReader = new BufferedReader(reader);
			content = bReader.readLine();
			bReader.close();
			reader.close();
			inputStream.close();
		} catch (Exception e) {
			// A missing file or read error gives "". An empty file raises no error, so readLine
			// returns null and null is returned.
			content = "";
		}
		
		return content;
	}

	/**
	 * 读取key对应的本地文件内容，按分号拆分成列表
	 * 
	 * @return 内容列表，key未知时为null
	 */
	public List<String> getContentFromFlie(Activity activity, String contentType) {

		// Dispatches nine keys to their file readers and splits the result on semicolons.
		// KEY_PAY_NOTICE is read here even though it is not in contentMap.
		if(KEY_REGISTER_NOTICE.equals(contentType)){
			// 登录页提示信息
			return stringToList(getRegisterNotice(activity));
		}else if(KEY_AIRPORT_LIST.equals(contentType)){
			// 城市航站三字码
			return stringToList(getCityList(activity));
		}else if(KEY_TICKETBOOKING_NOTICE.equals(contentType)){
			// 购票页提示信息
			return stringToList(getTicketBookingNotice(activity));
		}else if(KEY_BANKLIST.equals(contentType)){
			// 银行卡列表
			return stringToList(getBankList(activity));
		}else if(KEY_TICKETCHECK_NOTICE.equals(contentType)){
			// 机票改签退票提示信息
			return stringToList(getTicketCheckNotice(activity));
		}else if(KEY_INFOMATION_URL.equals(contentType)){
			// 信息重要性文案
			return stringToList(getInformationUrl(activity));
		}else if(KEY_PAY_NOTICE.equals(contentType)){
			// 支付页提示信息
			return stringToList(getPayNotice(activity));
		}else if(KEY_CITY_LIST.equals(contentType)){
			// 无机场城市列表
			return stringToList(getCityNoAirport(activity));
		}else if(KEY_CHECKIN_NOTICE.equals(contentType)){
			// 值机旅客须知
			return stringToList(getCheckinNotice(activity));
		}
		// Any other key, including the 100-146 resource keys, yields null rather than an empty
		// list, so callers must check for null.
		return null;
	}
	
	// 登录页提示信息
	private String getRegisterNotice(Activity activity){
		String tmp = readFileContent(activity,KEY_REGISTER_NOTICE);
		return tmp;
	}

	// 城市航站三字码
	private String getCityList(Activity activity){
		String tmp = readFileContent(activity,KEY_AIRPORT_LIST);
		return tmp;
	}

	// 购票页提示信息
	private String getTicketBookingNotice(Activity activity){
		String tmp = readFileContent(activity,KEY_TICKETBOOKING_NOTICE);
		return tmp;
	}

	// 银行卡列表
	private String getBankList(Activity activity){
		String tmp = readFileContent(activity,KEY_BANKLIST);
		return tmp;
	}

	// 机票改签退票提示信息
	private String getTicketCheckNotice(Activity activity){
		String tmp = readFileContent(activity,KEY_TICKETCHECK_NOTICE);
		// Semicolons become line breaks before stringToList splits on ";". For example, "a;b"
		// comes back as the single item "a\nb" rather than two items.
		return tmp.replaceAll(";", "\n");
	}

	// 信息重要性文案
	private String getInformationUrl(Activity activity){
		String tmp = readFileContent(activity,KEY_INFOMATION_URL);
		return tmp;
	}

	// 支付页提示信息
	private String getPayNotice(Activity activity){
		String tmp = readFileContent(activity,KEY_PAY_NOTICE);
		return tmp;
	}

	// 无机场城市列表
	private String getCityNoAirport(Activity activity){
		String tmp = readFileContent(activity,KEY_CITY_LIST);
		return tmp;
	}

	// 值机旅客须知
	private String getCheckinNotice(Activity activity){
		String tmp = readFileContent(activity,KEY_CHECKIN_NOTICE);
		return tmp;
	}
	
	/**
	 * 按分号拆分成列表，忽略空白项
	 * 
	 * @return 内容列表
	 */
	private List<String> stringToList(String s) {
		List<String> tmpList =  new ArrayList<String>();
		// String.split drops trailing empty pieces. Items that are blank after trimming are
		// skipped, but kept items are not trimmed. For example, "a; ;b ;" yields ["a", "b "], and
		// "" yields an empty list.
		String[] string = s.split(";");
		int cnt = string.length;
		for (int i = 0; i < cnt; i++) {
			if(string[i] == null) continue;
			if ("".equals(string[i].trim())) {
				continue;
			} else {
				tmpList.add(string[i]);
			}
		}
		return tmpList;
	}
}
