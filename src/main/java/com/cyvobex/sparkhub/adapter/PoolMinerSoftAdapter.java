/*
 * Binds mining software entries into cards with a localized name and description, system and type
 * labels, and a cluster-management tag. The official-link icon and the card root are registered as
 * separate child-click targets.
 */
package com.cyvobex.sparkhub.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.model.config.PoolMinerSoftItem;
import com.cyvobex.sparkhub.utils.LanguageUtils;

import java.util.List;

public class PoolMinerSoftAdapter extends BaseQuickAdapter<PoolMinerSoftItem, BaseViewHolder> {

    public PoolMinerSoftAdapter(int layoutResId, List<PoolMinerSoftItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PoolMinerSoftItem item) {
        holder.setText(R.id.tv_system, item.getSystem())
                .setText(R.id.tv_recomend, item.getType());
        // Only the exact code "zh" from LanguageUtils picks the _zh fields. Any other language,
        // including a null result, falls back to the _en fields.
        if ("zh".equals(LanguageUtils.getDefaultLanguage(mContext))) {
            holder.setText(R.id.tv_soft_name, item.getName_zh())
                    .setText(R.id.tv_description, item.getDesc_zh());
            // setGone takes a visible flag, so the description is removed when the chosen
            // language's text is empty or null instead of leaving a blank line.
            if (!TextUtils.isEmpty(item.getDesc_zh())) {
                holder.setGone(R.id.tv_description, true);
            } else {
                holder.setGone(R.id.tv_description, false);
            }
        } else {
            holder.setText(R.id.tv_soft_name, item.getName_en())
                    .setText(R.id.tv_description, item.getDesc_en());
            if (!TextUtils.isEmpty(item.getDesc_en())) {
                holder.setGone(R.id.tv_description, true);
            } else {
                holder.setGone(R.id.tv_description, false);
            }
        }

        // The tag appears only when cluster equals 1, and any other number hides it. The system
        // and type labels below follow the same rule: they are hidden when their text is empty.
        if (item.getCluster() == 1) {
            holder.setGone(R.id.tv_colony_manager, true);
        } else {
            holder.setGone(R.id.tv_colony_manager, false);
        }

        if (!TextUtils.isEmpty(item.getSystem())) {
            holder.setGone(R.id.tv_system, true);
        } else {
            holder.setGone(R.id.tv_system, false);
        }
        if (!TextUtils.isEmpty(item.getType())) {
            holder.setGone(R.id.tv_recomend, true);
        } else {
            holder.setGone(R.id.tv_recomend, false);
        }
        holder.addOnClickListener(R.id.iv_to_offical)
                .addOnClickListener(R.id.layout_root);
    }
}
