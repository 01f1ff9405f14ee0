/*
 * Generic response envelope holding an integer status code, a payload of the caller's type T and
 * loosely typed subCodes. Helpers classify the code and look up an error message for it.
 */
package com.cyvobex.sparkhub.model;

import com.blankj.utilcode.util.LogUtils;
import com.cyvobex.sparkhub.BaseApplication;

public class BaseWalletModel<T> {

    public int code;
    public T data;
    public Object subCodes;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Object getSubCodes() {
        return subCodes;
    }

    public void setSubCodes(Object subCodes) {
        this.subCodes = subCodes;
    }
    public boolean isSucceed() {
        // Only exactly 200 counts as success; 201 or 204 give false.
        return code == 200;
    }
    public boolean isServiceError() {
        // Any code other than 200 and 500, such as 401, makes both checks false.
        return code == 500;
    }

    @Override
    public String toString() {
        return "BaseWalletModel{" +
                "code=" + code +
                ", data=" + data +
                ", subCodes=" + subCodes +
                '}';
    }

    public String getErrorMsgString() {
        LogUtils.e(code+"=====getErrorMsgStringId=====");
        // The message is looked up in BaseApplication.intStringCache using this envelope's code,
        // which is logged first.
        return BaseApplication.intStringCache.get(code);
    }

    public String getErrorMsgString(int errorCode) {
        LogUtils.e(errorCode+"=====getErrorMsgStringId=====");
        return BaseApplication.intStringCache.get(errorCode);
    }
}
