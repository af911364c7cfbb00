/*
 * Holds a TTAdNative created from TTAdManagerHolder at construction and, on lifecycle destroy,
 * releases the mediation manager of rewardVideoAd if one is set. If the SDK has not reported init
 * success, the creation error is logged and adNative stays null.
 */
package com.belroro.ads.ttads

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.belroro.ads.AdsUtils
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class TTRewardedAdsManager(context: Context) : DefaultLifecycleObserver {

    var adNative: TTAdNative? = null

    init {
        initAdNative(context)
    }

    private fun initAdNative(context: Context) {
        try {
            adNative = TTAdManagerHolder.get().createAdNative(context)
        } catch (e: Exception) {
            AdsUtils.log("ERROR:TTAdManagerHolder.get().createAdNative(context)  ${e.message}")
        }
    }

    var rewardVideoAd: TTRewardVideoAd? = null
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        rewardVideoAd?.mediationManager?.destroy()
    }
}
