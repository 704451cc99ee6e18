/*
 * Exposes a full-screen interstitial ad to JavaScript as a native module, with loadAD and showAD
 * callable from script and results sent back as device events. loadAD loads at once when the
 * mediation SDK configuration is ready; otherwise it registers a callback that loads when the
 * configuration arrives. A successful cache emits the loaded event. showAD displays the ad on the
 * main thread only if one is ready, and otherwise emits the not-loaded event. The listener
 * attached at show time reports open and close, while load failures are only logged.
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

public class GMAdInterstitialFullModule extends ReactContextBaseJavaModule {
    private static final String TAG = GMAdInterstitialFullModule.class.getSimpleName();
    /**
     * Event names JavaScript subscribes to on the device event emitter. They differ from the
     * splash module's names.
     */
    public static final String EVENT_AD_LOADED = "interstitialProAdLoaded";
    public static final String EVENT_AD_OPEN = "interstitialProAdOpened";
    public static final String EVENT_AD_CLOSE = "interstitialProAdClosed";
    public static final String EVENT_AD_NOT_LOAD = "interstitialProAdNotLoad";
    /**
     * Static; the constructor sets it, and it serves as the emitter for every event.
     */
    private static ReactApplicationContext mReactContext;
    /**
     * Each loadInteractionAd call replaces it, and showAD reads whichever instance is current.
     */
    private GMInterstitialFullAd mInterstitialAd;
    /**
     * Registered by loadAD when the configuration is missing; configLoad then starts the load.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            loadInteractionAd();
        }

    };
    public GMAdInterstitialFullModule(ReactApplicationContext reactContext) {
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
        // A null ad or one that is not yet cached goes to the else branch instead of showing.
        if(mInterstitialAd != null && mInterstitialAd.isReady()) {
            // The show is posted to the main thread because React methods run off it. The listener
            // is attached here, just before showing, not at load time.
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
            // The only case in which showAD reports a failure to JavaScript.
            sendEvent(mReactContext, EVENT_AD_NOT_LOAD, null);
            Log.i(TAG, EVENT_AD_NOT_LOAD);
        }

    }


    public void loadInteractionAd() {
        // Builds a fresh ad for the fixed slot ID with the current activity. Each call starts a
        // new load even if one is already in flight.
        mInterstitialAd = new GMInterstitialFullAd(getCurrentActivity() ,"YOUR_INTERSTITIAL_AD_SLOT_ID" );
        // Requests 600 by 600 images at half volume, with default GDT options from GMAdOptionUtil.
        GMAdSlotInterstitialFull adSlotInteractionAd = new GMAdSlotInterstitialFull.Builder().setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600,600)
                .setVolume(0.5f)
                .build();
        mInterstitialAd.loadAd(adSlotInteractionAd, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                Log.i(TAG, "onInterstitialFullLoadFail");
            }

            @Override
            public void onInterstitialFullAdLoad() {
                Log.i(TAG, "onInterstitialFullAdLoad");
            }

            // The loaded event is sent when the ad is cached, not in onInterstitialFullAdLoad.
            @Override
            public void onInterstitialFullCached() {
                Log.i(TAG, "onInterstitialFullCached");
                sendEvent(mReactContext, EVENT_AD_LOADED, null);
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
        return "RNABUInterstitialProAd";
    }
}
