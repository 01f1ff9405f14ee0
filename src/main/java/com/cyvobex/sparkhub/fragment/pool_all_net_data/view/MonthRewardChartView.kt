/*
 * Shows a stacked bar chart of daily rewards with four tappable legend rows (block, fee, mev,
 * uncle) that switch each series on or off. Callers pass the data to updateChart, which stores it
 * and rebuilds one stacked bar per item, using only the selected series. Each legend tap flips its
 * flag and calls updateChart again with the stored list. Tapping a bar creates or refreshes an
 * AllNetRewardView marker from the same list and flags. The nested formatters read the stored list
 * to turn x indices into date labels, shorten y values and hide bar labels.
 */
package com.cyvobex.sparkhub.fragment.pool_all_net_data.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.widget.chart.AllNetRewardView
import kotlinx.android.synthetic.main.view_month_reward_chart.view.*
import java.math.BigDecimal

/**
 * The four selection flags and rewardList are shared by the click listeners, updateChart, the
 * marker and the formatters, so they must stay in step.
 */
class MonthRewardChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflation has to come before setupClickListeners, because the synthetic view references
        // such as llBlock and chart resolve to children of the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.view_month_reward_chart, this)

        setupClickListeners()
    }

    /**
     * Legend texts come from the application-wide language model, so this must be called again
     * whenever that model changes.
     */
    fun updateLabels() {
        val languageModel = BaseApplication.instance.languageModel
        this.tvBlock.text = languageModel.str_block_reward
        this.tvFee.text = languageModel.str_fee_reward
        this.tvMev.text = languageModel.str_mev_reward
        this.tvUncleBlock.text = languageModel.str_uncle_reward
    }

    /**
     * Holds the list from the last updateChart call, so x index i always means rewardList[i] for
     * the formatters and the marker.
     */
    private var rewardList: List<RewardChartData> = emptyList()

    /**
     * All series start selected, and the listeners below never clear the last selected one.
     */
    private var blockSelected = true
    private var feeSelected = true
    private var mevSelected = true
    private var uncleBlockSelected = true

    fun setupClickListeners() {
        llBlock.setOnClickListener {
            if (blockSelected) {
                // A deselect only happens while another series is still selected, so tapping the
                // only visible series does nothing; each bar therefore keeps at least one stack
                // value and a matching color.
                if (feeSelected || mevSelected || uncleBlockSelected) {
                    icBlock.background =
                        ContextCompat.getDrawable(context, R.drawable.view_month_reward_unselected)
                    tvBlock.setTextColor(ContextCompat.getColor(context, R.color.font_second))
                    blockSelected = false
                    updateChart(rewardList)
                }
            } else {
                // Selecting again restores the series' own drawable and the primary text color,
                // then redraws with the stored list.
                icBlock.background = ContextCompat.getDrawable(context, R.drawable.view_month_reward_block)
                tvBlock.setTextColor(ContextCompat.getColor(context, R.color.font_first))
                blockSelected = true
                updateChart(rewardList)
            }
        }
        // Same rule as the block row: a deselect needs at least one other series still selected.
        llFee.setOnClickListener {
            if (feeSelected) {
                if (blockSelected || mevSelected || uncleBlockSelected) {
                    icFee.background = ContextCompat.getDrawable(context, R.drawable.view_month_reward_unselected)
                    tvFee.setTextColor(ContextCompat.getColor(context, R.color.font_second))
                    feeSelected = false
                    updateChart(rewardList)
                }
            } else {
                icFee.background = ContextCompat.getDrawable(context, R.drawable.view_month_reward_fee)
                tvFee.setTextColor(ContextCompat.getColor(context, R.color.font_first))
                feeSelected = true
                updateChart(rewardList)
            }
        }
        // Same toggle pattern for the mev series.
        llMev.setOnClickListener {
            if (mevSelected) {
                if (blockSelected || feeSelected || uncleBlockSelected) {
                    icMev.background = ContextCompat.getDrawable(context, R.drawable.view_month_reward_unselected)
                    tvMev.setTextColor(ContextCompat.getColor(context, R.color.font_second))
                    mevSelected = false
                    updateChart(rewardList)
                }
            } else {
                icMev.background = ContextCompat.getDrawable(context, R.drawable.view_month_reward_mev)
                tvMev.setTextColor(ContextCompat.getColor(context, R.color.font_first))
                mevSelected = true
                updateChart(rewardList)
            }
        }
        // Same toggle pattern for the uncle series.
        llUncleBlock.setOnClickListener {
            if (uncleBlockSelected) {
                if (blockSelected || feeSelected || mevSelected) {
                    icUncleBlock.background =
                        ContextCompat.getDrawable(context, R.drawable.view_month_reward_unselected)
                    tvUncleBlock.setTextColor(ContextCompat.getColor(context, R.color.font_second))
                    uncleBlockSelected = false
                    updateChart(rewardList)
                }
            } else {
                icUncleBlock.background =
                    ContextCompat.getDrawable(context, R.drawable.view_month_reward_uncle_block)
                tvUncleBlock.setTextColor(ContextCompat.getColor(context, R.color.font_first))
                uncleBlockSelected = true
                updateChart(rewardList)
            }
        }

        // The marker is built lazily on the first bar tap rather than in setupChart.
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e == null) {
                    return
                }
                // The first tap builds the marker from the current list and flags, which are
                // passed in the order block, fee, uncle, mev; later taps only push the newest list
                // and flags into the existing marker.
                if (chart.marker == null) {
                    AllNetRewardView(
                        context, rewardList, listOf(
                            blockSelected, feeSelected, uncleBlockSelected, mevSelected
                        )
                    ).apply {
                        setChartView(chart)
                    }.also { chart.marker = it }
                } else {
                    (chart.marker as AllNetRewardView).apply {
                        setList(rewardList)
                        setSelected(
                            listOf(
                                blockSelected, feeSelected, uncleBlockSelected, mevSelected
                            )
                        )
                    }
                }
            }

            // Clearing the selection leaves the marker as it is.
            override fun onNothingSelected() {

            }

        })
    }

    /**
     * Runs on every updateChart call, so all settings are applied again on each redraw, and the
     * 600 ms Y animation replays after every legend toggle.
     */
    private fun setupChart() {
        chart.setDrawBarShadow(false)
        chart.description.isEnabled = false

        // Once more than 60 values are visible, the library skips drawing value texts; ValueFormat
        // already returns empty labels.
        chart.setMaxVisibleValueCount(60)

        chart.setPinchZoom(false)
        chart.isDragEnabled = false

        chart.setDrawGridBackground(false)

        chart.setDoubleTapToZoomEnabled(false);

        chart.legend.isEnabled = false

        chart.setScaleEnabled(false)

        // Fit-bars pads the x range so the first and last bars are drawn whole.
        chart.setFitBars(true)
        chart.animateY(600)

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.valueFormatter = XValueFormat()
        // Starting the x axis at -0.5 leaves half a slot left of the bar at index 0.
        xAxis.setAxisMinimum(-0.5f)
        xAxis.textSize = 9f
        xAxis.textColor = ContextCompat.getColor(context, R.color.chart_xy_tag)
        xAxis.axisLineColor = ContextCompat.getColor(context, R.color.chart_zero_line)
        xAxis.gridColor = ContextCompat.getColor(context, R.color.chart_grid)

        // Only the left axis is shown; both axes start at 0 because reward values are stacked from
        // zero.
        chart.axisRight.apply {
            isEnabled = false
            axisMinimum = 0f
        }
        chart.axisLeft.apply {
            setDrawGridLines(false)
            setDrawAxisLine(true)
            axisMinimum = 0f
            textSize = 9f
            // Clearing a fixed maximum lets the left axis scale to the tallest stack of the
            // current data.
            resetAxisMaximum()
            valueFormatter = YValueFormat()
            textColor = ContextCompat.getColor(context, R.color.chart_xy_tag)
            axisLineColor = ContextCompat.getColor(context, R.color.chart_zero_line)
            gridColor = ContextCompat.getColor(context, R.color.chart_grid)
            zeroLineColor = ContextCompat.getColor(context, R.color.chart_zero_line)
            enableGridDashedLine(6f, 6f, 0f)
        }

    }

    /**
     * Stores the list first, so the listeners and formatters use it, then clears and reconfigures
     * the chart before adding the new entries.
     */
    fun updateChart(rewardChartDataList: List<RewardChartData>) {
        rewardList = rewardChartDataList
        chart.clear()
        setupChart()

        // Each item becomes one BarEntry at x = index, with its stack values in the fixed order
        // mev, uncle, fee, block; a null or non-numeric string counts as 0. For example, with all
        // series selected, mev "1.5" and block null give [1.5, uncle, fee, 0].
        val list = ArrayList<BarEntry>(rewardChartDataList.size).apply {
            rewardChartDataList.forEachIndexed { index, rewardChartData ->
                val float = ArrayList<Float>().apply {
                    if (mevSelected) {
                        add(rewardChartData.mevReward?.toFloatOrNull() ?: 0f)
                    }
                    if (uncleBlockSelected) {
                        add(rewardChartData.uncleBlockReward?.toFloatOrNull() ?: 0f)
                    }
                    if (feeSelected) {
                        add(rewardChartData.feeReward?.toFloatOrNull() ?: 0f)
                    }
                    if (blockSelected) {
                        add(rewardChartData.blockReward?.toFloatOrNull() ?: 0f)
                    }
                }
                add(BarEntry(index.toFloat(), float.toFloatArray()))
            }
        }

        // The colors are added in the same order and under the same flags as the stack values, so
        // each color lines up with its segment; with fee off, both lists hold three entries (mev,
        // uncle, block).
        val colors = ArrayList<Int>().apply {
            if (mevSelected) {
                add(ContextCompat.getColor(context, R.color.week_reward_chart_mev))
            }
            if (uncleBlockSelected) {
                add(ContextCompat.getColor(context, R.color.week_reward_chart_uncle_block))
            }
            if (feeSelected) {
                add(ContextCompat.getColor(context, R.color.week_reward_chart_fee))
            }
            if (blockSelected) {
                add(ContextCompat.getColor(context, R.color.week_reward_chart_block))
            }
        }

        // If a data set already exists, it is reused and refreshed in place; otherwise a new
        // BarData is built around one fresh set.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            val set1 = chart.data.getDataSetByIndex(0) as BarDataSet
            set1.values = list
            set1.setColors(colors)
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
            chart.invalidate()
        } else {
            // An empty label is enough here because the legend is disabled in setupChart.
            val set1 = BarDataSet(list, "")
            set1.setColors(colors)
            // ValueFormat blanks every bar and segment label.
            set1.valueFormatter = ValueFormat()

            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)

            chart.data = BarData(dataSets)
            chart.invalidate()
        }
    }

    /**
     * Amounts are kept as strings and only parsed in updateChart; total is not read in this file.
     * The date text is shown minus its first five characters.
     */
    class RewardChartData(
        val date: String?,
        val total: String?,
        val mevReward: String?,
        val blockReward: String?,
        val feeReward: String?,
        val uncleBlockReward: String?
    )

    inner class XValueFormat : ValueFormatter() {

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Any value at or past the list size gets no label; smaller values are truncated to an
            // index, so 2.7 shows the date of item 2.
            if (value >= rewardList.size) {
                return ""
            }
            return rewardList[value.toInt()].date?.substring(5) ?: ""
        }

    }

    inner class YValueFormat : ValueFormatter() {

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Labels of 1000 or more are divided by 1000 and rounded up to two decimals, so 1234
            // gives "1.24 k" and 2500 gives "2.5 k".
            if (value >= 1000) {
                val res = BigDecimal((value / 1000).toString()).setScale(
                    2, BigDecimal.ROUND_UP
                ).stripTrailingZeros().toPlainString() + " k"
                return res
            }
            // From 100 up to 1000, the decimals are dropped, so 456.7 gives "456".
            if (value >= 100) {
                return value.toInt().toString()
            }
            // From 1 up to 100, one decimal is kept, rounded up, so 2.34 gives "2.4" and 2.0 gives
            // "2".
            if (value >= 1) {
                val res =
                    BigDecimal(value.toString()).setScale(1, BigDecimal.ROUND_UP)
                        .stripTrailingZeros().toPlainString()
                return res
            }
            // From 0.01 up to 1, two decimals are kept, rounded up, so 0.123 gives "0.13".
            if (value >= 0.01) {
                val res =
                    BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_UP)
                        .stripTrailingZeros().toPlainString()
                return res
            }
            // Zero is returned directly, so the baseline reads "0" instead of a formatted
            // fraction.
            if (value == 0f) {
                return "0"
            }
            // Smaller values keep five decimals, rounded half up, so 0.001234 gives "0.00123".
            val res =
                BigDecimal(value.toString()).setScale(5, BigDecimal.ROUND_HALF_UP)
                    .stripTrailingZeros().toPlainString()
            return res
        }

    }

    inner class ValueFormat : ValueFormatter() {

        /**
         * Both overrides return an empty string, so no numbers are drawn on whole bars or on
         * stacked segments.
         */
        override fun getBarLabel(barEntry: BarEntry?): String {
            return ""
        }

        override fun getBarStackedLabel(value: Float, stackedEntry: BarEntry?): String {
            return ""
        }

    }

}
