// Stand-in for the ad mediation SDK (an ad service, not rebuilt here): written from this project's calls.
package com.bytedance.msdk.adapter.pangle;

/**
 * The network's app and slot to fall back on when the mediation config has none.
 */
public class PangleNetworkRequestInfo {
    private final String appId;
    private final String adUnitId;

    public PangleNetworkRequestInfo(String appId, String adUnitId) {
        this.appId = appId;
        this.adUnitId = adUnitId;
    }
}
