package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Pangle (TT) ad SDK: only the members the ads code
 * calls. Init and start always succeed; every ad load answers its "no ad" failure (20001, no fill)
 * on the main thread, and no ad is ever delivered.
 */
public final class TTAdSdk {
    public static final int NO_FILL = 20001;

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
    }

    public static void start(Callback callback) {
        callback.success();
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
    }

    public static TTAdManager getAdManager() {
        return context -> new NoFill();
    }

    private static void answer(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }

    private static final class NoFill implements TTAdNative {
        @Override
        public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
            answer(() -> listener.onSplashLoadFail(new CSJAdError(NO_FILL, "no fill")));
        }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            answer(() -> listener.onError(NO_FILL, "no fill"));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
            answer(() -> listener.onError(NO_FILL, "no fill"));
        }
    }
}
