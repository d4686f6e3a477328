/*
 * Models a one-way versus round-trip choice with two radio buttons and shows or hides the
 * activity's return-date section to match. The constructor fills parallel caption and value arrays
 * (DC at index 0, WF at 1) and then calls init. init draws the row, selects one-way and hides the
 * return-date block. The shared listener updates the stored index and the block's visibility
 * whenever a button becomes checked.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.renrilin.sz.R;

public class Item_TravelWay extends StFormItem {

    private static final long serialVersionUID = 1L;

    public static String WAY_DC = "DC";
    public static String WAY_WF = "WF";

    public Item_TravelWay(Activity activity){
        mActivity = activity;
        mCaptionArray = new String[]{
                mActivity.getText(R.string.air_choise_come).toString(),
                mActivity.getText(R.string.air_choise_come_go).toString()
        };
        mValueArray = new String[]{
                WAY_DC,
                WAY_WF
        };
        init();
    }

    public void init() {
        name = mActivity.getText(R.string.air_choise_come_go_title).toString();
        view = mActivity.findViewById(R.id.linearLayout_travel_way);

        View itemView = drawFormItem_LTA_WAY(Item_TravelWay.this);
        setValue(0);

        showDateBack(false);
        RadioButton item_way_go = (RadioButton)itemView.findViewById(R.id.item_way_go);
        RadioButton item_way_back = (RadioButton)itemView.findViewById(R.id.item_way_back);

        item_way_go.setOnCheckedChangeListener(checkedChangeListener);
        item_way_back.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init attaches it to both buttons.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only the checked event is acted on. An unchecking event for the other button is
            // ignored, so each switch runs a single branch.
            if(isChecked){
                switch (buttonView.getId()) {
                    case R.id.item_way_go:
                        // Index 0 stores WAY_DC and hides the return date. Index 1 below stores
                        // WAY_WF and shows it.
                        setValue(0);
                        showDateBack(false);
                        break;

                    case R.id.item_way_back:
                        setValue(1);
                        showDateBack(true);
                        break;
                }
            }
        }
    };

    void showDateBack(boolean isShow){
        final View dateBackView = (View)mActivity.findViewById(R.id.linearLayout_date_back_total);
        // The return-date layout may be absent from the current screen, in which case nothing
        // changes.
        if(dateBackView!=null){
            if(isShow == true){
                dateBackView.setVisibility(View.VISIBLE);
            }else{
                dateBackView.setVisibility(View.GONE);
            }
        }
    }

}
