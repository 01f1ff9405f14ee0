// Stand-in for Umeng push's registration callback (com.umeng.message.IUmengRegisterCallback).
// PushAgent.register hands onSuccess the device token of this install.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDesc);
}
