// Stand-in for the ad mediation SDK (an ad service, not rebuilt here): written from this project's calls.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener listener;
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Once loaded, the banner is a placeholder of the slot's size; a tap on it is the close button.
     */
    public void loadAd(final GMAdSlotBanner slot, final GMBannerAdLoadCallback callback) {
        load(callback::onAdFailedToLoad, new Runnable() {
            @Override
            public void run() {
                bannerView = placeholder(Color.rgb(21, 101, 192), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (slot.isAllowShowCloseBtn() && listener != null) {
                            listener.onAdClosed();
                        }
                    }
                });
                bannerView.setLayoutParams(new ViewGroup.LayoutParams(slot.getImageAdWidth(), slot.getImageAdHeight()));
                callback.onAdLoaded();
            }
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void destroy() {
        super.destroy();
        bannerView = null;
    }
}
