// Stand-in for the ad mediation SDK (an ad service, not rebuilt here): written from this project's calls.
package com.bytedance.msdk.api.v2.slot;

/**
 * These settings change nothing here; the real SDK applies them to the loaded ad.
 */
public class GMAdSlotInterstitialFull {
    private GMAdSlotGDTOption gdtOption;
    private int imageAdWidth;
    private int imageAdHeight;
    private float volume;

    public static class Builder {
        private final GMAdSlotInterstitialFull slot = new GMAdSlotInterstitialFull();

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption gdtOption) {
            slot.gdtOption = gdtOption;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.imageAdWidth = width;
            slot.imageAdHeight = height;
            return this;
        }

        public Builder setVolume(float volume) {
            slot.volume = volume;
            return this;
        }

        public GMAdSlotInterstitialFull build() {
            return slot;
        }
    }
}
