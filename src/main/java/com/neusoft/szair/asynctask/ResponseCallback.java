package com.neusoft.szair.asynctask;

import com.neusoft.szair.model.soap.SOAPException;

/**
 * <h1>异步请求Response回调</h1>
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ResponseCallback<E> {

    /**
     * 成功回调
     * 
     * @param response
     *            返回结果
     */
    public abstract void onSuccess(final E response);

    /**
     * 失败回调
     * 
     * @param response
     *            异常信息
     */
    public abstract void onFailure(final SOAPException response);
    
    /**
     * 网络不可用时的回调，默认不做处理
     */
    public void onNetNotAvailable() {}
    
}
