/*
 * Each call fetches the default preferences from the given context, so any context of the same app
 * reaches the same store.
 */
package com.lorvaria.base.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * 应用默认SharedPreferences的读写
 */
object SharedPreferencesUtils {

    private fun prefs(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean = prefs(context).getBoolean(key, defValue)

    @JvmStatic
    fun commitBoolean(context: Context, key: String, value: Boolean) {
        // commit writes synchronously and its success result is dropped.
        prefs(context).edit().putBoolean(key, value).commit()
    }
}
