package com.belroro.ads

/** Told once the ad provider's SDK init has finished: 1 on success, -1 otherwise (BaseAds.initStateListener). */
fun interface AdsInitStateListener {
    fun onInitStateChanged(state: Int)
}
