/*
 * Runs the miner widget's setup flow. On an IO coroutine it first checks for a login token and
 * whether the account list call returns any account, observer or follow entry. If so, it opens the
 * child-account picker for a result; if not, it sends the user to the main screen. Once an account
 * is picked, it fetches widget data for that currency and miner, stores it, redraws the widget and
 * returns RESULT_OK with the widget id. The auto-refresh flag is shared state that must be set
 * before the fetch, because both the store and the redraw read it.
 */
package com.cyvobex.sparkhub.app_widget.cyvobex

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.MainActivity
import com.cyvobex.sparkhub.activity.select_child_account.SwitchChildAccountActivity
import com.cyvobex.sparkhub.http.oath.OathRepository
import com.cyvobex.sparkhub.http.repository.AccountRepository
import com.cyvobex.sparkhub.http.repository.MinerAppWidgetRepository
import com.cyvobex.sparkhub.utils.shared_preferences.MinerAppWidgetSPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class MinerAppWidgetConfigureViewModel : ViewModel() {
    /**
     * Defaults to true; the large widget's configure screen sets it to false before anything reads
     * it.
     */
    private var autoRefresh = true

    fun setAutoRefresh(autoRefresh: Boolean) {
        this.autoRefresh = autoRefresh
    }

    fun getAutoRefresh(): Boolean {
        return autoRefresh
    }

    fun checkAccountStatus(weakActivity: WeakReference<Activity>) {
        viewModelScope.launch(Dispatchers.IO) {
            var isLogin = false
            val token = BaseApplication.getInstance().loginToken
            // Without a token the network calls are skipped and isLogin stays false, which leads
            // to MainActivity.
            if (token != null) {
                try {
                    // The result is not used; if this call or the list call throws, the catch
                    // leaves isLogin false.
                    OathRepository.getUserInfo()
                    val res = AccountRepository.getAllAccountList()
                    // One non-empty list is enough, so an empty or null accountList with a single
                    // follow entry still counts as logged in.
                    isLogin = (res.accountList?.isNotEmpty() == true
                            || res.observerList?.isNotEmpty() == true
                            || res.followList?.isNotEmpty() == true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // If the activity has been destroyed, nothing is opened and the coroutine simply ends.
            weakActivity.get()?.let { activity ->
                if (isLogin) {
                    var intent = Intent(activity, SwitchChildAccountActivity::class.java)
                    intent.putExtra("FROM_APP_WIDGET", true)
                    // Request code 1 is the code the configure activity's onActivityResult checks
                    // for.
                    activity.startActivityForResult(intent, 1)
                } else {
                    var intent = Intent(activity, MainActivity::class.java)
                    activity.startActivity(intent)
                    // Finishing here keeps whatever result the caller set earlier, which is
                    // RESULT_CANCELED in the large configure activity.
                    activity.finish()
                }
            }

        }
    }

    fun getMinerAppWidgetInfo(
        appWidgetId: Int,
        currency: String,
        miner: String,
        weakActivity: WeakReference<Activity>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val res = MinerAppWidgetRepository.getMinerAppWidgetInfo(
                currency = currency,
                miner = miner,
            )
            // A null response skips saving, but the widget is still redrawn and RESULT_OK is still
            // returned.
            res?.let {
                MinerAppWidgetSPUtils.instance.setAppWidgetInfo(appWidgetId, it, autoRefresh)
            }
            weakActivity.get()?.let {
                val appWidgetManager = AppWidgetManager.getInstance(it)
                MinerAppWidgetUtils.updateAppWidget(it, appWidgetManager, appWidgetId, autoRefresh)
                val resultValue = Intent()
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // RESULT_OK carrying EXTRA_APPWIDGET_ID tells the host to keep the newly placed
                // widget.
                it.setResult(Activity.RESULT_OK, resultValue)
                it.finish()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a still-running account check or fetch, so it can no longer touch the activity.
        viewModelScope.cancel()
    }
}
