// Stand-in for the KF5 customer-service SDK (library not served by any registry): reads one page
// of the requester's tickets from the KF5 service.
package com.kf5.sdk.ticket.mvp.usecase;

import android.content.Context;

import com.kf5.sdk.system.mvp.usecase.BaseUseCase;
import com.kf5.sdk.ticket.api.TicketAPI;

import java.util.Map;

public class TicketListCase extends BaseUseCase<Map<String, String>, TicketAPI.Page> {

    @Override
    protected TicketAPI.Page run(Context context, Map<String, String> params) throws Exception {
        int page = parse(params.get("page"), 1);
        int perPage = parse(params.get("per_page"), 30);
        return TicketAPI.list(page, perPage);
    }

    private static int parse(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
