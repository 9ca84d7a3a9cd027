/*
 * Builds analytics events as JSONObject property maps and hands them to the SensorsDataAPI shared
 * instance, with every event also logged under the tag clean_event. The vararg helpers turn flat
 * key/value string lists into JSON, then all of them funnel into the trackEvent overload that
 * takes a JSONObject. Mutable shared state (current page, tab timer start, entry name) lives on
 * this singleton, so it is global to the process. The nested interfaces only hold string constants
 * for event names and property keys.
 */
package com.lorvaria.base.utils

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object SensorDataKtxUtils {
    const val FORM_SCENE = "scene_form"

    /**
     * Overwritten by each trackPageViewEvent call; nothing else here reads it.
     */
    @JvmStatic
    var currentPageView = "清理"

    /**
     * Start of the current tab-stay interval; recordTabStayTime reads it and then resets it to the
     * current time.
     */
    @JvmStatic
    var recordStartTimeMills = 0L

    /**
     * Kept nullable, but the setter only accepts a non-null name.
     */
    private var entryName: String? = "首页图案"

    @JvmStatic
    fun getEntryName(): String? = entryName

    @JvmStatic
    fun setEntryName(name: String) {
        entryName = name
    }

    @JvmStatic
    fun trackEvent(event: String, vararg keyAndValues: String) {
        // Copied to a mutable list so the padding below can append without touching the caller's
        // array.
        val keyAndValuesList = keyAndValues.toMutableList()
        // pad an odd-length list so the last key gets an empty value
        if (keyAndValuesList.size % 2 != 0) keyAndValuesList.add("")
        try {
            val jsonObject = JSONObject()
            // Only even indexes act, each pairing with the next element, e.g. ("a","1","b")
            // becomes {"a":"1","b":""}. A repeated key replaces the earlier value in the
            // JSONObject.
            keyAndValuesList.forEachIndexed { index, s ->
                if (index % 2 == 0) {
                    jsonObject.put(keyAndValuesList[index], keyAndValuesList[index + 1])
                }
            }
            // Any exception from building or sending the event is caught and dropped, so callers
            // never see a failure.
            SensorDataKtxUtils.trackEvent(
                event,
                jsonObject
            )
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun trackEvent(event: String, jsonObject: JSONObject?) {
        LogUtils.e("clean_event", "$event ----> " + jsonObject?.toString())
        // A non-null object is sent as the event's properties; a null one sends the event with no
        // properties.
        jsonObject?.run {
            SensorsDataAPI.sharedInstance().track(event, jsonObject)
        } ?: run {
            SensorsDataAPI.sharedInstance().track(event)
        }
    }

    @JvmStatic
    fun trackCommonEvent(vararg keyAndValues: String) {
        // With no arguments the list is empty, the even branch runs, and an empty property object
        // is sent.
        val keyAndValuesList = keyAndValues.toMutableList()
        // an odd count means the first value is the common event name, followed by key/value pairs
        val jsonObject = if (keyAndValuesList.size % 2 != 0) {
            JSONObject().apply {
                put(PenguinCommonProperty.penguin_common_name, keyAndValuesList[0])
                // Since the size is odd, index + 1 stays in range, e.g. ("scan","k","v") gives
                // {penguin_common_name:"scan","k":"v"}.
                for (index in 1 until keyAndValuesList.size step 2) {
                    put(keyAndValuesList[index], keyAndValuesList[index + 1])
                }
            }
        } else {
            JSONObject().apply {
                // An even count is treated as key/value pairs only, so no common name is added.
                keyAndValuesList.forEachIndexed { index, s ->
                    if (index % 2 == 0) {
                        put(keyAndValuesList[index], keyAndValuesList[index + 1])
                    }
                }
            }
        }
        // Unlike the vararg trackEvent, nothing here is caught, so an exception from building the
        // JSON reaches the caller.
        trackEvent(EventName.COMMON_EVENT, jsonObject)
    }

    @JvmStatic
    fun trackPageViewEvent(page_name: String, source: String?) {
        // Set before tracking, so the page counts as current even if the send fails.
        this.currentPageView = page_name
        trackEvent(
            EventName.page_view,
            PageProperty.page_name, page_name,
            PageProperty.source, source ?: ""
        )
    }

    @JvmStatic
    @JvmOverloads
    fun trackAppClickEvent(page: String, ck_module: String, contentid: String = "") {
        trackEvent(
            EventName.app_click,
            ClickProperty.page, page,
            ClickProperty.ck_module, ck_module,
            ClickProperty.contentid, contentid
        )
    }

    fun recordTabStayTime(page_title: String) {
        // Measures from the previous reset, e.g. start 1000 and now 4500 give "3500ms".
        val stay_time = System.currentTimeMillis() - recordStartTimeMills
        // Reads the clock a second time, so the new start can be a little later than the end used
        // for stay_time.
        recordStartTimeMills = System.currentTimeMillis()
        trackEvent(
            EventName.TabStay,
            TabStayProperty.page_title, page_title,
            TabStayProperty.stay_time, "${stay_time}ms"
        )
    }

    /**
     * Event names used as the first argument of trackEvent; page_view, app_click, TabStay and
     * COMMON_EVENT are the only ones used by the helpers in this object.
     */
    interface EventName {
        companion object {
            const val page_view = "page_view"
            const val app_click = "app_click"
            const val Cleaning = "Cleaning"
            const val Powersaving = "Powersaving"
            const val Cooling = "Cooling"
            const val Wifiaccelerate = "Wifiaccelerate"
            const val Virusscanning = "Virusscanning"
            const val Weatherlockscreen = "Weatherlockscreen"
            const val WeChatCleaning = "WeChatCleaning"
            const val SpeedUp = "SpeedUp"
            const val TabStay = "TabStay"
            const val FirstStart = "FirstStart"
            const val POPSHOW = "PopShow"
            const val POPCLICK = "PopClick"
            /**
             * Every trackCommonEvent call is sent under this one name, with the specific name
             * carried in the penguin_common_name property.
             */
            const val COMMON_EVENT = "PenguinCommonEvent"
            const val ck_tab = "ck_tab"
            const val PermissionAuthority = "PermissionAuthority"
            const val NotificationState = "NotificationState"
            const val ProcessCheck = "ProcessCheck"
            const val PopSummary = "PopSummary"
            const val SetWallPaper = "SetWallPaper"
            const val QuitApp = "QuitApp"
            /**
             * Differs from ProcessCheck only in spelling, so the two are tracked as separate
             * events.
             */
            const val process_check = "process_check"
        }
    }

    /**
     * Its key is written by trackCommonEvent only when an odd number of strings is passed.
     */
    interface PenguinCommonProperty {
        companion object {
            const val penguin_common_name = "penguin_common_name"
        }
    }

    interface TabProperty {
        companion object {
            //    页签名称
            const val ck_name = "ck_name"
        }
    }

    interface PageProperty {
        companion object {
            const val source = "source"
            const val page_name = "page_name"
        }
    }

    interface ClickProperty {
        companion object {
            const val page = "page"
            const val ck_module = "ck_module"
            const val contentid = "contentid"
        }
    }

    interface ProcessProperty {
        companion object {
            const val process_state = "process_state"
        }
    }

    interface StateProperty {
        companion object {
            /**
             * Several interfaces below define activity_state with the same value, so they all
             * write one property key.
             */
            const val activity_state = "activity_state"
        }
    }

    interface CleanProperty {
        companion object {
            const val open_entrance = "open_entrance"
            const val activity_state = "activity_state"
            const val activity_result = "activity_result"
        }
    }

    interface TabStayProperty {
        companion object {
            const val page_title = "page_title"
            const val stay_time = "stay_time"
        }
    }

    interface PopProperty {
        companion object {
            const val pop_title = "pop_title"
            const val pop_button_element = "pop_button_element"
        }
    }

    /**
     * Its pop_title matches PopProperty's, so both pop events share that key.
     */
    interface PopSummaryProperty {
        companion object {
            const val pop_state = "pop_state"
            const val pop_click = "pop_click"
            const val pop_title = "pop_title"
        }
    }

    interface NotifyProperty {
        companion object {
            const val activity_state = "activity_state"
            const val button_name = "button_name"
        }
    }

    interface WeatherLockScreenProperty {
        companion object {
            const val activity_state = "activity_state"
            const val switch = "switch"
            const val button_name = "button_name"
        }
    }

    interface WallProperty {
        companion object {
            const val is_firststart = "is_firststart"
            const val launch_source = "launch_source"
            const val setup_state = "setup_state"
        }
    }


    /**
     * Property keys grouped for the PermissionAuthority event; no helper here uses them, so
     * callers pass them to trackEvent themselves.
     */
    interface PermissionProperty {
        companion object {
            const val authority_type = "authority_type"
            const val authority_way = "authority_way"
            const val authority_state = "authority_state"
        }
    }

    interface QuitAppProperty {
        companion object {
            const val quit_page = "quit_page"
            const val quit_type = "quit_type"
        }
    }

}
