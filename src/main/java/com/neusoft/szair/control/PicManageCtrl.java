/*
 * Downloads images by URL into per-category folders under an app directory and returns them as
 * decoded Bitmaps in a PicResp. The constructor stores the external storage path in a static field
 * and creates the app directory. downloadPic, reached through the three category methods, picks
 * external storage or SOAPConstants.APP_PATH by Tools.avaiableMedia on each use. A cached file is
 * decoded and delivered on the calling thread before the method returns. Otherwise an HTTP GET
 * goes through AsyncClient, the body is streamed into the cache file, and that file is read back
 * and decoded.
 */
package com.neusoft.szair.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.http.HttpGetBinding;
import com.neusoft.szair.model.http.HttpResp;
import com.neusoft.szair.model.http.PicResp;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片下载与本地缓存管理
 *
 */
public class PicManageCtrl extends BaseCtrl{
	
	/**
	 * Set by the constructor and read by downloadPic, so it has a value once getInstance has built
	 * the singleton.
	 */
	private static String SDCARD_PATH = null;
	
	private PicManageCtrl(){
		File sdcard = Environment.getExternalStorageDirectory();
		//得到路径
		String path = sdcard.getPath();
		SDCARD_PATH = path;
		
		String APP_PATH;
		
		// The same choice is repeated in downloadPic and its handler, so files go under whichever
		// root is available at that moment.
		if(Tools.avaiableMedia()){
			APP_PATH = SDCARD_PATH + "/"+SOAPConstants.SD_PATH;
		}
		else{
			APP_PATH = SOAPConstants.APP_PATH;
		}
		
		File file = new File(APP_PATH);
		// mkdirs also creates missing parents; its boolean result is not checked.
		if(!file.exists()){
			file.mkdirs();
		}
	}
	
	public static PicManageCtrl getInstance(){
		return PicManageCtrlHolder.instance;
	}
	/**
	 * 下载首页图片
	 * @param _PIC_URL
	 * 			图片的url
	 * @param callback
	 * 			调用失败返回SOAPException
	 * 			调用成功返回PicResp对象
	 * @return
	 * 			线程ID
	 */
	public String downloadHomePic(String _PIC_URL,ResponseCallback<PicResp> callback){
		// The category string becomes the subfolder name; the three public methods use "home",
		// "activity" and "news".
		return downloadPic(_PIC_URL, "home", callback);
	}
	
	/**
	 * 下载活动图片
	 * @param _PIC_URL
	 * 			图片的url
	 * @param callback
	 * 			调用失败返回SOAPException
	 * 			调用成功返回PicResp对象
	 * @return
	 * 			线程ID
	 */
	public String downloadActivityPic(String _PIC_URL,ResponseCallback<PicResp> callback){
		return downloadPic(_PIC_URL, "activity", callback);
	}
	
	/**
	 * 下载新闻图片
	 * @param _PIC_URL
	 * 			图片的url
	 * @param callback
	 * 			调用失败返回SOAPException
	 * 			调用成功返回PicResp对象
	 * @return
	 * 			线程ID
	 */
	public String downloadNewsPic(String _PIC_URL,ResponseCallback<PicResp> callback){
		return downloadPic(_PIC_URL, "news", callback);
	}
	
	private String downloadPic(final String _PIC_URL,final String _PIC_CATEGORY, final ResponseCallback<PicResp> callback){
		String threadId = getThreadId();
		
		if(!Tools.isEmpty(_PIC_URL, callback) && !Tools.isEmpty(_PIC_CATEGORY, callback)){
			String APP_PATH;
			
			if(Tools.avaiableMedia()){
				APP_PATH = SDCARD_PATH + "/"+SOAPConstants.SD_PATH;
			}
			else{
				APP_PATH = SOAPConstants.APP_PATH;
			}
			
			File file = new File(APP_PATH+"/"+_PIC_CATEGORY);
			if(!file.exists()){
				// mkdir creates only the last folder, so it needs APP_PATH to exist under the
				// current root.
				file.mkdir();
			}
			
			// Only the last path segment names the cache file: "img/banner/x.png" gives "x.png",
			// and a URL without "/" gives index -1, so the whole URL is used. Two URLs ending in
			// the same name therefore share one file per category.
			int index = _PIC_URL.lastIndexOf("/");
			
			final String _PIC_NAME = _PIC_URL.substring(index+1);
			
			file = new File(APP_PATH+"/"+_PIC_CATEGORY+"/"+_PIC_NAME);
			// A cached copy skips the network entirely; the thread id is still returned, but no
			// request is sent with it.
			if(file.exists()){
				InputStream is = null;
				PicResp response = new PicResp();
				try{
					is = new FileInputStream(file);
					// BitmapFactory.decodeStream returns null for data it cannot decode, and the
					// PicResp is then delivered with a null bitmap.
					Bitmap _BITMAP = BitmapFactory.decodeStream(is);
					response._BITMAP = _BITMAP;
					callback.onSuccess(response);
				}
				catch(Exception ex){
					SOAPException e = new SOAPException("990040", SOAPConstants.getErrorMsg("990040"));
					callback.onFailure(e);
				}
				finally{
					if(is!=null){
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			else{
				HttpGetBinding binding = new HttpGetBinding(_PIC_URL);
				// The URL already sits in HttpGetBinding, so makeRequest is invoked with no
				// arguments.
				AsyncClient.sendRequest(threadId, binding, "makeRequest", new Object[]{
						
				}, new AsyncCallback<HttpResp>(){

					@Override
					public void onProcess(HttpResp httpResp) {
							String APP_PATH;
							
							if(Tools.avaiableMedia()){
								APP_PATH = SDCARD_PATH + "/"+SOAPConstants.SD_PATH;
							}
							else{
								APP_PATH = SOAPConstants.APP_PATH;
							}
							
							InputStream is = null;
							FileOutputStream fos = null;
							try{
								is = httpResp._INPUT_STREAM;
								
								if(is!=null){
									fos = new FileOutputStream(APP_PATH+"/"+_PIC_CATEGORY+"/"+_PIC_NAME);

									byte[] buffer = new byte[1024];
									int len = 0;
									int size = 0;
									while ((len = is.read(buffer)) != -1) {
										fos.write(buffer, 0, len);
										size += len;
									}
									
									fos.flush();
								}
								else{
									SOAPException e = new SOAPException("990040", SOAPConstants.getErrorMsg("990040"));
									callback.onFailure(e);
								}
							}
							catch(Exception ex){
								// Removes a partly written file so a later call does not treat it
								// as a complete cached image; the return skips the read-back
								// below.
								new File(APP_PATH+"/"+_PIC_CATEGORY+"/"+_PIC_NAME).delete();
								SOAPException e = new SOAPException("990040", SOAPConstants.getErrorMsg("990040"));
								callback.onFailure(e);
								return;
							}
							finally{
								if(is!=null){
									try {
										is.close();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
								if(fos!=null){
									try {
										fos.close();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}
							
							// 下载未抛出异常时，读取本地缓存文件
							PicResp response = new PicResp();
							// The bitmap is decoded from the saved file because the download loop
							// has already consumed the network stream.
							InputStream fis = null;
							try{
								fis = new FileInputStream(APP_PATH+"/"+_PIC_CATEGORY+"/"+_PIC_NAME);
								Bitmap _BITMAP = BitmapFactory.decodeStream(fis);
								response._BITMAP = _BITMAP;
								callback.onSuccess(response);
							}
							catch(Exception ex){
								SOAPException e = new SOAPException("990040", SOAPConstants.getErrorMsg("990040"));
								callback.onFailure(e);
							}
							finally{
								if(fis!=null){
									try {
										fis.close();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}
					}
				});
			}
		}
		
		return threadId;
	}
	
	private static class PicManageCtrlHolder{
		public static PicManageCtrl instance = new PicManageCtrl();
	}
}
