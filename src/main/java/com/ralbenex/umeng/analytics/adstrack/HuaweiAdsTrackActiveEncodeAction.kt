/*
 * Passes eventName and true to the shared AdsEncoder. eventName must be set before invoke.
 */
package com.ralbenex.umeng.analytics.adstrack

import storage.AdsEncoder

internal class HuaweiAdsTrackActiveEncodeAction :() -> Unit{
    lateinit var eventName: String
    override fun invoke() {
        AdsEncoder.getAdsEncoder().encode(eventName,true)
    }

}
