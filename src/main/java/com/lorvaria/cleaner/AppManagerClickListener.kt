/*
 * Click listener that opens the system app settings through GotoUtils, launched from the held
 * activity.
 */
package com.lorvaria.cleaner

import android.app.Activity
import android.view.View

import com.lorvaria.cleaner.utils.GotoUtils

/** 应用管理 */
class AppManagerClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) = GotoUtils.gotoAppManager(activity)
}
