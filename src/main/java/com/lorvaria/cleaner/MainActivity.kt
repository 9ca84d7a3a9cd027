/*
 * Serves as the home screen. It wires each shortcut TextView to start a feature activity, run the
 * permission request or delegate to a listener object. It then fills HomeListView from a bundled
 * JSON list of modules. `onCreate` must assign `homeListView` before `onResume` forwards to it;
 * the normal lifecycle order guarantees this.
 */
package com.lorvaria.cleaner

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson

import com.lorvaria.cleaner.activity.shortvideo.ShortVideoCleanActivity
import com.lorvaria.cleaner.activity.weixin.WechatCleanActivity
import com.lorvaria.cleaner.boost.BoostActivity
import com.lorvaria.cleaner.boost.CPUCoolerActivity
import com.lorvaria.cleaner.duplicate.activity.DuplicatePhotoActivity
import com.lorvaria.cleaner.main.home.bean.HomeListItemBean
import com.lorvaria.cleaner.main.home.view.HomeListView
import com.lorvaria.cleaner.permission.PermissionManagement
import com.lorvaria.cleaner.powersaving.PowerSavingActivity
import com.lorvaria.cleaner.virus.VirusScanActivity

class MainActivity : AppCompatActivity() {

    private lateinit var homeListView: HomeListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The listener receives this activity instance, unlike the network shortcut, which is
        // given a shared listener reference.
        findViewById<TextView>(R.id.tvAppManager).setOnClickListener(AppManagerClickListener(this))

        findViewById<TextView>(R.id.tvPhotoAlbum).setOnClickListener {
            startActivity(  Intent(this, DuplicatePhotoActivity::class.java) )
        }

        findViewById<TextView>(R.id.tvVirus).setOnClickListener {
            startActivity(  Intent(this, VirusScanActivity::class.java) )
        }

        findViewById<TextView>(R.id.tvPermission).setOnClickListener {
            // The request is started with this activity and a single callback reference.
            PermissionManagement.requestAllPermissions(this, PermissionRequestCallback)
        }

        findViewById<TextView>(R.id.tvWeChat).setOnClickListener {
            startActivity( Intent(this, WechatCleanActivity::class.java) )
        }

        findViewById<TextView>(R.id.tvShortVideo).setOnClickListener {
            startActivity( Intent(this, ShortVideoCleanActivity::class.java) )
        }

        findViewById<TextView>(R.id.tvNetwork).setOnClickListener(NetworkClickListener)

        findViewById<TextView>(R.id.tvPowerSaving).setOnClickListener{
            startActivity( Intent(this, PowerSavingActivity::class.java) )
        }

        findViewById<TextView>(R.id.tvCoolDown).setOnClickListener{
            startActivity( Intent(this, CPUCoolerActivity::class.java) )
        }

        findViewById<TextView>(R.id.tvBoost).setOnClickListener{
            startActivity( Intent(this, BoostActivity::class.java) )
        }

        homeListView = findViewById(R.id.homeListView)
        // The asset must exist and hold a top-level JSON array, because it is parsed as
        // `Array<HomeListItemBean>` and then copied to a List. `use` closes the reader even when
        // parsing throws.
        homeListView.initData(assets.open("home_modules.json").reader().use {
            Gson().fromJson(it, Array<HomeListItemBean>::class.java).toList()
        })
    }

    override fun onResume() {
        super.onResume()
        // Lets the list refresh whenever the user comes back, for example after returning from any
        // feature activity launched above.
        homeListView.onResume()
    }
}
