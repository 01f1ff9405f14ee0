/*
 * Binds one key in a named private preferences file and reads or writes it as a Long, String, Int,
 * Boolean or Float. The typed accessor is chosen from the runtime class of the value, and any
 * other type throws IllegalArgumentException.
 */
package com.cyvobex.sparkhub.utils.shared_preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.cyvobex.sparkhub.BaseApplication

class SPUtil<T>(
        val name: String,
        private val key: String
) {
    private val sharedPreferences: SharedPreferences by lazy {
        BaseApplication.instance.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun put(value: T) {
        sharedPreferences.edit {
            // A null value matches no branch, so it throws before anything is written.
            when (value) {
                is Long -> putLong(key, value as Long)
                is String -> putString(key, value as String)
                is Int -> putInt(key, value as Int)
                is Boolean -> putBoolean(key, value as Boolean)
                is Float -> putFloat(key, value as Float)
                else -> throw IllegalArgumentException("SharedPreferences can't be save this type")
            }
        }
    }

    /**
     * The default value both supplies the fallback and picks the type, so get(0) reads an Int. A
     * key stored as a Long would then fail with ClassCastException from SharedPreferences.
     */
    operator fun get(defaultValue: T): T {
        return sharedPreferences.run {
            when (defaultValue) {
                is Long -> getLong(key, defaultValue as Long) as T
                is String -> getString(key, defaultValue as String) as T
                is Int -> getInt(key, defaultValue as Int) as T
                is Boolean -> getBoolean(key, defaultValue as Boolean) as T
                is Float -> getFloat(key, defaultValue as Float) as T
                else -> throw IllegalArgumentException("SharedPreferences can't be get this type")
            }
        }
    }
}
