/*
 * LaunchActivity implements this and hands itself to StartupView.setFinishCallback.
 */
package com.lorvaria.cleaner.main.launchad;

/**
 * 开屏结束的回调
 */
public interface ILauncherView {
    void finishAd();
}
