/*
 * Static wrappers so Java code can send analytics events through SensorDataKtxUtils, passing event
 * names and property name-value pairs.
 */
package com.lorvaria.cleaner.utils

import com.lorvaria.base.utils.SensorDataKtxUtils
import com.lorvaria.base.utils.SensorDataKtxUtils.ClickProperty
import com.lorvaria.base.utils.SensorDataKtxUtils.CleanProperty
import com.lorvaria.base.utils.SensorDataKtxUtils.EventName

/**
 * 给Java调用的埋点入口
 */
object SensorDataUtils {

    /**
     * The one event name defined here rather than taken from EventName.
     */
    private const val MISSION_CLICK = "MissionClick"

    @JvmStatic
    fun setEntryName(name: String) = SensorDataKtxUtils.setEntryName(name)

    @JvmStatic
    fun trackAPPClicked(page: String, ckModule: String) = SensorDataKtxUtils.trackAppClickEvent(page, ckModule)

    /** 从首页进入的清理功能 */
    @JvmStatic
    fun trackEventHomeClean(name: String) = SensorDataKtxUtils.trackEvent(EventName.Cleaning, CleanProperty.open_entrance, name)

    /**
     * Sends the title as ck_module and the page as page.
     */
    @JvmStatic
    fun trackEventMissionClick(title: String, page: String) =
        SensorDataKtxUtils.trackEvent(MISSION_CLICK, ClickProperty.ck_module, title, ClickProperty.page, page)
}
