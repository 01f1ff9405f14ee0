/*
 * Draws a row of three tappable time labels for a chart and keeps one of them marked as selected.
 * The index field holds the selection. A tap or a switchIndex call updates index, and
 * refreshSwitchView then recolors all three labels and both lines to match. Taps also pass the new
 * index to the lambda given to setSwitchListener, which must be set before the first tap. A
 * switchIndex call does not notify that lambda.
 */
package com.cyvobex.sparkhub.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.cyvobex.sparkhub.R
import kotlinx.android.synthetic.main.view_time_select_in_chart.view.*

/**
 * Description: 折线图中的，时间选择控件
 */
class TimeSelectInChartView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    // Starts at FIRST. The init block does not call refreshSwitchView, so the labels keep the
    // layout's own styling until the first tap or switchIndex call.
    private var index = SwitchIndex.FIRST

    init {
        // Inflates with attachToRoot set to true, so tvTime1 to tvTime3, line1 and line2 exist
        // before initAction binds listeners to them.
        LayoutInflater.from(context).inflate(R.layout.view_time_select_in_chart, this, true)
        initAction()
    }

    // This is lateinit, and every click handler calls it, so a tap before setSwitchListener throws
    // UninitializedPropertyAccessException.
    private lateinit var switch: (SwitchIndex) -> Unit

    fun setSwitchListener(switch: (SwitchIndex) -> Unit) {
        this.switch = switch
    }

    fun initLanguageValue(first: String, second: String, third: String) {
        tvTime1.text = first
        tvTime2.text = second
        tvTime3.text = third
    }

    // Repaints but does not call the switch listener, so calling it from inside the listener does
    // not recurse.
    fun switchIndex(index: SwitchIndex) {
        this.index = index
        refreshSwitchView()
    }


    private fun initAction() {
        // Each handler sets index before it repaints and notifies, so the listener always receives
        // the index of the tapped label.
        tvTime1.setOnClickListener {
            index = SwitchIndex.FIRST
            refreshSwitchView()
            switch(index)
        }
        tvTime2.setOnClickListener {
            index = SwitchIndex.SECOND
            switch(index)
            refreshSwitchView()
        }
        tvTime3.setOnClickListener {
            index = SwitchIndex.THIRD
            switch(index)
            refreshSwitchView()
        }
    }

    private fun refreshSwitchView() {
        // Every branch sets all three labels and both lines, so no styling from the previous
        // selection remains. The selected label gets colorPrimary text and an app-color drawable.
        // The others get font_third text and a white, gray-border drawable for their left, center
        // or right position.
        when (index) {
            SwitchIndex.FIRST -> {
                tvTime1.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                tvTime2.setTextColor(ContextCompat.getColor(context, R.color.font_third))
                tvTime3.setTextColor(ContextCompat.getColor(context, R.color.font_third))
                tvTime1.setBackgroundResource(R.drawable.cornes_left_app_color_bg_border_4)
                tvTime2.setBackgroundResource(R.drawable.corners_center_white_bg_gray_border_4)
                tvTime3.setBackgroundResource(R.drawable.corners_right_white_bg_gray_border_4)
                // line1 takes chart_time_selected_border for FIRST and SECOND and font_third for
                // THIRD. line2 takes it for SECOND and THIRD, so SECOND highlights both lines.
                line1.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.chart_time_selected_border
                    )
                )
                line2.setBackgroundColor(ContextCompat.getColor(context, R.color.font_third))
            }
            SwitchIndex.SECOND -> {
                tvTime1.setTextColor(ContextCompat.getColor(context, R.color.font_third))
                tvTime2.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                tvTime3.setTextColor(ContextCompat.getColor(context, R.color.font_third))
                tvTime1.setBackgroundResource(R.drawable.corners_left_white_bg_gray_border_4)
                tvTime2.setBackgroundResource(R.drawable.cornes_center_app_color_bg_border_4)
                tvTime3.setBackgroundResource(R.drawable.corners_right_white_bg_gray_border_4)
                line1.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.chart_time_selected_border
                    )
                )
                line2.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.chart_time_selected_border
                    )
                )
            }
            SwitchIndex.THIRD -> {
                tvTime1.setTextColor(ContextCompat.getColor(context, R.color.font_third))
                tvTime2.setTextColor(ContextCompat.getColor(context, R.color.font_third))
                tvTime3.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                tvTime1.setBackgroundResource(R.drawable.corners_left_white_bg_gray_border_4)
                tvTime2.setBackgroundResource(R.drawable.corners_center_white_bg_gray_border_4)
                tvTime3.setBackgroundResource(R.drawable.cornes_right_app_color_bg_border_4)
                line1.setBackgroundColor(ContextCompat.getColor(context, R.color.font_third))
                line2.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.chart_time_selected_border
                    )
                )
            }
        }
    }

    // The three values map to tvTime1, tvTime2 and tvTime3 in that order.
    enum class SwitchIndex {
        FIRST,
        SECOND,
        THIRD
    }
}
