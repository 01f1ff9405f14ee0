// Stand-in for the KF5 customer-service SDK (library not served by any registry): reads one page
// of the tickets kept on the device.
package com.kf5.sdk.ticket.mvp.usecase;

import android.content.Context;

import com.kf5.sdk.system.mvp.usecase.BaseUseCase;
import com.kf5.sdk.ticket.db.TicketStore;

import java.util.Map;

public class TicketListCase extends BaseUseCase<Map<String, String>, TicketStore.Page> {

    @Override
    protected TicketStore.Page run(Context context, Map<String, String> params) throws Exception {
        int page = parse(params.get("page"), 1);
        int perPage = parse(params.get("per_page"), 30);
        return TicketStore.get(context).list(page, perPage);
    }

    private static int parse(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
