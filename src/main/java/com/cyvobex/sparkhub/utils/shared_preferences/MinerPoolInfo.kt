/*
 * Bundles a widget's stored setting, its matched currency price entry and the full exchange-rate
 * list into one result.
 */
package com.cyvobex.sparkhub.utils.shared_preferences

import com.cyvobex.sparkhub.model.CurrencyExchangeRate
import com.cyvobex.sparkhub.model.CurrencyPriceModel

class MinerPoolInfo(
        val setting: MinerPoolSettingInfo,
        val currencyInfo: CurrencyPriceModel,
        val exchangeRates: List<CurrencyExchangeRate>
)
