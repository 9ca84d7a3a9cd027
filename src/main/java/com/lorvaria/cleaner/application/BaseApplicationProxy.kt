/*
 * Per-process startup contract: subclasses get the application and implement onCreate and
 * isForeground.
 */
package com.lorvaria.cleaner.application

import android.app.Application

/**
 * @Desc: Application代理基类，每个进程由一个代理完成自己的初始化
 */
abstract class BaseApplicationProxy(val application: Application) {

    abstract fun onCreate()

    abstract fun isForeground(): Boolean
}
