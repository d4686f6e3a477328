package com.neusoft.szair.asynctask;

/**
 * Called on the UI thread from AsyncSender.onPostExecute with the raw SOAP response.
 */
public interface AsyncCallback<E> {
    /**
     * 异步接口调用回调方法
     * 
     * @param response
     *            异步接口调用返回数据
     */
    void onProcess(E response);
}
