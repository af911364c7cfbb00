/*
 * Loads a splash ad once the base fragment reports its layout is ready, then shows the rendered
 * splash view in mSplashContainer and reports each stage to adsListener. onSplashLayoutReady
 * creates mTTAdNative and posts the request to logoArea's message queue. SplashLoadListener
 * receives the load and render results. On render success it stores the ad in splashAd and
 * attaches SplashInteractionListener for show, click and close events. onDestroyView then releases
 * the stored ad's mediation manager and clears the container.
 */
package com.belroro.ads.ttads

import android.view.View
import com.belroro.ads.AdsUtils.log
import com.belroro.ads.BaseSplashAdsFragment
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

class SplashAdsFragment : BaseSplashAdsFragment() {

    /**
     * Timeout in milliseconds passed to loadSplashAd along with the slot.
     */
    private val timeoutMs: Int=3500

    /**
     * Assigned in onSplashLayoutReady before the posted block that uses it is queued, so it is set
     * by the time that block runs.
     */
    lateinit var mTTAdNative: TTAdNative

    private inner class SplashLoadListener : TTAdNative.CSJSplashAdListener {
        override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
            log("开屏广告加载成功")
            // Load success only calls onAdClose3; the view is added later, in
            // onSplashRenderSuccess.
            adsListener?.onAdClose3()
        }

        override fun onSplashLoadFail(csjAdError: CSJAdError) {
            log("开屏广告加载失败   ${csjAdError.code} ${csjAdError.msg} ")
            adsListener?.onAdError(csjAdError)
        }

        override fun onSplashRenderSuccess(ad: CSJSplashAd) {
            // Kept so onDestroyView can destroy the ad's mediation manager.
            splashAd = ad
            ad.setSplashAdListener(SplashInteractionListener())
            if (isAdded && activity != null) {
                // Re-read into a local val so the null check below smart-casts.
                val activity = activity
                if (activity != null) {
                    try {
                        adsListener?.onAdClose3()
                        val splashView = ad.splashView
                        if (!activity.isFinishing) {
                            mSplashContainer.removeAllViews()
                            //把SDK返回的开屏View添加到容器中
                            mSplashContainer.addView(splashView)
                            // This return skips the error report below; a detached fragment, a
                            // null or finishing activity, or a caught exception all reach
                            // onAdError(0).
                            return
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            adsListener?.onAdError(0)
        }

        override fun onSplashRenderFail(ad: CSJSplashAd, csjAdError: CSJAdError) {
            log("开屏广告加载失败  $ad  ${csjAdError.code} ${csjAdError.msg}")
            adsListener?.onAdError(csjAdError.code,csjAdError.msg)
        }
    }


    /**
     * 开屏广告展示监听器
     */
    private inner class SplashInteractionListener : CSJSplashAd.SplashAdListener {
        override fun onSplashAdShow(ad: CSJSplashAd?) {
            adsListener?.onAdShow()
            log("开屏广告显示")
        }

        override fun onSplashAdClick(ad: CSJSplashAd?) {
            log("开屏广告点击")
        }

        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
            // Closing the ad reports onAdLoaded rather than a close callback.
            adsListener?.onAdLoaded()
            log("开屏广告观看结束")

        }
    }

    private var splashAd: CSJSplashAd? = null

    override fun onSplashLayoutReady(rootLayout: View) {
        // This try covers only the synchronous setup; an exception inside the posted lambda is
        // thrown later and is not caught here.
        try {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            val logoArea = logoArea
            logoArea.post {
                val slot = AdSlot.Builder()
                    .setCodeId(adsCodeId)
                    .setImageAcceptedSize(
                        logoArea.resources.displayMetrics.widthPixels,
                        (logoArea.resources.displayMetrics.heightPixels * 0.86f).toInt()
                    )
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .build()
                mTTAdNative.loadSplashAd(slot, SplashLoadListener(), timeoutMs)
            }



        } catch (e: Exception) {
            // The trace is printed and the error is reported only when a listener is set.
            adsListener?.let {
                e.printStackTrace()
                it.onAdError(Unit)
            }
        }
    }

    override fun onDestroyView() {
        try {
            // Exceptions are swallowed so that super.onDestroyView always runs.
            splashAd?.mediationManager?.destroy();
            mSplashContainer.removeAllViews()
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }

    companion object
}
