/*
 * Registers a React Native view manager named RNABUADBannerView that creates GMAdBanner views. It
 * forwards three props to them, exposes three direct events and one command, and destroys the
 * banner when React drops a view. Loading is not automatic; JavaScript starts it with the
 * loadBanner command.
 */
package com.TalmeBex.EnglishPicture;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import javax.annotation.Nullable;

public class RNGMAdBannerManager extends ViewGroupManager<GMAdBanner> {
    public static final String REACT_CLASS = "RNABUADBannerView";

    public static final String EVENT_AD_LOADED = "onAdLoaded";
    public static final String EVENT_AD_SHOW = "onAdRender";
    public static final String EVENT_AD_CLOSED = "onUserCloseAd";

    public static final int COMMAND_LOAD_BANNER = 1;

    /**
     * Each prop setter forwards the value unchanged; React calls it whenever that prop changes.
     */
    @ReactProp(name = "adSlotID")
    public void setAdSlotID(GMAdBanner rootView, final String adSlotID) {
        rootView.setAdSlotID(adSlotID);
    }
    @ReactProp(name = "adHeight")
    public void setAdHeight(GMAdBanner rootView, final int adHeight) {
        rootView.setAdHeight(adHeight);
    }
    @ReactProp(name = "adWidth")
    public void setAdWidth(GMAdBanner rootView, final int adWidth) {
        rootView.setAdWidth(adWidth);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        // Each event maps to a registration name equal to its own name, so onAdLoaded becomes
        // {registrationName: onAdLoaded} and the JavaScript prop matches the native event name.
        String[] events = {
                EVENT_AD_LOADED,
                EVENT_AD_SHOW,
                EVENT_AD_CLOSED,
        };
        for (String event : events) {
            builder.put(event, MapBuilder.of("registrationName", event));
        }
        return builder.build();
    }

    @Override
    protected GMAdBanner createViewInstance(ThemedReactContext themedReactContext) {
        return new GMAdBanner(themedReactContext);
    }

    @Override
    public void onDropViewInstance(GMAdBanner view) {
        // Destroying the banner on drop ties the native ad's life to the React view.
        super.onDropViewInstance(view);
        view.destroyBannerAd();
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // The command name loadBanner maps to id 1, the value receiveCommand switches on.
        return MapBuilder.of("loadBanner", COMMAND_LOAD_BANNER);
    }

    @Override
    public void receiveCommand(GMAdBanner root, int commandId, @Nullable ReadableArray args) {
        // Any other command id falls through the switch and is ignored.
        switch (commandId) {
            case COMMAND_LOAD_BANNER:
                root.loadBanner();
                break;
        }
    }
}
