// Stand-in for the KF5 customer-service SDK (library not served by any registry): the common part
// of the ticket presenters. It holds the attached view and the application context that the
// PresenterLoader gives it, and wraps each use-case call in the view's loading indicator.
package com.kf5.sdk.system.mvp.presenter;

import android.content.Context;

import com.kf5.sdk.system.mvp.usecase.BaseUseCase;
import com.kf5.sdk.system.mvp.view.BaseView;

public abstract class BasePresenter<V extends BaseView> implements Presenter<V> {

    private V view;
    private Context context;

    @Override
    public void attachView(V view) {
        this.view = view;
        if (context == null && view instanceof Context) {
            context = ((Context) view).getApplicationContext();
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    protected Context getContext() {
        return context;
    }

    protected boolean isViewAttached() {
        return view != null;
    }

    protected V getMvpView() {
        return view;
    }

    /**
     * Runs a use case with the view's loading indicator, and hands its result to onResult on the
     * main thread. A failure goes to onError, or to the view's showError when onError is null.
     * Nothing is delivered to a view that has gone away in the meantime.
     */
    protected <Q, R> void run(BaseUseCase<Q, R> useCase, Q request, final ResultHandler<R> onResult,
                              final ErrorHandler onError) {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().showLoading("");
        useCase.execute(context, request, new BaseUseCase.Callback<R>() {
            @Override
            public void onSuccess(R result) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                    onResult.handle(result);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                    if (onError != null) {
                        onError.handle(code, message);
                    } else {
                        getMvpView().showError(code, message);
                    }
                }
            }
        });
    }

    protected <Q, R> void run(BaseUseCase<Q, R> useCase, Q request, ResultHandler<R> onResult) {
        run(useCase, request, onResult, null);
    }

    protected interface ErrorHandler {
        void handle(int code, String message);
    }

    protected interface ResultHandler<R> {
        void handle(R result);
    }
}
