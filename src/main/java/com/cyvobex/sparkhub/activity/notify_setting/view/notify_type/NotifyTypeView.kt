/*
 * Shows three notification-type rows (offline, exchange, withdraw) and reports channel changes to
 * one listener. bindNotificationType copies the incoming lists into a held SetNotificationChannel
 * and sets each row's status. When a row's check callback fires, only that row's field of the held
 * object is replaced, and the whole object is passed with the toast text to the listener set by
 * setOnNotifyChannelChanged. Checks made before bindNotificationType runs send nothing, as do
 * checks made while no listener is set.
 */
package com.cyvobex.sparkhub.activity.notify_setting.view.notify_type

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.model.NotificationType
import com.cyvobex.sparkhub.model.SetNotificationChannel
import com.cyvobex.sparkhub.widget.popup.BubblePopupWindow
import kotlinx.android.synthetic.main.view_notify_type.view.*

class NotifyTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    // This list is lazy, so the synthetic references are read only after init has inflated the
    // layout. Its order fixes the indices used in bindActions: 0 is offline, 1 is exchange and 2
    // is withdraw.
    private val views: List<NotifyTypeViewItem> by lazy {
        listOf(ntOffline, ntExchange, ntWithdraw)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_notify_type, this, true)

        tvTitle.text = BaseApplication.instance.mAppLanguageModel.reminder_section_type

        ntOffline.setTitleAndHint(
            BaseApplication.instance.mAppLanguageModel.reminder_offline,
            BaseApplication.instance.mAppLanguageModel.reminder_offline_tip
        )

        ntExchange.setTitleAndHint(
            BaseApplication.instance.mAppLanguageModel.reminder_income,
            BaseApplication.instance.mAppLanguageModel.reminder_income_tip
        )

        ntWithdraw.setTitleAndHint(
            BaseApplication.instance.mAppLanguageModel.reminder_withdraw,
            BaseApplication.instance.mAppLanguageModel.reminder_withdraw_tip
        )

        // This call must come after inflation, because it reads the views list and the hint icon.
        bindActions()
    }

    // Holds a single listener, and each call to the setter replaces the one before.
    private var channelListener: ((SetNotificationChannel, String) -> Unit)? = null
    fun setOnNotifyChannelChanged(call: (SetNotificationChannel, String) -> Unit) {
        this.channelListener = call
    }

    // Stays null until bindNotificationType runs. Check callbacks then change it in place, so each
    // report also carries the latest lists for the other two types.
    private var channel: SetNotificationChannel? = null

    private fun bindActions() {
        views.forEachIndexed { index, notifyTypeViewItem ->
            notifyTypeViewItem.setOnChecked { channelList, toast ->
                channel?.let {
                    // index follows the order of the views list
                    when (index) {
                        // For example, toggling ntExchange (index 1) replaces only
                        // exchangeChannels and keeps the offline and withdraw lists as they were
                        // last set.
                        0 -> it.offlineChannels = channelList
                        1 -> it.exchangeChannels = channelList
                        2 -> it.withdrawChannels = channelList
                    }
                    // The listener receives the same object every time, not a copy.
                    channelListener?.invoke(it, toast)
                }
            }
        }
        ivHint.setOnClickListener {
            // The popup is anchored to the tapped hint icon.
            BubblePopupWindow(
                context,
                BaseApplication.instance.mAppLanguageModel.str_notificaiton_bubbletip,
                it,
                true
            ).show()
        }
    }

    fun bindNotificationType(notificationType: NotificationType) {
        // Each bind creates a new object, which throws away any changes that earlier checks made
        // to the previous one.
        channel =
            SetNotificationChannel(
                notificationType.offlineChannels,
                notificationType.exchangeChannels,
                notificationType.withdrawChannels
            )

        // The rows are set from the same lists that were just copied into channel.
        ntOffline.setStatus(notificationType.offlineChannels)
        ntExchange.setStatus(notificationType.exchangeChannels)
        ntWithdraw.setStatus(notificationType.withdrawChannels)
    }
}
