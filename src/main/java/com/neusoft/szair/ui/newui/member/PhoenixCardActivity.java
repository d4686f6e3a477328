/*
 * Shows the member card by passing the level, number, name and date extras to
 * CardImageView.initCard and then forcing a redraw. The key constants are shared with the caller,
 * which fills all four.
 */
package com.neusoft.szair.ui.newui.member;

import android.os.Bundle;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;

public class PhoenixCardActivity extends BaseActivity {

    public static final String KEY_CARD_LEVLE = "KEY_CARD_LEVLE";
    public static final String KEY_CARD_NUMBER = "KEY_CARD_NUMBER";
    public static final String KEY_CARD_NAME = "KEY_CARD_NAME";
    public static final String KEY_CARD_DATE = "KEY_CARD_DATE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_newui_phoenix_card, getString(R.string.label_phoenix_card));
        initView();
    }

    private void initView() {
        SzAirApplication.getInstance().addActivity(this);
        Bundle bundle = getIntent().getExtras();
        CardImageView imageView = (CardImageView) findViewById(R.id.iv_card);
        imageView.initCard(bundle.getString(KEY_CARD_LEVLE), bundle.getString(KEY_CARD_NUMBER), bundle.getString(KEY_CARD_NAME), bundle.getString(KEY_CARD_DATE));
        // Makes the view redraw with the values just given to initCard.
        imageView.invalidate();
    }
}
