/*
 * Holds one fixed HTTPS server endpoint as a public static string.
 */
package com.neusoft.szair.ui.alipay;

/**
 * 常数，包含服务端地址
 *
 */
public class Constant {
	public static final String server_url = "https://msp.alipay.com/x.htm"; // https链接 重要：须在安全的网络环境下请求

}
