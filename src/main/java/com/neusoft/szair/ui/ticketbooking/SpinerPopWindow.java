/*
 * Popup that shows a ListView backed by a SexChooseAdapter. refreshData sets the options and the
 * highlighted index. Tapping a row closes the popup and then reports the tapped position to the
 * listener.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/** 从按钮下方弹出的选项层；选中一项后关闭并通知监听者。 */
public class SpinerPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {

	private final SexChooseAdapter adapter;
	private SexChooseAdapter.IOnItemSelectListener itemListener;

	public SpinerPopWindow(Context context) {
		super(context);
		ListView listView = new ListView(context);
		adapter = new SexChooseAdapter(context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		setContentView(listView);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable, so the popup receives key input, such as back, while it is shown.
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xffffffff));
	}

	public void refreshData(List<String> list, int selIndex) {
		adapter.refreshData(list, selIndex);
	}

	public void setItemListener(SexChooseAdapter.IOnItemSelectListener listener) {
		itemListener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Dismisses before the callback, so the listener is free to open another popup or reopen
		// this one.
		dismiss();
		if (itemListener != null) {
			itemListener.onItemClick(pos);
		}
	}
}
