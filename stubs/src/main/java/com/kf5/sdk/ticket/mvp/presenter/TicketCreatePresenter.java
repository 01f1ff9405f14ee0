// Stand-in for the KF5 customer-service SDK (library not served by any registry): opens a new
// ticket from the requester's message.
package com.kf5.sdk.ticket.mvp.presenter;

import com.kf5.sdk.system.mvp.presenter.BasePresenter;
import com.kf5.sdk.ticket.mvp.usecase.CreateTicketCase;
import com.kf5.sdk.ticket.mvp.view.ITicketCreateView;

public class TicketCreatePresenter extends BasePresenter<ITicketCreateView> {

    private final CreateTicketCase createTicketCase;

    public TicketCreatePresenter(CreateTicketCase createTicketCase) {
        this.createTicketCase = createTicketCase;
    }

    public void createTicket() {
        if (!isViewAttached()) {
            return;
        }
        run(createTicketCase, getMvpView().getTicketParams(), ticket -> getMvpView().onCreateTicket(ticket));
    }
}
