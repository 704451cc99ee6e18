package com.TalmeBex.EnglishPicture;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Registers the banner view manager and the five ad modules; each module's getName is the name JS
 * uses to find it.
 */
public class  GMAdManageReactPackage implements ReactPackage {
    // Override the createViewManagers function to let RN know which view managers we are
    // writing for this package
    @Override
    @Nonnull
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(
            new RNGMAdBannerManager()
        );
    }

    // Override the createNativeModules function to let RN know about the modules for this
    // package
    @Override
    @Nonnull
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        // Every module here gets the same React context, and the splash, reward and manage modules
        // keep it in a static field, so the last constructed instance wins.
        return Arrays.<NativeModule>asList(
            new GMAdManageReactModule(reactContext),
            new GMAdSplashModule(reactContext),
            new GMAdRewardedVideoModule(reactContext),
            new GMAdInterstitialFullModule(reactContext),
            new GMAdInterstitialProSplashModule(reactContext)
        );
    }
}
