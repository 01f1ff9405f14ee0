/*
 * Gathers the data for one miner's widget on one currency. It runs the remote calls in a fixed
 * order: user info, bill stats, miner stats, pool stats, then fiat exchange rates. If any call
 * throws, the calls after it are skipped. A full run returns a result with code 200, the balance,
 * the miner stats and an optional fiat amount. An ApiException becomes a reduced result, and any
 * other exception gives null.
 */
package com.cyvobex.sparkhub.http.repository

import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.entity.MinerAppWidgetInfo
import com.cyvobex.sparkhub.http.ApiException
import com.cyvobex.sparkhub.http.app.AppClient
import com.cyvobex.sparkhub.http.oath.OathClient
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.utils.MinerMathUtils

internal object MinerAppWidgetRepository {

    suspend fun getMinerAppWidgetInfo(currency: String, miner: String): MinerAppWidgetInfo? {
        try {
            // The result is not used; only the call itself matters here.
            OathClient.instance.createStore().getUserInfo()
            val billStats =
                AppClient.instance.createStore().getBillStats("SPARK_POOL_CN", currency, miner)
            val balance = billStats.balance
            val minerStats =
                AppClient.instance.createStore().getMinerStats("SPARK_POOL_CN", currency, miner)
            val pools = AppClient.instance.createStore().getPoolStats("SPARK_POOL_CN")
            // If no pool entry matches the currency, or its usd value is null, the result has no
            // amount and the exchange-rate call is skipped.
            val money = pools.find { it.currency == currency }?.usd ?: return MinerAppWidgetInfo(
                200,
                currency,
                miner,
                balance,
                minerStats,
                null
            )
            val fiatExchangeRates =
                AppClient.instance.createStore().getFiatExchangeRates()
            val defaultType =
                SharePreferenceUtils.getInstance(BaseApplication.instance)
                    .getDefaultSetting("default_money_type")
            // This is null when no rate matches the saved default money type, or when the matching
            // rate is null; the amount is then left out.
            val usdRate =
                fiatExchangeRates.find { it.fiatCurrency == defaultType }?.usdRate?.toDouble()
            // The balance is converted through usd into the chosen fiat. For example, money 2,
            // balance 3 and usdRate 0.5 give 12 before formatting, prefixed by "≈" and the saved
            // unit.
            val amount = if (usdRate != null) {
                "≈${
                    SharePreferenceUtils.getInstance(BaseApplication.instance)
                        .getDefaultSetting("default_money_unit")
                }" + MinerMathUtils.formatAdaptiveTwoDecimals(money * balance / usdRate)
            } else {
                null
            }
            return MinerAppWidgetInfo(
                200,
                currency,
                miner,
                balance,
                minerStats,
                amount
            )
        } catch (e: ApiException) {
            // In place of 200, the error result carries e.exception and has no balance, stats or
            // amount.
            return MinerAppWidgetInfo(
                e.exception,
                currency,
                miner
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This line is reached only after a non-API exception.
        return null
    }
}
