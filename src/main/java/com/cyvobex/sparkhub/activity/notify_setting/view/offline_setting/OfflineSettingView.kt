/*
 * Shows two option rows, offline delay with choices 10, 15 and 20 and push interval with choices
 * 10, 30 and 60, and reports picks through a callback. The init block inflates the layout, fills
 * titles and tips from the application's language model and wires the select handlers. Picks are
 * only reported after setNotificationType has stored a type. Each pick sends both values, with the
 * unchanged one taken from the type last set, since a pick does not update the stored type.
 */
package com.cyvobex.sparkhub.activity.notify_setting.view.offline_setting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.model.NotificationType
import kotlinx.android.synthetic.main.view_offline_setting.view.*

class OfflineSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var notificationType: NotificationType? = null
    private var selectedCallback: ((Int, Int) -> Unit)? = null
    private val delayOptions = listOf(10, 15, 20)
    private val intervalOptions = listOf(10, 30, 60)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_offline_setting, this, true)
        val languageModel = BaseApplication.instance.languageModel
        tvTitle.text = languageModel.reminder_section_setting
        osDelay.setContent(
            languageModel.reminder_offline_judge,
            languageModel.str_offline_judge_bubbletip,
            delayOptions
        )
        osInterval.setContent(
            languageModel.reminder_push_interval,
            languageModel.str_push_interval_bubbletip,
            intervalOptions
        )
        initActions()
    }

    fun setNotificationType(notificationType: NotificationType) {
        this.notificationType = notificationType
        // indexOf gives -1 when the stored value is not in the list, e.g. a delay of 25.
        osDelay.setSelectedPoint(delayOptions.indexOf(notificationType.offlineDelay))
        osInterval.setSelectedPoint(intervalOptions.indexOf(notificationType.offlineInterval))
    }

    fun setOnSelected(call: (Int, Int) -> Unit) {
        selectedCallback = call
    }

    private fun initActions() {
        osDelay.setOnSelect { id ->
            notificationType?.run {
                // id indexes delayOptions, so id 1 sends (15, current offlineInterval).
                selectedCallback?.invoke(delayOptions[id], offlineInterval)
            }
        }
        osInterval.setOnSelect { id ->
            notificationType?.run {
                selectedCallback?.invoke(offlineDelay, intervalOptions[id])
            }
        }
    }
}
