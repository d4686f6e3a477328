/*
 * Data source for PagedDragDropGrid. The grid asks pageCount, then itemCountInPage for each page,
 * then view for every page and every item index below that count.
 */
package com.neusoft.szair.ui.custom.pdgrid;

import android.view.View;

/**
 * 分页拖放网格的数据源
 */
public interface PagedDragDropGridAdapter {
	int pageCount();

	void printLayout();

	int itemCountInPage(int page);

	int rowCount();

	/** -1 表示按宽度自动 */
	int columnCount();

	void swapItems(int pageIndex, int itemIndexA, int itemIndexB);

	void moveItemToPreviousPage(int pageIndex, int itemIndex);

	void moveItemToNextPage(int pageIndex, int itemIndex);

	View view(int page, int index);

	boolean showRemoveDropZone();

	int deleteDropZoneLocation();

	void deleteItem(int pageIndex, int itemIndex);
}
