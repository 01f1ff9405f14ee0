/*
 * Binds wallet token rows, showing each token's name, logo, balance and fiat value, looked up by
 * token name in a balance map that the owner supplies. Both setters redraw every row, and the
 * show-value flag masks the amounts on all rows at once.
 */
package com.cyvobex.sparkhub.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.constant.Constant;
import com.cyvobex.sparkhub.model.wallet.WalletCurrencyBalanceItem;
import com.cyvobex.sparkhub.model.wallet.WalletCurrencyItem;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.MinerMathUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class WalletCurrencyAdapter extends BaseQuickAdapter<WalletCurrencyItem, BaseViewHolder> {

    /**
     * Amounts are shown by default; false replaces them with a mask.
     */
    private boolean isShowValue = true;

    /**
     * Keyed by token name as returned by WalletCurrencyItem.getName(); it stays null until
     * setMapWalletBalanceModel is called.
     */
    private Map<String, WalletCurrencyBalanceItem> mapWalletBalanceModel;

    public WalletCurrencyAdapter(int layoutResId, List<WalletCurrencyItem> data) {
        super(layoutResId, data);
    }

    public void setShowValue(boolean showValue) {
        isShowValue = showValue;
        notifyDataSetChanged();
    }

    public void setMapWalletBalanceModel(Map<String, WalletCurrencyBalanceItem> map) {

        this.mapWalletBalanceModel = map;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletCurrencyItem item) {

        helper.setText(R.id.tv_wallet_name, item.getName());
        ImageView imageView = helper.getView(R.id.iv_wallet);

        // CKB uses a bundled icon instead of the item's logo URL.
        if(item.getName().equals(Constant.TokenSymbol.CKB.name())){
            Glide.with(mContext).load(R.mipmap.currency_ckb).into(imageView);
        }else {
            Glide.with(mContext).load(item.getLogo()).into(imageView);
        }

        if (isShowValue) {

            // With no map or an empty map the row shows 0 and 0.00; a map that has no entry for
            // this token shows 0 and a dash.
            if (mapWalletBalanceModel != null && mapWalletBalanceModel.size() > 0) {
                WalletCurrencyBalanceItem model = mapWalletBalanceModel.get(item.getName());
                if (model != null) {

                    // Trailing zeros are dropped and plain notation is kept, so 1.500 shows as
                    // 1.5.
                    helper.setText(R.id.tv_wallet_number, String.valueOf(model.getFormatLengthBalance().stripTrailingZeros().toPlainString()));
                    // An empty USD price shows a dash instead of a fiat value.
                    if(TextUtils.isEmpty(model.getUsd())){
                        helper.setText(R.id.tv_wallet_money, "—");
                    }else {
                        // Balance times USD price, divided by the exchange rate and rounded down
                        // to 2 decimals before grouping; for example 2.5 × 4 = 10 at rate 2 gives
                        // 5.
                        helper.setText(R.id.tv_wallet_money,
                                SharePreferenceUtils.getInstance(mContext).getDefaultSetting("default_money_unit") +
                                        " " + MinerMathUtils.formatGroupedDecimals(MinerMathUtils.formatRoundDown(model.getFormatLengthBalance().multiply(new BigDecimal(model.getUsd())).doubleValue() / BaseApplication.getExchangeRate(), 2), 2));
                    }

                } else {
                    // The money text ends as a dash, because the next line replaces this 0.
                    helper.setText(R.id.tv_wallet_money, "0");
                    helper.setText(R.id.tv_wallet_number, "0").setText(R.id.tv_wallet_money, "—");
                }
            } else {
                helper.setText(R.id.tv_wallet_number, "0").setText(R.id.tv_wallet_money, "0.00");
            }
        } else {
            helper.setText(R.id.tv_wallet_number, "*** ***").setText(R.id.tv_wallet_money, "*** ***");
        }
    }

}
