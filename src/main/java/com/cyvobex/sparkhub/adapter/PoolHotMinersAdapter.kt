/*
 * Binds one miner model row in a pool's hot miner list. It shows power, hashrate, electricity cost
 * as a share of income and per day, and a daily figure. That figure is either the closing price or
 * real income, chosen by isClosePrice. The money unit is read once from shared preferences and
 * used as a prefix. Root and earnings clicks go to the adapter's child click listener.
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

/**
 * The layout resource id is passed in, so any layout used must contain every view id bound below.
 */
class PoolHotMinersAdapter(i: Int, list: List<CurrencyMinerTypeItemModel>?) : BaseQuickAdapter<CurrencyMinerTypeItemModel, BaseViewHolder>(i, list) {
    
    /**
     * Chooses the daily figure: true shows the closing price in a fixed red style, false shows
     * real income colored by sign.
     */
    var isClosePrice: Boolean = false

    /**
     * Read lazily on the first bind, when mContext is set. A later change to the setting is not
     * seen by this adapter instance.
     */
    private val moneyUnit: String by lazy {
        SharePreferenceUtils.getInstance(
            mContext
        ).getDefaultSetting("default_money_unit")
    }

    override fun convert(helper: BaseViewHolder, item: CurrencyMinerTypeItemModel) {

        helper.setText(R.id.tv_miner_type, item.getName())
            .setText(R.id.tv_power, item.getPower().toString() + " w | ")
            .setText(R.id.tv_percent_electric_charge, MinerMathUtils.formatDoubleWithMode(item.getElectrovalencePercent(), 2, 3, false) + "%")
            .setText(R.id.tv_miner_hash, item.getHashrate_unit_value().toString() + " " + item.getHashrate_unit_str())

            .setText(R.id.tv_day_electric_charge, moneyUnit + MinerMathUtils.formatGroupedTwo(item.getDayElectrovalence()))


        // The color test uses the same formatted string that is displayed, so the color always
        // matches the shown number.
        val percentElectrovalenceStr = MinerMathUtils.formatDoubleWithMode(item.getElectrovalencePercent(), 2, 3, false)
        // At 100 or more the charge is at least the whole income and gets red3. From 50 up to 100
        // it gets red5, and below 50 the default font color.
        if (percentElectrovalenceStr.toDouble() >= 100) {
            helper.setTextColor(R.id.tv_percent_electric_charge, ContextCompat.getColor(mContext, R.color.red3))
        } else if (percentElectrovalenceStr.toDouble() >= 50) {
            helper.setTextColor(R.id.tv_percent_electric_charge, ContextCompat.getColor(mContext, R.color.red5))
        } else {
            helper.setTextColor(R.id.tv_percent_electric_charge, ContextCompat.getColor(mContext, R.color.font_first))
        }

        if (isClosePrice) {
            // A unit longer than one character is left out of this field. "$" gives "$12.34",
            // while "USD" gives just "12.34".
            if (!TextUtils.isEmpty(moneyUnit) && moneyUnit.length > 1) {
                helper.setText(R.id.tv_day_earn, MinerMathUtils.formatSafeDecimal(item.getCloseCurrencyPrice(), true))
            } else {
                helper.setText(R.id.tv_day_earn, moneyUnit + MinerMathUtils.formatSafeDecimal(item.getCloseCurrencyPrice(), true))
            }

            helper.setTextColor(R.id.tv_day_earn, ContextCompat.getColor(mContext, R.color.red5))
            helper.setBackgroundRes(R.id.tv_day_earn, R.drawable.cornes_red6_20)
        } else {

            if (!TextUtils.isEmpty(moneyUnit) && moneyUnit.length > 1) {
                helper.setText(R.id.tv_day_earn, MinerMathUtils.formatGroupedTwo(item.getDayRealIncome()))
            } else {
                helper.setText(R.id.tv_day_earn, moneyUnit + MinerMathUtils.formatGroupedTwo(item.getDayRealIncome()))
            }

            // Zero income counts as a loss here and gets the red style, not the green one.
            if (item.getDayRealIncome() > 0) {
                helper.setTextColor(R.id.tv_day_earn, ContextCompat.getColor(mContext, R.color.green_tag))
                helper.setBackgroundRes(R.id.tv_day_earn, R.drawable.corners_green2_20)
            } else {
                helper.setTextColor(R.id.tv_day_earn, ContextCompat.getColor(mContext, R.color.red3))
                helper.setBackgroundRes(R.id.tv_day_earn, R.drawable.corners_miner_woker_real_hash_red_bg)
            }

        }


        // These ids raise the adapter's item-child click callback, so the host can tell a row tap
        // from a tap on the earnings field.
        helper.addOnClickListener(R.id.layout_root)
            .addOnClickListener(R.id.tv_day_earn)

    }

}
