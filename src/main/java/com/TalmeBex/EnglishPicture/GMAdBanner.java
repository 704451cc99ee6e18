/*
 * Hosts a mediation banner ad inside a React Native view and reports its load and its close to
 * JavaScript as view events. Props set the slot ID and the size. loadBanner then either loads at
 * once or waits for the SDK configuration callback, and both paths end in loadBannerAd.
 * loadBannerAd builds a GMBannerAd, and once the ad loads, its view replaces this view's children.
 * A Choreographer frame callback measures and lays out the children on every frame while the view
 * is attached. The React context is held in a static field, so every load uses the activity of the
 * most recently constructed banner.
 */
package com.TalmeBex.EnglishPicture;

import android.util.Log;
import android.view.Choreographer;
import android.view.View;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.views.view.ReactViewGroup;

import java.util.List;

class GMAdBanner extends ReactViewGroup {
    private static final String TAG = GMAdBanner.class.getSimpleName();
    /**
     * Static, so all banners share the context of the last one built; loadBannerAd takes the
     * current activity from it.
     */
    private static ThemedReactContext mReactContext;
    /**
     * The current ad. Each loadBannerAd call destroys and replaces it, and destroyBannerAd also
     * destroys it.
     */
    private GMBannerAd mTTBannerViewAd;
    private String adSlotID;
    /**
     * Passed to setImageAdSize. Both values stay 0 until their setters run.
     */
    private int adWidth;
    private int adHeight;
    /**
     * True while a frame callback is posted. This keeps onAttachedToWindow from starting a second
     * chain while the constructor's chain is still running.
     */
    private boolean mLayoutHackRunning;
    /**
     * loadBanner registers this when the SDK configuration is not loaded yet. The SDK later calls
     * configLoad, which starts the real load.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            loadBannerAd();
        }

    };

    // Measures and lays out every child to fill this view
    void manuallyLayoutChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // EXACTLY specs force each child to this view's own measured size, whatever size the
            // child asks for.
            child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                          MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    /**
     * Starts a chain of per-frame callbacks. The chain stops by itself on the first frame after
     * detaching and clears mLayoutHackRunning, so a later attach can restart it.
     */
    void setupLayoutHack() {
        mLayoutHackRunning = true;
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                manuallyLayoutChildren();
                // Notifies global layout listeners as if a normal layout pass had run.
                getViewTreeObserver().dispatchOnGlobalLayout();
                // Re-posts itself while the view is attached; onAttachedToWindow starts it again.
                if (isAttachedToWindow()) {
                    Choreographer.getInstance().postFrameCallback(this);
                } else {
                    mLayoutHackRunning = false;
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped while the old chain is still running, for example after a detach and reattach
        // within one frame, so only one chain posts per frame.
        if (!mLayoutHackRunning) {
            setupLayoutHack();
        }
    }

    public GMAdBanner(final ThemedReactContext context) {
        super(context);
        mReactContext = context;

        // If the view is not attached by the first frame, that callback lays out once, clears the
        // flag and stops. onAttachedToWindow then restarts it.
        setupLayoutHack();
    }

    public void setAdSlotID(String adSlotID) {
        this.adSlotID = adSlotID;
    }

    public void setAdHeight(int height) {
        this.adHeight = height;
    }

    public void setAdWidth(int width) {
        this.adWidth = width;
    }

    /**
     * Loads now if the SDK already has its configuration; otherwise it defers to
     * mSettingConfigCallback.
     */
    public void loadBanner() {
        if(GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadBannerAd();
        }else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }

    }

    public void loadBannerAd() {
        Log.i(TAG, "banner size" + adHeight + "- " + adWidth);
        // With no slot ID nothing is loaded, and any current ad and its view stay as they are.
        if (adSlotID == null) {
            Log.i(TAG , "----缺少adSlotID");
            return;
        }

        // Destroys the previous ad and removes its view before a new load, so repeated calls do
        // not stack banners.
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
            this.removeAllViews();
        }

        mTTBannerViewAd = new GMBannerAd(mReactContext.getCurrentActivity(), adSlotID);
        mTTBannerViewAd.setAdBannerListener(ttAdBannerListener);
        GMAdSlotBanner adSlotBanner = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(adWidth, adHeight)
                .setAllowShowCloseBtn(true)
                .build();
        // On success the old children are cleared and the new banner view is added. On failure
        // only the children are cleared, so a failed reload leaves the view empty.
        mTTBannerViewAd.loadAd(adSlotBanner, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                // The show event goes to JavaScript as soon as loading succeeds, before the banner
                // view is added.
                sendEvent(RNGMAdBannerManager.EVENT_AD_SHOW, null);
                // The per-bid info is only logged, and a null list is skipped.
                List<GMAdEcpmInfo> ecpmInfoList  = mTTBannerViewAd.getMultiBiddingEcpm();
                if (ecpmInfoList != null) {
                    for (GMAdEcpmInfo info : ecpmInfoList) {
                        Log.e(TAG, "多阶+"+"client"+"相关信息 " +
                                "AdNetworkPlatformId" + info.getAdNetworkPlatformId() +
                                "  AdNetworkRitId:" + info.getAdNetworkRitId() +
                                "  ReqBiddingType:" + info.getReqBiddingType() +
                                "  PreEcpm:" + info.getPreEcpm() +
                                "  LevelTag:" + info.getLevelTag() +
                                "  ErrorMsg:" + info.getErrorMsg());

                    }
                }
                GMAdBanner.this.removeAllViews();
                if (mTTBannerViewAd != null) {
                    View bannerView = mTTBannerViewAd.getBannerView();
                    // If the SDK returns no banner view, the view stays empty even though the show
                    // event was already sent.
                    if (bannerView != null) {
                        GMAdBanner.this.addView(bannerView);
                    }
                    Logger.e(TAG, "adNetworkPlatformId: " + mTTBannerViewAd.getAdNetworkPlatformId() +
                            "   adNetworkRitId：" + mTTBannerViewAd.getAdNetworkRitId() +
                            "   preEcpm: " + mTTBannerViewAd.getPreEcpm());
                }
                Log.i(TAG ,"banner load success ");
                if (mTTBannerViewAd != null) {
                    Log.d(TAG, "banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
                }
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.e(TAG , "load banner ad error : " + adError.code + ", " + adError.message);
                GMAdBanner.this.removeAllViews();

                if (mTTBannerViewAd != null) {
                    Log.d(TAG, "banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
                }
            }
        });
    }

    /**
     * Releases the loaded ad once React Native drops this view.
     */
    public void destroyBannerAd() {
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
        }
    }

    /**
     * Only onAdClosed is forwarded to JavaScript; the other callbacks just log.
     */
    GMBannerAdListener ttAdBannerListener = new GMBannerAdListener() {
        @Override
        public void onAdOpened() {
            Log.d(TAG, "onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(TAG, "onAdLeftApplication");
        }

        @Override
        public void onAdClosed() {
            Log.d(TAG, "onAdClosed");
            GMAdBanner.this.sendEvent(RNGMAdBannerManager.EVENT_AD_CLOSED, null);
        }

        @Override
        public void onAdClicked() {
            Log.d(TAG, "onAdClicked");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdShowFail(AdError adError) {
            Log.d(TAG, "onAdShowFail");
        }
    };

    /**
     * Sends a direct event addressed by this view's React tag. getContext is cast to ReactContext,
     * which the ThemedReactContext passed to the constructor satisfies.
     */
    private void sendEvent(String eventName, WritableMap event) {
        ReactContext reactContext = (ReactContext) getContext();
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                getId(),
                eventName,
                event
        );
    }

}
