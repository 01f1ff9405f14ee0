/*
 * Renders each miner-type row of a compact list, showing name, power, hashrate, daily electricity
 * cost and its share, plus one earnings label. The host flips isClosePrice to choose between a
 * close-price label and a daily real-income label, and that choice is read on every bind. The
 * currency unit comes from a stored default setting and is loaded once per adapter. Taps on the
 * row and on the earnings label are reported as child clicks.
 */
package com.cyvobex.sparkhub.adapter

import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.model.config.CurrencyMinerTypeItemModel
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.utils.MinerMathUtils

class PoolHotMinersSmallAdapter(layoutResId: Int, list: List<CurrencyMinerTypeItemModel>)
    : BaseQuickAdapter<CurrencyMinerTypeItemModel, BaseViewHolder>(layoutResId, list) {
    /**
     * Takes effect only for rows bound after it changes; true shows closeCurrencyPrice in red,
     * false shows dayRealIncome colored by its sign.
     */
    var isClosePrice: Boolean = false
    /**
     * Read lazily on the first bind, so a later change to the stored setting is not seen by this
     * adapter instance.
     */
    private val moneyUnit: String by lazy {
        SharePreferenceUtils.getInstance(mContext).getDefaultSetting("default_money_unit")
    }

    override fun convert(helper: BaseViewHolder, item: CurrencyMinerTypeItemModel) {
        helper.setText(R.id.tv_miner_type, item.name).setText(R.id.tv_power, "${item.power} w" + " | ")
                .setText(R.id.tv_percent_electric_charge,
                        MinerMathUtils.formatDoubleWithMode(item.electrovalencePercent, 2, 3, false) + "%")
                .setText(R.id.tv_miner_hash, "${item.hashrate_unit_value} ${item.hashrate_unit_str}")
                .setText(R.id.tv_day_electric_charge, moneyUnit + MinerMathUtils.formatGroupedTwo(item.dayElectrovalence))



        // Parses the already formatted percentage back to a number, so the color thresholds match
        // the figure the user sees.
        var per = MinerMathUtils.formatDoubleWithMode(item.electrovalencePercent, 2, 3, false).toDouble()

        // Three color bands: 100 or more gets red3, 50 up to 100 gets red5, and anything below 50
        // keeps the normal font color.
        if (per >= 100) {
            helper.setTextColor(R.id.tv_percent_electric_charge, ContextCompat.getColor(mContext, R.color.red3))
        } else if (per >= 50) {
            helper.setTextColor(R.id.tv_percent_electric_charge, ContextCompat.getColor(mContext, R.color.red5))
        } else {
            helper.setTextColor(R.id.tv_percent_electric_charge, ContextCompat.getColor(mContext, R.color.font_first))
        }

        if(isClosePrice){
            //{fiat-€}{closeCurrencyPrice}
            if (TextUtils.isEmpty(moneyUnit) || moneyUnit.length <= 1) {
                // A unit of at most one character, such as "$", is prefixed to the value. A longer
                // unit, such as "USD", is left off this label, though the daily charge above
                // always carries it.
                helper.setText(R.id.tv_day_earn, "" + moneyUnit + MinerMathUtils.formatSafeDecimal(item.closeCurrencyPrice, true))
            } else {
                helper.setText(R.id.tv_day_earn, MinerMathUtils.formatSafeDecimal(item.closeCurrencyPrice, true))
            }
            helper.setTextColor(R.id.tv_day_earn, ContextCompat.getColor(mContext, R.color.red5))
            helper.setBackgroundRes(R.id.tv_day_earn, R.drawable.cornes_red6_20)
        }else{
            // Uses the same unit rule as the close-price branch.
            if (TextUtils.isEmpty(moneyUnit) || moneyUnit.length <= 1) {
                helper.setText(R.id.tv_day_earn, "" + moneyUnit + MinerMathUtils.formatGroupedTwo(item.dayRealIncome))
            } else {
                helper.setText(R.id.tv_day_earn, MinerMathUtils.formatGroupedTwo(item.dayRealIncome))
            }

            // Only a strictly positive income is green. Zero or a loss, for example 0.0, gets the
            // red text and red background.
            if (item.dayRealIncome > 0) {
                helper.setTextColor(R.id.tv_day_earn, ContextCompat.getColor(mContext, R.color.green_tag))
                helper.setBackgroundRes(R.id.tv_day_earn, R.drawable.corners_green2_20)
            } else {
                helper.setTextColor(R.id.tv_day_earn, ContextCompat.getColor(mContext, R.color.red3))
                helper.setBackgroundRes(R.id.tv_day_earn, R.drawable.corners_miner_woker_real_hash_red_bg)
            }
        }





        // On the last position the divider is hidden (setGone false means GONE). Every other row
        // shows it, so a recycled row regains its line.
        if (itemCount == helper.adapterPosition + 1) {
            helper.setGone(R.id.view_line, false)
        } else {
            helper.setGone(R.id.view_line, true)
        }
        // Both views report through the adapter's child-click listener, so the host tells a row
        // tap from an earnings-label tap by view id.
        helper.addOnClickListener(R.id.layout_root)
        helper.addOnClickListener(R.id.tv_day_earn)
    }
}
