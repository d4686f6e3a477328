/*
 * Drives the app's side menu. Its rows are bound in onActivityCreated, and every tap goes through
 * one onClick switch: most rows open their screen only when the application object holds a member
 * record and otherwise open LoginActivity. The share row builds a dialog that sends the
 * promotional texts, resolved once in onActivityCreated, to WeChat, Weibo or an SMS screen.
 * Changing the avatar is a chain of activity results: camera or gallery, then a system crop that
 * writes header_temp.jpg, then saveImg renames that file and stores its path in preferences, which
 * showImage reads. onResume reloads the avatar and relabels the logout button from the login
 * state.
 */
package com.neusoft.szair.ui.newui;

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
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.alipay.sdk.auth.APAuthInfo;
import com.alipay.sdk.auth.AlipaySDK;
import com.neusoft.szair.control.MemberBaseCtrl;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.newui.fullchannel.searchFullchannelResultVO;
import com.neusoft.szair.ui.ConfigData;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.accountmanagement.CommonManagementActivity;
import com.neusoft.szair.ui.accountmanagement.My_E_TicketActivity;
import com.neusoft.szair.ui.common.ShareTravelDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.flightcheckin.MadeMessageActivity;
import com.neusoft.szair.ui.login.CircleImageView;
import com.neusoft.szair.ui.login.LoginActivity;
import com.neusoft.szair.ui.more.FeedBackActivity;
import com.neusoft.szair.ui.newui.member.PhoenixActivity;
import com.neusoft.szair.ui.newui.member.UserAuthPhoenixActivity;
import com.neusoft.szair.util.CacheUtil;
import com.neusoft.szair.util.CameraSz;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboDownloadListener;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.exception.WeiboShareException;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;

public class LeftMenuFragment extends Fragment implements View.OnClickListener,IWeiboHandler.Response {
	/**
	 * View references found through the host activity in onActivityCreated; each must exist in
	 * that layout, because setListener dereferences them all.
	 */
	private RelativeLayout personLayout,myecouponsLayout,commonmanagementLayout,feedbackLayout,shareLayout,person_img,aliLoginLayout;
	private View settingLayout,phoenixLayout;
	private Button cancellation;
	private CircleImageView leftMenuHeadImage;
	private SzAirApplication szAirApplication;
	private DisplayImageOptions options;
	private ImageView iv_head_sign;//凤凰标签
	/**
	 * Recreated on every tap of the share row and then used by the Weibo button and
	 * sendMessageToSina, so those only run after a share dialog has been opened.
	 */
	private IWeiboShareAPI  mShareWeiboApi = null;
	protected static final int SDK_AUTH_FLAG = 0;
	// 2.拍照
    private static final int TAKE_PHOTO = 101;
	/**
	 * MIME filter used for both the gallery pick and the crop input.
	 */
	private static final String IMAGE_TYPE = "image/*";
	/**
	 * IMAGE_CODE, TAKE_PHOTO and RESULT_BACK are request codes passed to startActivityForResult
	 * and matched in onActivityResult; RESULT_BACK is the code for the crop step.
	 */
	private static final int IMAGE_CODE = 100;
	private static final int RESULT_OK = 103;
	private static final int RESULT_BACK = 102;
	
	// 配置数据
	private String wxShareText,wxFriendshareText,weiboShareText,msgShareText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The menu rows are not looked up in this returned view but through getActivity() once the
		// activity is created.
		return inflater.inflate(R.layout.left_menu, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Lookups go through the activity's view tree, so these ids must be unique across the
		// whole host activity.
		personLayout = (RelativeLayout) 
				getActivity().findViewById(R.id.personLayout);
		myecouponsLayout = (RelativeLayout) 
				getActivity().findViewById(R.id.myecouponsLayout);
		commonmanagementLayout = (RelativeLayout)
				getActivity().findViewById(R.id.commonmanagementLayout);
		feedbackLayout = (RelativeLayout)
				getActivity().findViewById(R.id.feedbackLayout);
		shareLayout = (RelativeLayout)
				getActivity().findViewById(R.id.shareLayout);
		cancellation =  (Button)
				getActivity().findViewById(R.id.cancellation);
		leftMenuHeadImage = (CircleImageView)
				getActivity().findViewById(R.id.leftMenuHeadImage) ;
		person_img = (RelativeLayout)
				getActivity().findViewById(R.id.person_img) ;
		aliLoginLayout = (RelativeLayout)
				getActivity().findViewById(R.id.aliLoginLayout);
		settingLayout = getActivity().findViewById(R.id.settingLayout);
		
		phoenixLayout = getActivity().findViewById(R.id.phoenixLayout);
		iv_head_sign = (ImageView) getActivity().findViewById(R.id.iv_head_sign);
		
		szAirApplication = SzAirApplication.getInstance();
		setListener();
		// 设置凤凰标签
		wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance().
				 getWrappedQueryRespVO();
		// Badge rule: identify type "1" or "2" hides it; any other type falls back to the CRM id,
		// e.g. type "0" with an empty id shows the badge and type "0" with id "A1" hides it.
		if(mQueryRespVO != null){
			String identifyType = mQueryRespVO._VIPDETAILS._IDENTIFY_TYPE;
			if("1".equals(identifyType) || "2".equals(identifyType)){// 已认证
				iv_head_sign.setVisibility(View.GONE);
			}else{// 没有认证
				String crmid = mQueryRespVO._VIPDETAILS._CLKCRM_ID;
				if(TextUtils.isEmpty(crmid)){// 未认证
					iv_head_sign.setVisibility(View.VISIBLE);
				}else{// 认证
					iv_head_sign.setVisibility(View.GONE);
				}
			}
		}
		
		// Shared by showImage: the default user drawable covers an empty path or a failed load,
		// and RGB_565 stores 2 bytes per pixel instead of 4.
		options = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.imageuser)
			.showImageOnFail(R.drawable.imageuser)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		
		// 推广语
		ConfigData configData = SzAirApplication.getInstance().getConfigData();
		// Each of the four texts falls back to the share_app string on its own, so a config with
		// only a WeChat text still gives defaults for the other three.
		if(configData != null){
			wxShareText = configData.getShareWx(); 
			if(TextUtils.isEmpty(wxShareText)){
				wxShareText = getString(R.string.share_app);
			}
			wxFriendshareText = configData.getSharePyq(); 
			if(TextUtils.isEmpty(wxFriendshareText)){
				wxFriendshareText = getString(R.string.share_app);
			}
			weiboShareText = configData.getShareWb(); 
			if(TextUtils.isEmpty(weiboShareText)){
				weiboShareText = getString(R.string.share_app);
			}
			msgShareText = configData.getShareTxt(); 
			if(TextUtils.isEmpty(msgShareText)){
				msgShareText = getString(R.string.share_app);
			}
		}else{
			wxShareText = getString(R.string.share_app);
			wxFriendshareText = getString(R.string.share_app);
			weiboShareText = getString(R.string.share_app);
			msgShareText = getString(R.string.share_app);
		}
	}
	
	/**
	 * Every row reports to this fragment's onClick, which tells them apart by view id.
	 */
	private void setListener() {
		personLayout.setOnClickListener(this);
		myecouponsLayout.setOnClickListener(this);
		commonmanagementLayout.setOnClickListener(this);
		cancellation.setOnClickListener(this);
		leftMenuHeadImage.setOnClickListener(this);
		aliLoginLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		phoenixLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// One Intent is shared by the branches through setClass; the Phoenix and logout branches
		// build their own instead.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.leftMenuHeadImage:
			TCAgent.onEvent(getActivity(), getString(R.string.td_event_home),
					getString(R.string.td_lable_home_head));
			// Without a member record a tap opens login; with one, the tap only attaches the
			// long-press handler, so the photo popup is available on later long presses.
			wrappedQueryRespVO mwrappedQueryRespVO=szAirApplication.getWrappedQueryRespVO();
			if(mwrappedQueryRespVO==null){
				intent.setClass(getActivity(), LoginActivity.class);
				startActivity(intent);
			}else{
				// 长按修改头像
				leftMenuHeadImage.setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
						showPhotoAlterPop(getActivity(), person_img);
						// Returning false leaves the long press unconsumed, so the view can still
						// deliver a click when the finger lifts.
						return false;
					}
				});
			}
			
			break;
		case R.id.personLayout:
			if(szAirApplication.getWrappedQueryRespVO()!=null){
				intent.setClass(getActivity(), UserInfoActivity.class);
				startActivity(intent);
			}else{
				intent.setClass(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
			
			break;
		case R.id.phoenixLayout:
			// 凤凰飞行会
			// 没有登录，进入登录界面（204参数）
			wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance().
                    getWrappedQueryRespVO();
			if(mQueryRespVO == null){
				intent = new Intent(getActivity(),LoginActivity.class);
				intent.putExtra("exemptlogin_function_call", 204);
				startActivity(intent);
			}else{
				// A non-empty CRM id counts as verified; the mileage shown comes from the home
				// page's cached search result for this user id, or "--" when nothing is cached.
				if(mQueryRespVO._VIPDETAILS != null &&
						!TextUtils.isEmpty(
								mQueryRespVO._VIPDETAILS._CLKCRM_ID)){
					// 已经认证
					// 跳转到凤凰之旅
					searchFullchannelResultVO mFullchannelResultVO = 
							CacheUtil.getSearchFullchannelResultVOUseByHomePage(
									SzAirApplication.getInstance()
					                .getUserId_2());
					if(mFullchannelResultVO != null &&
							mFullchannelResultVO._FLIGHT_INFO != null){// 有缓存
						intent = new Intent(getActivity(), PhoenixActivity.class);
						intent.putExtra("KEY_MILES", 
								mFullchannelResultVO._FLIGHT_INFO._SUM_FLIGHT_MILES);
						startActivity(intent);
					}else{// 没有缓存
						intent = new Intent(getActivity(), PhoenixActivity.class);
						intent.putExtra("KEY_MILES", 
								"--");
						startActivity(intent);
					}
				}else{
					// 未认证
					intent = new Intent(getActivity(),UserAuthPhoenixActivity.class);
					// The mobile extra is null when the member record has no VIP details.
					intent.putExtra("KEY_MOBILE", mQueryRespVO._VIPDETAILS != null ?
							mQueryRespVO._VIPDETAILS._LOGIN_MOBILE : null);
					startActivity(intent);
				}
			}
			break;
		case R.id.myecouponsLayout:
			if(szAirApplication.getWrappedQueryRespVO()!=null){
				intent.setClass(getActivity(), My_E_TicketActivity.class);
				startActivity(intent);
			}else{
				intent.setClass(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
			
			break;
		case R.id.commonmanagementLayout:
			if(szAirApplication.getWrappedQueryRespVO()!=null){
				intent.setClass(getActivity(), CommonManagementActivity.class);
				startActivity(intent);
			}else{
				intent.setClass(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
			
			break;
		case R.id.aliLoginLayout:
			if(szAirApplication.getWrappedQueryRespVO()!=null){
				startAuth();
			}else{
				intent.setClass(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
			
			break;
		case R.id.shareLayout:
			// The dialog and the Weibo API object are built fresh on each tap; no handler is kept
			// between taps.
			ShareTravelDialog share = new ShareTravelDialog(getActivity());
			mShareWeiboApi = WeiboShareSDK.createWeiboAPI(getActivity(), 
					"YOUR_WEIBO_APP_KEY");
			// The download-cancel listener is registered only when the Weibo app is missing, so
			// its toast only appears on that path.
			if(!mShareWeiboApi.isWeiboAppInstalled()){
				mShareWeiboApi.registerWeiboDownloadListener(new IWeiboDownloadListener() {

					@Override
					public void onCancel() {
						UiUtil.showToast(R.string.share_cancel);
					}
					
				});
			}
			// Button 0 sends to a WeChat chat and button 1 to the timeline, matching wecharShare's
			// type argument.
			share.setFriendListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					wecharShare(0);
					
				}
			});
			share.setFriendQuanListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					wecharShare(1);
					
				}
			});
			share.setSMSListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					share.dismiss();
					// 跳转到短信
					Intent intent = new Intent(getActivity(),MadeMessageActivity.class);
					intent.putExtra("msg", msgShareText);
					startActivity(intent);
				}
			});
			// 处理微博分享的回调
			mShareWeiboApi.handleWeiboResponse(getActivity().getIntent(), this);
			share.setSinaListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 try
					 {
						 // checkEnvironment may throw WeiboShareException; the catch shows its
						 // message instead of sending.
						 if (mShareWeiboApi.checkEnvironment(true))
						 {
							 mShareWeiboApi.registerApp();   
							 sendMessageToSina();
						 }

					 }
					 catch (WeiboShareException e)
					 {
						 e.printStackTrace();
						 UiUtil.showToast(e.getMessage());
						 
					 }
					
				}
			});
			share.show();
			// 500毫秒后恢复按钮可用
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					shareLayout.setEnabled(true);
					
				}
			}, 500);
			break;
		case R.id.feedbackLayout:
			intent.setClass(getActivity(), FeedBackActivity.class);
			startActivity(intent);
			break;
		case R.id.settingLayout:
			intent.setClass(getActivity(),SettingActivity.class);
			startActivity(intent);
			break;
		case R.id.cancellation:
			if(szAirApplication.getWrappedQueryRespVO()!=null){
				// Logoff order: server logoff, then clearing the member record and user id in the
				// application, then wiping the saved auto-login flag and credentials, so the home
				// page started next sees a logged-out state; finishing the activity removes this
				// menu from the back stack.
				MemberBaseCtrl.getInstance().logoff(szAirApplication.getUserId_2());
				szAirApplication.setWrappedQueryRespVO(null);
				szAirApplication.setUserId(null);
				SharedPreferences auto_login=getActivity().getSharedPreferences("auto_login", 0);
				SharedPreferences.Editor editorAuto = auto_login.edit();
				editorAuto.putBoolean("isAutoLogin", false);
				editorAuto.putString("userName", "");
				editorAuto.putString("password", "");
				editorAuto.commit();
				leftMenuHeadImage.setImageResource(R.drawable.imageuser);
				UiUtil.showToast(R.string.cancellation_success);
                Intent intent1= new Intent(getActivity(),NewHomePageNoAuthActivity.class);
				
				startActivity(intent1);
				getActivity().finish();

			}else{
				intent.setClass(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 微信分享
	 * @param type 分享类型 0 朋友 1 朋友圈
	 */
	private void wecharShare(int type){

	   	 String shareText ;
	   	 // The API object is created and registered on every call, before the installed check.
	   	 final IWXAPI api = WXAPIFactory.createWXAPI(getActivity(),"YOUR_WX_APP_ID"); 
	   	 api.registerApp("YOUR_WX_APP_ID");
	   	 if(api.isWXAppInstalled()){
	   		// Type 0 uses the chat text and any other value uses the timeline text; the scene
	   		// below is chosen the same way.
	   		if(type == 0){
				shareText = wxShareText;
			}else{
				shareText = wxFriendshareText;
			}
	   		// 初始化一个WXTextObject对象
			WXTextObject textObj = new WXTextObject();
			textObj.text = shareText;

			// 用WXTextObject对象初始化一个WXMediaMessage对象
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = textObj;
			msg.description = shareText;

			// 构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The share text doubles as the request's transaction id, so two sends of the same
			// text carry the same id.
			req.transaction = shareText;
			req.message = msg;
			req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

			// 调用api接口发送数据到微信
			api.sendReq(req);
	   	}else{
	   		UiUtil.showToast(R.string.weixin_client);
	   	}
	}
	
	/**
	 * 发送到新浪微博
	 */
	protected void sendMessageToSina()
	{
		// The send path follows the supported API level the Weibo app reports: 10351 or higher
		// sends a multi-message, e.g. 10350 sends a single message.
		if(mShareWeiboApi.isWeiboAppSupportAPI()){
			int supportApi = mShareWeiboApi.getWeiboAppSupportAPI();
			if (supportApi >= 10351) {
				sendMultiMessage();
			} else {
				sendSingleMessage();
			}
		}else{
			UiUtil.showToast(getString(R.string.unusered_share));
		}
		
		
	}
	
	/**
	 * 第三方应用发送请求消息到微博，唤起微博分享界面。
     * @see {@link #sendMultiMessage} 或者 {@link #sendSingleMessage}
	 */
	private void sendMultiMessage() {

        // 1. 初始化微博的分享消息
        // 用户可以分享文本、图片、网页、音乐、视频中的一种
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // Both send paths carry only the text from getTextObj, i.e. weiboShareText.
        weiboMessage.mediaObject=getTextObj();
        
        // 2. 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        // The transaction is the current time in milliseconds, so requests sent in different
        // milliseconds get distinct ids.
        request.multiMessage = weiboMessage;
        
        // 3. 发送请求消息到微博，唤起微博分享界面
		mShareWeiboApi.sendRequest(request);

    }

	
    /**
     * 获取分享的文本模板。
     * 
     * @return 分享的文本模板
     */
    private TextObject getTextObj() {
        // Reads weiboShareText at call time, so it reflects what onActivityCreated resolved.
        TextObject textObject = new TextObject();
        
        textObject.text = weiboShareText;
        return textObject;
    }

    
    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     */
    private void sendSingleMessage() {

        // 1. 初始化微博的分享消息
        WeiboMessage weiboMessage = new WeiboMessage();
        // Same payload as sendMultiMessage, wrapped for Weibo clients below the multi-message
        // level.
        weiboMessage.mediaObject = getTextObj();

        // 2. 初始化从第三方到微博的消息请求
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;


        // 3. 发送请求消息到微博，唤起微博分享界面
		mShareWeiboApi.sendRequest(request);

    }

	@Override
	public void onResponse(BaseResponse baseResp) {
		// Error code 0 shows success, 1 cancelled, and 2 failure with the SDK's errMsg appended;
		// any other code shows nothing.
		switch (baseResp.errCode) {
        case 0:
        	UiUtil.showLongToast(getString(R.string.share_success));
            break;
        case 1:
        	UiUtil.showLongToast(getString(R.string.share_canceled));
            break;
        case 2:
        	UiUtil.showLongToast( getString(R.string.share_failure) +
            "Error Message: " + baseResp.errMsg);
            break;
        default:
            break;
        }
	}
	
	/**
	 * Builds the Alipay auth request from app id, product id, redirect URI and partner id, then
	 * hands control to AlipaySDK.auth with this activity.
	 */
	private void startAuth() {
		String appId = "YOUR_ALIPAY_APP_ID";
		String redirecturi = "authresult://com.android.auth.callback:80";
		String pId = "YOUR_ALIPAY_PARTNER_ID";
		String productId = "WAP_FAST_LOGIN";
		APAuthInfo authInfo  = new APAuthInfo(appId, productId, redirecturi, pId);
		AlipaySDK.auth(getActivity(), authInfo);
	}
	
	/**
	 * 修改头像的popupwindow
	 * @param context
	 * @param view
	 */
	private void showPhotoAlterPop(Context context,RelativeLayout view){

		View contentView = LayoutInflater.from(context).inflate(R.layout.main_pic_pop, null);
		// The popup fills the screen and is focusable; a background drawable plus
		// outside-touchable lets taps outside it or the back key dismiss it.
		PopupWindow popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, 0);
		// Wires the buttons after showing; each one dismisses the popup before acting.
		initPasswordAlterPop(contentView,popupWindow);
	}
	/**
	 * 初始化修改头像Popupwindow
	 * @param view
	 * @param popupWindow
	 */
	private void initPasswordAlterPop(View view,final PopupWindow popupWindow){
		// 拍照的按钮
		TextView mainTakePhotoText = (TextView) view.findViewById(R.id.mainTakePhotoText);
		// 选择照片的按钮
		TextView mainChoosePhotoText  = (TextView) view.findViewById(R.id.mainChoosePhotoText);
		// 取消按钮
		Button mainPhotoButton =  (Button) view.findViewById(R.id.mainPhotoButton);
		
		mainTakePhotoText.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				// The image folder is created before the camera opens; startPhotoZoom calls
				// createFolderDirectory again for the crop output.
				createFolderDirectory();
				setToCamera();
			}
		});
		
		mainChoosePhotoText.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
				albumIntent.setType(IMAGE_TYPE);
				// The gallery result comes back under IMAGE_CODE and is turned into a file path in
				// onActivityResult.
				startActivityForResult(albumIntent, IMAGE_CODE);
			}
		});
		
		mainPhotoButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only Activity.RESULT_OK is acted on; a cancelled camera, gallery or crop leaves the
		// avatar as it was.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case IMAGE_CODE:// 图库
				if(data != null){
					Uri uri = data.getData();
					String url = null;
					// The content URI is resolved to a file path through the DATA column; when the
					// cursor is empty or lacks that column, url stays null and no crop starts.
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = getActivity().managedQuery(uri, proj, null,
							null, null);
					if(cursor != null && cursor.moveToFirst()){
						int columb_index = cursor
								.getColumnIndex(MediaStore.Images.Media.DATA);
						if(columb_index >= 0){
							url = cursor.getString(columb_index);
						}
					}
					if(!TextUtils.isEmpty(url)){
						File tempFile = new File(url);
						// 调用系统裁剪
						startPhotoZoom(Uri.fromFile(tempFile));
					}
				}else{
					return;
				}
				break;
			case TAKE_PHOTO:
				if(data != null){
					// The "url" extra is parsed with Uri.parse, so it is treated as a URI string,
					// unlike the gallery path, which goes through Uri.fromFile.
					String url = data.getStringExtra("url");
					if(!TextUtils.isEmpty(url)){
						// 调用系统裁剪
						startPhotoZoom(Uri.parse(data.getStringExtra("url")));
					}
				}else{
					return;
				}
				break;
			case RESULT_BACK:
				// The crop writes its output to a file, so the returned Intent is not read for the
				// image.
				getImageToView(data);
				break;
			default:
				break;
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 截取图片
    private void startPhotoZoom(Uri uri) {
        // Asks for a 1:1 crop scaled to 320x320; with return-data false the image goes to the
        // EXTRA_OUTPUT file rather than into the result Intent, and the result arrives under
        // RESULT_BACK.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, IMAGE_TYPE);
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", false);
        //指定输出文件
        String imageFolderDirectory = createFolderDirectory() + 
        		"/header_temp.jpg";
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
        		imageFolderDirectory)));
        startActivityForResult(intent, RESULT_BACK);
    }
    /**
     * 打开相机
     */
    private void setToCamera(){
    	Intent intent = new Intent();
    	intent.setClass(getActivity(), CameraSz.class);
    	startActivityForResult(intent, TAKE_PHOTO);
    }
    // 获取裁剪的图片
    private void getImageToView(final Intent data) {
    	
        // saveImg reads header_temp.jpg from disk, so the crop output path and the path read in
        // saveImg must stay the same.
        saveImg();
        // Runs after saveImg so it reads the path that was just committed.
        showImage();
    }
    /**
     * 创建存储路径
     */
    private String createFolderDirectory(){
    	// 创建存储路径
		StringBuilder builder = new StringBuilder();
		// For an external root of /sdcard this yields "/sdcard/szair/files//SzAirImg"; File treats
		// the doubled slash as one separator.
		builder.append(Environment.getExternalStorageDirectory()
		        .getAbsolutePath())
		        .append("/szair/files/")
		        .append("/").append("SzAirImg");
		String path = builder.toString();
		File folder = new File(path);
		// Called from several places, so it only creates the folder when missing and otherwise
		// just returns the path.
		if(!folder.exists()){// 如果不存在
			folder.mkdirs();
		}
		return path;
		
    }
    // 保存图片
    private void saveImg(){
    	// Nothing is saved when no crop output exists; otherwise the temp file is moved to a
    	// timestamped name, e.g. header_<millis>.temp, and that path is stored under img_header.
    	String userid = szAirApplication.getUserId_2();
    	File temp = new File(createFolderDirectory()+ 
        		"/header_temp.jpg");
    	if(temp.exists()){
    		// A logged-in user's path goes to a preferences file named by the user id; without an
    		// id it goes to "login_no", and those names end in ".temp.jpg".
    		if(!TextUtils.isEmpty(userid)){
    			SharedPreferences sp = getActivity().getSharedPreferences(userid, 
       	                 Context.MODE_PRIVATE);
    			SharedPreferences.Editor editor = sp.edit();
    			String imageFolderDirectory = createFolderDirectory() + 
    		        		"/header_" + System.currentTimeMillis()+".temp";
    			File file = new File(imageFolderDirectory);
    			// The timestamped name only collides with a file written in the same millisecond.
    			if(file.exists()){
                    file.delete();
                }
    			temp.renameTo(file);
    			editor.putString("img_header", imageFolderDirectory);
    			editor.commit();
    		}else{
    			SharedPreferences sp = getActivity().getSharedPreferences("login_no", 
    	   	                 Context.MODE_PRIVATE);
    			SharedPreferences.Editor editor = sp.edit();
    			String imageFolderDirectory = createFolderDirectory() + 
    		        		"/header_" + System.currentTimeMillis()+".temp.jpg";
    			File file = new File(imageFolderDirectory);
    			if(file.exists()){
                    file.delete();
                }
    			temp.renameTo(file);
    			editor.putString("img_header", imageFolderDirectory);
    			editor.commit();
    		}
    	}
    }
    // 显示图片
    private void showImage() {
    	SharedPreferences sp = null;
    	// Chooses the preferences file by the same user-id rule as saveImg, so both read and write
    	// the same img_header entry.
    	if (!TextUtils.isEmpty(szAirApplication.getUserId_2())) {// 登录
			sp = getActivity()
					.getSharedPreferences(szAirApplication.getUserId_2(),
							Context.MODE_PRIVATE);
		}else{// 没有登录
			sp = getActivity().getSharedPreferences("login_no", Context.MODE_PRIVATE);
		}
    	String imgUrl = sp.getString("img_header", null);
    	if(TextUtils.isEmpty(imgUrl)){// 头像地址不存在
    		 leftMenuHeadImage.setImageResource(R.drawable.imageuser);
    	}else{
    		// The stored path is wrapped as a file-scheme URI for ImageLoader; the shared options
    		// show the default avatar if the file can't be decoded.
    		ImageLoader.getInstance().displayImage(
    				ImageDownloader.Scheme.FILE.wrap(imgUrl), leftMenuHeadImage, options);
    	}
    }

	@Override
	public void onResume() {
		// Runs on every resume, so returning from login, logout or the crop flow refreshes both
		// the avatar and the button label.
		showImage();
		if(szAirApplication.getWrappedQueryRespVO()!=null){
			cancellation.setText(R.string.cancellation);
		}else{
			cancellation.setText(R.string.left_login);
		}
		 super.onResume();
	}
	
}
