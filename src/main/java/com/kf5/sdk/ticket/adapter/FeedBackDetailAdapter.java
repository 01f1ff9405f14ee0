/*
 * Shows a ticket's comments as rows with rich-text content, the author, the date, an attachment
 * grid and a sending-state indicator. getView recycles rows through a ViewHolder kept in the view
 * tag. On each call, bind rebuilds the listeners and the grid's ImageAdapter for the current
 * Comment. A long press on the content opens a PopList with a single copy entry.
 * ItemLongClickCallback builds and handles that entry, using the adapter's context for strings,
 * the clipboard and the toast.
 */
package com.kf5.sdk.ticket.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kf5.sdk.R;
import com.kf5.sdk.system.base.CommonAdapter;
import com.kf5.sdk.system.utils.CustomTextView;
import com.kf5.sdk.system.utils.ToastUtil;
import com.kf5.sdk.system.utils.Utils;
import com.kf5.sdk.system.widget.NoScrollGridView;
import com.kf5.sdk.system.widget.PopList;
import com.kf5.sdk.ticket.entity.Comment;
import com.kf5.sdk.ticket.listener.AttachmentItemClickListener;
import com.kf5.sdk.ticket.listener.AttachmentItemLongClickListener;

import java.util.Collections;
import java.util.List;

public class FeedBackDetailAdapter extends CommonAdapter<Comment> {

    public FeedBackDetailAdapter(Context context, List<Comment> lists) {
        super(context, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflateLayout(R.layout.kf5_feed_back_detail_item, parent);
            holder = new ViewHolder();
            holder.content = findView(convertView, R.id.kf5_feed_back_detail_content);
            holder.date = findView(convertView, R.id.kf5_feed_back_detail_date);
            holder.name = findView(convertView, R.id.kf5_feed_back_detail_name);
            holder.attachmentGrid = findView(convertView, R.id.kf5_feed_back_detai_grid_view);
            holder.progressBar = findView(convertView, R.id.kf5_progressBar);
            holder.failedImage = findView(convertView, R.id.kf5_feed_back_detail_failed_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(context, getItem(position));
        return convertView;
    }

    private class ViewHolder {

        TextView date;

        TextView name;

        TextView content;

        NoScrollGridView attachmentGrid;

        ProgressBar progressBar;

        ImageView failedImage;

        void bind(Context context,final Comment data) {
            CustomTextView.setRichText(context,content,data.getContent(),3);
            // The listener is replaced on every bind. The callback holds the TextView itself, so
            // it reads whatever text the view has at click time.
            content.setOnLongClickListener(new PopList<>(content, new ItemLongClickCallback(content) ));
            date.setText(Utils.formatDate(data.getCreatedAt()));
            name.setText(data.getAuthorName());
            // A null or empty attachment list hides the grid with GONE so it takes no space.
            // Otherwise a fresh ImageAdapter plus click and long-click listeners are bound to this
            // comment's list.
            if (data.getAttachmentList() != null && data.getAttachmentList().size() > 0) {
                ImageAdapter imageAdapter = new ImageAdapter(context, data.getAttachmentList());
                attachmentGrid.setVisibility(View.VISIBLE);
                attachmentGrid.setAdapter(imageAdapter);
                attachmentGrid.setOnItemClickListener(new AttachmentItemClickListener(data.getAttachmentList(), context));
                attachmentGrid.setOnItemLongClickListener(new AttachmentItemLongClickListener(data.getAttachmentList(), context));
            } else {
                attachmentGrid.setVisibility(View.GONE);
            }
            // SENDING shows the progress bar, FAILED shows the failure image, and SUCCESS hides
            // both. INVISIBLE keeps their space, so the row keeps the same layout in every state.
            switch (data.getMessageStatus()) {
                case SUCCESS:
                    progressBar.setVisibility(View.INVISIBLE);
                    failedImage.setVisibility(View.INVISIBLE);
                    break;
                case SENDING:
                    progressBar.setVisibility(View.VISIBLE);
                    failedImage.setVisibility(View.INVISIBLE);
                    break;
                case FAILED:
                    progressBar.setVisibility(View.INVISIBLE);
                    failedImage.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    private class ItemLongClickCallback implements PopList.OnClickCallback<PopList.PopListItem> {

        private final TextView textView;

        ItemLongClickCallback(TextView textView){
            this.textView = textView;
        }
        @Override
        public void onItemClick(PopList.PopListItem popListItem) {
            String title = popListItem.getTitle();
            String copy = context.getString(R.string.kf5_copy);
            // Items are matched by title text. The copy runs only when the chosen title equals the
            // kf5_copy string and the TextView holds some text.
            if (TextUtils.equals(copy, title) && !TextUtils.isEmpty(textView.getText())) {
                Utils.copyToClipboard(textView.getText().toString(), context);
                ToastUtil.showToast(context, context.getString(R.string.kf5_copied));
            }
        }

        @Override
        public List<PopList.PopListItem> getItems() {
            // When the content uses RichTextMovementMethod, its selection is reset with the
            // current text before the popup opens. The returned list always holds exactly one copy
            // item.
            if (textView.getMovementMethod() != null && textView.getMovementMethod() instanceof CustomTextView.RichTextMovementMethod) {
                CustomTextView.RichTextMovementMethod method = (CustomTextView.RichTextMovementMethod) textView.getMovementMethod();
                method.resetSelection(SpannableString.valueOf(textView.getText()));
            }
            return Collections.singletonList(new PopList.PopListItem(context.getString(R.string.kf5_copy)));
        }
    }

}
