/*
 * Binds one mining-pool currency row per CurrencyPriceModel, filling in hashrates, price, expected
 * income and day-over-day changes. Each bind looks up the row's currency in the in-memory config
 * list on BaseApplication, or in the persisted copy from SharePreferenceUtils when that list is
 * empty, to get its icon and base unit. Fiat amounts divide USD figures by
 * BaseApplication.getExchangeRate() and are prefixed with the stored "default_money_unit" setting.
 * The type field, changed through setType, picks realtime or 24-hour mean income for every row at
 * once.
 */
package com.cyvobex.sparkhub.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvobex.sparkhub.BaseApplication;
import com.cyvobex.sparkhub.R;
import com.cyvobex.sparkhub.model.CurrencyPriceModel;
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem;
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils;
import com.cyvobex.sparkhub.utils.CommonUtils;
import com.cyvobex.sparkhub.utils.MinerMathUtils;

import java.util.List;

public class PowPoolAdapter extends BaseQuickAdapter<CurrencyPriceModel, BaseViewHolder> {

    /**
     * Income mode: 0 shows realtime income and any other value shows the 24-hour mean; it starts
     * at 0.
     */
    private int type;

    public PowPoolAdapter(int layoutResId, List<CurrencyPriceModel> data) {
        super(layoutResId, data);
    }

    public int getType() {
        return type;
    }

    /**
     * Every row reads this mode in convert, so all rows are redrawn rather than one.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyPriceModel item) {

        // The hashrate and diff texts set here are replaced later in the same call by scaled
        // values and formatted percentages, so only the titles and currency name keep these
        // values.
        helper.setText(R.id.tv_currency, item.getCurrency()).setText(R.id.tv_pool_hash_title, BaseApplication.getInstance().getLanguageModel().getStr_pool_hashrate())
                .setText(R.id.tv_all_pool_hash_title, BaseApplication.getInstance().getLanguageModel().getStr_net_hashrate())
                .setText(R.id.tv_price_title, BaseApplication.getInstance().getLanguageModel().getStr_price())

                .setText(R.id.tv_pool_hash, item.getHashrate()).setText(R.id.tv_all_pool_diff, item.getNetworkHashrate())
                .setText(R.id.tv_price_diff, item.getDiff() + "");

        // The suffix comes from the income hashrate's magnitude, with an empty income hashrate
        // counted as 0, and is reused below to scale that same value.
        String unit = MinerMathUtils.getUnitSuffix(Double.valueOf(TextUtils.isEmpty(item.getIncomeHashrate())?"0":item.getIncomeHashrate()));
        ImageView iv_currency = helper.getView(R.id.iv_currency);
        // The in-memory config list is used when it has entries and the stored list is read only
        // otherwise; the first currency match wins, and with no match the icon and unit labels are
        // not set in this call.
        if (BaseApplication.currencyItems.size() > 0) {
            for (ConfigCurrencyItem model:  BaseApplication.currencyItems) {
                if(item.getCurrency().equals(model.getCurrency())){
                    Glide.with(iv_currency).load(model.getIcon()).into(iv_currency);
                    helper.setText(R.id.tv_pool_hash_unit, MinerMathUtils.getUnitSuffix(Double.valueOf(item.getHashrate())) + model.getBaseUnit());
                    helper.setText(R.id.tv_all_pool_hash_unit, MinerMathUtils.getUnitSuffix(Double.valueOf(item.getNetworkHashrate())) + model.getBaseUnit());
                    // Per-unit text: the income hashrate scaled to its own suffix, then that
                    // suffix, or the base unit when the suffix is empty.
                    helper.setText(R.id.tv_value_unit,
                            "/"+MinerMathUtils.scaleToUnitTrimmed(Double.valueOf(TextUtils.isEmpty(item.getIncomeHashrate())?"0":item.getIncomeHashrate()),unit)+
                                    (TextUtils.isEmpty(unit)? model.getBaseUnit() : unit));
                    break;
                }
            }
        } else {
            // Fallback path with the same matching and unit logic as above, reading the config
            // saved in preferences.
            List<ConfigCurrencyItem> configCurrencyItems = SharePreferenceUtils.getInstance(mContext)
                    .getConfigCurrencyItems();
            if (!CommonUtils.isEmpty(configCurrencyItems)) {
                for (ConfigCurrencyItem model:  configCurrencyItems) {
                    if(item.getCurrency().equals(model.getCurrency())){
                        Glide.with(iv_currency).load(model.getIcon()).into(iv_currency);
                        helper.setText(R.id.tv_pool_hash_unit, MinerMathUtils.getUnitSuffix(Double.valueOf(item.getHashrate())) + model.getBaseUnit());
                        helper.setText(R.id.tv_all_pool_hash_unit, MinerMathUtils.getUnitSuffix(Double.valueOf(item.getNetworkHashrate())) + model.getBaseUnit());
                        helper.setText(R.id.tv_value_unit,
                                "/"+MinerMathUtils.scaleToUnitTrimmed(Double.valueOf(TextUtils.isEmpty(item.getIncomeHashrate())?"0":item.getIncomeHashrate()),unit)+
                                        (TextUtils.isEmpty(unit)? model.getBaseUnit() : unit));
                        break;
                    }
                }
            }
        }

        if (type == 0) {
            helper.setText(R.id.tv_day_profit, BaseApplication.getInstance().getLanguageModel().getPow_expectincome_realtime());
            // Example: income 2, usd 3 and exchange rate 1.5 give 2 × 3 / 1.5 = 4 before
            // formatting and the unit prefix.
            helper.setText(R.id.tv_value, SharePreferenceUtils.getInstance(mContext).getDefaultSetting("default_money_unit") +
                    MinerMathUtils.formatFixedMode(item.getIncome() * item.getUsd() / BaseApplication.getExchangeRate(), 2, 3));
        } else {
            helper.setText(R.id.tv_day_profit, BaseApplication.getInstance().getLanguageModel().getPow_expectincome_mean());
            helper.setText(R.id.tv_value, SharePreferenceUtils.getInstance(mContext).getDefaultSetting("default_money_unit") +
                    MinerMathUtils.formatFixedMode(item.getMeanIncome24h() * item.getUsd() / BaseApplication.getExchangeRate(), 2, 3));
        }

        // Unit price in the user's currency, formatted with 4 instead of 2 as the second argument.
        helper.setText(R.id.tv_price, SharePreferenceUtils.getInstance(mContext).getDefaultSetting("default_money_unit") +
                MinerMathUtils.formatFixedMode(item.getUsd() / BaseApplication.getExchangeRate(), 4, 3));


        // Each hashrate is scaled by the suffix chosen from its own magnitude, so the number
        // matches the unit label set above.
        helper.setText(R.id.tv_pool_hash, MinerMathUtils.scaleToUnit(Double.valueOf(item.getHashrate()), MinerMathUtils.getUnitSuffix(Double.valueOf(item.getHashrate()))));
        helper.setText(R.id.tv_all_pool_hash, MinerMathUtils.scaleToUnit(Double.valueOf(item.getNetworkHashrate()), MinerMathUtils.getUnitSuffix(Double.valueOf(item.getNetworkHashrate()))));

        // A negative change is shown in red with no sign added here; zero and positive changes get
        // a leading "+" and green.
        if (item.getDiff() < 0) {
            helper.setText(R.id.tv_all_pool_diff, MinerMathUtils.formatPercentWithScale(item.getDiff(), 1, true));
            helper.setTextColor(R.id.tv_all_pool_diff, ContextCompat.getColor(mContext, R.color.red_tag));
        } else {
            helper.setText(R.id.tv_all_pool_diff, "+" + MinerMathUtils.formatPercentWithScale(item.getDiff(), 1, true));
            helper.setTextColor(R.id.tv_all_pool_diff, ContextCompat.getColor(mContext, R.color.green_tag));
        }

        // Same sign and colour rule, applied to the price change.
        if (item.getUsdDiff() < 0) {
            helper.setText(R.id.tv_price_diff, MinerMathUtils.formatPercentWithScale(item.getUsdDiff(), 1, true));
            helper.setTextColor(R.id.tv_price_diff, ContextCompat.getColor(mContext, R.color.red_tag));
        } else {
            helper.setText(R.id.tv_price_diff, "+" + MinerMathUtils.formatPercentWithScale(item.getUsdDiff(), 1, true));
            helper.setTextColor(R.id.tv_price_diff, ContextCompat.getColor(mContext, R.color.green_tag));
        }

        // These child views report taps through the adapter's item-child click callback, where the
        // host screen decides what each one does.
        helper.addOnClickListener(R.id.iv_switch).addOnClickListener(R.id.tv_day_profit).addOnClickListener(R.id.tv_service)
                .addOnClickListener(R.id.tv_hot_miners).addOnClickListener(R.id.iv_arrow).addOnClickListener(R.id.layout_to_more_about_currency)
                .addOnClickListener(R.id.layout_root);
    }
}
