/*
 * Shows a four-page swipeable introduction and records when the user finishes it. onCreate builds
 * the pages into mListViews, and the inner adapter hands them to the ViewPager. The first page
 * shows "V" plus the app version name, and the other three show step images. Tapping the fourth
 * page writes FIRST_USE and RECORD_VERSION to preferences, which SplashActivity reads to decide
 * whether to show this screen again. Swipes and resume/pause are reported to both Baidu and Umeng
 * analytics.
 */
package com.renrilin.sz.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.api.SharedPreferencesUtil;
import com.renrilin.sz.api.VersionUtil;
import com.renrilin.sz.ui.common.MyApplication;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class IntroduceActivity extends Activity {
    private List<View> mListViews;
    private ViewPager awesomePager;
    private AwesomePagerAdapter awesomeAdapter;

    private SharedPreferencesUtil util;
    public static final String FIRST_USE ="first_use";//是否需要初次引导
    /**
     * Holds the MyApplication.DATA_VERSION that was current when the introduction was finished.
     * SplashActivity shows this screen again while the stored string sorts before the current
     * DATA_VERSION.
     */
    public static final String RECORD_VERSION ="record_version";//记录版本，进入

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.introduce_page);

        util = new SharedPreferencesUtil(this,getString(R.string.app_name));

        awesomeAdapter = new AwesomePagerAdapter();
        awesomePager = (ViewPager)findViewById(R.id.awesomepager);
        awesomePager.setAdapter(awesomeAdapter);

        awesomePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Each page selection opens an "index_1" timed event in both analytics services,
                // and onPageScrollStateChanged closes it.
                StatService.onEventStart(IntroduceActivity.this, "index_1", "引导页滑动");
                MobclickAgent.onEventBegin(IntroduceActivity.this, "index_1", "引导页滑动");
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // ViewPager reports each state change of a swipe (dragging, settling, idle), so
                // the end event can be sent several times per swipe.
                StatService.onEventEnd(IntroduceActivity.this, "index_1", "引导页滑动");
                MobclickAgent.onEventEnd(IntroduceActivity.this, "index_1", "引导页滑动");
            }
        });

        mListViews = new ArrayList<View>();
        mListViews.add(getVersionPage());
        mListViews.add(getPage(R.drawable.icon_step2));
        mListViews.add(getPage(R.drawable.icon_step3));
        mListViews.add(getPage(R.drawable.icon_step4));

        // Index 3 is the last of the four pages, so only a tap there finishes the introduction.
        // Taps on the other pages do nothing.
        mListViews.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                util.putBoolean(FIRST_USE, false);
                util.putString(RECORD_VERSION, MyApplication.DATA_VERSION);
                util.commit();

                // SplashActivity passes no extra, so the flag is false and FunctionChoiseActivity
                // opens next. A caller that passes true just gets control back when this screen
                // finishes.
                boolean fromMoreTab = getIntent().getBooleanExtra("fromMoreTab", false);
                if (!fromMoreTab) {
                    Intent intent = new Intent(IntroduceActivity.this, FunctionChoiseActivity.class);
                    IntroduceActivity.this.startActivity(intent);
                }

                IntroduceActivity.this.finish();

            }
        });
    }

    private View getPage(int imgId) {
        final CheckedTextView view = new CheckedTextView(this);
        view.setBackgroundResource(imgId);
        return view;
    }

    private View getVersionPage() {
        LayoutInflater mLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView;
        // The layout is inflated without a parent, so its root layout attributes are dropped, and
        // the ViewPager supplies its own when the page is added.
        mView = mLayoutInflater.inflate(R.layout.icon_step1_layout, null);
        ((TextView)mView.findViewById(R.id.textView_version)).
                setText("V"+ VersionUtil.getAppVersionName(this));

        return mView;
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	StatService.onResume(this);
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	StatService.onPause(this);
        MobclickAgent.onPause(this);
    }

    /**
     * 自定义内部类：适配器--ViewPager
     */
    private class AwesomePagerAdapter extends PagerAdapter {

        public int getCount() {
            return mListViews.size();
        }

        /**
         * Pages are built once and reused. The view is added to the pager and is itself returned
         * as the page key, which is why isViewFromObject compares by identity.
         */
        public Object instantiateItem(View collection, int position) {
            ((ViewPager) collection).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        /**
         * This only detaches the view. It stays in mListViews, so the same instance is re-added
         * when the page comes back.
         */
        public void destroyItem(View collection, int position, Object view) {
            ((ViewPager) collection).removeView(mListViews.get(position));
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public void finishUpdate(View container) {}

        public void restoreState(Parcelable state, ClassLoader loader) {}

        /**
         * Returning null means the adapter keeps no state across recreation.
         */
        public Parcelable saveState() {
            return null;
        }

        public void startUpdate(View container) {}
    }


}
