/*
 * Shows a line chart of miner counts per time slot, with a day/week/month switch above it. The
 * host must call setPeriodListener first, because it installs the chart's tap handling and the
 * switch callback. It then passes data to updateMiners, which stores it in the miners list and
 * either draws the full series or shows the empty-state layout. Tapping a point rebuilds the chart
 * data as one marked point plus the full series. Switching tabs only reports the new period code
 * through the callback, and the marker and x-axis formatter both receive the miners list.
 */
package com.cyvobex.sparkhub.fragment.home_miner_data.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.model.chart.ChartMinerItem
import com.cyvobex.sparkhub.widget.TimeSelectInChartView
import com.cyvobex.sparkhub.widget.chart.ChartXValueTimeFormat
import com.cyvobex.sparkhub.widget.chart.ChartYLineMinerUnitValue
import com.cyvobex.sparkhub.widget.chart.MarkViewMiner
import kotlinx.android.synthetic.main.view_online_machine_chart_miner_data.view.*
import kotlin.math.roundToInt

class OnlineMachineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Point i of every drawn series is miners[i], so chart x values are indices into this list. It
     * is also passed to MarkViewMiner and ChartXValueTimeFormat.
     */
    private val miners = arrayListOf<ChartMinerItem>()
    /**
     * The period code is "d", "w" or "m". It is passed to the x-axis formatter and reported to
     * periodListener.
     */
    private var period = "d"
    /**
     * This is lateinit, so reading it before setPeriodListener throws. The switch callback that
     * invokes it is only bound inside setPeriodListener.
     */
    private lateinit var periodListener: (period:String)->Unit

    init {
        LayoutInflater.from(context).inflate(R.layout.view_online_machine_chart_miner_data, this, true)
    }

    /**
     * Calling this again re-runs chart setup and re-registers the switch callback.
     */
    fun setPeriodListener(listener: (period:String) -> Unit){
        periodListener = listener

        setupChart()

        bindTimeSelect()
    }

    private fun bindTimeSelect() {
        // Each branch calls periodListener only when the period actually changes, so tapping the
        // tab that is already active does nothing.
        timeSelect.setSwitchListener {
            when (it) {
                TimeSelectInChartView.SwitchIndex.FIRST -> {
                    if ("d" != period) {
                        period = "d"
                        periodListener.invoke(period)
                    }
                }
                TimeSelectInChartView.SwitchIndex.SECOND -> {
                    if ("w" != period) {
                        period = "w"
                        periodListener.invoke(period)
                    }
                }
                TimeSelectInChartView.SwitchIndex.THIRD -> {
                    if ("m" != period) {
                        period = "m"
                        periodListener.invoke(period)
                    }
                }
                else -> {
                }
            }
        }
    }

    fun resetPeriod() {
        // period is set before the switch moves to FIRST. If switchIndex fires the switch
        // callback, the "d" guard stops periodListener from being called.
        period = "d"
        timeSelect.switchIndex(TimeSelectInChartView.SwitchIndex.FIRST)
    }

    fun applyLanguage() {
        tvMiner.text = BaseApplication.getInstance().getmAppLanguageModel().str_onlinemill
        timeSelect.initLanguageValue(
            BaseApplication.getInstance().getmAppLanguageModel().popmenu_title_day,
            BaseApplication.getInstance().getmAppLanguageModel().popmenu_title_week,
            BaseApplication.getInstance().getmAppLanguageModel().popmenu_title_month
        )
    }

    private fun setupChart() {
        chartLineMiners.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight) {
                if (e != null) {
                    // The marker is built on the first selection after a redraw, because
                    // drawAllMiners clears it.
                    if (chartLineMiners.marker == null) {
                        val mv = MarkViewMiner(context, miners)
                        mv.chartView = chartLineMiners
                        chartLineMiners.marker = mv
                    }
                    // e.x is the index that createLineDataSet gave the point, so it indexes miners
                    // directly.
                    highlightMiner(e.x.toInt())
                }
            }

            override fun onNothingSelected() {

            }

        })
        chartLineMiners.description.setEnabled(false)
        chartLineMiners.setDrawGridBackground(false)
        chartLineMiners.legend.setEnabled(false)
        chartLineMiners.setDragEnabled(true)
        chartLineMiners.setDoubleTapToZoomEnabled(false)
        chartLineMiners.setScaleYEnabled(false)
    }

    /**
     * Builds the full series from miners and hands it to step3 with the highest and lowest counts.
     * miners must not be empty, because miners[0] seeds the minimum. For counts [3, 7, 5] it
     * reports maxTotal 7 and minTotal 3. fill only toggles the vertical highlight line, and area
     * filling is always on.
     */
    private fun createLineDataSet(fill: Boolean, step3: (maxTotal: Int, minTotal: Int, set1: LineDataSet) -> Unit) {
        val values = arrayListOf<Entry>()
        var maxTotal = 0
        // The minimum starts from the first count, while the maximum starts from 0.
        var minTotal = miners[0].count
        for (i in 0 until miners.size) {
            if (miners[i].count > maxTotal) {
                maxTotal = miners[i].count
            }
            if (miners[i].count < minTotal) {
                minTotal = miners[i].count
            }
            values.add(Entry(i.toFloat(), miners[i].count.toFloat()))
        }

        val set1: LineDataSet
        set1 = LineDataSet(values, "New DataSet , (1)")
        set1.setLineWidth(1f)
        set1.setDrawValues(false)
        set1.setDrawCircles(false)

        set1.setColor(ContextCompat.getColor(context, R.color.green_tag))
        set1.setLineWidth(0.8f)
        set1.setCircleColor(ContextCompat.getColor(context, R.color.green_tag))
        set1.setCircleRadius(5f)
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER)
        set1.setHighLightColor(ContextCompat.getColor(context, R.color.chart_zero_line))
        set1.setDrawHorizontalHighlightIndicator(false)
        set1.setDrawVerticalHighlightIndicator(fill)
        set1.setDrawFilled(true)
        set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.line_filled_green))
        // set data
        step3.invoke(maxTotal, minTotal, set1)
    }

    /**
     * Shows the whole series unselected and sets up both axes from the series extremes.
     */
    private fun drawAllMiners() {
        // Dropping the marker makes the next tap build a fresh MarkViewMiner.
        chartLineMiners.marker = null
        createLineDataSet(false) { maxTotal, minTotal, set1 ->
            val dataSets = arrayListOf<ILineDataSet>()
            dataSets.add(set1)

            // x-axis
            val xAxis = chartLineMiners.xAxis
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(true)
            xAxis.resetAxisMaximum()
            xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.chart_zero_line))

            xAxis.setLabelCount(5, true)
            xAxis.setTextSize(9f)
            xAxis.setTextColor(ContextCompat.getColor(context, R.color.chart_xy_tag))
            xAxis.setDrawLabels(true)
            xAxis.setAvoidFirstLastClipping(true)
            // A new formatter is created each draw so that it gets the current period.
            xAxis.setValueFormatter(ChartXValueTimeFormat(miners, period))

            // y-axis
            var minValue = 0
            // The y-axis floor is 80% of the lowest count when that count exceeds 5, otherwise 0.
            // Examples: minTotal 50 gives 40, and minTotal 5 gives 0.
            if(minTotal>5) minValue = (minTotal.toFloat()*0.8).roundToInt()
            val axis = chartLineMiners.axisLeft
            axis.setLabelCount(6, false)
            axis.setAxisMinimum(minValue.toFloat())
            axis.setDrawAxisLine(false)
            axis.setDrawGridLines(true)
            axis.setDrawLimitLinesBehindData(true)
            axis.setGridColor(ContextCompat.getColor(context, R.color.chart_grid))
            axis.enableGridDashedLine(6f, 6f, 0f)
            axis.setZeroLineColor(ContextCompat.getColor(context, R.color.chart_zero_line))
            axis.setDrawZeroLine(true)
            axis.setZeroLineWidth(0.6f)
            // Dividing by 0.95 leaves the top count at 95% of the axis height, so maxTotal 95
            // gives a ceiling of 100.
            axis.setAxisMaximum(maxTotal/0.95f)
            axis.setTextColor(ContextCompat.getColor(context, R.color.chart_xy_tag))
            axis.setValueFormatter(ChartYLineMinerUnitValue())
            // right yaxis
            chartLineMiners.axisRight.setEnabled(false)

            chartLineMiners.setData(LineData(dataSets))
            chartLineMiners.animateY(600)
        }
    }

    /**
     * Replaces the chart data with a single-point set at the tapped index, drawn as a solid
     * circle, followed by the full series with its vertical highlight line on. highlighted must be
     * a valid index into miners.
     */
    private fun highlightMiner(highlighted: Int) {
        if (miners.isEmpty()) {
            return
        }

        createLineDataSet(true) { _, _, set3 ->
            val values = arrayListOf<Entry>()
            values.add(Entry(highlighted.toFloat(), miners[highlighted].count.toFloat()))

            val set1: LineDataSet
            set1 = LineDataSet(values, "New DataSet , (1)")
            set1.setLineWidth(1f)
            set1.setDrawValues(false)
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER)
            set1.setHighLightColor(ContextCompat.getColor(context, R.color.chart_zero_line))
            set1.setDrawHorizontalHighlightIndicator(false)
            set1.setDrawVerticalHighlightIndicator(true)

            set1.setColor(ContextCompat.getColor(context, R.color.green_tag))
            set1.setLineWidth(0.8f)
            set1.setDrawCircles(true)
            set1.setDrawCircleHole(false)
            set1.setCircleColor(ContextCompat.getColor(context, R.color.green_tag))

            val dataSets = arrayListOf<ILineDataSet>()
            dataSets.add(set1)
            dataSets.add(set3)

            // There is no animateY here, so selecting a point swaps the data without replaying the
            // entry animation. The single-point view stays until drawAllMiners runs again.
            chartLineMiners.setData(LineData(dataSets))
        }
    }



    /**
     * Copies the list into miners, so any later change to listShare does not reach the chart.
     */
    fun updateMiners(listShare: List<ChartMinerItem>) {
        miners.clear()
        miners.addAll(listShare)

        // The empty case never reaches drawAllMiners, whose createLineDataSet reads miners[0].
        if(listShare.isEmpty()){
            layoutNoMiner.visibility = View.VISIBLE
            chartLineMiners.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the space reserved for the count layout.
            layoutMinerNumber.visibility = View.INVISIBLE
        }else{
            drawAllMiners()
            layoutNoMiner.visibility = View.GONE
            chartLineMiners.visibility = View.VISIBLE
            layoutMinerNumber.visibility = View.VISIBLE
        }
    }


}
