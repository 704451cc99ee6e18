/*
 * Starts the splash through RNABUDSplash.showAD, which the host launches as a GMAdSplashActivity
 * and records in started. The tests check how the splash holds its ad and when it finishes.
 */
package com.TalmeBex.EnglishPicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GMAdSplashActivityTest {
    private ReactHostExample host;
    private Activity splash;
    private ViewGroup container;

    @Before
    public void showTheSplash() throws Exception {
        host = new ReactHostExample().open();
        host.call("RNABUDSplash.showAD");
        splash = host.started.get(0);
        container = splash.findViewById(R.id.splash_container);
    }

    @Test
    public void showsTheAdInTheContainerUntilItIsDismissed() {
        assertTrue(splash instanceof GMAdSplashActivity);
        // Zero means no enter animation is pending on the host Activity.
        assertEquals(0, shadowOf(host.hostActivity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0).isShown());
        assertFalse(splash.isFinishing());

        // Left alone with its ad showing, the splash must be finishing after ten seconds of clock.
        host.passTenSeconds();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aTapOnTheAdSkipsIt() {
        // A tap on the ad's view counts as skipping the ad.
        container.getChildAt(0).performClick();

        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLoadedAdThatFailsToShowLeavesTheSplash() {
        ((GMAdSplashActivity) splash).mSplashAdListener.onAdShowFail(new AdError(40002, "the ad could not be shown"));

        assertTrue(splash.isFinishing());
    }

    @Test
    public void opensNoSplashWithoutAnActivityInTheForeground() throws Exception {
        // Without a foreground Activity, showAD must start nothing; the one Activity in started is
        // the splash from setup.
        host.reactContext.onHostDestroy();
        host.call("RNABUDSplash.showAD");

        assertEquals(1, host.started.size());
    }
}
