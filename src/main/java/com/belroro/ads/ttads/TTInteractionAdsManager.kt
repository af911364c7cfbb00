/*
 * Loads and at once shows a full-screen video ad for the interaction code id. The manager creates
 * its TTAdNative from TTAdManagerHolder on construction and retries in showAd if that failed.
 * showAd registers the manager as an observer of the activity's lifecycle and loadAd requests the
 * ad; FullScreenLoadListener stores the cached ad on the manager, attaches AdInteractionListener
 * and shows it. When the activity is destroyed, onDestroy releases the stored ad's mediation
 * manager.
 */
package com.belroro.ads.ttads

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.belroro.ads.AdsUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class TTInteractionAdsManager(val context: Context) : DefaultLifecycleObserver {

    var adNative: TTAdNative? = null

    init {
        initAdNative()
    }

    fun createAdSlot(codeId: String): AdSlot {
        // The blank check applies only when a current show util exists; the exception is not
        // caught by loadAd.
        AdsUtils.getCurrentAdsShowUtil()?.let {
            if (it.isBlank(codeId)) {
                throw IllegalArgumentException("请先设置ADS_Interaction_ID")
            }
        }
        return AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
    }

    fun initAdNative() {
        try {
            // get() throws before the SDK reports init success; that is logged and adNative stays
            // null.
            adNative = TTAdManagerHolder.get().createAdNative(context)
        } catch (e: Exception) {
            AdsUtils.log("ERROR:TTAdManagerHolder.get().createAdNative(context)  ${e.message}")
        }
    }

    fun showConfiguredAd(
        activity: ComponentActivity,
        listener: AdsUtils.InterstitialListener?,
        vararg params: Any?
    ): Boolean {
        val utils = AdsUtils.getCurrentAdsShowUtil()
        // With no current show util no check is made before the code id is read.
        if (utils != null && utils.isBlank(TTAdsProvider.adsConfig.interactionId)) {
            AdsUtils.log("警告:请先设置ADS_INTERACTION_ID")
            return false
        }
        return showAd(activity, TTAdsProvider.adsConfig.interactionId!!, listener, *params)
    }

    fun showAd(
        activity: ComponentActivity,
        code: String,
        listener: AdsUtils.InterstitialListener?,
        vararg params: Any?
    ): Boolean {
        activity.lifecycle.addObserver(this)
        // Retries creation in case the SDK was not ready when this manager was built.
        if (adNative == null) {
            initAdNative()
        }
        loadAd(activity, code, listener, *params)
        return true
    }

    fun loadAd(
        activity: ComponentActivity,
        code: String,
        listener: AdsUtils.InterstitialListener?,
        vararg params: Any?
    ) {
        AdsUtils.log("广告位：$code -> 新插屏广告开始加载")
        val slot = createAdSlot(code)
        // Throws NullPointerException if adNative is still null after the retry.
        adNative!!.loadFullScreenVideoAd(slot, FullScreenLoadListener(code, listener, activity, this))
    }

    class FullScreenLoadListener(
        private val code: String,
        private val listener: AdsUtils.InterstitialListener?,
        private val activity: ComponentActivity,
        private val manager: TTInteractionAdsManager
    ) : TTAdNative.FullScreenVideoAdListener {
        override fun onError(errorCode: Int, message: String?) {
            AdsUtils.log("广告位：$code -> 新插屏广告渲染失败   $message  $errorCode  ")
            listener?.onAdError()
        }

        /**
         * The no-argument overload only logs; showing happens in the overload that receives the
         * ad.
         */
        override fun onFullScreenVideoCached() {
            AdsUtils.log("广告位：$code -> 新插屏广告 onFullScreenVideoCached ")
        }

        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
            // A null ad ends here with no listener callback at all.
            ad ?: return
            // Kept on the manager so onDestroy can release it when the activity goes away.
            manager.fullScreenVideoAd = ad
            listener?.onAdLoaded()
            AdsUtils.log("广告位：$code -> 新插屏广告加载成功")
            ad.setFullScreenVideoAdInteractionListener(AdInteractionListener(code, listener))
            ad.showFullScreenVideoAd(activity)
        }

        /**
         * Only logs; the ad is shown once it is cached.
         */
        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
            try {
                AdsUtils.log("广告位：$code -> 新插屏广告加载成功 onFullScreenVideoAdLoad $ad")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        class AdInteractionListener(
            private val code: String,
            private val listener: AdsUtils.InterstitialListener?
        ) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdClose() {
                AdsUtils.log("广告位：$code -> 新插屏广告关闭")
                listener?.onAdClose()
            }

            override fun onAdShow() {
                AdsUtils.log("广告位：$code -> 新插屏广告显示")
                listener?.onAdShow()
            }

            override fun onAdVideoBarClick() {
                AdsUtils.log("广告位：$code -> 新插屏广告的下载bar点击回调")
                listener?.onAdClick()
            }

            /**
             * Skip and completion are logged but not forwarded to the listener.
             */
            override fun onSkippedVideo() {
                AdsUtils.log("广告位：$code -> 新插屏广告跳过")
            }

            override fun onVideoComplete() {
                AdsUtils.log("广告位：$code -> 新插屏广告加载完毕")
            }

        }


    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Does nothing when no ad was cached.
        fullScreenVideoAd?.mediationManager?.destroy()

    }

    /**
     * Set by FullScreenLoadListener; a later load overwrites the earlier ad.
     */
    var fullScreenVideoAd: TTFullScreenVideoAd? = null
}
