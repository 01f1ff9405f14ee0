/*
 * Turns a fetched ConfigModel into app-wide state on BaseApplication: the launch image component
 * for the current language, the currency list, and three bill status maps. Each method stands
 * alone, but loadBillStatusMaps fills billStatusMapA from billStatusMapB or billStatusMapC
 * depending on the device language at the moment of the call. Parse errors are printed and
 * swallowed instead of thrown.
 */
package com.cyvobex.sparkhub.mvp.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.model.config.ConfigBillStatus
import com.cyvobex.sparkhub.model.config.ConfigCurrencyItem
import com.cyvobex.sparkhub.model.config.ConfigItem
import com.cyvobex.sparkhub.model.config.ConfigModel
import com.cyvobex.sparkhub.reactnative.SharePreferenceUtils
import com.cyvobex.sparkhub.utils.CommonUtils
import com.cyvobex.sparkhub.utils.LanguageUtils
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

object AppConfigData {

    @JvmStatic
    fun getLaunchImageConfig(model: ConfigModel?): ConfigItem? {
        // The key depends only on whether the default language equals "zh" exactly; any other
        // value selects the en key.
        var domain =
            if ("zh" == LanguageUtils.getDefaultLanguage(BaseApplication.instance)) "launchImage-Android-zh" else "launchImage-Android-en"
        var configItem: ConfigItem? = null
        model?.components?.let {
            // The first matching component wins; the result is null when the model, its
            // components, or a match is missing.
            for (item in it) {
                if (item.domain == domain) {
                    configItem = item
                    break
                }
            }
        }
        return configItem
    }

    @JvmStatic
    fun loadCurrencies(configItem: ConfigItem): MutableList<ConfigCurrencyItem>? {
        try {
            val jsonObject = JSONObject(configItem.data.toString())
            val jsonArray = jsonObject.optJSONArray("currencies")
            // A missing or empty currencies array returns null and leaves
            // BaseApplication.currencyItems untouched.
            if (jsonArray != null && jsonArray.length() > 0) {
                val newList = Gson().fromJson<MutableList<ConfigCurrencyItem>>(
                    jsonObject.get("currencies").toString(),
                    object : TypeToken<MutableList<ConfigCurrencyItem>>() {}.type
                )
                // The shared list is cleared and refilled in place, not reassigned, so anything
                // holding that same list sees the new items; this happens before saving to
                // preferences.
                BaseApplication.currencyItems.clear()
                BaseApplication.currencyItems.addAll(newList)
                if (!CommonUtils.isEmptyList(newList)) {
                    SharePreferenceUtils.getInstance(BaseApplication.instance)
                        .saveConfigCurrencyItems(newList)
                }
                return newList
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun loadBillStatusMaps(modelBean: ConfigModel?) {
        try {
            modelBean?.components?.let {
                // Every component's data is read as a map from status key to ConfigBillStatus, so
                // each value must itself be a JSON object or getJSONObject throws.
                for (item in it) {
                    var jsonStr = item.data.toString()
                    var itemData = JSONObject(jsonStr)
                    var itKeys = itemData.keys();
                    var billStatusMap = HashMap<String, ConfigBillStatus>()

                    while (itKeys.hasNext()) {
                        var itKey = itKeys.next();
                        var json = itemData.getJSONObject(itKey);

                        var billStatus = Gson().fromJson(json.toString(), ConfigBillStatus::class.java)
                        billStatusMap.put(itKey, billStatus)
                    }

                    // Only the exact domain wallet-bills-type-zh goes to map B; every other domain
                    // overwrites map C, so with several such components the last one wins.
                    if (item.domain == "wallet-bills-type-zh") {
                        BaseApplication.billStatusMapB.clear()
                        BaseApplication.billStatusMapB.putAll(billStatusMap)
                    } else {
                        BaseApplication.billStatusMapC.clear()
                        BaseApplication.billStatusMapC.putAll(billStatusMap)
                    }

                    // Map A is recopied after each component, so after the loop it mirrors B or C
                    // as they stand at the end.
                    if ("zh" == LanguageUtils.getDefaultLanguage(BaseApplication.instance)) {
                        BaseApplication.billStatusMapA.clear()
                        BaseApplication.billStatusMapA.putAll(BaseApplication.billStatusMapB)
                    } else {
                        BaseApplication.billStatusMapA.clear()
                        BaseApplication.billStatusMapA.putAll(BaseApplication.billStatusMapC)
                    }
                }
            }

        } catch (e: Exception) {
            // Any exception ends the loop, so components after a bad one are skipped while maps
            // already refilled keep their new contents.
            e.printStackTrace()
        }
    }
}
