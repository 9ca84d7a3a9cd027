/*
 * Shared absolute path under external storage, computed once when the companion initializes.
 */
package com.lorvaria.cleaner.utils

import android.os.Environment

interface IGlobalPathConsts {
    companion object {
        /** 图片缓存目录 */
        @JvmField
        val PATH_IMAGE_CACHE: String = Environment.getExternalStorageDirectory().path + "/lorvaria/cleaner/image_cache"
    }
}
