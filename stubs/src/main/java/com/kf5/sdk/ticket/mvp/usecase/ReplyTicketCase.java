// Stand-in for the KF5 customer-service SDK (library not served by any registry): sends the
// requester's reply to a ticket to the KF5 service.
package com.kf5.sdk.ticket.mvp.usecase;

import android.content.Context;
import android.text.TextUtils;

import com.kf5.sdk.R;
import com.kf5.sdk.system.mvp.usecase.BaseUseCase;
import com.kf5.sdk.ticket.api.TicketAPI;
import com.kf5.sdk.ticket.entity.Comment;

public class ReplyTicketCase extends BaseUseCase<ReplyTicketCase.Request, Comment> {

    @Override
    protected Comment run(Context context, Request request) throws Exception {
        if (TextUtils.isEmpty(request.content == null ? null : request.content.trim())) {
            throw new IllegalArgumentException(context.getString(R.string.kf5_content_empty));
        }
        return TicketAPI.reply(request.ticketId, request.content.trim());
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
