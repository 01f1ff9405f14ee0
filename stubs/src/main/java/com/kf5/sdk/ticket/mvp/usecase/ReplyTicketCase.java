// Stand-in for the KF5 customer-service SDK (library not served by any registry): adds the
// requester's reply to a ticket kept on the device.
package com.kf5.sdk.ticket.mvp.usecase;

import android.content.Context;
import android.text.TextUtils;

import com.kf5.sdk.R;
import com.kf5.sdk.system.mvp.usecase.BaseUseCase;
import com.kf5.sdk.ticket.db.TicketStore;
import com.kf5.sdk.ticket.entity.Comment;

public class ReplyTicketCase extends BaseUseCase<ReplyTicketCase.Request, Comment> {

    @Override
    protected Comment run(Context context, Request request) throws Exception {
        if (TextUtils.isEmpty(request.content == null ? null : request.content.trim())) {
            throw new IllegalArgumentException(context.getString(R.string.kf5_content_empty));
        }
        Comment comment = TicketStore.get(context).reply(request.ticketId, request.content.trim(),
                context.getString(R.string.kf5_me));
        if (comment == null) {
            throw new IllegalArgumentException(context.getString(R.string.kf5_ticket_not_found));
        }
        return comment;
    }

    public static class Request {
        final int ticketId;
        final String content;

        public Request(int ticketId, String content) {
            this.ticketId = ticketId;
            this.content = content;
        }
    }
}
