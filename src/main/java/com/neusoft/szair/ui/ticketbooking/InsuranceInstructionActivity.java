/*
 * Shows the insurance instruction layout under the title bar that BaseActivity.setTitleBar builds
 * with this title string.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.os.Bundle;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.common.BaseActivity;

/** 航空意外险说明。 */
public class InsuranceInstructionActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.insurance_instruction_activity, getString(R.string.insurance_instruction_title));
	}
}
