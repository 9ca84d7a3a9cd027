/*
 * Base page that clears every file under directories the subclass passes in: scan lists and sizes
 * them, and act deletes that same list.
 */
package com.lorvaria.cleaner.activity;

import android.text.format.Formatter;

import com.lorvaria.cleaner.utils.FileUtils;

import java.io.File;
import java.util.List;

/**
 * 清理应用放在外部存储上的缓存文件
 */
public abstract class CacheCleanActivity extends FeatureActivity {
    private final String[] mDirs;
    private List<File> mFiles;

    protected CacheCleanActivity(String... dirs) {
        super("一键清理");
        mDirs = dirs;
    }

    @Override
    protected CharSequence scan() {
        // onCreate runs scan first, so mFiles is set before act.
        mFiles = FileUtils.listFiles(mDirs);
        if (mFiles.isEmpty()) {
            return "没有可清理的文件";
        }
        return "发现 " + mFiles.size() + " 个缓存文件，共 " + Formatter.formatFileSize(this, FileUtils.size(mFiles));
    }

    @Override
    protected CharSequence act() {
        // Bytes actually freed; less than scanned when a delete fails.
        return "已清理 " + Formatter.formatFileSize(this, FileUtils.delete(mFiles));
    }
}
