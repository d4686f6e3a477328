/*
 * Read-only value pairing a calendar day's festival name with its holiday mark, both set once in
 * the constructor.
 */
package com.neusoft.szair.ui.common.datewidget2;

/** A calendar day's festival name and holiday mark (休/班). */
public class DateVo {
	private String festival;
	private String holiday;

	public DateVo(String date, String festival, String holiday) {
		this.festival = festival;
		this.holiday = holiday;
	}

	public String getFestival() {
		return festival;
	}

	public String getHoliday() {
		return holiday;
	}
}
