// Stand-in for the KF5 customer-service SDK's PresenterLoader (library not served by any registry):
// a Loader that creates a screen's presenter once and keeps it across configuration changes.
package com.kf5.sdk.system.mvp.presenter;

import android.content.Context;

import androidx.loader.content.Loader;

public class PresenterLoader<P extends Presenter> extends Loader<P> {

    private final PresenterFactory<P> factory;
    private P presenter;

    public PresenterLoader(Context context, PresenterFactory<P> factory) {
        super(context);
        this.factory = factory;
    }

    @Override
    protected void onStartLoading() {
        // The presenter is delivered once. A screen recreated after a configuration change still
        // receives it, because the loader manager hands the last result to a new observer.
        if (presenter == null) {
            forceLoad();
        }
    }

    @Override
    protected void onForceLoad() {
        presenter = factory.create();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).setContext(getContext());
        }
        deliverResult(presenter);
    }

    @Override
    protected void onReset() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }
}
