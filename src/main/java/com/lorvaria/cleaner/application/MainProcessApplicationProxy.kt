/*
 * Main-process startup: runs the default proxy's setup first, then starts the analytics SDK.
 */
package com.lorvaria.cleaner.application

import android.app.Application

import com.lorvaria.cleaner.R
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/**
 * @Desc: 主进程Application代理类，在默认代理之上启动神策统计SDK
 */
class MainProcessApplicationProxy(application: Application) : DefaultApplicationProxy(application) {

    override fun onCreate() {
        super.onCreate()
        // The server URL comes from string resources; starting after super means the default setup
        // has already run.
        SensorsDataAPI.startWithConfigOptions(application, SAConfigOptions(application.getString(R.string.sensors_server_url)))
    }
}
