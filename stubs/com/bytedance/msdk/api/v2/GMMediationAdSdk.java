// Stand-in for the ad mediation SDK (an ad service, not rebuilt here): written from this project's calls.
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The mediation config: missing until it arrives, which a registered callback stands for fetching.
 */
public class GMMediationAdSdk {
    private static boolean configLoaded;
    private static final List<GMSettingConfigCallback> waiting = new ArrayList<>();

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    /**
     * The config arrives through the main looper; each callback registered until then hears it once.
     */
    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        waiting.add(callback);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                configLoaded = true;
                List<GMSettingConfigCallback> arrived = new ArrayList<>(waiting);
                waiting.clear();
                for (GMSettingConfigCallback each : arrived) {
                    each.configLoad();
                }
            }
        });
    }
}
