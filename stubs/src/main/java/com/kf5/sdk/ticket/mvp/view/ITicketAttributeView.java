// Stand-in for the KF5 customer-service SDK's ITicketAttributeView (library not served by any
// registry).
package com.kf5.sdk.ticket.mvp.view;

import com.kf5.sdk.system.mvp.view.BaseView;
import com.kf5.sdk.ticket.entity.UserField;

import java.util.List;

public interface ITicketAttributeView extends BaseView {

    int getTicketId();

    void onLoadTicketAttribute(List<UserField> userFields);
}
