/*
 * Sets up a ticket-number text field pre-filled with a fixed prefix, with the cursor placed after
 * it so typing continues the number.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renrilin.sz.R;

public class Item_TicketID extends StFormItem {

    private static final long serialVersionUID = 1L;

    public Item_TicketID(Activity activity){
        mActivity = activity;
        init();
    }


    public void init() {
        name = mActivity.getResources().getString(R.string.ordermanagent_detail_passenger_ticketNo);
        view = mActivity.findViewById(R.id.linearLayout_ticket_id);
        drawFormItem_LEA_TICKET(Item_TicketID.this);

        EditText et = (EditText)view.findViewById(R.id.editText_content);
        String defaultValue = "479-";
        this.setValue(defaultValue);
        // Cursor index 4 equals the prefix length. EditText.setSelection rejects an index beyond
        // the current text, so this call must follow setValue.
        et.setSelection(defaultValue.length());
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);

        Button buttonAction = (Button)view.findViewById(R.id.button_action);
        // INVISIBLE keeps the button's space in the row, unlike the GONE used by the other items.
        buttonAction.setVisibility(View.INVISIBLE);
    }


}
