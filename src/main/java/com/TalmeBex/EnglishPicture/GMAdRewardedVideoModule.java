/*
 * Loads and shows a mediated rewarded video for JavaScript and reports each stage as a device
 * event. JavaScript calls loadAD, which either loads at once or waits for the SDK config callback.
 * loadRewardAD then builds the ad and its load callback, and showAD posts the display to the main
 * thread once the ad is ready. The loadSuccess flag is shared by all three steps and decides
 * whether a cached ad is reused, destroyed or shown. Load and cache callbacks set it, and load
 * failure, show failure and close clear it.
 */
package com.TalmeBex.EnglishPicture;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.List;

public class GMAdRewardedVideoModule extends ReactContextBaseJavaModule {
    private static final String TAG = "GMAdRewardedVideoModule";
    private GMRewardAd mttRewardAd;
    /**
     * Static, so events from any instance go to the context of the most recently constructed one.
     */
    private static ReactApplicationContext mReactContext;
    /**
     * True from a successful load until the ad fails or closes; reload and show both check it
     * together with isReady.
     */
    private boolean loadSuccess;
    public static final String EVENT_AD_LOADED = "rewardedVideoAdLoaded";
    public static final String EVENT_REWARDED = "rewardedVideoAdRewarded";
    public static final String EVENT_CLOSE = "rewardedVideoAdClosed";
    public static final String EVENT_AD_OPEN = "rewardedVideoAdOpened";
    public static final String EVENT_AD_NOT_READY = "rewardedVideoAdNotReady";
    public static final String EVENT_AD_LOAD_ERROR = "rewardedVideoAdFailedToLoad";
    /**
     * Runs loadRewardAD once the SDK config arrives, covering the case where loadAD found no
     * config yet.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            //配置加载完毕，加载广告
            Log.e(TAG, "load ad 在config 回调中加载广告");
            loadRewardAD();
        }
    };
    public GMAdRewardedVideoModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }

    /**
     * Every call in this module passes null params, so JavaScript learns only the event name.
     */
    private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    /**
     * Entry point from JavaScript; the ad request goes out only once the SDK config exists, either
     * now or through the registered callback.
     */
    @ReactMethod
    public void loadAD(){
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadRewardAD();
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    public void loadRewardAD() {
        // An ad that loaded and is still ready is kept, so repeated loadAD calls request nothing
        // new until the current ad is shown and closed, or fails.
        if(loadSuccess && mttRewardAd!=null && mttRewardAd.isReady()){
            Log.e(TAG,"激励视频已缓存");
            return;
        }

        // A used or failed ad is released; one still on screen is left to close.
        if (mttRewardAd != null && !loadSuccess) {
            mttRewardAd.destroy();
        }
        // A fresh ad object is made on every pass that gets past the check above, bound to
        // whichever activity is current at load time.
        mttRewardAd = new GMRewardAd(getCurrentActivity(), "947386249");

        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true) //静音设置
                .setVolume(0.0f) //将媒体的音量设置为0-1.0f,0为静音，1为原始音量
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setRewardAmount(1)  //设置奖励数量
                .setUseSurfaceView(true) //设置渲染控件是否使用SurfaceView
                .build();

        // Success is reported in two steps. onRewardVideoAdLoad only sets the flag and logs
        // bidding details, while onRewardVideoCached also emits EVENT_AD_LOADED, so JavaScript
        // hears of the ad only once its video is cached.
        mttRewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                loadSuccess = true;
                List<GMAdEcpmInfo> allEcpm = mttRewardAd.getMultiBiddingEcpm();
                if (allEcpm != null) {
                    for (GMAdEcpmInfo ecpminfo : allEcpm) {
                        Log.e(TAG, "多阶+client相关信息" +" AdNetworkPlatformId" +
                                ecpminfo.getAdNetworkPlatformId() +" "+" AdNetworkRitId:" + ecpminfo.getAdNetworkRitId() +" "+
                                " ReqBiddingType:" + ecpminfo.getReqBiddingType()
                                +" "+" PreEcpm:" + ecpminfo.getPreEcpm() +" "+
                                " LevelTag:" + ecpminfo.getLevelTag() +" "+
                                " ErrorMsg:" + ecpminfo.getErrorMsg());
                    }
                }

                Log.e(TAG, "load RewardVideo ad success !"+mttRewardAd.isReady());
                if(mttRewardAd!=null){
                    Log.d(TAG,"reward ad loadinfos: "+ mttRewardAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG,"onRewardVideoCached....缓存成功"+mttRewardAd.isReady());
                loadSuccess = true;
                sendEvent(mReactContext, EVENT_AD_LOADED, null);
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // Clearing the flag makes the next loadRewardAD destroy this ad object before
                // creating another. The error code and message are only logged; JavaScript gets a
                // bare EVENT_AD_LOAD_ERROR.
                loadSuccess = false;
                Log.e(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                if(mttRewardAd!=null){
                    Log.d(TAG,"reward ad loadinfos: "+mttRewardAd.getAdLoadInfoList());
                }

                sendEvent(mReactContext, EVENT_AD_LOAD_ERROR, null);
            }
        });
    }

    /**
     * Attached only in showAD, just before display, so these callbacks concern the ad being shown.
     */
    private GMRewardedAdListener mTTRewardedAdListener = new GMRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            //Show Success
            sendEvent(mReactContext, EVENT_AD_OPEN, null);
            Log.d(TAG, "onRewardedAdShow");
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            // A null error is logged as code 0 with an empty message instead of throwing.
            int errCode = adError != null ? adError.thirdSdkErrorCode : 0;
            String errMsg = adError != null ? adError.thirdSdkErrorMessage : "";
            Log.d(TAG, "onRewardedAdShowFail, errCode: " + errCode + ", errMsg: " + errMsg);
            //play fail
            loadSuccess = false;
            // Show failure reuses the event that showAD sends when no ad is ready, and the cleared
            // flag makes a later load replace this ad.
            sendEvent(mReactContext, EVENT_AD_NOT_READY, null);
        }

        @Override
        public void onRewardClick() {
            Log.d(TAG, "onRewardClick");
            //reward ad click;
        }

        @Override
        public void onRewardedAdClosed() {
            Log.d(TAG, "onRewardedAdClosed");
            // The close event goes out before the flag is cleared; after this, loadAD requests a
            // new ad and destroys the closed one.
            sendEvent(mReactContext, EVENT_CLOSE, null);
            //reward ad close;
            loadSuccess = false;
        }

        @Override
        public void onVideoComplete() {
            Log.d(TAG, "onVideoComplete");
            //reward ad is complete;
        }

        @Override
        public void onVideoError() {
            //play fail
            Log.d(TAG, "onVideoError");
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            //verify reward；
            Log.d(TAG, "onRewardVerify");
            // The reward event is emitted only on verification, not on video completion.
            sendEvent(mReactContext, EVENT_REWARDED, null);
        }

        @Override
        public void onSkippedVideo() {
            //skip advertisering；
        }

    };

    @ReactMethod
    public  void showAD(){
        // Showing is blocked if there was no successful load, there is no ad object, or the SDK no
        // longer reports the ad ready; JavaScript then gets EVENT_AD_NOT_READY.
        if(!loadSuccess || mttRewardAd==null || !mttRewardAd.isReady()){
            Log.d(TAG,"请先加载广告");
            sendEvent(mReactContext, EVENT_AD_NOT_READY, null);
            return;
        }

        //向主线程发送一个runnable
        // Show and listener setup are posted to the main looper because React methods run off the
        // UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            // The listener is set before showRewardAd so that show, close and reward callbacks for
            // this display reach the module.
            @Override
            public void run() {
                //在主线程执行的操作;
                //展示激励视频广告
                mttRewardAd.setRewardAdListener(mTTRewardedAdListener);
                mttRewardAd.showRewardAd(getCurrentActivity());
                Logger.e(TAG, "adNetworkPlatformId: " + mttRewardAd.getAdNetworkPlatformId() +
                        "   adNetworkRitId：" + mttRewardAd.getAdNetworkRitId() +
                        "   preEcpm: " + mttRewardAd.getPreEcpm());
            }
        });
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under the name RNABUDRewardedVideo.
        return "RNABUDRewardedVideo";
    }
}
