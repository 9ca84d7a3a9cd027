/*
 * Stateless helpers over plain File lists: listFiles gathers them, size and delete sum lengths,
 * and md5 hashes one file.
 */
package com.lorvaria.cleaner.utils

import android.os.Environment

import java.io.File
import java.security.MessageDigest

/**
 * 外部存储上文件的查找、大小、删除与MD5
 */
object FileUtils {

    /** 外部存储下这些目录（相对路径）里的所有文件，不存在的目录跳过 */
    @JvmStatic
    fun listFiles(vararg dirs: String): List<File> {
        val root = Environment.getExternalStorageDirectory()
        // walk descends into subdirectories and keeps only regular files.
        return dirs.flatMap { File(root, it).walk().filter(File::isFile).toList() }
    }

    @JvmStatic
    fun size(files: List<File>): Long = files.sumOf { it.length() }

    /** 删除这些文件，返回释放的字节数 */
    @JvmStatic
    fun delete(files: List<File>): Long = files.sumOf { val length = it.length(); if (it.delete()) length else 0L }

    /**
     * Reads the whole file into memory and gives two lowercase hex digits per byte, 32 in all.
     */
    @JvmStatic
    fun md5(file: File): String =
        MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
}
