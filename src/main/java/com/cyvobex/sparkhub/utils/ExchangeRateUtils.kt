/*
 * Picks the exchange rate list to use, preferring fresh data over the saved copy, and sets
 * BaseApplication.exchangeRate for the user's default currency as a side effect.
 */
package com.cyvobex.sparkhub.utils

import com.blankj.utilcode.util.ToastUtils
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.model.CurrencyExchangeRate
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils

object ExchangeRateUtils {
    fun getExchangeRates(rateList: List<CurrencyExchangeRate>?, isShowToast: Boolean): List<CurrencyExchangeRate> {
        var mRateList = rateList
        // A non-empty list is saved for later fallback; a null or empty one optionally shows a
        // toast and loads the saved list instead.
        if (!rateList.isNullOrEmpty()) {
            SharePreferenceUtils.getInstance(BaseApplication.instance).saveExchangeRates(rateList)
        } else {
            if (isShowToast) {
                ToastUtils.showLong("获取汇率失败，请重试")
            }
            mRateList = SharePreferenceUtils.getInstance(BaseApplication.instance).exchangeRateList
        }

        mRateList?.apply {
            for (item in this) {
                // The first item whose fiatCurrency equals the saved default_money_type wins; with
                // no match the global rate keeps its previous value.
                if (item.fiatCurrency == SharePreferenceUtils.getInstance(BaseApplication.instance).getDefaultSetting("default_money_type")) {
                    BaseApplication.exchangeRate = item.usdRate.toDouble()
                    break
                }
            }
        } ?: return emptyList()

        return mRateList
    }
}
