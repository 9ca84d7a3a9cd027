package com.lorvaria.cleaner

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lorvaria.cleaner.main.launchad.LaunchActivity

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

import java.io.File
import java.time.Duration

/**
 * Starts the app from its launcher with Robolectric as the host, lets the splash ad run to the home screen,
 * prints the home screen's entries and saves a screenshot of each screen under target/.
 * Not part of the test run: `mvn -B test -Dtest=StartExample`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1100dp")
class StartExample {

    @Test
    fun start() {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        idle()
        screenshot(launcher, "launch.png")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = open(shadowOf(launcher).nextStartedActivity)
        Thread.sleep(500) // the image loader's threads
        idle()
        texts(home.window.decorView).forEach(::println)
        screenshot(home, "home.png")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target", name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/$name")
    }
}
