/*
 * Provides a pay-status filter field with three choices (all, unpaid, paid) that opens a
 * single-choice dialog when its row is tapped. The constructor fills parallel caption and value
 * arrays before calling init. init draws the row, selects the first entry and attaches the click
 * handler. Picking an item dismisses the dialog and stores the chosen index through setValue.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.renrilin.sz.R;

public class Item_PayStatus extends StFormItem {

    private static final long serialVersionUID = 1L;

    /**
     * The "all" status is the empty string, so choosing it yields an empty value rather than a
     * code.
     */
    public static String PAY_STATUS_ALL = "";
    public static String PAY_STATUS_NO = "0";
    public static String PAY_STATUS_YES = "1";

    public Item_PayStatus(Activity activity){
        mActivity = activity;
        mCaptionArray = new String[]{
                mActivity.getText(R.string.pay_status_all).toString(),
                mActivity.getText(R.string.pay_status_no).toString(),
                mActivity.getText(R.string.pay_status_yes).toString(),
        };
        // Values are listed in the same order as the captions above, so index i of one matches
        // index i of the other.
        mValueArray = new String[]{
                PAY_STATUS_ALL,
                PAY_STATUS_NO,
                PAY_STATUS_YES,
        };
        init();
    }

    public void init() {
        name = mActivity.getResources().getString(R.string.pay_status_title);
        view = mActivity.findViewById(R.id.linearLayout_pay_status);

        View itemView = drawFormItem_PASS_TYPE(Item_PayStatus.this);

       // Index 0 makes "all" the initial selection.
       setValue(0);

        itemView.setClickable(true);
        itemView.setBackgroundResource(R.drawable.fenvavik_click_selector);
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    @Override public void setValue(String v) {
        super.setValue(v);
    }


    void showDialog(){

        View mView = LayoutInflater.from(mActivity).inflate(R.layout.common_dialog,null);
        // The dialog is attached to the parent activity when this one is embedded in another,
        // otherwise to the activity itself.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity.getParent()!=null ? mActivity.getParent() : mActivity);
        mBuilder.setView(mView);

        mBuilder.setTitle(name);
        // getValuePos pre-checks the current choice. The tapped index goes straight to setValue
        // after the dialog is dismissed.
        mBuilder.setSingleChoiceItems(mCaptionArray, getValuePos(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                setValue(which);
            }
        });
        mBuilder.show();
    }

}
