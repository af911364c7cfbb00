/*
 * Logs every banner ad event reported by AdsUtils through Log.e under the tag "showBanner" and
 * takes no other action; NewRecitation2 passes a new instance to AdsUtils.showBanner.
 */
package com.welvalio.alphabet.Activity

import android.util.Log
import com.belroro.ads.AdsUtils

class NewRecitation2BannerCallback: AdsUtils.BannerAdListener {
    override fun onAdClose2() {
        Log.e("showBanner", "Banner加载成功")
    }

    override fun onAdLoaded() {
        Log.e("showBanner", "Banner关闭")
    }

    override fun onAdError(vararg args: Any?) {
        Log.e("showBanner","Banner关闭")
    }

    override fun onAdClick() {
        Log.e("showBanner","Banner点击")
    }

    override fun onAdShow() {
        Log.e("showBanner","Banner显示成功")

    }


}
