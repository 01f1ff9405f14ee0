/*
 * Shows three notification-channel labels (tv1, tv2, tv3) under a title and hint, with label text
 * taken from the app language model. A click on a label toggles that channel's NotifyChannelType
 * name in the status list. It then passes the list and a toast message to the callback set by
 * setOnChecked. Clicks do not repaint the backgrounds: setStatus is the only place that draws
 * them, so the highlight changes only when setStatus is called again.
 */
package com.cyvobex.sparkhub.activity.notify_setting.view.notify_type

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R

class NotifyTypeViewItem @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Holds NotifyChannelType names of the selected channels; setStatus replaces it with a copy,
     * and clicks change it in place.
     */
    private var status = ArrayList<String>()

    /**
     * Lazy, so the lookup runs after init has inflated the layout; list position must match
     * NotifyChannelType order (tv1 phone, tv2 wechat, tv3 app).
     */
    private val views by lazy {
        listOf<TextView>(findViewById(R.id.tv1), findViewById(R.id.tv2), findViewById(R.id.tv3))
    }

    private var onCheckedCallback: ((List<String>, String) -> Unit)? = null

    init {
        val appLanguageModel = BaseApplication.instance.mAppLanguageModel
        // Inflation must come before the findViewById calls and initAction, or they find no views.
        LayoutInflater.from(context).inflate(R.layout.view_notify_type_item, this, true)
        findViewById<TextView>(R.id.tv1).text = appLanguageModel.str_sms
        findViewById<TextView>(R.id.tv2).text = appLanguageModel.str_gzh
        findViewById<TextView>(R.id.tv3).text = appLanguageModel.str_apppush
        initAction()
    }

    private fun initAction() {
        views.forEachIndexed { index, view ->
            view.setOnClickListener {
                // Maps the clicked position to a channel by enum ordinal, e.g. index 1 gives
                // "wechat".
                val type = NotifyChannelType.values()[index].name
                var text = BaseApplication.instance.mAppLanguageModel.toast_set_success
                // Adding a channel picks that channel's toast; removing one keeps the generic
                // success text.
                if (status.indexOf(type) == -1) {
                    status.add(type)
                    text = when (index) {
                        0 -> BaseApplication.instance.mAppLanguageModel.toast_notification_sms
                        1 -> BaseApplication.instance.mAppLanguageModel.toast_notification_wechat
                        2 -> BaseApplication.instance.mAppLanguageModel.toast_notification_app
                        else -> BaseApplication.instance.mAppLanguageModel.toast_set_success
                    }

                } else {
                    //remove
                    status.remove(type)
                }
                // The callback receives the view's own status list, not a copy, so its contents
                // change on later clicks.
                onCheckedCallback?.invoke(status, text)
            }
        }
    }

    fun setOnChecked(call: (List<String>, String) -> Unit) {
        this.onCheckedCallback = call
    }

    fun setTitleAndHint(title: String, hint: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvHint).text = hint
    }

    /**
     * Copies the input so clicks never modify the caller's list, then highlights each label whose
     * channel name is present; an empty list clears all three.
     */
    fun setStatus(status: List<String>) {
        this.status = ArrayList(status)

        if (status.indexOf(NotifyChannelType.phone.name) != -1) {
            findViewById<TextView>(R.id.tv1).setBackgroundResource(R.drawable.bg_notify_type_select)
        } else {
            findViewById<TextView>(R.id.tv1).setBackgroundResource(R.drawable.bg_notify_type_not_select)
        }

        if (status.indexOf(NotifyChannelType.wechat.name) != -1) {
            findViewById<TextView>(R.id.tv2).setBackgroundResource(R.drawable.bg_notify_type_select)
        } else {
            findViewById<TextView>(R.id.tv2).setBackgroundResource(R.drawable.bg_notify_type_not_select)
        }

        if (status.indexOf(NotifyChannelType.app.name) != -1) {
            findViewById<TextView>(R.id.tv3).setBackgroundResource(R.drawable.bg_notify_type_select)
        } else {
            findViewById<TextView>(R.id.tv3).setBackgroundResource(R.drawable.bg_notify_type_not_select)
        }
    }

    enum class NotifyChannelType {
        phone, wechat, app
    }


}
