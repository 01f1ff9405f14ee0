// Stand-in for the KF5 customer-service SDK's ITicketListView (library not served by any registry).
package com.kf5.sdk.ticket.mvp.view;

import com.kf5.sdk.system.mvp.view.BaseView;
import com.kf5.sdk.ticket.entity.Requester;

import java.util.List;
import java.util.Map;

public interface ITicketListView extends BaseView {

    /** "page" and "per_page". */
    Map<String, String> getTicketListParams();

    /** nextPage is the page to ask for next, or 0 when there is none. */
    void onLoadTicketList(int nextPage, List<Requester> requesters);
}
