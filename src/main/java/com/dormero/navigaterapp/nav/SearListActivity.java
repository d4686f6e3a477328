/*
 * Lets the user pick a navigation start point or destination and returns the choice to the caller
 * through setResult. The "flag" extra picks the list view and title. A tap on a top-level row
 * either finishes at once with a fixed key, or loads the positions stored under a key into the
 * same list, recording that key in currentKey and setting isShowSub. A tap in that sub-list
 * returns currentKey and the tapped row, while back from a sub-list returns to the top-level
 * items.
 */
package com.dormero.navigaterapp.nav;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dormero.navigaterapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearListActivity extends Activity implements AdapterView.OnItemClickListener,
		View.OnClickListener {

	ListView fastenListView;
	/**
	 * True while the list shows positions for one key rather than the top-level categories; it
	 * decides whether back steps up a level or leaves.
	 */
	boolean isShowSub;
	/**
	 * Key of the sub-list on screen, sent back as the "key" extra; null at the top level.
	 */
	String currentKey = null;
	ImageButton backButton;
	/**
	 * 搜索页面类型（start--起点，end--目的地）
	 */
	String flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title must be requested before setContentView, and its layout set with
		// setFeatureInt after it, or the custom title bar is not applied.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		isShowSub = false;
		currentKey = null;
		this.setContentView(R.layout.nvg_destination_search_list);
		// 自定义标题
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_nav_search);
		TextView titleView = (TextView) this.findViewById(R.id.titleView);
		backButton = (ImageButton)this.findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		// The caller must pass "flag" as "start" or "end"; each value selects its own list view
		// from the layout and its own title text.
		flag = this.getIntent().getExtras().getString("flag");
		if("start".equals(flag)){
			titleView.setText("起始位置选择");
			fastenListView = (DepartureSearchListView) findViewById(R.id.departurelist);
		}else if("end".equals(flag)){
			titleView.setText("目的地选择");
			fastenListView = (DestinationSearchListView) findViewById(R.id.destinationlist);
		}
		fastenListView.setOnItemClickListener(this);
		fastenListView.setVisibility(View.VISIBLE);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// An id of 0 is taken as a tap on the top-level list, which SearchListAdapter always
		// reports as 0; any other id is taken as a pick from a sub-list.
		if (id == 0) {
			System.out.println("--------------- onItemClick : "+view.getId() +":"+ R.id.destinationlist);
			System.out.println("--------------- onItemClick : "+view.getId() +":"+ R.id.departurelist);
			// Rows are matched by position alone, so this order must follow the departure items;
			// for example, position 1 opens the "zunpengge" list, while position 2 returns
			// "gaoduan" at once.
			if ("start".equals(flag)) {
				switch (position) {
				case 0:
					currentKey = "current";
					Intent it = new Intent();
					it.putExtra("key", currentKey);
					// Position -1 together with a "name" extra marks a pick that is not an entry
					// of a position list.
					it.putExtra("position", -1);
					it.putExtra("name", "当前位置");
					this.setResult(RESULT_OK, it);
					finish();
					break;
				case 1:
					showList("zunpengge");
					currentKey = "zunpengge";
					break;
				case 2:
					currentKey = "gaoduan";
					Intent it2 = new Intent();
					it2.putExtra("key", currentKey);
					it2.putExtra("position", 0);
					this.setResult(RESULT_OK, it2);
					finish();
					break;
				case 3:
					showList("entry");
					currentKey = "entry";
					break;
				case 4:
					showList("zhiji");
					currentKey = "zhiji";
					break;
				case 5:
					currentKey = "anjianA";
					Intent it3 = new Intent();
					it3.putExtra("key", currentKey);
					it3.putExtra("position", 0);
					this.setResult(RESULT_OK, it3);
					finish();
					break;
				case 6:
					currentKey = "anjianB";
					Intent it4 = new Intent();
					it4.putExtra("key", currentKey);
					it4.putExtra("position", 0);
					this.setResult(RESULT_OK, it4);
					finish();
					break;
				case 7:
					showList("tuoyun");
					currentKey = "tuoyun";
					break;
				case 8:
					showList("dengji");
					currentKey = "dengji";
					break;
				case 9:
					showList("daoda");
					currentKey = "daoda";
					break;
				case 10:
					showList("xingli");
					currentKey = "xingli";
					break;
				default:
					break;
				}
			}
			// The destination menu has its own row order, so "zunpengge" is row 0 here but row 1
			// in the start menu.
			if ("end".equals(flag)) {
				switch (position) {
				case 0:
					showList("zunpengge");
					currentKey = "zunpengge";
					break;
				case 1:
					currentKey = "gaoduan";
					Intent it2 = new Intent();
					it2.putExtra("key", currentKey);
					it2.putExtra("position", 0);
					this.setResult(RESULT_OK, it2);
					finish();
					break;
				case 2:
					showList("entry");
					currentKey = "entry";
					break;
				case 3:
					currentKey = "toilet";
					Intent it5 = new Intent();
					it5.putExtra("key", currentKey);
					it5.putExtra("position", -1);
					it5.putExtra("name", "卫生间");
					this.setResult(RESULT_OK, it5);
					finish();
					break;
				case 4:
					showList("zhiji");
					currentKey = "zhiji";
					break;
				case 5:
					currentKey = "anjianA";
					Intent it3 = new Intent();
					it3.putExtra("key", currentKey);
					it3.putExtra("position", -1);
					it3.putExtra("name", "国内安检");
					this.setResult(RESULT_OK, it3);
					finish();
					break;
				case 6:
					currentKey = "anjianB";
					Intent it4 = new Intent();
					it4.putExtra("key", currentKey);
					it4.putExtra("position", 0);
					this.setResult(RESULT_OK, it4);
					finish();
					break;
				case 7:
					showList("tuoyun");
					currentKey = "tuoyun";
					break;
				case 8:
					showList("dengji");
					currentKey = "dengji";
					break;
				case 9:
					showList("daoda");
					currentKey = "daoda";
					break;
				case 10:
					showList("xingli");
					currentKey = "xingli";
					break;
				default:
					break;
				}
			}
		} else {
			// Returns the key of the sub-list being shown plus the index of the tapped row.
			Intent it = new Intent();
			it.putExtra("key", currentKey);
			it.putExtra("position", position);

			this.setResult(RESULT_OK, it);
			finish();
		}
	}

	private void showList(String key) {
		isShowSub = true;
		ArrayList<Position> positionList = PositionListDB.getPositionList(key);
		fastenListView.setAdapter(new PositionListAdapter(this, positionList));
	}

	@Override
	public void onBackPressed() {
		// From a sub-list, back restores the top-level items for the current flag instead of
		// closing; only at the top level does the default back behaviour run.
		if (isShowSub) {
			isShowSub = false;
			currentKey = null;
			if ("end".equals(flag)) {
				List<Map<String, Object>> items = DestinationSearchListView.getDefaultDestinations();
				fastenListView.setAdapter(new SearchListAdapter(this, items));
			} else if("start".equals(flag)){
				List<Map<String, Object>> items = DepartureSearchListView.getItems();
				fastenListView.setAdapter(new SearchListAdapter(this, items));
			}
		} else {
			currentKey = null;
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		// The title back button steps back the same way as the back key, but at the top level it
		// calls finish directly.
		if (isShowSub) {
			isShowSub = false;
			currentKey = null;
			if ("end".equals(flag)) {
				List<Map<String, Object>> items = DestinationSearchListView.getDefaultDestinations();
				fastenListView.setAdapter(new SearchListAdapter(this, items));
			} else if("start".equals(flag)){
				List<Map<String, Object>> items = DepartureSearchListView.getItems();
				fastenListView.setAdapter(new SearchListAdapter(this, items));
			}
		} else {
			currentKey = null;
			finish();
		}
	}
}
