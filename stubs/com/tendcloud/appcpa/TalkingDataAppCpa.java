// Stand-in for the TalkingData ad-tracking SDK: tracks nothing; no network.
package com.tendcloud.appcpa;

public class TalkingDataAppCpa {
    public static void onRegister(String user) { }
    public static void onLogin(String user) { }
    public static void onPay(String user, String order, int amount, String currency, String payType) { }
    public static void onCustEvent1() { }
    public static void onCustEvent2() { }
    public static void onCustEvent3() { }
    public static void onCustEvent4() { }
    public static void onCustEvent5() { }
    public static void onCustEvent6() { }
    public static void onCustEvent10() { }
}
