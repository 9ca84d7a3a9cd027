/*
 * Opens the page registered under a route path, started from the context.
 */
package com.lorvaria.cleaner.router

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter

object ARouterUtils {

    @JvmStatic
    fun navigation(path: String, context: Context) {
        ARouter.getInstance().build(path).navigation(context)
    }
}
