/*
 * Hosts ticket booking as two tabs, flight search and common flights. Both the parent's back
 * button and the hardware back key send the user to the function choice screen. initTabHost
 * registers the tabs through addTab with ids 1 and 2. onCreate sets the layout before calling the
 * base ensureUI and wiring the back button.
 */
package com.renrilin.sz.ui.ticketbooking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.FunctionChoiseActivity;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.widget.StSubTabActivity;

public class TicketBookingActivity extends StSubTabActivity{

	@Override
	protected void onResume(){
		super.onResume();
	};
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticketbooking_index_activity);
		super.ensureUI();
		UiUtil.customeTitle(this, getResources().getString(R.string.lab_ticket_reservation));
		
		Button btBack = (Button) getParent().findViewById(R.id.button_back);
		btBack.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// The empty catch covers a null current focus so navigation still happens.
				try {
					im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {
				}
				Intent intent =new Intent(TicketBookingActivity.this,FunctionChoiseActivity.class);
				// This activity does not call finish here.
				TicketBookingActivity.this.startActivity(intent);
			}
		});
	}

	
	 @Override
	    protected void initTabHost(){    	
	    	//航班预订
    	  Intent intent = new Intent(this, FlightSelectActivity.class);
		  addTab(this.getString(R.string.button_flight_select), 1, intent);
		  
    	  Intent intent1 = new Intent(this, CommonFlightActivity.class);
		  addTab(this.getString(R.string.button_airline_select), 2, intent1);
	    }
	 
		@Override
		public boolean dispatchKeyEvent(KeyEvent event) {
			// The back key is consumed here, so it starts the function choice screen in place of
			// the default close; all other keys go to super.
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { // 监控/拦截/屏蔽返回键
				// Only the first down event starts the screen, so key repeats and the up event are
				// swallowed without opening it twice.
				if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
					Intent intent =new Intent(TicketBookingActivity.this,FunctionChoiseActivity.class);
					TicketBookingActivity.this.startActivity(intent);
				}
				return true;
			}
			return super.dispatchKeyEvent(event);

		}
}
