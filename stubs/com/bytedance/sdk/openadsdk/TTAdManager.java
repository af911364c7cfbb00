package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the Pangle (TT) ad SDK: only the members the ads code calls. */
public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
