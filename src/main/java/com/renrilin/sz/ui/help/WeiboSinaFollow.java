package com.renrilin.sz.ui.help;

import android.app.Activity;

/**
 * The help list's Sina Weibo follow entry; the first commit does not hold its page.
 */
public class WeiboSinaFollow extends Activity {
}
