/*
 * Shows a radio group for all-day or custom hours, with start and end fields that open a 24-hour
 * time picker. setNotificationType shows the saved state with the group listener removed, then
 * attaches it again. After that, a mode change or a picked time calls report, which passes the
 * mode and both displayed times to the callback set through setOnSelected. A mode change sends 0
 * or 1, and a picked time sends 1.
 */
package com.cyvobex.sparkhub.activity.notify_setting.view

import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.model.NotificationType
import java.util.Locale

/**
 * When alerts may be pushed: all day (customTime 0) or only between a start and an end time
 * (customTime 1, times as "HH:mm"). Each choice reports all three values, like OfflineSettingView.
 */
class ReceivePushTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read only once, in setNotificationType; after that it only gates report.
     */
    private var notificationType: NotificationType? = null
    private var selectedCallback: ((Int, String?, String?) -> Unit)? = null
    private val rgReceiveTime: RadioGroup
    private val rbAllDay: RadioButton
    private val rbCustomTime: RadioButton
    private val layoutCustomTime: View
    private val tvStartTime: TextView
    private val tvEndTime: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_receive_push_time, this, true)
        rgReceiveTime = findViewById(R.id.rgReceiveTime)
        rbAllDay = findViewById(R.id.rbAllDay)
        rbCustomTime = findViewById(R.id.rbCustomTime)
        layoutCustomTime = findViewById(R.id.layoutCustomTime)
        tvStartTime = findViewById(R.id.tvStartTime)
        tvEndTime = findViewById(R.id.tvEndTime)
        val languageModel = BaseApplication.instance.languageModel
        findViewById<TextView>(R.id.tvTitle).text = languageModel.reminder_section_time
        rbAllDay.text = languageModel.reminder_allday
        rbCustomTime.text = languageModel.reminder_customtime
        findViewById<TextView>(R.id.tvStartTitle).text = languageModel.reminder_starttime
        findViewById<TextView>(R.id.tvEndTitle).text = languageModel.reminder_endtime
        initActions()
    }

    /**
     * Shows the saved choice. A custom window without stored times starts at 08:00-22:00.
     */
    fun setNotificationType(notificationType: NotificationType) {
        this.notificationType = notificationType
        // A null or empty value falls back to the default, so pickTime finds a time to start from
        // even in all-day mode.
        tvStartTime.text = notificationType.customTimeFrom.orEmpty().ifEmpty { DEFAULT_FROM }
        tvEndTime.text = notificationType.customTimeTo.orEmpty().ifEmpty { DEFAULT_TO }
        val custom = notificationType.customTime == 1
        // Checking by id fires the group listener, so it is detached while the stored state is shown.
        rgReceiveTime.setOnCheckedChangeListener(null)
        rgReceiveTime.check(if (custom) R.id.rbCustomTime else R.id.rbAllDay)
        layoutCustomTime.visibility = if (custom) View.VISIBLE else View.GONE
        // Attached again after the saved state is shown, so later user changes are reported.
        rgReceiveTime.setOnCheckedChangeListener { _, checkedId -> onTimeModeChecked(checkedId) }
    }

    fun setOnSelected(call: (repeats: Int, start: String?, end: String?) -> Unit) {
        selectedCallback = call
    }

    private fun onTimeModeChecked(checkedId: Int) {
        val custom = checkedId == R.id.rbCustomTime
        layoutCustomTime.visibility = if (custom) View.VISIBLE else View.GONE
        report(if (custom) 1 else 0)
    }

    private fun initActions() {
        // Attached before any type is set; report drops these events until setNotificationType
        // runs.
        rgReceiveTime.setOnCheckedChangeListener { _, checkedId -> onTimeModeChecked(checkedId) }
        tvStartTime.setOnClickListener { pickTime(tvStartTime) }
        tvEndTime.setOnClickListener { pickTime(tvEndTime) }
    }

    private fun pickTime(target: TextView) {
        // Splits "HH:mm"; a missing or non-numeric part becomes 0, so "9" opens at 09:00 and
        // "ab:cd" at 00:00.
        val parts = target.text.toString().split(":")
        val hour = parts.getOrNull(0)?.toIntOrNull() ?: 0
        val minute = parts.getOrNull(1)?.toIntOrNull() ?: 0
        TimePickerDialog(context, { _, h, m ->
            target.text = String.format(Locale.ROOT, "%02d:%02d", h, m)
            // The time fields sit in the custom layout, so a picked time is reported as custom
            // mode 1.
            report(1)
        }, hour, minute, true).show()
    }

    /**
     * Nothing fires before a type is set.
     */
    private fun report(customTime: Int) {
        if (notificationType == null) return
        // The times are read from the text views, so the default times are passed along even when
        // the mode is 0.
        selectedCallback?.invoke(customTime, tvStartTime.text.toString(), tvEndTime.text.toString())
    }

    companion object {
        private const val DEFAULT_FROM = "08:00"
        private const val DEFAULT_TO = "22:00"
    }
}
