/*
 * Drives the feature screens reached from the home screen through the shared helpers. It writes
 * files under Robolectric's external storage directory and fakes installed packages, memory and
 * battery state. It then checks each screen's result line before and after its action button.
 * Expected sizes go through the same Formatter call the screens are compared against, so they
 * match whatever unit and locale formatting applies.
 */
package com.lorvaria.cleaner

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.BatteryManager
import android.os.Environment
import android.text.format.Formatter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeatureScreensTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Creates any missing parent directories first. The non-null assertion holds because every
     * path given is relative to the storage root, so each has a parent.
     */
    private fun file(path: String, bytes: ByteArray) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(bytes)
    }

    /**
     * Formats a byte count the way the screens are expected to show it, for example 3000 bytes for
     * the two tvWeChat files.
     */
    private fun size(bytes: Long) = Formatter.formatFileSize(app, bytes)

    @Test
    fun cacheScreensCleanTheirAppsCaches() {
        // The tvWeChat entry owns two cache files of 1000 and 2000 bytes, so its scan should
        // report 2 files and 3000 bytes in all.
        val wechat = listOf(file("tencent/MicroMsg/a/1.dat", ByteArray(1000)), file("Android/data/com.tencent.mm/cache/2.dat", ByteArray(2000)))
        val video = file("Android/data/com.ss.android.ugc.aweme/cache/v.mp4", ByteArray(500))
        val home = startHome()

        val wechatScreen = open(home.tap(R.id.tvWeChat)!!)
        assertEquals("发现 2 个缓存文件，共 ${size(3000)}", wechatScreen.result())
        assertEquals("已清理 ${size(3000)}", wechatScreen.result(act = true))
        // Cleaning deletes only the entry's own files, so the 500-byte file of the short-video
        // entry must survive.
        assertTrue(wechat.none(File::exists) && video.exists())

        val videoScreen = open(home.tap(R.id.tvShortVideo)!!)
        assertEquals("已清理 ${size(500)}", videoScreen.result(act = true))
        // Reopening the tvWeChat entry after cleaning finds nothing left, so the screen reports
        // that there is nothing to clean.
        assertEquals("没有可清理的文件", open(home.tap(R.id.tvWeChat)!!).result())
    }

    @Test
    fun duplicatePhotosKeepOneOfEach() {
        // a.jpg and b.jpg hold the same bytes while c.jpg differs. One 3-byte duplicate is
        // expected, and cleaning leaves two files.
        file("DCIM/Camera/a.jpg", byteArrayOf(1, 2, 3))
        file("DCIM/Camera/b.jpg", byteArrayOf(1, 2, 3))
        file("DCIM/Camera/c.jpg", byteArrayOf(4, 5))
        val screen = open(startHome().tap(R.id.tvPhotoAlbum)!!)
        assertEquals("发现 1 张重复照片，共 ${size(3)}", screen.result())
        screen.result(act = true)
        assertEquals(2, File(Environment.getExternalStorageDirectory(), "DCIM/Camera").list()!!.size)
    }

    @Test
    fun virusScanFindsTheTestSignatureOrReportsClean() {
        val home = startHome()
        // Runs before the signature file exists, so the first scan must report no threats.
        assertEquals("未发现威胁", open(home.tap(R.id.tvVirus)!!).result())

        val eicar = file("Download/eicar.com", "X5O!P%@AP[4\\PZX54(P^)7CC)7}\$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!\$H+H*".toByteArray())
        val screen = open(home.tap(R.id.tvVirus)!!)
        // The report names the detection together with the file's full path.
        assertTrue(screen.result().contains("EICAR-Test-File：${eicar.path}"))
        screen.result(act = true)
        assertFalse(eicar.exists())
    }

    @Test
    fun boostCoolerAndPowerSavingShowTheirFiguresAndStopUserApps() {
        // Installs two user packages and one flagged FLAG_SYSTEM. The actions are expected to stop
        // only the two without the system flag.
        for ((name, flags) in listOf("a" to 0, "b" to 0, "system" to ApplicationInfo.FLAG_SYSTEM)) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags }
            })
        }
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 3000 of 4000 bytes are in use, which the boost screen shows as 75%.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4000; availMem = 1000 })
        val home = startHome()

        // No battery broadcast has been sent yet, so temperature and level are both reported as
        // unknown.
        assertEquals("CPU温度未知", open(home.tap(R.id.tvCoolDown)!!).result())
        assertEquals("电量未知", open(home.tap(R.id.tvPowerSaving)!!).result())

        // The broadcast is sticky, so screens opened afterwards can still read it. A temperature
        // of 365 tenths of a degree gives 36.5℃, and level 40 of scale 50 gives 80%.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 365)
            .putExtra(BatteryManager.EXTRA_LEVEL, 40)
            .putExtra(BatteryManager.EXTRA_SCALE, 50))
        for ((entry, figure) in listOf(R.id.tvBoost to "内存已使用 75%", R.id.tvCoolDown to "CPU温度 36.5℃", R.id.tvPowerSaving to "剩余电量 80%")) {
            val screen = open(home.tap(entry)!!)
            assertEquals(figure, screen.result())
            // Each screen stops the same two user packages. The count stays at 2 on every pass
            // because the installed packages do not change.
            assertEquals("已停止 2 个后台应用", screen.result(act = true))
        }
    }
}
