package com.lorvaria.cleaner.boost;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.cleaner.activity.FeatureActivity;
import com.lorvaria.cleaner.utils.AppKiller;

/** CPU降温：温度取自电池广播 */
@Route(path = "/boost/cooler")
public class CPUCoolerActivity extends FeatureActivity {
    public CPUCoolerActivity() {
        super("立即降温");
    }

    @Override
    protected CharSequence scan() {
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return "CPU温度未知";
        }
        return "CPU温度 " + battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + "℃";
    }

    @Override
    protected CharSequence act() {
        return "已停止 " + AppKiller.killBackgroundApps(this) + " 个后台应用";
    }
}
