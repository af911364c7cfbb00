/*
 * A singleton action whose invoke does nothing, for use where an action is required.
 */
package com.ralbenex.umeng.analytics.adstrack

internal object HuaweiAdsTrackActiveNoAction : () -> Unit{
    override fun invoke() {
        return
    }

}
