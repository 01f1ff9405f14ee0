/*
 * Renders currency strings in a popup list and highlights the row equal to the value given at
 * construction with primary-colour text on the selection background.
 */
package com.cyvobex.sparkhub.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvobex.sparkhub.R;

import java.util.List;

public class PopupCurrencyItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Set once with no setter, so showing a different selection needs a new adapter. A null value
     * matches no row.
     */
    private String currentValue;

    public PopupCurrencyItemAdapter(int layoutResId, List<String> data, String currentValue) {
        super(layoutResId, data);
        this.currentValue = currentValue;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        // The divider is hidden on every row regardless of its position.
        holder.setGone(R.id.view_line, false);
        holder.addOnClickListener(R.id.layout_root);
        holder.setText(R.id.tv_value, s);
        if (s.equals(currentValue)) {
            holder.setTextColor(R.id.tv_value,mContext.getResources().getColor(R.color.colorPrimary));
            holder.setBackgroundColor(R.id.layout_root, mContext.getResources().getColor(R.color.popup_switch_select_background));
        } else {
            holder.setTextColor(R.id.tv_value,mContext.getResources().getColor(R.color.font_first));
            holder.setBackgroundColor(R.id.layout_root, mContext.getResources().getColor(R.color.default_background_color));
        }
    }
}
