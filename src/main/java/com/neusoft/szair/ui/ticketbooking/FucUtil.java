/*
 * Reads a whole asset file into a string decoded with the given charset name; any failure,
 * including a missing file or an unknown charset, returns "".
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** 读取 assets 中的文本文件（语音识别语法、客户端配置）；读不到时返回空串。 */
public class FucUtil {

	public static String readFile(Context context, String file, String code) {
		try {
			InputStream in = context.getAssets().open(file);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[1024];
				// Stops when read reports end of stream.
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
				return out.toString(code);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return "";
		}
	}
}
