// Stand-in for the KF5 customer-service SDK (library not served by any registry): the attributes
// of a ticket, as labelled fields: its own (number, title, status, times, type, rating) and then
// the custom fields the KF5 service keeps for it.
package com.kf5.sdk.ticket.mvp.usecase;

import android.content.Context;
import android.text.TextUtils;

import com.kf5.sdk.R;
import com.kf5.sdk.system.mvp.usecase.BaseUseCase;
import com.kf5.sdk.system.utils.Utils;
import com.kf5.sdk.ticket.api.TicketAPI;
import com.kf5.sdk.ticket.entity.Requester;
import com.kf5.sdk.ticket.entity.UserField;

import java.util.ArrayList;
import java.util.List;

public class TicketAttributeCase extends BaseUseCase<Integer, List<UserField>> {

    @Override
    protected List<UserField> run(Context context, Integer ticketId) throws Exception {
        Requester ticket = TicketAPI.view(ticketId).ticket;
        List<UserField> fields = new ArrayList<>();
        fields.add(new UserField(context.getString(R.string.kf5_field_ticket_id), "#" + ticket.getId()));
        fields.add(new UserField(context.getString(R.string.kf5_field_title), ticket.getTitle()));
        String[] statusLabels = context.getResources().getStringArray(R.array.kf5_ticket_status);
        if (ticket.getStatus() >= 0 && ticket.getStatus() < statusLabels.length) {
            fields.add(new UserField(context.getString(R.string.kf5_field_status), statusLabels[ticket.getStatus()]));
        }
        fields.add(new UserField(context.getString(R.string.kf5_field_created), Utils.formatDate(ticket.getCreated_at())));
        fields.add(new UserField(context.getString(R.string.kf5_field_updated), Utils.formatDate(ticket.getUpdated_at())));
        if (!TextUtils.isEmpty(ticket.getType())) {
            fields.add(new UserField(context.getString(R.string.kf5_field_type), ticket.getType()));
        }
        if (ticket.getRating() > 0) {
            String[] ratingLabels = context.getResources().getStringArray(R.array.kf5_rating_status_count_5);
            fields.add(new UserField(context.getString(R.string.kf5_field_rating), ratingLabels[ticket.getRating() - 1]));
            if (!TextUtils.isEmpty(ticket.getRating_content())) {
                fields.add(new UserField(context.getString(R.string.kf5_field_rating_content), ticket.getRating_content()));
            }
        }
        fields.addAll(TicketAPI.fields(ticketId));
        return fields;
    }
}
