/*
 * Drives a slide-out user menu: it binds the menu rows, avatar and logout button from the host
 * activity's layout, and sends each tap either to its own screen or to LoginActivity, depending on
 * whether the application holds a wrapped query response. A long press on the avatar opens a popup
 * offering camera or gallery. Either result passes through onActivityResult to a 1:1 crop request
 * that writes header_temp.jpg. saveImg renames that file and records it under img_header in
 * preferences keyed by user id or login_no, and showImage reads that key back so the avatar shows
 * the last saved crop.
 */
package com.neusoft.szair.ui.common.slidemenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.alipay.sdk.auth.APAuthInfo;
import com.alipay.sdk.auth.AlipaySDK;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.accountmanagement.CommonManagementActivity;
import com.neusoft.szair.ui.accountmanagement.My_E_TicketActivity;
import com.neusoft.szair.ui.accountmanagement.PersonManagementActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.login.CircleImageView;
import com.neusoft.szair.ui.login.LoginActivity;
import com.neusoft.szair.ui.newui.NewHomePageNoAuthActivity;
import com.neusoft.szair.util.CameraSz;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;

/**
 * Implements OnClickListener so the single onClick below serves every menu row, the avatar and the
 * logout button, switching on the view id.
 */
public class LeftFragment extends Fragment implements View.OnClickListener {
	private RelativeLayout personLayout; // 个人信息管理
	private RelativeLayout myecouponsLayout; // 我的电子客票
	private RelativeLayout commonmanagementLayout; // 常用信息管理
	private RelativeLayout aliLoginLayout; // 支付宝授权登录
	private Button cancellation; // 注销
	private LinearLayout userMainLayout; // 主页面
	// 照相
	private static final int TAKE_PHOTO = 101;
	/**
	 * Request code for the crop activity. Together with TAKE_PHOTO and IMAGE_CODE it is the only
	 * key onActivityResult has to tell results apart, so the three values must stay distinct.
	 */
	private static final int RESULT_BACK = 102;
	private static final int RESULT_OK = 103;
	private static final int IMAGE_CODE = 100;
	private static final String IMAGE_TYPE = "image/*"; // 增加判断文件类型
	private RelativeLayout person_img;
	// 头像变量
	private CircleImageView leftMenuHeadImage;
	private File mImageFile;
	/**
	 * Built in onActivityCreated and used by showImage; an empty URI or a failed load falls back
	 * to the imageuser drawable.
	 */
	private DisplayImageOptions options;
	private Bitmap photo;
	private SzAirApplication szAirApplication;
	private boolean clickOrLong = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The views are looked up later through getActivity() rather than through this returned
		// view, so they must be reachable in the activity's hierarchy by the time
		// onActivityCreated runs.
		return inflater.inflate(R.layout.user_activity, null);
	}

	/**
	 * The lookups must come before setListener, because setListener calls methods on every bound
	 * view and a missing id would leave a null field. The image options are built here so they
	 * exist before onResume calls showImage.
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 初始化控件
		personLayout = (RelativeLayout) getActivity().findViewById(
				R.id.personLayout);
		myecouponsLayout = (RelativeLayout) getActivity().findViewById(
				R.id.myecouponsLayout);
		commonmanagementLayout = (RelativeLayout) getActivity().findViewById(
				R.id.commonmanagementLayout);
		cancellation = (Button) getActivity().findViewById(R.id.cancellation);
		leftMenuHeadImage = (CircleImageView) getActivity().findViewById(
				R.id.leftMenuHeadImage);
		person_img = (RelativeLayout) getActivity().findViewById(
				R.id.person_img);
		userMainLayout = (LinearLayout) getActivity().findViewById(
				R.id.userMainLayout);
		aliLoginLayout = (RelativeLayout) getActivity().findViewById(
				R.id.aliLoginLayout);
		// The decoded background bitmap is released in onDestroy through UiUtil.unbindDrawables on
		// this same layout.
		BitmapDrawable bd = new BitmapDrawable(UiUtil.readBitMap(getActivity(),
				R.drawable.help_bg));
		userMainLayout.setBackgroundDrawable(bd);
		szAirApplication = SzAirApplication.getInstance();
		// 添加监听器
		setListener();

		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.imageuser) // resource
				// or
				// drawable
				.showImageOnFail(R.drawable.imageuser) // resource or drawable
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * 添加监听器
	 */
	private void setListener() {
		// 添加点击事件
		personLayout.setOnClickListener(this);
		myecouponsLayout.setOnClickListener(this);
		commonmanagementLayout.setOnClickListener(this);
		cancellation.setOnClickListener(this);
		leftMenuHeadImage.setOnClickListener(this);
		aliLoginLayout.setOnClickListener(this);
		// 设置长按事件
		leftMenuHeadImage
				.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View view) {
						// A null response means no user is logged in. Returning false leaves the
						// long press unconsumed, so the touch can still end as an ordinary click,
						// and that click sends the user to login.
						if (szAirApplication.getWrappedQueryRespVO() == null) {
							return false;
						}
						showPhotoAlterPop(getActivity(), person_img);
						return true;
					}
				});
	}

	@Override
	public void onClick(View v) {
		// One Intent is shared by all branches; each branch sets its target class before starting
		// it.
		Intent intent = new Intent();
		switch (v.getId()) {
		// 头像
		case R.id.leftMenuHeadImage:
			TCAgent.onEvent(getActivity(), getString(R.string.td_event_home),
					getString(R.string.td_lable_home_head));
			// When logged in, this replaces the listener from setListener with one that opens the
			// photo popup without the login check and returns false.
			if (szAirApplication.getWrappedQueryRespVO() == null) {
				// 未登陆，跳转到登陆界面
				intent.setClass(getActivity(), LoginActivity.class);
				startActivity(intent);
			} else {
				// 设置长按事件
				leftMenuHeadImage
						.setOnLongClickListener(new View.OnLongClickListener() {

							@Override
							public boolean onLongClick(View view) {
								showPhotoAlterPop(getActivity(), person_img);
								return false;
							}
						});

			}
			break;
		// 个人信息管理
		case R.id.personLayout:
			if (szAirApplication.getWrappedQueryRespVO() != null) {
				intent.setClass(getActivity(), PersonManagementActivity.class);
				startActivity(intent);
			} else {
				// 未登陆
				intent.setClass(getActivity(), LoginActivity.class);
				startActivity(intent);
			}

			break;
		// 我的电子客票
		case R.id.myecouponsLayout:
			if (szAirApplication.getWrappedQueryRespVO() != null) {
				intent.setClass(getActivity(), My_E_TicketActivity.class);
				startActivity(intent);
			} else {
				// 未登陆
				intent.setClass(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
			break;
		// 常用信息管理
		case R.id.commonmanagementLayout:
			if (szAirApplication.getWrappedQueryRespVO() != null) {
				intent.setClass(getActivity(), CommonManagementActivity.class);
				startActivity(intent);
			} else {
				// 未登陆
				intent.setClass(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
			break;
		// 支付宝授权
		case R.id.aliLoginLayout:
			if (szAirApplication.getWrappedQueryRespVO() != null) {
				startAuth();
			} else {
				// 未登陆
				intent.setClass(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
			break;
		// 注销
		case R.id.cancellation:
			// Logout acts only when a user is logged in and otherwise does nothing. It clears the
			// in-memory user, then overwrites the auto_login preferences so the next start does
			// not log in automatically, resets the avatar, opens the unauthenticated home page and
			// finishes the host activity.
			if (szAirApplication.getWrappedQueryRespVO() != null) {
				// 删除用户数据
				szAirApplication.setWrappedQueryRespVO(null);
				szAirApplication.setUserId(null);
				// 是否自动登录保存
				SharedPreferences.Editor editorAuto = getActivity()
						.getSharedPreferences("auto_login", Context.MODE_PRIVATE)
						.edit();
				editorAuto.putBoolean("isAutoLogin", false);
				editorAuto.putString("userName", "");
				editorAuto.putString("password", "");
				editorAuto.commit();
				leftMenuHeadImage.setImageResource(R.drawable.imageuser);
				UiUtil.showToast(R.string.cancellation_success);
				// 跳转
				Intent intent1 = new Intent(getActivity(),
						NewHomePageNoAuthActivity.class);
				startActivity(intent1);
				getActivity().finish();
			}
			break;
		}

	}

	// 授权
	private void startAuth() {
		// Builds the auth request from these four values, in the constructor order app id, product
		// id, redirect URI, partner id, and hands it to the Alipay SDK with the current activity.
		String appId = "YOUR_ALIPAY_APP_ID";
		String redirecturi = "authresult://com.android.auth.callback:80";
		String pId = "YOUR_ALIPAY_PID";
		String productId = "WAP_FAST_LOGIN";
		APAuthInfo authInfo = new APAuthInfo(appId, productId, redirecturi,
				pId);
		AlipaySDK.auth(getActivity(), authInfo);
	}

	protected static final int SDK_AUTH_FLAG = 0;

	private void showPhotoAlterPop(Context context,
								   RelativeLayout relativeLayout) {
		// The popup covers the whole screen. Its background drawable and outside-touchable setting
		// let outside touches dismiss it, and the option listeners are wired only after it is
		// shown.
		View view = LayoutInflater.from(context).inflate(
				R.layout.main_pic_pop, null);
		final PopupWindow popupWindow = new PopupWindow(view,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);

		initPasswordAlterPop(view, popupWindow);
	}

	/**
	 * Every option dismisses the popup first, so it never stays on screen behind the camera,
	 * gallery or crop activity.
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
				// The image folder is created before the camera starts, so the later crop output
				// has a directory to write into.
				createFolderDirectory();
				setToCamera();
			}
		});
		// 选择一张图片
		mainChoosePhotoText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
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

	/**
	 * 从系统中获取照片或者选择判断
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled. The early returns on null data, a missing cursor or
		// a missing path exit before the super call below.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
				// 拍照
				case TAKE_PHOTO:
					if (data != null) {
						// The camera screen is expected to return the captured file path in the
						// url extra; an empty value skips cropping.
						String url = data.getStringExtra("url");
						if (!TextUtils.isEmpty(url))
							startPhotoZoom(Uri.parse(data.getStringExtra("url")));
					} else {
						return;
					}
					break;
				// 选择照片
				case IMAGE_CODE:
					if (data != null) {
						Uri uri = data.getData();
						String[] proj = { MediaStore.Images.Media.DATA };
						// Resolves the picked content URI to a file path through the DATA column.
						// managedQuery lets the activity manage the cursor. A null cursor, an
						// empty cursor or a null path abandons the pick without feedback.
						Cursor cursor = getActivity().managedQuery(uri, proj,
								null, null, null);
						if (cursor == null) {
							return;
						}
						int columb_index = cursor
								.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						if (!cursor.moveToFirst()) {
							return;
						}
						String path = cursor.getString(columb_index);
						if (path == null) {
							return;
						}
						File tempFile = new File(path);
						// 修剪了图片
						startPhotoZoom(Uri.fromFile(tempFile));
					} else {
						return;
					}

					break;
				case RESULT_BACK:
					if (data != null) {
						// The crop activity's result goes through getImageToView, which saves and
						// then shows the cropped file.
						getImageToView(data);
					}
					break;
				default:
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 对齐大小
	 *
	 * @param uri
	 */
	private void startPhotoZoom(Uri uri) {
		// Asks for a 1:1 crop scaled to 320x320. Because return-data is false, the image is
		// written to the output URI rather than carried in the result, and saveImg looks for that
		// same header_temp.jpg name, so the two must stay in sync.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");
		// aspectX,aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		intent.putExtra("return-data", false);
		String headerPath = createFolderDirectory() + "/header_temp.jpg";
		intent.putExtra("output",
				android.net.Uri.fromFile(new File(headerPath)));
		startActivityForResult(intent, RESULT_BACK);
	}

	/**
	 * 照相功能
	 */
	private void setToCamera() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), CameraSz.class);
		startActivityForResult(intent, TAKE_PHOTO);
	}

	/**
	 * 保存裁剪之后的图片数据
	 *
	 * @param data
	 */
	private void getImageToView(Intent data) {
		// Saving happens only when the result carries extras. saveImg runs before showImage so
		// that the preference already points at the new file when it is read.
		Bundle extras = data.getExtras();
		if (extras != null) {
			saveImg();
			showImage();
		}
	}

	/**
	 * 创建SzAirImg文件夹
	 *
	 * @return
	 */
	private String createFolderDirectory() {
		// For example, with external storage at /sdcard the result is
		// /sdcard/szair/files//SzAirImg. Every caller goes through here, so the folder is created
		// on first use.
		StringBuilder builder = new StringBuilder();
		builder.append(Environment.getExternalStorageDirectory()
				.getAbsolutePath());
		builder.append("/szair/files/").append("/").append("SzAirImg");
		String path = builder.toString();
		File folder = new File(path);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		return path;
	}

	/**
	 * 保存到本地
	 */
	private void saveImg() {
		// 图片保存成headerUrl的方式
		String userid = szAirApplication.getUserId_2();
		// Nothing happens unless the crop output exists. The temp file is renamed to a name built
		// from the current time in milliseconds, such as header_12345.temp for a logged-in user or
		// header_12345.temp.jpg otherwise. Earlier header files therefore remain on disk, and the
		// delete only guards against a name clash.
		File temp = new File(createFolderDirectory() + "/header_temp.jpg");
		if (temp.exists()) {
			if (!TextUtils.isEmpty(userid)) {
				// The preferences file is named after the user id, so each user keeps their own
				// avatar path.
				SharedPreferences.Editor editor = getActivity()
						.getSharedPreferences(userid, Context.MODE_PRIVATE)
						.edit();
				String path = createFolderDirectory() + "/header_"
						+ System.currentTimeMillis() + ".temp";
				File file = new File(path);
				if (file.exists()) {
					file.delete();
				}
				temp.renameTo(file);
				editor.putString("img_header", path);
				editor.commit();
			} else {
				// With no user id, the path goes to the shared login_no preferences instead.
				SharedPreferences.Editor editor = getActivity()
						.getSharedPreferences("login_no", Context.MODE_PRIVATE)
						.edit();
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

	/**
	 * 从本地显示头像
	 */
	private void showImage() {
		SharedPreferences sharedPreferences;
		// Chooses the preferences file by the same rule as saveImg, the user id if present and
		// otherwise login_no, so a path saved there is found here.
		if (!TextUtils.isEmpty(szAirApplication.getUserId_2())) {
			sharedPreferences = getActivity().getSharedPreferences(
					szAirApplication.getUserId_2(), Context.MODE_PRIVATE);
		} else {
			sharedPreferences = getActivity().getSharedPreferences("login_no",
					Context.MODE_PRIVATE);
		}
		String headerPath = sharedPreferences.getString("img_header", null);
		if (TextUtils.isEmpty(headerPath)) {
			leftMenuHeadImage.setImageResource(R.drawable.imageuser);
		} else {
			// 加载图片
			ImageLoader.getInstance().displayImage(
					ImageDownloader.Scheme.FILE.wrap(headerPath), leftMenuHeadImage, options);
		}

	}

	/**
	 * 更换重新显示头像
	 */
	@Override
	public void onResume() {
		// Refreshing on every resume updates the avatar after returning from login, logout or the
		// photo flow.
		showImage();
		super.onResume();
	}

	/**
	 * Recycles the photo bitmap if one is set, then unbinds drawables from the main layout to
	 * release the background bitmap decoded in onActivityCreated, and finally requests a garbage
	 * collection.
	 */
	public void onDestroy() {
		if (photo != null) {
			photo.recycle();
		}
		super.onDestroy();
		UiUtil.unbindDrawables(userMainLayout);
		System.gc();
	}
}
