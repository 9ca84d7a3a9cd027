/*
 * Serves as the fallback application proxy that `createProxy` returns for non-main or unnamed
 * processes. `onCreate` sets the debug flag, initialises ARouter, registers lifecycle tracking and
 * pre-initialises Umeng. Foreground state comes from a count of started but not yet stopped
 * activities.
 */
package com.lorvaria.cleaner.application

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.lorvaria.base.utils.TestUtil
import com.lorvaria.cleaner.utils.ChannelUtils
import com.lorvaria.cleaner.utils.LogUtils
import com.umeng.commonsdk.UMConfigure

/**
 * @Desc: 默认Application代理类，封装一些优化的代码，比如ARouter路由信息
 */
open class DefaultApplicationProxy(application: Application) : BaseApplicationProxy(application) {

    /**
     * Incremented on each start and decremented on each stop, so it equals the number of currently
     * started activities.
     */
    private var mActivityCount = 0

    /**
     * Starts false, so `isForeground()` reports true before any activity has started.
     */
    private var isLeaveApp = false

    override fun onCreate() {
        // Runs before `initArouter`, so the `isDebug` check there sees the value set here.
        TestUtil.setDebug(false)
        initArouter()
        registerActivityCallback()
        UMConfigure.preInit(application, "YOUR_UMENG_APP_KEY", ChannelUtils.getChannelFromApk(application))
        LogUtils.Logger("appStartLog","预初始化友盟SDK")
    }


    override fun isForeground(): Boolean {
        return !isLeaveApp
    }

    private fun initArouter() {
        if (TestUtil.isDebug()) {
            ARouter.openLog()     // 打印日志
            ARouter.openDebug()
        }

        // `openLog` and `openDebug` must come before `init` to take effect.
        ARouter.init(application) // 尽可能早，推荐在Application中初始化
    }

    private fun registerActivityCallback() {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                LogUtils.Logger("appStartLog",activity.javaClass.simpleName + " onActivityStarted")
                // Trace: A starts (count 1), B starts (2), A stops (1) and the app stays
                // foreground. When B stops, the count reaches 0 and the app is marked left.
                mActivityCount++
                isLeaveApp = false
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityResumed(activity: Activity?) {

            }

            override fun onActivityPaused(activity: Activity?) {

            }

            override fun onActivityStopped(activity: Activity) {
                LogUtils.Logger("appStartLog",activity.javaClass.simpleName + " onActivityStopped")
                // Only reaching exactly zero flips the flag. Any later start resets it to false.
                mActivityCount--
                if (mActivityCount == 0) {
                    isLeaveApp = true
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

            }

            override fun onActivityDestroyed(activity: Activity?) {

            }

        })

    }
}
