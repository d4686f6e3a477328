/*
 * Immutable pair that keeps a SOAPObject reply together with the AsyncCallback meant to receive
 * it, so the two travel as one value.
 */
package com.neusoft.szair.asynctask;

import com.neusoft.szair.model.soap.SOAPObject;

/** Result of one asynchronous call and the callback that receives it. */
public class OutputHolder<E> {
    private final SOAPObject response;
    private final AsyncCallback<E> callback;

    public OutputHolder(SOAPObject response, AsyncCallback<E> callback) {
        this.response = response;
        this.callback = callback;
    }

    public SOAPObject getResponse() {
        return response;
    }

    public AsyncCallback<E> getCallback() {
        return callback;
    }
}
