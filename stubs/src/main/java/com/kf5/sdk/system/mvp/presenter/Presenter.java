// Stand-in for the KF5 customer-service SDK's Presenter (library not served by any registry): a
// presenter that a screen attaches itself to as its view.
package com.kf5.sdk.system.mvp.presenter;

public interface Presenter<V> {

    void attachView(V view);

    void detachView();
}
