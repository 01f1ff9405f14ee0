package com.cyvobex.sparkhub.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Repeats a request that failed with a network error (an IOException) up to maxRetry more times,
 * so a request is sent at most maxRetry + 1 times. An answer from the server, whatever its status,
 * is passed on as it is, and a cancelled call is not repeated.
 */
public class RetryIntercepter implements Interceptor {

    private final int maxRetry;

    public RetryIntercepter(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int retryNum = 0;
        while (true) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                if (retryNum >= maxRetry || chain.call().isCanceled()) {
                    throw e;
                }
                retryNum++;
            }
        }
    }
}
