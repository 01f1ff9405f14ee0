package com.cyvobex.sparkhub.constant;

import android.content.Context;
import android.text.TextUtils;

import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.LanguageUtils;

/**
 * Every address the app reaches. They all hang off one server root, which comes from the system
 * property "sparkhub.server" (default http://localhost:8080/). The fields are not final: initEnv
 * sets them once at start for the environment chosen on the environment screen, and the Retrofit
 * clients read them when they are built.
 */
public class ConstantUrl {

    public static final String SERVER_PROPERTY = "sparkhub.server";
    public static final String DEFAULT_SERVER = "http://localhost:8080/";

    /**
     * The root of the current environment; always ends in "/".
     */
    public static String serverRoot = DEFAULT_SERVER;

    // Retrofit base URLs (each ends in "/")
    public static String apiMasterUrl;
    public static String oauthAppUrl;
    public static String mainWebUrl;
    public static String apiAppUrl;
    public static String walletUrl;
    public static String gasNowApiUrl;

    /**
     * Language packs: the code appends "/zh/app.json" and the like.
     */
    public static String expoResUrl;

    // Web pages opened in the in-app web view
    public static String registerUrl;
    public static String forgetPasswordUrl;
    public static String miningFarmUrl;
    public static String accountSettingUrl;
    public static String emailBindUrl;
    public static String wechatUnbindUrl;
    public static String authenticatorBindUrl;
    public static String authenticatorUnbindUrl;
    public static String passwordModifyUrl;
    public static String passwordCreateUrl;
    public static String phoneBindUrl;
    public static String phoneUnbindUrl;
    /** Prefix: the bill id and "?accountId=" follow. */
    public static String billsUrl;
    /** The query ("?miner=..&currency=..&uniqNo=..") follows. */
    public static String minerBillUrl;
    public static String flintosHomeUrl;
    public static String addressBookUrl;
    public static String exchangeUrl;
    public static String demandIncomeUrl;
    public static String autoWithdrawUrl;
    /** Prefixes: the wallet address follows. */
    public static String etherscanAddressUrl;
    public static String nervosExplorerAddressUrl;
    /** Prefixes ending at the currency value: the currency and "&uname=<wallet>" follow. */
    public static String bindExchangeUrl;
    public static String unbindExchangeUrl;

    // Gas-price widget click targets: GAS_NOW_API for Chinese, GAS_NOW_WEB otherwise
    public static String GAS_NOW_API;
    public static String GAS_NOW_WEB;

    static {
        apply(rootFromProperty(SERVER_PROPERTY, DEFAULT_SERVER));
    }

    /**
     * Chooses the environment stored under evn_flag: "0" test, "1" stable, anything else
     * production. Test and stable may have their own roots (system properties
     * "sparkhub.server.test" and "sparkhub.server.stable"); by default every environment uses
     * the "sparkhub.server" root. Stable differs from production by the stable endpoints the
     * data layer picks for the same flag.
     */
    public static void initEnv(Context context) {
        String root = rootFromProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        String flag = SharePreferenceUtils.getInstance(context).getEvnSwitchSetting("evn_flag");
        if ("0".equals(flag)) {
            root = rootFromProperty(SERVER_PROPERTY + ".test", root);
        } else if ("1".equals(flag)) {
            root = rootFromProperty(SERVER_PROPERTY + ".stable", root);
        }
        apply(root);
    }

    /**
     * Adds the app language ("zh" or "en") to a web page address as the query parameter lang,
     * before any fragment. An address that already names a lang, or an empty one, is returned
     * as it is.
     */
    public static String appendLocaleParams(Context context, String url) {
        if (TextUtils.isEmpty(url) || url.matches("[^#]*[?&]lang=.*")) {
            return url;
        }
        String fragment = "";
        int hash = url.indexOf('#');
        if (hash >= 0) {
            fragment = url.substring(hash);
            url = url.substring(0, hash);
        }
        String separator = url.contains("?") ? (url.endsWith("?") || url.endsWith("&") ? "" : "&") : "?";
        return url + separator + "lang=" + LanguageUtils.getDefaultLanguage(context) + fragment;
    }

    private static String rootFromProperty(String name, String fallback) {
        String root = System.getProperty(name);
        if (TextUtils.isEmpty(root)) {
            root = fallback;
        }
        return root.endsWith("/") ? root : root + "/";
    }

    private static void apply(String root) {
        serverRoot = root;
        apiMasterUrl = root + "master/";
        oauthAppUrl = root + "oauth/";
        mainWebUrl = root + "main/";
        apiAppUrl = root + "app/";
        walletUrl = root + "wallet/";
        gasNowApiUrl = root + "gasnow/";
        expoResUrl = root + "res";

        String web = root + "web/";
        registerUrl = web + "register";
        forgetPasswordUrl = web + "forget-password";
        miningFarmUrl = web + "mining-farm";
        accountSettingUrl = web + "account-setting";
        emailBindUrl = web + "email-bind";
        wechatUnbindUrl = web + "wechat-unbind";
        authenticatorBindUrl = web + "authenticator-bind";
        authenticatorUnbindUrl = web + "authenticator-unbind";
        passwordModifyUrl = web + "password-modify";
        passwordCreateUrl = web + "password-create";
        phoneBindUrl = web + "phone-bind";
        phoneUnbindUrl = web + "phone-unbind";
        billsUrl = web + "bills/";
        minerBillUrl = web + "miner-bill";
        flintosHomeUrl = web + "flintos";
        addressBookUrl = web + "address-book";
        exchangeUrl = web + "exchange";
        demandIncomeUrl = web + "demand-income";
        autoWithdrawUrl = web + "auto-withdraw";
        etherscanAddressUrl = web + "explorer/eth/address/";
        nervosExplorerAddressUrl = web + "explorer/ckb/address/";
        bindExchangeUrl = web + "bind-exchange?currency=";
        unbindExchangeUrl = web + "unbind-exchange?currency=";
        GAS_NOW_API = web + "gasnow?lang=zh";
        GAS_NOW_WEB = web + "gasnow";
    }
}
