/*
 * request checks every permission first and calls back GRANTED at once when all are held;
 * otherwise it adds a UI-less RequestFragment that asks the system and reports GRANTED only if
 * every result is granted, then removes itself. requestAllPermissions asks for all groups
 * together, and checkPermission asks for one group by type.
 */
package com.lorvaria.cleaner.permission

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 权限申请：已授予时立即回调，否则由无界面的Fragment向系统申请，按系统的结果回调
 */
object PermissionManagement {

    const val TYPE_STORAGE = 1
    /**
     * These are result codes, not group keys, even though GRANTED equals TYPE_STORAGE.
     */
    const val GRANTED = 1
    const val DENIED = 0

    private val GROUPS = mapOf(
        TYPE_STORAGE to arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    )

    fun interface Callback {
        fun onResult(result: Int)
    }

    @JvmStatic
    fun requestAllPermissions(activity: FragmentActivity, callback: Callback) =
        request(activity, GROUPS.values.flatMap { it.asList() }.toTypedArray(), callback)

    /**
     * getValue throws NoSuchElementException for a type without a group.
     */
    @JvmStatic
    fun checkPermission(activity: FragmentActivity, callback: Callback, type: Int) =
        request(activity, GROUPS.getValue(type), callback)

    private fun request(activity: FragmentActivity, permissions: Array<String>, callback: Callback) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback.onResult(GRANTED)
            return
        }
        val fragment = RequestFragment()
        fragment.permissions = permissions
        fragment.callback = callback
        // commitNow runs the add immediately instead of queuing it.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
    }

    class RequestFragment : Fragment() {
        var permissions = arrayOf<String>()
        var callback: Callback? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // This is the only request code used, so the handler doesn't check it.
            requestPermissions(permissions, 1)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            // Empty grantResults, as on a cancelled request, counts as denied.
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            callback?.onResult(if (granted) GRANTED else DENIED)
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }
}
