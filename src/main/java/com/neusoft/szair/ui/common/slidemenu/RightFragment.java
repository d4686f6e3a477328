/*
 * Builds the right-side slide menu: the layout is inflated here, its rows are looked up in the
 * host activity once that exists, and every tap goes through onClick, which either starts a screen
 * or opens the share dialog. Rows that start a screen are disabled when tapped and re-enabled in
 * onResume, while the share row is re-enabled by a delayed post instead. The share dialog sends
 * WeChat taps to wecharShare and Weibo taps to sendMessageToSina, which picks a multi- or
 * single-message request. The Weibo API object is created on each share tap and kept in a field
 * that the later callbacks and onResponse rely on.
 */
package com.neusoft.szair.ui.common.slidemenu;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.common.ShareTravelDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.flightcheckin.MadeMessageActivity;
import com.neusoft.szair.ui.more.AboutShenHangAcitivity;
import com.neusoft.szair.ui.more.FeedBackActivity;
import com.neusoft.szair.ui.more.KuaidiActivity;
import com.neusoft.szair.ui.more.SinaWeiboActivity;
import com.neusoft.szair.ui.more.SzairBanbenSjActivity;
import com.neusoft.szair.ui.more.WebPointSearchActivity;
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

public class RightFragment extends Fragment implements View.OnClickListener,
		IWeiboHandler.Response{
	private LinearLayout	outletsLayout;
	private LinearLayout	version_upgrade_layout;
	private LinearLayout	about_shenzhen_air_layout;
	private LinearLayout	pay_attention_layout;
	private LinearLayout	friends_share_layout;
	private LinearLayout	yijianfankui;
	private LinearLayout	kuaideLayout;
	private LinearLayout	right_menu_fragment;
	
	/** 微博 */
	private IWeiboShareAPI mShareWeiboApi = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {

		// Inflated with no parent, so the view is not attached here; the rows are looked up later,
		// in onActivityCreated.
		return inflater.inflate(R.layout.right_menu, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		 outletsLayout = (LinearLayout)getActivity().findViewById(R.id.outletsLayout);
		 version_upgrade_layout = (LinearLayout)getActivity().findViewById(R.id.version_upgrade_layout);
		 about_shenzhen_air_layout = (LinearLayout)getActivity().findViewById(R.id.about_shenzhen_air_layout);
		 pay_attention_layout = (LinearLayout)getActivity().findViewById(R.id.pay_attention_layout);
		 friends_share_layout = (LinearLayout)getActivity().findViewById(R.id.friends_share_layout);
		 yijianfankui = (LinearLayout)getActivity().findViewById(R.id.yijianfankui);
		 right_menu_fragment = (LinearLayout)getActivity().findViewById(R.id.right_menu_fragment);
		 kuaideLayout = (LinearLayout)getActivity().findViewById(R.id.kuaideUesrLayout);
		 
		 // The background bitmap is read through UiUtil and wrapped in a drawable; onDestroy
		 // releases it with unbindDrawables.
		 BitmapDrawable bd=new BitmapDrawable(UiUtil.readBitMap(getActivity(), R.drawable.rightmenu_bg));
		 right_menu_fragment.setBackgroundDrawable(bd);
		// Must come after all fields are assigned, since it dereferences them.
		setListener();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Seven rows share this fragment as their listener, and onClick tells them apart by view id;
	 * the menu root gets no listener.
	 */
	private void setListener() {
		outletsLayout.setOnClickListener(this);
		about_shenzhen_air_layout.setOnClickListener(this);
		version_upgrade_layout.setOnClickListener(this);
		pay_attention_layout.setOnClickListener(this);
		friends_share_layout.setOnClickListener(this);
		yijianfankui.setOnClickListener(this);
		kuaideLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// One Intent is shared by every case that starts a screen, and each case sets its own
		// target class.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.outletsLayout:
			intent.setClass(getActivity(), WebPointSearchActivity.class);// 网点查询
			startActivity(intent);
			break;
		case R.id.about_shenzhen_air_layout:
			// Disabled before launching, so a second tap before the new screen covers this one
			// does nothing; onResume turns it back on.
			about_shenzhen_air_layout.setEnabled(false);
			intent.setClass(getActivity(), AboutShenHangAcitivity.class);// 关于深航
			startActivity(intent);
			break;
		case R.id.version_upgrade_layout:
			version_upgrade_layout.setEnabled(false);
			intent.setClass(getActivity(), SzairBanbenSjActivity.class);// 版本升级
			startActivity(intent);
			break;
		case R.id.pay_attention_layout:
			pay_attention_layout.setEnabled(false);
			intent.setClass(getActivity(), SinaWeiboActivity.class);// 关注深航
			startActivity(intent);
			break;
		case R.id.friends_share_layout:
			// Showing a dialog does not run onResume, so this row is re-enabled by the delayed
			// post at the end of this case.
			friends_share_layout.setEnabled(false);
			final ShareTravelDialog share = new ShareTravelDialog(getActivity());
			
			/** 创建微博分享接口实例 */
			mShareWeiboApi = WeiboShareSDK.createWeiboAPI(getActivity(), "YOUR_WEIBO_APP_KEY");
			// 未安装微博客户端时，注册下载提示的取消监听
			if(!mShareWeiboApi.isWeiboAppInstalled()){
				mShareWeiboApi.registerWeiboDownloadListener(new IWeiboDownloadListener() {
					
					@Override
					public void onCancel() {
						UiUtil.showToast(R.string.share_cancel);
					}
				});
			}
			
			// 微信好友分享
			share.setFriendListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Flag 0 selects the chat-session scene in wecharShare.
					wecharShare(0);
				}
			});
			// 朋友圈分享
			share.setFriendQuanListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Flag 1 selects the timeline scene in wecharShare.
					wecharShare(1);
				}
			});
			// 短信分享
			share.setSMSListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The dialog is closed first, then the message screen opens with the share
					// text in the "msg" extra.
					share.dismiss();
					Intent intent = new Intent(getActivity(),
							MadeMessageActivity.class);
					intent.putExtra("msg", getString(R.string.share_app));
					startActivity(intent);

				}
			});
			
			// 处理微博客户端返回的分享结果
			mShareWeiboApi.handleWeiboResponse(getActivity().getIntent(), this);
			// 新浪微博分享
			share.setSinaListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					try {
						// Registration and sending happen only when checkEnvironment returns true;
						// if it throws WeiboShareException, its message is shown as a toast.
						if(mShareWeiboApi.checkEnvironment(true)){
							mShareWeiboApi.registerApp();//注册到微博
							sendMessageToSina();
						}
					} catch (WeiboShareException e) {
						e.printStackTrace();
						UiUtil.showToast(e.getMessage());
					}
				}
			});
			
			share.show();
			// The Handler posts to the current thread's looper, so after 500 ms the share row
			// accepts taps again; a tap in that window is ignored.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					friends_share_layout.setEnabled(true);
				}
			}, 500);
			break;
		case R.id.yijianfankui:
			yijianfankui.setEnabled(false);
			intent.setClass(getActivity(), FeedBackActivity.class);// 意见反馈
			startActivity(intent);
			break;
		case R.id.kuaideUesrLayout:
			intent.setClass(getActivity(), KuaidiActivity.class);// 快递
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	/**
	 * 微信分享
	 * 
	 * @param flag
	 *            (0:分享到微信好友，1：分享到微信朋友圈)
	 */
	private void wecharShare(int flag) {
		// The API is created and registered on every call with the same app id; if WeChat is not
		// installed, only a toast is shown and nothing is sent.
		IWXAPI api = WXAPIFactory.createWXAPI(getActivity(),
				"YOUR_WECHAT_APP_ID");
		// 将该app注册到微信
		api.registerApp("YOUR_WECHAT_APP_ID");

		if (api.isWXAppInstalled()) {
			String text = getString(R.string.share_app);
			// 初始化一个WXTextObject对象
			WXTextObject textObj = new WXTextObject();
			textObj.text = text;

			// 用WXTextObject对象初始化一个WXMediaMessage对象
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = textObj;
			msg.description = text;
			// 构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The transaction is the share text itself, and the scene is chosen from flag: 0 gives
			// the session, and any other value (for example 1) gives the timeline.
			req.transaction = text;
			req.message = msg;
			req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession
					: SendMessageToWX.Req.WXSceneTimeline;
			// 调用api接口发送数据到微信
			api.sendReq(req);

		} else {
			UiUtil.showToast(R.string.weixin_client);
		}
	}
	/**
	 * 调转至新浪微博
	 */
	protected void sendMessageToSina() {
		// 检查微博客户端是否支持分享 API
		if (mShareWeiboApi.isWeiboAppSupportAPI()) {
			// A client value of 10351 or higher gets a multi-message request, while 10350 or lower
			// gets a single-message one; a client without API support gets only a toast.
			int supportApi = mShareWeiboApi.getWeiboAppSupportAPI();
			if (supportApi >= 10351) {
				sendMultiMessage();
			} else {
				sendSingleMessage();
			}
		} else {
			UiUtil.showToast(getString(R.string.unusered_share));
		}
	}
	
	/**
	 * 第三方应用发送请求消息到微博，唤起微博分享界面。
	 */
	private void sendMultiMessage() {

		// 1. 初始化微博的分享消息
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		weiboMessage.mediaObject = getTextObj();

		// 2. 初始化从第三方到微博的消息请求
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;

		// 3. 发送请求消息到微博，唤起微博分享界面
			mShareWeiboApi.sendRequest(request);
	}
	

	/**
	 * 创建分享用的文本对象
	 * @see {@link #sendMultiMessage} 完成多媒体（文本）分享
	 * @see {@link #sendSingleMessage} 完成单媒体（文本）分享
	 */
	private TextObject getTextObj() {
		// Both send methods get their text from here, so the Weibo share text is always the
		// share_app string, the same string WeChat and SMS use.
		TextObject textObject = new TextObject();
		textObject.text = getString(R.string.share_app);
		return textObject;
	}

	/**
	 * 第三方应用发送请求消息到微博，唤起微博分享界面。
	 * 
	 * @see {@link #sendMultiMessage} 完成多媒体（文本）分享
	 * @see {@link #sendSingleMessage} 完成单媒体（文本）分享
	 */
	private void sendSingleMessage() {

		// 1. 初始化微博的分享消息
		WeiboMessage weiboMessage = new WeiboMessage();
		weiboMessage.mediaObject = getTextObj();

		// 2. 初始化从第三方到微博的消息请求
		SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.message = weiboMessage;

		// 3. 发送请求消息到微博，唤起微博分享界面
			mShareWeiboApi.sendRequest(request);

	}
	
	/**
	 * 处理微博分享结果（0：成功，1：取消，2：失败）
	 */
	@Override
	public void onResponse(BaseResponse baseResp) {
		// Codes 0, 1 and 2 each show a long toast, and failure also appends errMsg; any other code
		// shows nothing.
		switch (baseResp.errCode) {
		case 0:
			UiUtil.showLongToast(getString(R.string.share_success));
			break;
		case 1:
			UiUtil.showLongToast(getString(R.string.share_canceled));
			break;
		case 2:
			UiUtil.showLongToast(getString(R.string.share_failure)
					+ "Error Message: " + baseResp.errMsg);
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Re-enables the four rows that onClick disables. The outlets and courier rows are never
		// disabled, and the share row is handled by its delayed post.
		about_shenzhen_air_layout.setEnabled(true);
		version_upgrade_layout.setEnabled(true);
		pay_attention_layout.setEnabled(true);
		yijianfankui.setEnabled(true);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unbinds the drawables under the menu root to release the background bitmap set in
		// onActivityCreated, then requests a garbage collection.
		UiUtil.unbindDrawables(right_menu_fragment);
        System.gc();
	}
}
