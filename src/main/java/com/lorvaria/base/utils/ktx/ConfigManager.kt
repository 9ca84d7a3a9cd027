/*
 * Stores a few app-wide flags and a channel string in one private SharedPreferences table and
 * exposes them as static properties. Each getter and setter goes through the `proxy` getter, which
 * builds a fresh SP wrapper on every access. Writes use `apply()`, so a value read right after a
 * set in the same process already shows the new value, while the disk write finishes in the
 * background. `initKeepAliveOrNot` is the exception: it lives only in memory and starts as false
 * in each new process.
 */
package com.lorvaria.base.utils.ktx

import android.content.Context
import android.content.SharedPreferences

import com.lorvaria.base.CommonApp

object ConfigManager {


    /**
     * Not persisted. CleanerApplication.attachBaseContext sets it to true early in each process.
     */
    @JvmStatic
    var initKeepAliveOrNot = false

    private const val SP_TABLE_CONFIG = "sp_table_config"
    private const val SP_TABLE_DEFAULT = "sp_table_default"
    /**
     * A getter, not a stored field, so each property access constructs a new SP and calls
     * `getSharedPreferences` again. Android caches the SharedPreferences object per table name, so
     * every SP instance shares the same data.
     */
    private val proxy: SP get() = SP.getProxy(SP_TABLE_CONFIG)

    /**
     * 保存的渠道
     */
    private const val KEY_CONFIG_ACTIVITY_CHANNEL: String = "KEY_CONFIG_ACTIVITY_CHANNEL"
    /**
     * Reads "" when the key was never written. Setting null passes null to `putString`, which
     * removes the key, so the next read returns "" again.
     */
    @JvmStatic
    var localActivityChannel: String?
        get() = proxy.getString(KEY_CONFIG_ACTIVITY_CHANNEL, "")
        set(value) = proxy.putString(KEY_CONFIG_ACTIVITY_CHANNEL, value)

    /**
     * 是否是自然渠道
     */
    private const val KEY_CONFIG_IS_NATURE_CHANNEL: String = "KEY_CONFIG_IS_NATURE_CHANNEL"
    @JvmStatic
    var isNatureChannel: Boolean
        get() = proxy.getBoolean(KEY_CONFIG_IS_NATURE_CHANNEL, false)
        set(value) = proxy.putBoolean(KEY_CONFIG_IS_NATURE_CHANNEL, value)

    private const val KEY_CONFIG_FST_PROGRESS: String = "KEY_CONFIG_FST_PROGRESS"
    /**
     * Defaults to true, so a fresh install reads true until something stores false.
     */
    @JvmStatic
    var isFirstProgress: Boolean
        get() = proxy.getBoolean(KEY_CONFIG_FST_PROGRESS, true)
        set(isFirst) = proxy.putBoolean(KEY_CONFIG_FST_PROGRESS, isFirst)

    private const val KEY_SET_WALLPAPER: String = "KEY_SET_WALLPAPER"
    @JvmStatic
    var hasSetWallpaper: Boolean
        get() = proxy.getBoolean(KEY_SET_WALLPAPER, false)
        set(hasSetWallpaper) = proxy.putBoolean(KEY_SET_WALLPAPER, hasSetWallpaper)

    // SharedPrefs 工具类，按表名打开对应的 SharedPreferences
    private class SP(name: String) {

        // The table is opened through the application held by CommonApp, so that holder must
        // already be initialised when any property is first touched.
        private val sp: SharedPreferences =
                CommonApp.get().getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

        fun putLong(key: String?, value: Long) {
            // Each put opens its own editor and applies it alone. Several sets in a row are
            // therefore separate, independent writes rather than one batch.
            sp.edit().putLong(key, value).apply()
        }

        fun putInt(key: String?, value: Int) {
            sp.edit().putInt(key, value).apply()
        }

        fun putBoolean(key: String?, value: Boolean) {
            sp.edit().putBoolean(key, value).apply()
        }

        fun putFloat(key: String?, value: Float) {
            sp.edit().putFloat(key, value).apply()
        }

        fun putString(key: String?, value: String?) {
            sp.edit().putString(key, value).apply()
        }

        // The default is returned only when the key is absent. A key holding another type makes
        // the SharedPreferences getter throw ClassCastException.
        fun getBoolean(key: String?, defValue: Boolean): Boolean {
            return sp.getBoolean(key, defValue)
        }

        fun getInt(key: String?, defValue: Int): Int {
            return sp.getInt(key, defValue)
        }

        fun getLong(key: String?, defValue: Long): Long {
            return sp.getLong(key, defValue)
        }

        fun getFloat(key: String?, defValue: Float): Float {
            return sp.getFloat(key, defValue)
        }

        fun getString(key: String?, defValue: String?): String? {
            return sp.getString(key, defValue)
        }

        companion object {
            /**
             * No caching happens here; every call returns a new wrapper over the same named table.
             */
            fun getProxy(spName: String): SP {
                return SP(spName)
            }
        }
    }

}
