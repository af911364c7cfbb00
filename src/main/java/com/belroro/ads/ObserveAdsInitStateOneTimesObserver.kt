/*
 * Forwards init-state values to a wrapped Observer, then detaches itself and clears the provider's
 * LiveData once -1 or 1 arrives.
 */
package com.belroro.ads

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

private class ObserveAdsInitStateOneTimesObserver(
    private val delegate: Observer<Int>,
    private val liveData: MutableLiveData<Int>,
    private val baseAds: AdsUtils.BaseAds
) : Observer<Int>{

    override fun onChanged(value: Int) {
        delegate.onChanged(value)

        if (value == -1 || value ==1) {
            liveData.removeObserver(this)
            baseAds.initStateLiveData = null
        }
    }
}
