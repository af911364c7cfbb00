/*
 * Builds the SDK configuration from TTAdsProvider.adsConfig, starts the SDK once per process and
 * hands out its TTAdManager afterwards. The shared initialized flag turns true only in
 * InitCallback.success, so init (or initSdk) must run and report success before get is called;
 * until then get throws. updateSdkConfig rebuilds the same config so that later changes to
 * adsConfig fields reach the running SDK. Every config built here carries a new PrivacyController
 * as its custom controller.
 */
package com.belroro.ads.ttads

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.util.Consumer
import com.belroro.ads.AdsUtils
import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig

object TTAdManagerHolder {

    // Privacy settings handed to the SDK; no device identifiers or location are supplied
    class PrivacyController : TTCustomController() {
        /**
         * Each override calls AdsUtils.agreePrivacyStrategy() before returning a fixed answer, so
         * that call runs whenever the SDK queries any of these settings.
         */
        override fun isCanUseLocation(): Boolean {
            AdsUtils.agreePrivacyStrategy()
            return false
        }

        override fun getTTLocation(): LocationProvider? {
            AdsUtils.agreePrivacyStrategy()
            return null
        }

        /**
         * Phone state, Wi-Fi state and external write are allowed (true), while location, Android
         * ID and audio recording are refused (false).
         */
        override fun isCanUsePhoneState(): Boolean {
            AdsUtils.agreePrivacyStrategy()
            return true
        }

        override fun isCanUseWifiState(): Boolean {
            AdsUtils.agreePrivacyStrategy()
            return true
        }

        override fun getDevImei(): String? {
            AdsUtils.agreePrivacyStrategy()
            return null
        }

        override fun getDevOaid(): String? {
            AdsUtils.agreePrivacyStrategy()
            return null
        }

        override fun isCanUseWriteExternal(): Boolean {
            AdsUtils.agreePrivacyStrategy()
            return true
        }

        override fun isCanUseAndroidId(): Boolean {
            AdsUtils.agreePrivacyStrategy()
            return false
        }

        override fun getAndroidId(): String? {
            AdsUtils.agreePrivacyStrategy()
            return null
        }

        override fun isCanUsePermissionRecordAudio(): Boolean {
            AdsUtils.agreePrivacyStrategy()
            return false
        }

        override fun userPrivacyConfig(): MutableMap<String, Any?> {
            AdsUtils.agreePrivacyStrategy()
            val map = mutableMapOf<String, Any?>()
            map["mcod"] = 0
            return map;
        }

        override fun getMediationPrivacyConfig(): IMediationPrivacyConfig? {
            AdsUtils.agreePrivacyStrategy()
            return null
        }

        override fun alist(): Boolean {
            AdsUtils.agreePrivacyStrategy()
            return false
        }

        override fun getMacAddress(): String? {
            AdsUtils.agreePrivacyStrategy()
            return null
        }
    }

    @SuppressLint("CheckResult")
    class InitCallback(private val consumer: Consumer<Boolean>) : TTAdSdk.Callback {
        /**
         * The flag is set before the consumer runs, so a consumer may call get() right away
         * without hitting the not-initialized exception.
         */
        override fun success() {
            initialized = true
            consumer.accept(true)
        }

        override fun fail(errorCode: Int, message: String?) {
            // The flag stays false, so a later initSdk call starts the SDK again instead of
            // answering true.
            consumer.accept(false)
        }
    }

    /**
     * Process-wide and never reset once true; read by initSdk and get.
     */
    private var initialized: Boolean = false

    fun buildConfig(): TTAdConfig {
        // The blank checks run only when a current show util exists; a missing appName or appId
        // then throws RuntimeException out of buildConfig, initSdk and updateSdkConfig alike.
        AdsUtils.getCurrentAdsShowUtil()?.let {
            if (it.isBlank(TTAdsProvider.adsConfig.appName)) {
                throw RuntimeException("请先设置appName")
            }
            if (it.isBlank(TTAdsProvider.adsConfig.appId)) {
                throw RuntimeException("请先设置ADS_APP_ID")
            }
        }
        return TTAdConfig.Builder()
            .appId(TTAdsProvider.adsConfig.appId)
            .appName(TTAdsProvider.adsConfig.appName)
            .useMediation(false)
            .allowShowNotify(true)
            .debug(AdsUtils.isLogEnabled())
            .directDownloadNetworkType()
            .supportMultiProcess(false)
            .customController(PrivacyController())
            .setAgeGroup(1)
            .data(
                "[{\"name\": \"personal_ads_type\", \"value\": \"${TTAdsProvider.adsConfig.version}\"}" +
                        ",{\"name\": \"is_shake_ads\", \"value\": \"${TTAdsProvider.adsConfig.orientation}\"}]"
            )
            .build()
    }

    @SuppressLint("CheckResult")
    fun initSdk(context: Context, consumer: Consumer<Boolean>) {
        // Once started successfully, the consumer receives true synchronously and the SDK is not
        // started again.
        if (!initialized) {
            TTAdSdk.init(context, buildConfig())
            TTAdSdk.start(InitCallback(consumer))
        } else {
            consumer.accept(true)
        }
    }

    fun get(): TTAdManager {
        if (!initialized) {
            throw RuntimeException("TTAdSdk is not init, please check.")
        }
        return TTAdSdk.getAdManager()
    }

    fun init(context: Context, consumer: Consumer<Boolean>) {
        initSdk(context, consumer)
    }

    fun updateSdkConfig() {
        TTAdSdk.updateAdConfig(buildConfig())
    }

}
