package storage

import com.tencent.mmkv.MMKV

/** The flags of the ad-attribution events already reported (MMKV "ads_track"). */
object AdsEncoder {
    @JvmStatic
    fun getAdsEncoder(): MMKV = MMKV.mmkvWithID("ads_track")
}
