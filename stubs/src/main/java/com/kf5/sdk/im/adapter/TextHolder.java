// Stand-in for the KF5 customer-service SDK's TextHolder (library not served by any registry): a
// chat row of text, an AI or custom message, or an uploaded file shown by its name.
package com.kf5.sdk.im.adapter;

import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kf5.sdk.R;
import com.kf5.sdk.im.entity.IMMessage;
import com.kf5.sdk.im.entity.Upload;
import com.kf5.sdk.system.utils.CustomTextView;

class TextHolder {

    enum TextMessageType {
        TEXT, FILE, AI_MESSAGE, CUSTOM
    }

    private final MessageAdapter adapter;
    private final TextView timeView;
    private final TextView contentView;
    private final ProgressBar progressBar;
    private final ImageView failedImage;
    private int position;
    private TextMessageType type;

    TextHolder(MessageAdapter adapter, View itemView) {
        this.adapter = adapter;
        timeView = itemView.findViewById(R.id.kf5_message_item_time);
        contentView = itemView.findViewById(R.id.kf5_message_item_with_text);
        progressBar = itemView.findViewById(R.id.kf5_message_item_progress);
        failedImage = itemView.findViewById(R.id.kf5_message_item_failed);
    }

    void setData(int position, boolean isLeft, TextMessageType type) {
        this.position = position;
        this.type = type;
    }

    void bindData() {
        final IMMessage message = MessageRows.bindMessage(adapter, position, timeView, progressBar, failedImage);
        if (message == null) {
            return;
        }
        if (type == TextMessageType.FILE && message.getUpload() != null) {
            final Upload upload = message.getUpload();
            contentView.setMovementMethod(null);
            contentView.setText(contentView.getContext().getString(R.string.kf5_file_label,
                    TextUtils.isEmpty(upload.getName()) ? upload.getUrl() : upload.getName()));
            contentView.setOnClickListener(v -> MessageRows.open(v.getContext(), upload.getUrl(), null));
        } else {
            contentView.setOnClickListener(null);
            contentView.setClickable(false);
            CustomTextView.setRichText(contentView.getContext(), contentView, message.getMessage(),
                    Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        }
    }
}
