package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (TT) ad SDK, which cannot be had here: only the members the ads code calls. */
public enum TTAdLoadType {
    LOAD
}
