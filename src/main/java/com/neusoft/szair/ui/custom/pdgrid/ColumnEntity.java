/*
 * Immutable description of one menu column: its title text, background and icon resource ids, and
 * the name of the Activity class to open, all set in the constructor.
 */
package com.neusoft.szair.ui.custom.pdgrid;

/**
 * 栏目：标题、背景图、图标和要打开的Activity类名
 */
public class ColumnEntity {
	private String str;
	private int imageId;
	private int iconId;
	private String calssName;

	public ColumnEntity(String str, int imageId, int iconId, String calssName) {
		this.str = str;
		this.imageId = imageId;
		this.iconId = iconId;
		this.calssName = calssName;
	}

	public String getStr() {
		return str;
	}

	public int getImageId() {
		return imageId;
	}

	public int getIconId() {
		return iconId;
	}

	public String getCalssName() {
		return calssName;
	}
}
