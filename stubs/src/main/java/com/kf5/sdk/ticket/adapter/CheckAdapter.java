// Stand-in for the KF5 customer-service SDK's CheckAdapter (library not served by any registry): a
// single-choice list of labels, the chosen one ticked.
package com.kf5.sdk.ticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kf5.sdk.R;
import com.kf5.sdk.system.base.CommonAdapter;
import com.kf5.sdk.ticket.entity.CheckItem;

import java.util.List;

public class CheckAdapter extends CommonAdapter<CheckItem> {

    public CheckAdapter(Context context, List<CheckItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateLayout(R.layout.kf5_check_item, parent);
        }
        CheckItem item = getItem(position);
        TextView content = findView(convertView, R.id.kf5_check_item_content);
        ImageView check = findView(convertView, R.id.kf5_check_item_check);
        content.setText(item.getContent());
        check.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        convertView.setSelected(item.isSelected());
        return convertView;
    }
}
