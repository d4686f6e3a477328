/*
 * Hands a finished SOAP response to its callback, cast unchecked to the callback's type.
 */
package com.neusoft.szair.asynctask;

import com.neusoft.szair.model.soap.SOAPObject;

public class AsyncResponseHandler {

    /**
     * 异步请求完成回调
     * 
     * @param response
     *            异步接口调用返回数据
     * @param callback
     *            异步调用回调接口
     */
    public <E> void onResponseReceived(SOAPObject response, AsyncCallback<E> callback) {
        // Because of erasure this cast checks nothing; a type mismatch only surfaces where
        // onProcess uses the value.
        callback.onProcess((E) response);
    }
}
