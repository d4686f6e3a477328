package com.renrilin.sz.ui.help;

import com.renrilin.sz.R;

/**
 * Opens the airline's Tencent Weibo page, where the user can follow it.
 */
public class WeiboQqFollow extends WeiboSinaFollow {
	@Override
	protected String getFollowUrl() {
		return "http://t.microblog.example/airline";
	}

	@Override
	protected int getTitleRes() {
		return R.string.help_follow_qq;
	}
}
