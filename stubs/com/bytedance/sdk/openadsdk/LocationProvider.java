package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (TT) ad SDK: only the members the ads code calls. */
public interface LocationProvider {
}
