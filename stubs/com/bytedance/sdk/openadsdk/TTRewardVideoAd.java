package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.MediationManager;

/** Stand-in for the Pangle (TT) ad SDK, which cannot be had here: only the members the ads code calls. */
public interface TTRewardVideoAd {
    MediationManager getMediationManager();
}
