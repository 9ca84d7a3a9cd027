/*
 * Speed-up page routed at /boost/boost: scan shows used memory as a percentage, and the inherited
 * button stops background apps.
 */
package com.lorvaria.cleaner.boost;

import android.app.ActivityManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.cleaner.activity.StopAppsActivity;

/** 手机加速 */
@Route(path = "/boost/boost")
public class BoostActivity extends StopAppsActivity {
    public BoostActivity() {
        super("一键加速");
    }

    @Override
    protected CharSequence scan() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Example: total 4 GB, available 1 GB gives round(300/4) = 75%; 100.0 keeps the math in
        // double.
        return "内存已使用 " + Math.round(100.0 * (info.totalMem - info.availMem) / info.totalMem) + "%";
    }
}
