/*
 * Wraps one encode call as a no-argument function that can be passed around and run later.
 */
package com.ralbenex.umeng.analytics.adstrack

import storage.AdsEncoder

internal class VivoAdsTrackEncodeAction : () -> Unit {
    /**
     * Must be set before invoke runs, or lateinit access throws.
     */
    lateinit var encodeValue: String

    override fun invoke() {
        AdsEncoder.getAdsEncoder().encode(encodeValue, true)
    }
}
