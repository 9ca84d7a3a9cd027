/*
 * Launch screen: shows a StartupView as its whole content and starts it; finishAd stores that the
 * first start is over, opens MainActivity and closes this screen.
 */
package com.lorvaria.cleaner.main.launchad;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.cleaner.MainActivity;
import com.lorvaria.cleaner.utils.PreferenceUtil;

/**
 * 启动页：展示开屏，结束后进入首页
 */
public class LaunchActivity extends AppCompatActivity implements ILauncherView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartupView startupView = new StartupView(this);
        setContentView(startupView);
        // Set before loadAndShow so a finish during loading reaches this activity.
        startupView.setFinishCallback(this);
        startupView.loadAndShow();
    }

    @Override
    public void finishAd() {
        PreferenceUtil.setFirstStartApp(this, false);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
