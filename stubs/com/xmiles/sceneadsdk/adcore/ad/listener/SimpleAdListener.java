// Stand-in for the ad SDK (not served by any registry): the ad callbacks, each doing nothing until overridden.
package com.xmiles.sceneadsdk.adcore.ad.listener;

public class SimpleAdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdShowed() {
    }

    public void onAdFailed(String msg) {
    }

    public void onVideoFinish() {
    }

    public void onAdShowFailed() {
    }
}
