package com.lorvaria.cleaner.boost;

import android.app.ActivityManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.cleaner.activity.FeatureActivity;
import com.lorvaria.cleaner.utils.AppKiller;

/** 手机加速 */
@Route(path = "/boost/boost")
public class BoostActivity extends FeatureActivity {
    public BoostActivity() {
        super("一键加速");
    }

    @Override
    protected CharSequence scan() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(info);
        return "内存已使用 " + Math.round(100.0 * (info.totalMem - info.availMem) / info.totalMem) + "%";
    }

    @Override
    protected CharSequence act() {
        return "已停止 " + AppKiller.killBackgroundApps(this) + " 个后台应用";
    }
}
