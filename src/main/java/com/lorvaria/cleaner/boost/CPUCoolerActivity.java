/*
 * Cooling page routed at /boost/cooler; scan reads battery temperature, and the inherited button
 * stops background apps.
 */
package com.lorvaria.cleaner.boost;

import android.content.Intent;
import android.os.BatteryManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.cleaner.activity.StopAppsActivity;

/** CPU降温：温度取自电池广播 */
@Route(path = "/boost/cooler")
public class CPUCoolerActivity extends StopAppsActivity {
    public CPUCoolerActivity() {
        super("立即降温");
    }

    @Override
    protected CharSequence scan() {
        Intent battery = batteryIntent();
        if (battery == null) {
            return "CPU温度未知";
        }
        // The extra is in tenths of a degree: 315 shows 31.5℃, and a missing extra shows 0.0℃.
        return "CPU温度 " + battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + "℃";
    }
}
