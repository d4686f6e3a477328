/*
 * Plain holder for one city entry in the picker list. PinyinComparator orders entries by
 * sortLetters and then pyName. The other fields are only stored and returned here; firstLetters
 * and cityType play no part in the ordering.
 */
package com.neusoft.szair.ui.ticketbooking;

/**
 * 城市选择列表的一项：城市名、三字码、分组字母、拼音、国内/国际类型。
 */
public class SortModel {

	private String name;
	private String san_code;
	private String sortLetters;
	private String firstLetters;
	private String pyName;
	private String cityType;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSan_code() {
		return san_code;
	}

	public void setSan_code(String san_code) {
		this.san_code = san_code;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public String getFirstLetters() {
		return firstLetters;
	}

	public void setFirstLetters(String firstLetters) {
		this.firstLetters = firstLetters;
	}

	public String getPyName() {
		return pyName;
	}

	public void setPyName(String pyName) {
		this.pyName = pyName;
	}

	public String getCityType() {
		return cityType;
	}

	public void setCityType(String cityType) {
		this.cityType = cityType;
	}
}
