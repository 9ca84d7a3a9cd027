/*
 * Named boolean settings over SharedPreferencesUtils, each with a getter and a committing setter.
 */
package com.lorvaria.cleaner.utils

import android.content.Context

import com.lorvaria.base.utils.SharedPreferencesUtils

object PreferenceUtil {

    private const val KEY_IS_REVIEW = "KEY_IS_REVIEW"
    private const val KEY_FIRST_START_APP = "KEY_FIRST_START_APP"

    /** 应用市场审核中 */
    @JvmStatic
    fun isReview(context: Context): Boolean = SharedPreferencesUtils.getBoolean(context, KEY_IS_REVIEW, false)

    @JvmStatic
    fun setReview(context: Context, review: Boolean) = SharedPreferencesUtils.commitBoolean(context, KEY_IS_REVIEW, review)

    /**
     * Defaults to true, so a fresh install counts as a first start until false is stored, as
     * LaunchActivity does after the splash.
     */
    @JvmStatic
    fun isFirstStartApp(context: Context): Boolean = SharedPreferencesUtils.getBoolean(context, KEY_FIRST_START_APP, true)

    @JvmStatic
    fun setFirstStartApp(context: Context, first: Boolean) = SharedPreferencesUtils.commitBoolean(context, KEY_FIRST_START_APP, first)
}
