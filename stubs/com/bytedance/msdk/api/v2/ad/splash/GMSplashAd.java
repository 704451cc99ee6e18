// Stand-in for the ad mediation SDK (an ad service, not rebuilt here): written from this project's calls.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends GMBaseAd {
    /**
     * How long a splash that nobody skips stays before it is dismissed.
     */
    private static final long SHOW_MILLIS = 5000;
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores slot and fallback and never calls onAdLoadTimeout, unlike the SDK.
     */
    public void loadAd(GMAdSlotSplash slot, PangleNetworkRequestInfo fallback, GMSplashAdLoadCallback callback) {
        load(callback::onSplashAdLoadFail, callback::onSplashAdLoadSuccess);
    }

    /**
     * Fills the container with the ad; a tap on it skips, otherwise it is dismissed in time.
     */
    public void showAd(ViewGroup container) {
        if (!useUp()) {
            return;
        }
        final Runnable dismiss = listener::onAdDismiss;
        container.addView(placeholder(Color.rgb(46, 125, 50), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainHandler.removeCallbacks(dismiss);
                listener.onAdSkip();
            }
        }), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        mainHandler.postDelayed(dismiss, SHOW_MILLIS);
    }
}
