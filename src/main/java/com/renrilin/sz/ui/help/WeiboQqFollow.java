package com.renrilin.sz.ui.help;

import android.app.Activity;

/**
 * The help list's Tencent Weibo follow entry; the first commit does not hold its page.
 */
public class WeiboQqFollow extends Activity {
}
