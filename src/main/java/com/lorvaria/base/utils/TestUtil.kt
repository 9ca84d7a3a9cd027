/*
 * Process-wide debug flag, false until setDebug changes it; held only in memory.
 */
package com.lorvaria.base.utils

object TestUtil {

    private var debug = false

    @JvmStatic
    fun setDebug(isDebug: Boolean) {
        debug = isDebug
    }

    @JvmStatic
    fun isDebug(): Boolean = debug
}
