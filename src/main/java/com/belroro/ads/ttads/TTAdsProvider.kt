/*
 * Plugs this SDK into AdsUtils.BaseAds as one ad provider. onInit publishes its config to the
 * companion adsConfig, which the other classes in this package read, then starts the SDK; on
 * success it creates the rewarded manager and marks init done. Splash, interstitial and banner
 * requests go to SplashAdsFragment, TTInteractionAdsManager and TTBannerManager. loadAds copies
 * remote settings into adsConfig and rebuilds the SDK config.
 */
package com.belroro.ads.ttads

import android.content.Context
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.belroro.ads.AdsConfig
import com.belroro.ads.AdsUtils
import com.belroro.ads.BaseSplashAdsFragment

class TTAdsProvider : AdsUtils.BaseAds() {
    companion object {
        /**
         * lateinit: reading it before onInit assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var adsConfig: AdsConfig
    }

    override fun getAdsType(): String = "TT_ADS"

    override fun showOsAd(
        activity: FragmentActivity,
        containerId: Int,
        listener: AdsUtils.OsAdListener,
        vararg params: Any?
    ): Boolean {
        val fragment: BaseSplashAdsFragment = SplashAdsFragment()
        fragment.adsConfig = this.adsConfig
        fragment.adsListener = listener
        fragment.adsCodeId = TTAdsProvider.adsConfig.osId
        // The fragment replaces whatever is in containerId and is pushed on the back stack as
        // "os"; commitAllowingStateLoss lets the commit go through even after the activity has
        // saved its state.
        activity.supportFragmentManager
            .beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack("os")
            .commitAllowingStateLoss()
        return true
    }

    override fun showInterstitial(
        activity: ComponentActivity,
        listener: AdsUtils.InterstitialListener?,
        vararg params: Any?
    ): Boolean {
        // A new manager is built for each call and returns true once a load is requested, not once
        // an ad shows.
        return TTInteractionAdsManager(activity).showConfiguredAd(activity, listener, *params)

    }

    override fun showBanner(activity: ComponentActivity,mExpressContainer: FrameLayout, listener: AdsUtils.BannerAdListener?) {
        TTBannerManager(activity).showBannerWithDefaultConfig(activity, mExpressContainer, listener)
    }

    override fun onInit(context: Context) {
        super.onInit(context)
        // This must come before init, because buildConfig reads TTAdsProvider.adsConfig.
        TTAdsProvider.adsConfig = adsConfig
        TTAdManagerHolder.init(context, { onSdkInitResult(context, it) })
        AdsUtils.log(
            "项目将使用穿山甲广告================",
            "文档地址：https://www.pangle.cn/union/media/union/download/detail?id=4&docId=5de8d9b3b1afac0012933105&osType=android"
        )
    }

    /**
     * Assigned only when SDK init succeeds; reading it earlier, or after a failure, throws.
     */
    lateinit var rewardedAdsManager: TTRewardedAdsManager

    override fun loadAds() {
        try {
            val adsSettings = AdsUtils.getRemoteConfig()
            if (adsSettings != null) {
                // Shake-ad flag 1 unless remotely disabled; personal-ads version "0" when
                // disabled, else "1"; both then reach the SDK through updateSdkConfig.
                adsConfig.orientation = if (!adsSettings.isShakeAdsDisabled()) 1 else 0
                adsConfig.version = if (adsSettings.isPersonalAdsDisabled()) "0" else "1"
                TTAdManagerHolder.updateSdkConfig()
            }
        } catch (e: Exception) {
            // Any failure here, including a config error from buildConfig, is only printed, so
            // loadAds never throws.
            e.printStackTrace()
        }
    }

    private fun onSdkInitResult(context: Context, initResult: Boolean) {
        if (initResult) {
            rewardedAdsManager = TTRewardedAdsManager(context)
            markInitSuccess()
        } else {
            resetInitState()
        }
    }


}
