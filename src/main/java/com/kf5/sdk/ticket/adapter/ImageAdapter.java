/*
 * Fills a grid with one square thumbnail per Attachment, loading each through ImageLoaderManager.
 * The cell size is set once, when a row view is inflated. bind then chooses the image source: a
 * remote URL, a local file path, or a bundled document icon for non-image files.
 */
package com.kf5.sdk.ticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kf5.sdk.R;
import com.kf5.sdk.helpcenter.entity.Attachment;
import com.kf5.sdk.im.expression.utils.ImageBase;
import com.kf5.sdk.system.base.CommonAdapter;
import com.kf5.sdk.system.utils.ImageLoaderManager;
import com.kf5.sdk.system.utils.Utils;

import java.util.List;

public class ImageAdapter extends CommonAdapter<Attachment> {

    public ImageAdapter(Context context, List<Attachment> lists) {
        super(context, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflateLayout(R.layout.kf5_grid_view_item, parent);
            holder = new ViewHolder();
            holder.image = findView(convertView, R.id.kf5_image_view);
            // three square cells per row across the screen width
            ViewGroup.LayoutParams params = holder.image.getLayoutParams();
            // The size is computed only on inflation, so recycled cells keep it. On a screen 1080
            // pixels wide, integer division gives (1080 - 32) / 3 = 349 pixels.
            params.width = (Utils.getScreenWidth(context) - 32) / 3;
            params.height = (Utils.getScreenWidth(context) - 32) / 3;
            holder.image.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(getItem(position));
        return convertView;
    }

    private class ViewHolder {
        ImageView image;

        void bind(Attachment data) {
            if (Utils.isImage(Utils.getFileExtension(data.getName()))) {
                // Any content URL starting with "http", which includes "https", is loaded as it
                // is. Anything else is treated as a local path and converted with the FILE scheme.
                if (data.getContent_url().startsWith("http")) {
                    ImageLoaderManager.getInstance(context).displayImage(data.getContent_url(), image);
                } else {
                    ImageLoaderManager.getInstance(context).displayImage(ImageBase.getImagePath(ImageBase.Scheme.FILE, context, data.getContent_url()), image);
                }
            } else {
                // Non-image attachments show kf5_document_img, passed through the DRAWABLE scheme
                // as its resource id in string form.
                ImageLoaderManager.getInstance(context).displayImage(ImageBase.getImagePath(ImageBase.Scheme.DRAWABLE, context, String.valueOf(R.drawable.kf5_document_img)), image);
            }
        }
    }
}
