package com.renrilin.sz.ui.help;

import android.app.Activity;

/**
 * 信息帮助-新浪微博: the help list's Sina Weibo follow screen.
 */
public class WeiboSinaFollow extends Activity {
}
