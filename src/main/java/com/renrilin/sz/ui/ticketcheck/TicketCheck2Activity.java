/*
 * Takes one ticket number, validates it, looks it up with GlobalApi's getDetr and opens
 * TicketCheckResultActivity with the number and a found or not-found flag. getItemData creates the
 * single ticket-number item and keeps it in mItemObj_TicketID. checkForm, requestApi and onResult
 * all read that field, so getItemData has to run before any of them. requestApi returns the lookup
 * model, and onResult turns it into the result screen's extras.
 */
package com.renrilin.sz.ui.ticketcheck;

import android.content.Intent;
import android.os.Bundle;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.TicketNumberModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.UtilTool;
import com.renrilin.sz.ui.formitem.Item_TicketID;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;

public class TicketCheck2Activity extends AirFormActivity {

	/**
	 * Ticket-number form item; stays null until getItemData assigns it.
	 */
	Item_TicketID mItemObj_TicketID = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticketcheck_activity);
		UiUtil.customeTitle(this, this.getResources().getString(
				R.string.lab_ticket_check));
		setLoadable(true);
		super.ensureUI();
	}

	@Override
	protected Group getItemData() {
		Group<StItemObj> g = new Group<StItemObj>();

		// The shared ticket-id item is cast to Item_TicketID and kept so the other overrides can
		// read its value.
		mItemObj_TicketID = (com.renrilin.sz.ui.formitem.Item_TicketID) super
				.getCommonItemObj(FORMITEM_TICKET_ID);
		g.add(mItemObj_TicketID);

		return g;
	}

	@Override
	protected boolean checkForm() {
		String checkedTitle = getText(R.string.ticketcheck_alert_dialog)
				.toString(); // 验证失败提示对话框的标题
		String input = mItemObj_TicketID.getValue(); // 输入值
		// Returns false when commonCheck rejects the raw input under the "CHECK_CHAR_TYPE_TICKET"
		// rule; the ticketcheck_alert_dialog text is used as the title.
		return UtilTool.commonCheck(this, input, checkedTitle, false, -1, -1,
				"CHECK_CHAR_TYPE_TICKET");

	}

	public StBaseType requestApi() throws Exception {
		TicketNumberModel ticketNumberModel = GlobalApi.getInstance().getDetr(
				mItemObj_TicketID.getValue());
		return ticketNumberModel;
	}

	protected void onResult(StBaseType baseType) {
		TicketNumberModel ticketNumberModel = (TicketNumberModel) baseType;
		// Any non-null model counts as a verified ticket. A null lookup gives result false, which
		// the result screen shows as the failure text.
		Boolean result = ticketNumberModel == null ? false : true;
		Intent intent = new Intent();
		intent.setClass(TicketCheck2Activity.this,
				TicketCheckResultActivity.class);
		intent.putExtra("result", result); // 验证结果
		intent.putExtra("ticketNum", mItemObj_TicketID.getValue()); // 机票号
		startActivity(intent);
	}
}
