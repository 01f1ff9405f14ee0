package com.cyvobex.sparkhub.stub;

/**
 * An error answer of the stand-in server: HTTP 200 with the envelope's code (and subCodes for the
 * wallet's validation errors), which the app turns into a message through its error pack.
 */
final class ApiError extends RuntimeException {
    // Codes used by the server besides the app's own 310 (token), 363/364 (WeChat) and 626 (view).
    static final int BAD_REQUEST = 400;
    static final int NOT_FOUND = 404;
    static final int WRONG_PASSWORD = 301;
    static final int NO_SUCH_USER = 302;
    static final int BAD_CODE = 303;
    static final int NO_PHONE = 304;
    static final int GEETEST_FAILED = 305;
    static final int WECHAT_NOT_BOUND = 362;
    static final int NAME_EXISTS = 601;
    static final int NO_SUCH_ACCOUNT = 602;
    static final int BAD_NAME = 603;
    static final int NO_SUCH_OBSERVER_USER = 604;
    static final int OBSERVER_EXISTS = 605;
    static final int ALREADY_FOLLOWED = 606;
    static final int NO_SUCH_FOLLOW = 607;
    static final int NOT_OWNER = 608;
    static final int CANNOT_FOLLOW_ACCOUNT = 609;
    static final int INSUFFICIENT_BALANCE = 901;
    static final int BELOW_MINIMUM = 902;
    static final int BAD_VERIFY_CODE = 903;
    static final int BAD_UNIQ_NO = 904;
    static final int BAD_ADDRESS = 905;
    static final int CURRENCY_PAUSED = 906;

    final int code;
    final int[] subCodes;

    ApiError(int code, int... subCodes) {
        super("error " + code);
        this.code = code;
        this.subCodes = subCodes;
    }
}
