// Stand-in for the KF5 customer-service SDK's ImageHolder (library not served by any registry): a
// chat row of an image or video upload. A tap on an image opens the SDK's image viewer; a tap on a
// video hands it to a video player.
package com.kf5.sdk.im.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kf5.sdk.R;
import com.kf5.sdk.im.entity.IMMessage;
import com.kf5.sdk.im.entity.Upload;
import com.kf5.sdk.im.expression.utils.ImageBase;
import com.kf5.sdk.system.ui.ImageActivity;
import com.kf5.sdk.system.utils.ImageLoaderManager;

import java.util.ArrayList;

class ImageHolder {

    private final MessageAdapter adapter;
    private final TextView timeView;
    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final ImageView failedImage;
    private int position;
    private boolean isVideo;

    ImageHolder(MessageAdapter adapter, View itemView) {
        this.adapter = adapter;
        timeView = itemView.findViewById(R.id.kf5_message_item_time);
        imageView = itemView.findViewById(R.id.kf5_message_item_image);
        progressBar = itemView.findViewById(R.id.kf5_message_item_progress);
        failedImage = itemView.findViewById(R.id.kf5_message_item_failed);
    }

    void setData(int position, boolean isLeft, boolean isVideo) {
        this.position = position;
        this.isVideo = isVideo;
    }

    void bindData() {
        IMMessage message = MessageRows.bindMessage(adapter, position, timeView, progressBar, failedImage);
        if (message == null) {
            return;
        }
        final Upload upload = message.getUpload();
        final String url = upload == null ? null : upload.getUrl();
        Context context = imageView.getContext();
        if (isVideo) {
            imageView.setImageResource(R.drawable.kf5_document_img);
            imageView.setOnClickListener(v -> MessageRows.open(v.getContext(), url, "video/*"));
            return;
        }
        String uri = url != null && url.startsWith("/") ? ImageBase.getImagePath(ImageBase.Scheme.FILE, context, url) : url;
        ImageLoaderManager.getInstance(context).displayImage(uri, imageView);
        imageView.setOnClickListener(v -> {
            if (url == null) {
                return;
            }
            ArrayList<String> urls = new ArrayList<>();
            urls.add(url);
            Intent intent = new Intent(v.getContext(), ImageActivity.class);
            intent.putStringArrayListExtra("image_urls", urls);
            intent.putExtra("image_index", 0);
            v.getContext().startActivity(intent);
        });
    }
}
