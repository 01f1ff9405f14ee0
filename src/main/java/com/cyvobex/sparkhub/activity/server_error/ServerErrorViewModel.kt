/*
 * Asks the backend app config whether a maintenance component is still present. It runs on the IO
 * dispatcher and hands results to the activity through two LiveData fields. While the entry
 * exists, its two descriptions are posted for display. Once it is gone, the whole app is
 * relaunched, which leaves this screen.
 */
package com.cyvobex.sparkhub.activity.server_error

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvobex.sparkhub.http.app_base.AppBaseRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ServerErrorViewModel : ViewModel() {

    /**
     * Chinese maintenance text, shown in the Chinese text view.
     */
    val description = MutableLiveData<String>()
    val descriptionEn = MutableLiveData<String>()

    fun checkServerStatus() {
        // postValue is needed because this block runs off the main thread, where setValue is not
        // allowed.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If the config or its component list is null, nothing is posted and the app is
                // not relaunched, so the screen keeps its last text.
                AppBaseRepository.getAppConfigModel().config?.let {
                    it.components?.let { components ->
                        components.firstOrNull { component ->
                            "maintenance" == component.domain
                        }?.let { maintenanceData ->
                            description.postValue(maintenanceData.description)
                            descriptionEn.postValue(maintenanceData.description_en)
                        } ?: kotlin.run {
                            // no maintenance entry any more: the server is back
                            AppUtils.relaunchApp(true)
                        }
                    }
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine ends normally instead of being
                // reported as an error toast.
                if (e is CancellationException) throw e
                e.printStackTrace()
                ToastUtils.showShort(e.localizedMessage)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
