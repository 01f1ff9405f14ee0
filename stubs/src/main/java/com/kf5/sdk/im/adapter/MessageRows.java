// Stand-in for the KF5 customer-service SDK (library not served by any registry): what the chat
// row holders share: the time line above a row, the send state beside a visitor's row, and opening
// an uploaded file.
package com.kf5.sdk.im.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kf5.sdk.R;
import com.kf5.sdk.im.entity.IMMessage;
import com.kf5.sdk.im.entity.MessageStatus;
import com.kf5.sdk.system.utils.ToastUtil;
import com.kf5.sdk.system.utils.Utils;

import java.io.File;

final class MessageRows {

    /** A time line is shown above a message sent more than five minutes after the one before. */
    private static final long TIME_GAP_SECONDS = 5 * 60;

    private MessageRows() {
    }

    /**
     * The message of a holder's row with its time line and send state bound, or null when the
     * adapter has none at that position.
     */
    static IMMessage bindMessage(MessageAdapter adapter, int position, TextView timeView,
                                 ProgressBar progressBar, ImageView failedImage) {
        IMMessage message = adapter.getItem(position);
        if (message != null) {
            bindTime(timeView, message, adapter.getItem(position - 1));
            bindStatus(progressBar, failedImage, message);
        }
        return message;
    }

    static void bindTime(TextView timeView, IMMessage message, IMMessage previous) {
        if (timeView == null) {
            return;
        }
        if (message.getCreated() > 0 && (previous == null || message.getCreated() - previous.getCreated() > TIME_GAP_SECONDS)) {
            timeView.setText(Utils.formatDate(message.getCreated()));
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.GONE);
        }
    }

    private static void bindStatus(ProgressBar progressBar, ImageView failedImage, IMMessage message) {
        MessageStatus status = message.getStatus() == null ? MessageStatus.SUCCESS : message.getStatus();
        if (progressBar != null) {
            progressBar.setVisibility(status == MessageStatus.SENDING ? View.VISIBLE : View.GONE);
        }
        if (failedImage != null) {
            failedImage.setVisibility(status == MessageStatus.FAILED ? View.VISIBLE : View.GONE);
        }
    }

    static Uri toUri(String urlOrPath) {
        if (TextUtils.isEmpty(urlOrPath)) {
            return null;
        }
        return urlOrPath.startsWith("/") ? Uri.fromFile(new File(urlOrPath)) : Uri.parse(urlOrPath);
    }

    /** Hands a file to an app that can show it; mimeType may be null. */
    static void open(Context context, String urlOrPath, String mimeType) {
        Uri uri = toUri(urlOrPath);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (mimeType != null) {
            intent.setDataAndType(uri, mimeType);
        } else {
            intent.setData(uri);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(context, context.getString(R.string.kf5_no_app_to_open));
        }
    }
}
