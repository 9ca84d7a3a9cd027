package com.lorvaria.cleaner

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout

import com.lorvaria.cleaner.main.launchad.ILauncherView
import com.lorvaria.cleaner.main.launchad.LaunchActivity
import com.lorvaria.cleaner.main.launchad.StartupView
import com.lorvaria.cleaner.utils.PreferenceUtil

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    /**
     * setup() takes the activity through create, start, resume and visible.
     */
    private fun launch(): Activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

    private fun adContainer(activity: Activity): FrameLayout = activity.findViewById(R.id.activity_main_20_start_ad_container)

    @Test
    fun adShowsThenClosesIntoHome() {
        val events = TrackedEvents()
        val launcher = launch()
        // Runs the posted load callback. After that, the ad view is in the container and nothing
        // has been started yet.
        idle()
        assertEquals(1, adContainer(launcher).childCount)
        assertNull(shadowOf(launcher).nextStartedActivity)
        // The first launch tracks FirstStart with the splash-ad state.
        assertEquals("开屏广告", events.await("FirstStart").getString("activity_state"))

        // Three seconds of main-looper time fire the ad's close callback, which opens MainActivity
        // and finishes the launcher.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        assertTrue(launcher.isFinishing)

        // FirstStart belongs to the first start only
        launch()
        idle()
        // The pause lets any event from the second launch reach the tracking callback before the
        // count is taken.
        Thread.sleep(200)
        idle()
        // Only the first launch's FirstStart is recorded.
        assertEquals(1, events.names().count { it == "FirstStart" })
    }

    @Test
    fun reviewSkipsTheAd() {
        PreferenceUtil.setReview(RuntimeEnvironment.getApplication(), true)
        // With review on, MainActivity is started during setup itself, without idling, and no ad
        // view is added.
        val launcher = launch()
        assertEquals(0, adContainer(launcher).childCount)
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    @Test
    fun showFinishesAtOnceBeforeLoadingAndWaitsForALoadedAd() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var finished = 0
        val view = StartupView(host)
        view.setFinishCallback(ILauncherView { finished++ })

        // Calling show() before any ad has loaded runs the finish callback at once.
        view.show()
        assertEquals(1, finished)

        view.loadAd()
        // Running the load callback adds nothing yet; the ad goes into the container only on the
        // next show().
        idle()
        val container = view.findViewById<FrameLayout>(R.id.activity_main_20_start_ad_container)
        assertEquals(0, container.childCount)
        view.show()
        assertEquals(1, container.childCount)
        // Showing a loaded ad does not finish the view. The callback runs again only when the ad
        // closes three seconds later.
        assertEquals(1, finished)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(2, finished)
    }
}
