/*
 * Renders option strings in a popup list and highlights the one currently stored for the setting
 * named by type. The type passed at construction is also the key read through getDefaultSetting,
 * so each of the three supported keys compares rows against its own saved value. The selected row
 * gets white text on the primary colour, and the others get the first font colour on the default
 * background. Every row registers its root for child clicks.
 */
package com.cyvobex.sparkhub.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;

import java.util.List;

public class PopupAttachItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Fixed at construction. It must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    private String type;

    public PopupAttachItemAdapter(int layoutResId, List<String> data, String type) {
        super(layoutResId, data);
        this.type = type;

    }



    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.addOnClickListener(R.id.layout_root);
        holder.setText(R.id.tv_value, s);
        // A type other than the three cases sets only the text and leaves the colours untouched.
        switch (type) {
            case "miner_choose_delay":
                // The setting is read on every bind, so after a new choice is saved, refreshing
                // the adapter is enough to move the highlight.
                if (s.equals(SharePreferenceUtils.getInstance(mContext).getDefaultSetting("miner_choose_delay"))) {
                    //选中
                    holder.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.white));
                    holder.setBackgroundColor(R.id.layout_root, mContext.getResources().getColor(R.color.colorPrimary));
                } else {
                    holder.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.font_first));
                    holder.setBackgroundColor(R.id.layout_root, mContext.getResources().getColor(R.color.default_background_color));
                }
                break;
            case "miner_choose_invalid":
                if (s.equals(SharePreferenceUtils.getInstance(mContext).getDefaultSetting("miner_choose_invalid"))) {
                    //选中
                    holder.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.white));
                    holder.setBackgroundColor(R.id.layout_root, mContext.getResources().getColor(R.color.colorPrimary));
                } else {
                    holder.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.font_first));
                    holder.setBackgroundColor(R.id.layout_root, mContext.getResources().getColor(R.color.default_background_color));
                }
                break;
            case "miner_choose_computer":
                if (s.equals(SharePreferenceUtils.getInstance(mContext).getDefaultSetting("miner_choose_computer"))) {
                    //选中
                    holder.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.white));
                    holder.setBackgroundColor(R.id.layout_root, mContext.getResources().getColor(R.color.colorPrimary));
                } else {
                    holder.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.font_first));
                    holder.setBackgroundColor(R.id.layout_root, mContext.getResources().getColor(R.color.default_background_color));
                }
                break;
        }
    }
}
