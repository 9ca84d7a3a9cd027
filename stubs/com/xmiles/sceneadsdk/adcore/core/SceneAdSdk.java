// Stand-in for the ad SDK (not served by any registry): no ad network behind it.
package com.xmiles.sceneadsdk.adcore.core;

import android.app.Application;

public class SceneAdSdk {
    public static void applicationAttach(Application application) {
    }
}
