/*
 * Paged list screen that loads groups of items in the background and appends them under a "more"
 * footer button. startThread sets up the list once, shows the loading holder and starts StTask
 * with this activity as its listener. onTaskComplete swaps in or appends the returned Group,
 * updates paging from the first item's model, and shows an empty message or drops the footer when
 * loading is done. Subclasses supply requestApi and createItemView(StBaseType). While started, the
 * activity is MyApplication's connection listener, whose restartLoad reruns the request.
 */
package com.fenvavik.widget;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renrilin.sz.model.MessageModel;
import com.renrilin.sz.model.SellNewsModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.fenvavik.constant.R;
import com.fenvavik.location.StLocationManager;
import com.fenvavik.types.Group;
import com.fenvavik.types.NullObj;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.fenvavik.util.CommonUtil;
import com.fenvavik.util.RemoteResourceManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StRefreshListActivity extends ListActivity implements
		AbsListView.OnScrollListener, ListAdapterCreateItemListener, StTaskListener,
		ConnectionListener {

	protected static final boolean DEBUG = false;
	public static final String TAG = "StRefreshListActivity";
	private LayoutInflater mInflater;
	protected ListView mListView;
	public StListAdapter mListAdapter;
	private ScrollView mLayoutEmpty;
	StTask mTask;
	View vSearchBar;
	LinearLayout mLoadLayout;
	boolean mIsLocation = false;
	/**
	 * Paging state: mPage is the current 1-based page and mPageTotal comes from the server's
	 * model. mPageSize is the row count below which the list counts as complete.
	 */
	final int MAX_UP = 150;
	int mTouchUp_Y = 0;
	int mTouchDown_Y = 0;
	/**
	 * True until the first result arrives; that result replaces the adapter's group, and later
	 * ones are appended.
	 */
	public boolean firstload = true;
	public boolean isOnSearch = false;

	protected String m_sorttype = null;

	boolean mEndLoad = false;
	protected int mPageSize = 8;
	protected int mPage = 1;
	protected int mPageTotal = 0;
	protected int startPos = 0;
	protected RemoteResourceManager mRrm;

	protected int mMaxImageWith = 128;
	int[] mLoadableImage = new int[] { R.id.imageView1 };

	protected void setFootBlank(final boolean b) {
		isFootBlank = b;
	}

	protected boolean getFootBlank() {
		return isFootBlank;
	}

	/**
	 * Row views keyed by adapter position; setCacheView keeps only the first view per position,
	 * and the map is cleared on a fresh first load and in onDestroy.
	 */
	protected Map<Integer, View> mViewMap = new HashMap<Integer, View>();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Fills the empty-state text, which here only depends on connectivity since no exception
		// is passed.
		setEmptyStr("", null);
		MyApplication.setConnectionListener(this);
		MyApplication.setActivity(this);
	}

	public void setEmptyStr(final String empty, final Exception ex) {
		TextView tv = (TextView) findViewById(com.renrilin.sz.R.id.emptyTextView);
		if (getConnectState()) {
			tv.setText(getString(com.renrilin.sz.R.string.fenvavik_no_wan_result));
		} else if (ex == null || ex instanceof NullPointerException) {
			tv.setText(getString(com.renrilin.sz.R.string.fenvavik_no_result));
		} else {
			tv.setText(getString(com.renrilin.sz.R.string.fenvavik_no_service_result));
		}
	}

	/**
	 * Full reload path, which shows the loading holder and hides the empty view. The footer button
	 * calls startRequest directly instead, so the current list stays visible while the next page
	 * loads.
	 */
	public void startThread() {
		if (!isInit) {
			ensureUI();
		}
		setLoadingView();
		startRequest();
	}

	int mLayout = -1;

	/**
	 * Recording the id lets ensureUI keep a subclass layout and only fall back to the default list
	 * layout when none was set.
	 */
	@Override
	public void setContentView(final int layoutResID) {
		mLayout = layoutResID;
		super.setContentView(layoutResID);
	}

	public Group requestApi() throws Exception {
		return null;
	}

	boolean isInit = false;

	protected void onClickObject(final StBaseType obj) {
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
				this.startActivity(intent);
			}
		}
	}

	private void setEmptyView(final View vLayoutEmpty) {
		LinearLayout ll = (LinearLayout) this.findViewById(R.id.empty1);
		ll.setVisibility(View.VISIBLE);
	}

	private void setLoadingView() {
		LinearLayout ll = (LinearLayout) findViewById(R.id.loadableListHolder);
		ll.setVisibility(View.VISIBLE);
		LinearLayout emp = (LinearLayout) findViewById(R.id.empty1);
		if (emp != null) {
			emp.setVisibility(View.GONE);
		}
	}

	/**
	 * isInit makes setup run once. The footer is built before it is added, and it is added before
	 * ensureUiListView sets the adapter, because older ListView versions reject footers added
	 * after setAdapter.
	 */
	protected void ensureUI() {
		if (!isInit) {
			isInit = true;
			if (mLayout < 0) {
				setContentView(R.layout.fenvavik_list_activity);
			}

			getListView().setDividerHeight(1);
			mRrm = ((StApp) getApplication()).getRemoteResourceManager();
			mListView = getListView();
			initFoot();
			mListView.setOnScrollListener(this);
			mLayoutEmpty = (ScrollView) findViewById(R.id.scrollView_empty);
			mListAdapter = new StListAdapter(this, this);
			mListView.addFooterView(mLoadLayout);
			ensureUiListView();
		}
	}

	Button mTipContent = null;
	private final LinearLayout.LayoutParams mTipContentLayoutParams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

	private void initFoot() {
		mLoadLayout = new LinearLayout(this);
		mLoadLayout.setMinimumHeight(60);
		mLoadLayout.setGravity(Gravity.CENTER);
		mLoadLayout.setOrientation(LinearLayout.VERTICAL);

		mTipContent = new Button(this);
		mTipContent.setText("更多");
		mLoadLayout.addView(mTipContent, mTipContentLayoutParams);
		mTipContent.setGravity(Gravity.CENTER);
		mTipContent.setTextSize(20);
		mTipContent.setPadding(0, 15, 0, 15);
		mTipContent.setBackgroundColor(Color.WHITE);

		mTipContent.setClickable(true);
		mTipContent.setFocusable(true);
		mTipContent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// load the next page if there is one
				if (mPage < mPageTotal && !getIsRunningTask()) {
					mPage++;
					startRequest();
					mTipContent.setText("加载中...");
				}
			}
		});
	}

	private boolean mIsRunningTask;

	private boolean getIsRunningTask() {
		return mIsRunningTask;
	}

	private void setIsRunningTask(final boolean ret) {
		mIsRunningTask = ret;
	}

	public void onResume() {
		super.onResume();
		// Location updates only run while the activity is visible, when a subclass set
		// mIsLocation; onPause removes them.
		if (mIsLocation) {
			StLocationManager.getInstance().requestLocationUpdates(
					StApp.IS_GPS);
		}
		if (vSearchBar != null) {
			vSearchBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mIsLocation) {
			StLocationManager.getInstance().removeLocationUpdates();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mViewMap.clear();
	}

	protected void setCacheView(final int pos, final View view) {
		if (!mViewMap.containsKey(pos)) {
			mViewMap.put(pos, view);
		}
	}

	private void startRequest() {
		mTask = new StTask(this);
		mTask.execute();
		setIsRunningTask(true);
	}

	/**
	 * Hides the loading holder once any response arrives; INVISIBLE keeps its layout space, unlike
	 * the GONE used for the empty view.
	 */
	private void setDataView() {
		LinearLayout ll = (LinearLayout) findViewById(R.id.loadableListHolder);
		ll.setVisibility(View.INVISIBLE);
		LinearLayout emp = (LinearLayout) findViewById(R.id.empty1);
		if (emp != null) {
			emp.setVisibility(View.GONE);
		}
	}

	public void onTaskStart() {
		setProgressBarIndeterminateVisibility(true);
	}

	public void onTaskComplete(final StBaseType obj, final Exception ex) {
		Group g = (Group) obj;
		setIsRunningTask(false);
		setProgressBarIndeterminateVisibility(false);
		// Remembers the scroll spot so appending a page does not jump the list, for example first
		// visible row 4 gives 5. A first load resets it to 1.
		int pos = mListView.getFirstVisiblePosition() + 1;
		setDataView();
		isOnSearch = true;
		if (g != null && g.size() > 0) {
			if (firstload) {
				pos = 1;
				mViewMap.clear();
				mListAdapter.setGroup(g);
			} else {
				mListAdapter.addGroup(g);
			}

			// Only one of these two blocks applies: casting the first item to the wrong model
			// throws, the catch logs it, and that block leaves the paging state alone. The first
			// item's page total sets the footer text: more pages left shows "更多", otherwise
			// "无更多信息".
			try {
				MessageModel message = (MessageModel) g.get(0);
				mPageTotal = message.getPageToatal();
				if (message != null) {
					if (message.getPageToatal() != null) {
						if (mPage < message.getPageToatal()) {
							mTipContent.setText("更多");
						} else {
							mTipContent.setText("无更多信息");
						}
					} else {
						mTipContent.setText("无更多信息");
					}
				} else {
					mTipContent.setText("无更多信息");
				}
			} catch (Exception e) {
				Log.e("分页捕获。故意抛出", e.getMessage());
			}

			try {
				SellNewsModel message = (SellNewsModel) g.get(0);
				mPageTotal = message.getPageTotal();
				if (message != null) {
					if (message.getPageTotal() != null) {
						if (mPage < message.getPageTotal()) {
							mTipContent.setText("更多");
						} else {
							mTipContent.setText("无更多信息");
						}
					} else {
						mTipContent.setText("无更多信息");
					}
				} else {
					mTipContent.setText("无更多信息");
				}
			} catch (Exception e) {
				Log.e("分页捕获。故意抛出", e.getMessage());
			}

		} else {
			// An empty first load still installs an empty Group so the adapter is valid; the empty
			// view only shows when the adapter holds no rows at all.
			if (firstload) {
				mListAdapter.setGroup(new Group());
			}
			if (mListAdapter.getCount() == 0) {
				setEmptyView(mLayoutEmpty);
				setEmptyStr("", ex);
			}
		}
		// 如果返回数据结果为0或空。设置为结束
		if (g == null || g.size() == 0) {
			mListView.removeFooterView(mLoadLayout);
			mEndLoad = true;
		} else if (mListAdapter.getCount() < mPageSize) {
			// 如果加载总数量没有达到标准
			mListView.removeFooterView(mLoadLayout);
			mEndLoad = true;
		}
		// Cleared after every completion, so only the very first response replaces the list
		// contents.
		firstload = false;

		Log.d(TAG, "Complete:" + pos);
		mListView.setSelection(pos);
	}

	private void ensureUiListView() {
		ListView listView = getListView();
		listView.setVisibility(View.VISIBLE);
		listView.setAdapter(mListAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("unchecked")
			public void onItemClick(final AdapterView<?> parent,
					final View view, final int position, final long id) {
				// Goes through the adapter rather than the position alone, so the object passed to
				// onClickObject is the bound StBaseType.
				StBaseType obj = (StBaseType) parent.getAdapter().getItem(
						position);
				onClickObject(obj);
			}
		});
		mLayoutEmpty.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private AbsListView.OnScrollListener mOnScrollListener;

	public void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
		if (mOnScrollListener != null) {
			mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	public void onScrollStateChanged(final AbsListView view, final int scrollState) {
		if (mOnScrollListener != null) {
			mOnScrollListener.onScrollStateChanged(view, scrollState);
		}

	}

	public View getCacheView(final int i) {
		if (mViewMap.containsKey(i)) {
			return mViewMap.get(i);
		} else {
			return null;
		}
	}

	/**
	 * Adapter callback. NullObj entries get a placeholder row, and the rest come from the
	 * subclass's createItemView. For each id in mLoadableImage, an ImageView whose status tag is
	 * missing or not 1 gets its image loaded from the path stored in its path tag.
	 */
	public View createItemView(final Adapter adapter, final int position,
			final View convertView, final ViewGroup parent) {
		StBaseType baseType = (StBaseType) adapter.getItem(position);
		View ret;
		if (baseType instanceof NullObj) {
			LayoutInflater mInflater = LayoutInflater.from(this);
			ret = mInflater.inflate(R.layout.fenvavik_null_list_item, null);
		} else {
			ret = createItemView(baseType);
		}
		for (int i = 0; i < mLoadableImage.length; i++) {
			int imageId = mLoadableImage[i];
			ImageView imgPic = (ImageView) ret.findViewById(imageId);
			if (imgPic != null) {
				Integer tag = (Integer) imgPic.getTag(R.id.fenvavik_tag_status);
				String path = (String) imgPic.getTag(R.id.fenvavik_tag_path);
				if (tag == null || tag != 1) {
					CommonUtil.setViewImage(this, imgPic, path, mMaxImageWith);
				}
			}
		}
		return ret;
	}

	/**
	 * Subclasses must return a row view; the adapter callback above calls findViewById on the
	 * result.
	 */
	public View createItemView(final StBaseType baseType) {
		return null;
	}

	// true when neither Wi-Fi nor mobile is connected or connecting
	@SuppressWarnings("deprecation")
	public boolean getConnectState() {
		// A missing NetworkInfo gives a null state, which matches neither check, so ret stays
		// true.
		boolean ret = true;
		ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
		NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
		if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
			ret = false;

		} else if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
			ret = false;
		}
		return ret;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clears the registration only if this is still the registered activity, so a newer
		// screen's onStart registration is kept.
		if (MyApplication.activitys == this) {
			MyApplication.setConnectionListener(null);
			MyApplication.setActivity(null);
		}
	}

	@Override
	public void restartLoad() {
		// Needs a task to have been created and no longer running; startThread then creates a new
		// StTask.
		if (mTask != null
				&& mTask.getStatus() != AsyncTask.Status.RUNNING) {
			startThread();
		}
	}
	public boolean isFootBlank = true;
}
