/*
 * Connects the notification settings screen to NotifySettingViewModel. Two LiveData observers push
 * the view model's binding info and notification type into the screen's custom views. Callbacks
 * set in initView send the user's choices back to the view model. Two EventBus handlers run on the
 * main thread: one starts a WeChat binding with the received code, and the other reloads binding
 * info, which then arrives through the bindingInfo observer.
 */
package com.cyvobex.sparkhub.activity.notify_setting

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.observe
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.base.BaseActivity
import com.cyvobex.sparkhub.databinding.ActivityNotifySettingBinding
import com.cyvobex.sparkhub.eventbus.UpdateUserInfo
import com.cyvobex.sparkhub.model.WXCode
import kotlinx.android.synthetic.main.activity_notify_setting.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

class NotifySettingActivity : BaseActivity<ActivityNotifySettingBinding>() {
    /**
     * The view model is created on first access and scoped to this activity through
     * ViewModelProvider(this), so it survives configuration changes.
     */
    private val viewModel: NotifySettingViewModel by lazy {
        ViewModelProvider(this).get(NotifySettingViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.activity_notify_setting

    override fun refreshUi() {
        binding.titleBar.setTitle(BaseApplication.instance.mAppLanguageModel.settings_title_hint)
    }

    override fun initData() {
        // This lets data-binding expressions in the layout read from the same view model instance.
        binding.viewModel = viewModel
    }

    override fun initObserver() {
        viewModel.bindingInfo.observe(this) {
            if (it != null) {
                // The callback updates the WeChat subscription state, then reloads the binding info.
                deviceBinding.bindInfo(it) {
                    viewModel.updateWechatSubscribe()
                }
            }
        }

        // One notification type value feeds all three setting views, so they always show the same
        // state.
        viewModel.notificationType.observe(this, Observer {
            if (it != null) {
                notifyType.bindNotificationType(it)
                offlineSetting.setNotificationType(it)
                receivePushTime.setNotificationType(it)
            }
        })
    }

    override fun initView() {
        // The toast flag is passed through to setNotificationChannel unchanged.
        notifyType.setOnNotifyChannelChanged { notificationType, toast ->
            viewModel.setNotificationChannel(notificationType, toast)
        }

        offlineSetting.setOnSelected { offline, recovery ->
            viewModel.saveOfflineSetting(offline, recovery)
        }

        receivePushTime.setOnSelected { repeats, start, end ->
            viewModel.saveCustomTime(repeats, start, end)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLoginCallback(wxCode: WXCode) {
        // The activity is wrapped in a WeakReference, so the view model does not keep a strong
        // reference to it.
        viewModel.bindWeChat(WeakReference(this), wxCode.code)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bindPhone(info: UpdateUserInfo) {
        // The event's contents are ignored, and any UpdateUserInfo event triggers a full reload of
        // the binding info.
        viewModel.getBindingInfo()
    }

}
