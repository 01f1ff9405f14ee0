/*
 * Widget data for pools: a code plus pool prices and exchange rates, both null unless supplied.
 */
package com.cyvobex.sparkhub.entity

import com.cyvobex.sparkhub.model.CurrencyExchangeRate
import com.cyvobex.sparkhub.model.CurrencyPriceModel

data class MinerPoolAppWidgetInfo(
    val code: Int,
    val pools: List<CurrencyPriceModel>? = null,
    val exchangeRates: List<CurrencyExchangeRate>? = null

)
