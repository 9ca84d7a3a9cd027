/*
 * Shows a launch-screen ad inside the inflated view_main_startup layout and reports back through
 * ILauncherView.finishAd when done. loadAd creates an AdWorker, starts loading and arms a MAX_WAIT
 * timeout; the SimpleAdListener callbacks and the timeout then move currentState through the State
 * codes. directShowAd decides whether a load result is shown or ends the screen at once:
 * loadAndShow sets it before loading, while show() shows a loaded ad, sets it during loading, or
 * finishes. The end paths go through finish, which cancels the timeout, destroys the worker and
 * calls the callback.
 */
package com.lorvaria.cleaner.main.launchad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lorvaria.base.CommonApp;
import com.lorvaria.base.utils.SensorDataKtxUtils;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.utils.LogUtils;
import com.lorvaria.cleaner.utils.PreferenceUtil;
import com.lorvaria.cleaner.utils.ThreadUtils;
import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.xmiles.sceneadsdk.adcore.core.AdWorker;
import com.xmiles.sceneadsdk.adcore.core.AdWorkerParams;
import com.xmiles.sceneadsdk.base.common.ad.SceneAdRequest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 开屏主界面
 */
public class StartupView extends RelativeLayout {
    /**
     * May stay null, in which case finish still cleans up but notifies no one.
     */
    private ILauncherView mFinishLaunchCallback;

    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_main_startup, this, true);
        initView();
    }

    public StartupView(Context context) {
        super(context);
        init();
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StartupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setFinishCallback(ILauncherView callback) {
        mFinishLaunchCallback = callback;
    }


    private void initView() {
        setClickable(true);
        // This container is handed to the AdWorker as its banner container in loadAd, so initView
        // must run first.
        mAdView = findViewById(R.id.activity_main_20_start_ad_container);
    }

    private FrameLayout mAdView;
    private AdWorker mAdWorker;
    /**
     * Fires MAX_WAIT after loadAd unless onAdLoaded or finish removes it first. It destroys the
     * worker and marks LOAD_FAILED. Without directShowAd it only records that, so a later show()
     * finishes because the state is no longer LOADED or LOADING.
     */
    private Runnable maxWaitRunnable = () -> {
        LogUtils.Logger("appStartLog", "到达最大加载时间 " + MAX_WAIT + "ms 20广告加载是否成功：");
        releaseAdWorker();
        this.currentState = State.LOAD_FAILED;
        if (this.directShowAd) {
            SensorDataKtxUtils.trackCommonEvent("启动广告超时加载");
            finish();
        }
    };

    /**载入广告*/
    public void loadAd() {
        // With this flag set, no ad is loaded and currentState stays NO_INIT. The screen ends now
        // only if showing was already requested; otherwise the next show() falls to finish.
        if (PreferenceUtil.isReview(getContext())) {//如果是审核过程中，直接跳过
            SensorDataKtxUtils.trackCommonEvent("启动广告过审中");
            if (directShowAd) {
                finish();
            }
            return;
        }

        SensorDataKtxUtils.trackCommonEvent("加载启动广告");
        currentTime = System.currentTimeMillis();
        // The worker is built only while still NO_INIT with no worker; later calls reuse it and
        // start another load.
        if (currentState == State.NO_INIT && mAdWorker == null) {
            // 1.初始化AdWorkerParams对象
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(mAdView);

            // The view's context is cast to Activity, so the view must be inflated in an Activity.
            mAdWorker = new AdWorker((Activity) getContext(), new SceneAdRequest("20"),
                    adWorkerParams,
                    new SimpleAdListener() {
                        @Override
                        public void onAdLoaded() {
                            SensorDataKtxUtils.trackCommonEvent("启动广告加载成功");
                            currentState = State.LOADED;
                            // Cancels the timeout so it cannot later destroy a loaded ad and mark
                            // it failed.
                            ThreadUtils.removeFromUIThread(maxWaitRunnable);
                            LogUtils.Logger("appStartLog", " 20广告 加载成功 cost time" + (System.currentTimeMillis() - currentTime) + ",directShowAd=" + directShowAd
                            );
                            // Without directShowAd the ad stays LOADED until show() displays it.
                            if (directShowAd) {

                                // The worker may already be destroyed, for example by an earlier
                                // finish, so the screen ends instead of showing.
                                if (mAdWorker != null && !mAdWorker.isDestroy()) {
                                    mAdWorker.show();
                                } else {
                                    finish();
                                }


                            }
                        }

                        @Override
                        public void onAdClosed() {
                            LogUtils.Logger("appStartLog", " 20广告 关闭");
                            currentState = State.CLOSE;
                            finish();
                        }

                        @Override
                        public void onAdShowed() {
                            SensorDataKtxUtils.trackCommonEvent("启动广告展示成功");
                            LogUtils.Logger("appStartLog", " 20广告 开始展示");
                            currentState = State.SHOWING;
                            // 首次启动应用时,开屏广告展示时上传自定义埋点
                            if (PreferenceUtil.isFirstStartApp(CommonApp.get().getApplication())) {
                                SensorDataKtxUtils.trackEvent("FirstStart", "activity_state", "开屏广告");
                            }

                        }

                        @Override
                        public void onAdFailed(String msg) {
                            SensorDataKtxUtils.trackCommonEvent("启动广告加载失败");
                            LogUtils.Logger("appStartLog", " 20广告 加载失败" + String.format(" msg=%s", msg));
                            currentState = State.LOAD_FAILED;
                            // Without directShowAd the LOAD_FAILED state makes a later show()
                            // finish instead.
                            if (directShowAd) {
                                finish();
                            }
                        }

                        @Override
                        public void onVideoFinish() {
                            LogUtils.Logger("appStartLog", " 20广告 播放完成");
                            currentState = State.VIDEO_FINISHED;
                            finish();
                        }

                        @Override
                        public void onAdShowFailed() {
                            SensorDataKtxUtils.trackCommonEvent("启动广告展示失败");
                            currentState = State.SHOW_FAIL;
                            finish();
                        }

                    });

        }
        mAdWorker.load();
        // Marks LOADING after each load call, so a show() arriving now defers through directShowAd
        // until a callback or the timeout.
        currentState = State.LOADING;
        LogUtils.Logger("appStartLog", " 20广告 开始加载,最大加载时间 " + MAX_WAIT + "ms");
        // A new timeout is posted on every call, measured from this load.
        ThreadUtils.runInUIThreadDelay(maxWaitRunnable, MAX_WAIT);
    }

    /**
     * Call after loadAd; on NO_INIT, failed or finished states it ends the launch screen at once.
     */
    public void show() {
        if (currentState == State.LOADED) {
            mAdWorker.show();
        } else if (currentState == State.LOADING) {
            directShowAd = true;
        } else {
            finish();
        }
    }

    public void loadAndShow() {
        directShowAd = true;
        loadAd();
    }

    /**
     * Both flags are volatile so that a value written in one callback is seen by the others and by
     * show().
     */
    private volatile int currentState = State.NO_INIT;
    private volatile boolean directShowAd = false;
    private long currentTime;
    /**
     * 30 * 1000 = 30000 ms, the same value used in the log messages.
     */
    private static final int MAX_WAIT = 30 * 1000;


    /**
     * Safe to reach from several paths: removing the timeout and destroying the worker are
     * repeatable, and the worker is destroyed only if still live.
     */
    private void finish() {
        ThreadUtils.removeFromUIThread(maxWaitRunnable);
        LogUtils.Logger("appStartLog", "start up view finish");
        releaseAdWorker();
        if (mFinishLaunchCallback != null) {
            mFinishLaunchCallback.finishAd();
        }
    }

    private void releaseAdWorker() {
        if (mAdWorker != null && !mAdWorker.isDestroy()) {
            mAdWorker.destroy();
        }
    }

    /**
     * SOURCE retention keeps State as a set of plain int constants, with nothing retained at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface State {

        /**加载的状态*/
        int NO_INIT = -1, LOADING = 0, LOADED = 1, SHOWING = 2, LOAD_FAILED = 3, SHOW_FAIL = 4, VIDEO_FINISHED = 5, CLOSE = 6;
    }


}
