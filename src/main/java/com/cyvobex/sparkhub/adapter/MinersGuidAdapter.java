/*
 * Binds currency info into tutorial rows, each titled with the currency code followed by the
 * localized tutorial title. The logo is loaded by Glide from the item's logo value, and the row
 * root is registered for child clicks.
 */
package com.cyvobex.sparkhub.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.model.config.CurrencyInfo;

import java.util.List;

public class MinersGuidAdapter extends BaseQuickAdapter<CurrencyInfo, BaseViewHolder> {
    public MinersGuidAdapter(int layoutResId, List<CurrencyInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CurrencyInfo item) {
        holder.setText(R.id.tv_title_currency, item.getCurrency() + " " + BaseApplication.getInstance().getLanguageModel().getTutorial_title());
        Glide.with(mContext).load(item.getLogo()).into((ImageView) holder.getView(R.id.iv_currency));
        holder.addOnClickListener(R.id.layout_root);
    }
}
