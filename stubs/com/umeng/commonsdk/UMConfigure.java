// Stand-in for Umeng's analytics SDK (not served by any registry): only the members this app calls; it sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
