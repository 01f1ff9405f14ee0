// Stand-in for the KF5 customer-service SDK (library not served by any registry): one request to
// the KF5 service. The work runs on a background thread and its result is posted to the main
// thread.
package com.kf5.sdk.system.mvp.usecase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseUseCase<Q, R> {

    /** Error code reported when an operation throws. */
    public static final int CODE_FAILED = -1;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "kf5-use-case");
        thread.setDaemon(true);
        return thread;
    });

    /** Does the work; runs off the main thread. */
    protected abstract R run(Context context, Q request) throws Exception;

    public final void execute(final Context context, final Q request, final Callback<R> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                final R result = run(context, request);
                main.post(() -> callback.onSuccess(result));
            } catch (final Exception e) {
                final String message = e.getMessage() == null ? e.toString() : e.getMessage();
                main.post(() -> callback.onError(CODE_FAILED, message));
            }
        });
    }

    public interface Callback<R> {
        void onSuccess(R result);

        void onError(int code, String message);
    }
}
