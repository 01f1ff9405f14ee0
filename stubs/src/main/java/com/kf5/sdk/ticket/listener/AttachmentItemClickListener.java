// Stand-in for the KF5 customer-service SDK's AttachmentItemClickListener (library not served by
// any registry): a tap on a comment's attachment. Images open in the SDK's image viewer, paged over
// all the comment's images; other files are handed to an app that can open them.
package com.kf5.sdk.ticket.listener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.kf5.sdk.R;
import com.kf5.sdk.helpcenter.entity.Attachment;
import com.kf5.sdk.system.ui.ImageActivity;
import com.kf5.sdk.system.utils.ToastUtil;
import com.kf5.sdk.system.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AttachmentItemClickListener implements AdapterView.OnItemClickListener {

    private final List<Attachment> attachments;
    private final Context context;

    public AttachmentItemClickListener(List<Attachment> attachments, Context context) {
        this.attachments = attachments;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (attachments == null || position < 0 || position >= attachments.size()) {
            return;
        }
        Attachment clicked = attachments.get(position);
        if (Utils.isImage(Utils.getFileExtension(clicked.getName()))) {
            ArrayList<String> urls = new ArrayList<>();
            int index = 0;
            for (Attachment attachment : attachments) {
                if (Utils.isImage(Utils.getFileExtension(attachment.getName()))) {
                    if (attachment == clicked) {
                        index = urls.size();
                    }
                    urls.add(attachment.getContent_url());
                }
            }
            Intent intent = new Intent(context, ImageActivity.class);
            intent.putStringArrayListExtra("image_urls", urls);
            intent.putExtra("image_index", index);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            String url = clicked.getContent_url();
            Uri uri = url != null && url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(String.valueOf(url));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showToast(context, context.getString(R.string.kf5_no_app_to_open));
            }
        }
    }
}
