// Stand-in for the ad mediation SDK (an ad service, not rebuilt here): written from this project's calls.
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * What every ad shares: a slot, an Activity to show in, and whether it is ready to show.
 */
public abstract class GMBaseAd {
    public static final int ERROR_NO_ACTIVITY = 40001;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final Activity activity;
    private final String adUnitId;
    private boolean ready;

    protected GMBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /**
     * Posts the load's outcome: without an Activity it fails, otherwise the ad is ready.
     */
    protected void load(final Consumer<AdError> fail, final Runnable loaded) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (activity == null) {
                    fail.accept(new AdError(ERROR_NO_ACTIVITY, "no Activity to load the ad in"));
                } else {
                    ready = true;
                    loaded.run();
                }
            }
        });
    }

    /**
     * An ad is shown once: this tells whether it was ready, and it is not from then on.
     */
    protected boolean useUp() {
        boolean wasReady = ready;
        ready = false;
        return wasReady;
    }

    /**
     * What stands for the ad's creative: one solid colour with a readable word.
     */
    protected TextView placeholder(int colour, View.OnClickListener onTap) {
        TextView view = new TextView(activity);
        view.setBackgroundColor(colour);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText("Ad");
        view.setOnClickListener(onTap);
        return view;
    }

    /**
     * Releases the ad: it is not ready any more and nothing that it posted runs.
     */
    public void destroy() {
        useUp();
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean isReady() {
        return ready;
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return null;
    }

    public List<Object> getAdLoadInfoList() {
        return Collections.emptyList();
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        return "0";
    }
}
