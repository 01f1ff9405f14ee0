// Stand-in for Umeng push's registration callback (com.umeng.message.IUmengRegisterCallback).
// With no push service here, PushAgent.register always reports onFailure.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDesc);
}
