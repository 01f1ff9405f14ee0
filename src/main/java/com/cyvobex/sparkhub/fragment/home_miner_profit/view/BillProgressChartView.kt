/*
 * Renders a bar chart of bill amounts alongside a current-balance bar and a fixed placeholder bar,
 * with a two-option switch choosing how the bill bars are computed. setBillProgress stores the
 * list and the balance, resizes the chart to the entry count, then calls updateChartData. The
 * switch listener updates switchIndex and calls the same method. updateChartData builds the
 * BarData once, with the bill set at index 0 and the placeholder at index 1; later calls only
 * replace their entries, so that order must hold. X positions are fixed: 1 for the placeholder, 2
 * for the balance and 3 onward for bills, matching the labels in BillProgressXAxisFormatValue.
 */
package com.cyvobex.sparkhub.fragment.home_miner_profit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.model.profit.BillProgress
import com.cyvobex.sparkhub.widget.TimeSelectTwoChartView
import kotlinx.android.synthetic.main.view_bill_progress_chart.view.*
import java.math.BigDecimal

class BillProgressChartView : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflating must come first because the synthetic view references used by the following
        // calls resolve into this layout. Kotlin runs the property initializers below before this
        // constructor body, so the fields are already set when the listener is attached.
        LayoutInflater.from(context).inflate(R.layout.view_bill_progress_chart, this, true)
        initLanguage()
        initSwitchListener()
        configureChart()
    }

    private var billProgressList: List<BillProgress> = emptyList()
    private var currentBalance: Double = 0.0

    /**
     * Public so callers can refresh the texts after a language change. When the application's
     * language model is null, nothing is updated.
     */
    fun applyLanguage() {
        BaseApplication.instance.mAppLanguageModel?.let { languageModel ->
            tvTitle.text = languageModel.barchart_title_process
            tvHint.text = languageModel.barchart_desc_process
            timeSelect.initLanguageValue(languageModel.picker_title_daily, languageModel.picker_title_accumulative)
        }
    }

    private fun initLanguage() {
        applyLanguage()
    }

    private fun configureChart() {
        chart.setDrawBarShadow(false)
        chart.description.isEnabled = false
        chart.setMaxVisibleValueCount(60)
        chart.setPinchZoom(false)
        chart.isDragEnabled = false
        chart.setDrawGridBackground(false)
        chart.isDoubleTapToZoomEnabled = false
        chart.setFitBars(true)
        chart.animateY(2500)

        chart.legend.isEnabled = false
        chart.setScaleEnabled(false)
        chart.setVisibleXRangeMaximum(15f)

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        // Starting the axis at 0.5 leaves half a unit of margin before the placeholder bar at x =
        // 1, whose width is 0.4.
        xAxis.axisMinimum = 0.5f       // margin
        xAxis.textSize = 9f
        xAxis.textColor = ContextCompat.getColor(context, R.color.chart_xy_tag)
        xAxis.axisLineColor = ContextCompat.getColor(context, R.color.chart_zero_line)
        xAxis.gridColor = ContextCompat.getColor(context, R.color.chart_grid)

        val axisLeft = chart.axisLeft
        // Bar data sets depend on the left axis by default, so this hidden axis's minimum of 0
        // still anchors the bars at zero.
        axisLeft.isEnabled = false
        axisLeft.axisMinimum = 0f

        val axisRight = chart.axisRight
        axisRight.setDrawAxisLine(false)
        axisRight.setDrawGridLines(true)

        axisRight.axisMinimum = 0f
        axisRight.textSize = 9f
        // Lets the right axis maximum follow the data instead of a fixed value.
        axisRight.resetAxisMaximum()

        axisRight.textColor = ContextCompat.getColor(context, R.color.chart_xy_tag)
        axisRight.axisLineColor = ContextCompat.getColor(context, R.color.chart_zero_line)
        axisRight.gridColor = ContextCompat.getColor(context, R.color.chart_grid)
        axisRight.zeroLineColor = ContextCompat.getColor(context, R.color.chart_zero_line)

        axisRight.enableGridDashedLine(6f, 6f, 0f)
    }

    fun setBillProgress(billProgressList: List<BillProgress>, currentBalance:Double) {
        this.billProgressList = billProgressList
        this.currentBalance = currentBalance

        var layoutParams = chart.layoutParams as LayoutParams
        // The height grows by 25 dp per bill plus 75 dp for the extra slots. For example, 4 bills
        // give (4 + 3) * 25 = 175 dp, converted to pixels.
        layoutParams.height = SizeUtils.dp2px(billProgressList.size.plus(3) * 25f)
        chart.layoutParams = layoutParams

        updateChartData()
    }

    /**
     * The selected switch option. FIRST, the default, plots differences between consecutive bills;
     * any other value plots each bill's full amount.
     */
    private var switchIndex : TimeSelectTwoChartView.SwitchIndex = TimeSelectTwoChartView.SwitchIndex.FIRST

    fun initSwitchListener() {
        // Each switch change recomputes the bars from the stored list and balance without resizing
        // the chart.
        timeSelect.setSwitchListener { switch ->
            switchIndex = switch
            updateChartData()
        }
    }

    private fun updateChartData() {
        // The two labels beyond the bill count cover the placeholder and balance positions. The
        // formatter is rebuilt with the current list so that bill labels match the new data.
        chart.xAxis.labelCount = billProgressList.size + 2
        chart.xAxis.valueFormatter = BillProgressXAxisFormatValue(billProgressList)

        // The first call builds both sets. The else branch casts by index and relies on this
        // order: bills at index 0, placeholder at index 1.
        if (chart.data == null || chart.data.dataSetCount <= 0) {
            // The placeholder bar sits at x = 1, which the axis formatter labels with the
            // threshold text, and has a fixed height of 0.1.
            val emptyValues = listOf(BarEntry(1f, 0.1f))
            val emptySet = BarDataSet(emptyValues, "")
            emptySet.color = ContextCompat.getColor(context, R.color.colorPrimary)

            val values = getValueList()
            val set = BarDataSet(values, "")
            set.color = ContextCompat.getColor(context, R.color.green_tag)
            val dataSets = arrayListOf<IBarDataSet>()
            dataSets.add(set)
            dataSets.add(emptySet)

            val data = BarData(dataSets)
            data.setValueTextSize(10f)
            data.setValueTextColor(ContextCompat.getColor(context, R.color.font_third))
            data.barWidth = 0.4f
            data.setValueFormatter(BillProgressValueFormat())

            chart.data = data
        } else {
            // Later calls replace entries in place and notify both the data and the chart, so that
            // axis ranges are recomputed before redrawing.
            val emptySet = chart.data.getDataSetByIndex(1) as BarDataSet
            emptySet.values = listOf(BarEntry(1f, 0.1f))

            var set1 = chart.data.getDataSetByIndex(0) as BarDataSet
            set1.values = getValueList()

            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
            chart.invalidate()
        }
    }

    // Bills are placed from x = 3 on; x = 2 holds the current balance.
    private fun getValueList() : MutableList<BarEntry> {
        // An empty list yields only the balance bar at x = 2.
        val list = billProgressList.toMutableList()

        var values = mutableListOf<BarEntry>()

        when (switchIndex) {
            TimeSelectTwoChartView.SwitchIndex.FIRST -> {

                // Each bar shows the difference to the following entry; the last one its full amount.
                values.addAll(list.mapIndexed { index, data ->
                    var value = 0f
                    if (index == list.size - 1) {
                        // Amounts are scaled down by 10^18; this division always terminates
                        // because the divisor is a power of ten.
                        value = (BigDecimal(data.amount).divide(BigDecimal.TEN.pow(18))).toFloat()
                    } else {
                        // Example: amounts 5e18 followed by 2e18 give bars of 3 and 2.
                        val subtend = BigDecimal(data.amount).subtract(BigDecimal(list[index+1].amount))
                        value = subtend.divide(BigDecimal.TEN.pow(18)).toFloat()
                    }

                    BarEntry(index.plus(3).toFloat(), value)
                })
            }
            else -> {
                values.addAll(list.mapIndexed { index, data ->
                    var value = 0f
                    // A failing conversion is printed and leaves that bar at 0 instead of aborting
                    // the whole list.
                    try {
                        value = (BigDecimal(data.amount).divide(BigDecimal.TEN.pow(18))).toFloat()
                    }catch (e:Exception) {
                        e.printStackTrace()
                    }

                    BarEntry(index.plus(3).toFloat(), value)
                })
            }
        }

        // The balance is placed before the bills, so entries stay ordered by x.
        values.add(0, BarEntry(2f, currentBalance.toFloat()))

        return values
    }
}
