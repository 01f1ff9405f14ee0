/*
 * Caches widget data in one private preferences file: a shared list of currency prices, a shared
 * list of exchange rates, and a per-widget setting of currency and type. Each of the three parts
 * is written on its own. getMinerPoolByAppWidgetID joins them by picking the price entry whose
 * currency matches the widget's setting and pairing it with every exchange rate. It returns null
 * if any part is missing, no currency matches, or parsing fails.
 */
package com.cyvobex.sparkhub.utils.shared_preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.model.CurrencyExchangeRate
import com.cyvobex.sparkhub.model.CurrencyPriceModel

class MinerPoolAppWidgetSpUtils {

    private val sharedPreferences: SharedPreferences by lazy {
        BaseApplication.instance.applicationContext.getSharedPreferences("MinerPoolAppWidget", Context.MODE_PRIVATE)
    }

    /**
     * Overwrites any earlier setting for this widget ID and leaves the shared price list and rates
     * untouched.
     */
    fun saveMinerPoolSetting(appWidgetId: Int, currency: String, type: Int) {
        sharedPreferences.edit {
            val minerPoolSettingInfo = MinerPoolSettingInfo(currency, type)
            val jsonString = Gson().toJson(minerPoolSettingInfo)
            putString("miner_pool_widget_$appWidgetId", jsonString)
        }
    }

    fun getMinerPoolByAppWidgetID(appWidgetId: Int): MinerPoolInfo? {
        val jsonPool = sharedPreferences.getString("miner_pool", null)
        jsonPool?.let {
            val jsonSetting = sharedPreferences.getString("miner_pool_widget_$appWidgetId", null)
            if (jsonSetting != null) {
                try {
                    val gson = Gson()
                    val setting = gson.fromJson(jsonSetting, MinerPoolSettingInfo::class.java)
                    // The TypeToken carries the generic element type, which a plain class literal
                    // can't express.
                    val minerPool: ArrayList<CurrencyPriceModel> =
                        gson.fromJson(jsonPool, object : TypeToken<List<CurrencyPriceModel>>() {}.type)
                    // Only the first entry with an equal currency is used, so later duplicates in
                    // the list are ignored.
                    val currencyPriceModel = minerPool.firstOrNull { it.currency == setting.currency }

                    currencyPriceModel?.let {
                        val jsonExchangeRate = sharedPreferences.getString("exchange_rate", null)
                        if (jsonExchangeRate != null) {
                            val exchangeRates: ArrayList<CurrencyExchangeRate> =
                                gson.fromJson(jsonExchangeRate, object : TypeToken<List<CurrencyExchangeRate>>() {}.type)
                            // This non-local return leaves the whole function, and every other
                            // path falls through to the null at the end.
                            return MinerPoolInfo(setting, currencyPriceModel, exchangeRates)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        return null
    }

    fun saveMinerPoolList(list: List<CurrencyPriceModel>) {
        sharedPreferences.edit {
            val data = Gson().toJson(list)
            putString("miner_pool", data)
        }
    }

    fun saveExchangeRates(exchangeRates: List<CurrencyExchangeRate>) {
        sharedPreferences.edit {
            val jsonString = Gson().toJson(exchangeRates)
            putString("exchange_rate", jsonString)
        }
    }

    /**
     * Drops only this widget's setting and keeps the shared lists for the other widgets.
     */
    fun removeMinerPoolSetting(appWidgetId: Int) {
        sharedPreferences.edit { remove("miner_pool_widget_$appWidgetId") }
    }

    companion object {
        val instance: MinerPoolAppWidgetSpUtils by lazy { MinerPoolAppWidgetSpUtils() }
    }
}
