/*
 * Lists UserField entries as rows of name and value text, recycling row views through a ViewHolder
 * kept in the view tag.
 */
package com.kf5.sdk.ticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kf5.sdk.R;
import com.kf5.sdk.system.base.CommonAdapter;
import com.kf5.sdk.ticket.entity.UserField;

import java.util.List;

public class UserFieldAdapter extends CommonAdapter<UserField> {
    public UserFieldAdapter(Context context, List<UserField> lists) {
        super(context, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflateLayout(R.layout.kf5_user_field_item, parent);
            holder.nameView = findView(convertView, R.id.kf5_user_field_name);
            holder.valueView = findView(convertView, R.id.kf5_user_field_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(getItem(position));
        return convertView;
    }

    /**
     * Returning false for every position marks no row as enabled. The rows are therefore neither
     * clickable nor selectable and serve only as a read-only display.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    private class ViewHolder {

        TextView nameView;

        TextView valueView;

        /**
         * The name and value are set exactly as the entry holds them, with no formatting or
         * empty-value handling.
         */
        void bind(UserField data) {
            nameView.setText(data.getName());
            valueView.setText(data.getValue());
        }

    }

}
