// Stand-in for the KF5 customer-service SDK's TicketListPresenter (library not served by any
// registry): loads the requester's tickets page by page.
package com.kf5.sdk.ticket.mvp.presenter;

import com.kf5.sdk.system.mvp.presenter.BasePresenter;
import com.kf5.sdk.ticket.mvp.usecase.TicketListCase;
import com.kf5.sdk.ticket.mvp.view.ITicketListView;

public class TicketListPresenter extends BasePresenter<ITicketListView> {

    private final TicketListCase ticketListCase;

    public TicketListPresenter(TicketListCase ticketListCase) {
        this.ticketListCase = ticketListCase;
    }

    public void getTicketList() {
        if (!isViewAttached()) {
            return;
        }
        run(ticketListCase, getMvpView().getTicketListParams(),
                page -> getMvpView().onLoadTicketList(page.nextPage, page.requesters));
    }
}
