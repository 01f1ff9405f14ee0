// Stand-in for the KF5 customer-service SDK (library not served by any registry): a ticket with
// its comments, oldest first, from the KF5 service.
package com.kf5.sdk.ticket.mvp.usecase;

import android.content.Context;

import com.kf5.sdk.system.mvp.usecase.BaseUseCase;
import com.kf5.sdk.ticket.api.TicketAPI;

public class TicketDetailCase extends BaseUseCase<Integer, TicketAPI.Detail> {

    @Override
    protected TicketAPI.Detail run(Context context, Integer ticketId) throws Exception {
        return TicketAPI.view(ticketId);
    }
}
