/*
 * Two-label time selector for a chart. The index field holds which label is selected.
 * refreshSwitchView paints the selected label with colorPrimary text and an app-color drawable,
 * and the other label with font_gray16 text on a white, gray-border drawable. Taps set index, then
 * repaint and report to the listener in either order. This view repaints once in init, so FIRST
 * shows as selected from the start.
 */
package com.cyvobex.sparkhub.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.cyvobex.sparkhub.R
import kotlinx.android.synthetic.main.view_time_select_two.view.*

/**
 * Description: 两个时间的选择
 */
class TimeSelectTwoChartView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    private var index = SwitchIndex.FIRST

    init {
        LayoutInflater.from(context).inflate(R.layout.view_time_select_two, this, true)
        // This must run after inflating, because refreshSwitchView reads tvTime1 and tvTime2 from
        // the inflated layout. It paints the initial FIRST selection.
        refreshSwitchView()
        initAction()
    }

    // Must be set before any tap, or the click handler throws
    // UninitializedPropertyAccessException.
    private lateinit var switch: (SwitchIndex) -> Unit

    fun setSwitchListener(switch: (SwitchIndex) -> Unit) {
        this.switch = switch
    }

    // The second argument is named third, but it fills tvTime2, the second label.
    fun initLanguageValue(first: String, third: String) {
        tvTime1.text = first
        tvTime2.text = third
    }

    // Repaints without calling the switch listener.
    fun switchIndex(index: SwitchIndex) {
        this.index = index
        refreshSwitchView()
    }


    private fun initAction() {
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
    }

    private fun refreshSwitchView() {
        when (index) {
            SwitchIndex.FIRST -> {
                tvTime1.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                tvTime2.setTextColor(ContextCompat.getColor(context, R.color.font_gray16))
                tvTime1.setBackgroundResource(R.drawable.cornes_left_app_color_bg_border_4)
                tvTime2.setBackgroundResource(R.drawable.corners_right_white_bg_gray_border_4)
            }
            SwitchIndex.SECOND -> {
                tvTime1.setTextColor(ContextCompat.getColor(context, R.color.font_gray16))
                tvTime2.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                tvTime1.setBackgroundResource(R.drawable.corners_left_white_bg_gray_border_4)
                tvTime2.setBackgroundResource(R.drawable.cornes_right_app_color_bg_border_4)
            }
        }
    }

    enum class SwitchIndex {
        FIRST,
        SECOND,
    }
}
