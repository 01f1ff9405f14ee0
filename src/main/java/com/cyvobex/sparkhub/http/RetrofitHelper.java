/*
 * Holds six Retrofit instances, one per ConstantUrl base URL, all built eagerly by the
 * constructor. They share the same Gson converter, RxJava2 call adapter and
 * BaseApplication.httpClient, so every service shares one dispatcher and cookie jar. Each
 * get...Service method returns a RetrofitService proxy bound to one of these base URLs, so the
 * same method path resolves against a different host depending on the getter used.
 * BaseApplication.httpClient must be set before the first getInstance, because
 * Retrofit.Builder.client rejects null.
 */
package com.cyvobex.sparkhub.http;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.GsonBuilder;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.constant.ConstantUrl;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    private Retrofit mainRetrofit = null;
    private Retrofit secondRetrofit = null;
    private Retrofit thirdRetrofit = null;
    private Retrofit fourthRetrofit = null;
    private Retrofit fifthRetrofit = null;
    private Retrofit sixthRetrofit = null;

    /**
     * Created on the first getInstance call and kept afterwards. ConstantUrl values are read only
     * at that moment, so changing them later does not move existing services.
     */
    private static RetrofitHelper instance;
    private final String tag = "RetrofitHelper";

    /**
     * The init order does not change the result: each builder reads only its own ConstantUrl field
     * and the shared client.
     */
    private RetrofitHelper() {
        initMainRetrofit();

        initSecondRetrofit();
        initFourthRetrofit();
        initFifthRetrofit();
        initSixthRetrofit();

        initThirdRetrofit();
    }

    public static RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    // base RESTfulApi url
    private void initMainRetrofit() {
        // Logs each base URL at error level, so all six appear in the log when the helper is first
        // created.
        LogUtils.e(tag, ConstantUrl.apiMasterUrl);

        // Retrofit parses the base URL here and rejects one that does not end in '/'. A bad
        // ConstantUrl value therefore fails when the helper is created, not on the first request.
        mainRetrofit = new Retrofit.Builder()
                .baseUrl(ConstantUrl.apiMasterUrl)
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(BaseApplication.httpClient)
                .build();
    }

    // base RESTfulApi url
    private void initSixthRetrofit() {
        LogUtils.e(tag, ConstantUrl.walletUrl);

        sixthRetrofit = new Retrofit.Builder()
                .baseUrl(ConstantUrl.walletUrl)
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(BaseApplication.httpClient)
                .build();
    }

    // base RESTfulApi url
    private void initFifthRetrofit() {
        LogUtils.e(tag, ConstantUrl.apiAppUrl);

        fifthRetrofit = new Retrofit.Builder()
                .baseUrl(ConstantUrl.apiAppUrl)
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(BaseApplication.httpClient)
                .build();
    }

    // base RESTfulApi url
    private void initSecondRetrofit() {
        LogUtils.e(tag, ConstantUrl.oauthAppUrl);

        // Uses the same oauthAppUrl and client as thirdRetrofit, so getSecondService and
        // getThirdService reach identical endpoints.
        secondRetrofit = new Retrofit.Builder()
                .baseUrl(ConstantUrl.oauthAppUrl)
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(BaseApplication.httpClient)
                .build();
    }

    // base RESTfulApi url
    private void initThirdRetrofit() {
        LogUtils.e(tag, ConstantUrl.oauthAppUrl);

        thirdRetrofit = new Retrofit.Builder()
                .baseUrl(ConstantUrl.oauthAppUrl)
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(BaseApplication.httpClient)
                .build();
    }

    private void initFourthRetrofit() {
        LogUtils.e(tag, ConstantUrl.mainWebUrl);

        fourthRetrofit = new Retrofit.Builder()
                .baseUrl(ConstantUrl.mainWebUrl)
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(BaseApplication.httpClient)
                .build();
    }

    /**
     * Each getter calls Retrofit.create anew, so repeated calls return distinct proxies over the
     * same Retrofit instance and client.
     */
    public RetrofitService getMainService() {
        return mainRetrofit.create(RetrofitService.class);
    }

    public RetrofitService getFifthService() {
        return fifthRetrofit.create(RetrofitService.class);
    }

    public RetrofitService getSecondService() {
        return secondRetrofit.create(RetrofitService.class);
    }

    public RetrofitService getThirdService() {
        return thirdRetrofit.create(RetrofitService.class);
    }

    public RetrofitService getFourthService() {
        return fourthRetrofit.create(RetrofitService.class);
    }

    public RetrofitService getSixthService() {
        return sixthRetrofit.create(RetrofitService.class);
    }
}
