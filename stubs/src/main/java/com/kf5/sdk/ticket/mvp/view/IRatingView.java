// Stand-in for the KF5 customer-service SDK's IRatingView (library not served by any registry).
package com.kf5.sdk.ticket.mvp.view;

import com.kf5.sdk.system.mvp.view.BaseView;

public interface IRatingView extends BaseView {

    /** status 0 means the rating was saved; message says what happened. */
    void onRatingResult(int status, String message);
}
