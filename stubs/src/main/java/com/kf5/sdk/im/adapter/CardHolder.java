// Stand-in for the KF5 customer-service SDK's CardHolder (library not served by any registry): a
// chat row of a card. The card's message is JSON with "title", "content" and "link_url"; a plain
// message is shown as it is. A tap opens the link.
package com.kf5.sdk.im.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.kf5.sdk.R;
import com.kf5.sdk.im.entity.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

class CardHolder {

    private final View itemView;
    private final TextView timeView;
    private final TextView titleView;
    private final TextView contentView;

    CardHolder(View itemView) {
        this.itemView = itemView;
        timeView = itemView.findViewById(R.id.kf5_message_item_time);
        titleView = itemView.findViewById(R.id.kf5_message_item_card_title);
        contentView = itemView.findViewById(R.id.kf5_message_item_card_content);
        itemView.setTag(this);
    }

    void bind(IMMessage message, int position, IMMessage previous) {
        MessageRows.bindTime(timeView, message, previous);
        String title = null;
        String content = message.getMessage();
        String link = null;
        try {
            JSONObject card = new JSONObject(String.valueOf(message.getMessage()));
            title = card.optString("title", null);
            content = card.optString("content", null);
            link = card.optString("link_url", null);
        } catch (JSONException e) {
            // Not a JSON card: the message is the card's text.
        }
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        final String url = link;
        itemView.setOnClickListener(TextUtils.isEmpty(url) ? null : v -> MessageRows.open(v.getContext(), url, null));
    }
}
