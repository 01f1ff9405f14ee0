/*
 * A reward panel whose child views show daily rewards and a monthly chart, filled from the
 * activity-scoped PoolAllNetDataViewModel. The host must call bindActivity before any data
 * appears: it stores the activity that the lazy viewModel needs and starts observing
 * distributeLiveData. Each emitted RewardDistribute updates the daily view and is mapped entry by
 * entry into chart data.
 */
package com.cyvobex.sparkhub.fragment.pool_all_net_data.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.fragment.pool_all_net_data.PoolAllNetDataViewModel
import com.cyvobex.sparkhub.model.profit.RewardDistribute
import java.lang.ref.WeakReference

class AllRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Reading viewModel before bindActivity has set this throws, because the lazy initializer
     * needs it.
     */
    private lateinit var activity: AppCompatActivity

    /**
     * Scoped to the activity, so every view and fragment of that activity shares one instance and
     * its LiveData.
     */
    private val viewModel: PoolAllNetDataViewModel by lazy {
        ViewModelProvider(activity).get(PoolAllNetDataViewModel::class.java)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_all_reward, this)

        findViewById<DailyRewardView>(R.id.dailyReward).updateLanguageTexts()
        findViewById<MonthRewardChartView>(R.id.monthReward).updateLabels()

    }

    fun bindActivity(activityRef: WeakReference<AppCompatActivity>) {
        // If the referenced activity has already been collected, nothing is stored or observed.
        activityRef.get()?.let {
            this.activity = it
            observeRewards(it)
        }
    }

    fun refreshTexts(){
        findViewById<TextView>(R.id.tvTitle).text = BaseApplication.instance.mAppLanguageModel.str_net_income
        findViewById<TextView>(R.id.tvRewardTip).text = BaseApplication.instance.mAppLanguageModel.str_net_income_notice
        findViewById<DailyRewardView>(R.id.dailyReward).updateLanguageTexts()
    }

    fun observeRewards(activity: AppCompatActivity){
        // Using the activity as owner means updates arrive only while it is at least started, and
        // the observer is removed when it is destroyed.
        viewModel.distributeLiveData.observe(activity, Observer<RewardDistribute> {
            findViewById<DailyRewardView>(R.id.dailyReward).bindReward(it)

            // Each reward entry becomes one RewardChartData with its six values in the same order,
            // so an empty list gives the chart an empty input.
            findViewById<MonthRewardChartView>(R.id.monthReward).updateChart(
                it.list.map { reward ->
                    MonthRewardChartView.RewardChartData(
                        reward.date,
                        reward.amountValue,
                        reward.mevValue,
                        reward.blkValue,
                        reward.feeValue,
                        reward.uclValue
                    )
                }
            )
        })
    }
}
