/*
 * Performs process-wide setup. `attachBaseContext` runs before `onCreate` and raises the
 * keep-alive flag, attaches the ad SDK and logs an event. `onCreate` publishes the instance,
 * initialises CommonApp, chooses an application proxy from the current process name and runs it.
 * It then configures the image loader, the default refresh header and footer, and the Umeng
 * pre-init. `get()` and `isForeground()` read lateinit fields, so calling them before `onCreate`
 * has assigned those fields throws UninitializedPropertyAccessException.
 */
package com.lorvaria.cleaner.application

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView

import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.SensorDataKtxUtils
import com.lorvaria.base.utils.ktx.ConfigManager
import com.lorvaria.cleaner.utils.ChannelUtils
import com.lorvaria.cleaner.utils.IGlobalPathConsts
import com.lorvaria.cleaner.utils.Machine
import com.lorvaria.cleaner.utils.imageloader.CleanerImageDecoder
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.commonsdk.UMConfigure
import com.xmiles.sceneadsdk.adcore.core.SceneAdSdk

import java.io.File

/**
 * @Desc: 清理大师application类
 */
class CleanerApplication : BaseApplication() {

    companion object {
        private lateinit var baseApplicationProxy: BaseApplicationProxy

        private lateinit var instance: CleanerApplication

        @JvmStatic
        fun get(): CleanerApplication {
            return instance
        }

        /**
         * Answers through whichever proxy `createProxy` chose, so the meaning depends on the
         * process type.
         */
        fun isForeground(): Boolean {
            return baseApplicationProxy.isForeground()
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Set before the ad SDK attaches, within the earliest application callback.
        ConfigManager.initKeepAliveOrNot = true
        SceneAdSdk.applicationAttach(this)
        SensorDataKtxUtils.trackCommonEvent("application初始化保活sdk")

    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that anything reached later in `onCreate` can already call `get()`.
        instance = this
        CommonApp.get().init(this)
        // The proxy is created and run before the library setup below.
        baseApplicationProxy = createProxy(this)
        baseApplicationProxy.onCreate()

        initImageLoader()
        configSmartRefresh()
        preInitUmeng()
    }

    private fun configSmartRefresh() {
        //Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(CleanerRefreshHeaderCreator)
        //Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator(CleanerRefreshFooterCreator)
    }

    private fun initImageLoader() {
        // The disk cache has no size limit and lives under `PATH_IMAGE_CACHE`.
        val config = ImageLoaderConfiguration.Builder(applicationContext)
                .diskCache(UnlimitedDiskCache(File(IGlobalPathConsts.PATH_IMAGE_CACHE)))
                .imageDecoder(CleanerImageDecoder(true, applicationContext))
                .build()
        ImageLoader.getInstance().init(config)
    }

    /**
     * Picks the proxy by process name. If the name equals the package name, the main-process proxy
     * is used. Any other non-empty name, on API 28+, first gets its own WebView data directory
     * suffix, because Android forbids sharing one WebView directory across processes; it then
     * falls back to DefaultApplicationProxy. An empty or null name also falls back.
     */
    private fun createProxy(application: Application): BaseApplicationProxy {
        val processName = Machine.getCurProcessName(application)
        if (!TextUtils.isEmpty(processName)) {
            if (processName == application.packageName) {
                return MainProcessApplicationProxy(application)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        }

        return DefaultApplicationProxy(application)
    }


    private fun preInitUmeng() {
        // The channel read from the APK is passed along with the app key. Logging is switched off
        // right after pre-init.
        UMConfigure.preInit(this,
                "YOUR_UMENG_APP_KEY",
                ChannelUtils.getChannelFromApk(this))
        UMConfigure.setLogEnabled(false);
    }
}
