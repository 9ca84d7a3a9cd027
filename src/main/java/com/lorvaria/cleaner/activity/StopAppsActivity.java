/*
 * Base page whose button stops background apps and reports the count; subclasses write scan and
 * may read battery state through batteryIntent.
 */
package com.lorvaria.cleaner.activity;

import android.content.Intent;
import android.content.IntentFilter;

import com.lorvaria.cleaner.utils.AppKiller;

/**
 * 按钮停止后台应用的功能页
 */
public abstract class StopAppsActivity extends FeatureActivity {

    protected StopAppsActivity(String actionText) {
        super(actionText);
    }

    /** 系统保留的电池广播，没有时为 null */
    protected Intent batteryIntent() {
        // A null receiver only returns the last sticky broadcast.
        return registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected CharSequence act() {
        return "已停止 " + AppKiller.killBackgroundApps(this) + " 个后台应用";
    }
}
