// Stand-in for the KF5 customer-service SDK (library not served by any registry): the view of the
// new-ticket screen, FeedBackActivity.
package com.kf5.sdk.ticket.mvp.view;

import com.kf5.sdk.system.mvp.view.BaseView;
import com.kf5.sdk.ticket.entity.Requester;

import java.util.Map;

public interface ITicketCreateView extends BaseView {

    /** "title", "content" and "type". */
    Map<String, String> getTicketParams();

    void onCreateTicket(Requester ticket);
}
