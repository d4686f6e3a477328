/*
 * Orders strings by String.compareTo, which compares UTF-16 code units lexicographically.
 */
package com.neusoft.szair.ui.ticketbooking;

import java.util.Comparator;

public class SelectCityPinyinComparator implements Comparator<String> {
	@Override
	public int compare(String o1, String o2) {
		return o1.compareTo(o2);
	}
}
