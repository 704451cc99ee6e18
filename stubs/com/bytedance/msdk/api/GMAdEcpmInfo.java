// Stand-in for the ad mediation SDK (an ad service, not rebuilt here): written from this project's calls.
package com.bytedance.msdk.api;

/**
 * One bidder's price details; the stand-in's ads bid alone, so none is ever made.
 */
public class GMAdEcpmInfo {
    private final String adNetworkPlatformId;
    private final String adNetworkRitId;
    private final int reqBiddingType;
    private final String preEcpm;
    private final String levelTag;
    private final String errorMsg;

    public GMAdEcpmInfo(String adNetworkPlatformId, String adNetworkRitId, int reqBiddingType,
                        String preEcpm, String levelTag, String errorMsg) {
        this.adNetworkPlatformId = adNetworkPlatformId;
        this.adNetworkRitId = adNetworkRitId;
        this.reqBiddingType = reqBiddingType;
        this.preEcpm = preEcpm;
        this.levelTag = levelTag;
        this.errorMsg = errorMsg;
    }

    public String getAdNetworkPlatformId() {
        return adNetworkPlatformId;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public int getReqBiddingType() {
        return reqBiddingType;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public String getLevelTag() {
        return levelTag;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
