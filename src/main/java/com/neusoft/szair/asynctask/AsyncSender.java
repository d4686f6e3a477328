/*
 * Performs one SOAP call as an AsyncTask. doInBackground calls the named method on the binding by
 * reflection, using only the first InputHolder. onPostExecute runs on the UI thread and passes the
 * response to AsyncResponseHandler unless the task was cancelled.
 */
package com.neusoft.szair.asynctask;

import android.os.AsyncTask;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.util.Log;

import java.lang.reflect.Method;

/**
 * <h1>异步客户端任务</h1>
 * 
 */
public class AsyncSender<E> extends AsyncTask<InputHolder<E>, Void, OutputHolder<E>> {

    @Override
    protected OutputHolder<E> doInBackground(InputHolder<E>... params) {

        SOAPObject response = null;
        // 解析参数
        InputHolder<E> input = params[0];
        try {
            SOAPBinding binding = input.getBinding();
            String method = input.getMethod();
            Object[] param = input.getParam();

            // Parameter types come from the runtime class of each argument, so the binding's
            // method must declare exactly those classes. A null argument throws here.
            Class[] paramClass = new Class[param.length];
            int len = param.length;
            for (int i = 0; i < len; i++) {
                paramClass[i] = param[i].getClass();
            }

            Method invokeMethod = binding.getClass().getMethod(method, paramClass);
            response = (SOAPObject) invokeMethod.invoke(binding, param);

        }
        catch (Exception e) {
            // Any failure here, including a missing method, is logged and leaves response null;
            // that null is still handed on together with the callback.
            Log.e(Constants.TAG, e.getMessage(), e);
        }

        // 返回数据与回调对象
        return new OutputHolder<E>(response, input.getCallback());
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(OutputHolder<E> result) {
        super.onPostExecute(result);

        if (!isCancelled()) {
            // 回调对象
            AsyncCallback<E> asyncCallback = result.getCallback();
            // 异步接口调用返回数据
            SOAPObject response = result.getResponse();
            // 异步请求完成回调
            AsyncResponseHandler handler = new AsyncResponseHandler();
            handler.onResponseReceived(response, asyncCallback);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
