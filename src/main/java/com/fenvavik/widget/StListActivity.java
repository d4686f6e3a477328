/*
 * A ListActivity that loads its rows through StTask. startThread builds the UI if needed, shows
 * the loading holder and runs a task that calls this activity back as its StTaskListener.
 * onTaskComplete then puts the returned Group into StListAdapter, or shows the empty view with a
 * message chosen from connectivity and the error. Subclasses override requestApi to fetch rows and
 * createItemView to draw them, and a tap on an StItemObj row opens its activity. While started,
 * the activity registers itself with MyApplication as the connection listener and the current
 * activity.
 */
package com.fenvavik.widget;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renrilin.sz.ui.common.MyApplication;
import com.fenvavik.constant.R;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;

import java.util.Iterator;

/**
 * One-page list: each StTask result replaces the rows. While refreshable, pulling down at the top
 * of the list reloads it.
 */
public class StListActivity extends ListActivity implements ListAdapterCreateItemListener,
		StTaskListener, ConnectionListener {
	public StListAdapter mListAdapter;
	protected ListView mListView;
	StTask mTask;
	/**
	 * -1 means no layout was set, so ensureUI falls back to the library's list layout.
	 */
	int mLayout = -1;
	boolean isInit = false;
	boolean mIsRefreshable = true;
	public boolean firstload = true;
	public boolean isOnSearch = false;
	/**
	 * Minimum downward drag in pixels, from ACTION_DOWN to ACTION_UP, that counts as a pull to
	 * refresh.
	 */
	final int MAX_UP = 150;
	int mTouchDown_Y = 0;

	@Override
	public void setContentView(int layoutResID) {
		// Recording the layout here lets ensureUI tell whether a subclass already set one.
		mLayout = layoutResID;
		super.setContentView(layoutResID);
	}

	protected void setIsRefreshable(boolean refreshable) {
		mIsRefreshable = refreshable;
	}

	protected void ensureUI() {
		// isInit keeps the adapter and listeners from being built twice.
		if (isInit) {
			return;
		}
		isInit = true;
		if (mLayout < 0) {
			setContentView(R.layout.fenvavik_list_activity);
		}
		mListView = getListView();
		mListAdapter = new StListAdapter(this, this);
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item is cast to StBaseType, so every row object must implement it.
				onClickObject((StBaseType) parent.getAdapter().getItem(position));
			}
		});
		mListView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (!mIsRefreshable) {
					return false;
				}
				// Example: a touch down at y=40 and up at y=220 while the first row is visible is
				// a 180 px pull, above 150, so the list reloads. No reload starts while a task is
				// still running.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mTouchDown_Y = (int) event.getY();
				} else if (event.getAction() == MotionEvent.ACTION_UP
						&& mListView.getFirstVisiblePosition() == 0
						&& event.getY() - mTouchDown_Y > MAX_UP
						&& (mTask == null || mTask.getStatus() != AsyncTask.Status.RUNNING)) {
					firstload = true;
					startThread();
				}
				// Returning false lets the ListView still handle scrolling and clicks.
				return false;
			}
		});
	}

	public void startThread() {
		if (!isInit) {
			ensureUI();
		}
		// Each call starts a new task; this method itself does not check for one already running.
		setHolder(View.VISIBLE);
		mTask = new StTask(this);
		mTask.execute();
	}

	private void setHolder(int visibility) {
		View holder = findViewById(R.id.loadableListHolder);
		if (holder != null) {
			holder.setVisibility(visibility);
		}
		View empty = findViewById(R.id.empty1);
		if (empty != null) {
			empty.setVisibility(View.GONE);
		}
	}

	/**
	 * The default returns no rows, so onTaskComplete shows the empty view; subclasses return their
	 * data here.
	 */
	public Group requestApi() throws Exception {
		return null;
	}

	public void onTaskStart() {
		setProgressBarIndeterminateVisibility(true);
	}

	public void onTaskComplete(StBaseType obj, Exception ex) {
		Group g = (Group) obj;
		setProgressBarIndeterminateVisibility(false);
		setHolder(View.INVISIBLE);
		// A null or empty result clears the rows to an empty Group instead of keeping the old
		// ones.
		if (g != null && g.size() > 0) {
			mListAdapter.setGroup(g);
		} else {
			mListAdapter.setGroup(new Group());
			View empty = findViewById(R.id.empty1);
			if (empty != null) {
				empty.setVisibility(View.VISIBLE);
			}
			setEmptyStr(ex);
		}
		// firstload is true for the first result and after a pull, so only those results scroll
		// back to the top.
		if (firstload) {
			mListView.setSelection(0);
		}
		firstload = false;
	}

	private void setEmptyStr(Exception ex) {
		TextView tv = (TextView) findViewById(com.renrilin.sz.R.id.emptyTextView);
		if (tv == null) {
			return;
		}
		// getConnectState is true when offline, so the offline message comes first. When online, a
		// null exception means an empty reply and any other exception a service error.
		if (getConnectState()) {
			tv.setText(getString(com.renrilin.sz.R.string.fenvavik_no_wan_result));
		} else if (ex == null) {
			tv.setText(getString(com.renrilin.sz.R.string.fenvavik_no_result));
		} else {
			tv.setText(getString(com.renrilin.sz.R.string.fenvavik_no_service_result));
		}
	}

	public View createItemView(Adapter adapter, int position, View convertView, ViewGroup parent) {
		// Hands the adapter's call to the per-object overload, which returns null here and must be
		// overridden.
		return createItemView((StBaseType) adapter.getItem(position));
	}

	public View createItemView(StBaseType baseType) {
		return null;
	}

	protected void onClickObject(StBaseType obj) {
		if (obj instanceof StItemObj) {
			StItemObj item = (StItemObj) obj;
			if (item.cls != null) {
				Intent intent = new Intent(this, item.cls);
				// Every params entry becomes a string extra under its own key.
				Iterator<String> keys = item.params.keySet().iterator();
				while (keys.hasNext()) {
					String key = keys.next();
					intent.putExtra(key, item.params.get(key));
				}
				startActivity(intent);
			}
		}
	}

	// true when neither Wi-Fi nor mobile is connected or connecting
	public boolean getConnectState() {
		ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conMan.getActiveNetworkInfo();
		return info == null || !info.isConnectedOrConnecting();
	}

	@Override
	protected void onStart() {
		super.onStart();
		MyApplication.setConnectionListener(this);
		MyApplication.setActivity(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clears MyApplication's fields only if this activity is still the registered one, so a
		// newer activity that registered already keeps its registration.
		if (MyApplication.activitys == this) {
			MyApplication.setConnectionListener(null);
			MyApplication.setActivity(null);
		}
	}

	public void restartLoad() {
		// Reloads only after a task has run at least once and finished. Before the first
		// startThread, mTask is null and nothing happens.
		if (mTask != null && mTask.getStatus() != AsyncTask.Status.RUNNING) {
			startThread();
		}
	}
}
