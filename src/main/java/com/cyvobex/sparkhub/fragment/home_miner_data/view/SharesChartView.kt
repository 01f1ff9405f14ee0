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
import com.cyvobex.sparkhub.model.chart.ChartShareItem
import com.cyvobex.sparkhub.utils.CommonUtils
import com.cyvobex.sparkhub.widget.TimeSelectInChartView
import com.cyvobex.sparkhub.widget.chart.ChartXValueShareTimeFormat
import com.cyvobex.sparkhub.widget.chart.ChartYLineShareUnitValue
import com.cyvobex.sparkhub.widget.chart.MarkerViewShare
import kotlinx.android.synthetic.main.view_shares_chart_miner_data.view.*
import java.math.BigDecimal
import java.util.ArrayList

class SharesChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var chartListener: (period: String) -> Unit
    private var shareItems = mutableListOf<ChartShareItem>()
    private var timeRange = "d"
    private var selectedEntry: Entry? = null // Save selected entry
    private var highlight: Highlight? = null // Save selected highlight
    init {
        LayoutInflater.from(context).inflate(R.layout.view_shares_chart_miner_data, this, true)
    }

    // ********************************************************************************************
    // *********************** Chart Listener ****************************************************************
    // ********************************************************************************************

    /**
     * Binds the callback that loads the shares for a time range ("d", "w" or "m")
     * @param getSharesChartList
     * @param isVertical hides the title when true
     */
    fun bindChartListener(getSharesChartList: (String) -> Unit, isVertical: Boolean) {
        // chartListener is lateinit. It is assigned here, before initListeners registers the
        // handlers that invoke it, so no handler can reach it unassigned.
        chartListener = getSharesChartList

        if (isVertical) {
            tvShare.visibility = View.GONE
        } else {
            tvShare.visibility = View.VISIBLE
        }

        // initChart
        initChartStyle()
        // initListeners
        initListeners()
    }

    // ********************************************************************************************
    // *********************** update Data ****************************************************************
    // ********************************************************************************************


    /**
     * Update the data sets of the SharesChartView
     * @param listShare A list of ChartShareItem to be used as data sets for the SharesChartView
     */
    fun updateShares(listShare: List<ChartShareItem>) {
        // shareItems is refilled in place and never reassigned. The marker and the x-axis
        // formatter are therefore handed this same list instance each time.
        shareItems.clear()
        shareItems.addAll(listShare)
        if (listShare.isEmpty()) {
            // Clear marker from chart
            chartLineShare.marker = null
            // Hide line chart and show "no shares" layout
            layoutNoShare.visibility = View.VISIBLE
            chartLineShare.visibility = View.GONE
            // INVISIBLE keeps the bottom row's space in the layout, while the chart itself is
            // GONE.
            layoutShareBottom.visibility = View.INVISIBLE
        } else {
            // Update chart
            updateChart()
            // Show line chart and hide "no shares" layout
            layoutNoShare.visibility = View.GONE
            chartLineShare.visibility = View.VISIBLE
            layoutShareBottom.visibility = View.VISIBLE
        }
    }

    /**
     * Sets up the time range switch and the series check boxes
     */
    private fun initListeners() {
        //  Day chart, week chart, or month chart
        timeSelect.setSwitchListener { index ->
            when (index) {
                TimeSelectInChartView.SwitchIndex.FIRST -> {
                    // The callback runs only when the range actually changes, so tapping the
                    // current range does not reload.
                    if ("d" != timeRange) {
                        timeRange = "d"
                        chartListener.invoke(timeRange)
                    }
                }
                TimeSelectInChartView.SwitchIndex.SECOND -> {
                    if ("w" != timeRange) {
                        timeRange = "w"
                        chartListener.invoke(timeRange)
                    }
                }
                TimeSelectInChartView.SwitchIndex.THIRD -> {
                    if ("m" != timeRange) {
                        timeRange = "m"
                        chartListener.invoke(timeRange)
                    }
                }
            }
        }
        // Do the data selection for the validation box
        cbValidate.setOnClickListener {
            // The indices 0, 1 and 2 read below are the valid, delay and invalid series, in the
            // order createDataSets builds them. Both updateChart and showEntryDetails keep those
            // three sets first.
            if (chartLineShare == null || chartLineShare.lineData == null || chartLineShare.lineData.dataSets.size <= 0) {
                return@setOnClickListener
            }
            val localSets = chartLineShare.lineData.dataSets
            // The new box state comes from the current data sets, not from the click toggle. When
            // set 0 reports isVisible true, the box stays checked only if sets 1 and 2 both report
            // false. Otherwise it becomes checked.
            if (localSets[0].isVisible) {
                cbValidate.isChecked = !localSets[1].isVisible && !localSets[2].isVisible
            } else {
                cbValidate.isChecked = true
            }
            // If the other two sets both report isVisible false, the chart is not rebuilt and keeps its
            // current data.
            if (!localSets[1].isVisible && !localSets[2].isVisible) {
                return@setOnClickListener
            }
            updateChart()
        }
        // Perform data selection for the delay box
        cbDelay.setOnClickListener {
            if (chartLineShare == null || chartLineShare.lineData == null || chartLineShare.lineData.dataSets.size <= 0) {
                return@setOnClickListener
            }
            val localSets = chartLineShare.lineData.dataSets
            // Same rule as the valid box, with set 1 as this box's own series.
            if (localSets[1].isVisible) {
                cbDelay.isChecked = !localSets[0].isVisible && !localSets[2].isVisible
            } else {
                cbDelay.isChecked = true
            }
            if (!localSets[0].isVisible && !localSets[2].isVisible) {
                return@setOnClickListener
            }
            updateChart()
        }
        // Perform data selection for the invalidation box
        cbInvalidate.setOnClickListener {
            if (chartLineShare == null || chartLineShare.lineData == null || chartLineShare.lineData.dataSets.size <= 0) {
                return@setOnClickListener
            }
            val localSets = chartLineShare.lineData.dataSets
            // Same rule as the valid box, with set 2 as this box's own series.
            if (localSets[2].isVisible) {
                cbInvalidate.isChecked = !localSets[0].isVisible && !localSets[1].isVisible
            } else {
                cbInvalidate.isChecked = true
            }
            if (!localSets[0].isVisible && !localSets[1].isVisible) {
                return@setOnClickListener
            }
            updateChart()
        }
    }

    fun applyLanguage() {
        tvShare.text = BaseApplication.getInstance().getmAppLanguageModel().linechart_title_shares
        tvNoData.text = BaseApplication.getInstance().getmAppLanguageModel().empty_data
        cbValidate.text = BaseApplication.getInstance().getmAppLanguageModel().linechart_shares_valid
        cbDelay.text = BaseApplication.getInstance().getmAppLanguageModel().linechart_shares_stale
        cbInvalidate.text = BaseApplication.getInstance().getmAppLanguageModel().linechart_shares_invalid
        timeSelect.initLanguageValue(
            BaseApplication.getInstance().getmAppLanguageModel().popmenu_title_day,
            BaseApplication.getInstance().getmAppLanguageModel().popmenu_title_week,
            BaseApplication.getInstance().getmAppLanguageModel().popmenu_title_month
        )
    }

    /**
     * Reset the check box and the timeRange TimeSelectInChartView
     */
    fun resetFilters() {
        cbValidate.isChecked = true
        cbDelay.isChecked = true
        cbInvalidate.isChecked = true
        // timeRange is set to "d" before switching to FIRST. If switchIndex fires the switch
        // listener, its guard then sees "d" and does not invoke chartListener.
        timeRange = "d"
        timeSelect.switchIndex(TimeSelectInChartView.SwitchIndex.FIRST)
    }

    /**
     * Create and initialize a line chart
     * Draw chart with different styles
     */
    private fun initChartStyle() {
        chartLineShare.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight) {
                e?.let { entry ->
                    selectedEntry = entry
                    highlight = h
                    // Set the Marker view for the chart
                    if (chartLineShare.marker == null) {
                        val markerView = MarkerViewShare(
                            context,
                            shareItems,
                            cbValidate.isChecked,
                            cbDelay.isChecked,
                            cbInvalidate.isChecked
                        )
                        markerView.chartView = chartLineShare
                        chartLineShare.marker = markerView
                    } else {
                        val markerView = chartLineShare.marker as MarkerViewShare
                        markerView.setShareValiteShowFlag(cbValidate.isChecked)
                        markerView.setShareDelayShowFlag(cbDelay.isChecked)
                        markerView.setShareInvaliteShowFlag(cbInvalidate.isChecked)
                    }
                    // The value is truncated to Int and used directly as an index into shareItems
                    // by showEntryDetails.
                    val x = entry.x.toInt()
                    showEntryDetails(x)
                }
            }

            override fun onNothingSelected() {}
        })

        // Disable description text
        chartLineShare.description.isEnabled = false

        // No background
        chartLineShare.setDrawGridBackground(false)

        // No Legend
        chartLineShare.legend.isEnabled = false

        // Enable dragging
        chartLineShare.isDragEnabled = true

        // Disable double-tap to zoom
        chartLineShare.isDoubleTapToZoomEnabled = false

        // Disable scaling on the y-axis
        chartLineShare.setScaleYEnabled(false)
    }

    /**
     * Get the maximum Y-axis value
     * @return The maximum Y-axis value
     */
    private fun getMaxYValue(): Int {
        var maxY = 0
        var maxDelayValue = 0
        var maxInvalidValue = 0

        // Example item: valid 50, stale 5, invalid 5. This gives maxY 60, maxDelayValue 10 and
        // maxInvalidValue 5. Float sums are truncated by toInt, so 60.9 becomes 60.
        for (i in shareItems.indices) {
            val max = shareItems[i].validShares + shareItems[i].staleShares + shareItems[i].invalidShares
            val maxDelay = shareItems[i].staleShares + shareItems[i].invalidShares
            val maxInvalid = shareItems[i].invalidShares

            // Get the maximum value of a series
            maxY = Math.max(maxY, max.toInt())
            // Get the maximum delay series value
            maxDelayValue = Math.max(maxDelayValue, maxDelay.toInt())
            // Get the maximum value of the invalid series
            maxInvalidValue = Math.max(maxInvalidValue, BigDecimal(maxInvalid.toString()).toInt())
        }

        // The highest value is divided by 0.8 and truncated. With all boxes checked, 60 gives 75,
        // and 1 gives 1 because 1.25 truncates.
        val lay = if (cbValidate.isChecked && cbDelay.isChecked && cbInvalidate.isChecked) { // Take the maximum value of all series
            val yValue = maxOf(maxOf(maxY, maxInvalidValue), maxDelayValue)
            // When the chosen series' maximum is 0, the maximum over all three series is used
            // instead. If every item is zero, the result stays 0.
            if (yValue == 0) {
                maxOf(maxOf(maxY, maxInvalidValue), maxDelayValue).toDouble()
            } else {
                yValue.toDouble()
            }
        }else if (cbValidate.isChecked && cbDelay.isChecked) { // Take the largest value of the checked series
            val yValue = maxOf(maxY, maxDelayValue)
            if (yValue == 0) {
                maxOf(maxOf(maxY, maxInvalidValue), maxDelayValue).toDouble()
            } else {
                yValue.toDouble()
            }
        }else if (cbDelay.isChecked && cbInvalidate.isChecked) {
            val yValue = maxOf(maxInvalidValue, maxDelayValue)
            if (yValue == 0) {
                maxOf(maxOf(maxY, maxInvalidValue), maxDelayValue).toDouble()
            } else {
                yValue.toDouble()
            }
        }else if (cbValidate.isChecked && cbInvalidate.isChecked) {
            val yValue = maxOf(maxY, maxInvalidValue)
            if (yValue == 0) {
                maxOf(maxOf(maxY, maxInvalidValue), maxDelayValue).toDouble()
            } else {
                yValue.toDouble()
            }
        }else {
            // At most one series is checked: take the largest value of the valid, else the delay, else the invalid series
            val yValue = if (cbValidate.isChecked) maxY else if (cbDelay.isChecked) maxDelayValue else maxInvalidValue
            if (yValue == 0) {
                maxOf(maxOf(maxY, maxInvalidValue), maxDelayValue).toDouble()
            } else {
                yValue.toDouble()
            }
        }
        // Divide by 0.8 so the highest value sits at 80% of the axis
        return (lay / 0.8).toInt()
    }

    /**
     * Create the three line data sets with colors and fill drawables
     * @param isMax true when building the sets behind a selected point
     * @return A list of LineDataSets
     */
    private fun createDataSets(isMax: Boolean): List<LineDataSet> {
        val min1Values = ArrayList<Entry>()
        val min2Values = ArrayList<Entry>()
        val min3Values = ArrayList<Entry>()

        for (i in shareItems.indices) {
            // With valid checked, the value is valid + stale when delay is on. When delay is off,
            // it is valid + invalid if invalid is on, else valid alone. Example: 50/5/5 gives 55
            // in either case. With valid unchecked, no entry is added.
            val allData = if (cbValidate.isChecked) {
                shareItems[i].validShares + if (cbDelay.isChecked) {
                    shareItems[i].staleShares
                } else {
                    0f + if (cbInvalidate.isChecked) {
                        shareItems[i].invalidShares
                    } else {
                        0f
                    }
                }
            } else {
                null
            }
            if (allData != null) {
                min1Values.add(Entry(i.toFloat(), allData))
            }

            // This evaluates to staleShares whenever the delay box is checked. No entry is added
            // when it is unchecked.
            val delayData = if (cbDelay.isChecked) {
                0f + if (cbDelay.isChecked) {
                    shareItems[i].staleShares
                } else {
                    0f + if (cbInvalidate.isChecked) {
                        shareItems[i].invalidShares
                    } else {
                        0f
                    }
                }
            } else {
                null
            }
            if (delayData != null) {
                min2Values.add(Entry(i.toFloat(), delayData))
            }

            // Unlike the other two series, this one always gets an entry per item, 0 when
            // unchecked. Its list therefore never comes out shorter than shareItems.
            val invalidData = if (cbInvalidate.isChecked) {
                BigDecimal(shareItems[i].invalidShares.toString()).toInt()
            } else {
                0
            }
            // Entry x equals the item's index in shareItems.
            min3Values.add(Entry(i.toFloat(), invalidData.toFloat()))
        }


        // Create a line data set
        val min1Set = LineDataSet(min1Values, "New DataSet , (11)")
        min1Set.setLineWidth(1f)
        min1Set.setDrawValues(false)
        min1Set.setDrawCircles(false)
        // Set the mode of the stroke Mode
        min1Set.mode = LineDataSet.Mode.CUBIC_BEZIER
        min1Set.setHighLightColor(ContextCompat.getColor(context, R.color.chart_zero_line))
        min1Set.setDrawHorizontalHighlightIndicator(false)
        min1Set.setDrawVerticalHighlightIndicator(isMax)
        min1Set.setColor(ContextCompat.getColor(context, R.color.green_tag))
        min1Set.setDrawFilled(true)
        min1Set.fillDrawable =
            ContextCompat.getDrawable(context, R.drawable.line_filled_green)
        min1Set.setLineWidth(0.8f)

        val min2Set = LineDataSet(min2Values, "New DataSet , (21)")
        min2Set.setLineWidth(1f)
        min2Set.setHighLightColor(ContextCompat.getColor(context, R.color.chart_zero_line))
        min2Set.setDrawHorizontalHighlightIndicator(false)
        min2Set.setDrawVerticalHighlightIndicator(isMax)
        min2Set.setColor(ContextCompat.getColor(context, R.color.yellow_tag))
        min2Set.setLineWidth(0.8f)
        min2Set.setDrawValues(false)
        min2Set.setDrawCircles(false)
        min2Set.setDrawFilled(true)
        min2Set.fillDrawable =
            ContextCompat.getDrawable(context, R.drawable.line_filled_yellow)
        min2Set.mode = LineDataSet.Mode.CUBIC_BEZIER

        val min3Set = LineDataSet(min3Values, "New DataSet , (31)")
        min3Set.setLineWidth(1f)
        min3Set.setHighLightColor(ContextCompat.getColor(context, R.color.chart_zero_line))
        min3Set.setDrawHorizontalHighlightIndicator(false)
        min3Set.setDrawVerticalHighlightIndicator(isMax)
        min3Set.setColor(ContextCompat.getColor(context, R.color.red_tag))
        min3Set.setLineWidth(0.8f)
        min3Set.setDrawValues(false)
        min3Set.setDrawCircles(false)
        min3Set.setDrawFilled(true)
        min3Set.fillDrawable =
            ContextCompat.getDrawable(context, R.drawable.line_filled_red)
        min3Set.mode = LineDataSet.Mode.CUBIC_BEZIER
        val dataSets = mutableListOf<LineDataSet>()
        dataSets.add(min1Set)
        dataSets.add(min2Set)
        dataSets.add(min3Set)
        return dataSets
    }
    /**
     * Show an entry on the chart
     * @param i The index of the entry to show
     */
    private fun showEntryDetails(i: Int) {
        //Ensure data source is available
        if (CommonUtils.isEmpty(shareItems)) {
            // Only an empty list returns here. A non-empty list still needs i within
            // shareItems.indices, or the reads below throw.
            return
        }
        // Obtain the row element of the chart data
        val min1Values = ArrayList<Entry>()
        val min2Values = ArrayList<Entry>()
        val min3Values = ArrayList<Entry>()

        // Obtain data
        val m1 = shareItems[i].validShares + shareItems[i].staleShares + shareItems[i].invalidShares
        val m2 = shareItems[i].staleShares + shareItems[i].invalidShares
        val m3 = shareItems[i].invalidShares

        // One point per series at the selected index
        min1Values.add(Entry(i.toFloat(), m1))
        min2Values.add(Entry(i.toFloat(), m2))
        min3Values.add(Entry(i.toFloat(), m3))

        // Create a line data set
        val min1Set = LineDataSet(min1Values, "New DataSet , (1)")
        min1Set.setLineWidth(1f)
        min1Set.setDrawValues(false)
        min1Set.mode = LineDataSet.Mode.CUBIC_BEZIER
        min1Set.setHighLightColor(ContextCompat.getColor(context, R.color.chart_zero_line))
        min1Set.setDrawHorizontalHighlightIndicator(false)
        min1Set.setDrawVerticalHighlightIndicator(true)
        min1Set.setColor(ContextCompat.getColor(context, R.color.green_tag))
        min1Set.setLineWidth(0.8f)
        min1Set.setDrawCircles(true)
        min1Set.setDrawCircleHole(false)
        min1Set.setDrawFilled(true)
        min1Set.fillDrawable =
            ContextCompat.getDrawable(context, R.drawable.line_filled_green)
        min1Set.setCircleColor(ContextCompat.getColor(context, R.color.green_tag))


        val min2Set = LineDataSet(min2Values, "New DataSet , (2)")
        min2Set.setLineWidth(1f)
        min2Set.setHighLightColor(ContextCompat.getColor(context, R.color.chart_zero_line))
        min2Set.setDrawHorizontalHighlightIndicator(false)
        min2Set.setDrawVerticalHighlightIndicator(true)
        min2Set.setColor(ContextCompat.getColor(context, R.color.yellow_tag))
        min2Set.setLineWidth(0.8f)
        min2Set.setDrawValues(false)
        min2Set.mode = LineDataSet.Mode.CUBIC_BEZIER
        min2Set.setDrawCircles(true)
        min2Set.setDrawCircleHole(false)
        min2Set.setDrawFilled(true)
        min2Set.fillDrawable =
            ContextCompat.getDrawable(context, R.drawable.line_filled_yellow)
        min2Set.setCircleColor(ContextCompat.getColor(context, R.color.yellow_tag))


        val min3Set = LineDataSet(min3Values, "New DataSet , (3)")
        min3Set.setLineWidth(1f)
        min3Set.setHighLightColor(ContextCompat.getColor(context, R.color.chart_zero_line))
        min3Set.setDrawHorizontalHighlightIndicator(false)
        min3Set.setDrawVerticalHighlightIndicator(true)
        min3Set.setColor(ContextCompat.getColor(context, R.color.red_tag))
        min3Set.setLineWidth(0.8f)
        min3Set.setDrawValues(false)
        min3Set.mode = LineDataSet.Mode.CUBIC_BEZIER
        min3Set.setDrawCircles(true)
        min3Set.setDrawCircleHole(false)
        min3Set.setDrawFilled(true)
        min3Set.fillDrawable =
            ContextCompat.getDrawable(context, R.drawable.line_filled_red)
        min3Set.setCircleColor(ContextCompat.getColor(context, R.color.red_tag))

        // Only the data is replaced here. Axis settings and formatters stay as the last
        // updateChart left them, and no animation runs.
        val dataSets = createDataSets(true)
        // Apply the check box states to the series
        min1Set.setVisible(cbValidate.isChecked)
        dataSets[0].setVisible(cbValidate.isChecked)
        min2Set.setVisible(cbDelay.isChecked)
        dataSets[1].setVisible(cbDelay.isChecked)
        min3Set.setVisible(cbInvalidate.isChecked)
        dataSets[2].setVisible(cbInvalidate.isChecked)
        // The three full series must stay at indices 0 to 2, because the check box handlers read
        // those positions. The three single-point sets follow at 3 to 5.
        val setsTotal = mutableListOf<ILineDataSet>()
        setsTotal.add(dataSets[0])
        setsTotal.add(dataSets[1])
        setsTotal.add(dataSets[2])

        setsTotal.add(min1Set)
        setsTotal.add(min2Set)
        setsTotal.add(min3Set)
        // set the data
        val chartData = LineData(setsTotal)
        // Show chart data
        chartLineShare.data = chartData
    }

    /**
     * Render and fill with data
     */
    private fun updateChart() {
        // Clear marker
        chartLineShare.marker = null
        // The marker was cleared above, so the next selection rebuilds it against the current
        // boxes.
        val dataSets = createDataSets(false)
        // Apply the check box states to the series
        dataSets[0].setVisible(cbValidate.isChecked)
        dataSets[1].setVisible(cbDelay.isChecked)
        dataSets[2].setVisible(cbInvalidate.isChecked)
        val setsTotal = mutableListOf<ILineDataSet>()
        setsTotal.add(dataSets[0])
        setsTotal.add(dataSets[1])
        setsTotal.add(dataSets[2])

        // Set the maximum value on the Y-axis
        val maxY = getMaxYValue()

        // Set the properties of the chart
        val xAxis: XAxis = chartLineShare.xAxis
        // Axis setup runs on every updateChart, so the x formatter is rebuilt with the current
        // shareItems and timeRange. An empty updateShares skips updateChart and leaves the
        // previous formatter in place.
        xAxis.position = XAxis.XAxisPosition.BOTTOM // Axis position parameters
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.resetAxisMaximum()
        xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.chart_zero_line))

        xAxis.setLabelCount(5, true) // Set the number of labels to be displayed and force them to be neat
        xAxis.setTextSize(9f)
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.chart_xy_tag))
        xAxis.setDrawLabels(true)
        xAxis.setAvoidFirstLastClipping(true)

        // Formatting label string
        xAxis.valueFormatter =
            ChartXValueShareTimeFormat(
                shareItems, timeRange
            )
        val yAxis = chartLineShare.axisLeft
        yAxis.setLabelCount(6, false)
        yAxis.setAxisMinimum(0f)
        yAxis.setDrawAxisLine(false)
        yAxis.setDrawGridLines(true)
        yAxis.setDrawLimitLinesBehindData(true)
        yAxis.setGridColor(ContextCompat.getColor(context, R.color.chart_grid))
        yAxis.enableGridDashedLine(6f, 6f, 0f)
        yAxis.setZeroLineColor(ContextCompat.getColor(context, R.color.chart_zero_line))
        yAxis.setDrawZeroLine(true)
        yAxis.setZeroLineWidth(0.6f)
        yAxis.setAxisMaximum(maxY.toFloat())
        // Format the string of the Y-axis scale
        yAxis.valueFormatter =
            ChartYLineShareUnitValue(
                maxY.toDouble()
            )
        yAxis.setTextSize(9f)
        yAxis.setTextColor(ContextCompat.getColor(context, R.color.chart_xy_tag))

        val yAxisRight = chartLineShare.axisRight
        yAxisRight.isEnabled = false // whether to activate right side Y's axis

        // set the data
        val chartData = LineData(setsTotal)
        // set Data
        chartLineShare.data = chartData
        // Every rebuild, including each check box change, replays a 600 ms vertical animation.
        chartLineShare.animateY(600)
    }
}
