package com.lorvaria.cleaner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView

import com.lorvaria.cleaner.main.launchad.LaunchActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import java.time.Duration

/** Starts the app as a user does: the launcher, its splash ad run to the end, then the home screen it opens. */
fun startHome(): MainActivity {
    val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    return open(shadowOf(launcher).nextStartedActivity) as MainActivity
}

/** Creates and shows the activity that an intent started. */
fun open(intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Taps a view of the activity and returns the intent it started, if any. */
fun Activity.tap(id: Int): Intent? {
    findViewById<View>(id).performClick()
    idle()
    return shadowOf(this).nextStartedActivity
}

/** A feature screen's result line, after its button when `act` is set. */
fun Activity.result(act: Boolean = false): String {
    if (act) findViewById<View>(R.id.btnAction).performClick()
    return findViewById<TextView>(R.id.tvResult).text.toString()
}

/** Answers a permission request the way the system does, with one answer for every permission asked. */
fun answerPermissions(activity: Activity, request: Intent, answer: Int) {
    val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
    assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, names[0])
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { answer }))
    idle()
}

fun latestToast(): String = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()

/** Events that reach the SensorsData SDK from now on, by name. */
class TrackedEvents {
    private val events = mutableListOf<Pair<String, JSONObject>>()

    init {
        SensorsDataAPI.sharedInstance().setTrackEventCallBack { name, properties ->
            synchronized(events) { events.add(name to properties) }
            true
        }
    }

    /** The properties of the first event of that name, waiting for the SDK's worker thread. */
    fun await(name: String): JSONObject {
        repeat(250) {
            idle()
            synchronized(events) { events.firstOrNull { it.first == name }?.let { return it.second } }
            Thread.sleep(20)
        }
        throw AssertionError("event $name not tracked; got ${events.map { it.first }}")
    }

    fun names(): List<String> = synchronized(events) { events.map { it.first } }
}
