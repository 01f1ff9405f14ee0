/*
 * Binds currency options into rows that show the symbol as text and a bundled icon. The icon is
 * picked by comparing the symbol with Constant.TokenSymbol names, and the row container is
 * registered for child clicks.
 */
package com.cyvobex.sparkhub.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.constant.Constant;
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem;

import java.util.List;

public class CurrencySwitchAdapter extends BaseQuickAdapter<ConfigCurrencyItem, BaseViewHolder> {


    public CurrencySwitchAdapter(int layoutResId, List<ConfigCurrencyItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConfigCurrencyItem item) {
        holder.setText(R.id.tv_currency, item.getCurrency());
        ImageView imageView = (ImageView) holder.getView(R.id.iv_currency);
        // Each comparison uses the enum constant's toString, so the item text must match it
        // exactly, case included. A symbol matching none of the five branches gets no icon in this
        // call. The icon is set as the view's background rather than its image source.
        if (item.getCurrency().equals(Constant.TokenSymbol.CKB.toString())) {
            imageView.setBackgroundResource(R.mipmap.currency_ckb);
        } else if (item.getCurrency().equals(Constant.TokenSymbol.ETH.toString())) {
            imageView.setBackgroundResource(R.mipmap.currency_eth);
        } else if (item.getCurrency().equals(Constant.TokenSymbol.GRIN_29.toString())) {
            imageView.setBackgroundResource(R.mipmap.currency_grin29);
        } else if (item.getCurrency().equals(Constant.TokenSymbol.GRIN_32.toString())) {
            imageView.setBackgroundResource(R.mipmap.currency_grin32);
        } else if (item.getCurrency().equals(Constant.TokenSymbol.BEAM.toString())) {
            imageView.setBackgroundResource(R.mipmap.currency_beam);
        }
        holder.addOnClickListener(R.id.layout_currency);
    }
}
