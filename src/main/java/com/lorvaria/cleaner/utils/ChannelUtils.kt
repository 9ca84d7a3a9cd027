/*
 * Reads the distribution channel from the installed APK's entries, falling back to official.
 */
package com.lorvaria.cleaner.utils

import android.content.Context

import java.io.IOException
import java.util.zip.ZipFile

object ChannelUtils {

    private const val CHANNEL_PREFIX = "META-INF/channel_"
    private const val DEFAULT_CHANNEL = "official"

    /**
     * 渠道包在APK的META-INF下带一个空文件 channel_渠道名；没有时为默认渠道
     */
    @JvmStatic
    fun getChannelFromApk(context: Context): String = try {
        // use closes the zip; the first entry starting with META-INF/channel_ wins, so
        // META-INF/channel_store yields store, and no such entry yields official.
        ZipFile(context.applicationInfo.sourceDir).use { apk ->
            apk.entries().asSequence().map { it.name }.firstOrNull { it.startsWith(CHANNEL_PREFIX) }?.removePrefix(CHANNEL_PREFIX)
        } ?: DEFAULT_CHANNEL
    } catch (e: IOException) {
        DEFAULT_CHANNEL
    }
}
