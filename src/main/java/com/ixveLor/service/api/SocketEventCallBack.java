package com.ixveLor.service.api;

/**
 * Receives the events of the push socket, one method per event. The argument is the event's
 * first argument as text.
 */
public interface SocketEventCallBack {

    void onAccount(String msg);

    void onBaseMessage(String msg);

    void onBill(String msg);

    void onClear();

    void onCurrency(String msg);

    void onDeviceId(String msg);

    void onFlag(String msg);

    void onPayload(String pushToken);

    void onReport(String msg);

    void onTextMessage(String msg);

    void onUrl(String url);
}
