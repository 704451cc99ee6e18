/*
 * Drives the rewarded-video module through its loadAD and showAD methods and checks the device
 * events JS receives, in order.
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
public class GMAdRewardedVideoModuleTest {
    private ReactHostExample host;

    @Before
    public void openTheApp() throws Exception {
        host = new ReactHostExample().open();
    }

    @Test
    public void loadsWhenTheConfigArrivesThenShowsRewardsAndCloses() throws Exception {
        // The load waits for the mediation config; the config and the ad's load outcome are both
        // posted to the main looper, which this call's settle runs.
        host.call("RNABUDRewardedVideo.loadAD");
        assertEquals(Collections.singletonList("event rewardedVideoAdLoaded"), host.received);

        // Showing plays the video to its end and rewards it at once; the close is posted and
        // arrives on settle.
        host.call("RNABUDRewardedVideo.showAD");
        assertEquals(Arrays.asList("event rewardedVideoAdLoaded", "event rewardedVideoAdOpened",
                "event rewardedVideoAdRewarded", "event rewardedVideoAdClosed"), host.received);
    }

    @Test
    public void notReadyUntilLoadedFailsWithoutAnActivityAndLoadsAnewAfterTheClose() throws Exception {
        host.call("RNABUDRewardedVideo.showAD");
        // With the host destroyed there is no Activity, so the next load fails.
        host.reactContext.onHostDestroy();
        host.call("RNABUDRewardedVideo.loadAD");
        host.reactContext.onHostResume(host.hostActivity);
        host.call("RNABUDRewardedVideo.loadAD");
        host.call("RNABUDRewardedVideo.showAD");
        // A shown video is used up, so this show reports not ready until the last load readies a
        // new one.
        host.call("RNABUDRewardedVideo.showAD");
        host.call("RNABUDRewardedVideo.loadAD");

        assertEquals(Arrays.asList("event rewardedVideoAdNotReady", "event rewardedVideoAdFailedToLoad",
                "event rewardedVideoAdLoaded", "event rewardedVideoAdOpened", "event rewardedVideoAdRewarded",
                "event rewardedVideoAdClosed", "event rewardedVideoAdNotReady", "event rewardedVideoAdLoaded"),
                host.received);
    }
}
