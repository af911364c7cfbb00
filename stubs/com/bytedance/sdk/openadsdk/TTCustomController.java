package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import java.util.Map;

/**
 * Stand-in for the Pangle (TT) ad SDK: the privacy answers an app hands
 * to the SDK. This stand-in collects no data, so it never asks.
 */
public abstract class TTCustomController {
    public boolean isCanUseLocation() { return false; }

    public LocationProvider getTTLocation() { return null; }

    public boolean isCanUsePhoneState() { return false; }

    public boolean isCanUseWifiState() { return false; }

    public String getDevImei() { return null; }

    public String getDevOaid() { return null; }

    public boolean isCanUseWriteExternal() { return false; }

    public boolean isCanUseAndroidId() { return false; }

    public String getAndroidId() { return null; }

    public boolean isCanUsePermissionRecordAudio() { return false; }

    public Map<String, Object> userPrivacyConfig() { return null; }

    public IMediationPrivacyConfig getMediationPrivacyConfig() { return null; }

    public boolean alist() { return false; }

    public String getMacAddress() { return null; }
}
