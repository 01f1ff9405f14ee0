// Stand-in for the KF5 customer-service SDK's RatingPresenter (library not served by any
// registry): saves the requester's rating of a ticket.
package com.kf5.sdk.ticket.mvp.presenter;

import com.kf5.sdk.system.mvp.presenter.BasePresenter;
import com.kf5.sdk.ticket.mvp.usecase.RatingCase;
import com.kf5.sdk.ticket.mvp.view.IRatingView;

import java.util.Map;

public class RatingPresenter extends BasePresenter<IRatingView> {

    private final RatingCase ratingCase;

    public RatingPresenter(RatingCase ratingCase) {
        this.ratingCase = ratingCase;
    }

    /** params: "ticket_id", "rating" (1 to 5) and "content". */
    public void rateTicket(Map<String, String> params) {
        run(ratingCase, params, result -> getMvpView().onRatingResult(result.status, result.message),
                (code, message) -> getMvpView().onRatingResult(code, message));
    }
}
