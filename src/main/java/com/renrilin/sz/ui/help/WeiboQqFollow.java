package com.renrilin.sz.ui.help;

import android.app.Activity;

/**
 * 信息帮助-腾讯微博: the help list's Tencent Weibo follow screen.
 */
public class WeiboQqFollow extends Activity {
}
