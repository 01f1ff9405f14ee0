/*
 * Checks the remote app config for a newer Android build and, depending on the caller's mode,
 * offers an update dialog that downloads the APK. checkAppVersion runs on the IO dispatcher and
 * publishes its result through hasNewVersion. It switches to the main thread only to show the
 * dialog. The dialog's action calls downApk, which downloads into the app's external update
 * directory, renames the file after the new version and asks the user to install it. Both steps
 * reach the context through the same WeakReference, so either one stops quietly once the context
 * is gone.
 */
package com.cyvobex.sparkhub.activity.about_us

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.king.app.updater.AppUpdater
import com.king.app.updater.callback.UpdateCallback
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.constant.Constant
import com.cyvobex.sparkhub.eventbus.ChatOnline
import com.cyvobex.sparkhub.http.app_base.AppBaseRepository
import com.cyvobex.sparkhub.model.config.AppUpdateData
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.utils.LanguageUtils
import com.cyvobex.sparkhub.utils.MinerMathUtils
import com.cyvobex.sparkhub.utils.VersionCompareUtils
import com.cyvobex.sparkhub.widget.dialog.ConfirmDialog
import com.cyvobex.sparkhub.widget.dialog.UpdateAppDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.lang.ref.WeakReference

class AboutUsViewModel : ViewModel() {
    /**
     * Posted true only when the remote version is newer than the installed one; missing config, an
     * older or equal version and any caught exception all post false.
     */
    val hasNewVersion = MutableLiveData<Boolean>()

    fun checkAppVersion(contextReference: WeakReference<Context>, mode: UpdateAppMode) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val appConfigProd =
                    AppBaseRepository.getAppConfigModel().config?.components?.firstOrNull { it.domain == "app_update_prod" }
                val context = contextReference.get()
                val url = appConfigProd?.url
                val data = appConfigProd?.data

                if (appConfigProd != null && context != null && url != null && data != null) {
                    // Clears files from earlier downloads before deciding anything, so stale APKs
                    // do not linger in the update directory.
                    FileUtils.delete(context.getExternalFilesDir(Constant.UPDATE_DIR))
                    val appVersionName = AppUtils.getAppVersionName()
                    val appUpdate = Gson().fromJson<AppUpdateData>(
                        data, AppUpdateData::class.java
                    )

                    // A positive result from compareVersions means the remote versionAndroid is
                    // ahead of the installed version name; equal or lower versions take the else
                    // branch.
                    if (VersionCompareUtils.compareVersions(
                            appUpdate.versionAndroid,
                            appVersionName
                        ) > 0
                    ) {
                        hasNewVersion.postValue(true)
                        BaseApplication.deviceToken = url
                        EventBus.getDefault().post(ChatOnline())

                        val promptDate = SharePreferenceUtils.getInstance(context).getOtherSetting(Constant.APP_UPDATE_PROMPT_DATE_KEY)

                        // ABOUT_US_CLICK always prompts. APP_MAIN prompts only when
                        // appUpdate.android is 1 and the stored prompt date differs from today, so
                        // it prompts at most once per day.
                        if (mode == UpdateAppMode.ABOUT_US_CLICK || (mode == UpdateAppMode.APP_MAIN && appUpdate.android == 1 && MinerMathUtils.getTodayDate() != promptDate)) {
                            if (mode == UpdateAppMode.APP_MAIN) {
                                // Today's date is stored before the dialog appears, so later
                                // APP_MAIN checks on the same day skip the prompt even if the user
                                // dismisses it.
                                SharePreferenceUtils.getInstance(context).putOtherSetting(Constant.APP_UPDATE_PROMPT_DATE_KEY, MinerMathUtils.getTodayDate())
                            }
                            // Chinese gets description and every other language gets
                            // description_en; a null text reaches the dialog as an empty string.
                            val config: String? = if (LanguageUtils.getDefaultLanguage(context) == "zh") appConfigProd.description else appConfigProd.description_en
                            // The dialog is a view, so it is built and shown on the main thread
                            // rather than on the IO thread running this check.
                            withContext(Dispatchers.Main) {
                                UpdateAppDialog(context, appUpdate.versionAndroid, appUpdate.size, config ?: "") {
                                    downApk(contextReference, url, appUpdate.versionAndroid)
                                }.show()
                            }
                        }
                    } else {
                        hasNewVersion.postValue(false)

                        // Only an explicit click tells the user the app is already up to date; the
                        // other modes stay silent.
                        if (mode == UpdateAppMode.ABOUT_US_CLICK) {
                            ToastUtils.showLong(BaseApplication.getInstance().getmAppLanguageModel().toast_app_latest)
                        }

                        BaseApplication.deviceToken = null
                    }
                } else {
                    hasNewVersion.postValue(false)
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so a cancelled scope ends the coroutine normally
                // instead of showing it as an error toast.
                if (e is CancellationException) throw e
                e.printStackTrace()
                ToastUtils.showShort(e.localizedMessage)
                hasNewVersion.postValue(false)
            }
        }
    }

    private fun downApk(
        weakReference: WeakReference<Context>,
        updateUrl: String,
        newVersion: String
    ) {
        // Returns without downloading if the context has been collected or the external files
        // directory is unavailable.
        val context = weakReference.get() ?: return
        val updateFile = context.getExternalFilesDir(Constant.UPDATE_DIR) ?: return
        FileUtils.delete(File(updateFile.absolutePath + Constant.APK_NAME))
        // Notification and automatic install are off; installation starts only from the confirm
        // dialog in onFinish.
        AppUpdater.Builder()
            .setShowNotification(false)
            .setPath(updateFile.path)
            .setUrl(updateUrl)
            .setInstallApk(false)
            .setFilename(Constant.APK_NAME)
            .build(context)
            .setUpdateCallback(object : UpdateCallback {
                override fun onStart(url: String) {

                }

                override fun onFinish(file: File) {
                    try {
                        // The download is renamed after the version, for example 2.1.0 becomes
                        // 2.1.0.apk, and the install path below rebuilds that same name; if the
                        // rename fails, no dialog is shown.
                        if (FileUtils.rename(file, "${newVersion}.apk")) {
                            SharePreferenceUtils.getInstance(context)
                                .putOtherSetting("app_down_version", newVersion)
                            ConfirmDialog.Builder(context)
                                .setTitle(BaseApplication.getInstance().getmAppLanguageModel().alert_downloadsuccess)
                                .setContent(
                                    BaseApplication.getInstance().getmAppLanguageModel().str_newversion.replace(
                                        "{0}", newVersion
                                    )
                                )
                                .setConfirm(BaseApplication.getInstance().getmAppLanguageModel().str_update)
                                .setOnOkClickListener {
                                    AppUtils.installApp(
                                        "${context.getExternalFilesDir(Constant.UPDATE_DIR)}${File.separator}${newVersion}.apk"
                                    )
                                }
                                .build()
                                .show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Errors, progress and cancellation have empty handlers, so the user sees nothing
                // until onFinish succeeds.
                override fun onError(e: Exception) {

                }

                override fun onDownloading(hasNewApp: Boolean) {

                }

                override fun onCancel() {

                }

                override fun onProgress(progress: Long, total: Long, isChange: Boolean) {

                }
            }).start()
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * ABOUT_US_FIRST only refreshes hasNewVersion and never prompts or toasts.
     */
    enum class UpdateAppMode {
        ABOUT_US_FIRST,
        ABOUT_US_CLICK,
        APP_MAIN
    }
}
