/*
 * Cache-cleaning page routed at /clean/shortvideo; it targets five app cache directories.
 */
package com.lorvaria.cleaner.activity.shortvideo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.cleaner.activity.CacheCleanActivity;

/** 短视频清理：常见短视频应用的缓存 */
@Route(path = "/clean/shortvideo")
public class ShortVideoCleanActivity extends CacheCleanActivity {
    public ShortVideoCleanActivity() {
        // Paths are relative to external storage; a directory that doesn't exist adds no files.
        super("Android/data/com.ss.android.ugc.aweme/cache",
                "Android/data/com.ss.android.ugc.aweme.lite/cache",
                "Android/data/com.smile.gifmaker/cache",
                "Android/data/com.kuaishou.nebula/cache",
                "Android/data/com.tencent.weishi/cache");
    }
}
