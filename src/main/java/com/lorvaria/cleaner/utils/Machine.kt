/*
 * Finds this process's name by matching Process.myPid in ActivityManager's running process list; a
 * null list also yields an empty string.
 */
package com.lorvaria.cleaner.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object Machine {

    /** 当前进程名，查不到时为空串 */
    @JvmStatic
    fun getCurProcessName(context: Context): String {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName ?: ""
    }
}
