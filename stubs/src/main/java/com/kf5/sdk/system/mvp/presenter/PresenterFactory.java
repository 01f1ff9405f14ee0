// Stand-in for the KF5 customer-service SDK's PresenterFactory (library not served by any
// registry): builds the presenter that a PresenterLoader keeps.
package com.kf5.sdk.system.mvp.presenter;

public interface PresenterFactory<P extends Presenter> {

    P create();
}
