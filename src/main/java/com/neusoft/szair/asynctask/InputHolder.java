/*
 * Immutable bundle of what one background call needs: the binding that sends it, the method name,
 * the parameter array and the callback. Only references are stored, so the array stays shared with
 * the caller.
 */
package com.neusoft.szair.asynctask;

import com.neusoft.szair.model.soap.SOAPBinding;

/** Arguments of one asynchronous call: binding, method name, parameters and callback. */
public class InputHolder<E> {
    private final SOAPBinding binding;
    private final String method;
    private final Object[] param;
    private final AsyncCallback<E> callback;

    public InputHolder(SOAPBinding binding, String method, Object[] param, AsyncCallback<E> callback) {
        this.binding = binding;
        this.method = method;
        this.param = param;
        this.callback = callback;
    }

    public SOAPBinding getBinding() {
        return binding;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Returns the same array that was passed in, so a change made by either side is seen by both.
     */
    public Object[] getParam() {
        return param;
    }

    public AsyncCallback<E> getCallback() {
        return callback;
    }
}
