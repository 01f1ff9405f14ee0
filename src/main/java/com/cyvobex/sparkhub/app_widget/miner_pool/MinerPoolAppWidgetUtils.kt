/*
 * Draws the miner pool home-screen widget from the per-widget data kept by
 * MinerPoolAppWidgetSpUtils, and builds the PendingIntents its buttons fire. updateWidget first
 * starts UpdateAppWidgetService. It then reads the stored MinerPoolInfo for one widget id, fills a
 * RemoteViews with localized titles, a coin icon, network hashrate, income and price, and hands
 * the result to AppWidgetManager. The switch and refresh buttons send intents carrying the widget
 * id back to that service. toggleIncomeType flips the stored income mode and redraws the widget.
 * getWidgetIds and createUpdateWorkRequest let callers find the placed widgets and schedule a
 * one-shot MinerPoolAppWidgetWorker.
 */
package com.cyvobex.sparkhub.app_widget.miner_pool

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.work.OneTimeWorkRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.MainActivity
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.app_widget.UpdateAppWidgetService
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.utils.MinerMathUtils
import com.cyvobex.sparkhub.utils.shared_preferences.MinerPoolAppWidgetSpUtils
import com.cyvobex.sparkhub.utils.shared_preferences.MinerPoolInfo
import com.cyvobex.sparkhub.worker.MinerPoolAppWidgetWorker
import java.math.BigDecimal
import java.util.Locale

object MinerPoolAppWidgetUtils {
    /**
     * Returns the object itself, so callers can write MinerPoolAppWidgetUtils.instance as with the
     * other utils singletons.
     */
    val instance get() = this

    /**
     * Rebuilds the whole layout for one widget id and replaces its current views. The service is
     * started with START_REFRESH false before the data lookup, so it is started even when no data
     * is stored and the method returns early.
     */
    fun updateWidget(context: Context, appWidgetId: Int) {
        val serviceIntent = Intent(context, UpdateAppWidgetService::class.java)
        serviceIntent.action = "app.widget.miner_pool.update"
        serviceIntent.putExtra("START_REFRESH", false)

        // From Android O on, a background start must go through startForegroundService, and the
        // service must then call startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent)
        } else {
            context.startService(serviceIntent)
        }

        val minerPoolInfo =
            MinerPoolAppWidgetSpUtils.instance.getMinerPoolByAppWidgetID(appWidgetId) ?: return
        val remoteViews = RemoteViews(context.packageName, R.layout.miner_pool_app_widget)

        remoteViews.setTextViewText(
            R.id.tvSwitch,
            BaseApplication.instance.mAppLanguageModel.widget_switch
        )
        remoteViews.setTextViewText(
            R.id.tvNetHashRateTitle,
            BaseApplication.instance.mAppLanguageModel.str_net_hashrate
        )
        remoteViews.setTextViewText(
            R.id.tvIncomeTitle,
            BaseApplication.instance.mAppLanguageModel.widget_dailyincome
        )
        remoteViews.setTextViewText(
            R.id.tvPriceTitle,
            BaseApplication.instance.mAppLanguageModel.str_currencyprice
        )


        // Tapping the switch label, refresh icon or app logo fires the PendingIntents built below,
        // each keyed to this widget id.
        remoteViews.setOnClickPendingIntent(R.id.llSwitch, createSwitchIntent(context, appWidgetId))
        remoteViews.setOnClickPendingIntent(
            R.id.ivRefresh,
            createRefreshIntent(context, appWidgetId)
        )
        remoteViews.setOnClickPendingIntent(R.id.ivAppLogo, createOpenAppIntent(context, appWidgetId))
        // Ethereum is the default icon. The branches match substrings of the lowercased currency
        // in order, so "BEAM-X" gets the beam icon, and the first match wins.
        var icon = R.drawable.currency_eth
        when {
            minerPoolInfo.currencyInfo.currency.lowercase(Locale.ROOT)
                .contains("beam") -> {
                icon = R.drawable.currency_beam
            }
            minerPoolInfo.currencyInfo.currency.lowercase(Locale.ROOT)
                .contains("grin") -> {
                icon = R.drawable.currency_grin
            }
            minerPoolInfo.currencyInfo.currency.lowercase(Locale.ROOT)
                .contains("ckb") -> {
                icon = R.drawable.currency_ckb
            }
        }
        // Glide decodes the drawable off the main thread, and AppWidgetTarget pushes the bitmap
        // into ivToken for this widget once it is ready, apart from the updateAppWidget call at
        // the end.
        AppWidgetTarget(context, R.id.ivToken, remoteViews, appWidgetId).let {
            Glide.with(context)
                .asBitmap()
                .load(icon)
                .into(it)
        }
        remoteViews.setTextViewText(
            R.id.tvTitle,
            "${minerPoolInfo.currencyInfo.currency} - Acme Mining"
        )
        remoteViews.setTextViewText(
            R.id.tvNetHashRate,
            MinerMathUtils.scaleToUnit(
                minerPoolInfo.currencyInfo.networkHashrate.toDouble(),
                MinerMathUtils.getUnitSuffix(
                    minerPoolInfo.currencyInfo.networkHashrate.toDouble()
                ),
            )
        )
        remoteViews.setTextViewText(
            R.id.tvNetHashRateUnit,
            MinerMathUtils.getUnitSuffix(
                minerPoolInfo.currencyInfo.networkHashrate.toDouble()
            )
        )
        // Only one of the red and green views is shown. A zero change falls into the green branch
        // and is shown with a "+" prefix.
        if (minerPoolInfo.currencyInfo.diff < 0) {
            remoteViews.setTextViewText(
                R.id.tvNetHashRateDiffRed,
                MinerMathUtils.formatPercentWithScale(minerPoolInfo.currencyInfo.diff, 1, true)
            )
            remoteViews.setViewVisibility(R.id.tvNetHashRateDiffRed, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.tvNetHashRateDiffGreen, View.GONE)
        } else {
            remoteViews.setTextViewText(
                R.id.tvNetHashRateDiffGreen,
                "+${MinerMathUtils.formatPercentWithScale(minerPoolInfo.currencyInfo.diff, 1, true)}"
            )
            remoteViews.setViewVisibility(R.id.tvNetHashRateDiffGreen, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.tvNetHashRateDiffRed, View.GONE)
        }
        val moneyType = SharePreferenceUtils.getInstance(BaseApplication.instance)
            .getDefaultSetting("default_money_type")
        // Picks the USD rate of the user's chosen fiat currency. If no rate matches, 1.0 is used,
        // so amounts stay in USD. Dividing a USD value by this rate gives the fiat amount.
        val usdRate = minerPoolInfo.exchangeRates.firstOrNull {
            it.fiatCurrency == moneyType
        }?.usdRate?.toDouble() ?: 1.0
        // Type 0 shows real-time income and any other type shows the 24-hour mean;
        // toggleIncomeType switches between 0 and 1.
        if (minerPoolInfo.setting.type == 0) {
            remoteViews.setTextViewText(
                R.id.tvIncomeType,
                BaseApplication.instance.mAppLanguageModel.widget_realtime
            )
            // Converts coin income to fiat as income × coin USD price ÷ fiat rate. For example,
            // 0.5 coins at 2000 USD with a rate of 1 gives ≈1000 in the money unit.
            remoteViews.setTextViewText(
                R.id.tvIncomeCurrency,
                "≈" + SharePreferenceUtils.getInstance(context)
                    .getDefaultSetting("default_money_unit") + MinerMathUtils.formatSafeDecimal(
                    minerPoolInfo.currencyInfo.let { it.income * it.usd / usdRate },
                    false
                )
            )
            remoteViews.setTextViewText(
                R.id.tvIncome, MinerMathUtils.formatDecimalFlags(
                    minerPoolInfo.currencyInfo.income, false, false
                )
            )
        } else {
            remoteViews.setTextViewText(
                R.id.tvIncomeType,
                BaseApplication.instance.mAppLanguageModel.widget_avg
            )
            remoteViews.setTextViewText(
                R.id.tvIncomeCurrency,
                "≈" + SharePreferenceUtils.getInstance(context)
                    .getDefaultSetting("default_money_unit") + MinerMathUtils.formatSafeDecimal(
                    minerPoolInfo.currencyInfo.let { it.meanIncome24h * it.usd / usdRate },
                    false
                )
            )
            remoteViews.setTextViewText(
                R.id.tvIncome, MinerMathUtils.formatDecimalFlags(
                    minerPoolInfo.currencyInfo.meanIncome24h, false, false
                )
            )
        }
        val incomeHashrate =
            if (TextUtils.isEmpty(minerPoolInfo.currencyInfo.incomeHashrate)) "0" else minerPoolInfo.currencyInfo.incomeHashrate
        var coinUnit =
            MinerMathUtils.getUnitSuffix(incomeHashrate.toDouble())
        // Shows the income basis as "/" plus the scaled hashrate and its unit. When getUnitSuffix
        // returns no unit, it falls back to the baseUnit of the configured currency item matching
        // setting.currency, or to nothing if none matches.
        remoteViews.setTextViewText(
            R.id.tvIncomeUnit,
            "/" + MinerMathUtils.scaleToUnitTrimmed(
                incomeHashrate.toDouble(),
                coinUnit
            ) + if (TextUtils.isEmpty(coinUnit)) SharePreferenceUtils.getInstance(context)
                .configCurrencyItems
                .firstOrNull { it.currency == minerPoolInfo.setting.currency }?.baseUnit
                ?: "" else coinUnit
        )
        remoteViews.setTextViewText(
            R.id.tvPriceUnit,
            SharePreferenceUtils.getInstance(context).getDefaultSetting("default_money_unit")
        )
        // Coin price converted from USD into the chosen fiat currency.
        val usd = minerPoolInfo.currencyInfo.usd / usdRate
        // Prices above 1000 keep one decimal and others keep four, truncated rather than rounded,
        // with trailing zeros stripped. So 1234.567 gives "1234.5", 0.123456 gives "0.1234" and
        // 2.5 gives "2.5".
        remoteViews.setTextViewText(
            R.id.tvPrice,
            if (usd > 1000)                     BigDecimal.valueOf(usd)
                .setScale(1, BigDecimal.ROUND_DOWN)
                .stripTrailingZeros().toPlainString() else BigDecimal
                .valueOf(usd).setScale(4, BigDecimal.ROUND_DOWN).stripTrailingZeros()
                .toPlainString(),
        )
        // Same red/green choice as the hashrate change, applied to the price change. Zero counts
        // as a rise.
        if (minerPoolInfo.currencyInfo.usdDiff < 0) {
            remoteViews.setTextViewText(
                R.id.tvPriceDiffRed,
                MinerMathUtils.formatPercentWithScale(minerPoolInfo.currencyInfo.usdDiff, 1, true)
            )
            remoteViews.setViewVisibility(R.id.tvPriceDiffRed, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.tvPriceDiffGreen, View.GONE)
        } else {
            remoteViews.setTextViewText(
                R.id.tvPriceDiffGreen,
                "+${MinerMathUtils.formatPercentWithScale(minerPoolInfo.currencyInfo.usdDiff, 1, true)}"
            )
            remoteViews.setViewVisibility(R.id.tvPriceDiffGreen, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.tvPriceDiffRed, View.GONE)
        }
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    /**
     * The request code is the widget id, so each widget gets its own PendingIntent. It does not
     * clash with the refresh intent below because the actions differ, and Intent matching compares
     * actions.
     */
    private fun createSwitchIntent(context: Context, appWidgetId: Int): PendingIntent {
        val intent = Intent(context, UpdateAppWidgetService::class.java)
        intent.action = "app.widget.miner_pool.switch"
        intent.putExtra("APP_WIDGET_ID", appWidgetId)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(context, appWidgetId, intent, 0)
        } else {
            PendingIntent.getService(context, appWidgetId, intent, 0)
        }
    }

    /**
     * Like the automatic kick in updateWidget, but with START_REFRESH true and the widget id
     * attached, so the service can tell a user-requested refresh for one widget apart from it.
     */
    private fun createRefreshIntent(context: Context, appWidgetId: Int): PendingIntent {
        val intent = Intent(context, UpdateAppWidgetService::class.java)
        intent.action = "app.widget.miner_pool.update"
        intent.putExtra("START_REFRESH", true)
        intent.putExtra("APP_WIDGET_ID", appWidgetId)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(context, appWidgetId, intent, 0)
        } else {
            PendingIntent.getService(context, appWidgetId, intent, 0)
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, dropping any existing app back
     * stack.
     */
    private fun createOpenAppIntent(context: Context, appWidgetId: Int): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = "app.widget.miner_pool.to_app"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The widget id times 1000 gives each widget a distinct request code for its open-app
        // intent.
        return PendingIntent.getActivity(context, appWidgetId * 1000, intent, 0)
    }

    /**
     * Flips the stored income mode for one widget, keeping its currency, then redraws that widget.
     * It does nothing if the widget has no stored data.
     */
    fun toggleIncomeType(context: Context, appWidgetId: Int) {
        val minerPoolInfo = MinerPoolAppWidgetSpUtils.instance.getMinerPoolByAppWidgetID(appWidgetId) ?: return
        // Type 0 becomes 1, and any other value, not only 1, becomes 0.
        if (minerPoolInfo.setting.type == 0) {
            MinerPoolAppWidgetSpUtils.instance.saveMinerPoolSetting(
                appWidgetId,
                minerPoolInfo.setting.currency,
                1
            )
        } else {
            MinerPoolAppWidgetSpUtils.instance.saveMinerPoolSetting(
                appWidgetId,
                minerPoolInfo.setting.currency,
                0
            )
        }
        updateWidget(context, appWidgetId)
    }

    /**
     * Get app widget ids
     */
    fun getWidgetIds() = AppWidgetManager.getInstance(BaseApplication.instance)
        .getAppWidgetIds(
            ComponentName(
                BaseApplication.instance.applicationContext,
                MinerPoolAppWidget::class.java
            )
        ).toList().toIntArray()

    /**
     * Create update work request
     */
    fun createUpdateWorkRequest() =
        OneTimeWorkRequest.Builder(MinerPoolAppWidgetWorker::class.java).build()
}
