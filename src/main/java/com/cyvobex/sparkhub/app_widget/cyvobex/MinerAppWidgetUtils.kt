/*
 * Draws the home-screen miner widgets in a light and a large layout variant and builds the click
 * actions and background work that keep them fresh. updateAppWidget starts UpdateAppWidgetService
 * for one widget, then reads that widget's cached MinerAppWidgetInfo from MinerAppWidgetSPUtils.
 * It picks a RemoteViews builder by the info's code and pushes the result through
 * AppWidgetManager. Each builder inflates the variant's layout, shows exactly one of the data,
 * token-invalid and no-permission panels, and binds PendingIntents from the create helpers.
 * buildGetInfoWorkRequest packs every placed widget id of both variants into a request for
 * GetMinerAppWidgetInfoWorker.
 */
package com.cyvobex.sparkhub.app_widget.cyvobex

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.MainActivity
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.activity.LoginActivity
import com.cyvobex.sparkhub.app_widget.ActionMinerAppWidgetToAppType
import com.cyvobex.sparkhub.app_widget.UpdateAppWidgetService
import com.cyvobex.sparkhub.app_widget.cyvobex.large.MinerLargeAppWidget
import com.cyvobex.sparkhub.app_widget.cyvobex.large.MinerLargeAppWidgetConfigureActivity
import com.cyvobex.sparkhub.app_widget.cyvobex.light.MinerLightAppWidget
import com.cyvobex.sparkhub.app_widget.cyvobex.light.MinerLightAppWidgetConfigureActivity
import com.cyvobex.sparkhub.entity.MinerAppWidgetInfo
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.utils.MinerMathUtils
import com.cyvobex.sparkhub.utils.shared_preferences.MinerAppWidgetSPUtils
import com.cyvobex.sparkhub.worker.GetMinerAppWidgetInfoWorker

/**
 * Holds no state of its own; labels and the context for widget ids come from the
 * BaseApplication.instance singleton, and cached widget data comes from the preference utilities.
 */
object MinerAppWidgetUtils {
    /**
     * Asks AppWidgetManager for every placed instance of the MinerLightAppWidget provider; the
     * result is an empty array when none is placed. The IntArray is boxed to Array<Int> so it can
     * be stored as a WorkManager Data value.
     */
    fun getLightAppWidgetIds(): Array<Int> {
        val appWidgetManager =  AppWidgetManager.getInstance(BaseApplication.instance)

        val componentName = ComponentName(
            BaseApplication.instance.applicationContext,
            MinerLightAppWidget::class.java
        )

        return appWidgetManager.getAppWidgetIds(componentName).toTypedArray()
    }

    /**
     * Same lookup as getLightAppWidgetIds, but for instances of the MinerLargeAppWidget provider.
     */
    fun getLargeAppWidgetIds(): Array<Int> {
        val appWidgetManager =  AppWidgetManager.getInstance(BaseApplication.instance)

        val componentName = ComponentName(
            BaseApplication.instance.applicationContext,
            MinerLargeAppWidget::class.java
        )

        return appWidgetManager.getAppWidgetIds(componentName).toTypedArray()
    }

    /**
     * Builds, but does not enqueue, a one-time request; the caller must enqueue it.
     * GetMinerAppWidgetInfoWorker must read the same two key strings. Both keys are always
     * present, holding empty arrays when no widget of that variant exists.
     */
    fun buildGetInfoWorkRequest(): OneTimeWorkRequest {
        val inputData: Data = workDataOf(
            "MINER_LIGHT_APP_WIDGET_IDS" to getLightAppWidgetIds(),
            "MINER_LARGE_APP_WIDGET_IDS" to getLargeAppWidgetIds()
        )
        return OneTimeWorkRequestBuilder<GetMinerAppWidgetInfoWorker>()
            .setInputData(inputData)
            .build()
    }

    /**
     * Redraws one widget from cached data and, through the service, asks for fresh data; isLight
     * selects both the layout and the cache entry.
     */
    fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        isLight: Boolean
    ) {
        Log.e("MinerAppWidget", "updateMinerLargeAppWidget")

        // Uses the same action and id/variant extras as createRefreshPendingIntent, but without
        // START_REFRESH, so the service can tell a redraw-triggered start from a tap on the
        // refresh icon.
        val intent = Intent(context, UpdateAppWidgetService::class.java)
            .apply {
                action = "app.widget.miner.refresh"
                putExtra("APP_WIDGET_ID", appWidgetId)
                putExtra("IS_LIGHT", isLight)
            }

        // From API 26 background apps may not start services with startService, so
        // startForegroundService is used there; the service must then promote itself with
        // startForeground soon after starting.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }

        // startService returns before the service runs, so this read sees whatever was cached
        // earlier. A null entry leaves the widget showing its previous views.
        val minerAppWidgetInfo = MinerAppWidgetSPUtils.instance.getAppWidgetInfo(appWidgetId, isLight)
        minerAppWidgetInfo?.let {info->
            Log.e("MinerAppWidget", "msgCode  ${info.code.toString()}")
            // 310 and 701 both lead to the token-invalid panel, 626 to the no-permission panel and
            // 200 to the data panel. Any other code yields null, so nothing is pushed and the
            // widget keeps its current look.
            val views =  when(info.code) {
                310 -> {
                    buildTokenInvalidViews(context, isLight, appWidgetId, info)
                }
                626 -> {
                    buildNoPermissionViews(context, isLight, appWidgetId, info)
                }
                200 -> {
                    buildDataViews(context, isLight, appWidgetId, info)
                }
                701 -> {
                    buildTokenInvalidViews(context, isLight, appWidgetId, info)
                }
                else -> {
                    null
                }
            }
            // Replaces the widget's whole view set, so every builder sets all three panel
            // visibilities rather than relying on earlier state.
            views?.let {
                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }

    }

    /**
     * Fills the data panel from info. Both currency and miner are dereferenced with !!, so info
     * must carry both or this throws; balance and minerHashRateInfo may be null, and then their
     * views keep the layout defaults.
     */
    private fun buildDataViews(context: Context,
                               isLight: Boolean,
                               appWidgetId: Int,
                               info: MinerAppWidgetInfo):RemoteViews {
        Log.e("MinerAppWidget", info.toString())

        // Both variants share view ids, which lets one builder serve both; the large-only views
        // are set only when isLight is false.
        val views =  RemoteViews(context.packageName, if(isLight) R.layout.miner_light_app_widget else
        R.layout.miner_large_app_widget)

        //set view
        views.setViewVisibility(R.id.rlTokenInvalid, View.GONE)
        views.setViewVisibility(R.id.llHasData, View.VISIBLE)
        views.setViewVisibility(R.id.rlNoPermission, View.GONE)
        //set click
        views.setOnClickPendingIntent(R.id.ivRefresh, createRefreshPendingIntent(context, isLight, appWidgetId))
        // The container opens the app at its root, while balance and the two worker counts open
        // specific sections. Each gets its own request code in createToAppPendingIntent, so the
        // four taps do not collapse into one PendingIntent.
        views.setOnClickPendingIntent(R.id.container, createToAppPendingIntent(context, isLight, appWidgetId, ActionMinerAppWidgetToAppType.Root))
        views.setOnClickPendingIntent(R.id.tvTokenBalance, createToAppPendingIntent(context, isLight, appWidgetId, ActionMinerAppWidgetToAppType.Balance))
        views.setOnClickPendingIntent(R.id.tvValidWorkerValue, createToAppPendingIntent(context, isLight, appWidgetId, ActionMinerAppWidgetToAppType.OnlineWorker))
        views.setOnClickPendingIntent(R.id.tvInvalidWorkerValue, createToAppPendingIntent(context, isLight, appWidgetId, ActionMinerAppWidgetToAppType.OfflineWorker))
        //set icon
        val iconRes = if (info.currency!!.lowercase().contains("beam")) {
            R.drawable.currency_beam
        } else if (info.currency!!.lowercase().contains("grin")) {
            R.drawable.currency_grin
        } else if (info.currency!!.lowercase().contains("ckb")) {
            R.drawable.currency_ckb
        } else {
            R.drawable.currency_eth
        }



        // Glide loads the drawable asynchronously, and AppWidgetTarget pushes the bitmap into
        // ivToken for this widget id through AppWidgetManager, so the icon can appear after the
        // rest of the views.
        val appWidgetTarget = AppWidgetTarget(
            context,
            R.id.ivToken,
            views,
            appWidgetId,
        )
        Glide.with(context)
            .asBitmap()
            .load(iconRes)
            .into(appWidgetTarget)
        // The account is shortened to its first four and last four characters unless the miner
        // starts with "sp_" or the currency contains grin_29 or grin_32; for example,
        // "abcdef123456" becomes "abcd...3456".
        if (!info.miner!!.startsWith("sp_") && !
            info.currency!!.lowercase().contains("grin_29") && !
            info.currency!!.lowercase().contains("grin_32")) {
            views.setTextViewText(R.id.tvAccount,
                info.miner!!.substring(0, 4) + "..." +
                        info.miner!!.substring(info.miner!!.length - 4))
        } else {
            views.setTextViewText(R.id.tvAccount, info.miner!!)
        }




        // Titles are set for both the plain and the ETH hash rows, because both rows exist in the
        // layout and only their visibility switches later.
        views.setTextViewText(R.id.tvCurrentTitle, BaseApplication.instance.mAppLanguageModel.widget_realtimehashrate)
        views.setTextViewText(R.id.tvDailyTitle, BaseApplication.instance.mAppLanguageModel.miner_meanhashrate24)

        views.setTextViewText(R.id.tvETHCurrentTitle, BaseApplication.instance.mAppLanguageModel.widget_realtimehashrate)
        views.setTextViewText(R.id.tvETHDailyTitle, BaseApplication.instance.mAppLanguageModel.miner_meanhashrate24)

        views.setTextViewText(R.id.tvWorkerTitle, BaseApplication.instance.mAppLanguageModel.str_workers)
        if (!isLight) {
            views.setTextViewText(R.id.tvLocalTitle, BaseApplication.instance.mAppLanguageModel.widget_localhashrate)
            views.setTextViewText(R.id.tvLocalDailyTitle, BaseApplication.instance.mAppLanguageModel.widget_localhashrate24)
            views.setTextViewText(R.id.tvValidShares, BaseApplication.instance.mAppLanguageModel.widget_valid)
            views.setTextViewText(R.id.tvInvalidShares, BaseApplication.instance.mAppLanguageModel.widget_invalid)
            views.setTextViewText(R.id.tvDelayShares, BaseApplication.instance.mAppLanguageModel.widget_stale)
        }
        // The balance font shrinks as the formatted string grows: 8 or more characters gives 32sp,
        // exactly 7 gives 36sp and fewer gives 40sp. For example, "1234.567" has 8 characters and
        // is drawn at 32sp.
        if (info.balance != null) {
            val balance = MinerMathUtils.formatAdaptiveDecimal(info.balance!!)
            views.setTextViewText(R.id.tvTokenBalance, balance)
            if (balance.length >= 8) {
                views.setTextViewTextSize(R.id.tvTokenBalance, TypedValue.COMPLEX_UNIT_SP, 32f)
            } else if (balance.length == 7) {
                views.setTextViewTextSize(R.id.tvTokenBalance, TypedValue.COMPLEX_UNIT_SP, 36f)
            } else {
                views.setTextViewTextSize(R.id.tvTokenBalance, TypedValue.COMPLEX_UNIT_SP, 40f)
            }
            // A missing legal-tender value clears the text instead of leaving the layout default.
            views.setTextViewText(R.id.tvCurrency,
                info.legalTenderBalance ?: "")
            if (!isLight) {
                views.setTextViewText(R.id.tvTokenUnit, info.currency)
            }
        }
        // Every hash-rate, share and worker view below is written only when minerHashRateInfo is
        // present.
        info.minerHashRateInfo?.let { minerHashRateInfo->
            var unit = MinerMathUtils.getUnitSuffix(minerHashRateInfo.meanHashrate24h)
            if (unit.isEmpty()) {
                unit = "G"
            }

            var current = MinerMathUtils.scaleToUnit(minerHashRateInfo.hashrate, unit)
            // The comparison is on the formatted string: a value that formats as "0.00" is shown
            // as a bare "0" with its unit hidden, and the plain and ETH rows get the same text.
            if ("0.00" == current) {
                views.setTextViewText(R.id.tvCurrentValue, "0")
                views.setViewVisibility(R.id.tvCurrentUnit, View.GONE)
                views.setTextViewText(R.id.tvETHCurrentValue, "0")
                views.setViewVisibility(R.id.tvETHCurrentUnit, View.GONE)
            } else {
                views.setTextViewText(R.id.tvCurrentValue, current)
                views.setTextViewText(R.id.tvCurrentUnit, unit)
                views.setTextViewText(R.id.tvETHCurrentValue, current)
                views.setTextViewText(R.id.tvETHCurrentUnit, unit)
            }
            var daily = MinerMathUtils.scaleToUnit(minerHashRateInfo.meanHashrate24h, unit)
            if ("0.00" == daily) {
                views.setTextViewText(R.id.tvDailyValue, "0")
                views.setViewVisibility(R.id.tvDailyUnit, View.GONE)
                views.setTextViewText(R.id.tvETHDailyValue, "0")
                views.setViewVisibility(R.id.tvETHDailyUnit, View.GONE)
            } else {
                views.setTextViewText(R.id.tvDailyValue, daily)
                views.setTextViewText(R.id.tvDailyUnit, unit)
                views.setTextViewText(R.id.tvETHDailyValue, daily)
                views.setTextViewText(R.id.tvETHDailyUnit, unit)
            }
            // The ETH comparison row appears only on the large widget and only when the currency
            // equals "ETH" exactly, case-sensitively, unlike the substring match used for the
            // icon.
            if (!isLight && info.currency == "ETH") {
                views.setViewVisibility(R.id.rlEthHash, View.VISIBLE)
                views.setViewVisibility(R.id.rlHash, View.GONE)
                val ethS = MinerMathUtils.scaleToUnit(minerHashRateInfo.localHashrate, unit)
                if ("0.00" == ethS) {
                    views.setTextViewText(R.id.tvLocalValue, "0")
                    views.setViewVisibility(R.id.tvLocalUnit, View.GONE)
                } else {
                    views.setTextViewText(R.id.tvLocalValue, ethS)
                    views.setTextViewText(R.id.tvLocalUnit, unit)
                }
                val ethSD = MinerMathUtils.scaleToUnit(minerHashRateInfo.meanLocalHashrate24h, unit)
                if ("0.00" == ethSD) {
                    views.setTextViewText(R.id.tvLocalDailyValue, "0")
                    views.setViewVisibility(R.id.tvLocalDailyUnit, View.GONE)
                } else {
                    views.setTextViewText(R.id.tvLocalDailyValue, ethSD)
                    views.setTextViewText(R.id.tvLocalDailyUnit, unit)
                }
                // value is the scaled 24-hour mean minus the scaled local 24-hour mean, and it is
                // divided by the local mean. For example, a mean of 110 and a local mean of 100
                // give a value of 10 and a ratio of 0.1, which is passed to formatPercentValue.
                val ethSDso = MinerMathUtils.scaleToUnit(minerHashRateInfo.meanLocalHashrate24h, unit)
                if (ethSDso.toDouble() > 0) {
                    var value =
                        MinerMathUtils.scaleToUnit(minerHashRateInfo.meanHashrate24h, unit).toDouble() -
                                MinerMathUtils.scaleToUnit(minerHashRateInfo.meanLocalHashrate24h, unit).toDouble()
                    var multiple = MinerMathUtils.formatPercentValue(
                        value / MinerMathUtils.scaleToUnit(minerHashRateInfo.meanLocalHashrate24h, unit)
                            .toDouble())
                    // A formatted difference in [-5, 300) is shown green with a "%" suffix. Values
                    // of 300 or more fall back to the plain row, values in (-300, -5) are shown
                    // red, and values of -300 or less also fall back. The ETH row therefore stays
                    // only for differences strictly between -300 and 300.
                    if (multiple.toDouble() >= -5 && multiple.toDouble() < 300) {
                        views.setTextViewText(
                            R.id.tvETHDailyDiffGreen,
                            MinerMathUtils.formatPercentValue(
                                value / MinerMathUtils.scaleToUnit(minerHashRateInfo.meanLocalHashrate24h, unit).toDouble()
                            ).toString() + "%"
                        )
                        views.setViewVisibility(R.id.tvETHDailyDiffGreen, View.VISIBLE)
                        views.setViewVisibility(R.id.tvETHDailyDiffRed, View.GONE)
                    } else if (MinerMathUtils.formatPercentValue(
                            value / ethSDso.toDouble()).toDouble() >= -5) {
                        views.setViewVisibility(R.id.rlEthHash, View.GONE)
                        views.setViewVisibility(R.id.rlHash, View.VISIBLE)
                    } else if (MinerMathUtils.formatPercentValue(
                            value / ethSDso.toDouble()).toDouble() > -300) {

                        views.setTextViewText(
                            R.id.tvETHDailyDiffRed,
                            MinerMathUtils.formatPercentValue(
                                value / MinerMathUtils.scaleToUnit(minerHashRateInfo.meanLocalHashrate24h, unit).toDouble()
                            ).toString() + "%"
                        )
                        views.setViewVisibility(R.id.tvETHDailyDiffRed, View.VISIBLE)
                        views.setViewVisibility(R.id.tvETHDailyDiffGreen, View.GONE)
                    } else {
                        views.setViewVisibility(R.id.rlEthHash, View.GONE)
                        views.setViewVisibility(R.id.rlHash, View.VISIBLE)
                    }
                } else {
                    // When the local mean scales to zero or less, the ratio cannot be formed, so
                    // the plain hash row is shown instead.
                    views.setViewVisibility(R.id.rlEthHash, View.GONE)
                    views.setViewVisibility(R.id.rlHash, View.VISIBLE)
                }
            } else {
                views.setViewVisibility(R.id.rlEthHash, View.GONE)
                views.setViewVisibility(R.id.rlHash, View.VISIBLE)

            }
            // count is summed as a Long, and dividing by 1.0 first turns each ratio into a
            // floating-point division. For example, valid 90, invalid 5 and stale 5 give a count
            // of 100 and ratios 0.9, 0.05 and 0.05. A count of zero shows "0" for all three and
            // avoids dividing by zero.
            if (!isLight) {
                val count = minerHashRateInfo.validShares24h.toLong() + minerHashRateInfo.invalidShares24h + minerHashRateInfo.staleShares24h
                if (count > 0) {

                    views.setTextViewText(
                        R.id.tvValidSharesValue,
                        MinerMathUtils.formatPercentValue(
                            minerHashRateInfo.validShares24h / 1.0 / count
                        )
                    )
                    views.setTextViewText(
                        R.id.tvInvalidSharesValue,
                        MinerMathUtils.formatPercentValue(
                            minerHashRateInfo.invalidShares24h / 1.0 / count
                        )
                    )
                    views.setTextViewText(
                        R.id.tvDelaySharesValue,
                        MinerMathUtils.formatPercentValue(
                            minerHashRateInfo.staleShares24h / 1.0 / count
                        )
                    )
                } else {
                    views.setTextViewText(R.id.tvValidSharesValue, "0")
                    views.setTextViewText(R.id.tvInvalidSharesValue, "0")
                    views.setTextViewText(R.id.tvDelaySharesValue, "0")
                }
            }
            views.setTextViewText(R.id.tvValidWorkerValue, minerHashRateInfo.onlineWorkerCount.toString())
            views.setTextViewText(R.id.tvInvalidWorkerValue, minerHashRateInfo.offlineWorkerCount.toString())
            // The progress bar's max is the total number of workers and its progress is the online
            // count; for example, 3 online and 1 offline give max 4 and progress 3. With no
            // workers at all, the bar is swapped for pbNoData.
            if ((minerHashRateInfo.offlineWorkerCount +
                        minerHashRateInfo.onlineWorkerCount) > 0) {
                views.setProgressBar(R.id.pbHasData,
                    (minerHashRateInfo.offlineWorkerCount +
                            minerHashRateInfo.onlineWorkerCount),
                    minerHashRateInfo.onlineWorkerCount, false)
                views.setViewVisibility(R.id.pbNoData, View.GONE)
            } else {
                views.setViewVisibility(R.id.pbHasData, View.GONE)
                views.setViewVisibility(R.id.pbNoData, View.VISIBLE)
            }}
        return views
    }

    /**
     * The icon here comes from the configured currency list, matched by exact currency string. If
     * the list is null, has no match or the match has no icon, no icon load is started. Tapping
     * the widget opens the login screen, and refresh stays available.
     */
    private fun buildTokenInvalidViews(context: Context,
                                       isLight: Boolean,
                                       appWidgetId: Int,
                                       info: MinerAppWidgetInfo): RemoteViews {
        val views =  RemoteViews(context.packageName, if(isLight) R.layout.miner_light_app_widget else
        R.layout.miner_large_app_widget)
        val utils = SharePreferenceUtils.getInstance(context)
        utils.getConfigCurrencyItems()?. let { currencyList->

            currencyList.firstOrNull {cList-> cList.currency == info.currency  }?. icon?. let {
                val appWidgetTarget = AppWidgetTarget(
                    context,
                    R.id.ivToken,
                    views,
                    appWidgetId,
                )
                Glide.with(context)
                    .asBitmap()
                    .load(it)
                    .into(appWidgetTarget)
            }

        }
        views.setTextViewText(R.id.tvAccount, info.miner)
        views.setTextViewText(R.id.tvTokenInvalid,
            BaseApplication.instance.mAppLanguageModel.widget_token_expire
        )
        views.setTextViewText(R.id.tvLogin,
            BaseApplication.instance.mAppLanguageModel.widget_login
        )
        //set view
        views.setViewVisibility(R.id.rlTokenInvalid, View.VISIBLE)
        views.setViewVisibility(R.id.llHasData, View.GONE)
        views.setViewVisibility(R.id.rlNoPermission, View.GONE)
        //set click
        views.setOnClickPendingIntent(R.id.container, createLoginPendingIntent(context, isLight, appWidgetId))
        views.setOnClickPendingIntent(R.id.ivRefresh, createRefreshPendingIntent(context, isLight, appWidgetId))
        return views
    }

    /**
     * Same icon lookup as buildTokenInvalidViews, but this shows the no-permission panel, and
     * tapping the widget opens this variant's configure activity to choose another account.
     */
    private fun buildNoPermissionViews(context: Context,
                                       isLight: Boolean,
                                       appWidgetId: Int,
                                       info: MinerAppWidgetInfo): RemoteViews {
        val views =  RemoteViews(context.packageName, if(isLight) R.layout.miner_light_app_widget else
        R.layout.miner_large_app_widget)
        val utils = SharePreferenceUtils.getInstance(context)
        utils.getConfigCurrencyItems()?. let { currencyList->

            currencyList.firstOrNull {cList-> cList.currency == info.currency  }?. icon?. let {
                val appWidgetTarget = AppWidgetTarget(
                    context,
                    R.id.ivToken,
                    views,
                    appWidgetId,
                )
                Glide.with(context)
                    .asBitmap()
                    .load(it)
                    .into(appWidgetTarget)
            }

        }
        views.setTextViewText(R.id.tvAccount, info.miner)
        views.setTextViewText(R.id.tvNoPermission,
            BaseApplication.instance.mAppLanguageModel.widget_denied
        )
        views.setTextViewText(R.id.tvNoPermissionBtn,
            BaseApplication.instance.mAppLanguageModel.widget_choose_account
        )
        //set view
        views.setViewVisibility(R.id.rlTokenInvalid, View.GONE)
        views.setViewVisibility(R.id.llHasData, View.GONE)
        views.setViewVisibility(R.id.rlNoPermission, View.VISIBLE)
        //set click
        views.setOnClickPendingIntent(R.id.container, createConfigurePendingIntent(context, isLight, appWidgetId))
        views.setOnClickPendingIntent(R.id.ivRefresh, createRefreshPendingIntent(context, isLight, appWidgetId))
        return views
    }

    /**
     * The widget id is used as the request code so each widget's refresh intent stays separate.
     * START_REFRESH marks the start as a user tap on the refresh icon, unlike the start in
     * updateAppWidget.
     */
    private fun createRefreshPendingIntent(context: Context,
                                           isLight: Boolean,
                                           appWidgetId: Int): PendingIntent {
        Log.e("MinerAppWidget", "pending id $appWidgetId")
        val intent = Intent(context, UpdateAppWidgetService::class.java).apply {
            setAction("app.widget.miner.refresh")
            putExtra("START_REFRESH", true)
            putExtra("APP_WIDGET_ID", appWidgetId)
            putExtra("IS_LIGHT", isLight)
        }
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(context, appWidgetId, intent, 0)
        } else {
            PendingIntent.getService(context, appWidgetId, intent, 0)
        }
    }

    /**
     * Opens MainActivity in a fresh task and clears any existing task. The target section travels
     * as the enum ordinal, and the id and variant travel alongside it.
     */
    private fun createToAppPendingIntent(context: Context,
                                         isLight: Boolean,
                                         appWidgetId: Int,
                                         type:ActionMinerAppWidgetToAppType): PendingIntent {

        val intent = Intent(context, MainActivity::class.java).apply {
            this.action = "app.widget.miner.to_app"
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            this.putExtra("TYPE_ACTION_MINER_APPWIDGET_TO_APP", type.ordinal)
            this.putExtra("APP_WIDGET_ID", appWidgetId)
            this.putExtra("IS_LIGHT", isLight)
        }
        // Intent equality ignores extras, so distinct request codes keep each widget, variant and
        // target separate. For example, widget 5 on the large variant with ordinal 2 gives 5000 +
        // 200 + 2 = 5202. This stays unique while ordinals are below 100.
        val pendingIntentId =  10*100*appWidgetId + (if(isLight) 100 else 200) + type.ordinal

        return PendingIntent.getActivity(context,
            pendingIntentId,
            intent, 0)
    }

    /**
     * Opens LoginActivity in a fresh task; it uses the same request-code scheme, with the
     * TokenInvalid ordinal as the last term.
     */
    private fun createLoginPendingIntent(context: Context,
                                         isLight: Boolean,
                                         appWidgetId: Int): PendingIntent {

        val intent = Intent(context, LoginActivity::class.java).apply {
            this.action = "app.widget.miner.to_app"
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        val pendingIntentId =  10*100*appWidgetId + (if(isLight) 100 else 200) + ActionMinerAppWidgetToAppType.TokenInvalid.ordinal

        return PendingIntent.getActivity(context,
            pendingIntentId,
            intent, 0)
    }

    /**
     * The configure activity receives the standard EXTRA_APPWIDGET_ID so it can rebind this same
     * widget, and the light or large activity is chosen to match the variant.
     */
    private fun createConfigurePendingIntent(context: Context,
                                             isLight: Boolean,
                                             appWidgetId: Int): PendingIntent {

        val intent = Intent(context, if(isLight) MinerLightAppWidgetConfigureActivity::class.java else MinerLargeAppWidgetConfigureActivity::class.java).apply {
            this.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // The SelectAccount ordinal completes the same per-widget, per-variant request-code scheme
        // used by the other activity intents.
        val pendingIntentId =  10*100*appWidgetId + (if(isLight) 100 else 200) + ActionMinerAppWidgetToAppType.SelectAccount.ordinal

        return PendingIntent.getActivity(context,
            pendingIntentId,
            intent, 0)
    }
}
