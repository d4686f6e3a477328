/*
 * Shows two entry rows: one opens GpsAvtivity, the other WebPointSearchByCity01Activity. init
 * finds the two row layouts and gives both the same MyOnClickListener, which picks the target
 * activity from the clicked view's id.
 */
package com.neusoft.szair.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;

public class WebPointSearchActivity extends BaseActivity {
    private LinearLayout WebSearchNear, WebSearchCity;
    private SzAirApplication mSzAirApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.webpointsearch, getString(R.string.outlets));
        init();
    }

    private void init() {
        SzAirApplication.getInstance().addActivity(this);
        WebSearchNear = (LinearLayout) findViewById(R.id.websearch_near);
        WebSearchCity = (LinearLayout) findViewById(R.id.websearch_city);
        mSzAirApplication = SzAirApplication.getInstance();
        mSzAirApplication.addActivity(this);

        WebSearchNear.setOnClickListener(ml);
        WebSearchCity.setOnClickListener(ml);
    }

    /**
     * Created during construction, before onCreate runs, so it is ready when init attaches it.
     */
    private MyOnClickListener ml = new MyOnClickListener();

    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // Only the two row ids start an activity; a click from any other view does nothing.
            switch (v.getId()) {
            case R.id.websearch_near:
                Intent intent1 = new Intent();
                intent1.setClass(WebPointSearchActivity.this, GpsAvtivity.class);
                WebPointSearchActivity.this.startActivity(intent1);
                break;

            case R.id.websearch_city:
                Intent intent2 = new Intent();
                intent2.setClass(WebPointSearchActivity.this, WebPointSearchByCity01Activity.class);
                WebPointSearchActivity.this.startActivity(intent2);
                break;

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
