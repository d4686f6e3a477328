/*
 * Looks up the mileage between two cities. The user picks a departure and an arrival city through
 * SelectCityActivity and can swap them with an animated button. The query button sends both city
 * codes with the user id to MemberPhoenixCtrl.segmentMile and shows the returned string in the
 * result area. Each side is held as three parallel fields (code, display name, city type), which
 * onActivityResult sets and the rotation's end callback swaps together. One full-screen waiting
 * dialog is created lazily and dismissed by both query callbacks.
 */
package com.neusoft.szair.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.control.MemberPhoenixCtrl;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.RotateAnimation;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.ticketbooking.widget.SelectCityActivity;

/*
 * 城市间里程查询
 */
public class MileageQuery extends BaseActivity {

	private TextView airStartAdressText;
	private TextView airArriveAdressText;
	private View queryFlightLayout;
	private ImageView backForthImg;
	/**
	 * Three variants per side, chosen by how many characters the city label shows (2, 3 or 4).
	 */
	private Animation startTxtAnimation, startTxtAnimation2, startTxtAnimation3;
	private Animation arriveTxtAnimation, arriveTxtAnimation2,
			arriveTxtAnimation3;
	/**
	 * Used both as the request code and as the result code the picker must return;
	 * onActivityResult checks both before applying a pick.
	 */
	private static final int START_CITY = 2;
	private static final int ARRIVE_CITY = 3;
	/**
	 * Display names, which start as placeholder strings from resources until a city is picked.
	 */
	private String mCityStartCH;
	private String mCityArriveCH;
	private View ll_result;
	private TextView mileage_num;

	/**
	 * Codes sent to the query; these defaults are used if the user queries without picking a city.
	 */
	private String mCityStart = "SZX";
	private String mCityArrive = "PEK";
	/**
	 * City type looked up from the dictionary; null until a pick, and only stored and swapped
	 * here, never sent in the query.
	 */
	private String mCityTypeStart = null;
	private String mCityTypeArrive = null;

	private WaitingDialogFullScreen mWaitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置标题栏
		setTitleBar(R.layout.mileage_query_activity,
				getString(R.string.mileage_between_city));
		initView();
		initAnimation();
	}

	private void initView() {
		SzAirApplication.getInstance().addActivity(this);
		airStartAdressText = (TextView) findViewById(R.id.airStartAdressText);
		airArriveAdressText = (TextView) findViewById(R.id.airArriveAdressText);
		queryFlightLayout = findViewById(R.id.queryFlightLayout);
		backForthImg = (ImageView) findViewById(R.id.backAndForthPic);
		mCityStartCH = MileageQuery.this.getString(R.string.sanz_start);
		mCityArriveCH = MileageQuery.this.getString(R.string.sanz_arrive);
		ll_result = findViewById(R.id.ll_result);
		mileage_num = (TextView) findViewById(R.id.mileage_num);
		airStartAdressText.setOnClickListener(listener);
		airArriveAdressText.setOnClickListener(listener);
		queryFlightLayout.setOnClickListener(listener);
		backForthImg.setOnClickListener(listener);
	}

	private void initAnimation() {
		startTxtAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.start_txt_anim);
		arriveTxtAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.arrive_txt_anim);
		startTxtAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.start_txt_anim2);
		arriveTxtAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.arrive_txt_anim2);
		startTxtAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.start_txt_anim3);
		arriveTxtAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.arrive_txt_anim3);
	}

	private Animation getStartTxtAnimation() {
		String startStr = airStartAdressText.getText().toString();
		Animation animation = null;
		// Label length picks the animation; for example, a two-character name uses
		// startTxtAnimation, and any other length returns null, so that label is not animated.
		switch (startStr.length()) {
		case 2:
			animation = startTxtAnimation;
			break;
		case 3:
			animation = startTxtAnimation2;
			break;
		case 4:
			animation = startTxtAnimation3;
			break;
		default:
			break;
		}
		return animation;
	}

	private Animation getArriveTxtAnimation() {
		String startStr = airArriveAdressText.getText().toString();
		Animation animation = null;
		switch (startStr.length()) {
		case 2:
			animation = arriveTxtAnimation;
			break;
		case 3:
			animation = arriveTxtAnimation2;
			break;
		case 4:
			animation = arriveTxtAnimation3;
			break;
		default:
			break;
		}
		return animation;
	}

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent;
			int id = v.getId();
			switch (id) {
			case R.id.airStartAdressText:
				// 起飞
				intent = new Intent(MileageQuery.this, SelectCityActivity.class);
				intent.putExtra("flag", "start");
				startActivityForResult(intent, START_CITY);
				break;
			case R.id.airArriveAdressText:
				// 降落
				intent = new Intent(MileageQuery.this, SelectCityActivity.class);
				intent.putExtra("flag", "arrive");
				startActivityForResult(intent, ARRIVE_CITY);
				break;
			case R.id.backAndForthPic:
				// 转换
				replaceCity();
				break;
			case R.id.queryFlightLayout:
				// 查询
				queryMileAge();
				break;
			default:
				break;
			}
		}
	};

	private void replaceCity() {
		// Rotation is centred on the image using its measured size at tap time.
		rotateAnim(backForthImg.getWidth(), backForthImg.getHeight());
		Animation startAnim = getStartTxtAnimation();
		if (startAnim != null) {
			airStartAdressText.startAnimation(startAnim);
		}
		Animation arriveAnim = getArriveTxtAnimation();
		if (arriveAnim != null) {
			airArriveAdressText.startAnimation(arriveAnim);
		}
	}

	// 实现旋转动画
	private void rotateAnim(float width, float height) {

		float CenterX = width / 2.0f;
		float CenterY = height / 2.0f;
		// RotateAnimation is the project's class from ui.common, not the framework one; it turns
		// the icon from 0 to -360 degrees around the computed centre, so with fillAfter the icon
		// ends at its starting angle.
		final RotateAnimation rotate = new RotateAnimation(0.0f, -360.0f,
				CenterX, CenterY, 310.0f, false);
		rotate.setDuration(500);// 设置动画持续时间
		rotate.setFillAfter(true);
		rotate.setInterpolator(new DecelerateInterpolator());// 不断减速
		rotate.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// The query button stays disabled for the 500 ms run, so a query cannot start
				// before the swap in onAnimationEnd.
				queryFlightLayout.setEnabled(false);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				queryFlightLayout.setEnabled(true);
				// Code, name and type are swapped together so the three fields of each side stay
				// consistent; for example, SZX to PEK becomes PEK to SZX.
				String tempMCityStart = mCityArrive;
				String tempMCityArrive = mCityStart;
				mCityArrive = tempMCityArrive;
				mCityStart = tempMCityStart;

				String tempMCityStartCH = mCityArriveCH;
				String tempMCityArriveCH = mCityStartCH;
				mCityArriveCH = tempMCityArriveCH;
				mCityStartCH = tempMCityStartCH;

				String tempMCityTypeStart = mCityTypeArrive;
				String tempMCityTypeArrive = mCityTypeStart;
				mCityTypeStart = tempMCityTypeStart;
				mCityTypeArrive = tempMCityTypeArrive;

				// 改变动画后的信息
				airStartAdressText.clearAnimation();
				airArriveAdressText.clearAnimation();
				airStartAdressText.setText(mCityStartCH);
				airArriveAdressText.setText(mCityArriveCH);
			}
		});
		backForthImg.startAnimation(rotate);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is null when the picker finishes without setting a result, such as on back, and
		// then nothing changes.
		if (data != null) {
			if (START_CITY == requestCode && resultCode == START_CITY) {
				// 起飞城市
				mCityStart = data.getStringExtra("city");
				// The picked code is looked up in the city dictionary twice, once for the full
				// name and once for the city type.
				mCityStartCH = DicDataCityCtrl.getInstance().getCityByShortName(
						mCityStart)._FULL_NAME;
				mCityTypeStart = DicDataCityCtrl.getInstance().getCityByShortName(
						mCityStart)._CITY_TYPE;
				airStartAdressText.setText(mCityStartCH);
			}
			if (ARRIVE_CITY == requestCode && resultCode == ARRIVE_CITY) {
				// 降落城市
				mCityArrive = data.getStringExtra("city");
				mCityArriveCH = DicDataCityCtrl.getInstance().getCityByShortName(
						mCityArrive)._FULL_NAME;
				mCityTypeArrive = DicDataCityCtrl.getInstance()
						.getCityByShortName(mCityArrive)._CITY_TYPE;
				airArriveAdressText.setText(mCityArriveCH);
			}
		}
	}

	private void queryMileAge() {
		// Compares codes, not display names, and sends nothing when both sides match.
		if (mCityStart.equals(mCityArrive)) {
			UiUtil.showToast(R.string.msg_city_is_same);
		}else{
			// The dialog is shown before the request, and both callbacks below dismiss it.
			showLoadingDialog();
			MemberPhoenixCtrl.getInstance().segmentMile(SzAirApplication.getInstance()
					.getUserId_2(), mCityStart, mCityArrive,new ResponseCallback<String>() {

						@Override
						public void onSuccess(String response) {
							mWaitDialog.dismiss();
							ll_result.setVisibility(View.VISIBLE);
							// The response string is shown unchanged as the mileage figure.
							mileage_num.setText(response);
						}

						@Override
						public void onFailure(SOAPException e) {
							mWaitDialog.dismiss();
							// On failure any earlier result is hidden, so no stale figure stays
							// next to the error toast.
							ll_result.setVisibility(View.GONE);
							UiUtil.showToast(e.getErrorMsg());
						}
					});
		}
	}
	
	/**
	 * show the loading dialog
	 */
	private void showLoadingDialog() {
		// Created once and reused; with cancel disabled and its cancel button hidden, it stays up
		// until a callback dismisses it.
		if (null == mWaitDialog) {
			mWaitDialog = new WaitingDialogFullScreen(this);
			mWaitDialog.setCancelable(false);
			mWaitDialog.hideCancel();
		}
		mWaitDialog.show();
	}
}
