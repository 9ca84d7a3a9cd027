// Stand-in for the ad SDK (not served by any registry): names an ad position.
package com.xmiles.sceneadsdk.base.common.ad;

public class SceneAdRequest {
    public SceneAdRequest(String adPosition) {
    }
}
