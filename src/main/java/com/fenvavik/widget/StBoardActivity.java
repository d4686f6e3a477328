/*
 * Renders a tree of StItemObj as nested LinearLayouts, one per node, and makes each leaf a
 * clickable tile. A subclass calls ensureUI with a container and the root item. drawBoard then
 * recurses through childGroup, reading each node's weight and orientation params, and hands leaves
 * to drawItemView. Clicking a tile reaches onClickObject, which starts the leaf's activity class
 * with its params as extras. The tile background comes from mBG, which setBG changes before
 * ensureUI.
 */
package com.fenvavik.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavik.constant.R;
import com.fenvavik.types.StItemObj;
import com.fenvavik.util.CommonUtil;

import java.util.Iterator;

public class StBoardActivity extends Activity {
	public static String PARAM_ORIENTATION = "orientation";
	public static String PARAM_TEXT_STYLE = "text_style";
	public static String PARAM_WEIGHT = "weight";

	public static String ORIENTATION_L2R = "l2r";
	public static String ORIENTATION_R2L = "r2l";
	public static String ORIENTATION_T2B = "t2b";
	public static String ORIENTATION_B2T = "b2t";

	StItemObj mRootItemObj;
	/**
	 * Background drawable for leaf tiles; drawItemView skips it when the value is zero or
	 * negative, so setBG(0) leaves tiles without one.
	 */
	int mBG = R.drawable.fenvavik_board_item_selector;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	protected void setBG(int bg) {
		mBG = bg;
	}

	/**
	 * Nothing is drawn for a null root; the root is drawn at level 0, so if it is itself a leaf it
	 * gets the widest margin.
	 */
	public void ensureUI(LinearLayout parentView, StItemObj rootItemObj) {
		mRootItemObj = rootItemObj;
		if (mRootItemObj != null) {
			drawBoard(parentView, rootItemObj, 0);
		}
	}

	private void drawBoard(LinearLayout parentView, StItemObj itemObj, int level) {

		LinearLayout ll = new LinearLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		// A missing or empty weight gives 1; any other value must parse as a whole number, or
		// parseInt throws NumberFormatException.
		String weight = itemObj.params.get(StBoardActivity.PARAM_WEIGHT);
		if (weight == null || "".equals(weight)) {
			lp.weight = (float) 1.0;
		} else {
			lp.weight = Integer.parseInt(weight);
		}
		parentView.addView(ll, lp);
		String orientation = itemObj.params
				.get(StBoardActivity.PARAM_ORIENTATION);
		// Only l2r and r2l lay children side by side; t2b, b2t, null or any other value stacks
		// them vertically.
		if (StBoardActivity.ORIENTATION_L2R.equals(orientation)
				|| StBoardActivity.ORIENTATION_R2L.equals(orientation)) {
			ll.setOrientation(LinearLayout.HORIZONTAL);
		} else {
			ll.setOrientation(LinearLayout.VERTICAL);
		}
		if (itemObj.childGroup != null) {
			for (int i = 0; i < itemObj.childGroup.size(); i++) {
				StItemObj childItemObj = itemObj.childGroup.get(i);
				drawBoard(ll, childItemObj, level + 1);
			}
		} else {
			// Only leaf containers get margins, set on the same params object already passed to
			// addView, and they shrink with depth.
			int margin = getMargein(level);
			lp.setMargins(margin, margin, margin, margin);
			drawItemView(ll, itemObj, level);
		}
	}

	/**
	 * Integer division of 30 by depth plus one: level 0 gives 30, level 1 gives 15, level 2 gives
	 * 10 and level 5 gives 5.
	 */
	protected int getMargein(int level) {
		int margin = 30 / (level + 1);
		return margin;
	}

	protected void drawItemView(LinearLayout parentView, StItemObj itemObj,
			int level) {
		parentView.setGravity(Gravity.CENTER);
		parentView.setFocusable(true);
		parentView.setClickable(true);
		if (mBG > 0) {
			parentView.setBackgroundResource(mBG);
		}
		// The item is stored as the tag so the click handler can read it back from the clicked
		// view.
		parentView.setTag(itemObj);
		parentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				StItemObj obj = (StItemObj) view.getTag();
				onClickObject(obj);
			}
		});
		TextView tvName = new TextView(this);
		if (itemObj.name == null || "".equals(itemObj.name)) {
			tvName.setVisibility(View.GONE);
		} else {
			tvName.setText(itemObj.name);
		}
		tvName.setGravity(Gravity.CENTER);
		tvName.setTextColor(Color.BLACK);
		String text_style = itemObj.params
				.get(StBoardActivity.PARAM_TEXT_STYLE);
		// text_style holds a style resource id as decimal text; non-numeric text throws
		// NumberFormatException.
		if (text_style != null && !"".equals(text_style)) {
			int resId = Integer.parseInt(text_style);
			tvName.setTextAppearance(this, resId);
		}
		ImageView imageView = new ImageView(this);
		if (itemObj.icon == null || "".equals(itemObj.icon)) {
			imageView.setVisibility(View.GONE);
		} else {
			CommonUtil.setViewImage(this, imageView, itemObj.icon);
		}
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		String orientation = itemObj.params
				.get(StBoardActivity.PARAM_ORIENTATION);
		// l2r and t2b put the name before the icon; r2l, b2t or a missing orientation put the icon
		// first.
		if (StBoardActivity.ORIENTATION_L2R.equals(orientation)
				|| StBoardActivity.ORIENTATION_T2B.equals(orientation)) {
			parentView.addView(tvName);
			parentView.addView(imageView);
		} else {
			parentView.addView(imageView);
			parentView.addView(tvName);
		}
	}

	/**
	 * Does nothing when cls is null; otherwise every params entry goes into the intent as a string
	 * extra, including layout keys such as weight.
	 */
	protected void onClickObject(StItemObj itemObj) {
		if (itemObj.cls != null) {
			Intent intent = new Intent(this, itemObj.cls);
			Iterator<String> keys = itemObj.params.keySet().iterator();
			while (keys.hasNext()) {
				String key = keys.next();
				String value = itemObj.params.get(key);
				intent.putExtra(key, value);
			}
			startActivity(intent);
		}
	}
}
