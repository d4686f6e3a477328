/*
 * Lists the sell places of one city. init takes the city code from the "webResult_city" extra, or
 * "default_city" when that is empty, and shows the city's full name from the dictionary. It then
 * asks SellPlaceCtrl for the list while a non-cancelable waiting dialog is shown. The callback
 * closes the dialog and either fills the ListView with a WebPointSearchByCityAdapter or shows the
 * error text. The dialog's dismiss button cancels the request by its thread id.
 */
package com.neusoft.szair.ui.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.control.SellPlaceCtrl;
import com.neusoft.szair.model.sellplace.sellPlaceInfoVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;

import java.util.List;

public class WebPointSearchByCity02Activity extends BaseActivity {
	private ListView CityLv;
	private TextView city2_mycity;
	private String WebCity = null;
	private WaitingDialogFullScreen mWaitBookDCDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.webpointsearchbycity2,
				getString(R.string.outlets));
		init();
	}

	private void init() {
		SzAirApplication.getInstance().addActivity(this);
		WebCity = getIntent().getStringExtra("webResult_city");
		getIntent().getStringExtra("default_city");
		// A city picked on the first screen wins; otherwise its default code is used.
		if(TextUtils.isEmpty(WebCity)){
			WebCity = getIntent().getStringExtra("default_city");
		}else{
			WebCity = getIntent().getStringExtra("webResult_city");
		}

		CityLv = (ListView) findViewById(R.id.cityList);// 城市显示listview
		city2_mycity = (TextView) findViewById(R.id.city2_mycity);
		boolean av = UiUtil.isNetAvailable();
		if (!av) {
			UiUtil.showToast(getString(R.string.network_unavailable));
		} else {
			final SellPlaceCtrl spc = SellPlaceCtrl.getInstance();
			// The dialog must exist before the query starts, because both callbacks and the
			// dismiss button below use mWaitBookDCDialog.
			showLoadingDialog();
			// getCityByShortName must return a city for WebCity, or dereferencing _FULL_NAME
			// throws.
			city2_mycity.setText(DicDataCityCtrl.getInstance()
					.getCityByShortName(WebCity)._FULL_NAME);// 所在地城市
			final String threadId = spc.querySellPlaceByCity(WebCity,
					new ResponseCallback<List<sellPlaceInfoVO>>() {

						@Override
						public void onSuccess(List<sellPlaceInfoVO> response) {
							mWaitBookDCDialog.dismiss();
							WebPointSearchByCityAdapter adapter = new WebPointSearchByCityAdapter(
									WebPointSearchByCity02Activity.this, response);
							CityLv.setAdapter(adapter);
						}

						@Override
						public void onFailure(SOAPException e) {
							mWaitBookDCDialog.dismiss();
							UiUtil.showToast(e.getErrorMsg());
						}

					});
			mWaitBookDCDialog.dismiss_Btn
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							mWaitBookDCDialog.dismiss();
							// Cancels the request by the id returned from querySellPlaceByCity
							// after closing the dialog.
							spc.cancelRequest(threadId);
						}
					});

		}
	}

	private void showLoadingDialog() {
		mWaitBookDCDialog = new WaitingDialogFullScreen(this);
		// Back cannot close the dialog, so it only closes through a callback or its dismiss
		// button.
		mWaitBookDCDialog.setCancelable(false);
		mWaitBookDCDialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	// 处理按钮点击事件
	class MyOnClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.web_headTitleBackButton:
				WebPointSearchByCity02Activity.this.finish();
				break;
			}
		}
	}
}
