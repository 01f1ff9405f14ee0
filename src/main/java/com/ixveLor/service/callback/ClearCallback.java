/*
 * Calls the callback's onClear for every dispatched event and ignores the arguments. The call is
 * skipped only when the callback is null.
 */
package com.ixveLor.service.callback;

import com.ixveLor.service.api.SocketEventCallBack;

public class ClearCallback extends SocketCallback {

    public ClearCallback(SocketEventCallBack callback) {
        super(callback);
    }

    @Override
    public void dispatch(Object... args) {
        if (null != callback) {
            callback.onClear();
        }
    }
}
