/*
 * Drives the banner view manager through ReactHostExample, sizing it at 320 by 50 before each
 * test, and checks what a load puts into the view and which view events reach JS. Events arrive
 * tagged 11, the tag the host gives the one banner view it creates.
 */
package com.TalmeBex.EnglishPicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GMAdBannerTest {
    private ReactHostExample host;

    @Before
    public void openTheApp() throws Exception {
        host = new ReactHostExample().open();
        // Numeric props reach the manager as Doubles and also set the banner's layout params, so
        // the ad is laid out inside a 320x50 component.
        host.call("RNABUADBannerView.adWidth=320");
        host.call("RNABUADBannerView.adHeight=50");
    }

    @Test
    public void loadsTheBannerIntoTheViewAndTellsJsOfRenderAndClose() throws Exception {
        host.call("RNABUADBannerView.adSlotID='947386250'");
        host.call("RNABUADBannerView.loadBanner");
        // A second load still leaves one child, though each load reports its own onAdRender.
        host.call("RNABUADBannerView.loadBanner");

        ViewGroup banner = (ViewGroup) host.banner;
        assertEquals(1, banner.getChildCount());
        View ad = banner.getChildAt(0);
        assertTrue(ad.isShown());
        assertEquals(Arrays.asList(320, 50), Arrays.asList(ad.getWidth(), ad.getHeight()));

        // A tap on the ad acts as its close button, which reaches JS as onUserCloseAd.
        ad.performClick();
        assertEquals(Arrays.asList("view 11 onAdRender", "view 11 onAdRender", "view 11 onUserCloseAd"),
                host.received);
    }

    @Test
    public void laysOutItsAdOnlyWhileItIsOnScreen() throws Exception {
        ViewGroup banner = (ViewGroup) host.banner;
        ViewGroup screen = (ViewGroup) banner.getParent();
        screen.removeView(banner);
        host.settle();
        int[] layouts = {0};
        // Frames are paused in the host and come only as the clock passes, so ten seconds would
        // give an attached view layout passes; a detached banner must see none.
        banner.getViewTreeObserver().addOnGlobalLayoutListener(() -> layouts[0]++);
        host.passTenSeconds();
        assertEquals(0, layouts[0]);

        screen.addView(banner);
        host.call("RNABUADBannerView.adSlotID='947386250'");
        host.call("RNABUADBannerView.loadBanner");
        View ad = banner.getChildAt(0);
        assertEquals(Arrays.asList(320, 50), Arrays.asList(ad.getWidth(), ad.getHeight()));
    }

    @Test
    public void requestsNothingWithoutASlotId() throws Exception {
        // No adSlotID is set in this test, so the load must add no view and send no event.
        host.call("RNABUADBannerView.loadBanner");

        assertEquals(0, ((ViewGroup) host.banner).getChildCount());
        assertEquals(Collections.emptyList(), host.received);
    }
}
