/*
 * Hosts the information section as a sub-tab screen with a custom title. One tab holds the
 * promotion news list and the other holds the sale search form, and each tab runs its own
 * activity.
 */
package com.renrilin.sz.ui.information;

import android.content.Intent;
import android.os.Bundle;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.widget.StSubTabActivity;

public class InformationMainActivity extends StSubTabActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ensureUI runs before customeTitle sets the title text.
        super.ensureUI();
        UiUtil.customeTitle(this, getResources().getString(R.string.lab_informationt_notice));
       
    }

    @Override
    protected void initTabHost() {
        // Tab ids 1 and 2 put the news list before the sale search form.
        Intent intent = new Intent(this, InformationListActivity.class);
        addTab(getString(R.string.lab_informationt_notice), 1, intent);

        Intent intent2 = new Intent(this, SaleActivity.class);
        addTab(getString(R.string.lab_sales_promotio_notice), 2, intent2);
    }

}
