/*
 * Binds help-center entries into rows with a title and a promoted tag, where an external flag
 * decides whether the tag can appear at all.
 */
package com.cyvobex.sparkhub.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.model.help.HelpCenterItem;

import java.util.List;

public class HelpCenterAdapter extends BaseQuickAdapter<HelpCenterItem, BaseViewHolder> {

    private List<HelpCenterItem> mData;
    private String flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public HelpCenterAdapter(int layoutResId, List<HelpCenterItem> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, HelpCenterItem item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // setGone takes a visible flag. With flag "0" the tag is removed from every row; otherwise
        // it shows only for promoted items, and a null flag also takes that path. Changing flag
        // does not redraw rows, so the caller must notify the adapter.
        if ("0".equals(flag)){
            holder.setGone(R.id.tv_type, false);
        }else {
            holder.setGone(R.id.tv_type, item.isPromoted());
        }

        holder.setText(R.id.tv_type, BaseApplication.getInstance().getLanguageModel().getStr_promoted());
        holder.addOnClickListener(R.id.layout_root);
    }
}
