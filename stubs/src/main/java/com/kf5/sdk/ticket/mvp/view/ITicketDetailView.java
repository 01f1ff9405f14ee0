// Stand-in for the KF5 customer-service SDK (library not served by any registry): the view of the
// ticket detail screen, FeedBackDetailsActivity.
package com.kf5.sdk.ticket.mvp.view;

import com.kf5.sdk.system.mvp.view.BaseView;
import com.kf5.sdk.ticket.entity.Comment;
import com.kf5.sdk.ticket.entity.Requester;

import java.util.List;

public interface ITicketDetailView extends BaseView {

    int getTicketId();

    void onLoadTicketDetail(Requester ticket, List<Comment> comments);

    /** saved is the stored reply, or null when pending could not be sent. */
    void onReplyResult(Comment pending, Comment saved);
}
