// Stand-in for the KF5 customer-service SDK's AttachmentItemLongClickListener (library not served
// by any registry): a long press on a comment's attachment copies its address.
package com.kf5.sdk.ticket.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.kf5.sdk.R;
import com.kf5.sdk.helpcenter.entity.Attachment;
import com.kf5.sdk.system.utils.ToastUtil;
import com.kf5.sdk.system.utils.Utils;

import java.util.List;

public class AttachmentItemLongClickListener implements AdapterView.OnItemLongClickListener {

    private final List<Attachment> attachments;
    private final Context context;

    public AttachmentItemLongClickListener(List<Attachment> attachments, Context context) {
        this.attachments = attachments;
        this.context = context;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (attachments == null || position < 0 || position >= attachments.size()) {
            return false;
        }
        String url = attachments.get(position).getContent_url();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Utils.copyToClipboard(url, context);
        ToastUtil.showToast(context, context.getString(R.string.kf5_link_copied));
        return true;
    }
}
