package com.kf5.sdk.im.adapter;

import android.view.View;
import android.widget.TextView;

import com.kf5.sdk.R;
import com.kf5.sdk.im.entity.IMMessage;

class SystemHolder {
    private TextView messageText;

    /**
     * Stores itself as the view's tag; getSystemView reads it back when the row is recycled.
     */
    SystemHolder(View systemView) {
        messageText = (TextView) systemView.findViewById(R.id.kf5_message_item_system);
        systemView.setTag(this);
    }

    public void bind(IMMessage message, int position, IMMessage prevMessage) {
        try {
            messageText.setText(message.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
