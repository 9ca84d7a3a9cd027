package com.lorvaria.cleaner.application

import android.app.Application

/**
 * @Desc: 应用的Application基类
 */
open class BaseApplication : Application()
