/*
 * Checks the home screen's shortcut entries: each one, tapped through tap(), must start either the
 * expected activity or a system settings action. Each started activity must carry the tvResult
 * view that result() reads. The test also answers the tvPermission entry's storage permission
 * request both ways and checks the toast and the PermissionAuthority event.
 */
package com.lorvaria.cleaner

import android.content.pm.PackageManager
import android.provider.Settings

import com.lorvaria.cleaner.activity.shortvideo.ShortVideoCleanActivity
import com.lorvaria.cleaner.activity.weixin.WechatCleanActivity
import com.lorvaria.cleaner.boost.BoostActivity
import com.lorvaria.cleaner.boost.CPUCoolerActivity
import com.lorvaria.cleaner.duplicate.activity.DuplicatePhotoActivity
import com.lorvaria.cleaner.powersaving.PowerSavingActivity
import com.lorvaria.cleaner.virus.VirusScanActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Test
    fun eachEntryOpensItsScreen() {
        val home = startHome()
        // Maps each entry id to the activity class it is expected to start; open() then builds
        // that activity from the intent.
        mapOf(
            R.id.tvPhotoAlbum to DuplicatePhotoActivity::class.java,
            R.id.tvVirus to VirusScanActivity::class.java,
            R.id.tvWeChat to WechatCleanActivity::class.java,
            R.id.tvShortVideo to ShortVideoCleanActivity::class.java,
            R.id.tvPowerSaving to PowerSavingActivity::class.java,
            R.id.tvCoolDown to CPUCoolerActivity::class.java,
            R.id.tvBoost to BoostActivity::class.java,
        ).forEach { (id, screen) ->
            val screenActivity = open(home.tap(id)!!)
            assertEquals(screen, screenActivity.javaClass)
            // Every feature screen must have tvResult, since the feature tests read their results
            // from it.
            assertNotNull(screenActivity.findViewById(R.id.tvResult))
        }
        // These two entries hand off to system settings, so only the intent's action is checked.
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, home.tap(R.id.tvAppManager)!!.action)
        assertEquals(Settings.ACTION_WIFI_SETTINGS, home.tap(R.id.tvNetwork)!!.action)
    }

    @Test
    fun permissionEntryReportsTheSystemsAnswer() {
        val events = TrackedEvents()
        val home = startHome()
        // Answers denied first, then granted. Each answer produces a toast that ends with the
        // state, 未授权 or 已授权.
        for ((answer, state) in listOf(PackageManager.PERMISSION_DENIED to "未授权", PackageManager.PERMISSION_GRANTED to "已授权")) {
            answerPermissions(home, home.tap(R.id.tvPermission)!!, answer)
            assertEquals("存储权限$state", latestToast())
        }
        // await returns the first PermissionAuthority event, which comes from the denied answer.
        assertEquals("未授权", events.await("PermissionAuthority").getString("authority_state"))
    }
}
