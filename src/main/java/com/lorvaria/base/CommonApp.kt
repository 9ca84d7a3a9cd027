/*
 * Lazily filled singleton: get() always returns the same instance, and init must run before
 * getApplication, whose lateinit read otherwise throws.
 */
package com.lorvaria.base

import android.app.Application

/**
 * 公共模块持有的Application，由应用启动时注入
 */
class CommonApp private constructor() {

    private lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    fun getApplication(): Application = app

    companion object {
        private val instance = CommonApp()

        @JvmStatic
        fun get(): CommonApp = instance
    }
}
