/*
 * Logs the message at debug level under the given tag.
 */
package com.lorvaria.cleaner.utils

import android.util.Log

object LogUtils {

    @JvmStatic
    fun Logger(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
