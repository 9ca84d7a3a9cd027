/*
 * Asks ActivityManager to stop background processes of installed third-party apps.
 */
package com.lorvaria.cleaner.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo

object AppKiller {

    /** 停止已安装的非系统应用（本应用除外）的后台进程，返回应用个数 */
    @JvmStatic
    fun killBackgroundApps(context: Context): Int {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The filter drops system apps and this app itself.
        val apps = context.packageManager.getInstalledApplications(0)
            .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.packageName != context.packageName }
        apps.forEach { am.killBackgroundProcesses(it.packageName) }
        // Counts apps asked to stop, not ones that had processes running.
        return apps.size
    }
}
