/*
 * Navigation helpers for feature pages and system settings screens; every one goes through start,
 * which fits the intent flags to the kind of context.
 */
package com.lorvaria.cleaner.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings

import com.lorvaria.cleaner.activity.weixin.WechatCleanActivity
import com.lorvaria.cleaner.boost.CPUCoolerActivity
import com.lorvaria.cleaner.duplicate.activity.DuplicatePhotoActivity
import com.lorvaria.cleaner.powersaving.PowerSavingActivity

object GotoUtils {

    @JvmStatic
    fun gotoCPUCooler(context: Context) = start(context, Intent(context, CPUCoolerActivity::class.java))

    @JvmStatic
    fun gotoPowerSaving(context: Context) = start(context, Intent(context, PowerSavingActivity::class.java))

    /** 系统的应用管理页 */
    @JvmStatic
    fun gotoAppManager(context: Context) = start(context, Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS))

    @JvmStatic
    fun gotoDuplicatePhotos(context: Context) = start(context, Intent(context, DuplicatePhotoActivity::class.java))

    @JvmStatic
    fun gotoWechatClean(context: Context) = start(context, Intent(context, WechatCleanActivity::class.java))

    /**
     * Starting an activity from a non-Activity context such as the Application needs
     * FLAG_ACTIVITY_NEW_TASK or Android throws; an Activity context keeps the page in its own
     * task. The passed intent is changed in place.
     */
    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
