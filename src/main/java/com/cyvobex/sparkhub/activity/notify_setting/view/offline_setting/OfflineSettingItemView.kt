/*
 * Offers three reminder-time choices, each shown as a dot image and a time label, plus a tip icon
 * that opens a bubble popup. Clicking either the dot or the label of a choice shows that choice's
 * selected marker. It then reports the index (0 to 2) through the callback set by setOnSelect.
 * setContent fills the labels and the popup text, and setSelectedPoint restores a selection
 * without firing the callback.
 */
package com.cyvobex.sparkhub.activity.notify_setting.view.offline_setting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.widget.popup.BubblePopupWindow

class OfflineSettingItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * The same index in tvTimes, points and selectPoints identifies one choice, so the three lists
     * must stay aligned.
     */
    private val tvTimes by lazy {
        val list = ArrayList<TextView>()
        list.add(findViewById(R.id.tvTime1))
        list.add(findViewById(R.id.tvTime2))
        list.add(findViewById(R.id.tvTime3))
        return@lazy list
    }

    private val points by lazy {
        val list = ArrayList<ImageView>()
        list.add(findViewById(R.id.viewPoint1))
        list.add(findViewById(R.id.viewPoint2))
        list.add(findViewById(R.id.viewPoint3))
        return@lazy list
    }

    private val selectPoints by lazy {
        val list = ArrayList<ImageView>()
        list.add(findViewById(R.id.viewPointSelected1))
        list.add(findViewById(R.id.viewPointSelected2))
        list.add(findViewById(R.id.viewPointSelected3))
        return@lazy list
    }

    private var onSelectCallback: ((Int) -> Unit)? = null

    /**
     * Stays empty until setContent runs; it is read each time the tip icon is clicked.
     */
    private var popupText = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.view_offline_setting_item, this, true)
        initAction()
    }

    private fun initAction() {
        points.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                // The marker is updated before the callback, so the new selection is already
                // visible when the owner is notified.
                setSelectedPoint(index)
                onSelectCallback?.invoke(index)
            }
        }

        tvTimes.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                setSelectedPoint(index)
                onSelectCallback?.invoke(index)
            }
        }

        findViewById<ImageView>(R.id.ivTip).setOnClickListener {
            BubblePopupWindow(context, popupText, findViewById<ImageView>(R.id.ivTip), true).show()
        }
    }

    fun setOnSelect(call: (Int) -> Unit) {
        this.onSelectCallback = call
    }

    /**
     * times needs at least three entries, or times[index] throws; each value replaces "{0}" in the
     * reminder_minute template, e.g. 15 gives "15" there.
     */
    fun setContent(title: String, popupText: String, times: List<Int>) {
        this.popupText = popupText
        tvTimes.forEachIndexed { index, textView ->
            textView.text =
                BaseApplication.instance.mAppLanguageModel.reminder_minute.replace("{0}",times[index].toString())
        }
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    /**
     * Shows only the matching marker; an index outside 0..2 hides all three.
     */
    fun setSelectedPoint(index: Int) {
        selectPoints.forEachIndexed { i, imageView ->
            if (index == i) {
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
        }
    }
}
