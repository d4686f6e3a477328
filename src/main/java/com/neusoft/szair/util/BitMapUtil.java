/*
 * Builds solid rounded-rectangle drawables, filled either with a colour picked by index from a
 * fixed twelve-entry palette or with a colour int supplied by the caller.
 */
package com.neusoft.szair.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * 图片的公共类
 */
public class BitMapUtil {
	/**
	 * Hex colour strings indexed by position. Several entries repeat, and the array is public and
	 * not final, so callers can change it.
	 */
	public static String COLOR[] = { "#5cbbf1", "#8fc932", "#6fdaae", "#ff7979",
		"#af99db", "#ff9e57", "#5cbbf1", "#8fc932", "#5cbbf1",
		"#8fc932", "#6fdaae", "#ff7979" };
	
	/**
	 * 
	 * @param roundRadius
	 *            圆角的弧度
	 * @param color
	 *            未使用
	 * @param position
	 *            COLOR中填充颜色的下标
	 * @return
	 */
	public static GradientDrawable getGradientDrawable(int roundRadius,
			int color, int position) {
		// A position outside 0 to 11 throws ArrayIndexOutOfBoundsException, so callers with more
		// items must wrap the index, for example position % COLOR.length.
		int	color2 = Color.parseColor(BitMapUtil.COLOR[position]);
		GradientDrawable gd = new GradientDrawable(); // 创建drawable
		gd.setColor(color2);
		// The radius is applied to all four corners in pixels.
		gd.setCornerRadius(roundRadius);
		return gd;
	}
	
	/**
	 * 
	 * @param roundRadius
	 *            圆角的弧度
	 * @param color
	 *            填充的颜色
	 * @return
	 */
	public static GradientDrawable getGradientDrawable(int roundRadius, int color) {
		GradientDrawable gd = new GradientDrawable(); // 创建drawable
		gd.setColor(color);
		gd.setCornerRadius(roundRadius);
		return gd;
	}
}
