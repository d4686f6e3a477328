/*
 * Bridges a web page's payment request to MobileSecurePayer: execute reads the order string and
 * starts the payment, passing mode 2 when the wallet app is installed and 1 otherwise. A
 * successful start returns a null event at once. The outcome arrives later on mHandler, which cuts
 * the status text out of the result string and publishes it with publishEvent. onCreate must run
 * first with an Activity, since execute hands both stored references to pay.
 */
package com.neusoft.szair.ui.funcity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.neusoft.szair.ui.alipay.MobileSecurePayer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝接口调用插件
 */
public class AlipayPlugin extends WebPlugin implements Session {
    /**
     * 支付宝钱包包名
     */
    public static final String ALIPAY_WALLET_PACKAGE_NAME = "com.eg.android.AlipayGphone";

    private Activity mActivity;
    private Context mContext;

    // 自定义Handler
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String strRet = (String) msg.obj;
                    ResponseEvent event = new ResponseEvent();
                    String imemoKey = "resultStatus={";
                    String tradeStatus = imemoKey;
                    // 截取 resultStatus={开始到};memo前面的内容，即tradeStatus的值
                    int imemoStart = strRet.indexOf("resultStatus=");

                    // Adding the 14-character length of "resultStatus={" also skips the brace: for
                    // "resultStatus={abc};memo={}" the start becomes 14, the end 17, and the
                    // published data is "abc".
                    imemoStart += tradeStatus.length();
                    int imemoEnd = strRet.indexOf("};memo=");
                    tradeStatus = strRet.substring(imemoStart, imemoEnd);
                    event.setData(tradeStatus);
                    publishEvent(event);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Context context) {
        // Only an Activity is accepted, because pay is given the Activity reference.
        if (!(context instanceof Activity)) {
            throw new IllegalAccessError("please review WebBinder.prepare(Activity)");
        }

        mActivity = (Activity) context;
        mContext = context;
    }

    @Override
    public ResponseEvent execute(JSONObject params) {
        String info = null;
        ResponseEvent event = null;
        try {
            info = params.getString("orderInfo");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A missing orderInfo key makes getString throw, which is caught, so info stays null and
        // the page gets the same illegal-argument event as for an empty value.
        if (!TextUtils.isEmpty(info)) {

            // 是否有钱包
            MobileSecurePayer msp = new MobileSecurePayer();
            boolean bRet = msp.pay(info, mHandler, 1, mActivity,
                    existAlipayWalletApp() ? 2 : 1, mContext);

            // A null return tells the page to wait for the published event; only a refused start
            // yields ALIPAY_PLUGIN_CODE_FAILED.
            if (!bRet) {
                event = new ResponseEvent();
                event.setCode(Const.ALIPAY_PLUGIN_CODE_FAILED);
            }
        } else {
            event = new ResponseEvent();
            event.setCode(Const.CODE_ERROR_ILLIGAL_ARG);
        }
        return event;
    }

    /**
     * 判断是否存在支付宝钱包版本
     *
     * @return 是否存在支付宝钱包
     */
    private boolean existAlipayWalletApp() {
        boolean exist = false;

        try {
            PackageManager pm = mContext.getPackageManager();
            Intent main = new Intent(Intent.ACTION_MAIN);
            // Scans every activity that resolves ACTION_MAIN and stops at the first whose package
            // is the wallet's; any exception leaves the answer false.
            List<ResolveInfo> launchables = pm.queryIntentActivities(main, 0);
            for (ResolveInfo ri : launchables) {
                String packageName = ri.activityInfo.packageName;
                if (ALIPAY_WALLET_PACKAGE_NAME.equals(packageName)) {
                    exist = true;
                    break;
                }
            }
        } catch (Exception e) {
        }

        return exist;
    }

    @Override
    public void onDestory() {

    }
}
