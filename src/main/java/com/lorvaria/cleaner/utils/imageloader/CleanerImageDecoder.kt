package com.lorvaria.cleaner.utils.imageloader

import android.content.Context

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder

/**
 * 应用的图片解码器
 */
class CleanerImageDecoder(loggingEnabled: Boolean, val context: Context) : BaseImageDecoder(loggingEnabled)
