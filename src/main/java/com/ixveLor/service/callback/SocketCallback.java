package com.ixveLor.service.callback;

import com.ixveLor.service.api.SocketEventCallBack;

/**
 * Base of the per-event listeners of the push socket: each subclass turns the raw event arguments
 * into one call on the SocketEventCallBack it was made with. The callback may be null, and then
 * the events are dropped.
 */
public abstract class SocketCallback {

    protected SocketEventCallBack callback;

    public SocketCallback(SocketEventCallBack callback) {
        this.callback = callback;
    }

    /**
     * Handles one event with the arguments the socket delivered.
     */
    public abstract void dispatch(Object... args);
}
