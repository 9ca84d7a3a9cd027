/*
 * Robolectric tests of startup and shared utilities: the test application becomes
 * CleanerApplication's instance, the main-process proxy starts analytics so tracked events arrive
 * with their properties, refresh layouts get classic headers and footers, the image loader decodes
 * a local file, foreground state follows started activities, and ConfigManager values start at
 * defaults and persist.
 */
package com.lorvaria.cleaner

import android.graphics.Bitmap

import com.lorvaria.base.utils.SensorDataKtxUtils
import com.lorvaria.base.utils.ktx.ConfigManager
import com.lorvaria.cleaner.application.CleanerApplication
import com.nostra13.universalimageloader.core.ImageLoader
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsInTheMainProcessWithAnalyticsImagesAndRefreshDefaults() {
        val events = TrackedEvents()
        val home = startHome()
        assertSame(RuntimeEnvironment.getApplication(), CleanerApplication.get())
        // Startup is expected to turn on ConfigManager's keep-alive flag.
        assertTrue(ConfigManager.initKeepAliveOrNot)

        // only the main process's proxy starts the SDK
        SensorDataKtxUtils.trackEvent("x", "k", "v")
        // An event reaching the collector with its property shows the SDK was started.
        assertEquals("v", events.await("x").getString("k"))

        val refresh = SmartRefreshLayout(home)
        // Attaching the layout to the activity lets it build its header and footer from the global
        // default creators.
        home.setContentView(refresh)
        assertTrue(refresh.refreshHeader is ClassicsHeader)
        assertTrue(refresh.refreshFooter is ClassicsFooter)

        val png = File(home.cacheDir, "a.png")
        png.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Width 4 shows the loader decoded the saved 4×3 PNG.
        assertEquals(4, ImageLoader.getInstance().loadImageSync("file://$png").width)
    }

    @Test
    fun foregroundOnlyWhileAnActivityIsStarted() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val second = Robolectric.buildActivity(MainActivity::class.java).setup()
        // With the second activity still started, stopping the first leaves the app in the
        // foreground.
        first.pause().stop()
        assertTrue(CleanerApplication.isForeground())
        second.pause().stop()
        assertFalse(CleanerApplication.isForeground())
        second.start()
        assertTrue(CleanerApplication.isForeground())
    }

    @Test
    fun eventsCarryTheirProperties() {
        val events = TrackedEvents()
        // Odd argument count: the unpaired last key b is expected with an empty value.
        SensorDataKtxUtils.trackEvent("odd", "a", "1", "b")
        // Expected as the fixed event PenguinCommonEvent, with the name under penguin_common_name
        // plus the extra pair.
        SensorDataKtxUtils.trackCommonEvent("named", "k", "v")
        // A null source is expected to read back empty, and this page becomes currentPageView.
        SensorDataKtxUtils.trackPageViewEvent("首页", null)
        SensorDataKtxUtils.trackAppClickEvent("清理", "模块")
        // Stay time is expected as digits followed by ms.
        SensorDataKtxUtils.recordTabStayTime("tab")

        val odd = events.await("odd")
        assertEquals("1", odd.getString("a"))
        assertEquals("", odd.getString("b"))
        val common = events.await("PenguinCommonEvent")
        assertEquals("named", common.getString("penguin_common_name"))
        assertEquals("v", common.getString("k"))
        assertEquals("", events.await("page_view").getString("source"))
        assertEquals("首页", SensorDataKtxUtils.currentPageView)
        assertEquals("", events.await("app_click").getString("contentid"))
        assertTrue(events.await("TabStay").getString("stay_time").matches(Regex("\\d+ms")))
    }

    @Test
    fun configValuesStartFromDefaultsAndPersist() {
        // Defaults: empty channel, not a nature channel, first progress true, no wallpaper set.
        assertEquals("", ConfigManager.localActivityChannel)
        assertFalse(ConfigManager.isNatureChannel)
        assertTrue(ConfigManager.isFirstProgress)
        assertFalse(ConfigManager.hasSetWallpaper)

        ConfigManager.localActivityChannel = "store"
        ConfigManager.isNatureChannel = true
        ConfigManager.isFirstProgress = false
        ConfigManager.hasSetWallpaper = true
        assertEquals("store", ConfigManager.localActivityChannel)
        assertTrue(ConfigManager.isNatureChannel && !ConfigManager.isFirstProgress && ConfigManager.hasSetWallpaper)

        // Assigning null is expected to read back as an empty string.
        ConfigManager.localActivityChannel = null
        assertEquals("", ConfigManager.localActivityChannel)
    }
}
