/*
 * Binds exchange-rate entries into rows labeled with the fiat currency followed by its symbol in
 * parentheses. A selection icon shows on the row whose fiat currency equals the stored
 * "default_money_type" setting.
 */
package com.cyvobex.sparkhub.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.model.CurrencyExchangeRate;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;

import java.util.List;

public class MoneyTypeSwitchAdapter extends BaseQuickAdapter<CurrencyExchangeRate, BaseViewHolder> {

    public MoneyTypeSwitchAdapter(int layoutResId, List<CurrencyExchangeRate> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CurrencyExchangeRate item) {
        holder.setText(R.id.tv_name, item.getFiatCurrency() + " (" + item.getSymbol() + ")");
        // setVisible hides the icon as INVISIBLE rather than GONE, so it keeps its space and the
        // row layout does not shift between selected and unselected rows.
        if (item.getFiatCurrency().equals(SharePreferenceUtils.getInstance(mContext).getDefaultSetting("default_money_type"))) {
            holder.setVisible(R.id.iv_is_select, true);
        } else {
            holder.setVisible(R.id.iv_is_select, false);
        }
        holder.addOnClickListener(R.id.layout_root);
    }
}
