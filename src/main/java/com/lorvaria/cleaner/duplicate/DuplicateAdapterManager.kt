/*
 * Holds a shared preference key string for the duplicate-photo feature.
 */
package com.lorvaria.cleaner.duplicate

object DuplicateAdapterManager {
    /** 是否第一次使用相册瘦身 */
    const val FIRST_USER_DUPLICATE = "FIRST_USER_DUPLICATE"
}
