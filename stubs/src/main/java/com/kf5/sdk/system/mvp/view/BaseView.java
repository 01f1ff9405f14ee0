// Stand-in for the KF5 customer-service SDK (library not served by any registry): what every
// ticket screen offers its presenter besides its own callbacks.
package com.kf5.sdk.system.mvp.view;

public interface BaseView {

    void showLoading(String message);

    void hideLoading();

    void showError(int code, String message);
}
