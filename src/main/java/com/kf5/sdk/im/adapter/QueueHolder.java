package com.kf5.sdk.im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kf5.sdk.R;
import com.kf5.sdk.im.entity.IMMessage;
import com.kf5.sdk.im.ui.BaseChatActivity;
import com.kf5.sdk.system.base.BaseClickListener;
import com.kf5.sdk.system.base.BaseContext;
import com.kf5.sdk.system.widget.DialogBox;

/**
 * Holds the queue-waiting row. Its context comes from the item view and decides whether cancelling
 * does anything.
 */
class QueueHolder extends BaseContext {

    private TextView contentText;
    private TextView cancelText;

    QueueHolder(View itemView) {
        super(itemView.getContext());
        contentText = (TextView) itemView.findViewById(R.id.kf5_message_item_queue_content);
        cancelText = (TextView) itemView.findViewById(R.id.kf5_message_item_cancel_queue);
        itemView.setTag(this);
    }

    public void bind(IMMessage message, int position) {
        contentText.setText(message.getMessage());
        // A new listener is set on every bind, replacing the one from any earlier message shown in
        // this recycled row.
        cancelText.setOnClickListener(new CancelQueueListener(context));
    }

    class CancelQueueListener extends BaseClickListener {

        public CancelQueueListener(Context context) {
            super(context);
        }

        @Override
        public void onClick(View v) {
            try {
                // The dialog only appears when the row's context is a BaseChatActivity. Otherwise
                // the click does nothing.
                if (context instanceof BaseChatActivity) {
                    new DialogBox(context)
                            .setMessage(context.getString(R.string.kf5_cancel_queue_leave_message_hint))
                            .setLeftButton(context.getString(R.string.kf5_cancel), null)
                            .setRightButton(context.getString(R.string.kf5_leave_message), new DialogBox.onClickListener() {
                                @Override
                                public void onClick(DialogBox box) {
                                    // The dialog is closed before leaveMessage is called on the
                                    // hosting chat activity.
                                    box.dismiss();
                                    ((BaseChatActivity) context).leaveMessage();
                                }
                            }).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
