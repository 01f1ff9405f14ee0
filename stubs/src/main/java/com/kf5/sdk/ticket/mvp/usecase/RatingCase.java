// Stand-in for the KF5 customer-service SDK (library not served by any registry): saves the
// requester's rating (1 to 5) and comment on a ticket kept on the device.
package com.kf5.sdk.ticket.mvp.usecase;

import android.content.Context;

import com.kf5.sdk.R;
import com.kf5.sdk.system.mvp.usecase.BaseUseCase;
import com.kf5.sdk.ticket.db.TicketStore;
import com.kf5.sdk.ticket.entity.Requester;

import java.util.Map;

public class RatingCase extends BaseUseCase<Map<String, String>, RatingCase.Result> {

    @Override
    protected Result run(Context context, Map<String, String> params) throws Exception {
        int ticketId = parse(params.get("ticket_id"));
        int rating = parse(params.get("rating"));
        if (rating < 1 || rating > 5) {
            return new Result(1, context.getString(R.string.kf5_rating_choose_level));
        }
        Requester ticket = TicketStore.get(context).rate(ticketId, rating, params.get("content"));
        if (ticket == null) {
            return new Result(1, context.getString(R.string.kf5_ticket_not_found));
        }
        return new Result(0, context.getString(R.string.kf5_rating_successfully));
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static class Result {
        public final int status;
        public final String message;

        Result(int status, String message) {
            this.status = status;
            this.message = message;
        }
    }
}
