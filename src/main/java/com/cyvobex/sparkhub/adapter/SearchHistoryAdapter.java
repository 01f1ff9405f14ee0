/*
 * Binds search history rows as "currency - wallet", with the wallet text shaped by
 * CommonUtils.formatWallet for that row's currency.
 */
package com.cyvobex.sparkhub.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity;
import com.cyvobex.sparkhub.utils.CommonUtils;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<RNSeachHistoryEntity, BaseViewHolder> {

    public SearchHistoryAdapter(int layoutResId, List<RNSeachHistoryEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RNSeachHistoryEntity item) {
        helper.setText(R.id.tv_coins_value,item.getCurrency()+" - "
                + CommonUtils.formatWallet(item.getWallet(),item.getCurrency()));
        // The delete icon and the row text both report taps through the adapter's item-child click
        // callback.
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.tv_coins_value);
    }

}
