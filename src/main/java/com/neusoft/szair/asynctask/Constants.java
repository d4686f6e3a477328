/*
 * Holds the log tag shared by the async client classes.
 */
package com.neusoft.szair.asynctask;

public class Constants {
    /**
     * LogCatLog的TAG
     */
    public static final String TAG = "android-async-httpclient";
}
