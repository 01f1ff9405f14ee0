/*
 * Stores one GasNow value as Gson JSON under a single key in a private preferences file, reached
 * through a lazily created singleton. Reads return null both when nothing was saved and when the
 * stored JSON can't be parsed.
 */
package com.cyvobex.sparkhub.utils.shared_preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.entity.GasNow

class GasNowSpUtils {
    /**
     * The file is opened on first use, so BaseApplication.instance must already be set before any
     * read or write.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        BaseApplication.instance.applicationContext.getSharedPreferences("GasNowAppWidget", Context.MODE_PRIVATE)
    }

    fun getGasNow(): GasNow? {
        return sharedPreferences.getString("gas_now", null)?.run {
            try {
                Gson().fromJson(this, GasNow::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun setGasNow(gasNow: GasNow) {
        sharedPreferences.edit {
            putString("gas_now", Gson().toJson(gasNow))
        }
    }

    companion object {
        val instance: GasNowSpUtils by lazy { GasNowSpUtils() }
    }
}
