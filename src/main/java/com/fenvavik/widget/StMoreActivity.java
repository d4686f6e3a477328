/*
 * Builds a settings-style menu screen out of groups of StItemObj. A subclass calls ensureUI, then
 * addGroup for each group; each item becomes a row with a name and an optional icon. Separator
 * lines go between rows. Tapping a row opens the activity class stored on the item, with its
 * params as string extras.
 */
package com.fenvavik.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavik.constant.R;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.fenvavik.util.CommonUtil;
import com.fenvavik.util.RemoteResourceManager;

import java.util.Iterator;

public class StMoreActivity extends Activity {

	protected RemoteResourceManager mRrm;
	/**
	 * Holds -1 until setContentView records a layout, which lets ensureUI tell whether a subclass
	 * already chose one.
	 */
	int mLayout = -1;
	protected int mMaxImageWith = 128;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mRrm = ((StApp) getApplication()).getRemoteResourceManager();
	}

	@Override
	public void setContentView(final int layoutResID) {
		mLayout = layoutResID;
		super.setContentView(layoutResID);
	}

	protected void ensureUI() {
		if (mLayout < 0) {
			setContentView(R.layout.fenvavik_more_activity);
		}
	}

	/**
	 * Needs a layout that has linearLayout_body, for example the default from ensureUI.
	 */
	protected void addGroup(final Group<StItemObj> g) {
		LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayout_body);
		LayoutInflater mInflater = LayoutInflater.from(this);
		LinearLayout view = (LinearLayout) mInflater.inflate(
				R.layout.fenvavik_more_group, null);
		LinearLayout vg = (LinearLayout) view
				.findViewById(R.id.linearLayout_ls);

		for (int i = 0; i < g.size(); i++) {
			View itemView = createView(g.get(i));
			vg.addView(itemView);
			// Separators go only between rows, so 3 items give 5 children: item, line, item, line,
			// item.
			if (i < g.size() - 1) {
				vg.addView(createLine());
			}
		}
		ll.addView(view);
	}

	private View createLine() {
		LayoutInflater mInflater = LayoutInflater.from(this);
		return mInflater.inflate(R.layout.fenvavik_line_1, null);

	}

	private View createView(final StItemObj obj) {
		LayoutInflater mInflater = LayoutInflater.from(this);
		View view = mInflater.inflate(R.layout.fenvavik_more_item, null);
		TextView tvName = (TextView) view.findViewById(R.id.textView_name);
		tvName.setText(obj.name);
		ImageView iv = (ImageView) view.findViewById(R.id.imageView_icon);
		// A null or empty icon path hides the image view instead of loading anything.
		if (obj.icon == null || "".equals(obj.icon)) {
			iv.setVisibility(View.GONE);
		} else {
			CommonUtil.setViewImage(this, iv, obj.icon, mMaxImageWith);
		}
		view.setOnClickListener(listener);
		// The tag is how the shared click listener finds the item again; obj.view links the item
		// back to its row.
		view.setTag(obj);
		obj.view = view;
		return view;
	}

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(final View view) {
			StItemObj obj = (StItemObj) view.getTag();
			onClickObject(obj);
		}
	};

	protected void onClickObject(final StBaseType obj) {
		if (obj instanceof StItemObj) {
			StItemObj item = (StItemObj) obj;
			// Items without a target class do nothing on click; when cls is set, params must be
			// non-null because every entry is copied into the intent.
			if (item.cls != null) {
				Intent intent = new Intent(this, item.cls);
				Iterator<String> keys = item.params.keySet().iterator();
				while (keys.hasNext()) {
					String key = keys.next();
					String value = item.params.get(key);
					intent.putExtra(key, value);
				}
				this.startActivity(intent);
			}
		}
	}

}
