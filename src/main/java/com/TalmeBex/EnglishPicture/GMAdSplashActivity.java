/*
 * Shows a mediated splash ad in its own activity, on top of whatever started it. onCreate sizes
 * the ad from the screen and calls loadSplashAd. On success, the load callback puts the ad
 * straight into the container. The separately attached display listener and the load failure and
 * timeout paths all end in goToMainActivity. The ad object lives as long as the activity and is
 * released in onDestroy.
 */
package com.TalmeBex.EnglishPicture;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.RelativeLayout;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.List;

/**
 * Full-screen splash that finishes itself on load failure, timeout, show failure, skip or dismiss,
 * returning to the activity that started it.
 */
public class GMAdSplashActivity extends Activity {
    private final static String TAG = "GMAdSplashActivity";
    private GMSplashAd mTTSplashAd;
    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 4000;
    private boolean mHasLoaded;

    private RelativeLayout mSplashContainer;

    /**
     * Ad size in pixels, set in onCreate and read by the slot builder in loadSplashAd, so it must
     * be computed before the load starts.
     */
    private int adWidth;
    private int adHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        // Without an intent nothing is loaded and the activity stays on the bare layout.
        if (getIntent() == null) {
            return;
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;//(0.75/1/1.5/2/3/4)


        // load splash code ID here; note the adWidth and adHeight.must be non-zero
        adWidth = displayMetrics.widthPixels;
        // The height leaves out 80 dp of the screen. For example, a 1080x1920 screen at density 3
        // gives an ad of 1080 by 1920 minus 240, that is 1680 pixels.
        adHeight = displayMetrics.heightPixels - (int)(density*80);
        loadSplashAd();

    }

    private void loadSplashAd() {

        mTTSplashAd = new GMSplashAd(this,"887719377");
        // The listener must be attached before loadAd, because the ad is shown inside the load
        // callback and its skip, dismiss and show-fail events drive the exit.
        mTTSplashAd.setAdSplashListener(mSplashAdListener);

        //创建开屏广告请求参数AdSlot
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(adWidth, adHeight) //根据广告平台选择的尺寸，传入同比例尺寸
                .setTimeOut(AD_TIME_OUT)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .build();

        // Extra request details for the Pangle adapter, passed along with the slot to loadAd.
        PangleNetworkRequestInfo pangleNetworkRequestInfo = new PangleNetworkRequestInfo("5277180", "887719394");

        // Load outcomes split three ways: success shows the ad at once, while failure and timeout
        // both leave through goToMainActivity without showing anything.
        mTTSplashAd.loadAd(adSlot, pangleNetworkRequestInfo, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                //加载成功

                if (mTTSplashAd != null) {
                    // Logs each bidding entry returned for this load; a null list skips the loop.
                    List<GMAdEcpmInfo> allEcpms = mTTSplashAd.getMultiBiddingEcpm();
                    if (allEcpms != null) {
                        for (GMAdEcpmInfo adEcpmInfo : allEcpms) {
                            Log.i(TAG, "多阶+client相关信息" +" AdNetworkPlatformId" +
                                    adEcpmInfo.getAdNetworkPlatformId() +" "+" AdNetworkRitId:" + adEcpmInfo.getAdNetworkRitId() +" "+
                                    " ReqBiddingType:" + adEcpmInfo.getReqBiddingType()
                                    +" "+" PreEcpm:" + adEcpmInfo.getPreEcpm() +" "+
                                    " LevelTag:" + adEcpmInfo.getLevelTag() +" "+
                                    " ErrorMsg:" + adEcpmInfo.getErrorMsg());
                        }
                    }

                    //add a view to container
                    mTTSplashAd.showAd(mSplashContainer);
                    Logger.e(TAG,"adNetworkPlatformId: "+ mTTSplashAd.getAdNetworkPlatformId() +
                            "   adNetworkRitId："+mTTSplashAd.getAdNetworkRitId() +
                            "   preEcpm: "+mTTSplashAd.getPreEcpm());
                    if(mTTSplashAd!=null){
                        Log.d(TAG,"ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                    }
                }



                Log.i(TAG, "load splash ad success ");
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                Log.d(TAG, adError.message);
                mHasLoaded = true;
                Log.i(TAG, "load splash ad error : " + adError.code + ", " + adError.message);
                if (mTTSplashAd != null) {
                    Log.d(TAG,"ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                }
                goToMainActivity();

            }

            @Override
            public void onAdLoadTimeout() {
                // Fires when the 4000 ms AD_TIME_OUT given to the slot runs out before any ad
                // loads.
                mHasLoaded = true;
                Log.i(TAG, "开屏广告加载超时.......");
                if(mTTSplashAd!=null){
                    Log.d(TAG,"ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                }
                goToMainActivity();

            }
        });
    }

    GMSplashAdListener mSplashAdListener = new GMSplashAdListener() {

        @Override
        public void onAdClicked() {
            Log.d(TAG,"onAdClicked");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG,"onAdShow");
        }

        // Show failure, skip and dismiss all end the splash the same way, while click and show
        // only log.
        @Override
        public void onAdShowFail(AdError adError) {
            Log.d(TAG,"onAdShowFail");
            goToMainActivity();
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG,"onAdSkip");
            goToMainActivity();
        }

        @Override
        public void onAdDismiss() {
            Log.d(TAG,"onAdDismiss");
            goToMainActivity();
        }

    };


    /**
     * Every exit goes through here; the fade replaces the default closing animation.
     */
    private void goToMainActivity() {
        finish();
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each exit path calls finish(), so this runs once the splash ends and releases the ad
        // whether or not it was shown.
        if (mTTSplashAd != null) {
            mTTSplashAd.destroy();
        }
    }

}
