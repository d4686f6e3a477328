/*
 * Feeds a drag-and-drop grid with one tile per column entity, each tile showing the entity's
 * title, background and icon and opening the activity named by its class name when tapped. The
 * grid always has one page holding the whole list, and long presses are passed on to the grid's
 * own onLongClick. Deleting an item removes it from the list shared with the caller and asks the
 * grid to refresh. Swap and page-move callbacks do nothing, so dragging never reorders the list.
 */
package com.neusoft.szair.ui.newui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.custom.pdgrid.ColumnEntity;
import com.neusoft.szair.ui.custom.pdgrid.PagedDragDropGrid;
import com.neusoft.szair.ui.custom.pdgrid.PagedDragDropGridAdapter;

import java.util.ArrayList;

public class DragDropGridAdapter implements PagedDragDropGridAdapter {

	private Activity activity;
	private ArrayList<ColumnEntity> mColumnEntityList;
	private PagedDragDropGrid mPagedDragDropGrid;
	private LayoutInflater mInflater;

	public DragDropGridAdapter(Activity ac,
			PagedDragDropGrid pagedDragDropGrid,
			ArrayList<ColumnEntity> columnEntity) {
		this.activity = ac;
		this.mPagedDragDropGrid = pagedDragDropGrid;
		this.mColumnEntityList = columnEntity;
		this.mInflater = LayoutInflater.from(activity);
	}

	@Override
	public int pageCount() {
		return 1;
	}

	@Override
	public void printLayout() {
	}

	@Override
	public int itemCountInPage(int page) {
		// The page argument is ignored because pageCount always returns 1.
		return mColumnEntityList.size();
	}

	@Override
	public int rowCount() {
		return 3;
	}

	@Override
	public int columnCount() {
		return -1;
	}

	@Override
	public void swapItems(int pageIndex, int itemIndexA, int itemIndexB) {
	}

	@Override
	public void moveItemToPreviousPage(int pageIndex, int itemIndex) {
	}

	@Override
	public void moveItemToNextPage(int pageIndex, int itemIndex) {
	}

	@Override
	public View view(int page, int index) {
		// A new tile is inflated on every call, with no view reuse.
		View convertView = mInflater.inflate(R.layout.column_edit_items, null);
		TextView tvTitle = (TextView) convertView
				.findViewById(R.id.column_tv_newstitle);
		ImageView imageView = (ImageView) convertView
				.findViewById(R.id.columnImage);
		ImageView imageIconView = (ImageView) convertView
				.findViewById(R.id.colunIconImage);
		tvTitle.setText(mColumnEntityList.get(index).getStr());
		imageView.setBackgroundResource(mColumnEntityList.get(index)
				.getImageId());
		imageIconView.setImageResource(mColumnEntityList.get(index).getIconId());
		// 标签保存要打开的Activity类名
		convertView.setTag(mColumnEntityList.get(index).getCalssName());
		convertView.setOnClickListener(onClickListener);
		convertView.setOnLongClickListener(onLongClickListener);
		return convertView;
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.err.println("============================");
			System.err.println("============================" + v.getTag());
			Intent intent = new Intent();
			// Resolves the class name within the hosting activity's package; a name no activity
			// matches makes startActivity fail.
			intent.setClassName(activity, (String) v.getTag());
			activity.startActivity(intent);
		}
	};

	private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {
			// Returns the grid's answer, which tells the view whether the long press was consumed.
			return mPagedDragDropGrid.onLongClick(v);
		}

	};

	@Override
	public boolean showRemoveDropZone() {
		return false;
	}

	@Override
	public int deleteDropZoneLocation() {
		return 2;
	}

	@Override
	public void deleteItem(int pageIndex, int itemIndex) {
		// pageIndex is unused since there is only one page; itemIndex must lie within the list or
		// remove throws.
		mColumnEntityList.remove(itemIndex);
		mPagedDragDropGrid.notifyDataSetChanged();
	}

	// 删除栏目
	private void showDelColumnAnim(View v) {
		// 点击的位置
		int index = Integer.parseInt(v.getTag().toString());
		deleteItem(0, index);
	}

}
