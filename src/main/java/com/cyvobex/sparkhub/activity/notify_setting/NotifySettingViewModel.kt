/*
 * Holds the state of the notification-settings screen: two LiveData fields, filled from
 * repositories on IO coroutines as soon as the ViewModel is created, and actions that save or
 * bind. Each action calls the backend, shows a toast, then refetches the matching LiveData so
 * observers see what the server stored. Failures are printed and shown as a long toast, but
 * cancellation is rethrown. WeChat binding has one more path: a specific ApiException code opens a
 * confirm dialog on the main thread, and confirming it merges the binding and reloads the binding
 * info.
 */
package com.cyvobex.sparkhub.activity.notify_setting

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.http.ApiException
import com.cyvobex.sparkhub.http.oath.OathClient
import com.cyvobex.sparkhub.http.oath.OathRepository
import com.cyvobex.sparkhub.http.repository.AccountRepository
import com.cyvobex.sparkhub.http.repository.NotificationRepository
import com.cyvobex.sparkhub.model.BindingInfo
import com.cyvobex.sparkhub.model.NotificationType
import com.cyvobex.sparkhub.model.SetNotificationChannel
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotifySettingViewModel : ViewModel() {

    /**
     * Written only through postValue from IO threads. It is null until the first fetch succeeds
     * and keeps its last value if a later refresh fails.
     */
    val bindingInfo = MutableLiveData<BindingInfo>()
    val notificationType = MutableLiveData<NotificationType>()

    /**
     * Both loads start in parallel at construction, so the screen only has to observe and never
     * has to trigger the first fetch.
     */
    init {
        getBindingInfo()
        getNotification()
    }

    fun getBindingInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                bindingInfo.postValue(AccountRepository.instance.getBindingInfo())
            } catch (e: Exception) {
                // A failed load is only logged. Unlike the save actions, it shows no toast, so the
                // screen keeps whatever value it had.
                e.printStackTrace()
            }
        }
    }

    private fun getNotification() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                notificationType.postValue(NotificationRepository.instance.getNotification())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setNotificationChannel(channel: SetNotificationChannel, toast: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                NotificationRepository.instance.setNotificationChannel(channel)
                ToastUtils.showShort(toast)
                // Refetching only after the save succeeds keeps notificationType in line with the
                // server. A failed save leaves it unchanged.
                getNotification()
            } catch (e: Exception) {
                // Rethrowing keeps coroutine cancellation, such as when viewModelScope ends, from
                // being shown to the user as an error toast.
                if (e is CancellationException) throw e
                e.printStackTrace()
                ToastUtils.showLong(e.message)
            }
        }
    }

    fun saveOfflineSetting(offlineDelay: Int, offlineInterval: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                NotificationRepository.instance.saveOfflineSetting(offlineDelay, offlineInterval)
                // Every successful save in this class reuses the toast_unfollow_success text as
                // its confirmation.
                ToastUtils.showShort(BaseApplication.instance.mAppLanguageModel.toast_unfollow_success)
                getNotification()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                ToastUtils.showLong(e.message)
            }
        }
    }

    fun saveCustomTime(customTime: Int, customTimeFrom: String?, customTimeTo: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                NotificationRepository.instance.saveCustomTime(customTime, customTimeFrom, customTimeTo)
                ToastUtils.showShort(BaseApplication.instance.mAppLanguageModel.toast_unfollow_success)
                getNotification()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                ToastUtils.showLong(e.message)
            }
        }
    }

    /**
     * The context is held weakly so the coroutine does not keep the screen alive. If it has been
     * collected by the time error 364 arrives, no dialog is shown.
     */
    fun bindWeChat(weakContext: WeakReference<Context>, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                OathClient.instance.createStore().bindWechat(code)
                ToastUtils.showShort(BaseApplication.getInstance().getmAppLanguageModel().toast_unfollow_success)
                getBindingInfo()
            } catch (e: ApiException) {
                // Error 364 asks the user to confirm changing the binding
                if (e.exception == 364) {
                    weakContext.get()?.let {
                        // The dialog has to be built and shown on the main thread, so this step
                        // switches away from the IO dispatcher.
                        withContext(Dispatchers.Main) {
                            showBindWarnDialog(it, BaseApplication.getInstance().mAppLanguageModel.alert_error_364, code)
                        }
                    }
                } else {
                    // Looks up a cached message for the error code and falls back to the
                    // exception's own message when there is none.
                    ToastUtils.showShort(BaseApplication.intStringCache[e.exception] ?: e.message)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                ToastUtils.showLong(e.message)
            }
        }
    }

    fun updateWechatSubscribe() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                OathClient.instance.createStore().updateWechatSubscribe()
                getBindingInfo()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                ToastUtils.showLong(e.message)
            }
        }
    }

    private fun showBindWarnDialog(context: Context, content: String, code: String) {
        ConfirmDialog.Builder(context)
            .setTitle(BaseApplication.getInstance().getmAppLanguageModel().str_change_binding)
            .setContent(content)
            .setConfirm(BaseApplication.getInstance().getmAppLanguageModel().str_change_binding)
            .setOnOkClickListener { dialog ->
                dialog.dismiss()
                // Launched in viewModelScope, so the merge is cancelled if the ViewModel is
                // cleared after the dialog is confirmed but before the request finishes.
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        OathRepository.instance.mergeWechat(code)
                        ToastUtils.showShort(BaseApplication.instance.mAppLanguageModel.toast_unfollow_success)
                        getBindingInfo()
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        e.printStackTrace()
                        ToastUtils.showLong(e.message)
                    }
                }
            }
            .build()
            .show()
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
