/*
 * Carries app and banner-slot settings, built step by step with the nested Builder. Each Builder
 * setter returns the builder for chaining, and build copies the values gathered so far into a new
 * AdsConfig. BaseSplashAdsFragment reads type, width and height as resource ids for its logo image
 * and two texts.
 */
package com.belroro.ads

class AdsConfig(
    val appName: String?,
    val width: Int,
    val height: Int,
    val type: Int,
    val appId: String?,
    val osId: String?,
    val channel: String?,
    val interactionId: String?,
    val extraInfo: String?,
    val adConfig: ADSBannerConfigBean?,
    val slotName: String?,
    val slotTag: String?,
    val bundleId: String?,
) {
    /**
     * Unlike the constructor values, version and orientation stay writable after construction,
     * starting at "1" and 0.
     */
    var version: String = "1"
    var orientation: Int = 0

    class Builder {
        private var appName: String? = null
        private var bundleId: String? = null
        private var width = 0
        private var height = 0
        private var type = 0
        private var appId: String? = null
        private var osId: String? = null
        private var channel: String? = null
        private var interactionId: String? = null
        private var extraInfo: String? = null
        private var adConfig: ADSBannerConfigBean? = null
        private var slotName: String? = null
        private var slotTag: String? = null
        private var version: String? = ""

        fun setAppId(appId: String) = apply { this.appId = appId }

        fun setOsId(osId: String) = apply { this.osId = osId }

        fun setInteractionId(interactionId: String) = apply { this.interactionId = interactionId }

        fun setAppInfo(
            appName: String,
            width: Int,
            height: Int,
            type: Int
        ) = apply {
            this.appName = appName
            this.width = width
            this.height = height
            this.type = type
        }

        /**
         * Each call replaces the slot with a new bean whose retryCount is -1.
         */
        fun setAdConfig(codeId: String, bannerSize: Int) = apply {
            this.adConfig = ADSBannerConfigBean(codeId, bannerSize)
        }

        /**
         * Can be called more than once; each call creates a separate AdsConfig, and values that
         * were never set are passed as null or 0.
         */
        fun build() = AdsConfig(
            appName,
            width,
            height,
            type,
            appId,
            osId,
            channel,
            interactionId,
            extraInfo,
            adConfig,
            slotName,
            slotTag,
            bundleId
        )
            .apply {
                this.version = version
                this.orientation = orientation
            }
    }
}
