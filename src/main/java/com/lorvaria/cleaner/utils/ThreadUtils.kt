/*
 * Posts and cancels main-thread runnables through one Handler tied to the main Looper.
 */
package com.lorvaria.cleaner.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {

    private val uiHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runInUIThreadDelay(runnable: Runnable, delayMillis: Long) {
        uiHandler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun removeFromUIThread(runnable: Runnable) {
        // Removes every pending post of that same Runnable instance.
        uiHandler.removeCallbacks(runnable)
    }
}
