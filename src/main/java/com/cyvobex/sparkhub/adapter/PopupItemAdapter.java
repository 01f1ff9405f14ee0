/*
 * Renders option strings in a popup list whose meaning depends on the type given at construction.
 * Area codes are shown with a leading plus; otherwise the strings are values for one of several
 * settings read through getOtherSetting, and the stored choice is marked by primary-colour text
 * only. Unknown types show plain text in the first font colour, and every row registers its root
 * for child clicks.
 */
package com.cyvobex.sparkhub.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;

import java.util.List;

public class PopupItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String type;

    public PopupItemAdapter(int layoutResId, List<String> data, String type) {
        super(layoutResId, data);
        this.type = type;

    }



    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.addOnClickListener(R.id.layout_root);
        // type must be non-null, since equals is called on it. Area-code rows get no selection
        // highlight, so a stored code is not marked.
        if (type.equals("area_code")) {
            holder.setText(R.id.tv_value, "+" + s);
            holder.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.font_first));
        } else {
            holder.setText(R.id.tv_value, s);
            switch (type) {
                case "coin_type"://币种
                    // Each case name is also the preference key, so the row equal to the saved
                    // value is coloured and the rest are reset to the first font colour.
                    if (s.equals(SharePreferenceUtils.getInstance(mContext).getOtherSetting("coin_type"))) {
                        //选中
                        holder.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.colorPrimary));
                    } else {
                        holder.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.font_first));
                    }
                    break;
                case "language"://语言
                    if (s.equals(SharePreferenceUtils.getInstance(mContext).getOtherSetting("language"))) {
                        //选中
                        holder.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.colorPrimary));
                    } else {
                        holder.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.font_first));
                    }
                    break;
                case "page_size"://页码大小
                    if (s.equals(SharePreferenceUtils.getInstance(mContext).getOtherSetting("page_size"))) {
                        //选中
                        holder.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.colorPrimary));
                    } else {
                        holder.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.font_first));
                    }
                    break;
                case "page_size_tools":
                    // Unlike the other keys, this one uses contains, so a row is highlighted when
                    // its text includes the saved value. For example, a saved "20" marks a row
                    // reading "20 items".
                    if (s.contains(SharePreferenceUtils.getInstance(mContext).getOtherSetting("page_size_tools"))) {
                        //选中
                        holder.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.colorPrimary));
                    } else {
                        holder.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.font_first));
                    }
                    break;
                default:
                    holder.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.font_first));
                    break;
            }
        }
    }
}
