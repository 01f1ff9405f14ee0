/*
 * Binds account records into rows showing the account name, memo and a Glide-loaded avatar, and
 * registers the row root as a child-click target. It highlights the row whose account name equals
 * the wallet of the selected address stored through SharePreferenceUtils. That row gets a
 * blue-bordered background and the default-account badge, and every other row gets a gray border
 * with the badge removed.
 */
package com.cyvobex.sparkhub.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.model.AttentionMinerAccountInfo;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;

import java.util.List;

public class AttentionMinerAccountAdapter extends BaseQuickAdapter<AttentionMinerAccountInfo, BaseViewHolder> {
    public AttentionMinerAccountAdapter(int layoutResId, List<AttentionMinerAccountInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AttentionMinerAccountInfo item) {
        // The create label is read from the application's current language model on each bind, so
        // it follows a language change once the rows are redrawn.
        holder.setText(R.id.tv_add_name, BaseApplication.getInstance().getLanguageModel().getAccountchange_type_create());
        holder.setText(R.id.tv_account_address, item.getAccountName())
                .setText(R.id.tv_account_name, item.getMemo());
        Glide.with(mContext).load(item.getImgUrl()).into((ImageView) holder.getView(R.id.iv_head));
        holder.addOnClickListener(R.id.layout_root);
        // setGone takes a visible flag, so true shows the badge and false removes it from the
        // layout. The null check means no row is highlighted when no address has been selected.
        if (SharePreferenceUtils.getInstance(mContext).getSelectAddressInfo() != null
                && item.getAccountName().equals(SharePreferenceUtils.getInstance(mContext).getSelectAddressInfo().getWallet())) {
            holder.setBackgroundRes(R.id.layout_root, R.drawable.cornes_white_bg_blue_border_2);
            holder.setGone(R.id.iv_default_account, true);
        } else {
            holder.setBackgroundRes(R.id.layout_root, R.drawable.cornes_white_bg_gray_border_2);
            holder.setGone(R.id.iv_default_account, false);
        }
    }
}
