package com.neusoft.szair.ui.custom.pdgrid;

/**
 * OnPageChangedListener
 * @ClassName: OnPageChangedListener
 * @Description:页面切换监听器
 */
public interface OnPageChangedListener {

	/**
	 * 页面切换时回调
	 */
	public void onPageChanged(PagedDragDropGrid dddGrid, int newPage);
}
