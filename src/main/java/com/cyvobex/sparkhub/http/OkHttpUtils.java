/*
 * Builds one shared OkHttpClient lazily on the first getInstance call and hands it out through
 * getClient. The client logs traffic, retries, limits concurrency and keeps cookies in the
 * application's SharedPreferences. BaseApplication.getInstance() must therefore be non-null before
 * the first call.
 */
package com.cyvobex.sparkhub.http;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.cyvobex.sparkhub.BaseApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpUtils {
    private OkHttpClient client;
    private static volatile OkHttpUtils instance;

    private OkHttpUtils() {
// for retrofit log intercept
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> logMessage(message));
        // request line and status only, so passwords and cookies stay out of the log
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Allows 2 requests in flight overall and 1 per host. Further calls wait in the dispatcher
        // queue, so one slow response delays the next call to the same host.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(2);
        dispatcher.setMaxRequestsPerHost(1);

        // Interceptors run in the order they are added, so the logger sees each request before
        // RetrofitIntercepter and MyInterceptor.
        client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .readTimeout(20 * 1000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30 * 1000L, TimeUnit.MILLISECONDS)
                .connectTimeout(30 * 1000L, TimeUnit.MILLISECONDS)
                .dispatcher(dispatcher)
                .addInterceptor(logging)
                .addInterceptor(new RetryIntercepter(2)) // network error retry count
                .addInterceptor(new MyInterceptor())
                .cookieJar(new PersistentCookieJar(new SetCookieCache(),
                        new SharedPrefsCookiePersistor(BaseApplication.getInstance())))
                .build();
    }

    /**
     * If Log.e throws, the stack trace is printed and the line goes to LogUtils instead, so the
     * failure does not escape Log.e.
     */
    private static void logMessage(String message) {
        try {
            Log.e("okHttp", message);
        } catch (Exception e) {
            LogUtils.e("------+++----" + e.getMessage());
            e.printStackTrace();

            LogUtils.e("OkHttpUtils", message);
        }
    }

    public static OkHttpUtils getInstance() {
        // The volatile field publishes only a fully built instance. The second null check inside
        // the lock stops two threads that both saw null from building two clients.
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
