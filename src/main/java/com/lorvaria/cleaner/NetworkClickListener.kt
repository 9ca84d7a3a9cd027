/*
 * Stateless singleton usable on many views; starts the screen from the clicked view's context.
 */
package com.lorvaria.cleaner

import android.content.Intent
import android.provider.Settings
import android.view.View

/** 网络：打开系统的WLAN设置 */
object NetworkClickListener : View.OnClickListener {
    override fun onClick(v: View) = v.context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
}
