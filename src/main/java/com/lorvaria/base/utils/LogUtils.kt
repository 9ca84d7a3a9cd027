/*
 * Writes the message to Android's log at error level under the tag.
 */
package com.lorvaria.base.utils

import android.util.Log

object LogUtils {

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
