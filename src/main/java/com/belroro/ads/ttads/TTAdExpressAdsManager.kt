/*
 * Lifecycle observer that destroys the native express ad it holds when the observed owner is
 * destroyed; context is a mutable field for callers.
 */
package com.belroro.ads.ttads

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class TTAdExpressAdsManager : DefaultLifecycleObserver {

    var context: Context? = null
    private var expressAd: TTNativeExpressAd? = null
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        this.expressAd?.destroy()
    }
}
