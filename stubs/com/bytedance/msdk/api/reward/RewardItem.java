// Stand-in for the ad mediation SDK (an ad service, not rebuilt here): written from this project's calls.
package com.bytedance.msdk.api.reward;

/**
 * The reward a watched video earns; this project reads nothing from it.
 */
public class RewardItem {
}
