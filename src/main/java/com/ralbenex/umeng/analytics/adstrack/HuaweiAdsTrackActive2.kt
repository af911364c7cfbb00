package com.ralbenex.umeng.analytics.adstrack

/**
 * Does nothing; an object because it holds no state.
 */
internal object HuaweiAdsTrackActive2 : () -> Unit{
    override fun invoke() {
        return
    }

}
