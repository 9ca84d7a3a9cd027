/*
 * Checks the home screen's HomeListView: which module rows it shows and in what order, how
 * dividers and icons are drawn, and how the review flag hides a row. It also checks what each row
 * starts when tapped, including the storage-permission round trip and the MissionClick analytics
 * event. Rows are read straight from the list's child views, so hidden rows are still found and
 * counted.
 */
package com.lorvaria.cleaner

import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lorvaria.base.utils.SharedPreferencesUtils
import com.lorvaria.cleaner.activity.weixin.WechatCleanActivity
import com.lorvaria.cleaner.boost.CPUCoolerActivity
import com.lorvaria.cleaner.duplicate.DuplicateAdapterManager
import com.lorvaria.cleaner.duplicate.activity.DuplicatePhotoActivity
import com.lorvaria.cleaner.main.home.bean.HomeListItemBean
import com.lorvaria.cleaner.main.home.view.HomeListView
import com.lorvaria.cleaner.powersaving.PowerSavingActivity
import com.lorvaria.cleaner.utils.PreferenceUtil
import com.lorvaria.cleaner.virus.VirusScanActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeListTest {

    /**
     * Returns every child of the list, visible or not; the tests filter on visibility themselves.
     */
    private fun rows(home: MainActivity): List<View> = home.findViewById<HomeListView>(R.id.homeListView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Picks the first row whose tvTitle matches exactly, and throws if no row has that title.
     */
    private fun row(home: MainActivity, title: String): View =
        rows(home).first { it.findViewById<TextView>(R.id.tvTitle).text == title }

    @Test
    fun listShowsTheShippedModules() {
        val home = startHome()
        val visible = rows(home).filter { it.visibility == View.VISIBLE }
        assertEquals(listOf("CPU降温", "强力省电", "应用管理", "相册瘦身", "微信专清", "病毒查杀"),
            visible.map { it.findViewById<TextView>(R.id.tvTitle).text.toString() })
        // Eight rows exist but only six are visible, so two are hidden rather than left out of the
        // list.
        assertEquals(8, rows(home).size)
        // Only the last visible row hides its divider.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE),
            visible.map { it.findViewById<View>(R.id.divider).visibility })
        // Icons arrive from the loader's own threads. The sleep gives them time, then idle() runs
        // what they posted to the main looper before the drawable is checked.
        Thread.sleep(300) // the image loader's threads
        idle()
        assertNotNull(visible[0].findViewById<ImageView>(R.id.ivImg).drawable)
    }

    @Test
    fun reviewHidesTheWechatRow() {
        // Set before the home screen starts, so the list is built with the review flag already on.
        PreferenceUtil.setReview(RuntimeEnvironment.getApplication(), true)
        val home = startHome()
        assertEquals(View.GONE, row(home, "微信专清").visibility)
    }

    @Test
    fun eachRowOpensItsScreen() {
        // Registered before startHome, so clicks tracked while the screen is in use are captured.
        val events = TrackedEvents()
        val home = startHome()
        // Clicks a row, runs the main looper and returns the intent it started, or null if there
        // is none.
        fun tapRow(title: String) = row(home, title).performClick().let { idle(); shadowOf(home).nextStartedActivity }

        assertEquals(CPUCoolerActivity::class.java.name, tapRow("CPU降温").component!!.className)
        assertEquals(PowerSavingActivity::class.java.name, tapRow("强力省电").component!!.className)
        // This row opens system settings by action rather than one of the app's activities.
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, tapRow("应用管理").action)
        assertEquals(VirusScanActivity::class.java.name, tapRow("病毒查杀").component!!.className)
        // await returns the earliest MissionClick, so this expects the virus row's event to be the
        // first one recorded.
        assertEquals("病毒查杀", events.await("MissionClick").getString("ck_module"))

        assertEquals(DuplicatePhotoActivity::class.java.name, tapRow("相册瘦身").component!!.className)
        // Opening the duplicate-photo screen stores the first-use flag as false. The read uses
        // true as its default, so false shows the value was written.
        assertFalse(SharedPreferencesUtils.getBoolean(home, DuplicateAdapterManager.FIRST_USER_DUPLICATE, true))

        // Tapping this row starts a storage permission request instead of the screen. A denial
        // shows a toast asking to turn on the storage permission, and only a grant starts
        // WechatCleanActivity.
        answerPermissions(home, tapRow("微信专清"), PackageManager.PERMISSION_DENIED)
        assertEquals("请打开存储权限", latestToast())
        answerPermissions(home, tapRow("微信专清"), PackageManager.PERMISSION_GRANTED)
        assertEquals(WechatCleanActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun normalJumpWithoutActionOpensNothing() {
        val events = TrackedEvents()
        val home = startHome()
        // A TYPE_NORMAL_JUMP item with a title but no target. The click still tracks MissionClick
        // with that title, yet starts no activity.
        HomeListItemBean.handleClick(home, HomeListItemBean().apply { type = HomeListItemBean.TYPE.TYPE_NORMAL_JUMP; title = "空" })
        idle()
        assertNull(shadowOf(home).nextStartedActivity)
        assertEquals("空", events.await("MissionClick").getString("ck_module"))
    }
}
