/*
 * Power-saving page routed at /powersaving/power; scan shows battery percent, and the inherited
 * button stops background apps.
 */
package com.lorvaria.cleaner.powersaving;

import android.content.Intent;
import android.os.BatteryManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.cleaner.activity.StopAppsActivity;

/** 强力省电 */
@Route(path = "/powersaving/power")
public class PowerSavingActivity extends StopAppsActivity {
    public PowerSavingActivity() {
        super("一键省电");
    }

    @Override
    protected CharSequence scan() {
        Intent battery = batteryIntent();
        if (battery == null) {
            return "电量未知";
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Integer math, multiplied first: level 37 of scale 50 gives 3700/50 = 74%; missing extras
        // give 0%.
        return "剩余电量 " + level * 100 / scale + "%";
    }
}
