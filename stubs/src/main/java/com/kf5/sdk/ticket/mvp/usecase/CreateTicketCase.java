// Stand-in for the KF5 customer-service SDK (library not served by any registry): opens a ticket
// with the KF5 service from the requester's message.
package com.kf5.sdk.ticket.mvp.usecase;

import android.content.Context;
import android.text.TextUtils;

import com.kf5.sdk.R;
import com.kf5.sdk.system.mvp.usecase.BaseUseCase;
import com.kf5.sdk.ticket.api.TicketAPI;
import com.kf5.sdk.ticket.entity.Requester;

import java.util.Map;

public class CreateTicketCase extends BaseUseCase<Map<String, String>, Requester> {

    @Override
    protected Requester run(Context context, Map<String, String> params) throws Exception {
        String content = params.get("content") == null ? "" : params.get("content").trim();
        if (TextUtils.isEmpty(content)) {
            throw new IllegalArgumentException(context.getString(R.string.kf5_content_empty));
        }
        String title = params.get("title");
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.kf5_ticket_default_title);
        }
        return TicketAPI.create(title, content, params.get("type"));
    }
}
