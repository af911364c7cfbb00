package com.belroro.ads

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

private class ObserveAdsInitStateOneTimesObserver(
    private val delegate: Observer<Int>,
    private val liveData: MutableLiveData<Int>,
    private val baseAds: AdsUtils.BaseAds
) : Observer<Int>{

    /**
     * Forwards first, then detaches on -1 or 1, so the delegate receives the terminal state before
     * removal.
     */
    override fun onChanged(t: Int) {
        delegate.onChanged(t)

        if (t == -1 || t ==1) {
            liveData.removeObserver(this)
            baseAds.initStateLiveData = null
        }
    }
}
