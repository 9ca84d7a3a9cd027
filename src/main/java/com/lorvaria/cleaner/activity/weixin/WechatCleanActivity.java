/*
 * Cache-cleaning page routed at /clean/wechat; it deletes every file under both listed
 * directories, subfolders included.
 */
package com.lorvaria.cleaner.activity.weixin;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.cleaner.activity.CacheCleanActivity;

/** 微信专清 */
@Route(path = "/clean/wechat")
public class WechatCleanActivity extends CacheCleanActivity {
    public WechatCleanActivity() {
        super("tencent/MicroMsg", "Android/data/com.tencent.mm/cache");
    }
}
