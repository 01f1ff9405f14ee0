/*
 * Binds saved wallet addresses, showing a remark, the address and a VIP label that is visible only
 * for VIP entries.
 */
package com.cyvobex.sparkhub.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.model.wallet.WalletAddressItem;

import java.util.List;

public class WalletAddressAdapter extends BaseQuickAdapter<WalletAddressItem, BaseViewHolder> {

    public WalletAddressAdapter(int layoutResId, List<WalletAddressItem> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WalletAddressItem item) {
        // Logs every item at error level on each bind.
        LogUtils.e(item.toString());
        // An empty extData shows the localized "no remark" text in its place.
        helper.setText(R.id.tv_waller_name, TextUtils.isEmpty(item.getExtData())?BaseApplication.getInstance().getLanguageModel().getStr_noremark():item.getExtData())
                .setText(R.id.tv_wallet_address, item.getAddress())
                .setText(R.id.tv_waller_type, BaseApplication.getInstance().getLanguageModel().getStr_vip());

        // The label text is set on every row and only its visibility changes here, so recycled
        // rows are set in both cases.
        if(item.isIsVip()){
            helper.setVisible(R.id.tv_waller_type, true);
        }else {
            helper.setVisible(R.id.tv_waller_type, false);
        }
    }
}
