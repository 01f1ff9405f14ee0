// Stand-in for the KF5 customer-service SDK's TicketReceiver (library not served by any registry):
// passes the SDK's in-app ticket broadcasts to the ticket list. "com.kf5sdk.ticket.REFRESH" (sent
// when a ticket has been opened) asks for a reload; "com.kf5sdk.ticket.UPDATE" (sent when a ticket
// has been read or replied to) carries the ticket's "id" and its newest comment id,
// "last_comment_id".
package com.kf5.sdk.ticket.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TicketReceiver extends BroadcastReceiver {

    public static final String ACTION_REFRESH = "com.kf5sdk.ticket.REFRESH";
    public static final String ACTION_UPDATE = "com.kf5sdk.ticket.UPDATE";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_LAST_COMMENT_ID = "last_comment_id";

    private RefreshTicketListener listener;

    public void setRefreshTicketListener(RefreshTicketListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case ACTION_REFRESH:
                listener.refreshTicketList();
                break;
            case ACTION_UPDATE:
                listener.updateTicketCommentId(intent.getIntExtra(EXTRA_ID, 0), intent.getIntExtra(EXTRA_LAST_COMMENT_ID, 0));
                break;
            default:
                break;
        }
    }

    public interface RefreshTicketListener {
        void refreshTicketList();

        void updateTicketCommentId(int ticketId, int maxCommentId);
    }
}
