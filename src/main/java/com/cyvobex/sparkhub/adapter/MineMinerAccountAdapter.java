/*
 * Binds account records into rows that either show account details or, when the record has no
 * name, a create-account placeholder. Named rows show the name, memo and a Glide-loaded avatar.
 * The row whose name equals the stored selected wallet gets a blue border and the default badge,
 * and the others get a gray border without it.
 */
package com.cyvobex.sparkhub.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.model.MineMinerAccountInfo;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;

import java.util.List;

public class MineMinerAccountAdapter extends BaseQuickAdapter<MineMinerAccountInfo, BaseViewHolder> {
    public MineMinerAccountAdapter(int layoutResId, List<MineMinerAccountInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineMinerAccountInfo item) {
        holder.setText(R.id.tv_add_name, BaseApplication.getInstance().getLanguageModel().getAccountchange_type_create());

        // setGone takes a visible flag, so each branch shows one layout and removes the other. An
        // empty or null name selects the placeholder.
        if (TextUtils.isEmpty(item.getName())) {
            holder.setGone(R.id.layout_account_info, false);
            holder.setGone(R.id.layout_create_account, true);
        } else {
            holder.setGone(R.id.layout_account_info, true);
            holder.setGone(R.id.layout_create_account, false);

            holder.setText(R.id.tv_account_address, item.getName())
                    .setText(R.id.tv_account_name, item.getMemo());
            Glide.with(mContext).load(item.getImgUrl()).into((ImageView) holder.getView(R.id.iv_head));
            if (SharePreferenceUtils.getInstance(mContext).getSelectAddressInfo() != null
                    && item.getName().equals(SharePreferenceUtils.getInstance(mContext).getSelectAddressInfo().getWallet())) {
                holder.setBackgroundRes(R.id.layout_root, R.drawable.cornes_white_bg_blue_border_2);
                holder.setGone(R.id.iv_default_account, true);
            } else {
                holder.setBackgroundRes(R.id.layout_root, R.drawable.cornes_white_bg_gray_border_2);
                holder.setGone(R.id.iv_default_account, false);
            }
        }
        // Registered outside the branch, so placeholder rows report root clicks as well as account
        // rows.
        holder.addOnClickListener(R.id.layout_root);
    }
}
