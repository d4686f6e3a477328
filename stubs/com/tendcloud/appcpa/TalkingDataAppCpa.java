// Stand-in for the TalkingData ad-tracking SDK: records events in memory; no network.
package com.tendcloud.appcpa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TalkingDataAppCpa {
    public static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<String>());

    public static void onRegister(String user) { RECORDED.add("onRegister|" + user); }
    public static void onLogin(String user) { RECORDED.add("onLogin|" + user); }
    public static void onPay(String user, String order, int amount, String currency, String payType) {
        RECORDED.add("onPay|" + user + "|" + order + "|" + amount + "|" + currency + "|" + payType);
    }
    public static void onCustEvent1() { RECORDED.add("onCustEvent1"); }
    public static void onCustEvent2() { RECORDED.add("onCustEvent2"); }
    public static void onCustEvent3() { RECORDED.add("onCustEvent3"); }
    public static void onCustEvent4() { RECORDED.add("onCustEvent4"); }
    public static void onCustEvent5() { RECORDED.add("onCustEvent5"); }
    public static void onCustEvent6() { RECORDED.add("onCustEvent6"); }
    public static void onCustEvent10() { RECORDED.add("onCustEvent10"); }
}
