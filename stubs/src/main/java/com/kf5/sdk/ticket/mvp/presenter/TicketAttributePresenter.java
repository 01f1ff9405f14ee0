// Stand-in for the KF5 customer-service SDK's TicketAttributePresenter (library not served by any
// registry): loads the attributes of the view's ticket.
package com.kf5.sdk.ticket.mvp.presenter;

import com.kf5.sdk.system.mvp.presenter.BasePresenter;
import com.kf5.sdk.ticket.mvp.usecase.TicketAttributeCase;
import com.kf5.sdk.ticket.mvp.view.ITicketAttributeView;

public class TicketAttributePresenter extends BasePresenter<ITicketAttributeView> {

    private final TicketAttributeCase ticketAttributeCase;

    public TicketAttributePresenter(TicketAttributeCase ticketAttributeCase) {
        this.ticketAttributeCase = ticketAttributeCase;
    }

    public void getTicketAttribute() {
        if (!isViewAttached()) {
            return;
        }
        run(ticketAttributeCase, getMvpView().getTicketId(), fields -> getMvpView().onLoadTicketAttribute(fields));
    }
}
