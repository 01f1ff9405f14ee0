package com.kf5.sdk.im.adapter;

import android.view.View;
import android.widget.TextView;

import com.kf5.sdk.R;

/**
 * Holds the text view of a recalled-message row, which uses the system message layout.
 */
class MessageRecalledHolder {
    private TextView messageText;

    /**
     * Stores itself as the view's tag so a recycled row can get this holder back.
     */
    MessageRecalledHolder(View recalledView) {
        messageText = (TextView) recalledView.findViewById(R.id.kf5_message_item_system);
        recalledView.setTag(this);
    }

    public void setMessage(String recalledMessage) {
        try {
            messageText.setText(recalledMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
