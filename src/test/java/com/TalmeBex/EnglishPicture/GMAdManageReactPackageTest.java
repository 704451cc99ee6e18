/*
 * Checks what GMAdManageReactPackage registers with the host, and how GMLoadConfig behaves before
 * and after the mediation config arrives.
 */
package com.TalmeBex.EnglishPicture;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GMAdManageReactPackageTest {
    @Test
    public void registersTheModulesAndTheViewManagerThatJsReaches() throws Exception {
        ReactHostExample host = new ReactHostExample().open();

        // The expected order is the order that createNativeModules returns the modules in, which
        // the host's LinkedHashMap keeps.
        assertEquals(Arrays.asList("GMAdManage", "RNABUDSplash", "RNABUDRewardedVideo", "RNABUInterstitialProAd",
                "RNABUInterstitialProSplashAd"), new ArrayList<>(host.modules.keySet()));
        assertEquals(Collections.singleton("RNABUADBannerView"), host.viewManagers.keySet());
    }

    @Test
    public void loadConfigWaitsForTheConfigOnceThenFindsIt() throws Exception {
        ReactHostExample host = new ReactHostExample().open();
        // open() resets the config to not loaded, so this first call must ask for it; settle then
        // runs the posted arrival, and the callback loads.
        host.call("GMAdManage.GMLoadConfig");
        // The config has loaded by now, so this call loads directly and makes no new request.
        host.call("GMAdManage.GMLoadConfig");

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(GMAdManageReactModule.TAG)) {
            logged.add(item.msg);
        }
        assertEquals(Arrays.asList("load ad 当前config配置不存在，正在请求config配置....", "load ad 在config 回调中加载广告",
                "load ad 当前config配置存在，直接加载广告"), logged);
    }
}
