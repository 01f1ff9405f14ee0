// Stand-in for the KF5 customer-service SDK's VoiceHolder (library not served by any registry): a
// chat row of a voice upload; a tap plays it, a second tap stops it.
package com.kf5.sdk.im.adapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kf5.sdk.R;
import com.kf5.sdk.im.entity.IMMessage;
import com.kf5.sdk.im.entity.Upload;
import com.kf5.sdk.system.utils.ToastUtil;

class VoiceHolder {

    /** One voice message plays at a time. */
    private static MediaPlayer player;
    private static String playingUrl;

    private final MessageAdapter adapter;
    private final TextView timeView;
    private final TextView voiceView;
    private final ProgressBar progressBar;
    private final ImageView failedImage;
    private int position;

    VoiceHolder(MessageAdapter adapter, View itemView) {
        this.adapter = adapter;
        timeView = itemView.findViewById(R.id.kf5_message_item_time);
        voiceView = itemView.findViewById(R.id.kf5_message_item_voice);
        progressBar = itemView.findViewById(R.id.kf5_message_item_progress);
        failedImage = itemView.findViewById(R.id.kf5_message_item_failed);
    }

    void setData(int position, boolean isLeft) {
        this.position = position;
    }

    void bindData() {
        IMMessage message = MessageRows.bindMessage(adapter, position, timeView, progressBar, failedImage);
        if (message == null) {
            return;
        }
        final Upload upload = message.getUpload();
        voiceView.setText(R.string.kf5_voice_label);
        voiceView.setOnClickListener(v -> {
            if (upload != null) {
                toggle(v, upload.getUrl());
            }
        });
    }

    private static void toggle(View view, String url) {
        boolean wasPlaying = url != null && url.equals(playingUrl);
        stop();
        if (wasPlaying || url == null) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(view.getContext(), MessageRows.toUri(url));
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(mp -> stop());
            mediaPlayer.prepareAsync();
            player = mediaPlayer;
            playingUrl = url;
        } catch (Exception e) {
            mediaPlayer.release();
            ToastUtil.showToast(view.getContext(), view.getContext().getString(R.string.kf5_play_failed));
        }
    }

    private static void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        playingUrl = null;
    }
}
