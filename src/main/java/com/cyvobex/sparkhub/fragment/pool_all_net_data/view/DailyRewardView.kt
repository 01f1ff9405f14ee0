/*
 * Shows a reward summary as a LinearLayout that inflates view_daily_reward and fills it from a
 * RewardDistribute. updateLanguageTexts sets the labels from the app's language model, and
 * bindReward sets the values. Every percentage is cut to two decimals, not rounded, and loses
 * trailing zeros. A negative change shows a red down icon and red text; zero or a positive change
 * shows green.
 */
package com.cyvobex.sparkhub.fragment.pool_all_net_data.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.model.profit.RewardDistribute
import kotlinx.android.synthetic.main.view_daily_reward.view.*
import java.math.BigDecimal

class DailyRewardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context,attrs,defStyleAttr){
    init {
        // Inflating with this as root attaches the layout's children to this view, so the
        // synthetic view references below resolve.
        LayoutInflater.from(context).inflate(R.layout.view_daily_reward,this)
    }
    fun updateLanguageTexts() {
        val languageModel = BaseApplication.instance.languageModel

        tvDailyRewardTitle.text = languageModel.str_24hour_income.replace("{0}", "ETH")
        // The "{0}" placeholder is removed here, while the 24-hour title fills it with "ETH".
        tvDailyRewardRateTitle.text = languageModel.str_vsLp.replace("{0}","")

        tvMevReward.text = languageModel.str_mev_reward
        tvFeeReward.text = languageModel.str_fee_reward
        tvBlockReward.text = languageModel.str_block_reward
        tvUncleBlockReward.text = languageModel.str_uncle_reward

        tvWeekRewardTitle.text = languageModel.str_weekly_reward+"(ETH)"
        tvWeekRewardRateTitle.text = languageModel.str_vsLp.replace("{0}","")

    }
    /**
     * A rate is set only when its value parses as a float. Otherwise the view keeps the text and
     * colour it already had.
     */
    fun bindReward(reward: RewardDistribute) {
        tvTotalDailyReward.text = reward.latelyData?.amountValue

        // Compare the latest amount with the one before it
        if (reward.list.size >= 2) {
            // The second-to-last list entry is the base for the day-over-day change. A list with
            // fewer than two entries skips the change.
            val yesterdayAmount = reward.list[reward.list.size - 2].amountValue?.toFloatOrNull()
            // A zero base is skipped, so the division below never divides by zero.
            if (yesterdayAmount != null && yesterdayAmount != 0f) {
                reward.latelyData?.amountValue?.toFloatOrNull()?.let { todayAmount ->
                    val value = (todayAmount - yesterdayAmount) * 100 / yesterdayAmount
                    // For example, today 105.5 and base 100 give 5.5, shown as "5.5%". A value of
                    // -1.239 is cut toward zero to "-1.23%".
                    tvDailyRewardValue.text = value.toString().toBigDecimal().setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "%"
                    if (value < 0) {
                        ivDailyRewardRate.background = ContextCompat.getDrawable(context, R.mipmap.icon_red_down)
                        tvDailyRewardValue.setTextColor(ContextCompat.getColor(context, R.color.red_tag))
                    } else {
                        ivDailyRewardRate.background = ContextCompat.getDrawable(context, R.mipmap.icon_green_up)
                        tvDailyRewardValue.setTextColor(ContextCompat.getColor(context, R.color.green_tag))
                    }
                }
            }
        }


        //周预计收入
        tvTotalWeekReward.text = reward.weekData?.amountValue
        // The weekly ratio is a fraction, so 0.0512 is shown as "5.12%". Its sign picks the icon
        // and colour, as for the daily change.
        reward.weekData?.ratio?.toFloatOrNull()?.let { ratio ->
            tvWeekRewardValue.text = (ratio*100).toString().toBigDecimal().setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "%"
            if (ratio < 0) {
                ivWeekRewardRate.background = ContextCompat.getDrawable(context, R.mipmap.icon_red_down)
                tvWeekRewardValue.setTextColor(ContextCompat.getColor(context, R.color.red_tag))
            } else {
                ivWeekRewardRate.background = ContextCompat.getDrawable(context, R.mipmap.icon_green_up)
                tvWeekRewardValue.setTextColor(ContextCompat.getColor(context, R.color.green_tag))
            }
        }

        // The four reward shares below come from latelyData. Each is a fraction scaled by 100 and
        // shown with no colour or icon.
        reward.latelyData?.mevR?.toFloatOrNull()?.let { value ->
            tvMevRewardValue.text = (value*100).toString().toBigDecimal().setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "%"
        }

        reward.latelyData?.feeR?.toFloatOrNull()?.let { value ->
            tvFeeRewardValue.text = (value*100).toString().toBigDecimal().setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "%"
        }

        reward.latelyData?.blkR?.toFloatOrNull()?.let { value ->
            tvBlockRewardValue.text = (value*100).toString().toBigDecimal().setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "%"
        }

        // If uclR is missing or does not parse, the uncle reward label stays as it was.
        reward.latelyData?.uclR?.toFloatOrNull()?.let { value ->
            tvUncleBlockRewardValue.text = (value*100).toString().toBigDecimal().setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "%"
        }
    }
}
