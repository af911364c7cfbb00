package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.MediationManager;

/** Stand-in for the Pangle (TT) ad SDK: only the members the ads code calls. */
public interface TTRewardVideoAd {
    MediationManager getMediationManager();
}
