/*
 * Loads a full-screen interstitial and shows it as soon as it is cached, reporting to JavaScript
 * through device events. loadAD loads at once, or after the SDK configuration callback if the
 * configuration is not ready. The cache callback calls showAD itself, which posts the show to the
 * main thread with a listener that reports open and close. A load failure emits the not-loaded
 * event, while a showAD call with no ready ad only logs.
 */
package com.TalmeBex.EnglishPicture;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class GMAdInterstitialProSplashModule extends ReactContextBaseJavaModule {
    private static final String TAG = GMAdInterstitialProSplashModule.class.getSimpleName();
    /**
     * Event names distinct from the other interstitial module's, so JavaScript can tell the two
     * apart.
     */
    public static final String EVENT_AD_LOADED = "interstitialProSplashAdLoaded";
    public static final String EVENT_AD_OPEN = "interstitialProSplashAdOpened";
    public static final String EVENT_AD_CLOSE = "interstitialProSplashAdClosed";
    public static final String EVENT_AD_NOT_LOAD = "interstitialProSplashAdNotLoad";
    /**
     * Static; the constructor sets it, and every event is emitted through it.
     */
    private static ReactApplicationContext mReactContext;
    /**
     * Set by loadInteractionAd and read by showAD. Each load replaces it.
     */
    private GMInterstitialFullAd mInterstitialAd;
    /**
     * Registered by loadAD when the SDK configuration is missing; configLoad then starts the load.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            loadInteractionAd();
        }

    };
    public GMAdInterstitialProSplashModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }

    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           WritableMap params) {
        // Every call in this class passes null params, so listeners receive only the event name.
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }


    @ReactMethod
    public void loadAD() {
        // Either branch ends in loadInteractionAd, at once or once the configuration arrives.
        if(GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        }else {
           Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    @ReactMethod
    public void showAD() {
        // Reached both from JavaScript and from onInterstitialFullCached. A null ad or one that is
        // not ready only logs.
        if(mInterstitialAd != null && mInterstitialAd.isReady()) {
            // The show is posted to the main thread because React methods and SDK callbacks may
            // run elsewhere. The listener is attached right before showing.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.setAdInterstitialFullListener(interstitialListener);
                    mInterstitialAd.showAd(getCurrentActivity());
                    Logger.e(TAG, "adNetworkPlatformId: " + mInterstitialAd.getAdNetworkPlatformId() +
                            "   adNetworkRitId：" + mInterstitialAd.getAdNetworkRitId() +
                            "   preEcpm: " + mInterstitialAd.getPreEcpm());
                }
            });
        }else {
            // No event is sent here. JavaScript learns of a failed load from
            // onInterstitialFullLoadFail instead.
            Log.i(TAG, EVENT_AD_NOT_LOAD);
        }

    }


    public void loadInteractionAd() {
        // Builds a fresh ad for the fixed slot ID with the current activity. Each call starts a
        // new load and replaces the previous instance.
        mInterstitialAd = new GMInterstitialFullAd(getCurrentActivity() ,"YOUR_SPLASH_INTERSTITIAL_AD_SLOT_ID" );
        // Requests 600 by 600 images at half volume, with default GDT options from GMAdOptionUtil.
        GMAdSlotInterstitialFull adSlotInteractionAd = new GMAdSlotInterstitialFull.Builder().setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600,600)
                .setVolume(0.5f)
                .build();
        mInterstitialAd.loadAd(adSlotInteractionAd, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                Log.i(TAG, "onInterstitialFullLoadFail");
                // The only place this module emits the not-loaded event.
                sendEvent(mReactContext, EVENT_AD_NOT_LOAD, null);
            }

            @Override
            public void onInterstitialFullAdLoad() {
                Log.i(TAG, "onInterstitialFullAdLoad");
            }

            @Override
            public void onInterstitialFullCached() {
                Log.i(TAG, "onInterstitialFullCached");
                // Shows the ad immediately after caching, so calling loadAD alone is enough to put
                // the ad on screen.
                showAD();
            }
        });
    }
    /**
     * Forwards show and close to JavaScript; the remaining callbacks only log or do nothing.
     */
    GMInterstitialFullAdListener interstitialListener = new GMInterstitialFullAdListener() {
        @Override
        public void onInterstitialFullShow() {
            sendEvent(mReactContext, EVENT_AD_OPEN, null);
            Log.i(TAG, "onInterstitialFullShow");
        }

        @Override
        public void onInterstitialFullShowFail(AdError adError) {
            Log.i(TAG, "onInterstitialFullShowFail");
        }

        @Override
        public void onInterstitialFullClick() {
            Log.i(TAG, "onInterstitialFullClick");
        }

        @Override
        public void onInterstitialFullClosed() {
            sendEvent(mReactContext, EVENT_AD_CLOSE, null);
            Log.i(TAG , "onInterstitialFullClosed");
        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onVideoError() {
            Log.i(TAG, "onVideoError");
        }

        @Override
        public void onSkippedVideo() {
            Log.i(TAG, "onSkippedVideo");
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {

        }

        @Override
        public void onAdOpened() {
            Log.i(TAG, "onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {

        }
    };


    /**
     * The name JavaScript uses to find this module among the native modules.
     */
    @Override
    public String getName() {
        return "RNABUInterstitialProSplashAd";
    }
}
