/*
 * Passes the first socket event argument, as a string, to the callback's onBill. Nothing happens
 * when args, its first element, or the callback is null.
 */
package com.ixveLor.service.callback;

import com.ixveLor.service.api.SocketEventCallBack;

public class BillCallback extends SocketCallback {

    public BillCallback(SocketEventCallBack callback) {
        super(callback);
    }

    @Override
    public void dispatch(Object... args) {
        if (args != null && args[0] != null) {
            if (null != callback) {
                String billMsg = args[0].toString();
                callback.onBill(billMsg);
            }
        }
    }
}
