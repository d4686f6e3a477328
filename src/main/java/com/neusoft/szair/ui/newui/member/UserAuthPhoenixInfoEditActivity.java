/*
 * Lets a logged-in member view their profile and edit only the contact address, and change the
 * avatar image shown at the top. On start, the fields are filled from member, credential and
 * address data held by SzAirApplication, and the avatar is read from SharedPreferences. Save
 * builds an addressVo from the contact fields and sends it through MemberPhoenixCtrl, with a
 * blocking wait dialog until a callback reports the result. A long press on the avatar opens a
 * popup for the camera (CameraSz) or the gallery. Either source goes to the system crop screen,
 * and the crop result is renamed to a file whose path is stored under "img_header" before the
 * avatar is redrawn.
 */
package com.neusoft.szair.ui.newui.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberPhoenixCtrl;
import com.neusoft.szair.model.member.addressVo;
import com.neusoft.szair.model.memberbase.credentialVo;
import com.neusoft.szair.model.memberbase.memberInfoVo;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.util.CameraSz;
import com.neusoft.szair.util.LogicUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.List;

/**
 * 银鹭认证-登录成功修改个人资料
 */
public class UserAuthPhoenixInfoEditActivity extends BaseActivity {

	private ImageView iv_phoenix_head,   iv_phoenix_head_select;
	private EditText   et_card_level, et_chinese_name, et_english_surname;
	private EditText  et_english_givenname, et_birth_date, et_doc_number;
	private EditText et_doc_type, et_nationality;
	private EditText  et_mobile_number, et_card_level2, et_language;
	private EditText  et_country, et_province, et_city, et_zipcode;
	private EditText  et_company, et_department, et_address;
	/**
	 * The two tabs; only the basic one has a listener, and its checked state alone decides which
	 * panel and whether the save button shows.
	 */
	private RadioButton rg_info_basic, rg_info_contact;

	private View ll_info_basic, ll_info_contact;
	private TextView tv_save;
	private WaitingDialogFullScreen mWaitDialog;

	/**
	 * Request codes for startActivityForResult; they must stay distinct because onActivityResult
	 * tells the three flows apart only by these values. RESULT_BACK is the crop request, not a
	 * result code.
	 */
	private static final int TAKE_PHOTO = 101;
	private static final int IMAGE_CODE = 100;
	private static final String IMAGE_TYPE = "image/*";
	private static final int RESULT_BACK = 102;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initView, since every findViewById there reads from it.
		setTitleBar(R.layout.layout_newui_user_info_phoenix,
				getString(R.string.person_info));

		initView();
	}

	private void initView() {
		SzAirApplication.getInstance().addActivity(this);
		rg_info_basic = (RadioButton) findViewById(R.id.rg_info_basic);
		rg_info_contact = (RadioButton) findViewById(R.id.rg_info_contact);
		ll_info_basic = findViewById(R.id.ll_info_basic);


		iv_phoenix_head = (ImageView) findViewById(R.id.iv_phoenix_head);
		iv_phoenix_head_select = (ImageView) findViewById(R.id.iv_phoenix_head_select);
		et_card_level = (EditText) findViewById(R.id.et_card_level);
		et_chinese_name = (EditText) findViewById(R.id.et_chinese_name);
		et_english_surname = (EditText) findViewById(R.id.et_english_surname);
		et_english_givenname = (EditText) findViewById(R.id.et_english_givenname);
		et_birth_date = (EditText) findViewById(R.id.et_birth_date);
		et_doc_number = (EditText) findViewById(R.id.et_doc_number);
		et_doc_type = (EditText) findViewById(R.id.et_doc_type);
		et_nationality = (EditText) findViewById(R.id.et_nationality);
		ll_info_contact = findViewById(R.id.ll_info_contact);
		
		et_mobile_number = (EditText) findViewById(R.id.et_mobile_number);
		et_card_level2 = (EditText) findViewById(R.id.et_card_level2);
		et_language = (EditText) findViewById(R.id.et_language);
		et_country = (EditText) findViewById(R.id.et_country);
		et_province = (EditText) findViewById(R.id.et_province);
		et_city = (EditText) findViewById(R.id.et_city);
		et_zipcode = (EditText) findViewById(R.id.et_zipcode);
		et_company = (EditText) findViewById(R.id.et_company);
		et_department = (EditText) findViewById(R.id.et_department);
		et_address = (EditText) findViewById(R.id.et_address);
		
		tv_save = (TextView) findViewById(R.id.tv_save);
		
		// Draws the saved avatar before any listener is wired; it needs iv_phoenix_head, so it
		// must come after that lookup.
		showHeaderImage();
		
		iv_phoenix_head.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				showPhotoAlterPop(UserAuthPhoenixInfoEditActivity.this);
				// Returns false, so the long press is not reported as consumed.
				return false;
			}
		});
		
		rg_info_basic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Checked basic tab shows basic info with no save button; unchecked shows the
				// contact panel and save, so only contact fields can be submitted.
				if (isChecked) {
					ll_info_basic.setVisibility(View.VISIBLE);
					ll_info_contact.setVisibility(View.GONE);
					tv_save.setVisibility(View.GONE);
				} else {
					ll_info_basic.setVisibility(View.GONE);
					ll_info_contact.setVisibility(View.VISIBLE);
					tv_save.setVisibility(View.VISIBLE);
				}
			}
		});
		
		tv_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the wait dialog before the request, which also creates mWaitDialog, so
				// both callbacks can dismiss it without a null check.
				showLoadingDialog();
				addressVo mAddressVo = new addressVo();
				// Carries over the stored address's ID when one exists; with none stored, the new
				// addressVo keeps its default ID.
				if(SzAirApplication.getInstance().getmAddressVo()!=null){
					mAddressVo._ADDRESS_ID = SzAirApplication.getInstance().getmAddressVo()._ADDRESS_ID;
				}
				mAddressVo._ACTIVE_FLAG = "Y";
				mAddressVo._ADDRESS_TYPE = "Home";
				mAddressVo._COUNTRY = et_country.getText().toString();
				mAddressVo._STATE = et_province.getText().toString();
				mAddressVo._CITY = et_city.getText().toString();
				mAddressVo._COMPANY = et_company.getText().toString();
				mAddressVo._DEPARTMENT = et_department.getText().toString();
				mAddressVo._POSTAL_CODE = et_zipcode.getText().toString();
				mAddressVo._STREET1 = et_address.getText().toString();
				mAddressVo._STREET2 = "";
				mAddressVo._STREET3 = "";
				// The two null arguments are not filled here; the user ID from the application is
				// passed as the member key.
				MemberPhoenixCtrl.getInstance().memberExtInfoUpdWorkflow(mAddressVo, null
						, SzAirApplication.getInstance().getUserId_2(), null,
						new ResponseCallback<Void>() {

					@Override
					public void onSuccess(Void response) {
						mWaitDialog.dismiss();
						UiUtil.showToast(R.string.msg_update_success);
					}

					@Override
					public void onFailure(SOAPException e) {
						mWaitDialog.dismiss();
						UiUtil.showToast(R.string.msg_update_failed);
					}
				});
			}
		});
		// Form filling reads shared session state, and each of the three sources is skipped when
		// null, leaving those fields blank.
		memberInfoVo memberInfo = SzAirApplication.getInstance().getMemberInfoVo();
		List<credentialVo> cardList = SzAirApplication.getInstance().getCredentialList();
		addressVo mAddressVo = SzAirApplication.getInstance().getmAddressVo();
		// Only the first credential is shown; its number goes through getPrivacyStr before
		// display, and any type other than the exact string "ID Card" shows as the other-document
		// label.
		if( cardList!= null && cardList.size()>0){
			et_doc_number.setText(LogicUtils.getPrivacyStr(cardList.get(0)._CREDENTIAL_NUM));
			if ("ID Card".equals(cardList.get(0)._CREDENTIAL_TYPE)){
				et_doc_type.setText(R.string.person_idcard_type);
			} else {
				et_doc_type.setText(R.string.person_card_other);
			}
		}
		
		if (memberInfo != null){
			et_card_level.setText(LogicUtils.getCardLevelStringId(memberInfo._PRIMARY_TIER_NAME));
			// Chinese name is surname then given name with no separator, for example surname "Li"
			// and given name "Ming" give "LiMing".
			et_chinese_name.setText(memberInfo._CN_LAST_NAME +memberInfo._CN_FIRST_NAME);
			et_english_surname.setText(memberInfo._LAST_NAME);
			et_english_givenname.setText(memberInfo._FIRST_NAME);
			et_birth_date.setText(memberInfo._DATEOF_BIRTH);
			et_nationality.setText(memberInfo._NATIONALITY);
			// Read from the wrapped query response rather than memberInfo, so it needs that
			// response and its _VIPDETAILS to be present whenever memberInfo is.
			et_mobile_number.setText(SzAirApplication.getInstance().getWrappedQueryRespVO()._VIPDETAILS._LOGIN_MOBILE);
			et_card_level2.setText(LogicUtils.getCardLevelStringId(memberInfo._PRIMARY_TIER_NAME));
			et_language.setText("");
		}
		
		if(mAddressVo != null){
			et_country.setText(mAddressVo._COUNTRY);
			et_province.setText(mAddressVo._STATE);
			et_city.setText(mAddressVo._CITY);
			et_zipcode.setText(mAddressVo._POSTAL_CODE);
			et_company.setText(mAddressVo._COMPANY);
			et_department.setText(mAddressVo._DEPARTMENT);
			et_address.setText(mAddressVo._STREET1);
		}
	}
	
	/**
	 * 显示修改头像
	 * 
	 * @param context
	 */
	private void showPhotoAlterPop(Context context) {
		// Full-screen focusable popup; the empty BitmapDrawable background together with
		// setOutsideTouchable lets a touch outside close it.
		View view = LayoutInflater.from(context).inflate(
				R.layout.main_pic_pop, null);

		PopupWindow popupWindow = new PopupWindow(view,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);

		initPasswordAlterPop(view, popupWindow);
	}

	/**
	 * Wires the three popup choices; each first dismisses the popup, then starts its own flow, and
	 * the result comes back to onActivityResult.
	 */
	private void initPasswordAlterPop(View view, final PopupWindow popupWindow) {

		TextView mainTakePhotoText = (TextView) view
				.findViewById(R.id.mainTakePhotoText);
		TextView mainChoosePhotoText = (TextView) view
				.findViewById(R.id.mainChoosePhotoText);
		Button mainPhotoButton = (Button) view
				.findViewById(R.id.mainPhotoButton);

		// 拍照
		mainTakePhotoText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				// Makes sure the image folder exists before the camera screen starts.
				createFolderDirectory();
				setToCamera();
			}
		});

		// 从相册选择
		mainChoosePhotoText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				// Any image picker may answer; the returned content URI is turned into a file path
				// in onActivityResult.
				Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
				albumIntent.setType(IMAGE_TYPE);
				startActivityForResult(albumIntent, IMAGE_CODE);
			}
		});

		// 取消
		mainPhotoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK skip the switch entirely and go straight to the super call.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case IMAGE_CODE:
				if (null != data) {

					Uri uri = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };

					@SuppressWarnings("deprecation")
					Cursor cursor = managedQuery(uri, proj, null, null, null);
					String path = null;
					if (cursor != null) {
						int columb_index = cursor
								.getColumnIndex(MediaStore.Images.Media.DATA);
						if (columb_index >= 0 && cursor.moveToFirst()) {
							path = cursor.getString(columb_index);
						}
					}

					// With no path nothing is cropped and the avatar stays unchanged.
					if (!TextUtils.isEmpty(path)) {
						File tempFile = new File(path);
						startPhotoZoom(Uri.fromFile(tempFile));
					}
					break;
				}
				// When no Intent comes back, the method returns here and the super call below is
				// not reached; the same holds for the camera case.
				return;
			case TAKE_PHOTO:
				if (null != data) { // 相机
					// CameraSz hands back the photo location as a URI string in the "url" extra.
					String url = data.getStringExtra("url");
					if (!TextUtils.isEmpty(url)) {
						startPhotoZoom(Uri.parse(data.getStringExtra("url")));
					}
					break;
				}
				return;
			// The crop result is read from the fixed output file, so data is not needed here.
			case RESULT_BACK:
				getImageToView(data); // 取得裁剪后的图片
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 创建文件夹
	 */
	private String createFolderDirectory() {
		StringBuilder builder = new StringBuilder();
		builder.append(Environment.getExternalStorageDirectory()
				.getAbsolutePath());
		// Gives external storage root + "/szair/files//SzAirImg"; both the crop output and every
		// saved avatar live in this folder.
		builder.append("/szair/files/").append("/").append("SzAirImg");

		String path = builder.toString();
		File folder = new File(path);
		if (!folder.exists()) {
			folder.mkdirs();
		}

		return path;
	}

	/**
	 * 剪切图片
	 *
	 * @param uri
	 */
	private void startPhotoZoom(Uri uri) {
		// Asks for a square crop of 320 by 320 pixels; return-data false makes the crop screen
		// write to EXTRA_OUTPUT instead of returning a bitmap.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		intent.putExtra("return-data", false);

		// 裁剪的图片保存的位置

		String headerPath = createFolderDirectory() + "/header_temp.jpg";
		// The crop writes to header_temp.jpg each time, overwriting the last one; saveImg looks
		// for this exact name.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(headerPath)));

		startActivityForResult(intent, RESULT_BACK);
	}

	private void setToCamera() {
		Intent intent = new Intent();
		intent.setClass(this, CameraSz.class);
		startActivityForResult(intent, TAKE_PHOTO);
	}

	// 保存裁剪之后的图片数据
	private void getImageToView(Intent data) {
		// saveImg reads the image from the file, so it runs whether or not the crop result
		// carries extras or data.
		saveImg();
		showHeaderImage();
	}

	// 保存图片（先生成文件，然后更新SharedPreferences）
	private void saveImg() {
		// Does nothing unless header_temp.jpg exists, so a cancelled or failed crop leaves the
		// stored avatar as it was.
		String userid = SzAirApplication.getInstance().getUserId_2();
		File temp = new File(createFolderDirectory() + "/header_temp.jpg");
		if (temp.exists()) {
			// With a user ID, the path is stored in preferences named after that ID; without one,
			// it goes to "login_no" and the file ends in ".temp.jpg" instead of ".temp".
			if (!TextUtils.isEmpty(userid)) {
				SharedPreferences preferences = getSharedPreferences(userid,
						MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				// 重命名图片
				String path = createFolderDirectory() + "/header_"
						+ System.currentTimeMillis() + ".temp";
				File file = new File(path);

				if (file.exists()) {
					file.delete();
				}

				temp.renameTo(file);
				// Stores the renamed path; showHeaderImage reads this key back.
				editor.putString("img_header", path);
				editor.commit();
			} else {
				SharedPreferences preferences = getSharedPreferences("login_no",
						MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				// 重命名图片
				String path = createFolderDirectory() + "/header_"
						+ System.currentTimeMillis() + ".temp.jpg";
				File file = new File(path);

				if (file.exists()) {
					file.delete();
				}

				temp.renameTo(file);
				editor.putString("img_header", path);
				editor.commit();
			}
		}
	}
	
	private void showHeaderImage(){
		// Only reads the preferences of a logged-in user; with no user ID the image view is left
		// as it is.
		if (!TextUtils.isEmpty(SzAirApplication.getInstance().getUserId_2())) {
			SharedPreferences sps = getSharedPreferences(SzAirApplication.getInstance().getUserId_2(),
					MODE_PRIVATE);
			String headerPath = sps.getString("img_header", null);

			if (TextUtils.isEmpty(headerPath)) {
				iv_phoenix_head.setImageResource(R.drawable.imageuser);
			} else {
				// Loads the stored file through ImageLoader using its file scheme; an empty or
				// missing key falls back to the default user icon.
				ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(headerPath),
						iv_phoenix_head);
			}
		}
	}
	
	private void showLoadingDialog() {
		// Created once and reused; not cancellable and with its cancel control hidden, so the user
		// waits for the callback to close it.
		if (mWaitDialog == null) {
			mWaitDialog = new WaitingDialogFullScreen(this);
			mWaitDialog.setCancelable(false);
			mWaitDialog.hideCancel();
		}
		mWaitDialog.show();
	}
}
