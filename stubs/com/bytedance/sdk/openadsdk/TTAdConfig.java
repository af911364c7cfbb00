package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle (TT) ad SDK: only the members the ads code calls. */
public final class TTAdConfig {
    private TTAdConfig() {
    }

    /**
     * Every setter drops its value here, unlike the SDK's builder, which keeps it for build.
     */
    public static final class Builder {
        public Builder appId(String appId) { return this; }

        public Builder appName(String appName) { return this; }

        public Builder useMediation(boolean use) { return this; }

        public Builder allowShowNotify(boolean allow) { return this; }

        public Builder debug(boolean debug) { return this; }

        public Builder directDownloadNetworkType(int... types) { return this; }

        public Builder supportMultiProcess(boolean support) { return this; }

        public Builder customController(TTCustomController controller) { return this; }

        public Builder setAgeGroup(int group) { return this; }

        public Builder data(String data) { return this; }

        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
