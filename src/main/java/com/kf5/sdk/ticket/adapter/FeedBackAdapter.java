/*
 * Binds a list of Requester tickets to rows showing the creation date, the description, a status
 * label and an indicator for new comments. The indicator compares each ticket's last comment id
 * with a Message record kept through KF5SDKtoHelper and keyed by the ticket id. The database is
 * opened once in the constructor and then read or written on every bind. Row views are recycled
 * through a ViewHolder stored in the view's tag.
 */
package com.kf5.sdk.ticket.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kf5.sdk.R;
import com.kf5.sdk.system.base.CommonAdapter;
import com.kf5.sdk.system.utils.Utils;
import com.kf5.sdk.ticket.db.KF5SDKtoHelper;
import com.kf5.sdk.ticket.entity.Message;
import com.kf5.sdk.ticket.entity.Requester;

import java.util.List;

public class FeedBackAdapter extends CommonAdapter<Requester> {

    private KF5SDKtoHelper dbHelper;
    private String[] statusLabels;

    public FeedBackAdapter(Context context, List<Requester> lists, KF5SDKtoHelper dbHelper) {
        super(context, lists);
        this.dbHelper = dbHelper;
        // The database is opened here because bind queries and inserts for every row without
        // opening it itself.
        this.dbHelper.openDatabase();
        statusLabels = context.getResources().getStringArray(R.array.kf5_ticket_status);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflateLayout(R.layout.kf5_look_feed_back_listview_item, parent);
            holder = new ViewHolder();
            holder.date = findView(convertView, R.id.kf5_look_feed_back_listitem_date);
            holder.title = findView(convertView, R.id.kf5_look_feed_back_listitem_title);
            holder.status = findView(convertView, R.id.kf5_look_feed_back_listitem_status);
            holder.updateImage = findView(convertView, R.id.kf5_look_feed_back_listitem_update);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(getItem(position));
        return convertView;
    }


    private class ViewHolder {

        TextView date;

        TextView title;

        TextView status;

        ImageView updateImage;

        void bind(Requester data) {
            // Stored records use string ids, so the ticket id and its last comment id are both
            // converted with String.valueOf before they are looked up, compared or stored.
            Message message = dbHelper.getMessage(String.valueOf(data.getId()));
            if (message != null) {
                // The indicator shows only when the ids differ, for example a stored "57" against
                // a current last comment id of 58. This method never rewrites the stored id, so
                // the row keeps showing the indicator on later binds.
                if (TextUtils.equals(message.getLastCommentId(), String.valueOf(data.getLast_comment_id()))) {
                    updateImage.setVisibility(View.INVISIBLE);
                } else {
                    updateImage.setVisibility(View.VISIBLE);
                }
            } else {
                // A ticket seen for the first time is recorded with its current last comment id
                // and shown without the indicator, so only later comments mark it as updated.
                message = new Message();
                message.setId(String.valueOf(data.getId()));
                message.setLastCommentId(String.valueOf(data.getLast_comment_id()));
                message.setRead(false);
                dbHelper.insertMessage(message);
                updateImage.setVisibility(View.INVISIBLE);
            }
            date.setText(Utils.formatDate(data.getCreated_at()));
            title.setText(data.getDescription());
            // Statuses 0 to 4 index the kf5_ticket_status array. Any other value sets no text, so
            // a recycled row keeps its previous label.
            switch (data.getStatus()) {
                case 0:
                    status.setText(statusLabels[0]);
                    break;
                case 1:
                    status.setText(statusLabels[1]);
                    break;
                case 2:
                    status.setText(statusLabels[2]);
                    break;
                case 3:
                    status.setText(statusLabels[3]);
                    break;
                case 4:
                    status.setText(statusLabels[4]);
                    break;
            }

        }

    }
}
