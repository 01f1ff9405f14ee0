package com.cyvobex.sparkhub.utils;

import com.blankj.utilcode.util.LogUtils;

/**
 * Logs a request error that the caller otherwise ignores.
 */
public class ErrorPrint {

    public static void print(Throwable throwable) {
        if (throwable != null) {
            LogUtils.e(throwable.toString());
            throwable.printStackTrace();
        }
    }

    public static void printError(Throwable throwable) {
        print(throwable);
    }
}
