// Stand-in for the ad SDK (not served by any registry), with no ad network: load() reports loaded, show() puts a
// plain view into the banner container and reports shown, then closed after SHOW_MILLIS; after destroy() it reports nothing.
package com.xmiles.sceneadsdk.adcore.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.xmiles.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.xmiles.sceneadsdk.base.common.ad.SceneAdRequest;

public class AdWorker {
    public static final long SHOW_MILLIS = 3000;

    private final Activity activity;
    private final AdWorkerParams params;
    private final SimpleAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params, SimpleAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        if (!destroyed) {
            handler.post(listener::onAdLoaded);
        }
    }

    public void show() {
        TextView ad = new TextView(activity);
        ad.setText("广告");
        ad.setTextSize(32);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x1E, 0x6F, 0xD9));
        params.getBannerContainer().addView(ad);
        listener.onAdShowed();
        handler.postDelayed(listener::onAdClosed, SHOW_MILLIS);
    }

    public boolean isDestroy() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
