/*
 * Fetches a captcha image from a SOAP service, decodes its Base64 payload, writes it to a JPEG
 * file on external storage and reports that file's path. queryM3DCaptcha sends an empty request,
 * and its callback calls generateImage only when the result code is "0". generateImage and the
 * success branch both build the path through createFolderDirectory, so both refer to the same
 * file, and every successful call overwrites the same temp.jpg. The callback reports its own
 * failures with code "149011"; service exceptions and thrown exceptions go to
 * Tools.failureCallback instead.
 */
package com.neusoft.szair.control;

import android.os.Environment;
import android.util.Base64;

import com.neusoft.szair.asynctask.AsyncCallback;
import com.neusoft.szair.asynctask.AsyncClient;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.base.BaseCtrl;
import com.neusoft.szair.control.base.Tools;
import com.neusoft.szair.model.m3dcaptcha.M3DCaptchaWebServiceServiceSoapBinding;
import com.neusoft.szair.model.m3dcaptcha.queryM3DCaptcha;
import com.neusoft.szair.model.m3dcaptcha.queryM3DCaptchaResponse;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 服务层类：3D验证码校验相关公开接口
 */
public class M3DCaptchaCtrl extends BaseCtrl {
    
    /**
     * 私有构造方法.
     */
    private M3DCaptchaCtrl() {
    }
    
    /**
     * 内部类，提供延迟加载的单例.
     */
    private static class M3DCaptchaCtrlHolder {
        
        /**
         * Created once, on the first getInstance call, when the JVM initializes this holder.
         */
        public static M3DCaptchaCtrl instance = new M3DCaptchaCtrl();
    }
    
    /**
     * 获取实例.
     * 
     * @return 实例
     */
    public static M3DCaptchaCtrl getInstance() {
        return M3DCaptchaCtrlHolder.instance;
    }
    
    /**
     * 获取3D验证码.
     * 
     * @param callback 回调
     * @return 线程ID
     */
    public String queryM3DCaptcha(final ResponseCallback<String> callback) {
        
        final String _threadId = getThreadId();
        M3DCaptchaWebServiceServiceSoapBinding soap =
                new M3DCaptchaWebServiceServiceSoapBinding(SOAPConstants.URL_3D_CAPTCHA);
        // The request object is sent with no fields set; the operation takes no caller input.
        queryM3DCaptcha _QueryM3DCaptcha = new queryM3DCaptcha();

        // The operation name must be the SOAP method queryM3DCaptcha, and the reply arrives typed
        // as queryM3DCaptchaResponse.
        AsyncClient.sendRequest(_threadId, soap, "queryM3DCaptcha", new Object[] { _QueryM3DCaptcha },
                new AsyncCallback<queryM3DCaptchaResponse>() {
                    
                    @Override
                    public void onProcess(queryM3DCaptchaResponse response) {

                        if (response != null && response.getexception() == null) {
                            
                            try {
                                
                                // A null result object or any code other than "0" goes to the
                                // 149011 failure below, without decoding anything.
                                if (response._QUERY_M3D_CAPTCHA_RESULT!=null && "0".equals(response._QUERY_M3D_CAPTCHA_RESULT._OP_RESULT)) {
                                    
                                    //得到Base64编码的图片
                                    String steam = response._QUERY_M3D_CAPTCHA_RESULT._CAPTCHA_STREAM;
                                    //生成图片
                                    boolean isSuccess = generateImage(steam);
                                    // generateImage returns false on null data, undecodable Base64
                                    // or any file error, and all of these are reported as 149011.
                                    if (isSuccess) {
                                        // The path is rebuilt the same way generateImage built it;
                                        // for example, with external storage at
                                        // /storage/emulated/0 it is
                                        // /storage/emulated/0/szair/files/SzAirForMain/temp.jpg.
                                        callback.onSuccess(createFolderDirectory()+"/temp.jpg");
                                    } else {
                                        callback.onFailure(new SOAPException("149011", ""));
                                    }
                                    
                                    
                                } else {
                                    callback.onFailure(new SOAPException("149011", ""));
                                }

                            }
                            catch (Exception ex) {
                                Tools.failureCallback(ex, callback);
                            }
                            
                        } else if (response == null) {
                            // A missing response uses the same 149011 code as a bad result.
                            callback.onFailure(new SOAPException("149011", ""));
                        } else {
                            Tools.failureCallback(response.getexception(), callback);
                        }
                    }
                });
        
        // The thread ID is returned as the caller's handle for this request.
        return _threadId;
    }
    
    /**
     * 生成图片
     * 
     * @param imgStr Base64编码的图片
     * @return 是否生成成功
     */
    private boolean generateImage(String imgStr){    
        
        try {  
            if (imgStr == null){ //图像数据为空  
                return false;  
            }  
            // Android's Base64.decode throws IllegalArgumentException on malformed input; the
            // catch below turns that into false.
            byte[] b = Base64.decode(imgStr, Base64.DEFAULT);  
            // 调整异常数据
            for(int i = 0; i < b.length; ++i){  
                if (b[i] < 0){
                    b[i] += 256;  
                }  
            }  
            
            // A fixed file name, so each new captcha replaces the previous one.
            String imgFilePath = createFolderDirectory() + "/temp.jpg"; 
            // FileOutputStream truncates an existing file, so no old bytes remain past the new
            // image.
            OutputStream out = new FileOutputStream(imgFilePath);      
            out.write(b);      
            out.flush();      
            out.close(); 
            return true;  
        } catch (Exception e) {  
            // Any exception in decoding, creating the directory or writing collapses to false; the
            // cause is not passed on.
            return false;  
        }  
    }
    
    /**
     * 没有则生成目录. 
     * @return 目录名
     */
    private String createFolderDirectory() {
        
        StringBuilder sb = new StringBuilder();
        //生成的根目录
        sb.append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/szair/files/").append("SzAirForMain");
        // The directory sits under the external storage root, in szair/files/SzAirForMain.
        String outdir = sb.toString();
        // 创建目录
        File dirFile = new File(outdir);
        if (!dirFile.exists()) {
            // mkdirs also creates missing parent directories; its return value is not checked, so
            // a failure only shows later when the file cannot be opened.
            dirFile.mkdirs();
        }
        // The path is returned without a trailing slash, which is why callers append "/temp.jpg".
        return outdir;
    }

}
