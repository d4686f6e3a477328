/*
 * Base grid screen that loads a Group of items through StTask and shows them in a GridView through
 * StListAdapter. onCreate sets the layout and gets the app's RemoteResourceManager. A subclass
 * then calls ensureUI, which must come before startThread, because onTaskComplete fills
 * mListAdapter and toggles the loading and empty panels. Each cell is built by createItemView,
 * which by default inflates fenvavik_grid_item1 for StItemObj data. While the screen is resumed,
 * an observer on the resource manager posts a grid redraw to the main thread so images that load
 * later appear; initSearch optionally links a search bar to the system search dialog.
 */
package com.fenvavik.widget;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenvavik.constant.R;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.fenvavik.util.CommonUtil;
import com.fenvavik.util.NotificationsUtil;
import com.fenvavik.util.RemoteResourceManager;

import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

public class StGridActivity extends Activity implements
		ListAdapterCreateItemListener, StTaskListener {
	/**
	 * Created in ensureUI and null until then.
	 */
	public StListAdapter<StBaseType> mListAdapter;
	StTask mTask;
	GridView mGridView;
	private boolean mIsRunningTask;
	private ScrollView mLayoutEmpty;
	protected RemoteResourceManager mRrm;
	private RemoteResourceManagerObserver mResourcesObserver;
	/**
	 * Created during activity construction on the main thread, so runnables posted to it touch
	 * views there.
	 */
	private Handler mHandler = new Handler();

	/**
	 * A subclass sets mLayout before onCreate runs. A negative value selects fenvavik_grid_activity.
	 */
	int mLayout = -1;
	int[] mLoadableImage = new int[] { R.id.imageView1 };
	/**
	 * Maximum image width passed to CommonUtil.setViewImage for each cell icon.
	 */
	protected int mMaxImageWith = 128;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Zero counts as a real layout id here; only negative values fall back to the default
		// layout.
		if (mLayout >= 0) {
			setContentView(mLayout);
		} else {
			setContentView(R.layout.fenvavik_grid_activity);
		}

		// The application object must be an StApp or this cast throws ClassCastException.
		mRrm = ((StApp) getApplication()).getRemoteResourceManager();
		mResourcesObserver = new RemoteResourceManagerObserver();
	}

	View vSearchBar;

	/**
	 * Call after setContentView. Tapping the search field hides the bar and opens system search;
	 * cancelling or dismissing the search shows the bar again, and so does onResume.
	 */
	public void initSearch() {
		vSearchBar = findViewById(R.id.fenvavik_search_bar);
		View vSearch = findViewById(R.id.fenvavik_edittext_search);
		if (vSearch != null) {
			vSearch.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					vSearchBar.setVisibility(View.GONE);
					onSearchRequested();
				}
			});
		}
		SearchManager sm = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		sm.setOnCancelListener(new SearchManager.OnCancelListener() {

			@Override
			public void onCancel() {
				if (vSearchBar != null) {
					vSearchBar.setVisibility(View.VISIBLE);
				}
			}
		});

		sm.setOnDismissListener(new SearchManager.OnDismissListener() {

			@Override
			public void onDismiss() {
				if (vSearchBar != null) {
					vSearchBar.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * ensureUI must have run first, or onTaskComplete finds no adapter.
	 */
	public void startThread() {
		mTask = new StTask(this);
		mTask.execute(new Void[] {});
		setIsRunningTask(true);
	}

	protected void setNumColumns(int num) {
		// The layout must contain gridView_container, or the lookup yields null and the next call
		// throws NullPointerException.
		GridView gv = (GridView) findViewById(R.id.gridView_container);
		gv.setNumColumns(num);
	}

	protected void setRowSpace(int n) {
		GridView gv = (GridView) findViewById(R.id.gridView_container);
		gv.setVerticalSpacing(n);
	}

	@Override
	public Group requestApi() throws Exception {
		return null;
	}

	/**
	 * Items that are not StItemObj, and items with a null cls, are ignored; params entries become
	 * string extras.
	 */
	protected void onClickObject(StBaseType obj) {
		if (obj instanceof StItemObj) {
			StItemObj item = (StItemObj) obj;
			if (item.cls != null) {
				Intent intent = new Intent(this, item.cls);
				Iterator<String> keys = item.params.keySet().iterator();
				while (keys.hasNext()) {
					String key = keys.next();
					String value = item.params.get(key);
					intent.putExtra(key, value);
				}
				startActivity(intent);
			}
		}
	}

	/**
	 * Returns null for anything other than StItemObj; a new view is inflated on every call, and no
	 * view is reused.
	 */
	protected View createItem1(StBaseType dataSet) {
		View view = null;
		if (dataSet instanceof StItemObj) {
			StItemObj obj = (StItemObj) dataSet;
			LayoutInflater mInflater = LayoutInflater.from(this);
			view = mInflater.inflate(R.layout.fenvavik_grid_item1, null);
			TextView tvName = (TextView) view.findViewById(R.id.textView_name);
			tvName.setText(obj.name);
			ImageView iv = (ImageView) view.findViewById(R.id.imageView_icon);
			CommonUtil.setViewImage(this, iv, obj.icon, mMaxImageWith);

		}
		return view;
	}

	protected void ensureUI() {
		mListAdapter = new StListAdapter<StBaseType>(this, this);
		mGridView = (GridView) findViewById(R.id.gridView_container);
		mGridView.setAdapter(mListAdapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item is fetched by position from the grid's own adapter.
				StBaseType obj = (StBaseType) parent.getAdapter().getItem(
						position);
				onClickObject(obj);
			}
		});

		mLayoutEmpty = (ScrollView) findViewById(R.id.scrollView_empty);
	}

	@Override
	public View createItemView(Adapter adapter, int position, View convertView,
			ViewGroup parent) {
		// convertView and parent are ignored; a subclass can override createItemView(StBaseType)
		// to change how cells look.
		StBaseType dataSet = (StBaseType) adapter.getItem(position);
		return createItemView(dataSet);
	}

	public View createItemView(StBaseType baseType) {
		return createItem1(baseType);
	}

	private void setIsRunningTask(boolean ret) {
		mIsRunningTask = ret;
	}

	@Override
	public void onTaskStart() {
			setProgressBarIndeterminateVisibility(true);
	}

	@Override
	public void onTaskComplete(StBaseType baseType, Exception ex) {
		// baseType must be a Group or null.
		Group g = (Group) baseType;
		setIsRunningTask(false);
		setProgressBarIndeterminateVisibility(false);
		// The loading holder is hidden in every case before the outcome is shown.
		setDataView();
		// Items are appended through addGroup; a null or empty group shows the empty panel
		// instead.
		if (g != null && g.size() > 0) {
			mListAdapter.addGroup(g);
		} else {
			setEmptyView(mLayoutEmpty);
		}
		// The exception is shown as a toast even when data also arrived.
		if (ex != null) {
			NotificationsUtil.ToastReasonForFailure(this, ex);
		}
	}

	/**
	 * loadableListHolder must exist in the layout; empty1 is optional here.
	 */
	private void setDataView() {
		LinearLayout loading = (LinearLayout) findViewById(R.id.loadableListHolder);
		loading.setVisibility(View.GONE);
		LinearLayout empty = (LinearLayout) findViewById(R.id.empty1);
		if (empty != null) {
			empty.setVisibility(View.GONE);
		}
	}

	/**
	 * The view argument is not used; the method always shows empty1, which must exist.
	 */
	private void setEmptyView(View view) {
		LinearLayout empty = (LinearLayout) findViewById(R.id.empty1);
		empty.setVisibility(View.VISIBLE);
	}

	private void setLoadingView() {
		LinearLayout loading = (LinearLayout) findViewById(R.id.loadableListHolder);
		loading.setVisibility(View.VISIBLE);
		LinearLayout empty = (LinearLayout) findViewById(R.id.empty1);
		if (empty != null) {
			empty.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// This registration is paired with the removal in onPause, so only a resumed grid redraws
		// on resource updates.
		mRrm.addObserver(mResourcesObserver);
		if (vSearchBar != null) {
			vSearchBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		mRrm.deleteObserver(mResourcesObserver);
	}

	/**
	 * Lets a subclass stop redraws before onPause.
	 */
	public void removeObserver() {
		mRrm.deleteObserver(mResourcesObserver);
	}

	private class RemoteResourceManagerObserver implements Observer {
		@Override
		public void update(Observable observable, Object data) {
			// Posting to mHandler runs the redraw on the main thread, whichever thread the update
			// arrives on.
			mHandler.post(mUpdatePhoto);
		}
	}

	private Runnable mUpdatePhoto = new Runnable() {
		@Override
		public void run() {
			// Makes the grid call getView again, so cells are rebuilt and can pick up images that
			// have since become available.
			mListAdapter.notifyDataSetChanged();
		}
	};
}
