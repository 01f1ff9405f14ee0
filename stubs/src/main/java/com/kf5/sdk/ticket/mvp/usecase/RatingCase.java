// Stand-in for the KF5 customer-service SDK (library not served by any registry): sends the
// requester's rating (1 to 5) and comment on a ticket to the KF5 service. The result's status is 0
// on success, else the service's error code with its message.
package com.kf5.sdk.ticket.mvp.usecase;

import android.content.Context;

import com.kf5.sdk.R;
import com.kf5.sdk.system.internet.HttpManager;
import com.kf5.sdk.system.mvp.usecase.BaseUseCase;
import com.kf5.sdk.ticket.api.TicketAPI;

import java.util.Map;

public class RatingCase extends BaseUseCase<Map<String, String>, RatingCase.Result> {

    @Override
    protected Result run(Context context, Map<String, String> params) throws Exception {
        try {
            TicketAPI.rate(parse(params.get("ticket_id")), parse(params.get("rating")), params.get("content"));
        } catch (HttpManager.KF5Exception e) {
            return new Result(e.code, e.getMessage());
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
