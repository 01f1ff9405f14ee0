// Stand-in for the KF5 customer-service SDK (library not served by any registry): a ticket kept on
// the device with its comments, oldest first.
package com.kf5.sdk.ticket.mvp.usecase;

import android.content.Context;

import com.kf5.sdk.R;
import com.kf5.sdk.system.mvp.usecase.BaseUseCase;
import com.kf5.sdk.ticket.db.TicketStore;
import com.kf5.sdk.ticket.entity.Comment;
import com.kf5.sdk.ticket.entity.Requester;

import java.util.List;

public class TicketDetailCase extends BaseUseCase<Integer, TicketDetailCase.Result> {

    @Override
    protected Result run(Context context, Integer ticketId) throws Exception {
        TicketStore store = TicketStore.get(context);
        Requester ticket = store.find(ticketId);
        if (ticket == null) {
            throw new IllegalArgumentException(context.getString(R.string.kf5_ticket_not_found));
        }
        return new Result(ticket, store.comments(ticketId));
    }

    public static class Result {
        public final Requester ticket;
        public final List<Comment> comments;

        Result(Requester ticket, List<Comment> comments) {
            this.ticket = ticket;
            this.comments = comments;
        }
    }
}
