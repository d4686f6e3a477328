/*
 * Maps a string to a two-digit, zero-padded number string by comparing it in turn against string
 * resources read through UiUtil.getString. Month input is checked against twelve resources and day
 * input against thirty-one. Both methods use the same resources for 1 to 12, so an input in that
 * range gets the same code from either method. Neither method keeps any state.
 */
package com.neusoft.szair.ui.ticketbooking;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.common.UiUtil;

public class VoiceResultParserUtil {
	// 转化每月日期
	public static String TransMonth(String month) {
		if (UiUtil.getString(R.string.one).equals(month)) {
			return "01";
		} else if (UiUtil.getString(R.string.two).equals(month)) {
			return "02";
		} else if (UiUtil.getString(R.string.three).equals(month)) {
			return "03";
		} else if (UiUtil.getString(R.string.four).equals(month)) {
			return "04";
		} else if (UiUtil.getString(R.string.five).equals(month)) {
			return "05";
		} else if (UiUtil.getString(R.string.six).equals(month)) {
			return "06";
		} else if (UiUtil.getString(R.string.seven).equals(month)) {
			return "07";
		} else if (UiUtil.getString(R.string.eight).equals(month)) {
			return "08";
		} else if (UiUtil.getString(R.string.nine).equals(month)) {
			return "09";
		} else if (UiUtil.getString(R.string.ten).equals(month)) {
			return "10";
		} else if (UiUtil.getString(R.string.eleven).equals(month)) {
			return "11";
		} else if (UiUtil.getString(R.string.twelve).equals(month)) {
			return "12";
		}
		// An empty string, not null, marks input that matched none of the twelve resources, so
		// callers must check for it before building a date.
		return "";
	}

	/**
	 * Uses the same comparison chain as TransMonth, carried on through R.string.thirty_one. For
	 * example, input equal to R.string.twenty_three's text skips twenty-two branches and returns
	 * "23". The day is never checked against a month, so "31" comes back whatever month it is
	 * paired with.
	 */
	public static String TransDay(String day) {
		if (UiUtil.getString(R.string.one).equals(day)) {
			return "01";
		} else if (UiUtil.getString(R.string.two).equals(day)) {
			return "02";
		} else if (UiUtil.getString(R.string.three).equals(day)) {
			return "03";
		} else if (UiUtil.getString(R.string.four).equals(day)) {
			return "04";
		} else if (UiUtil.getString(R.string.five).equals(day)) {
			return "05";
		} else if (UiUtil.getString(R.string.six).equals(day)) {
			return "06";
		} else if (UiUtil.getString(R.string.seven).equals(day)) {
			return "07";
		} else if (UiUtil.getString(R.string.eight).equals(day)) {
			return "08";
		} else if (UiUtil.getString(R.string.nine).equals(day)) {
			return "09";
		} else if (UiUtil.getString(R.string.ten).equals(day)) {
			return "10";
		} else if (UiUtil.getString(R.string.eleven).equals(day)) {
			return "11";
		} else if (UiUtil.getString(R.string.twelve).equals(day)) {
			return "12";
		} else if (UiUtil.getString(R.string.thirteen).equals(day)) {
			return "13";
		} else if (UiUtil.getString(R.string.fourteen).equals(day)) {
			return "14";
		} else if (UiUtil.getString(R.string.fifteen).equals(day)) {
			return "15";
		} else if (UiUtil.getString(R.string.sixteen).equals(day)) {
			return "16";
		} else if (UiUtil.getString(R.string.seventeen).equals(day)) {
			return "17";
		} else if (UiUtil.getString(R.string.eighteen).equals(day)) {
			return "18";
		} else if (UiUtil.getString(R.string.nineteen).equals(day)) {
			return "19";
		} else if (UiUtil.getString(R.string.twenty).equals(day)) {
			return "20";
		} else if (UiUtil.getString(R.string.twenty_one).equals(day)) {
			return "21";
		} else if (UiUtil.getString(R.string.twenty_two).equals(day)) {
			return "22";
		} else if (UiUtil.getString(R.string.twenty_three).equals(day)) {
			return "23";
		} else if (UiUtil.getString(R.string.twenty_four).equals(day)) {
			return "24";
		} else if (UiUtil.getString(R.string.twenty_five).equals(day)) {
			return "25";
		} else if (UiUtil.getString(R.string.twenty_six).equals(day)) {
			return "26";
		} else if (UiUtil.getString(R.string.twenty_seven).equals(day)) {
			return "27";
		} else if (UiUtil.getString(R.string.twenty_eight).equals(day)) {
			return "28";
		} else if (UiUtil.getString(R.string.twenty_nine).equals(day)) {
			return "29";
		} else if (UiUtil.getString(R.string.thirty).equals(day)) {
			return "30";
		} else if (UiUtil.getString(R.string.thirty_one).equals(day)) {
			return "31";
		}
		// Returns an empty string for null or unmatched input, as TransMonth does.
		return "";
	}
}
