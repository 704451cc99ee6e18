/*
 * Checks the interstitial and splash interstitial modules through their loadAD and showAD methods,
 * comparing the device events JS receives in order.
 */
package com.TalmeBex.EnglishPicture;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class InterstitialModulesTest {
    private ReactHostExample host;

    @Before
    public void openTheApp() throws Exception {
        host = new ReactHostExample().open();
    }

    @Test
    public void interstitialLoadsThenOpensAndCloses() throws Exception {
        // The load waits for the mediation config and then for the ad's posted load outcome;
        // settle in call runs both.
        host.call("RNABUInterstitialProAd.loadAD");
        assertEquals(Collections.singletonList("event interstitialProAdLoaded"), host.received);

        // Opened is reported at once; the close is posted to the main looper and arrives on
        // settle.
        host.call("RNABUInterstitialProAd.showAD");
        assertEquals(Arrays.asList("event interstitialProAdLoaded", "event interstitialProAdOpened",
                "event interstitialProAdClosed"), host.received);
    }

    @Test
    public void interstitialIsNotLoadedBeforeALoadNorAfterItWasShown() throws Exception {
        host.call("RNABUInterstitialProAd.showAD");
        host.call("RNABUInterstitialProAd.loadAD");
        host.call("RNABUInterstitialProAd.showAD");
        // The previous show used the ad up, so this second show finds nothing loaded.
        host.call("RNABUInterstitialProAd.showAD");

        assertEquals(Arrays.asList("event interstitialProAdNotLoad", "event interstitialProAdLoaded",
                "event interstitialProAdOpened", "event interstitialProAdClosed", "event interstitialProAdNotLoad"),
                host.received);
    }

    @Test
    public void splashInterstitialTellsOfAFailedLoadShowsItselfOnceCachedAndShowsNothingMore() throws Exception {
        // With no Activity the load fails, and the splash interstitial reports that as NotLoad.
        host.reactContext.onHostDestroy();
        host.call("RNABUInterstitialProSplashAd.loadAD");
        host.reactContext.onHostResume(host.hostActivity);
        // This load sends no Loaded event: once cached, the ad shows itself, so Opened and Closed
        // come from this call.
        host.call("RNABUInterstitialProSplashAd.loadAD");
        // The ad has already shown and is used up, so this show adds no event.
        host.call("RNABUInterstitialProSplashAd.showAD");

        assertEquals(Arrays.asList("event interstitialProSplashAdNotLoad", "event interstitialProSplashAdOpened",
                "event interstitialProSplashAdClosed"), host.received);
    }
}
