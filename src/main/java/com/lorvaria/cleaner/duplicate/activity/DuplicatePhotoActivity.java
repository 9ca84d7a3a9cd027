/*
 * Duplicate-photo page: scan hashes each image under DCIM and Pictures and collects every file
 * whose MD5 was already seen; act deletes that list and empties it.
 */
package com.lorvaria.cleaner.duplicate.activity;

import android.text.format.Formatter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.cleaner.activity.FeatureActivity;
import com.lorvaria.cleaner.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** 相册瘦身：内容相同（MD5相同）的照片只保留一张 */
@Route(path = "/duplicate/photos")
public class DuplicatePhotoActivity extends FeatureActivity {
    /**
     * Whole-name, case-insensitive match: IMG_1.JPG and a.heic pass, a.txt doesn't; jpe?g covers
     * jpg and jpeg.
     */
    private static final String IMAGE = "(?i).+\\.(jpe?g|png|gif|webp|bmp|heic)";
    private final List<File> mCopies = new ArrayList<>();

    public DuplicatePhotoActivity() {
        super("删除重复照片");
    }

    @Override
    protected CharSequence scan() {
        Set<String> seen = new HashSet<>();
        for (File file : FileUtils.listFiles("DCIM", "Pictures")) {
            // Only images are hashed; the first file per digest stays, and later ones are copies.
            if (file.getName().matches(IMAGE) && !seen.add(FileUtils.md5(file))) {
                mCopies.add(file);
            }
        }
        if (mCopies.isEmpty()) {
            return "没有重复的照片";
        }
        return "发现 " + mCopies.size() + " 张重复照片，共 " + Formatter.formatFileSize(this, FileUtils.size(mCopies));
    }

    @Override
    protected CharSequence act() {
        int count = mCopies.size();
        // count includes failed deletes; freed counts only successful ones.
        long freed = FileUtils.delete(mCopies);
        mCopies.clear();
        return "已删除 " + count + " 张重复照片，释放 " + Formatter.formatFileSize(this, freed);
    }
}
