/*
 * Orders SortModel items by sort letters, then by pinyin; the "#" group always goes last, and null
 * fields count as empty strings.
 */
package com.neusoft.szair.ui.ticketbooking;

import java.util.Comparator;

/** 城市按分组字母、再按拼音排序；"#"组排在最后。 */
public class PinyinComparator implements Comparator<SortModel> {

	@Override
	public int compare(SortModel o1, SortModel o2) {
		String l1 = letters(o1.getSortLetters()), l2 = letters(o2.getSortLetters());
		boolean h1 = "#".equals(l1), h2 = "#".equals(l2);
		// Example: "#" against "A" returns 1, so "#" sorts after it.
		if (h1 != h2) {
			return h1 ? 1 : -1;
		}
		int c = l1.compareTo(l2);
		return c != 0 ? c : letters(o1.getPyName()).compareTo(letters(o2.getPyName()));
	}

	private static String letters(String s) {
		return s == null ? "" : s;
	}
}
