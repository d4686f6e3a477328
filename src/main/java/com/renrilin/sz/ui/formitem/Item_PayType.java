/*
 * Implements a four-option payment-method picker whose row shows the current choice and opens a
 * single-choice dialog when tapped. The constructor sets parallel caption and value arrays before
 * init runs. init draws the row with its label hidden, selects the first method and wires the
 * click handler. A static helper maps a stored method key back to display text without needing an
 * instance.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.renrilin.sz.R;

public class Item_PayType extends StFormItem {

    private static final long serialVersionUID = 1L;

    public Item_PayType(Activity activity){
        mActivity = activity;
        mCaptionArray = new String[]{
                mActivity.getText(R.string.pay_method1).toString(),
                mActivity.getText(R.string.pay_method2).toString(),
                mActivity.getText(R.string.pay_method3).toString(),
                mActivity.getText(R.string.pay_method4).toString(),
        };
        // Stored keys line up with the captions by index, so choosing caption 2 stores
        // "pay_method3".
        mValueArray = new String[]{
                "pay_method1",
                "pay_method2",
                "pay_method3",
                "pay_method4",
        };
        init();
    }

    /**
     * Maps a key to text through a chained conditional, for example "pay_method2" gives
     * textArray[1]. Any other key, including null, yields the empty string, because equals is
     * called on the literal rather than on val.
     */
    public static String getText(Activity act,String val){
        String[] textArray = new String[]{
                act.getText(R.string.ticketbooking_passenger_identifycard).toString(),
                act.getText(R.string.ticketbooking_passenger_passport).toString(),
                act.getText(R.string.ticketbooking_passenger_othertype).toString(),
        };
        return "pay_method1".equals(val)?textArray[0]:
                "pay_method2".equals(val)?textArray[1]:
                "pay_method3".equals(val)?textArray[2]:
                "pay_method4".equals(val)?textArray[2]:""
        ;
    }

    public void init() {
        name = mActivity.getResources().getString(R.string.checkin_passenger_identifytype);

        View itemView = drawFormItem_LTA(Item_PayType.this);
        // The label text view is hidden, so only the value area of the row shows.
        itemView.findViewById(R.id.textView_label).setVisibility(View.GONE);

       // The field starts on index 0, the first payment method.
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


    void showDialog(){

        View mView = LayoutInflater.from(mActivity).inflate(R.layout.common_dialog,null);
        // The dialog uses the parent activity as its owner when one exists, otherwise this
        // activity.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity.getParent()!=null ? mActivity.getParent() : mActivity);
        mBuilder.setView(mView);

        mBuilder.setTitle(name);
        // The current position is pre-checked. Tapping an entry closes the dialog and stores that
        // index.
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
