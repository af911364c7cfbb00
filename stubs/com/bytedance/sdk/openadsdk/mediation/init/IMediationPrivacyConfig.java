package com.bytedance.sdk.openadsdk.mediation.init;

/** Stand-in for the Pangle (TT) ad SDK: only the members the ads code calls. */
public interface IMediationPrivacyConfig {
}
