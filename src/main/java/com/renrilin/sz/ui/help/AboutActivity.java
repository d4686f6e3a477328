/*
 * Shows the about screen: a custom title bar plus one text block that VersionManagement supplies
 * for KEY_132.
 */
package com.renrilin.sz.ui.help;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;

public class AboutActivity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_about_us);
        
        //确定标题栏的位置
        UiUtil.customeTitle(this, getResources().getString(R.string.help_top_item_ourselves));
        
        TextView textView1 = (TextView)findViewById(R.id.textView1);
        // The body text comes from VersionManagement by key, not from a string resource; the same
        // key is passed as an extra by the about entry in HelpActivity.
        textView1.setText(VersionManagement.getInstance().getContentString(this,VersionManagement.KEY_132));
        
        ensureUI();
    }
    
    /**
     * Empty hook that runs last in onCreate, after the text has been set.
     */
    public void ensureUI(){
    }

}
