// Stand-in for the KF5 customer-service SDK (library not served by any registry): loads a ticket
// with its comments and sends the requester's replies.
package com.kf5.sdk.ticket.mvp.presenter;

import com.kf5.sdk.system.mvp.presenter.BasePresenter;
import com.kf5.sdk.ticket.entity.Comment;
import com.kf5.sdk.ticket.mvp.usecase.ReplyTicketCase;
import com.kf5.sdk.ticket.mvp.usecase.TicketDetailCase;
import com.kf5.sdk.ticket.mvp.view.ITicketDetailView;

public class TicketDetailPresenter extends BasePresenter<ITicketDetailView> {

    private final TicketDetailCase detailCase;
    private final ReplyTicketCase replyCase;

    public TicketDetailPresenter(TicketDetailCase detailCase, ReplyTicketCase replyCase) {
        this.detailCase = detailCase;
        this.replyCase = replyCase;
    }

    public void getTicketDetail() {
        if (!isViewAttached()) {
            return;
        }
        run(detailCase, getMvpView().getTicketId(),
                result -> getMvpView().onLoadTicketDetail(result.ticket, result.comments));
    }

    /** pending is the comment the screen already shows as being sent. */
    public void replyTicket(final Comment pending) {
        if (!isViewAttached()) {
            return;
        }
        run(replyCase, new ReplyTicketCase.Request(getMvpView().getTicketId(), pending.getContent()),
                saved -> getMvpView().onReplyResult(pending, saved),
                (code, message) -> {
                    getMvpView().onReplyResult(pending, null);
                    getMvpView().showError(code, message);
                });
    }
}
