/*
 * Draws a miner's hashrate history as an MPAndroidChart line chart: a real-time and a mean series,
 * plus a local series when the miner's currency is "ETH". A host calls bind to store the miner and
 * a range callback, uses setUnit and initLanguage for labels, then calls setShareItems. Non-empty
 * data goes through updateChart, which gets the line sets from buildChartData and the Y-axis top
 * from computeAxisRange. The three show flags and shareItems are shared by every drawing path.
 * Legend taps flip a flag and rebuild the chart, and a tapped value makes showPoint append
 * single-point sets after the line sets. The day/week/month switcher redraws nothing itself; it
 * only passes the new range code to the callback.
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
import com.cyvobex.sparkhub.model.chart.ChartShareItem
import com.cyvobex.sparkhub.reactnative.RNSeachHistoryEntity
import com.cyvobex.sparkhub.utils.CommonUtils
import com.cyvobex.sparkhub.utils.MinerMathUtils
import com.cyvobex.sparkhub.widget.TimeSelectInChartView
import com.cyvobex.sparkhub.widget.chart.ChartXValueShareTimeFormat
import com.cyvobex.sparkhub.widget.chart.ChartYLineHashUnitValue
import com.cyvobex.sparkhub.widget.chart.CustomLineChart
import com.cyvobex.sparkhub.widget.chart.MarkerViewHash
import kotlinx.android.synthetic.main.view_hash_chart_miner_data.view.*

class HashChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    // Inflating with attachToRoot = true makes the layout's views children of this LinearLayout,
    // so the synthetic view properties used below resolve against it.
    init {
        // Inflate view layout
        LayoutInflater.from(context).inflate(R.layout.view_hash_chart_miner_data, this, true)
    }

    /**
     * Last selected chart point
     */
    private var selectedEntry: Entry? = null
    // Highlight reported with the last selection, stored alongside selectedEntry.
    private var highlight: Highlight? = null

    // Unit code given to MinerMathUtils.scaleToUnitTrimmed for every plotted value and to the
    // Y-axis formatter; only setUnit changes it, so it takes effect on the next rebuild.
    private var unit: String = ""
    // Suffix shown after unit in the header label and handed to the marker when a marker is
    // created.
    private var baseUnit: String = ""

    // Range code, one of "d", "w" or "m". The switcher compares against it to skip repeat
    // requests, and updateChart passes it to the X-axis formatter.
    private var timeRange: String = "d"
    // Visibility flags for the real-time, mean and local series. buildChartData, showPoint,
    // computeAxisRange and the marker read them, and only the legend taps and resetToDefault
    // change them.
    private var showCurrent: Boolean = true
    private var showEvery: Boolean = true
    private var showLocal: Boolean = true

    // Miner whose currency picks the layout: "ETH" gets three series and the local legend entry,
    // any other value gets two. While null, non-empty data is not drawn, and legend taps change
    // flags and icons without rebuilding.
    private var minerEntity: RNSeachHistoryEntity? = null
    // Range callback. It is lateinit, so a switcher change before bind would throw
    // UninitializedPropertyAccessException.
    private lateinit var minerChartList: (String) -> Unit

    // Data points in display order. The item at position i is plotted at x = i in every series,
    // which lets a selected entry's x serve as an index back into this list.
    private val shareItems: MutableList<ChartShareItem> = mutableListOf()

    /**
     * Bind data to the view and set click listeners
     */
    fun bind(entity: RNSeachHistoryEntity?, getMinerChartList: (String) -> Unit) {
        // Both fields are stored before setupListeners runs, because the switcher listener it
        // registers calls minerChartList.
        minerEntity = entity
        minerChartList = getMinerChartList

        // Runs on every bind call; the selection listener and click listeners are set again, each
        // replacing the previous one.
        setupChart()
        setupListeners()
    }

    /**
     * Update data for chart
     */
    fun setShareItems(listHash: List<ChartShareItem>) {
        // Items are copied into this view's own list, so later structural changes to listHash do
        // not reach the chart.
        shareItems.clear()
        shareItems.addAll(listHash)

        // Empty data shows the no-data layout and hides the chart; the bottom legend is made
        // INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (shareItems.isEmpty()) {
            layoutNoHash.visibility = View.VISIBLE
            chartLineHash.visibility = View.GONE
            layoutHashBottom.visibility = View.INVISIBLE
        } else {
            // Non-empty data is drawn only once a miner has been set through bind or
            // resetToDefault; otherwise the three areas keep their previous visibility.
            minerEntity?.let {
                updateChart(it)
                layoutNoHash.visibility = View.GONE
                chartLineHash.visibility = View.VISIBLE
                layoutHashBottom.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reset chart to default state
     */
    fun resetToDefault(entity: RNSeachHistoryEntity?) {
        // Only state is reset here; nothing is redrawn until updateChart runs again, for example
        // through setShareItems.
        this.minerEntity = entity

        // All three series are switched back on, so the next rebuild shows every line and colored
        // legend icons.
        showLocal = true
        showEvery = true
        showCurrent = true
        timeRange = "d"

        // timeRange is already "d" at this point, so if switchIndex fires the switch listener, the
        // "d" branch sees no change and does not call minerChartList.
        timeSelect.switchIndex(TimeSelectInChartView.SwitchIndex.FIRST)
    }

    /**
     * Set unit
     */
    fun setUnit(unit: String, baseUnit: String) {
        // An existing marker keeps the baseUnit it was built with until updateChart clears it.
        this.unit = unit
        this.baseUnit = baseUnit

        // Example: unit "T" and baseUnit "H/s" give the label "(TH/s)".
        tvComputerUnit1.text = "($unit$baseUnit)"
    }

    /**
     * Apply localized texts
     */
    fun initLanguage() {
        // Set top title of the chart
        tvHash.text = BaseApplication.getInstance().getmAppLanguageModel().linechart_title_hashrate

        // Set no data string
        tvNoData1.text = BaseApplication.getInstance().getmAppLanguageModel().empty_data

        // Set subtitles of the bottom button
        tvOnetime.text = BaseApplication.getInstance().getmAppLanguageModel().linechart_hashrate
        tvAvenue.text = BaseApplication.getInstance().getmAppLanguageModel().linechart_meanhashrate
        tvLocal.text = BaseApplication.getInstance().getmAppLanguageModel().linechart_localhashrate

        // Set info for choose data switcher
        timeSelect.initLanguageValue(
            BaseApplication.getInstance().getmAppLanguageModel().popmenu_title_day,
            BaseApplication.getInstance().getmAppLanguageModel().popmenu_title_week,
            BaseApplication.getInstance().getmAppLanguageModel().popmenu_title_month
        )
    }

    /**
     * Set listeners for user interactions
     */
    private fun setupListeners() {
        // Set selection event
        timeSelect.setSwitchListener {
            // Each branch requests data only when the range actually changes, so tapping the tab
            // that is already selected does nothing. timeRange is updated before the callback, so
            // the X-axis formatter built by the next updateChart uses the new range.
            when (it) {
                TimeSelectInChartView.SwitchIndex.FIRST -> {
                    if ("d" != timeRange) {
                        timeRange = "d"
                        minerChartList(timeRange)
                    }
                }
                TimeSelectInChartView.SwitchIndex.SECOND -> {
                    if ("w" != timeRange) {
                        timeRange = "w"
                        minerChartList(timeRange)
                    }
                }
                TimeSelectInChartView.SwitchIndex.THIRD -> {
                    if ("m" != timeRange) {
                        timeRange = "m"
                        minerChartList(timeRange)
                    }
                }
            }
        }

        // Toggle the real-time hashrate line
        layoutCurrent.setOnClickListener {
            // Visibility is read from the data sets on the chart, not from the flags. The set
            // count tells the layout: 2 means non-ETH lines, 3 means ETH lines, and 4 or 6 mean
            // the same after showPoint appended its point sets. In each case index 0 is the
            // real-time line and index 1 the mean line.
            if (chartLineHash != null) {
                if (chartLineHash.lineData != null) {
                    val data = chartLineHash.lineData
                    if (data.dataSets.size > 0) {
                        // A visible line is turned off only while another line stays visible, so
                        // at least one series remains on, and a hidden line is turned back on.
                        // Example with 4 sets: real-time and mean both visible gives showCurrent =
                        // false, but real-time visible with mean hidden changes nothing.
                        if (data.dataSets.size == 4) {
                            if (data.dataSets[0].isVisible) {
                                if (data.dataSets[1].isVisible) {
                                    showCurrent = false
                                    ivHashCurrent.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
                                }
                            } else {
                                showCurrent = true
                                ivHashCurrent.setImageResource(R.drawable.corners_chart_green_select_2)
                            }
                        } else if (data.dataSets.size == 6) {
                            if (data.dataSets[0].isVisible) {
                                if (data.dataSets[1].isVisible) {
                                    showCurrent = false
                                    ivHashCurrent.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
                                } else if (data.dataSets[2].isVisible) {
                                    showCurrent = false
                                    ivHashCurrent.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
                                }
                            } else {
                                showCurrent = true
                                ivHashCurrent.setImageResource(R.drawable.corners_chart_app_color_select_2)
                            }
                        } else if (data.dataSets.size == 3) {
                            if (data.dataSets[0].isVisible) {
                                if (data.dataSets[1].isVisible) {
                                    showCurrent = false
                                    ivHashCurrent.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
                                } else if (data.dataSets[2].isVisible) {
                                    showCurrent = false
                                    ivHashCurrent.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
                                }
                            } else {
                                showCurrent = true
                                ivHashCurrent.setImageResource(R.drawable.corners_chart_app_color_select_2)
                            }
                        } else if (data.dataSets.size == 2) {
                            if (data.dataSets[0].isVisible) {
                                if (data.dataSets[1].isVisible) {
                                    showCurrent = false
                                    ivHashCurrent.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
                                }
                            } else {
                                showCurrent = true
                                ivHashCurrent.setImageResource(R.drawable.corners_chart_green_select_2)
                            }
                        }
                        // updateChart runs only if dataSets[1].isVisible holds or, for ETH,
                        // dataSets[2].isVisible holds. A non-ETH chart therefore rebuilds here only when
                        // dataSets[1].isVisible is true.
                        minerEntity?.let { entity ->
                            if (!data.dataSets[1].isVisible) {
                                if ("ETH" != entity.currency) {
                                    return@setOnClickListener
                                }
                                if (!data.dataSets[2].isVisible) {
                                    return@setOnClickListener
                                }
                            }
                            updateChart(entity)
                        }
                    }
                }
            }
        }

        // Toggle the mean hashrate line
        layoutEvery.setOnClickListener {
            // Mirrors the real-time toggle, with the mean line at index 1 as the one flipped. It
            // is hidden only while the real-time line, or the local line when there are three
            // series, stays visible.
            if (chartLineHash != null) {
                if (chartLineHash.lineData != null) {
                    val data = chartLineHash.lineData
                    if (data.dataSets.size > 0) {
                        if (data.dataSets.size == 6) {
                            if (data.dataSets[1].isVisible) {
                                if (data.dataSets[0].isVisible) {
                                    showEvery = false
                                    ivHashEvery.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
                                } else if (data.dataSets[2].isVisible) {
                                    showEvery = false
                                    ivHashEvery.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
                                }
                            } else {
                                showEvery = true
                                // Icon colors match those set in updateChart: blue for ETH's mean
                                // line and the app color otherwise.
                                ivHashEvery.setImageResource(R.drawable.corners_chart_blue_select_2)
                            }
                        } else if (data.dataSets.size == 4) {
                            if (data.dataSets[1].isVisible) {
                                if (data.dataSets[0].isVisible) {
                                    showEvery = false
                                    ivHashEvery.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
                                }
                            } else {
                                showEvery = true
                                ivHashEvery.setImageResource(R.drawable.corners_chart_app_color_select_2)
                            }
                        } else if (data.dataSets.size == 3) {
                            if (data.dataSets[1].isVisible) {
                                if (data.dataSets[0].isVisible) {
                                    showEvery = false
                                    ivHashEvery.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
                                } else if (data.dataSets[2].isVisible) {
                                    showEvery = false
                                    ivHashEvery.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
                                }
                            } else {
                                showEvery = true
                                ivHashEvery.setImageResource(R.drawable.corners_chart_blue_select_2)
                            }
                        } else if (data.dataSets.size == 2) {
                            if (data.dataSets[1].isVisible) {
                                if (data.dataSets[0].isVisible) {
                                    showEvery = false
                                    ivHashEvery.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
                                }
                            } else {
                                showEvery = true
                                ivHashEvery.setImageResource(R.drawable.corners_chart_app_color_select_2)
                            }
                        }
                        // Rebuilds unless no other line is visible. Example: on a non-ETH chart
                        // with the real-time line hidden, tapping the mean line changes no flag
                        // and returns here, so the mean line stays on.
                        minerEntity?.let {
                            if (!data.dataSets[0].isVisible) {
                                if ("ETH" != it.currency) {
                                    return@setOnClickListener
                                }
                                if (!data.dataSets[2].isVisible) {
                                    return@setOnClickListener
                                }
                            }
                            updateChart(it)
                        }
                    }
                }
            }
        }

        // Toggle the local hashrate line
        layoutLocal.setOnClickListener {
            // The local line is index 2 and exists only with ETH data. The size-6 branch covers
            // the chart after showPoint, and the other branch covers the plain three-line chart.
            // The line is hidden only while the real-time or mean line stays visible.
            if (chartLineHash != null) {
                if (chartLineHash.lineData != null) {
                    val data = chartLineHash.lineData
                    if (data.dataSets.size > 0) {
                        if (data.dataSets.size == 6) {
                            if (data.dataSets[2].isVisible) {
                                if (data.dataSets[0].isVisible) {
                                    showLocal = false
                                    ivHashLocal.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
                                } else if (data.dataSets[1].isVisible) {
                                    showLocal = false
                                    ivHashLocal.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
                                }
                            } else {
                                showLocal = true
                                // Green matches the local icon that updateChart sets for ETH.
                                ivHashLocal.setImageResource(R.drawable.corners_chart_green_select_2)
                            }
                        } else if (data.dataSets[2].isVisible) {
                            if (data.dataSets[0].isVisible) {
                                showLocal = false
                                ivHashLocal.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
                            } else if (data.dataSets[1].isVisible) {
                                showLocal = false
                                ivHashLocal.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
                            }
                        } else {
                            showLocal = true
                            ivHashLocal.setImageResource(R.drawable.corners_chart_green_select_2)
                        }
                        // Rebuild only when dataSets[0].isVisible or dataSets[1].isVisible holds.
                        if (data.dataSets[0].isVisible || data.dataSets[1].isVisible) {
                            minerEntity?.let { entity ->
                                updateChart(entity)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Set properties for first initialization
     */
    private fun setupChart() {
        // The library keeps one selection listener, so calling bind again replaces the handler
        // instead of adding a second one.
        chartLineHash.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry?, h: Highlight) {
                // A null entry leaves the stored selection and the drawn points as they were.
                entry ?: return

                selectedEntry = entry
                highlight = h

                // Set mark view components
                if (chartLineHash.getMarker() == null) {
                    // The marker is built once with the current shareItems, baseUnit and flags.
                    // updateChart sets the marker to null, so the first selection after each
                    // rebuild builds a fresh one.
                    val mv = MarkerViewHash(
                        context,
                        shareItems,
                        baseUnit,
                        showCurrent,
                        showEvery,
                        showLocal
                    )
                    mv.chartView = (chartLineHash)
                    chartLineHash.setMarker(mv)
                } else {
                    // On the reuse path, only the three show flags are pushed into the existing
                    // marker.
                    val mv: MarkerViewHash = chartLineHash.getMarker() as MarkerViewHash
                    mv.setHashLocalShowFlag(showLocal)
                    mv.setHashMeanShowFlag(showEvery)
                    mv.setHashRealShowFlag(showCurrent)
                }

                // Highlight the points at the selected index
                minerEntity?.let {
                    // entry.x is the list position assigned in buildChartData, so its integer part
                    // indexes shareItems.
                    showPoint(it, entry.x.toInt())
                }
            }

            override fun onNothingSelected() {}
        })

        // Apply custom style
        chartLineHash.setHighlightPerDragEnabled(true)
        chartLineHash.description.setEnabled(false)
        chartLineHash.setDrawGridBackground(false)
        chartLineHash.legend.setEnabled(false)

        chartLineHash.setDragEnabled(true)
        chartLineHash.setDoubleTapToZoomEnabled(false)
        chartLineHash.setScaleYEnabled(false)
    }

    /**
     * Highlight the points at the selected index
     */
    private fun showPoint(entity: RNSeachHistoryEntity, index: Int) {
        // Nothing to show without chart data
        if (CommonUtils.isEmpty(shareItems)) return

        // Data for chart
        val values: ArrayList<Entry> = ArrayList()
        val values1: ArrayList<Entry> = ArrayList()
        val values2: ArrayList<Entry> = ArrayList()

        // The local legend entry is shown only for ETH, matching updateChart.
        if ("ETH" == entity.currency) {
            layoutLocal.visibility = View.VISIBLE
        } else {
            layoutLocal.visibility = View.GONE
        }

        // Values at the selected index
        if ("ETH" == entity.currency) {
            // Each list gets one entry at the selected x. index comes from an entry built from
            // this list, so it is in range as long as the list has not changed since the last
            // rebuild.
            val value2: Float = MinerMathUtils.scaleToUnitTrimmed(
                shareItems[index].localHashrate,
                unit
            ).toFloat()
            values2.add(
                Entry(
                    index.toFloat(), value2
                )
            )
        }
        val value: Float =
            MinerMathUtils.scaleToUnitTrimmed(shareItems[index].hashrate, unit).toFloat()
        values.add(
            Entry(
                index.toFloat(), value
            )
        )
        val value1: Float =
            MinerMathUtils.scaleToUnitTrimmed(shareItems[index].meanHashrate, unit).toFloat()
        values1.add(
            Entry(
                index.toFloat(), value1
            )
        )

        // Styled like the line sets in buildChartData except that circles are drawn and the
        // vertical highlight line is on, so each series shows a dot at the tapped position.
        val set1 = LineDataSet(values, "New DataSet , (1)")
        set1.setLineWidth(1f)
        set1.setDrawValues(false)
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER)
        set1.setHighLightColor(
            ContextCompat.getColor(
                context,
                R.color.chart_zero_line
            )
        )
        set1.setDrawHorizontalHighlightIndicator(false)
        set1.setDrawVerticalHighlightIndicator(true) // 点击点的位置长线
        set1.setColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        )
        set1.setLineWidth(0.8f)
        set1.setDrawCircles(true)
        set1.setDrawCircleHole(false)
        set1.setCircleColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        )

        val set2 = LineDataSet(values1, "New DataSet , (2)")
        set2.setLineWidth(1f)
        set2.setHighLightColor(
            ContextCompat.getColor(
                context,
                R.color.chart_zero_line
            )
        )
        set2.setDrawHorizontalHighlightIndicator(false)
        set2.setDrawVerticalHighlightIndicator(true) // 点击点的位置长线
        set2.setColor(
            ContextCompat.getColor(
                context,
                R.color.green_tag
            )
        )
        set2.setLineWidth(0.8f)
        set2.setDrawValues(false)
        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER)
        set2.setDrawCircles(true)
        set2.setDrawCircleHole(false)
        set2.setCircleColor(
            ContextCompat.getColor(
                context,
                R.color.green_tag
            )
        )

        // set3 is built even for non-ETH miners, with an empty list, but only the ETH path adds it
        // to the chart.
        val set3 = LineDataSet(values2, "New DataSet , (3)")
        set3.setLineWidth(1f)
        set3.setHighLightColor(
            ContextCompat.getColor(
                context,
                R.color.chart_zero_line
            )
        )
        set3.setDrawHorizontalHighlightIndicator(false)
        set3.setDrawVerticalHighlightIndicator(true) // 点击点的位置长线
        set3.setColor(
            ContextCompat.getColor(
                context,
                R.color.blue2
            )
        )
        set3.setLineWidth(0.8f)
        set3.setDrawValues(false)
        set3.setMode(LineDataSet.Mode.CUBIC_BEZIER)
        set3.setDrawCircles(true)
        set3.setDrawCircleHole(false)
        set3.setCircleColor(
            ContextCompat.getColor(
                context,
                R.color.blue2
            )
        )
        // Recolors to match the legend icons. For ETH, real-time uses the app color, mean uses
        // blue2 and local uses green_tag; otherwise real-time is green_tag and mean is the app
        // color.
        if ("ETH" == entity.currency) {
            set1.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
            set1.setCircleColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
            set2.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.blue2
                )
            )
            set2.setCircleColor(
                ContextCompat.getColor(
                    context,
                    R.color.blue2
                )
            )
            set3.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.green_tag
                )
            )
            set3.setCircleColor(
                ContextCompat.getColor(
                    context,
                    R.color.green_tag
                )
            )
        } else {
            set1.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.green_tag
                )
            )
            set1.setCircleColor(
                ContextCompat.getColor(
                    context,
                    R.color.green_tag
                )
            )
            set2.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
            set2.setCircleColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
        }

        // Dots follow the flags, so a hidden series gets no point at the selection.
        set1.setVisible(showCurrent)
        set2.setVisible(showEvery)
        set3.setVisible(showLocal)

        // Replace the previous point sets that follow the line sets
        if ("ETH" == entity.currency) {
            // For ETH the line sets from buildChartData sit at indices 0–2, so removing index 3
            // three times drops any earlier point sets; the library returns false for an index
            // past the end. The new point sets are then appended, leaving 6 sets. The non-ETH path
            // does the same from index 2 and ends with 4.
            chartLineHash.lineData.removeDataSet(3)
            chartLineHash.lineData.removeDataSet(3)
            chartLineHash.lineData.removeDataSet(3)

            chartLineHash.lineData.addDataSet(set1)
            chartLineHash.lineData.addDataSet(set2)
            chartLineHash.lineData.addDataSet(set3)
        } else {
            chartLineHash.lineData.removeDataSet(2)
            chartLineHash.lineData.removeDataSet(2)

            chartLineHash.lineData.addDataSet(set1)
            chartLineHash.lineData.addDataSet(set2)
        }

        // Notify data has been changed
        chartLineHash.notifyDataSetChanged()
        // notifyDataSetChanged recomputes the chart's bounds for the changed set list, and
        // invalidate then redraws it.
        chartLineHash.invalidate()
    }

    /**
     * Compute max value and axis step
     */
    private fun computeAxisRange(function: (max: Double, step: Float) -> Unit) {
        // Maxima start at 0.0, so an empty list or values all at or below zero give 0.
        var max1 = 0.0
        var max2 = 0.0
        var max3 = 0.0

        // localHashrate is read for every miner; only showLocal decides whether it counts.
        for (i in shareItems.indices) {
            max1 = max1.coerceAtLeast(shareItems[i].hashrate)
            max2 = max2.coerceAtLeast(shareItems[i].meanHashrate)
            max3 = max3.coerceAtLeast(shareItems[i].localHashrate)
        }

        // Only series whose flag is set count toward the maximum. Example: hashrate max 80, mean
        // 60 and local 90 with showLocal off gives 80.
        val max = if (showCurrent && showEvery && showLocal) {
            max1.coerceAtLeast(max2).coerceAtLeast(max3)
        } else if (showCurrent && showEvery) {
            max1.coerceAtLeast(max2)
        } else if (showCurrent && showLocal) {
            max1.coerceAtLeast(max3)
        } else if (showEvery && showLocal) {
            max2.coerceAtLeast(max3)
        } else {
            // Reached when at most one flag is set. Mean alone gives max2, real-time alone gives
            // max1, and local alone or no flag at all gives max3.
            if (!showCurrent) {
                if (showEvery) {
                    max2
                } else {
                    max3
                }
            } else {
                max1
            }
        }
        // Plotted values pass through scaleToUnitTrimmed, so the maximum is converted the same way
        // before the axis top is derived.
        val formattedMax = MinerMathUtils.scaleToUnitTrimmed(max, unit).toFloat().toDouble()
        // Dividing by 0.8 places the largest point at 80% of the axis height: a scaled maximum of
        // 40 gives 50.
        var step = (formattedMax / 0.8).toFloat()
        // Below 5 the raw, unconverted max is used instead: a max of 4.0 gives 5.0.
        if (max < 5) {
            step = (max / 0.8f).toFloat()
        }

        // step becomes the fixed left-axis maximum in updateChart.
        function(max, step)
    }

    // Builds the line sets inside the computeAxisRange callback, so the axis values and the data
    // come from the same shareItems and flags, then hands both to function. isClick sets the
    // vertical highlight line for every set.
    private fun buildChartData(
        entity: RNSeachHistoryEntity,
        isClick: Boolean,
        function: (dataSets: ArrayList<ILineDataSet>, max: Double, step: Float) -> Unit
    ) {
        computeAxisRange { max, step ->
            // Data for chart
            val values: ArrayList<Entry> = ArrayList()
            val values1: ArrayList<Entry> = ArrayList()
            val values2: ArrayList<Entry> = ArrayList()

            // Add all data to chart
            for (i in shareItems.indices) {
                // Local values are collected only for ETH; for other miners values2 stays empty
                // and set3 is left out of the result.
                if ("ETH" == entity.currency) {
                    val value2: Float = MinerMathUtils.scaleToUnitTrimmed(
                        shareItems[i].localHashrate,
                        unit
                    ).toFloat()
                    values2.add(Entry(i.toFloat(), value2))
                }
                val value: Float =
                    MinerMathUtils.scaleToUnitTrimmed(shareItems[i].hashrate, unit).toFloat()
                values.add(
                    Entry(
                        i.toFloat(), value
                    )
                )
                val value1: Float =
                    MinerMathUtils.scaleToUnitTrimmed(shareItems[i].meanHashrate, unit).toFloat()
                values1.add(
                    Entry(
                        i.toFloat(), value1
                    )
                )
            }

            val set1 = LineDataSet(values, "New DataSet , (1)")
            set1.setLineWidth(1f)
            set1.setDrawValues(false)
            // Circles are off here, unlike showPoint's point sets, so the full lines carry no dots
            // until a value is selected.
            set1.setDrawCircles(false)
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER)
            set1.setHighLightColor(
                ContextCompat.getColor(
                    context,
                    R.color.chart_zero_line
                )
            )
            set1.setDrawHorizontalHighlightIndicator(false)
            set1.setDrawVerticalHighlightIndicator(isClick) // 点击点的位置长线
            set1.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
            set1.setLineWidth(0.8f)

            val set2 = LineDataSet(values1, "New DataSet , (2)")
            set2.setLineWidth(1f)
            set2.setHighLightColor(
                ContextCompat.getColor(
                    context,
                    R.color.chart_zero_line
                )
            )
            set2.setDrawHorizontalHighlightIndicator(false)
            set2.setDrawVerticalHighlightIndicator(isClick) // 点击点的位置长线
            set2.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.green_tag
                )
            )
            set2.setLineWidth(0.8f)
            set2.setDrawValues(false)
            set2.setDrawCircles(false)
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER)


            val set3 = LineDataSet(values2, "New DataSet , (3)")
            set3.setLineWidth(1f)
            set3.setHighLightColor(
                ContextCompat.getColor(
                    context,
                    R.color.chart_zero_line
                )
            )
            set3.setDrawHorizontalHighlightIndicator(false)
            set3.setDrawVerticalHighlightIndicator(isClick) // 点击点的位置长线
            set3.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.blue2
                )
            )
            set3.setLineWidth(0.8f)
            set3.setDrawValues(false)
            set3.setDrawCircles(false)
            set3.setMode(LineDataSet.Mode.CUBIC_BEZIER)


            // ETH color matching
            if ("ETH" == entity.currency) {
                set1.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                )
                set1.setCircleColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                )
                set2.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blue2
                    )
                )
                set2.setCircleColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blue2
                    )
                )
                set3.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.green_tag
                    )
                )
                set3.setCircleColor(
                    ContextCompat.getColor(
                        context,
                        R.color.green_tag
                    )
                )
            } else {
                set1.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.green_tag
                    )
                )
                set1.setCircleColor(
                    ContextCompat.getColor(
                        context,
                        R.color.green_tag
                    )
                )
                set2.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                )
                set2.setCircleColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                )
            }

            // A hidden series is still added but not drawn, so set indices do not shift when flags
            // change.
            set1.setVisible(showCurrent)
            set2.setVisible(showEvery)
            set3.setVisible(showLocal)

            // The order is fixed as real-time, mean, local, because the legend handlers and
            // showPoint address sets by these indices.
            val dataSets: ArrayList<ILineDataSet> = ArrayList()
            dataSets.add(set1)
            dataSets.add(set2)
            if ("ETH" == entity.currency) {
                dataSets.add(set3)
            }

            function(dataSets, max, step)
        }
    }

    /**
     * Refresh chart data and legend icons
     */
    private fun updateChart(entity: RNSeachHistoryEntity) {
        // Dropping the marker makes the next selection build a new one from the current
        // shareItems, baseUnit and flags.
        chartLineHash.setMarker(null)

        // Show local layout
        if ("ETH" == entity.currency) {
            layoutLocal.visibility = View.VISIBLE

            // Icon colors follow the series colors chosen in buildChartData. For ETH: real-time
            // app color, mean blue, local green. Otherwise: real-time green, mean app color. A
            // gray icon marks a hidden series.
            if (showCurrent) {
                ivHashCurrent.setImageResource(R.drawable.corners_chart_app_color_select_2)
            } else {
                ivHashCurrent.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
            }
            if (showEvery) {
                ivHashEvery.setImageResource(R.drawable.corners_chart_blue_select_2)
            } else {
                ivHashEvery.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
            }
            if (showLocal) {
                ivHashLocal.setImageResource(R.drawable.corners_chart_green_select_2)
            } else {
                ivHashLocal.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
            }
        } else {
            layoutLocal.visibility = View.GONE

            if (showCurrent) {
                ivHashCurrent.setImageResource(R.drawable.corners_chart_green_select_2)
            } else {
                ivHashCurrent.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
            }
            if (showEvery) {
                ivHashEvery.setImageResource(R.drawable.corners_chart_app_color_select_2)
            } else {
                ivHashEvery.setImageResource(R.drawable.cornes_chart_gray_noselect_2)
            }
        }

        // Build data for chart
        buildChartData(entity, false) { dataSets, max, step ->
            // Set XAxis style(X Axis: Time Point)
            val xAxis = chartLineHash.xAxis
            // Runs in buildChartData's callback with isClick = false, so the full lines draw no
            // vertical highlight. The axes are styled again on every rebuild.
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(true)
            // Clears any fixed X maximum so the axis fits the new list length.
            xAxis.resetAxisMaximum()
            // X values are list positions; the formatter gets shareItems and timeRange to label
            // them.
            xAxis.setValueFormatter(ChartXValueShareTimeFormat(shareItems, timeRange))
            xAxis.setTextColor(ContextCompat.getColor(context, R.color.chart_xy_tag))

            // Set YAxis style(Y Axis: Hash Value)
            val leftAxis = chartLineHash.axisLeft
            leftAxis.setLabelCount(6, false)
            leftAxis.setAxisMinimum(0f)
            leftAxis.setDrawAxisLine(false)
            leftAxis.setDrawGridLines(true)
            leftAxis.setDrawLimitLinesBehindData(true)
            leftAxis.setGridColor(ContextCompat.getColor(context, R.color.chart_grid))
            leftAxis.enableGridDashedLine(6f, 6f, 0f)
            leftAxis.setZeroLineColor(ContextCompat.getColor(context, R.color.chart_zero_line))
            leftAxis.setDrawZeroLine(true)
            leftAxis.setZeroLineWidth(0.6f)
            leftAxis.setSpaceTop(60f)
            // The axis runs from 0 to step; a scaled maximum of 40 makes it run from 0 to 50.
            leftAxis.setAxisMaximum(step)
            // Labels use the same unit passed to scaleToUnitTrimmed, so the ticks match the
            // plotted numbers.
            leftAxis.setValueFormatter(ChartYLineHashUnitValue(unit))
            leftAxis.setTextSize(9f)
            leftAxis.setTextColor(ContextCompat.getColor(context, R.color.chart_xy_tag))
            val rightAxis = chartLineHash.axisRight
            rightAxis.setEnabled(false)

            // Set given data to the chart
            chartLineHash.setMaxHighlightDistance(100F)
            // Replacing the whole LineData also drops any point sets showPoint appended, so the
            // chart returns to 2 or 3 sets.
            chartLineHash.data = LineData(dataSets)
            // Animates the lines along the X axis over 600 ms.
            chartLineHash.animateX(600)
        }
    }

    companion object

}
